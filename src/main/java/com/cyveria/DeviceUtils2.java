package com.cyveria;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.brabelor.securitydroid.AESEncryptionDecryption;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Device and app facts the referral calls need: the API key and test mode from the manifest's
 * meta-data, whether this install updated an earlier one, and the saved-request bookkeeping.
 */
final class DeviceUtils2 {
    static final String META_API_KEY = "com.cyveria.ApiKey";
    static final String META_TEST_MODE = "com.cyveria.TestMode";

    private static DeviceUtils2 instance;
    private final Context context;
    private String apiKey;
    private boolean testMode;

    private DeviceUtils2(Context context) {
        this.context = context.getApplicationContext();
        try {
            ApplicationInfo info = this.context.getPackageManager()
                    .getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                apiKey = metaData.getString(META_API_KEY);
                testMode = metaData.getBoolean(META_TEST_MODE, false);
            }
        } catch (Exception ignored) {
        }
    }

    static synchronized DeviceUtils2 getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtils2(context);
        }
        return instance;
    }

    String getApiKey() {
        return apiKey;
    }

    boolean isTestMode() {
        return testMode;
    }

    /**
     * True when the app was installed over an earlier version rather than freshly.
     */
    boolean isAppUpdated() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.lastUpdateTime > info.firstInstallTime;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Personal details go to the service encrypted with the API key.
     */
    String encrypt(String text) {
        return AESEncryptionDecryption.encrypt(text, apiKey);
    }

    /**
     * Keeps the details the service accepted.
     */
    void saveUserInfo(JSONObject params, UserPreferences userPrefs) {
        userPrefs.putString("user_info", params.toString());
    }

    static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    static String urlEncode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Drops the saved failed request with this id.
     */
    static void removeFailedRequest(UserPreferences userPrefs, Integer id) {
        try {
            JSONArray saved = new JSONArray(userPrefs.getFailedRequests());
            JSONArray kept = new JSONArray();
            for (int i = 0; i < saved.length(); i++) {
                if (saved.getJSONObject(i).getInt("id") != id) {
                    kept.put(saved.getJSONObject(i));
                }
            }
            userPrefs.putString("failed_requests", kept.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Marks the referrer as confirmed and keeps the name and code the service reports for it.
     */
    static void saveReferrerDetails(UserPreferences userPrefs, JSONObject response) {
        userPrefs.putBoolean("is_referrer_confirmed", true);
        String name = response.optString("referrerName", null);
        if (name != null) {
            userPrefs.putString("referrer_name", name);
        }
        String code = response.optString("referrerCode", null);
        if (code != null) {
            userPrefs.putString("referrer_ref_code", code);
        }
    }
}
