/*
 * Reads and writes app settings across two stores. Customer id and VMN number live in a private
 * SharedPreferences file. Device binding, EULA visibility, token and the touch-ID flag go through
 * SecureStorageHelper, with booleans stored as the strings "true" or "false". getToken also moves
 * older values out of the default SharedPreferences into secure storage before it returns the
 * stored token. A spends-overlay flag lives only in a static field.
 */
package com.melveren.helper.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class AppPreferences {

    private static final String tokenKey = "token";
    private static final String secureTokenKey = "MYCARDTOKENKEY";
    private static final String vmnNumberKey = "VmnNumber";
    private static final String touchIdRegisteredKey = "bRegisterTouchIDSet";
    private static final String touchIdSwitchKey = "switchCompatTouchId";
    private static final String eulaAnsweredKey = "EULA_ANSWERED";
    private static final String eulaVisibleKey = "isEulaVisible";
    private static final String customerIdKey = "customerId";
    private static final String deviceBindingKey = "appDeviceBinding";
    private static final String prefsFileName = "mycard.sharf";

    public static String getCustomerId(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // A missing key returns "" rather than null, and the same holds for getVmnNumber.
        return prefs.getString(customerIdKey, "");
    }


    public static void setCustomerId(Context context, String customerId) {

        SharedPreferences prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        prefs.edit().putString(customerIdKey, customerId).apply();
    }


    public static String getAppDeviceBinding(Context context) {
        String appDeviceBinding = SecureStorageHelper.getInstance().getSecretKey(context, deviceBindingKey);

        // A null or empty stored value is normalised to "", so callers never receive null.
        return (appDeviceBinding == null || TextUtils.isEmpty(appDeviceBinding) ? "" : appDeviceBinding);
    }

    public static void setAppDeviceBinding(Context context, String appDeviceBinding) {
        SecureStorageHelper.getInstance().setData(context, deviceBindingKey, appDeviceBinding);
    }

    public static void setEulaVisible(Context context, boolean isVisible) {
        SecureStorageHelper.getInstance().setData(context, eulaVisibleKey, String.valueOf(isVisible));
    }

    public static void setToken(Context context, String token) {
        // Empty or null tokens are skipped, which keeps any token already in secure storage. This
        // is why the migration in getToken never overwrites secure storage with a blank value.
        if(!TextUtils.isEmpty(token))
        SecureStorageHelper.getInstance().setData(context, secureTokenKey, token);
    }

    public static String getToken(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // One editor is shared by both migration steps. Each apply() writes asynchronously, and
        // only the removal or blanking is persisted, nothing else.
        SharedPreferences.Editor editor = prefs.edit();

        // The old key is removed from default prefs once copied, so this copy runs only once.
        if (prefs.contains(touchIdSwitchKey)) {
            //migration of touch id value from prefs to secure storage
            setIsTouchIdEnabled(context, prefs.getBoolean(touchIdSwitchKey, false));
            editor.remove(touchIdSwitchKey);
            editor.apply();
        }
        // The secure value is trimmed before the emptiness check. This code relies on getSecretKey
        // returning non-null, because trim() is called on the result directly.
        if(TextUtils.isEmpty(SecureStorageHelper.getInstance().getSecretKey(context, secureTokenKey).trim())){
            //migration of mycard token value from prefs to secure storage
            setToken(context, prefs.getString(tokenKey, ""));
            editor.putString(tokenKey,"");
            editor.apply();
        }
        return SecureStorageHelper.getInstance().getSecretKey(context, secureTokenKey).trim();
    }

    public static void setSpendsOverlayEnabled(Context context, boolean overlayEnabled) {
        // The Context parameter is not used. The value lives only in memory, so it reverts to true
        // when the process restarts.
        spendsOverlayEnabled = overlayEnabled;
    }

    private static boolean spendsOverlayEnabled = true;

    public static boolean isTouchIdEnabled(Context context) {

        boolean bioMetricFlag = false;
        try {
            String secureStorage = SecureStorageHelper.getInstance().getSecretKey(context, touchIdRegisteredKey);
            if (secureStorage != null && secureStorage.trim().length() != 0) {
                // Boolean.valueOf is true only for "true", ignoring case. Any other stored text,
                // an empty value, or an exception while reading leaves the result false.
                bioMetricFlag = Boolean.valueOf(secureStorage);
            }

        } catch (Exception e) {
        }

        return bioMetricFlag;
    }

    public static void setIsTouchIdEnabled(Context context, boolean isTouchIdRegistered) {
        SecureStorageHelper.getInstance().setData(context, touchIdRegisteredKey, String.valueOf(isTouchIdRegistered));
    }


    public static String getVmnNumber(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        return prefs.getString(vmnNumberKey, "");

    }

    public static void setVmnNumber(Context context, String vmnNumber) {

        SharedPreferences prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        prefs.edit().putString(vmnNumberKey, vmnNumber).apply();
    }
}
