/*
 * Holds one withdrawal request: the channel partner, amount, plan type and list of tenure terms.
 * Insurance state lives in a nested LoanInsuranceWrapper that is created with the object, and no
 * method replaces it. enableInsurance and disableInsurance always set the premium and the
 * insurance model together. The lookup helpers scan the term list in order and return 0 or null
 * when the list is null or nothing matches. getMinAmountForTenure and getMinFixedAmount count only
 * CreditBalanceTerm entries.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.loaninsurance.model.LoanInsuranceModel;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;
import com.zalridex.belleria.app.model.ChannelPartner;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionWrapper<T extends Term> implements DomainModel {

    private String mPlanType;
    private ChannelPartner mChannelPartner;
    private ArrayList<T> mTerms;
    private double mAmount;

    /**
     * Initialised here, so getInsurancePremium and getLoanInsuranceWrapper never see null.
     */
    private LoanInsuranceWrapper mLoanInsuranceWrapper = new LoanInsuranceWrapper();

    public TransactionWrapper(ChannelPartner channelPartner, ArrayList<T> ts, double amount, String planType) {
        setChannelPartner(channelPartner);
        setTerms(ts);
        setAmount(amount);
        setPlanType(planType);
    }

    public void disableInsurance() {
        // A disabled state is a zero premium together with a null model.
        mLoanInsuranceWrapper.setInsurancePremium(0d);
        mLoanInsuranceWrapper.setLoanInsuranceModel(null);
    }

    public void enableInsurance(double premium) {
        mLoanInsuranceWrapper.setInsurancePremium(premium);
        mLoanInsuranceWrapper.setLoanInsuranceModel(LoanInsuranceModel.getAsApplicable());
    }

    public double getAmount() {
        return mAmount;
    }

    public ChannelPartner getChannelPartner() {
        return mChannelPartner;
    }

    public double getInsurancePremium() {
        return mLoanInsuranceWrapper.getInsurancePremium();
    }

    public LoanInsuranceWrapper getLoanInsuranceWrapper() {
        return mLoanInsuranceWrapper;
    }

    /**
     * Returns the minimum withdrawal of the first CreditBalanceTerm with this tenure. Terms of
     * other Term types are skipped, even when their tenure matches.
     */
    public double getMinAmountForTenure(int tenure) {
        if (getTerms() == null) {
            return 0d;
        }

        for ( T term : getTerms() ) {

            if (term instanceof CreditBalanceTerm && tenure == term.getTenure()) {
                CreditBalanceTerm cBTerm = (CreditBalanceTerm)term;
                return cBTerm.getMinimumWithdrawal();
            }
        }

        return 0d;
    }

    public double getMinFixedAmount() {
        if (getTerms() == null) {
            return 0d;
        }

        double minAmount = 0d;

        for ( T term : getTerms() ) {

            // The constant comes first, so a term with a null plan type is skipped and does not
            // throw.
            if (term instanceof CreditBalanceTerm && "FIXED".equals(term.getPlanType())) {
                CreditBalanceTerm cBTerm = (CreditBalanceTerm)term;

                // 0 means no fixed term has been seen yet
                if (cBTerm.getMinimumWithdrawal() < minAmount || minAmount == 0d) {
                    // A zero minimum resets the search, so fixed minimums 500, 200, 0 and 300 give
                    // 500, then 200, then 0, and finally 300.
                    minAmount = cBTerm.getMinimumWithdrawal();
                }
            }
        }

        return minAmount;
    }

    public String getPlanType() {
        return mPlanType;
    }

    /**
     * Unlike getMinAmountForTenure, any Term type matches, and the first term with the tenure
     * wins.
     */
    public Term getTermForTenure(int tenure) {
        if (getTerms() == null) {
            return null;
        }

        for ( Term term : getTerms() ) {
            if ( tenure == term.getTenure()) {
               return term;
            }
        }

        return null;
    }

    /**
     * Returns the stored list itself, so changes made through it affect every lookup above.
     */
    public ArrayList<T> getTerms() {
        return mTerms;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    public void setChannelPartner(ChannelPartner channelPartner) {
        mChannelPartner = channelPartner;
    }

    public void setPlanType(String planType) {
        mPlanType = planType;
    }

    /**
     * Stores the caller's list by reference, and null is allowed: the helpers then return 0 or
     * null.
     */
    public void setTerms(ArrayList<T> terms) {
        mTerms = terms;
    }


    /**
     * Serializable holder for the premium and insurance model, kept alongside the transaction.
     */
    public static class LoanInsuranceWrapper implements Serializable {

        private LoanInsuranceModel loanInsuranceModel;
        private double insurancePremium;

        public double getInsurancePremium() {
            return insurancePremium;
        }

        public LoanInsuranceModel getLoanInsuranceModel() {
            return loanInsuranceModel;
        }

        public void setInsurancePremium(double insurancePremium) {
            this.insurancePremium = insurancePremium;
        }

        public void setLoanInsuranceModel(LoanInsuranceModel loanInsuranceModel) {
            this.loanInsuranceModel = loanInsuranceModel;
        }
    }
}
