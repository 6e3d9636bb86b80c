/*
 * Holds a credit balance, a list of terms, an amount and a plan type, and looks up values in the
 * terms by tenure or plan type. Each lookup walks the list in order. A null list counts as empty,
 * so lookups return 0.0 or null instead of failing. The setters store references as given, so the
 * term list is shared with the caller.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.legacy;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.base.model.fund.Term;

import java.util.ArrayList;
import java.util.Iterator;

public class TransactionWrapper<T extends Term> implements DomainModel {
	private double mAmount;
	private CreditBalance mCreditBalance;
	private String mPlanType;
	private ArrayList<T> mTerms;

	public TransactionWrapper(CreditBalance creditBalance, ArrayList<T> terms,
                              double amount, String planType) {
		setCreditBalance(creditBalance);
		setTerms(terms);
		setAmount(amount);
		setPlanType(planType);
	}

	public double getAmount() {
		return this.mAmount;
	}

	public CreditBalance getCreditBalance() {
		return this.mCreditBalance;
	}

	/**
	 * Returns the minimum withdrawal of the first CreditBalanceTerm whose tenure matches. Other
	 * Term types with that tenure are skipped, and 0.0 means no match.
	 */
	public double getMinAmountForTenure(int tenure) {
		if (getTerms() == null) {
			return 0.0d;
		}
		Iterator it = getTerms().iterator();
		while (it.hasNext()) {
			Term t = (Term) it.next();
			if ((t instanceof CreditBalanceTerm) && tenure == t.getTenure()) {
				return ((CreditBalanceTerm) t).getMinimumWithdrawal();
			}
		}
		return 0.0d;
	}

	public double getMinFixedAmount() {
		// Double.MAX_VALUE means no FIXED term has been seen yet. For FIXED minimums 500 and 200
		// the result is 200; with no FIXED terms it is 0.0.
		double min = Double.MAX_VALUE;
		if (getTerms() == null) {
			return 0.0d;
		}
		Iterator it = getTerms().iterator();
		while (it.hasNext()) {
			Term t = (Term) it.next();
			if ((t instanceof CreditBalanceTerm) && "FIXED".equals(t.getPlanType())) {
				double termValue = ((CreditBalanceTerm) t).getMinimumWithdrawal();
				if (termValue < min) {
					min = termValue;
				}
			}
		}
		return min == Double.MAX_VALUE ? 0.0d : min;
	}

	public String getPlanType() {
		return this.mPlanType;
	}

	/**
	 * Unlike getMinAmountForTenure, this matches a Term of any type and returns the first match,
	 * or null.
	 */
	public Term getTermForTenure(int tenure) {
		if (getTerms() == null) {
			return null;
		}
		Iterator it = getTerms().iterator();
		while (it.hasNext()) {
			Term t = (Term) it.next();
			if (tenure == t.getTenure()) {
				return t;
			}
		}
		return null;
	}

	public ArrayList<T> getTerms() {
		return this.mTerms;
	}

	public void setAmount(double mAmount) {
		this.mAmount = mAmount;
	}

	public void setCreditBalance(CreditBalance mCreditBalance) {
		this.mCreditBalance = mCreditBalance;
	}

	public void setPlanType(String mPlanType) {
		this.mPlanType = mPlanType;
	}

	public void setTerms(ArrayList<T> mTerms) {
		this.mTerms = mTerms;
	}
}
