/*
 * Runs a two-step phone login. A ViewFlipper first shows phone entry (child 0) and then OTP entry
 * (child 1). The mOtpSent flag decides what the proceed button does: while it is false,
 * generateOtp requests an OTP for the typed number and, on success, switches to the OTP view. Once
 * it is true, the button builds a BasicUserInfo and passes it to the listener's phoneEntered. That
 * callback stores the returned BigCookie, marks the session as logged in and asks the listener to
 * show a confirmation. The spans are built in onCreate, the views and service in onCreateView, and
 * all listeners are attached in onResume. setListener must be called before any OTP or
 * verification result arrives.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.belleria.models.session.LoginState;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.api.service.legacy.OtpService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.ReferralManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class PhoneLoginFragment extends Hilt_PhoneLoginFragment<DomainModel> {

    /**
     * Result code set on the host activity just before it finishes, when the user taps the sign-up
     * link.
     */
    public static final int RESULT_SHOW_ACCOUNT_PICKER = 50;
    /**
     * Indices of the ViewFlipper children; they must match the order of the children in
     * fragment_phone_login.
     */
    private static final int ENTER_PHONE_VIEW = 0;
    private static final int ENTER_OTP_VIEW = 1;
    /**
     * Key written by newInstance(String). onResume checks for it to prefill the number and request
     * an OTP right away.
     */
    private static final String ARG_PHONE_NUMBER = "arg_phone";
    private EditText mPhnEdtTxt;
    private EditText mOtpEdtTxt;
    private TextView mPhoneTxt;
    private TextView mEditPhone;
    private TextView mResendOtp;
    private TextView mNewUserSignUp;

    /**
     * Becomes true only after a successful OTP request, which turns the next proceed tap into
     * verification. The edit-phone link sets it back to false.
     */
    private boolean mOtpSent;
    private TextView mPhoneOtpDesc;
    private TextView mUnregisteredError;
    private Button mBtnProceed;
    private ViewFlipper mViewFlipper;
    private PhoneLoginListener listener;
    private ProgressDialog mProgressDialog;
    private OtpService mOtpService;

    private SpannableStringBuilder mResendSpannableStringBuilder;
    private SpannableStringBuilder mNewUserSignupStringBuilder;

    /**
     * Assigned by PhoneLoginFragment_MembersInjector.injectUserManager. It is used only after a
     * successful verification, to store the session.
     */
    public UserManager userManager;

    /**
     * Both callbacks return early once the fragment is detached, so they never touch views that
     * are gone. On the attached paths they dismiss the progress dialog that is shown here.
     */
    private void generateOtp() {
        mProgressDialog.show();
        mResendOtp.setVisibility(View.INVISIBLE);
        // The number is read from the field when the call is made, so a resend from the OTP page
        // uses whatever text the phone field holds at that time.
        mOtpService.generateOtp(false, mPhnEdtTxt.getText().toString(), "ACCESS_TOKEN", new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {
                if (!isAdded()) {
                    return;
                }
                // These four codes are treated as an unregistered number: the description is
                // swapped for the error text and the sign-up link. Any other error becomes a
                // toast.
                if (WebServiceResponse.isErrorCode(errors, 403, 401, 406, 404)) {
                    mPhoneOtpDesc.setVisibility(View.GONE);
                    mUnregisteredError.setVisibility(View.VISIBLE);
                    mNewUserSignUp.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils.showErrorToast(getActivity(), WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.error_login));
                }
                mProgressDialog.dismiss();
            }

            @Override
            public void onSuccess(DomainModel result) {
                if (!isAdded()) {
                    return;
                }
                // The button is disabled here and relabelled as verify. The OTP watcher enables it
                // again only when the code reaches 4 characters.
                mOtpSent = true;
                mViewFlipper.setDisplayedChild(ENTER_OTP_VIEW);
                mBtnProceed.setEnabled(false);
                mBtnProceed.setText(R.string.verify_text);
                mProgressDialog.dismiss();

                /*
                 * logic for making the OTP resend button visible after 30 seconds
                 */
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the resend link again 30000 ms (30 s) after success. generateOtp
                        // hid it when the request started.
                        mResendOtp.setVisibility(View.VISIBLE);
                    }
                }, 30000);

                // Dereferences listener, so setListener must already have been called.
                listener.otpSentSuccessfully();

            }
        });
    }



    public static PhoneLoginFragment newInstance() {
        return new PhoneLoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clickable span covers the last N characters, where N is the length of
        // resend_code_substring, so that substring must be the tail of resend_otp_txt. For
        // example, a 20-character text with a 6-character substring makes characters 14 to 20
        // clickable.
        mResendSpannableStringBuilder = new SpannableStringBuilder(getString(R.string.resend_otp_txt));
        mResendSpannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                generateOtp();
            }
        }, mResendSpannableStringBuilder.length() - getString(R.string.resend_code_substring).length(), mResendSpannableStringBuilder.length(), 0);


        // Uses the same tail-span rule, with sign_up as the clickable tail of new_user_sign_up.
        mNewUserSignupStringBuilder = new SpannableStringBuilder(getString(R.string.new_user_sign_up));
        mNewUserSignupStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Hands control back to the launcher with RESULT_SHOW_ACCOUNT_PICKER (50) and no
                // data.
                getActivity().setResult(RESULT_SHOW_ACCOUNT_PICKER);
                getActivity().finish();

            }
        }, mNewUserSignupStringBuilder.length() - getString(R.string.sign_up).length(), mNewUserSignupStringBuilder.length(), 0);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_login, container, false);
        mBtnProceed = (Button) view.findViewById(R.ViewIds.btn_phone_proceed);

        mPhnEdtTxt = (EditText) view.findViewById(R.ViewIds.edit_phone);
        mViewFlipper = (ViewFlipper) view.findViewById(R.ViewIds.view_flipper);
        mPhoneTxt = (TextView) view.findViewById(R.ViewIds.phone_number_txt);
        mEditPhone = (TextView) view.findViewById(R.ViewIds.edit_phone_txt);
        mOtpEdtTxt = (EditText) view.findViewById(R.ViewIds.otp_edt_txt);
        mResendOtp = (TextView) view.findViewById(R.ViewIds.resend_otp);
        mPhoneOtpDesc = (TextView) view.findViewById(R.ViewIds.phone_otp_desc);
        mUnregisteredError = (TextView) view.findViewById(R.ViewIds.unregistered_error);
        mNewUserSignUp = (TextView) view.findViewById(R.ViewIds.new_user_signup);

        // The service and the progress dialog are both built from the activity, and they are
        // created again each time the view is.
        mOtpService = new OtpService(getActivity());
        mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading);

        // A LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        mResendOtp.setMovementMethod(LinkMovementMethod.getInstance());
        mNewUserSignUp.setMovementMethod(LinkMovementMethod.getInstance());
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();


        /*
         * to invoke generate OTP if phone number is passed to fragment
         */
        if (getArguments() != null && getArguments().containsKey(ARG_PHONE_NUMBER)) {
            // This runs on every resume, so while the argument is present, each resume fills in
            // the number again and sends another OTP request.
            mPhnEdtTxt.setText(getArguments().getString(ARG_PHONE_NUMBER));
            mPhoneTxt.setText(getString(R.string.entered_phone, mPhnEdtTxt.getText().toString()));
            generateOtp();
        }

        // The spannable texts are set here rather than in onCreateView, which means they are
        // applied on every resume.
        mResendOtp.setText(mResendSpannableStringBuilder, TextView.BufferType.SPANNABLE);
        mNewUserSignUp.setText(mNewUserSignupStringBuilder, TextView.BufferType.SPANNABLE);

        mEditPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to step one: clears both fields and the flag, then disables the button
                // until 10 phone digits are typed again.
                mOtpEdtTxt.setText("");
                mOtpSent = false;
                mPhnEdtTxt.setText("");
                mBtnProceed.setEnabled(false);
                mViewFlipper.setDisplayedChild(ENTER_PHONE_VIEW);
                mBtnProceed.setText(R.string.action_continue);
            }
        });

        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mOtpSent) {
                    generateOtp();
                    // Sets the entered-number label that is shown on the OTP page.
                    mPhoneTxt.setText(getString(R.string.entered_phone, mPhnEdtTxt.getText().toString()));
                } else {
                    // The typed OTP is sent as the credential, with "OTP" as its type.
                    final BasicUserInfo userInfo = new BasicUserInfo(mPhnEdtTxt.getText().toString(), "OTP", mOtpEdtTxt.getText().toString());
                    listener.phoneEntered(userInfo, new DomainCallback() {
                        @Override
                        public void onFailure(DomainErrors errors) {
                            if (!isAdded()) {
                                return;
                            }
                            // Only 403 and 401 are shown as an unregistered number here, unlike
                            // the four codes used in generateOtp.
                            if (WebServiceResponse.isErrorCode(errors, 403, 401)) {
                                mPhoneOtpDesc.setVisibility(View.GONE);
                                mUnregisteredError.setVisibility(View.VISIBLE);
                                mNewUserSignUp.setVisibility(View.VISIBLE);
                            } else if (getActivity() != null || isAdded()) {
                                ViewUtils.showErrorToast(getActivity(), WebServiceResponse.getErrorMessage(getActivity(), errors, R.string.otp_login_error));
                            }
                            mProgressDialog.dismiss();
                        }

                        @Override
                        public void onSuccess(DomainModel result) {
                            if (!isAdded()) {
                                return;
                            }
                            // Only a BigCookie result continues the login; any other success
                            // result is ignored.
                            if (WebServiceResponse.assertResponse(result, BigCookie.class)) {
                                BigCookie bigCookie = (BigCookie) result;
                                bigCookie.updateLocalStore();
                                BigCookieManager.updateLocalStore(bigCookie);
                                com.zalridex.belleria.app.libs.base.model.qual.Customer customer = bigCookie.getCustomer();
                                // Marks the session as logged in, updates the user info with the
                                // customer's photo URL and then saves asynchronously, in that
                                // order.
                                userManager.setSessionState(LoginState.LOGGED_IN);
                                userInfo.setPhotoUrl(customer.getImageUrl());
                                userManager.updateUserInfo(AppUtils.convertToKotlinBasicInfo(userInfo));
                                userManager.saveSessionAsync();
                                // Device info, event logging config and the invite code are saved
                                // only while an activity is still attached.
                                if (isAdded() && getActivity() != null) {
                                    DeviceInfoService.getInstance().save(getActivity());
                                    EventLogger.updateConfig(getActivity());
                                    ReferralManager.saveInviteCode(getActivity());
                                }
                                // The confirmation is skipped once the fragment's state has been
                                // saved, or if the fragment is detached.
                                if (getActivity() != null && isAdded() && !isStateSaved()) {
                                    listener.showLoginActConfirmation(userInfo, customer);
                                }
                            }

                        }

                    });

                }

                // The analytics event is chosen by comparing the button's current label with the
                // continue and verify strings. If the label matches neither, nothing is logged.
                if (getString(R.string.action_continue).contentEquals(mBtnProceed.getText())) {
                    AnalyticsManager.trackPhoneLoginButton("PhoneLogin Continue Clicked");
                } else if (getString(R.string.verify_text).contentEquals(mBtnProceed.getText())) {
                    AnalyticsManager.trackPhoneLoginButton("PhoneLogin OtpVerify Clicked");
                }
            }
        });

        mOtpEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher only enables the button; if the code shrinks below 4 characters, the
                // button stays as it was.
                if (mOtpEdtTxt.getText().length() == 4) {
                    mBtnProceed.setEnabled(true);
                }
            }
        });

        mPhnEdtTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled at exactly 10 characters, using the same enable-only rule
                // as the OTP watcher.
                if (mPhnEdtTxt.getText().length() == 10) {
                    mBtnProceed.setEnabled(true);
                }
            }
        });
    }

    /**
     * Must be called before the user can proceed, because the OTP success path and the verify path
     * both call the listener without a null check.
     */
    public void setListener(PhoneLoginListener listener) {
        this.listener = listener;
    }

    /**
     * A fragment made this way requests an OTP by itself in onResume.
     */
    public static PhoneLoginFragment newInstance(String phoneNumber) {
        Bundle args = new Bundle();
        args.putString(ARG_PHONE_NUMBER, phoneNumber);
        PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
        phoneLoginFragment.setArguments(args);
        return phoneLoginFragment;

    }

    /**
     * The fragment keeps no model; all state lives in its views and fields.
     */
    @Override
    public void bindDataToView(DomainModel model) {

    }

    @Override
    public DomainModel getDataFromView() {
        return null;
    }

    /**
     * The host does the OTP verification through phoneEntered and reports back through the
     * callback it is given. It is also told when an OTP has been sent, and asked to confirm the
     * login once the session is stored.
     */
    public interface PhoneLoginListener {

        void phoneEntered(BasicUserInfo userInfo, DomainCallback callback);

        void otpSentSuccessfully();

        void showLoginActConfirmation(BasicUserInfo userInfo, Customer customer);
    }
}
