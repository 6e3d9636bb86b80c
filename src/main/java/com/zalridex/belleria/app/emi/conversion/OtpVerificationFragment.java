/*
 * Runs a two-step phone verification: the user enters a ten-digit number, an OTP is requested, and
 * the code is then typed in or filled from an incoming SMS and submitted. A ViewFlipper switches
 * between phone entry (child 0) and code entry (child 1). The trueCallerFlow flag picks the path.
 * When it is set, requests and checks go through TrueCallerManager with a six-digit code.
 * Otherwise the in-house OtpApi sends a four-digit code and CustomerRegistration creates the
 * customer. Outcomes come back through RegistrationListener and TrueCallerManager callbacks, which
 * drive the icon, the spinner and the resend link.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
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
import android.widget.ViewFlipper;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.page.RegistrationPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.api.OtpApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.PhoneOtp;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.SmsUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.ui.CustomerRegistration;
import com.zalridex.belleria.app.referral.TrueCallerManager;
import com.obromex.android.sdk.TrueProfile;

/**
 * Registers itself as the CustomerRegistration listener in onCreate, so registration results
 * arrive in onRegistrationComplete and onRegistrationFailed.
 */
public class OtpVerificationFragment extends HostFragment<Entity> implements CustomerRegistration.RegistrationListener {
    private static final String TAG = "q";
    private Activity activity;

    private ViewFlipper otpFlipper;
    private EditText phoneField, otpField;
    private TextView resendLinkView, bannerView;
    /**
     * Built once in onCreate with a clickable span, and reused each time the resend link is shown
     * after the wait text.
     */
    private SpannableStringBuilder resendText;

    private Button submitOtpButton, verifyButton;
    private FrameLayout registrationIconContainer;
    private ImageView registrationIcon;
    private ProgressBar registrationProgress;
    private ImageButton editButton;

    private BasicUserInfo userInfo;
    /**
     * phoneNumber is set by the caller before the view exists and copied into the field in
     * onViewCreated. otpCode holds the last submitted code, which the flagged path passes to
     * verifyOtp.
     */
    private String phoneNumber, otpCode, resendWaitText;

    private RelativeLayout formRoot;
    private FormFieldLayout phoneFieldLayout;

    private ActionHandler actionHandler;
    private SmsReceiver smsReceiver;
    private IntentFilter smsFilter;

    /**
     * Starts false. It is cleared on a resend, on a verification failure and on a registration
     * failure, so every later attempt uses the in-house path.
     */
    private Boolean trueCallerFlow = false;
    private CustomerRegistration registration;

    // Treats the first four characters of the message as the code
    private String extractOtp(String body, String sender) {
        // Bodies shorter than four characters return null, which the receiver treats as no code.
        // For example, "1234 is your code" yields "1234".
        if (body.length() >= 4) {
            return body.substring(0, 4);
        }
        return null;
    }

    public static OtpVerificationFragment newInstance() {
        return new OtpVerificationFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setting the text fires phoneWatcher, so a preset ten-digit number enables the submit
        // button before the auto start below.
        phoneField.setText(phoneNumber);

        // In the flagged flow, requestOtp(true) takes the already-verified branch and only starts
        // the resend timer. Otherwise a preset number runs the submit listener, with its
        // validation, as a tap would.
        if (trueCallerFlow) {
            requestOtp(true);
        } else if (hasPhoneNumber() && !trueCallerFlow) {
            submitOtpButton.performClick();
        }
    }

