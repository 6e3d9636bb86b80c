/*
 * Holds a transaction's reference number, reason, type and action as strings. transactionType has
 * a setter but no getter, and action has a getter but no setter.
 */
package com.belleria.models.config.app;

import java.io.Serializable;

public class TransactionTag implements Serializable {

  private String belleRiaReferenceNumber;

  private String transactionReason;

  private String transactionType;

  private String action;

  public String getAction() {
    return action;
  }

  public String getBelleRiaReferenceNumber() {
    return belleRiaReferenceNumber;
  }

  public String getTransactionReason() {
    return transactionReason;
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
}
