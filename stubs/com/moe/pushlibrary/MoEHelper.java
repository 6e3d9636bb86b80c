// Stand-in for MoEngage's older MoEHelper (com.moe.pushlibrary), which no registry serves. There is
// no MoEngage server here, so user attributes, events and session changes go nowhere.
package com.moe.pushlibrary;

import android.content.Context;

import org.json.JSONObject;

public class MoEHelper {

    private static MoEHelper instance;

    private MoEHelper() {
    }

    public static synchronized MoEHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MoEHelper();
        }
        return instance;
    }

    public void setUserAttribute(String name, Object value) {
    }

    public void trackEvent(String eventName, JSONObject attributes) {
    }

    public void setSessionPaused(boolean paused) {
    }

    public void resumeSession() {
    }

    public void endSession() {
    }
}
