/*
 * Forwards events and attributes to the app's own EventLogger as JSON objects. trackEvent converts
 * the props map into a JSONObject whose values are limited to strings, booleans and number types,
 * and addAttribute logs each attribute as its own event. getType reports BelleRia, and the
 * identity and lifecycle hooks do nothing.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MTAnalyticsProvider extends BaseAnalyticsProvider {

    public static final String TAG = "MTAnalyticsProvider";

    private static MTAnalyticsProvider sInstance;

    private MTAnalyticsProvider(Context context, Map<String, Object> providerSettings) {
        super(context, providerSettings);
    }

    public static synchronized MTAnalyticsProvider getInstance(Context context, Map<String, Object> providerSettings) {
        if (sInstance == null) {
            sInstance = new MTAnalyticsProvider(context, providerSettings);
        }
        return sInstance;
    }

    /**
     * Returns null for null props, so EventLogger receives a null object; entries with a null key
     * are skipped, and a JSONException on one entry leaves that key out while the loop continues.
     */
    private JSONObject convertMapToJson(Map<String, Object> props) {
        if (props == null) {
            return null;
        }
        JSONObject propsJson = new JSONObject();
        for (String key : props.keySet()) {
            Object value = props.get(key);
            if (key == null) {
                continue;
            }
            value = convertToSupportedType(value);

            try {
                // Passing a null value to put removes the key instead of storing JSON null, so
                // null props are absent from the output.
                propsJson.put(key, value);
            } catch (JSONException e) {
            }
        }
        return propsJson;
    }

    /**
     * Floats become two-decimal strings through "#.00", e.g. 3.5f gives "3.50" and 0.5f gives
     * ".50" because the integer digit is optional; Dates become formatted strings through
     * convertDate, and any type other than String, Boolean, Integer, Long or Double falls back to
     * toString().
     */
    private Object convertToSupportedType(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Float) {
            DecimalFormat df = new DecimalFormat("#.00");
            value = df.format(value);
        }
        if (value instanceof Date) {
            value = convertDate((Date) value);
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Integer
                || value instanceof Long || value instanceof Double) {
            // already a type JSONObject stores as is
        } else {
            value = value.toString();
        }
        return value;
    }

    @Override
    public void init(Map<String, Object> providerSettings) {

    }

    @Override
    public String getType() {
        return "BelleRia";
    }

    @Override
    public void addAttribute(String key, Object value) {
        try {
            JSONObject props = new JSONObject();
            // Each attribute is sent as an "Event Attribute Set" event carrying a one-key JSON
            // object; a failure is recorded to Crashlytics.
            props.put(key, value);
            EventLogger.logEvent("Event Attribute Set", props);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onSignUp() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void setUserUniqueId(String id) {

    }

    @Override
    public void setUserFirstName(String firstName) {

    }

    @Override
    public void setUserLastName(String lastName) {

    }

    @Override
    public void setUserFullName(String fullName) {

    }

    @Override
    public void setUserEmail(String email) {

    }

    @Override
    public void setUserMobile(String mobile) {

    }

    @Override
    public void setAlias(String alias) {

    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> eventProps) {
        EventLogger.logEvent(eventName, convertMapToJson(eventProps));
    }

    @Override
    public void trackEventDurationStart(String eventName) {

    }

    @Override
    public void trackEventDurationStop(String eventName) {

    }

    @Override
    public void flush() {

    }
}
