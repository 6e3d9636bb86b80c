/*
 * Models one statement entry and its EMI state, read by MyTransactionsStatementDetailsVH and
 * MyTransactionsRepaymentsVH. The statement view holder picks the row title from transactionType
 * and the amount colour and sign from entryType. It draws the EMI panes from eligibleForEmi,
 * convertedToEmi, emiConvertedTransaction and daysRemaining together. A converted entry may still
 * have no emiConvertedTransaction, and the holder draws that case differently. Only entry type,
 * merchant, amount, date and id have setters.
 */
package com.zalridex.belleria.app.libs.transaction.v2.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.model.fund.Term;

import java.util.ArrayList;

//statement details list response model
public class StatementDetailsModel implements DomainModel {

    /**
     * Matched case-insensitively against entryType, not transactionType, to show an amount in
     * green with a leading plus sign.
     */
    public static final String TXN_TYPE_CREDIT = "CREDIT";
    /**
     * Compared case-insensitively with IMPS, CREDIT_CARD and PAYMENT to choose the row title; any
     * other value leaves the title view unchanged.
     */
    public String transactionType;
    private String entryType;
    private String transactionId;
    private String merchantName;
    private String city;
    private String belleRiaReferenceNumber;
    private boolean convertedToEmi;
    private String statementId;
    private String transactionDate;
    private boolean eligibleForEmi;
    private String emiConvertionDate;
    private String emiTenure;
    private double emiAmount;
    private double emiInterestRate;
    /**
     * Details of the resulting EMI when convertedToEmi is true. When this is null, the holder
     * hides both EMI panes instead of showing an EMI id and amount.
     */
    private EmiResponseModel emiConvertedTransaction;
    private String emiStatus;
    /**
     * Drives the conversion pane for eligible, unconverted entries: a countdown is shown up to 30,
     * turns red at 7 or below, and the pane is hidden at 0 or below and above 30.
     */
    private int daysRemaining;
    private ArrayList<Term> terms;
    private String transactionReason;

    private double transactionAmount;

    public String getCity() {
        return city;
    }

    public int getDaysRemaining() {
        return daysRemaining;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public EmiResponseModel getEmiConvertedTransaction() {
        return emiConvertedTransaction;
    }

    public String getEmiConvertionDate() {
        return emiConvertionDate;
    }

    public double getEmiInterestRate() {
        return emiInterestRate;
    }

    public String getEmiStatus() {
        return emiStatus;
    }

    public String getEmiTenure() {
        return emiTenure;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getBelleRiaReferenceNumber() {
        return belleRiaReferenceNumber;
    }

    public String getStatementId() {
        return statementId;
    }

    public ArrayList<Term> getTerms() {
        return terms;
    }

    public double getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionReason() {
        return transactionReason;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isConvertedToEmi() {
        return convertedToEmi;
    }

    public boolean isEligibleForEmi() {
        return eligibleForEmi;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setTransactionAmount(double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
