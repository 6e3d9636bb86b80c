package com.zalridex.belleria.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connection as the app's screens check it before calling the backend.
 */
public class NetworkUtils {

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isConnectivityAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The active network as "TYPE/SUBTYPE:STATE" (e.g. "WIFI/:CONNECTED"), or "NONE" without one.
     */
    public static String getNetworkDetails(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo == null) {
            return "NONE";
        }
        return networkInfo.getTypeName() + "/" + networkInfo.getSubtypeName() + ":" + networkInfo.getState();
    }
}
