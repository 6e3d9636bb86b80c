/*
 * Mutable holder for one tag on a transaction: the action to take, the tag value and whether it
 * can be edited, plus the reference number, reason and type of the transaction it belongs to.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class TransactionTag implements DomainModel {

    public static final String ADD = "ADD";

    public static final String REMOVE = "REMOVE";

    /**
     * Declares no members, so it only documents intent; setAction stores any string it is given,
     * including null.
     */
    public @interface TagAction {
    }

    private String action;

    private boolean editable;

    private String belleRiaReferenceNumber;

    private String transactionReason;

    private String transactionType;

    private String value;

    public String getAction() {
        return action;
    }

    public String getBelleRiaReferenceNumber() {
        return belleRiaReferenceNumber;
    }

    public String getTransactionReason() {
        return transactionReason;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getValue() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setAction(@TagAction String action) {
        this.action = action;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setBelleRiaReferenceNumber(String belleRiaReferenceNumber) {
        this.belleRiaReferenceNumber = belleRiaReferenceNumber;
    }

    public void setTransactionReason(String transactionReason) {
        this.transactionReason = transactionReason;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
