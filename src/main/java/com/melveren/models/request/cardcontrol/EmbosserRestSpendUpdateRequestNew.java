/*
 * Holds a card-control update request as 27 String fields: restriction flags, amount limits,
 * one-time-password fields, contact fields and identifiers. Each field carries a Gson
 * @SerializedName key. Values come in through the positional constructor or the setters, which
 * pass each plaintext argument through FieldEncryptor.encryptField with the CryptoHelper and
 * DeviceUtils instances, so the fields and getters hold whatever that call returns. toJson builds
 * the server request body by hand, while writeToParcel, readFromParcel and the Parcel constructor
 * copy the stored strings in one shared order. Parcel reads assign fields directly, so values that
 * were encrypted before parcelling are not encrypted a second time.
 */
package com.melveren.models.request.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

/**
 * Implements Parcelable so the request can travel between Android components in an Intent or
 * Bundle. writeToParcel, the Parcel constructor and CREATOR together form that contract, and all
 * three must agree on the field list.
 */
public class EmbosserRestSpendUpdateRequestNew extends BaseRequest implements Parcelable {
    /**
     * The fields are declared mostly in alphabetical order of their JSON keys, which is not the
     * parcel or toJson order. A new field must be added to writeToParcel, readFromParcel, the
     * Parcel constructor, the positional constructor and toJson, keeping the same place in the
     * parcel order in all of them.
     */
    @SerializedName("ATM_RESTRICT_FLAG")
    @Expose
    private String atmRestrictFlag;

    @SerializedName("AUTH_ATM_CASH_AMT")
    @Expose
    private String authAtmCashAmt;

    @SerializedName("AUTH_ATM_OTC_RTL_FREQ")
    @Expose
    private String authAtmOtcRtlFreq;

    @SerializedName("AUTH_RTL_AMT")
    @Expose
    private String authRtlAmt;

    @SerializedName("AUTH_TOTAL_TXN_AMT")
    @Expose
    private String authTotalTxnAmt;

    /**
     * Holds the card number exactly as encryptField returned it when set through setCardNo or the
     * positional constructor. No padding or prefix is applied, unlike GetCustomerDetailsRequest.
     */
    @SerializedName("CardNo")
    @Expose
    private String cardNo;

    @SerializedName("CTLS_AMT")
    @Expose
    private String ctlsAmt;

    @SerializedName("CTLS_RESTRICT_FLAG")
    @Expose
    private String ctlsRestrictFlag;

    @SerializedName("ECOMM_AMT")
    @Expose
    private String ecommAmt;

    @SerializedName("ECOMM_RESTRICT_FLAG")
    @Expose
    private String ecommRestrictFlag;

    @SerializedName("EmailId")
    @Expose
    private String emailId;

    @SerializedName("INT_ATM_CASH_AMT")
    @Expose
    private String intAtmCashAmt;

    @SerializedName("INT_CTLS_AMT")
    @Expose
    private String intCtlsAmt;

    @SerializedName("INT_ECOM_AMT")
    @Expose
    private String intEcomAmt;

    @SerializedName("INT_MOTO_AMT")
    @Expose
    private String intMotoAmt;

    @SerializedName("INT_RTL_PURCH_AMT")
    @Expose
    private String intRtlPurchAmt;

    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;

    @SerializedName("MOTO_AMT")
    @Expose
    private String motoAmt;

    @SerializedName("MOTO_RESTRICT_FLAG")
    @Expose
    private String motoRestrictFlag;

    @SerializedName("ORG")
    @Expose
    private String org;

    @SerializedName("OtpFlag")
    @Expose
    private String otpFlag;

    @SerializedName("OtpKey")
    @Expose
    private String otpKey;

    @SerializedName("OtpValue")
    @Expose
    private String otpValue;

    @SerializedName("OVRS_RESTRICTION")

    @Expose
    private String ovrsRestriction;

    @SerializedName("POS_RESTRICT_FLAG")
    @Expose
    private String posRestrictFlag;

    @SerializedName("SOURCE_ID")
    @Expose
    private String sourceId;

    /**
     * Gson would serialize this field as OTPChannelId, but toJson writes the same value under the
     * key OtpChannelId. Code that reads either form must allow for the different key casing.
     */
    @SerializedName("OTPChannelId")

    @Expose
    private String oTPChannelId;

    /**
     * Leaves every field null until setters or readFromParcel fill them. If toJson runs first,
     * StringBuilder appends the text null for each unset field it appends, giving for example
     * "ORG":"null".
     */
    public EmbosserRestSpendUpdateRequestNew() {
    }

