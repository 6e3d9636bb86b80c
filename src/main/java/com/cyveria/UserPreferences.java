package com.cyveria;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The referral session kept on the device: user key, referrer details and saved failed requests.
 */
final class UserPreferences {
    private static UserPreferences instance;
    final SharedPreferences sharedPreferences;

    private UserPreferences(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences("cyveria_prefs", Context.MODE_PRIVATE);
    }

    static synchronized UserPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new UserPreferences(context);
        }
        return instance;
    }

    String getUserKey() {
        return sharedPreferences.getString("user_key", null);
    }

    String getReferrerKey() {
        return sharedPreferences.getString("referrer_key", null);
    }

    String getReferrerRefCode() {
        return sharedPreferences.getString("referrer_ref_code", null);
    }

    String getIsExistingUserByUser() {
        return sharedPreferences.getString("is_existing_user_by_user", null);
    }

    String getFailedRequests() {
        return sharedPreferences.getString("failed_requests", null);
    }

    boolean isReferrerConfirmed() {
        return sharedPreferences.getBoolean("is_referrer_confirmed", false);
    }

    boolean isWhiteLabel() {
        return sharedPreferences.getBoolean("is_white_label", false);
    }

    void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
