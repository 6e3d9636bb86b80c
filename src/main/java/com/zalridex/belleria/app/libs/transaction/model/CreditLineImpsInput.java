/*
 * Gathers the inputs for a credit-line IMPS transfer: line type, channel details, amount, EMI plan
 * and insurance are fixed at construction, while the auth code, OTP and reference number are
 * filled in later through setters. The class stores values without checking them, so as far as
 * this code goes, amount may be zero or negative and any string may be null.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.loaninsurance.model.LoanInsuranceModel;

public class CreditLineImpsInput implements DomainModel {
    private String authCode;
    private String otp;
    private String lineType;
    private String channelPartner;
    private String channel;
    private double amount;
    private String belleRiaReferenceNumber;
    private String emiPlanId;
    /**
     * Stored as passed to the constructor or setter, so a null is kept.
     */
    private LoanInsuranceModel insurance;

    /**
     * Sets six of the nine fields; authCode, otp and belleRiaReferenceNumber stay null until their
     * setters run, so code that reads them must allow for null.
     */
    public CreditLineImpsInput(String lineType, String channelPartner, String channel, double amount, String emiPlanId, LoanInsuranceModel insurance) {
        this.lineType = lineType;
        this.channelPartner = channelPartner;
        this.channel = channel;
        this.amount = amount;
        this.emiPlanId = emiPlanId;
        this.insurance = insurance;
    }

    public double getAmount() {
        return amount;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannelPartner() {
        return channelPartner;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public LoanInsuranceModel getInsurance() {
        return insurance;
    }

    public String getLineType() {
        return lineType;
    }

    public String getBelleRiaReferenceNumber() {
        return belleRiaReferenceNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public void setInsurance(LoanInsuranceModel insurance) {
        this.insurance = insurance;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setBelleRiaReferenceNumber(String belleRiaReferenceNumber) {
        this.belleRiaReferenceNumber = belleRiaReferenceNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
