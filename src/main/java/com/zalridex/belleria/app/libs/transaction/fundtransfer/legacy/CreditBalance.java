package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;

import java.util.ArrayList;

/**
 * Holds the balance and the withdrawal terms. Term helpers return 0, null or false for a null
 * term list.
 */
@Deprecated
public class CreditBalance implements DomainModel {
    private double availableBalance;
    private double initialBalance;
    private double maxLimit;
    private ArrayList<CreditBalanceTerm> creditBalanceTenureModelList;
    private LoanDeductions deductionsFromLoanAmount;

    public LoanDeductions getDeductionsFromLoanAmount() {
        return deductionsFromLoanAmount;
    }

    public void setDeductionsFromLoanAmount(LoanDeductions deductionsFromLoanAmount) {
        this.deductionsFromLoanAmount = deductionsFromLoanAmount;
    }

    /**
     * Available balance is floored, so initial 10000 and available 2500.75 give 7500.
     */
    public double getUsedAmount() {
        return getInitialBalance() - getAvailableBalance();
    }

    /**
     * Get the minimum of minimum amounts based on the slab tenure
     *
     *
     * @return minimum minimum amount to be issued by the slabs
     */
    public double getTermsMinimum() {

        if (getTerms() == null || getTerms().size() == 0) {
            return 0d;
        }

        // 0 marks "none seen" across all plan types. Minima 2000, 1500 and 3000 give 1500; a term
        // with minimum 0 is overwritten by the next term.
        double min = 0d;
        CreditBalanceTerm term;

        for (int i = 0; i < getTerms().size(); i++) {
            term = getTerms().get(i);
            if (term.getMinimumWithdrawal() < min || min == 0d) {
                min = term.getMinimumWithdrawal();
            }
        }

        return min;
    }

    /**
     * Get the minimum of minimum fixed amounts for available Fixed Plans
     *
     * @return Minimum minimum fixed amounts for available Fixed Plans
     */
    public double getFixedTermsMinimum() {

        if (getTerms() == null || getTerms().size() == 0) {
            return 0d;
        }

        // The sentinel is Integer.MAX_VALUE held as a double. A fixed minimum at or above
        // 2147483647 is treated as missing and 0 is returned.
        double min = Integer.MAX_VALUE;
        CreditBalanceTerm term;

        for (int i = 0; i < getTerms().size(); i++) {
            term = getTerms().get(i);

            // Only terms where isFixed() is true count. When none do, a Crashlytics log is written
            // and 0 is returned.
            if (term.isFixed() && term.getMinimumWithdrawal() < min) {
                min = term.getMinimumWithdrawal();
            }
        }

        if (min == Integer.MAX_VALUE) {
            FirebaseCrashlytics.getInstance().log("CreditBalance#getFixedTermsMinimum() : Credit balance does not contain any tenures with planType FIXED.");
            return 0;
        }

        return min;
    }

    /**
     * Get the minimum of minimum amounts for available Flexible Plans
     *
     *
     * @return Minimum minimum amounts for available Flexible Plans
     */
    public double getFlexibleTermsMinimum() {

        if (getTerms() == null || getTerms().size() == 0) {
            return 0d;
        }

        double min = Integer.MAX_VALUE;
        CreditBalanceTerm term;

        for (int i = 0; i < getTerms().size(); i++) {
            term = getTerms().get(i);

            if (term.isFlexible() && term.getMinimumWithdrawal() < min) {
                min = term.getMinimumWithdrawal();
            }
        }

        if (min == Integer.MAX_VALUE) {
            FirebaseCrashlytics.getInstance().log("Credit balance does not contain any tenures with planType FLEXIBLE.");
            return 0;
        }

        return min;
    }

    /**
     * Get the maximum of maximum amounts for available Flexible Plans
     *
     *
     * @return Maximum maximum amounts for available Flexible Plans
     */
    public double getFlexibleTermsMaximum() {

        if (getTerms() == null || getTerms().size() == 0) {
            return 0d;
        }

        // Integer.MIN_VALUE marks "none seen". With no flexible term, 0 is returned after logging.
        double max = Integer.MIN_VALUE;
        CreditBalanceTerm term;

        for (int i = 0; i < getTerms().size(); i++) {
            term = getTerms().get(i);

            if (term.isFlexible() && term.getMaximumWithdrawal() > max) {
                max = term.getMaximumWithdrawal();
            }
        }

        if (max == Integer.MIN_VALUE) {
            FirebaseCrashlytics.getInstance().log("Credit balance does not contain any tenures with planType FLEXIBLE.");
            return 0;
        }

        return max;
    }

    public ArrayList<CreditBalanceTerm> getTerms() {
        return creditBalanceTenureModelList;
    }

    public double getAbsoluteMinimum() {
        return getTermsMinimum();
    }

