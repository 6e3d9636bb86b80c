/*
 * Describes one EMI request: its amounts, id, messages, a status string, and an inner EmiDetails
 * with booking and request times, installment counts, plan number, interest rate and reference
 * number. The status is kept as a plain String, so setStatus accepts any value. The six constants
 * give the status names as Strings.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.Date;

public class CMEmi implements Entity {
	
	/**
	 * Each constant's value equals its own name, so matching against status is a case-sensitive
	 * string comparison.
	 */
	public static final String REQUESTED = "REQUESTED";
	public static final String CONFIRMED = "CONFIRMED";
	public static final String STARTED = "STARTED";
	public static final String CLOSED = "CLOSED";
	public static final String REJECTED = "REJECTED";
	public static final String CANCELLED = "CANCELLED";

	/**
	 * An empty annotation type with no retention or target declared; nothing in this class applies
	 * it.
	 */
	public @interface EmiStatus {

	}

	private double emiAmount;
	private EmiDetails emiDetails;
	private String emiId;
	private String infoMessage;
	private double principalAmount;
	private String status;
	private String statusMessage;

	public double getEmiAmount() {
		return emiAmount;
	}

	public EmiDetails getEmiDetails() {
		return emiDetails;
	}

	public String getEmiId() {
		return emiId;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public double getPrincipalAmount() {
		return principalAmount;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusMessage() {
		return statusMessage;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setEmiDetails(EmiDetails emiDetails) {
		this.emiDetails = emiDetails;
	}

	public void setEmiId(String emiId) {
		this.emiId = emiId;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public void setPrincipalAmount(double principalAmount) {
		this.principalAmount = principalAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}

	/**
	 * An inner, non-static class, so each instance belongs to an enclosing CMEmi.
	 */
	public class EmiDetails implements Entity {

		private Date bookedAt;
		/**
		 * Plain ints with no range check; a new instance starts at zero for both counts.
		 */
		private int currentInstallmentNumber;
		private int numberOfInstallments;
		private String planNumber;
		/**
		 * Stored as a double with no unit or scale stated here.
		 */
		private double rateOfInterest;
		private Date requestedAt;
		private String transactionReferenceNumber;

		public Date getBookedAt() {
			return bookedAt;
		}

		public int getCurrentInstallmentNumber() {
			return currentInstallmentNumber;
		}

		public int getNumberOfInstallments() {
			return numberOfInstallments;
		}

		public String getPlanNumber() {
			return planNumber;
		}

		public double getRateOfInterest() {
			return rateOfInterest;
		}

		public Date getRequestedAt() {
			return requestedAt;
		}

		public String getTransactionReferenceNumber() {
			return transactionReferenceNumber;
		}

		public void setBookedAt(Date bookedAt) {
			this.bookedAt = bookedAt;
		}

		public void setCurrentInstallmentNumber(int currentInstallmentNumber) {
			this.currentInstallmentNumber = currentInstallmentNumber;
		}

		public void setNumberOfInstallments(int numberOfInstallments) {
			this.numberOfInstallments = numberOfInstallments;
		}

		public void setPlanNumber(String planNumber) {
			this.planNumber = planNumber;
		}

		public void setRateOfInterest(double rateOfInterest) {
			this.rateOfInterest = rateOfInterest;
		}

		public void setRequestedAt(Date requestedAt) {
			this.requestedAt = requestedAt;
		}

		public void setTransactionReferenceNumber(String transactionReferenceNumber) {
			this.transactionReferenceNumber = transactionReferenceNumber;
		}

	}

}
