/*
 * Lets the user pick an amount and an EMI plan for a bank transfer, an EMI conversion or a UPI
 * payment, then authorises and submits it. onCreate reads the arguments, sets the amount bounds in
 * parseCreditBalanceData and builds mTransactionWrapper; onViewCreated binds the views, runs the
 * preparation for the transaction type and hands the wrapper to the base class. Amounts come from
 * the seek bar or the text field and are clamped to mMin and mMax, and EMI sheet choices arrive in
 * onBottomSheetClick and are priced by doEmiBreakupCalculation. Submitting runs
 * validateIMPSTransaction, createImpsTransaction and openImpsView, which opens the OTP screen or a
 * payment gateway; their results return through onActivityResult and the callbacks. All of these
 * steps share mPlanType ("FLEXIBLE" or "FIXED"), the two selected terms, the wrapper and
 * impsTransaction.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.belleria.supplements.helper.Activities;
import com.belleria.supplements.helper.ActivityHelperKt;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService;
import com.zalridex.belleria.app.api.service.legacy.ImpsService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.cupi.fragment.UpiTransactionStatusDialogFragment;
import com.zalridex.belleria.app.features.cupi.model.UpiTransaction;
import com.zalridex.belleria.app.features.cupi.model.UpiTransactionDisbursal;
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseBottomSheetFragment;
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseModel;
import com.zalridex.belleria.app.features.limitincrease.CreditLimitIncreaseStatusBottomSheetFragment;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity;
import com.zalridex.belleria.app.flutter.rbl.RBLErrorCodes;
import com.zalridex.belleria.app.flutter.rbl.RBLMethodCallback;
import com.zalridex.belleria.app.flutter.rbl.RBLResponseModel;
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper;
import com.zalridex.belleria.app.legacy.LowEstimatedBalanceAlertPopup;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.nimanagement.activity.NiManagementPageActivity;
import com.zalridex.belleria.app.libs.nimanagement.model.view.NiActivityPresenter;
import com.zalridex.belleria.app.libs.nimanagement.model.view.NiActivityView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.steps.StepView;
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineImpsInput;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.PaymentGatewayModel;
import com.zalridex.belleria.app.libs.transaction.v2.EmiDetailsBottomSheetFragment;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;
import com.zalridex.paymentgateway.Environment;
import com.zalridex.paymentgateway.GatewayType;
import com.zalridex.paymentgateway.PaymentManager;
import com.zalridex.paymentgateway.interfaces.PaymentCallback;
import com.zalridex.paymentgateway.model.PaymentData;
import com.zalridex.paymentgateway.model.TransactionResult;
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse;
import com.wdullaer.materialdatetimepicker.TypefaceHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements several listener interfaces, so the EMI option sheet, the plan radio group, the
 * fixed-amount step view, the amount details view and the line-status presenter all call back into
 * this one instance. The fields below are therefore shared state that any of those callbacks may
 * read or replace.
 */
public class FundTransferEmiSelectionItemFragment extends PageItemFragment<TransactionWrapper<Term>> implements BottomSheetClickListener, RadioGroup.OnCheckedChangeListener, StepView.StepChangeListener, TransactionAmountDetailsView.AmountDetailsViewActionListener, NiActivityView {

    /**
     * Used as the fragment-manager tag for the insufficient-funds dialog shown from
     * validateIMPSTransaction.
     */
    private static final String TAG = FundTransferEmiSelectionItemFragment.class.getSimpleName();

    /**
     * Argument keys written by the three factory methods and read back in onCreate, and later
     * through getArguments in the UPI, fast cash and fixed-plan methods. ARG_UPI_BUNDLE holds a
     * nested Bundle of payee and request fields.
     */
    private static final String ARG_TRANSACTION_TYPE = "transaction_type";
    private static final String ARG_CHANNEL_PARTNER = "channel_partner";
    private static final String ARG_TRANSACTION = "transaction";
    private static final String ARG_UPI_BUNDLE = "ARG_UPI_BUNDLE";
    private static final String ARG_ACTION_TYPE = "action_type";

    /**
     * Server error codes compared case-insensitively in the reference-number failure handler,
     * where they choose the dialog title, the message and what the confirm button does.
     */
    private static final String UNVERIFIED_BENEFICIARY_ACCOUNT = "UNVERIFIED_BENEFICIARY_ACCOUNT";
    private static final String FRAUD_SUSPECT = "FRAUD_SUSPECT";

    /**
     * Keys passed to the in-app PIN screen. The broadcast receiver compares the returned key with
     * KEY_EMI_CONVERSION to tell which flow asked for authentication.
     */
    public static final String KEY_EMI_CONVERSION = "IN_APP_AUTH_KEY_EMI_CONVERSION";
    public static final String KEY_UPI_AUTH = "IN_APP_AUTH_KEY_UPI_PAYMENTS";

    /**
     * Saved-state keys written in onSaveInstanceState. onCreate reads the plan type and the
     * received arguments; onActivityCreated reads the wrapper and the two selected terms.
     */
    private static final String STATE_PLAN_TYPE = "SELECTED_PLAN_TYPE";
    private static final String STATE_RECEIVED_ARGUMENT = "RECEIVED_ARGUMENT";
    private static final String STATE_FLEXIBLE_TERM = "SELECTED_FLEXIBLE_TERM";
    private static final String STATE_FIXED_TERM = "SELECTED_FIXED_TERM";
    private static final String STATE_TRANSACTION_WRAPPER = "TRANSACTION_WRAPPER";

    /**
     * FIXED_PLAN and FLEXIBLE_PLAN are child indexes for setDisplayedChild on mFlipperPlanType.
     * ESIGN_ACTIVITY is a request code compared in onActivityResult, not a child index.
     */
    private static final int FIXED_PLAN = 1;
    private static final int FLEXIBLE_PLAN = 0;
    private static final int ESIGN_ACTIVITY = 1;

    /**
     * Third flipper child, the read-only amount view, shown for EMI conversion, UPI collect and
     * fast cash.
     */
    private static final int FIXED_PLAN_FAST_CASH = 2;

    /**
     * mSelectedFixedTerm is the term picked in the fixed plan and mSelectedTerm the flexible one
     * (for BelleRiaPartner.RBL, any term from the sheet). Both may be null until the user chooses,
     * and several amount checks set mSelectedTerm back to null when the amount no longer fits it.
     */
    private CreditBalanceTerm mSelectedFixedTerm;
    private Term mSelectedTerm;
    /**
     * Amortization rows from the last EMI estimate; showEmiDetailBottomSheet builds its model from
     * this list.
     */
    private List<AmortizationScheduleItem> mEmiScheduleList;

    /**
     * Set when the seek bar moves and cleared when a consumer-finance sheet choice arrives. It
     * decides whether viewing the schedule first fetches a new estimate and whether the schedule
     * sheet opens after one.
     */
    private boolean isNetTransferValueChanged = false;

    /**
     * Empty marker annotation; the field it tags holds the strings "FLEXIBLE" or "FIXED", which
     * the code compares by value.
     */
    public @interface PlanType {
    }

    /**
     * Set from saved state, from parseCreditBalanceData while still null, or forced by the UI
     * preparation and plan switch methods. Many methods call equals on it directly, so they rely
     * on it being set before they run.
     */
    private
    @PlanType
    String mPlanType;

    /**
     * One of TransactionHandler's FUND_TRANSFER, EMI_CONVERSION or UPI_FUND_TRANSFER, read from
     * the arguments. It selects the prepare, bind and entered-amount branches.
     */
    private int mTransactionType;

    /**
     * Id of the transaction being converted; only EMI conversion sets it, and
     * getTransactionPostArg sends it back.
     */
    private String mTransactionId;

    private RadioButton mMuskHigherLimit, mMuskLowerLimit;
    private RadioButton radio_flexi_plan, radio_fixed_plan;
    private RadioGroup mMuskPlanRadioGroup;
    private SeekBar mSeekBar;
    private EditText mEdtTransferAmount;
    private TextView mTitleDescription, mTitleAmountCard;
    /**
     * Switches between the flexible amount input, the fixed steps and the read-only amount using
     * the child indexes above.
     */
    private MTViewFlipper mFlipperPlanType;
    private TextView mTxtFixedEMIAmount;
    /**
     * Shows a fixed amount with the currency symbol. For UPI transfers getEnteredAmount parses the
     * amount back out of this text.
     */
    private TextView mTransactionEMIMuskAmount;
    private TextView mTransactionEMIAmount;
    private Button mButtonChooseEMI;
    private View mChooseAmountView;
    private View mUpiPayeeView;
    private TextView mUpiPayeeName, mUpipayeeVpa;
    private RelativeLayout mPaneTemporaryLimitWarningFixed;
    private RelativeLayout mPaneTemporaryLimitWarningFlexible;
    /**
     * Step view of fixed amounts; a picked step arrives in onStepChanged.
     */
    private StepView mFixedEmiAmountStepView;
    private View mFixedEmiTutorial;

    private NestedScrollView mNestedScrollView;

    /**
     * Shows deductions, the EMI breakup, the main action button and the loading and error states.
     * Its action callbacks arrive in onAmountDetailsViewAction.
     */
    private TransactionAmountDetailsView mTransactionAmountDetailsView;
    /**
     * Transaction returned by the reference-number call. openImpsView and the e-sign result read
     * it and fall back to the copy in preferences when it is null.
     */
    private CreditLineImpsTransaction impsTransaction;

    private String mCTATxt;
    private ProgressDialog mProgressDialog;
    private PaymentManager mPaymentGateway;
    /**
     * Entry action, one of FundTransferEmiSelectionActivity's ACTION_ constants. It changes the
     * limits, the layout, the UPI branches and the offer sections.
     */
    private int mActionType;
    /**
     * Reference number from the last successful reference-number call; startImpsWithOtp copies it
     * into a transaction that arrives without one.
     */
    private String mBelleriaReferenceNumber;
    /**
     * Last amount set by the seek bar or by the initial bind; the schedule action uses it as the
     * estimate amount after the bar has moved.
     */
    private double mChoosenNetTransferAmount;
    /**
     * Flexible-plan bounds from parseCreditBalanceData. mRange is mMax minus mMin and maps
     * seek-bar progress, read as a percentage, onto amounts.
     */
    private double mMin, mMax, mRange;
    private BelleRiaPartner mPartner;

    private ImpsService mImpsService;
    private CMTransactionService mTransactionService;

    /**
     * Holds the channel partner, the terms list, the amount and the plan type. The code replaces
     * it with a new instance whenever the amount or plan changes and saves it to instance state.
     */
    private TransactionWrapper<Term> mTransactionWrapper;
    /**
     * Receives "Success" or "Failure" with the transaction type; while it is null, completion is
     * not reported.
     */
    private TransactionHandler mTransactionHandler;
    private int mSeekBarStepSize;
    /**
     * Fixed terms taken once from the partner's tenure list; the isEmpty check in bindFixedPlans
     * keeps them from being added twice.
     */
    private List<CreditBalanceTerm> fixedPlanTermsList = new ArrayList<>();
    /**
     * Balance snapshot from preferences, loaded only when the BelleRiaPartner.RBL condition holds
     * and the SDK flag is on. When it is present it replaces the partner's own limits in the
     * limit, bound and wrapper calculations, and its string values are parsed with
     * Double.parseDouble on every use.
     */
    private DashboardAvailableLimitAndAmountResponse rblAvailableBalance;

    private RBLSdkHelper rblSdkHelper;

    private NiActivityPresenter mPresenter;


    /**
     * The most recently started offer countdown; onDestroy cancels it.
     */
    private CountDownTimer cTimer = null;
    /**
     * Every countdown setUpTimer starts; onDestroyView cancels and clears them, since each one
     * writes to a text view of this fragment's view.
     */
    private final List<CountDownTimer> mOfferTimers = new ArrayList<>();
    /**
     * Receiver for the gateway's analytics broadcasts. startPaymentGateway replaces it on each
     * launch and onDestroy unregisters it.
     */
    private BroadcastReceiver mPaymentGatewayEventReceiver;
    private ConstraintLayout containerLsfRemoval;
    private ConstraintLayout containerRoiReduction;


    /**
     * Callbacks from the payment gateway library. Events go to the event log, exceptions are
     * reported and shown as a fund transfer error, and a transaction result is turned into a
     * transaction and posted to the server.
     */
    private PaymentCallback mPaymentGatewayHandler = new PaymentCallback() {

        @Override
        public void onEvent(String s, JSONObject jsonObject) {
            EventLogger.logEventNow(s, jsonObject);
        }

        @Override
        public void onException(Exception e) {
            // The exception is recorded in the user action log and the crash reporter before the
            // error view appears.
            MTPreferencesManager.getInstance(getActivity()).addUserAction("pg_fund_transfer_status-exception");
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            mTransactionAmountDetailsView.showErrorView(getString(R.string.error_fund_transfer));
        }

        @Override
        public void onTransactionResult(TransactionResult transactionResult) {
            transactionResult.setResponseCode("PG");
            transactionResult.setMessage(getEmiID());
            // The result is tagged with "PG" and the current plan id before it is converted.
            CreditLineImpsTransaction impsTransaction = ImpsTransaction.fromPGImpsTransaction(transactionResult);

            PaymentGatewayModel paymentGatewayModel = new PaymentGatewayModel();
            // The gateway name is the payment data's provider, or null when the result carries no
            // payment data.
            paymentGatewayModel.setPaymentGatewayName(transactionResult.getPaymentData() != null ? transactionResult.getPaymentData().getProvider() : null);
            impsTransaction.setPaymentGatewayModel(paymentGatewayModel);
            impsTransaction.setAuthCode(transactionResult.getPaymentMethod());
            // When payment data is present its fields overwrite the reference number, the amounts,
            // the interest, the tenure and the EMI in the pairing shown; without it the converted
            // values stay.
            PaymentData paymentData = transactionResult.getPaymentData();
            if (paymentData != null) {
                impsTransaction.setBelleRiaReferenceNumber(paymentData.getCurrency());
                impsTransaction.setAmount(paymentData.getAmount());
                impsTransaction.setTransferAmount(paymentData.getAmount());
                impsTransaction.setInterest(paymentData.getTotalAmount());
                impsTransaction.setEmiTenure(paymentData.getStatusCode());
                impsTransaction.setEmiAmount(paymentData.getConvenienceFee());
            }

            // The status is logged first. postClientSideImpsTransactionResult then returns without
            // posting anything if no plan id is selected.
            MTPreferencesManager.getInstance(getActivity()).addUserAction("pg_fund_transfer_status-" + impsTransaction.getStatus());
            postClientSideImpsTransactionResult(impsTransaction);
        }
    };


    /**
     * Matches the action of the PIN screen's local broadcast; the receiver is registered in
     * onCreate and unregistered in onDestroy.
     */
    private IntentFilter mIntentFilter = new IntentFilter("ACTION_PIN_LOCK");
    private BroadcastReceiver mPinLockResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result code reads as 0, and PinLockActivity.isSuccessResult decides
            // whether it counts as success.
            int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
            String key = intent.getStringExtra("IN_APP_AUTH_KEY");
            // Only the EMI-conversion key is handled. The UPI pin returns through request code
            // AUTH_UPI_PAYMENT instead.
            if (KEY_EMI_CONVERSION.equals(key)) {
                if (PinLockActivity.isSuccessResult(resultCode)) {
                    createEmiConversion();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_emi_conversion_auth), Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Only progress changes are handled; touch start and stop need nothing, because every progress
     * change already recomputes the amount.
     */
    private final SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This also fires for programmatic setProgress calls, which is why editTextValidation
            // and the focus handler detach the listener around their own setProgress.
            onSeekBarProgressChanged(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //Ignore this event.
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            //Ignore this event.
        }
    };

