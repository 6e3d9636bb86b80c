/*
 * Bundles a credit balance, a list of terms, an amount and a plan type, and answers lookups over
 * the terms by tenure or by plan type. Only terms that are CreditBalance.CreditBalanceTerm
 * instances supply minimum withdrawal amounts, and each lookup treats a null term list as no
 * match.
 */
package com.zalridex.belleria.app.business.model.ui;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.business.model.Term;

import java.util.ArrayList;

public class TransactionWrapper<T extends Term> implements Entity {
    private double mAmount;
    private CreditBalance mCreditBalance;
    private String mPlanType;
    private ArrayList<T> mTerms;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    public TransactionWrapper(CreditBalance aCreditBalance, ArrayList<T> aTerms, double aAmount, String aPlanType) {
        this.setCreditBalance(aCreditBalance);
        this.setTerms(aTerms);
        this.setAmount(aAmount);
        this.setPlanType(aPlanType);
    }

    public double getAmount() {
        return mAmount;
    }

    public CreditBalance getCreditBalance() {
        return mCreditBalance;
    }

    /**
     * Returns the minimum withdrawal of the first CreditBalanceTerm whose tenure equals the
     * argument; terms of other types are skipped even when their tenure matches, and no match
     * gives 0. With terms of tenure 3 and 6 and minimums 1000 and 2000, tenure 6 gives 2000 and
     * tenure 12 gives 0.
     */
    public double getMinAmountForTenure(int tenure) {
        double minimumAmount = 0D;
        if (this.getTerms() == null) {
            return minimumAmount;
        }

        for (T term : this.getTerms()) {
            if (term instanceof CreditBalance.CreditBalanceTerm) {
                int termTenure = term.getTenure();
                if (tenure == (termTenure)) {
                    minimumAmount = ((CreditBalance.CreditBalanceTerm) term).getMinimumWithdrawal();
                    break;
                }
            }
        }
        return minimumAmount;
    }

    /**
     * Double.MAX_VALUE marks that no FIXED plan has been seen yet. FIXED minimums 5000 and 2000
     * give 2000, and no FIXED CreditBalanceTerm gives 0; the plan type comparison is
     * case-sensitive and a null plan type simply does not match.
     */
    public double getMinFixedAmount() {
        double minimumFixedAmount = Double.MAX_VALUE;
        if (this.getTerms() == null) {
            return 0D;
        }

        for (T term : this.getTerms()) {
            if (term instanceof CreditBalance.CreditBalanceTerm) {
                String planType = term.getPlanType();
                if ("FIXED".equals(planType)) {
                    double minimumWithdrawal = ((CreditBalance.CreditBalanceTerm) term).getMinimumWithdrawal();
                    if (minimumWithdrawal < minimumFixedAmount) {
                        minimumFixedAmount = minimumWithdrawal;
                    }
                }
            }
        }
        // No fixed plan found
        return minimumFixedAmount == Double.MAX_VALUE ? 0D : minimumFixedAmount;
    }

    public String getPlanType() {
        return mPlanType;
    }

    /**
     * Unlike getMinAmountForTenure, this matches any Term subtype and returns the first term with
     * the given tenure, or null.
     */
    public Term getTermForTenure(int tenure) {
        if (this.getTerms() == null) {
            return null;
        }
        for (T term : getTerms()) {
            if (tenure == (term.getTenure())) {
                return term;
            }
        }
        return null;
    }

    public ArrayList<T> getTerms() {
        return mTerms;
    }

    public void setAmount(double aAmount) {
        this.mAmount = aAmount;
    }

    public void setCreditBalance(CreditBalance aCreditBalance) {
        this.mCreditBalance = aCreditBalance;
    }

    public void setPlanType(String aPlanType) {
        this.mPlanType = aPlanType;
    }

    public void setTerms(ArrayList<T> aTerms) {
        this.mTerms = aTerms;
    }
}
