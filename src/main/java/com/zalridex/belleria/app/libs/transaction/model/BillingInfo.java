/*
 * Carries the current bill's amount, due date and info message together with a list of earlier
 * bills. Each earlier bill is a Bill with its own amount, due date and statement-cycle bounds.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;
import java.util.Date;

public class BillingInfo implements DomainModel {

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
     * Billing info counts as present only when a due date is set; the amount is not checked, so a
     * zero amount with a due date still returns true.
     */
    public boolean hasBillingInfo() {
        return getPaymentDueDate() != null;
    }

    /**
     * False for both a null and an empty list, so callers can check this before iterating.
     */
    public boolean hasPreviousBills() {
        return (previousBills != null && previousBills.size() > 0);
    }

    public void setBillAmount(final double billAmount) {
        this.billAmount = billAmount;
    }

    public void setInfoMessage(final String infoMessage) {
        this.infoMessage = infoMessage;
    }

    public void setPaymentDueDate(final Date paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setPreviousBills(final ArrayList<Bill> previousBills) {
        this.previousBills = previousBills;
    }

    /**
     * A non-static inner class, so code that creates one with new needs an enclosing BillingInfo
     * instance.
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

        public void setBillAmount(final double billAmount) {
            this.billAmount = billAmount;
        }

        public void setPaymentDueDate(final Date paymentDueDate) {
            this.paymentDueDate = paymentDueDate;
        }

        public void setStatementCycleEndDate(final Date statementCycleEndDate) {
            this.statementCycleEndDate = statementCycleEndDate;
        }

        public void setStatementCycleStartDate(final Date statementCycleStartDate) {
            this.statementCycleStartDate = statementCycleStartDate;
        }

    }

}
