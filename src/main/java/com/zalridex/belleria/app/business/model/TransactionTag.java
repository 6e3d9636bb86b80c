/*
 * Data holder for a tag change on a transaction, carrying a reference number, an action, a
 * transaction type and a reason, plus two transient fields for local state.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class TransactionTag implements Entity {

    /**
     * The two action strings this class defines; setAction stores whatever string it is given.
     */
    public static final String ADD = "ADD";
    public static final String REMOVE = "REMOVE";

    private String belleRiaReferenceNumber;
    private String action;
    private String transactionType;
    private String transactionReason;
    /**
     * Marked transient, so default Java serialization skips value and editable and writes only the
     * four other fields.
     */
    private transient String value;
    private transient boolean editable;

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

    /**
     * Marker annotation with no members and no declared retention; it labels setAction's
     * parameter.
     */
    public @interface TagAction{}
}
