/*
 * Adapts the tracker interface onto EventlyFacade. A map of event parameters becomes a JSONObject
 * of JSON-friendly values and is logged under the event name. A single name and value pair is
 * wrapped in a one-key object and logged as "Event Attribute Set". One lazily created instance is
 * shared, and among the overrides only the two tracking methods have a body.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class EventlyAnalytics  extends BaseTracker {
    public static final String TAG = "h";
    /**
     * Set by the first getInstance call; later calls return it and ignore their context and
     * flavour map.
     */
    private static EventlyAnalytics instance;
    private EventlyAnalytics(Context context, Map<String, Object> flavourMap) {
        super(context, flavourMap);
    }

    public static synchronized EventlyAnalytics getInstance(Context context, Map<String, Object> flavourMap) {
        if (instance == null) {
            instance = new EventlyAnalytics(context, flavourMap);
        }
        return instance;
    }

    /**
     * Null stays null and a Float becomes a two-decimal string, e.g. 3.14159f gives "3.14" and
     * 0.5f gives ".50", because "#.00" requires no integer digit. The decimal separator follows
     * the default locale. A Date becomes formatTimestamp's output, the listed wrappers pass
     * through, and anything else is reduced to toString().
     */
    private Object convertValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Float) {
            value = String.valueOf(new DecimalFormat("#.00").format(value));
        }
        if (value instanceof Date) {
            value = formatTimestamp((Date) value);
        }
        if (value instanceof String || value instanceof Boolean || value instanceof Integer ||
                value instanceof Long || value instanceof Double) {
            return value;
        }
        return value.toString();
    }

    /**
     * A null map gives null, which trackEventWithParams hands to EventlyFacade as "no attributes".
     * Otherwise every non-null key is copied with its converted value. A null value leaves the key
     * absent, because JSONObject.put with null removes the mapping. An entry JSONObject rejects,
     * such as Double.NaN, is logged and skipped without stopping the loop.
     */
    private JSONObject resolveSessionId(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        Set<String> keys;
        keys = map.keySet();
        for (String key : keys) {
            Object value = map.get(key);
            if (key == null) {
                continue;
            }
            Object newValue = convertValue(value);
            try {
                jsonObject.put(key, newValue);
            } catch (JSONException e) {
                Log.w(TAG, "Unsupported map. Cannot convert to JSON", e);
            }
        }
        return jsonObject;
    }

    @Override
    public void trackEventWithValue(String eventName, Object value) {
        // Any exception, including a JSONException from put, goes to Crashlytics and the event is
        // dropped, so callers never see it.
        try {
            JSONObject jsonObject = new JSONObject();
            // The value is stored as given, without convertValue, so Float and Date values are not
            // reformatted on this path.
            jsonObject.put(eventName, value);
            EventlyFacade.logEventWithAttributes("Event Attribute Set", jsonObject);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void trackEventWithParams(String eventName, Map<String, Object> params) {
        EventlyFacade.logEventWithAttributes(eventName, resolveSessionId(params));
    }

    @Override
    public void setUserProperty(String propertyName) {

    }

    @Override
    public void setPhone(String phone) {

    }

    @Override
    public void setUserId(String userId) {

    }


    @Override
    public void trackUserProperties(Map<String, Object> params) {

    }

    @Override
    public void startSession() {

    }

    @Override
    public void pauseSession() {

    }

    @Override
    public void resumeSession() {

    }

    @Override
    public void endSession() {

    }

    @Override
    public void setScreenName(String screenName) {

    }

    @Override
    public void setReferrer(String referrer) {

    }

    @Override
    public void addTag(String tag) {

    }
}
