/*
 * Maps tracker calls onto a MoEHelper obtained for the context. Parameter maps become JSONObject
 * attributes for trackEvent. Single values and user details are written as user attributes. The
 * session methods pause, resume or end the helper's session. isEnabled ties the tracker to the
 * BelleRia flavour, and one lazily created instance is shared.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;
import android.util.Log;

import com.moe.pushlibrary.MoEHelper;
import com.zalridex.belleria.app.MTApplication;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MoEngageAnalytics extends BaseTracker {
    public static final String TAG = "i";
    private static MoEngageAnalytics instance;
    private MoEHelper pushLibrary;

    private MoEngageAnalytics(Context context, Map<String, Object> flavourMap) {
        super(context, flavourMap);
        // Fetched once per tracker instance and reused by every call below.
        pushLibrary = MoEHelper.getInstance(context);
    }

    public static synchronized MoEngageAnalytics getInstance(Context context, Map<String, Object> flavourMap) {
        if (instance == null) {
            instance = new MoEngageAnalytics(context, flavourMap);
        }
        return instance;
    }

    /**
     * Unlike the Evently tracker, a Float is widened to Double rather than formatted. For example,
     * 2.5f stays 2.5, but 0.1f becomes 0.10000000149011612 because widening keeps the float's
     * binary value. A Date becomes formatTimestamp's string, the listed wrappers pass through, and
     * anything else becomes toString().
     */
    private Object convertValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Float) {
            value = ((Float) value).doubleValue();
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
     * Never returns null: a null map yields an empty JSONObject, so trackEvent always receives an
     * object. Null keys are skipped. A null converted value leaves the key absent. A value
     * JSONObject rejects, such as Double.NaN, is logged and skipped while the remaining entries
     * are still copied.
     */
    private JSONObject resolveSessionId(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        if (map == null) {
            return jsonObject;
        }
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

    /**
     * Chooses the setUserAttribute overload from the runtime type, and null values are ignored. A
     * Long goes through the double overload, so 42L arrives as 42.0. A Date is passed as a Date
     * object, not as formatTimestamp text. Unlisted types fall back to toString().
     */
    @Override
    public void trackEventWithValue(String eventName, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            pushLibrary.setUserAttribute(eventName, (String) value);
        } else if (value instanceof Integer) {
            pushLibrary.setUserAttribute(eventName, ((Integer) value).intValue());
        } else if (value instanceof Long) {
            pushLibrary.setUserAttribute(eventName, ((Long) value).doubleValue());
        } else if (value instanceof Boolean) {
            pushLibrary.setUserAttribute(eventName, ((Boolean) value).booleanValue());
        } else if (value instanceof Double) {
            pushLibrary.setUserAttribute(eventName, ((Double) value).doubleValue());
        } else if (value instanceof Float) {
            pushLibrary.setUserAttribute(eventName, ((Float) value).floatValue());
        } else if (value instanceof Date) {
            pushLibrary.setUserAttribute(eventName, (Date) value);
        } else {
            pushLibrary.setUserAttribute(eventName, value.toString());
        }
    }

    @Override
    public void trackEventWithParams(String eventName, Map<String, Object> params) {
        // The event name is passed through unchanged with the converted attribute object.
        pushLibrary.trackEvent(eventName, resolveSessionId(params));
    }

    /**
     * pauseSession also calls this, passing the stored email as the unique id.
     */
    @Override
    public void setUserId(String userId) {
        pushLibrary.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", userId);
    }

    @Override
    public void setScreenName(String userName) {
        pushLibrary.setUserAttribute("USER_ATTRIBUTE_USER_NAME", userName);
    }

    @Override
    public void setUserProperty(String emailId) {
        pushLibrary.setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", emailId);
    }

    @Override
    public void setPhone(String phone) {
        pushLibrary.setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", phone);
    }

    /**
     * This tracker reports itself enabled only in the BelleRia flavour.
     */
    @Override
    public boolean isEnabled() {
        return MTApplication.isBelleRiaFlavor();
    }

    @Override
    public void trackUserProperties(Map<String, Object> params) {

    }

    @Override
    public void startSession() {
        // Starting clears the paused flag; resumeSession below calls the helper's resumeSession
        // instead.
        pushLibrary.setSessionPaused(false);
    }

    @Override
    public void pauseSession() {
        pushLibrary.setSessionPaused(true);
        // On every pause, the stored email is re-sent as the unique id after setSessionPaused(true).
        setUserId(MTApplication.getInstance().getPreferences().getEmailId());
    }

    @Override
    public void resumeSession() {
        pushLibrary.resumeSession();
    }

    @Override
    public void endSession() {
        pushLibrary.endSession();
    }

    @Override
    public void setReferrer(String source) {
        pushLibrary.setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", source);
    }


    @Override
    public void addTag(String tag) {
        pushLibrary.setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", tag);
    }

}
