/*
 * Hosts the registration page for a Customer. onCreate picks which OTP verification item fragment
 * to show, gives the edit fragment the phone number, Truecaller flag and WhatsApp opt-in that
 * newInstance stored in the arguments, and sets the host activity's title. Actions arrive through
 * doAction. The OTP-complete action saves device info, refreshes event-logging config, stores the
 * invite code and logs the login, then either restarts at the login transition or completes the
 * section. doCreate and doGet forward Customer data to a CustomerService built in onCreate, so
 * onCreate must run before either of them.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.ActivityTransitionManager;
import com.zalridex.belleria.app.manager.ReferralManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RegistrationPageFragment extends Hilt_RegistrationPageFragment<Customer> {
    public static final String ACTION_AUTO_LOGIN = "ACTION_AUTO_LOGIN";

    /**
     * Both action strings are matched by value in doAction's switch, so any sender must use these
     * exact values.
     */
    public static final String ACTION_GOOGLE_SIGN_IN_COMPLETE = "GOOGLE_SIGN_IN_COMPLETE";
    public static final  String ACTION_OTP_VERIFICATION_COMPLETE = "OTP_VERIFICATION_COMPLETE";


    private static final String TAG = RegistrationPageFragment.class.getSimpleName();

    /**
     * The host activity, cast in onCreate; ACTION_AUTO_LOGIN is passed on to it unchanged.
     */
    private Actionable mActionable;
    /**
     * Both item fragments are created on every onCreate, though only one is set as the page's
     * item; the edit fragment always receives the arguments.
     */
    private OtpVerificationItemEditFragment mOtpVerificationItemEditFragment;
    private OtpVerificationItemViewFragment mOtpVerificationItemViewFragment;

    /**
     * Built in onCreate from the host activity; doCreate and doGet use it, so they fail with a
     * null reference if called before onCreate.
     */
    private CustomerService mCustomerService;


    /**
     * Stores the three values under the keys onCreate reads back, so the keys in both places must
     * match; a null phone number or opt-in status is stored and later passed on as null.
     */
    public static RegistrationPageFragment newInstance(String phoneNumer, boolean isTrueCallerFlow, String whatsAppOptInStatus) {
        RegistrationPageFragment fragment = new RegistrationPageFragment();
        Bundle b = new Bundle();
        b.putString("ARG_PHONE_NUMBER", phoneNumer);
        b.putBoolean("EXTRA_IS_TRUE_CALLER_FLOW", isTrueCallerFlow);
        b.putString("ARG_WHATSAPP_OPT_IN", whatsAppOptInStatus);
        fragment.setArguments(b);
        return fragment;
    }

    public RegistrationPageFragment() {
    }

    @Override
    public void doAction(String action, Object object, Actionable.ActionCallback callback) {
        // The superclass sees every action first, including the ones handled below.
        super.doAction(action, object, callback);
        switch (action) {
            case ACTION_AUTO_LOGIN:
                mActionable.doAction(action, object, callback);
                break;
            case ACTION_GOOGLE_SIGN_IN_COMPLETE:
                // complete() is inherited; the callback, if given, is then told of success with a
                // null result.
                complete();
                if (callback != null) {
                    callback.onSuccess(null);
                }
                break;
            case ACTION_OTP_VERIFICATION_COMPLETE:
                // These four calls run before either navigation branch below, so the saved state
                // is in place when the next screen starts.
                DeviceInfoService.getInstance().save(getActivity());
                EventLogger.updateConfig(getActivity());
                ReferralManager.saveInviteCode(getActivity());
                AnalyticsManager.login();
                if(AppMode.isPostAip()){
                    // In post-AIP mode the task is replaced: NEW_TASK with CLEAR_TASK drops every
                    // activity in the current task and starts the login transition target as its
                    // only one, and this activity is finished as well.
                    Intent intent = ActivityTransitionManager.Login.getTransitionIntent(getActivity(), null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }else {
                    // Re-enters doAction with a different action: the superclass gets it first,
                    // then this switch ignores it through default.
                    doAction("ACTION_SECTION_COMPLETE", object, callback);
                }
            // The OTP case reaches here by falling through, and default only breaks, so nothing
            // more runs.
            default:
                break;
        }
    }


    @Override
    public String getPageTitle() {
        return getString(R.string.title_registration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOtpVerificationItemEditFragment = OtpVerificationItemEditFragment.newInstance();
        mOtpVerificationItemViewFragment = OtpVerificationItemViewFragment.newInstance();
        // The host activity must implement Actionable here and be a DefaultPageActivity below;
        // otherwise the casts throw ClassCastException.
        mActionable = (Actionable) getActivity();
        mCustomerService = new CustomerService(getActivity());
        // Forced edit shows the edit fragment even when a customer is stored; otherwise a customer
        // stored in preferences selects the view fragment, and no stored customer selects the edit
        // fragment.
        if (((DefaultPageActivity) getActivity()).shouldForceEdit()) {
            setItemFragment(mOtpVerificationItemEditFragment);
        } else {
            if (MTApplication.getInstance().getPreferences().getCustomer() == null) {
                setItemFragment(mOtpVerificationItemEditFragment);
            } else {
                setItemFragment(mOtpVerificationItemViewFragment);
            }
        }
        // getArguments() must be set, as newInstance does; a fragment built with the empty
        // constructor alone fails here with a null reference.
        mOtpVerificationItemEditFragment.setPhoneNumber(getArguments().getString("ARG_PHONE_NUMBER"));
        mOtpVerificationItemEditFragment.setTrueCallerFlow(getArguments().getBoolean("EXTRA_IS_TRUE_CALLER_FLOW"));
        mOtpVerificationItemEditFragment.setmWhatsappOptIn(getArguments().getString("ARG_WHATSAPP_OPT_IN"));
        ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void doCreate(Customer object, DomainCallback callback) {
        // The SMS retriever value is a fixed string that differs between debug and release builds
        // and is set on the Customer before it is sent; object must not be null.
        if (AppUtils.isDebug()) {
            object.setSmsRetriever("o8ZX4ANch51");
        } else {
            object.setSmsRetriever("2G0bAQr8Gut");
        }
        mCustomerService.create(object, callback);
    }

    @Override
    public void doUpdate(Customer object, DomainCallback callback) {
        // do nothing
    }

    @Override
    public void doGet(Customer object, DomainCallback callback) {
        // Looks the customer up with the email taken from the same Customer object, so object must
        // not be null.
        mCustomerService.get(object, callback, object.getEmail());
    }


}