    /**
     * Getters return the stored value unchanged. After a setter or the positional constructor has
     * run, that value is the encrypted text rather than the plaintext that was passed in.
     */
    public String getAtmRestrictFlag() {
        return this.atmRestrictFlag;
    }

    public String getAuthAtmCashAmt() {
        return this.authAtmCashAmt;
    }

    public String getAuthAtmOtcRtlFreq() {
        return this.authAtmOtcRtlFreq;
    }

    public String getAuthRtlAmt() {
        return this.authRtlAmt;
    }

    public String getAuthTotalTxnAmt() {
        return this.authTotalTxnAmt;
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public String getCtlsAmt() {
        return this.ctlsAmt;
    }

    public String getCtlsRestrictFlag() {
        return this.ctlsRestrictFlag;
    }

    public String getEcommAmt() {
        return this.ecommAmt;
    }

    public String getEcommRestrictFlag() {
        return this.ecommRestrictFlag;
    }

    public String getEmailId() {
        return this.emailId;
    }

    public String getIntAtmCashAmt() {
        return this.intAtmCashAmt;
    }

    public String getIntCtlsAmt() {
        return this.intCtlsAmt;
    }

    public String getIntEcomAmt() {
        return this.intEcomAmt;
    }

    public String getIntMotoAmt() {
        return this.intMotoAmt;
    }

    public String getIntRtlPurchAmt() {
        return this.intRtlPurchAmt;
    }

    public String getMobileNumber() {
        return this.mobileNumber;
    }

    public String getMotoAmt() {
        return this.motoAmt;
    }

    public String getMotoRestrictFlag() {
        return this.motoRestrictFlag;
    }

    public String getOrg() {
        return this.org;
    }

    public String getOtpFlag() {
        return this.otpFlag;
    }

    public String getOtpKey() {
        return this.otpKey;
    }

    public String getOtpValue() {
        return this.otpValue;
    }

    public String getOvrsRestriction() {
        return this.ovrsRestriction;
    }

    public String getPosRestrictFlag() {
        return this.posRestrictFlag;
    }

    public String getSourceId() {
        return this.sourceId;
    }

    public String getoTPChannelId() {
        return this.oTPChannelId;
    }


    /**
     * Overwrites all 27 fields of an existing instance in the order writeToParcel writes them. A
     * Parcel is read sequentially, so adding, dropping or reordering one read shifts every later
     * value into the wrong field. Values are assigned without encryption because the writer copied
     * strings that were already encrypted.
     */
    public void readFromParcel(Parcel in) {
        this.org = in.readString();
        this.sourceId = in.readString();
        this.cardNo = in.readString();
        this.posRestrictFlag = in.readString();
        this.atmRestrictFlag = in.readString();
        this.ecommRestrictFlag = in.readString();
        this.motoRestrictFlag = in.readString();
        this.ovrsRestriction = in.readString();
        this.ctlsRestrictFlag = in.readString();
        this.authRtlAmt = in.readString();
        this.authAtmCashAmt = in.readString();
        this.ecommAmt = in.readString();
        this.motoAmt = in.readString();
        this.ctlsAmt = in.readString();
        this.intRtlPurchAmt = in.readString();
        this.intAtmCashAmt = in.readString();
        this.intEcomAmt = in.readString();
        this.intMotoAmt = in.readString();
        this.intCtlsAmt = in.readString();
        this.authTotalTxnAmt = in.readString();
        this.authAtmOtcRtlFreq = in.readString();
        this.otpKey = in.readString();
        this.otpValue = in.readString();
        this.mobileNumber = in.readString();
        this.emailId = in.readString();
        this.oTPChannelId = in.readString();
        this.otpFlag = in.readString();

    }

    // Every setter stores the value in encrypted form.
    public void setAtmRestrictFlag(String atmRestrictFlag) {
        // Fetches the CryptoHelper singleton on every call and passes it with the DeviceUtils
        // instance. Every setter below follows this pattern, so calling a setter twice encrypts
        // the new argument; the previously stored value is never re-encrypted.
        CryptoHelper helper = CryptoHelper.getInstance();
        this.atmRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, atmRestrictFlag));
    }

    public void setAuthAtmCashAmt(String authAtmCashAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, authAtmCashAmt));
    }

    public void setAuthAtmOtcRtlFreq(String authAtmOtcRtlFreq) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authAtmOtcRtlFreq=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, authAtmOtcRtlFreq));
    }

    public void setAuthRtlAmt(String authRtlAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authRtlAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, authRtlAmt));
    }

    public void setAuthTotalTxnAmt(String authTotalTxnAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authTotalTxnAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, authTotalTxnAmt));
    }

    public void setCardNo(String cardNo) {
        CryptoHelper helper = CryptoHelper.getInstance();
        // The card number is encrypted exactly as given. GetCustomerDetailsRequest, by contrast,
        // prefixes its card number with zeros before encrypting.
        this.cardNo=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, cardNo));
    }

    public void setCtlsAmt(String ctlsAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ctlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, ctlsAmt));
    }

    public void setCtlsRestrictFlag(String ctlsRestrictFlag) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ctlsRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, ctlsRestrictFlag));
    }

    public void setEcommAmt(String ecommAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ecommAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, ecommAmt));
    }

    public void setEcommRestrictFlag(String ecommRestrictFlag) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ecommRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, ecommRestrictFlag));
    }

    public void setEmailId(String emailId) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.emailId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, emailId));
    }

    public void setIntAtmCashAmt(String intAtmCashAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, intAtmCashAmt));
    }

    public void setIntCtlsAmt(String intCtlsAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intCtlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, intCtlsAmt));
    }

    public void setIntEcomAmt(String intEcomAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intEcomAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, intEcomAmt));
    }

    public void setIntMotoAmt(String intMotoAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intMotoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, intMotoAmt));
    }

    public void setIntRtlPurchAmt(String intRtlPurchAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intRtlPurchAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, intRtlPurchAmt));
    }

    public void setMobileNumber(String mobileNumber) {
        CryptoHelper helper = CryptoHelper.getInstance();
        // The mobile number and the email go through the same encryptField call as the flags and
        // amounts. No format or length check is applied before encryption.
        this.mobileNumber=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, mobileNumber));
    }

    public void setMotoAmt(String motoAmt) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.motoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, motoAmt));
    }

    public void setMotoRestrictFlag(String motoRestrictFlag) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.motoRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, motoRestrictFlag));
    }

    public void setOrg(String org) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.org=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, org));
    }

    public void setOtpFlag(String otpFlag) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.otpFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, otpFlag));
    }

    public void setOtpKey(String otpKey) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.otpKey=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, otpKey));
    }

    public void setOtpValue(String otpValue) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.otpValue=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, otpValue));
    }

    public void setOvrsRestriction(String ovrsRestriction) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ovrsRestriction=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, ovrsRestriction));
    }

    public void setPosRestrictFlag(String posRestrictFlag) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.posRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, posRestrictFlag));
    }

    public void setSourceId(String sourceId) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.sourceId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, sourceId));
    }

    /**
     * The stored result is later emitted by toJson under the key OtpChannelId, even though the
     * field's Gson key is OTPChannelId.
     */
    public void setoTPChannelId(String oTPChannelId) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.oTPChannelId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, oTPChannelId));
    }
    /**
     * Builds the body by concatenation rather than Gson, wrapping every field in an
     * EmbosserRestSpendUpdateRequestBody object in parcel order. Each stored string is placed
     * between quotes as it is. For example, org holding E1 and sourceId holding E2 start the text
     * as {"EmbosserRestSpendUpdateRequestBody":{"ORG":"E1","SOURCE_ID":"E2",... and so on. otpFlag
     * and the closing quote and braces are not appended here; they are handed to
     * JsonBodyBuilder.build along with the builder.
     */
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"EmbosserRestSpendUpdateRequestBody\":{\"ORG\":\"").append(this.org)
                .append("\",\"SOURCE_ID\":\"").append(this.sourceId).append("\",\"CardNo\":\"").append(this.cardNo)
                .append("\",\"POS_RESTRICT_FLAG\":\"").append(this.posRestrictFlag).append("\",\"ATM_RESTRICT_FLAG\":\"").append(this.atmRestrictFlag)
                .append("\",\"ECOMM_RESTRICT_FLAG\":\"").append(this.ecommRestrictFlag).append("\",\"MOTO_RESTRICT_FLAG\":\"").append(this.motoRestrictFlag)
                .append("\",\"OVRS_RESTRICTION\":\"").append(this.ovrsRestriction).append("\",\"CTLS_RESTRICT_FLAG\":\"").append(this.ctlsRestrictFlag)
                .append("\",\"AUTH_RTL_AMT\":\"").append(this.authRtlAmt).append("\",\"AUTH_ATM_CASH_AMT\":\"").append(this.authAtmCashAmt)
                .append("\",\"ECOMM_AMT\":\"").append(this.ecommAmt).append("\",\"MOTO_AMT\":\"").append(this.motoAmt)
                .append("\",\"CTLS_AMT\":\"").append(this.ctlsAmt).append("\",\"INT_RTL_PURCH_AMT\":\"").append(this.intRtlPurchAmt)
                .append("\",\"INT_ATM_CASH_AMT\":\"").append(this.intAtmCashAmt).append("\",\"INT_ECOM_AMT\":\"").append(this.intEcomAmt)
                .append("\",\"INT_MOTO_AMT\":\"").append(this.intMotoAmt).append("\",\"INT_CTLS_AMT\":\"").append(this.intCtlsAmt)
                .append("\",\"AUTH_TOTAL_TXN_AMT\":\"").append(this.authTotalTxnAmt).append("\",\"AUTH_ATM_OTC_RTL_FREQ\":\"").append(this.authAtmOtcRtlFreq)
                .append("\",\"OtpKey\":\"").append(this.otpKey).append("\",\"OtpValue\":\"").append(this.otpValue)
                .append("\",\"MobileNumber\":\"").append(this.mobileNumber).append("\",\"EmailId\":\"").append(this.emailId)
                .append("\",\"OtpChannelId\":\"").append(this.oTPChannelId).append("\",\"OtpFlag\":\""), this.otpFlag, "\"}}");
    }


    /**
     * Writes all 27 fields in the fixed order that readFromParcel and the Parcel constructor
     * replay. The stored strings go into the Parcel unchanged, so encrypted values stay encrypted
     * across the round trip. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.org);
        dest.writeString(this.sourceId);
        dest.writeString(this.cardNo);
        dest.writeString(this.posRestrictFlag);
        dest.writeString(this.atmRestrictFlag);
        dest.writeString(this.ecommRestrictFlag);
        dest.writeString(this.motoRestrictFlag);
        dest.writeString(this.ovrsRestriction);
        dest.writeString(this.ctlsRestrictFlag);
        dest.writeString(this.authRtlAmt);
        dest.writeString(this.authAtmCashAmt);
        dest.writeString(this.ecommAmt);
        dest.writeString(this.motoAmt);
        dest.writeString(this.ctlsAmt);
        dest.writeString(this.intRtlPurchAmt);
        dest.writeString(this.intAtmCashAmt);
        dest.writeString(this.intEcomAmt);
        dest.writeString(this.intMotoAmt);
        dest.writeString(this.intCtlsAmt);
        dest.writeString(this.authTotalTxnAmt);
        dest.writeString(this.authAtmOtcRtlFreq);
        dest.writeString(this.otpKey);
        dest.writeString(this.otpValue);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.emailId);
        dest.writeString(this.oTPChannelId);
        dest.writeString(this.otpFlag);
    }

    /**
     * Returns 0 because the object holds only Strings and no file descriptors that would need
     * special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Positional constructor. The arguments are the fields, in the same order as the parcel:
     * org, sourceId, cardNo (the card number), posRestrictFlag and so on to otpFlag. Callers pass
     * plaintext, since every argument is encrypted on the way in. Because all parameters are
     * Strings, an argument in the wrong position compiles without complaint.
     */
    public EmbosserRestSpendUpdateRequestNew(String org, String sourceId, String cardNo, String posRestrictFlag, String atmRestrictFlag, String ecommRestrictFlag, String motoRestrictFlag, String ovrsRestriction, String ctlsRestrictFlag, String authRtlAmt, String authAtmCashAmt, String ecommAmt, String motoAmt, String ctlsAmt, String intRtlPurchAmt, String intAtmCashAmt, String intEcomAmt, String intMotoAmt, String intCtlsAmt, String authTotalTxnAmt, String authAtmOtcRtlFreq, String otpKey, String otpValue, String mobileNumber, String emailId, String oTPChannelId, String otpFlag) {
        // Each field fetches CryptoHelper.getInstance again before its own encryptField call.
        // Assignments follow the parameter order, and a null argument is still passed to
        // encryptField, whose handling of null decides what gets stored.
        CryptoHelper helper = CryptoHelper.getInstance();
        this.org=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, org));
        CryptoHelper helper2 = CryptoHelper.getInstance();
        this.sourceId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper2,sourceId));
        CryptoHelper helper3 = CryptoHelper.getInstance();
        this.cardNo=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper3,cardNo));
        CryptoHelper helper4 = CryptoHelper.getInstance();
        this.posRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper4,posRestrictFlag));
        CryptoHelper helper5 = CryptoHelper.getInstance();
        this.atmRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper5,atmRestrictFlag));
        CryptoHelper helper6 = CryptoHelper.getInstance();
        this.ecommRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper6,ecommRestrictFlag));
        CryptoHelper helper7 = CryptoHelper.getInstance();
        this.motoRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper7,motoRestrictFlag));
        CryptoHelper helper8 = CryptoHelper.getInstance();
        this.ovrsRestriction=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper8,ovrsRestriction));
        CryptoHelper helper9 = CryptoHelper.getInstance();
        this.ctlsRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper9,ctlsRestrictFlag));
        CryptoHelper helper10 = CryptoHelper.getInstance();
        this.authRtlAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper10,authRtlAmt));
        CryptoHelper helper11 = CryptoHelper.getInstance();
        this.authAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper11,authAtmCashAmt));
        CryptoHelper helper12 = CryptoHelper.getInstance();
        this.ecommAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper12,ecommAmt));
        CryptoHelper helper13 = CryptoHelper.getInstance();
        this.motoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper13,motoAmt));
        CryptoHelper helper14 = CryptoHelper.getInstance();
        this.ctlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper14,ctlsAmt));
        CryptoHelper helper15 = CryptoHelper.getInstance();
        this.intRtlPurchAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper15,intRtlPurchAmt));
        CryptoHelper helper16 = CryptoHelper.getInstance();
        this.intAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper16,intAtmCashAmt));
        CryptoHelper helper17 = CryptoHelper.getInstance();
        this.intEcomAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper17,intEcomAmt));
        CryptoHelper helper18 = CryptoHelper.getInstance();
        this.intMotoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper18,intMotoAmt));
        CryptoHelper helper19 = CryptoHelper.getInstance();
        this.intCtlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper19,intCtlsAmt));
        CryptoHelper helper20 = CryptoHelper.getInstance();
        this.authTotalTxnAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper20,authTotalTxnAmt));
        CryptoHelper helper21 = CryptoHelper.getInstance();
        this.authAtmOtcRtlFreq=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper21,authAtmOtcRtlFreq));
        CryptoHelper helper22 = CryptoHelper.getInstance();
        this.otpKey=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper22,otpKey));
        CryptoHelper helper23 = CryptoHelper.getInstance();
        this.otpValue=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper23,otpValue));
        CryptoHelper helper24 = CryptoHelper.getInstance();
        this.mobileNumber=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper24,mobileNumber));
        CryptoHelper helper25 = CryptoHelper.getInstance();
        this.emailId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper25,emailId));
        CryptoHelper helper26 = CryptoHelper.getInstance();
        this.oTPChannelId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper26,oTPChannelId));
        CryptoHelper helper27 = CryptoHelper.getInstance();
        this.otpFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper27,otpFlag));
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading in the same order as
     * readFromParcel. It bypasses the setters, so the encrypted values keep the exact form they
     * had when written. Android reaches it through CREATOR.
     */
    public EmbosserRestSpendUpdateRequestNew(Parcel in) {
        this.org = in.readString();
        this.sourceId = in.readString();
        this.cardNo = in.readString();
        this.posRestrictFlag = in.readString();
        this.atmRestrictFlag = in.readString();
        this.ecommRestrictFlag = in.readString();
        this.motoRestrictFlag = in.readString();
        this.ovrsRestriction = in.readString();
        this.ctlsRestrictFlag = in.readString();
        this.authRtlAmt = in.readString();
        this.authAtmCashAmt = in.readString();
        this.ecommAmt = in.readString();
        this.motoAmt = in.readString();
        this.ctlsAmt = in.readString();
        this.intRtlPurchAmt = in.readString();
        this.intAtmCashAmt = in.readString();
        this.intEcomAmt = in.readString();
        this.intMotoAmt = in.readString();
        this.intCtlsAmt = in.readString();
        this.authTotalTxnAmt = in.readString();
        this.authAtmOtcRtlFreq = in.readString();
        this.otpKey = in.readString();
        this.otpValue = in.readString();
        this.mobileNumber = in.readString();
        this.emailId = in.readString();
        this.oTPChannelId = in.readString();
        this.otpFlag = in.readString();
    }


    /**
     * The Parcelable contract requires a public static CREATOR; without it, unparcelling this type
     * fails at run time.
     */
    public static final Parcelable.Creator<EmbosserRestSpendUpdateRequestNew> CREATOR = new Parcelable.Creator<EmbosserRestSpendUpdateRequestNew>() {
        @Override
        public EmbosserRestSpendUpdateRequestNew createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so any change to the read order belongs there
            // and in readFromParcel together.
            return new EmbosserRestSpendUpdateRequestNew(in);
        }

        @Override
        public EmbosserRestSpendUpdateRequestNew[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. Android fills the
            // slots itself when it unparcels a typed array.
            return new EmbosserRestSpendUpdateRequestNew[size];
        }
    };
}
