/*
 * Holds one installment of a loan's amortization schedule: opening and ending principal, principal
 * and interest parts, installment, due date and status. Gson fills it from JSON, and COMPARATOR
 * orders installments by payment number.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

import java.util.Comparator;
import java.util.Date;

public class AmortizationScheduleItem implements DomainModel {

    public @interface AmortizationScheduleStatus {
    }

    /**
     * Private status values that status is compared with as plain strings.
     */
    private static final String STATUS_DUE = "DUE";
    private static final String STATUS_PAID = "PAID";
    private static final String STATUS_SCHEDULED = "SCHEDULED";

    /**
     * Principal left after this installment; openingPrincipal is the amount before it.
     */
    private double endingPrincipal;

    private double installment;

    private double interest;

    private String loanId;

    private double openingPrincipal;

    private Date paymentDueDate;

    /**
     * Maps the JSON key paymentNo onto this field, while the other fields bind by their own names.
     */
    @SerializedName("paymentNo")
    private int paymentNumber;

    private double principal;

    private String status;

    /**
     * Sorts by ascending payment number: comparing 3 with 5 returns -2, so installment 3 comes
     * first.
     */
    public static Comparator<AmortizationScheduleItem> COMPARATOR = new Comparator<AmortizationScheduleItem>() {

        @Override
        public int compare(AmortizationScheduleItem item1, AmortizationScheduleItem item2) {
            return item1.getPaymentNumber() - item2.getPaymentNumber();
        }
    };

    public double getEndingPrincipal() {
        return endingPrincipal;
    }

    public double getInstallment() {
        return installment;
    }

    public double getInterest() {
        return interest;
    }

    public String getLoanId() {
        return loanId;
    }

    public double getOpeningPrincipal() {
        return openingPrincipal;
    }

    public Date getPaymentDueDate() {
        return paymentDueDate;
    }

    public int getPaymentNumber() {
        return paymentNumber;
    }

    public double getPrincipal() {
        return principal;
    }

    public String getStatus() {
        return status;
    }

    public void setEndingPrincipal(double endingPrincipal) {
        this.endingPrincipal = endingPrincipal;
    }

    public void setInstallment(double installment) {
        this.installment = installment;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }

    public void setOpeningPrincipal(double openingPrincipal) {
        this.openingPrincipal = openingPrincipal;
    }

    public void setPaymentDueDate(Date paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setPaymentNumber(int paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
