/*
 * Renders the amount breakdown for a credit-line transaction inside a view flipper. The breakdown
 * covers the EMI and total payable, with struck-through pre-offer values. It also shows the
 * effective and annual rate, processing fee and tax, deductions, the confirmation footer or bank
 * card, insurance opt-in, APR, and the UPI countdown with pay and reject buttons. The host first
 * calls setActionType, setTransactionType, setTransactionWrapper (which creates mDeductions) and
 * setAmountDetailsViewActionListener. It then calls onEmiOptionSelected, which stores the chosen
 * term and amount and runs setAprValue and setValues to compute and draw every figure. User
 * actions go back to the host only as ON_ACTION_* integer codes through the listener. actionType,
 * mTransactionType, mSelectedTerm, mSelectedAmount, mTransactionWrapper and mDeductions are shared
 * by nearly every method.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.ImpsService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance;
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView;
import com.zalridex.belleria.app.features.qual.customerprofile.models.ESignInfo;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BankInfo;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.AprResponseModel;
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions;
import com.zalridex.belleria.app.libs.base.model.creditline.OverallCostDetails;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.libs.base.utils.PartnerTransactionUtils;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.libs.transaction.interfaces.TransactionHandler;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineImpsInput;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TransactionAmountDetailsView extends LinearLayout implements View.OnClickListener {

    /**
     * Codes passed to AmountDetailsViewActionListener.onAmountDetailsViewAction so the host can
     * tell which button, toggle or timer event happened; each constant has its own value from 1 to
     * 11.
     */
    public static final int ON_ACTION_VIEW_EXPAND = 1;
    public static final int ON_ACTION_CREATE_IMPS = 2;
    public static final int ON_ACTION_CREATE_EMI_CONVERSION = 3;
    public static final int ON_ACTION_PROCESS_APPLICATION = 4;
    public static final int ON_ACTION_INTERESTED_FAST_CASH = 6;
    public static final int ON_ACTION_NOT_INTERESTED = 5;
    public static final int ON_ACTION_VIEW_EMI_SCHEDULE = 7;
    public static final int ON_ACTION_PAY_UPI = 8;
    public static final int ON_ACTION_REJECT_UPI = 9;
    public static final int ON_ACTION_UPI_TIME_EXPIRE = 10;
    public static final int ON_ACTION_OPEN_BANK_INFO = 11;
    private static final String TAG = TransactionAmountDetailsView.class.getSimpleName();
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the view; it drives the once-per-second UPI countdown.
     */
    private Handler handler = new Handler();
    /**
     * The countdown tick currently scheduled; kept so countDownStart can cancel the previous one
     * and onDetachedFromWindow can stop it.
     */
    private Runnable runnable;
    /**
     * Starts at -1 until setActionType stores the host's mode; the click handler, button label,
     * titles and setValues all branch on it.
     */
    private int actionType = -1;
    private TransactionWrapper<Term> mTransactionWrapper;
    private AmountDetailsViewActionListener mAmountDetailsViewActionListener;
    private FormButton mBtnProceed;
    private BelleRiaPartner mPartner;
    private View mSpacer;
    private View mFooterLayout;
    private LinearLayout emiBreakUpCard, mProcessingFeeCard, mTotalDeductionCard, mDeductionsView, mCheckInterestPaneDeductionItems;
    private FrameLayout mPaneDeductionItemsFrame, pane_tad_interest_rate, paneTadTotalInterestAmount;
    private LinearLayout mPaneDeductionItems, mEmiSchedulePan;
    private TextView mTxtProcessingFeeTitle, mTxtProcessingFeeValue, mTxtServiceTaxTitle, mTxtServiceTaxValue, mTxtEmiTitle;
    private TextView mTxtTotalDeductionsTitle, mTxtTotalDeductionsAmount, mTxtTotalFundTransferAmount, mTxtBankAccountInfo, mTxtTotalConfirmation, mTxtTotalWords;
    private TextView mTxtEmiNewValue, mTxtEmiOldValue, mTxtInterestTitle, mTxtInterestValue, mTxtTotalEmiTitle, mTxtTotalEmiNewValue, mTxtTotalEmiOldValue, totalInterestAmount, totalInterestAmountValue;
    private RelativeLayout card_financial_security_card;
    private LinearLayout mNiNudge;
    private TextView effectiveRateValue, effectiveOldRateValue, effectiveRateSubTitle, mTxtViewDeductionDetails;
    private ImageView mBtnBankInfo;
    /**
     * Created by setTransactionWrapper, so it is null until then; onEmiOptionSelected and
     * setValues dereference it without a check.
     */
    private FundTransferDeduction mDeductions;
    private View effectiveRate;
    /**
     * Parsed with Long.parseLong as epoch milliseconds on every countdown tick; it must be set
     * through setExpiryTime before a UPI render starts the timer.
     */
    private String mExpiryTime;
    private TextView mUpiTimer, mUpiTotalTransferAmount, mUpiCautionMessage;
    private Button mUpiRejectBtn, mUpiPayBtn;
    private LinearLayout mUpiTimerLayout, mUpiBtnLayout;
    private ConstraintLayout mViewBankDetails;
    private MTViewFlipper mFlipperActionType;
    private NiOfferSavingView niSavingView;
    /**
     * Set only in onEmiOptionSelected; setValues and populateLoanInsurance read its tenure, rate
     * and fees, so they need a term to have been chosen.
     */
    private Term mSelectedTerm;
    /**
     * Principal used for the EMI, interest and effective-rate maths; in UPI transactions it is the
     * net transfer amount from the deductions rather than the amount the host passed.
     */
    private double mSelectedAmount;
    private APRView mAprView;
    private InsuranceSelectionView mInsuranceSelectionView;
    /**
     * Holds a TransactionHandler transaction type; it picks the proceed label, the action the
     * proceed button sends, and the footer shown by setConfirmationFooterText.
     */
    private int mTransactionType;

    /**
     * This is progress loading view
     */
    private ProgressLoadingLayout mProgressLoadingLayout;
    private TextView mBtnViewEmiSchedule;

    /**
     * Each of the three constructors ends in initView, so the layout is inflated and the default
     * fund-transfer page is bound whichever way the view is created.
     */
    public TransactionAmountDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public TransactionAmountDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TransactionAmountDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Cancels any earlier tick, then schedules a runnable that re-posts itself every 1000 ms and
     * writes the time left until the expiry timestamp. When the time has passed, it tells the host
     * with ON_ACTION_UPI_TIME_EXPIRE, shows zeros and stops. A parse or other exception also stops
     * the ticking.
     */
    private void countDownStart(final TextView offerTitle, final String expiryDateTimeStamp) {
        if (runnable != null) handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            public void run() {
                try {
                    StringBuilder sb = new StringBuilder();
                    // The next tick is queued before any work, so the removeCallbacks calls in the
                    // expired and exception branches are what cancel that already-queued tick.
                    handler.postDelayed(this, 1000);
                    // The string is re-parsed each tick; a null or non-numeric value throws and
                    // lands in the catch block below.
                    Date future = new Date(Long.parseLong(expiryDateTimeStamp));
                    Date now = new Date();
                    if (!now.after(future)) {
                        long diff = future.getTime() - now.getTime();
                        // Hours are taken modulo 24, so whole days are dropped: for diff =
                        // 3,725,000 ms, hours = 3725000/3600000 = 1, minutes = 3725000/60000 = 62
                        // % 60 = 2, seconds = 3725 % 60 = 5, giving " 1h:2m:5s".
                        long hours = (diff / (60 * 60 * 1000) % 24);
                        long minutes = (diff / (60 * 1000) % 60);
                        long seconds = diff / 1000 % 60;
                        sb.append(" ");
                        sb.append(hours + "h:");
                        sb.append(minutes + "m:");
                        sb.append(seconds + "s");
                        offerTitle.setText(sb.toString());
                    } else {
                        // The listener is called without a null check, so it must be set before a
                        // UPI countdown reaches the expiry time.
                        mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_UPI_TIME_EXPIRE);
                        sb.append("00h:00m:00s");
                        offerTitle.setText(sb.toString());
                        handler.removeCallbacks(runnable);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.removeCallbacks(runnable);
                }

            }
        };
        // A zero delay makes the first tick run on the next pass of the looper instead of one
        // second later.
        handler.postDelayed(runnable, 0);
    }

    /**
     * Binds views that both flipper pages share: EMI, total EMI, effective rate, interest-rate and
     * total-interest rows, the saving banner and the proceed button. It applies the
     * consumer-finance labels and installs the proceed click logic. It runs from findViews and
     * findInterestWidgetViews, so each setActionType call binds these views again and replaces the
     * proceed listener.
     */
    private void findCommonViews() {
        emiBreakUpCard = findViewById(R.id.pane_tad_emi_breakup_amount);

        View emiPane = findViewById(R.id.pane_tad_emi_amount);
        mTxtEmiTitle = emiPane.findViewById(R.id.title);
        mTxtEmiNewValue = emiPane.findViewById(R.id.current_value);
        mTxtEmiOldValue = emiPane.findViewById(R.id.old_value);
        // The old-value text shows the pre-offer figure next to the new one, so it is drawn struck
        // through.
        mTxtEmiOldValue.setPaintFlags(mTxtEmiOldValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        View totalEmiPane = findViewById(R.id.pane_tad_total_emi_amount);
        mTxtTotalEmiTitle = totalEmiPane.findViewById(R.id.title);
        mTxtTotalEmiNewValue = totalEmiPane.findViewById(R.id.current_value);
        mTxtTotalEmiOldValue = totalEmiPane.findViewById(R.id.old_value);
        mTxtTotalEmiOldValue.setPaintFlags(mTxtTotalEmiOldValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        effectiveRate = findViewById(R.id.effective_roi_card);
        TextView txtRateTitle = effectiveRate.findViewById(R.id.title);
        effectiveRateSubTitle = effectiveRate.findViewById(R.id.sub_title);
        effectiveRateValue = effectiveRate.findViewById(R.id.current_value);
        effectiveOldRateValue = effectiveRate.findViewById(R.id.old_value);
        effectiveOldRateValue.setPaintFlags(effectiveOldRateValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtRateTitle.setText(getResources().getString(R.string.interest_widget_effective_interest_rate));

        niSavingView = findViewById(R.id.ni_saving_view);

        // The saving banner is shown only when stored credit-line options report at least one
        // applied option; a missing options object hides it.
        if (MTApplication.getInstance().getPreferences().getCreditLineOptions() != null &&
                MTApplication.getInstance().getPreferences().getCreditLineOptions().getAppliedOptionCount() > 0) {
            niSavingView.setVisibility(VISIBLE);
        } else {
            niSavingView.setVisibility(GONE);
        }

        pane_tad_interest_rate = findViewById(R.id.pane_tad_interest_rate);
        mTxtInterestTitle = pane_tad_interest_rate.findViewById(R.id.txt_transaction_amount_title);
        mTxtInterestValue = pane_tad_interest_rate.findViewById(R.id.txt_transaction_amount_value);

        paneTadTotalInterestAmount = findViewById(R.id.pane_tad_total_interest_amount);
        totalInterestAmount = paneTadTotalInterestAmount.findViewById(R.id.txt_transaction_amount_title);
        totalInterestAmountValue = paneTadTotalInterestAmount.findViewById(R.id.txt_transaction_amount_value);

        // Consumer-finance lines hide the per-month EMI pane and the interest-rate pane, and
        // relabel the EMI and total rows with the consumer-finance strings.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            emiPane.setVisibility(GONE);
            mTxtEmiTitle.setText(getResources().getString(R.string.ftc_cf_payable_emi));
            mTxtTotalEmiTitle.setText(getResources().getString(R.string.ftc_cf_total_payable));
            pane_tad_interest_rate.setVisibility(GONE);
        } else {
            mTxtEmiTitle.setText(R.string.emi_amount_pm);
            mTxtTotalEmiTitle.setText(getResources().getString(R.string.ftc_total_payable));
        }

        //Footer Layout
        mFooterLayout = findViewById(R.id.footer_layout);
        mBtnProceed = findViewById(R.id.btn_ft_proceed);
        // getProgressLoadingLayout returns the field assigned in findViews; findViews already ran
        // in initView, so the field is set even when the interest-widget page is later bound.
        mBtnProceed.setOnClickListener(new ProgressButtonClickListener() {
            @Override
            public ProgressLoadingLayout getProgressLoadingLayout() {
                return mProgressLoadingLayout;
            }

            @Override
            public boolean onClick() {
                HashMap<String, Object> properties = new HashMap<String, Object>();
                // mTransactionWrapper and mSelectedTerm may still be unset, as before a term is
                // chosen; this tracking runs before any alpha check.
                properties.put("Amount selected:", mTransactionWrapper != null ? mTransactionWrapper.getAmount() : null);
                properties.put("Tenure selected:", mSelectedTerm != null ? mSelectedTerm.getTenure() : null);
                AnalyticsManager.trackEvent("Fund Transfer event", properties);

                mBtnProceed.clear();
                // Alpha is used as a ready flag: setValues sets 1.0 once a term is rendered, while
                // getButtonText, setInitialCF and setInitialWidgetState set 0.4. A dimmed button
                // on a consumer-finance line therefore shows the validation toast, whatever the
                // action type.
                if ((CreditLineManager.getInstance().isConsumerFinanceLine()) && ((mBtnProceed.getAlpha()) != 1.0f)) {
                    Toast.makeText(getContext(), getContext().getString(R.string.interest_widget_validation_message), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
                    if ((mBtnProceed.getAlpha()) == 1.0f) {
                        if (mAmountDetailsViewActionListener != null) {
                            mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_PROCESS_APPLICATION);
                        }
                    } else {
                        Toast.makeText(getContext(), getContext().getString(R.string.interest_widget_validation_message), Toast.LENGTH_SHORT).show();

                    }
                } else if (actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {
                    switch (mTransactionType) {
                        case TransactionHandler.EMI_CONVERSION:
                            if (mAmountDetailsViewActionListener != null) {
                                mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_CREATE_EMI_CONVERSION);
                            }
                            break;
                        case TransactionHandler.FUND_TRANSFER:
                            if (mAmountDetailsViewActionListener != null) {
                                mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_CREATE_IMPS);
                            }
                            break;
                    }
                } else if (actionType == FundTransferEmiSelectionActivity.ACTION_FUND_FAST_CASH) {
                    mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_INTERESTED_FAST_CASH);
                }
                return false;
            }

            @Override
            public int getTransition() {
                return 1;
            }
        });
        // During initView actionType is still -1, so this hides the button only when
        // findCommonViews runs again from setActionType in a UPI or scan-and-pay mode.
        if (actionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER || actionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER) {
            mBtnProceed.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the interest-widget page after the shared views: deductions list, not-interested
     * nudge, financial-security card and APR view. It sets their texts and shows the proceed
     * button, then applies the no-term-yet visibility through
     * toggleInterestWidgetComponentVisibility.
     */
    private void findInterestWidgetViews() {
        findCommonViews();

        mCheckInterestPaneDeductionItems = findViewById(R.id.check_interest_pane_deduction_items);
        mDeductionsView = findViewById(R.id.deductions_view);
        mNiNudge = findViewById(R.id.ni_nudge);
        // This replaces the apr_view_cm binding made in findViews, so APR calls made after this
        // point update the interest-widget APR view.
        mAprView = findViewById(R.id.apr_view);

        card_financial_security_card = findViewById(R.id.interest_widget_financial_security_card);
        ImageView imgFinancialSecurity = findViewById(R.id.img_financial_security);
        TextView txtFinancialSecurityTitle = findViewById(R.id.tv_financial_security_title);
        TextView txtFinancialSecurityMessage = findViewById(R.id.tv_financial_security_details);
        txtFinancialSecurityTitle.setText(getResources().getString(R.string.interest_widget_financial_security_title));

        // HDBFS fast-cash users get a plain string resource; everyone else gets the HTML-formatted
        // message parsed with Html.fromHtml.
        if (PartnerSpecific.condition(BelleRiaPartner.HDBFS) && CreditLineManager.getInstance().isFastCash()) {
            txtFinancialSecurityMessage.setText(R.string.financial_security_message_hdbfs);
        } else {
            txtFinancialSecurityMessage.setText(Html.fromHtml(getContext().getResources().getString(R.string.interest_widget_financial_security_message)));
        }


        TextView txtInterestWidgetMessage = findViewById(R.id.tv_interest_widget_message);
        txtInterestWidgetMessage.setText(getResources().getString(R.string.interest_widget_bottom_message));
        txtInterestWidgetMessage.setVisibility(VISIBLE);

        mBtnProceed.setVisibility(VISIBLE);

        ApplicationState state = MTApplication.getInstance().getPreferences().getApplicationState();

        // The nudge is made visible only after onboarding is complete; otherwise it keeps whatever
        // visibility the layout gives it.
        if (state != null && state.isOnboardCompleted()) {
            mNiNudge.setVisibility(VISIBLE);
        }

        // The listener is called without a null check, so the host must have registered it before
        // the nudge can be tapped.
        mNiNudge.setOnClickListener(v -> {
            mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_NOT_INTERESTED);
        });

        toggleInterestWidgetComponentVisibility();
    }

    /**
     * Binds the fund-transfer page: EMI schedule link, processing fee and tax rows, APR view,
     * deductions card, bank confirmation, progress layout, insurance selector and UPI controls. It
     * ends by refreshing insurance. It runs from initView and again from setActionType, so the
     * same ids are bound again and their listeners registered again.
     */
    private void findViews() {
        findCommonViews();

        mEmiSchedulePan = findViewById(R.id.pan_emi_schedule);
        mBtnViewEmiSchedule = findViewById(R.id.btn_view_emi_detail);
        mProcessingFeeCard = findViewById(R.id.pane_container_processing_fees);

        View processingFeePane = findViewById(R.id.pane_tad_processing_fee);
        mTxtProcessingFeeTitle = processingFeePane.findViewById(R.id.txt_transaction_amount_title);
        mTxtProcessingFeeValue = processingFeePane.findViewById(R.id.txt_transaction_amount_value);

        View gstFeePane = findViewById(R.id.pane_tad_gst_fee);
        mTxtServiceTaxTitle = gstFeePane.findViewById(R.id.txt_transaction_amount_title);
        mTxtServiceTaxValue = gstFeePane.findViewById(R.id.txt_transaction_amount_value);

        mAprView = findViewById(R.id.apr_view_cm);

        mTotalDeductionCard = findViewById(R.id.pane_container_total_deduction);
        mTotalDeductionCard.setVisibility(VISIBLE);
        mPaneDeductionItemsFrame = findViewById(R.id.pane_deduction_items_frame);
        mPaneDeductionItems = findViewById(R.id.pane_deduction_items);

        View totalDeductionPane = findViewById(R.id.pane_tad_confirmation);
        mTxtTotalDeductionsTitle = totalDeductionPane.findViewById(R.id.txt_transaction_amount_title);
        mTxtTotalDeductionsAmount = totalDeductionPane.findViewById(R.id.txt_transaction_amount_value);
        mTxtViewDeductionDetails = findViewById(R.id.txt_view_dedution_details);
        // All three deduction controls go through onClick to handleDeductionItemsVisibility, so
        // tapping the header, the link or the expanded list toggles the same frame.
        totalDeductionPane.setOnClickListener(this);
        mTxtViewDeductionDetails.setOnClickListener(this);
        mPaneDeductionItemsFrame.setOnClickListener(this);

        //FTC Confirmation views
        mViewBankDetails = findViewById(R.id.bank_details_view);
        mTxtTotalFundTransferAmount = findViewById(R.id.transfer_amount);
        mTxtBankAccountInfo = findViewById(R.id.bank_account_number);
        mBtnBankInfo = findViewById(R.id.bank_info_button);
        mTxtTotalConfirmation = findViewById(R.id.txt_ftc_total_amount);
        mTxtTotalConfirmation.setVisibility(VISIBLE);
        mTxtTotalWords = findViewById(R.id.txt_ftc_total_words);
        mTxtTotalWords.setVisibility(VISIBLE);

        /**
         * Progress Loading
         */
        mProgressLoadingLayout = findViewById(R.id.progress_loading_layout);
        mInsuranceSelectionView = findViewById(R.id.insurance_selection_view);

        //UPI PAYMENTS
        mUpiTimerLayout = findViewById(R.id.upi_timer_layout);
        mUpiTimer = findViewById(R.id.time_remaining);
        mUpiTotalTransferAmount = findViewById(R.id.upi_fund_transfer_amount);
        mUpiCautionMessage = findViewById(R.id.txt_upi_reject_message);
        mUpiBtnLayout = findViewById(R.id.upi_proceed_layout);
        mUpiRejectBtn = findViewById(R.id.btn_reject_upi_request);
        mUpiPayBtn = findViewById(R.id.btn_pay_upi_request);
        // The pay and reject buttons call the listener without a null check, so it must be set
        // before these buttons become visible.
        mUpiPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_PAY_UPI);

            }
        });
        mUpiRejectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_REJECT_UPI);
            }
        });

        // On the initView call mTransactionWrapper is still null, so this only hides the insurance
        // selector.
        populateLoanInsurance();
    }

    /**
     * Returns the proceed label for the current action and transaction type. It also dims the
     * button to 0.4 for the interest widget and for consumer-finance fund transfers, which the
     * click handler then treats as not ready. Fast cash is checked before consumer finance, and
     * any other mode or type falls back to the generic proceed string.
     */
    private String getButtonText() {
        if (actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mBtnProceed.setAlpha(0.4f);
            return getContext().getString(R.string.interest_widget_process_my_application);
        } else if (actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {
            switch (mTransactionType) {
                case TransactionHandler.EMI_CONVERSION:
                    return getContext().getString(R.string.ft_convert_to_emi);
                case TransactionHandler.FUND_TRANSFER:
                    if (CreditLineManager.getInstance().isFastCash()) {
                        return getContext().getString(R.string.initiate_one_time_transfer);
                    } else if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                        mBtnProceed.setAlpha(0.4f);
                        // Consumer-finance fund transfers take their label from the partner bank
                        // configuration entry for the "fund_transfer" action code.
                        return ConfigurationManager.getInstance().getPartnerBankConfiguration().getActionForCode("fund_transfer").getTitle();
                    } else {
                        return getContext().getString(R.string.transfer_funds);
                    }
                default:
                    break;
            }
            return getContext().getString(R.string.proceed);
        }
        return getContext().getString(R.string.proceed);
    }

    /**
     * Builds the loan-evaluation request from the wrapper's channel partner, the selected amount,
     * the given plan id and the wrapper's insurance model. The local variable holds the same value
     * as the field.
     */
    private CreditLineImpsInput getCreditLineImpsInput(String planId) {
        double mSelectedAmount = this.mSelectedAmount;
        ChannelPartner channelPartner = mTransactionWrapper.getChannelPartner();
        CreditLineImpsInput creditLineImpsInput = new CreditLineImpsInput(
                channelPartner.getLineType(),
                channelPartner.getChannelPartner(),
                channelPartner.getChannel(),
                mSelectedAmount,
                planId,
                mTransactionWrapper.getLoanInsuranceWrapper().getLoanInsuranceModel());
        return creditLineImpsInput;
    }

    /**
     * Requests an APR estimate for the selected plan. The term must be a CreditBalanceTerm or the
     * cast throws ClassCastException. An empty plan id returns before any request is made.
     */
    private void getEmiEstimate() {
        String emiPlanId = ((CreditBalanceTerm) mSelectedTerm).getEmiPlanId();
        if (emiPlanId.isEmpty())
            return;

        CreditLineImpsInput creditLineImpsInput = getCreditLineImpsInput(emiPlanId);
        // The third argument tells the APR view whether an insurance model is attached to the
        // wrapper, so the estimate matches the current insurance choice.
        mAprView.setQueryParams(mSelectedAmount, emiPlanId, mTransactionWrapper.getLoanInsuranceWrapper().getLoanInsuranceModel() != null);
        new ImpsService(getContext()).evaluateLoan(creditLineImpsInput, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors domainErrors) {
                // hide the APR view when the estimate is unavailable
                mAprView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(DomainModel domainModel) {
                AprResponseModel responseModel = (AprResponseModel) domainModel;
                OverallCostDetails costDetails = responseModel.getOverallCostDetails();
                if (costDetails != null) {
                    double apr = costDetails.getApr();
                    mAprView.setAprValue(apr);
                }
            }
        });
    }

    /**
     * Toggles the deduction list with a 200 ms animation, swapping the link text between view and
     * hide and the card's selected state. Analytics and ON_ACTION_VIEW_EXPAND are sent only when
     * the list opens.
     */
    private void handleDeductionItemsVisibility() {
        if (mPaneDeductionItemsFrame.getVisibility() == View.VISIBLE) {
            ViewUtils.collapseView(mPaneDeductionItemsFrame, 200);
            mTxtViewDeductionDetails.setText(getResources().getString(R.string.view_details));
            mTotalDeductionCard.setSelected(false);
        } else {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Action:", "View Details clicked");
            AnalyticsManager.trackEvent("Fund Transfer event", properties);

            ViewUtils.expandView(mPaneDeductionItemsFrame, 200);
            mTotalDeductionCard.setSelected(true);
            mTxtViewDeductionDetails.setText(getResources().getString(R.string.hide_details));

            if (mAmountDetailsViewActionListener != null) {
                mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_VIEW_EXPAND);
            }
        }
    }

    /**
     * Inflates the layout into this view and reads the partner bank. It binds the fund-transfer
     * page, so that page is what a view with no action type shows, and sets default titles while
     * actionType is still -1. It looks up the flipper last so setActionType can switch pages.
     */
    private void initView(Context context) {

        LinearLayout.inflate(context, R.layout.layout_transaction_amount_details, this);
        mPartner = MTApplication.getInstance().getPartnerBank();

        //Find views
        findViews();
        setDefaultTitleText();
        mFlipperActionType = findViewById(R.id.flipper_widget);
    }

    /**
     * Fills the interest-widget deduction list, skipping items of type PRE_EMI_INTEREST, INSURANCE
     * and STAMP_DUTY. The list is cleared first, so repeated setValues calls do not duplicate
     * rows. With no deductions, both deduction containers are hidden.
     */
    private void populateCheckInterestDeductions() {
        if (mDeductions != null && mDeductions.hasDeductions()) {
            mCheckInterestPaneDeductionItems.removeAllViews();

            List<FundTransferDeduction.DeductionItem> deductionItems = mDeductions.getDeductionItems();
            if (deductionItems != null) {
                for (FundTransferDeduction.DeductionItem deductionItem : deductionItems) {
                    if (!"PRE_EMI_INTEREST".equals(deductionItem.getDeductionType()) && !"INSURANCE".equals(deductionItem.getDeductionType()) && !"STAMP_DUTY".equals(deductionItem.getDeductionType())) {
                        View deductionItemView = mDeductions.getItemView(deductionItem);
                        mCheckInterestPaneDeductionItems.addView(deductionItemView);
                    }
                }
            }
        } else {
            mDeductionsView.setVisibility(GONE);
            mCheckInterestPaneDeductionItems.setVisibility(GONE);
        }
    }

    /**
     * Shows the deductions card and rebuilds its rows from scratch on each call. The total amount
     * is hidden when it equals FundTransferDeduction.NO_VALUE. With no deductions, the whole card
     * is hidden.
     */
    private void populateDeductions() {
        if (mDeductions != null && mDeductions.hasDeductions()) {
            mTotalDeductionCard.setVisibility(VISIBLE);
            mPaneDeductionItems.removeAllViews();

            List<FundTransferDeduction.DeductionItem> deductionItems = mDeductions.getDeductionItems();
            if (deductionItems != null) {
                // NO_VALUE is compared as a sentinel, so a missing total hides the amount text
                // instead of showing a formatted number.
                if (mDeductions.getTotalDeductionAmount() == FundTransferDeduction.NO_VALUE) {
                    mTxtTotalDeductionsAmount.setVisibility(GONE);
                } else {
                    mTxtTotalDeductionsAmount.setVisibility(VISIBLE);
                    mTxtTotalDeductionsAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mDeductions.getTotalDeductionAmount()));
                }
                for (FundTransferDeduction.DeductionItem deductionItem : deductionItems) {
                    View deductionItemView = mDeductions.getItemView(deductionItem);
                    mPaneDeductionItems.addView(deductionItemView);
                }
            }
        } else {
            mTotalDeductionCard.setVisibility(GONE);
        }
    }

    /**
     * Shows the insurance selector only when a wrapper is present and the user is eligible. It
     * feeds the selector the amount and tenure, and sets the wrapper's premium from the opt-in
     * state before refreshing APR. mSelectedTerm must be non-null on this path.
     */
    private void populateLoanInsurance() {
        if (mTransactionWrapper != null && LoanInsurance.isEligibleForLoanInsurance()) {//show insurance flow
            mInsuranceSelectionView.setVisibility(VISIBLE);
            mInsuranceSelectionView.setLoanAmount(mTransactionWrapper.getAmount());
            mInsuranceSelectionView.setTenureInMonths(mSelectedTerm.getTenure());
            mInsuranceSelectionView.invalidateOptInText();
            Boolean didOptForInsurance = mInsuranceSelectionView.didOptInForInsurance();
            // A null opt-in means the user has not chosen yet and is treated as opted in; only an
            // explicit false disables insurance. For example, with null the premium for the amount
            // and tenure is added.
            if (didOptForInsurance != null && didOptForInsurance != Boolean.TRUE) {
                mTransactionWrapper.disableInsurance();
            } else {
                double premium = LoanInsurance.getPremiumAmount(mTransactionWrapper.getAmount(), mSelectedTerm.getTenure());
                mTransactionWrapper.enableInsurance(premium);
            }
            setAprValue();
        } else {
            //hide complete layout
            mInsuranceSelectionView.setVisibility(GONE);
        }
    }

    /**
     * The APR view and the estimate request appear only when the stored KFS info has status
     * "REQUIRED" (case-insensitive). The view is then given the e-sign link and put in its loading
     * state before getEmiEstimate runs.
     */
    private void setAprValue() {
        ESignInfo kfsData = MTApplication.getInstance().getPreferences().getKfsInfo();
        if (kfsData != null && kfsData.getStatus().equalsIgnoreCase("REQUIRED")) {
            mAprView.setKfsLink(kfsData.getESignUrl());
            mAprView.setVisibility(View.VISIBLE);
            mAprView.setLoadingState();
            getEmiEstimate();
        } else {
            mAprView.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the amount in words and the confirmation total, showing "--" for any negative value
     * such as the -1.0 that setValues passes when a flexible plan is below its minimum. For fund
     * transfers the text lines are set but then hidden, and the bank card shows the amount and
     * masked account number instead.
     */
    private void setConfirmationFooterText(double value) {
        mTxtTotalWords.setText(getContext().getString(R.string.ftc_total_confirmation_subtitle, (value < 0.00) ? "--" : StringUtils.getAmountInWords(value)));
        mTxtTotalConfirmation.setVisibility(VISIBLE);
        mTxtTotalWords.setVisibility(VISIBLE);

        switch (mTransactionType) {
            case TransactionHandler.EMI_CONVERSION:
                mTxtTotalConfirmation.setText(getContext().getString(R.string.ftc_total_confirmation_emi, (value < 0.00) ? "--" : StringUtils.getFormattedIndianCurrencyWithSymbol(value)));
                break;
            case TransactionHandler.FUND_TRANSFER:
                mTxtTotalConfirmation.setText(getContext().getString(R.string.ftc_total_confirmation, (value < 0.00) ? "--" : StringUtils.getFormattedIndianCurrencyWithSymbol(value)));
                mTxtTotalConfirmation.setVisibility(GONE);
                mTxtTotalWords.setVisibility(GONE);
                mViewBankDetails.setVisibility(VISIBLE);
                mTxtTotalFundTransferAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(value));

                // The listener is installed again on every call and calls the host without a null
                // check.
                mBtnBankInfo.setOnClickListener(v -> {
                    mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_OPEN_BANK_INFO);
                });

                BankInfo bankInfo = MTApplication.getInstance().getPreferences().getLockedBankInfo();
                // With no locked bank info stored, the account line keeps its previous text.
                if (bankInfo != null) {
                    mTxtBankAccountInfo.setText(bankInfo.getMaskedAccountNumber());
                }
                break;
        }
    }

    /**
     * Sets default row titles and the button label for the current actionType. It runs in initView
     * with actionType -1, then again after setActionType, which is when the UPI deduction title is
     * applied.
     */
    private void setDefaultTitleText() {

        mTxtInterestTitle.setText(getResources().getString(R.string.ftes_annual_interest_rate));
        mTxtProcessingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_one_time));
        if (actionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER || actionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            mTxtTotalDeductionsTitle.setText(getResources().getString(R.string.upi_deductions_title));
        } else {
            mTxtTotalDeductionsTitle.setText(getResources().getString(R.string.tad_descuted_from_amount));
        }
        mBtnProceed.setText(getButtonText());
    }

    /**
     * Central render. It needs mDeductions, mSelectedTerm and mTransactionWrapper to be set. It
     * recalculates deductions for the term, computes the new EMI and, where an initial rate
     * exists, the pre-offer EMI. It adds consumer-finance pre-EMI interest, derives total interest
     * and effective rates, then shows the rows that fit actionType and enables the button.
     */
    private void setValues() {
        // Recalculating first makes the deduction title and net transfer amount used below reflect
        // the selected term and insurance choice.
        mDeductions.recalculate(mTransactionWrapper, mSelectedTerm);
        if (mDeductions.getDeductionsTitle() != null && !mDeductions.getDeductionsTitle().isEmpty()) {
            mTxtTotalDeductionsTitle.setText(mDeductions.getDeductionsTitle());
        }
        double mSelectedInterestRate = mSelectedTerm.getInterestRate();

        double mInitialInterestOf = 0.0;
        CreditLineOptions creditLineOptions = MTPreferencesManager.getInstance(getContext()).getCreditLineOptions();
        if (creditLineOptions != null) {
            mInitialInterestOf = creditLineOptions.getInitialRoiValue();
        }
        // A missing options object or a non-positive stored value falls back to the channel
        // partner's original rate; if that is also 0, no old EMI is computed.
        if (mInitialInterestOf <= 0.0) {
            mInitialInterestOf = mTransactionWrapper.getChannelPartner().getOriginalRateOfInterest();
        }

        int mSelectedTenure = mSelectedTerm.getTenure();
        // The EMI is rounded to two decimals, for example 1234.5678 becomes round(123456.78) / 100
        // = 1234.57. The total is rounded to whole units: 12 x 1234.57 = 14814.84, which gives
        // 14815.
        double mFinalEmi = Math.round(PartnerTransactionUtils.getEmiAmount(mSelectedInterestRate, mSelectedTenure, mSelectedAmount) * 100.0) / 100.0;
        double mTotalFinalEmi = Math.round(mSelectedTenure * mFinalEmi);
        double mInitialEmi = 0;
        double mTotalInitialEmi = 0;
        double mPreEmiInterest = 0;

        if (mInitialInterestOf > 0) {
            mInitialEmi = Math.round(PartnerTransactionUtils.getEmiAmount(mInitialInterestOf, mSelectedTenure, mSelectedAmount) * 100.0) / 100.0;
            mTotalInitialEmi = Math.round(mSelectedTenure * mInitialEmi);
        } else {
            if (actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
                effectiveOldRateValue.setVisibility(GONE);
            }
        }
        // Consumer-finance pre-EMI interest is amount x days x rate / 100 / 360, rounded half-even
        // to a whole amount. For example, 10000 x 15 x 18 / 100 / 360 = 75. It is added to the
        // shown EMI after mTotalFinalEmi was computed, so the total payable excludes it and the
        // total-interest row adds it separately.
        if ("CONSUMER_FINANCE".equals(mTransactionWrapper.getChannelPartner().getLineType())) {
            LoanDeductions loanDeductions = mTransactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            double selectedAmount = mSelectedAmount;
            int days = loanDeductions.getInterestForDays();
            double amountBAsedOnDueDate = selectedAmount * days * mSelectedInterestRate / 100 / 360;
            BigDecimal amountAsBasedOnDueDate = new BigDecimal(amountBAsedOnDueDate);
            amountAsBasedOnDueDate = amountAsBasedOnDueDate.setScale(0, RoundingMode.HALF_EVEN);
            mPreEmiInterest = amountAsBasedOnDueDate.doubleValue();
            mFinalEmi += mPreEmiInterest;
        }
        mTxtEmiNewValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mFinalEmi));
        // The struck-through old EMI and total appear only when the pre-offer EMI is higher than
        // the new one, which here already includes any pre-EMI interest.
        if ((mInitialEmi > 0) && (mInitialEmi > mFinalEmi)) {
            mTxtEmiOldValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mInitialEmi));
            mTxtTotalEmiOldValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mTotalInitialEmi));
            mTxtEmiOldValue.setVisibility(VISIBLE);
            mTxtTotalEmiOldValue.setVisibility(VISIBLE);
        } else {
            mTxtEmiOldValue.setVisibility(GONE);
            mTxtTotalEmiOldValue.setVisibility(GONE);
        }
        String totalToBePayable = StringUtils.getFormattedIndianCurrencyWithSymbol(mTotalFinalEmi);
        mTxtTotalEmiNewValue.setText(totalToBePayable);

        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        // With the add-GST configuration on, the total-interest row is total payable plus pre-EMI
        // interest minus principal; for example, 14815 + 0 - 12000 = 2815.
        if (partnerBank != null && partnerBank.getAddGstToEmiConfig()) {
            paneTadTotalInterestAmount.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString(getResources().getString(R.string.ftc_total_interest));
            // The span covers fixed character offsets 15 to 33 of the string resource, so the
            // string must be at least 33 characters long or setSpan throws.
            spannableString.setSpan(new RelativeSizeSpan(0.86f), 15, 33, 0);
            int color = getResources().getColor(R.color.gst_text_color);
            spannableString.setSpan(new ForegroundColorSpan(color), 15, 33, 0);
            totalInterestAmount.setText(spannableString);
            totalInterestAmountValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mTotalFinalEmi + mPreEmiInterest - mSelectedAmount));
        }

        // The fee is computed from the wrapper's requested amount, not mSelectedAmount. The tax is
        // percent / 100 x fee, for example 18% of 500 = 90.
        double processingFee = mSelectedTerm.getProcessingFee(mTransactionWrapper.getAmount());
        double processingServiceTaxPer = mSelectedTerm.getImpsTransferTaxOnProcessingFee();
        double processingServiceTax = (processingServiceTaxPer / 100) * processingFee;

        // Called again here so that a changed premium or term updates insurance and triggers a
        // fresh APR estimate.
        populateLoanInsurance();

        //FTES Deduction
        double effectiveInterestRatePer = ((mTotalFinalEmi - mSelectedAmount) / ((mSelectedAmount * mSelectedTerm.getTenure()) / 12)) * 100;
        DecimalFormat format = new DecimalFormat("0.00");

        double initialEffectiveValue = 0.0;
        // The old effective rate is shown, and the new one turns emerald, only when the initial
        // rate is higher than the selected rate; otherwise the old value stays 0 and hidden.
        if (mInitialInterestOf > 0 && mInitialInterestOf > mSelectedTerm.getInterestRate()) {
            int mInitialTenure = mSelectedTerm.getTenure();
            effectiveRateValue.setTextColor(ContextCompat.getColor(getContext(), R.color.fund_transfer_offers_emerald));
            effectiveOldRateValue.setVisibility(VISIBLE);
            initialEffectiveValue = ((mTotalInitialEmi - mSelectedAmount) / ((mSelectedAmount * mInitialTenure) / 12)) * 100;
        } else {
            effectiveOldRateValue.setVisibility(GONE);
        }
        effectiveRateValue.setText(String.format("%s%%/year", format.format(effectiveInterestRatePer)));
        effectiveOldRateValue.setText(String.format("%s%%", format.format(initialEffectiveValue)));
        effectiveRateSubTitle.setVisibility(VISIBLE);
        effectiveRateSubTitle.setText(String.format(getResources().getString(R.string.interest_widget_effect_rate_message), mSelectedInterestRate + "%"));
        // The interest widget drops insurance, hides the annual-rate row and the insurance
        // selector, and fills only its own deduction list. It then sets alpha to 1.0, which the
        // proceed click treats as ready.
        if (actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mTransactionWrapper.disableInsurance();
            AnalyticsManager.trackGeneralAction("EMI Widget Tenure Selected");
            toggleInterestWidgetComponentVisibility();
            mTxtInterestTitle.setVisibility(GONE);
            mTxtInterestValue.setVisibility(GONE);
            pane_tad_interest_rate.setVisibility(GONE);
            setVisibility(VISIBLE);
            mBtnProceed.setAlpha(1.0f);
            mInsuranceSelectionView.setVisibility(GONE);
            mInsuranceSelectionView.setDidOptInForInsurance(false);
            populateCheckInterestDeductions();
        } else if (actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER || actionType == FundTransferEmiSelectionActivity.ACTION_FUND_FAST_CASH || actionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER || actionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            setVisibility(VISIBLE);
            emiBreakUpCard.setVisibility(VISIBLE);
            mBtnProceed.setAlpha(1.0f);
            mTxtInterestValue.setText(StringUtils.getPercentageString(mSelectedInterestRate));
            if (actionType == FundTransferEmiSelectionActivity.ACTION_FUND_FAST_CASH) {
                mTxtInterestTitle.setText(R.string.emi_due_date);
                mTxtInterestValue.setText(DateUtils.getFirstEMIDate(new Date()));
            }
            mTxtProcessingFeeValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(processingFee));
            mTxtServiceTaxTitle.setText(getContext().getString(R.string.ftc_st, StringUtils.getPercentageStringCompact(mSelectedTerm.getImpsTransferTaxOnProcessingFee())));
            mTxtServiceTaxValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(processingServiceTax));
            populateDeductions();
            // The processing-fee card is shown only for the RBL partner. Its title shows a monthly
            // percentage for flexible-plan fund transfers and the one-time label otherwise.
            if (mPartner.equals(BelleRiaPartner.RBL)) {
                mProcessingFeeCard.setVisibility(View.VISIBLE);
                if (mTransactionType != TransactionHandler.EMI_CONVERSION && mTransactionWrapper.getPlanType().equals("FLEXIBLE")) {
                    mTxtProcessingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_detail_monthly, StringUtils.getPercentageStringCompact(mSelectedTerm.getProcessingFeePercentage())));
                } else {
                    mTxtProcessingFeeTitle.setText(getResources().getString(R.string.ftc_processing_fee_one_time));
                }
            } else {
                mProcessingFeeCard.setVisibility(View.GONE);
            }
            // The footer total is the net amount left after deductions, taken from the
            // recalculated mDeductions.
            double amount = mDeductions.getNetTransferAmount();

            // Check min amount for flexible pay later plan
            if (mTransactionType == TransactionHandler.FUND_TRANSFER && "FLEXIBLE".equals(mTransactionWrapper.getPlanType()) && mTransactionWrapper.getChannelPartner() != null) {
                double minAmount = mTransactionWrapper.getChannelPartner().getFlexibleTermsMinimum();
                if (mTransactionWrapper.getAmount() < minAmount) {
                    setConfirmationFooterText(-1.0);
                    return;
                }
            }

            setConfirmationFooterText(amount);
        }

        // UPI collect requests swap the proceed button and confirmation text for the timer,
        // caution message and pay/reject buttons, then start the countdown from mExpiryTime.
        if (actionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER) {
            mTxtTotalConfirmation.setVisibility(GONE);
            mTxtTotalWords.setVisibility(GONE);
            mBtnProceed.setVisibility(GONE);
            mUpiTotalTransferAmount.setVisibility(GONE);
            mUpiTimerLayout.setVisibility(VISIBLE);
            mUpiCautionMessage.setVisibility(VISIBLE);
            mUpiBtnLayout.setVisibility(VISIBLE);
            mUpiTotalTransferAmount.setText(Html.fromHtml(getContext().getString(R.string.upi_total_amount, StringUtils.getFormattedIndianCurrencyWithSymbol(mSelectedAmount))));
            countDownStart(mUpiTimer, mExpiryTime);
            mInsuranceSelectionView.setVisibility(GONE);

        }

        // Scan-and-pay uses the same UPI layout as a collect request but starts no timer.
        if (actionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            mTxtTotalConfirmation.setVisibility(GONE);
            mTxtTotalWords.setVisibility(GONE);
            mBtnProceed.setVisibility(GONE);
            mUpiTotalTransferAmount.setVisibility(GONE);
            mUpiCautionMessage.setVisibility(VISIBLE);
            mUpiBtnLayout.setVisibility(VISIBLE);
            mUpiTotalTransferAmount.setText(Html.fromHtml(getContext().getString(R.string.upi_total_amount, StringUtils.getFormattedIndianCurrencyWithSymbol(mSelectedAmount))));
            mInsuranceSelectionView.setVisibility(GONE);
        }

        // Makes the proceed button clickable once values are rendered; clickability alone does not
        // clear the alpha check in the click handler.
        setActionButtonValidation(true);
    }

    /**
     * With a term chosen, the effective-rate, financial-security and EMI cards are shown. Without
     * one, the EMI card is hidden and the proceed button is hidden only if preferences mark the
     * user as already interested.
     */
    private void toggleInterestWidgetComponentVisibility() {
        if (mSelectedTerm != null) {
            effectiveRate.setVisibility(VISIBLE);
            card_financial_security_card.setVisibility(VISIBLE);
            emiBreakUpCard.setVisibility(VISIBLE);
        } else {
            emiBreakUpCard.setVisibility(GONE);
            if (MTApplication.getInstance().getPreferences().isUserInterested()) {
                mBtnProceed.setVisibility(View.GONE);
            } else {
                mBtnProceed.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null until setTransactionWrapper has run.
     */
    public FundTransferDeduction getDeductions() {
        return mDeductions;
    }

    public void hideErrorView() {
        mBtnProceed.hideError();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown so the runnable does not keep posting and touching views after the
        // view leaves the window.
        handler.removeCallbacks(runnable);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pane_deduction_items_frame || id == R.id.pane_tad_confirmation || id == R.id.txt_view_dedution_details) {
            handleDeductionItemsVisibility();
        }
    }

    /**
     * Entry point after the host picks a term. For UPI transfers the amount argument is ignored
     * and replaced by the net amount from the term's UPI deductions. The method then installs an
     * insurance listener that recomputes the premium and re-renders. In non-UPI, non-widget modes
     * that listener fires once right away, so the premium is applied before the final setAprValue
     * and setValues.
     */
    public void onEmiOptionSelected(Term term, double amount) {
        if (TransactionHandler.UPI_FUND_TRANSFER == mTransactionType) {
            mSelectedTerm = term;
            mDeductions.getDeductionsForUpiTransaction(term);
            mSelectedAmount = mDeductions.netTransferAmount;
        } else {
            mSelectedAmount = amount;
            mSelectedTerm = term;
            mDeductions.setSelectedTerm(mSelectedTerm);
        }
        mInsuranceSelectionView.setOptInListener(didOptIn -> {
            if (mTransactionWrapper != null) {
                // Opting out passes a premium of 0 to enableInsurance instead of calling
                // disableInsurance.
                double premium = didOptIn ? LoanInsurance.getPremiumAmount(mTransactionWrapper.getAmount(), mSelectedTerm.getTenure()) : 0;
                mTransactionWrapper.enableInsurance(premium);
                mDeductions.recalculate(mTransactionWrapper, mSelectedTerm);
                setValues();
            }
        });
        if (actionType != FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER && actionType != FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            if (actionType != FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
                if (LoanInsurance.isEligibleForLoanInsurance() && mInsuranceSelectionView.getOptInListener() != null) {
                    // A null opt-in defaults to true, matching populateLoanInsurance, so an
                    // undecided user starts with the premium included.
                    boolean isOptIn = mInsuranceSelectionView.didOptInForInsurance() != null ? mInsuranceSelectionView.didOptInForInsurance() : true;
                    mInsuranceSelectionView.getOptInListener().onInsuranceOptInChanged(isOptIn);
                }

            }
        }
        setAprValue();
        setValues();
    }

    /**
     * Only toggles clickability; the alpha-based ready check in the proceed handler is separate.
     */
    public void setActionButtonValidation(boolean isValid) {
        mBtnProceed.setClickable(isValid);
    }

    /**
     * Stores the mode, then shows flipper page 1 and binds the widget views for the interest
     * widget, or shows page 0 and binds the transfer page for fund-transfer, UPI and scan-and-pay
     * modes. Any other value only stores actionType, so the bindings from initView stay in place.
     */
    public void setActionType(int actionType) {
        this.actionType = actionType;
        if (actionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET) {
            mFlipperActionType.setDisplayedChild(1);
            findInterestWidgetViews();
            mBtnProceed.setText(getButtonText());
        } else if (actionType == FundTransferEmiSelectionActivity.ACTION_FUND_TRANSFER) {
            mFlipperActionType.setDisplayedChild(0);
            findViews();
            setDefaultTitleText();
        } else if (actionType == FundTransferEmiSelectionActivity.ACTION_UPI_FUND_TRANSFER || actionType == FundTransferEmiSelectionActivity.ACTION_SCAN_AND_PAY_FUND_TRANSFER) {
            mFlipperActionType.setDisplayedChild(0);
            findViews();
            setDefaultTitleText();
        }
    }

    public void setAmountDetailsViewActionListener(AmountDetailsViewActionListener mAmountDetailsViewActionListener) {
        this.mAmountDetailsViewActionListener = mAmountDetailsViewActionListener;
    }

    public void setButtonText(String value) {
        mBtnProceed.setText(value);
    }

    public void setExpiryTime(String expiryTime) {
        this.mExpiryTime = expiryTime;
    }

    /**
     * Pre-selection state for consumer finance. It hides deductions, writes the footer for the
     * given amount and keeps the EMI card's space with INVISIBLE. It dims the button, which the
     * click handler then treats as not ready.
     */
    public void setInitialCF(double amount) {

        mTotalDeductionCard.setVisibility(GONE);
        setConfirmationFooterText(amount);

        setVisibility(VISIBLE);

        emiBreakUpCard.setVisibility(INVISIBLE);

        mBtnProceed.setAlpha(0.4f);
    }

    /**
     * Resets the interest widget to its state before a term is chosen: cards hidden and button
     * dimmed, so proceed shows the validation toast.
     */
    public void setInitialWidgetState() {
        effectiveRate.setVisibility(GONE);
        card_financial_security_card.setVisibility(GONE);
        emiBreakUpCard.setVisibility(GONE);
        mBtnProceed.setAlpha(0.4f);
    }

    public void setLoadingMessage(String loadingMessage) {
        mProgressLoadingLayout.showLoading(loadingMessage);
    }

    /**
     * Refreshes the label because it depends on both transaction type and action type; whichever
     * setter runs last determines the final text.
     */
    public void setTransactionType(@TransactionHandler.TransactionType int transactionType) {
        mTransactionType = transactionType;
        mBtnProceed.setText(getButtonText());
    }

    /**
     * The deductions helper is built from the partner and this wrapper, so this must run before
     * onEmiOptionSelected or setValues.
     */
    public void setTransactionWrapper(TransactionWrapper<Term> wrapper) {
        mTransactionWrapper = wrapper;
        mDeductions = FundTransferDeduction.getInstance(getContext(), mPartner, mTransactionWrapper);
    }

    /**
     * Hides the loader and brings the button back so the error can be shown on it.
     */
    public void showErrorView(String errorMessage) {
        mProgressLoadingLayout.hide();
        mBtnProceed.setVisibility(VISIBLE);
        mBtnProceed.showError(errorMessage);
    }

    /**
     * Shows or hides the EMI schedule link; hiding also removes its click listener so a hidden
     * link sends nothing.
     */
    public void toggleEmiScheduleView(boolean toggle) {
        if (toggle) {
            mEmiSchedulePan.setVisibility(View.VISIBLE);
            mBtnViewEmiSchedule.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAmountDetailsViewActionListener != null) {
                        mAmountDetailsViewActionListener.onAmountDetailsViewAction(ON_ACTION_VIEW_EMI_SCHEDULE);
                    }
                }
            });
        } else {
            mEmiSchedulePan.setVisibility(GONE);
            mBtnViewEmiSchedule.setOnClickListener(null);
        }
    }


    /**
     * The loader and the proceed button are shown alternately, never both at once.
     */
    public void toggleLoadingView(boolean toggle) {
        if (toggle) {
            mProgressLoadingLayout.showLoading();
            mBtnProceed.setVisibility(View.GONE);
        } else {
            mProgressLoadingLayout.hide();
            mBtnProceed.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marker annotation for the listener parameter; it declares no members or retention, so it
     * only documents that the int is an ON_ACTION_* code.
     */
    public @interface TransactionViewActionName {
    }

    /**
     * Single callback through which this view reports every user action and timer event to its
     * host.
     */
    public interface AmountDetailsViewActionListener {
        void onAmountDetailsViewAction(@TransactionViewActionName int actionName);

    }

}
