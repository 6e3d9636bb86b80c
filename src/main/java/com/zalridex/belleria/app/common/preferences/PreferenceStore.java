/*
 * Typed wrapper over the app's default SharedPreferences, with helpers that store objects as
 * strings produced by AppUtils and a first-launch flag. Every read and write fetches the
 * preferences again from the held context. Writes use asynchronous apply, except storeString with
 * commit set and clearAll, which write synchronously.
 */
package com.zalridex.belleria.app.common.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalridex.belleria.app.common.util.AppUtils;

public class PreferenceStore {
    protected Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * With commit true the write blocks the calling thread until it is on disk; false falls back
     * to putString and its apply.
     */
    public void storeString(String key, String value, boolean commit) {
        if (commit) {
            getEditor().putString(key, value).commit();
        } else {
            putString(key, value);
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public void setObject(String key, Object object) {
        putString(key, AppUtils.toGsonJson(object));
    }

    /**
     * Reads back what setObject stored under the same key; when nothing is stored, null is passed
     * to AppUtils.jsonToObject.
     */
    public <T> T getObject(String key, Class<T> classType) {
        return AppUtils.jsonToObject(getString(key, null), classType);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        putBoolean("first_launch", firstLaunch);
    }

    /**
     * Defaults to true, so a fresh install reports first launch until setFirstLaunch(false) is
     * called.
     */
    public boolean isFirstLaunch() {
        return getBoolean("first_launch", true);
    }

    public void reset() {
    }

    /**
     * Removes every key in the default preferences file, including keys written by other stores
     * that share it, such as GcmTokenStore.
     */
    public void clearAll() {
        getEditor().clear().commit();
    }
}
