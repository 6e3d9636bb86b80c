/*
 * Drives a screen that either converts an existing card transaction into EMIs (transactionType 0)
 * or transfers funds out of a credit balance on a fixed or flexible EMI plan (transactionType 1).
 * onCreate reads the arguments and derives the amount limits and starting plan type, and
 * onViewCreated wires the radio group, seek bar, amount field, term sheet and step view for the
 * current mode. Plan choices, the selected terms and transactionWrapper are shared fields that
 * each control updates, and applyTermSelection passes them on to the amount details view. The
 * details view's actions arrive in onActionSelected. A conversion passes a PIN broadcast and then
 * posts to TransactionService. A transfer requests an auth mode, goes through the payment gateway
 * or OTP activity, and submits the outcome through onActivityResult before showing a status
 * dialog.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import androidx.core.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.ViewFlipper;

import com.crashlytics.android.Crashlytics;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.AppActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.activity.v2.ImpsOtpVerificationActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.event.TransactionEvent;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.ImpsTransaction;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;
import com.zalridex.belleria.app.business.service.ImpsTransactionService;
import com.zalridex.belleria.app.business.service.TransactionService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.EmiListSheet;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.callback.ResultListener;
import com.zalridex.belleria.app.common.ui.callback.TransactionListener;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.ui.view.TransactionAmountDetailsView;
import com.zalridex.belleria.app.common.ui.view.steps.StepView;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.ShareHelper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.popup.LowBalanceDialog;
import com.zalridex.paymentgateway.ezetap.PayCNPActivity;
import com.zalridex.belleria.app.pg.PaymentGatewayKeys;
import com.wdullaer.materialdatetimepicker.TypefaceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Implements four callbacks: plan radio changes go to onCheckedChanged, the EMI list sheet reports
 * back through onResult, the details view's buttons call onActionSelected, and the fixed-plan step
 * view calls onStepChanged.
 */
