/*
 * Asks the system ConnectivityManager to report network changes to a ConnectivityCallback that is
 * given this monitor. The Context passed in is only used to look up that service.
 */
package com.pridador.bbt.explore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

public class ConnectionMonitor {

  public static final String ACTION_CONNECTIVITY_CHANGE = "bbt.connectivity.change";
  private Context context;

  public ConnectionMonitor(Context context) {
    this.context = context;
  }

  public void registerConnectivityNetworkMonitor() {
    NetworkRequest.Builder builder = new NetworkRequest.Builder();
    ConnectivityManager connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Every call registers another callback.
    connectivityManager.registerNetworkCallback(builder.build(), new ConnectivityCallback(this));
  }
}
