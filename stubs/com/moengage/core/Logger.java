// Stand-in for MoEngage's Logger (com.moengage.core), which no registry serves: it writes to the
// device log.
package com.moengage.core;

import android.util.Log;

public final class Logger {

    private static final String TAG = "MoEngage";

    private Logger() {
    }

    public static void v(String message) {
        Log.v(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
