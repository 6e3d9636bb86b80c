/*
 * Forwards tracker events to Facebook's AppEventsLogger. trackEventWithParams flattens the
 * parameter map into a Bundle of strings and adds the stored email, customer id and device id. It
 * then logs the event under the caller's name. startSession logs Facebook's standard
 * completed-registration event. A lazily created shared instance is offered beside a public
 * constructor.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;

import java.util.Map;
import java.util.Set;

/**
 * Facebook analytics tracker
 */
public class FacebookAnalytics extends BaseTracker {
    private static FacebookAnalytics instance;
    private AppEventsLogger facebookLogger;

    /**
     * The SDK is initialised before activateApp and newLogger run against it. Because the
     * constructor is public, each direct call repeats initialisation and activation and makes its
     * own logger, separate from the shared instance.
     */
    public FacebookAnalytics(Context context, Map<String, Object> flavourMap) {
        super(context, flavourMap);
        FacebookSdk.sdkInitialize(getContext());
        AppEventsLogger.activateApp(MTApplication.getInstance());
        facebookLogger = AppEventsLogger.newLogger(getContext());
    }

    public static synchronized FacebookAnalytics getInstance(Context context, Map<String, Object> flavourMap) {
        if (instance == null) {
            instance = new FacebookAnalytics(context, flavourMap);
        }
        return instance;
    }

    @Override
    public void trackEventWithParams(String eventName, Map<String, Object> params) {
        // Any exception raised while building or logging the event is caught and sent to
        // Crashlytics, so a tracking call never throws to its caller.
        try {
            Bundle bundle = new Bundle();
            Set<String> keys;

            if (params != null) {
                keys = params.keySet();
                // A key with a null value is skipped; the rest of the event is still logged.
                for (String key : keys) {
                    if (params.get(key) != null) {
                        // Values are stored as toString() text, so numbers and dates reach
                        // Facebook as strings.
                        bundle.putString(key, params.get(key).toString());
                    }
                }
            }
            // These puts run after the loop, so they overwrite any caller parameter with the same
            // key. The preference email is written first. When a customer is stored, its email
            // replaces that value and its customer id is added.
            bundle.putString("Email ID", MTApplication.getInstance().getPreferences().getEmailId());
            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
            if (customer != null) {
                bundle.putString("Email ID", customer.getEmail());
                bundle.putString("Customer ID", MTApplication.getInstance().getPreferences().getCustomer().getCustomerId());
            }
            // The device id comes from AdvertisingIdHelper for the application context and is
            // attached to every event.
            bundle.putString("Device ID", AdvertisingIdHelper.getDeviceId(MTApplication.getInstance()));
            facebookLogger.logEvent(eventName, bundle);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void trackEventWithValue(String eventName, Object value) {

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
    public void setScreenName(String screenName) {

    }

    @Override
    public void trackUserProperties(Map<String, Object> params) {

    }

    @Override
    public void startSession() {
        // Each startSession call logs the completed-registration standard event.
        facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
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
    public void setReferrer(String referrer) {

    }

    @Override
    public void addTag(String tag) {

    }
}
