package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;

/**
 * Credit balance together with its withdrawal terms. Every term query returns null or 0 when the
 * terms list is null.
 */
public class CreditBalance implements Entity {

	/**
	 * Lookups by plan id in CreditBalance match on this emiPlanId.
	 */
	public static class CreditBalanceTerm extends Term {

		private String emiPlanId;

		private double maximumWithdrawal;

		private double minimumWithdrawal;

		public String getEmiPlanId() {
			return emiPlanId;
		}

		/**
		 * @return the maximumWithdrawal
		 */
		public double getMaximumWithdrawal() {
			return maximumWithdrawal;
		}

		/**
		 * @return the minimumWithdrawal
		 */
		public double getMinimumWithdrawal() {
			return minimumWithdrawal;
		}

		public void setEmiPlanId(final String emiPlanId) {
			this.emiPlanId = emiPlanId;
		}

		/**
		 * @param maximumWithdrawal the maximumWithdrawal to set
		 */
		public void setMaximumWithdrawal(final double maximumWithdrawal) {
			this.maximumWithdrawal = maximumWithdrawal;
		}

		/**
		 * @param minimumWithdrawal the minimumWithdrawal to set
		 */
		public void setMinimumWithdrawal(final double minimumWithdrawal) {
			this.minimumWithdrawal = minimumWithdrawal;
		}

	}

	public static class LoanDeductions implements Entity {

		public static final String INT_REASON_NACH_PRESENTED = "NACH_ALREADY_PRESENTED";
		public static final String INT_REASON_NACH_UNREGISTED = "NACH_UNREGISTERED";

		private String interestDeductionReason;

		private int interestForDays;

		private double lineSetupFeeAmount;

		private boolean reduceDeductionsFromRequestedAmount;

		public String getInterestDeductionReason() {
			return interestDeductionReason;
		}

		public int getInterestForDays() {
			return interestForDays;
		}

		public double getLineSetupFeeAmount() {
			return lineSetupFeeAmount;
		}

		public boolean isReduceDeductionsFromRequestedAmount() {
			return reduceDeductionsFromRequestedAmount;
		}

		public void setInterestDeductionReason(final String interestDeductionReason) {
			this.interestDeductionReason = interestDeductionReason;
		}

		public void setInterestForDays(final int interestForDays) {
			this.interestForDays = interestForDays;
		}

		/**
		 * @param lineSetupFeeAmount the lineSetupFeeAmount to set
		 */
		public void setLineSetupFeeAmount(final double lineSetupFeeAmount) {
			this.lineSetupFeeAmount = lineSetupFeeAmount;
		}

		public void setReduceDeductionsFromRequestedAmount(final boolean reduceDeductionsFromRequestedAmount) {
			this.reduceDeductionsFromRequestedAmount = reduceDeductionsFromRequestedAmount;
		}
	}

	private double availableBalance;
	private ArrayList<CreditBalanceTerm> creditBalanceTenureModelList;
	private double initialBalance;
	private double maxLimit;
	private LoanDeductions deductionsFromLoanAmount;

	/**
	 * This function returns the absolute minimum limit, i.e. the lowest minimum withdrawal of all terms.
	 *
	 * @return The absolute minimum limit.
	 * @see CreditBalance#isInsufficientBalance()
	 */
	public double getAbsoluteMinimum() {
		// Minimum across all terms, whatever their plan type, not only FIXED or FLEXIBLE.
		return getTermsMinimum();
	}

	/**
	 * Provides the tenure in months of the first FIXED term
	 * @return The tenure if exists, else 0
	 */
	public int getAnyFixedTermTenure() {
		// Returns the tenure of the first fixed term in list order. A null list, an empty list, or
		// a list with no fixed term gives 0.
		if (getTerms() != null) {
			if (getTerms().size() == 0) {
				return 0;
			}

			for (final CreditBalanceTerm emi : getTerms()) {
				if (emi.isFixed()) {
					return emi.getTenure();
				}
			}
		}
		return 0;
	}

	public double getAvailableBalance() {
		// Floored, so 1999.75 becomes 1999.0 and -0.5 becomes -1.0. All the insufficient-balance
		// checks compare against this floored value.
		return Math.floor(availableBalance);
	}

	public LoanDeductions getDeductionsFromLoanAmount() {
		return deductionsFromLoanAmount;
	}

	/**
	 * Used to retrieve the FIXED {@link CreditBalanceTerm} whose minimum and maximum withdrawal both equal the given amount.
	 *
	 * @param loadAmount used as comparator
	 * @return {@link CreditBalanceTerm} for the given amount if it exists, else null.
	 */
	public CreditBalanceTerm getFixedTermForAmount(final double loadAmount) {
		if (getTerms() == null) {
			return null;
		}

		for (final CreditBalanceTerm emiTerm : getTerms()) {
			// Compares the plan type string directly instead of using isFixed().
			if ("FIXED".equals(emiTerm.getPlanType())) {
				// Uses exact double equality, and the first match wins. A term with minimum =
				// maximum = 5000.0 matches 5000.0 but not 5000.5.
				if ((emiTerm.getMaximumWithdrawal() == emiTerm.getMinimumWithdrawal()) && (emiTerm.getMaximumWithdrawal() == loadAmount)) {
					return emiTerm;
				}
			}
		}

		return null;
	}

