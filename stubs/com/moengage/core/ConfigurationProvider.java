// Stand-in for MoEngage's ConfigurationProvider (com.moengage.core), which no registry serves. The
// settings come from the MoEngage server, which can't be had here, so messaging stays off.
package com.moengage.core;

import android.content.Context;

public class ConfigurationProvider {

    private static ConfigurationProvider instance;

    private ConfigurationProvider() {
    }

    public static synchronized ConfigurationProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigurationProvider();
        }
        return instance;
    }

    public boolean isMessagingEnabled() {
        return false;
    }
}
