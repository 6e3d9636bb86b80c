/*
 * Works out the amounts deducted from a requested fund transfer and the net sum paid out, then
 * turns each deduction into a row view. getInstance picks a calculate strategy by partner, and
 * nine partners share one formula. Callers pass the chosen Term to setSelectedTerm, which clears
 * the shared item list and totals and then runs calculate to refill deductionItems,
 * totalDeductionAmount and netTransferAmount. Results are read through the getters, and
 * getItemView builds one row per DeductionItem. Because setSelectedTerm clears the list before
 * each calculation, switching terms does not keep rows from the previous term.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class FundTransferDeduction {

    public static final String TAG = "FT_DEDUCTIONS";
    /**
     * Marker meaning no value: as an item amount it hides the amount view in getItemView, and the
     * SFL strategy stores it as the total deduction.
     */
    public static final int NO_VALUE = -1;
    /**
     * Source of the loan amount and credit balance; setSelectedTerm calculates only when this is
     * non-null.
     */
    public TransactionWrapper<Term> transactionWrapper;
    /**
     * Rows filled by calculate and cleared in place by setSelectedTerm, so any list passed to
     * setDeductionItems must support clear and add.
     */
    public List<DeductionItem> deductionItems = new ArrayList<>();
    /**
     * Sum of all deductions for the selected term: 0 when nothing applies, and NO_VALUE for the
     * SFL strategy.
     */
    public double totalDeductionAmount;
    /**
     * Amount left after deductions; the RBL and SFL strategies set it to the full loan amount.
     */
    public double netTransferAmount;
    public Context context;
    public Term selectedTerm;
    /**
     * Heading for the deduction section; only the SFL strategy sets it, so it stays null for the
     * others.
     */
    public String deductionsTitle;

    public FundTransferDeduction(Context context, TransactionWrapper<Term> transactionWrapper) {
        this.context = context;
        this.transactionWrapper = transactionWrapper;
    }

    /**
     * Maps a partner to its strategy. MUSKMELON through DMI fall through to the DMI formula. Any
     * partner not listed returns null, so callers must check the result before use.
     */
    public static FundTransferDeduction getInstance(Context context, BelleRiaPartner belleRiaPartner, TransactionWrapper<Term> transactionWrapper) {
        FundTransferDeduction instance = null;
        switch (belleRiaPartner) {

            case MUSKMELON:
            case INCRED:
            case TAPSTART:
            case LENDBOX:
            case CHOLAMANDALAM:
            case FULLERTON:
            case CREDITSAISON:
            case HDBFS:
            case DMI:
                instance = new FundTransferDeduction.DeductionForDMI(context, transactionWrapper);
                break;

            case ABFL:
                instance = new FundTransferDeduction.DeductionForABFL(context, transactionWrapper);
                break;

            case RBL:
                instance = new FundTransferDeduction.DeductionForRBL(context, transactionWrapper);
                break;

            case SFL:
                instance = new FundTransferDeduction.DeductionForSFL(context, transactionWrapper);
                break;

            case IDFC:
                instance = new FundTransferDeduction.DeductionForIDFC(context, transactionWrapper);
                break;

        }
        return instance;
    }

    public List<DeductionItem> getDeductionItems() {
        return deductionItems;
    }

    public String getDeductionsTitle() {
        return deductionsTitle;
    }

    public android.view.View getItemView(FundTransferDeduction.DeductionItem item) {
        // Inflated without a parent view, so the row is not attached to anything here.
        final android.view.View itemView = android.view.LayoutInflater.from(context).inflate(R.layout.item_ft_deduction, null);

        final TextView tvTitle = (TextView) itemView.findViewById(R.ViewIds.txt_deduction_title);
        final TextView tvDesc = (TextView) itemView.findViewById(R.ViewIds.txt_deduction_desc);
        final TextView tvAmount = (TextView) itemView.findViewById(R.ViewIds.txt_deduction_amount);

        // Title
        if (TextUtils.isEmpty(item.getTitle())) {
            tvTitle.setVisibility(android.view.View.GONE);
        } else {
            tvTitle.setVisibility(android.view.View.VISIBLE);
            // Parsed as HTML so markup in the string renders as styled text; a null or empty title
            // hides the view instead.
            tvTitle.setText(Html.fromHtml(item.getTitle()));
        }

        // Description
        if (TextUtils.isEmpty(item.getDescription())) {
            tvDesc.setVisibility(android.view.View.GONE);
        } else {
            tvDesc.setVisibility(android.view.View.VISIBLE);
            tvDesc.setText(Html.fromHtml(item.getDescription()));
        }

        // Amount
        if (item.getAmount() == NO_VALUE) {
            // An amount equal to NO_VALUE hides the amount view, as with the SFL informational
            // row. A real amount of 0 is still shown, formatted as currency.
            tvAmount.setVisibility(android.view.View.GONE);
        } else {
            tvAmount.setVisibility(android.view.View.VISIBLE);
            tvAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(item.getAmount()));
        }

        return itemView;
    }

    public double getNetTransferAmount() {
        return netTransferAmount;
    }

    public double getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    public boolean hasDeductions() {
        // False for a null or empty list; for example it is false after the RBL strategy, which
        // adds no rows.
        return deductionItems != null && deductionItems.size() > 0;
    }

    public void setDeductionItems(List<FundTransferDeduction.DeductionItem> deductionItems) {
        this.deductionItems = deductionItems;
    }

    /**
     * Entry point for recalculation: stores the term and resets rows and both totals to empty and
     * 0. calculate runs only when both the wrapper and the term are present; otherwise the results
     * stay at 0 with no rows.
     */
    public void setSelectedTerm(Term selectedTerm) {
        this.selectedTerm = selectedTerm;
        // Reset all the values
        deductionItems.clear();
        totalDeductionAmount = 0;
        netTransferAmount = 0;
        if (transactionWrapper != null && selectedTerm != null) {
            calculate(transactionWrapper, selectedTerm);
        }
    }

    public void setTotalDeductionAmount(double totalDeductionAmount) {
        this.totalDeductionAmount = totalDeductionAmount;
    }

    /**
     * Subclasses fill deductionItems and set both totals from the wrapper's amount and the term.
     * setSelectedTerm clears earlier results first, so calling this directly adds to any rows
     * already present.
     */
    public abstract void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm);

    /**
     * One display row: an HTML title and description plus an amount, where NO_VALUE means no
     * amount is shown.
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

    /**
     * Formula shared by nine partners: interest for the lead days on a 360-day year, plus the line
     * setup fee, the processing fee and tax on that fee.
     */
    public static class DeductionForDMI extends FundTransferDeduction {

        public DeductionForDMI(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            // Reached only when calculate is called directly, since setSelectedTerm checks for
            // null first; the totals become 0 and no rows are added.
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions deductions = transactionWrapper.getCreditBalance().getDeductionsFromLoanAmount();
            // Falls back to a default-constructed LoanDeductions when the balance carries none, so
            // the getters below can still be read.
            if (deductions == null) {
                deductions = new LoanDeductions();
            }


            double loanAmount = transactionWrapper.getAmount();
            double interestRate = selectedTerm.getInterestRate();
            int totalDays = 360;

            double interestForDays = deductions.getInterestForDays();
            // Simple interest for interestForDays at the annual rate over a 360-day year, for
            // example 100000 × 15 × 18 / 100 / 360 = 750.
            double preMonthInterest = (loanAmount * interestForDays * interestRate) / 100 / totalDays;
            double lineSetupFee = deductions.getLineSetupFeeAmount();
            double processingFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());
            // Tax as a percentage of the processing fee, for example a fee of 1000 at 18 gives
            // 180.
            double processingFeeGST = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;

            // Rounds to a whole amount with banker's rounding, so 750.5 becomes 750 and 751.5
            // becomes 752. The fees and tax are not rounded.
            preMonthInterest = new BigDecimal(preMonthInterest).setScale(0, RoundingMode.HALF_EVEN).doubleValue();

            // Continuing the example with no line setup fee and a fee of 1000 plus tax of 180, the
            // total is 750 + 1180 = 1930, and 100000 leaves a net of 98070.
            totalDeductionAmount = preMonthInterest + lineSetupFee + processingFee + processingFeeGST;
            netTransferAmount = loanAmount - totalDeductionAmount;

            // Each part gets a row only when it is positive. The processing fee row shows the fee
            // and its tax together, so with non-negative parts the rows add up to
            // totalDeductionAmount.
            if (preMonthInterest > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desp = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, preMonthInterest));
            }

            if (lineSetupFee > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
                String desp = context.getString(R.string.ftc_addl_deductions_line_setup_desc_dmi);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, lineSetupFee));
            }

            if (processingFee > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                String desp = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, processingFee + processingFeeGST));
            }
        }
    }

    /**
     * Same steps as the DMI strategy, except it uses a 365-day year and IDFC-specific strings.
     */
    public static class DeductionForIDFC extends FundTransferDeduction {

        public DeductionForIDFC(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions deductions = transactionWrapper.getCreditBalance().getDeductionsFromLoanAmount();
            if (deductions == null) {
                deductions = new LoanDeductions();
            }


            double loanAmount = transactionWrapper.getAmount();
            double interestRate = selectedTerm.getInterestRate();
            int totalDays = 365;

            double interestForDays = deductions.getInterestForDays();
            // With 365 days, the earlier example 100000 × 15 × 18 / 100 / 365 gives 739.73, which
            // rounds to 740.
            double preMonthInterest = (loanAmount * interestForDays * interestRate) / 100 / totalDays;
            double lineSetupFee = deductions.getLineSetupFeeAmount();
            double processingFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());
            double processingFeeGST = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;

            preMonthInterest = new BigDecimal(preMonthInterest).setScale(0, RoundingMode.HALF_EVEN).doubleValue();

            totalDeductionAmount = preMonthInterest + lineSetupFee + processingFee + processingFeeGST;
            netTransferAmount = loanAmount - totalDeductionAmount;

            if (preMonthInterest > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_idfc);
                String desp = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_idfc);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, preMonthInterest));
            }

            if (lineSetupFee > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_idfc);
                String desp = context.getString(R.string.ftc_addl_deductions_line_setup_desc_idfc);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, lineSetupFee));
            }

            if (processingFee > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                String desp = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, processingFee + processingFeeGST));
            }
        }
    }

    /**
     * Same formula and 360-day year as the DMI strategy, with ABFL-specific strings.
     */
    public static class DeductionForABFL extends FundTransferDeduction {

        public DeductionForABFL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions deductions = transactionWrapper.getCreditBalance().getDeductionsFromLoanAmount();
            if (deductions == null) {
                deductions = new LoanDeductions();
            }


            double loanAmount = transactionWrapper.getAmount();
            double interestRate = selectedTerm.getInterestRate();
            int totalDays = 360;

            double interestForDays = deductions.getInterestForDays();
            double preMonthInterest = (loanAmount * interestForDays * interestRate) / 100 / totalDays;
            double lineSetupFee = deductions.getLineSetupFeeAmount();
            double processingFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());
            double processingFeeGST = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;

            preMonthInterest = new BigDecimal(preMonthInterest).setScale(0, RoundingMode.HALF_EVEN).doubleValue();

            totalDeductionAmount = preMonthInterest + lineSetupFee + processingFee + processingFeeGST;
            netTransferAmount = loanAmount - totalDeductionAmount;

            if (preMonthInterest > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_abfl);
                String desp = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_abfl);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, preMonthInterest));
            }

            if (lineSetupFee > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_abfl);
                String desp = context.getString(R.string.ftc_addl_deductions_line_setup_desc_abfl);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, lineSetupFee));
            }

            if (processingFee > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                String desp = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                getDeductionItems().add(new FundTransferDeduction.DeductionItem(title, desp, processingFee + processingFeeGST));
            }
        }
    }

    /**
     * No deductions: the full loan amount is transferred, the total stays 0 from the reset in
     * setSelectedTerm, and no rows are added.
     */
    public static class DeductionForRBL extends FundTransferDeduction {

        public DeductionForRBL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper != null) {
                netTransferAmount = transactionWrapper.getAmount();
            }
        }
    }

    /**
     * Shows one informational row with no amount under its own section title. The total is marked
     * as NO_VALUE and the full amount is transferred.
     */
    public static class DeductionForSFL extends FundTransferDeduction {

        public DeductionForSFL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            deductionsTitle = context.getString(R.string.ftc_addl_deductions_title_sfl);
            setTotalDeductionAmount(NO_VALUE);
            netTransferAmount = transactionWrapper.getAmount();
            getDeductionItems().add(new FundTransferDeduction.DeductionItem(context.getString(R.string.ftc_addl_deductions_line_1_title_sfl), context.getString(R.string.ftc_addl_deductions_line_1_body_sfl), NO_VALUE));
        }
    }
}
