/*
 * Runs the legacy screen where a user picks an amount and EMI plan for a credit-line fund
 * transfer, or picks a plan to convert an existing transaction into EMIs. A factory method fills
 * the arguments, and onCreate turns them into a TransactionWrapper, the amount bounds and the plan
 * type. onViewCreated then builds the UI for the given transaction type. The amount field, seek
 * bar, plan radio group, fixed-amount steps and EMI bottom sheet all feed doEmiBreakupCalculation,
 * which refreshes the amount details view. That view's action callbacks start either an IMPS flow
 * (OTP screen or payment gateway, then posting the result to the server) or an EMI conversion,
 * which may first wait for a PIN broadcast. The plan type, selected terms and wrapper are shared
 * mutable fields, and they are written to the saved instance state.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.CMTransactionService;
import com.zalridex.belleria.app.api.service.legacy.ImpsService;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.legacy.LowEstimatedBalanceAlertPopup;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.EmiOptionBottomSheetFragmentOld;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.ImpsOtpVerificationActivity;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.result.FundTransferCompletionEvent;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.steps.StepView;
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.PaymentGatewayModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.NetworkUtils;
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
import com.wdullaer.materialdatetimepicker.TypefaceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the listener for the EMI bottom sheet, the plan radio group, the fixed-amount step view
 * and the amount details view. Every one of those callbacks lands in this class and reads or
 * writes the same selection fields (mPlanType, mSelectedTerm, mSelectedFixedTerm,
 * mTransactionWrapper).
 */
@Deprecated
public class FundTransferEmiSelectionItemFragment extends PageItemFragment<TransactionWrapper<Term>> implements BottomSheetClickListener, RadioGroup.OnCheckedChangeListener, StepView.StepChangeListener, TransactionAmountDetailsView.AmountDetailsViewActionListener {

    /**
     * Only newFundTransferInstance writes the action type, so the EMI conversion instances read
     * the Bundle.getInt default of 0 for it in onCreate.
     */
    private static final String ARG_ACTION_TYPE = "action_type";
    private static final String ARG_CREDIT_BALANCE = "credit_balance";
    private static final String ARG_TRANSACTION = "transaction";
    private static final String ARG_TRANSACTION_TYPE = "transaction_type";

    /**
     * The PIN screen echoes this key back in its broadcast, and the receiver below acts only on
     * broadcasts that carry it.
     */
    public static final String KEY_EMI_CONVERSION = "IN_APP_AUTH_KEY_EMI_CONVERSION";

    @IntDef({FLEXIBLE_PLAN, FIXED_PLAN})
    public @interface PlanType {
    }

    private static final int FLEXIBLE_PLAN = 0;
    private static final int FIXED_PLAN = 1;

    /**
     * onSaveInstanceState writes these keys. onCreate reads the plan type and the arguments back,
     * and onActivityCreated restores the wrapper and both selected terms.
     */
    private static final String STATE_PLAN_TYPE = "SELECTED_PLAN_TYPE";
    private static final String STATE_FLEXIBLE_TERM = "SELECTED_FLEXIBLE_TERM";
    private static final String STATE_FIXED_TERM = "SELECTED_FIXED_TERM";
    private static final String STATE_RECEIVED_ARGUMENT = "RECEIVED_ARGUMENT";
    private static final String STATE_TRANSACTION_WRAPPER = "TRANSACTION_WRAPPER";

    /**
     * Holds either "FLEXIBLE" or "FIXED". It is null until parseCreditBalanceData or an EMI
     * conversion setup assigns it. Many checks below call equals on this field directly, so it
     * must be set before the views and listeners that read it become active.
     */
    private String mPlanType;

    private StepView mFixedEmiAmountStepView;
    /**
     * Collects only the balance terms flagged as fixed, in the order the credit balance returns
     * them, and feeds them to mFixedEmiAmountStepView. onViewCreated empties it so that each new
     * view rebuilds its steps once.
     */
    private List<CreditBalanceTerm> fixedPlanTermsList = new ArrayList<>();

    private SeekBar mSeekBar;
    private EditText mEdtTransferAmount;
    private TextView mTransactionEMIAmount;
    private TextView mTxtFixedEMIAmount;
    private Button mButtonChooseEMI;
    private View mFixedEmiTutorial;
    private MTViewFlipper mFlipperPlanType;
    private NestedScrollView mNestedScrollView;
    private TransactionAmountDetailsView mTransactionAmountDetailsView;
    private RadioButton radio_flexi_plan, radio_fixed_plan;

    /**
     * Rounding step for seek bar amounts, from getDefaultSeekBarStepSize.
     */
    private int mSeekBarStepSize;
    /**
     * parseCreditBalanceData sets these three bounds for fund transfers only, with mRange = mMax -
     * mMin. In EMI conversion they stay at 0, and that flow never clamps amounts against them.
     */
    private double mMin;
    private double mMax;
    private double mRange;


    /**
     * doEmiBreakupCalculation replaces this wrapper after every accepted calculation, so getAmount
     * on it returns the last amount shown in the details view. EMI conversion and the success
     * metrics rely on that amount.
     */
    private TransactionWrapper<Term> mTransactionWrapper;
    /**
     * mSelectedTerm is the flexible plan chosen in the bottom sheet. It is cleared when the amount
     * falls outside that term's withdrawal window. mSelectedFixedTerm comes from the fixed-amount
     * step view.
     */
    private Term mSelectedTerm;
    private CreditBalanceTerm mSelectedFixedTerm;
    private CMTransactionService mTransactionService;
    private ImpsService mImpsService;
    private TransactionHandler mTransactionHandler;
    private int mTransactionType;
    /**
     * Only the EMI conversion flows set this ID, and getTransactionPostArg sends it.
     */
    private String mTransactionId;
    private int mActionType;
    /**
     * Taken from the getImpsPgData response. startImpsWithOtp uses it when the transaction passed
     * in has no reference number of its own.
     */
    private String mBelleriaReferenceNumber;

    private BelleRiaPartner mPartner;
    /**
     * startPaymentGateway replaces this instance, so onActivityResult forwards gateway results to
     * whichever manager launched last.
     */
    private PaymentManager mPaymentGateway;

    /**
     * Debounce timer for typed amounts. A new timer is created after each edit and the previous
     * one is cancelled.
     */
    private Timer mAmountTimer;

    private static final String TAG = FundTransferEmiSelectionItemFragment.class.getSimpleName();

    /**
     * Receives results from the external payment gateway that startPaymentGateway launches. Events
     * are only logged, and exceptions are recorded and shown as a generic transfer error.
     */
    private PaymentCallback mPaymentGatewayHandler = new PaymentCallback() {
        @Override
        public void onEvent(String event, JSONObject eventInfo) {
            EventLogger.logEventNow(event, eventInfo);
        }

        @Override
        public void onTransactionResult(TransactionResult result) {
            // Tags the gateway result with the "PG" response code and the current EMI plan ID
            // before converting it into an ImpsTransaction.
            result.setResponseCode("PG");
            result.setMessage(getEmiID());
            ImpsTransaction impsTransaction = ImpsTransaction.fromPGImpsTransaction(result);
            PaymentGatewayModel paymentGatewayModel = new PaymentGatewayModel();
            paymentGatewayModel.setPaymentGatewayName(result.getPaymentData() != null ? result.getPaymentData().getProvider() : null);
            impsTransaction.setPaymentGatewayModel(paymentGatewayModel);

            // The payment data can be absent. In that case the transaction keeps whatever
            // fromPGImpsTransaction produced, and the gateway name stays null.
            PaymentData data = result.getPaymentData();
            if (data != null) {
                impsTransaction.setBelleRiaReferenceNumber(data.getCurrency());
                impsTransaction.setAmount(data.getAmount());
                impsTransaction.setTransferAmount(data.getAmount());
                impsTransaction.setInterest(data.getTotalAmount());
                impsTransaction.setEmiTenure(data.getStatusCode());
                impsTransaction.setEmiAmount(data.getConvenienceFee());
            }
            // Gateway results reach the server the same way OTP results do, through
            // postClientSideImpsTransactionResult.
            postClientSideImpsTransactionResult(impsTransaction);
        }

        @Override
        public void onException(Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            mTransactionAmountDetailsView.showErrorView(getString(R.string.error_fund_transfer));
        }
    };

