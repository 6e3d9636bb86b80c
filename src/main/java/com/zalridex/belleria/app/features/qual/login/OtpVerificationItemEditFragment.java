/*
 * Runs a two-step phone verification screen inside a view flipper: the user enters a 10-digit
 * number and requests a code, then enters the code and verifies it. The mTrueCallerFlow flag picks
 * one of two paths for both steps, either OtpService calls or TrueCallerManager calls with a
 * listener. A successful check either updates the stored Customer or asks CustomerRegistration to
 * create one, and that class reports back through onRegistrationComplete or onRegistrationFailed.
 * SMSReceiver is registered in onResume and unregistered in onPause; while registered it fills in
 * an incoming code and starts verification itself.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.Status;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.OtpService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.PhoneOtp;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.ReferralManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.TrueCallerManager;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.SMSUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;
import com.obromex.android.sdk.TrueProfile;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements RegistrationListener so that CustomerRegistration, created in onCreate, can report
 * customer creation results back to this fragment.
 */
public class OtpVerificationItemEditFragment extends Hilt_OtpVerificationItemEditFragment<DomainModel> implements CustomerRegistration.RegistrationListener {

    /**
     * Exact digit count a phone number must have; used by both the phone text watcher and valid().
     */
    public static final int PHONE_NUMBER_LENGTH = 10;

    /**
     * Milliseconds (25 seconds) to wait after a code is sent before hiding the spinner and
     * offering the resend link.
     */
    private static final int PROGRESS_BAR_HIDE_DELAY = 25000;

    private static final String TAG = OtpVerificationItemEditFragment.class.getSimpleName();
    /**
     * Indices of the two flipper pages: page 0 holds the phone entry and page 1 holds the code
     * entry.
     */
    private static final int FLIPPER_CHILD_SUBMIT = 0;
    private static final int FLIPPER_CHILD_VERIFY = 1;
    /**
     * Status value a generate-OTP response must carry to count as sent; any other status is
     * handled as an error.
     */
    private static final String OTP_STATUS_SENT = "SENT";

    private ImageView mImgIcon;
    private EditText mEdtPhone, mEdtOtpCode;
    private RelativeLayout mPaneRoot;
    private MTViewFlipper mFlipper;
    private Button mBtnSendOtp, mBtnVerify;
    private FrameLayout mPaneIcon;
    private ImageButton mImgEdit;
    private TextView mTxtResend, mTxtBanner;
    private ProgressBar mProgressBar;
    private Actionable mActionable;
    private OtpService mOtpService;
    private Activity mActivity;
    /**
     * mOtpPurpose is fixed once in onCreate, and the same value is sent with both the generate and
     * the verify requests.
     */
    private String mOtp, mPhoneNumber, mResendCodeWait, mOtpPurpose;
    private SpannableStringBuilder mResendSpannableStringBuilder;
    private FormFieldLayout mFieldPhone;
    private CustomerRegistration mCustomerRegistration;
    /**
     * Picks the verification path for triggerOtp, verifyOTP and the SMS receiver; it is cleared on
     * resend and on failures, so later attempts use the OtpService path.
     */
    private Boolean mTrueCallerFlow = false;
    /**
     * Created in onCreate and registered again on every resume, so one instance serves all
     * register/unregister cycles.
     */
    private SMSReceiver mSmsReceiver;
    private String mWhatsappOptIn;

    private TextWatcher mOtpTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Codes on the TrueCallerManager path are 6 digits and codes on the OtpService path
            // are 4; for example, 4 typed digits enable Verify only when mTrueCallerFlow is false.
            boolean isValid = mEdtOtpCode.getText().length() == (mTrueCallerFlow ? 6 : 4);
            mBtnVerify.setEnabled(isValid);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private TextWatcher mPhoneNumberTextChangedListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The send button is enabled only when exactly PHONE_NUMBER_LENGTH characters are
            // present, so 9 or 11 digits keep it disabled.
            boolean isValid = mEdtPhone.getText().length() == PHONE_NUMBER_LENGTH;
            mBtnSendOtp.setEnabled(isValid);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Puts the screen back into an editable state after any failed request: it shows the error
     * icon, enables the phone and code fields, and shows the clickable resend text and the edit
     * button.
     */
    private void onRequestError() {
        hideProgressBar(false);
        setPhoneNumberEnabled(true);
        mTxtResend.setVisibility(View.VISIBLE);
        mTxtResend.setText(mResendSpannableStringBuilder, TextView.BufferType.SPANNABLE);
        mImgEdit.setVisibility(View.VISIBLE);
        setOtpEnabled(true);
    }

