/*
 * Lets the user pick a repayment tenure for an amount held in a TransactionWrapper, then carries
 * out either an EMI conversion of an existing transaction or a fund transfer. onCreate reads the
 * wrapper, type and transaction id from the arguments and builds the services and the deductions
 * helper, so it must run before the view code that reads them. Picking a tenure radio button sets
 * selectedTerm and recomputes every amount label through updateAmounts. The proceed button either
 * posts the EMI conversion, possibly after a PIN check that answers through a local broadcast, or
 * submits the transfer amount. Depending on the returned auth mode, the transfer goes on to an OTP
 * activity or a card payment activity, whose results come back through onActivityResult before the
 * final transaction is submitted and a status dialog is shown.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zalridex.belleria.app.activity.v2.ImpsOtpVerificationActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.ImpsTransaction;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;
import com.zalridex.belleria.app.business.service.ImpsTransactionService;
import com.zalridex.belleria.app.business.service.TransactionService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.callback.TransactionListener;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.dialog.RatingDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.SelectionHelper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.paymentgateway.ezetap.PayCNPActivity;
import com.zalridex.belleria.app.pg.PaymentGatewayKeys;
import com.zalridex.belleria.app.presentation.model.ui.FundTransferDeduction;

import java.util.Date;
import java.util.List;


import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONObject;

/**
 * Fragment driving the flow for Fund Transfer and EMI Conversion
 */
@Deprecated
public class FundTransferFragment extends HostFragment {

    /**
     * Used both as the fragment-manager tag for the dialogs shown here and as the debug log tag.
     */
    private static final String TAG = "v";

    // Constants
    private static final String TRANSACTION_TYPE_KEY = "TRANSACTION_TYPE";

    /**
     * Argument key for the serialized TransactionWrapper; onCreate reads it back with an unchecked
     * cast.
     */
    private static final String FUND_TRANSFER_WRAPPER_KEY = "FUND_TRANSFER_WRAPPER";

    /**
     * Argument key for the id of the existing transaction; buildEmiPostData sends it with the
     * chosen plan.
     */
    private static final String TRANSACTION_ID_KEY = "TRANSACTION_ID";

    // Transaction types
    private static final int TYPE_EMI_CONVERSION = 0;

    /**
     * newInstance always writes TYPE_EMI_CONVERSION. This value selects the transfer branch in the
     * proceed click handler, in getProceedLabel and in the confirmation label of updateAmounts.
     */
    private static final int TYPE_FUND_TRANSFER = 1;

    // Plan types
    private static final String PLAN_TYPE_FIXED = "FIXED";

    /**
     * Compared with the wrapper's plan type in onCreateView; a plan type equal to neither constant
     * leaves the plan views as they were inflated.
     */
    private static final String PLAN_TYPE_FLEXIBLE = "FLEXIBLE";

    // Request code for EZeTap Payment Gateway
    private static final int PAYMENT_GATEWAY_REQUEST_CODE = 14;

    // Payment gateway result codes
    private static final int PG_RESULT_SUCCESS = 2001;

    /**
     * onActivityResult matches only these two codes for the payment request; any other result code
     * under that request just logs the empty message in non-release builds.
     */
    private static final int PG_RESULT_FAILURE = 3001;

    /**
     * Request code for the OTP activity started in startOtpVerification; onActivityResult tells it
     * apart from the payment request code 14.
     */
    private static final int RC_OTP_VERIFICATION = 3500;

    // Views
    private LinearLayout rootPane;

    /**
     * Principal row, made visible only by showFixedPlanDetails.
     */
    private RelativeLayout principalPane;

    private RelativeLayout cardTotalPane;

    /**
     * Total-payable row, shown by the single-tenure and flexible layouts and hidden for a fixed
     * plan with several tenures.
     */
    private RelativeLayout cardTotalPayablePane;

    /**
     * EMI row, shown and hidden together with cardTotalPayablePane.
     */
    private RelativeLayout payableEmiPane;

    /**
     * Child 0 is used for flexible plans; child 1 for fixed plans, including the single-tenure
     * case.
     */
    private ViewFlipper planFlipper;

    private TextView principalTitle;

    private TextView principalValue;

    private TextView emiTitle;

    private TextView emiValue;

    /**
     * Set only on the fixed-plan branch of updateAmounts, as "<tenure> <months>".
     */
    private TextView paybackTenure;

    private TextView paybackSubtitle;

    /**
     * onCreateView sets the yearly-rate title; updateAmounts replaces it with a monthly-rate label
     * for fixed plans only.
     */
    private TextView interestRateTitle;

    private TextView interestRateValue;

    private TextView totalPayableTitle;

    private TextView totalPayableValue;

    private TextView processingFeeTitle;

    private TextView processingFeeValue;

    private TextView stTitle;

    private TextView stValue;

    private TextView totalTitle;

    private TextView totalValue;

    private TextView totalAmount;

    private TextView totalWords;

    private TextView toggleDetailsText;

    private TextView totalDeductionsAmount;

    private FormButton proceedButton;

    /**
     * Holds one radio button per term. Each button's tag is its tenure in months as an Integer,
     * which tenureCheckedListener unboxes.
     */
    private FlowLayout tenureList;

    private View interestRateDivider;

    /**
     * Visible only in the flavor checked in onCreateView; tapping it opens the processing-fee info
     * dialog.
     */
    private ImageView processingFeeIcon;

    /**
     * Shared loading overlay; it is hidden again in onActivityResult and in the service callbacks.
     */
    private ProgressLoadingLayout progressLayout;

    private View deductionsPane;

    /**
     * Collapsed and expanded by toggleDeductionDetails, based on its current visibility.
     */
    private View deductionItemsFrame;

    private LinearLayout deductionItemsPane;

    /**
     * Tapping this pane toggles the deduction items, the same as tapping toggleDetailsText.
     */
    private View totalDeductionsPane;

    // Data Members
    private double monthlyInterest;

    /**
     * EMI multiplied by tenure and rounded to a whole number; shown as the total payable.
     */
    private double totalInterest;

    /**
     * Annual percentage divided by 12; it stays a percentage and is not a decimal fraction.
     */
    private double monthlyRate;

    /**
     * Wrapper amount divided by tenure, rounded to a whole number; it feeds the excess interest
     * and the total.
     */
    private double monthlyPrincipal;

    /**
     * Rounded EMI minus monthlyPrincipal, rounded to a whole number; shown as the monthly interest
     * for fixed plans.
     */
    private double monthlyExcessInterest;

    /**
     * Copied from the transfer submit response. startOtpVerification falls back to it when the
     * transaction it gets has no reference number.
     */
    private String belleRiaReferenceNumber;

    /**
     * Read once in onCreate. It decides how the deductions are built and whether the OTP transfer
     * amount is the net amount or the principal.
     */
    private BelleRiaPartner partnerBank;