public class EmiConversionFragment extends HostFragment implements RadioGroup.OnCheckedChangeListener, ResultListener,
		TransactionAmountDetailsView.ActionListener, StepView.StepChangeListener {

	/**
	 * Used both as the log tag in getEnteredAmount and as the fragment tag of the
	 * insufficient-funds dialog.
	 */
	private static final String TAG = "h";

	private TextView fixedAmountText;
	private SeekBar amountSeekBar;
	private EditText amountInput;
	private TextView emiAmountText;
	private Button chooseEmiButton;
	private ViewFlipper planFlipper;
	private NestedScrollView scrollView;
	private RadioButton flexiPlanRadio;
	private RadioButton fixedPlanRadio;
	private TransactionListener completionListener;
	private TransactionAmountDetailsView amountDetailsView;
	private StepView stepView;
	/**
	 * Holds the credit balance, terms, amount and plan type. applyTermSelection replaces it with a
	 * new instance each time a term is applied. It is saved in instance state, and openTermChooser
	 * hands it to the term sheet.
	 */
	private TransactionWrapper<?> transactionWrapper;
	private String transactionId;
	/**
	 * Set from the term sheet in onResult. applyTermSelection clears it when the amount falls
	 * outside a credit-balance term's withdrawal range, so code reading it must allow for null.
	 */
	private Term selectedFlexibleTerm;
	/**
	 * 0 means converting a card transaction and 1 means transferring from a credit balance; the
	 * factory methods set it, and onCreate and onViewCreated branch on it.
	 */
	private int transactionType;
	/**
	 * When it is 1, the amount details view stays visible even without a selected term, and the
	 * header text is changed in onViewCreated.
	 */
	private int actionType;
	/**
	 * Width of the flexible range (maximum minus minimum); applySeekProgress scales seek progress
	 * across it.
	 */
	private double amountRange;
	// Amount & Term Limits
	private double minimumAmount;
	private double maximumAmount;
	private View fixedTutorialView;
	private String planType;
	private TransactionService conversionService;
	/**
	 * Replaced on every edit of the amount field and cancelled on the next edit or in onDestroy,
	 * so only the last pending commit can run.
	 */
	private Timer debounceTimer;
	private ImpsTransactionService fundTransferService;
	/**
	 * Taken from the auth-mode response in submitFundTransfer; startOtpVerification copies it into
	 * a transaction that carries no reference number of its own.
	 */
	private String transactionReferenceNumber;
	private BelleRiaPartner partnerBank;
	private CreditBalance.CreditBalanceTerm selectedFixedTerm;
	/**
	 * Filled once from the credit balance's fixed terms by setupFixedSteps; the isEmpty check
	 * there keeps the step view from being set up twice.
	 */
	List<CreditBalance.CreditBalanceTerm> fixedTerms = new ArrayList<>();
	/**
	 * Rounding step for seek-bar amounts, fixed in onCreate by getAmountStep.
	 */
	private int amountStep;

	// Receives the PIN lock result before continuing with the EMI conversion
	private IntentFilter pinLockFilter = new IntentFilter("ACTION_PIN_LOCK");
	/**
	 * Local broadcasts can come from other in-app auth requests, so only those carrying the
	 * conversion key start the conversion. A success result calls startEmiConversion, and any
	 * other result shows an auth error toast.
	 */
	private BroadcastReceiver pinLockReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing result extra reads as 0 and goes to PinLockActivity.isSuccessResult like
			// any other code.
			int result = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
			if ("IN_APP_AUTH_KEY_EMI_CONVERSION".equals(intent.getStringExtra("IN_APP_AUTH_KEY"))) {
				if (PinLockActivity.isSuccessResult(result)) {
					startEmiConversion();
				} else {
					Toast.makeText(context, context.getString(R.string.error_emi_conversion_auth), Toast.LENGTH_LONG)
							.show();
				}
			}
		}
	};

	/**
	 * Fires on programmatic setProgress calls as well as drags, which is why commitAmountInput and
	 * the focus listener detach it before moving the bar.
	 */
	private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			applySeekProgress(progress);
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {}
	};

	/**
	 * Debounces typing. Each keystroke cancels the pending commit and disables the action button,
	 * and afterTextChanged schedules a new commit 2000 ms later. Typing "2", "5", "0" quickly
	 * commits only once, two seconds after the last key.
	 */
	private TextWatcher amountTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (debounceTimer != null) {
				debounceTimer.cancel();
			}

			amountDetailsView.setActionButtonValidation(false);
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only the flexible plan accepts typed amounts, so in the fixed plan edits just cancel
			// the timer and disable the button.
			if (planType.equals("FLEXIBLE") && amountInput != null && s != null) {
				debounceTimer = new Timer();
				// TimerTask runs on the Timer's own background thread, so the commit is posted
				// back to the UI thread before it touches views.
				debounceTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						// The fragment may have been detached during the two-second wait; in that
						// case the commit is dropped.
						if (getActivity() != null) {
							getActivity().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									commitAmountInput();
								}
							});
						}
					}
				}, 2000);
			}
		}
	};

	/**
	 * Returns a new instance of this fragment to be
	 * used for converting the given transaction to an EMI
	 *
	 * @param transaction eligible for conversion to EMI
	 *
	 * @return new instance of EmiConversionFragment
	 */
	public static EmiConversionFragment newInstanceForConversion(CMTransaction transaction) {
		// No action_type is stored, so onCreate reads it as 0.
		EmiConversionFragment fragment = new EmiConversionFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("transaction_type", 0);
		bundle.putSerializable("transaction", transaction);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static EmiConversionFragment newInstanceForTransfer(CreditBalance creditBalance, int actionType) {
		EmiConversionFragment fragment = new EmiConversionFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("action_type", actionType);
		bundle.putInt("transaction_type", 1);
		bundle.putSerializable("credit_balance", creditBalance);
		fragment.setArguments(bundle);
		return fragment;
	}

	public TransactionWrapper<Term> getTransactionWrapper() {
		return null;
	}

	/**
	 * Ignores a null wrapper and any call made before the view exists. A transfer refreshes the
	 * whole amount UI, while a conversion only shows the wrapper's amount as rupees.
	 */
	public void updateTransactionWrapper(TransactionWrapper<Term> wrapper) {
		if (wrapper == null || getView() == null) {
			return;
		}
		if (transactionType == 1) {
			refreshWithWrapper(wrapper);
		} else if (transactionType == 0) {
			ViewBinder.setText(TextFormatUtils.formatRupees(wrapper.getAmount()), emiAmountText);
		}
	}

	public void setCompletionListener(TransactionListener completionListener) {
		this.completionListener = completionListener;
	}

	/**
	 * Order matters here. The services, partner and amount step are set before argument parsing,
	 * and the arguments are parsed here so transactionType, actionType, the limits and
	 * transactionWrapper are ready before onViewCreated reads them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		conversionService = new TransactionService(getActivity());
		fundTransferService = new ImpsTransactionService(getActivity());
		partnerBank = MTApplication.getInstance().getPartnerBank();

		amountStep = getAmountStep();

		// This registration is paired with the unregister in onDestroy().
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pinLockReceiver, pinLockFilter);

		Bundle argument;
		// Restore persisted save's state.
		if (savedInstanceState != null) {
			argument = savedInstanceState.getBundle("RECEIVED_ARGUMENT");
			// Restored before restoreCreditBalanceArgs runs, so initAmountLimits keeps this plan
			// type instead of choosing one from the balance.
			planType = savedInstanceState.getString("SELECTED_PLAN_TYPE");

			// Restoring into the fixed plan: treat the fixed plan tutorial as seen.
			if (planType != null && planType.equalsIgnoreCase("FIXED")) {
				MTApplication.getInstance().getPreferences().setFixedEmiTutorialShown(true);
			}

		} else {
			// A fresh start clears the stored flag, so the fixed-plan tutorial can appear again on
			// each new visit to the screen.
			MTApplication.getInstance().getPreferences().setFixedEmiTutorialShown(false);
			argument = getArguments();
		}

		if (argument != null) {
			// Read the action type and transaction type from the arguments.
			actionType = argument.getInt("action_type");
			transactionType = argument.getInt("transaction_type");

			if (transactionType == 1) {
				restoreCreditBalanceArgs(argument);
			} else if (transactionType == 0) {
				loadTransactionArgs(argument);
			}
		}
	}

	@Override
	public Entity createModel() {
		return getTransactionWrapper();
	}

	@Override
	public void bindModel(Entity entity) {
		updateTransactionWrapper((TransactionWrapper) entity);
	}

	/**
	 * Reads back what onSaveInstanceState stored. Keys that are absent leave the current field
	 * values in place.
	 */
	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			planType = savedInstanceState.getString("SELECTED_PLAN_TYPE");

			if (savedInstanceState.containsKey("TRANSACTION_WRAPPER")) {
				transactionWrapper = (TransactionWrapper<?>) savedInstanceState.getSerializable(
						"TRANSACTION_WRAPPER");
			}

			if (savedInstanceState.containsKey("SELECTED_FLEXIBLE_TERM")) {
				selectedFlexibleTerm = (Term) savedInstanceState.getSerializable("SELECTED_FLEXIBLE_TERM");
			}

			if (savedInstanceState.containsKey("SELECTED_FIXED_TERM")) {
				selectedFixedTerm = (CreditBalance.CreditBalanceTerm) savedInstanceState.getSerializable(
						"SELECTED_FIXED_TERM");
			}

		}
		super.onViewStateRestored(savedInstanceState);
	}

	/**
	 * The arguments are saved so onCreate can parse them again. The two terms and the wrapper are
	 * serialized as they are, including null when nothing was chosen yet.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("SELECTED_PLAN_TYPE", planType);
		outState.putBundle("RECEIVED_ARGUMENT", getArguments());
		outState.putSerializable("SELECTED_FIXED_TERM", selectedFixedTerm);
		outState.putSerializable("SELECTED_FLEXIBLE_TERM", selectedFlexibleTerm);
		outState.putSerializable("TRANSACTION_WRAPPER", transactionWrapper);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_emi_conversion, container, false);
	}

	/**
	 * Binds the views and styles them, then configures them for the current transactionType. It
	 * relies on onCreate having already set the type, the action type and the wrapper.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Find the parent scrollview that contains the info-cards, amount selectors and buttons
		scrollView = (NestedScrollView) view.findViewById(R.id.ftes_parent_nested_scrollview);
		// Find the Layout that contains the info-cards, amount selectors and buttons - ViewFlipper
		planFlipper = (ViewFlipper) view.findViewById(R.id.flipper_fund_transfer_value_section);
		RadioGroup planRadioGroup = (RadioGroup) view.findViewById(R.id.ftes_radio_group);
		flexiPlanRadio = (RadioButton) view.findViewById(R.id.radio_flexi_plan);
		fixedPlanRadio = (RadioButton) view.findViewById(R.id.radio_fixed_plan);
		amountSeekBar = (SeekBar) view.findViewById(R.id.skb_transfer_amount);
		amountInput = (EditText) view.findViewById(R.id.edt_get_cash_amount);
		emiAmountText = (TextView) view.findViewById(R.id.txt_transaction_emi_amount);
		chooseEmiButton = (Button) view.findViewById(R.id.ftes_button_choose_emi);

		chooseEmiButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the flexible plan picks its term from the sheet; the fixed plan picks
				// through the step view, so the button just shows an error toast there.
				if (planType.equalsIgnoreCase("FLEXIBLE")) {
					UiUtils.hideKeyboard(amountInput);
					openTermChooser();
				} else {
					Toast.makeText(getActivity(), R.string.ftes_title_choose_emi_error, Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		// Inflated only by setupFixedTutorial, and only when the tutorial has not been seen yet.
		ViewStub fixedAmountTutorialStub = (ViewStub) view.findViewById(
				R.id.vs_fixed_amount_tutorial);
		fixedAmountText = (TextView) view.findViewById(R.id.txt_emi_fix_amount);
		Typeface typeface = TypefaceHelper.get(getActivity(), "Roboto-Medium");
		amountInput.setTypeface(typeface);
		emiAmountText.setTypeface(typeface);
		fixedAmountText.setTypeface(typeface);
		chooseEmiButton.setTypeface(typeface);
		stepView = (StepView) view.findViewById(R.id.step_view_fixed_emi);
		stepView.setStepChangeListener(this);

		amountDetailsView = (TransactionAmountDetailsView) view.findViewById(R.id.ftes_amount_details_view);
		amountDetailsView.setAmountDetailsViewActionListener(this);
		amountDetailsView.setActionType(actionType);
		amountDetailsView.setTransactionType(transactionType);

		if (actionType == 1) {
			amountDetailsView.setVisibility(View.VISIBLE);
			// Change the header text from default to an adequate value.
			((TextView) view.findViewById(R.id.txt_ftes_title_description)).setText(R.string.interest_widget_fund_transfer_title);
		}

		// The tutorial is set up before the controls, so the tutorial view already exists when a
		// restored fixed term reaches markFixedTutorialSeen.
		if (transactionType == 1) {
			setupFixedTutorial(planRadioGroup, fixedAmountTutorialStub);

			setupTransferControls(planRadioGroup);
		} else if (transactionType == 0) {
			setupConversionLayout(view, planRadioGroup);
		}
		setModel((Entity) transactionWrapper);
		loadModel();
		// Dragging the form while the flexible amount field has focus dismisses the keyboard.
		scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Hides the keyboard
				if (planType.equalsIgnoreCase("FLEXIBLE") && amountInput.isFocused()) {
					UiUtils.hideKeyboard(getActivity());
				}
			}
		});
	}

	/**
	 * A conversion has no plan choice. The radio group is hidden, planType is forced to FLEXIBLE
	 * and the flipper shows its third child at a fixed 75dp height.
	 */
	private void setupConversionLayout(View rootview, RadioGroup radioGroup) {
		View parentScrollHolder = rootview.findViewById(R.id.ll_scrollview_holder);
		parentScrollHolder.setBackground(
				ContextCompat.getDrawable(getContext(), R.drawable.bg_emi_conversion_fragment));
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) planFlipper.getLayoutParams();
		params.height = AppUtils.dpToPx(getContext(), 75f);
		planFlipper.setLayoutParams(params);
		((TextView) rootview.findViewById(R.id.txt_ftes_title_description)).setText(
				R.string.ftes_title_transaction_emi_conversion);
		((TextView) rootview.findViewById(R.id.txt_amount_card_title)).setText(
				R.string.ftes_title_amount_to_be_converted);
		radioGroup.setVisibility(View.GONE);
		planType = "FLEXIBLE";
		planFlipper.setDisplayedChild(2);

	}

	/**
	 * Wires the amount field, the seek bar and the plan radios for a transfer, then re-applies any
	 * term that was selected before a restore.
	 */
	private void setupTransferControls(RadioGroup radioGroup) {
		amountInput.addTextChangedListener(amountTextWatcher);
		amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// If Amount-Input loses focus, validate the inserted value and update the seekbar-position accordingly
				if (!hasFocus && planType.equals("FLEXIBLE")) {
					// Update contents of amount input field
					double clampedAmount = clampAmount(getEnteredAmount(), minimumAmount, -1);
					// Get percent of clamped amount
					int percent = AppUtils.calculatePercent(clampedAmount, minimumAmount, amountRange);
					// Temporarily remove onSeekBarChangeListener
					amountSeekBar.setOnSeekBarChangeListener(null);
					// Set progress of seekbar and add listener back to seekbar
					amountSeekBar.setProgress(percent);

					amountSeekBar.setOnSeekBarChangeListener(seekBarListener);
				}

			}
		});

		amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
				// listen to the following shortcuts:
				// EditorInfo.IME_ACTION_DONE - the 'done'-key
				// EditorInfo.IME_ACTION_GO - the 'go'-key
				// EditorInfo.IME_ACTION_SEND - the 'send'-key
				if (actionid == EditorInfo.IME_ACTION_DONE || actionid == EditorInfo.IME_ACTION_GO || actionid
						== EditorInfo.IME_ACTION_SEND) {
					commitAmountInput();
					return true;
				}
				return false;
			}
		});


		// The listener is attached before the bar is set to its maximum, so applySeekProgress
		// fills the amount field from that starting position.
		amountSeekBar.setOnSeekBarChangeListener(seekBarListener);
		amountSeekBar.setProgress(amountSeekBar.getMax());

		// Without enough balance for flexible plans, only the fixed plan can be chosen.
		if (transactionWrapper.getCreditBalance().isInsufficientBalanceForFlexiblePlans()) {
			planFlipper.setDisplayedChild(1);
			// Set default check as fixed plan
			fixedPlanRadio.setChecked(true);
			updatePlanTypefaces();

			// Stop flexible plan selection
			flexiPlanRadio.setAlpha((float) 0.5);
			// The radio stays clickable so this listener can fire. Each tap re-checks the fixed
			// radio and explains why flexible is unavailable.
			flexiPlanRadio.setClickable(true);
			flexiPlanRadio.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					fixedPlanRadio.setChecked(true);
					Toast.makeText(getContext(),
							R.string.ftes_insufficient_funds_flexible_dialog_detail, Toast.LENGTH_SHORT).show();
				}
			});

		} else {
			planFlipper.setDisplayedChild(0);
			flexiPlanRadio.setChecked(true);
			updatePlanTypefaces();
			radioGroup.setOnCheckedChangeListener(this);
		}

		// Only a restored selection reaches these branches with a term. The fixed term is applied
		// at its maximum, and the flexible term at the entered amount clamped to the limits.
		if (planType.equalsIgnoreCase("FIXED")) {
			if (selectedFixedTerm != null) {
				String maxAmount = TextFormatUtils.formatRupeeAmount(getActivity(),
						selectedFixedTerm.getMaximumWithdrawal());
				fixedAmountText.setText(maxAmount);
				fixedAmountText.setVisibility(View.VISIBLE);
				applyTermSelection(selectedFixedTerm, selectedFixedTerm.getMaximumWithdrawal());
			}
		} else if (planType.equalsIgnoreCase("FLEXIBLE")) {
			if (selectedFlexibleTerm != null) {
				double clampedAmount = clampAmount(getEnteredAmount(), minimumAmount, maximumAmount);
				applyTermSelection(selectedFlexibleTerm, clampedAmount);
			}
		}
	}

	/**
	 * The plan radios are shown only when both fixed and flexible terms exist. The tutorial is
	 * inflated when fixed terms exist and the stored flag says it has not been seen.
	 */
	private void setupFixedTutorial(RadioGroup planRadioGroup, ViewStub stub) {
		if (!transactionWrapper.getCreditBalance().termsAvailableForPlanType(
				"FIXED") ||
				!transactionWrapper.getCreditBalance().termsAvailableForPlanType(
						"FLEXIBLE")) {
			planRadioGroup.setVisibility(View.GONE);
		}
		// SHow the preset tutorial only if user has not seen it before.
		if (transactionWrapper.getCreditBalance().termsAvailableForPlanType("FIXED") && !MTApplication.getInstance()
				.getPreferences().isFixedEmiTutorialShown()) {
			fixedTutorialView = stub.inflate();
			fixedTutorialView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This method calculates and updates the minimum and maximum amounts and the slider range.
	 */
	private void initAmountLimits(CreditBalance creditBalance) {
		minimumAmount = creditBalance.getFlexibleTermsMinimum();

		//If CreditBalance maxLimit lies incorrectly at 0
		if (creditBalance.getMaxLimit() <= 0) {
			creditBalance.setMaxLimit(200000);
		}
		maximumAmount = Math.min(creditBalance.getMaxLimit(), creditBalance.getAvailableBalance());

		// Limit (MAX - MIN) slider amount-range
		amountRange = maximumAmount - minimumAmount;

		// Set the planType here to differentiate between choosing the preset and flexible limits.
		if (planType == null) {
			if (creditBalance.isInsufficientBalanceForFlexiblePlans()) {
				planType = "FIXED";
			} else {
				planType = "FLEXIBLE";
			}
		}
	}

	/**
	 * While amountTextWatcher is attached, this setText also passes through it. That disables the
	 * action button and, in the flexible plan, schedules another commit two seconds later.
	 */
	private void updateAmountField(double clampedAmount) {
		amountInput.setText(TextFormatUtils.formatAmount(clampedAmount));
		UiUtils.hideKeyboard(getActivity());
		// Update selected term to reflect new amount
		if (selectedFlexibleTerm != null && "FLEXIBLE".equals(planType)) {
			applyTermSelection(selectedFlexibleTerm, clampedAmount);
		}
	}

	/**
	 * Either bound is skipped when passed as -1, and the upper bound is tested first. The
	 * parameters decide whether to clamp, but the replacement always comes from the fields. For
	 * example, with fields 5000..60000, 75000 returns 60000, rewrites the field and shows the
	 * maximum-limit toast.
	 */
	private double clampAmount(double amount, double minimumAmount, double maximumAmount) {
		// If amount is more than maximum, clamp amount to maximum
		if (maximumAmount != -1 && amount > maximumAmount) {
			//Update text-view accordingly
			amount = this.maximumAmount;
			updateAmountField(this.maximumAmount);
			Toast.makeText(getContext(), getString(R.string.error_fund_transfer_max_limit,
					TextFormatUtils.formatRupeeAmount(getActivity(),
							this.maximumAmount)), Toast.LENGTH_SHORT)
					.show();
		}
		// If amount is less than minimum, clamp amount to minimum
		else if (minimumAmount != -1 && amount < minimumAmount) {
			//Update View accordingly
			amount = this.minimumAmount;
			updateAmountField(this.minimumAmount);
			Toast.makeText(getContext(), getString(R.string.error_fund_transfer_min_limit,
					TextFormatUtils.formatRupeeAmount(getActivity(),
							this.minimumAmount)), Toast.LENGTH_SHORT)
					.show();
		}
		return amount;
	}

	/**
	 * Keeps the wrapper that is already present. Otherwise it builds one from the transaction's
	 * terms and amount with the FLEXIBLE plan type and no credit balance.
	 */
	private void loadTransactionArgs(Bundle argument) {
		CMTransaction transaction = (CMTransaction) argument.getSerializable("transaction");
		transactionId = transaction.getTransactionId();

		if (transactionWrapper == null) {
			transactionWrapper = new TransactionWrapper<>(null,
					transaction.getTerms(),
					transaction.getTransactionAmount(),
					"FLEXIBLE");
		}

		if (getActivity() != null && getActivity() instanceof AppActivity) {
			((AppActivity) getActivity()).setTitle(getString(R.string.title_convert_emis));
		}
	}

	/**
	 * Restores the CreditBalance and updates the amount limits for display on the Seek-bar.
	 * <p/>
	 * If the transactionWrapper is not yet initialized with valid values, set it up as well.
	 *
	 * @param argument holding the CreditBalance
	 */
	private void restoreCreditBalanceArgs(Bundle argument) {
		// initAmountLimits must run before the terms are fetched, because it may be the step that
		// sets planType, which chooses the term list.
		CreditBalance creditBalance = (CreditBalance) argument.getSerializable("credit_balance");
		initAmountLimits(creditBalance);
		ArrayList<CreditBalance.CreditBalanceTerm> terms = creditBalance.getTermsForPlanType(planType, creditBalance.getMaxLimit());
		if (transactionWrapper == null) {
			transactionWrapper = new TransactionWrapper<>(
					creditBalance,
					terms,
					creditBalance.getMaxLimit(),
					planType);
		}
	}

	/**
	 * Sends the gateway or OTP outcome to the server. A response of the wrong class shows an error
	 * and reports failure, but the loading state set here stays on. A network failure shows an
	 * error and restores the button text without notifying the listener.
	 */
	private void submitImpsTransaction(ImpsTransaction impsTransaction) {
		amountDetailsView.setLoading(true);

		fundTransferService.submitTransaction(impsTransaction, new EntityCallback() {
			@Override
			public void onSuccess(Entity entity) {
				if (!isFragmentActive() || !ResponseErrors.checkResponseClass(entity, ImpsTransaction.class)) {
					if (isFragmentActive()) {
						amountDetailsView.showMessage(getString(R.string.error_fund_transfer));
						notifyFailure();
					}
					return;

				}

				amountDetailsView.setLoading(false);
				ImpsTransaction impsTransaction = (ImpsTransaction) entity;

				// An empty or missing status becomes "", which showTransactionStatusDialog maps to
				// its default manual-reconciliation message.
				if (TextUtils.isEmpty(impsTransaction.getStatus())) {
					impsTransaction.setStatus("");
				}

				AnalyticsEvents.logFundTransfer(impsTransaction.getStatus());
				showTransactionStatusDialog(impsTransaction);
				notifySuccess();
				logAnalytics(transactionWrapper);
			}

			@Override
			public void onFailure(Failure result) {
				if (isFragmentActive()) {
					amountDetailsView.showMessage(getString(R.string.error_fund_transfer));
					amountDetailsView.setButtonText(getString(R.string.transfer_funds));
				}
			}
		});
	}

	/**
	 * Maps seek progress, as a percentage, to an amount. Example: minimum 5000, range 55000 and
	 * progress 40 give 5000 + 0.4 × 55000 = 27000. That value is truncated to int and passed with
	 * amountStep to AppUtils.roundUpToMultiple, then clamped into [minimumAmount, maximumAmount].
	 */
	private void applySeekProgress(int progress) {
		double amount = minimumAmount + (progress / 100f) * amountRange;
		amount = AppUtils.roundUpToMultiple((int) amount, amountStep);

		if (amount > maximumAmount) {
			amount = maximumAmount;
		} else if (amount < minimumAmount) {
			amount = minimumAmount;
		}

		String formattedAmount = TextFormatUtils.formatAmount(amount);

		if (amountInput != null) {
			amountInput.setText(formattedAmount);
			// Puts the cursor after the new text so typing continues at the end.
			amountInput.setSelection(amountInput.getText().toString().length());
		}

		// In the flexible plan, a moved amount re-checks the selected term, which may clear it.
		// With no term, the details view is hidden, unless actionType 1 shows it again just below.
		if ("FLEXIBLE".equals(planType)) {
			if (selectedFlexibleTerm != null) {
				applyTermSelection(selectedFlexibleTerm, amount);
			} else {
				amountDetailsView.setVisibility(View.GONE);
			}
		}
		if (actionType == 1) {
			amountDetailsView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns 1000 when MTApplication.isSflFlavor() is true and 500 otherwise.
	 */
	private int getAmountStep() {

		if (MTApplication.isSflFlavor()) {
			return 1000;
		} else {
			return 500;
		}
	}

	/**
	 * Validates the typed amount after an editor action or a pause in typing and syncs the seek bar.
	 */
	private void commitAmountInput() {
		// Grouping commas are removed before parsing, so "12,345" becomes 12345. An empty field
		// parses as 0, which then clamps up to the minimum with a toast.
		String amountInputText = amountInput.getText().toString().replace(",", "");
		String amountString = TextUtils.isEmpty(amountInputText) ? "0" : amountInputText;
		double amount = Double.parseDouble(amountString);
		amount = clampAmount(amount, minimumAmount, maximumAmount);
		int progress = AppUtils.calculatePercent(amount, minimumAmount, amountRange);

		if (selectedFlexibleTerm != null && "FLEXIBLE".equals(
				planType)) {
			applyTermSelection(selectedFlexibleTerm, amount);
		}

		// Both listeners are detached while the bar and the field are updated, so neither
		// applySeekProgress nor the debounce watcher reacts to these programmatic changes. They
		// are reattached afterwards.
		amountSeekBar.setOnSeekBarChangeListener(null);
		amountInput.removeTextChangedListener(amountTextWatcher);
		amountSeekBar.setProgress(progress);
		amountString = TextFormatUtils.formatAmount(amount);
		amountInput.setText(amountString.trim());
		amountInput.addTextChangedListener(amountTextWatcher);
		amountInput.setSelection(amountString.length());
		amountSeekBar.setOnSeekBarChangeListener(seekBarListener);
	}

	@Override
	public void onStop() {
		super.onStop();
		UiUtils.hideKeyboard(getActivity());
	}

	/**
	 * Cancelling the timer stops a pending commit from running after destruction. Unregistering
	 * pairs with the registration in onCreate.
	 */
	@Override
	public void onDestroy() {
		if (debounceTimer != null) {
			debounceTimer.cancel();
		}
		if (getActivity() != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pinLockReceiver);
		}
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int i) {
		onPlanSelectionChanged();
	}

	/**
	 * Only steps whose minimum and maximum withdrawal are equal are handled. The term is looked up
	 * again from the credit balance by that amount before being shown and applied.
	 */
	@Override
	public void onStepChanged(int position, CreditBalance.CreditBalanceTerm term) {
		// Handle the preset offer if selected term has its minimum and maximum values as the same, like preset.
		if (term.getMaximumWithdrawal() == term.getMinimumWithdrawal()) {
			// Get updated value of the selected fixed term from the credit balance.
			selectedFixedTerm = transactionWrapper.getCreditBalance().getFixedTermForAmount(term.getMaximumWithdrawal());
			String maxAmount = TextFormatUtils.formatRupeeAmount(getActivity(), term.getMaximumWithdrawal());
			fixedAmountText.setText(maxAmount);
			fixedAmountText.setVisibility(View.VISIBLE);
			markFixedTutorialSeen();
			if (selectedFixedTerm != null) {
				applyTermSelection(selectedFixedTerm, selectedFixedTerm.getMaximumWithdrawal());
			}
		}
		// Also shown for a step with different minimum and maximum when no fixed term was selected
		// earlier, since this branch ignores such steps.
		if (selectedFixedTerm == null) {
			Toast.makeText(getActivity(), "Error fetching selected Term", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		inflater.inflate(R.menu.menu_share, menu);
		((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
	}

	/**
	 * Receives the term chosen in EmiListSheet. Result code 1 with a term applies it at the amount
	 * the sheet returns, then scrolls to the bottom through action 1.
	 */
	@Override
	public void onResult(int resultCode, Bundle data) {

		if (resultCode == 1 && data != null && data.get("selected_term") != null) {
			Term selectedTerm = (Term) data.getSerializable("selected_term");
			double amount = data.getDouble("transfer_amount");
			selectedFlexibleTerm = selectedTerm;
			applyTermSelection(selectedFlexibleTerm, amount);
			onActionSelected(1);
		}
	}

	/**
	 * Hides the tutorial and stores the flag only the first time; once the flag is set, later
	 * calls do nothing.
	 */
	private void markFixedTutorialSeen() {
		if (!MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
			if (fixedTutorialView != null) {
				fixedTutorialView.setVisibility(View.GONE);
			}
			MTApplication.getInstance().getPreferences().setFixedEmiTutorialShown(true);
		}
	}

	/**
	 * The action button is reset first, so a choice made under the previous plan cannot carry
	 * over. Then the checked radio decides the plan.
	 */
	private void onPlanSelectionChanged() {
		amountDetailsView.resetButton();
		if (fixedPlanRadio.isChecked()) {
			selectFixedPlan();
		} else if (flexiPlanRadio.isChecked()) {
			selectFlexiblePlan();
		}
		updatePlanTypefaces();
		UiUtils.hideKeyboard(amountInput);
	}

	/**
	 * Sets up the step view and re-applies the last fixed term at its maximum if one exists.
	 * Otherwise, the interest cards are hidden when actionType is 1 and the whole details view is
	 * hidden in other cases.
	 */
	private void selectFixedPlan() {
		planType = "FIXED";
		planFlipper.setDisplayedChild(1);
		chooseEmiButton.setText(R.string.ftes_fixed_two_months_tenure);
		setupFixedSteps();

		if (selectedFixedTerm != null) {
			applyTermSelection(selectedFixedTerm, selectedFixedTerm.getMaximumWithdrawal());
		} else {
			if (actionType == 1) {
				amountDetailsView.hideInterestCards();
			} else {
				amountDetailsView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * A kept flexible term is re-applied to the entered amount after clamping it to the limits,
	 * which may clear the term if the amount falls outside its range. The seek bar and field are
	 * then enabled or disabled for the balance.
	 */
	private void selectFlexiblePlan() {
		planType = "FLEXIBLE";
		planFlipper.setDisplayedChild(0);
		//Set text to "Choose EMI"
		chooseEmiButton.setText(getResources().getString(R.string.ftes_title_choose_emi));

		// Clamp amount and update terms
		if (selectedFlexibleTerm != null) {
			double amount = getEnteredAmount();
			double clampedAmount = clampAmount(amount, minimumAmount, maximumAmount);
			applyTermSelection(selectedFlexibleTerm, clampedAmount);
		} else {
			if (actionType == 1) {
				amountDetailsView.hideInterestCards();
			} else {
				amountDetailsView.setVisibility(View.GONE);
			}
		}

		updateSeekBarState();
	}

	private void updatePlanTypefaces() {
		fixedPlanRadio.setTypeface(
				fixedPlanRadio.isChecked() ? TypefaceHelper.get(
						getActivity(),
						"Roboto-Medium") : Typeface.DEFAULT);
		flexiPlanRadio.setTypeface(
				flexiPlanRadio.isChecked() ? TypefaceHelper.get(
						getActivity(),
						"Roboto-Medium") : Typeface.DEFAULT);
	}


	/**
	 * A conversion always uses the wrapper's amount. A transfer uses the fixed term's maximum when
	 * a fixed term is selected, and otherwise the typed amount without commas, so "25,000" gives
	 * 25000.0. Null values and unparseable text are logged and give 0.
	 */
	private double getEnteredAmount() {
		try {
			if (transactionType == 0) {
				return transactionWrapper.getAmount();
			} else if (transactionType == 1) {
				if ("FIXED".equals(planType) && selectedFixedTerm != null) {
					return selectedFixedTerm.getMaximumWithdrawal();
				}
				return Double.parseDouble(amountInput.getText().toString().replace(",", ""));
			}
		} catch (NullPointerException | NumberFormatException e) {
			Log.e(TAG, "NumberFormatException getting amount");
		}
		return 0;
	}

	/**
	 * The fixed list and step view are built only once, while fixedTerms is still empty. If the
	 * balance has no fixed terms, the loop runs again on each call.
	 */
	private void setupFixedSteps() {
		if (transactionWrapper.getCreditBalance() != null) {
			if (fixedTerms.isEmpty()) {
				for (CreditBalance.CreditBalanceTerm term : transactionWrapper.getCreditBalance().getTerms()) {
					if (term.isFixed()) {
						fixedTerms.add(term);
					}
				}
				// Pass the credit balance and the fixed terms to the StepView
				stepView.setCreditBalance(transactionWrapper.getCreditBalance());
				stepView.setupSteps(fixedTerms);
			}
		}

		// The fixed amount is shown only after the tutorial has been seen, so it does not appear
		// behind the tutorial on first display.
		if (planType != null && planType.equalsIgnoreCase("FIXED")) {
			if (selectedFixedTerm != null && MTApplication.getInstance().getPreferences().isFixedEmiTutorialShown()) {
				String maxAmount = TextFormatUtils.formatRupeeAmount(getActivity(),
						selectedFixedTerm.getMaximumWithdrawal());
				fixedAmountText.setText(maxAmount);
				fixedAmountText.setVisibility(View.VISIBLE);
				chooseEmiButton.setText(R.string.ftes_fixed_two_months_tenure);
			}
		}
	}

	/**
	 * Opens a dialog for the user to select a term for the current transfer amount.
	 */
	private void openTermChooser() {
		if (!isResumed() || !isAdded() || getActivity() == null) {
			return;
		}
		double amount;

		if (transactionType == 0) {
			amount = getEnteredAmount();
		} else {
			amount = getEnteredAmount();
			amount = clampAmount(amount, minimumAmount, maximumAmount);
		}

		// Choosing a term switches to the flexible plan.
		planType = "FLEXIBLE";

		// Prepare arguments for the EmiList Sheet
		Bundle bundle = new Bundle();
		bundle.putDouble("transfer_amount", amount);
		bundle.putSerializable("selected_term", selectedFlexibleTerm);
		bundle.putString("plan_type", planType);
		bundle.putSerializable("transaction_wrapper", transactionWrapper);
		bundle.putInt("transaction_type", transactionType);

		EmiListSheet.newInstance().setListener(this).showWithArgs(getActivity(), bundle);
	}

	/**
	 * Three cases: when the available balance equals the flexible minimum, both controls are
	 * disabled. When it is below the minimum, the field is disabled and the bar is hidden.
	 * Otherwise both are enabled and the field takes focus with the cursor at the end. A
	 * conversion wrapper has no credit balance, so this returns early.
	 */
	private void updateSeekBarState() {
		CreditBalance creditBalance = transactionWrapper.getCreditBalance();
		if (creditBalance == null) {
			return;
		}

		if (creditBalance.getAvailableBalance() == creditBalance.getFlexibleTermsMinimum()) {
			amountSeekBar.setEnabled(false);
			amountInput.setEnabled(false);
			amountInput.setFocusableInTouchMode(false);
		} else if (creditBalance.getAvailableBalance() < creditBalance.getFlexibleTermsMinimum()) {
			amountInput.setEnabled(false);
			amountInput.setFocusableInTouchMode(false);
			amountSeekBar.setVisibility(View.GONE);
		} else {
			amountInput.setEnabled(true);
			amountInput.setFocusableInTouchMode(true);
			amountInput.requestFocus();
			amountInput.setSelection(amountInput.length());
			amountSeekBar.setEnabled(true);
			amountSeekBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills the field with the lower of max limit and available balance, for example 60000 for a
	 * 100000 limit and 60000 available. It then moves the bar to match and prepares the fixed
	 * steps.
	 */
	private void refreshWithWrapper(TransactionWrapper<Term> wrapper) {
		CreditBalance creditBalance = wrapper.getCreditBalance();
		ViewBinder.setText(TextFormatUtils.formatAmount(Math.min(creditBalance.getMaxLimit(),
				creditBalance.getAvailableBalance())), amountInput);
		updateSeekBarState();
		amountSeekBar.setProgress(AppUtils.calculatePercent(getEnteredAmount(), minimumAmount, amountRange));
		setupFixedSteps();
	}

	/**
	 * Only credit-balance terms are range-checked. An amount outside [minimumWithdrawal,
	 * maximumWithdrawal] clears the flexible selection and hides the details, even when the term
	 * passed in is the fixed one. For example, a 10000..50000 term with 60000 is rejected.
	 */
	private void applyTermSelection(Term term, double amount) {
		if (term instanceof CreditBalance.CreditBalanceTerm) {
			CreditBalance.CreditBalanceTerm creditBalanceTerm = (CreditBalance.CreditBalanceTerm) term;
			if (amount < creditBalanceTerm.getMinimumWithdrawal()
					|| amount > creditBalanceTerm.getMaximumWithdrawal()) {
				selectedFlexibleTerm = null;
				chooseEmiButton.setText(getResources().getString(R.string.ftes_title_choose_emi));

				amountDetailsView.setVisibility(View.GONE);
				return;
			}
		}

		// Set Selected Term Text
		String text = term.getTenure() + " " + getResources()
				.getQuantityString(R.plurals.months, term.getTenure());
		chooseEmiButton.setText(text);
		// Generate an updated wrapper and pass it to the details view
		transactionWrapper = new TransactionWrapper<>(
				transactionWrapper.getCreditBalance(),
				transactionWrapper.getTerms(), amount, planType);
		amountDetailsView.setTransactionWrapper((TransactionWrapper) transactionWrapper);
		amountDetailsView.setTerm(term, amount);
		UiUtils.hideKeyboard(amountInput);
	}

	/**
	 * Scroll target for action 1: the bottom of the scroll view's last child plus its bottom
	 * padding, or the view's own height when it has no children.
	 */
	private int getScrollBottom() {
		int scrollBottom = scrollView.getHeight();
		int childCount = scrollView.getChildCount();
		if (childCount > 0) {
			int parentScrollBottom = scrollView.getChildAt(childCount - 1).getBottom();
			int paddingBottom = scrollView.getChildAt(childCount - 1).getPaddingBottom();
			scrollBottom = parentScrollBottom + paddingBottom;
		}
		return scrollBottom;
	}

	/**
	 * Executes when the user has confirmed the amount and terms to covert from terms to EMI.
	 */
	private void startEmiConversion() {
		String loadingMessage = getString(R.string.cm_converting_emi);
		amountDetailsView.setLoadingMessage(loadingMessage);
		CMTransaction.CMTransactionPostData cmTransactionPostData = buildConversionPostData();
		conversionService.postTransaction(null, new EntityCallback() {
			@Override
			public void onSuccess(Entity entity) {
				// ensure that the view is in a valid state when callback is executed
				if (!isFragmentActive() || !ResponseErrors.checkResponseClass(entity,
						CMTransaction.class)) {
					return;
				}

				showConversionSuccessDialog();
				amountDetailsView.setLoading(false);
			}

			@Override
			public void onFailure(Failure failure) {
				if (isFragmentActive()) {
					amountDetailsView.showMessage(
							ResponseErrors.getErrorMessage(getActivity(),
									failure,
									R.string.error_emi_conversion));
					notifyFailure();
				}
			}
		}, cmTransactionPostData);
	}

	private void popBackStack() {
		if (getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	/**
	 * Requires selectedFlexibleTerm to be set, since its plan id is read without a null check.
	 */
	private CMTransaction.CMTransactionPostData buildConversionPostData() {
		CMTransaction.CMTransactionPostData postData = new CMTransaction.CMTransactionPostData();
		postData.setTransactionId(transactionId);
		postData.setPlanId(selectedFlexibleTerm.getPlanId());
		postData.setEmiConversionDate(new Date());
		return postData;
	}

	/**
	 * Use transactionType and Notify the completion listener that the transaction was a success.
	 */
	private void notifySuccess() {
		if (completionListener != null) {
			completionListener.onTransactionComplete(transactionType,
					"Success");
		}
	}

	/**
	 * Use transactionType and Notify the completion listener that the transaction was a failure.
	 */
	private void notifyFailure() {
		if (completionListener != null) {
			completionListener.onTransactionComplete(transactionType,
					"Failure");
		}
	}

	/**
	 * Every asynchronous callback here checks this before touching views, because the response can
	 * arrive after the activity finished or the fragment was detached.
	 */
	private boolean isFragmentActive() {
		return getActivity() != null && !getActivity().isFinishing() && isAdded();
	}

	/**
	 * The listener is told of success before the dialog shows. Confirming goes back and resets the
	 * host title to the transactions list.
	 */
	private void showConversionSuccessDialog() {
		if (!isFragmentActive()) {
			return;
		}
		notifySuccess();

		AlertDialogFragment.showWithDefaultLabel(getActivity(),
				getActivity().getSupportFragmentManager(),
				R.string.emi_conversion_dialog_title,
				R.string.emi_conversion_success,
				R.string.ok,
				R.drawable.ic_action_bar_mt_white,
				new InfoDialog.CancelListener() {
					@Override
					public void onConfirm() {
						popBackStack();
						if (getActivity() != null && getActivity() instanceof AppActivity) {
							((AppActivity) getActivity()).setTitle(getString(R.string.title_cm_transactions));
						}
					}

					@Override
					public void onCancel() {
						// No operation.
					}
				});
	}

	/**
	 * Dispatch for the details view's actions. 1 scrolls to the bottom, 2 validates and starts a
	 * transfer, 3 confirms a conversion through the passcode when one is set, and 4 finishes the
	 * activity with RESULT_OK.
	 */
	@Override
	public void onActionSelected(int action) {
		switch (action) {
			case 1: {
				// Scroll to the bottom of the form
				ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollY", getScrollBottom());
				animator.setDuration(1000).setInterpolator(new AccelerateDecelerateInterpolator());
				animator.start();
				break;
			}
			case 2:
				onProceedClicked();
				break;
			case 3:
				// With a passcode set, the conversion continues only when pinLockReceiver gets a
				// success result under the matching key.
				if (MTApplication.getInstance().getPreferences().hasPasscode()) {
					PinLockActivity.startInAppAuth(getActivity(), getString(R.string.in_app_auth_subtitle_emi),
							"IN_APP_AUTH_KEY_EMI_CONVERSION");
				} else {
					startEmiConversion();
				}
				break;
			case 4:
				if (getActivity() != null) {
					getActivity().setResult(Activity.RESULT_OK);
					getActivity().finish();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Checks run in order: flexible range, plan balance, then the low-balance warning for certain
	 * partners, before the transfer is submitted. An out-of-range flexible amount is only
	 * corrected, with a toast, and the user has to proceed again.
	 */
	private void onProceedClicked() {
		// Get max value and current set value
		CreditBalance creditBalance = transactionWrapper.getCreditBalance();
		double amount = getEnteredAmount();
		// Clamp an out-of-range flexible amount and show an error
		if ("FLEXIBLE".equals(planType)) {
			if (amount < minimumAmount || amount > maximumAmount) {
				clampAmount(amount, minimumAmount, maximumAmount);
				return;
			}
		}
		boolean isInsufficientBalanceForThisPlan = ("FIXED".equals(planType)
															&& creditBalance.isInsufficientBalanceForFixedPlans()) || (
				"FLEXIBLE".equals(planType) && creditBalance.isInsufficientBalanceForFlexiblePlans());

		if (isInsufficientBalanceForThisPlan) {
			InfoDialog.newInstance(getString(R.string.ft_insufficient_funds_dialog_title),
					getString(R.string.ft_insufficient_funds_dialog_detail),
					getString(R.string.ft_insufficient_funds_dialog_confirm))
					.show(getFragmentManager(), TAG);
			return;
		}

		// Example: available 60000, amount 57000 and flexible minimum 5000 give an end balance of
		// 3000, which is at least 1 and below 5000, so the warning appears. Transferring the full
		// 60000 leaves 0 and skips it.
		double endBalance = creditBalance.getAvailableBalance() - amount;
		if (partnerBank == BelleRiaPartner.IDFC
				|| partnerBank == BelleRiaPartner.DMI) {
			if ("FLEXIBLE".equals(planType)) {
				if (endBalance >= 1 && endBalance < creditBalance.getFlexibleTermsMinimum()) {
					String description = getString(
							R.string.ft_warning_estimated_low_balance_desc,
							TextFormatUtils.formatAmountWithDecimals(amount),
							TextFormatUtils.formatAmountWithDecimals(endBalance),
							TextFormatUtils.formatAmountWithDecimals(creditBalance.getFlexibleTermsMinimum())
					);
					final LowBalanceDialog dialog = new LowBalanceDialog(getContext());
					dialog.setDescription(description);
					dialog.setListener(new LowBalanceDialog.LowBalanceListener() {
						@Override
						public void onContinue() {
							submitFundTransfer();
							dialog.dismiss();
						}

						@Override
						public void onCancel() {
							dialog.dismiss();
						}
					});
					dialog.show();
					return;
				}
			}
		}
		submitFundTransfer();
	}

	/**
	 * Without a plan id, it returns silently. Otherwise the server picks the auth mode. "PG" opens
	 * the payment gateway, "OTP" opens OTP verification, and any other mode just turns the loading
	 * state off.
	 */
	private void submitFundTransfer() {
		String emiPlanIdForTransaction = currentEmiPlanId();
		if (emiPlanIdForTransaction.isEmpty()) {
			return;
		}
		amountDetailsView.setLoading(true);

		fundTransferService.submitTransactionAmount(null,
				new EntityCallback() {
					@Override
					public void onSuccess(Entity entity) {
						if (!isFragmentActive() || !ResponseErrors.checkResponseClass(entity,
								ImpsTransaction.class)) {
							return;
						}
						amountDetailsView.setLoading(false);

						ImpsTransaction impsTransaction = (ImpsTransaction) entity;
						transactionReferenceNumber = impsTransaction.getBelleRiaReferenceNumber();
						String authMode = impsTransaction.getAuthMode();

						switch (authMode) {
							case "PG":
								startFundTransferActivity(impsTransaction);
								break;

							case "OTP":
								startOtpVerification(impsTransaction);
								break;
						}
					}

					@Override
					public void onFailure(Failure failure) {
						if (isFragmentActive()) {
							amountDetailsView.showMessage(
									ResponseErrors.getErrorMessage(getContext(),
											failure,
											R.string.error_fund_transfer));
							notifyFailure();
						}

					}
				},
				emiPlanIdForTransaction,
				getEnteredAmount());
	}

	/**
	 * Returns the plan ID of the current selected term. If neither fixed nor flexible plan is selected, an empty string is returned instead.
	 *
	 * @return plan-id of the selected Emi Term
	 */
	private String currentEmiPlanId() {
		String emiPlanIdForTransaction = "FLEXIBLE".equals(planType)
				&& selectedFlexibleTerm != null
				&& selectedFlexibleTerm instanceof CreditBalance.CreditBalanceTerm ? ((CreditBalance.CreditBalanceTerm) selectedFlexibleTerm).getEmiPlanId() : "";

		if ("FIXED".equals(planType) && selectedFixedTerm != null) {
			emiPlanIdForTransaction = selectedFixedTerm.getEmiPlanId();
		}

		return emiPlanIdForTransaction;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_share:
				//Share cash mode screenshot
				ShareHelper.shareScreenshot(getView(), R.id.pane_form_root);
				return true;
			case android.R.id.home:
				if (getActivity() != null) {
					getActivity().finish();
				}
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Builds the intent that sends the card details to the Payment Gateway.
	 * Returns null when the transaction carries no card info or the payload cannot be built.
	 *
	 * @param context           Context used for the gateway strings and the intent.
	 * @param transferAmount    Amount to be transferred to the user's bank
	 * @param impsTransaction   Transaction holding the reference number and the card info.
	 */
	private Intent buildPayCnpIntent(Context context,
									double transferAmount,
									ImpsTransaction impsTransaction) {
		JSONObject jsonObject = new JSONObject();
		String referenceNumber = impsTransaction.getBelleRiaReferenceNumber();
		ImpsTransaction.CardInfo cnp = impsTransaction.getCnp();

		if (cnp == null) {
			return null;
		}

		try {
			String customerEmailId = MTApplication.getInstance().getPreferences().getEmailId();
			// Truncate the email to at most 50 characters
			if (customerEmailId.length() > 50) {
				customerEmailId = customerEmailId.substring(0, 50);
			}

			jsonObject.put("appKey",
					PaymentGatewayKeys.APP_KEY);
			jsonObject.put("merchantName",
					"SAMPLEMERCHANT");
			jsonObject.put("currencyCode",
					"INR");
			jsonObject.put("amount",
					transferAmount);
			jsonObject.put("username",
					context.getString(R.string.ezetap_payment_gateway_username));
			jsonObject.put("externalRefNumber",
					impsTransaction.getBelleRiaReferenceNumber());
			jsonObject.put("customerMobileNumber",
					MTApplication.getInstance().getPreferences().getPhoneNumber());
			jsonObject.put("customerEmail",
					customerEmailId);
			jsonObject.put("captureSignature",
					false);
			jsonObject.put("cnpurl",
					context.getString(R.string.ezetap_payment_gateway_url));
			jsonObject.put("customerName",
					cnp.getCustomerName());
			jsonObject.put("cardBin",
					cnp.getCardBin());
			jsonObject.put("cardLastDigits",
					cnp.getCardLastDigits());
			jsonObject.put("expMM",
					cnp.getExpMM());
			jsonObject.put("expYY",
					cnp.getExpYYYY());

			Intent intent = new Intent(context, PayCNPActivity.class);
			intent.putExtra("jsonReqData",
					jsonObject.toString());
			intent.putExtra("MT_REF_NUMBER", referenceNumber);
			return intent;
		} catch (Exception e) {
			Crashlytics.logException(e);
			return null;
		}
	}

	/**
	 * Uses request code 14, which onActivityResult routes to handlePGResponse. The gateway is not
	 * opened without a connection, and a null intent only produces a debug log.
	 */
	private void startFundTransferActivity(ImpsTransaction impsTransaction) {
		Intent intent = buildPayCnpIntent(getContext(), getEnteredAmount(), impsTransaction);
		if (intent != null) {
			if (NetworkUtils.isConnected(getContext())) {
				startActivityForResult(intent, 14);
			} else {
				amountDetailsView.showMessage(getString(R.string.error_check_connection));
			}
		} else {
			UiUtils.logDebug(getContext(), "An error occurred while attempting Fund Transfer. Please retry.");
		}
	}

	/**
	 * Handles the payment gateway and the OTP verification results.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		amountDetailsView.setLoading(false);

		if (requestCode == 14) {
			handlePGResponse(resultCode, data);
		} else if (requestCode == 3500) {
			handleOtpResponse(resultCode, data);
		}
	}

	/**
	 * Handles only two result codes from the gateway and ignores any other.
	 */
	private void handlePGResponse(int resultCode, Intent data) {
		switch (resultCode) {
			case 2001:
				try {
					String rawResponse = data.getStringExtra("responseData");
					JSONObject jsonResponse = new JSONObject(rawResponse);
					// Without a confirmed transaction id, report the transfer as pending a re-query.
					if (!jsonResponse.optBoolean("status",
							false) || !jsonResponse.has("txnId")) {
						ImpsTransaction impsTransaction = new ImpsTransaction();
						impsTransaction.setStatus("RE_QUERY");
						showTransactionStatusDialog(impsTransaction);
						return;
					}

					ImpsResponseParser impsResponse = ImpsResponseParser.fromJson(new JSONObject(rawResponse));
					ImpsTransaction impsTransaction = new ImpsTransaction(impsResponse);
					String referenceNumber = data.getStringExtra("MT_REF_NUMBER");
					impsTransaction.setBelleRiaReferenceNumber(referenceNumber);
					impsTransaction.setEmiPlanId(currentEmiPlanId());
					impsTransaction.setPgRawResponse(rawResponse);
					submitImpsTransaction(impsTransaction);
				} catch (Exception e) {
					Crashlytics.logException(new Exception(
							MTApplication.getInstance().getPreferences().getEmailId() + " - Exception on transaction success: " + e
									.getMessage()));
					ImpsTransaction pendingTransaction = new ImpsTransaction();
					pendingTransaction.setStatus("RE_QUERY");
					showTransactionStatusDialog(pendingTransaction);
				}

				break;
			case 3001:

				try {
					String rawResponse = data.getStringExtra("responseData");
					ImpsResponseParser impsResponse = ImpsResponseParser.fromJson(new JSONObject(rawResponse));
					ImpsTransaction impsTransaction = new ImpsTransaction(impsResponse);
					// Missing auth code and reference number fields are filled with "NOT
					// AVAILABLE" before this outcome is still submitted to the server.
					if (TextUtils.isEmpty(impsTransaction.getAuthCode())) {
						impsTransaction.setAuthCode("NOT AVAILABLE");
					}
					if (TextUtils.isEmpty(impsTransaction.getRrnNumber())) {
						impsTransaction.setRrnNumber("NOT AVAILABLE");
					}
					String referenceNumber = data.getStringExtra("MT_REF_NUMBER");
					impsTransaction.setBelleRiaReferenceNumber(referenceNumber);
					impsTransaction.setEmiPlanId(currentEmiPlanId());
					impsTransaction.setPgRawResponse(rawResponse);
					submitImpsTransaction(impsTransaction);
				} catch (Exception e) {
					Crashlytics.logException(
							new Exception(MTApplication.getInstance().getPreferences().getEmailId() + " - Exception on transaction failure"));
				}
				// Runs after the try, so the gateway error message shows even when the outcome was
				// submitted or parsing failed.
				amountDetailsView.showMessage(getString(R.string.error_payment_gateway));
				break;
			default:
		}
	}

	/**
	 * Callback from the OTP verification activity. If the OTP was verified successfully, we can use the {@link ImpsTransaction} object
	 * directly from the intent and submit
	 */
	private void handleOtpResponse(int resultCode, Intent data) {
		Toast toast;
		if (resultCode != Activity.RESULT_OK) {
			toast = Toast.makeText(getContext(),
					getString(R.string.error_fund_transfer_auth_dismiss),
					Toast.LENGTH_LONG);
		} else {
			ImpsTransaction impsTransaction = (ImpsTransaction) data.getSerializableExtra("IMPS_TRANSACTION");
			if (impsTransaction != null) {
				submitImpsTransaction(impsTransaction);
				return;
			} else {
				toast = Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT);
			}
		}
		toast.show();
		notifyFailure();
	}

	/**
	 * Maps the status to a message, and any status not listed (including "") gets the
	 * manual-reconciliation text. On confirm, OTP_INVALID restarts OTP with the same transaction,
	 * and SUCCESS posts a TransactionEvent on the default EventBus before going back.
	 */
	private void showTransactionStatusDialog(final ImpsTransaction impsTransaction) {
		int message = R.string.cm_imps_manual_reconciliation_detail;
		String status = impsTransaction.getStatus();

		switch (status) {
			case "FAILED":
				message = R.string.cm_imps_failure_detail;
				break;
			case "PENDING_APPROVAL":
				message = R.string.cm_imps_pending_approval_detail;
				break;
			case "SUCCESS":
				message = R.string.cm_imps_success_detail;
				break;
			case "RE_QUERY":
				message = R.string.cm_imps_requery_detail;
				break;
			case "OTP_INVALID":
				message = R.string.cm_imps_otp_invalid_detail;
				break;
		}


		AlertDialogFragment.showWithDefaultLabel(getActivity(),
				getActivity().getSupportFragmentManager(),
				R.string.payment_gateway_dialog_title,
				message,
				R.string.ok,
				R.drawable.ic_action_bar_mt_white,
				new InfoDialog.CancelListener() {
					@Override
					public void onConfirm() {
						if ("OTP_INVALID".equals(status)) {
							startOtpVerification(impsTransaction);

						} else if (!"SUCCESS".equals(status)) {
							popBackStack();
						} else {
							EventBus.getDefault()
									.post(new TransactionEvent(impsTransaction));
							popBackStack();
						}
					}

					@Override
					public void onCancel() {
						// No operation.
					}
				});
	}

	/**
	 * The withdrawal amount is always the entered amount. For the three partner values checked
	 * here, the transfer amount becomes the net transfer amount from the details view's
	 * deductions. Uses request code 3500 for onActivityResult.
	 */
	private void startOtpVerification(ImpsTransaction impsTransaction) {
		double transferAmount;
		double withdrawalAmount = getEnteredAmount();

		if (TextUtils.isEmpty(impsTransaction.getBelleRiaReferenceNumber())) {
			impsTransaction.setBelleRiaReferenceNumber(transactionReferenceNumber);
		}
		// By default the transfer amount is the entered amount.
		transferAmount = getEnteredAmount();

		// These partners transfer the net amount after deductions.
		if (partnerBank == BelleRiaPartner.IDFC
				|| partnerBank == BelleRiaPartner.ABFL
				|| partnerBank == BelleRiaPartner.DMI) {
			transferAmount = amountDetailsView.getDeductions().getNetTransferAmount();

		}

		impsTransaction.setWithdrawalAmount(withdrawalAmount);
		impsTransaction.setTransferAmount(transferAmount);

		Intent otpActivityIntent = ImpsOtpVerificationActivity.createIntent(getContext());
		otpActivityIntent.putExtra("IMPS_TRANSACTION", impsTransaction);
		startActivityForResult(otpActivityIntent, 3500);
	}

	/**
	 * Example: transferred 20000, available 60000 and initial balance 100000 give end balance
	 * 40000, transferRatio 0.2, credRatio 0.4 and shoppingPower 20000 / 47 ≈ 425.5. An initial
	 * balance of 0 yields Infinity or NaN, since double division does not throw.
	 */
	private void logAnalytics(TransactionWrapper<?> transactionWrapper) {
		if (transactionWrapper == null || transactionWrapper.getCreditBalance() == null) {
			return;
		}
		double transferredAmount = transactionWrapper.getAmount();
		double originlaCreditBalance = transactionWrapper.getCreditBalance().getAvailableBalance();
		double initialCreditBalance = transactionWrapper.getCreditBalance().getInitialBalance();
		double endBalance = originlaCreditBalance - transferredAmount;

		double transferRatio = transferredAmount / initialCreditBalance;
		double credRatio = endBalance / initialCreditBalance;
		double shoppingPower = transferredAmount / 47.0;

		AnalyticsEvents.logFundTransferSuccess(transferRatio, credRatio, shoppingPower);
	}

}
