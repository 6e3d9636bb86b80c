/*
 * Collects a six-digit OTP that confirms a credit-line fund transfer, shows the transfer and
 * withdrawal amounts and the stored phone number, and runs a two-minute countdown before a new OTP
 * can be requested. Tapping verify takes one of two paths, chosen by whether rblSdkHelper was
 * created in onCreateView. The SDK path encrypts the OTP through the Flutter native interface and
 * sends a CLOnusDebitRequest. The other path puts the OTP on the held transaction and submits it
 * through ImpsService. When the click handler does not take its SDK branch and the stored e-sign
 * status is PENDING, the e-sign acceptance call runs first, and the OTP is verified only after it
 * succeeds. The transaction must be set through newInstance before the view is created, because
 * onViewCreated and both verify paths read it.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.api.service.legacy.ImpsService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.qual.customerprofile.models.ESignInfo;
import com.zalridex.belleria.app.features.qual.model.Home;
import com.zalridex.belleria.app.flutter.FlutterManager;
import com.zalridex.belleria.app.flutter.FlutterPluginActivity;
import com.zalridex.belleria.app.flutter.Route;
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes;
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback;
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel;
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.PhoneOtp;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.melveren.models.request.creditline.CLOnusDebitRequest;

import dagger.hilt.EntryPoints;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

public class ImpsOtpVerificationFragment extends AppBaseFragment
{
    private static String TAG = ImpsOtpVerificationFragment.class.getSimpleName();

    /**
     * Verify accepts only input of exactly this length, and the length filter set at the end of
     * onViewCreated stops longer input.
     */
    private static final int OTP_LENGTH = 6;
    /**
     * Two minutes in milliseconds (120000), shown as "2:00" when the countdown starts.
     */
    private static final int RESEND_DELAY = (60 * 1000) * 2;
    /**
     * Status a resend response must carry for the request to count as sent; any other status is
     * reported as an error.
     */
    private static final String OTP_STATUS_SENT = "SENT";


    private View mRootView;
    private Activity mActivity;
    private TextView mTxtTransferAmount;
    private TextView mTxtWithdrawalAmount;
    private TextView mTxtMobile;
    private TextView mTxtResend;
    private TextView mTxtTimer;
    private EditText mTxtOtp;
    private Button mBtnVerify;
    private ProgressBar mProgressBar;
    /**
     * Transaction being confirmed; it supplies the amounts shown on screen and the EMI plan id for
     * the SDK debit, and it receives the OTP before being submitted through ImpsService.
     */
    private CreditLineImpsTransaction mImpsTransaction;
    private CreditLineImpsTransaction mCreditLineImpsInput;
    private String mAuthMode = "";
    private LinearLayout mPaneResendOtp;
    /**
     * Null unless both the partner check and the stored flag in onCreateView pass; whether it is
     * null decides the path that verifyOTP takes.
     */
    private RBLSdkHelper rblSdkHelper;
    private TextView tncLinkText;
    /**
     * Held so onDestroyView can cancel the countdown; it is replaced each time startResendTimer
     * runs.
     */
    private CountDownTimer mResendTimer;

    /**
     * Sets both transactions before the fragment is attached; onViewCreated reads the first one to
     * fill the amount labels.
     */
    public static ImpsOtpVerificationFragment newInstance(CreditLineImpsTransaction transaction, CreditLineImpsTransaction input) {
        ImpsOtpVerificationFragment fragment = new ImpsOtpVerificationFragment();
        fragment.setImpsTransaction(transaction);
        fragment.setImpsInput(input);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        AppUtils.registerGcm(mActivity);
    }
    /**
     * False until the first edit of the OTP field, so the "OTP entered" analytics event and user
     * action are recorded once. The non-SDK resend path resets it, so the next edit is recorded
     * again.
     */
    private boolean otpEntered = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_imps_otp, container, false);

        mTxtTransferAmount = (TextView)mRootView.findViewById(R.id.txt_transfer_amount);
        mTxtWithdrawalAmount = (TextView)mRootView.findViewById(R.id.txt_withdrawal_amount);
        mTxtMobile = (TextView)mRootView.findViewById(R.id.txt_mobile);
        mTxtResend = (TextView)mRootView.findViewById(R.id.txt_resend_otp);
        mTxtTimer = (TextView)mRootView.findViewById(R.id.txt_resend_timer);
        mTxtOtp = (EditText)mRootView.findViewById(R.id.txt_otp);
        mBtnVerify = (Button)mRootView.findViewById(R.id.btn_otp_verify);
        mProgressBar = (ProgressBar)mRootView.findViewById(R.id.progress_otp);
        mPaneResendOtp=(LinearLayout) mRootView.findViewById(R.id.paneResendOtp);

        tncLinkText = mRootView.findViewById(R.id.tnc_link_text);

        // Both the partner condition and the stored SDK flag must hold; otherwise the helper stays
        // null and every later helper check falls through to the ImpsService or REST path.
        boolean isRblSdkEnabled = PartnerSpecific.condition(BelleRiaPartner.RBL) &&
                MTApplication.getInstance().getPreferences().isRblSdkEnabled();


        rblSdkHelper = isRblSdkEnabled ? new RBLSdkHelper() : null;

        return mRootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the fragment pauses; the guard covers a pause before
        // the view was inflated.
        if( mTxtOtp != null ){
            ViewUtils.hideKeyboard(mTxtOtp);
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Records a user action each time the OTP view is created.
        MTPreferencesManager preferenceManager = MTPreferencesManager.getInstance(getActivity());
        preferenceManager.addUserAction("imps_otp_shown");
        mBtnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hideKeyboard(getActivity());

                String otp = null;

                if (mTxtOtp.getText() != null) {
                    otp = mTxtOtp.getText().toString();
                }

                HashMap<String, Object> attributes = new HashMap<>();
                attributes.put("View:", view);
                AnalyticsManager.trackEvent("Fund Transfer event", attributes);

                // Exactly six characters are required; shorter input gets a toast and nothing is
                // sent.
                if (otp != null && otp.length() == OTP_LENGTH) {
                    // With the SDK enabled, the e-sign check is skipped and the OTP goes straight
                    // to verifyOTP. The button stays hidden and the spinner shown until a callback
                    // restores the button or finishes the screen.
                    if(PartnerSpecific.condition(BelleRiaPartner.RBL) && rblSdkHelper != null && rblSdkHelper.isSdkEnabled()){
                        verifyOTP(otp);
                        mBtnVerify.setVisibility(View.INVISIBLE);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    else{
                        mBtnVerify.setVisibility(View.INVISIBLE);
                        mProgressBar.setVisibility(View.VISIBLE);

                        ESignInfo signInfo = MTPreferencesManager.getInstance(getActivity()).getESignInfo();

                        // A pending e-sign must be accepted before the OTP is used. getStatus must
                        // be non-null whenever e-sign info is stored.
                        if (signInfo != null && signInfo.getStatus().equals("PENDING")) {
                            submitESignAcceptance(otp);
                        } else {
                            verifyOTP(otp);
                        }
                    }

                } else {
                    Toast.makeText(getContext(), "Please enter OTP", Toast.LENGTH_LONG).show();
                }
            }
        });

        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();

        // The terms link is only made visible here and never hidden, so its default visibility
        // comes from the layout; the click handler below is attached either way.
        if(partnerBank != null && partnerBank.isLoanTermsEnabled())
        {
            tncLinkText.setVisibility(View.VISIBLE);
        }

        // Tapping the linked text opens the e-sign screen with "cm_fund_transfer" as its source.
        ViewUtils.addLinkToTextView(tncLinkText,
                getString(R.string.loan_application_form),
                () -> requireActivity().startActivity(ESignActivity.createIntent(getContext(), "cm_fund_transfer")));

        mTxtOtp.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged fires on every edit, including deletions; the flag limits
                // tracking to the first one.
                if( !otpEntered){
                    otpEntered = true;
                    HashMap<String, Object> attributes = new HashMap<>();
                    attributes.put("View:", view);
                    attributes.put("OTP Entered:", otpEntered);
                    AnalyticsManager.trackEvent("Fund Transfer event", attributes);
                    MTPreferencesManager preferenceManager = MTPreferencesManager.getInstance(getActivity());
                    preferenceManager.addUserAction("imps_otp_entered");
                }
            }
        });
        // The countdown starts with the screen, so resend is unavailable for the first two
        // minutes.
        startResendTimer();

        double loanAmount =0, withdrawalAmount;
        if (mImpsTransaction != null) {
            loanAmount = mImpsTransaction.getTransferAmount();
        }
        // Rounded to whole units with banker's rounding: 1500.5 becomes 1500 and 1501.5 becomes
        // 1502. The withdrawal amount below is shown unrounded.
        loanAmount = (new BigDecimal(loanAmount).setScale(0, RoundingMode.HALF_EVEN)).doubleValue();

        // If no transaction was set, both amounts show as zero.
        withdrawalAmount = mImpsTransaction != null ? mImpsTransaction.getAmount() : 0;


        String mobile = MTApplication.getInstance().getPreferences().getPhoneNumber();

        mTxtTransferAmount.setText(Html.fromHtml(getString(R.string.ft_otp_heading_transfer, StringUtils.getFormattedIndianCurrency(loanAmount))));

        // When the partner is BelleRiaPartner.RBL and the transaction's auth mode is "OTP", the
        // withdrawal line is hidden instead of filled.
        if(BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())
                && mImpsTransaction != null
                && "OTP".equals(mImpsTransaction.getAuthMode())) {
            mTxtWithdrawalAmount.setVisibility(View.GONE);
        } else {
            mTxtWithdrawalAmount.setText(Html.fromHtml(getString(R.string.ft_otp_heading_withdrawal, StringUtils.getFormattedIndianCurrency(withdrawalAmount))));
        }

        mTxtMobile.setText(getString(R.string.ft_otp_desc_1, mobile));
        // The filter drops characters beyond the sixth, so verify sees at most six.
        mTxtOtp.setFilters(new InputFilter[] { new InputFilter.LengthFilter(OTP_LENGTH) });
    }

    /**
     * Integer division drops partial seconds: 119999 ms gives 119 seconds and "1:59", and 65000 ms
     * gives "1:05".
     */
    private String convertMillisToMinutesSeconds(long milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        return String.format("%d:%02d", minutes, seconds);
    }
    /**
     * Clears the resend listener and hides the link before counting, so no new request can start
     * until onFinish attaches the listener again; each tick updates the label once a second.
     */
    private void startResendTimer()
    {
        mTxtTimer.setText(convertMillisToMinutesSeconds(RESEND_DELAY));
        mTxtResend.setOnClickListener(null);
        mTxtResend.setVisibility(View.GONE);
        mTxtTimer.setVisibility(View.VISIBLE);
        // Each call creates a new timer. Resend is clickable only after the previous timer has
        // finished, so the timers started here do not overlap.
        mResendTimer = new CountDownTimer(RESEND_DELAY,1000) {
            @Override
            public void onTick(long millisUntilFinished)
            {
                mTxtTimer.setText(convertMillisToMinutesSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish()
            {
                mTxtResend.setVisibility(View.VISIBLE);
                mTxtTimer.setVisibility(View.GONE);

                mTxtResend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestOtp();
                    }
                });
            }
        };
        mResendTimer.start();

    }

    @Override
    public void onDestroyView() {
        // Stops pending ticks so the timer does not update views after they are destroyed.
        if (mResendTimer != null) {
            mResendTimer.cancel();
        }
        super.onDestroyView();
    }

    @SuppressLint("WrongConstant")
    private void requestOtp() {
        MTPreferencesManager preferenceManager = MTPreferencesManager.getInstance(getActivity());
        preferenceManager.addUserAction("imps_otp_resend_click");

        // The SDK path needs the helper, a registered user and an enabled SDK; in every other case
        // the OTP is requested from the backend.
        if(rblSdkHelper != null && rblSdkHelper.isUserRegistered()
                && rblSdkHelper.isSdkEnabled()){
            HashMap<String, Object> eventAttributes = new HashMap<>();
            eventAttributes.put("event_origin", "platform_android");
            eventAttributes.put("event_name", "validateOnusTransaction");
            AnalyticsManager.trackRblSdkApi(eventAttributes);

            // The amount is truncated to whole units for the SDK, so 2500.75 is sent as "2500".
            String txnAmount = String.valueOf((int)(mImpsTransaction.getAmount()));
            rblSdkHelper.validateOnusTransaction(txnAmount, new RBLMethodCallback() {
                @Override
                public void onFailure(Object errorData) {
                    if(errorData instanceof RBLResponseModel){
                        RBLResponseModel responseModel = (RBLResponseModel) errorData;
                        // On an expired session, the logout dialog replaces the error toast and
                        // the failure is logged; other failures only show the toast.
                        if(responseModel.getErrorCode() == RBLErrorCodes.SESSION_EXPIRED)
                        {
                            rblSdkHelper.showLogoutUserDialog(requireActivity());
                            HashMap<String, Object> eventAttributes = new HashMap<>();
                            eventAttributes.put("event_origin", "platform_android");
                            eventAttributes.put("event_name", "validateOnusTransaction");
                            eventAttributes.put("event_properties", new Gson().toJson(errorData));
                            AnalyticsManager.trackRblSdkFailure(eventAttributes);
                            return;
                        }
                    }
                    onOtpSendError();
                }

                @Override
                public void onSuccess(Object successData) {
                    mPaneResendOtp.setVisibility(View.VISIBLE);
                    onOtpSendSuccess();
                }
            });
        }
        else{

            // Resetting the flag lets the next edit of the OTP field be tracked again.
            otpEntered = false;

            String customerId = MTApplication.getInstance().getPreferences().getCustomerId();

            CreditLineInfo creditLineInfo = CreditLineManager.getInstance().getActiveCreditLine();
            String lineType = creditLineInfo != null ? creditLineInfo.getLineType() : "";
            // Consumer-finance lines request "IMPS_CF"; any other line type, or no active line
            // (which gives ""), requests "IMPS".
            String otpType = "CONSUMER_FINANCE".equals(lineType) ? "IMPS_CF" : "IMPS";

            getRestClientLegacy()
                    .createService(RestProvider.class)
                    .requestOtpForCustomer(customerId, otpType)
                    .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
                        @Override
                        public void onFailure(DomainErrors errors) {
                            // The response can arrive after the fragment is detached. This is
                            // checked before each toast.
                            if (!isAdded()) return;
                            onOtpSendError();
                        }

                        @Override
                        public void onSuccess(DomainModel model) {
                            if (!isAdded()) return;
                            // A response of the wrong type counts as a failed send, as does a
                            // PhoneOtp whose status is not "SENT".
                            if (WebServiceResponse.assertResponse(model, PhoneOtp.class)) {
                                PhoneOtp phoneOtp = (PhoneOtp) model;

                                if (OTP_STATUS_SENT.equals(phoneOtp.getStatus())) {
                                    mPaneResendOtp.setVisibility(View.VISIBLE);
                                    onOtpSendSuccess();
                                } else {
                                    onOtpSendError();
                                }
                            } else {
                                onOtpSendError();
                            }
                        }
                    }));
        }
        // Restarts the countdown as soon as the request is sent, on either path, without waiting
        // for its result.
        startResendTimer();
    }

    private void onOtpSendSuccess() {
        Toast.makeText(getContext(), "OTP requested successfully.", Toast.LENGTH_LONG).show();
    }

    private void onOtpSendError() {
        Toast.makeText(getContext(), "Unable to send the OTP request.", Toast.LENGTH_LONG).show();
    }

    /**
     * Picks the SDK debit when rblSdkHelper exists and otherwise submits the held transaction with
     * the OTP through ImpsService. Both paths report back only through callbacks, which restore
     * the button, show an error or finish the activity.
     */
    private void verifyOTP(String otp) {
        Home lockedHome =  MTPreferencesManager.getInstance(getActivity()).getLockedResidence();
        String mobileNumber = MTApplication.getInstance().getPreferences().getPhoneNumber();

        // Default beneficiary city, used when no locked residence or address is stored.
        String city = "Bangalore";
        if(lockedHome != null && lockedHome.getAddress() != null)
        {
            city = lockedHome.getAddress().getCity();
        }
        MTPreferencesManager preferenceManager = MTPreferencesManager.getInstance(getActivity());
        preferenceManager.addUserAction("imps_otp_confirm_click");

        // The locked bank info and the stored customer must both be present, because their fields
        // are read directly to fill the request.
        if(rblSdkHelper != null){
            BankInfo bankInfo = MTApplication.getInstance().getPreferences().getLockedBankInfo();
            Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

            CLOnusDebitRequest clOnusDebitRequest = new CLOnusDebitRequest();
            clOnusDebitRequest.setPlanId(mImpsTransaction.getEmiPlanId());
            clOnusDebitRequest.setPartnerCode("MY");
            clOnusDebitRequest.setBeneAcctNum(bankInfo.getAccountNumber());
            clOnusDebitRequest.setBeneficiaryBank(bankInfo.getBankName());
            clOnusDebitRequest.setBeneIFSCCode(bankInfo.getIfsc());
            clOnusDebitRequest.setBeneficiaryName(customer.getName());
            clOnusDebitRequest.setBeneficiaryMailId(customer.getEmail());
            clOnusDebitRequest.setBeneficiaryMobileNumber("91" +customer.getPhone() );
            // The description uses the first five characters of the stored phone number, so the
            // number must have at least five characters.
            clOnusDebitRequest.setTransDescription("Lendwise Loan for " +mobileNumber.substring(0,5));
            clOnusDebitRequest.setBeneficiaryAddress(city);

            // The OTP is encrypted by the native interface before the debit request is made
            FlutterManager.INSTANCE.getRblNativeInterface(getActivity()).getEncryptedOtp(otp, new RBLMethodCallback() {
                // An INVALID_OTP error keeps the user on the screen to retry. Any other failure,
                // including one that is not an RBLResponseModel, opens the failure route and
                // finishes the activity.
                @Override
                public void onFailure(Object errorData) {
                    boolean isInvalidOtp = false;
                    RBLResponseModel returnData = null;
                    if(errorData instanceof RBLResponseModel){
                        returnData = (RBLResponseModel) errorData;
                        if(RBLErrorCodes.INVALID_OTP.equals(returnData.getErrorCode()))
                        {
                            isInvalidOtp = true;
                        }
                    }

                    if(isInvalidOtp)
                    {
                        mBtnVerify.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        ViewUtils.showErrorToast(getActivity(), returnData.getErrorMessage());
                    }
                    else
                    {
                        Intent intent = FlutterPluginActivity.createIntent(requireContext(), Route.RblTxnFailure);
                        startActivity(intent);
                        requireActivity().finish();
                    }
                }

                @Override
                public void onSuccess(Object successData) {
                    // The native interface returns the encrypted OTP as a String, and only that
                    // value, not the plain OTP, is put on the request.
                    String encrptedOtp = (String) successData;
                    clOnusDebitRequest.setOtp(encrptedOtp);
                    initOnusDebit(clOnusDebitRequest);
                }
            });

        }else{
            // The OTP is carried on the held transaction, so a retry overwrites the previous
            // value.
            mImpsTransaction.setOtp(otp);
            ImpsService impsService = new ImpsService(getActivity());
            impsService.createImpsTransaction(mImpsTransaction, new DomainCallback() {
                @Override
                public void onFailure(DomainErrors errors) {
                    mBtnVerify.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.GONE);
                    // The fund-transfer error string is passed as the default message for the
                    // toast.
                    String message = WebServiceResponse.getErrorMessage(errors, getString(R.string.error_fund_transfer));
                    ViewUtils.showErrorToast(getActivity(), message);
                }

                @Override
                public void onSuccess(DomainModel model) {
                    // A response of any other type is treated as a failure, and the button is
                    // restored.
                    if(WebServiceResponse.assertResponse(model, CreditLineImpsTransaction.class))
                    {
                        CreditLineImpsTransaction transaction = (CreditLineImpsTransaction) model;
                        handleOTPSuccess(transaction);
                    }
                    else
                    {
                        mBtnVerify.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        ViewUtils.showErrorToast(getActivity(), getString(R.string.error_fund_transfer));
                    }
                }
            });
        }

    }

    /**
     * Reuses the host activity's own intent as the result and adds the transaction under
     * "IMPS_TRANSACTION", so the caller receives RESULT_OK and the activity closes. It needs an
     * attached activity.
     */
    private void handleOTPSuccess(CreditLineImpsTransaction transaction) {
        mBtnVerify.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);

        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        intent.putExtra("IMPS_TRANSACTION", transaction );
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The OTP is verified only after the acceptance call succeeds. On failure the verify button is
     * restored and a toast is shown.
     */
    private void submitESignAcceptance(String otp) {
        getRestClientLegacy()
                .createService(RestProvider.class)
                .submitESignAcceptance()
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
                    @Override
                    public void onFailure(DomainErrors errors) {
                        mBtnVerify.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        ViewUtils.showInfoToast(requireContext(), getString(R.string.error_generic_message));
                    }

                    @Override
                    public void onSuccess(DomainModel model) {
                        // On success the same OTP goes to verifyOTP, and the spinner keeps running
                        // until that call's own callbacks finish.
                        verifyOTP(otp);
                    }
                }));
    }

    /**
     * Sends the debit through the SDK helper; the request must already hold the encrypted OTP set
     * in verifyOTP.
     */
    private void initOnusDebit(CLOnusDebitRequest loanEmiRequest){

        HashMap<String, Object> eventAttributes =  new HashMap<>();
        eventAttributes.put("event_origin", "platform_android");
        eventAttributes.put("event_name", "initOnusDebit");
        AnalyticsManager.trackRblSdkApi(eventAttributes);

        RBLMethodCallback rblMethodCallback = new RBLMethodCallback() {
            @Override
            public void onFailure(Object errorData) {
                // Every failure restores the button first, even when the activity is finished
                // afterwards.
                mBtnVerify.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);

                if(errorData instanceof RBLResponseModel){
                    RBLResponseModel returnData = (RBLResponseModel) errorData;
                    if(returnData.getErrorCode() == RBLErrorCodes.SESSION_EXPIRED)
                    {
                        rblSdkHelper.showLogoutUserDialog(requireActivity());
                    }
                    else if(RBLErrorCodes.INVALID_OTP.equals(returnData.getErrorCode()))
                    {
                        ViewUtils.showErrorToast(getActivity(), returnData.getErrorMessage());
                    }
                    else if(RBLErrorCodes.IMPS_SUCCESSFUL.equals(returnData.getErrorCode())){
                        CreditLineImpsTransaction creditLineImpsTransaction = new CreditLineImpsTransaction();
                        creditLineImpsTransaction.setStatus("SUCCESS");
                        handleOTPSuccess(creditLineImpsTransaction);
                    }

                    // Every RBLResponseModel failure is logged, the IMPS_SUCCESSFUL case included.
                    // Any other error skips logging and opens the failure route.
                    HashMap<String, Object> failureAttributes = new HashMap<>();
                    failureAttributes.put("event_origin", "platform_android");
                    failureAttributes.put("event_name", "initOnusDebit");
                    failureAttributes.put("event_properties", new Gson().toJson(errorData));
                    AnalyticsManager.trackRblSdkFailure(failureAttributes);
                }
                else {
                    Intent intent = FlutterPluginActivity.createIntent(requireContext(), Route.RblTxnFailure);
                    startActivity(intent);
                    requireActivity().finish();
                }

            }

            @Override
            public void onSuccess(Object successData) {
                // The returned transaction carries only the status, not the details of the
                // submitted request.
                CreditLineImpsTransaction creditLineImpsTransaction = new CreditLineImpsTransaction();
                creditLineImpsTransaction.setStatus("SUCCESS");
                handleOTPSuccess(creditLineImpsTransaction);
                mProgressBar.setVisibility(View.GONE);
            }
        };

        rblSdkHelper.initOnusDebit(loanEmiRequest, rblMethodCallback);
    }

    /**
     * Resolves the Hilt entry point from the application context rather than from this fragment's
     * context.
     */
    private AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }
    /**
     * requireContext throws when the fragment is detached, so callers must run while it is
     * attached.
     */
    private RestClientLegacy getRestClientLegacy() {
        return getAppDependencies(requireContext()).getRestClientLegacy();
    }

    public void setImpsInput(CreditLineImpsTransaction creditLineImpsInput) {
        this.mCreditLineImpsInput = creditLineImpsInput;
    }

    public void setImpsTransaction(CreditLineImpsTransaction creditLineImpsTransaction) {
        this.mImpsTransaction = creditLineImpsTransaction;
    }

}