    /**
     * Same reset as onRequestError(), followed by an error toast with the given message.
     */
    private void onRequestError(String message) {
        onRequestError();
        ViewUtils.showErrorToast(getActivity(), message);
    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    @Override
    public void bindDataToView(DomainModel item) {

    }

    /**
     * Sets up the service, registration and receiver objects that later callbacks depend on; these
     * must exist before onCreateView wires listeners that use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackOTPVerificationEditMode();
        mActionable = getActionable();
        mActivity = getActivity();
        // The purpose is taken from the host activity: when the activity forces verification, the
        // requests use PH_VERIFICATION instead of SIGNUP.
        mOtpPurpose = isOtpVerificationForced() ? "PH_VERIFICATION" : "SIGNUP";
        mOtpService = new OtpService(getActivity());
        mCustomerRegistration = new CustomerRegistration(getActivity());
        mCustomerRegistration.setRegistrationListener(this);
        mSmsReceiver = new SMSReceiver();
        mResendCodeWait = getString(R.string.otp_resend_wait);
        mResendSpannableStringBuilder = new SpannableStringBuilder(getString(R.string.resend_code));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                resend();
            }
        };

        // Only the trailing part of the resend text is clickable; for example, a 30-character
        // resend_code ending in a 6-character resend_code_substring gets a span over positions 24
        // to 30.
        mResendSpannableStringBuilder.setSpan(clickableSpan, mResendSpannableStringBuilder.length() - getString(R.string.resend_code_substring).length(),
                mResendSpannableStringBuilder.length(), 0);
    }

    //return true if OTP verification must happen
    private boolean isOtpVerificationForced() {
        // Any host other than RegistrationPageActivity counts as not forced.
        if (getActivity() instanceof RegistrationPageActivity) {
            return ((RegistrationPageActivity) getActivity()).isOtpVerificationForced();
        }
        return false;
    }

    /**
     * The host activity is cast to RegistrationPageActivity without a check, so this fragment
     * requires that host to build its view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_item_otp_verification_edit, container, false);
        mPaneRoot = baseView.findViewById(R.id.pane_form_root);
        mPaneRoot.setOnTouchListener(((RegistrationPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        mFlipper = baseView.findViewById(R.id.flipper_otp);
        // The screen always opens on the phone entry page; triggerOtp moves it to the code page.
        mFlipper.setDisplayedChild(FLIPPER_CHILD_SUBMIT);

        mEdtPhone = baseView.findViewById(R.id.edt_otp_number);
        mEdtPhone.setTextColor(ContextCompat.getColor(getActivity(), (R.color.black)));
        mEdtPhone.addTextChangedListener(mPhoneNumberTextChangedListener);
        mEdtPhone.requestFocus();

        mEdtOtpCode = baseView.findViewById(R.id.edt_otp_code);
        mEdtOtpCode.addTextChangedListener(mOtpTextChangedListener);

        mFieldPhone = baseView.findViewById(R.id.field_otp_phone);
        mFieldPhone.setErrorGravity(Gravity.CENTER);

        mTxtResend = baseView.findViewById(R.id.txt_otp_resend);
        mTxtResend.setMovementMethod(LinkMovementMethod.getInstance());

        mPaneIcon = baseView.findViewById(R.id.pane_registration_icon_container);
        mImgIcon = baseView.findViewById(R.id.img_registration_icon);
        mProgressBar = baseView.findViewById(R.id.progress_registration_icon);
        mTxtBanner = baseView.findViewById(R.id.txt_otp_banner);

        mBtnSendOtp = baseView.findViewById(R.id.btn_otp_submit);
        // Both buttons start disabled, and only the text watchers enable them once the input
        // length matches.
        mBtnSendOtp.setEnabled(false);

        mBtnVerify = baseView.findViewById(R.id.btn_otp_verify);
        mBtnVerify.setEnabled(false);

        mBtnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is reset before verifyOTP, which then replaces the background with the
                // spinner.
                showDefaultIcon();
                verifyOTP();
            }
        });

        mPaneIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdtPhone.requestFocus();
                ViewUtils.showKeyboard(getActivity(), mEdtPhone);
            }
        });

        // getProgressHandler casts the host to DefaultPageActivity, so that activity type supplies
        // the button's progress handling.
        mBtnSendOtp.setOnClickListener(new FormProgressButtonClickListener() {

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public int getTransition() {
                return 4;
            }

            @Override
            public ProgressHandler getProgressHandler() {
                return ((DefaultPageActivity) getActivity());
            }

            @Override
            public boolean onClick() {
                ViewUtils.hideKeyboard(getActivity());
                // Returning false when validation fails reports the click as not handled, and no
                // code is requested.
                if (!valid()) {
                    return false;
                }
                triggerOtp(false);
                return true;
            }
        });

        mImgEdit = baseView.findViewById(R.id.img_btn_otp_edit);
        mImgEdit.setVisibility(View.INVISIBLE);
        mImgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneNumberEdit();
            }
        });
        return baseView;
    }

    /**
     * Returns to the phone entry page with the phone field editable and in black text, hides the
     * spinner, edit button and resend text, and restores the send instructions.
     */
    private void onPhoneNumberEdit() {
        setPhoneNumberEnabled(true);
        mFlipper.setDisplayedChild(FLIPPER_CHILD_SUBMIT);
        mEdtPhone.setEnabled(true);
        showDefaultIcon();
        mProgressBar.setVisibility(View.GONE);

        mEdtPhone.setTextColor(ContextCompat.getColor(getActivity(), (R.color.black)));
        mImgEdit.setVisibility(View.INVISIBLE);
        mTxtBanner.setText(getString(R.string.otp_send_instruction));
        mTxtResend.setVisibility(View.GONE);
    }

    /**
     * Switches to the code page, locks the phone field in grey and requests a code. With delay
     * true on the TrueCallerManager path, no new request is made and only the delayed resend link
     * is scheduled; onViewCreated uses this when a request is already under way.
     */
    private void triggerOtp(boolean delay) {
        showProgressBar();
        mImgEdit.setVisibility(View.VISIBLE);
        mPaneRoot.requestFocus();
        // The field is set enabled here only for its NORMAL typeface; setEnabled(false) a few
        // lines later leaves it locked.
        setPhoneNumberEnabled(true);
        mTxtResend.setVisibility(View.VISIBLE);
        mTxtResend.setText(mResendCodeWait);
        mImgEdit.setVisibility(View.INVISIBLE);
        mFlipper.setDisplayedChild(FLIPPER_CHILD_VERIFY);
        mEdtOtpCode.requestFocus();

        mEdtPhone.setTextColor(ContextCompat.getColor(getActivity(), (R.color.grey)));
        mEdtPhone.setEnabled(false);
        mTxtBanner.setText(getString(R.string.otp_verify_instruction));

        // The number is read from the field after it has been locked, so a later verifyOTP sends
        // the same number.
        String phoneNumber = mEdtPhone.getText().toString();

        EventLogger.logEventNow("OTP Requested", "phone", phoneNumber);

        if (mTrueCallerFlow) {
            if (delay) {
                hideProgressBarOnDelay();
            } else {
                resendTrueCallerOTP(phoneNumber);
            }
        } else {
            resendInHouseOTP(phoneNumber);
        }
    }

    /**
     * Starts the SMS retriever before the request so the reply message can be caught, and stores
     * the number and purpose in preferences. A SENT status starts the 25-second wait for the
     * resend link; any other response goes through onRequestError.
     */
    private void resendInHouseOTP(String phoneNumber) {
        ViewUtils.startSMSRetrieverClient(getActivity());
        MTApplication.getInstance().getPreferences().setPhoneNumber(phoneNumber);
        MTApplication.getInstance().getPreferences().setOtpPurpose(mOtpPurpose);
        // shouldUseAuthenticatedUrlForOtpGeneration defaults to true when the host is not a
        // RegistrationPageActivity.
        mOtpService.generateOtp(shouldUseAuthenticatedUrlForOtpGeneration(), phoneNumber, mOtpPurpose, new DomainCallback() {
            @Override
            public void onSuccess(DomainModel domainModel) {
                if (WebServiceResponse.assertResponse(domainModel, PhoneOtp.class)) {
                    PhoneOtp otp = (PhoneOtp) domainModel;
                    if (OTP_STATUS_SENT.equals(otp.getStatus())) {
                        hideProgressBarOnDelay();
                    } else {
                        onRequestError();
                    }
                } else {
                    onRequestError();
                }
            }

            @Override
            public void onFailure(DomainErrors errors) {
                // The callback can arrive after the fragment has been detached, and then the UI is
                // left untouched.
                if (!isAdded()) {
                    return;
                }
                onRequestError(WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.otp_generating_error));
            }
        });
    }