    /**
     * Defines the TransactionWrapper Class handling over each selection for
     * fund transfer.
     */
    private TransactionWrapper<Term> transactionWrapper;


    /**
     * Defines the selected Term for EMI conversion
     */
    private Term selectedTerm;

    /**
     * Defines the selected Transaction Id
     */
    private String transactionId;

    /**
     * Created in onCreate; used only by convertToEmi to post the conversion.
     */
    private TransactionService emiConversionService;

    /**
     * Created in onCreate; used both to submit the transfer amount and to submit the final
     * transaction after OTP or payment.
     */
    private ImpsTransactionService fundTransferService;

    /* Deductions */
    private FundTransferDeduction deductions;

    /* callback to notify host activity about the completion of transaction */
    private TransactionListener transactionCompleteListener;

    /* Transaction Type - EMI Conversion or Fund Transfer */
    private int transactionType;

    /**
     * Broadcast receiver for the Transaction PIN lock authentication result
     */
    private IntentFilter pinLockFilter = new IntentFilter("ACTION_PIN_LOCK");

    /**
     * Registered in onCreate and unregistered in onDestroy. It reacts only to broadcasts whose
     * auth key is the EMI-conversion key and ignores every other key.
     */
    private BroadcastReceiver pinLockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0; PinLockActivity.isSuccessResult decides whether that
            // code counts as success.
            int resultCode = intent.getIntExtra("EXTRA_RESULT_CODE", 0);
            String authId = intent.getStringExtra("IN_APP_AUTH_KEY");

            // The same key string is passed to PinLockActivity.startInAppAuth in the proceed click
            // handler, which ties this broadcast to that request.
            if ("IN_APP_AUTH_KEY_EMI_CONVERSION".equals(authId)) {
                if (PinLockActivity.isSuccessResult(resultCode)) {
                    // Runs the conversion only after the PIN check succeeds; when no passcode is
                    // set, the click handler calls convertToEmi directly.
                    convertToEmi();
                } else {
                    // A failed or cancelled PIN check only shows this toast; the listener is not
                    // told of a failure.
                    Toast.makeText(context,
                            context.getString(R.string.error_emi_conversion_auth),
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        }
    };

    /**
     * Listens for radio button state change
     */
    private CompoundButton.OnCheckedChangeListener tenureCheckedListener
            = new CompoundButton.OnCheckedChangeListener() {
        // This callback also fires when a button is unchecked, including the setChecked(false)
        // calls made below and by uncheckOthers, so the early return stops those calls from
        // recomputing.
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            // The tag set on each term button holds its tenure in months.
            int tenure = (Integer) button.getTag();

            // find the term for the selected tenure and retrieve its data to
            // update UI accordingly
            selectedTerm = transactionWrapper.getTermForTenure(tenure);
            // The deductions helper gets the term before the null check, so it is also handed null
            // when no term matches the tenure.
            deductions.setSelectedTerm(selectedTerm);
            if (selectedTerm == null) {
                Toast.makeText(
                        getActivity(),
                        getString(R.string.error_selected_term_fetch),
                        Toast.LENGTH_LONG
                ).show();
                // Unchecking re-enters this listener with isChecked false, which returns at once;
                // selectedTerm stays null, so updateAmounts would do nothing.
                button.setChecked(false);
                return;
            }

            // The wrapper amount is the principal for every computation; the labels are refreshed
            // before the other buttons are cleared.
            updateAmounts(transactionWrapper.getAmount());

            // Uncheck other radio buttons
            SelectionHelper.uncheckOthers(tenureList, button);
        }
    };

