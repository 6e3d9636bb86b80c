/*
 * Defines the contract each analytics backend implements: setup, user identity fields, attributes,
 * event and screen tracking, login state hooks, and flush. Callers hold providers through this
 * type and need not know which backend receives the data.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import java.util.Map;

public interface AnalyticsProvider {

    void init(Map<String, Object> providerSettings);

    String getType();

    boolean isEnabled();

    void addAttribute(String key, Object value);

    void addAttributes(Map<String, Object> attributes);

    void onSignUp();

    void onLogin();

    void onLogout();

    void setUserUniqueId(String id);

    void setUserFirstName(String firstName);

    void setUserLastName(String lastName);

    void setUserFullName(String fullName);

    void setUserEmail(String email);

    void setUserMobile(String mobile);

    void setAlias(String alias);

    /**
     * BaseAnalyticsProvider sends this one-argument form on to the two-argument trackEvent with
     * null props.
     */
    void trackEvent(String eventName);

    void trackView(String screenName, Map<String, Object> props);

    void trackEventDurationStart(String eventName);

    void trackEventDurationStop(String eventName);

    void trackEvent(String eventName, Map<String, Object> eventProps);

    void flush();
}
