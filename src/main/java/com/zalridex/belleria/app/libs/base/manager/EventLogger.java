/*
 * Static wrapper around EventlyTracker that builds its configuration from stored customer data and
 * forwards events, silent events, milestones and flushes. init creates the tracker with the API
 * key and both interceptors, while updateConfig rebuilds only the user identity and posts it. The
 * logEvent and logEventNow overloads differ in how attributes arrive: as a JSONObject, as one key
 * and value wrapped by getParam, or not at all.
 */
package com.zalridex.belleria.app.libs.base.manager;

import android.content.Context;

import androidx.annotation.StringDef;

import com.belleria.evently.EventlyTracker;
import com.belleria.evently.model.EventlyConfig;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.IdentityUtils;

import okhttp3.Interceptor;

import org.json.JSONObject;

public class EventLogger {
    public static final String EVENT_ATTRIBUTE_SET = "Event Attribute Set";
    public static final String ONBRD_CAP_NOT_AVAILABLE = "ONBRD.CAP.NOT_AVAILABLE";

    @StringDef({EventParam.MT_REFERENCE_NUMBER, EventParam.PHONE_NUMBER, EventParam.REFERENCE, EventParam.SOURCE, EventParam.REFERRAL_CODE, EventParam.URL})
    public @interface EventParam {
        String MT_REFERENCE_NUMBER = "MTRefNo";
        String PHONE_NUMBER = "phone";
        String REFERENCE = "reference";
        String SOURCE = "source";
        String REFERRAL_CODE = "referralCode";
        String URL = "url";

    }

    /**
     * The identity is rebuilt from preferences on each call: the customer id goes in as the access
     * token and the email id as the user id, while the device id is read through the application
     * instance rather than the given context.
     */
    private static EventlyConfig.EventlyConfigBuilder getEventlyConfig(Context context) {
        EventlyConfig.UserIdentity userIdentity = new EventlyConfig.UserIdentity();
        userIdentity.setSchemaVersion(451);
        userIdentity.setAccessToken(MTPreferencesManager.getInstance(context).getCustomerId());
        userIdentity.setDeviceId(IdentityUtils.getDeviceId(MTApplication.getInstance()));
        userIdentity.setUserId(MTPreferencesManager.getInstance(context).getEmailId());

        return EventlyConfig.builder().setUser(userIdentity);
    }

    public static void updateConfig(Context context) {
        EventlyConfig config = getEventlyConfig(context).build();
        // The config built here carries only the identity, with no API key or interceptors.
        EventlyTracker.postEvents(config);
    }

    /**
     * Always returns an object; if put throws, the stack trace is printed and the object comes
     * back without that pair.
     */
    public static JSONObject getParam(String key, Object value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void init(Context context, String eventlyDeepIntentKey, Interceptor eventlyDeeplinkInterceptor, Interceptor eventlyHeaderInterceptor) {
        // Initialize Evently
        EventlyConfig config = getEventlyConfig(context)
                .setApiKey(eventlyDeepIntentKey)
                .setInterceptor(eventlyDeeplinkInterceptor)
                .setNetworkInterceptor(eventlyHeaderInterceptor)
                .build();

        // The tracker instance is not kept here; every later call goes through EventlyTracker's
        // static methods.
        EventlyTracker.getInstance(context, config);
    }

    public static void logEvent(String eventType, JSONObject attributes) {
        EventlyTracker.logEventWithAttributes(eventType, attributes);
    }

    public static void logEvent(String eventType, String key, String value) {
        logEvent(eventType, getParam(key, value));
    }

    public static void logEvent(String eventType) {
        EventlyTracker.logEvent(eventType);
    }

    public static void logEventNow(String eventType) {
        // Resolves to the two-argument JSONObject overload, sending a silent event with null
        // attributes.
        logEventNow(eventType, null);
    }

    /**
     * The int is handed to logEventWithAttemptLimit as its limit.
     */
    public static void logEvent(String eventType, JSONObject attributes, int eventWaitTime) {
        EventlyTracker.logEventWithAttemptLimit(eventType, attributes, eventWaitTime);
    }

    /**
     * Silent counterpart of the key and value logEvent; the value may be any object JSONObject
     * accepts.
     */
    public static void logEventNow(String eventType, String key, Object value) {
        EventlyTracker.logSilentEvent(eventType, getParam(key, value));
    }

    public static void logEventNow(String eventType, JSONObject attributes) {
        EventlyTracker.logSilentEvent(eventType, attributes);
    }

    public static void logMilestone(String milestoneName, JSONObject attributes) {
        EventlyTracker.trackMilestoneWithData(milestoneName, attributes);
    }

    public static void logMilestone(String milestoneName) {
        EventlyTracker.trackMilestone(milestoneName);
    }

    /**
     * Flushes whatever the tracker has queued so far.
     */
    public static void syncAll() {
        EventlyTracker.flush();
    }
}