    /**
     * @param fundTransferWrapper TransactionWrapper object with the amount and terms
     * @param transactionId       id of the transaction
     * @return new instance of this fragment
     */
    public static FundTransferFragment newInstance(TransactionWrapper<Term> fundTransferWrapper,
                                                   String transactionId) {

        // Always sets the type to TYPE_EMI_CONVERSION; onCreate reads the three arguments back
        // under the same keys.
        FundTransferFragment fragment = new FundTransferFragment();
        Bundle args = new Bundle();
        args.putInt(TRANSACTION_TYPE_KEY, TYPE_EMI_CONVERSION);
        args.putSerializable(FUND_TRANSFER_WRAPPER_KEY, fundTransferWrapper);
        args.putString(TRANSACTION_ID_KEY, transactionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param principal Principal amount
     */
    private void updateAmounts(double principal) {
        // Before any tenure is chosen there is nothing to compute; the amount fields keep their
        // last values, which start at 0.
        if (selectedTerm == null) {
            return;
        }
        double interestRate = selectedTerm.getInterestRate();
        int tenure = selectedTerm.getTenure();

        // Compute monthly interest - EMI
        double emiRate = interestRate / 1200.0d;
        // The next line negates the result, turning the negative payment value into a positive
        // EMI.
        monthlyInterest = AppUtils.calculateEmi(emiRate, tenure, principal, 0, false);
        monthlyInterest *= -1; // remove negative
        // Rounds to two decimals: 888.4879 becomes 88848.79, which rounds to 88849 and gives
        // 888.49.
        monthlyInterest = (Math.round(monthlyInterest * 100) / 100.0d); // round them to 2 digits

        // compute total interest for the tenure
        totalInterest = monthlyInterest * tenure;
        // Math.round returns a long that is stored back into the double; for example 888.49 × 12 =
        // 10661.88 becomes 10662.
        totalInterest = Math.round(totalInterest);

        // recompute for a perfect syncing
        monthlyRate = interestRate / 12;
        // Math.round on the quotient gives whole units; for example 10000 over 12 months gives
        // 833.33, which becomes 833.
        monthlyPrincipal = Math.round(transactionWrapper.getAmount() / tenure);
        // With an EMI of 888.49 and a monthly principal of 833, the difference of 55.49 rounds to
        // 55.
        monthlyExcessInterest = Math.round(monthlyInterest - monthlyPrincipal);

        // fixed plan specific info
        if (PLAN_TYPE_FIXED.equals(transactionWrapper.getPlanType())) {
            // The monthly rate is rounded to two decimals for the label; for example 14 / 12 =
            // 1.1666… is shown as "1.17%".
            String interestRateLabel = getString(R.string.ftc_payable_interest,
                    String.valueOf(((double) Math.round(monthlyRate * 100) / 100)) + "%");
            String interestRateDetail = TextFormatUtils.formatRupees(monthlyExcessInterest);
            interestRateTitle.setText(interestRateLabel);
            interestRateValue.setText(interestRateDetail);

            // The plural resource chooses the singular or plural form of "months" from the tenure
            // count.
            String tenureText = getString(
                    R.string.ftc_payback_period_tenure,
                    tenure, getResources().getQuantityString(R.plurals.months_lower_case, tenure)
            );
            paybackTenure.setText(tenureText);
            paybackSubtitle.setText(getString(R.string.ftc_payback_period_subtitle, tenureText));

            // Only fixed plans fill in the principal row, since that row is visible only in the
            // fixed-plan layout.
            String principalDetail = TextFormatUtils.formatRupees(transactionWrapper.getAmount());
            principalValue.setText(principalDetail);
        } else {
            // Flexible plans show the annual rate as a percentage instead of the monthly
            // breakdown.
            interestRateValue.setText(TextFormatUtils.formatPercent(interestRate));
        }

        // compute EMI label
        String emiDetail = TextFormatUtils.formatRupees(monthlyInterest);
        emiValue.setText(emiDetail);

        // total payable amount
        String totalDetail = TextFormatUtils.formatRupees(totalInterest);
        totalPayableValue.setText(totalDetail);

        // Compute processing fee
        String processingFeeLabel = getString(R.string.ftc_processing_fee_one_time);
        // The term derives the fee from the full wrapper amount, not from the EMI.
        double processingFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());
        String processingFeeDetail = TextFormatUtils.formatRupees(processingFee);
        processingFeeTitle.setText(processingFeeLabel);
        processingFeeValue.setText(processingFeeDetail);

        // Compute Service Tax
        String stLabel = getString(R.string.ftc_st,
                TextFormatUtils.formatWholePercent(selectedTerm.getImpsTransferTaxOnProcessingFee())
        );
        // Tax is a percentage of the fee; for example 18 / 100 × 200 = 36.
        double stAmount = selectedTerm.getImpsTransferTaxOnProcessingFee()
                / 100.0d
                * processingFee;
        String serviceTaxDetail = TextFormatUtils.formatRupees(stAmount);
        stTitle.setText(stLabel);
        stValue.setText(serviceTaxDetail);

        // Update total
        double totalPayable = (monthlyPrincipal + monthlyExcessInterest) * tenure + processingFee + stAmount;
        String totalAmountDetail = TextFormatUtils.formatRupees(totalPayable);
        totalValue.setText(totalAmountDetail);

        // Update deductions
        updateDeductions();
        // Update the view
        double transferableAmount = deductions.getNetTransferAmount();

        // Update to amount
        totalAmount.setText(getString(
                transactionType == TYPE_EMI_CONVERSION
                        ? R.string.ftc_total_confirmation_emi
                        : R.string.ftc_total_confirmation,
                TextFormatUtils.formatRupees(transferableAmount)
        ));

        // Update words amount
        String amountToWords = getString(R.string.ftc_total_confirmation_subtitle,
                TextFormatUtils.amountInWords(transferableAmount)
        );
        // Shows the same net amount written out in words.
        totalWords.setText(amountToWords);
    }

    /**
     * Sequence of OTP verification
     */
    private void startOtpVerification(ImpsTransaction impsTxn) {
        double principal = transactionWrapper.getAmount();
        double processingFee = selectedTerm.getProcessingFee(principal);
        double processingFeeTax = selectedTerm.getImpsTransferTaxOnProcessingFee();

        // The transaction passed in may come from the submit response or back from the status
        // dialog; when it has no reference number, the one saved from the last submit is used.
        if (TextUtils.isEmpty(impsTxn.getBelleRiaReferenceNumber())) {
            impsTxn.setBelleRiaReferenceNumber(belleRiaReferenceNumber);
        }

        /**
         * Account for the net transfer amount for some partners, else account for principal only
         */
        double withdrawalAmount = principal;
        // For the three partner constants listed, the amount sent out is the net after deductions;
        // for any other partner it is the full principal. The withdrawal amount is always the
        // principal.
        double transferAmount = (partnerBank == BelleRiaPartner.IDFC
                || partnerBank == BelleRiaPartner.ABFL
                || partnerBank == BelleRiaPartner.DMI)
                ? deductions.getNetTransferAmount()
                : withdrawalAmount;

        impsTxn.setWithdrawalAmount(withdrawalAmount);
        impsTxn.setTransferAmount(transferAmount);

        // The activity gets the transaction under "IMPS_TRANSACTION" and, when it succeeds,
        // returns it under the same key to onActivityResult.
        Intent intent = ImpsOtpVerificationActivity.createIntent(getContext());
        intent.putExtra("IMPS_TRANSACTION", impsTxn);
        startActivityForResult(intent, RC_OTP_VERIFICATION);
    }

    /**
     * Submit the fund transfer request and continue with the authentication
     * mode returned for it
     */
    private void submitTransfer(final boolean postToPaymentGateway) {

        // Terms that are not credit balance terms are submitted with an empty plan id.
        String emiPlanId = "";
        // Update EMI Plan id for credit balance term
        if (selectedTerm instanceof CreditBalance.CreditBalanceTerm) {
            emiPlanId = ((CreditBalance.CreditBalanceTerm) selectedTerm).getEmiPlanId();
        }

        final ImpsTransaction ftTxnModel = null;
        // The response arrives in handleEntity or handleFailure below; the amount sent is the
        // wrapper amount with the plan id chosen above.
        fundTransferService.submitTransactionAmount(
                ftTxnModel,
                new EntityCallback() {
                    @Override
                    public void onSuccess(Entity entity) {
                        handleEntity(entity);
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        handleFailure(failure);
                    }

                    // The isAdded check runs first because the views and getActivity would not be
                    // usable once the fragment is detached.
                    public void handleFailure(Failure failure) {

                        // When isAdded() is false, both the UI updates and the failure notice are
                        // skipped.
                        if (!isAdded()) {
                            return;
                        }

                        progressLayout.hide();
                        // ResponseErrors chooses the message from the failure, with
                        // error_fund_transfer as the default text.
                        proceedButton.showError(ResponseErrors.getErrorMessage(
                                getActivity(),
                                failure,
                                R.string.error_fund_transfer
                        ));
                        notifyFailure();
                    }

                    public void handleEntity(Entity entity) {
                        // A response of any other class is ignored, and no failure is reported.
                        if (ResponseErrors.checkResponseClass(entity, ImpsTransaction.class)) {
                            ImpsTransaction txn = (ImpsTransaction) entity;
                            // Saved so that startOtpVerification can fill in a transaction that
                            // lacks a reference number.
                            belleRiaReferenceNumber = txn.getBelleRiaReferenceNumber();

                            // startFundTransfer always passes true, so the auth-mode branch runs
                            // whenever the response class matches.
                            if (postToPaymentGateway) {
                                // "OTP" leads to the OTP activity and "PG" to the card payment
                                // activity; any other mode starts nothing.
                                switch (txn.getAuthMode()) {
                                    case "OTP":
                                        startOtpVerification(txn);
                                        break;
                                    case "PG":
                                        startPaymentGateway(txn);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                },
                emiPlanId,
                transactionWrapper.getAmount()
        );
    }

    /**
     * Delegates to the host activity's back handling; this does nothing once the fragment is
     * detached.
     */
    private void goBack() {
        // go back to whichever screen had been here
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Notify outside components about a successful transaction
     */
    private void notifySuccess() {
        // A missing listener makes this a no-op; the listener gets the transaction type with the
        // literal "Success".
        if (transactionCompleteListener != null) {
            transactionCompleteListener.onTransactionComplete(transactionType, "Success");
        }
    }

    /**
     * Notify outside components about a failure in the transaction
     */
    private void notifyFailure() {
        // Mirrors notifySuccess with the literal "Failure".
        if (transactionCompleteListener != null) {
            transactionCompleteListener.onTransactionComplete(transactionType, "Failure");
        }
    }

    /**
     * Logs a fund transfer event to the analytics engine
     */
    private void trackPaymentAnalytics() {
        // Without a credit balance, no ratios can be formed, so nothing is logged.
        if (transactionWrapper == null || transactionWrapper.getCreditBalance() == null) {
            return;
        }

        double paidAmount = transactionWrapper.getAmount();
        double currentLimit = transactionWrapper.getCreditBalance().getAvailableBalance();
        double maxLimit = transactionWrapper.getCreditBalance().getInitialBalance();
        // The limit left after this payment; for example an available 30000 less a paid 10000
        // leaves 20000.
        double newLimit = currentLimit - paidAmount;

        // The first two arguments are fractions of the initial balance; with a maximum of 50000,
        // paying 10000 gives 0.2 and a new limit of 20000 gives 0.4.
        AnalyticsEvents.logFundTransferSuccess(
                paidAmount / maxLimit,
                newLimit / maxLimit,
                paidAmount / 47
        );
    }

    /**
     * Shows the layout for a fixed plan
     */
    private void showFixedPlanDetails() {
        // Fixed plans with several tenures show child 1, the principal and card total rows, and no
        // divider.
        planFlipper.setDisplayedChild(1);
        interestRateDivider.setVisibility(View.GONE);
        principalPane.setVisibility(View.VISIBLE);
        cardTotalPane.setVisibility(View.VISIBLE);
        cardTotalPayablePane.setVisibility(View.GONE);
        payableEmiPane.setVisibility(View.GONE);
    }

    /**
     * Shows the layout for a single full tenure only
     */
    private void showSingleTenureLayout() {
        // Child 1 again, but laid out like a flexible plan: the payable and EMI rows are shown and
        // the principal rows are hidden.
        planFlipper.setDisplayedChild(1);
        interestRateDivider.setVisibility(View.VISIBLE);
        principalPane.setVisibility(View.GONE);
        cardTotalPane.setVisibility(View.GONE);
        cardTotalPayablePane.setVisibility(View.VISIBLE);
        payableEmiPane.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the layout for flexible plan
     */
    private void showFlexiblePlanDetails() {
        // Child 0; the rows are the same as in the single-tenure layout.
        planFlipper.setDisplayedChild(0);
        interestRateDivider.setVisibility(View.VISIBLE);
        principalPane.setVisibility(View.GONE);
        cardTotalPane.setVisibility(View.GONE);
        cardTotalPayablePane.setVisibility(View.VISIBLE);
        payableEmiPane.setVisibility(View.VISIBLE);
    }

    /**
     * @return label for the proceed button
     */
    private String getProceedLabel() {
        // getString needs an attached activity, so a detached fragment gets an empty label.
        if (getActivity() == null) {
            return "";
        }

        String buttonText;
        switch (transactionType) {
            case TYPE_EMI_CONVERSION:
                buttonText = getString(R.string.ft_convert_to_emi);
                break;
            case TYPE_FUND_TRANSFER:
                buttonText = getString(R.string.ft_transfer_funds);
                break;
            default:
                buttonText = getString(R.string.proceed);
                break;
        }

        return buttonText;
    }

    /**
     * @return true if there is a single tenure with all the amount
     */
    private boolean hasSingleFixedTenure() {
        // True only for a fixed plan with exactly one term longer than one month; one 12-month
        // term gives true and one 1-month term gives false.
        boolean singleFixedTenure = false;
        try {
            singleFixedTenure = PLAN_TYPE_FIXED.equals(transactionWrapper.getPlanType())
                    && transactionWrapper.getTerms().size() == 1
                    && transactionWrapper.getTerms().get(0).getTenure() > 1;
        } catch (Exception e) {
            // prevent crash on improper data
        }
        return singleFixedTenure;
    }

    /**
     * Focus goes back to the root each time the fragment starts, as it does once at the end of
     * onCreateView binding.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (isAdded()) {
            rootPane.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super, pairing with its registration in onCreate().
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pinLockReceiver);
        super.onDestroy();
    }

    /**
     * Updates the view for deductions
     */
    private void updateDeductions() {
        // If there are no deductions, no need to show the view
        if (deductions == null || !deductions.hasDeductions()) {
            // With no helper or no deductions the whole section is hidden, and the total text is
            // not touched.
            deductionsPane.setVisibility(View.GONE);
            return;
        }

        deductionsPane.setVisibility(View.VISIBLE);
        // Old rows are cleared first, because this runs on every tenure change and would otherwise
        // stack duplicate items.
        deductionItemsPane.removeAllViews();
        List<FundTransferDeduction.DeductionItem> deductionItems = deductions.getDeductionItems();
        // With a null item list, the pane stays visible but empty, and the total keeps its
        // previous text.
        if (deductionItems == null) {
            return;
        }

        // set total
        totalDeductionsAmount.setText(TextFormatUtils.formatRupees(deductions.getTotalDeductionAmount()));
        // Add a view for each deduction item
        for (FundTransferDeduction.DeductionItem deductionItem : deductionItems) {

            // create a view for the item and add it to the item pane
            View itemView = deductions.getItemView(deductionItem);
            // Each row view is built by the deductions helper, so the row layout is defined there.
            deductionItemsPane.addView(itemView);
        }
    }

    /**
     * Toggle vizibility of list of deduction items
     */
    private void toggleDeductionDetails() {
        // Toggle details pane based on the visibility
        if (deductionItemsFrame.getVisibility() == View.VISIBLE) {
            // The label switches to "view details" when collapsing and to "hide details" when
            // expanding, matching the new state.
            UiUtils.collapseView(deductionItemsFrame, 200);
            toggleDetailsText.setText(getString(R.string.view_details));
        } else {
            UiUtils.expandView(deductionItemsFrame, 200);
            toggleDetailsText.setText(getString(R.string.hide_details));
        }
    }

    /**
     * Converts an existing transaction into an EMI
     */
    private void convertToEmi() {
        // Show progress dialog
        progressLayout.showLoadingMessage(getString(R.string.cm_converting_emi));
        // The progress message is shown before posting; the post data holds the transaction id,
        // the chosen plan id and the current date.
        emiConversionService.postTransaction(
                null,
                new EntityCallback() {
                    @Override
                    public void onSuccess(Entity result) {
                        handleEntity(result);
                    }

                    @Override
                    public void onFailure(Failure failure) {
                        handleFailure(failure);
                    }

                    // Unlike the transfer callbacks, this path has no isAdded check before
                    // touching the views.
                    private void handleFailure(Failure failure) {

                        progressLayout.hide();
                        proceedButton.showError(ResponseErrors.getErrorMessage(
                                getActivity(),
                                failure,
                                R.string.error_emi_conversion
                        ));
                        notifyFailure();
                    }

                    private void handleEntity(Entity result) {
                        // A CMTransaction response shows the success dialog and then hides the
                        // progress; any other class leaves the screen as it is.
                        if (ResponseErrors.checkResponseClass(result, CMTransaction.class)) {
                            showEmiConversionSuccess();
                            progressLayout.hide();
                        }
                    }
                },
                new Object[]{buildEmiPostData()}
        );
    }

    /**
     * Builds the emi post data
     */
    private CMTransaction.CMTransactionPostData buildEmiPostData() {
        // Reads selectedTerm, so a tenure must be chosen before the conversion is posted.
        CMTransaction.CMTransactionPostData postData = new CMTransaction.CMTransactionPostData();
        postData.setTransactionId(transactionId);
        postData.setPlanId(selectedTerm.getPlanId());
        postData.setEmiConversionDate(new Date());
        return postData;
    }

    /**
     * Start the fund transfer request
     */
    private void startFundTransfer() {
        // The transfer flow always asks the submit response to continue into OTP or payment.
        submitTransfer(true);
    }

    /**
     * Show rating prompt for play store rating
     */
    private void showRatingPrompt() {
        // The dialog has no title or message of its own and uses the custom layout set below; both
        // buttons leave the screen.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                null, null,
                getString(R.string.okay),
                getString(R.string.later),
                0
        );

        dialog.setCustomLayoutRes(R.layout.dialog_play_store_prompt);
        dialog.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                EventlyFacade.logEvent("Play Store Rating Prompt Dialog : Cancel");
                goBack();
            }

            @Override
            public void onConfirm() {
                EventlyFacade.logEvent("Play Store Rating Prompt Dialog : Confirm");
                // Marking the app as rated makes showStatusDialog skip the rating flow after later
                // successful transfers.
                MTApplication.getInstance().getPreferences().setAppRated(true);
                AppUtils.openPlayStore(getActivity());
                goBack();
            }
        }
        );

        // Shown with the parent fragment manager under TAG.
        dialog.show(getFragmentManager(), TAG);
    }

    /**
     * Shows thanks for rating
     */
    private void showRatingThanks() {
        // Only the confirm button leaves the screen; cancelling just closes the dialog.
        AlertDialogFragment.showWithDefaultLabel(
                getContext(),
                getFragmentManager(),
                R.string.rating_title,
                R.string.rating_thanks,
                R.string.close,
                R.drawable.ic_star_black_24dp,
                new InfoDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        goBack();
                    }
                }
        );
    }

    /**
     * Success result for EMI conversion
     */
    private void showEmiConversionSuccess() {

        // This is called before the isAdded() check, so the listener learns of success even when the
        // dialog is not shown.
        notifySuccess();

        // The dialog needs an attached activity and its fragment manager, so it is skipped once
        // the fragment is detached.
        if (!isAdded()) {
            return;
        }

        AlertDialogFragment.showWithDefaultLabel(
                getActivity(),
                getActivity().getSupportFragmentManager(),
                R.string.emi_conversion_dialog_title,
                R.string.emi_conversion_success,
                R.string.ok,
                R.drawable.ic_action_bar_mt_white,
                new InfoDialog.CancelListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The title is reset after going back, and only when the host is an
                        // AppActivity.
                        goBack();
                        if (getActivity() != null && getActivity() instanceof AppActivity) {
                            AppActivity appActivity = (AppActivity) getActivity();
                            appActivity.setTitle(getString(R.string.title_cm_transactions));
                        }
                    }
                }
        );
    }

    /**
     * Submits entity for Fund Transfer by ImpsTransactionService
     */
    private void submitImpsTransfer(ImpsTransaction impsTxn) {
        // The proceed button is hidden while submitting; both result paths make it visible again.
        progressLayout.showLoading();
        proceedButton.setVisibility(View.GONE);
        fundTransferService.submitTransaction(impsTxn, new EntityCallback() {
            @Override
            public void onSuccess(Entity result) {
                handleEntity(result);
            }

            @Override
            public void onFailure(Failure failure) {
                handleFailure(failure);
            }

            private void handleFailure(Failure failure) {
                // A detached fragment skips all UI work, and in this failure path the listener is
                // not notified.
                if (!isAdded()) {
                    return;
                }

                progressLayout.hide();
                proceedButton.setVisibility(View.VISIBLE);
                // A fixed error text is shown here, not one derived from the failure, and the
                // button label is reset to "transfer funds".
                proceedButton.showError(getString(R.string.error_fund_transfer));
                proceedButton.setText(getString(R.string.transfer_funds));
            }

            private void handleEntity(Entity result) {
                if (ResponseErrors.checkResponseClass(result, ImpsTransaction.class)) {
                    // Progress is cleared before the isAdded() check, so it is hidden even when the
                    // later steps are skipped.
                    progressLayout.hide();
                    proceedButton.setVisibility(View.VISIBLE);

                    if (!isAdded()) {
                        return;
                    }

                    ImpsTransaction remoteTxn = (ImpsTransaction) result;
                    // TextUtils.isEmpty is also true for null, so a null status becomes "", which
                    // falls to the default case of showStatusDialog instead of throwing in its
                    // string switch.
                    if (TextUtils.isEmpty(remoteTxn.getStatus())) {
                        remoteTxn.setStatus("");
                    }

                    // Every status is logged to analytics, including the empty one.
                    AnalyticsEvents.logFundTransfer(remoteTxn.getStatus());
                    // A finishing activity skips the dialog, the listener notice and the payment
                    // analytics.
                    if (getActivity().isFinishing()) {
                        return;
                    }

                    // The dialog is shown first; the listener then hears of success for every
                    // status the server returns, including FAILED.
                    showStatusDialog(remoteTxn);
                    notifySuccess();

                    trackPaymentAnalytics();
                } else {
                    // A response of the wrong class is reported as a failure, but the progress is
                    // not hidden on this path.
                    if (!isAdded()) {
                        return;
                    }

                    proceedButton.showError(getString(R.string.error_fund_transfer));
                    notifyFailure();
                }
            }
        });
    }

    /**
     * Shows the status dialog to user
     */
    private void showStatusDialog(final ImpsTransaction impsTxn) {
        // Every status uses the same icon; only the message resource changes.
        int labelResId;
        int iconResId = R.drawable.ic_action_bar_mt_white;
        final String status = impsTxn.getStatus();
        switch (status) {
            case "SUCCESS":
                labelResId = R.string.cm_imps_success_detail;
                break;
            case "FAILED":
                labelResId = R.string.cm_imps_failure_detail;
                break;
            case "PENDING_APPROVAL":
                labelResId = R.string.cm_imps_pending_approval_detail;
                break;
            case "MANUAL_RECONCILIATION":
                labelResId = R.string.cm_imps_manual_reconciliation_detail;
                break;
            case "OTP_INVALID":
                labelResId = R.string.cm_imps_otp_invalid_detail;
                break;
            case "RE_QUERY":
                labelResId = R.string.cm_imps_requery_detail;
                break;
            // Unknown statuses, including the empty one set in submitImpsTransfer, use the manual
            // reconciliation message.
            default:
                labelResId = R.string.cm_imps_manual_reconciliation_detail;
                break;
        }

        AlertDialogFragment.showWithDefaultLabel(
                getActivity(),
                getActivity().getSupportFragmentManager(),
                R.string.payment_gateway_dialog_title,
                labelResId,
                R.string.ok,
                iconResId,
                new InfoDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // An invalid OTP reopens the OTP activity with the same transaction
                        // instead of leaving the screen.
                        if ("OTP_INVALID".equals(status)) {
                            startOtpVerification(impsTxn);
                        } else {
                            // Only a SUCCESS status before the app is marked as rated enters the
                            // rating flow; every other status goes back.
                            if ("SUCCESS".equals(status)
                                    && !MTApplication.getInstance().getPreferences().hasRatedApp()) {

                                // In other flavors, nothing more happens on this path: no rating
                                // dialog and no goBack.
                                if (MTApplication.isBelleRiaFlavor()) {
                                    RatingDialog d = RatingDialog.newInstance(getString(R.string.rating_title),
                                            R.drawable.ic_star_black_24dp
                                    );

                                    d.setRatingListener(new RatingLayout.RatingChangeListener() {
                                        @Override
                                        public void onRatingChanged(int rating) {
                                            EventlyFacade.logEventWithAttributes(
                                                    "IMPS Success Rating",
                                                    Event.getParam("Rating", rating)
                                            );

                                            // A rating of 5 leads to the store prompt and any
                                            // other rating to the thanks dialog; both go back once
                                            // confirmed.
                                            if (rating == 5) {
                                                showRatingPrompt();
                                            } else {
                                                showRatingThanks();
                                            }
                                        }
                                    });

                                    d.show(getFragmentManager(), RatingDialog.class.getSimpleName());
                                }
                                // do not go back - leave for user on rating dialog
                            } else {
                                goBack();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Starting payment gateway
     */
    private void startPaymentGateway(ImpsTransaction impsTxn) {

        // The reference number is read before the card check so that it can go out both in the
        // JSON and as a separate extra.
        JSONObject paymentData = new JSONObject();
        String mtReferenceNumber = impsTxn.getBelleRiaReferenceNumber();
        ImpsTransaction.CardInfo cnp = impsTxn.getCnp();

        // Without card details the gateway cannot be started; the method logs a debug message and
        // returns.
        if (cnp == null) {
            UiUtils.logDebug(getActivity(), "An error occurred while attempting Fund Transfer. Please retry.");
            return;
        }
        try {
            String email = MTApplication.getInstance().getPreferences().getEmailId();

            // Emails longer than 50 characters are cut to their first 50 characters before being
            // sent.
            if (email.length() > 50)
                email = email.substring(0, 50);

            // These fields and the card fields below form the request JSON that the payment
            // activity gets as the string extra "jsonReqData".
            paymentData.put("appKey", PaymentGatewayKeys.APP_KEY);
            paymentData.put("merchantName", "EXAMPLEMERCHANT");
            paymentData.put("currencyCode", "INR");
            paymentData.put("amount", transactionWrapper.getAmount());
            paymentData.put("username", getString(R.string.ezetap_payment_gateway_username));
            paymentData.put("externalRefNumber", impsTxn.getBelleRiaReferenceNumber());
            paymentData.put("customerMobileNumber", MTApplication.getInstance().getPreferences().getPhoneNumber());
            paymentData.put("customerEmail", email);
            paymentData.put("captureSignature", false);
            paymentData.put("cnpurl", getString(R.string.ezetap_payment_gateway_url));

            // Card Cnp  Details
            paymentData.put("customerName", cnp.getCustomerName());
            paymentData.put("cardBin", cnp.getCardBin());
            paymentData.put("cardLastDigits", cnp.getCardLastDigits());
            paymentData.put("expMM", cnp.getExpMM());
            paymentData.put("expYY", cnp.getExpYYYY());
        } catch (Exception e) {
            Crashlytics.logException(e);
            // A JSON or preference error is reported to Crashlytics and rethrown, so it propagates
            // out of the submit callback that called this method.
            throw new IllegalArgumentException("Illegal Args to Payment Gateway: " + e.getMessage());
        }
        Intent intent = new Intent(getActivity(), PayCNPActivity.class);
        intent.putExtra("jsonReqData", paymentData.toString());
        // onActivityResult reads MT_REF_NUMBER from the data it gets back.
        intent.putExtra("MT_REF_NUMBER", mtReferenceNumber);

        // With no network the activity is not started; the button comes back with a connection
        // error.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            startActivityForResult(intent, PAYMENT_GATEWAY_REQUEST_CODE);
        } else {
            progressLayout.hide();
            proceedButton.setVisibility(View.VISIBLE);
            proceedButton.showError(getString(R.string.error_check_connection));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs after onCreate, so transactionWrapper is already set when the layout is chosen
        // below.
        View rootView = inflater.inflate(R.layout.fragment_transaction_details, container, false);

        // Bind views
        rootPane = (LinearLayout) rootView.findViewById(R.id.pane_fund_transfer_root);
        rootPane.requestFocus();

        principalPane = (RelativeLayout) rootView.findViewById(R.id.pane_ftc_principal);
        cardTotalPane = (RelativeLayout) rootView.findViewById(R.id.pane_ftc_card_total);
        cardTotalPayablePane = (RelativeLayout) rootView.findViewById(R.id.pane_ftc_card_total_payable);
        payableEmiPane = (RelativeLayout) rootView.findViewById(R.id.pane_ftc_payable_emi);
        deductionsPane = rootView.findViewById(R.id.pane_deductions);
        deductionItemsFrame = rootView.findViewById(R.id.pane_deduction_items_frame);
        deductionItemsPane = (LinearLayout) rootView.findViewById(R.id.pane_deduction_items);
        totalDeductionsPane = rootView.findViewById(R.id.pane_total_deductions);
        toggleDetailsText = (TextView) rootView.findViewById(R.id.txt_view_dedution_details);

        planFlipper = (ViewFlipper) rootView.findViewById(R.id.flipper_ftc_plan_type);
        principalTitle = (TextView) rootView.findViewById(R.id.txt_ftc_payable_principal_title);
        principalValue = (TextView) rootView.findViewById(R.id.txt_ftc_payable_principal_value);
        emiTitle = (TextView) rootView.findViewById(R.id.txt_ftc_payable_emi_title);
        emiValue = (TextView) rootView.findViewById(R.id.txt_ftc_payable_emi_value);
        paybackTenure = (TextView) rootView.findViewById(R.id.txt_ftc_payback_tenure);
        paybackSubtitle = (TextView) rootView.findViewById(R.id.txt_ftc_payback_subtitle);
        interestRateTitle = (TextView) rootView.findViewById(R.id.txt_ftc_interest_rate_title);
        interestRateValue = (TextView) rootView.findViewById(R.id.txt_ftc_interest_rate_value);
        totalPayableTitle = (TextView) rootView.findViewById(R.id.txt_ftc_total_payable_title);
        totalPayableValue = (TextView) rootView.findViewById(R.id.txt_ftc_total_payable_value);
        processingFeeTitle = (TextView) rootView.findViewById(R.id.txt_ftc_processing_fee_title);
        processingFeeValue = (TextView) rootView.findViewById(R.id.txt_ftc_processing_fee_value);
        stTitle = (TextView) rootView.findViewById(R.id.txt_ftc_st_title);
        stValue = (TextView) rootView.findViewById(R.id.txt_ftc_st_value);
        totalTitle = (TextView) rootView.findViewById(R.id.txt_ftc_total_title);
        totalValue = (TextView) rootView.findViewById(R.id.txt_ftc_total_value);
        totalAmount = (TextView) rootView.findViewById(R.id.txt_ftc_total_amount);
        totalWords = (TextView) rootView.findViewById(R.id.txt_ftc_total_words);
        totalDeductionsAmount = (TextView) rootView.findViewById(R.id.txt_total_deductions_amount);
        interestRateDivider = rootView.findViewById(R.id.divider_ftc_interest_rate);
        processingFeeIcon = (ImageView) rootView.findViewById(R.id.img_ftc_processing_fee);

        // Processing fee info icon is only shown for the main app flavor
        processingFeeIcon.setVisibility(MTApplication.isBelleRiaFlavor() ? View.VISIBLE : View.GONE);

        // The dialog title is the current processing-fee title text, which updateAmounts sets.
        processingFeeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDialog infoDialog = InfoDialog.newInstance(
                        processingFeeTitle.getText().toString(),
                        getString(R.string.ftc_processing_fee_dialog_detail),
                        getString(R.string.ftc_processing_fee_dialog_button)
                );

                // remove the icon; the subtitle depends on the partner bank
                infoDialog.setIconRes(0);
                // Only the partner constant compared here adds the subtitle; the other partners
                // get the dialog without one.
                if (BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
                    infoDialog.setSubtitle(getString(R.string.ftc_processing_fee_dialog_subtitle));
                }

                infoDialog.show(getChildFragmentManager(), TAG);
            }
        });

        // The pane and the text link both call the same toggle, so either tap expands or collapses
        // the items.
        totalDeductionsPane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeductionDetails();
            }
        });

        toggleDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeductionDetails();
            }
        });

        // Update static fields
        principalTitle.setText(getString(R.string.ftc_payable_principal));
        // These titles are fixed; updateAmounts later replaces the interest-rate title for fixed
        // plans.
        emiTitle.setText(getString(R.string.ftc_payable_emi));
        interestRateTitle.setText(getString(R.string.ftc_interest_rate_yearly));
        totalTitle.setText(getString(R.string.ftc_total));
        totalPayableTitle.setText(getString(R.string.ftc_total_payable));

        // Bind tenure list
        tenureList = (FlowLayout) rootView.findViewById(R.id.pane_ft_tenure_list);

        // Show components depending on the plan type
        if (hasSingleFixedTenure()) {
            // no tenure list shown for fixed plans with a single tenure
            showSingleTenureLayout();
        } else {
            // Tailor the view based on the plan type
            String planType = transactionWrapper.getPlanType();
            // A plan type that is neither constant leaves the flipper and the rows as inflated.
            switch (planType) {
                case PLAN_TYPE_FLEXIBLE:
                    showFlexiblePlanDetails();
                    break;
                case PLAN_TYPE_FIXED:
                    showFixedPlanDetails();
                    break;
            }
        }

        progressLayout = (ProgressLoadingLayout) rootView.findViewById(R.id.progress_loading_layout);
        proceedButton = (FormButton) rootView.findViewById(R.id.btn_ft_proceed);

        // Handle proceed button
        proceedButton.setOnClickListener(new ProgressLoadingClickListener() {
            @Override
            public ProgressLoadingLayout getLayout() {
                return progressLayout;
            }

            @Override
            public int getMode() {
                // The number returned here is passed on to ProgressLoadingClickListener unchanged.
                return 1;
            }

            @Override
            public boolean onClick() {
                // With a passcode set, the conversion waits for the PIN result, which arrives
                // through pinLockReceiver; without one, it runs at once.
                switch (transactionType) {
                    case TYPE_EMI_CONVERSION:
                        if (MTApplication.getInstance().getPreferences().hasPasscode()) {
                            PinLockActivity.startInAppAuth(
                                    getActivity(),
                                    getString(R.string.in_app_auth_subtitle_emi),
                                    "IN_APP_AUTH_KEY_EMI_CONVERSION"
                            );
                        } else {
                            convertToEmi();
                        }
                        break;
                    case TYPE_FUND_TRANSFER:
                        //  fund transfer directly
                        startFundTransfer();
                        break;
                    default:
                        break;
                }
                // True is returned for every transaction type, including unknown ones that start
                // nothing.
                return true;
            }
        });

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Progress is cleared and the button restored for any returning request, before the
        // request code is examined.
        super.onActivityResult(requestCode, resultCode, data);
        progressLayout.hide();
        proceedButton.setVisibility(View.VISIBLE);

        if (requestCode == PAYMENT_GATEWAY_REQUEST_CODE) {
            String pgMessage = "";
            // After a successful payment, the card result is turned into an ImpsTransaction and
            // submitted to the server.
            if (resultCode == PG_RESULT_SUCCESS) {
                // Payment was successful
                try {
                    // A null data intent or unparsable JSON throws inside the try. Nothing is
                    // submitted; it is logged and the transfer is shown as pending a re-query.
                    String responseJson = data.getStringExtra("responseData");
                    ImpsResponseParser responseParser = ImpsResponseParser
                            .fromJson(new JSONObject(responseJson));

                    // Output the transaction status
                    pgMessage = "Auth : " + responseParser.getAuthCode() + "\nAmount : " +
                            String.format("%.2f", responseParser.getAmount()) +
                            "\nTransaction :" + responseParser.getTransactionId();

                    ImpsTransaction impsTxn = new ImpsTransaction(responseParser);
                    impsTxn.setBelleRiaReferenceNumber(data.getStringExtra("MT_REF_NUMBER"));
                    // The cast assumes the selected term is a credit balance term. Any other term
                    // type throws here; the exception is caught below, and no transfer is
                    // submitted.
                    impsTxn.setEmiPlanId(((CreditBalance.CreditBalanceTerm) selectedTerm).getEmiPlanId());
                    // The raw gateway JSON is stored on the transaction along with the parsed
                    // fields.
                    impsTxn.setPgRawResponse(responseJson);

                    submitImpsTransfer(impsTxn);
                } catch (Exception e) {
                    Crashlytics.logException(new Exception(MTApplication.getInstance().getPreferences().getEmailId()
                            + " - Exception on transaction success: " + e.getMessage()));
                    // The failure dialog uses a fresh transaction marked RE_QUERY, so it shows the
                    // re-query message.
                    ImpsTransaction pendingTxn = new ImpsTransaction();
                    pendingTxn.setStatus("RE_QUERY");
                    showStatusDialog(pendingTxn);
                }
            } else if (resultCode == PG_RESULT_FAILURE) {
                // A failed payment is still submitted to the server, so the outcome is recorded,
                // with placeholders for the missing fields.
                pgMessage = "Transaction failed: ";
                // Payment failed or was cancelled
                try {
                    String responseJson = data.getStringExtra("responseData");
                    ImpsResponseParser responseParser = ImpsResponseParser
                            .fromJson(new JSONObject(responseJson));

                    // JSONObject.get throws when errorCode or errorMessage is missing, which moves
                    // to the catch block without submitting.
                    JSONObject jsonObject = new JSONObject(responseJson);
                    Object errorCode = jsonObject.get("errorCode");
                    Object errorMessage = jsonObject.get("errorMessage");
                    pgMessage += "Error:" + errorCode + "\n" + errorMessage;

                    ImpsTransaction impsTxn = new ImpsTransaction(responseParser);

                    // Missing auth codes and RRN numbers are sent as "NOT AVAILABLE" instead of
                    // empty.
                    if (TextUtils.isEmpty(impsTxn.getAuthCode())) {
                        impsTxn.setAuthCode("NOT AVAILABLE");
                    }

                    if (TextUtils.isEmpty(impsTxn.getRrnNumber())) {
                        impsTxn.setRrnNumber("NOT AVAILABLE");
                    }

                    impsTxn.setBelleRiaReferenceNumber(data.getStringExtra("MT_REF_NUMBER"));
                    impsTxn.setEmiPlanId(((CreditBalance.CreditBalanceTerm) selectedTerm).getEmiPlanId());
                    impsTxn.setPgRawResponse(responseJson);

                    // Call the server
                    submitImpsTransfer(impsTxn);
                } catch (Exception e) {
                    pgMessage += "Error:\n Could not complete transaction.";
                    Crashlytics.logException(new Exception(MTApplication.getInstance().getPreferences().getEmailId()
                            + " - Exception on transaction failure"));
                }

                // The gateway error is shown whether or not the submit above was started.
                if (!isAdded()) {
                    return;
                }

                proceedButton.showError(getString(R.string.error_payment_gateway));
            }

            // log the PG message
            if (!AppUtils.isReleaseBuild()) {
                Log.d(TAG, "PG Message: " + pgMessage);
            }
        }

        // A cancelled or failed OTP result, and a successful one without a transaction, both end
        // in a toast and a failure notice.
        if (requestCode == RC_OTP_VERIFICATION) {
            // Anything but a successful OTP verification is treated as a failure
            Toast toast;
            if (resultCode != Activity.RESULT_OK) {
                toast = Toast.makeText(
                        getContext(),
                        getString(R.string.error_fund_transfer_auth_dismiss),
                        Toast.LENGTH_LONG
                );
            } else {
                // OTP verification was successful
                ImpsTransaction impsTxn = (ImpsTransaction) data.getSerializableExtra("IMPS_TRANSACTION");
                if (impsTxn != null) {
                    submitImpsTransfer(impsTxn);
                    // The return skips the toast and the failure notice; submitImpsTransfer
                    // reports its own outcome.
                    return;
                }

                toast = Toast.makeText(
                        getContext(),
                        "Something went wrong",
                        Toast.LENGTH_SHORT
                );
            }

            toast.show();
            notifyFailure();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The label depends on transactionType, which onCreate has already read.
        proceedButton.setText(getProceedLabel());

        // Set the model here
        setModel(transactionWrapper);

        loadModel();
    }

    public TransactionWrapper<Term> getTransactionWrapper() {
        return null;
    }

    /**
     * adds the tenure selection and data to views
     */
    public void setTransactionWrapper(TransactionWrapper<Term> transactionWrapper) {
        // Null wrappers are ignored, and nothing happens while getView() is null.
        if (transactionWrapper == null || getView() == null) {
            return;
        }

        //Add terms
        ViewBinder.addRadioTerms(
                transactionWrapper.getTerms(),
                tenureList,
                tenureCheckedListener
        );

        // Compute other data
        ViewBinder.setText(TextFormatUtils.formatRupees(monthlyInterest), emiValue);
        ViewBinder.setText(TextFormatUtils.formatRupees(totalInterest), totalPayableValue);

        // Disable select terms if an EMI term has been selected
        if (selectedTerm != null) {
            // This reads the field set in onCreate, not the parameter, and runs only after a term
            // has been chosen.
            SelectionHelper.updateTenureEnablement(tenureList, this.transactionWrapper);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppActivity) getActivity()).showBackButtonExitPrompt(false);
        Bundle args = getArguments();

        // Get details
        transactionType = args.getInt(TRANSACTION_TYPE_KEY);
        // The wrapper comes from the arguments written by newInstance, so every later method reads
        // this one copy.
        transactionWrapper = (TransactionWrapper<Term>) args.getSerializable(FUND_TRANSFER_WRAPPER_KEY);
        transactionId = args.getString(TRANSACTION_ID_KEY);

        // Set view title
        ((AppActivity) getActivity()).setTitle(getString(R.string.ft_title_choose_tenure));

        // Service config
        emiConversionService = new TransactionService(getActivity());
        // Both services are bound to the host activity and used by the conversion and transfer
        // paths.
        fundTransferService = new ImpsTransactionService(getActivity());

        // register the pin lock receiver for validation
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pinLockReceiver, pinLockFilter);
        // Get partner bank
        partnerBank = MTApplication.getInstance().getPartnerBank();
        // One deductions helper per fragment, built from the partner and the wrapper.
        // updateAmounts, updateDeductions and startOtpVerification all read it.
        deductions = FundTransferDeduction.getInstance(
                getContext(),
                partnerBank,
                transactionWrapper
        );
    }

    @Override
    public void bindModel(Entity model) {
        // Any model passed in is cast to a TransactionWrapper of terms before the tenure views are
        // bound.
        setTransactionWrapper((TransactionWrapper<Term>) model);
    }

    @Override
    public Entity createModel() {
        return getTransactionWrapper();
    }

    /**
     * @param transactionListener listener notified when the transaction completes
     */
    public void setTransactionCompleteListener(TransactionListener transactionListener) {
        // A null listener is allowed; notifySuccess and notifyFailure check for it before calling.
        this.transactionCompleteListener = transactionListener;
    }
}
