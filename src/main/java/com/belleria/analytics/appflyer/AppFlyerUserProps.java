package com.belleria.analytics.appflyer;

/**
 * One user property for AppsFlyer, under the key that AppFlyerTracker.postUserProperty switches
 * on.
 */
public class AppFlyerUserProps {

    private final String key;
    private final Object value;

    public AppFlyerUserProps(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
