package com.zalridex.belleria.app.presentation.model.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.business.model.Term;
import com.zalridex.belleria.app.business.model.ui.TransactionWrapper;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Per-partner breakdown of amounts taken from a requested transfer. setSelectedTerm resets the
 * state and then calls calculate, which appends rows and sets the totals.
 */
public abstract class FundTransferDeduction  {

    public static final String TAG = "FT_DEDUCTIONS";
    /**
     * Sentinel amount: a row whose amount equals -1 is shown without an amount, and SFL uses it as
     * its total.
     */
    public static final int NO_VALUE = -1;

    protected List<DeductionItem> deductionItems = new ArrayList<>();
    protected String deductionsTitle;
    protected double totalDeductionAmount;
    protected double netTransferAmount;
    protected Context context;

    protected TransactionWrapper<Term> transactionWrapper;
    protected Term selectedTerm;

    protected FundTransferDeduction(Context context, TransactionWrapper<Term> transaction) {
        this.context = context;
        this.transactionWrapper = transaction;
    }

    /**
     * Returns null for any partner not listed, so callers must check the result.
     */
    public static FundTransferDeduction getInstance(Context context, BelleRiaPartner partner, TransactionWrapper<Term> transactionRequest) {
        switch (partner) {
        case ABFL:
            return new DeductionForABFL(context, transactionRequest);
        case DMI:
            return new DeductionForDMI(context, transactionRequest);
        case SFL:
            return new DeductionForSFL(context, transactionRequest);
        case IDFC:
            return new DeductionForIDFC(context, transactionRequest);
        case RBL:
            return new DeductionForRBL(context, transactionRequest);
        default:
            return null;
        }
    }

    public abstract void calculate(TransactionWrapper<Term> tr, Term selectedTerm);

    public List<DeductionItem> getDeductionItems() {
        return deductionItems;
    }

    public String getDeductionsTitle() {
        return deductionsTitle;
    }

    public View getItemView(DeductionItem deductionItem) {
        View af_ftc_deduction_item = LayoutInflater.from(context).inflate(R.layout.item_ft_deduction, null);
        TextView title = (TextView) af_ftc_deduction_item.findViewById(R.id.txt_deduction_title);
        TextView description = (TextView) af_ftc_deduction_item.findViewById(R.id.txt_deduction_desc);
        TextView amount = (TextView) af_ftc_deduction_item.findViewById(R.id.txt_deduction_amount);

        // Title and description go through Html.fromHtml, so they may contain markup.
        if (TextUtils.isEmpty(deductionItem.getTitle())) title.setVisibility(View.GONE);
        else {
            title.setVisibility(View.VISIBLE);
            title.setText(Html.fromHtml(deductionItem.getTitle()));
        }

        if (TextUtils.isEmpty(deductionItem.getDescription())) description.setVisibility(View.GONE);
        else {
            description.setVisibility(View.VISIBLE);
            description.setText(Html.fromHtml(deductionItem.getDescription()));
        }

        if (deductionItem.getAmount() == NO_VALUE) amount.setVisibility(View.GONE);
        else {
            amount.setVisibility(View.VISIBLE);
            amount.setText(TextFormatUtils.formatRupees(deductionItem.getAmount()));
        }

        return af_ftc_deduction_item;
    }

    public double getNetTransferAmount() {
        return netTransferAmount;
    }

    public double getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    public boolean hasDeductions(){
        return deductionItems != null && deductionItems.size()>0;
    }

    public void setDeductionItems(List<DeductionItem> deductionItems) {
        // A null list here makes the next setSelectedTerm throw when it clears the list.
        this.deductionItems = deductionItems;
    }

    /**
     * The reset is required because calculate only appends rows and some subclasses leave the
     * totals untouched. Without it, switching terms duplicates rows, and RBL keeps a stale total.
     */
    public void setSelectedTerm(Term selectedTerm) {
        this.selectedTerm = selectedTerm;
        deductionItems.clear();
        totalDeductionAmount = 0;
        netTransferAmount = 0;
        // Guarantees both arguments are non-null for calculate, which several subclasses
        // dereference without checking.
        if (transactionWrapper != null && selectedTerm != null) calculate(transactionWrapper, selectedTerm);
        else Log.e(TAG, "Unable to calculate the deductions. Either transactionWrapper or selectedTerm is null");
    }

    public void setTotalDeductionAmount(double totalDeductionAmount) {
        this.totalDeductionAmount = totalDeductionAmount;
    }

    public static class DeductionForABFL extends FundTransferDeduction {

