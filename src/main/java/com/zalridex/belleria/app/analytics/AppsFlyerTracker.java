/*
 * Adapts the AppsFlyer SDK to AnalyticsTracker. The constructor initialises and starts the SDK
 * with the key from resources. Events go out through logEvent with a value map, and user identity
 * goes through setCustomerUserId, setUserEmails and setAdditionalData. Session, screen, referrer
 * and user-property calls do nothing, and isEnabled limits all of it to the BelleRia flavor.
 */
package com.zalridex.belleria.app.analytics;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerTracker extends BaseTracker {

    private static AppsFlyerTracker instance;

    /**
     * Field initialisers run after the BaseTracker constructor and before the constructor body, so
     * the SDK handle is ready when init and start are called.
     */
    private com.appsflyer.AppsFlyerLib appsFlyer = com.appsflyer.AppsFlyerLib.getInstance();

    public static synchronized AppsFlyerTracker getInstance(Context context, Map<String, Object> params) {
        if (instance == null) {
            instance = new AppsFlyerTracker(context, params);
        }
        return instance;
    }

    public AppsFlyerTracker(Context context, Map<String, Object> params) {
        super(context, params);
        // init comes before start. Both receive the application object rather than the passed
        // context.
        appsFlyer.init(context.getResources().getString(R.string.appsflyer_key), null, MTApplication.getInstance());
        appsFlyer.start(MTApplication.getInstance());
    }

    @Override
    public void setReferrer(String referrer) {
        // not applicable
    }

    @Override
    public void addTag(String tag) {
        // The tag string is handed to AppsFlyer as the user's single e-mail address.
        appsFlyer.setUserEmails(new String[]{tag});
    }

    @Override
    public void setPhone(String phone) {
        appsFlyer.setAdditionalData(buildSingleEntryMap("Phone", phone));
    }

    /**
     * Returns a one-entry map. If building it throws, the exception is logged to Crashlytics and
     * null is returned.
     */
    private static HashMap<String, Object> buildSingleEntryMap(String key, Object value) {
        try {
            HashMap<String, Object> data = new HashMap<String, Object>(1);
            data.put(key, value);
            return data;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    @Override
    public void trackEventWithValue(String event, Object value) {
        // The event name doubles as the map key: trackEventWithValue("loan_taken", 5000) logs
        // event "loan_taken" with {"loan_taken": 5000}.
        appsFlyer.logEvent(getContext(), event, buildSingleEntryMap(event, value));
    }

    @Override
    public void trackEventWithParams(String event, Map<String, Object> params) {
        // Event values come from buildUserProfile and params is not read. So
        // BaseTracker.trackEvent, which passes null params, still logs the profile.
        appsFlyer.logEvent(getContext(), event, buildUserProfile());
    }

    @Override
    public void trackUserProperties(Map<String, Object> params) {
        // not applicable
    }

    private static Map<String, Object> buildUserProfile() {
        Map<String, Object> map = new HashMap<>();
        try {
            // The stored e-mail is written first and replaced by the customer's e-mail when a
            // customer exists; the device ID is added either way. If any lookup throws, the
            // exception goes to Crashlytics and the entries put so far are returned.
            map.put("Email ID", MTApplication.getInstance().getPreferences().getEmailId());
            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
            if (customer != null) {
                map.put("Email ID", customer.getEmail());
                map.put("Customer ID", MTApplication.getInstance().getPreferences().getCustomer().getCustomerId());
            }
            map.put("Device ID", AdvertisingIdHelper.getDeviceId(MTApplication.getInstance()));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return map;
    }

    @Override
    public void startSession() {
        // not applicable
    }

    @Override
    public void setUserId(String userId) {
        appsFlyer.setCustomerUserId(userId);
    }

    @Override
    public void pauseSession() {
        // not applicable
    }

    @Override
    public void setScreenName(String value) {
        // not applicable
    }

    @Override
    public void resumeSession() {
        // not applicable
    }

    @Override
    public void setUserProperty(String propertyName) {
        // not applicable
    }

    @Override
    public void endSession() {
        // not applicable
    }

    @Override
    public boolean isEnabled() {
        // Active only in the BelleRia flavor. AnalyticsDispatcher skips this tracker otherwise.
        return MTApplication.isBelleRiaFlavor();
    }

}
