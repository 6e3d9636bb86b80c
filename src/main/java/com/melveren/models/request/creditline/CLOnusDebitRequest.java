/*
 * Holds the fields of an on-us debit request for a credit line and writes them out as a JSON body
 * under the root key rblCC_PartnerOnusDebit_RequestBody. The setters for the account number, IFSC
 * code, mobile number, OTP and OTP reference number store the result of
 * FieldEncryptor.encryptField, called with the DeviceUtils and CryptoHelper singletons. The other
 * setters store the value as given. toJson joins every field into one string by hand, escaping
 * only the plain-text fields through jsonString, and hands the built prefix, the last value and
 * the closing braces to JsonBodyBuilder.build.
 */
package com.melveren.models.request.creditline;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class CLOnusDebitRequest extends BaseRequest {
    @SerializedName("BeneAcctNum")
    private String beneAcctNum;

    @SerializedName("BeneIFSCCode")
    private String beneIFSCCode;

    @SerializedName("BenAddress")
    private String beneficiaryAddress;

    @SerializedName("beneficiarybank")
    private String beneficiaryBank;

    @SerializedName("beneficiarymailid")
    private String beneficiaryMailId;

    @SerializedName("beneficiarymobilenumber")
    private String beneficiaryMobileNumber;

    @SerializedName("beneficiaryname")
    private String beneficiaryName;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("OtpRefNum")
    private String otpReferenceNo;

    @SerializedName("PartnerCode")
    private String partnerCode;

    @SerializedName("PlanID")
    private String planId;

    @SerializedName("ReferenceID")
    private String referenceId;

    @SerializedName("TranDesc")
    private String transDescription;

    /**
     * For the encrypted fields, the getter returns the stored encryptField output, not the value
     * that was passed to the setter.
     */
    public String getBeneAcctNum() {
        return beneAcctNum;
    }

    public String getBeneIFSCCode() {
        return beneIFSCCode;
    }

    public String getBeneficiaryAddress() {
        return beneficiaryAddress;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getBeneficiaryMailId() {
        return beneficiaryMailId;
    }

    public String getBeneficiaryMobileNumber() {
        return beneficiaryMobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getOtp() {
        return otp;
    }

    public String getOtpReferenceNo() {
        return otpReferenceNo;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getPlanId() {
        return planId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getTransDescription() {
        return transDescription;
    }

    /**
     * encryptField runs on every call, so this setter needs the raw account number; passing back a
     * value read from the getter would send it through encryptField a second time.
     */
    public void setBeneAcctNum(String beneAcctNum) {
        this.beneAcctNum = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), beneAcctNum);
    }

    public void setBeneIFSCCode(String beneIFSCCode) {
        this.beneIFSCCode = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), beneIFSCCode);
    }

    public void setBeneficiaryAddress(String beneficiaryAddress) {
        this.beneficiaryAddress = beneficiaryAddress;
    }

    public void setBeneficiaryBank(String beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public void setBeneficiaryMailId(String beneficiaryMailId) {
        this.beneficiaryMailId = beneficiaryMailId;
    }

    public void setBeneficiaryMobileNumber(String beneficiaryMobileNumber) {
        this.beneficiaryMobileNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), beneficiaryMobileNumber);
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public void setOtp(String otp) {
        this.otp = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), otp);
    }

    public void setOtpReferenceNo(String otpReferenceNo) {
        this.otpReferenceNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), otpReferenceNo);
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public void setTransDescription(String transDescription) {
        this.transDescription = transDescription;
    }

    @Override
    public String toJson() {
        // Encrypted fields are appended as they are, with no escaping, while plain-text fields go
        // through jsonString. A null field of either kind is written as the text null between
        // quotes, because StringBuilder.append of a null String appends "null". TranDesc is not
        // appended here; it is passed to build as the separate value argument, and "\"}}" closes
        // both the inner and the outer object.
        return JsonBodyBuilder.build(new StringBuilder("{\"rblCC_PartnerOnusDebit_RequestBody\":{\"OtpRefNum\":\"").append(otpReferenceNo)
                .append("\",\"OTP\":\"").append(otp)
                .append("\",\"ReferenceID\":\"").append(jsonString(referenceId))
                .append("\",\"BeneIFSCCode\":\"").append(beneIFSCCode)
                .append("\",\"BeneAcctNum\":\"").append(beneAcctNum)
                .append("\",\"PartnerCode\":\"").append(jsonString(partnerCode))
                .append("\",\"PlanID\":\"").append(jsonString(planId))
                .append("\",\"beneficiarymobilenumber\":\"").append(beneficiaryMobileNumber)
                .append("\",\"beneficiarymailid\":\"").append(jsonString(beneficiaryMailId))
                .append("\",\"beneficiarybank\":\"").append(jsonString(beneficiaryBank))
                .append("\",\"beneficiaryname\":\"").append(jsonString(beneficiaryName))
                .append("\",\"BenAddress\":\"").append(jsonString(beneficiaryAddress))
                .append("\",\"TranDesc\":\""), jsonString(transDescription), "\"}}");

    }

    /**
     * Escapes a value so it can sit inside the quotes toJson already writes. Gson's JsonPrimitive
     * toString yields the quoted, escaped literal, and the substring drops its first and last
     * characters, which are those quotes. For example, a"b becomes "a\"b" and then a\"b. Null
     * returns null instead of throwing.
     */
    private static String jsonString(String value) {
        if (value == null) {
            return null;
        }
        String quoted = new JsonPrimitive(value).toString();
        return quoted.substring(1, quoted.length() - 1);
    }
}
