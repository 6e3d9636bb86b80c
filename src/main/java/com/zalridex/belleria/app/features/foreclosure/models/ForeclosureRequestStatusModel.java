/*
 * Status record of a foreclosure request, received as a DomainModel with plain getters and
 * setters. Unlike ForeclosureRequestModel, it keeps the amount and payment date as raw strings and
 * derives nothing from them. Several fields share meaning with that class, such as noOfLoans,
 * partnerConfirm, paymentDate and the per-loan EmiHistoryList entries. The id field here is
 * spelled transactionId.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class ForeclosureRequestStatusModel implements DomainModel {
    /**
     * The amount is held as text, so it is neither parsed nor validated here.
     */
    private String amount;

    private String collectionProviderPaymentId;

    /**
     * Each entry is one loan's schedule, tenure and transaction amount.
     */
    private ArrayList<EmiHistoryList> loans;

    /**
     * These are boxed, so a missing value stays null and is not read as 0 or false.
     */
    private Integer noOfLoans;

    private Boolean partnerConfirm;

    private String paymentDate;

    /**
     * This is a free-form status string, and this class does not check it against any constant
     * set.
     */
    private String status;

    private String transactionId;

    /**
     * This explicit no-argument constructor leaves every field null.
     */
    public ForeclosureRequestStatusModel() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCollectionProviderPaymentId() {
        return collectionProviderPaymentId;
    }

    public ArrayList<EmiHistoryList> getLoans() {
        return loans;
    }

    public Integer getNoOfLoans() {
        return noOfLoans;
    }

    public Boolean getPartnerConfirm() {
        return partnerConfirm;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCollectionProviderPaymentId(String collectionProviderPaymentId) {
        this.collectionProviderPaymentId = collectionProviderPaymentId;
    }

    public void setLoans(ArrayList<EmiHistoryList> loans) {
        this.loans = loans;
    }

    public void setNoOfLoans(Integer noOfLoans) {
        this.noOfLoans = noOfLoans;
    }

    public void setPartnerConfirm(Boolean partnerConfirm) {
        this.partnerConfirm = partnerConfirm;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
