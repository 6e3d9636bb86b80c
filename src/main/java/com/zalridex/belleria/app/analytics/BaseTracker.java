/*
 * Shared base for trackers. It keeps the context and a session ID and formats timestamps. Plain
 * trackEvent calls go to trackEventWithParams with null params, and the tracker reports itself
 * enabled unless a subclass overrides isEnabled.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.DateUtils;

import java.util.Date;
import java.util.Map;

public abstract class BaseTracker implements AnalyticsTracker {

    private Context context;

    private String sessionId;

    public BaseTracker(Context context, Map<String, Object> params) {
        this.context = context;
        this.sessionId = resolveSessionId(params);
    }

    /**
     * Uses the "SESSION_ID" entry of params only when it is a String. A missing map, a missing key
     * or a non-String value such as 42 gets a fresh ID from AppUtils.generateUuid.
     */
    private String resolveSessionId(Map<String, Object> params) {
        String sessionId;
        if (params == null || params.get("SESSION_ID") == null || !(params.get("SESSION_ID") instanceof String)) {
            sessionId = AppUtils.generateUuid();
        } else {
            sessionId = (String) params.get("SESSION_ID");
        }
        return sessionId;
    }

    protected String formatTimestamp(Date date) {
        // The pattern gives a date and time with a numeric zone offset. An empty formatted result
        // is turned into null.
        final String formattedDate = DateUtils.formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ");
        return TextUtils.isEmpty(formattedDate) ? null : formattedDate;
    }

    @Override
    public void trackEvent(String event) {
        trackEventWithParams(event, null);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public Context getContext() {
        return context;
    }

}
