/*
 * Event carrying a single connected flag, handled by the map fragment's rxConnectivity.
 */
package com.pridador.bbt.explore.map;

public class ConnectivityStatusUpdate {
    private boolean connected;

    public ConnectivityStatusUpdate(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
