package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.business.event.TransactionEvent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Transaction entity. Its natural ordering is not fixed per instance; it follows the static sort
 * criterion shared by every CMTransaction.
 */
public class CMTransaction implements Entity, Comparable<CMTransaction> {

	//Available Transactions
	public static final String TXN_TYPE_PAYMENT = "PAYMENT";
	public static final String TXN_TYPE_IMPS = "IMPS";
	public static final String TXN_TYPE_CREDIT_CARD = "CREDIT_CARD";

	//Available statuses
	public static final String STATUS_SUCCESS = "SUCCESS";
	public static final String STATUS_FAILED = "FAILED";
	public static final String STATUS_ABORTED = "ABORTED";
	public static final String STATUS_PENDING = "PENDING";

	//Transaction action to update bank account
	public static final String ACTION_UPDATE_BANK_INFO = "ACTION_UPDATE_BANK_INFO";

	/**
	 * One charge line on a transaction, held in the charges list.
	 */
	public static class TransactionCharge implements Entity {

		private double amount;

		private String chargeType;

		private String narration;

		/**
		 * @return the amount
		 */
		public double getAmount() {
			return amount;
		}

		/**
		 * @return the chargeType
		 */
		public String getChargeType() {
			return chargeType;
		}

		public String getNarration() {
			return narration;
		}

		/**
		 * @param amount the amount to set
		 */
		public void setAmount(final double amount) {
			this.amount = amount;
		}

		/**
		 * @param chargeType the chargeType to set
		 */
		public void setChargeType(final String chargeType) {
			this.chargeType = chargeType;
		}

		public void setNarration(final String narration) {
			this.narration = narration;
		}
	}

	/**
	 * The accessors use the name planId for the emiPlanId field.
	 */
	public static class CMTransactionPostData implements Entity {

		private String transactionId;

		private Date emiConversionDate;

		private String emiPlanId;

		public Date getEmiConversionDate() {
			return emiConversionDate;
		}

		public String getPlanId() {
			return emiPlanId;
		}

		/**
		 * @return the transactionId
		 */
		public String getTransactionId() {
			return transactionId;
		}

		/**
		 * @param emiConversionDate the emiConversionDate to set
		 */
		public void setEmiConversionDate(final Date emiConversionDate) {
			this.emiConversionDate = emiConversionDate;
		}

		public void setPlanId(final String emiPlanId) {
			this.emiPlanId = emiPlanId;
		}

		/**
		 * @param transactionId the transactionId to set
		 */
		public void setTransactionId(final String transactionId) {
			this.transactionId = transactionId;
		}
	}

	private String action;

	private List<TransactionCharge> charges;

	private String city;

	private boolean convertedToEmi;

	private int daysRemaining;

	private boolean eligibleForEmi;

	private double emiAmount;

	private Date emiConversionDate;

	private String emiForeclosureCharges;

	private double emiInterestRate;

	private String emiPlanId;

	private String emiProcessingFee;

	private int emiTenure;

	private String merchantName;

	private String belleRiaReferenceNumber;

	private String status;

	private ArrayList<Term> terms;

	private double transactionAmount;

	private Date transactionDate;

	private String transactionId;

	private String transactionReason;

	private String transactionType;

	private double transferAmount;

	/**
	 * Marks String values that are meant to be one of the TXN_TYPE_ constants. It enforces nothing
	 * by itself.
	 */
	public @interface TransactionType {}

	/**
	 * Used to sort the transactions of this transaction list
	 */
	@CMTransactionList.SortCriterion
	private static String sSortCriterion;

	/**
	 * Static, so this changes how every CMTransaction compares, on every thread, until it is set
	 * again. CMTransactionList.sort sets it just before sorting.
	 */
	public static void setSortCriterion(@CMTransactionList.SortCriterion final String criterion) {
		sSortCriterion = criterion;
	}

	public CMTransaction() {
	}

	/**
	 * Copies only the reference number and the withdrawal amount from the event's transaction.
	 * Every other field keeps its default: null, 0 or false. A null event throws
	 * NullPointerException.
	 */
	public CMTransaction(final TransactionEvent transactionEvent) {
		this.setBelleRiaReferenceNumber(transactionEvent.getTransaction().getBelleRiaReferenceNumber());
		this.setTransactionAmount(transactionEvent.getTransaction().getWithdrawalAmount());
	}

