package com.zalridex.belleria.app.presentation.model.ui;

import android.content.Context;
import android.text.TextUtils;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.model.EmailCampaignConfig;
import com.zalridex.belleria.app.business.model.AppConfiguration;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.service.CustomerService;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.jobs.InstalledAppsIntentService;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.obromex.android.sdk.TrueProfile;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

/**
 * Singleton that builds a Customer from the session's user info and registers it, reporting the
 * outcome to one static listener.
 */
public class CustomerRegistration {

    private static CustomerRegistration mCustomerRegistration;
    /**
     * Static, so only one listener is held at a time; setting a new one replaces the previous one
     * for every caller.
     */
    private static RegistrationListener registrationListener;
    private CustomerService mCustomerService;

    private CustomerRegistration(Context context) {
        mCustomerService = new CustomerService(context);
    }

    private void createCustomer(final Context context, Customer customer) {
        mCustomerService.registerCustomer(customer, new EntityCallback() {
            @Override
            public void onFailure(Failure failure) {
                if (registrationListener != null)
                    registrationListener.onRegistrationFailed(failure);
            }

            @Override
            public void onSuccess(Entity entity) {
                // Only a BigCookie response is handled; any other entity type completes with
                // neither listener callback firing.
                if (ResponseErrors.checkResponseClass(entity, BigCookie.class)) {
                    BigCookie cookie = (BigCookie) entity;
                    // The cookie is stored locally before the session login, and the customer is
                    // marked phone-verified before it is copied into the session.
                    cookie.updateLocalStore();
                    Customer customer = cookie.getCustomer();
                    customer.setPhoneVerified(true);
                    BasicUserInfo basicUserInfo = SessionManager.getInstance().getUserInfo();
                    basicUserInfo.setCustomerData(customer);
                    SessionManager.getInstance().login(basicUserInfo);
                    // Post-registration work (SMS fetch, app list sync, campaign conversion) runs
                    // before the listener hears of completion.
                    setCustomerResult(context);
                }
            }
        }, new Object[0]);
    }

    private Customer getCustomerParam(String phone, String otp, TrueProfile trueProfile) {
        BasicUserInfo basicUserInfo = SessionManager.getInstance().getUserInfo();
        Customer customer = new Customer();
        customer.setEmail(basicUserInfo.getEmailId());
        customer.setPhone(phone);
        customer.setOtp(otp);
        // One timestamp is shared so the terms and privacy acceptance times are identical.
        Date acceptedAt = new Date();
        customer.setIdToken(basicUserInfo.getLoginToken());
        customer.setAuthType(basicUserInfo.getOauthType());
        customer.setTcAccepted(true);
        customer.setTcAcceptedAt(acceptedAt);
        customer.setPrivacyPolicyAccepted(true);
        customer.setPrivacyPolicyAcceptedAt(acceptedAt);
        customer.setPhoneVerified(true);

        if (trueProfile != null)
            customer.setTrueProfile(trueProfile);

        return customer;
    }

    /**
     * The first caller's context creates the CustomerService; contexts passed on later calls are
     * ignored.
     */
    public static synchronized CustomerRegistration getInstance(Context context) {
        if (mCustomerRegistration == null)
            mCustomerRegistration = new CustomerRegistration(context);

        return mCustomerRegistration;
    }

    private void setCustomerResult(Context context) {
        AnalyticsEvents.logScreenEvent("OTP Verification Edit");
        SmsReaderService.startSmsFetch(context.getApplicationContext());
        InstalledAppsIntentService.startAppListSyncService(context.getApplicationContext());
        String aff_gsm_id = MTApplication.getInstance().getPreferences().getInstallReferrer();
        AppConfiguration appConfiguration = MTApplication.getInstance().getAppConfiguration();

        // The conversion is posted only when the affiliate id is non-empty and both config objects
        // are present.
        if (!TextUtils.isEmpty(aff_gsm_id) && appConfiguration != null) {
            EmailCampaignConfig emailCampaignConfig = appConfiguration.getEmailCampaignConfiguration();
            if (emailCampaignConfig != null)
                emailCampaignConfig.postEmailCampaignConversion("REGISTRATION");
        }

        if (registrationListener != null) registrationListener.onRegistrationComplete();
    }

    public void createOTPCustomer(Context context, String phone, String otp, String trueCallerToken) {

        try {
            BasicUserInfo basicUserInfo = SessionManager.getInstance().getUserInfo();
            String encodedEmail = URLEncoder.encode(basicUserInfo.getEmailId(), "utf-8");
            // The OTP path never attaches a TrueProfile.
            Customer customer = getCustomerParam(phone, otp, null);
            customer.setEncodedEmailId(encodedEmail);
            // Null and empty tokens both leave the token unset.
            if (trueCallerToken != null && !trueCallerToken.isEmpty()) {
                customer.setTrueCallerToken(trueCallerToken);
            }
            createCustomer(context, customer);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void createVerifiedCustomer(Context context, String phone, String otp, TrueProfile trueProfile) {
        Customer customer = getCustomerParam(phone, otp, trueProfile);
        createCustomer(context, customer);
    }

    public void setRegistrationListener(CustomerRegistration.RegistrationListener listener) {
        registrationListener = null;
        registrationListener = listener;
    }

    public interface RegistrationListener {
        void onRegistrationComplete();

        void onRegistrationFailed(Failure failure);
    }

}
