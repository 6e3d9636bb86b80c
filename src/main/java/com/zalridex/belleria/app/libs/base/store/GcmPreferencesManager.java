/*
 * Stores the push registration token and a flag for whether it has reached the server in the
 * default SharedPreferences, through a lazily created singleton. The Context from the first
 * getInstance call is kept, and contexts passed to later calls are ignored. The token reads null
 * and the flag reads false until they are set, and writes use apply(), so they reach disk in the
 * background.
 */
package com.zalridex.belleria.app.libs.base.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GcmPreferencesManager {
	private static GcmPreferencesManager _instance;

	public Context mContext;

	/**
	 * These keys share the default preferences file with BasePreferencesManager, so its clear()
	 * also erases the token and the sent flag.
	 */
	public static final String TOKEN_STORE = "GCM_PREF_TOKEN_STORE_PREF";
	public static final String TOKEN_SENT_TO_SERVER = "GCM_PREF_TOKEN_SENT_TO_SERVER";

	private GcmPreferencesManager(Context context) {
		mContext = context;
	}

	public static GcmPreferencesManager getInstance(Context context) {
		if (_instance == null) _instance = new GcmPreferencesManager(context);
		return _instance;
	}

	private SharedPreferences.Editor getEditor() {
		return getPrefs().edit();
	}

	private SharedPreferences getPrefs() {
		return PreferenceManager.getDefaultSharedPreferences(mContext);
	}

	public String getToken() {
		return getPrefs().getString(TOKEN_STORE, null);
	}

	public boolean isTokenSentToServer() {
		return getPrefs().getBoolean(TOKEN_SENT_TO_SERVER, false);
	}

	public void setToken(String value) {
		getEditor().putString(TOKEN_STORE, value).apply();
	}

	public void setTokenSentToServer(boolean value) {
		getEditor().putBoolean(TOKEN_SENT_TO_SERVER, value).apply();
	}
}
