/*
 * Collects the values of an outgoing UPI disbursal: amount, fees, interest, EMI plan and tenure,
 * payee and transfer details. Every field has a setter and none a getter, so the object is filled
 * piece by piece and read only through its fields, such as by a reflective serializer. Unset
 * numeric fields stay zero and unset strings stay null. The three nested annotation types list the
 * strings for transferMode, transferType and collectReview.
 */
package com.zalridex.belleria.app.features.cupi.model;

import com.zalridex.common.framework.model.DomainModel;

public class UpiTransactionDisbursal implements DomainModel {

    private double totalAmount;

    private double amount;

    private double lineSetupFee;

    private double processingFee;

    private double interestRate;

    private double brokenPeriodInterest;

    private double emiValue;

    private String transferMode;

    private String transferType;

    private String payeeCode;

    private String payeeName;

    private String payeeVirAddr;

    private String remarks;

    /**
     * Stored exactly as given; no time parsing or expiry check happens here.
     */
    private String expiryTimestamp;

    private String emiPlanId;

    private String collectReview;

    private String  txnRefId;

    /**
     * Stays 0 if setTenure is never called; emiValue and tenure are set separately, so keeping
     * them consistent is up to the caller.
     */
    private int tenure;
    public @interface UpiTransferModes {
        String CONFIRM_COLLECT = "CONFIRM_COLLECT";
        String SCAN_AND_PAY = "SCAN_AND_PAY";
    }

    /**
     * Allowed strings for setTransferType.
     */
    public @interface upiTransferType {
        String VIR = "VIR";
        String ACC = "ACC";
        String ADR = "ADR";
    }
    /**
     * Allowed strings for setCollectReview; the decline value is DECLINE, not DECLINED as in the
     * KYC statuses.
     */
    public @interface UpiCollectReview {
        String APPROVED = "APPROVED";
        String DECLINE = "DECLINE";
    }


    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBrokenPeriodInterest(double brokenPeriodInterest) {
        this.brokenPeriodInterest = brokenPeriodInterest;
    }

    public void setCollectReview(String collectReview) {
        this.collectReview = collectReview;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setEmiValue(double emiValue) {
        this.emiValue = emiValue;
    }

    public void setExpiryTimestamp(String expiryTimestamp) {
        this.expiryTimestamp = expiryTimestamp;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setLineSetupFee(double lineSetupFee) {
        this.lineSetupFee = lineSetupFee;
    }

    public void setPayeeCode(String payeeCode) {
        this.payeeCode = payeeCode;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPayeeVirAddr(String payeeVirAddr) {
        this.payeeVirAddr = payeeVirAddr;
    }

    public void setProcessingFee(double processingFee) {
        this.processingFee = processingFee;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTransferMode(String transferMode) {
        this.transferMode = transferMode;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public void setTxnRefId(String txnRefId) {
        this.txnRefId = txnRefId;
    }


}
