/*
 * Holds a pay later offer: the approved amount, interest-free days, a due date value, a status
 * string and the user's consent.
 */
package com.zalridex.belleria.app.model;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PayLaterModel {
    /**
     * Source retention means only lint checks that consent is INTERESTED or NOT_INTERESTED; at
     * runtime setConsent accepts any string.
     */
    @StringDef({
            INTERESTED,
            NOT_INTERESTED
    })

    @Retention(RetentionPolicy.SOURCE)
    public @interface PayLaterConsent {
    }
    public static final String INTERESTED = "INTERESTED";
    public static final String NOT_INTERESTED = "NOT_INTERESTED";
    private double approvedAmount;
    private int interestFreePeriodDays;
    /**
     * An int, not a date; this class does not define how it maps to a calendar day.
     */
    private int paymentDueDate;
    private String status;

    /**
     * Null until setConsent is called. The Nullable getter signals that callers must handle the
     * case where no choice is stored.
     */
    @Nullable
    private String consent;

    public double getApprovedAmount() {
        return approvedAmount;
    }

    @Nullable
    @PayLaterConsent
    public String getConsent() {
        return consent;
    }

    public int getInterestFreePeriodDays() {
        return interestFreePeriodDays;
    }

    public int getPaymentDueDate() {
        return paymentDueDate;
    }

    public String getStatus() {
        return status;
    }

    public void setApprovedAmount(double approvedAmount) {
        this.approvedAmount = approvedAmount;
    }

    public void setConsent(@PayLaterConsent String consent) {
        this.consent = consent;
    }

    public void setInterestFreePeriodDays(int interestFreePeriodDays) {
        this.interestFreePeriodDays = interestFreePeriodDays;
    }

    public void setPaymentDueDate(int paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
