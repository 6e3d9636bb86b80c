/*
 * Sends events and user identity to the AppsFlyer SDK and forwards AppsFlyer deep links into the
 * Flutter layer. getInstance builds one instance whose constructor configures and starts the
 * shared AppsFlyerLib, and later calls only feed it data. Each logged event carries the stored
 * email, customer id and device id from getDefaultParams, while attributes and the mobile number
 * go in as additional data.
 */
package com.zalridex.belleria.app.libs.base.analytics.providers;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLinkListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.flutter.DeepLinkModel;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.utils.IdentityUtils;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerAnalyticsProvider extends BaseAnalyticsProvider {

    private static AppsFlyerAnalyticsProvider sInstance;
    private final AppsFlyerLib mAppsFlyerLib;

    public AppsFlyerAnalyticsProvider(Context context, Map<String, Object> providerSettings) {
        super(context, providerSettings);
        mAppsFlyerLib = AppsFlyerLib.getInstance();
        mAppsFlyerLib.init(context.getResources().getString(R.string.appsflyer_key), null, MTApplication.getInstance());
        // With waitForCustomerUserId(true), AppsFlyer holds its launch data until
        // setCustomerUserId is called, which here happens through setUserUniqueId or setAlias.
        mAppsFlyerLib.waitForCustomerUserId(true);
        mAppsFlyerLib.subscribeForDeepLink(getDeepLinkListener(context));
        mAppsFlyerLib.start(MTApplication.getInstance());
    }

    private static DeepLinkListener getDeepLinkListener(Context context) {
        // Acts only when both the deep link and its value are non-null, opening a new root Splash
        // route in Flutter with the value as its argument, using the context given to the
        // constructor.
        return deepLinkResult -> {
            if (deepLinkResult.getDeepLink() != null && deepLinkResult.getDeepLink().getDeepLinkValue() != null) {
                FlutterManager.INSTANCE.getNativeToFlutterInterface().pushRootRouteWithArgs(context,
                        new DeepLinkModel(Route.SplashRoute.getRouteName(), deepLinkResult.getDeepLink().getDeepLinkValue()));
            }
        };
    }

    /**
     * Builds the per-event map: the preferences email goes in first, then, when a customer is
     * stored, its email overwrites that entry and its id is added, then the device id. On an
     * exception the error is recorded and the map built so far is returned, e.g. only the email
     * and customer entries if getDeviceId throws.
     */
    private static Map<String, Object> getDefaultParams() {
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("Email ID", MTApplication.getInstance().getPreferences().getEmailId());
            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
            if (customer != null) {
                params.put("Email ID", customer.getEmail());
                params.put("Customer ID", MTApplication.getInstance().getPreferences().getCustomer().getCustomerId());
            }
            params.put("Device ID", IdentityUtils.getDeviceId(MTApplication.getInstance()));

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return params;
    }

    /**
     * Only the first call's context and settings are used; synchronized keeps two threads from
     * each building and starting the SDK.
     */
    public static synchronized AppsFlyerAnalyticsProvider getInstance(Context context, Map<String, Object> providerSettings) {
        if (sInstance == null) {
            sInstance = new AppsFlyerAnalyticsProvider(context, providerSettings);
        }
        return sInstance;
    }

    /**
     * Wraps one pair in a one-entry map for setAdditionalData; if that throws, the error is
     * recorded and null is returned.
     */
    private static HashMap<String, Object> getParam(String key, Object value) {
        try {
            HashMap<String, Object> additionalData = new HashMap<>(1);
            additionalData.put(key, value);
            return additionalData;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    @Override
    public void init(Map<String, Object> providerSettings) {

    }

    @Override
    public String getType() {
        return "AppsFlyer";
    }

    @Override
    public boolean isEnabled() {
        // Reports enabled only in the BelleRia build flavor.
        return Build.isBelleRiaFlavor();
    }

    @Override
    public void addAttribute(String key, Object value) {
        mAppsFlyerLib.setAdditionalData(getParam(key, value));
    }

    @Override
    public void onSignUp() {

    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    @Override
    public void setUserUniqueId(String id) {
        mAppsFlyerLib.setCustomerUserId(id);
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
        mAppsFlyerLib.setUserEmails(email);
    }

    @Override
    public void setUserMobile(String mobile) {
        mAppsFlyerLib.setAdditionalData(getParam("Phone", mobile));
    }

    @Override
    public void setAlias(String alias) {
        // Alias and unique id both set AppsFlyer's customer user id, so whichever is called last
        // wins.
        setUserUniqueId(alias);
    }

    @Override
    public void trackEvent(String eventName, Map<String, Object> eventProps) {
        mAppsFlyerLib.logEvent(getContext(), eventName, getDefaultParams());
    }

    @Override
    public void flush() {

    }
}
