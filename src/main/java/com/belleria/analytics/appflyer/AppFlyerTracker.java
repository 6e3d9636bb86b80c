/*
 * Sends analytics events and user properties to the AppsFlyer SDK. initialize must run first: it
 * stores the Application and starts the shared AppsFlyerLib instance, which postEvent and
 * postUserProperty then use. Through AbstractTracker each event passes acceptEvent, which is
 * always true here, then transformEvent, then postEvent. Properties are renamed by
 * transformProperty and routed by key in postUserProperty.
 */
package com.belleria.analytics.appflyer;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.analytics.core.AbstractTracker;
import com.belleria.analytics.core.AnalyticsEvent;
import com.belleria.analytics.core.AnalyticsProperty;
import com.belleria.analytics.core.TrackingProvider;

import java.util.HashMap;
import java.util.Map;

public class AppFlyerTracker extends AbstractTracker<AppFlyerEvent, AppFlyerUserProps> implements TrackingProvider<AppFlyerConfig> {
    public static final String PHONE_NUMBER = "Phone";
    private AppsFlyerLib mAppsFlyerLib;
    private Application application;

    public AppFlyerTracker() {
    }

    @Override
    public AppFlyerTracker initialize(Application application, AppFlyerConfig config) {
        this.application = application;
        mAppsFlyerLib = AppsFlyerLib.getInstance();
        mAppsFlyerLib.init(config.getAppflyerKey(), null, application);
        mAppsFlyerLib.start(application);
        return this;
    }

    @Override
    public boolean acceptEvent(AnalyticsEvent event) {
        // Every event and property is accepted, so trackEvent and trackUserProperty always
        // forward.
        return true;
    }

    @Override
    public boolean acceptProperty(AnalyticsProperty property) {
        return true;
    }

    @Override
    public void flush() {

    }

    @Override
    public void logout() {

    }

    /**
     * Builds a one-entry map; null is returned only if building it throws, after the exception is
     * sent to Crashlytics.
     */
    private static HashMap<String, Object> getParam(String key, Object value) {
        try {
            HashMap<String, Object> param = new HashMap<>(1);
            param.put(key, value);
            return param;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    @Override
    public AppFlyerEvent transformEvent(AnalyticsEvent analyticsEvent) {
        // getParams must be non-null, and the three known values must be Strings or the casts
        // throw. Copies go in first and putAll runs last, so the original keys are kept:
        // {email:"a@b"} becomes {"Email ID":"a@b", email:"a@b"}.
        Map<String, Object> parmas = analyticsEvent.getParams();
        HashMap<String, Object> map = new HashMap<>();
        if (parmas.containsKey("email"))
            map.put("Email ID", (String) parmas.get("email"));
        if (parmas.containsKey("customer_id"))
            map.put("Customer ID", (String) parmas.get("customer_id"));
        if (parmas.containsKey("device_id"))
            map.put("Device ID", (String) parmas.get("device_id"));
        map.putAll(parmas);
        return new AppFlyerEvent(analyticsEvent.getEventName(), map);
    }

    @Override
    public void postEvent(AppFlyerEvent appFlyerEvent) {
        mAppsFlyerLib.logEvent(application, appFlyerEvent.getName(), appFlyerEvent.getMap());

    }

    @Override
    public void postUserProperty(AppFlyerUserProps appFlyerUserProps) {
        String key = appFlyerUserProps.getKey();
        // Keys come from transformProperty, so "alias" arrives here as "customer_id" and "email"
        // as "customer_email". A null key makes the switch throw.
        switch (key) {
            case "customer_id":
            case "unique_id":
                mAppsFlyerLib.setCustomerUserId((String) appFlyerUserProps.getValue());
                break;
            case "customer_email":
                mAppsFlyerLib.setUserEmails((String) appFlyerUserProps.getValue());
                break;
            case PHONE_NUMBER:
                mAppsFlyerLib.setAdditionalData(getParam(PHONE_NUMBER, (String) appFlyerUserProps.getValue()));
                Map<String, Object> map = new HashMap<>();
                map.put(PHONE_NUMBER, appFlyerUserProps.getValue());
                mAppsFlyerLib.setAdditionalData(map);
            default:
                Map<String, Object> map1 = new HashMap<>();
                map1.put(appFlyerUserProps.getKey(), appFlyerUserProps.getValue());
                mAppsFlyerLib.setAdditionalData(map1);
        }

    }

    @Override
    public AppFlyerUserProps transformProperty(AnalyticsProperty analyticsProperty) {
        // Renames property names to the keys postUserProperty switches on. For example, "alias"
        // with "42" becomes ("customer_id", "42"), which ends in setCustomerUserId("42"). Names
        // not listed keep their own name and fall to the default additional-data branch.
        switch (analyticsProperty.getPropertyName()) {
            case "alias":
            case "customer_id":
                return new AppFlyerUserProps("customer_id", analyticsProperty.getParameter());
            case "mobile":
                return new AppFlyerUserProps(PHONE_NUMBER, analyticsProperty.getParameter());
            case "email":
                return new AppFlyerUserProps("customer_email", analyticsProperty.getParameter());
            default:
                return new AppFlyerUserProps(analyticsProperty.getPropertyName(), analyticsProperty.getParameter());
        }
    }
}
