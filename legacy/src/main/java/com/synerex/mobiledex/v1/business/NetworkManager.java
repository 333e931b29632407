/*
 * Reports the current connection type by querying the system ConnectivityManager through the
 * application context; WordManager uses the result to choose between online and offline search.
 */
package com.synerex.mobiledex.v1.business;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.synerex.mobiledex.v1.application.DexMobileApplication;

public class NetworkManager {
    public enum NetworkType {
        WIFI, MOBILE, NONE
    }

    private static NetworkManager mInstance = new NetworkManager();

    public static NetworkManager instance() {
        return mInstance;
    }

    private NetworkManager() {

    }

    public NetworkType getNetworkType() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) DexMobileApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkType networkType = NetworkType.NONE;

        // Wi-Fi is checked first and wins when both are up; mobile is consulted only when Wi-Fi is
        // absent or disconnected, and NONE remains if neither is connected.
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null && info.isConnected()) {
            networkType = NetworkType.WIFI;
        }
        else {
            info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (info != null && info.isConnected()) {
                networkType = NetworkType.MOBILE;
            }
        }

        return networkType;
    }
}
