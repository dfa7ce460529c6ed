package com.pridador.bbt.explore;

import android.net.ConnectivityManager;
import android.net.Network;
import android.support.annotation.NonNull;

import com.pridador.bbt.explore.map.ConnectivityStatusUpdate;

import org.greenrobot.eventbus.EventBus;

/**
 * Network callback of a ConnectionMonitor: posts a ConnectivityStatusUpdate on the default
 * EventBus when a network becomes available or is lost.
 */
class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    private final ConnectionMonitor monitor;

    ConnectivityCallback(ConnectionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(@NonNull Network network) {
        EventBus.getDefault().post(new ConnectivityStatusUpdate(true));
    }

    @Override
    public void onLost(@NonNull Network network) {
        EventBus.getDefault().post(new ConnectivityStatusUpdate(false));
    }
}