    /**
     * Must match the action that the PIN lock screen broadcasts locally. onCreate registers with
     * it and onDestroy unregisters.
     */
    private IntentFilter mIntentFilter = new IntentFilter("ACTION_PIN_LOCK");

    private BroadcastReceiver mPinLockResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing result code reads as 0. Broadcasts carrying another in-app auth key are
            // ignored, so other features' PIN checks do not trigger an EMI conversion.
            int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
            if (KEY_EMI_CONVERSION.equals(intent.getStringExtra("IN_APP_AUTH_KEY"))) {
                if (PinLockActivity.isSuccessResult(resultCode)) {
                    createEmiConversion();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_emi_conversion_auth), Toast.LENGTH_LONG).show();
                }
            }
        }
    };

    /**
     * Kept in a field so that editTextValidation and the focus listener can detach it, set the
     * progress in code, and reattach it without onSeekBarProgressChanged rewriting the text.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            onSeekBarProgressChanged(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Disables the action button while the amount is being typed and, for flexible plans,
     * validates the entered amount once typing has paused for two seconds.
     */
    private TextWatcher mRupeeFormattingWatcher = new TextWatcher() {
        // Each keystroke cancels the pending timer in onTextChanged. For example, typing "25000"
        // quickly produces only one validation, two seconds after the last key.
        final int maxTimerWaitTimeMS = 2000;

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            if (null != mAmountTimer) {
                mAmountTimer.cancel();
            }
            // The action button stays disabled while text changes. Only the later validation and
            // breakup calculation can make the amount usable again.
            mTransactionAmountDetailsView.setActionButtonValidation(false);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only flexible plans are validated from typing, because fixed plans take their amount
            // from the step view. The unguarded equals means mPlanType must be set whenever this
            // watcher is attached, which prepareFundTransferUI ensures by attaching it only for
            // fund transfers.
            if (mPlanType.equals("FLEXIBLE")) {
                if (mEdtTransferAmount != null && s != null) {
                    mAmountTimer = new Timer();
                    mAmountTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // TimerTask runs on a background thread, so validation hops to the UI
                            // thread. It is skipped when the fragment is no longer attached to an
                            // activity.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        editTextValidation();
                                    }
                                });
                            }

                        }
                    }, maxTimerWaitTimeMS);
                }
            }
        }
    };


    /**
     * Builds a fund transfer instance. The credit balance is serialized into the arguments, and
     * onCreate turns it into bounds, terms and the wrapper.
     */
    public static FundTransferEmiSelectionItemFragment newFundTransferInstance(CreditBalance balance, int actionType) {
        FundTransferEmiSelectionItemFragment fragment = new FundTransferEmiSelectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_ACTION_TYPE, actionType);
        bundle.putInt(ARG_TRANSACTION_TYPE, TransactionHandler.FUND_TRANSFER);
        bundle.putSerializable(ARG_CREDIT_BALANCE, balance);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds an EMI conversion instance from a CMTransaction. No action type is stored, so
     * mActionType stays 0.
     */
    public static FundTransferEmiSelectionItemFragment newEmiConversionInstance(CMTransaction cmTransaction) {
        FundTransferEmiSelectionItemFragment fragment = new FundTransferEmiSelectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TRANSACTION_TYPE, TransactionHandler.EMI_CONVERSION);
        bundle.putSerializable(ARG_TRANSACTION, cmTransaction);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The second EMI conversion variant takes a StatementDetailsModel under the same
     * ARG_TRANSACTION key. The transaction type tells onCreate which cast to apply.
     */
    public static FundTransferEmiSelectionItemFragment newEmiConversionInstance(StatementDetailsModel model) {
        FundTransferEmiSelectionItemFragment fragment = new FundTransferEmiSelectionItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TRANSACTION_TYPE, TransactionHandler.TransactionType.EMI_CONVERSION_V2);
        bundle.putSerializable(ARG_TRANSACTION, model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fund_transfer_emi_selection_item_old, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNestedScrollView = view.findViewById(R.id.ftes_parent_nested_scrollview);
        mFlipperPlanType = view.findViewById(R.id.flipper_fund_transfer_value_section);
        final RadioGroup mRadioGroup = view.findViewById(R.id.ftes_radio_group);
        radio_flexi_plan = view.findViewById(R.id.radio_flexi_plan);
        radio_fixed_plan = view.findViewById(R.id.radio_fixed_plan);
        mSeekBar = view.findViewById(R.id.skb_transfer_amount);
        mEdtTransferAmount = view.findViewById(R.id.edt_get_cash_amount);
        mTransactionEMIAmount = view.findViewById(R.id.txt_transaction_emi_amount);
        mButtonChooseEMI = view.findViewById(R.id.ftes_button_choose_emi);
        // The EMI chooser opens only in flexible mode. In fixed mode the button shows a toast,
        // because the tenure is set by the chosen fixed step.
        mButtonChooseEMI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlanType.equalsIgnoreCase("FLEXIBLE")) {
                    ViewUtils.hideKeyboard(mEdtTransferAmount);
                    showEmiOptionsList();
                } else {
                    Toast.makeText(getActivity(), R.string.ftes_title_choose_emi_error, Toast.LENGTH_SHORT).show();
                }

            }
        });
        ViewStub mFixedEmiTutorialStub = view.findViewById(R.id.vs_fixed_amount_tutorial);
        mTxtFixedEMIAmount = view.findViewById(R.id.txt_emi_fix_amount);
        Typeface typeface = TypefaceHelper.get(getActivity(), "Roboto-Medium");
        mEdtTransferAmount.setTypeface(typeface);
        mTransactionEMIAmount.setTypeface(typeface);
        mTxtFixedEMIAmount.setTypeface(typeface);
        mButtonChooseEMI.setTypeface(typeface);

        mFixedEmiAmountStepView = view.findViewById(R.id.step_view_fixed_emi);
        mFixedEmiAmountStepView.setStepChangeListener(this);
        // Clearing here makes bindFixedPlans rebuild the steps for this new view. bindFixedPlans
        // never refills a list that is already populated.
        fixedPlanTermsList.clear();


        mTransactionAmountDetailsView = view.findViewById(R.id.ftes_amount_details_view);

        // The details view needs the action and transaction types before any binding, because the
        // breakup calculations below read them when rendering.
        mTransactionAmountDetailsView.setAmountDetailsViewActionListener(this);
        mTransactionAmountDetailsView.setActionType(mActionType);
        mTransactionAmountDetailsView.setTransactionType(mTransactionType);
        // The interest widget entry shows the details view from the start and swaps in its own
        // title text.
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionAmountDetailsView.setVisibility(View.VISIBLE);
            TextView txt_ftes_title_description = view.findViewById(R.id.txt_ftes_title_description);
            txt_ftes_title_description.setText(R.string.interest_widget_fund_transfer_title);
        }

        // Fund transfers get the plan radio group, seek bar and typed amount. Both EMI conversion
        // types share a fixed flexible-only layout.
        if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
            preparePlanTypeUI(mRadioGroup, mFixedEmiTutorialStub);
            prepareFundTransferUI(mRadioGroup);
        } else if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
            prepareEMIConversionUI(view, mRadioGroup);
        } else if (mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2) {
            prepareEMIConversionUI(view, mRadioGroup);
        }

        // Passes the wrapper built in onCreate, or restored, to the base class. bindDataToView
        // checks getView() first, so binding only touches views that exist.
        setModel(mTransactionWrapper);
        notifyDataChanged();
        // Scrolling in flexible mode dismisses the keyboard while the amount field is focused. The
        // unguarded equals again assumes mPlanType was set in onCreate.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mPlanType.equalsIgnoreCase("FLEXIBLE")) {
                    if (mEdtTransferAmount.isFocused()) {
                        ViewUtils.hideKeyboard(getActivity());
                    }
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PLAN_TYPE, mPlanType);
        // The original arguments are saved as well, so onCreate can rebuild bounds and the wrapper
        // from them when the fragment is recreated.
        outState.putBundle(STATE_RECEIVED_ARGUMENT, getArguments());
        outState.putSerializable(STATE_FIXED_TERM, mSelectedFixedTerm);
        outState.putSerializable(STATE_FLEXIBLE_TERM, mSelectedTerm);
        outState.putSerializable(STATE_TRANSACTION_WRAPPER, mTransactionWrapper);
    }

    /**
     * The handler is optional. onTransactionSuccess and onTransactionFailure check it for null
     * before reporting.
     */
    public void setTransactionHandler(TransactionHandler transactionHandler) {
        mTransactionHandler = transactionHandler;
    }

    @Override
    public void onDestroy() {
        // Stops a pending amount validation from firing on a destroyed view. The receiver
        // unregistered here was registered in onCreate.
        if (mAmountTimer != null) {
            mAmountTimer.cancel();
        }
        if (this.getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mPinLockResultReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With instance retention, fields such as mTransactionWrapper survive configuration
        // changes without onCreate running again. The null checks in the prepare methods then keep
        // the existing wrapper.
        setRetainInstance(true);

        mTransactionService = new CMTransactionService(getActivity());
        mImpsService = new ImpsService(getActivity());

        // The partner decides two things later: whether validateIMPSTransaction may show the
        // low-balance popup, and whether startImpsWithOtp sends the net transfer amount from the
        // details view or the entered amount.
        mPartner = MTApplication.getInstance().getPartnerBank();

        mSeekBarStepSize = getDefaultSeekBarStepSize();

        // Registered for the fragment's whole lifetime so that a PIN result can arrive while the
        // PIN activity is in front.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mPinLockResultReceiver, mIntentFilter);

        mPaymentGateway = new PaymentManager();

        Bundle arg;
        // On recreation the arguments come from the saved bundle. A saved fixed plan marks the
        // tutorial as shown, so preparePlanTypeUI does not inflate it again.
        if (savedInstanceState != null) {
            arg = savedInstanceState.getBundle(STATE_RECEIVED_ARGUMENT);
            mPlanType = savedInstanceState.getString(STATE_PLAN_TYPE);
            if (mPlanType != null && mPlanType.equalsIgnoreCase("FIXED")) {
                MTApplication.getInstance().getPreferences().setFixedEmiTutorialPref(true);
            }
        } else {
            // A fresh start clears the tutorial flag, so the fixed-plan tutorial can appear each
            // time the screen is opened anew, until a fixed step is chosen.
            MTApplication.getInstance().getPreferences().setFixedEmiTutorialPref(false);
            arg = getArguments();
        }

        // The transaction type picks one of three preparers. Any other value leaves the wrapper
        // null.
        if (arg != null) {
            mActionType = arg.getInt(ARG_ACTION_TYPE);
            mTransactionType = arg.getInt(ARG_TRANSACTION_TYPE);
            if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
                prepareFundTransferData(arg);
            } else if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
                prepareEmiConversionData(arg);
            } else if (mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2) {
                prepareEmiConversionDataV2(arg);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The restore runs before super so that the fields hold saved values when the base class
        // runs. A saved mPlanType overrides whatever onCreate derived.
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

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Replaces any inherited menu items with the share menu. The cast requires the host
        // activity to be a DefaultPageActivity.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar home button closes the whole activity, not just this page.
        if (itemId == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return true;
        } else if (itemId == R.id.menu_share) {
            // Shares a capture of the form root inside this fragment's view.
            ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewUtils.hideKeyboard(getActivity());
    }

    @Override
    public void bindDataToView(@NonNull TransactionWrapper<Term> data) {
        // Returns early when the data is null. Views are bound only once the fragment's view
        // exists, and each transaction type binds differently.
        if (data == null) {
            return;
        }

        if (getView() != null) {
            if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
                bindFundTransferData(data);
            } else if (mTransactionType == TransactionHandler.EMI_CONVERSION) {
                // For EMI conversion the only bound value is the fixed transaction amount,
                // formatted as rupees.
                ViewBinder.bindData(StringUtils.getFormattedIndianCurrencyWithSymbol(data.getAmount()), mTransactionEMIAmount);
            } else if (mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2) {
                ViewBinder.bindData(StringUtils.getFormattedIndianCurrencyWithSymbol(data.getAmount()), mTransactionEMIAmount);
            }
        }
    }

    @Override
    public TransactionWrapper<Term> getDataFromView() {
        // Returns null. This screen keeps its values in fields instead of reading a model back
        // from its views.
        return null;
    }

    /**
     * Requires ARG_CREDIT_BALANCE to be present. parseCreditBalanceData runs first because it
     * fixes mPlanType, which picks the terms here. The maximum limit is the wrapper's starting
     * amount.
     */
    private void prepareFundTransferData(@NonNull Bundle arg) {
        CreditBalance creditBalance = (CreditBalance) arg.getSerializable(ARG_CREDIT_BALANCE);
        parseCreditBalanceData(creditBalance);
        ArrayList terms = creditBalance.getTermsForPlanType(mPlanType, creditBalance.getMaxLimit());
        if (mTransactionWrapper == null) {
            mTransactionWrapper = new TransactionWrapper<Term>(creditBalance, terms, creditBalance.getMaxLimit(), mPlanType);
        }
    }

    /**
     * Builds the wrapper from the transaction's own terms and amount with a flexible plan. The
     * title is changed only when the host is an AppActivity.
     */
    private void prepareEmiConversionData(@NonNull Bundle arg) {
        CMTransaction transaction = (CMTransaction) arg.getSerializable(ARG_TRANSACTION);
        mTransactionId = transaction.getTransactionId();
        if (mTransactionWrapper == null) {
            mTransactionWrapper = new TransactionWrapper<Term>(null, transaction.getTerms(), transaction.getTransactionAmount(), "FLEXIBLE");
        }
        if (getActivity() != null && getActivity() instanceof AppActivity) {
            ((AppActivity) getActivity()).setTitle(getString(R.string.title_convert_emis));
        }

    }

    private void prepareEmiConversionDataV2(@NonNull Bundle arg) {
        StatementDetailsModel transaction = (StatementDetailsModel) arg.getSerializable(ARG_TRANSACTION);
        mTransactionId = transaction.getTransactionId();
        // Unlike the first variant, this sets mPlanType at once. The first variant leaves that to
        // prepareEMIConversionUI.
        mPlanType = "FLEXIBLE";
        if (mTransactionWrapper == null) {
            mTransactionWrapper = new TransactionWrapper<>(null, transaction.getTerms(), transaction.getTransactionAmount(), "FLEXIBLE");
        }
        if (getActivity() != null && getActivity() instanceof AppActivity) {
            ((AppActivity) getActivity()).setTitle(getString(R.string.title_convert_emis));
        }
    }

    private boolean isInForeground() {
        // Network callbacks call this before touching views, so responses that arrive after the
        // user leaves are dropped.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * For EMI conversion the amount is the wrapper amount. For fund transfers, a fixed plan with a
     * selected term uses that term's maximum withdrawal. Otherwise the typed text is parsed with
     * commas removed, so "1,50,000" gives 150000. Unparsable or missing text gives 0.
     */
    private double getEnteredAmount() {
        try {
            if (mTransactionType == TransactionHandler.EMI_CONVERSION || mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2) {
                return mTransactionWrapper.getAmount();
            } else if (mTransactionType == TransactionHandler.FUND_TRANSFER) {
                if ("FIXED".equals(mPlanType)) {
                    if (mSelectedFixedTerm != null) {
                        return mSelectedFixedTerm.getMaximumWithdrawal();
                    }
                }
                return Double.parseDouble(mEdtTransferAmount.getText().toString().replace(",", ""));
            }
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
        return 0;
    }

    /**
     * Scroll target used for the expand animation. It is the bottom edge plus bottom padding of
     * the scroll view's last child, or the scroll view's own height when it has no children.
     */
    private int getMaxHeight() {
        int mMaxHeight = mNestedScrollView.getHeight();
        int count = mNestedScrollView.getChildCount();
        if (count > 0) {
            View view = mNestedScrollView.getChildAt(count - 1);
            int bottom = view.getBottom();
            mMaxHeight = bottom + view.getPaddingBottom();
        }
        return mMaxHeight;
    }

    /**
     * Sends the stored transaction ID, the plan ID of the flexible term chosen in the bottom
     * sheet, and the current time as the conversion date.
     */
    private CMTransaction.CMTransactionPostData getTransactionPostArg() {
        CMTransaction.CMTransactionPostData postData = new CMTransaction.CMTransactionPostData();
        postData.setTransactionId(mTransactionId);
        postData.setPlanId(mSelectedTerm.getPlanId());
        postData.setEmiConversionDate(new Date());
        return postData;
    }

    private void bindFundTransferData(@NonNull TransactionWrapper<Term> data) {
        CreditBalance creditBalance = data.getCreditBalance();
        // The starting amount is the same cap that parseCreditBalanceData uses for mMax. For
        // example, a max limit of 200000 and an available balance of 80000 show 80,000.
        double maxLimit = Math.min(creditBalance.getMaxLimit(), creditBalance.getAvailableBalance());
        ViewBinder.bindData(StringUtils.getFormattedIndianNumber(maxLimit), mEdtTransferAmount);
        invalidateSeekBar();
        // The progress is derived from the amount just written, and then the fixed steps are built
        // for the same wrapper.
        mSeekBar.setProgress(AppUtils.getProgressForAmount(getEnteredAmount(), mMin, mRange));
        bindFixedPlans();

    }


    private void bindFixedPlans() {
        // The fixed steps are built once per view. A non-empty list is never refilled.
        if (mTransactionWrapper.getCreditBalance() != null &&
                fixedPlanTermsList.isEmpty()) {
            for (CreditBalanceTerm term : mTransactionWrapper.getCreditBalance().getTerms()) {
                if (term.isFixed()) {
                    fixedPlanTermsList.add(term);
                }
            }
            mFixedEmiAmountStepView.setupSteps(fixedPlanTermsList);
        }
        // Once the tutorial has been dismissed and a fixed term is selected, the chosen fixed
        // amount and the fixed tenure label are shown again, for example after the view is
        // rebuilt.
        if (mPlanType != null) {
            if (mPlanType.equalsIgnoreCase("FIXED") && mSelectedFixedTerm != null) {
                if (MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
                    String rupeeAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mSelectedFixedTerm.getMaximumWithdrawal());
                    mTxtFixedEMIAmount.setText(rupeeAmount);
                    mTxtFixedEMIAmount.setVisibility(View.VISIBLE);
                    mButtonChooseEMI.setText(R.string.ftes_fixed_two_months_tenure);
                }
            }
        }
    }

    /**
     * Gives EMI conversion its own background, a 75dp value area and its own titles. It hides the
     * plan radio group and forces a flexible plan shown on flipper child 2.
     */
    private void prepareEMIConversionUI(View view, RadioGroup radioGroup) {
        LinearLayout ll_scrollview_holder = view.findViewById(R.id.ll_scrollview_holder);
        ll_scrollview_holder.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_emi_conversion_fragment));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlipperPlanType.getLayoutParams();
        layoutParams.height = AppUtils.convertDensityIndependentToPixels(getContext(), 75f);
        mFlipperPlanType.setLayoutParams(layoutParams);
        TextView titleTxt = view.findViewById(R.id.txt_ftes_title_description);
        titleTxt.setText(R.string.ftes_title_transaction_emi_conversion);

        TextView amountCardTxt = view.findViewById(R.id.txt_amount_card_title);
        amountCardTxt.setText(R.string.ftes_title_amount_to_be_converted);

        radioGroup.setVisibility(View.GONE);
        mPlanType = "FLEXIBLE";
        mFlipperPlanType.setDisplayedChild(2);
    }

    private void preparePlanTypeUI(RadioGroup radioGroup, ViewStub mFixedEmiTutorialStub) {
        // The radio group appears only when terms exist for both the fixed and the flexible plan
        // type.
        if (!(mTransactionWrapper.getCreditBalance().termsAvailableForPlanType("FIXED") && mTransactionWrapper.getCreditBalance().termsAvailableForPlanType("FLEXIBLE"))) {
            radioGroup.setVisibility(View.GONE);
        }

        // The tutorial stub is inflated only when fixed terms exist and the tutorial flag is still
        // false. toggleFixedPlanTutorialView later hides it.
        if (mTransactionWrapper.getCreditBalance().termsAvailableForPlanType("FIXED")) {
            if (!MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
                mFixedEmiTutorial = mFixedEmiTutorialStub.inflate();
                mFixedEmiTutorial.setVisibility(View.VISIBLE);
            }
        }
    }

    private void prepareFundTransferUI(RadioGroup mRadioGroup) {
        mEdtTransferAmount.addTextChangedListener(mRupeeFormattingWatcher);
        mEdtTransferAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field loses focus, the seek bar is synced to the typed amount. Only the
                // lower bound is applied here (maxAmount -1), and the seek listener is detached so
                // syncing does not rewrite the text.
                if (!hasFocus && mPlanType.equals("FLEXIBLE")) {
                    double amount = getEnteredAmount();
                    double boundAmount = getBoundValidAmount(amount, mMin, -1);
                    final int progress = AppUtils.getProgressForAmount(boundAmount, mMin, mRange);
                    mSeekBar.setOnSeekBarChangeListener(null);
                    mSeekBar.setProgress(progress);
                    mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
                }
            }
        });
        mEdtTransferAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_SEND) {
                    // Done, Go and Send on the keyboard skip the two-second debounce and validate
                    // at once.
                    editTextValidation();
                    return true;
                }
                return false;
            }
        });

        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        // The listener is already attached, so this jump to the end fires
        // onSeekBarProgressChanged. That writes the maximum amount into the field, which in turn
        // triggers the text watcher.
        mSeekBar.setProgress(mSeekBar.getMax());

        // When the balance cannot cover any flexible plan, fixed is forced. The flexible radio
        // stays clickable only to show a toast and re-check fixed. The group listener is never
        // attached in this branch, so switchEmiPlan does not run.
        if (mTransactionWrapper.getCreditBalance().isInsufficientBalanceForFlexiblePlans()) {
            mFlipperPlanType.setDisplayedChild(1);
            radio_fixed_plan.setChecked(true);
            validateRadionFontStyle();
            radio_flexi_plan.setAlpha(0.5f);
            radio_flexi_plan.setClickable(true);
            radio_flexi_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radio_fixed_plan.setChecked(true);
                    Toast.makeText(getContext(), R.string.ftes_insufficient_funds_flexible_dialog_detail, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            mFlipperPlanType.setDisplayedChild(0);
            radio_flexi_plan.setChecked(true);
            validateRadionFontStyle();
            mRadioGroup.setOnCheckedChangeListener(this);
        }

        // Re-applies a selection restored from saved state: the fixed term's amount and breakup,
        // or the flexible term's breakup at the clamped typed amount.
        if (mPlanType.equalsIgnoreCase("FIXED") && mSelectedFixedTerm != null) {
            String rupeeAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mSelectedFixedTerm.getMaximumWithdrawal());
            mTxtFixedEMIAmount.setText(rupeeAmount);
            mTxtFixedEMIAmount.setVisibility(View.VISIBLE);
            doEmiBreakupCalculation(mSelectedFixedTerm, mSelectedFixedTerm.getMaximumWithdrawal());
        } else if (mPlanType.equalsIgnoreCase("FLEXIBLE") && mSelectedTerm != null) {
            double amount = getEnteredAmount();
            double boundAmount = getBoundValidAmount(amount, mMin, mMax);
            doEmiBreakupCalculation(mSelectedTerm, boundAmount);
        }
    }

    private void showEmiOptionsList() {
        // Skips opening the sheet when the fragment is hidden or detached. This avoids showing a
        // dialog on an activity that is going away.
        if (!isVisible() || !isAdded() || getActivity() == null) {
            return;
        }

        double enteredAmount;
        if (mTransactionType == TransactionHandler.EMI_CONVERSION || mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2) {
            enteredAmount = getEnteredAmount();
        } else {
            // Fund transfer amounts are clamped to [mMin, mMax] before the sheet sees them, which
            // can toast and rewrite the field. Conversion amounts are passed unchanged.
            enteredAmount = getBoundValidAmount(getEnteredAmount(), mMin, mMax);
        }
        mPlanType = "FLEXIBLE";

        Bundle arg = new Bundle();

        arg.putDouble("transfer_amount", enteredAmount);
        arg.putSerializable("selected_term", mSelectedTerm);
        arg.putString("plan_type", mPlanType);
        arg.putSerializable("transaction_wrapper", mTransactionWrapper);
        arg.putInt("transaction_type", mTransactionType);
        // The sheet gets the current term, amount, wrapper and transaction type. It reports the
        // user's choice back through onBottomSheetClick.
        EmiOptionBottomSheetFragmentOld.getInstance()
                .setBottomSheetClickListener(this)
                .showDialog(getActivity(), arg);
    }


    @Override
    public void onBottomSheetClick(int action, Bundle data) {
        switch (action) {
            case 1:
                // Action 1 carries the chosen term and amount. The breakup is recalculated, and
                // then the same action code is passed straight on to onAmountDetailsViewAction.
                if (data != null && data.get("selected_term") != null) {
                    Term selectedTerm = (Term) data.getSerializable("selected_term");
                    double mTransferAmount = data.getDouble("transfer_amount");
                    mSelectedTerm = selectedTerm;
                    doEmiBreakupCalculation(selectedTerm, mTransferAmount);
                    onAmountDetailsViewAction(1);
                }
                break;
            default:
                break;
        }
    }

    private void editTextValidation() {
        String amountText = mEdtTransferAmount.getText().toString().replace(",", "");
        // Empty text counts as 0, so it is then clamped up to mMin. For example, with mMin 5000,
        // clearing the field and pausing sets "5,000" and shows the minimum-limit toast.
        double enteredAmount = Double.parseDouble(TextUtils.isEmpty(amountText) ? "0" : amountText);
        double boundAmount = getBoundValidAmount(enteredAmount, mMin, mMax);
        final int progress = AppUtils.getProgressForAmount(boundAmount, mMin, mRange);
        if (null != mSelectedTerm && "FLEXIBLE".equals(mPlanType)) {
            doEmiBreakupCalculation(mSelectedTerm, boundAmount);
        }
        // Both listeners are detached while the clamped amount is written back. Otherwise setText
        // would start another debounce timer and setProgress would reformat the text from the
        // rounded seek bar value.
        mSeekBar.setOnSeekBarChangeListener(null);
        mEdtTransferAmount.removeTextChangedListener(mRupeeFormattingWatcher);
        mSeekBar.setProgress(progress);
        String formattedAmount = StringUtils.getFormattedIndianNumber(boundAmount);
        mEdtTransferAmount.setText(formattedAmount.trim());
        mEdtTransferAmount.addTextChangedListener(mRupeeFormattingWatcher);
        mEdtTransferAmount.setSelection(formattedAmount.length());
        mSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * The bound parameters decide whether each check runs, with -1 skipping that side, but the
     * clamped value always comes from the mMax and mMin fields. When clamping happens, the field
     * is also rewritten, the breakup recalculated and a toast shown. For example, 90000 with mMax
     * 80000 returns 80000.
     */
    private double getBoundValidAmount(double inputAmount, double minAmount, double maxAmount) {
        if (maxAmount != -1 && inputAmount > maxAmount) {
            inputAmount = mMax;
            setValidAmountAndCalculation(inputAmount);
            Toast.makeText(getContext(), getString(R.string.error_fund_transfer_max_limit, StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mMax)), Toast.LENGTH_SHORT).show();
        } else if (minAmount != -1 && inputAmount < minAmount) {
            inputAmount = mMin;
            setValidAmountAndCalculation(inputAmount);
            Toast.makeText(getContext(), getString(R.string.error_fund_transfer_min_limit, StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), mMin)), Toast.LENGTH_SHORT).show();
        }
        return inputAmount;
    }

    /**
     * The Sfl build flavor moves in steps of 1000, and every other flavor in steps of 500.
     */
    private int getDefaultSeekBarStepSize() {
        return Build.isSflFlavor() ? 1000 : 500;
    }

    private void parseCreditBalanceData(CreditBalance creditBalance) {
        mMin = creditBalance.getFlexibleTermsMinimum();
        // A non-positive max limit is replaced with 200000 directly on the shared CreditBalance
        // object, so later reads of getMaxLimit see the new value too.
        if (creditBalance.getMaxLimit() <= 0) {
            creditBalance.setMaxLimit(200000);
        }
        // For example, a max limit of 200000, an available balance of 80000 and a flexible minimum
        // of 5000 give mMax 80000 and mRange 75000.
        mMax = Math.min(creditBalance.getMaxLimit(), creditBalance.getAvailableBalance());
        mRange = mMax - mMin;

        // A plan type restored from saved state wins. Otherwise fixed is chosen only when the
        // balance is too low for flexible plans.
        if (this.mPlanType == null) {
            if (creditBalance.isInsufficientBalanceForFlexiblePlans()) {
                this.mPlanType = "FIXED";
            } else {
                this.mPlanType = "FLEXIBLE";
            }
        }
    }

    /**
     * The field is written while the text watcher is attached. In flexible mode this schedules
     * another debounced validation, which then finds the amount already in range.
     */
    private void setValidAmountAndCalculation(double inputAmount) {
        mEdtTransferAmount.setText(StringUtils.getFormattedIndianNumber(inputAmount));
        ViewUtils.hideKeyboard(getActivity());
        if (null != mSelectedTerm && "FLEXIBLE".equals(mPlanType)) {
            doEmiBreakupCalculation(mSelectedTerm, inputAmount);
        }
    }

    /**
     * Maps the seek bar progress to an amount rounded to the step size and kept within [mMin, mMax].
     */
    private void onSeekBarProgressChanged(int progress) {
        // Progress is read as a percentage of the range, and the int cast drops fractions. For
        // example, mMin 5000, mRange 45000 and progress 40 give 23000, which stays 23000 after
        // rounding to 500 or 1000. The clamp afterwards keeps rounding from leaving [mMin, mMax].
        double amount = AppUtils.roundToNearestMultiple((int) (mMin + progress / 100.0f * mRange), mSeekBarStepSize);
        if (amount > mMax) {
            amount = mMax;
        } else if (amount < mMin) {
            amount = mMin;
        }
        String formattedAmount = StringUtils.getFormattedIndianNumber(amount);
        if (mEdtTransferAmount != null) {
            mEdtTransferAmount.setText(formattedAmount);
            mEdtTransferAmount.setSelection(mEdtTransferAmount.getText().toString().length());
        }
        boolean isValidTerm = false;
        // Without a selected flexible term there is no breakup to show, so the details view is
        // hidden.
        if ("FLEXIBLE".equals(mPlanType)) {
            if (mSelectedTerm != null) {
                isValidTerm = ViewBinder.isValidTerms(mSelectedTerm, amount, mTransactionType);
                doEmiBreakupCalculation(mSelectedTerm, amount);
            } else {
                mTransactionAmountDetailsView.setVisibility(View.GONE);
            }
        }
        // For the interest widget, the details view is shown again only when the selected term
        // accepts the new amount.
        if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET && isValidTerm) {
            mTransactionAmountDetailsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only attached when both plans are available and flexible was not forced, as set up in
     * prepareFundTransferUI.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switchEmiPlan();
    }

    private void switchEmiPlan() {
        // Clears an error left by the other plan before switching. The radio fonts are then
        // restyled so the checked option appears medium weight.
        mTransactionAmountDetailsView.hideErrorView();
        if (radio_fixed_plan.isChecked()) {
            onFixedPlanSelected();
        } else if (radio_flexi_plan.isChecked()) {
            onFlexiblePlanSelected();
        }
        validateRadionFontStyle();
        ViewUtils.hideKeyboard(mEdtTransferAmount);
    }

    /**
     * Shows the fixed-amount section and recalculates with the previously picked fixed term, if
     * there is one. Otherwise the details view shows its initial widget state or is hidden,
     * depending on the entry point.
     */
    private void onFixedPlanSelected() {
        mPlanType = "FIXED";
        mFlipperPlanType.setDisplayedChild(1);
        mButtonChooseEMI.setText(R.string.ftes_fixed_two_months_tenure);
        bindFixedPlans();

        if (this.mSelectedFixedTerm != null) {
            doEmiBreakupCalculation(this.mSelectedFixedTerm, mSelectedFixedTerm.getMaximumWithdrawal());
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionAmountDetailsView.setInitialWidgetState();
        } else {
            mTransactionAmountDetailsView.setVisibility(View.GONE);
        }

    }

    /**
     * Returning to flexible recalculates with the clamped typed amount when a term was picked
     * before. invalidateSeekBar then re-enables the field and seek bar as the balance allows.
     */
    private void onFlexiblePlanSelected() {
        mPlanType = "FLEXIBLE";
        mFlipperPlanType.setDisplayedChild(0);
        mButtonChooseEMI.setText(getResources().getString(R.string.ftes_title_choose_emi));

        if (mSelectedTerm != null) {
            double amount = getEnteredAmount();
            double enteredAmount = getBoundValidAmount(amount, mMin, mMax);
            doEmiBreakupCalculation(mSelectedTerm, enteredAmount);
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionAmountDetailsView.setInitialWidgetState();
        } else {
            mTransactionAmountDetailsView.setVisibility(View.GONE);
        }

        invalidateSeekBar();
    }


    private void validateRadionFontStyle() {
        radio_fixed_plan.setTypeface(radio_fixed_plan.isChecked() ? TypefaceHelper.get(getActivity(), "Roboto-Medium") : Typeface.DEFAULT);
        radio_flexi_plan.setTypeface(radio_flexi_plan.isChecked() ? TypefaceHelper.get(getActivity(), "Roboto-Medium") : Typeface.DEFAULT);
    }


    /**
     * Gate before any IMPS request. An out-of-range flexible amount is clamped and the method
     * returns, so the user has to confirm again. An insufficient balance for the current plan
     * shows a dialog instead.
     */
    private void validateIMPSTransaction() {

        boolean isInsufficientBalance = false;
        CreditBalance creditBalance = mTransactionWrapper.getCreditBalance();
        double enteredAmount = getEnteredAmount();

        if ("FLEXIBLE".equals(mPlanType)) {
            if (enteredAmount < mMin || enteredAmount > mMax) {
                getBoundValidAmount(enteredAmount, mMin, mMax);
                return;
            }
        }

        if ("FIXED".equals(mPlanType)) {
            isInsufficientBalance = creditBalance.isInsufficientBalanceForFixedPlans();
        } else if ("FLEXIBLE".equals(mPlanType)) {
            isInsufficientBalance = creditBalance.isInsufficientBalanceForFlexiblePlans();
        }

        if (isInsufficientBalance) {
            MTInfoDialogFragment.newInstance(getString(R.string.ft_insufficient_funds_dialog_title),
                    getString(R.string.ft_insufficient_funds_dialog_detail),
                    getString(R.string.ft_insufficient_funds_dialog_confirm))
                    .show(getFragmentManager(), TAG);
            return;
        }

        // For example, an available balance of 20000 minus an entered 17000 leaves 3000. With a
        // flexible minimum of 5000, that is at least 1 but below the minimum, so the listed
        // partners first see a popup warning that the remainder cannot fund another flexible plan.
        double remainingBalance = creditBalance.getAvailableBalance() - enteredAmount;
        if ((mPartner == BelleRiaPartner.IDFC) ||
                mPartner == BelleRiaPartner.DMI ||
                mPartner == BelleRiaPartner.CREDITSAISON ||
                mPartner == BelleRiaPartner.HDBFS ||
                mPartner == BelleRiaPartner.MUSKMELON ||
                mPartner == BelleRiaPartner.INCRED ||
                mPartner == BelleRiaPartner.CHOLAMANDALAM ||
                mPartner == BelleRiaPartner.TAPSTART ||
                mPartner == BelleRiaPartner.FULLERTON) {
            if ("FLEXIBLE".equals(mPlanType) && remainingBalance >= 1 && remainingBalance < creditBalance.getFlexibleTermsMinimum()) {
                String description = getString(R.string.ft_warning_estimated_low_balance_desc,
                        StringUtils.getFormattedIndianCurrency(enteredAmount),
                        StringUtils.getFormattedIndianCurrency(remainingBalance),
                        StringUtils.getFormattedIndianCurrency(creditBalance.getFlexibleTermsMinimum()));
                final LowEstimatedBalanceAlertPopup popup = new LowEstimatedBalanceAlertPopup(getContext());
                popup.setDescription(description);
                popup.setOnActionCallback(new LowEstimatedBalanceAlertPopup.OnActionCallback() {
                    @Override
                    public void onCancel() {
                        popup.dismissPopup();
                    }

                    @Override
                    public void onContinue() {
                        createImpsTransaction();
                        popup.dismissPopup();
                    }
                });
                popup.showPopup();
            } else {
                createImpsTransaction();
            }
        } else {
            createImpsTransaction();
        }


    }

    private void createImpsTransaction() {
        String planId = getEmiID();
        // No plan ID, because no term matches the current plan type, stops here without any
        // message.
        if (planId.isEmpty())
            return;
        final double enteredAmount = getEnteredAmount();

        // Only onSuccess turns the loading view off. The EMI amount is later recalculated locally
        // from the term that matches the plan ID.
        mTransactionAmountDetailsView.toggleLoadingView(true);
        mImpsService.getImpsPgData(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (isInForeground()) {
                    mTransactionAmountDetailsView.showErrorView(WebServiceResponse.getErrorMessage(getContext(), domainErrors, R.string.error_fund_transfer));
                    onTransactionFailure();
                }
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                if (isInForeground()) {
                    if (!WebServiceResponse.assertResponse(domainModel, ImpsTransaction.class)) {
                        mTransactionAmountDetailsView.toggleLoadingView(false);
                        mTransactionAmountDetailsView.showErrorView(getString(R.string.error_fund_transfer));
                        onTransactionFailure();
                        return;
                    }
                    mTransactionAmountDetailsView.toggleLoadingView(false);
                    ImpsTransaction impsTransaction = (ImpsTransaction) domainModel;
                    mBelleriaReferenceNumber = impsTransaction.getBelleRiaReferenceNumber();
                    // Tenure, rate and EMI come from the credit balance's own term for the same
                    // plan ID. These overwrite the values in the server response.
                    Term emi = mTransactionWrapper.getCreditBalance().getTermForPlanId(planId);
                    if (emi != null) {
                        impsTransaction.setEmiTenure(emi.getTenure());
                        impsTransaction.setInterest(emi.getInterestRate());
                        double surCharge = PartnerTransactionUtils.getEmiAmount(emi.getInterestRate(), emi.getTenure(), impsTransaction.getAmount());
                        // Rounds to two decimals. For example, 1234.5678 becomes 123456.78, rounds
                        // to 123457, and divides back to 1234.57.
                        surCharge = Math.round(surCharge * 100.0) / 100.0;
                        impsTransaction.setEmiAmount(surCharge);
                    }
                    // "OTP" opens the OTP screen and "PG" launches a gateway. Any other auth mode
                    // ends here with the loading view already hidden and nothing started.
                    switch (impsTransaction.getAuthMode()) {
                        case "OTP":
                            startImpsWithOtp(impsTransaction);
                            break;
                        case "PG":
                            String paymentGatewayName = impsTransaction.getPaymentGatewayModel() != null ? impsTransaction.getPaymentGatewayModel().getPaymentGatewayName() : null;
                            // A missing gateway name and any name other than "payu" both fall back
                            // to the EZETAP gateway.
                            if (TextUtils.isEmpty(paymentGatewayName)) {
                                paymentGatewayName = "ezetap";
                            }
                            switch (paymentGatewayName) {
                                case "payu":
                                    startPaymentGateway(GatewayType.PAYU, impsTransaction);
                                    break;
                                case "ezetap":
                                    startPaymentGateway(GatewayType.EZETAP, impsTransaction);
                                    break;
                                default:
                                    startPaymentGateway(GatewayType.EZETAP, impsTransaction);
                                    break;
                            }

                            break;
                        default:
                            break;
                    }
                }
            }
        }, planId, enteredAmount);
    }


    /**
     * Central recalculation used by every selection path. A credit-balance term rejects amounts
     * outside its [minimum, maximum] withdrawal. For example, with a window of 10000 to 50000, an
     * input of 60000 clears mSelectedTerm and hides the details view.
     */
    private void doEmiBreakupCalculation(Term emiTerm, double inputAmount) {

        boolean isValidTerm = true;
        if (emiTerm instanceof CreditBalanceTerm) {
            CreditBalanceTerm balanceTerm = (CreditBalanceTerm) emiTerm;
            if (inputAmount < balanceTerm.getMinimumWithdrawal() || inputAmount > balanceTerm.getMaximumWithdrawal()) {
                isValidTerm = false;
            }
        }

        if (!isValidTerm) {
            mSelectedTerm = null;
            mButtonChooseEMI.setText(getResources().getString(R.string.ftes_title_choose_emi));
            mTransactionAmountDetailsView.setVisibility(View.GONE);
            return;
        }
        // Button text is the tenure plus the plural month label, for example "12 months".
        String finalEMIText = emiTerm.getTenure() + " " + getResources().getQuantityString(R.plurals.months, emiTerm.getTenure());
        mButtonChooseEMI.setText(finalEMIText);
        // The wrapper is rebuilt with the accepted amount and the current plan type before the
        // details view renders the EMI breakup.
        mTransactionWrapper = new TransactionWrapper<>(mTransactionWrapper.getCreditBalance(), mTransactionWrapper.getTerms(), inputAmount, mPlanType);
        mTransactionAmountDetailsView.setTransactionWrapper(mTransactionWrapper);
        mTransactionAmountDetailsView.onEmiOptionSelected(emiTerm, inputAmount);
        ViewUtils.hideKeyboard(mEdtTransferAmount);
    }


    private void invalidateSeekBar() {

        CreditBalance creditBalance = mTransactionWrapper.getCreditBalance();
        if (creditBalance != null) {
            // When the balance equals the flexible minimum, only one amount is possible, so the
            // input is locked. Below the minimum the seek bar is hidden as well. In every other
            // case both controls are enabled and the field takes focus with the cursor at the end.
            if (creditBalance.getAvailableBalance() == creditBalance.getFlexibleTermsMinimum()) {
                mSeekBar.setEnabled(false);
                mEdtTransferAmount.setEnabled(false);
                mEdtTransferAmount.setFocusableInTouchMode(false);
            } else if (creditBalance.getAvailableBalance() < creditBalance.getFlexibleTermsMinimum()) {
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
     * Fills in the reference number kept from getImpsPgData when the transaction lacks one. It
     * then sets the gross entered amount and the transfer amount before opening the OTP screen.
     */
    private void startImpsWithOtp(ImpsTransaction impsTransaction) {
        if (TextUtils.isEmpty(impsTransaction.getBelleRiaReferenceNumber())) {
            impsTransaction.setBelleRiaReferenceNumber(mBelleriaReferenceNumber);
        }
        double enteredAmount = getEnteredAmount();
        double transferAmount;
        // For these partners the transfer amount is the net value after deductions from the
        // details view. For all others it equals the entered amount.
        if (mPartner == BelleRiaPartner.IDFC || mPartner == BelleRiaPartner.ABFL || mPartner == BelleRiaPartner.DMI || mPartner == BelleRiaPartner.CHOLAMANDALAM || mPartner == BelleRiaPartner.MUSKMELON || mPartner == BelleRiaPartner.INCRED || mPartner == BelleRiaPartner.TAPSTART || mPartner == BelleRiaPartner.FULLERTON || mPartner == BelleRiaPartner.CREDITSAISON || mPartner == BelleRiaPartner.HDBFS) {
            transferAmount = mTransactionAmountDetailsView.getDeductions().getNetTransferAmount();
        } else {
            transferAmount = enteredAmount;
        }
        impsTransaction.setAmount(enteredAmount);
        impsTransaction.setTransferAmount(transferAmount);
        Intent intent = ImpsOtpVerificationActivity.createIntent(getContext());
        // The OTP screen takes the credit-line form of the transaction, the type it sends back.
        Gson gson = new Gson();
        intent.putExtra("IMPS_TRANSACTION", gson.fromJson(gson.toJson(impsTransaction), CreditLineImpsTransaction.class));
        // The request code IMPS_OTP_VERIFY must match the branch in onActivityResult that reads
        // the OTP result.
        startActivityForResult(intent, ActivityRequestCode.IMPS_OTP_VERIFY);
    }

    /**
     * The environment follows the app's production check. Without connectivity the gateway is not
     * launched, and an error appears in the details view.
     */
    private void startPaymentGateway(GatewayType gatewayType, ImpsTransaction impsTransaction) {
        Environment environment = AppUtils.isProduction() ? Environment.PRODUCTION : Environment.DEVELOPMENT;
        if (!NetworkUtils.isConnectivityAvailable(getActivity())) {
            mTransactionAmountDetailsView.showErrorView(getString(R.string.error_check_connection));
            return;
        }
        // The result returns through mPaymentGatewayHandler, after onActivityResult forwards the
        // gateway's request code to this manager.
        mPaymentGateway = PaymentManager.createWithOrderInfo(
                getActivity(), gatewayType, environment, impsTransaction.getPaymentGatewayTransaction(), mPaymentGatewayHandler);

        mPaymentGateway.launchPayment();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result ends the loading state and resets the PIN lock trigger, so
        // returning from these screens does not leave the spinner running.
        mTransactionAmountDetailsView.toggleLoadingView(false);
        PinLockManager.getInstance().setPinLockTrigger(false, false);

        if (PaymentManager.isPaymentRequestCode(requestCode)) {
            mPaymentGateway.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == ActivityRequestCode.IMPS_OTP_VERIFY) {
            if (resultCode != Activity.RESULT_OK) {
                ViewUtils.showErrorToast(getContext(), getString(R.string.error_fund_transfer_auth_dismiss));
                onTransactionFailure();
            } else {
                final ImpsTransaction impsTransaction = (ImpsTransaction) data.getSerializableExtra("IMPS_TRANSACTION");
                if (impsTransaction != null) {
                    postClientSideImpsTransactionResult(impsTransaction);
                } else {
                    ViewUtils.showErrorToast(getContext(), R.string.error_fund_transfer);
                    onTransactionFailure();
                }
            }
        } else if (requestCode == ActivityRequestCode.FUND_TRANSFER_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            final String result = data.getStringExtra("RESULT");
            ImpsTransaction impsTransaction = (ImpsTransaction) data.getSerializableExtra("EXTRA_TRANSACTION");
            EventBus.getDefault().post(new FundTransferCompletionEvent(impsTransaction));

            if ("RESULT_NAVIGATE_CM_HOME".equals(result)) {
                simulateBackPress();
            }
        }
    }

    /**
     * Shared final step for the OTP and gateway paths. A blocking progress dialog stays up until
     * the server answers, and on failure the details button text is reset.
     */
    private void postClientSideImpsTransactionResult(final ImpsTransaction impsTransaction) {
        final ProgressDialog progressDialog = ViewUtils.getProgressDialog(getActivity(), R.string.cm_imps_loading);
        progressDialog.show();
        mTransactionAmountDetailsView.toggleLoadingView(true);
        mImpsService.createImpsTransactionLegacy(impsTransaction, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (isInForeground()) {
                    progressDialog.dismiss();

                    mTransactionAmountDetailsView.showErrorView(getString(R.string.error_fund_transfer));
                    mTransactionAmountDetailsView.setButtonText(getString(R.string.transfer_funds));
                }
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                // A response of the wrong type is handled the same as a failure. Results that
                // arrive after the user has left are ignored.
                if (isInForeground() && WebServiceResponse.assertResponse(domainModel, ImpsTransaction.class)) {

                    mTransactionAmountDetailsView.toggleLoadingView(false);

                    ImpsTransaction impsTransaction = (ImpsTransaction) domainModel;
                    // A null status is replaced with "", so analytics always receive a string.
                    // showTransactionResult then treats the empty status by backing out.
                    if (TextUtils.isEmpty(impsTransaction.getStatus())) {
                        impsTransaction.setStatus("");
                    }
                    AnalyticsManager.trackFundTransfer(impsTransaction.getStatus());

                    progressDialog.dismiss();
                    showTransactionResult(impsTransaction);
                    onTransactionSuccess();
                    // The metrics read the wrapper that doEmiBreakupCalculation last built, so
                    // they reflect the amount shown on screen.
                    trackFundTransferSuccessMetrics(mTransactionWrapper);
                } else if (isInForeground()) {
                    progressDialog.dismiss();
                    mTransactionAmountDetailsView.showErrorView(getString(R.string.error_fund_transfer));
                    onTransactionFailure();
                }
            }
        });
    }

    private void trackFundTransferSuccessMetrics(TransactionWrapper<?> transactionWrapper) {
        if (transactionWrapper != null && transactionWrapper.getCreditBalance() != null) {
            double amount = transactionWrapper.getAmount();
            double availableBalance = transactionWrapper.getCreditBalance().getAvailableBalance();
            double limitAmount = transactionWrapper.getCreditBalance().getInitialBalance();

            // Both ratios divide by the initial balance. For example, an amount of 20000, an
            // available balance of 60000 and a limit of 100000 give 0.2 before and 0.4 after.
            double creditUtilisationBefore = amount / limitAmount;
            double creditUtilisationAfter = (availableBalance - amount) / limitAmount;

            double powerOfEasyMoney = amount / 47.0;

            AnalyticsManager.trackFundTransferSuccess(creditUtilisationBefore, creditUtilisationAfter, powerOfEasyMoney);
        }
    }

    /**
     * Both outcome helpers report the current transaction type with a "Failure" or "Success"
     * label, and only when a handler was set.
     */
    private void onTransactionFailure() {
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
     * An empty status backs out, and OTP_REQUIRED or OTP_INVALID get a dialog. Any other status
     * opens the result screen.
     */
    private void showTransactionResult(ImpsTransaction impsTransaction) {
        if (impsTransaction == null || TextUtils.isEmpty(impsTransaction.getStatus())) {
            simulateBackPress();
            return;
        }

        if ("OTP_REQUIRED".equals(impsTransaction.getStatus()) ||
                "OTP_INVALID".equals(impsTransaction.getStatus())) {
            showTransactionResultDialog(impsTransaction);
            return;
        }

        startFundTransferResultActivity(impsTransaction);
    }

    private void startFundTransferResultActivity(ImpsTransaction impsTransaction) {
        Intent intent = FundTransferResultActivity.createIntent(getActivity(), impsTransaction);
        // The activity, not this fragment, starts the result screen.
        getActivity().startActivityForResult(intent, ActivityRequestCode.FUND_TRANSFER_RESULT);
    }

    /**
     * On confirm, an invalid OTP reopens the OTP screen with the same transaction, while
     * OTP_REQUIRED backs out. Cancel does nothing.
     */
    private void showTransactionResultDialog(final ImpsTransaction impsTransaction) {
        String title = "";
        String detail = "";
        final String status = impsTransaction.getStatus();
        switch (impsTransaction.getStatus()) {
            case "OTP_REQUIRED":
                title = getString(R.string.imps_status_title_otp_required);
                detail = getString(R.string.imps_status_detail_otp_required);
                break;
            case "OTP_INVALID":
                title = getString(R.string.imps_status_title_otp_invalid);
                detail = getString(R.string.imps_status_detail_otp_invalid);
                break;
            default:
                break;
        }
        MTAlertDialogFragment.showSingleAction(getActivity().getSupportFragmentManager(), title, detail, getString(R.string.ok), R.drawable.ic_action_bar_mt_white,
                new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {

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

    @Override
    public void onStepChanged(int position, CreditBalanceTerm creditBalanceTerm) {

        // Only steps whose minimum and maximum withdrawal are equal select a term. The matching
        // fixed term is then looked up by that exact amount, and its breakup is calculated.
        if (creditBalanceTerm.getMaximumWithdrawal() == creditBalanceTerm.getMinimumWithdrawal()) {
            mSelectedFixedTerm = mTransactionWrapper.getCreditBalance().getFixedTermForAmount(creditBalanceTerm.getMaximumWithdrawal());
            String rupeeAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(getActivity(), creditBalanceTerm.getMaximumWithdrawal());
            mTxtFixedEMIAmount.setText(rupeeAmount);
            mTxtFixedEMIAmount.setVisibility(View.VISIBLE);
            toggleFixedPlanTutorialView();
            if (mSelectedFixedTerm != null) {
                doEmiBreakupCalculation(mSelectedFixedTerm, mSelectedFixedTerm.getMaximumWithdrawal());
            }
        }
        // A toast also appears when the step's minimum and maximum differ and no fixed term was
        // selected before.
        if (mSelectedFixedTerm == null){
            Toast.makeText(getActivity(), "Error fetching selected Term", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first fixed-step choice hides the tutorial and records it as shown. Later choices skip
     * this.
     */
    private void toggleFixedPlanTutorialView() {
        if (!MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
            if (mFixedEmiTutorial != null) {
                mFixedEmiTutorial.setVisibility(View.GONE);
            }
            MTApplication.getInstance().getPreferences().setFixedEmiTutorialPref(true);
        }
    }

    private void simulateBackPress() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Returns the plan ID for the current plan type, or "" when there is no matching selection. A
     * flexible term must be a CreditBalanceTerm to provide one.
     */
    private String getEmiID() {
        String emiId = "";
        if ("FLEXIBLE".equals(mPlanType) && mSelectedTerm != null && mSelectedTerm instanceof CreditBalanceTerm) {
            emiId = ((CreditBalanceTerm) mSelectedTerm).getEmiPlanId();
        }
        if ("FIXED".equals(mPlanType)) {
            if (mSelectedFixedTerm != null) {
                emiId = mSelectedFixedTerm.getEmiPlanId();
            }
        }
        return emiId;
    }

    /**
     * Reports success before showing the dialog. Confirming backs out and restores the
     * transactions title when the host is an AppActivity.
     */
    private void completeEmiConversion() {
        if (!isInForeground()) {
            return;
        }
        onTransactionSuccess();
        MTAlertDialogFragment.showSingleAction(getActivity(), getActivity().getSupportFragmentManager(),
                R.string.emi_conversion_dialog_title, R.string.emi_conversion_success, R.string.ok, R.drawable.ic_action_bar_mt_white, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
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
                });
    }

    /**
     * Reached either directly or from the PIN broadcast receiver. It posts the data from
     * getTransactionPostArg, so mSelectedTerm must be set. On a response of the wrong type,
     * nothing further happens.
     */
    private void createEmiConversion() {
        mTransactionAmountDetailsView.setLoadingMessage(getString(R.string.cm_converting_emi));
        mTransactionService.createTransaction(null, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors domainErrors) {
                if (isInForeground()) {
                    mTransactionAmountDetailsView.showErrorView(WebServiceResponse.getErrorMessage(getActivity(), domainErrors, R.string.error_emi_conversion));
                    onTransactionFailure();
                }
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                if (isInForeground()) {

                    if (!WebServiceResponse.assertResponse(domainModel, CMTransaction.class)) {
                        return;
                    }
                    completeEmiConversion();
                    mTransactionAmountDetailsView.toggleLoadingView(false);
                }
            }
        }, getTransactionPostArg());
    }

    @Override
    public void onAmountDetailsViewAction(int action) {
        switch (action) {
            case TransactionAmountDetailsView.ON_ACTION_CREATE_IMPS:
                validateIMPSTransaction();
                break;
            // Animates the scroll view down to the bottom of its content over one second.
            case TransactionAmountDetailsView.ON_ACTION_VIEW_EXPAND:
                ObjectAnimator animator = ObjectAnimator.ofInt(mNestedScrollView, "scrollY", getMaxHeight());
                animator.setDuration(1000).setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
                break;
            // The application step closes the activity with RESULT_OK.
            case TransactionAmountDetailsView.ON_ACTION_PROCESS_APPLICATION:
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            // When a PIN is set, the conversion waits for the PIN screen's broadcast, which
            // mPinLockResultReceiver matches by KEY_EMI_CONVERSION. Otherwise it is created at
            // once.
            case TransactionAmountDetailsView.ON_ACTION_CREATE_EMI_CONVERSION:
                if (MTApplication.getInstance().getPreferences().isPinSet()) {
                    PinLockActivity.startInAppAuth(getActivity(), getString(R.string.in_app_auth_subtitle_emi), KEY_EMI_CONVERSION);
                } else {
                    createEmiConversion();
                }
                break;
        }
    }

}