	/**
	 * Gets the minimum amount that can be selected in FIXED terms
	 * @return The available minimum in FIXED. If none are found then 0 is returned.
	 */
	public double getFixedTermsMinimum() {
		if (getTerms() != null) {
			if (getTerms().size() == 0) {
				return 0;
			}

			// Integer.MAX_VALUE is a sentinel for "no fixed term seen". If it survives the loop,
			// the method logs to Crashlytics and returns 0.
			double min = Integer.MAX_VALUE;

			for (int index = 0; index < getTerms().size(); index++) {
				final CreditBalanceTerm tenureModel = getTerms().get(index);
				if (tenureModel.isFixed()) {
					if (tenureModel.getMinimumWithdrawal() < min) {
						min = tenureModel.getMinimumWithdrawal();
					}
				}
			}

			if (min == Integer.MAX_VALUE) {
				Crashlytics.log("CreditBalance#getFixedTermsMinimum() : Credit balance does not contain any tenures with planType FIXED.");
				return 0;
			} else {
				return min;
			}
		}
		return 0;
	}

	/**
	 * Gets the maximum in FLEXIBLE terms
	 * @return The available maximum in FLEXIBLE. If none are found then 0 is returned.
	 */
	@SuppressWarnings("WeakerAccess")
	public double getFlexibleTermsMaximum() {
		if (getTerms() != null) {
			if (getTerms().size() == 0) {
				return 0;
			}

			// Integer.MIN_VALUE marks "no flexible term seen". When no term replaces it, the
			// method logs and returns 0.
			double max = Integer.MIN_VALUE;

			for (int index = 0; index < getTerms().size(); index++) {
				final CreditBalanceTerm tenureModel = getTerms().get(index);
				if (tenureModel.isFlexible()) {
					if (tenureModel.getMaximumWithdrawal() > max) {
						max = tenureModel.getMaximumWithdrawal();
					}
				}
			}

			if (max == Integer.MIN_VALUE) {
				Crashlytics.log("Credit balance does not contain any tenures with planType FLEXIBLE.");
				return 0;
			} else {
				return max;
			}
		}
		return 0;
	}

	/**
	 * Gets the minimum in FLEXIBLE terms
	 * @return The available minimum in FLEXIBLE. If none are found then 0 is returned.
	 */
	public double getFlexibleTermsMinimum() {
		if (getTerms() != null) {
			if (getTerms().size() == 0) {
				return 0;
			}

			// Same sentinel scheme as getFixedTermsMinimum, applied to flexible terms.
			double min = Integer.MAX_VALUE;

			for (int index = 0; index < getTerms().size(); index++) {
				final CreditBalanceTerm tenureModel = getTerms().get(index);
				if (tenureModel.isFlexible()) {
					if (tenureModel.getMinimumWithdrawal() < min) {
						min = tenureModel.getMinimumWithdrawal();
					}
				}
			}

			if (min == Integer.MAX_VALUE) {
				Crashlytics.log("Credit balance does not contain any tenures with planType FLEXIBLE.");
				return 0;
			} else {
				return min;
			}
		}
		return 0;
	}

	public double getInitialBalance() {
		return initialBalance;
	}

	public double getMaxLimit() {
		return maxLimit;
	}

	/**
	 * Used to retrieve the minimum withdrawal amount for the given tenure
	 * @param month Tenure to compare with
	 * @return The minimum withdrawal of the term for the tenure else 0.
	 */
	@SuppressWarnings("WeakerAccess")
	public double getMinAmountForTenure(final int month) {
		if (getTerms() == null) {
			return 0;
		}

		// The first term with a matching tenure wins. A result of 0 means either that no term
		// matched or that the term's minimum is 0.
		for (final CreditBalanceTerm emi : getTerms()) {
			if (month == emi.getTenure()) {
				return emi.getMinimumWithdrawal();
			}
		}

		return 0;
	}

	/**
	 * Find and retrieve the term with the given plan id
	 *
	 * @return The Associated Term if one exists.
	 * @param planId Id of the plan to retrieve
	 */
	public CreditBalanceTerm getTermForPlanId(final String planId) {
		if (getTerms() != null) {
			// A null or empty planId gives null without scanning the list.
			if (TextUtils.isEmpty(planId)) {
				return null;
			}

			for (final CreditBalanceTerm emiTerm : getTerms()) {
				if (planId.equals(emiTerm.getEmiPlanId())) {
					return emiTerm;
				}
			}
		}
		return null;
	}

