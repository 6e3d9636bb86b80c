/*
 * Describes a UPI transaction with amount, payee details, transaction id, remarks, timestamps and
 * an error code. The class has no setters, and only amount, error code, expiry time and payee name
 * can be read from outside.
 */
package com.zalridex.belleria.app.libs.base.services.model;

import java.io.Serializable;
import java.util.Date;

public class UpiTransactionPayload implements Serializable {

    private double amount;
    private String phone;
    private String payeeCode;
    private String payeeName;
    private String payeeVirAddr;
    private String tnxId;
    private String payeePhone;
    private String remarks;
    /**
     * The Date getter hands back this same mutable instance, so a caller that changes it changes
     * the payload.
     */
    private Date txnTimeStamp;
    private Date expiryTimeStamp;
    /**
     * Marks the field as meant to hold one of the UpiErrorCode strings; with no retention
     * declared, the annotation defaults to class-file retention.
     */
    @UpiErrorCode
    private String errorCode;

    public double getAmount() {
        return amount;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Date getExpiryTimeStamp() {
        return expiryTimeStamp;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public @interface UpiErrorCode {
        String UPI_TRANSACTION_EXPIRED = "UPI_TRANSACTION_EXPIRED";
        String UPI_INVALID_PAYEE_CODE = "UPI_INVALID_PAYEE_CODE";
        String UPI_INVALID_AMOUNT = "UPI_INVALID_AMOUNT";

    }
}