	/**
	 * Sorting order depends on sSortCriterion. With no criterion, or an unknown one, every pair
	 * compares equal. Collections.sort is stable, so the list then keeps its current order.
	 */
	@Override
	public int compareTo(final CMTransaction otherTransaction) {

		if (TextUtils.isEmpty(sSortCriterion)) {
			return 0;
		}

		// The isEmpty check above also keeps a null criterion out of this string switch, which
		// would throw NullPointerException.
		switch (sSortCriterion) {
			// Sorts by amount in ascending order. For example, 500.0 sorts before 1200.0, and two
			// transactions of 750.0 compare equal.
			case CMTransactionList.SORT_CRITERION_AMOUNT:
				if (this.getTransactionAmount() > otherTransaction.getTransactionAmount()) {
					return 1;
				} else if (this.getTransactionAmount() < otherTransaction.getTransactionAmount()) {
					return -1;
				} else {
					return 0;
				}
			// Sorts by date first. Both transactions need a non-null transactionDate here, or
			// after() and before() throw.
			case CMTransactionList.SORT_CRITERION_DATE:
				if (this.getTransactionDate().after(otherTransaction.getTransactionDate())) {
					return 1;
				} else if (this.getTransactionDate().before(otherTransaction.getTransactionDate())) {
					return -1;
				} else {
					// At the same instant, the amount breaks the tie, so the larger amount sorts
					// after the smaller one.
					if (this.getTransactionAmount() > otherTransaction.getTransactionAmount()) {
						return 1;
					} else if (this.getTransactionAmount() < otherTransaction.getTransactionAmount()) {
						return -1;
					} else {
						return 0;
					}
				}
		}

		return 0;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return the charges
	 */
	public List<TransactionCharge> getCharges() {
		// Returns the list itself, not a copy, so changes made by callers change this transaction.
		// May be null.
		return charges;
	}

	public String getCity() {
		return city;
	}

	public int getDaysRemaining() {
		return daysRemaining;
	}

	/**
	 * @return the emiAmount
	 */
	public double getEmiAmount() {
		return emiAmount;
	}

	public Date getEmiConversionDate() {
		return emiConversionDate;
	}

	public String getEmiForeclosureCharges() {
		return emiForeclosureCharges;
	}

	/**
	 * @return the emiInterestRate
	 */
	public double getEmiInterestRate() {
		return emiInterestRate;
	}

	public String getEmiPlanId() {
		return emiPlanId;
	}

	/**
	 * @return the emiProcessingFee
	 */
	public String getEmiProcessingFee() {
		return emiProcessingFee;
	}

	public int getEmiTenure() {
		return emiTenure;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getBelleRiaReferenceNumber() {
		return belleRiaReferenceNumber;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Find and retrieve the emi Term of this Transaction with the given plan id
	 *
	 * @param planId Id of the plan to retrieve
	 * @return The Associated Term if one exists.
	 */
	public Term getTermForPlanId(final String planId) {
		// Returns null when there are no terms or planId is null or empty. When several terms
		// share a plan id, the first one in the list wins.
		if (getTerms() != null) {
			if (TextUtils.isEmpty(planId)) {
				return null;
			}

			for (final Term emiTerm : getTerms()) {
				if (planId.equals(emiTerm.getPlanId())) {
					return emiTerm;
				}
			}
		}
		return null;
	}

	public ArrayList<Term> getTerms() {
		return terms;
	}

	/**
	 * @return the transactionAmount
	 */
	public double getTransactionAmount() {
		return transactionAmount;
	}

	/**
	 * @return the transactionDate
	 */
	public Date getTransactionDate() {
		return transactionDate;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getTransactionReason() {
		return transactionReason;
	}

	/**
	 * @return the transactionType
	 */
	public String getTransactionType() {
		return transactionType;
	}

	public double getTransferAmount() {
		return transferAmount;
	}

	/**
	 * Both a null reason and an empty reason count as having no reason.
	 */
	public boolean hasTransactionReason() {
		return !TextUtils.isEmpty(transactionReason);
	}

	/**
	 * @return the convertedToEmi
	 */
	public boolean isConvertedToEmi() {
		return convertedToEmi;
	}

	/**
	 * @return the eligibleForEmi
	 */
	public boolean isEligibleForEmi() {
		return eligibleForEmi;
	}

	/**
	 * @param action the action to set
	 */
	public void setAction(final String action) {
		this.action = action;
	}

	/**
	 * @param charges the charges to set
	 */
	public void setCharges(final List<TransactionCharge> charges) {
		this.charges = charges;
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(final String city) {
		this.city = city;
	}

	/**
	 * @param convertedToEmi the convertedToEmi to set
	 */
	public void setConvertedToEmi(final boolean convertedToEmi) {
		this.convertedToEmi = convertedToEmi;
	}

	public void setDaysRemaining(final int daysRemaining) {
		this.daysRemaining = daysRemaining;
	}

	/**
	 * @param eligibleForEmi the eligibleForEmi to set
	 */
	public void setEligibleForEmi(final boolean eligibleForEmi) {
		this.eligibleForEmi = eligibleForEmi;
	}

	/**
	 * @param emiAmount the emiAmount to set
	 */
	public void setEmiAmount(final double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setEmiConversionDate(final Date emiConversionDate) {
		this.emiConversionDate = emiConversionDate;
	}

	public void setEmiForeclosureCharges(final String emiForeclosureCharges) {
		this.emiForeclosureCharges = emiForeclosureCharges;
	}

	/**
	 * @param emiInterestRate the emiInterestRate to set
	 */
	public void setEmiInterestRate(final double emiInterestRate) {
		this.emiInterestRate = emiInterestRate;
	}

	public void setEmiPlanId(final String emiPlanId) {
		this.emiPlanId = emiPlanId;
	}

	/**
	 * @param emiProcessingFee the emiProcessingFee to set
	 */
	public void setEmiProcessingFee(final String emiProcessingFee) {
		this.emiProcessingFee = emiProcessingFee;
	}

	public void setEmiTenure(final int emiTenure) {
		this.emiTenure = emiTenure;
	}

	public void setMerchantName(final String merchantName) {
		this.merchantName = merchantName;
	}

	public void setBelleRiaReferenceNumber(final String belleRiaReferenceNumber) {
		this.belleRiaReferenceNumber = belleRiaReferenceNumber;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(final String status) {
		this.status = status;
	}

	public void setTerms(final ArrayList<Term> terms) {
		this.terms = terms;
	}

	/**
	 * @param transactionAmount the transactionAmount to set
	 */
	public void setTransactionAmount(final double transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	/**
	 * @param transactionDate the transactionDate to set
	 */
	public void setTransactionDate(final Date transactionDate) {
		this.transactionDate = transactionDate;
	}

	/**
	 * @param transactionId the transactionId to set
	 */
	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTransactionReason(final String transactionReason) {
		this.transactionReason = transactionReason;
	}

	/**
	 * @param transactionType the transactionType to set
	 */
	public void setTransactionType(final String transactionType) {
		this.transactionType = transactionType;
	}

	public void setTransferAmount(final double transferAmount) {
		this.transferAmount = transferAmount;
	}

}
