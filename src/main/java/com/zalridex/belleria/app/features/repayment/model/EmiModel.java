/*
 * Holds one loan instalment with its charges, due date, number and status type, exposed through
 * getters only. isDue and isOverdue turn the type string into the flags LoanModel uses to derive a
 * loan status.
 */
package com.zalridex.belleria.app.features.repayment.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

public class EmiModel implements DomainModel {
    private double bounceCharge;
    private double emiAmount;
    private double lateFee;
    private String paymentDueDate;
    private int paymentNo;
    @EmiStatus
    private String type;

    public double getBounceCharge() {
        return bounceCharge;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public double getLateFee() {
        return lateFee;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public int getPaymentNo() {
        return paymentNo;
    }

    public String getType() {
        return type;
    }

    /**
     * A null or unrecognised type makes both isDue and isOverdue false, since the constant is the
     * receiver of equals.
     */
    public boolean isDue() {
        return EmiStatus.DUE.equals(getType());
    }

    public boolean isOverdue() {
        return EmiStatus.OVERDUE.equals(getType());
    }

    @StringDef({
            EmiStatus.DUE,
            EmiStatus.OVERDUE
    })
    public @interface EmiStatus{
        String DUE = "DUE";
        String OVERDUE = "OVERDUE";
    }
}