    /**
     * The floored balance is compared, e.g. 1999.90 becomes 1999 and falls short of a 2000
     * minimum. With no terms the minimum is 0, so this is false for any balance of 0 or more.
     */
    public boolean isInsufficientBalance() {
        return getAvailableBalance() < getTermsMinimum();
    }

    public boolean isInsufficientBalanceForFixedPlans() {
        return getAvailableBalance() < getFixedTermsMinimum();
    }

    public boolean isInsufficientBalanceForFlexiblePlans() {
        return getAvailableBalance() < getFlexibleTermsMinimum();
    }

    public double getMaxLimit() {
        return maxLimit;
    }

    @Deprecated
    public void setMaxLimit(double maxLimit) {
        this.maxLimit = maxLimit;
    }

    public CreditBalanceTerm getTermForTenure(int tenure) {
        if (getTerms() == null) {
            return null;
        }

        for (CreditBalanceTerm term : getTerms()) {
            if (tenure == term.getTenure()) {
                return term;
            }
        }

        return null;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public double getInitialBalance() {
        return initialBalance;
    }


    /**
     * Check if any of the terms in the set of terms match the provided planType
     *
     *
     * @param planType Plan type
     * @return Whether terms are available for the plan type
     */
    public boolean termsAvailableForPlanType(String planType) {
        boolean available = false;

        if (getTerms() == null) {
            return available;
        }
        // Needs a non-null plan type, or it throws NullPointerException. The loop scans every term
        // even after a match, and the result is the same.
        for (CreditBalanceTerm term : getTerms()) {

            if (planType.equals(term.getPlanType())) {
                available = true;
            }
        }

        return available;
    }

    public CreditBalanceTerm getTermForPlanId(String planId) {

        if (getTerms() == null || TextUtils.isEmpty(planId)) {
            return null;
        }

        for (CreditBalanceTerm term : getTerms()) {
            if (planId.equals(term.getEmiPlanId())) {
                return term;
            }
        }

        return null;
    }


    /**
     * Find a Fixed Term with 'maximumWithdrawal' and 'minimumWithdrawal' equal to requested amount
     *
     * @return the term or null if not found
     */
    public CreditBalanceTerm getFixedTermForAmount(double amount) {
        if (getTerms() == null) {
            return null;
        }

        for (CreditBalanceTerm term : getTerms()) {

            // Exact double equality: 5000.0 matches only a fixed term whose minimum and maximum
            // are both 5000.0.
            if ("FIXED".equals(term.getPlanType())
                    && (term.getMaximumWithdrawal() == term.getMinimumWithdrawal())
                    && term.getMaximumWithdrawal() == amount) {
                return term;
            }
        }

        return null;
    }

    /**
     * Get the terms of the given planType.
     * For FIXED only terms with minWithdrawal == maxWithdrawal == amount are returned
     *
     *
     * @param amnt Amount a FIXED term has to match
     * @return Return a list of valid terms based on planType which fulfill the conditions as defined
     */
    public ArrayList<CreditBalanceTerm> getTermsForPlanType(String planType, double amnt) {
        // Returns null for null terms or an empty plan type, but an empty list when no term
        // matches.
        if (getTerms() == null || TextUtils.isEmpty(planType)) {
            return null;
        }

        ArrayList<CreditBalanceTerm> terms = new ArrayList<>();

        for (CreditBalanceTerm term : getTerms()) {

            if (planType.equals(term.getPlanType())) {

                if (planType.equals("FIXED")) { // Set min and Max Withdrawal same for Fixed
                    if (term.getMaximumWithdrawal() == term.getMinimumWithdrawal() && term.getMaximumWithdrawal() == amnt) {
                        terms.add(term);
                    }
                } else { // For all variable plans
                    terms.add(term);
                }
            }
        }

        return terms;
    }

    /**
     * Get the min amount needed to transact on particular tenure
     *
     *
     * @param tenure Tenure
     * @return Minimum amount for the tenure
     */
    public double getMinAmountForTenure(int tenure) {
        if (getTerms() == null) {
            return 0d;
        }

        // Any plan type counts here. The first term with the tenure wins; 0 means no terms or no
        // match.
        for (CreditBalanceTerm term : getTerms()) {
            if (tenure == term.getTenure()) {
                return term.getMinimumWithdrawal();
            }
        }

        return 0d;
    }


    /**
     * Drops the fractional part, e.g. 2500.75 becomes 2500.0. All balance checks and getUsedAmount
     * see this value.
     */
    public double getAvailableBalance() {
        return Math.floor(availableBalance);
    }


    /**
     * Tenure of the first fixed term in list order. Returns 0 when there is no fixed term.
     */
    public int getAnyFixedTermTenure() {
        if (getTerms() == null || getTerms().size() == 0) {
            return 0;
        }

        for (CreditBalanceTerm term : getTerms()) {
            if(term.isFixed()) {
                return term.getTenure();
            }
        }

        return 0;
    }
}
