package com.zalridex.belleria.app.analytics;

import java.util.Map;

/**
 * Contract that each analytics backend implements so AnalyticsDispatcher can call them all alike.
 * isEnabled gates dispatch, and the other methods cover events, user data and the session
 * lifecycle, any of which an implementation may leave empty.
 */
public interface AnalyticsTracker {

    boolean isEnabled();

    void trackEvent(String event);

    void trackEventWithValue(String event, Object value);

    void trackEventWithParams(String event, Map<String, Object> params);

    void trackUserProperties(Map<String, Object> params);

    void startSession();

    void setUserId(String id);

    void pauseSession();

    void setScreenName(String value);

    void resumeSession();

    void setUserProperty(String propertyName);

    void endSession();

    void setReferrer(String referrer);

    void addTag(String tag);

    void setPhone(String phone);

}
