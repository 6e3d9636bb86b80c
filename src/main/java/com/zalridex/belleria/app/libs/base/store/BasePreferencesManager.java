/*
 * Wraps the app's default SharedPreferences with typed reads and writes keyed by caller-supplied
 * strings, and stores objects as JSON strings through AppUtils. Each call fetches the default
 * preferences for mContext again, and each write opens a new editor. Plain setters use apply(),
 * which updates memory at once and writes to disk in the background; the overloads taking
 * syncWrite true use commit(), which blocks until written. A first-launch flag is kept under its
 * own key, and initState is an empty hook.
 */
package com.zalridex.belleria.app.libs.base.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalridex.belleria.app.utils.AppUtils;

/**
 * Base class for PreferencesManager
 */
public class BasePreferencesManager {

    /**
     * isFirstLaunch reads true while this key is absent, so a fresh install reports a first launch
     * until setFirstLaunch(false) is stored.
     */
    private static final String PREFS_FIRST_LAUNCH = "first_launch";
    public Context mContext;

    public BasePreferencesManager(Context context) {
        mContext = context;
    }

    private SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    private SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    /**
     * Removes every key in the default preferences, including the GcmPreferencesManager entries
     * stored in the same file, and commit() blocks until the removal is written.
     */
    public void clear() {
        getEditor().clear().commit();
    }

    public boolean getBooleanPreference(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

    public int getIntegerPreference(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }

    public long getLongPreference(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    /**
     * Pairs with setObjectPreference; a key written through the Jackson setter should be read with
     * getObjectPreferenceJackson so the same converter handles both sides.
     */
    public Object getObjectPreference(String key, Class myClass) {
        String jsonString = getStringPreference(key, null);
        return AppUtils.convertJsonToObject(jsonString, myClass);
    }
    public Object getObjectPreferenceJackson(String key, Class myClass){
        String jsonString = getStringPreference(key, null);
        try {
            return AppUtils.parseJson(jsonString, myClass);
        } catch (Exception e) {
            // missing or unparsable JSON yields null
        }
        return null;
    }

    public String getStringPreference(String key, String defaultValue) {
        return getPrefs().getString(key, defaultValue);
    }

    /**
     * Empty here; subclasses can override it to set up their own state.
     */
    public void initState() {

    }

    public boolean isFirstLaunch() {
        return getBooleanPreference(PREFS_FIRST_LAUNCH, true);
    }

    public void setBooleanPreference(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public void setFirstLaunch(boolean value) {
        setBooleanPreference(PREFS_FIRST_LAUNCH, value);
    }

    public void setIntegerPreference(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    public void setLongPreference(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public void setObjectPreference(String key, Object value) {
        setStringPreference(key, AppUtils.convertObjectToJson(value));
    }
    public void setObjectPreferenceJackson(String key, Object value) {
        setStringPreference(key, AppUtils.serializeJson(value));
    }

    public void setStringPreference(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    /**
     * With syncWrite true the value is committed before returning; with false it falls back to the
     * apply() overload. Example: setBooleanPreference(k, true, true) blocks until k is on disk.
     */
    public void setBooleanPreference(String key, boolean value, boolean syncWrite) {
        if (syncWrite) getEditor().putBoolean(key, value).commit();
        else setBooleanPreference(key, value);
    }

    public void setIntegerPreference(String key, int value, boolean syncWrite) {
        if (syncWrite) getEditor().putInt(key, value).commit();
        else setIntegerPreference(key, value);
    }

    public void setLongPreference(String key, long value, boolean syncWrite) {
        if (syncWrite) getEditor().putLong(key, value).commit();
        else setLongPreference(key, value);
    }

    public void setStringPreference(String key, String value, boolean syncWrite) {
        if (syncWrite) getEditor().putString(key, value).commit();
        else setStringPreference(key, value);
    }

    /**
     * Converts with the same JSON converter as setObjectPreference, so the value is read back with
     * getObjectPreference.
     */
    public void setObjectPreference(String key, Object value, boolean syncWrite) {
        setStringPreference(key, AppUtils.convertObjectToJson(value), syncWrite);
    }

}
