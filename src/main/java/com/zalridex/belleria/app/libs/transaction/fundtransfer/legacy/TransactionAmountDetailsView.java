/*
 * A deprecated Android compound view that shows the EMI, interest, processing fee, tax and
 * deduction breakdown for a chosen loan term, and drives a single proceed button. Its layout holds
 * two pages in a view flipper: page 0 is the fund-transfer or EMI-conversion breakdown and page 1
 * is the interest widget. The host must call setTransactionWrapper before onEmiOptionSelected,
 * because the deductions helper is created there and then read on every term change. setActionType
 * picks the page and rebinds its views, and setValues fills whichever page is active. Button
 * clicks are turned into the ON_ACTION codes and sent to the registered listener.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Shows various deductions, loan details views for RBL fund transfer.
 */
@Deprecated
public class TransactionAmountDetailsView extends LinearLayout implements View.OnClickListener
{
	private static final String TAG = TransactionAmountDetailsView.class.getSimpleName();

	/**
	 * Action codes passed to AmountDetailsViewActionListener; the view sends 1 when the deduction
	 * list expands, 2 or 3 from the proceed button depending on transaction type, and 4 from the
	 * interest widget button.
	 */
	public static final int ON_ACTION_VIEW_EXPAND = 1;
	public static final int ON_ACTION_CREATE_IMPS = 2;
	public static final int ON_ACTION_CREATE_EMI_CONVERSION = 3;
	public static final int ON_ACTION_PROCESS_APPLICATION = 4;

    /**
     * Marker annotation used on the listener's actionType parameter to tag which int values it
     * carries.
     */
    public @interface TransactionViewActionName{}

	/**
	 * May stay null; every callback site checks it first, so clicks with no listener do nothing.
	 */
	private AmountDetailsViewActionListener mAmountDetailsViewActionListener;

	private BelleRiaPartner mPartner;
	private LinearLayout mProcessingFeeCard, mTotalDeductionCard;
	private FrameLayout mPaneDeductionItemsFrame;
	private LinearLayout mPaneDeductionItems;
	private ProgressLoadingLayout mProgressLoadingLayout;
	private LinearLayout emiBreakUpCard;
	private RelativeLayout card_financial_security_card;
	private TextView mTxtInterestValue, mTxtProcessingFeeValue, mTxtTotalDeductionsAmount, mTxtViewDeductionDetails;
	private TextView mTxtMonthlyEmiTitle, mTxtMonthlyEmiValue, mTxtTotalPayableTitle, mTxtTotalPayableValue;
	private TextView mTxtInterestTitle, mTxtProcessingFeeTitle, mTxtServiceTaxTitle, mTxtServiceTaxValue, mTxtTotalDeductionsTitle;
	private TextView mTxtTotalConfirmation, mTxtTotalWords;
	private FormButton mBtnProceed;

	/**
	 * Built in setTransactionWrapper from the partner and wrapper; setValues and
	 * onEmiOptionSelected dereference it, so they need the wrapper set first.
	 */
	private FundTransferDeduction mDeductions;
	private Term mSelectedTerm;
	private double mSelectedAmount;
	/**
	 * Source of the transfer amount, plan type and credit balance used when computing fees and the
	 * flexible-plan minimum.
	 */
	private TransactionWrapper<Term> mTransactionWrapper;
	/**
	 * One of the TransactionHandler types; it picks both the button label and which action code a
	 * proceed click sends.
	 */
	private int mTransactionType;
	private MTViewFlipper mFlipperActionType;
	private FrameLayout paneTadTotalInterestAmount, pane_tad_interest_rate;
	private TextView totalInterestAmount, totalInterestAmountValue;
	/**
	 * -1 matches neither page constant, so until setActionType is called getButtonText falls back
	 * to the generic proceed label and button clicks send nothing.
	 */
	private int actionType = -1;

	public TransactionAmountDetailsView(Context context)
	{
		super(context);
		initView(context);
	}

