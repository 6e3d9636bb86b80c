/*
 * Describes one EMI transaction: amounts, dates, tenure, interest, schedule, insurance details and
 * an optional reason tag. Most values are read-only here; only the channel partner, schedule and
 * reason have setters. When a tag is chosen, MyTransactionsEmiVH writes the reason through
 * setTxnReason and then uses hasTxnReason to decide how the tag row is drawn.
 * StatementDetailsModel embeds an instance for a transaction that was already converted to EMI.
 */
package com.zalridex.belleria.app.libs.transaction.v2.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.model.LoanInsurancePolicy;

import java.util.List;

public class EmiResponseModel implements DomainModel {

    private String channelPartner;
    private double emiAmount;
    private String emiEndDate;
    private List<AmortizationScheduleItem> emiSchedule;
    private String emiStartDate;
    private String emiTxnId;
    private LoanInsurancePolicy insuranceDetails;
    private double interestPercent;
    private String paymentDueDate;
    private int tenure;
    private String transactionType;
    private double txnAmount;
    private String txnDate;
    private String txnReason;
    private String txnRefNo;

    public String getChannelPartner() {
        return channelPartner;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public String getEmiEndDate() {
        return emiEndDate;
    }

    public List<AmortizationScheduleItem> getEmiSchedule() {
        return emiSchedule;
    }

    public String getEmiStartDate() {
        return emiStartDate;
    }

    public String getEmiTxnId() {
        return emiTxnId;
    }

    public LoanInsurancePolicy getInsuranceDetails() {
        return insuranceDetails;
    }

    public double getInterestPercent() {
        return interestPercent;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public int getTenure() {
        return tenure;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public double getTxnAmount() {
        return txnAmount;
    }

    public String getTxnDate() {
        return txnDate;
    }

    public String getTxnReason() {
        return txnReason;
    }

    public String getTxnRefNo() {
        return txnRefNo;
    }

    /**
     * False for both a null and a zero-length reason, because TextUtils.isEmpty treats them alike;
     * a reason made of a single space still counts as present.
     */
    public boolean hasTxnReason() {
        return !TextUtils.isEmpty(getTxnReason());
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setEmiSchedule(List<AmortizationScheduleItem> emiSchedule) {
        this.emiSchedule = emiSchedule;
    }

    /**
     * Called from the tag listener in MyTransactionsEmiVH, so the next refreshTxnTag shows the new
     * text.
     */
    public void setTxnReason(String txnReason) {
        this.txnReason = txnReason;
    }
}
