/*
 * Holds the deductions taken from a loan amount: a reason code and day count for interest, line
 * setup fee fields, a stamp duty fee, and a flag for subtracting deductions from the requested
 * amount. It only stores these values; no amount is computed here.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.common.framework.model.DomainModel;

public class LoanDeductions implements DomainModel {

    /**
     * Reason codes for the interest deduction. interestDeductionReason is a plain String, so it is
     * not limited to these two.
     */
    public static final String INT_REASON_NACH_UNREGISTED = "NACH_UNREGISTERED";
    public static final String INT_REASON_NACH_PRESENTED = "NACH_ALREADY_PRESENTED";

    private String interestDeductionReason;
    /**
     * Primitive int, so an unset count reads as 0 days.
     */
    private int interestForDays;
    private double lineSetupFee;
    private double lineSetupFeeAmount;
    /**
     * Defaults to false until set.
     */
    private boolean reduceDeductionsFromRequestedAmount;
    private double stampDutyFee;

    public String getInterestDeductionReason() {
        return interestDeductionReason;
    }

    public int getInterestForDays() {
        return interestForDays;
    }

    public double getLineSetupFee() {
        return lineSetupFee;
    }

    public double getLineSetupFeeAmount() {
        return lineSetupFeeAmount;
    }

    public double getStampDutyFee() {
        return stampDutyFee;
    }

    public boolean isReduceDeductionsFromRequestedAmount() {
        return reduceDeductionsFromRequestedAmount;
    }

    public void setInterestDeductionReason(String interestDeductionReason) {
        this.interestDeductionReason = interestDeductionReason;
    }

    public void setInterestForDays(int interestForDays) {
        this.interestForDays = interestForDays;
    }

    public void setLineSetupFeeAmount(double lineSetupFeeAmount) {
        this.lineSetupFeeAmount = lineSetupFeeAmount;
    }

    public void setReduceDeductionsFromRequestedAmount(boolean reduceDeductionsFromRequestedAmount) {
        this.reduceDeductionsFromRequestedAmount = reduceDeductionsFromRequestedAmount;
    }
}
