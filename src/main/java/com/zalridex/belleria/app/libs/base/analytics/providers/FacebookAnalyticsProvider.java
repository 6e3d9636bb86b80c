/*
 * Logs app events to the Facebook SDK through an AppEventsLogger. getInstance builds the one
 * instance, whose constructor initializes the SDK, reports app activation for the application, and
 * then creates the logger that later calls use. Sign-up maps to the standard
 * completed-registration event, and each tracked event gets its props as strings plus the stored
 * email, customer id and device id. The identity setters and the login and logout hooks do nothing
 * here.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.utils.IdentityUtils;

import java.util.Map;

public class FacebookAnalyticsProvider extends BaseAnalyticsProvider {
    private static FacebookAnalyticsProvider sInstance;
    private AppEventsLogger mLogger;

    public FacebookAnalyticsProvider(Context context, Map<String, Object> providerSettings) {
        super(context, providerSettings);
        // The logger is created last, after the SDK is initialized and activation reported, and is
        // reused for every event.
        FacebookSdk.sdkInitialize(getContext());

        AppEventsLogger.activateApp(MTApplication.getInstance());
        mLogger = AppEventsLogger.newLogger(getContext());
    }

    /**
     * Returns the cached instance; only the first call's context and settings are used.
     */
    public static synchronized FacebookAnalyticsProvider getInstance(Context context, Map<String, Object> providerSettings) {
        if (sInstance == null) {
            sInstance = new FacebookAnalyticsProvider(context, providerSettings);
        }
        return sInstance;
    }

    @Override
    public void init(Map<String, Object> providerSettings) {

    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public void addAttribute(String key, Object value) {

    }

    @Override
    public void onSignUp() {
        mLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void setUserUniqueId(String id) {

    }

    @Override
    public void setUserFirstName(String firstName) {

    }

    @Override
    public void setUserLastName(String lastName) {

    }

    @Override
    public void setUserFullName(String fullName) {

    }

    @Override
    public void setUserEmail(String email) {

    }

    @Override
    public void setUserMobile(String mobile) {

    }

    @Override
    public void setAlias(String alias) {

    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> eventProps) {
        try {
            Bundle params = new Bundle();

            // Every prop value is stored as its toString() form, so a numeric 2 arrives as "2".
            if (eventProps != null) {
                for (String key : eventProps.keySet()) {
                    // A key whose value in eventProps is null is skipped; the rest of the event
                    // is still logged.
                    Object value = eventProps.get(key);
                    if (value != null) {
                        params.putString(key, value.toString());
                    }
                }
            }
            // Identity fields are written after the props, so a prop named Email ID, Customer ID
            // or Device ID is replaced; the customer email, when a customer is stored, replaces
            // the preferences email.
            params.putString("Email ID", MTApplication.getInstance().getPreferences().getEmailId());
            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
            if (customer != null) {
                params.putString("Email ID", customer.getEmail());
                params.putString("Customer ID", MTApplication.getInstance().getPreferences().getCustomer().getCustomerId());
            }
            params.putString("Device ID", IdentityUtils.getDeviceId(MTApplication.getInstance()));


            mLogger.logEvent(eventName, params);
        } catch (Exception e) {
            // Any failure while building or logging is recorded to Crashlytics and the event is
            // dropped instead of being thrown to the caller.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void flush() {

    }
}
