/*
 * Holds what every provider shares: the context, a session id, and defaults that turn unused
 * interface calls into no-ops. Subclasses supply the backend-specific methods, and
 * trackEvent(name) and addAttributes funnel into their two-argument trackEvent and addAttribute.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.DateUtils;

import java.util.Date;
import java.util.Map;

public abstract class BaseAnalyticsProvider implements AnalyticsProvider {

    public static final String PARAM_SESSION_ID = "SESSION_ID";
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private String sessionId;
    private Context context;

    public BaseAnalyticsProvider(Context context, Map<String, Object> providerSettings) {
        this.context = context;
        this.sessionId = createSessionId(providerSettings);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Uses the SESSION_ID setting only when it is a String; a null map, a missing key or another
     * type such as an Integer 42 yields a fresh random UUID.
     */
    private String createSessionId(Map<String, Object> providerSettings) {
        if (providerSettings == null || null == providerSettings.get(PARAM_SESSION_ID) || !(providerSettings.get(PARAM_SESSION_ID) instanceof String)) {
            return AppUtils.getRandomUUID();
        } else {
            return (String) providerSettings.get(PARAM_SESSION_ID);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void addAttributes(Map<String, Object> props) {
        // Each entry is passed to the subclass's addAttribute in key-set order; a null map throws
        // here.
        for (String key : props.keySet()) {
            addAttribute(key, props.get(key));
        }
    }

    @Override
    public void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    @Override
    public void trackEventDurationStart(String eventName) {

    }

    @Override
    public void trackEventDurationStop(String eventName) {

    }


    @Override
    public void trackView(String screenName, Map<String, Object> props) {

    }


    public String convertDate(Date date) {
        String dateString = DateUtils.getFormattedLocalDate(date, DATE_FORMAT);
        // An empty formatted result is turned into null, so callers see a single absent value.
        if (!TextUtils.isEmpty(dateString)) {
            return dateString;
        }

        return null;
    }


    @Override
    public boolean isEnabled() {
        return true;
    }

}
