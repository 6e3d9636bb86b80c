/*
 * Works out the fees and interest taken out of a credit-line fund transfer and turns them into
 * display rows. The static factory picks one subclass per channel partner. Each subclass's
 * calculate reads the partner's LoanDeductions and the selected Term, writes totalDeductionAmount
 * and netTransferAmount, and appends DeductionItem rows in a fixed order: interest, setup fee,
 * stamp duty, processing fee, insurance. Callers normally go through setSelectedTerm or
 * recalculate, which clear the shared item list before calculate runs. They then read the totals
 * and build one view per item with getItemView. Two UPI helpers compute a grossed-up amount and a
 * separate item set outside calculate.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction.DeductionItem.DeductionTypes.INSURANCE;
import static com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction.DeductionItem.DeductionTypes.LSF;
import static com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction.DeductionItem.DeductionTypes.PRE_EMI_INTEREST;
import static com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction.DeductionItem.DeductionTypes.PROC_FEE;
import static com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferDeduction.DeductionItem.DeductionTypes.STAMP_DUTY;

@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public abstract class FundTransferDeduction {
    // Sentinel for values that must not be shown. getItemView hides an item's amount when it
    // equals this value, and SFL stores it as both the item amount and the total. Subclasses also
    // start the struck-through setup fee at this value, and getItemView hides that because it is
    // not above zero.
    public static final int NO_VALUE = -1;
    public static final String TAG = "FT_DEDUCTIONS";
    public Context context;
    public String deductionsTitle;
    // Starts empty and is appended to by calculate and by getDeductionsForUpiTransaction.
    // setSelectedTerm and recalculate clear it first, so calling calculate directly a second time
    // adds every row again.
    public List<DeductionItem> deductionItems = new ArrayList<>();
    // Stored once by the constructor and used by setSelectedTerm and the two UPI helpers.
    // calculate itself works on the wrapper passed as its argument, which recalculate may supply
    // separately.
    public TransactionWrapper<Term> transactionWrapper;
    public Term selectedTerm;
    // Sum of the charges for the current term, or NO_VALUE for SFL. Only setSelectedTerm resets it
    // to 0 before recalculating.
    public double totalDeductionAmount = 0;
    // Equals the requested amount unless the partner deducts charges from the request, in which
    // case it is the request minus totalDeductionAmount.
    public double netTransferAmount = 0;
    // Read from application preferences once, at construction. When it is null, every subclass
    // skips the struck-through initial fees, so setup-fee rows carry NO_VALUE and processing-fee
    // rows carry 0 as their initial amount.
    public CreditLineOptions creditLineOptions;

    // Does not calculate anything. Items and totals stay empty until setSelectedTerm or
    // recalculate runs calculate.
    public FundTransferDeduction(Context context, TransactionWrapper<Term> transactionWrapper) {
        creditLineOptions = MTApplication.getInstance().getPreferences().getCreditLineOptions();
        this.context = context;
        this.transactionWrapper = transactionWrapper;
    }

    // Passes false for the UPI flag, so a TapStart instance built here uses the non-UPI day count
    // and rounding.
    public static FundTransferDeduction getInstance(Context context, BelleRiaPartner channelPartner, TransactionWrapper<Term> transactionWrapper) {
        return getInstance(context, channelPartner, transactionWrapper, false);
    }

    // Any partner not handled by a case returns null, so callers must check the result before use.
    // A null partner makes the enum switch throw NullPointerException. Only the TapStart instance
    // receives isUpiTxn; the other subclasses have no use for it.
    public static FundTransferDeduction getInstance(Context context, BelleRiaPartner channelPartner, TransactionWrapper<Term> transactionWrapper, boolean isUpiTxn) {
        switch (channelPartner) {
            case RBL:
                return new DeductionForRBL(context, transactionWrapper);
            case SFL:
                return new DeductionForSFL(context, transactionWrapper);
            case ABFL:
                return new DeductionForABFL(context, transactionWrapper);
            case IDFC:
                return new DeductionForIDFC(context, transactionWrapper);
            case MUSKMELON:
                return new DeductionForMuskmelon(context, transactionWrapper);
            case INCRED:
                return new DeductionForIncred(context, transactionWrapper);
            case TAPSTART:
                DeductionForTapStart d = new DeductionForTapStart(context, transactionWrapper);
                // The flag must be set before calculate runs, because TapStart chooses its
                // interest day count and rounding from it.
                d.isUpiFlow(isUpiTxn);
                return d;
            case LENDBOX:
                return new DeductionForLendbox(context, transactionWrapper);
            case DMI:
                return new DeductionForDMI(context, transactionWrapper);
            case CHOLAMANDALAM:
                return new DeductionForChola(context, transactionWrapper);
            case FULLERTON:
                return new DeductionForFullerton(context, transactionWrapper);
            case HDBFS:
                return new DeductionForHdbfs(context, transactionWrapper);
            case CREDITSAISON:
                return new DeductionForCreditSaison(context, transactionWrapper);
            default:
                return null;
        }
    }

    // Grosses up the requested amount so that, once the term's charges are taken out, about the
    // request plus the setup fee remains. With no wrapper it returns 0 at once. When the partner
    // deducts charges from the request, it writes the grossed-up figure back into the wrapper's
    // amount and returns it. Otherwise the wrapper is left as it was and netAmount is returned. A
    // null partner deduction config is replaced by a freshly constructed LoanDeductions.
    public double getAmountForUpiTransaction(Term selectedTerm) {
        if (transactionWrapper == null) return 0.0;
        LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
        if (loanDeductions == null) loanDeductions = new LoanDeductions();
        double irr = selectedTerm.getInterestRate();
        double requestedAmount = transactionWrapper.getAmount();
        // Asks the term for the fee on an amount of 1.0, so the result is a per-unit figure rather
        // than a fee on the real request. The percentage branch below treats it as a fraction of
        // the gross.
        double processFee = selectedTerm.getProcessingFee(1.0d);
        double processingFeeTax = (processFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
        double setupFee = loanDeductions.getLineSetupFeeAmount();
        double tenure = 1;
        int interestForDays = loanDeductions.getInterestForDays();
        // No principal appears here: with tenure fixed at 1 this is the interest on one unit for
        // interestForDays on a 360-day year. For example, 30 days at 36 gives 30*36/100/360 =
        // 0.03.
        double interestAmount = (interestForDays * tenure * irr) / 100 / 360.0;
        // The sum that must survive the deductions. The branches below divide it by what remains
        // after the per-unit charges.
        double netAmount = requestedAmount + setupFee;
        double T;
        // Fixed fee: adds fee and tax to the base, rounds up to a whole amount, keeps that as
        // netAmount, then grosses up for interest only. Example: request 1000, setup 100, fee 20
        // and tax rate 18 give tax 3.6 and 1123.6, rounded up to 1124. Rate 36 for 30 days gives D
        // = 36/36000*30 = 0.03. 1124/0.97 = 1158.76, which the final ceiling turns into 1159.
        if ("FIXED_AMOUNT".equals(selectedTerm.getProcessingFeeFlag())) {
            double A = processFee;
            double B = processingFeeTax;
            T = (netAmount + A + B);
            // new BigDecimal(double) takes the exact binary value, so CEILING can lift a result
            // that is a hair above a whole number, such as 1124.0000000000002, to the next unit.
            T = new BigDecimal(T).setScale(0, RoundingMode.CEILING).doubleValue();
            netAmount = T;
            double C = 100 * 360.0;
            double D = (irr / C) * interestForDays;
            T /= 1 - D;
        } else if ("PERCENTAGE_OF_TRANSACTION_AMOUNT".equals(selectedTerm.getProcessingFeeFlag())) {
            T = netAmount / (1 - (processFee + processingFeeTax + interestAmount));
        } else T = 0.0;
        // Rounds the gross up to a whole unit for both branches. The fixed branch is rounded up
        // twice, before and after the interest gross-up.
        T = new BigDecimal(T).setScale(0, RoundingMode.CEILING).doubleValue();
        // Mutates the shared wrapper, so later calculate calls on this instance see the grossed-up
        // amount as the request.
        if (loanDeductions.isReduceDeductionsFromRequestedAmount()) {
            transactionWrapper.setAmount(T);
            return T;
        }
        // For a fixed fee this is the rounded-up base plus fee and tax; for a percentage fee it is
        // only request plus setup fee.
        return netAmount;
    }

    // Linear search by display title; the first matching item wins. Returns 0 when nothing
    // matches, including for SFL rows, whose amount is NO_VALUE only if the title matches. Items
    // with a null title never match, and a null argument throws NullPointerException.
    public double getDeductionAmount(String deductionTitle) {
        for (DeductionItem deductionItem : deductionItems) {
            if (deductionTitle.equals(DeductionItem.titleOf(deductionItem))) {
                return DeductionItem.amountOf(deductionItem);
            }
        }
        return 0;
    }

    // Hands back the live list rather than a copy. Anything the caller adds or removes is seen by
    // getDeductionAmount, hasDeductions and later clears.
    public List<DeductionItem> getDeductionItems() {
        return deductionItems;
    }

    // Builds UPI rows using a 365-day year and two-decimal FLOOR rounding, without clearing the
    // list first and without calling calculate. netTransferAmount stays the full request because
    // nothing is subtracted. The total is still set to the sum of interest, setup fee, fee and
    // tax. With no wrapper it returns before touching any state.
    public void getDeductionsForUpiTransaction(Term selectedTerm) {
        if (transactionWrapper == null) return;

        LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
        if (loanDeductions == null) loanDeductions = new LoanDeductions();

        double requestedAmount = transactionWrapper.getAmount();
        double irr = selectedTerm.getInterestRate();

        double totalInterestAmount = 0d;
        double newProcessingFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());
        // Floors the fee to two decimals before the tax is taken, so the tax is computed on the
        // floored fee. For example, 24.999 becomes 24.99.
        newProcessingFee = new BigDecimal(newProcessingFee).setScale(2, RoundingMode.FLOOR).doubleValue();

        double newProcFeeTax = (newProcessingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
        newProcFeeTax = new BigDecimal(newProcFeeTax).setScale(2, RoundingMode.FLOOR).doubleValue();
        double newSetupFee = loanDeductions.getLineSetupFeeAmount();

        int interestForDays = loanDeductions.getInterestForDays();
        // Example: 10000 for 30 days at 36 gives 10000*30*36/100/365 = 295.890..., floored to
        // 295.89.
        double newInterestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
        newInterestAmount = new BigDecimal(newInterestAmount).setScale(2, RoundingMode.FLOOR).doubleValue();

        // Adds the unrounded setup fee to the three floored figures.
        totalInterestAmount = (newInterestAmount + newSetupFee + newProcessingFee + newProcFeeTax);
        totalDeductionAmount = totalInterestAmount;


        netTransferAmount = transactionWrapper.getAmount();

        // A row appears only for a positive part, in the order interest, setup fee, processing
        // fee. The processing row carries fee and tax together, so its amount matches their share
        // of the total.
        if (newInterestAmount > 0) {
            String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                    DateUtils.getFirstEMIDate(new Date())
            );
            deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, newInterestAmount));
        }

        if (newSetupFee > 0) {
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, newSetupFee));
        }

        if (newProcessingFee > 0) {
            String title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
            String desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
            deductionItems.add(new DeductionItem(PROC_FEE, title, desc, newProcessingFee + newProcFeeTax));
        }

    }

    // Only SFL assigns this, so every other subclass returns null here.
    public String getDeductionsTitle() {
        return deductionsTitle;
    }

    // Inflates a fresh row for one item with a null root, so the caller must add it to a parent.
    // Title and description are parsed as HTML, and amounts are formatted as Indian currency with
    // its symbol. An amount equal to NO_VALUE is hidden, and an earlier amount above zero is shown
    // struck through beside the current one.
    public View getItemView(final DeductionItem deductionItem) {
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(this.context).inflate(R.layout.item_transaction_amount_desc, null);
        final TextView
                txtTitle = view.findViewById(R.id.title),
                txtDesc = view.findViewById(R.id.sub_title),
                txtValueAmt = view.findViewById(R.id.current_value),
                txtOldValue = view.findViewById(R.id.old_value);

        // Description size is set in density-independent units here, overriding whatever the
        // layout declares.
        txtDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

        // Tapping toggles the description. A hidden one is shown only if the item has text, a
        // hidden empty one is sent through hide again and stays hidden, and a visible one is
        // hidden. The item, not the TextView, is checked for text, so later changes to the item's
        // description affect what a tap reveals.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtDesc.getVisibility() == View.GONE) {
                    if (!TextUtils.isEmpty(deductionItem.getDescription())) {
                        ViewUtils.showViewAnimated(txtDesc);
                    } else {
                        ViewUtils.hideViewAnimated(txtDesc);
                    }
                } else {
                    ViewUtils.hideViewAnimated(txtDesc);
                }
            }
        });

        /**
         *  Check description corresponding to currect deduction is not empty
         *  set title, description and amount
         */
        if (TextUtils.isEmpty(deductionItem.getTitle())) {
            // An empty title hides the view instead of leaving a blank line.
            txtTitle.setVisibility(View.GONE);
        } else {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(Html.fromHtml(deductionItem.getTitle()));
        }

        // With a description present, the view keeps whatever visibility the layout gives it; only
        // the empty case forces it gone.
        if (TextUtils.isEmpty(deductionItem.getDescription())) {
            txtDesc.setVisibility(View.GONE);
        } else {
            txtDesc.setText(Html.fromHtml(deductionItem.getDescription()));
        }

        // Exact double equality works because the sentinel is stored unchanged as -1.0. SFL rows
        // therefore show no amount, while a real charge of 0 is still shown.
        if (deductionItem.getAmount() == NO_VALUE) {
            txtValueAmt.setVisibility(View.GONE);
        } else {
            txtValueAmt.setVisibility(View.VISIBLE);
            txtValueAmt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(deductionItem.getAmount()));
        }

        /**
         * If initialAmount of the current deduction is greater than 0,
         * show it struck through as the old deduction amount.
         * Else hide it.
         */
        if (deductionItem.getInitialAmount() > 0) {
            // Both the -1 sentinel and the 0 default from the four-argument constructor fall to
            // the else branch.
            txtOldValue.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(deductionItem.getInitialAmount()));
            txtOldValue.setPaintFlags(txtOldValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Recolours the current amount with the offers colour resource so the reduced figure
            // stands out against the struck-through one.
            txtValueAmt.setTextColor(ContextCompat.getColor(context, R.color.fund_transfer_offers_emerald));
        } else {
            txtOldValue.setVisibility(View.GONE);
        }
        return view;
    }

    public double getNetTransferAmount() {
        return netTransferAmount;
    }

    public double getTotalDeductionAmount() {
        return totalDeductionAmount;
    }

    // The null check covers a list replaced through setDeductionItems.
    public boolean hasDeductions() {
        return deductionItems != null && deductionItems.size() > 0;
    }

    // Clears the rows but not the totals; each calculate assigns its totals itself. RBL assigns
    // only netTransferAmount. Unlike setSelectedTerm, this neither stores the term nor checks its
    // arguments for null.
    public void recalculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
        deductionItems.clear();
        calculate(transactionWrapper, selectedTerm);
    }

    // Callers must pass a non-null, mutable list, because setSelectedTerm and recalculate call
    // clear() on it and calculate adds to it.
    public void setDeductionItems(List<DeductionItem> deductionItems) {
        this.deductionItems = deductionItems;
    }

    // Remembers the term, resets rows and both totals, then recalculates only when both wrapper
    // and term are present. With a null term the instance is left empty and zeroed.
    public void setSelectedTerm(Term selectedTerm) {
        this.selectedTerm = selectedTerm;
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

    // Each subclass must fill totalDeductionAmount, netTransferAmount and deductionItems from the
    // wrapper's amount and the term's rates. It must append to the list without clearing it, since
    // the callers above clear it first.
    public abstract void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm);

    // One display row: a type code, an HTML title and description, the charged amount, and an
    // optional earlier amount shown struck through. initialAmount defaults to 0, which getItemView
    // treats as having no earlier amount.
    public static class DeductionItem {
        private double amount;
        private String deductionType;
        private String description;
        private String title;
        private double initialAmount;

        /**
         * Leaves initialAmount at 0, so the row has no struck-through value.
         */
        public DeductionItem(@DeductionTypes String deductionType, String title, String description, double amount) {
            this.deductionType = deductionType;
            this.title = title;
            this.description = description;
            this.amount = amount;
        }

        /**
         * Pass NO_VALUE or 0 as initialAmount when there is no earlier amount; only values above
         * zero are drawn.
         */
        public DeductionItem(@DeductionTypes String deductionType, String title, String description, double amount, double initialAmount) {
            this.deductionType = deductionType;
            this.title = title;
            this.description = description;
            this.amount = amount;
            this.initialAmount = initialAmount;
        }

        /**
         * Static accessors used by getDeductionAmount to read a row's fields while scanning the
         * list.
         */
        public static double amountOf(DeductionItem deductionItem) {
            return deductionItem.amount;
        }

        public static String titleOf(DeductionItem deductionItem) {
            return deductionItem.title;
        }

        public double getAmount() {
            return amount;
        }

        public String getDeductionType() {
            return deductionType;
        }

        public String getDescription() {
            return description;
        }

        public double getInitialAmount() {
            return initialAmount;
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

        public void setInitialAmount(double initialAmount) {
            this.initialAmount = initialAmount;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Holds the string codes the subclasses store as deductionType and marks the constructor
         * parameter that takes them. Only the rows built in this class use these codes.
         */
        public @interface DeductionTypes {
            String INSURANCE = "INSURANCE";
            String LSF = "LSF";
            String PRE_EMI_INTEREST = "PRE_EMI_INTEREST";
            String PROC_FEE = "PROC_FEE";
            String STAMP_DUTY = "STAMP_DUTY";
        }
    }

    public static class DeductionForABFL extends FundTransferDeduction {
        public DeductionForABFL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 360-day year rounded HALF_EVEN to whole units, while the processing fee
         * and its tax are left unrounded. There is no insurance row. Example: request 10000, 30
         * days at 18 gives interest 150. With setup 500, fee 200 and tax rate 18, tax is 36, the
         * total is 886 and the net transfer is 9114.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            // A null partner config is replaced by a freshly constructed LoanDeductions so the
            // getters below can still be called.
            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 360.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processingFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;

            // Stays NO_VALUE unless a setup-fee reduction option is active, so the setup-fee row
            // shows no struck-through figure by default.
            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            // The initial processing fee comes from the credit-line options, given the current
            // fee. Its tax uses the same rate but is never rounded, unlike the current fee's tax
            // in several subclasses.
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                // When the setup-fee reduction option is applied or selected, the struck-through
                // setup fee is the IMPS partner's base fee plus 18 percent. For example, base 500
                // gives 500 + 90 = 590.
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // HALF_EVEN sends exact halves to the even neighbour: 150.5 becomes 150 and 151.5
            // becomes 152.
            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            double totalInterestAmount = interestAmount;
            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax);
            // When the partner does not deduct from the request, the total is already set but no
            // rows are added. netTransferAmount stays the full request and hasDeductions returns
            // false.
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_abfl);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_abfl);
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_abfl);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            // The setup-fee row is added even when the fee is 0; it is the only row not guarded by
            // an amount check.
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                // Current and initial amounts both include tax, so the struck-through figure
                // compares like with like.
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }
        }
    }

    public static class DeductionForChola extends FundTransferDeduction {
        public DeductionForChola(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 365-day year, and it, the fee and the fee's tax are each floored to two
         * decimals. Insurance from the wrapper joins the total and gets its own row. Example:
         * 10000 for 30 days at 24 gives 197.260..., floored to 197.26.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            double lineSetup = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
            // Flooring the fee first means its tax is computed on the floored value; 24.999
            // becomes 24.99 before the tax rate is applied.
            double processingFee = new BigDecimal(processFee).setScale(2, RoundingMode.FLOOR).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(2, RoundingMode.FLOOR).doubleValue();
            double setupFee = lineSetup;

            interestAmount = new BigDecimal(interestAmount).setScale(2, RoundingMode.FLOOR).doubleValue();
            double totalInterestAmount = interestAmount;

            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                // The floored fee is what the options are asked about, so the initial fee is
                // derived from the displayed fee.
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // The premium is taken from the wrapper rather than the partner config. It is added to
            // the total and listed only when positive.
            double insurancePremium = transactionWrapper.getInsurancePremium();

            // With everything subtracted, a net transfer of 10000 - 197.26 - setup - fee - tax -
            // premium can carry two decimals.
            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }

            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForCreditSaison extends FundTransferDeduction {
        public DeductionForCreditSaison(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 360-day year rounded HALF_DOWN to whole units. The fee and its tax are
         * each rounded up to whole units, and insurance is included. The processing-fee row may be
         * titled as a platform fee, depending on the active credit line.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            double lineSetup = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 360.0;
            // CEILING on the fee: 24.2 becomes 25, and tax at rate 18 on 25 is 4.5, which rounds
            // up to 5.
            double processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.CEILING).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.CEILING).doubleValue();
            double setupFee = lineSetup;


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }


            // HALF_DOWN sends exact halves down: 150.5 becomes 150, while 150.51 becomes 151.
            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.HALF_DOWN).doubleValue();
            double totalInterestAmount = interestAmount;

            double insurancePremium = transactionWrapper.getInsurancePremium();

            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                // Reads the active credit line from the manager each time a fee row is built, so
                // the title follows the line's current platform-fee setting. Only the title
                // changes; the amount stays fee plus tax.
                boolean showPlatformFee = CreditLineManager.getInstance().getActiveCreditLine().isPlatFormFees();
                title = context.getString(showPlatformFee ? R.string.ftc_addl_deductions_platform_fee_title : R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }

            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }
        }
    }

    public static class DeductionForDMI extends FundTransferDeduction {
        public DeductionForDMI(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 360-day year, and interest, fee and tax are each rounded up to whole
         * units; insurance is included. Example: 10000 for 30 days at 20 gives 166.67, which
         * becomes 167. Because new BigDecimal(double) keeps binary error, a value such as
         * 167.00000000000003 would become 168.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 360.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            // Rounding the fee up first means the tax is computed on the whole-unit fee, not the
            // raw one.
            double processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.CEILING).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.CEILING).doubleValue();


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // Rounded after the initial amounts are computed, since nothing in the options block
            // depends on the interest.
            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.CEILING).doubleValue();
            double totalInterestAmount = interestAmount;
            double insurancePremium = transactionWrapper.getInsurancePremium();


            // The interest added here is the whole-unit value shown in the interest row, so the
            // rows add up to the total.
            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }


            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForFullerton extends FundTransferDeduction {
        public DeductionForFullerton(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 360-day year, and interest, fee and tax are each rounded HALF_UP to
         * whole units. Example: a fee of 24.5 becomes 25, and tax at rate 18 on 25 is 4.5, which
         * becomes 5. The interest row uses its own description text with the first EMI date.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 360.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            double processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.HALF_UP).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.HALF_UP).doubleValue();


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // HALF_UP sends exact halves up: 150.5 becomes 151.
            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.HALF_UP).doubleValue();
            double totalInterestAmount = interestAmount;
            double insurancePremium = transactionWrapper.getInsurancePremium();


            // The total here sums setup fee, processing fee, its tax and insurance, and
            // netTransferAmount is the request minus that sum.
            setTotalDeductionAmount(setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                // The description takes the first EMI date computed from the current date, so it
                // changes with the day the row is built.
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_fullerton,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }


            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForHdbfs extends FundTransferDeduction {
        public DeductionForHdbfs(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Same whole-unit CEILING rounding and 360-day year as DMI, plus a stamp duty fee from the
         * partner config. The stamp duty is added to the total and listed after the setup fee when
         * positive.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 360.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            // Taken as is from the config, unrounded; a default LoanDeductions supplies it when
            // the partner has none.
            double stampDutyFee = loanDeductions.getStampDutyFee();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            double processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.CEILING).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.CEILING).doubleValue();


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.CEILING).doubleValue();
            double totalInterestAmount = interestAmount;
            double insurancePremium = transactionWrapper.getInsurancePremium();


            // Stamp duty sits between setup fee and processing fee in the sum. The rows keep the
            // same order, so the listed amounts add up to this total.
            setTotalDeductionAmount(totalInterestAmount + setupFee + stampDutyFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));


            // Listed only when positive, with its own type code so callers can tell it from other
            // fees.
            if (stampDutyFee > 0) {
                title = context.getString(R.string.ftc_stamp_duty_charges_title);
                desc = context.getString(R.string.ftc_stamp_duty_charges_desc);
                deductionItems.add(new DeductionItem(STAMP_DUTY, title, desc, stampDutyFee));
            }

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }


            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForIDFC extends FundTransferDeduction {
        public DeductionForIDFC(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 365-day year rounded HALF_EVEN to whole units, while fee and tax stay
         * unrounded. There is no insurance, and the interest and setup-fee rows use their own
         * strings. Example: 10000 for 30 days at 24 gives 197.26, which becomes 197, while a fee
         * of 24.37 stays 24.37.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            // The raw fee is used directly, so the fee row can show long decimals before currency
            // formatting.
            double processingFee = processFee;
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;

            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            double totalInterestAmount = interestAmount;

            // Insurance from the wrapper is not read here, so the total is only interest, setup
            // fee, fee and tax.
            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_idfc);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_idfc);
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }

            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_idfc);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }

        }
    }

    public static class DeductionForIncred extends FundTransferDeduction {
        public DeductionForIncred(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 365-day year, and interest, fee and tax are each rounded up to whole
         * units; insurance is included. Example: 10000 for 30 days at 24 gives 197.26, which
         * rounds up to 198.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            double processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.CEILING).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.CEILING).doubleValue();


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // CEILING turns any fractional interest into the next whole unit, so 197.01 and 197.99
            // both become 198.
            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.CEILING).doubleValue();
            double totalInterestAmount = interestAmount;
            double insurancePremium = transactionWrapper.getInsurancePremium();


            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }


            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForLendbox extends FundTransferDeduction {
        public DeductionForLendbox(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * The same 365-day year and two-decimal FLOOR rounding of interest, fee and tax as Chola,
         * with insurance included. Example: 10000 for 30 days at 24 gives 197.26 interest.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
            double processingFee = new BigDecimal(processFee).setScale(2, RoundingMode.FLOOR).doubleValue();
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(2, RoundingMode.FLOOR).doubleValue();


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // Flooring keeps the interest at or below its exact value, so 197.269 becomes 197.26.
            interestAmount = new BigDecimal(interestAmount).setScale(2, RoundingMode.FLOOR).doubleValue();
            double totalInterestAmount = interestAmount;
            double insurancePremium = transactionWrapper.getInsurancePremium();


            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }


            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForMuskmelon extends FundTransferDeduction {
        public DeductionForMuskmelon(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Interest uses a 365-day year rounded HALF_EVEN to whole units, and the fee is also
         * HALF_EVEN to whole units. The fee's tax is forced to an even whole number, and insurance
         * is included.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();
            int interestForDays = loanDeductions.getInterestForDays();
            double interestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            double processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            // The tax is computed as a half, rounded HALF_UP to a whole unit, then doubled, so it
            // always ends even. Example: fee 105 at rate 18 gives 105*18/200 = 9.45, which rounds
            // to 9 and doubles to 18, where the full tax would be 18.9. Fee 110 gives 9.9, which
            // rounds to 10 and doubles to 20.
            double processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 200;
            processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.HALF_UP).doubleValue() * 2;


            double insurancePremium = transactionWrapper.getInsurancePremium();


            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    // The initial fee's tax uses the plain rate with no halving or rounding, so it
                    // can differ in form from the current fee's tax.
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            // HALF_EVEN on the interest: 197.5 becomes 198 and 196.5 becomes 196.
            interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.HALF_EVEN).doubleValue();
            double totalInterestAmount = interestAmount;

            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }


            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }

        }
    }

    public static class DeductionForRBL extends FundTransferDeduction {
        public DeductionForRBL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Takes no charges: nothing is added to the list and the total is not assigned here.
         * setSelectedTerm leaves it at 0, while recalculate leaves whatever value it had. With a
         * null wrapper, netTransferAmount also keeps its previous value.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                return;
            }

            double requestedAmount = transactionWrapper.getAmount();
            // The full request is transferred, and the term is not read at all.
            netTransferAmount = requestedAmount;
        }
    }

    public static class DeductionForSFL extends FundTransferDeduction {
        public DeductionForSFL(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Adds one informational row with no amount, plus a section title. Both the row amount and
         * the total are NO_VALUE, so getItemView hides the figure and getDeductionAmount returns
         * -1 for that title. The term is not read. The wrapper is read without a null check, so it
         * must be non-null here.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            deductionsTitle = context.getString(R.string.ftc_addl_deductions_title_sfl);
            // Callers reading the total for SFL get -1, not a sum, and must treat it as no figure.
            setTotalDeductionAmount(NO_VALUE);
            netTransferAmount = transactionWrapper.getAmount();

            String title = context.getString(R.string.ftc_addl_deductions_line_1_title_sfl);
            String desc = context.getString(R.string.ftc_addl_deductions_line_1_body_sfl);
            deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, NO_VALUE));
        }
    }

    public static class DeductionForTapStart extends FundTransferDeduction {
        /**
         * Set only through isUpiFlow, which the factory calls when building this subclass. It
         * decides the day count and rounding used in calculate.
         */
        public boolean isUpiType = false;

        public DeductionForTapStart(Context context, TransactionWrapper<Term> transactionWrapper) {
            super(context, transactionWrapper);
        }

        /**
         * Picks one of two formulas by the UPI flag, then follows the common flow: initial
         * amounts, total including insurance, early return when nothing is deducted from the
         * request, then rows. A null wrapper zeroes both totals and adds no rows.
         */
        @Override
        public void calculate(TransactionWrapper<Term> transactionWrapper, Term selectedTerm) {
            if (transactionWrapper == null) {
                setTotalDeductionAmount(0);
                netTransferAmount = 0;
                return;
            }

            LoanDeductions loanDeductions = transactionWrapper.getChannelPartner().getDeductionsFromWithdrawalAmount();
            if (loanDeductions == null) loanDeductions = new LoanDeductions();

            double requestedAmount = transactionWrapper.getAmount();
            netTransferAmount = requestedAmount;
            double irr = selectedTerm.getInterestRate();

            double setupFee = loanDeductions.getLineSetupFeeAmount();
            double processFee = selectedTerm.getProcessingFee(transactionWrapper.getAmount());

            double processingFee = 0;
            double processingFeeTax = 0;
            double interestAmount = 0;
            // UPI uses a 360-day year and rounds interest, fee and tax up to whole units. Example:
            // 10000 for 30 days at 24 gives exactly 200.
            if (isUpiType) {
                int interestForDays = loanDeductions.getInterestForDays();
                interestAmount = (requestedAmount * interestForDays * irr) / 100 / 360.0;
                processingFee = new BigDecimal(processFee).setScale(0, RoundingMode.CEILING).doubleValue();
                processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                processingFeeTax = new BigDecimal(processingFeeTax).setScale(0, RoundingMode.CEILING).doubleValue();
                interestAmount = new BigDecimal(interestAmount).setScale(0, RoundingMode.CEILING).doubleValue();
            } else {
                // Non-UPI uses a 365-day year and floors to two decimals; the same 10000 for 30
                // days at 24 gives 197.26.
                int interestForDays = loanDeductions.getInterestForDays();
                interestAmount = (requestedAmount * interestForDays * irr) / 100 / 365.0;
                processingFee = new BigDecimal(processFee).setScale(2, RoundingMode.FLOOR).doubleValue();
                processingFeeTax = (processingFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                processingFeeTax = new BigDecimal(processingFeeTax).setScale(2, RoundingMode.FLOOR).doubleValue();
                interestAmount = new BigDecimal(interestAmount).setScale(2, RoundingMode.FLOOR).doubleValue();
            }

            double totalInterestAmount = interestAmount;

            double initialAmount = NO_VALUE;
            double initialProcFee = 0d;
            double initialProcFeeTax = 0d;
            if (creditLineOptions != null) {
                // Receives the fee already rounded by the chosen branch, so the initial fee
                // follows the same flow.
                initialProcFee = creditLineOptions.getInitialProcFeeValue(processingFee);
                if (initialProcFee > 0) {
                    initialProcFeeTax = (initialProcFee * selectedTerm.getImpsTransferTaxOnProcessingFee()) / 100;
                }

                CreditLineOptions.Options lsfOption = creditLineOptions.getOptionDataForCode("lsf_reduction_perc");
                if ("APPLIED".equals(lsfOption.getStatus()) || "SELECTED".equals(lsfOption.getStatus())) {
                    double baseFee = CreditLineManager.getInstance().getChannelPartnerByChannel("IMPS").getBaseLineSetupFee();
                    double taxfee = baseFee * 18 / 100;
                    initialAmount = baseFee + taxfee;
                }
            }

            double insurancePremium = transactionWrapper.getInsurancePremium();

            setTotalDeductionAmount(totalInterestAmount + setupFee + processingFee + processingFeeTax + insurancePremium);
            if (!loanDeductions.isReduceDeductionsFromRequestedAmount()) return;
            netTransferAmount = requestedAmount - getTotalDeductionAmount();

            if (totalInterestAmount > 0) {
                String title = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_title_dmi);
                String desc = context.getString(R.string.ftc_addl_deductions_pre_emi_interest_desc_dmi_new,
                        DateUtils.getFirstEMIDate(new Date())
                );
                deductionItems.add(new DeductionItem(PRE_EMI_INTEREST, title, desc, totalInterestAmount));
            }
            String title = context.getString(R.string.ftc_addl_deductions_line_setup_title_dmi);
            String desc = context.getString(R.string.ftc_addl_deductions_line_setup_desc);
            deductionItems.add(new DeductionItem(LSF, title, desc, setupFee, initialAmount));

            // Show processing fee only when it is more than 0
            if (processingFee > 0) {
                title = context.getString(R.string.ftc_addl_deductions_processing_fee_title);
                desc = StringUtils.getProcessingFeeMessage(context, selectedTerm);
                deductionItems.add(new DeductionItem(PROC_FEE, title, desc, processingFee + processingFeeTax, initialProcFee + initialProcFeeTax));
            }

            if (insurancePremium > 0) {
                title = context.getString(R.string.title_insurance_protection);
                desc = context.getString(R.string.detail_insurance_protection);
                deductionItems.add(new DeductionItem(INSURANCE, title, desc, insurancePremium));
            }
        }

        /**
         * Must be called before setSelectedTerm or recalculate for the flag to affect the figures.
         * Changing it afterwards has no effect until the next calculation.
         */
        public void isUpiFlow(boolean isUpiType) {
            this.isUpiType = isUpiType;
        }
    }

}
