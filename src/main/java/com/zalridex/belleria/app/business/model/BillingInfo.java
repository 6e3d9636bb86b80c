/*
 * Holds a customer's billing statement: current amount, due date, an info message and earlier
 * bills, each a Bill with its own amount, due date and statement-cycle start and end dates.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;
import java.util.Date;

public class BillingInfo implements Entity {

	private double billAmount;
	private String infoMessage;
	private Date paymentDueDate;
	private ArrayList<Bill> previousBills;

	public double getBillAmount() {
		return billAmount;
	}

	public String getInfoMessage() {
		return infoMessage;
	}

	public Date getPaymentDueDate() {
		return paymentDueDate;
	}

	public ArrayList<Bill> getPreviousBills() {
		return previousBills;
	}

	/**
	 * Presence is judged by the due date alone, so a zero bill amount with a due date still
	 * counts, while an amount without a due date does not.
	 */
	public boolean hasBillingInfo() {
		return getPaymentDueDate() != null;
	}

	/**
	 * False for both a null and an empty list.
	 */
	public boolean hasPreviousBills() {
		return previousBills != null && previousBills.size() > 0;
	}

	public void setBillAmount(double billAmount) {
		this.billAmount = billAmount;
	}

	public void setInfoMessage(String infoMessage) {
		this.infoMessage = infoMessage;
	}

	public void setPaymentDueDate(Date paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

	public void setPreviousBills(ArrayList<Bill> previousBills) {
		this.previousBills = previousBills;
	}

	/**
	 * An inner, non-static class, so each Bill instance is tied to an enclosing BillingInfo.
	 */
	public class Bill {

		private double billAmount;
		private Date paymentDueDate;
		private Date statementCycleEndDate;
		private Date statementCycleStartDate;

		public double getBillAmount() {
			return billAmount;
		}

		public Date getPaymentDueDate() {
			return paymentDueDate;
		}

		public Date getStatementCycleEndDate() {
			return statementCycleEndDate;
		}

		public Date getStatementCycleStartDate() {
			return statementCycleStartDate;
		}

		public void setBillAmount(double billAmount) {
			this.billAmount = billAmount;
		}

		public void setPaymentDueDate(Date paymentDueDate) {
			this.paymentDueDate = paymentDueDate;
		}

		public void setStatementCycleEndDate(Date statementCycleEndDate) {
			this.statementCycleEndDate = statementCycleEndDate;
		}

		public void setStatementCycleStartDate(Date statementCycleStartDate) {
			this.statementCycleStartDate = statementCycleStartDate;
		}

	}

}
