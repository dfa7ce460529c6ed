/*
 * Wraps two connectivity checks for callers. One tells whether a Retrofit HTTP error carries a
 * given status code; the other asks the system whether an active network is connected or
 * connecting.
 */
package com.pridador.bbt.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;

import retrofit2.HttpException;

public class NetworkUtil {

    private final Context context;

    @Inject
    public NetworkUtil(Context context) {
        this.context = context;
    }

    public boolean isHttpStatusCode(Throwable throwable, int statusCode) {
        // Any throwable that is not an HttpException gives false, so a null or an I/O failure
        // never matches a status code.
        return throwable instanceof HttpException && ((HttpException) throwable).code() == statusCode;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }
}