	public TransactionAmountDetailsView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	public TransactionAmountDetailsView(final Context context, final AttributeSet attrs, final int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * Runs from every constructor: inflates the layout, reads the partner from the application
	 * singleton and binds views, so all fields are non-null before any public method runs.
	 */
	private void initView(Context context)
	{
		// Inflates into this LinearLayout itself, so findViewById below searches the inflated
		// children.
		inflate(context, R.layout.layout_transaction_amount_details_old, this);
		mPartner = MTApplication.getInstance().getPartnerBank();
		findViews();
		// Runs while actionType is still -1, so the button gets the generic proceed label here.
		setDefaultTitleText();
		// The flipper is bound after the other views; setActionType depends on it to switch pages.
		mFlipperActionType = (MTViewFlipper) findViewById(ViewIds.flipper_widget);
	}

	/**
	 * Binds the fund-transfer page; the fee, tax and total rows reuse one row layout, so each
	 * TextView is looked up inside its own pane to tell identical ids apart.
	 */
	private void findViews()
	{
		findCommonViews();

		mProcessingFeeCard = (LinearLayout) findViewById(ViewIds.pane_container_processing_fees);
		final FrameLayout paneTadProcessingFee = (FrameLayout) findViewById(ViewIds.pane_tad_processing_fee);
		mTxtProcessingFeeTitle = (TextView) paneTadProcessingFee.findViewById(ViewIds.txt_transaction_amount_title);
		mTxtProcessingFeeValue = (TextView) paneTadProcessingFee.findViewById(ViewIds.txt_transaction_amount_value);
		final FrameLayout paneTadServiceTax = (FrameLayout) findViewById(ViewIds.pane_tad_gst_fee);
		mTxtServiceTaxTitle = (TextView) paneTadServiceTax.findViewById(ViewIds.txt_transaction_amount_title);
		mTxtServiceTaxValue = (TextView) paneTadServiceTax.findViewById(ViewIds.txt_transaction_amount_value);

		mTotalDeductionCard = (LinearLayout) findViewById(ViewIds.pane_container_total_deduction);
		mTotalDeductionCard.setVisibility(VISIBLE);
		mPaneDeductionItemsFrame = (FrameLayout) findViewById(ViewIds.pane_deduction_items_frame);
		mPaneDeductionItems = (LinearLayout) findViewById(ViewIds.pane_deduction_items);
		final FrameLayout paneTadTotalDeductions = (FrameLayout) findViewById(ViewIds.pane_tad_confirmation);
		mTxtTotalDeductionsTitle = (TextView) paneTadTotalDeductions.findViewById(ViewIds.txt_transaction_amount_title);
		mTxtTotalDeductionsAmount = (TextView) paneTadTotalDeductions.findViewById(ViewIds.txt_transaction_amount_value);
		mTxtViewDeductionDetails = (TextView) findViewById(ViewIds.txt_view_dedution_details);

		// The total row, the details link and the items frame all route to onClick, which toggles
		// the deduction list.
		paneTadTotalDeductions.setOnClickListener(this);

		mTxtViewDeductionDetails.setOnClickListener(this);
		mPaneDeductionItemsFrame.setOnClickListener(this);

		mTxtTotalConfirmation = (TextView) findViewById(ViewIds.txt_ftc_total_amount);
		mTxtTotalConfirmation.setVisibility(VISIBLE);
		mTxtTotalWords = (TextView) findViewById(ViewIds.txt_ftc_total_words);
		mTxtTotalWords.setVisibility(VISIBLE);
		mProgressLoadingLayout = (ProgressLoadingLayout) findViewById(ViewIds.progress_loading_layout);
	}

	/**
	 * Binds the interest-widget page: fills the static security card and footer texts, shows the
	 * button and then sets card visibility according to whether a term is already selected.
	 */
	private void findInterestWidgetViews() {

		findCommonViews();
		card_financial_security_card = (RelativeLayout) findViewById(ViewIds.interest_widget_financial_security_card);
		ImageView img_financial_security = (ImageView) findViewById(ViewIds.img_financial_security);
		TextView tv_financial_security_title = (TextView) findViewById(ViewIds.tv_financial_security_title);
		TextView tv_financial_security_details = (TextView) findViewById(ViewIds.tv_financial_security_details);

		tv_financial_security_title.setText(getResources().getString(R.string.interest_widget_financial_security_title));
		// The message resource is read as HTML so its markup renders as styled text.
		tv_financial_security_details.setText(Html.fromHtml(getContext().getResources().getString(R.string.interest_widget_financial_security_message)));

		TextView tv_message = (TextView) findViewById(ViewIds.tv_interest_widget_message);
		tv_message.setText(getResources().getString(R.string.interest_widget_bottom_message));
		tv_message.setVisibility(VISIBLE);

		mBtnProceed.setVisibility(VISIBLE);

		toggleInterestWidgetComponentVisibility();
	}

	/**
	 * Binds views shared by both pages (EMI, total payable, interest rate and total interest rows)
	 * and rebuilds the proceed button's click handler, so it runs again each time a page is bound.
	 */
	private void findCommonViews() {

		emiBreakUpCard = (LinearLayout) findViewById(ViewIds.pane_tad_emi_breakup_amount);

		final FrameLayout paneTadEachEmiAmount = (FrameLayout) findViewById(ViewIds.pane_tad_each_emi_amount);
		mTxtMonthlyEmiTitle = (TextView) paneTadEachEmiAmount.findViewById(ViewIds.txt_transaction_amount_title);
		mTxtMonthlyEmiValue = (TextView) paneTadEachEmiAmount.findViewById(ViewIds.txt_transaction_amount_value);

		final FrameLayout paneTadAllEmiAmount = (FrameLayout) findViewById(ViewIds.pane_tad_all_emi_amount);
		mTxtTotalPayableTitle = (TextView) paneTadAllEmiAmount.findViewById(ViewIds.txt_transaction_amount_title);
		mTxtTotalPayableValue = (TextView) paneTadAllEmiAmount.findViewById(ViewIds.txt_transaction_amount_value);

		pane_tad_interest_rate = (FrameLayout) findViewById(ViewIds.pane_tad_interest_rate);
		mTxtInterestTitle = (TextView) pane_tad_interest_rate.findViewById(ViewIds.txt_transaction_amount_title);
		mTxtInterestValue = (TextView) pane_tad_interest_rate.findViewById(ViewIds.txt_transaction_amount_value);


		paneTadTotalInterestAmount = (FrameLayout) findViewById(ViewIds.pane_tad_total_interest_amount);
		totalInterestAmount = (TextView) paneTadTotalInterestAmount.findViewById(ViewIds.txt_transaction_amount_title);
		totalInterestAmountValue = (TextView) paneTadTotalInterestAmount.findViewById(ViewIds.txt_transaction_amount_value);

		mTxtMonthlyEmiTitle.setText(getResources().getString(R.string.ftc_payable_emi));

		mTxtTotalPayableTitle.setText(getResources().getString(R.string.ftc_total_payable));

		mBtnProceed = (FormButton) findViewById(ViewIds.btn_ft_proceed);
		// The handler reads actionType and mTransactionType at click time, not at bind time, so
		// later setter calls change what a click does.
		mBtnProceed.setOnClickListener(new ProgressButtonClickListener() {

			@Override
			public ProgressLoadingLayout getProgressLoadingLayout()
			{
				return mProgressLoadingLayout;
			}

			@Override
			public boolean onClick()
			{
				mBtnProceed.clear();
				// 1: interest widget
				if(actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
					// Alpha is the enabled marker for the interest widget: getButtonText and
					// setInitialWidgetState set it to 0.4 and a selected term sets it to 1, so a
					// click before a term is chosen only shows the validation toast.
					if(mBtnProceed.getAlpha() == 1f){
						if (mAmountDetailsViewActionListener != null)
							mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_PROCESS_APPLICATION);
					}
					else {
						Toast.makeText(TransactionAmountDetailsView.this.getContext(), TransactionAmountDetailsView.this.getContext().getString(R.string.interest_widget_validation_message), Toast.LENGTH_SHORT).show();
					}
				}
				// 0: transaction amount widget
				else if(actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {
					// EMI_CONVERSION and EMI_CONVERSION_V2 both send
					// ON_ACTION_CREATE_EMI_CONVERSION; any other type sends nothing.
					switch (mTransactionType) {
						case TransactionHandler.EMI_CONVERSION:
						case TransactionHandler.TransactionType.EMI_CONVERSION_V2:
							if (mAmountDetailsViewActionListener != null)
								mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_CREATE_EMI_CONVERSION);
							break;
						case TransactionHandler.FUND_TRANSFER:
							if (mAmountDetailsViewActionListener != null)
								mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_CREATE_IMPS);
							break;
						default:
							break;
					}
				}
				return false;
			}

			@Override
			public int getTransition()
			{
				return 1;
			}
		});
	}

	/**
	 * Resets the fixed row titles; setValues may later replace the deduction and processing-fee
	 * titles with term-specific text.
	 */
	private void setDefaultTitleText()
	{
		mTxtInterestTitle.setText(getResources().getString(R.string.ftes_annual_interest_rate));
		mTxtProcessingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_one_time));
		mTxtTotalDeductionsTitle.setText(getResources().getString(R.string.tad_descuted_from_amount));
		mBtnProceed.setText(getButtonText());
	}

	/**
	 * Gets the button text based on the type of the action
	 */
	private String getButtonText()
	{
		// 1: interest widget
		if(actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
			// Picking the interest-widget label also dims the button, marking it inactive until a
			// term is selected.
			mBtnProceed.setAlpha(0.4f);
			return getContext().getString(R.string.interest_widget_process_my_application);
		}
		// 0: transaction amount widget
		else if(actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER)
		{
			switch (mTransactionType)
			{
				case TransactionHandler.EMI_CONVERSION:
				case TransactionHandler.TransactionType.EMI_CONVERSION_V2:
					return getContext().getString(R.string.ft_convert_to_emi);
				case TransactionHandler.FUND_TRANSFER:
					return getContext().getString(R.string.ft_transfer_funds);
				default:
					return getContext().getString(R.string.proceed);
			}
		}
		// Reached when actionType matches neither page, such as the initial -1.
		return getContext().getString(R.string.proceed);
	}

	/**
	 * Hides the spinner and shows the button again, because toggleLoadingView(true) hides the
	 * button and the error is shown on it.
	 */
	public void showErrorView(String errorMsg)
	{
		mProgressLoadingLayout.hide();
		mBtnProceed.setVisibility(VISIBLE);
		mBtnProceed.showError(errorMsg);
	}

	public void hideErrorView()
	{
		mBtnProceed.hideError();
	}

	/**
	 * Displays data depending on the selected values
	 */
	private void setValues()
	{
		// A server-supplied title replaces the default total-deductions title only when it is
		// non-empty.
		if(mDeductions.getDeductionsTitle() != null && !mDeductions.getDeductionsTitle().isEmpty()){
			mTxtTotalDeductionsTitle.setText(mDeductions.getDeductionsTitle());
		}

		final double interestRate  = mSelectedTerm.getInterestRate();
		final int tenure = mSelectedTerm.getTenure();
		final double emiValue = PartnerTransactionUtils.getEmiAmount(interestRate, tenure, mSelectedAmount);
		// Rounds the EMI to two decimals before multiplying, so the total matches the shown EMI:
		// an EMI of 1234.567 becomes round(123456.7)/100 = 1234.57, and over 12 months the total
		// is 14814.84, which is then rounded to 14815.
		final double emiWithTwoDecimals = Math.round((emiValue * 100.00)) / 100.00;
		final double totalAmount = emiWithTwoDecimals * tenure;
		final double totalAmountValue = Math.round(totalAmount);
		final String emiValueString = StringUtils.getFormattedIndianCurrencyWithSymbol(emiWithTwoDecimals);
		final String totalAmountValueString = StringUtils.getFormattedIndianCurrencyWithSymbol(totalAmountValue);
		mTxtMonthlyEmiValue.setText(emiValueString);
		mTxtTotalPayableValue.setText(totalAmountValueString);

		// The total-interest row is shown only when the partner bank config turns on adding GST to
		// the EMI; otherwise its earlier visibility is left as it is.
		PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
		if(partnerBank!=null && partnerBank.getAddGstToEmiConfig()){
			paneTadTotalInterestAmount.setVisibility(VISIBLE);
			SpannableString text = new SpannableString(getResources().getString(R.string.ftc_total_interest));
			// Both spans cover the same fixed character range of the string resource, shrinking it
			// and recoloring it; changing that string's text can shift what those indexes cover.
			text.setSpan(new RelativeSizeSpan(0.86f), 15, 33, 0);
			text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gst_text_color)), 15, 33, 0);
			totalInterestAmount.setText(text);

			// Total interest is the rounded total payable minus the principal, e.g. 14815 - 14000
			// = 815.
			totalInterestAmountValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(totalAmountValue - mSelectedAmount));
		}

		// The fee is worked out from the wrapper's transfer amount, which may differ from
		// mSelectedAmount used for the EMI.
		final double processingFeeValue = mSelectedTerm.getProcessingFee(mTransactionWrapper.getAmount());
		// The tax rate is held as a percentage, so 18 on a processing fee of 500 gives 0.18 * 500
		// = 90.
		final double serviceTaxValue = (mSelectedTerm.getImpsTransferTaxOnProcessingFee() / 100.0)*processingFeeValue;
		// 1: interest widget
		if(actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
			// Logged on every term change while the interest widget is active.
			AnalyticsManager.trackGeneralAction("EMI Widget Tenure Selected");
			toggleInterestWidgetComponentVisibility();

			// The interest widget hides the interest-rate row entirely, pane included, and shows
			// only the EMI figures.
			mTxtInterestTitle.setVisibility(GONE);
			mTxtInterestValue.setVisibility(GONE);
			pane_tad_interest_rate.setVisibility(GONE);

			final int numOfMonths = mSelectedTerm.getTenure();

			DecimalFormat df = new DecimalFormat("0.00");
			setVisibility(View.VISIBLE);
		}
		// 0: transaction amount widget
		else if(actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {
        // Fund-transfer page: fills rate, fee and tax rows, rebuilds the deduction list and then
        // sets the net-amount confirmation texts.
        setVisibility(View.VISIBLE);
        mTxtInterestValue.setText(StringUtils.getPercentageString(interestRate));

        mTxtProcessingFeeValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(processingFeeValue));

        // The tax title is formatted with the compact percentage of the term's tax rate.
        mTxtServiceTaxTitle.setText(getContext().getString(R.string.ftc_st, StringUtils.getPercentageStringCompact(mSelectedTerm.getImpsTransferTaxOnProcessingFee())));

		mTxtServiceTaxValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(serviceTaxValue));

		populateDeductions();

		// Only the RBL partner shows the processing-fee card; for other partners it is hidden and
		// its values, though set above, stay out of view.
		if (mPartner.equals(BelleRiaPartner.RBL))
		{
			mProcessingFeeCard.setVisibility(View.VISIBLE);
			// A non-EMI-conversion transfer on a FLEXIBLE plan shows a monthly fee title with the
			// term's fee percentage; every other case uses the one-time title.
			if(mTransactionType != TransactionHandler.EMI_CONVERSION && mTransactionType != TransactionHandler.TransactionType.EMI_CONVERSION_V2 && mTransactionWrapper.getPlanType().equals("FLEXIBLE"))
			{
				mTxtProcessingFeeTitle.setText(
					getResources().getString(R.string.ftc_processing_fee_detail_monthly, StringUtils.getPercentageStringCompact(mSelectedTerm.getProcessingFeePercentage()))
				);
			}
			else
			{
				mTxtProcessingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_one_time));
			}

		}
		else
		{
			mProcessingFeeCard.setVisibility(View.GONE);
		}
		// The net amount comes from the deductions helper, which was updated with the selected
		// term before this call.
		final double netTransferAmount = mDeductions.getNetTransferAmount();

		// Only a FLEXIBLE fund transfer with a known credit balance is checked against the
		// flexible-terms minimum.
		if(mTransactionType == TransactionHandler.FUND_TRANSFER && "FLEXIBLE".equals(mTransactionWrapper.getPlanType()) && mTransactionWrapper.getCreditBalance() != null)
		{
			final double minTransferAmount = mTransactionWrapper.getCreditBalance().getFlexibleTermsMinimum();

			// Below the minimum, "---" placeholders replace the amount and words, and the early
			// return skips setActionButtonValidation(true) below.
			if(mTransactionWrapper.getAmount() < minTransferAmount) {
				mTxtTotalConfirmation.setText(getContext().getString(mTransactionType == TransactionHandler.EMI_CONVERSION || mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2?R.string.ftc_total_confirmation_emi:R.string.ftc_total_confirmation, "---"));
				mTxtTotalWords.setText("---");
				return;
			}
			else {
				mTxtTotalConfirmation.setText(getContext().getString(mTransactionType == TransactionHandler.EMI_CONVERSION || mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2?R.string.ftc_total_confirmation_emi:R.string.ftc_total_confirmation, StringUtils.getFormattedIndianCurrencyWithSymbol(netTransferAmount)));
				mTxtTotalWords.setText(getContext().getString(R.string.ftc_total_confirmation_subtitle, StringUtils.getAmountInWords(netTransferAmount)));
			}
		}
		else {
			mTxtTotalConfirmation.setText(getContext().getString(mTransactionType == TransactionHandler.EMI_CONVERSION || mTransactionType == TransactionHandler.TransactionType.EMI_CONVERSION_V2?R.string.ftc_total_confirmation_emi:R.string.ftc_total_confirmation, StringUtils.getFormattedIndianCurrencyWithSymbol(netTransferAmount)));
			mTxtTotalWords.setText(getContext().getString(R.string.ftc_total_confirmation_subtitle, StringUtils.getAmountInWords(netTransferAmount)));
		}
		}
		// Makes the button clickable after a full recalculation; it runs for both pages except on
		// the below-minimum return.
		setActionButtonValidation(true);

	}

	/**
	 * With a term selected it shows the security and EMI cards and gives the button full alpha,
	 * which the click handler reads as enabled; with none it only hides the EMI card.
	 */
	private void toggleInterestWidgetComponentVisibility() {

		if(mSelectedTerm != null) {
			card_financial_security_card.setVisibility(VISIBLE);
			emiBreakUpCard.setVisibility(VISIBLE);

			mBtnProceed.setAlpha(1f);
		}
		else{
			emiBreakUpCard.setVisibility(GONE);
		}
	}

	/**
	 * Populates the deduction items
	 */
	private void populateDeductions()
	{
		// The card is hidden when the helper is missing or reports no deductions.
		if (mDeductions != null && mDeductions.hasDeductions())
		{
			mTotalDeductionCard.setVisibility(View.VISIBLE);
			// Old rows are removed first because this runs on every term change; without it rows
			// would pile up.
			mPaneDeductionItems.removeAllViews();
			List<FundTransferDeduction.DeductionItem> deductionList = mDeductions.getDeductionItems();
			if (deductionList != null)
			{
				// NO_VALUE is the helper's marker for an unknown total, so the amount text is
				// hidden instead of showing that number.
				if(mDeductions.getTotalDeductionAmount() == FundTransferDeduction.NO_VALUE){
					mTxtTotalDeductionsAmount.setVisibility(GONE);
				}
				else{
					mTxtTotalDeductionsAmount.setVisibility(VISIBLE);
					mTxtTotalDeductionsAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mDeductions.getTotalDeductionAmount()));
				}

				for (FundTransferDeduction.DeductionItem deductionItem : deductionList)
				{
					// Each row view is built by the deductions helper, so the row layout is
					// decided there.
					View itemView = mDeductions.getItemView(deductionItem);
					mPaneDeductionItems.addView(itemView);
				}
			}
		}
		else
		{
			/* Hide the card if not having any deductions */
			mTotalDeductionCard.setVisibility(View.GONE);
		}
	}

	public FundTransferDeduction getDeductions()
	{
		return mDeductions;
	}

	/**
	 * Hides and displays the deductions screen
	 */
	private void handleDeductionItemsVisibility()
	{
		// The frame's current visibility is the toggle state; the card's selected flag and link
		// text follow it.
		if(mPaneDeductionItemsFrame.getVisibility() == View.VISIBLE) {
			ViewUtils.collapseView(mPaneDeductionItemsFrame, 200);
			mTxtViewDeductionDetails.setText(getResources().getString(R.string.view_details));
			mTotalDeductionCard.setSelected(false);
		}
		else {
			ViewUtils.expandView(mPaneDeductionItemsFrame, 200);
			mTotalDeductionCard.setSelected(true);
			mTxtViewDeductionDetails.setText(getResources().getString(R.string.hide_details));
			// The listener hears only expansion; collapsing sends no action.
			if (mAmountDetailsViewActionListener != null)
				mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_VIEW_EXPAND);
		}
	}

	@Override
	public void onClick(View v)
	{
		final int id = v.getId();
		// All three views bound in findViews toggle the same list; clicks on any other view are
		// ignored.
		if (id == ViewIds.pane_deduction_items_frame || id == ViewIds.pane_tad_confirmation || id == ViewIds.txt_view_dedution_details)
		{
			handleDeductionItemsVisibility();
		}
	}

	public void setTransactionWrapper(TransactionWrapper<Term> transactionWrapper)
	{
		mTransactionWrapper = transactionWrapper;
		// A new deductions helper replaces the old one, so any term set on the previous helper is
		// lost until onEmiOptionSelected runs again.
		mDeductions = FundTransferDeduction.getInstance(getContext(), mPartner, mTransactionWrapper);
	}

	/**
	 * Switches the flipper page and rebinds that page's views; call it before setTransactionType
	 * so the button label and click routing use the right page.
	 */
	public void setActionType(int actionType) {
		this.actionType = actionType;
		// 1: interest widget
		if(actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {

			// Page 1 is the interest widget and page 0 the fund-transfer breakdown.
			mFlipperActionType.setDisplayedChild(1);
			findInterestWidgetViews();

		// 0: transaction amount widget
		}else if(actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {

			mFlipperActionType.setDisplayedChild(0);
			// Rebinding replaces the proceed button's click handler, and setDefaultTitleText then
			// recomputes the label for the new actionType.
			findViews();
			setDefaultTitleText();
		}
	}

	/**
	 * Sets the transaction type
	 */
	public void setTransactionType(@TransactionHandler.TransactionType int transactionType)
	{
		// The label is refreshed at once, since getButtonText depends on this type for the
		// fund-transfer page.
		mTransactionType = transactionType;
		mBtnProceed.setText(getButtonText());
	}

	/**
	 * Sets the EMI parameters
	 * This will get invoked when a new EMI option is selected
     */
	public void onEmiOptionSelected(Term selectedTerm, double selectedAmount)
	{
		mSelectedAmount = selectedAmount;
		mSelectedTerm = selectedTerm;
		// The helper must have the term before setValues reads the net and total deduction amounts
		// from it.
		mDeductions.setSelectedTerm(mSelectedTerm);

		setValues();
	}

	/**
	 * Interface to listen for user action on the view
	 */
	public interface AmountDetailsViewActionListener
	{
		/**
		 * Receives one of the ON_ACTION codes defined above.
		 */
		void onAmountDetailsViewAction(@TransactionViewActionName int actionType);
	}

	/**
	 * Sets {@link TransactionAmountDetailsView.AmountDetailsViewActionListener}
	 */
	public void setAmountDetailsViewActionListener(AmountDetailsViewActionListener amountDetailsViewActionListener)
	{
		mAmountDetailsViewActionListener = amountDetailsViewActionListener;
	}

	/**
	 * Disables and enables the button
	 */
	public void setActionButtonValidation(boolean enabled)
	{
		// Only clickability changes; the button's alpha and visibility are left as they are.
		mBtnProceed.setClickable(enabled);
	}

	/**
	 * Sets the text in the button
	 */
	public void setButtonText(String buttonText) {
		mBtnProceed.setText(buttonText);
	}

	/**
	 * Shows a loading message
	 */
	public void setLoadingMessage(String loadingMessage)
	{
		mProgressLoadingLayout.showLoading(loadingMessage);
	}

	/**
	 * Enable/disable loading state
	 */
	public void toggleLoadingView(boolean isLoading)
	{
		// Loading and the proceed button replace each other, so only one is visible at a time.
		if (isLoading)
		{
			mProgressLoadingLayout.showLoading();
			mBtnProceed.setVisibility(GONE);
		}
		else
		{
			mProgressLoadingLayout.hide();
			mBtnProceed.setVisibility(VISIBLE);
		}
	}

	/**
	 * Returns the interest widget to its no-term look: cards hidden and button dimmed, so clicks
	 * show the validation toast until a term is selected again.
	 */
	public void setInitialWidgetState() {
		card_financial_security_card.setVisibility(GONE);
		emiBreakUpCard.setVisibility(GONE);
		mBtnProceed.setAlpha(0.4f);
	}
}
