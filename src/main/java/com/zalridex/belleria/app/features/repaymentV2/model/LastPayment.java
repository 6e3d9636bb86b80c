/*
 * Holds the details of the most recent repayment as strings: amount, dates, transaction id, mode,
 * status, failure reason and sub-type. hasData tells callers whether any of these came back at
 * all, and RepaymentStatusView reads the object to choose its labels.
 */
package com.zalridex.belleria.app.features.repaymentV2.model;

import com.zalridex.common.framework.model.DomainModel;

public class LastPayment implements DomainModel {
    /**
     * Kept as text; RepaymentStatusView converts it with Double.parseDouble, so it must hold a
     * number such as "1500.50".
     */
    private String lastRepaymentAmount;
    private String lastRepaymentConfirmDate;
    private String lastRepaymentInitDate;
    private String paymentTransactionId;
    private String repaymentMode;
    private String repaymentStatus;
    private String autoPayFailedReason;
    /**
     * RepaymentStatusView matches this against codes such as CUSTOM_CHARGES, FULL_EMI and
     * FORECLOSURE to pick its wording.
     */
    private String subPaymentType;

    public String getAutoPayFailedReason() {
        return autoPayFailedReason;
    }

    public String getLastRepaymentAmount() {
        return lastRepaymentAmount;
    }

    public String getLastRepaymentConfirmDate() {
        return lastRepaymentConfirmDate;
    }

    public String getLastRepaymentInitDate() {
        return lastRepaymentInitDate;
    }

    public String getPaymentTransactionId() {
        return paymentTransactionId;
    }

    public String getRepaymentMode() {
        return repaymentMode;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public String getSubPaymentType() { return subPaymentType; }

    /**
     * True when any of six fields is non-null; the two date fields are not checked, so an object
     * with only lastRepaymentInitDate set counts as empty, while one with only repaymentStatus set
     * counts as data.
     */
    public boolean hasData() {
        return repaymentMode != null
                || subPaymentType !=null
                || paymentTransactionId != null
                || lastRepaymentAmount != null
                || repaymentStatus != null
                || autoPayFailedReason != null;
    }

    public void setAutoPayFailedReason(String autoPayFailedReason) {
        this.autoPayFailedReason = autoPayFailedReason;
    }

    public void setLastRepaymentAmount(String lastRepaymentAmount) {
        this.lastRepaymentAmount = lastRepaymentAmount;
    }

    public void setLastRepaymentConfirmDate(String lastRepaymentConfirmDate) {
        this.lastRepaymentConfirmDate = lastRepaymentConfirmDate;
    }

    public void setLastRepaymentInitDate(String lastRepaymentInitDate) {
        this.lastRepaymentInitDate = lastRepaymentInitDate;
    }

    public void setPaymentTransactionId(String paymentTransactionId) {
        this.paymentTransactionId = paymentTransactionId;
    }

    public void setRepaymentMode(String repaymentMode) {
        this.repaymentMode = repaymentMode;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setSubPaymentType(String subPaymentType) {
        this.subPaymentType = subPaymentType;
    }
}
