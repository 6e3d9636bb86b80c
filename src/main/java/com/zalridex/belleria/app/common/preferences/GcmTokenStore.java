/*
 * Lazily created singleton that keeps a push registration token, and a flag for whether it reached
 * the server, in the app's default SharedPreferences. Writes use apply, so they reach disk
 * asynchronously but are visible at once to reads in the same process.
 */
package com.zalridex.belleria.app.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GcmTokenStore {

    private static final String GCM_PREF_TOKEN_STORE_PREF = "GCM_PREF_TOKEN_STORE_PREF";
    private static final String GCM_PREF_TOKEN_SENT_TO_SERVER = "GCM_PREF_TOKEN_SENT_TO_SERVER";
    private static GcmTokenStore instance;
    protected Context context;

    private GcmTokenStore(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is kept for the life of the process; later calls ignore their
     * argument.
     */
    public static GcmTokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new GcmTokenStore(context);
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public void saveToken(String token) {
        getEditor().putString(GCM_PREF_TOKEN_STORE_PREF, token).apply();
    }

    public void setTokenSent(boolean status) {
        getEditor().putBoolean(GCM_PREF_TOKEN_SENT_TO_SERVER, status).apply();
    }

    /**
     * Defaults to false until setTokenSent(true) has been called; getToken likewise returns null
     * until a token is saved.
     */
    public boolean isTokenSent() {
        return getPreferences().getBoolean(GCM_PREF_TOKEN_SENT_TO_SERVER, false);
    }

    public String getToken() {
        return getPreferences().getString(GCM_PREF_TOKEN_STORE_PREF, null);
    }
}
