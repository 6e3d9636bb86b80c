/*
 * Read-only view of one UPI transaction: every field has a getter and none a setter, and the
 * nested annotation lists the strings that status is compared with.
 */
package com.zalridex.belleria.app.features.cupi.model;

import com.zalridex.common.framework.model.DomainModel;

public class UpiTransaction implements DomainModel {

    public @interface UpiTransactionStatus {
        String INITIATED = "INITIATED";
        String SUCCESS = "SUCCESS";
        String FAILED = "FAILED";
        String ABORTED = "ABORTED";
        String PENDING_APPROVAL = "PENDING_APPROVAL";
        String REJECTED = "REJECTED";
        String RE_QUERY = "RE_QUERY";
    }

    private String status;

    /**
     * Kept apart from amountRequested; both, like emiValue and emiTenure, are zero when unset.
     */
    private double totalAmount;

    private double amountRequested;

    private double emiValue;

    private int emiTenure;

    private String txnID;

    /**
     * Kept as a raw string with no parsing, unlike the Date fields in Cards.Transaction, so any
     * format passes through.
     */
    private String txnDate;

    private String payeeVirAddr;

    private String payeeName;

    private String remarks;

    public double getAmountRequested() {
        return amountRequested;
    }

    public int getEmiTenure() {
        return emiTenure;
    }

    public double getEmiValue() {
        return emiValue;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeeVirAddr() {
        return payeeVirAddr;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnID() {
        return txnID;
    }
}
