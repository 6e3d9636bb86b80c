/*
 * Describes one installment of a schedule: its number, due date, amounts and status. Two of its
 * getters derive values rather than return the stored ones. The due date is kept as a raw string
 * and reformatted on every read. A PAID row whose principal plus interest falls short of the
 * installment is reported as partially paid.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.belleria.app.utils.DateUtils;

public class EmiHistoryModel {
    public @interface PaymentStatus {
    }

    /**
     * These are the raw status values the switch in getStatusLabel recognises. PARTIALLY_PAID
     * contains a space, and in this class it is only produced by getStatus.
     */
    public static final String SCHEDULED = "SCHEDULED";
    public static final String DUE = "DUE";
    public static final String PAID = "PAID";
    public static final String PARTIALLY_PAID = "PARTIALLY PAID";

    private float installment;
    private float interestPaid;
    private String paymentDueDate;
    private int paymentNo;
    private float principalPaid;
    private String status;
    /**
     * Output pattern for getPaymentDueDate: day, short month name and four-digit year.
     */
    public final String dateFormat = "dd MMM yyyy";

    public float getInstallment() {
        return installment;
    }

    public float getInterestPaid() {
        return interestPaid;
    }

    public String getPaymentDueDate() {
        return DateUtils.getFormattedDate(paymentDueDate, dateFormat);
    }

    public int getPaymentNo() {
        return paymentNo;
    }

    public float getPrincipalPaid() {
        return principalPaid;
    }

    public String getStatus() {
        // The status must be set before this is called, because a null status makes equals throw a
        // NullPointerException. Example: with an installment of 1000, principal of 600 and
        // interest of 300, the sum is 900, which is below 1000, so a PAID row returns "PARTIALLY
        // PAID".
        if(status.equals(PAID) && (principalPaid + interestPaid < installment))
            return PARTIALLY_PAID;
        return status;
    }

    public String getStatusLabel() {
        // Switching on a null status throws a NullPointerException. Any status other than the
        // three cases falls through and is returned unchanged.
        switch (status){
            case SCHEDULED:
                return "Scheduled";
            case DUE:
                return "Due";
            case PAID:
                // This uses the same float shortfall test as getStatus, so the label and the
                // status always agree on partial payment.
                if(principalPaid + interestPaid < installment)
                    return "Partially Paid";
                else
                    return "Paid";
        }
        return status;
    }

    public void setInstallment(float installment) {
        this.installment = installment;
    }

    public void setInterestPaid(float interestPaid) {
        this.interestPaid = interestPaid;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setPaymentNo(int paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setPrincipalPaid(float principalPaid) {
        this.principalPaid = principalPaid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
