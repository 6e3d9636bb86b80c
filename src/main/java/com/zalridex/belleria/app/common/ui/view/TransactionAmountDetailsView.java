/*
 * Shows the amount breakdown for a selected Term on one of two ViewFlipper pages. Mode 0 lists the
 * interest rate, processing fee, tax and deductions with a total confirmation, and mode 1 shows
 * effective-rate, processing-fee and security cards. setTransactionWrapper builds the
 * FundTransferDeduction, the action and transaction types choose the page and labels, and setTerm
 * recomputes everything through updateAmounts. The action button and the deduction toggle report
 * integer action codes to ActionListener, and in mode 1 the button's alpha also serves as its
 * ready state.
 */
package com.zalridex.belleria.app.common.ui.view;

import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.ui.FundTransferDeduction;

import java.text.DecimalFormat;
import java.util.List;

/**
 * <b>Description
 * </b>
 * <p>
 * {@link TransactionAmountDetailsView} shows effective rate, processing fees, GST,netPayable amount and final amount
 * after deductions.Following are some important points
 * </p>
 * <ol>
 * <li>Also shows any additional deductions as applicable</li>
 * <li>Notifies the {@link ActionListener} when the action button is clicked</li>
 * </ol>
 */
public class TransactionAmountDetailsView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "TransactionAmountDetailsView";
    // views for payable amount
    private ViewFlipper flipper;
    private TextView gstFeeTitle;
    private TextView gstFeeAmount;
    private TextView processingFeeTitle;
    private TextView processingFeeAmount;
    private TextView interestRateTitle;
    private TextView interestRateValue;
    /**
     * Shown only for the RBL partner in mode 0.
     */
    private LinearLayout processingFeesContainer;
    private LinearLayout deductionContainer;
    private FrameLayout deductionItemsFrame;
    /**
     * Emptied and refilled on each updateDeductions call.
     */
    private LinearLayout deductionItemsLayout;
    private TextView confirmationAmount;
    private TextView confirmationTitle;
    private TextView totalAmountText;
    private TextView totalWordsText;
    private TextView deductionDetailsLink;

    // emi and total payable
    private TextView eachEmiTitle;
    private TextView eachEmiValue;
    private TextView totalEmiTitle;
    private TextView totalEmiValue;

    /**
     * Swaps visibility with the action button in setLoading and showMessage, and is also handed to
     * the button's click listener.
     */
    private ProgressLoadingLayout loadingLayout;
    // cards
    private LinearLayout emiBreakupLayout;
    /**
     * Its click listener is replaced each time bindEmiViews runs.
     */
    private FormButton actionButton;
    // effective rate microcontent views
    private LinearLayout effectiveRateCard;
    private TextView effectiveRateValue;
    private TextView effectiveRateMessage;
    // Processing Fee microcontent views
    private LinearLayout processingFeeCard;
    private TextView processingFeeValue;
    private TextView processingFeeMessage;
    //Financial Security microcontent views
    private RelativeLayout financialSecurityCard;
    private FrameLayout interestRatePane;
    private ActionListener listener;
    // transaction type for simple amount details pane
    private int transactionType;
    /**
     * Stays -1 until setActionType runs. 1 selects the interest widget page and 0 the fee page,
     * and any other value leaves both updateAmounts branches and the button handler inactive.
     * transactionType, defaulting to 0, works the same way: 0 and 1 choose a label and an action
     * code, and other values fall back to the proceed label and send no code.
     */
    private int actionType = -1;
    /**
     * Null until setTerm runs, and updateAmounts dereferences it without a check.
     */
    private Term term;
    private double principalAmount;
    /**
     * Null until setTransactionWrapper runs; setTerm calls it directly, so the wrapper has to be
     * set first.
     */
    private FundTransferDeduction deductions;
    private TransactionWrapper<Term> transactionWrapper;
    /**
     * Read once when the view is inflated; updateAmounts calls equals on it, so it has to be
     * non-null in mode 0.
     */
    private BelleRiaPartner partner;

    /**
     * Creates a new transaction amount details view
     *
     * @param context Activity context
     */
    public TransactionAmountDetailsView(Context context) {
        super(context);
        initialize(context);
    }

    /**
     * Creates a new transaction amount details view
     *
     * @param context Activity context
     * @param attrs   xml view attrs
     */
    public TransactionAmountDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Creates a new transaction amount details view
     *
     * @param context      Activity context
     * @param attrs        xml view attrs
     * @param defStyleAttr Styles defined in theme
     */
    public TransactionAmountDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * bindFeeViews has to run before setStaticLabels because the labels are written into views it
     * binds. actionType is still -1 here, so the button gets the default proceed text.
     */
    private void initialize(Context context) {
        inflate(context, R.layout.layout_transaction_amount_deails, this);
        partner = MTApplication.getInstance().getPartnerBank();
        bindFeeViews();
        setStaticLabels();
        flipper = (ViewFlipper) findViewById(R.id.flipper_widget);
    }

    /**
     * Calls bindEmiViews first because setStaticLabels, which runs right after, needs the
     * interest-rate title and action button that bindEmiViews binds. Also runs again from
     * setActionType(0), which finds the same views again and re-registers their click listeners.
     */
    private void bindFeeViews() {
        bindEmiViews();
        processingFeesContainer = (LinearLayout) findViewById(R.id.pane_container_processing_fees);
        FrameLayout processingFeePane = (FrameLayout) findViewById(R.id.pane_tad_processing_fee);
        // Each pane includes the same title/value layout, so each lookup is scoped to its pane; a
        // lookup on the whole view would return the first match in the tree.
        processingFeeTitle = (TextView) processingFeePane.findViewById(R.id.txt_transaction_amount_title);
        processingFeeAmount = (TextView) processingFeePane.findViewById(R.id.txt_transaction_amount_value);
        FrameLayout gstFeePane = (FrameLayout) findViewById(R.id.pane_tad_gst_fee);
        gstFeeTitle = (TextView) gstFeePane.findViewById(R.id.txt_transaction_amount_title);
        gstFeeAmount = (TextView) gstFeePane.findViewById(R.id.txt_transaction_amount_value);
        // deductions
        deductionContainer = (LinearLayout) findViewById(R.id.pane_container_total_deduction);
        deductionContainer.setVisibility(View.VISIBLE);
        deductionItemsFrame = (FrameLayout) findViewById(R.id.pane_deduction_items_frame);
        deductionItemsLayout = (LinearLayout) findViewById(R.id.pane_deduction_items);
        FrameLayout confirmationPane = (FrameLayout) findViewById(R.id.pane_tad_confirmation);
        confirmationTitle = (TextView) confirmationPane.findViewById(R.id.txt_transaction_amount_title);
        confirmationAmount = (TextView) confirmationPane.findViewById(R.id.txt_transaction_amount_value);
        deductionDetailsLink = (TextView) findViewById(R.id.txt_view_dedution_details);
        // set click listeners
        confirmationPane.setOnClickListener(this);
        deductionDetailsLink.setOnClickListener(this);
        deductionItemsFrame.setOnClickListener(this);
        totalAmountText = (TextView) findViewById(R.id.txt_ftc_total_amount);
        totalAmountText.setVisibility(View.VISIBLE);
        totalWordsText = (TextView) findViewById(R.id.txt_ftc_total_words);
        totalWordsText.setVisibility(View.VISIBLE);
        loadingLayout = (ProgressLoadingLayout) findViewById(R.id.progress_loading_layout);
    }

    /**
     * Both page bindings call this method, and each call installs a new click listener on the
     * action button in place of the old one.
     */
    private void bindEmiViews() {
        emiBreakupLayout = (LinearLayout) findViewById(R.id.pane_tad_emi_breakup_amount);
        FrameLayout eachEmiPane = (FrameLayout) findViewById(R.id.pane_tad_each_emi_amount);
        eachEmiTitle = (TextView) eachEmiPane.findViewById(R.id.txt_transaction_amount_title);
        eachEmiValue = (TextView) eachEmiPane.findViewById(R.id.txt_transaction_amount_value);
        FrameLayout totalEmiPane = (FrameLayout) findViewById(R.id.pane_tad_all_emi_amount);
        totalEmiTitle = (TextView) totalEmiPane.findViewById(R.id.txt_transaction_amount_title);
        totalEmiValue = (TextView) totalEmiPane.findViewById(R.id.txt_transaction_amount_value);
        // interest rate for transaction amount details
        interestRatePane = (FrameLayout) findViewById(R.id.pane_tad_interest_rate);
        interestRateTitle = (TextView) interestRatePane.findViewById(R.id.txt_transaction_amount_title);
        interestRateValue = (TextView) interestRatePane.findViewById(R.id.txt_transaction_amount_value);
        eachEmiTitle.setText(getResources().getString(R.string.ftc_payable_emi));
        totalEmiTitle.setText(getResources().getString(R.string.ftc_total_payable));
        // action button
        actionButton = (FormButton) findViewById(R.id.btn_ft_proceed);
        // Turns the current actionType and transactionType into an action code for the listener.
        // Mode 1 sends 4, and mode 0 sends 3 for transactionType 0 and 2 for transactionType 1.
        actionButton.setOnClickListener(new ProgressLoadingClickListener() {
            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingLayout getLayout() {
                return loadingLayout;
            }

            @Override
            public boolean onClick() {
                actionButton.hideError();
                if (actionType == 1) {
                    // In mode 1 the alpha works as a gate. getButtonText and hideInterestCards set
                    // it to 0.4, and updateInterestCards sets it back to 1 once a term exists, so
                    // a dimmed button only shows the validation toast.
                    if (actionButton.getAlpha() != 1) {
                        Toast.makeText(getContext(),
                                getContext().getString(R.string.interest_widget_validation_message),
                                Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (listener != null) {
                        listener.onActionSelected(4);
                    }
                } else if (actionType == 0) {
                    // These are the same transactionType values that getButtonText uses, so the
                    // convert-to-EMI label goes with code 3 and the transfer-funds label with code
                    // 2.
                    switch (transactionType) {
                        case 0:
                            if (listener != null) {
                                listener.onActionSelected(3);
                            } else {
                                return false;
                            }
                            break;
                        case 1:
                            if (listener != null) {
                                listener.onActionSelected(2);
                            } else {
                                return false;
                            }
                            break;
                        default:
                            return false;
                    }
                } else {
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Binds the interest widget page; bindEmiViews runs again here because setActionType(1) does
     * not call bindFeeViews. The title views stay local because only their values and messages
     * change later. updateAmounts in mode 1 and hideInterestCards use the card fields assigned
     * here, so this has to run before either.
     */
    private void bindInterestWidgets() {
        bindEmiViews();
        // effective rate views
        effectiveRateCard = (LinearLayout) findViewById(R.id.interest_widget_effective_rate_card);
        FrameLayout effectiveRatePane = (FrameLayout) findViewById(
                R.id.pane_effective_rate);
        TextView effectiveRateTitle = (TextView) effectiveRatePane
                .findViewById(R.id.txt_transaction_amount_title);
        effectiveRateValue = (TextView) effectiveRatePane
                .findViewById(R.id.txt_transaction_amount_value);
        effectiveRateMessage = (TextView) findViewById(R.id.tv_effective_rate_message);
        effectiveRateTitle.setText(getResources().getString(R.string.interest_widget_effective_interest_rate));
        // Processing Fee views
        processingFeeCard = (LinearLayout) findViewById(R.id.interest_widget_processing_fee_card);
        FrameLayout processingFeePane = (FrameLayout)
                findViewById(R.id.pane_processing_fee);
        TextView processingFeeTitle = (TextView) processingFeePane
                .findViewById(R.id.txt_transaction_amount_title);
        processingFeeValue = (TextView) processingFeePane
                .findViewById(R.id.txt_transaction_amount_value);
        processingFeeMessage = (TextView) findViewById(R.id.tv_processing_fee_message);
        processingFeeTitle.setText(getResources()
                .getString(R.string.interest_widget_processing_fee));

        //financial security views
        financialSecurityCard = (RelativeLayout) findViewById(
                R.id.interest_widget_financial_security_card);
        ImageView financialSecurityImage = (ImageView) findViewById(R.id.img_financial_security);
        TextView financialSecurityTitle = (TextView) findViewById(R.id.tv_financial_security_title);
        TextView financialSecurityMessage = (TextView) findViewById(R.id.tv_financial_security_details);

        financialSecurityTitle.setText(getResources().getString(R.string.interest_widget_financial_security_title));
        // The message resource is parsed as HTML, so its markup is shown as styled text.
        financialSecurityMessage.setText(Html.fromHtml(getContext().getResources().getString(R.string.interest_widget_financial_security_message)));

        // interest card bottom message
        TextView interestCardBottomMessage = (TextView) findViewById(R.id.tv_interest_widget_message);
        interestCardBottomMessage.setText(getResources().getString(R.string.interest_widget_bottom_message));
        // bind widgets
        interestCardBottomMessage.setVisibility(VISIBLE);
        actionButton.setVisibility(VISIBLE);
        // If a term was set earlier the cards show at once; otherwise only the EMI breakup is
        // hidden.
        updateInterestCards();
    }

    /**
     * Update the interest cards with the data from selected offer
     */
    private void updateInterestCards() {
        // With no term, the three cards keep whatever visibility they already have.
        if (term != null) {
            effectiveRateCard.setVisibility(VISIBLE);
            processingFeeCard.setVisibility(VISIBLE);
            financialSecurityCard.setVisibility(VISIBLE);
            emiBreakupLayout.setVisibility(VISIBLE);
            // Alpha 1 is what lets the mode 1 click handler go ahead.
            actionButton.setAlpha(1);
        } else {
            emiBreakupLayout.setVisibility(GONE);

        }
    }

    /**
     * Assigns the static labels and the action button text
     */
    private void setStaticLabels() {
        // Runs at inflation and again when mode 0 is chosen; the button text depends on actionType
        // and transactionType at the time of the call.
        interestRateTitle.setText(getResources().getString(R.string.ftes_annual_interest_rate));
        processingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_one_time));
        confirmationTitle.setText(getResources().getString(R.string.tad_descuted_from_amount));
        actionButton.setText(getButtonText());
    }

    /**
     * As well as choosing the text, this sets alpha 0.4 in mode 1, which the click handler treats
     * as not ready. Examples: mode 0 with transactionType 1 gives the transfer-funds label, while
     * mode 0 with transactionType 2 falls through the switch and keeps the proceed label, as
     * actionType -1 does.
     */
    private String getButtonText() {
        int textId = R.string.proceed;
        if (actionType == 1) {
            actionButton.setAlpha(0.4f);
            textId = R.string.interest_widget_process_my_application;
            return getContext().getString(textId);
        } else if (actionType == 0) {
            switch (transactionType) {
                case 0:
                    textId = R.string.ft_convert_to_emi;
                    break;
                case 1:
                    textId = R.string.ft_transfer_funds;
                    break;
            }
            return getContext().getString(textId);
        }
        return getContext().getString(textId);
    }

    /**
     * Update final amounts
     */
    private void updateAmounts() {
        // show title of selected cash transaction
        if (deductions.getDeductionsTitle() != null && !deductions.getDeductionsTitle().isEmpty()) {
            // The confirmation title set by setStaticLabels is kept when the deductions supply a
            // null or empty title.
            confirmationTitle.setText(deductions.getDeductionsTitle());
        }

        // From here on term, deductions and transactionWrapper are read without null checks.
        // Dividing rate by 1200 turns an annual percentage into a monthly fraction (12 becomes
        // 0.01), which is passed to calculateEmi with the tenure in months and the principal.
        double rate = term.getInterestRate();
        double tenure = term.getTenure();
        // update payment plans tenure
        double emiAmount = AppUtils.calculateEmi(rate / 1200, tenure, principalAmount, 0, false);
        // round the EMI to two decimals
        emiAmount = Math.round(-1 * emiAmount * 100);
        // The EMI result is negated, multiplied by 100, rounded and divided back, so -8884.878
        // becomes Math.round(888487.8) = 888488 and then 8884.88.
        emiAmount = emiAmount / 100.0;
        // The total is rounded to a whole amount: 8884.88 × 12 = 106618.56 becomes 106619.
        double totalEmiAmount = Math.round(emiAmount * tenure);
        eachEmiValue.setText(TextFormatUtils.formatRupees(emiAmount));
        String formattedTotalEmi = TextFormatUtils.formatRupees(totalEmiAmount);
        totalEmiValue.setText(formattedTotalEmi);
        //update processing fee
        double selectedProcessingFee = term.getProcessingFee(transactionWrapper.getAmount());
        //get tax on processing fee
        double tax = term.getImpsTransferTaxOnProcessingFee();
        // The tax is a percentage of the processing fee, so a tax of 18 on a fee of 500 gives 90.
        double taxForProcessingFee = (tax / 100) * selectedProcessingFee;
        if (actionType == 1) {
            // update analytics after tenure selection from view
            AnalyticsEvents.logRawEvent("EMI Widget Tenure Selected");
            // Shows the cards and restores full alpha; the plain interest-rate row is then hidden
            // because the effective-rate card replaces it.
            updateInterestCards();
            interestRateTitle.setVisibility(GONE);
            interestRateValue.setVisibility(GONE);
            interestRatePane.setVisibility(GONE);
            //getting effective Interest Rate = (Total Payable – Principle)/ (Principle * tenure in years)*100
            double yearFraction = principalAmount * term.getTenure() / 12;
            // Continuing the example, (106619 − 100000) / 100000 × 100 = 6.619, shown as
            // 6.62%/year by the 0.00 format.
            double effectiveInterestRate = (totalEmiAmount - principalAmount) / yearFraction * 100;
            DecimalFormat df = new DecimalFormat("0.00");
            //setting Effective Rate
            effectiveRateValue.setText(String.format("%s%%/year", df.format(effectiveInterestRate)));
            // rate is a double, so the concatenation gives text such as 12.0%.
            String interestWidgetMessage = String.format(getResources().getString(R.string.interest_widget_effect_rate_message), rate + "%");
            effectiveRateMessage.setText(interestWidgetMessage);
            //setting Processing Fee
            if (term.getProcessingFeeFlag() != null && !term.getProcessingFeeFlag().equalsIgnoreCase("NOT_APPLICABLE")) {
                UiUtils.showProcessingFee(getContext(), term, processingFeeValue, processingFeeMessage);
            } else {
                processingFeeCard.setVisibility(GONE);
            }

            setVisibility(VISIBLE);
        } else if (actionType == 0) {
            // Fills the fee page: the rate, the processing fee, and the tax title and amount
            // worked out above.
            setVisibility(VISIBLE);
            interestRateValue.setText(TextFormatUtils.formatPercent(rate));
            processingFeeAmount.setText(TextFormatUtils.formatRupees(selectedProcessingFee));
            gstFeeTitle.setText(getContext().getString(R.string.ftc_st, TextFormatUtils.formatWholePercent(term.getImpsTransferTaxOnProcessingFee())));
            gstFeeAmount.setText(TextFormatUtils.formatRupees(taxForProcessingFee));
            // process deductions
            updateDeductions();
            // The processing fee rows appear only for the RBL partner. For flexible plans with a
            // transactionType other than 0, the title shows the monthly percentage instead of the
            // one-time label.
            if (partner.equals(BelleRiaPartner.RBL)) {
                processingFeesContainer.setVisibility(VISIBLE);
                if (transactionType != 0 && transactionWrapper.getPlanType().equals("FLEXIBLE")) {
                    processingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_detail_monthly,
                            TextFormatUtils.formatWholePercent(term.getProcessingFeePercentage())));
                } else {
                    processingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_one_time));
                }
            } else {
                processingFeesContainer.setVisibility(GONE);
            }
            // update total confirmation messages
            double payableAmount = deductions.getNetTransferAmount();
            // The displayed total is the net transfer amount from the deductions; the subtitle is
            // replaced for transactionType 0 further down.
            int emiSubtitle = R.string.ftc_total_confirmation;

            // Only flexible plans with transactionType 1 and a credit balance are checked against
            // the minimum; putting the constant first in equals allows a null plan type.
            if (transactionType == 1
                    && "FLEXIBLE"
                    .equals(transactionWrapper.getPlanType())
                    && transactionWrapper.getCreditBalance() != null) {
                // show minimum threshold amount for flexible plans
                double minimumAmount = transactionWrapper.getCreditBalance().getFlexibleTermsMinimum();
                // Below the minimum, both totals show placeholders and the method returns before
                // setActionButtonValidation(true), so the button's clickable state stays as it
                // was.
                if (transactionWrapper.getAmount() < minimumAmount) {
                    totalAmountText.setText(getContext().getString(emiSubtitle, "---"));
                    totalWordsText.setText("---");
                    return;
                } else {
                    totalAmountText.setText(getContext().getString(emiSubtitle, TextFormatUtils.formatRupees(payableAmount)));
                    totalWordsText.setText(getContext().getString(R.string.ftc_total_confirmation_subtitle, TextFormatUtils.amountInWords(payableAmount)));
                }
            } else {
                if (transactionType == 0) {
                    emiSubtitle = R.string.ftc_total_confirmation_emi;
                }
                totalAmountText.setText(getContext().getString(emiSubtitle, TextFormatUtils.formatRupees(payableAmount)));
                totalWordsText.setText(getContext().getString(R.string.ftc_total_confirmation_subtitle, TextFormatUtils.amountInWords(payableAmount)));
            }
        }
        // allow the proceed button to be clicked
        setActionButtonValidation(true);
    }

    /**
     * Toggles the deduction details
     */
    private void toggleDetails() {
        // The frame's visibility is the toggle state. The listener gets code 1 only when the
        // details expand, not when they collapse.
        if (deductionItemsFrame.getVisibility() == View.VISIBLE) {
            UiUtils.collapseView(deductionItemsFrame, 200);
            deductionDetailsLink.setText(getResources().getString(R.string.view_details));
            deductionContainer.setSelected(false);
        } else {
            UiUtils.expandView(deductionItemsFrame, 200);
            deductionContainer.setSelected(true);
            deductionDetailsLink.setText(getResources().getString(R.string.hide_details));
            //callback listener
            if (listener != null) {
                listener.onActionSelected(1);
            }
        }
    }

    /**
     * Shows the additional deductions of the transaction, if any
     */
    private void updateDeductions() {
        // check deductions
        if (deductions != null && deductions.hasDeductions()) {
            // Reached only when the deductions object is non-null and reports deductions.
            deductionContainer.setVisibility(View.VISIBLE);
            // Old item views are removed first so repeated updates do not add duplicates.
            deductionItemsLayout.removeAllViews();
            List<FundTransferDeduction.DeductionItem> deductionItems = deductions.getDeductionItems();
            if (deductionItems != null) {
                // add confirmation total deduction
                if (deductions.getTotalDeductionAmount() == -1) {
                    // A total of -1 hides the amount row instead of printing the value.
                    confirmationAmount.setVisibility(GONE);
                } else {
                    confirmationAmount.setVisibility(View.VISIBLE);
                    confirmationAmount.setText(TextFormatUtils.formatRupees(deductions.getTotalDeductionAmount()));
                }
                // add all the children views
                for (FundTransferDeduction.DeductionItem item : deductionItems) {
                    // Each row view is built by the deductions object for its item.
                    View slot = deductions.getItemView(item);
                    deductionItemsLayout.addView(slot);
                }
            }
        } else {
            deductionContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Hide the interest cards card view
     */
    public void hideInterestCards() {
        // Uses card fields assigned only by bindInterestWidgets, so mode 1 must have been set. The
        // 0.4 alpha makes the next button press show the validation toast instead of sending code
        // 4.
        effectiveRateCard.setVisibility(GONE);
        processingFeeCard.setVisibility(GONE);
        financialSecurityCard.setVisibility(GONE);
        emiBreakupLayout.setVisibility(GONE);
        actionButton.setAlpha(0.4f);
    }

    /**
     * @param term        set to the view and update states
     * @param totalAmount principal amount
     */
    public void setTerm(Term term, double totalAmount) {
        // Replaces the principal and term, passes the term on to the deductions and recomputes
        // every displayed value.
        this.principalAmount = totalAmount;
        this.term = term;
        deductions.setSelectedTerm(this.term);
        updateAmounts();
    }

    /**
     * Show success or failure message
     *
     * @param message message to be shown
     */
    public void showMessage(String message) {
        // Ends loading and brings the button back so the error can be shown on it.
        loadingLayout.hide();
        actionButton.setVisibility(VISIBLE);
        actionButton.showError(message, false);
    }

    /**
     * Set the view to loading mode
     *
     * @param isLoading if {@code true} the view to go into loading mode
     */
    public void setLoading(boolean isLoading) {
        // The button and the loading layout swap places, so the button is hidden and cannot be
        // pressed while loading.
        if (isLoading) {
            loadingLayout.showLoading();
            actionButton.setVisibility(GONE);
        } else {
            loadingLayout.hide();
            actionButton.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets action button
     */
    public void resetButton() {
        actionButton.hideError();
    }

    /**
     * Returns the FundTransferDeduction configured
     *
     * @return the FundTransferDeduction
     * @see FundTransferDeduction
     */
    public FundTransferDeduction getDeductions() {
        return deductions;
    }

    @Override
    public void onClick(View v) {
        // All three views registered in bindFeeViews trigger the same toggle.
        switch (v.getId()) {
            case R.id.pane_deduction_items_frame:
            case R.id.pane_tad_confirmation:
            case R.id.txt_view_dedution_details:
                toggleDetails();
                break;
        }
    }

    /**
     * Sets whether the action button can be clicked
     *
     * @param enabled {@code true} to enable validation for button
     */
    public void setActionButtonValidation(boolean enabled) {
        // Changes only whether the button is clickable; the alpha gate used in mode 1 is separate.
        actionButton.setClickable(enabled);
    }

    /**
     * Sets the action type for TAD layout to handle click while transaction depending on emi/flexible(interest widget)
     * type
     *
     * @param actionType 0 for the fee details or 1 for the interest widget
     */
    public void setActionType(int actionType) {
        // Flipper page 1 is the interest widget and page 0 the fee details. The mode 1 branch does
        // not call getButtonText, so the mode 1 label and dimmed alpha are applied only when
        // setTransactionType is called after it; mode 0 refreshes its labels here.
        this.actionType = actionType;
        if (this.actionType == 1) {
            flipper.setDisplayedChild(1);
            bindInterestWidgets();
        } else if (this.actionType == 0) {
            flipper.setDisplayedChild(0);
            bindFeeViews();
            setStaticLabels();
        }
    }

    /**
     * Sets the {@link ActionListener}
     *
     * @param listener
     */
    public void setAmountDetailsViewActionListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the text of action button in transaction amount
     *
     * @param text text to be set
     */
    public void setButtonText(String text) {
        // The label stays until getButtonText runs again through setTransactionType or
        // setActionType(0).
        actionButton.setText(text);
    }

    public void setLoadingMessage(String message) {
        loadingLayout.showLoadingMessage(message);
    }

    /**
     * Sets the transaction type and updates the action button text
     *
     * @param transaction type of transaction
     */
    public void setTransactionType(int transaction) {
        this.transactionType = transaction;
        // Besides the text, in mode 1 this also dims the button through getButtonText.
        actionButton.setText(getButtonText());
    }

    public void setTransactionWrapper(TransactionWrapper<Term> transactionWrapper) {
        this.transactionWrapper = transactionWrapper;
        // The deductions are built from the partner and this wrapper; setTerm depends on this
        // having run.
        deductions = FundTransferDeduction.getInstance(getContext(), partner, this.transactionWrapper);
    }


    /**
     * Listener for the actions of this view
     */
    public interface ActionListener {

        /**
         * Called when an action is selected
         */
        void onActionSelected(int action);
    }


}
