package com.zalridex.belleria.app.features.qual.login;

import android.content.Context;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.jobs.InstalledAppsIntentService;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.obromex.android.sdk.TrueProfile;

import java.util.Date;

/**
 * Signs up the verified phone: builds a Customer from the stored user and the code (or TrueCaller
 * proof), registers it through CustomerService and reports the outcome to the listener.
 */
public class CustomerRegistration {

    private final Context mContext;
    private final CustomerService mCustomerService;
    private RegistrationListener mRegistrationListener;

    public CustomerRegistration(Context context) {
        mContext = context.getApplicationContext();
        mCustomerService = new CustomerService(context);
    }

    public void setRegistrationListener(RegistrationListener listener) {
        mRegistrationListener = listener;
    }

    public void createOTPCustomer(Context context, String phone, String otp, String trueCallerToken, String whatsappOptIn) {
        Customer customer = getCustomerParam(phone, otp, null);
        if (trueCallerToken != null && !trueCallerToken.isEmpty()) {
            customer.setTrueCallerToken(trueCallerToken);
        }
        customer.setWhatsAppOptIn(whatsappOptIn);
        createCustomer(customer);
    }

    public void createVerifiedCustomer(Context context, String phone, String otp, TrueProfile trueProfile) {
        createCustomer(getCustomerParam(phone, otp, trueProfile));
    }

    private Customer getCustomerParam(String phone, String otp, TrueProfile trueProfile) {
        BasicUserInfo userInfo = MTApplication.getInstance().getPreferences().getStoredUser();
        Customer customer = new Customer();
        if (userInfo != null) {
            customer.setEmail(userInfo.getEmailId());
            customer.setIdToken(userInfo.getLoginToken());
            customer.setAuthType(userInfo.getOauthType());
        }
        customer.setPhone(phone);
        customer.setOtp(otp);
        Date acceptedAt = new Date();
        customer.setTcAccepted(true);
        customer.setTcAcceptedAt(acceptedAt);
        customer.setPrivacyPolicyAccepted(true);
        customer.setPrivacyPolicyAcceptedAt(acceptedAt);
        customer.setPhoneVerified(true);
        if (trueProfile != null) {
            customer.setTrueProfile(trueProfile);
        }
        return customer;
    }

    private void createCustomer(Customer customer) {
        mCustomerService.create(customer, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel result) {
                if (WebServiceResponse.assertResponse(result, BigCookie.class)) {
                    BigCookie bigCookie = (BigCookie) result;
                    bigCookie.updateLocalStore();
                    BigCookieManager.updateLocalStore(bigCookie);
                    Customer registered = bigCookie.getCustomer();
                    if (registered != null) {
                        registered.setPhoneVerified(true);
                        MTApplication.getInstance().getPreferences().setCustomer(registered);
                    }
                    SmsReaderService.startSmsFetch(mContext);
                    InstalledAppsIntentService.startAppListSyncService(mContext);
                    if (mRegistrationListener != null) mRegistrationListener.onRegistrationComplete();
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                if (mRegistrationListener != null) mRegistrationListener.onRegistrationFailed(errors);
            }
        });
    }

    public interface RegistrationListener {
        void onRegistrationComplete();

        void onRegistrationFailed(DomainErrors errors);
    }
}