	/**
	 * Used to retrieve the {@link CreditBalanceTerm} for the given tenure
	 * @param tenure The tenure to use as comparator.
	 * @return {@link CreditBalanceTerm} for the tenure, if it exists else null.
	 */
	public CreditBalanceTerm getTermForTenure(final int tenure) {
		if (getTerms() == null) {
			return null;
		}

		for (final CreditBalanceTerm emi : getTerms()) {
			if (tenure == emi.getTenure()) {
				return emi;
			}
		}
		return null;
	}

	@SuppressWarnings("WeakerAccess")
	public ArrayList<CreditBalanceTerm> getTerms() {
		return creditBalanceTenureModelList;
	}

	/**
	 * Used to retrieve a list of {@link CreditBalanceTerm} for the given plan type.
	 * FIXED terms are only included when their minimum and maximum withdrawal equal the loaded amount.
	 * @param planType FLEXIBLE or FIXED
	 * @return List of {@link CreditBalanceTerm} for the given planType if it exists, else null.
	 */
	public ArrayList<CreditBalanceTerm> getTermsForPlanType(final String planType, final double loadedAmount) {
		// Returns null when there are no terms or planType is empty. Returns an empty list when
		// terms exist but none of them match.
		if (getTerms() == null || TextUtils.isEmpty(planType)) {
			return null;
		}

		final ArrayList<CreditBalanceTerm> filteredList = new ArrayList<>();
		for (int index = 0; index < getTerms().size(); index++) {
			final CreditBalanceTerm emiTerm = getTerms().get(index);
			if (planType.equals(emiTerm.getPlanType())) {
				if ("FIXED".equals(planType)) {
					// FIXED terms are kept only when minimum = maximum = loadedAmount, the same
					// rule as getFixedTermForAmount. FLEXIBLE terms are kept whatever the amount.
					if ((emiTerm.getMaximumWithdrawal() != emiTerm.getMinimumWithdrawal()) || (emiTerm.getMaximumWithdrawal() != loadedAmount)) {
						continue;
					}
				}
				filteredList.add(emiTerm);
			}
		}

		return filteredList;
	}

	/**
	 * Gets the minimum available.
	 * @return The available minimum. If there are no terms then 0 is returned.
	 */
	public double getTermsMinimum() {
		if (getTerms() != null) {
			if (getTerms().size() == 0) {
				return 0;
			}

			double min = 0;

			for (int index = 0; index < getTerms().size(); index++) {
				final CreditBalanceTerm tenureModel = getTerms().get(index);
				// The check min == 0 lets the first term seed the minimum. For example, minima of
				// 2000, 1000 and 3000 give 1000.
				if (tenureModel.getMinimumWithdrawal() < min || min == 0) {
					min = tenureModel.getMinimumWithdrawal();
				}
			}

			return min;

		}
		return 0;
	}

	/**
	 * @return whether or not the available balance is below
	 * {@link CreditBalance#getAbsoluteMinimum()} for a term
	 */
	public boolean isInsufficientBalance() {
		// Uses the floored balance, so 999.9 against a minimum of 1000 counts as insufficient.
		// With no terms the minimum is 0, so only a negative balance counts.
		return getAvailableBalance() < getTermsMinimum();
	}

	/**
	 * @return whether or not the available balance is below
	 * {@link CreditBalance#getFixedTermsMinimum()} for FIXED term
	 */
	public boolean isInsufficientBalanceForFixedPlans() {
		// With no FIXED terms the minimum is 0, so this is true only for a negative balance.
		return getAvailableBalance() < getFixedTermsMinimum();
	}

	/**
	 * @return whether or not the available balance is below
	 * {@link CreditBalance#getFlexibleTermsMinimum()} for FLEXIBLE term
	 */
	@SuppressWarnings("WeakerAccess")
	public boolean isInsufficientBalanceForFlexiblePlans() {
		return getAvailableBalance() < getFlexibleTermsMinimum();
	}

	public void setAvailableBalance(final double availableBalance) {
		this.availableBalance = availableBalance;
	}

	public void setDeductionsFromLoanAmount(final LoanDeductions deductionsFromLoanAmount) {
		this.deductionsFromLoanAmount = deductionsFromLoanAmount;
	}

	@Deprecated
	public void setMaxLimit(final double maxLimit) {
		this.maxLimit = maxLimit;
	}

	public boolean termsAvailableForPlanType(final String type) {
		boolean result = false;
		if (getTerms() == null) {
			return result;
		}
		// type must be non-null here. A null or empty list gives false.
		for (final CreditBalanceTerm emiTerm : getTerms()) {
			if (type.equals(emiTerm.getPlanType())) {
				result = true;
			}
		}
		return result;
	}

}