    /**
     * Asks the transaction service to convert the stored transaction into the selected EMI plan.
     * The loading message goes up first. On failure the error view and the failure handler run; on
     * success the success dialog opens and the loading view closes. Both callbacks do nothing once
     * the fragment has left the foreground.
     */
    private void createEmiConversion() {
        mTransactionAmountDetailsView.setLoadingMessage(getString(R.string.cm_converting_emi));
        mTransactionService.createTransaction(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors error) {
                if (isInForeground()) {
                    String message = WebServiceResponse.getErrorMessage(getActivity(), error, R.string.error_emi_conversion);
                    mTransactionAmountDetailsView.showErrorView(message);
                    onTransactionFailure();
                }
            }

            @Override
            public void onSuccess(DomainModel model) {
                // Success handling runs only when WebServiceResponse.assertResponse accepts the
                // model as a CMTransaction; otherwise nothing here changes the loading state.
                if (isInForeground() && WebServiceResponse.assertResponse(model, CMTransaction.class)) {
                    completeEmiConversion();
                    mTransactionAmountDetailsView.toggleLoadingView(false);
                }
            }
        }, getTransactionPostArg());
    }

    /**
     * Builds the conversion request from the stored transaction id, the selected flexible term's
     * plan id and the current time. mSelectedTerm must be set before this runs, since its plan id
     * is read directly.
     */
    private CMTransaction.CMTransactionPostData getTransactionPostArg() {
        CMTransaction.CMTransactionPostData postData = new CMTransaction.CMTransactionPostData();
        postData.setTransactionId(mTransactionId);
        postData.setPlanId(mSelectedTerm.getPlanId());
        postData.setEmiConversionDate(new Date());
        return postData;
    }

    /**
     * Guard used before network callbacks touch views: the activity exists, is not finishing and
     * the fragment is attached.
     */
    private boolean isInForeground() {
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }


    /**
     * Debounces typing in the amount field. Each change cancels the pending validation and
     * disables the action button; once the text has changed, validation is scheduled two seconds
     * later on the UI thread.
     */
    private TextWatcher mRupeeFormattingWatcher = new TextWatcher() {
        // Holds the timer of the pending validation, so the next keystroke can cancel it.
        private Timer timer;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (timer != null)
                timer.cancel();
            // The action button is disabled on every text change, before any validation runs.
            mTransactionAmountDetailsView.setActionButtonValidation(false);
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Only the flexible plan validates typed amounts. mPlanType must already be set,
            // because equals is called on it.
            if (!mPlanType.equals("FLEXIBLE") || mEdtTransferAmount == null || editable == null) {
                return;
            }
            // A new timer is scheduled after every change. editTextValidation removes this watcher
            // while it rewrites the text, so its own formatting does not schedule another
            // validation.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // validates the amount on the UI thread once typing has paused for 2 seconds
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                editTextValidation();
                            }
                        });
                    }
                }
            }, 2000);
        }

    };


    /**
     * Maps seek-bar progress, read as a percentage, to an amount. Example with mMin 10000, mMax
     * 50000 (mRange 40000), step 500 and progress 25: 10000 + 0.25 × 40000 = 20000, already a
     * multiple of 500 and inside the bounds. That amount is written to the field and checked
     * against the selected flexible term.
     */
    private void onSeekBarProgressChanged(int progress) {

        // The int cast drops any fraction before rounding.
        double amountToBeTransferred = (int) (mMin + ((progress / 100f) * mRange));
        // AppUtils.roundToNearestMultiple snaps the amount to mSeekBarStepSize.
        amountToBeTransferred = AppUtils.roundToNearestMultiple((int) amountToBeTransferred, mSeekBarStepSize);
        // Clamping comes after rounding, so an amount rounded past mMax or below mMin is brought
        // back inside the bounds.
        amountToBeTransferred = (amountToBeTransferred > mMax) ? mMax : (amountToBeTransferred < mMin) ? mMin : amountToBeTransferred;
        mChoosenNetTransferAmount = amountToBeTransferred;
        // Marks that the chosen amount moved, so the schedule action fetches a new estimate for
        // it.
        isNetTransferValueChanged = true;

        String formattedAmount = StringUtils.getFormattedIndianNumber(amountToBeTransferred);
        if (mEdtTransferAmount != null) {
            // While the formatting watcher is attached, this setText also disables the action
            // button and, in flexible plans, schedules validation two seconds later.
            mEdtTransferAmount.setText(formattedAmount); {
                mEdtTransferAmount.setSelection(mEdtTransferAmount.getText().toString().length());
            }
        }
        // With a selected term, the term is checked against the new amount and the breakup
        // recomputed. Without one, consumer-finance lines show their initial state for the amount
        // and other lines hide the details.
        boolean isValidTerms = false;
        if ("FLEXIBLE".equals(mPlanType)) {
            if (mSelectedTerm != null) {
                isValidTerms = ViewBinder.isValidTerms(mSelectedTerm, amountToBeTransferred, mTransactionType);
                doEmiBreakupCalculation(mSelectedTerm, amountToBeTransferred);
            } else if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                mTransactionAmountDetailsView.setInitialCF(amountToBeTransferred);
            } else {
                mTransactionAmountDetailsView.setVisibility(View.GONE);
            }
        }

        // An amount the selected term cannot cover clears the selection and resets the button
        // label, so the user has to pick an EMI again. In fixed plans isValidTerms stays false, so
        // this reset runs there too.
        if (!isValidTerms) {
            mTransactionAmountDetailsView.setVisibility(View.GONE);
            mSelectedTerm = null;
            mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);
        }

        // The interest-widget entry keeps the details visible whenever the term still fits.
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET && isValidTerms) {
            mTransactionAmountDetailsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rounding step for seek-bar amounts and for typed amounts on consumer-finance lines: 1000
     * when Build.isSflFlavor is true, 1500 on consumer-finance lines, otherwise 500. onCreate
     * reads it once.
     */
    private int getDefaultSeekBarStepSize() {
        if (Build.isSflFlavor()) {
            return 1000;
        } else if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            return 1500;
        } else {
            return 500;
        }
    }

    /**
     * Parses the field with commas removed and an empty field read as 0, bounds the value,
     * recomputes the breakup for a selected flexible term, then writes the field and the bar with
     * both listeners detached. Example with bounds 10000 and 50000 and no restriction: typing
     * 60,000 gives 60000, getBoundValidAmount turns it into 50000 with a maximum-limit toast, and
     * the bar moves to the progress getProgressForAmount gives for 50000.
     */
    private void editTextValidation() {
        // Only commas are stripped, so the rest of the text must parse as a number.
        String amountToBeTransferred = mEdtTransferAmount.getText().toString().replace(",", "");
        if (TextUtils.isEmpty(amountToBeTransferred)) {
            amountToBeTransferred = "0";
        }
        double enteredValue;
        // Consumer-finance lines snap the typed amount to the step size and clamp it first, so the
        // bound check then sees an in-range value and shows no toast.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            double roundedToNearestMultipleValue = AppUtils.roundToNearestMultiple(Double.parseDouble(amountToBeTransferred), mSeekBarStepSize);
            roundedToNearestMultipleValue = (roundedToNearestMultipleValue > mMax) ? mMax : (roundedToNearestMultipleValue < mMin) ? mMin : roundedToNearestMultipleValue;
            enteredValue = getBoundValidAmount(roundedToNearestMultipleValue, mMin, mMax);
        } else {
            enteredValue = getBoundValidAmount(Double.parseDouble(amountToBeTransferred), mMin, mMax);
        }
        int enteredAmountProgress = AppUtils.getProgressForAmount(enteredValue, mMin, mRange);
        boolean isValidTerms = false;
        if (mSelectedTerm != null && "FLEXIBLE".equals(mPlanType)) {
            isValidTerms = ViewBinder.isValidTerms(mSelectedTerm, enteredValue, mTransactionType);
            doEmiBreakupCalculation(mSelectedTerm, enteredValue); // Doing Emi Breakup calculation
        }
        // Same reset as on the seek-bar path: an amount the term rejects clears the flexible
        // selection.
        if (!isValidTerms && "FLEXIBLE".equals(mPlanType)) {
            mTransactionAmountDetailsView.setVisibility(View.GONE);
            mSelectedTerm = null;
            mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);
        }

        // Both listeners come off before the writes below. Otherwise setProgress would re-enter
        // onSeekBarProgressChanged and overwrite the field, and setText would restart the debounce
        // timer.
        mSeekBar.setOnSeekBarChangeListener(null);
        mEdtTransferAmount.removeTextChangedListener(mRupeeFormattingWatcher);
        mSeekBar.setProgress(enteredAmountProgress);
        String formattedAmount = StringUtils.getFormattedIndianNumber(enteredValue);
        mEdtTransferAmount.setText(formattedAmount.trim());
        mEdtTransferAmount.addTextChangedListener(mRupeeFormattingWatcher);
        mEdtTransferAmount.setSelection(formattedAmount.length());
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

    }

    /**
     * Bounds an amount; when it is out of range, writes the bound into the field, recomputes the
     * breakup and toasts the limit. A bound of -1 switches that side off, as the focus listener
     * does for the maximum. An IMPS-restricted plan, or a fixed plan on any bank other than
     * BelleRiaPartner.RBL, gets the amount back unchanged.
     */
    private double getBoundValidAmount(double enteredValue, double minValue, double maxValue) {
        if (isImpsRestrictedForSelectedPlanType()) {
            return enteredValue;
        }
        if (mPlanType.equals("FIXED") && !BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
            return enteredValue;
        }
        if (maxValue != -1 && enteredValue > maxValue) {
            // The field value here is mMax, not the maxValue argument; every caller passes mMin as
            // the minimum and either mMax or -1 as the maximum, so the two match.
            enteredValue = mMax;
            setValidAmountAndCalculation(enteredValue);
            Toast.makeText(getContext(), getString(R.string.error_fund_transfer_max_limit,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mMax)), Toast.LENGTH_SHORT).show();
        } else if (minValue != -1 && enteredValue < minValue) {
            enteredValue = mMin;
            setValidAmountAndCalculation(enteredValue);
            Toast.makeText(getContext(), getString(R.string.error_fund_transfer_min_limit,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mMin)), Toast.LENGTH_SHORT).show();
        }
        return enteredValue;
    }

    /**
     * Factory for converting an existing transaction into EMIs. No action type is stored, so
     * onCreate reads mActionType as the getInt default of 0.
     */
    public static FundTransferEmiSelectionItemFragment newEmiConversionInstance(CMTransaction transaction) {
        FundTransferEmiSelectionItemFragment fragment = new FundTransferEmiSelectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TRANSACTION_TYPE, TransactionHandler.EMI_CONVERSION);
        bundle.putSerializable(ARG_TRANSACTION, transaction);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for a bank transfer from the given channel partner; the action type selects
     * entry-specific limits and layout.
     */
    public static FundTransferEmiSelectionItemFragment newFundTransferInstance(ChannelPartner channelPartner, int actionType) {

        FundTransferEmiSelectionItemFragment fragment = new FundTransferEmiSelectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ACTION_TYPE, actionType);
        bundle.putInt(ARG_TRANSACTION_TYPE, TransactionHandler.FUND_TRANSFER);
        bundle.putSerializable(ARG_CHANNEL_PARTNER, channelPartner);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for the UPI flows. The nested bundle is read later as strings: payeeName and
     * payeeVirAddr for display, amount for the collect flow, and txnId, payeeCode and
     * expiryTimeStamp for the disbursal.
     */
    public static FundTransferEmiSelectionItemFragment newUpiTransactioninstance(ChannelPartner channelPartner, int actionType, Bundle upiTransactionData) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ACTION_TYPE, actionType);
        bundle.putInt(ARG_TRANSACTION_TYPE, TransactionHandler.UPI_FUND_TRANSFER);
        bundle.putParcelable(ARG_UPI_BUNDLE, upiTransactionData);
        bundle.putSerializable(ARG_CHANNEL_PARTNER, channelPartner);

        FundTransferEmiSelectionItemFragment fragment = new FundTransferEmiSelectionItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * In the fragment lifecycle this runs after onCreate and onViewCreated, so the plan, wrapper
     * and terms restored here replace whatever those steps set. The base call comes last, so it
     * sees the restored values.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPlanType = savedInstanceState.getString(STATE_PLAN_TYPE);
            if (savedInstanceState.containsKey(STATE_TRANSACTION_WRAPPER)) {
                mTransactionWrapper = (TransactionWrapper<Term>) savedInstanceState.getSerializable(STATE_TRANSACTION_WRAPPER);
            }
            if (savedInstanceState.containsKey(STATE_FLEXIBLE_TERM)) {
                mSelectedTerm = (Term) savedInstanceState.getSerializable(STATE_FLEXIBLE_TERM);
            }
            if (savedInstanceState.containsKey(STATE_FIXED_TERM)) {
                mSelectedFixedTerm = (CreditBalanceTerm) savedInstanceState.getSerializable(STATE_FIXED_TERM);
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Presenter callback after the line status update succeeds. The new data is stored, the dialog
     * closes, and the IMPS channel partner's status chooses the next screen. Both matched statuses
     * open the plugin screen and finish the activity; any other status leaves this screen open.
     */
    @Override
    public void creditLinePostSuccess(BigCookie bigCookie) {
        bigCookie.updateLocalStore();                      //Updating new data in local store
        BigCookieManager.updateLocalStore(bigCookie);
        mProgressDialog.dismiss();

        if ("AIP_INTERESTED".equals(CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getStatusCode())) {
            Intent intent = ActivityHelperKt.intentTo(getActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
            intent.putExtra(
                    "EXTRA_PLUGIN_ROUTE", "/action_center_route");
            getActivity().startActivity(intent);
            EventLogger.logEventNow("User Application Status : Interested");
            this.getActivity().finish();
        } else if ("AIP_SOFT_NI_1".equals(CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getStatusCode())) {
            // The not-interested status starts the native NI screen and then the plugin route, in
            // that order, before finishing.
            Intent startNiFlow = new Intent(getContext(), NiManagementPageActivity.class);
            startActivity(startNiFlow);
            Intent intent = ActivityHelperKt.intentTo(getActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
            intent.putExtra(
                    "EXTRA_PLUGIN_ROUTE", "/ni_management_route");
            getActivity().startActivity(intent);
            EventLogger.logEventNow("User Application Status : Interested");

            this.getActivity().finish();
        }
    }

    @Override
    public void creditLinePostError(DomainErrors error) {
        // The dialog is dismissed only if it was created, and the toast is shown only while the
        // fragment is in the foreground.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (isInForeground()) {
            ViewUtils.showErrorToast(getContext(), WebServiceResponse.getErrorMessage(error, getString(R.string.error_generic)));
        }
    }


    /**
     * Every result first hides the loading view and clears the PIN lock trigger, then is
     * dispatched by request code. Gateway codes go to the payment manager built in
     * startPaymentGateway; the OTP screen returns the transaction; the remaining codes continue
     * the result, beneficiary, fast cash, UPI PIN and e-sign steps.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTransactionAmountDetailsView.toggleLoadingView(false);
        PinLockManager.getInstance().setPinLockTrigger(false, false);
        // FAST_CASH_FLOW (bank info from ON_ACTION_INTERESTED_FAST_CASH), FUND_TRANSFER_RESULT and
        // FAST_CASH_APP_STATUS_TRACKER are started through the activity, so their results reach
        // the activity's onActivityResult first.
        if (PaymentManager.isPaymentRequestCode(requestCode)) {
            mPaymentGateway.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ActivityRequestCode.IMPS_OTP_VERIFY) {

            // A cancelled or failed OTP screen counts as a transaction failure.
            if (resultCode != Activity.RESULT_OK) {
                ViewUtils.showErrorToast(getContext(), getString(R.string.error_fund_transfer_auth_dismiss));
                onTransactionFailure();
            } else {
                // On success the OTP screen must return the transaction under IMPS_TRANSACTION;
                // without it the flow is treated as failed.
                CreditLineImpsTransaction impsTransaction = (CreditLineImpsTransaction) data.getSerializableExtra("IMPS_TRANSACTION");
                if (impsTransaction != null) {
                    handleIMPSSuccess(impsTransaction);
                } else {
                    ViewUtils.showErrorToast(getContext(), R.string.error_fund_transfer);
                    onTransactionFailure();
                }
            }
        } else if (requestCode == ActivityRequestCode.FUND_TRANSFER_RESULT) {
            // The transaction from the result screen is posted on the default event bus; the home
            // navigation result also goes back from this screen.
            if (resultCode == Activity.RESULT_OK && data != null) {
                String resultNavigation = data.getStringExtra("RESULT");
                ImpsTransaction transaction = (ImpsTransaction) data.getSerializableExtra("EXTRA_TRANSACTION");
                EventBus.getDefault().post(new FundTransferCompletionEvent(transaction));
                if ("RESULT_NAVIGATE_CM_HOME".equals(resultNavigation)) {
                    simulateBackPress();
                }
            }
        } else if (requestCode == ActivityRequestCode.BENEFICIARY_REVIEW) {
            // A confirmed beneficiary continues to authorisation of the stored transaction.
            if (resultCode == Activity.RESULT_OK) {
                openImpsView();
            }
        }
        else if(requestCode == ActivityRequestCode.FAST_CASH_FLOW) {
            if (resultCode == Activity.RESULT_OK) {
                // After the bank info step, the status tracker is started from the activity with
                // the code handled in the next branch.
                Intent intent = ApplicationStatusActivity.createIntent(MTApplication.getInstance(), "FASTCASH_FLOW");
                getActivity().startActivityForResult(intent, ActivityRequestCode.FAST_CASH_APP_STATUS_TRACKER);

            }
        } else if(requestCode == ActivityRequestCode.FAST_CASH_APP_STATUS_TRACKER) {
            // Whatever the tracker returns, the activity finishes with RESULT_OK.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }else if(requestCode == ActivityRequestCode.AUTH_UPI_PAYMENT && resultCode == Activity.RESULT_OK){
            // Only an approved UPI PIN reaches the disbursal; any other result does nothing here.
            createUpiTransaction("APPROVED");
        }else if (requestCode == ESIGN_ACTIVITY && resultCode == Activity.RESULT_OK){
            // Non-consumer-finance, non-RBL lines confirm the beneficiary first, and that
            // confirmation returns through BENEFICIARY_REVIEW into openImpsView.
            if (!CreditLineManager.getInstance().isConsumerFinanceLine() && mPartner != BelleRiaPartner.RBL) {
                confirmBeneficiaryDetails(impsTransaction.getObfuscatedCardNumber());
            }else {
                openImpsView();
            }

        }
    }

    /**
     * Common end of a successful transfer. An empty or null status becomes "", so the user action
     * log and analytics get a non-null value; then the result is shown, the handler is told of
     * success and success metrics are tracked.
     */
    private void handleIMPSSuccess(CreditLineImpsTransaction impsTransaction) {
        if (TextUtils.isEmpty(impsTransaction.getStatus())) {
            impsTransaction.setStatus("");
        }
        MTPreferencesManager.getInstance(getActivity()).addUserAction("imps_status-" + impsTransaction.getStatus());
        String imps_status = impsTransaction.getStatus();
        AnalyticsManager.trackFundTransfer(imps_status);
        showTransactionResult(impsTransaction);
        onTransactionSuccess();
        trackFundTransferSuccessMetrics(mTransactionWrapper);
    }

    /**
     * Reports ratios for a finished transfer, using either the RBL balance snapshot or the
     * partner's limits. Example: amount 20000, approved 100000 and available 50000 give 0.2 for
     * the amount's share and 0.3 for the remaining share.
     */
    private void trackFundTransferSuccessMetrics(TransactionWrapper<?> transactionWrapper) {
        // Skips tracking when there is no wrapper or no channel partner; an EMI conversion wrapper
        // is built with a null partner and always lands here.
        if (transactionWrapper == null || transactionWrapper.getChannelPartner() == null) {
            return;
        }
        double amount = transactionWrapper.getAmount();
        double availableLimit;
        double approvedLimit;
        if (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled()) {
            availableLimit = Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit());
            approvedLimit = Double.parseDouble(rblAvailableBalance.getTotalCreditLimit());
        } else {
            availableLimit = transactionWrapper.getChannelPartner().getLimit().getAvailable();
            approvedLimit = transactionWrapper.getChannelPartner().getLimit().getApproved();
        }
        AnalyticsManager.trackFundTransferSuccess(amount / approvedLimit, (availableLimit - amount) / approvedLimit, amount / 47.0);
    }

    /**
     * Dispatches the actions of the amount details view. Expand scrolls to the bottom; create IMPS
     * goes to the voucher terms on consumer-finance lines and to validation elsewhere; conversion
     * asks for the PIN when one is set. The remaining cases cover interest, fast cash, the EMI
     * schedule, the UPI actions and the bank info sheet.
     */
    @Override
    public void onAmountDetailsViewAction(int actionId) {
        switch (actionId) {
            case TransactionAmountDetailsView.ON_ACTION_VIEW_EXPAND:
                // Animates scrollY over one second to the bottom of the last child, bringing the
                // details into view.
                int finalY = getMaxHeight();
                ObjectAnimator animator = ObjectAnimator.ofInt(mNestedScrollView, "scrollY", finalY);
                animator.setDuration(1000).setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                break;
            case TransactionAmountDetailsView.ON_ACTION_CREATE_IMPS:
                MTPreferencesManager.getInstance(getActivity()).addUserAction("fund_transfer_click");
                if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                    showVoucherTerms();
                } else {
                    validateIMPSTransaction();
                }
                break;
            case TransactionAmountDetailsView.ON_ACTION_CREATE_EMI_CONVERSION:
                // With a PIN set, conversion resumes in the PIN broadcast receiver after a
                // successful check; without one it starts at once.
                if (MTApplication.getInstance().getPreferences().isPinSet()) {
                    PinLockActivity.startInAppAuth(getActivity(),
                            getString(R.string.in_app_auth_subtitle_emi),
                            KEY_EMI_CONVERSION);
                } else {
                    createEmiConversion();
                }
                break;
            case TransactionAmountDetailsView.ON_ACTION_PROCESS_APPLICATION:
                // Users already marked interested go straight to the plugin route; others first
                // update the line status, and creditLinePostSuccess then picks the screen from the
                // new status.
                if (MTApplication.getInstance().getPreferences().isUserInterested()) {
                    Intent intent = ActivityHelperKt.intentTo(getActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
                    intent.putExtra(
                            "EXTRA_PLUGIN_ROUTE", "/action_center_route");
                    getActivity().startActivity(intent);
                } else {
                    mProgressDialog.show();
                    mPresenter.updateActiveLineStatus("AIP_INTERESTED", null);
                }
                break;
            case TransactionAmountDetailsView.ON_ACTION_NOT_INTERESTED:
                Intent startNiFlow = new Intent(getContext(), NiManagementPageActivity.class);
                startActivity(startNiFlow);
                Intent intent = ActivityHelperKt.intentTo(getActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
                intent.putExtra(
                        "EXTRA_PLUGIN_ROUTE", "/ni_management_route");
                getActivity().startActivity(intent);
                EventLogger.logEventNow("User Application Status : Interested");
                this.getActivity().finish();
                break;
            case TransactionAmountDetailsView.ON_ACTION_INTERESTED_FAST_CASH:
                if (isAdded()) {
                    // The selected fixed term, which may be null, is passed to the bank info
                    // screen.
                    Intent intentToStatus = BankInfoPageActivity.createIntent(getContext(), "fast_cash_flow", mSelectedFixedTerm);
                    intentToStatus.putExtra("EXTRA_ANIMATE_TRANSITION", false);
                    getActivity().startActivityForResult(intentToStatus, ActivityRequestCode.FAST_CASH_FLOW);
                }
                break;
            case TransactionAmountDetailsView.ON_ACTION_VIEW_EMI_SCHEDULE:
                // A moved amount forces a new estimate; otherwise a schedule already fetched is
                // shown as it is. With no selected term nothing happens.
                if (mSelectedTerm != null && isNetTransferValueChanged) {
                    getEmiSchedule(mChoosenNetTransferAmount, mSelectedTerm.getTenure(), mSelectedTerm.getInterestRate());
                } else if (mSelectedTerm != null && mEmiScheduleList != null) {
                    showEmiDetailBottomSheet();
                }

                break;
            case TransactionAmountDetailsView.ON_ACTION_PAY_UPI:
                // The UPI PIN screen's result comes back as AUTH_UPI_PAYMENT and leads to
                // createUpiTransaction with APPROVED.
                startActivityForResult(PinLockActivity.createIntent(getActivity(), PinLockFragment.PinLockViewType.VALIDATE_UPI_PIN, "", KEY_UPI_AUTH), ActivityRequestCode.AUTH_UPI_PAYMENT);
                break;
            case TransactionAmountDetailsView.ON_ACTION_UPI_TIME_EXPIRE:
                ViewUtils.showInfoToast(getContext(),R.string.incoming_upi_request_expired);
                // falls through: an expired request is declined as well
            case TransactionAmountDetailsView.ON_ACTION_REJECT_UPI:
                // In scan-and-pay, rejecting closes the screen without a server call; otherwise a
                // DECLINE disbursal is sent, and its success finishes the activity with RESULT_OK.
                if (this.mActionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
                    getActivity().finish();
                } else {
                    createUpiTransaction("DECLINE");
                }
                break;
            case TransactionAmountDetailsView.ON_ACTION_OPEN_BANK_INFO:
                BankInfoBottomSheet sheet = BankInfoBottomSheet.newInstance();
                getActivity().getSupportFragmentManager().beginTransaction().add(sheet, BankInfoBottomSheet.class.getSimpleName()).commit();
                break;

        }
    }

    /**
     * Target scroll position: the bottom edge plus bottom padding of the scroll view's last child,
     * or the view's own height when it has no children.
     */
    private int getMaxHeight() {
        int height = mNestedScrollView.getHeight();
        int childCount = mNestedScrollView.getChildCount();
        if (childCount > 0) {
            View lastChild = mNestedScrollView.getChildAt(childCount - 1);
            height = lastChild.getBottom() + lastChild.getPaddingBottom();
        }
        return height;
    }

    /**
     * Fetches an EMI estimate for the amount, tenure and rate and keeps its amortization schedule.
     * The progress dialog covers the call and both callbacks dismiss it. The wrapper must carry a
     * channel partner and mPartner must be set, since both are read when the request is built.
     */
    private void getEmiSchedule(double amountToBeTransferred, int tenure, double rateOfInterest) {
        mProgressDialog.show();
        CreditLineImpsTransaction impsTransaction = new CreditLineImpsTransaction();
        ChannelPartner channelPartner = mTransactionWrapper.getChannelPartner();
        impsTransaction.setPartnerCode(mPartner.getPartnerCode());
        impsTransaction.setLineType(channelPartner.getLineType());
        impsTransaction.setChannelPartner(channelPartner.getChannelPartner());
        impsTransaction.setAmountRequested(BigDecimal.valueOf(amountToBeTransferred));
        impsTransaction.setRateOfInterest(BigDecimal.valueOf(rateOfInterest));
        impsTransaction.setTenureInMonths(tenure);
        impsTransaction.setChannel(channelPartner.getChannel());
        mImpsService.getEmiEstimate(impsTransaction, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors error) {
                mProgressDialog.dismiss();
                String message = WebServiceResponse.getErrorMessage(error, getString(R.string.error_emi_fetch));
                ViewUtils.showErrorToast(getContext(), message);
            }

            @Override
            public void onSuccess(DomainModel model) {
                mProgressDialog.dismiss();
                // A model of any other type only closes the dialog.
                if (model instanceof CreditLineImpsTransaction) {
                    CreditLineImpsTransaction transaction = (CreditLineImpsTransaction) model;
                    mEmiScheduleList = transaction.getAmortizationSchedule();

                    // The breakup uses mSelectedTerm, not the tenure and rate passed in, so that
                    // term must still be set when the response arrives.
                    doEmiBreakupCalculation(mSelectedTerm, amountToBeTransferred);
                    onAmountDetailsViewAction(1);
                    mTransactionAmountDetailsView.toggleEmiScheduleView(true);
                    // The schedule sheet opens on its own only when the amount moved; a fresh
                    // sheet choice has cleared the flag first.
                    if (isNetTransferValueChanged) {
                        showEmiDetailBottomSheet();
                    }
                }

            }
        });
    }

    /**
     * Shows the last fetched schedule, marking the origin as a bank transfer.
     */
    private void showEmiDetailBottomSheet() {
        Bundle bundle = new Bundle();
        EmiResponseModel emiModel = new EmiResponseModel();
        emiModel.setEmiSchedule(mEmiScheduleList);
        bundle.putString("EXTRA_DATA_ORIGIN", "ORIGIN_BANK_TRANSFER");
        bundle.putSerializable("emi_model", emiModel);
        EmiDetailsBottomSheetFragment.newInstance().showDialog(getActivity(), bundle);
    }

    /**
     * Results from the bottom sheets, keyed by action id. Id 1 carries the chosen term and amount;
     * 23 and 2300 go on to validation; 40 opens the limit increase sheet with the increased limit;
     * 30 handles the limit increase response.
     */
    @Override
    public void onBottomSheetClick(int actionType, Bundle bundle) {
        switch (actionType) {
            case 1:
                // On consumer-finance lines the choice only fetches the estimate. The flag is
                // cleared first, so after the estimate the schedule sheet does not open on its
                // own.
                if (bundle != null && CreditLineManager.getInstance().isConsumerFinanceLine()) {
                    double amountToBeTransferred = bundle.getDouble("transfer_amount");
                    Term term = (Term) bundle.getSerializable("selected_term");
                    mSelectedTerm = term;
                    isNetTransferValueChanged = false;
                    getEmiSchedule(amountToBeTransferred, mSelectedTerm.getTenure(), mSelectedTerm.getInterestRate());
                } else if (bundle != null && bundle.get("selected_term") != null
                        && !CreditLineManager.getInstance().isConsumerFinanceLine()) {
                    Term term = (Term) bundle.getSerializable("selected_term");
                    double amountToBeTransferred = bundle.getDouble("transfer_amount");
                    // For BelleRiaPartner.RBL, or any flexible term, the term becomes
                    // mSelectedTerm. Otherwise it is stored as the fixed term, which requires it
                    // to be a CreditBalanceTerm, and the details are shown before the breakup.
                    if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())
                            || !term.isFixed()) {
                        mSelectedTerm = term;
                        doEmiBreakupCalculation(mSelectedTerm, amountToBeTransferred);
                    } else {
                        mSelectedFixedTerm = (CreditBalanceTerm) term;
                        mTransactionAmountDetailsView.setVisibility(View.VISIBLE);
                        doEmiBreakupCalculation(mSelectedFixedTerm, amountToBeTransferred);
                    }

                    onAmountDetailsViewAction(1);
                }

                break;
            case 23:
                validateIMPSTransaction();
                break;
            case 40:
                if (bundle != null) {
                    double limit = bundle.getDouble("ARG_INCREASED_CREDIT_LIMIT");
                    CreditLimitIncreaseBottomSheetFragment increaseBottomSheetFragment = new CreditLimitIncreaseBottomSheetFragment(limit,FundTransferEmiSelectionItemFragment.this);
                    increaseBottomSheetFragment.show(getParentFragmentManager(), CreditLimitIncreaseBottomSheetFragment.class.getSimpleName());
                }
                break;
            case 2300:
                validateIMPSTransaction();
                break;
            case 30:
                if (bundle != null) {
                    CreditLimitIncreaseModel response = (CreditLimitIncreaseModel) bundle.getSerializable("ARG_LIMIT_INCREASE_RESPONSE");
                    // LIMIT_ENHANCED restarts the post-qualification screen with CLEAR_TOP and
                    // finishes this one; any other status opens the status sheet with the old and
                    // new limits. The bundle must contain the response.
                    if(response.getStatus().equals("LIMIT_ENHANCED")) {
                        Intent intent = PostQualActivity.createIntent(requireContext());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("EXTRA_SOURCE", 57);
                        intent.putExtra("EXTRA_RESULT",response);
                        startActivity(intent);
                        requireActivity().finish();
                    } else {
                        CreditLimitIncreaseStatusBottomSheetFragment statusBottomSheetFragment= new CreditLimitIncreaseStatusBottomSheetFragment(response.getStatus(), new kotlin.Pair<>(response.getOldLimit(), response.getNewLimit()),FundTransferEmiSelectionItemFragment.this);
                        statusBottomSheetFragment.show(getParentFragmentManager(),CreditLimitIncreaseStatusBottomSheetFragment.class.getSimpleName());
                    }
                }
        }

    }

    /**
     * Shows the EMI breakup for a term and an amount. A CreditBalanceTerm whose withdrawal bounds
     * exclude the amount clears the selection and hides the details. Example: bounds 10000 to
     * 30000 with 35000 is rejected, while a 12-month term with 20000 puts 12 and the plural of
     * months on the button and recalculates the details.
     */
    private void doEmiBreakupCalculation(Term term, double transferAmount) {
        if (term instanceof CreditBalanceTerm) {
            CreditBalanceTerm fixedTerm = (CreditBalanceTerm) term;
            if (transferAmount < fixedTerm.getMinimumWithdrawal() ||
                    transferAmount > fixedTerm.getMaximumWithdrawal()) {
                // Only mSelectedTerm is cleared, even when the rejected term came in as the fixed
                // one.
                mSelectedTerm = null;
                mButtonChooseEMI.setText(getResources().getString(R.string.ftes_title_choose_emi));
                mTransactionAmountDetailsView.setVisibility(View.GONE);
                return;
            }
        }
        String emiLabel = term.getTenure() + " " + getResources().getQuantityString(R.plurals.months, term.getTenure());
        mButtonChooseEMI.setText(emiLabel);
        // A new wrapper keeps the partner, terms and plan but takes the new amount, and the
        // details view gets this instance.
        mTransactionWrapper = new TransactionWrapper<>(mTransactionWrapper.getChannelPartner(), mTransactionWrapper.getTerms(), transferAmount, mPlanType);
        mTransactionAmountDetailsView.setTransactionWrapper(mTransactionWrapper);
        mTransactionAmountDetailsView.setVisibility(View.VISIBLE);
        mTransactionAmountDetailsView.onEmiOptionSelected(term, transferAmount);
        // Hides the keyboard after the breakup is shown, since the amount is now settled.
        ViewUtils.hideKeyboard(mEdtTransferAmount);
    }

    /**
     * Starts the bank transfer and returns silently when no plan id is selected. When the RBL SDK
     * is enabled and the user registered, the SDK validates the amount and success goes straight
     * to the OTP screen. Otherwise the server creates a reference number and openImpsView chooses
     * OTP or a gateway from the auth mode it returns.
     */
    private void createImpsTransaction() {
        final String emiPlanId = getEmiID();
        if (emiPlanId.isEmpty()) {
            return;
        }
        final CreditLineImpsInput impsInput = getCreditLineImpsInput(emiPlanId);

        mTransactionAmountDetailsView.toggleLoadingView(true);
        // The helper exists only when the BelleRiaPartner.RBL condition and the SDK flag both
        // hold; registration and the SDK's own switch are checked next.
        RBLSdkHelper rblSdkHelper = PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().getPreferences().isRblSdkEnabled() ? new RBLSdkHelper() : null;
        if (rblSdkHelper != null && rblSdkHelper.isUserRegistered() && rblSdkHelper.isSdkEnabled()) {
            Map<String, Object> hashMap = new HashMap<>();

            hashMap.put("event_origin", "platform_android");
            hashMap.put("event_name", "validateOnusTransaction");

            AnalyticsManager.trackRblSdkApi(hashMap);
            // The SDK receives the amount as a whole-number string; the int cast drops the
            // fraction, so 2500.75 is sent as "2500".
            rblSdkHelper.validateOnusTransaction(String.valueOf((int) (impsInput.getAmount())), new RBLMethodCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The transaction built for the OTP screen carries only the amounts, the plan
                    // id and OTP mode.
                    CreditLineImpsTransaction impsTransaction = new CreditLineImpsTransaction();
                    impsTransaction.setAmount(impsInput.getAmount());
                    impsTransaction.setTransferAmount(impsInput.getAmount());
                    impsTransaction.setEmiPlanId(impsInput.getEmiPlanId());
                    impsTransaction.setAuthMode("OTP");

                    startImpsWithOnus(impsTransaction);
                }

                @Override
                public void onFailure(Object error) {

                    Map<String, Object> hashMap = new HashMap<>();
                    hashMap.put("event_origin", "platform_android");
                    hashMap.put("event_name", "validateOnusTransaction");
                    if (error instanceof RBLResponseModel) {
                        hashMap.put("event_properties", new Gson().toJson(error));
                    }

                    AnalyticsManager.trackRblSdkFailure(hashMap);

                    // An expired SDK session shows the logout dialog. Other errors show a popup
                    // with the SDK message or the generic one, and confirming it dismisses the
                    // popup and clears the loading view.
                    if (error instanceof RBLResponseModel && ((RBLResponseModel) error).getErrorCode() == RBLErrorCodes.SESSION_EXPIRED) {
                        rblSdkHelper.showLogoutUserDialog(requireActivity());
                    } else {
                        String errorMessage;
                        if (error instanceof RBLResponseModel) {
                            errorMessage = ((RBLResponseModel) error).getErrorMessage();
                        } else {
                            errorMessage = getString(R.string.error_generic);
                        }
                        MTAlertDialogFragment errorDialog = ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), errorMessage);
                        errorDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                            @Override
                            public void onCancel() {
                                errorDialog.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                errorDialog.dismiss();
                                mTransactionAmountDetailsView.toggleLoadingView(false);
                            }
                        });
                    }
                }
            });

        } else {
            // Server path: the reference-number call returns the transaction whose auth mode
            // decides the next step.
            mImpsService.createImpsRefNumber(impsInput, new DomainCallback() {
                @Override
                public void onFailure(DomainErrors error) {
                    if (isInForeground()) {
                        String verify = WebServiceResponse.getServerErrorMessage(error);
                        // Dialogs appear only when the server sent a message and the fragment is
                        // visible; otherwise the failure handler runs. After a dialog the loading
                        // view is cleared and the failure handler is not called.
                        if (verify != null && isVisible()) {
                            String title;
                            String message;
                            if (UNVERIFIED_BENEFICIARY_ACCOUNT.equalsIgnoreCase(WebServiceResponse.getServerErrorCode(error))) {
                                title = getString(R.string.error);
                                message = getString(R.string.unverified_beneficiary_account_text);
                            } else if (FRAUD_SUSPECT.equalsIgnoreCase(WebServiceResponse.getServerErrorCode(error))) {
                                title = getString(R.string.fraud_suspect_error);
                                message = WebServiceResponse.getServerErrorMessage(error);
                            } else {
                                title = getString(R.string.error);
                                message = WebServiceResponse.getServerErrorMessage(error);
                            }
                            MTAlertDialogFragment errorDialog = MTAlertDialogFragment.newInstance(title, message, getString(R.string.ok), null, 0);
                            errorDialog.setCancelable(false);
                            errorDialog.show(requireActivity().getSupportFragmentManager(), getString(R.string.error));
                            errorDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                                @Override
                                public void onCancel() {
                                    errorDialog.dismiss();
                                }

                                @Override
                                public void onConfirm() {
                                    // For the unverified beneficiary code, confirming opens an
                                    // email chooser addressed to support with a fixed subject;
                                    // other codes just dismiss the dialog.
                                    if (UNVERIFIED_BENEFICIARY_ACCOUNT.equalsIgnoreCase(WebServiceResponse.getServerErrorCode(error))) {
                                        String email = AppUtils.getSupportEmailId(getActivity());
                                        String subject = getString(R.string.unverified_beneficiary_account);
                                        AppUtils.startEmailChooserActivity(getActivity(), subject, email);
                                    } else {
                                        errorDialog.dismiss();
                                    }
                                }
                            });
                            mTransactionAmountDetailsView.toggleLoadingView(false);
                            return;
                        }
                        onTransactionFailure();
                    }
                }

                @Override
                public void onSuccess(DomainModel model) {
                    if (isInForeground() && WebServiceResponse.assertResponse(model, CreditLineImpsTransaction.class)) {
                        mTransactionAmountDetailsView.toggleLoadingView(false);
                        // The saved copy is cleared first, so a FAILED or ABORTED result leaves
                        // none behind; openImpsView falls back to the saved copy when the field is
                        // null.
                        MTApplication.getInstance().getPreferences().setImpsTransaction(null);
                        impsTransaction = (CreditLineImpsTransaction) model;
                        // Only FAILED and ABORTED count as errors; any other status, including an
                        // empty one, moves on to authorisation.
                        if (!"FAILED".equals(impsTransaction.getStatus())
                                && !"ABORTED".equals(impsTransaction.getStatus())) {
                            MTApplication.getInstance().getPreferences().setImpsTransaction(impsTransaction);
                            mBelleriaReferenceNumber = impsTransaction.getBelleRiaReferenceNumber();
                            // When the plan id matches one of the partner's terms, the tenure,
                            // rate and EMI are copied in. Example: an EMI of 2135.4567 becomes
                            // Math.round(213545.67) / 100.0 = 2135.46.
                            Term term = mTransactionWrapper.getChannelPartner().getTermForPlanId(emiPlanId);
                            if (term != null) {
                                impsTransaction.setEmiTenure(term.getTenure());
                                impsTransaction.setInterest(term.getInterestRate());
                                double emi = PartnerTransactionUtils.getEmiAmount(term.getInterestRate(), term.getTenure(), impsTransaction.getAmount());
                                emi = Math.round(emi * 100) / 100.0;
                                impsTransaction.setEmiAmount(emi);
                            }
                            openImpsView();
                        } else {
                            String message = WebServiceResponse.getErrorMessage(getContext(), model, R.string.error_fund_transfer);
                            mTransactionAmountDetailsView.showErrorView(message);
                        }
                    }
                }
            });
        }
    }

    /**
     * Chooses how the transaction is authorised from its auth mode: OTP goes to the OTP screen and
     * PG chooses a gateway by name; any other mode does nothing. When impsTransaction is null the
     * copy saved in preferences is used and the event is reported to the crash reporter.
     */
    private void openImpsView() {
        if (impsTransaction == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("IMPS object was null, Replacing with one in shared pref"));
            impsTransaction = MTApplication.getInstance().getPreferences().getImpsTransaction();
        }

        switch (impsTransaction.getAuthMode()) {
            case "OTP": {
                startImpsWithOtp(impsTransaction);
                break;
            }
            case "PG": {
                // An empty or missing gateway name is replaced with the default gateway's name,
                // and any unrecognised name also reaches that gateway through the default label.
                // The "onus" name goes to the OTP screen instead.
                String paymentGateway = impsTransaction.getPaymentGatewayModel() != null ? impsTransaction.getPaymentGatewayModel().getPaymentGatewayName() : null;
                if (TextUtils.isEmpty(paymentGateway)) {
                    paymentGateway = "ezetap";
                }
                switch (paymentGateway) {
                    case "onus":
                        startImpsWithOtp(impsTransaction);
                        break;
                    case "payu": {
                        startPaymentGateway(GatewayType.PAYU, impsTransaction);
                        break;
                    }
                    default:
                    case "ezetap": {
                        startPaymentGateway(GatewayType.EZETAP, impsTransaction);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Posts a gateway result to the server with the current line type, channel and channel
     * partner. A progress dialog and the loading view cover the call; success runs the common IMPS
     * success path and failure shows the error and restores the button text. With no plan id
     * nothing is posted.
     */
    private void postClientSideImpsTransactionResult(CreditLineImpsTransaction transaction) {
        String emiPlanId = getEmiID();
        if (emiPlanId.isEmpty()) {
            return;
        }
        ProgressDialog progressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.cm_imps_loading);
        progressDialog.show();
        mTransactionAmountDetailsView.toggleLoadingView(true);
        CreditLineImpsInput impsInput = getCreditLineImpsInput(emiPlanId);
        transaction.setLineType(impsInput.getLineType());
        transaction.setChannelPartner(impsInput.getChannelPartner());
        transaction.setChannel(impsInput.getChannel());
        mImpsService.createImpsTransaction(transaction, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors error) {
                if (isInForeground()) {
                    progressDialog.dismiss();
                    String message = WebServiceResponse.getErrorMessage(error, getString(R.string.error_fund_transfer));
                    mTransactionAmountDetailsView.showErrorView(message);
                    mTransactionAmountDetailsView.setButtonText(mCTATxt);
                }
            }

            @Override
            public void onSuccess(DomainModel model) {
                // A response arriving after the fragment left the foreground is ignored.
                if (!isInForeground()) {
                    return;
                }
                if (WebServiceResponse.assertResponse(model, CreditLineImpsTransaction.class)) {
                    mTransactionAmountDetailsView.toggleLoadingView(false);
                    progressDialog.dismiss();
                    handleIMPSSuccess((CreditLineImpsTransaction) model);
                } else {
                    progressDialog.dismiss();
                    mTransactionAmountDetailsView.showErrorView(getString(R.string.error_fund_transfer));
                    onTransactionFailure();
                }
            }
        });
    }

    /**
     * Reports success and shows a one-button dialog; confirming goes back and, when the activity
     * is an AppActivity, sets the transactions title.
     */
    private void completeEmiConversion() {
        if (!isInForeground()) {
            return;
        }
        onTransactionSuccess();

        MTInfoDialogFragment.MTInfoDialogConfirmationListener emiConversionSuccessListener = new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                simulateBackPress();
                if (getActivity() != null && getActivity() instanceof AppActivity) {
                    ((AppActivity) getActivity()).setTitle(getString(R.string.title_cm_transactions));
                }
            }

            @Override
            public void onCancel() {

            }
        };

        MTAlertDialogFragment.showSingleAction(getActivity(), getActivity().getSupportFragmentManager(),
                R.string.emi_conversion_dialog_title,
                R.string.emi_conversion_success,
                R.string.ok,
                R.drawable.ic_action_bar_mt_white,
                emiConversionSuccessListener);
    }

    /**
     * Uses the activity's own back handling, so the activity decides where back leads.
     */
    private void simulateBackPress() {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Both plan radio buttons end up here; switchEmiPlan reads which one is checked.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switchEmiPlan();
    }

    /**
     * Launches the gateway with the transaction's gateway order. Without connectivity it shows an
     * error and starts nothing. A new analytics receiver replaces any earlier one, so only one is
     * registered at a time, and the payment manager built here is the one onActivityResult
     * forwards gateway codes to.
     */
    private void startPaymentGateway(final GatewayType gatewayType, CreditLineImpsTransaction transaction) {
        // Production builds use the production environment; every other build uses development.
        Environment environment = AppUtils.isProduction() ? Environment.PRODUCTION : Environment.DEVELOPMENT;
        if (!NetworkUtils.isConnectivityAvailable(getActivity())) {
            mTransactionAmountDetailsView.showErrorView(getString(R.string.error_check_connection));
            return;
        }

        IntentFilter filter = new IntentFilter("broadcast_payment_gateway");
        if (mPaymentGatewayEventReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPaymentGatewayEventReceiver);
        }
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPaymentGatewayEventReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String analyticsEventName = intent.getStringExtra("action_name");
                if ("fund_transfer".equals(analyticsEventName)) {
                    MTPreferencesManager.getInstance(getActivity()).addUserAction("pg_fund_transfer");
                } else if ("back_press".equals(analyticsEventName)) {
                    MTPreferencesManager.getInstance(getActivity()).addUserAction("device_back_clicked-pg");
                }
            }
        }, filter);
        MTPreferencesManager.getInstance(getActivity()).addUserAction("pg_shown");
        mPaymentGateway = PaymentManager.createWithOrderInfo(getActivity(), gatewayType, environment, transaction.getPaymentGatewayTransaction(), mPaymentGatewayHandler);
        mPaymentGateway.launchPayment();

    }

    /**
     * Used by the RBL SDK path: the transaction goes to the OTP screen as built, without the
     * reference number, amount and line fields startImpsWithOtp adds.
     */
    private void startImpsWithOnus(CreditLineImpsTransaction transaction) {
        Intent startIntent = ImpsOtpVerificationActivity.createIntent(getContext());
        startIntent.putExtra("IMPS_TRANSACTION", transaction);
        startActivityForResult(startIntent, ActivityRequestCode.IMPS_OTP_VERIFY);
    }

    /**
     * Prepares the transaction for the OTP screen. A missing reference number is filled from the
     * last one created, the amount is set from the input and, for the listed partners, the
     * transfer amount is the net after deductions; then the line, channel and partner come from
     * the wrapper. The same object is put under both extras, and nothing happens without a plan
     * id.
     */
    private void startImpsWithOtp(CreditLineImpsTransaction transaction) {
        String emiPlanId = getEmiID();
        if (emiPlanId.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(transaction.getBelleRiaReferenceNumber())) {
            transaction.setBelleRiaReferenceNumber(mBelleriaReferenceNumber);
        }

        // For these partners the transfer amount is the net amount after deductions
        double amount = getEnteredAmount();
        double transferableAmount = getEnteredAmount();
        if (mPartner == BelleRiaPartner.IDFC || mPartner == BelleRiaPartner.ABFL || mPartner == BelleRiaPartner.DMI
                || mPartner == BelleRiaPartner.CREDITSAISON
                || mPartner == BelleRiaPartner.HDBFS || mPartner == BelleRiaPartner.CHOLAMANDALAM
                || mPartner == BelleRiaPartner.MUSKMELON || mPartner == BelleRiaPartner.INCRED
                || mPartner == BelleRiaPartner.TAPSTART || mPartner == BelleRiaPartner.LENDBOX
                || mPartner == BelleRiaPartner.FULLERTON) {
            // Example: entering 50000 when the deductions view reports a net of 48000 sends amount
            // 50000 and transfer amount 48000.
            transferableAmount = mTransactionAmountDetailsView.getDeductions().getNetTransferAmount();
        }
        transaction.setAmount(amount);
        transaction.setTransferAmount(transferableAmount);

        CreditLineImpsInput impsInput = getCreditLineImpsInput(emiPlanId);
        transaction.setLineType(impsInput.getLineType());
        transaction.setChannel(impsInput.getChannel());
        transaction.setChannelPartner(impsInput.getChannelPartner());
        Intent intent = ImpsOtpVerificationActivity.createIntent(getContext());
        intent.putExtra("IMPS_TRANSACTION", transaction);
        intent.putExtra("CREDIT_INPUT", transaction);
        startActivityForResult(intent, ActivityRequestCode.IMPS_OTP_VERIFY);
    }

    /**
     * Builds the request from the entered amount, the plan id and the wrapper's partner and loan
     * insurance model; the wrapper must carry both a channel partner and a loan insurance wrapper.
     */
    private CreditLineImpsInput getCreditLineImpsInput(String emiPlanId) {
        double enteredAmount = getEnteredAmount();
        ChannelPartner channelPartner = mTransactionWrapper.getChannelPartner();
        return new CreditLineImpsInput(channelPartner.getLineType(),
                channelPartner.getChannelPartner(), channelPartner.getChannel(),
                enteredAmount, emiPlanId, mTransactionWrapper.getLoanInsuranceWrapper().getLoanInsuranceModel());
    }

    /**
     * Returns the amount the current flow will move; text that is missing or does not parse gives
     * 0 through the catch. Example: a field showing "1,25,000" gives 125000, while a fixed plan
     * with a selected term returns that term's maximum withdrawal instead of the text.
     */
    private double getEnteredAmount() {
        // Can crash on submit button, if mEdtTransferAmount is empty, hence the try-catch:
        try {
            // The branch order matters. Action type 4 is caught by the second branch before the
            // UPI_FUND_TRANSFER branch, so scan-and-pay reads the editable amount field rather than
            // the fixed-amount text.
            if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
                return mTransactionWrapper.getAmount();
            } else if (mTransactionType == TransactionHandler.FUND_TRANSFER || mActionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
                if ("FIXED".equals(mPlanType) && mSelectedFixedTerm != null) {
                    return mSelectedFixedTerm.getMaximumWithdrawal();
                }
                return Double.parseDouble(mEdtTransferAmount.getText().toString().replace(",", ""));
            }
            else if (mTransactionType == TransactionHandler.UPI_FUND_TRANSFER) {
                // The currency symbol, commas and spaces are stripped from the displayed amount
                // before parsing.
                return Double.parseDouble(mTransactionEMIMuskAmount.getText().toString().replace(",", "").replaceAll("\u20b9", "").replace(" ", ""));
            } else {
                return 0;
            }
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Checks run before the transfer is created. A flexible amount out of range is corrected and
     * nothing more happens, so the user has to press again. Insufficient balance shows a dialog.
     * For the listed partners, a flexible transfer that would leave a balance from 1 up to below
     * the flexible minimum asks the user first.
     */
    private void validateIMPSTransaction() {
        ChannelPartner channelPartner = mTransactionWrapper.getChannelPartner();
        double enteredAmount = getEnteredAmount();

        if ("FLEXIBLE".equals(mPlanType) && (enteredAmount < mMin || enteredAmount > mMax)) {
            getBoundValidAmount(enteredAmount, mMin, mMax);
            return;
        }

        // Insufficient Balance (Net Limit)
        boolean isInsufficientBalance = false;
        if ("FIXED".equals(mPlanType)) {
            isInsufficientBalance = channelPartner.isInsufficientBalanceForFixedPlans(mActionType);
        } else if ("FLEXIBLE".equals(mPlanType)) {
            isInsufficientBalance = channelPartner.isInsufficientBalanceForFlexiblePlans(mActionType);
        }
        if (isInsufficientBalance) {
            MTInfoDialogFragment.newInstance(
                    getString(R.string.ft_insufficient_funds_dialog_title),
                    getString(R.string.ft_insufficient_funds_dialog_detail),
                    getString(R.string.ft_insufficient_funds_dialog_confirm)
            ).show(getFragmentManager(), TAG);
            return;
        }

        // Remaining balance after this transfer, taken from the RBL snapshot when it is active and
        // from the partner's available limit otherwise. Example: available 60000 and entered 55000
        // leave 5000; with a flexible minimum of 10000 and a listed partner, the warning popup
        // appears.
        double estimatedBalance = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit())
                - enteredAmount
                : channelPartner.getLimit().getAvailable() - enteredAmount;
        if (mPartner == BelleRiaPartner.IDFC || mPartner == BelleRiaPartner.DMI || mPartner == BelleRiaPartner.MUSKMELON
                || mPartner == BelleRiaPartner.INCRED || mPartner == BelleRiaPartner.CHOLAMANDALAM
                || mPartner == BelleRiaPartner.TAPSTART || mPartner == BelleRiaPartner.LENDBOX || mPartner == BelleRiaPartner.FULLERTON) {

            // Warn when the remaining balance would be below the flexible plan minimum
            if (("FLEXIBLE".equals(mPlanType)) && estimatedBalance >= 1.0 && estimatedBalance < channelPartner.getFlexibleTermsMinimum()) {
                String description = getString(R.string.ft_warning_estimated_low_balance_desc,
                        StringUtils.getFormattedIndianCurrency(enteredAmount),
                        StringUtils.getFormattedIndianCurrency(estimatedBalance),
                        StringUtils.getFormattedIndianCurrency(channelPartner.getFlexibleTermsMinimum()));
                LowEstimatedBalanceAlertPopup lowEstimatedBalanceAlertPopup = new LowEstimatedBalanceAlertPopup(getContext());
                lowEstimatedBalanceAlertPopup.setDescription(description);
                lowEstimatedBalanceAlertPopup.setOnActionCallback(new LowEstimatedBalanceAlertPopup.OnActionCallback() {
                    @Override
                    public void onCancel() {
                        lowEstimatedBalanceAlertPopup.dismissPopup();
                    }

                    @Override
                    public void onContinue() {
                        // Continuing creates the transfer before the popup closes.
                        createImpsTransaction();
                        lowEstimatedBalanceAlertPopup.dismissPopup();
                    }
                });
                lowEstimatedBalanceAlertPopup.showPopup();
                return;
            }
            createImpsTransaction();
        } else {
            createImpsTransaction();
        }
    }

    /**
     * True when the IMPS limit restriction applies to the current plan's minimum. Operator
     * precedence groups this as (FLEXIBLE and the flexible minimum restricted) or (FIXED and the
     * fixed minimum restricted). mPlanType must not be null.
     */
    private boolean isImpsRestrictedForSelectedPlanType() {
        return mPlanType.equals("FLEXIBLE") && (WithdrawalRestriction.isImpsLimitRestrictedForAmount(
                mTransactionWrapper.getChannelPartner().getFlexibleTermsMinimum()))
                || (mPlanType.equals("FIXED")) && (WithdrawalRestriction.isImpsLimitRestrictedForAmount(
                mTransactionWrapper.getChannelPartner().getFixedTermsMinimum()));
    }

    /**
     * Plan id of the current selection: the flexible term's id when it is a CreditBalanceTerm, the
     * fixed term's id in fixed plans, otherwise an empty string, which every caller treats as no
     * selection and stops.
     */
    private String getEmiID() {
        String currentEmiPlanId = "";
        if ("FLEXIBLE".equals(mPlanType) && mSelectedTerm != null && mSelectedTerm instanceof CreditBalanceTerm) {
            currentEmiPlanId = ((CreditBalanceTerm) mSelectedTerm).getEmiPlanId();
        }
        if ("FIXED".equals(mPlanType) && mSelectedFixedTerm != null) {
            currentEmiPlanId = mSelectedFixedTerm.getEmiPlanId();
        }
        return currentEmiPlanId;
    }

    private void onTransactionFailure() {
        // The failure is logged as a user action even when no handler is set.
        MTPreferencesManager.getInstance(getActivity()).addUserAction("imps_status-failed");
        if (mTransactionHandler != null) {
            mTransactionHandler.onTransactionComplete(mTransactionType, "Failure");
        }
    }

    private void onTransactionSuccess() {
        if (mTransactionHandler != null) {
            mTransactionHandler.onTransactionComplete(mTransactionType, "Success");
        }
    }

    /**
     * Reads the transaction to convert. A wrapper is built only if none was restored, with a null
     * partner, the transaction's terms and amount, and the FLEXIBLE plan.
     */
    private void prepareEmiConversionData(Bundle bundle) {
        CMTransaction cmTransaction = (CMTransaction) bundle.getSerializable(ARG_TRANSACTION);
        mTransactionId = cmTransaction.getTransactionId();
        if (mTransactionWrapper == null) {
            mTransactionWrapper = new TransactionWrapper<>(null, cmTransaction.getTerms(), cmTransaction.getTransactionAmount(), "FLEXIBLE");
        }
        if (getActivity() != null && getActivity() instanceof AppActivity) {
            ((AppActivity) getActivity()).setTitle(getString(R.string.title_convert_emis));
        }
    }

    /**
     * Sets the bounds and plan type from the partner, gets the terms for the plan within the
     * sanctioned limit (or the RBL total) and builds the wrapper if none exists. On banks other
     * than BelleRiaPartner.RBL with a fixed term already selected, the wrapper is rebuilt with
     * terms up to that term's maximum and the withdrawable amount.
     */
    private void prepareFundTransferData(Bundle bundle) {
        ChannelPartner partner = (ChannelPartner) bundle.getSerializable(ARG_CHANNEL_PARTNER);
        parseCreditBalanceData(partner);
        ArrayList flexibleOrFixedTerms = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? partner.getTermsForPlanType(mPlanType, Double.parseDouble(rblAvailableBalance.getTotalCreditLimit()))
                : partner.getTermsForPlanType(mPlanType, partner.getLimit().getSanctioned());

        if (mTransactionWrapper == null) {
            mTransactionWrapper = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                    && rblAvailableBalance != null
                    && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                    ? new TransactionWrapper<>(partner, flexibleOrFixedTerms, Double.parseDouble(rblAvailableBalance.getTotalCreditLimit()), mPlanType)
                    : new TransactionWrapper<>(partner, flexibleOrFixedTerms, partner.getLimit().getSanctioned(), mPlanType);
        }
        if(!BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
            if (mSelectedFixedTerm !=null) {
                flexibleOrFixedTerms = partner.getTermsForPlanType(mPlanType, mSelectedFixedTerm.getMaximumWithdrawal());
                mTransactionWrapper = new TransactionWrapper<>(partner, flexibleOrFixedTerms, partner.getLimit().getWithdrawable(), mPlanType);
            }
        }
    }

    /**
     * EMI conversion layout: the titles are relabelled, the plan radio group hidden, the flipper
     * set to 75 dp tall and switched to the read-only amount child, and the plan forced to
     * FLEXIBLE.
     */
    private void prepareEMIConversionUI(View view, RadioGroup radioGroup) {
        LinearLayout mScrollViewParent = view.findViewById(R.id.ll_scrollview_holder);
        mScrollViewParent.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_emi_conversion_fragment));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlipperPlanType.getLayoutParams();
        params.height = AppUtils.convertDensityIndependentToPixels(getContext(), 75);
        mFlipperPlanType.setLayoutParams(params);
        mTitleDescription.setText(R.string.ftes_title_transaction_emi_conversion);
        mTitleAmountCard.setText(R.string.ftes_title_amount_to_be_converted);
        radioGroup.setVisibility(View.GONE);
        mPlanType = "FLEXIBLE";
        mFlipperPlanType.setDisplayedChild(FIXED_PLAN_FAST_CASH);
    }

    /**
     * Hides the plan chooser unless the partner has both fixed and flexible terms.
     */
    private void preparePlanTypeUI(RadioGroup radioGroup, ViewStub viewStub) {
        if (!mTransactionWrapper.getChannelPartner().termsAvailableForPlanType("FIXED")
                || !mTransactionWrapper.getChannelPartner().termsAvailableForPlanType("FLEXIBLE")) {
            radioGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the amount input and chooses the starting plan. Flexible is shown unless flexible
     * balance is insufficient or only fixed terms exist; in that case fixed is forced, and tapping
     * flexible shows the minimum instead of switching. UPI collect, scan-and-pay and fast cash
     * then replace that layout and return early; otherwise a term already selected is shown with
     * its breakup.
     */
    private void prepareFundTransferUI(RadioGroup radioGroup) {
        mEdtTransferAmount.addTextChangedListener(mRupeeFormattingWatcher);

        mEdtTransferAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && mPlanType.equals("FLEXIBLE")) {
                    // Leaving the field enforces only the minimum (maximum -1), then moves the bar
                    // with its listener detached so the text is not rewritten.
                    int enteredAmountProgress = AppUtils.getProgressForAmount(getBoundValidAmount(getEnteredAmount(), mMin, -1), mMin, mRange);
                    mSeekBar.setOnSeekBarChangeListener(null);
                    mSeekBar.setProgress(enteredAmountProgress);
                    mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
                }
            }
        });

        mEdtTransferAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, Go and Send run validation at once, without the two-second wait; returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND) {
                    editTextValidation();
                    return true;
                }
                return false;
            }
        });
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        // With the listener already attached, moving the bar to full progress fills the field from
        // the top of the range.
        mSeekBar.setProgress(mSeekBar.getMax());
        if (mTransactionWrapper.getChannelPartner().isInsufficientBalanceForFlexiblePlans(mActionType) ||
                (!mTransactionWrapper.getChannelPartner().termsAvailableForPlanType("FLEXIBLE")
                        && mTransactionWrapper.getChannelPartner().termsAvailableForPlanType("FIXED"))) {
            mPlanType = "FIXED";
            mFlipperPlanType.setDisplayedChild(FIXED_PLAN);
            radio_fixed_plan.setChecked(true);
            validateRadionFontStyle();
            radio_flexi_plan.setAlpha(0.5f);
            // Flexible stays clickable but dimmed; a click checks fixed again and toasts the
            // flexible minimum.
            radio_flexi_plan.setClickable(true);
            radio_flexi_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    radio_fixed_plan.setChecked(true);
                    Toast.makeText(getContext(),
                            getString(R.string.ftes_insufficient_funds_flexible_dialog_detail,
                                    StringUtils.getFormattedIndianCurrency(mMin)),
                            Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mFlipperPlanType.setDisplayedChild(FLEXIBLE_PLAN);
            radio_flexi_plan.setChecked(true);
            validateRadionFontStyle();
            // The change listener is attached only after the initial check, so that check does not
            // trigger switchEmiPlan.
            radioGroup.setOnCheckedChangeListener(this);
        }
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER) {
            // UPI collect hides both choosers, forces flexible and takes its amount from the
            // request bundle.
            mFlipperPlanType.setDisplayedChild(FIXED_PLAN_FAST_CASH);
            radioGroup.setVisibility(View.GONE);
            mMuskPlanRadioGroup.setVisibility(View.GONE);
            mPlanType = "FLEXIBLE";
            prepareUpiTransferData(getArguments());
            switchUpiPlan();
            return;
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            radioGroup.setVisibility(View.GONE);
            // Scan-and-pay keeps the editable flexible input, but without the plan chooser.
            onFlexiblePlanSelected();
            prepareUpiTransferData(getArguments());
            return;
        }
        // Fast Cash Handling
        if (CreditLineManager.getInstance().isFastCash()
                && PartnerSpecific.negativeCondition(BelleRiaPartner.HDBFS)) {
            mFlipperPlanType.setDisplayedChild(FIXED_PLAN_FAST_CASH);
            radioGroup.setVisibility(View.GONE);
            mMuskPlanRadioGroup.setVisibility(View.GONE);
            switchFastCashPlan();
            return;
        }

        // Binding Fixed Plans

        if (mPlanType.equalsIgnoreCase("FIXED") && mSelectedFixedTerm != null) {
            // A restored fixed selection shows its maximum and the breakup for that amount.
            String fixmaxAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mSelectedFixedTerm.getMaximumWithdrawal());
            mTxtFixedEMIAmount.setText(fixmaxAmount);
            mTxtFixedEMIAmount.setVisibility(View.VISIBLE);
            doEmiBreakupCalculation(mSelectedFixedTerm, mSelectedFixedTerm.getMaximumWithdrawal());

        }
        // Binding Flexible Plans
        else if (mPlanType.equalsIgnoreCase("FLEXIBLE") && mSelectedTerm != null) {
            // A restored flexible selection is priced at the entered amount after the bound check.
            double amountNumeric = getBoundValidAmount(getEnteredAmount(), mMin, mMax);
            doEmiBreakupCalculation(mSelectedTerm, amountNumeric);
        }
    }

    /**
     * The checked button gets the medium typeface, the other the default.
     */
    private void validateRadionFontStyle() {
        radio_fixed_plan.setTypeface(radio_fixed_plan.isChecked() ? TypefaceHelper.get(getActivity(), "Roboto-Medium") : Typeface.DEFAULT);
        radio_flexi_plan.setTypeface(radio_flexi_plan.isChecked() ? TypefaceHelper.get(getActivity(), "Roboto-Medium") : Typeface.DEFAULT);
    }

    /**
     * The arguments must contain the nested UPI bundle; the payee name and address are shown as
     * given.
     */
    private void prepareUpiTransferData(Bundle bundle) {
        Bundle upiTransactionData = (Bundle) bundle.getParcelable(ARG_UPI_BUNDLE);
        mUpiPayeeName.setText(upiTransactionData.getString("payeeName"));
        mUpipayeeVpa.setText(upiTransactionData.getString("payeeVirAddr"));
    }

    /**
     * Sends the UPI disbursal as APPROVED or DECLINE. Amounts come from the details view's net
     * transfer amount, and the EMI from the selected term's rate divided by 1200, its tenure and
     * that amount, with the sign flipped. DECLINE success finishes the activity with RESULT_OK;
     * approval shows the status dialog. mSelectedTerm must be a CreditBalanceTerm.
     */
    private void createUpiTransaction(@UpiTransactionDisbursal.UpiCollectReview String command) {
        mProgressDialog.show();
        CreditBalanceTerm selectedEmi = (CreditBalanceTerm) mSelectedTerm;
        final UpiTransactionDisbursal disbursal = new UpiTransactionDisbursal();
        Bundle upiTransactionData = (Bundle) getArguments().getParcelable(ARG_UPI_BUNDLE);
        if (upiTransactionData.containsKey("txnId")) {
            disbursal.setTxnRefId(upiTransactionData.getString("txnId"));
        }
        disbursal.setPayeeVirAddr(upiTransactionData.getString("payeeVirAddr"));
        disbursal.setPayeeName(upiTransactionData.getString("payeeName"));
        disbursal.setPayeeCode(upiTransactionData.getString("payeeCode"));
        disbursal.setAmount(mTransactionAmountDetailsView.getDeductions().getNetTransferAmount());
        disbursal.setTotalAmount(mTransactionAmountDetailsView.getDeductions().getNetTransferAmount());

        disbursal.setEmiPlanId(getEmiID());
        double emi = (AppUtils.calculateEmi(selectedEmi.getInterestRate() / 1200, selectedEmi.getTenure(),
                mTransactionAmountDetailsView.getDeductions().getNetTransferAmount(), 0, false)) * -1;
        // Example: an EMI of 4394.317 becomes 4394.32 after two-decimal rounding and 4395 after
        // the ceiling below.
        emi = Math.round(emi * 100) / 100.0;
        emi = new BigDecimal(emi).setScale(0, RoundingMode.CEILING).doubleValue();
        disbursal.setInterestRate(selectedEmi.getInterestRate());
        disbursal.setTenure(selectedEmi.getTenure());
        disbursal.setEmiValue(emi);
        disbursal.setProcessingFee(selectedEmi.getProcessingFee(mTransactionAmountDetailsView.getDeductions().getNetTransferAmount()));
        disbursal.setLineSetupFee(mTransactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount().getLineSetupFee());
        // Broken-period interest is looked up in the deductions by the text of the pre-EMI
        // interest title string.
        disbursal.setBrokenPeriodInterest(mTransactionAmountDetailsView.getDeductions().getDeductionAmount(getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi)));
        disbursal.setTransferType("VIR");
        if (upiTransactionData.containsKey("expiryTimeStamp")) {
            disbursal.setExpiryTimestamp(upiTransactionData.getString("expiryTimeStamp"));
        }
        disbursal.setCollectReview(command);
        // The transfer mode follows the entry, scan-and-pay or a confirmed collect; any other
        // action type sends no mode.
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            disbursal.setTransferMode("SCAN_AND_PAY");
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER) {
            disbursal.setTransferMode("CONFIRM_COLLECT");

        }

        mImpsService.disburseUpiTransaction(disbursal, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors error) {
                // A callback arriving after detachment is dropped before any dialog work.
                if (getActivity() == null || !isAdded())
                    return;
                mProgressDialog.dismiss();
                String message = WebServiceResponse.getErrorMessage(getActivity(), error, R.string.error_init_repayments);
                MTAlertDialogFragment errorDialog = ViewUtils.showErrorPopup(getActivity(), getFragmentManager(), message);
                errorDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onCancel() {
                        errorDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        errorDialog.dismiss();
                    }
                });
            }

            @Override
            public void onSuccess(DomainModel model) {
                if (getActivity() == null || !isAdded())
                    return;
                mProgressDialog.dismiss();
                if ("DECLINE".equals(command)) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    UpiTransactionStatusDialogFragment fragment = UpiTransactionStatusDialogFragment.newInstance((UpiTransaction) model);
                    fragment.show(getFragmentManager(), UpiTransactionStatusDialogFragment.class.getSimpleName());

                }
            }
        });
    }

    /**
     * Opens the beneficiary confirmation screen; its OK result comes back as BENEFICIARY_REVIEW
     * and leads to openImpsView.
     */
    private void confirmBeneficiaryDetails(String cardNumber) {
        Intent intent = new Intent(getContext(),FundsTransferBeneficiaryDetailsActivity.class);
        intent.putExtra("CARD_NUMBER",cardNumber);
        startActivityForResult(intent, ActivityRequestCode.BENEFICIARY_REVIEW);
    }

    /**
     * Chooses how the outcome is presented: no status goes back, OTP_REQUIRED and OTP_INVALID show
     * a dialog, and any other status opens the result screen.
     */
    private void showTransactionResult(CreditLineImpsTransaction impsTransaction) {
        if ((impsTransaction == null) || TextUtils.isEmpty(impsTransaction.getStatus())) {
            simulateBackPress();
            return;
        }
        if ("OTP_REQUIRED".equals(impsTransaction.getStatus()) ||
                "OTP_INVALID".equals(impsTransaction.getStatus())) {
            showTransactionResultDialog(impsTransaction);
        } else {
            startFundTransferResultActivity(impsTransaction);
        }
    }

    /**
     * Single-button dialog for the two OTP statuses. For OTP_INVALID, confirming restarts OTP
     * entry with the same transaction; for OTP_REQUIRED it goes back.
     */
    private void showTransactionResultDialog(CreditLineImpsTransaction impsTransaction) {
        final String status = impsTransaction.getStatus();
        String title = "";
        String message = "";
        switch (impsTransaction.getStatus()) {
            case "OTP_REQUIRED": {
                title = getString(R.string.imps_status_title_otp_required);
                message = getString(R.string.imps_status_detail_otp_required);
                break;
            }
            case "OTP_INVALID": {
                title = getString(R.string.imps_status_title_otp_invalid);
                message = getString(R.string.imps_status_detail_otp_invalid);
                break;
            }
        }
        MTAlertDialogFragment.showSingleAction(getActivity().getSupportFragmentManager(), title, message, getString(R.string.ok),
                R.drawable.ic_action_bar_mt_white, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        if ("OTP_INVALID".equals(status)) {
                            startImpsWithOtp(impsTransaction);
                        } else {
                            simulateBackPress();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void startFundTransferResultActivity(CreditLineImpsTransaction transaction) {
        getActivity().startActivityForResult(FundTransferResultActivity.createIntent(getActivity(), transaction), ActivityRequestCode.FUND_TRANSFER_RESULT);

    }

    /**
     * Consumer-finance step before the transfer; the sheet calls back through onBottomSheetClick.
     * It only opens while the fragment is visible and attached.
     */
    private void showVoucherTerms() {
        if (isVisible() && isAdded() && getActivity() != null) {
            Bundle bundle = new Bundle();
            CFVoucherTermsBottomSheet.getInstance().setBottomSheetClickListener(this).showDialog(getActivity(), bundle);
        }
    }

    /**
     * Opens the EMI option sheet with the amount, the current term, the plan, the wrapper and the
     * type; its results come back in onBottomSheetClick. EMI conversion passes the wrapper's
     * amount without the bound check. For BelleRiaPartner.RBL the plan is set to FLEXIBLE before
     * the bundle is built.
     */
    private void showEmiOptionsList() {
        if (isVisible() && isAdded() && getActivity() != null) {
            double transactionAmount = mTransactionType == TransactionHandler.EMI_CONVERSION
                    ? getEnteredAmount() : getBoundValidAmount(getEnteredAmount(), mMin, mMax);
            if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                mPlanType = "FLEXIBLE";
            }
            Bundle bundle = new Bundle();
            bundle.putDouble("transfer_amount", transactionAmount);
            bundle.putSerializable("selected_term", mSelectedTerm);
            bundle.putString("plan_type", mPlanType);
            bundle.putSerializable("transaction_wrapper", mTransactionWrapper);
            bundle.putInt("transaction_type", mTransactionType);
            EmiOptionBottomSheetFragment.getInstance().setBottomSheetClickListener(this).showDialog(getActivity(), bundle);
        }
    }

    /**
     * Maximum flexible amount for the default entry: the restricted limit when a
     * MAX_OUTSTANDING_PRINCIPAL restriction exists, otherwise the smaller of the given limit and
     * the available limit (the RBL snapshot when it is active).
     */
    private double getMaxAllowedLimit(double availableLimit, ChannelPartner channelPartner) {
        return WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")
                ? getMaxAllowedWithdrawalRestrictedLimit(availableLimit, channelPartner)
                : (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? Math.min(availableLimit, Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit()))
                : Math.min(availableLimit, channelPartner.getLimit().getAvailable());
    }

    /**
     * Example: an effective limit of 8000 against a flexible minimum of 10000 gives 0, so nothing
     * can be withdrawn; an effective 40000 with a given limit of 30000 gives 30000.
     */
    private double getMaxAllowedWithdrawalRestrictedLimit(double availableWithdrawalLimit, ChannelPartner channelPartner) {
        final double effectiveAvailableLimit = WithdrawalRestriction.getEffectiveAvailableLimit();
        final double partnerFlexibleTermsMinimum = channelPartner.getFlexibleTermsMinimum();
        double limitWithRestrictions = effectiveAvailableLimit < partnerFlexibleTermsMinimum
                ? 0 // below minimum limit not allowed
                : effectiveAvailableLimit;
        return Math.min(availableWithdrawalLimit, limitWithRestrictions);
    }

    /**
     * Sets mMin from the flexible minimum and mMax by entry: the interest widget is capped by
     * withdrawable or the restriction, the UPI entries by the flexible maximum and the available
     * limit, the rest through getMaxAllowedLimit. Example: minimum 10000, available 80000 and
     * flexible maximum 50000 give mMax 50000 and mRange 40000. A null plan becomes FIXED when
     * flexible balance is insufficient, otherwise FLEXIBLE.
     */
    private void parseCreditBalanceData(ChannelPartner channelPartner) {
        ChannelPartner creditBalanceChannelPartner = channelPartner;
        mMin = creditBalanceChannelPartner.getFlexibleTermsMinimum();
        double limitApproved = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? Math.min(Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit()), creditBalanceChannelPartner.getFlexibleTermsMaximum())
                : Math.min(creditBalanceChannelPartner.getLimit().getAvailable(), creditBalanceChannelPartner.getFlexibleTermsMaximum());
        if (FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET == mActionType) {
            mMax = (WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL"))
                    ? getMaxAllowedWithdrawalRestrictedLimit(limitApproved, creditBalanceChannelPartner)
                    : Math.min(limitApproved, creditBalanceChannelPartner.getLimit().getWithdrawable());
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER || mActionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            mMax = Math.min(creditBalanceChannelPartner.getFlexibleTermsMaximum(), creditBalanceChannelPartner.getLimit().getAvailable());
        } else {
            mMax = getMaxAllowedLimit(limitApproved, creditBalanceChannelPartner);
        }
        mRange = mMax - mMin;
        if (mPlanType == null) {
            if (creditBalanceChannelPartner.isInsufficientBalanceForFlexiblePlans(mActionType)) {
                mPlanType = "FIXED";
            } else {
                mPlanType = "FLEXIBLE";
            }
        }
    }

    /**
     * Sets up the services, partner, step size and presenter, registers the PIN receiver, then
     * rebuilds state from the saved arguments or the fragment arguments. setRetainInstance keeps
     * this instance and its fields across configuration changes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        mTransactionService = new CMTransactionService(getActivity());
        mImpsService = new ImpsService(getActivity());

        mPartner = MTApplication.getInstance().getPartnerBank();

        mSeekBarStepSize = getDefaultSeekBarStepSize();
        mPresenter = new NiActivityPresenter(getActivity(), this);

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPinLockResultReceiver, mIntentFilter);
        mPaymentGateway = new PaymentManager();
        Bundle bundle;
        if (savedInstanceState != null) {
            bundle = savedInstanceState.getBundle(STATE_RECEIVED_ARGUMENT);
            mPlanType = savedInstanceState.getString(STATE_PLAN_TYPE);
            // Restoring a fixed plan marks the fixed tutorial as shown; a fresh start resets it.
            if ((mPlanType != null) && mPlanType.equalsIgnoreCase("FIXED")) {
                MTApplication.getInstance().getPreferences().setFixedEmiTutorialPref(true);
            }
        } else {
            MTApplication.getInstance().getPreferences().setFixedEmiTutorialPref(false);
            bundle = getArguments();
        }

        // Loaded before the preparation methods below, which read it to compute the limits and
        // wrapper amounts.
        if (PartnerSpecific.condition(BelleRiaPartner.RBL) && MTApplication.getInstance().getPreferences().isRblSdkEnabled()) {
            rblAvailableBalance = MTApplication.getInstance().getPreferences().getRblAvailableBalance();
        }
        // receiving bundle arguments and passing it to appropriate methods
        if (bundle != null) {
            mActionType = bundle.getInt(ARG_ACTION_TYPE);
            mTransactionType = bundle.getInt(ARG_TRANSACTION_TYPE);
            if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
                prepareFundTransferData(bundle);
            } else if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
                prepareEmiConversionData(bundle);
            } else if (mTransactionType == TransactionHandler.UPI_FUND_TRANSFER) {
                // UPI uses the same preparation but reads the fragment's own arguments rather than
                // the restored bundle.
                prepareFundTransferData(getArguments());
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Replaces any existing items with the share menu and tints them; the activity must be a
        // DefaultPageActivity for the cast to work.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fund_transfer_emi_selection_item, container, false);
    }

    @Override
    public void onDestroyView() {
        for (CountDownTimer timer : mOfferTimers) {
            timer.cancel();
        }
        mOfferTimers.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The receivers outlive the view, so they are released here, along with any remaining timer.
        if (cTimer != null) cTimer.cancel();
        if(getActivity()!=null)
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPinLockResultReceiver);
        if (getActivity() != null && mPaymentGatewayEventReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPaymentGatewayEventReceiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (getActivity() != null)
                    getActivity().finish();
                return true;
            }
            case R.id.menu_share: {
                // Shares the form root of this fragment's view.
                ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PLAN_TYPE, mPlanType);
        // The arguments are saved as well, because onCreate reads them back from this state
        // instead of from getArguments.
        outState.putBundle(STATE_RECEIVED_ARGUMENT, getArguments());
        outState.putSerializable(STATE_FIXED_TERM, mSelectedFixedTerm);
        outState.putSerializable(STATE_FLEXIBLE_TERM, mSelectedTerm);
        outState.putSerializable(STATE_TRANSACTION_WRAPPER, mTransactionWrapper);
    }

    /**
     * Step view selection. Only a step whose minimum and maximum withdrawal are equal is taken;
     * the fixed term for that amount is looked up and shown. For BelleRiaPartner.RBL the breakup
     * is computed at once; other banks reset the EMI choice and rebuild the wrapper with terms up
     * to that amount. A lookup that finds nothing shows an error toast.
     */
    @Override
    public void onStepChanged(int position, CreditBalanceTerm creditBalanceTerm) {
        if (creditBalanceTerm.getMaximumWithdrawal() == creditBalanceTerm.getMinimumWithdrawal()) {
            mSelectedFixedTerm = mTransactionWrapper.getChannelPartner().getFixedTermForAmount(creditBalanceTerm.getMaximumWithdrawal());
            String fixmaxAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), creditBalanceTerm.getMaximumWithdrawal());
            mTxtFixedEMIAmount.setText(fixmaxAmount);
            mTxtFixedEMIAmount.setVisibility(View.VISIBLE);
            toggleFixedPlanTutorialView();
            if (mSelectedFixedTerm != null && BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                doEmiBreakupCalculation(mSelectedFixedTerm, mSelectedFixedTerm.getMaximumWithdrawal());
            } else if (mSelectedFixedTerm != null) {
                mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);
                mTransactionAmountDetailsView.setVisibility(View.GONE);
                ChannelPartner selectedChannelPartner = (ChannelPartner) getArguments().getSerializable(ARG_CHANNEL_PARTNER);
                ArrayList flexibleOrFixedTerms = (selectedChannelPartner.getTermsForPlanType(mPlanType, mSelectedFixedTerm.getMaximumWithdrawal()));

                mTransactionWrapper = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                        && rblAvailableBalance != null
                        && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                        ? new TransactionWrapper<Term>(selectedChannelPartner, flexibleOrFixedTerms, Double.parseDouble(rblAvailableBalance.getTotalCreditLimit()), mPlanType)
                        : new TransactionWrapper<Term>(selectedChannelPartner, flexibleOrFixedTerms, selectedChannelPartner.getLimit().getSanctioned(), mPlanType);
            }
        }
        if (mSelectedFixedTerm == null) {
            Toast.makeText(getActivity(), "Error fetching selected Term", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Binds the views, applies the entry-specific layout, prepares the UI for the transaction
     * type, hands the wrapper to the base class, then applies the consumer-finance, restriction,
     * limit increase, fast cash and offer sections. Preparation runs before setModel, so a wrapper
     * it rebuilds is the one handed over.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mProgressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.loading);
        mNestedScrollView = view.findViewById(R.id.ftes_parent_nested_scrollview);
        mTitleDescription = view.findViewById(R.id.txt_ftes_title_description);
        ImageView channelPartnerLogo = view.findViewById(R.id.img_channel_partner_logo);
        mFlipperPlanType = view.findViewById(R.id.flipper_fund_transfer_value_section);
        mFlipperPlanType.setMeasureAllChildren(false);
        RadioGroup radioGroup = view.findViewById(R.id.ftes_radio_group);
        radio_flexi_plan = view.findViewById(R.id.radio_flexi_plan);
        radio_fixed_plan = view.findViewById(R.id.radio_fixed_plan);
        mSeekBar = (SeekBar) view.findViewById(R.id.skb_transfer_amount);
        mEdtTransferAmount = view.findViewById(R.id.edt_get_cash_amount);
        mMuskPlanRadioGroup = view.findViewById(R.id.musk_radio_group);
        mMuskHigherLimit = view.findViewById(R.id.musk_higher_amount);
        mMuskLowerLimit = view.findViewById(R.id.musk_lower_amount);
        mTransactionEMIMuskAmount = (TextView) view.findViewById(R.id.txt_emi_fix_amount_musk);
        mTitleAmountCard = view.findViewById(R.id.txt_amount_card_title);
        mUpiPayeeView = view.findViewById(R.id.upi_payee_details_layout);
        mUpiPayeeName = (TextView) view.findViewById(R.id.payee_name);
        mUpipayeeVpa = (TextView) view.findViewById(R.id.payee_vpa);
        mChooseAmountView = view.findViewById(R.id.choose_amount_layout);
        mTransactionEMIAmount = (TextView) view.findViewById(R.id.txt_transaction_emi_amount);
        mButtonChooseEMI = view.findViewById(R.id.ftes_button_choose_emi);
        mButtonChooseEMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Under an IMPS restriction the EMI button only explains the limit.
                if (isImpsRestrictedForSelectedPlanType()) {
                    MTAlertDialogFragment.showSingleAction(
                            getActivity().getSupportFragmentManager(),
                            getString(R.string.covid_temp_limit_ft_title),
                            getString(
                                    R.string.covid_temp_limit_tenure_selection,
                                    StringUtils.getFormattedIndianCurrencyWithSymbol(
                                            WithdrawalRestriction.getMaximumOutstandingPrincipal()
                                    )
                            ),
                            getString(R.string.ok),
                            R.drawable.ic_action_bar_mt_white,
                            null);
                    return;
                }
                // Flexible validates the typed amount and opens the options. Fixed, on banks other
                // than BelleRiaPartner.RBL, does the same and sets the plan back to FIXED
                // afterwards; for RBL it toasts an error. With no fixed selection a toast asks for
                // an amount.
                if (mPlanType.equalsIgnoreCase("FLEXIBLE")) {
                    ViewUtils.hideKeyboard(mEdtTransferAmount);
                    editTextValidation();
                    showEmiOptionsList();
                } else if (mSelectedFixedTerm != null) {
                    if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                        Toast.makeText(getActivity(), R.string.ftes_title_choose_emi_error, Toast.LENGTH_SHORT).show();
                    } else {
                        ViewUtils.hideKeyboard(mEdtTransferAmount);
                        editTextValidation();
                        showEmiOptionsList();
                        mPlanType = "FIXED";
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.no_amount_selected, Toast.LENGTH_SHORT).show();
                }
            }
        });
        ViewStub fixedEmiTutorialStub = view.findViewById(R.id.vs_fixed_amount_tutorial);
        mTxtFixedEMIAmount = (TextView) view.findViewById(R.id.txt_emi_fix_amount);
        Typeface typeface = TypefaceHelper.get(getActivity(), "Roboto-Medium");
        mEdtTransferAmount.setTypeface(typeface);
        mTransactionEMIAmount.setTypeface(typeface);
        mTxtFixedEMIAmount.setTypeface(typeface);
        mButtonChooseEMI.setTypeface(typeface);
        mFixedEmiAmountStepView = (StepView) view.findViewById(R.id.step_view_fixed_emi);
        mFixedEmiAmountStepView.setStepChangeListener(this);

        mTransactionAmountDetailsView = (TransactionAmountDetailsView) view.findViewById(R.id.ftes_amount_details_view);
        mTransactionAmountDetailsView.setAmountDetailsViewActionListener(this);
        mTransactionAmountDetailsView.setButtonText(mCTATxt);
        mTransactionAmountDetailsView.setActionType(mActionType);
        mTransactionAmountDetailsView.setTransactionType(mTransactionType);

        if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionAmountDetailsView.setVisibility(View.VISIBLE);
            mTitleDescription.setText(R.string.interest_widget_fund_transfer_title);
        }
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER || mActionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            mTitleDescription.setVisibility(View.GONE);
            mUpiPayeeView.setVisibility(View.VISIBLE);
            mChooseAmountView.setVisibility(View.GONE);
        }

        if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
            preparePlanTypeUI(radioGroup, fixedEmiTutorialStub);
            prepareFundTransferUI(radioGroup);
        } else if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
            prepareEMIConversionUI(view, radioGroup);
        }
        // A separate if, not an else-if: UPI reuses prepareFundTransferUI with the plan chooser
        // hidden.
        if (mTransactionType == TransactionHandler.UPI_FUND_TRANSFER) {
            radioGroup.setVisibility(View.GONE);
            prepareFundTransferUI(radioGroup);

        }

        setModel(mTransactionWrapper);
        notifyDataChanged();

        // Override the UI
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            // Finds the configured channel whose code matches the partner and loads its icon, with
            // a grey placeholder.
            for (ProductChannel productChannel : ConfigurationManager.getInstance().getPartnerBankConfiguration()
                    .getProductOfferingForCode(mTransactionWrapper.getChannelPartner().getLineType()).getChannelPartners()) {
                if (productChannel.getCode().equals(mTransactionWrapper.getChannelPartner().getChannelPartner())) {
                    ImageResource imageResource = (ImageResource) Resource.parse(getContext(), productChannel.getIcon());
                    if (imageResource != null) {
                        imageResource.load(channelPartnerLogo, R.drawable.ic_mt_logo_grey, null);
                    }
                }
            }
            mTitleDescription.setText(getString(R.string.ftes_choose_amount_view_details_online_consumer_finance));
            mTransactionAmountDetailsView.setInitialCF(mTransactionWrapper.getChannelPartner().getLimit().getAvailable());
        } else {
            channelPartnerLogo.setVisibility(View.INVISIBLE);
        }

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling while the flexible amount field has focus hides the keyboard.
                if (mPlanType.equalsIgnoreCase("FLEXIBLE") && mEdtTransferAmount.isFocused()) {
                    ViewUtils.hideKeyboard(getActivity());
                }
            }
        });
        ChannelPartner partner = (ChannelPartner) getArguments().getSerializable(ARG_CHANNEL_PARTNER);

        if (partner != null) {
            // The labels embed the fixed maximum and the flexible minimum; Integer.valueOf needs
            // the formatted string to be plain digits.
            radio_fixed_plan.setText(getString(R.string.ftes_fixed_plan_incred,
                    Integer.valueOf(StringUtils.getFormattedMinTransferString(partner.getFixedTermsMaximum()))));
        }
        radio_flexi_plan.setText(getString(R.string.ftes_flexi_plan_incred,
                Integer.valueOf(StringUtils.getFormattedMinTransferString(mMin))));


        mPaneTemporaryLimitWarningFixed = (RelativeLayout) view.findViewById(R.id.pane_fund_transfer_amount_warning_fixed);
        mPaneTemporaryLimitWarningFlexible = (RelativeLayout) view.findViewById(R.id.pane_fund_transfer_amount_warning_flexible);

        boolean shouldShowErrorMessage = true;
        // Without a stored loan response the upload message with its link is used.
        LoanResponse lastKnownLoanResponse = MTPreferencesManager.getInstance(getContext()).getLastKnownLoanResponse();
        if (lastKnownLoanResponse != null) {
            shouldShowErrorMessage = lastKnownLoanResponse.isFinanceReportRequiredPostAip();
        }

        // The warning panes appear only for a positive outstanding principal restriction. The
        // interest widget variant hides the title and icon and shows either an upload link or the
        // upload-failed text; other entries show the restricted amount.
        if (WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL") &&
                WithdrawalRestriction.getWithdrawalRestriction("MAX_OUTSTANDING_PRINCIPAL").getMaxOutstandingPrincipal() > 0) {
            mPaneTemporaryLimitWarningFixed.setVisibility(View.VISIBLE);
            mPaneTemporaryLimitWarningFlexible.setVisibility(View.VISIBLE);

            if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
                mPaneTemporaryLimitWarningFixed.findViewById(R.id.txt_ft_amount_warning_title).setVisibility(View.GONE);
                mPaneTemporaryLimitWarningFlexible.findViewById(R.id.txt_ft_amount_warning_title).setVisibility(View.GONE);
                mPaneTemporaryLimitWarningFixed.findViewById(R.id.img_ft_amount_warning).setVisibility(View.GONE);
                mPaneTemporaryLimitWarningFlexible.findViewById(R.id.img_ft_amount_warning).setVisibility(View.GONE);

                if (shouldShowErrorMessage) {
                    ((TextView) mPaneTemporaryLimitWarningFixed.findViewById(R.id.txt_ft_amount_warning_detail)).setText(getString(R.string.covid_temp_limit_ft_desc));
                    ((TextView) mPaneTemporaryLimitWarningFlexible.findViewById(R.id.txt_ft_amount_warning_detail)).setText(getString(R.string.covid_temp_limit_ft_desc));
                    ViewUtils.addLinkToTextView((TextView) mPaneTemporaryLimitWarningFixed.findViewById(R.id.txt_ft_amount_warning_detail),
                            getString(R.string.covind_temp_limit_upload_link_txt),
                            () -> startActivity(BankInfoPageActivity.createIntent(getContext(), "statement_upload")));
                    ViewUtils.addLinkToTextView((TextView) mPaneTemporaryLimitWarningFlexible.findViewById(R.id.txt_ft_amount_warning_detail),
                            getString(R.string.covind_temp_limit_upload_link_txt),
                            () -> startActivity(BankInfoPageActivity.createIntent(getContext(), "statement_upload")));
                } else {
                    ((TextView) mPaneTemporaryLimitWarningFixed.findViewById(R.id.txt_ft_amount_warning_detail)).setText(getString(R.string.bank_statement_upload_failed, StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getMaximumOutstandingPrincipal())));
                    ((TextView) mPaneTemporaryLimitWarningFlexible.findViewById(R.id.txt_ft_amount_warning_detail)).setText(getString(R.string.bank_statement_upload_failed, StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getMaximumOutstandingPrincipal())));
                }
            } else {
                ((TextView) mPaneTemporaryLimitWarningFixed.findViewById(R.id.txt_ft_amount_warning_detail)).setText(getString(R.string.covid_temp_limit_ft_detail,
                        StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getWithdrawalRestriction("MAX_OUTSTANDING_PRINCIPAL").getMaxOutstandingPrincipal())));
                ((TextView) mPaneTemporaryLimitWarningFlexible.findViewById(R.id.txt_ft_amount_warning_detail)).setText(getString(R.string.covid_temp_limit_ft_detail,
                        StringUtils.getFormattedIndianCurrencyWithSymbol(WithdrawalRestriction.getWithdrawalRestriction("MAX_OUTSTANDING_PRINCIPAL").getMaxOutstandingPrincipal())));
            }
        } else {
            mPaneTemporaryLimitWarningFixed.setVisibility(View.GONE);
            mPaneTemporaryLimitWarningFlexible.setVisibility(View.GONE);
        }

        if (ActionCenterUtils.isActionablePresent("cm_limit_increase_consent")) {
            Map<String, String> actionableData = ActionCenterUtils.getDataForActionable("cm_limit_increase_consent");
            if (actionableData != null && actionableData.containsKey("increasedLimit")) {
                // The increased limit arrives as a string in the actionable data and is parsed
                // here.
                double limit = Double.parseDouble(actionableData.get("increasedLimit"));
                CardView cardView = view.findViewById(R.id.container_credit_limit_increase);
                TextView increaseDetailsTextView = view.findViewById(R.id.txt_credit_limit_increase_details);
                TextView increaseTextView = view.findViewById(R.id.txt_credit_limit_increase);
                String creditIncreasedText = getString(R.string.fund_transfer_credit_limit_increase_detail, StringUtils.getFormattedIndianCurrencyWithSymbol(limit));
                // Html.fromHtml with a mode flag needs API 24; older versions use the
                // single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    increaseDetailsTextView.setText(Html.fromHtml(creditIncreasedText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    increaseDetailsTextView.setText(Html.fromHtml(creditIncreasedText));
                }
                cardView.setVisibility(View.VISIBLE);
                increaseTextView.setOnClickListener(v -> {
                    CreditLimitIncreaseBottomSheetFragment increaseBottomSheetFragment = new CreditLimitIncreaseBottomSheetFragment(limit,this,
                            getString(R.string.credit_limit_increase_title_alt, StringUtils.getFormattedIndianCurrencyWithSymbol(limit)),
                            null);
                    increaseBottomSheetFragment.show(getParentFragmentManager(), CreditLimitIncreaseBottomSheetFragment.class.getSimpleName());

                });
            }
        }

        if (PartnerSpecific.condition(BelleRiaPartner.HDBFS) && CreditLineManager.getInstance().isFastCash()) {
            View notePane = view.findViewById(R.id.pane_fund_transfer_note);
            TextView noteTextview = notePane.findViewById(R.id.txt_fund_transfer_note);
            noteTextview.setText(R.string.fund_transfer_stpl_note_text);
            notePane.setVisibility(View.VISIBLE);
        }

        // Under a restriction the amount cannot be changed: the bar and field are disabled and
        // their listeners removed.
        if (isImpsRestrictedForSelectedPlanType()) {
            mSeekBar.setEnabled(false);
            mEdtTransferAmount.setEnabled(false);
            mEdtTransferAmount.setFocusable(false);
            mSeekBar.setOnSeekBarChangeListener(null);
            mEdtTransferAmount.removeTextChangedListener(mRupeeFormattingWatcher);
        }

        containerLsfRemoval = view.findViewById(R.id.container_lsf_removal);
        containerRoiReduction = view.findViewById(R.id.container_roi_reduction);
        if (shouldShowLsfRemovalView()) {
            setUpContainerLsfRemovalView();
        } else {
            containerLsfRemoval.setVisibility(View.GONE);
        }
        if (shouldShowRoiReductionOffer()) {
            showContainerRoiReductionOffer();
        } else {
            containerRoiReduction.setVisibility(View.GONE);
        }
    }

    /**
     * The host sets this so that completion can be reported; until then no result is passed on.
     */
    public void setTransactionHandler(TransactionHandler mTransactionHandler) {
        this.mTransactionHandler = mTransactionHandler;
    }

    /**
     * Enables amount entry by comparing a limit with the flexible minimum: equal disables the bar
     * and the field, lower hides the bar and disables the field, higher enables both and focuses
     * the field. The interest widget compares the approved limit; other entries use the RBL
     * snapshot or the available limit. Example: available 8000 against a minimum of 10000 hides
     * the bar.
     */
    private void invalidateSeekBar() {
        ChannelPartner channelPartner = mTransactionWrapper.getChannelPartner();
        if (channelPartner == null) {
            return;
        }
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            if (channelPartner.getLimit().getApproved() == channelPartner.getFlexibleTermsMinimum()) {
                mSeekBar.setEnabled(false);
                mEdtTransferAmount.setEnabled(false);
                mEdtTransferAmount.setFocusableInTouchMode(false);
            } else if (channelPartner.getLimit().getApproved() < channelPartner.getFlexibleTermsMinimum()) {
                mEdtTransferAmount.setEnabled(false);
                mEdtTransferAmount.setFocusableInTouchMode(false);
                mSeekBar.setVisibility(View.GONE);
            } else {
                mEdtTransferAmount.setEnabled(true);
                mEdtTransferAmount.setFocusableInTouchMode(true);
                mEdtTransferAmount.requestFocus();
                mEdtTransferAmount.setSelection(mEdtTransferAmount.length());
                mSeekBar.setEnabled(true);
                mSeekBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (PartnerSpecific.condition(BelleRiaPartner.RBL)
                    && rblAvailableBalance != null
                    && MTApplication.getInstance().getPreferences().isRblSdkEnabled()) {
                if (Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit()) == channelPartner.getFlexibleTermsMinimum()) {
                    mSeekBar.setEnabled(false);
                    mEdtTransferAmount.setEnabled(false);
                    mEdtTransferAmount.setFocusableInTouchMode(false);
                } else if (Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit()) < channelPartner.getFlexibleTermsMinimum()) {
                    mEdtTransferAmount.setEnabled(false);
                    mEdtTransferAmount.setFocusableInTouchMode(false);
                    mSeekBar.setVisibility(View.GONE);
                } else {
                    mEdtTransferAmount.setEnabled(true);
                    mEdtTransferAmount.setFocusableInTouchMode(true);
                    mEdtTransferAmount.requestFocus();
                    mEdtTransferAmount.setSelection(mEdtTransferAmount.length());
                    mSeekBar.setEnabled(true);
                    mSeekBar.setVisibility(android.view.View.VISIBLE);
                }
            } else if (channelPartner.getLimit().getAvailable() == channelPartner.getFlexibleTermsMinimum()) {
                mSeekBar.setEnabled(false);
                mEdtTransferAmount.setEnabled(false);
                mEdtTransferAmount.setFocusableInTouchMode(false);
            } else if (channelPartner.getLimit().getAvailable() < channelPartner.getFlexibleTermsMinimum()) {
                mEdtTransferAmount.setEnabled(false);
                mEdtTransferAmount.setFocusableInTouchMode(false);
                mSeekBar.setVisibility(View.GONE);
            } else {
                mEdtTransferAmount.setEnabled(true);
                mEdtTransferAmount.setFocusableInTouchMode(true);
                mEdtTransferAmount.requestFocus();
                mEdtTransferAmount.setSelection(mEdtTransferAmount.length());
                mSeekBar.setEnabled(true);
                mSeekBar.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Initial bind for bank transfers: the field starts at the smaller of mMax and the available
     * limit, entry is enabled or disabled, the bar moves to that amount and the fixed steps are
     * set up. Example: mMax 50000 and available 80000 start the field at 50,000.
     */
    private void bindFundTransferData(TransactionWrapper<Term> transactionWrapper) {
        ChannelPartner channelPartner = transactionWrapper.getChannelPartner();
        mChoosenNetTransferAmount = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? Math.min(mMax, Double.parseDouble(rblAvailableBalance.getAvailableCreditLimit()))
                : Math.min(mMax, channelPartner.getLimit().getAvailable());
        ViewBinder.bindData(StringUtils.getFormattedIndianNumber(mChoosenNetTransferAmount), mEdtTransferAmount);
        invalidateSeekBar();
        mSeekBar.setProgress(AppUtils.getProgressForAmount(getEnteredAmount(), mMin, mRange));
        bindFixedPlans();
    }

    /**
     * Fills the fixed terms once and hands them to the step view. In a fixed plan with a selected
     * term and the tutorial already seen, shows that term's amount and sets the button label by
     * bank.
     */
    private void bindFixedPlans() {
        String fixmaxAmount;

        if (mTransactionWrapper.getChannelPartner() != null && fixedPlanTermsList.isEmpty()) {
            for (Term term : mTransactionWrapper.getChannelPartner().getTenureList()) {
                if (term.isFixed()) {
                    fixedPlanTermsList.add((CreditBalanceTerm) term);
                }
            }

            mFixedEmiAmountStepView.setChannelPartner(mTransactionWrapper.getChannelPartner(), mActionType);
            mFixedEmiAmountStepView.setupSteps(fixedPlanTermsList);
        }

        if (mPlanType != null && mPlanType.equalsIgnoreCase("FIXED")) {
            if (mSelectedFixedTerm != null && MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
                fixmaxAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mSelectedFixedTerm.getMaximumWithdrawal());
                mTxtFixedEMIAmount.setText(fixmaxAmount);
                mTxtFixedEMIAmount.setVisibility(View.VISIBLE);

                if (!BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                    mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);
                }else {
                    mButtonChooseEMI.setText(R.string.ftes_fixed_two_months_tenure);
                }

            }
        }

    }

    /**
     * Marks the tutorial as shown the first time a step is picked, hiding the tutorial view when
     * one is set.
     */
    private void toggleFixedPlanTutorialView() {
        if (!MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
            if (mFixedEmiTutorial != null) {
                mFixedEmiTutorial.setVisibility(View.GONE);
            }
            MTApplication.getInstance().getPreferences().setFixedEmiTutorialPref(true);
        }
    }

    /**
     * Switches to flexible: re-runs the fund transfer preparation to recompute the bounds, resets
     * the button and recomputes the breakup for a selected term at the bounded amount. The
     * interest widget shows its initial state instead of hiding the details. Entry is re-evaluated
     * unless the plan is restricted.
     */
    private void onFlexiblePlanSelected() {
        mPlanType = "FLEXIBLE";
        mFlipperPlanType.setDisplayedChild(FLEXIBLE_PLAN);
        prepareFundTransferData(getArguments());
        mButtonChooseEMI.setText(getResources().getString(R.string.ftes_title_choose_emi));
        if (mSelectedTerm != null) {
            double amount = getEnteredAmount();
            double amountToBeUsed = getBoundValidAmount(amount, mMin, mMax);
            doEmiBreakupCalculation(mSelectedTerm, amountToBeUsed);
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionAmountDetailsView.setInitialWidgetState();
        } else {
            mTransactionAmountDetailsView.setVisibility(View.GONE);
        }
        if (!isImpsRestrictedForSelectedPlanType()) {
            invalidateSeekBar();
        }
    }

    /**
     * Switches to fixed and binds the steps. With a selected term, BelleRiaPartner.RBL computes
     * the breakup at the term's maximum, while other banks rebuild the wrapper with terms up to
     * that maximum and the withdrawable amount.
     */
    private void onFixedPlanSelected() {
        mPlanType = "FIXED";
        mFlipperPlanType.setDisplayedChild(FIXED_PLAN);
        mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);
        bindFixedPlans();

        if (mSelectedFixedTerm != null) {
            if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                doEmiBreakupCalculation(mSelectedFixedTerm, mSelectedFixedTerm.getMaximumWithdrawal());
            } else {
                ChannelPartner selectedChannelPartner = (ChannelPartner) getArguments().getSerializable(ARG_CHANNEL_PARTNER);
                ArrayList flexibleOrFixedTerms = (selectedChannelPartner.getTermsForPlanType(mPlanType, mSelectedFixedTerm.getMaximumWithdrawal()));

                mTransactionWrapper = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                        && rblAvailableBalance != null
                        && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                        ? new TransactionWrapper<Term>(selectedChannelPartner, flexibleOrFixedTerms, Double.parseDouble(rblAvailableBalance.getTotalCreditLimit()), mPlanType)
                        : new TransactionWrapper<Term>(selectedChannelPartner, flexibleOrFixedTerms, selectedChannelPartner.getLimit().getWithdrawable(), mPlanType);
            }
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionAmountDetailsView.setInitialWidgetState();
        } else {
            mTransactionAmountDetailsView.setVisibility(View.GONE);
        }
    }

    /**
     * Reacts to the radio group: the choice is logged to analytics, then the plan is switched. The
     * typeface and keyboard are updated either way.
     */
    private void switchEmiPlan() {
        mTransactionAmountDetailsView.hideErrorView();
        if (radio_fixed_plan.isChecked()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("radio_fixed_plan.isChecked():", radio_fixed_plan.isChecked());
            hashMap.put("Action:", "Radio button LESS than 10K");
            AnalyticsManager.trackEvent("Fund Transfer event", hashMap);
            onFixedPlanSelected();
        } else if (radio_flexi_plan.isChecked()) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("radio_flexi_plan.isChecked:", radio_flexi_plan.isChecked());
            hashMap.put("Action:", "Radio button MORE than 10K");
            AnalyticsManager.trackEvent("Fund Transfer event", hashMap);
            onFlexiblePlanSelected();
        }

        validateRadionFontStyle();
        ViewUtils.hideKeyboard(mEdtTransferAmount);
    }

    /**
     * UPI collect setup: the request amount, parsed from its string extra, is shown and written to
     * the field, and the wrapper is rebuilt with flexible terms for that amount. The expiry
     * timestamp is passed to the details view.
     */
    private void switchUpiPlan() {
        Bundle upiTransactionData = (Bundle) getArguments().getParcelable(ARG_UPI_BUNDLE);

        mTitleAmountCard.setText(R.string.amount_borrowed);

        mPlanType = "FLEXIBLE";
        ChannelPartner selectedChannelPartner = (ChannelPartner) getArguments().getSerializable(ARG_CHANNEL_PARTNER);
        double collectAmount = Double.parseDouble(upiTransactionData.getString("amount"));
        mTransactionEMIMuskAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(collectAmount));
        mEdtTransferAmount.setText(String.valueOf(collectAmount));
        mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);

        ArrayList flexibleOrFixedTerms = selectedChannelPartner.getTermsForPlanType(mPlanType, collectAmount);
        mTransactionWrapper = new TransactionWrapper<>(selectedChannelPartner, flexibleOrFixedTerms, collectAmount, mPlanType);
        mTransactionAmountDetailsView.setExpiryTime(upiTransactionData.getString("expiryTimeStamp"));
    }

    /**
     * Fast cash setup: the withdrawable limit (or the RBL total) becomes the fixed amount, the
     * fixed term for it is selected and the wrapper rebuilt. The term lookup uses the old
     * wrapper's partner, before the replacement.
     */
    private void switchFastCashPlan() {
        mTitleAmountCard.setText(R.string.amount_borrowed);
        ChannelPartner selectedChannelPartner = (ChannelPartner) getArguments().getSerializable(ARG_CHANNEL_PARTNER);
        double availableBalance = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? Double.parseDouble(rblAvailableBalance.getTotalCreditLimit())
                : selectedChannelPartner.getLimit().getWithdrawable();

        mPlanType = "FIXED";
        mTransactionEMIMuskAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(availableBalance));
        mButtonChooseEMI.setText(R.string.ftes_title_choose_emi);

        mSelectedFixedTerm = mTransactionWrapper.getChannelPartner().getFixedTermForAmount(availableBalance);
        mEdtTransferAmount.setText(String.valueOf(availableBalance));

        ArrayList flexibleOrFixedTerms = selectedChannelPartner.getTermsForPlanType(mPlanType, availableBalance);
        mTransactionWrapper = (PartnerSpecific.condition(BelleRiaPartner.RBL)
                && rblAvailableBalance != null
                && MTApplication.getInstance().getPreferences().isRblSdkEnabled())
                ? new TransactionWrapper<Term>(selectedChannelPartner, flexibleOrFixedTerms, Double.parseDouble(rblAvailableBalance.getTotalCreditLimit()), mPlanType)
                : new TransactionWrapper<Term>(selectedChannelPartner, flexibleOrFixedTerms, selectedChannelPartner.getLimit().getWithdrawable(), mPlanType);
    }

    /**
     * Writes a corrected amount and recomputes the breakup when a flexible term is selected; while
     * attached, the formatting watcher also sees this text change.
     */
    private void setValidAmountAndCalculation(double validAmount) {
        mEdtTransferAmount.setText(StringUtils.getFormattedIndianNumber(validAmount));
        ViewUtils.hideKeyboard(getActivity());
        if (mSelectedTerm != null && "FLEXIBLE".equals(mPlanType)) {
            doEmiBreakupCalculation(mSelectedTerm, validAmount);
        }
    }

    @Override
    public TransactionWrapper<Term> getDataFromView() {
        return null;
    }

    /**
     * Binds by type: bank transfers go through bindFundTransferData and EMI conversion shows the
     * amount with the currency symbol. UPI types bind nothing here, and nothing happens without a
     * wrapper or a view.
     */
    @Override
    public void bindDataToView(TransactionWrapper<Term> transactionWrapper) {
        if (transactionWrapper == null || getView() == null) {
            return;
        }
        if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
            bindFundTransferData(transactionWrapper);
        } else if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
            ViewBinder.bindData(StringUtils.getFormattedIndianCurrencyWithSymbol(transactionWrapper.getAmount()), mTransactionEMIAmount);
        }

    }

    /**
     * The offer shows when the active channel's original rate is higher than its current rate.
     */
    private boolean shouldShowRoiReductionOffer() {
        ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();
        return channelPartner != null
                && channelPartner.getOriginalRateOfInterest() > channelPartner.getRateOfInterest();
    }

    /**
     * Shows the old rate struck through in grey next to the new one. Example: rates 18.00 and
     * 15.00; the spans start at "18.00" and cover its five characters plus the one after it.
     */
    private void showContainerRoiReductionOffer() {
        TextView activateOfferTextView = ((TextView) containerRoiReduction.findViewById(R.id.txt_roi_activate_offer));
        TextView offerEndTextView = (TextView) containerRoiReduction.findViewById(R.id.txt_roi_offer_ends_in);
        TextView interestRateStrikeOffTextview = (TextView) containerRoiReduction.findViewById(R.id.txt_roi_interest_strike_off);

        ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();
        String oldRoi = String.format("%.2f", channelPartner.getOriginalRateOfInterest());
        String newRoi = String.format("%.2f", channelPartner.getRateOfInterest());

        String interestRateStrikeText = String.format(getString(R.string.interest_rate_strike_off), oldRoi, newRoi);
        Spannable spannable = new SpannableString(interestRateStrikeText);
        int oldRateStartIndex = interestRateStrikeText.indexOf(oldRoi);
        int oldRateEndIndex = oldRateStartIndex + oldRoi.length() + 1;
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#bababa")), oldRateStartIndex, oldRateEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StrikethroughSpan(), oldRateStartIndex, oldRateEndIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        interestRateStrikeOffTextview.setText(spannable);

        // Plain fund transfer hides the call to action. Interested users on the interest widget
        // get an activated label and a click that goes on to the plugin route or the status
        // update; everyone else gets a click that replays action id 4 and a countdown.
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {
            activateOfferTextView.setVisibility(View.GONE);
            offerEndTextView.setVisibility(View.GONE);
        } else if (MTApplication.getInstance().getPreferences().isUserInterested() && mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            activateOfferTextView.setText(Html.fromHtml(getString(R.string.offer_activated_fund_transfer)));
            offerEndTextView.setVisibility(View.GONE);
            containerRoiReduction.setOnClickListener(v -> {
                if (MTApplication.getInstance().getPreferences().isUserInterested()) {
                    Intent intent = ActivityHelperKt.intentTo(getActivity(), Activities.INSTANCE.getFLUTTER_PLUGIN());
                    intent.putExtra(
                            "EXTRA_PLUGIN_ROUTE", "/action_center_route");
                    getActivity().startActivity(intent);
                } else {
                    mProgressDialog.show();
                    mPresenter.updateActiveLineStatus("AIP_INTERESTED", null);
                }
            });
        } else {
            containerRoiReduction.setOnClickListener(v -> {
                onAmountDetailsViewAction(4);
                AnalyticsManager.trackProceedAheadClicked("EVENT_ROI_REDUCTION_PROCEED_AHEAD_CLICKED");
            });
            activateOfferTextView.setText(Html.fromHtml(getString(R.string.txt_roi_proceed_ahead_activate_offer)));
            setUpTimer(offerEndTextView);
        }
    }

    /**
     * The line setup fee view shows only when the partner bank configuration exists and enables
     * it.
     */
    private boolean shouldShowLsfRemovalView() {
        PartnerBank partnerBankConfiguration = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        return partnerBankConfiguration != null && partnerBankConfiguration.isLsfStrikeOffViewEnabled();
    }

    /**
     * Line setup fee offer: interested users see only the struck fee, with the container disabled;
     * others get a click that replays action id 4 and the countdown.
     */
    private void setUpContainerLsfRemovalView() {

        TextView activateOfferTextView = ((TextView) containerLsfRemoval.findViewById(R.id.txt_avail_offer));
        TextView offerEndTextView = (TextView) containerLsfRemoval.findViewById(R.id.txt_offer_ends_in);
        TextView lineSetupFeeStrikeOffTextview = (TextView) containerLsfRemoval.findViewById(R.id.txt_line_setup_fee_strike_off);

        lineSetupFeeStrikeOffTextview.setText(Html.fromHtml(getString(R.string.line_setup_amount_strike_off)));

        if (MTApplication.getInstance().getPreferences().isUserInterested()) {
            activateOfferTextView.setVisibility(View.GONE);
            offerEndTextView.setVisibility(View.GONE);
            containerLsfRemoval.setEnabled(false);
        } else {
            containerLsfRemoval.setOnClickListener(v -> onAmountDetailsViewAction(4));
            activateOfferTextView.setText(Html.fromHtml(getString(R.string.proceed_ahead_activate_offer)));
            setUpTimer(offerEndTextView);
        }
    }

    /**
     * Shows a six-hour countdown that carries across screens through a start time kept in
     * preferences. A stored 0, or a start more than six hours ago, begins a new period. Example:
     * started five and a half hours ago, the timer runs the remaining thirty minutes. When it
     * finishes, the start time resets to 0 and a new period begins.
     */
    private void setUpTimer(TextView tvUpdateTime) {
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        // 6 × 60 × 60 × 1000 = 21,600,000 ms, computed in int arithmetic and well within the int
        // range.
        long offerPeriod = 6 * 60 * 60 * 1000;
        long systemTime = System.currentTimeMillis();
        long timeToShow;
        if (preferencesManager.getCountDownStartTime() == 0) {
            preferencesManager.setCountDownStartTime(systemTime);
            timeToShow = offerPeriod;
        } else {
            long timeGap = systemTime - preferencesManager.getCountDownStartTime();
            if (timeGap > offerPeriod) {
                preferencesManager.setCountDownStartTime(systemTime);
                timeToShow = offerPeriod;
            } else {
                timeToShow = offerPeriod - timeGap;
            }
        }

        cTimer = new CountDownTimer(timeToShow, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 3,723,000 ms left splits into 1 hour, 2 minutes and 3 seconds and shows
                // as 01:02:03.
                long hours = millisUntilFinished / (60 * 60 * 1000);
                long remaining = millisUntilFinished % (60 * 60 * 1000);
                long minutes = remaining / (60 * 1000);
                long seconds = (remaining % (60 * 1000)) / 1000;
                final String strHours = String.format("%02d", hours);
                final String strMinutes = String.format("%02d", minutes);
                final String strSecs = String.format("%02d", seconds);
                String time = strHours + ":" + strMinutes + ":" + strSecs;
                // Ticks after detachment skip the text update, since getString needs an attached
                // fragment.
                if (isAdded())
                    tvUpdateTime.setText(String.format(getString(R.string.offer_ends_in_time), time));
            }

            @Override
            public void onFinish() {
                preferencesManager.setCountDownStartTime(0);
                // The finished timer leaves the list before its replacement is added, so
                // onDestroyView cancels only timers still running.
                mOfferTimers.remove(this);
                setUpTimer(tvUpdateTime);
            }
        };
        mOfferTimers.add(cTimer);
        cTimer.start();
    }
}
