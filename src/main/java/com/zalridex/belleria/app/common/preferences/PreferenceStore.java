package com.zalridex.belleria.app.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalridex.belleria.app.common.util.AppUtils;

/**
 * Wraps the app's default SharedPreferences, the same file GcmTokenStore uses.
 */
public class PreferenceStore {
    protected Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences2() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences2().edit();
    }

    public int getInt2(String key, int defaultValue) {
        return getPreferences2().getInt(key, defaultValue);
    }

    public long getLong2(String key, long defaultValue) {
        return getPreferences2().getLong(key, defaultValue);
    }

    public String getString2(String key, String defaultValue) {
        return getPreferences2().getString(key, defaultValue);
    }

    /**
     * commit=true writes to disk synchronously. false uses apply: the value is visible in memory
     * at once and written to disk later.
     */
    public void putStringNow(String key, String value, boolean commit) {
        if (commit) {
            getEditor().putString(key, value).commit();
        } else {
            putString2(key, value);
        }
    }

    public boolean getBoolean2(String key, boolean defaultValue) {
        return getPreferences2().getBoolean(key, defaultValue);
    }

    public void putInt2(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void putLong2(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public void putString2(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    /**
     * Stored as a Gson JSON string under the key. getObject reads it back with the given class.
     */
    public void putObject(String key, Object object) {
        putString2(key, AppUtils.toGsonJson(object));
    }

    public Object getObject(String key, Class classType) {
        return AppUtils.jsonToObject(getString2(key, null), classType);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        putBoolean2("first_launch", firstLaunch);
    }

    public boolean isFirstLaunch() {
        // Reads as true until setFirstLaunch has been called.
        return getBoolean2("first_launch", true);
    }

    public void reset() {
    }

    /**
     * Synchronously wipes the whole default preferences file, including the GCM token and its sent
     * flag.
     */
    public void clearAll() {
        getEditor().clear().commit();
    }
}
