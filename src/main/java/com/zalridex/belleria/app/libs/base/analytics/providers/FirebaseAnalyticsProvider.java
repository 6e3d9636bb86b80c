/*
 * Sends events and a few user properties to Firebase Analytics, with collection switched on or off
 * at construction from isEnabled. Sign-up and login log Firebase's standard events and then set
 * the user id from the stored customer id. trackEvent merges the props with stored identity
 * fields, then reshapes the event name and every key and value before logging.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.utils.IdentityUtils;

import java.util.Map;

public class FirebaseAnalyticsProvider extends BaseAnalyticsProvider {

    private static final String ANALYTICS_NAME = "Firebase";
    private static final String USER_NAME = "user_name";
    private static final String USER_MOBILE = "user_mobile";
    private static FirebaseAnalyticsProvider firebaseAnalyticsProvider;
    private FirebaseAnalytics firebaseAnalytics;

    private FirebaseAnalyticsProvider(Context context, Map<String, Object> providerSettings) {
        super(context, providerSettings);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Collection is set once here, so the flavor check is read only when the single instance
        // is built.
        firebaseAnalytics.setAnalyticsCollectionEnabled(isEnabled());
    }

    public static synchronized FirebaseAnalyticsProvider getInstance(Context context, Map<String, Object> providerSettings) {
        if (firebaseAnalyticsProvider == null) {
            firebaseAnalyticsProvider = new FirebaseAnalyticsProvider(context, providerSettings);
        }
        return firebaseAnalyticsProvider;
    }

    @Override
    public void init(Map<String, Object> providerSettings) {

    }

    @Override
    public String getType() {
        return ANALYTICS_NAME;
    }

    @Override
    public boolean isEnabled() {
        return Build.isBelleRiaFlavor();
    }

    @Override
    public void addAttribute(String key, Object value) {

    }

    @Override
    public void onSignUp() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, null);
        setUserUniqueId(MTApplication.getInstance().getPreferences().getCustomerId());
    }

    @Override
    public void onLogin() {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null);
        setAlias(MTApplication.getInstance().getPreferences().getCustomerId());
    }

    @Override
    public void onLogout() {

    }

    @Override
    public void setUserUniqueId(String id) {
        firebaseAnalytics.setUserId(id);
    }

    @Override
    public void setUserFirstName(String firstName) {

    }

    @Override
    public void setUserLastName(String lastName) {

    }

    @Override
    public void setUserFullName(String fullName) {
        // Spaces become underscores, e.g. "first last" becomes "first_last"; a null fullName
        // throws here.
        String name = fullName.replace(" ", "_");
        firebaseAnalytics.setUserProperty(USER_NAME, name);
    }

    @Override
    public void setUserEmail(String email) {

    }

    @Override
    public void setUserMobile(String mobile) {
        firebaseAnalytics.setUserProperty(USER_MOBILE, mobile);
    }

    @Override
    public void setAlias(String alias) {
        setUserUniqueId(alias);
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> eventProps) {
        try {
            Bundle params = new Bundle();

            if (eventProps != null) {
                for (String key : eventProps.keySet()) {
                    if (eventProps.get(key) != null) {
                        params.putString(key, eventProps.get(key).toString());
                    }
                }
            }
            // Identity entries overwrite any prop with the same key; the customer email replaces
            // the preferences email when a customer is stored.
            params.putString("Email ID", MTApplication.getInstance().getPreferences().getEmailId());
            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
            if (customer != null) {
                params.putString("Email ID", customer.getEmail());
                params.putString("Customer ID", MTApplication.getInstance().getPreferences().getCustomer().getCustomerId());
            }
            params.putString("Device ID", IdentityUtils.getDeviceId(MTApplication.getInstance()));

            // The name is normalized in steps: spaces become underscores and letters go to lower
            // case, then underscores are dropped only when the result is 40 or more characters
            // long, then hyphens and colons are removed. For example "Add To Cart" gives
            // "add_to_cart" (11 characters, so its underscores stay), while a 45-character name
            // loses all of its underscores; the length check runs before hyphens and colons are
            // removed.
            eventName = eventName.replaceAll(" ", "_").toLowerCase();

            if (eventName.length() >= 40) {
                eventName = eventName.replaceAll("_", "");
            }

            eventName = eventName.replaceAll("-", "");
            eventName = eventName.replaceAll(":", "");

            Bundle bundle = new Bundle();
            for (String key : params.keySet()) {
                // Keys and values both get spaces replaced, so Email ID is sent as Email_ID; a
                // null value stored in params makes toString throw, and the catch then drops the
                // whole event.
                String value = params.get(key).toString();
                key = key.replace(" ", "_");
                value = value.replace(" ", "_");
                bundle.putString(key, value);
            }

            firebaseAnalytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void flush() {

    }
}