    /**
     * The listener is installed before the request so that onOtpSent and onFailure have a handler
     * when they arrive.
     */
    private void resendTrueCallerOTP(String phoneNumber) {
        setTruecallerListener();
        TrueCallerManager.requestTrueCallerVerification(phoneNumber);
    }

    /**
     * An empty code only shows a toast. Otherwise the code field is locked and one of three paths
     * runs: TrueCallerManager, OtpService verify when a customer id is already stored, or customer
     * creation through CustomerRegistration.
     */
    private void verifyOTP() {
        mOtp = mEdtOtpCode.getText().toString();
        if (TextUtils.isEmpty(mOtp)) {
            Toast.makeText(getActivity(), getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
        } else {
            showProgressBar();
            setOtpEnabled(false);
            if (mTrueCallerFlow) {
                verifyTrueCallerOTP();
            } else if (!TextUtils.isEmpty(MTApplication.getInstance().getPreferences().getCustomerId())) {
                mOtpService.verifyOtp(mEdtPhone.getText().toString(), mOtp, mOtpPurpose, new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel domainModel) {
                        if (WebServiceResponse.assertResponse(domainModel, PhoneOtp.class)) {
                            PhoneOtp otp = (PhoneOtp) domainModel;
                            // Writes the verified phone and source OTP back into the stored
                            // Customer before the shared completion step runs.
                            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
                            customer.setPhone(otp.getPhone());
                            customer.setMobileVerificationSource("OTP");
                            MTApplication.getInstance().getPreferences().setCustomer(customer);
                            onRegistrationComplete();
                        } else {
                            onRequestError();
                        }
                    }

                    @Override
                    public void onFailure(DomainErrors errors) {
                        if (isAdded() && getActivity() != null) {
                            onRequestError(WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.otp_verification_error));
                        }
                    }
                });
            } else {
                mCustomerRegistration.createOTPCustomer(getActivity(), mEdtPhone.getText().toString(), mOtp, null, mWhatsappOptIn);
            }
        }
    }

    /**
     * getInstance is called with the activity before the static listener and verify calls are
     * made.
     */
    private void verifyTrueCallerOTP() {
        TrueCallerManager.getInstance(getActivity());
        setTruecallerListener();
        TrueCallerManager.verifyTrueCallerOTP(mOtp);
    }

    /**
     * Each call replaces the listener, so only the most recently set one receives results.
     */
    private void setTruecallerListener() {
        TrueCallerManager.setTrueCallbackListener(new TrueCallerManager.TrueCallbackListener() {
            @Override
            public void onOtpVerified(String message) {
                // On this path the code argument is empty and the message from the listener is
                // passed in the next slot.
                mCustomerRegistration.createOTPCustomer(
                        getActivity(),
                        mEdtPhone.getText().toString(),
                        "",
                        message, mWhatsappOptIn
                );
            }

            @Override
            public void onProfileShared(TrueProfile trueProfile) {
                mCustomerRegistration.createVerifiedCustomer(
                        getActivity(),
                        mEdtPhone.getText().toString(),
                        "",
                        trueProfile
                );
            }

            @Override
            public void onOtpSent() {
                hideProgressBarOnDelay();
            }

            @Override
            public void onOtpRequired() {
            }

            @Override
            public void onFailure(int errorCode) {
                // getUserVisibleHint is set true in onResume and false in onPause, so failures
                // arriving while paused or detached are ignored.
                if (OtpVerificationItemEditFragment.this.isAdded() && OtpVerificationItemEditFragment.this.getUserVisibleHint()) {
                    // Clearing the flag sends a later resend or verify through the OtpService
                    // path.
                    mTrueCallerFlow = false;
                    if (errorCode == 22) {
                        mEdtOtpCode.setEnabled(true);
                        mEdtPhone.setEnabled(true);
                        onRequestError(getResources().getString(R.string.otp_verification_error));
                    } else {
                        onRequestError(getResources().getString(R.string.otp_verification_error));
                    }
                }
            }
        });
    }

    /**
     * mPhoneNumber and mTrueCallerFlow must be set through their setters before the view is
     * created for this step to use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEdtPhone.setText(mPhoneNumber);
        if(mTrueCallerFlow) {
            // The number was already submitted on the TrueCallerManager path, so triggerOtp(true)
            // only shows the code page and starts the delayed resend link.
            triggerOtp(true);
        } else {
            if (isOtpVerificationForced()) {
                ((DefaultPageActivity) getActivity()).setTitle(getString(R.string.otp_verify_phone));
                onPhoneNumberEdit();
                mEdtPhone.setSelection(mEdtPhone.getText().length());
            } else if (shouldAutoTrigger() && !mTrueCallerFlow) {
                mBtnSendOtp.performClick();
            }
        }
    }

    /**
     * Shows an error on the field and returns false when the field is empty or its length is not
     * PHONE_NUMBER_LENGTH; for example, an 8-digit number gets the invalid-phone error.
     */
    private boolean valid() {
        String phoneNumber = mEdtPhone.getText().toString();

        if (TextUtils.isEmpty(phoneNumber)) {
            mFieldPhone.setError(R.string.error_empty_new_user_phone);
            return false;
        }

        if (phoneNumber.length() != PHONE_NUMBER_LENGTH) {
            mFieldPhone.setError(R.string.error_invalid_new_user_phone);
            return false;
        }

        return true;
    }

    public void setTrueCallerFlow(boolean trueCallerFlow) {
        mTrueCallerFlow = trueCallerFlow;
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    /**
     * Config and invite code updates run even when detached; the UI and the completion action run
     * only while attached, and the green check is shown in hideProgressBar once the action
     * succeeds.
     */
    @Override
    public void onRegistrationComplete() {
        EventLogger.updateConfig(getActivity());
        ReferralManager.saveInviteCode(getActivity());
        if (isAdded() && getActivity() != null) {
            mImgIcon.setImageResource(R.drawable.ic_check_circle_black_24dp);
            mActionable.doAction("OTP_VERIFICATION_COMPLETE", null, new Actionable.ActionCallback() {
                @Override
                public void onSuccess(Object message) {
                    hideProgressBar(true);
                }

                @Override
                public void onFailure(Object object) {

                }
            });
        }
    }

    /**
     * Falls back to the OtpService path for any retry and shows the server message, or error_login
     * by default.
     */
    @Override
    public void onRegistrationFailed(DomainErrors errors) {
        if (isAdded() && getActivity() != null) {
            mTrueCallerFlow = false;
            onRequestError(WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.error_login));
        }
    }

    /**
     * After PROGRESS_BAR_HIDE_DELAY the spinner is replaced by the icon background and the resend
     * link becomes clickable; the runnable checks isAdded and the views because the fragment may
     * be gone 25 seconds later.
     */
    private void hideProgressBarOnDelay() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!OtpVerificationItemEditFragment.this.isAdded()) {
                    return;
                }
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
                if (mTxtResend != null) {
                    mTxtResend.setText(mResendSpannableStringBuilder, TextView.BufferType.SPANNABLE);
                }
                if (mPaneIcon != null && getActivity() != null && !getActivity().isFinishing()) {
                    mPaneIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_registration_icon));
                }
                mImgEdit.setVisibility(View.VISIBLE);
            }
        }, PROGRESS_BAR_HIDE_DELAY);
    }

    /**
     * Stops the spinner and shows either a check icon with a toast or an error icon; it does
     * nothing once the fragment is detached.
     */
    private void hideProgressBar(boolean isVerified) {
        if (!isAdded()) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        final int imgId;
        if (isVerified) {
            imgId = R.drawable.ic_check_circle_black_24dp;
            Toast.makeText(mActivity, getString(R.string.otp_verified), Toast.LENGTH_SHORT).show();
        } else {
            imgId = R.drawable.ic_error_outline_black_24dp;
        }
        mImgIcon.setImageResource(imgId);
    }

    /**
     * True for any non-empty preset number; the number is not validated here.
     */
    public boolean shouldAutoTrigger() {
        return !TextUtils.isEmpty(mPhoneNumber);
    }

    /**
     * Refuses to resend without connectivity. Otherwise it forces the OtpService path and requests
     * a fresh code without delay.
     */
    private void resend() {
        if (!NetworkUtils.isConnectivityAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
            return;
        }
        showDefaultIcon();
        mTrueCallerFlow = false;
        triggerOtp(false);
    }

    private void setPhoneNumberEnabled(boolean enabled) {
        mEdtPhone.setEnabled(enabled);
        // A locked field is drawn bold and an editable one in normal weight.
        mEdtPhone.setTypeface(null, !enabled ? Typeface.BOLD : Typeface.NORMAL);
    }

    private void setOtpEnabled(boolean enabled) {
        mEdtOtpCode.setEnabled(enabled);
        mEdtOtpCode.setTypeface(null, !enabled ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Unregistering a receiver that is not registered throws, so the call is wrapped and the
     * exception only logged.
     */
    @Override
    public void onPause() {
        super.onPause();
        setUserVisibleHint(false);
        try {
            getActivity().unregisterReceiver(mSmsReceiver);
        } catch (Exception pE) {
            pE.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserVisibleHint(true);
        // Only broadcasts from a sender holding this permission are delivered. The receiver is
        // registered on every resume and unregistered in onPause.
        getActivity().registerReceiver(mSmsReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
                "com.google.android.gms.auth.api.phone.permission.SEND", null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static OtpVerificationItemEditFragment newInstance() {
        return new OtpVerificationItemEditFragment();
    }

    /**
     * When the host is not a RegistrationPageActivity, generation uses the authenticated URL.
     */
    private boolean shouldUseAuthenticatedUrlForOtpGeneration() {
        if (getActivity() instanceof RegistrationPageActivity) {
            return ((RegistrationPageActivity) getActivity()).shouldUseAuthenticatedUrlForOtpGeneration();
        }
        return true;
    }

    private void showDefaultIcon() {
        mPaneIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_registration_icon));
        mImgIcon.setImageResource(R.drawable.ic_call_black_24dp);
    }

    /**
     * Clearing the pane background lets the spinner show in place of the icon circle.
     */
    private void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
        mPaneIcon.setBackground(null);
    }

    /**
     * Takes the first four characters of the message body; for example, "4821 is your code" gives
     * "4821", and a 3-character body gives null.
     */
    private String getVerificationCode(String message, String senderId) {
        return message.length() >= 4 ? (message.substring(0, 4)) : null;
    }

    public void setmWhatsappOptIn(String mWhatsappOptIn) {
        this.mWhatsappOptIn = mWhatsappOptIn;
    }

    /**
     * Inner class so that it can fill the code field and call verifyOTP on the fragment directly.
     * It handles plain SMS broadcasts on the TrueCallerManager path, Play services retrieved
     * messages on the other path, and raw PDU extras otherwise.
     */
    public class SMSReceiver extends BroadcastReceiver {

        private static final String EXTRA_FORMAT = "format";
        private static final String EXTRA_PDUS = "pdus";

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (mTrueCallerFlow) {
                    //handle truecaller verification
                    if ("android.provider.Telephony.SMS_RECEIVED".equals(intent.getAction())) {
                        // Only the first message in the broadcast is read, and the helper extracts
                        // the code from its body.
                        SmsMessage smsMessage = SMSUtils.getFirstSmsMessage(intent);

                        if (null == smsMessage) {
                            return;
                        }

                        String otpCode = SMSUtils.getTrueCallerVerificationCode(smsMessage.getDisplayMessageBody());
                        if (!TextUtils.isEmpty(otpCode)) {
                            // The watcher is detached while the code is written, so the Verify
                            // button state is not recalculated; verifyOTP is called directly
                            // instead.
                            mEdtOtpCode.removeTextChangedListener(mOtpTextChangedListener);
                            mEdtOtpCode.setText(otpCode.trim());
                            mEdtOtpCode.addTextChangedListener(mOtpTextChangedListener);
                            verifyOTP();
                        }
                    }
                } else {
                    if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {

                        Bundle extras = intent.getExtras();
                        // The retriever status decides what to do; only code 0 (success) is
                        // handled, and other statuses fall through the switch.
                        Status status = (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");

                        switch (status.getStatusCode()) {
                            case 0: // success
                                // Get SMS message contents
                                String smsMessage = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                                if (smsMessage == null) {
                                    return;
                                }
                                // Takes the first run of four digits; for example, "Code 4821
                                // valid 10 min" yields "4821".
                                Pattern p = Pattern.compile("\\d{4}");
                                Matcher m = p.matcher(smsMessage);
                                String code = "";
                                if (m.find()) {
                                    code = m.group(0);
                                }
                                if (code != null) {
                                    mEdtOtpCode.removeTextChangedListener(mOtpTextChangedListener);
                                    mEdtOtpCode.setText(code);
                                    mEdtOtpCode.addTextChangedListener(mOtpTextChangedListener);
                                    verifyOTP();
                                }
                                break;
                        }
                    } else {
                        //handle in-house/other OTP verification
                        Bundle bundle = intent.getExtras();
                        // Raw SMS broadcasts carry the messages as PDU byte arrays under "pdus"; a
                        // missing array throws and is caught below.
                        Object[] pdus = (Object[]) bundle.get(EXTRA_PDUS);

                        for (Object pdu : pdus) {
                            SmsMessage smsMessage;
                            // From API 23 the PDU format extra is passed to createFromPdu; older
                            // versions use the single-argument overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String format = (String) bundle.get(EXTRA_FORMAT);
                                smsMessage = SmsMessage.createFromPdu((byte[]) pdu, format);
                            } else {
                                smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                            }

                            String senderId = smsMessage.getDisplayOriginatingAddress();
                            String message = smsMessage.getDisplayMessageBody();

                            // Only senders whose address contains one of two fixed substrings are
                            // read; the loop stops at the first message from any other sender.
                            if (senderId.toLowerCase().contains("mnytap") || senderId.toLowerCase().contains("instaq")) {
                                String verificationCode = getVerificationCode(message, senderId);
                                if (verificationCode != null) {
                                    mEdtOtpCode.removeTextChangedListener(mOtpTextChangedListener);
                                    mEdtOtpCode.setText(verificationCode);
                                    mEdtOtpCode.addTextChangedListener(mOtpTextChangedListener);
                                    verifyOTP();
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressBar(false);
            }

        }

    }
}