    /**
     * Only emptiness and length are checked. An empty field shows one error, exactly ten
     * characters is valid, and any other length, such as 9 or 11, shows the invalid-number error.
     */
    private boolean validatePhone() {
        boolean valid = false;
        String phone = phoneField.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            phoneFieldLayout.setError(R.string.error_empty_new_user_phone);
        } else if (phone.length() == 10) {
            valid = true;
        } else {
            phoneFieldLayout.setError(R.string.error_invalid_new_user_phone);
        }
        return valid;
    }

    public void setUserInfo(BasicUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Must be set before onViewCreated to change the auto start. It also decides whether the
     * verify button waits for 4 or 6 digits.
     */
    public void setTrueCallerFlow(boolean trueCallerFlow) {
        this.trueCallerFlow = trueCallerFlow;
    }

    public boolean hasPhoneNumber() {
        return !TextUtils.isEmpty(phoneNumber);
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        AnalyticsEvents.logOtpEdit();
        actionHandler = getActionHandler();
        activity = getActivity();
        registration = CustomerRegistration.getInstance(getActivity());
        registration.setRegistrationListener(this);

        // The receiver is registered with this filter in onResume and unregistered in onPause and
        // onDestroy.
        smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        smsReceiver = new SmsReceiver();
        resendWaitText = getString(R.string.otp_resend_wait);
        resendText = new SpannableStringBuilder(getString(R.string.resend_code));
        // The span covers only the trailing part equal in length to resend_code_substring. For
        // example, with a 20-character text and a 6-character substring, it spans 14 to 20.
        resendText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                resendOtp();
            }
        }, resendText.length() - getString(R.string.resend_code_substring).length(), resendText.length(), 0);
    }

    private TextWatcher otpWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // The verify button is enabled only at the exact length. In the flagged flow, 5 digits
            // keeps it disabled and 6 enables it, while 7 disables it again.
            int minLength = 4;
            if (trueCallerFlow == true) {
                minLength = 6;
            }
            verifyButton.setEnabled(otpField.getText().length() == minLength);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private TextWatcher phoneWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Enabled only at exactly ten characters, matching the valid case in validatePhone.
            submitOtpButton.setEnabled(phoneField.getText().length() == 10);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_item_otp_verification_edit, container, false);

        formRoot = (RelativeLayout) view.findViewById(R.id.pane_form_root);
        // The cast requires the host to be a RegistrationPageActivity, and any other host throws
        // here. Touching the form background uses the activity's keyboard-dismissing listener.
        formRoot.setOnTouchListener(((RegistrationPageActivity) getActivity()).getDismissKeyboardOnTouchListener());

        otpFlipper = (ViewFlipper) view.findViewById(R.id.flipper_otp);
        otpFlipper.setDisplayedChild(0);

        phoneField = (EditText) view.findViewById(R.id.edt_otp_number);
        phoneField.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        phoneField.addTextChangedListener(phoneWatcher);
        phoneField.requestFocus();
        otpField = (EditText) view.findViewById(R.id.edt_otp_code);
        otpField.addTextChangedListener(otpWatcher);
        phoneFieldLayout = (FormFieldLayout) view.findViewById(R.id.field_otp_phone);
        phoneFieldLayout.setErrorGravity(Gravity.CENTER);
        resendLinkView = (TextView) view.findViewById(R.id.txt_otp_resend);
        resendLinkView.setMovementMethod(LinkMovementMethod.getInstance());

        registrationIconContainer = (FrameLayout) view.findViewById(R.id.pane_registration_icon_container);
        registrationIcon = (ImageView) view.findViewById(R.id.img_registration_icon);
        registrationProgress = (ProgressBar) view.findViewById(R.id.progress_registration_icon);
        bannerView = (TextView) view.findViewById(R.id.txt_otp_banner);

        submitOtpButton = (Button) view.findViewById(R.id.btn_otp_submit);
        submitOtpButton.setEnabled(false);
        verifyButton = (Button) view.findViewById(R.id.btn_otp_verify);
        verifyButton.setEnabled(false);

        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRegistrationIcon();
                submitOtp();
            }
        });

        registrationIconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneField.requestFocus();
                UiUtils.showKeyboard(getActivity(), phoneField);
            }
        });

        // The host must be a DefaultPageActivity, which acts as the progress callback. onClick
        // hides the keyboard, returns false when validatePhone fails, and returns true after
        // requesting the OTP.
        submitOtpButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 4;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                UiUtils.hideKeyboard(getActivity());
                if (!validatePhone()) {
                    return false;
                }
                requestOtp(false);
                return true;
            }
        });

        editButton = (ImageButton) view.findViewById(R.id.img_btn_otp_edit);
        editButton.setVisibility(View.INVISIBLE);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetToPhoneEntry();
            }
        });

        return view;
    }

    private void submitOtp() {
        otpCode = otpField.getText().toString();
        // An empty code shows a toast and leaves the fields as they are. Otherwise the OTP field
        // stays locked until a failure path calls showResendLink.
        if (TextUtils.isEmpty(otpCode)) {
            Toast.makeText(getActivity(), getString(R.string.invalid_otp), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        setOtpEditable(false);

        if (trueCallerFlow) {
            verifyWithTrueCaller();
        } else {
            // Passes a null access token on the in-house path. The outcome arrives later through
            // onRegistrationComplete or onRegistrationFailed.
            registration.createOTPCustomer(getActivity(), phoneField.getText().toString(), otpCode, null);
        }
    }

    private void resendOtp() {
        // Without a network the request is never started. Past this check, trueCallerFlow is
        // cleared, so any resend goes through the in-house API.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_LONG).show();
            return;
        }

        Log.d("TAG", "@resend OTP");

        showRegistrationIcon();
        trueCallerFlow = false;
        requestOtp(false);
    }

    private void showProgress() {
        registrationProgress.setVisibility(View.VISIBLE);
        // The icon background is removed so only the spinner shows while waiting.
        registrationIconContainer.setBackground(null);
    }

    private void showRegistrationIcon() {
        registrationIconContainer.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_registration_icon));
        registrationIcon.setImageResource(R.drawable.ic_call_black_24dp);
    }

    private void showResendAfterDelay() {
        Log.d("TAG", "hideProgressBarOnDelay :" + trueCallerFlow);

        // After 25000 ms (25 seconds) the spinner hides and the clickable resend text replaces the
        // wait text. The isAdded check skips all of this once the fragment is detached.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!isAdded()) return;

                if (registrationProgress != null) {
                    registrationProgress.setVisibility(View.GONE);
                }
                if (resendLinkView != null) {
                    resendLinkView.setText(resendText, TextView.BufferType.SPANNABLE);
                }
                if (registrationIconContainer != null && getActivity() != null && !getActivity().isFinishing()) {
                    registrationIconContainer.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_registration_icon));
                }

                editButton.setVisibility(View.VISIBLE);
            }
        }, 25000);
    }

    /**
     * Goes back to phone entry: child 0, an editable black phone field, the call icon, the send
     * instruction and a hidden resend link.
     */
    private void resetToPhoneEntry() {
        setPhoneEditable(true);
        otpFlipper.setDisplayedChild(0);
        phoneField.setEnabled(true);
        showRegistrationIcon();
        registrationProgress.setVisibility(View.GONE);
        phoneField.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        editButton.setVisibility(View.INVISIBLE);
        bannerView.setText(getString(R.string.otp_send_instruction));
        resendLinkView.setVisibility(View.GONE);
    }

    /**
     * Shared failure display: error icon, spinner hidden, phone and OTP fields editable again, and
     * the resend link and edit button shown at once instead of after the delay.
     */
    private void showResendLink() {
        showVerificationResult(false);
        setPhoneEditable(true);
        resendLinkView.setVisibility(View.VISIBLE);
        resendLinkView.setText(resendText, TextView.BufferType.SPANNABLE);
        editButton.setVisibility(View.VISIBLE);
        setOtpEditable(true);
    }

    private void verifyWithTrueCaller() {
        Log.d("TAG", "@verifyTrueCallerOTP");

        // getInstance is called with the activity, without keeping its return value, before the
        // callbacks are set and the code is checked.
        TrueCallerManager.getInstance(getActivity());
        registerTrueCallerCallbacks();
        TrueCallerManager.verifyOtp(otpCode);
    }

    private void registerTrueCallerCallbacks() {
        // Each call replaces the manager's callback. Both onProfileShared and onOtpVerified end in
        // CustomerRegistration, so the result comes back through the RegistrationListener methods.
        // Only onOtpSent starts the resend timer.
        TrueCallerManager.setCallback(new TrueCallerManager.VerificationCallback() {
            @Override
            public void onProfileShared(TrueProfile trueProfile) {
                Log.d("TAG", "@onProfileShared");
                registration.createVerifiedCustomer(getActivity(), phoneField.getText().toString(), "", trueProfile);
            }

            @Override
            public void onOtpRequired() {
                Log.d("TAG", "@onOtpRequired");
            }

            @Override
            public void onOtpSent() {
                Log.d("TAG", "@onOtpSent");
                showResendAfterDelay();
            }

            @Override
            public void onVerificationFailed(int error) {
                Log.d("TAG", "@onFailure:" + error);

                if (!isAdded()) return;
                if (!isAdded()) return;

                // A failure drops to the in-house path. For error code 22 both fields are
                // re-enabled first, and showError then shows the error icon and resend link.
                trueCallerFlow = false;
                if (error == 22) {
                    otpField.setEnabled(true);
                    phoneField.setEnabled(true);
                }
                showError(getResources().getString(R.string.otp_verification_error));
            }

            @Override
            public void onOtpVerified(String accessToken) {
                Log.d("TAG", "@onOtpVerified");
                registration.createOTPCustomer(getActivity(), phoneField.getText().toString(), "", accessToken);
            }

        });
    }

    private void requestOtp(boolean verifiedDevice) {
        // The UI switches to code entry before the request goes out. It ends with a grey, disabled
        // phone field and the edit button hidden until the delay or a failure reveals it.
        showProgress();

        editButton.setVisibility(View.VISIBLE);
        formRoot.requestFocus();
        setPhoneEditable(true);
        resendLinkView.setVisibility(View.VISIBLE);
        resendLinkView.setText(resendWaitText);
        editButton.setVisibility(View.INVISIBLE);

        otpFlipper.setDisplayedChild(1);
        otpField.requestFocus();
        phoneField.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey));
        phoneField.setEnabled(false);
        bannerView.setText(getString(R.string.otp_verify_instruction));

        // Reads the current field text, not the phoneNumber member, so an edited number is the one
        // that gets sent and logged.
        String phoneNumber = phoneField.getText().toString();
        EventlyFacade.logAndSendEvent("OTP Requested", Event.getParam("phone", phoneNumber));
        Log.d("TAG", "Trigger OTP :" + trueCallerFlow + " :" + verifiedDevice);

        // There are three paths. Flagged with a verified device only starts the timer. Flagged
        // without one asks TrueCallerManager, and onOtpSent starts the timer. Anything else calls
        // the in-house API.
        if (trueCallerFlow) {
            if (verifiedDevice) {
                showResendAfterDelay();
            } else {
                resendTrueCallerOtp(phoneNumber);
            }
        } else {
            sendInHouseOtp(phoneNumber);
        }
    }

    private void showError(String error) {
        showResendLink();
        UiUtils.showLongToast(getActivity(), error);
    }


    /**
     * True shows a success toast and the check icon, and false shows the error icon. Either way
     * the spinner is hidden. It returns early once the fragment is detached.
     */
    private void showVerificationResult(boolean res) {
        if (!isAdded()) return;

        int drawable;
        registrationProgress.setVisibility(View.GONE);
        if (res) {
            Toast.makeText(activity, getString(R.string.otp_verified), Toast.LENGTH_SHORT).show();
            drawable = R.drawable.ic_check_circle_black_24dp;
        } else {
            drawable = R.drawable.ic_error_outline_black_24dp;
        }
        registrationIcon.setImageResource(drawable);
    }

    private void sendInHouseOtp(String phoneNumber) {
        Log.d("TAG", "@resendInHouseOTP :" + phoneNumber);
        String appName = getString(R.string.app_name);
        OtpApi otpApi = ApiClient.createService(OtpApi.class);
        otpApi.sendOtp(phoneNumber, "SIGNUP", appName).enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                // Only a PhoneOtp response with status "SENT" starts the delayed resend. Any other
                // status or response type shows the resend link immediately.
                if (ResponseErrors.checkResponseClass(entity, PhoneOtp.class)) {
                    String status = ((PhoneOtp) entity).getStatus();
                    if ("SENT".equals(status)) {
                        showResendAfterDelay();
                    } else {
                        showResendLink();
                    }
                } else {
                    showResendLink();
                }
            }

            @Override
            public void onFailure(Failure failure) {
                if (!isAdded()) return;
                // Uses the failure's message, with otp_generating_error as the fallback text.
                showError(ResponseErrors.getErrorMessage(getActivity(), failure, R.string.otp_generating_error));
            }
        }));
    }

    private void resendTrueCallerOtp(String phoneNumber) {
        Log.d("TAG", "@resendTrueCallerOTP");

        registerTrueCallerCallbacks();
        TrueCallerManager.requestVerification(phoneNumber);
    }

    private void setPhoneEditable(boolean status) {
        phoneField.setEnabled(status);
        // Style 0 is normal text while editable, and bold marks a locked field.
        phoneField.setTypeface(null, status ? 0 : Typeface.BOLD);
    }


    private void setOtpEditable(boolean status) {
        otpField.setEnabled(status);
        otpField.setTypeface(null, status ? 0 : Typeface.BOLD);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user-visible hint follows the resume/pause cycle, set true here and false in
        // onPause.
        setUserVisibleHint(true);
        getActivity().registerReceiver(smsReceiver, smsFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        setUserVisibleHint(false);
        // Unregistering a receiver that is not registered throws, and onDestroy repeats this after
        // onPause has already unregistered. Both calls are therefore wrapped, and the exception is
        // only printed.
        try {
            getActivity().unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            getActivity().unregisterReceiver(smsReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindModel(Entity e) {

    }

    @Override
    public Entity createModel() {
        return null;
    }

    @Override
    public void onRegistrationComplete() {
        // Skips all view work once the fragment is detached or has no activity.
        if (!isAdded() || getActivity() == null) return;

        registrationIcon.setImageResource(R.drawable.ic_check_circle_black_24dp);
        // The check icon is set at once, but the success toast appears only after the host accepts
        // the completion. A host failure leaves the icon as it is.
        actionHandler.doAction("OTP_VERIFICATION_COMPLETE", null, new ActionHandler.ResultHandler() {
            @Override
            public void onSuccess(Object result) {
                showVerificationResult(true);
            }

            @Override
            public void onFailure(Object result) {
            }
        });
    }

    @Override
    public void onRegistrationFailed(Failure failure) {
        if (!isAdded()) return;
        if (getActivity() == null) return;

        // Cleared so the next attempt, from the resend link, uses the in-house path.
        trueCallerFlow = false;
        showError(ResponseErrors.getErrorMessage(getActivity(), failure, R.string.otp_generating_error));
    }


    /**
     * An inner class so it can read trueCallerFlow and fill otpField. It is registered only
     * between onResume and onPause.
     */
    public class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                //special case for TrueCaller
                if (trueCallerFlow == true) { //true caller sms
                    // Flagged path: check the action, parse one message with SmsUtils and extract
                    // the code. The watcher is removed during setText so the programmatic fill
                    // does not run it, and then submitOtp is called directly.
                    String intentAction = intent.getAction();
                    if (!"android.provider.Telephony.SMS_RECEIVED".equals(intentAction)) {
                        return;
                    }

                    SmsMessage smsMessage = SmsUtils.getSmsMessageFromIntent(intent);
                    if (smsMessage == null) return;

                    String extractedCodeSms = smsMessage.getDisplayMessageBody();
                    String extractedCode = SmsUtils.extractOtp(extractedCodeSms);
                    if (!TextUtils.isEmpty(extractedCode)) {
                        otpField.removeTextChangedListener(otpWatcher);
                        otpField.setText(extractedCode.trim());//show otp
                        otpField.addTextChangedListener(otpWatcher);
                        submitOtp();
                    }
                } else {
                    // In-house path: each PDU is decoded, with the format extra on Android M and
                    // newer. A message whose sender contains either listed substring, in any case,
                    // has its first four characters filled in and submitted. The loop stops at the
                    // first sender that matches neither. Missing extras throw, and the catch below
                    // handles that.
                    Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                    for (Object o1 : pdus) {
                        SmsMessage sms;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String format = (String) intent.getExtras().get("format");
                            sms = SmsMessage.createFromPdu((byte[]) o1, format);
                        } else {
                            sms = SmsMessage.createFromPdu((byte[]) o1);
                        }
                        String address = sms.getDisplayOriginatingAddress();
                        String body = sms.getDisplayMessageBody();
                        if (address.toLowerCase().contains("mnytap") || address.toLowerCase().contains("instaq")) {
                            String result = extractOtp(body, address);
                            if (result != null) {
                                otpField.removeTextChangedListener(otpWatcher);
                                otpField.setText(result);
                                otpField.addTextChangedListener(otpWatcher);
                                submitOtp();
                            }
                        } else {
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parsing or extraction error hides the spinner and shows the error icon, with
                // no toast.
                showVerificationResult(false);
            }
        }
    }
}