        public DeductionForABFL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> tr, Term selectedTerm) {

            if (tr == null) {
                totalDeductionAmount = 0;
                netTransferAmount = 0;
                return;
            }

            // Requires a non-null credit balance. Missing loan deductions fall back to a default
            // LoanDeductions so the formula still runs.
            CreditBalance.LoanDeductions deductionsFromLoanAmount = tr.getCreditBalance().getDeductionsFromLoanAmount();
            if (deductionsFromLoanAmount == null) deductionsFromLoanAmount = new CreditBalance.LoanDeductions();

            double requestedAmount = tr.getAmount();
            double preEmiInterest = 0;

            double interestRate = selectedTerm.getInterestRate();

            if (deductionsFromLoanAmount == null) return;
            // Pre-EMI interest on a 360-day basis: 10000 × 15 days × 24% / 100 / 360 = 100.
            preEmiInterest = requestedAmount * deductionsFromLoanAmount.getInterestForDays() * interestRate / 100 / 360;

            double lineSetupAmount = deductionsFromLoanAmount.getLineSetupFeeAmount();

            double processingFee = 0;

            processingFee = selectedTerm.getProcessingFee(tr.getAmount());
            // The tax is a percentage of the processing fee, for example 18 on a fee of 500 gives
            // 90.
            double pfTaxLevy = selectedTerm.getImpsTransferTaxOnProcessingFee() * processingFee / 100;

            // Only the interest is rounded to a whole unit, half-even (100.5 → 100, 101.5 → 102),
            // so fee and tax can still leave fractions in the total.
            preEmiInterest = new BigDecimal(preEmiInterest).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            totalDeductionAmount = preEmiInterest + lineSetupAmount + processingFee + pfTaxLevy;
            // Example: 10000 − (100 + 0 + 500 + 90) = 9310.
            netTransferAmount = requestedAmount - totalDeductionAmount;


            // A row is added only for a positive component, but the total includes every component
            // regardless of sign.
            if (preEmiInterest > 0) {
                String preEMIInterestTitle = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_abfl);
                String preEMIInterestDesc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_abfl);
                DeductionItem deductionBundle = new DeductionItem(preEMIInterestTitle, preEMIInterestDesc, preEmiInterest);
                deductionItems.add(deductionBundle);
            }

            if (lineSetupAmount > 0) {
                String lineSetupTitle = context.getString(R.string.ftc_addl_deductions_line_setup_title_abfl);
                String lineSetupDesc = context.getString(R.string.ftc_addl_deductions_line_setup_desc_abfl);
                DeductionItem deductionBundle = new DeductionItem(lineSetupTitle, lineSetupDesc, lineSetupAmount);
                deductionItems.add(deductionBundle);
            }

            if (processingFee > 0) {
                String pfTitle = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                String pfDesc = TextFormatUtils.getProcessingFeeMessage(context, selectedTerm);
                // Fee and tax are shown as one row, so the rows add up to the total when all
                // components are positive.
                DeductionItem deductionBundle = new DeductionItem(pfTitle, pfDesc, processingFee + pfTaxLevy);
                deductionItems.add(deductionBundle);
            }


        }
    }

    public static class DeductionForDMI extends FundTransferDeduction {

        public DeductionForDMI(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> tr, Term selectedTerm) {


            if (tr == null) {
                totalDeductionAmount = 0;
                netTransferAmount = 0;
                return;
            }

            CreditBalance.LoanDeductions deductionsFromLoanAmount = tr.getCreditBalance().getDeductionsFromLoanAmount();
            if (deductionsFromLoanAmount == null) deductionsFromLoanAmount = new CreditBalance.LoanDeductions();

            double requestedAmount = tr.getAmount();
            double preEmiInterest = 0;

            double interestRate = selectedTerm.getInterestRate();

            // Same 360-day formula as ABFL; only the string resources differ.
            preEmiInterest = requestedAmount * deductionsFromLoanAmount.getInterestForDays() * interestRate / 100 / 360;

            double lineSetupAmount = deductionsFromLoanAmount.getLineSetupFeeAmount();

            double processingFee = 0;

            processingFee = selectedTerm.getProcessingFee(tr.getAmount());
            double pfTaxLevy = selectedTerm.getImpsTransferTaxOnProcessingFee() * processingFee / 100;

            preEmiInterest = new BigDecimal(preEmiInterest).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            totalDeductionAmount = preEmiInterest + lineSetupAmount + processingFee + pfTaxLevy;
            netTransferAmount = requestedAmount - totalDeductionAmount;


            if (preEmiInterest > 0) {
                String preEMIInterestTitle = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String preEMIInterestDesc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi);
                DeductionItem deductionBundle = new DeductionItem(preEMIInterestTitle, preEMIInterestDesc, preEmiInterest);
                deductionItems.add(deductionBundle);
            }

            if (lineSetupAmount > 0) {
                String lineSetupTitle = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
                String lineSetupDesc = context.getString(R.string.ftc_addl_deductions_line_setup_desc_dmi);
                DeductionItem deductionBundle = new DeductionItem(lineSetupTitle, lineSetupDesc, lineSetupAmount);
                deductionItems.add(deductionBundle);
            }

            if (processingFee > 0) {
                String pfTitle = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                String pfDesc = TextFormatUtils.getProcessingFeeMessage(context, selectedTerm);
                DeductionItem deductionBundle = new DeductionItem(pfTitle, pfDesc, processingFee + pfTaxLevy);
                deductionItems.add(deductionBundle);
            }

        }
    }

    public static class DeductionForRBL extends FundTransferDeduction {

        public DeductionForRBL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> tr, Term selectedTerm) {
            // No rows and no deductions: the total stays at the reset value 0 and the net equals
            // the requested amount, or stays 0 when tr is null.
            if (tr != null)
                 netTransferAmount = tr.getAmount();

        }

    }

    public static class DeductionForSFL extends FundTransferDeduction {

        public DeductionForSFL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> tr, Term selectedTerm) {
            // Sets a title and one informational row with no amount shown, so hasDeductions is
            // true while the total is the -1 sentinel.
            deductionsTitle = context.getString(R.string.ftc_addl_deductions_title_sfl);

            totalDeductionAmount = NO_VALUE;
            // tr is dereferenced without a check; setSelectedTerm only calls calculate with a
            // non-null tr.
            netTransferAmount = tr.getAmount();

            String first_line_item_title = context.getString(R.string.ftc_addl_deductions_line_1_title_sfl);
            String first_line_item_description = context.getString(R.string.ftc_addl_deductions_line_1_body_sfl);
            DeductionItem deductionBundle = new DeductionItem(first_line_item_title, first_line_item_description, NO_VALUE);
            deductionItems.add(deductionBundle);
        }

    }

    public static class DeductionForIDFC extends FundTransferDeduction {

        public DeductionForIDFC(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> tr, Term selectedTerm) {

            if (tr == null) {
                totalDeductionAmount = 0;
                netTransferAmount = 0;
                return;
            }

            CreditBalance.LoanDeductions deductionsFromLoanAmount = tr.getCreditBalance().getDeductionsFromLoanAmount();
            if (deductionsFromLoanAmount == null) deductionsFromLoanAmount = new CreditBalance.LoanDeductions();

            double requestedAmount = tr.getAmount();
            double preEmiInterest = 0;

            double interestRate = selectedTerm.getInterestRate();

            // Uses a 365-day basis, unlike ABFL and DMI: 10000 × 15 × 24 / 100 / 365 ≈ 98.63,
            // which rounds to 99.
            preEmiInterest = requestedAmount * deductionsFromLoanAmount.getInterestForDays() * interestRate / 100 / 365;

            double lineSetupAmount = deductionsFromLoanAmount.getLineSetupFeeAmount();

            double processingFee = 0;

            processingFee = selectedTerm.getProcessingFee(tr.getAmount());
            double pfTaxLevy = selectedTerm.getImpsTransferTaxOnProcessingFee() * processingFee / 100;

            preEmiInterest = new BigDecimal(preEmiInterest).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            totalDeductionAmount = preEmiInterest + lineSetupAmount + processingFee + pfTaxLevy;
            netTransferAmount = requestedAmount - totalDeductionAmount;


            if (preEmiInterest > 0) {
                String preEMIInterestTitle = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_idfc);
                String preEMIInterestDesc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_idfc);
                DeductionItem deductionBundle = new DeductionItem(preEMIInterestTitle, preEMIInterestDesc, preEmiInterest);
                deductionItems.add(deductionBundle);
            }

            if (lineSetupAmount > 0) {
                String lineSetupTitle = context.getString(R.string.ftc_addl_deductions_line_setup_title_idfc);
                String lineSetupDesc = context.getString(R.string.ftc_addl_deductions_line_setup_desc_idfc);
                DeductionItem deductionBundle = new DeductionItem(lineSetupTitle, lineSetupDesc, lineSetupAmount);
                deductionItems.add(deductionBundle);
            }

            if (processingFee > 0) {
                String pfTitle = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                String pfDesc = TextFormatUtils.getProcessingFeeMessage(context, selectedTerm);
                DeductionItem deductionBundle = new DeductionItem(pfTitle, pfDesc, processingFee + pfTaxLevy);
                deductionItems.add(deductionBundle);
            }

        }

    }

    /**
     * One display row; an amount of NO_VALUE hides the amount view in getItemView.
     */
    public static class DeductionItem {
        private String title;
        private String description;
        private double amount;

        public DeductionItem(String title, String description, double amount) {
            this.title = title;
            this.description = description;
            this.amount = amount;
        }

        public double getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getTitle() {
            return title;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setTitle(String title) {
            this.title = title;
        }


    }

}
