/*
 * Plain mutable holder for one EMI transaction. It carries amounts, interest rate, tenure, start,
 * end and due dates, reference ids, an amortization schedule and vouchers. Every field has one
 * getter and one setter, and the class does no validation, parsing or derived calculation. A
 * filled object gives back exactly what was set.
 */
package com.zalridex.belleria.app.legacy;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.transaction.model.AmortizationScheduleItem;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;

import java.util.List;

@Deprecated
public class EmiVoucherModel implements DomainModel {

    private String channel;
    private String channelPartner;
    /**
     * Unset doubles read as 0.0, so an amount that was never set looks the same as a real zero.
     */
    private double emiAmount;
    /**
     * All dates are kept as raw strings, and no format is enforced here, so parsing and comparison
     * are up to callers.
     */
    private String emiEndDate;
    /**
     * Null until set. The getter returns the stored list itself, so changes a caller makes to it
     * show up in this object.
     */
    private List<AmortizationScheduleItem> emiSchedule;
    private String emiStartDate;
    private String emiTxnId;
    /**
     * Stored exactly as given, with no check that it is a percentage rather than a fraction.
     */
    private double interestPercent;
    private String lineType;
    private String paymentDueDate;
    /**
     * An int that defaults to 0 when unset, and no range or agreement with the schedule's size is
     * enforced.
     */
    private int tenure;
    private String transactionType;
    private double txnAmount;
    private String txnDate;
    private String txnReason;
    private String txnRefNo;
    /**
     * Null until set, so callers must check for null before iterating.
     */
    private List<Voucher> vouchers;

    public String getChannel() {
        return channel;
    }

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

    public double getInterestPercent() {
        return interestPercent;
    }

    public String getLineType() {
        return lineType;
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

    public List<Voucher> getVouchers() {
        return vouchers;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setEmiAmount(double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public void setEmiEndDate(String emiEndDate) {
        this.emiEndDate = emiEndDate;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list change
     * this object too.
     */
    public void setEmiSchedule(List<AmortizationScheduleItem> emiSchedule) {
        this.emiSchedule = emiSchedule;
    }

    public void setEmiStartDate(String emiStartDate) {
        this.emiStartDate = emiStartDate;
    }

    public void setEmiTxnId(String emiTxnId) {
        this.emiTxnId = emiTxnId;
    }

    public void setInterestPercent(double interestPercent) {
        this.interestPercent = interestPercent;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTxnAmount(double txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnDate(String txnDate) {
        this.txnDate = txnDate;
    }

    public void setTxnReason(String txnReason) {
        this.txnReason = txnReason;
    }

    public void setTxnRefNo(String txnRefNo) {
        this.txnRefNo = txnRefNo;
    }

    public void setVouchers(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }
}
