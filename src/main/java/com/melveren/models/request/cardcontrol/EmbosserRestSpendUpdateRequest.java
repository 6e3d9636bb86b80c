/*
 * Holds the card number, spending restriction flags, per-channel amounts and contact details for a
 * card spend-limit update, and carries them in three forms: Gson field names, a hand-built JSON
 * body and an Android Parcel. Values enter through the setters or the field constructor, and each
 * passes its input through FieldEncryptor.encryptField with the DeviceUtils and CryptoHelper
 * singletons, so every later read sees only the transformed text. The Parcel paths copy those
 * stored strings as they are, without calling encryptField again. toJson builds its body from the
 * same stored strings but covers only the first twenty-one fields.
 */
package com.melveren.models.request.cardcontrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

/**
 * Card spend-limit update request. Values passed to the setters and to the
 * field constructor are stored encrypted.
 */
public class EmbosserRestSpendUpdateRequest implements Parcelable {

    @Expose
    @SerializedName("ORG")
    private String org;

    @Expose
    @SerializedName("SOURCE_ID")
    private String sourceId;

    @Expose
    @SerializedName("CardNo")
    private String cardNo;

    @Expose
    @SerializedName("POS_RESTRICT_FLAG")
    private String posRestrictFlag;

    @Expose
    @SerializedName("ATM_RESTRICT_FLAG")
    private String atmRestrictFlag;

    @Expose
    @SerializedName("ECOMM_RESTRICT_FLAG")
    private String ecommRestrictFlag;

    @Expose
    @SerializedName("MOTO_RESTRICT_FLAG")
    private String motoRestrictFlag;

    @Expose
    @SerializedName("OVRS_RESTRICTION")
    private String ovrsRestriction;

    @Expose
    @SerializedName("CTLS_RESTRICT_FLAG")
    private String ctlsRestrictFlag;

    @Expose
    @SerializedName("AUTH_RTL_AMT")
    private String authRtlAmt;

    @Expose
    @SerializedName("AUTH_ATM_CASH_AMT")
    private String authAtmCashAmt;

    @Expose
    @SerializedName("ECOMM_AMT")
    private String ecommAmt;

    @Expose
    @SerializedName("MOTO_AMT")
    private String motoAmt;

    @Expose
    @SerializedName("CTLS_AMT")
    private String ctlsAmt;

    @Expose
    @SerializedName("INT_RTL_PURCH_AMT")
    private String intRtlPurchAmt;

    @Expose
    @SerializedName("INT_ATM_CASH_AMT")
    private String intAtmCashAmt;

    @Expose
    @SerializedName("INT_ECOM_AMT")
    private String intEcomAmt;

    @Expose
    @SerializedName("INT_MOTO_AMT")
    private String intMotoAmt;

    @Expose
    @SerializedName("INT_CTLS_AMT")
    private String intCtlsAmt;

    @Expose
    @SerializedName("AUTH_TOTAL_TXN_AMT")
    private String authTotalTxnAmt;

    @Expose
    @SerializedName("AUTH_ATM_OTC_RTL_FREQ")
    private String authAtmOtcRtlFreq;

    /**
     * mobileNumber and emailId are exposed to Gson and travel through the Parcel, but toJson does
     * not include them, so a body built with toJson carries neither.
     */
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;

    @Expose
    @SerializedName("EmailId")
    private String emailId;

    /**
     * Leaves all twenty-three fields null until the matching setter runs. In the concatenated part
     * of toJson, each unset field then appears as the four letters null between quotes, because
     * Java string concatenation turns a null reference into that text.
     */
    public EmbosserRestSpendUpdateRequest() {
    }

    /**
     * Every getter returns the field exactly as stored. For values set through a setter or the
     * field constructor, that is the output of encryptField rather than the argument that was
     * passed in.
     */
    public String getAtmRestrictFlag() {
        return atmRestrictFlag;
    }

    public String getAuthAtmCashAmt() {
        return authAtmCashAmt;
    }

    public String getAuthAtmOtcRtlFreq() {
        return authAtmOtcRtlFreq;
    }

    public String getAuthRtlAmt() {
        return authRtlAmt;
    }

    public String getAuthTotalTxnAmt() {
        return authTotalTxnAmt;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCtlsAmt() {
        return ctlsAmt;
    }

    public String getCtlsRestrictFlag() {
        return ctlsRestrictFlag;
    }

    public String getEcommAmt() {
        return ecommAmt;
    }

    public String getEcommRestrictFlag() {
        return ecommRestrictFlag;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getIntAtmCashAmt() {
        return intAtmCashAmt;
    }

    public String getIntCtlsAmt() {
        return intCtlsAmt;
    }

    public String getIntEcomAmt() {
        return intEcomAmt;
    }

    public String getIntMotoAmt() {
        return intMotoAmt;
    }

    public String getIntRtlPurchAmt() {
        return intRtlPurchAmt;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getMotoAmt() {
        return motoAmt;
    }

    public String getMotoRestrictFlag() {
        return motoRestrictFlag;
    }

    public String getOrg() {
        return org;
    }

    public String getOvrsRestriction() {
        return ovrsRestriction;
    }

    public String getPosRestrictFlag() {
        return posRestrictFlag;
    }

    public String getSourceId() {
        return sourceId;
    }

    /**
     * Overwrites the fields of an existing instance from a Parcel in the same order writeToParcel
     * uses, doing the same work as the Parcel constructor. Any field added or moved must therefore
     * be changed in writeToParcel, here and in that constructor together. The strings are assigned
     * as read, with no call to encryptField, because writeToParcel wrote values that were already
     * transformed.
     */
    public void readFromParcel(Parcel in) {
        org = in.readString();
        sourceId = in.readString();
        cardNo = in.readString();
        posRestrictFlag = in.readString();
        atmRestrictFlag = in.readString();
        ecommRestrictFlag = in.readString();
        motoRestrictFlag = in.readString();
        ovrsRestriction = in.readString();
        ctlsRestrictFlag = in.readString();
        authRtlAmt = in.readString();
        authAtmCashAmt = in.readString();
        ecommAmt = in.readString();
        motoAmt = in.readString();
        ctlsAmt = in.readString();
        intRtlPurchAmt = in.readString();
        intAtmCashAmt = in.readString();
        intEcomAmt = in.readString();
        intMotoAmt = in.readString();
        intCtlsAmt = in.readString();
        authTotalTxnAmt = in.readString();
        authAtmOtcRtlFreq = in.readString();
        mobileNumber = in.readString();
        emailId = in.readString();
    }

    /**
     * Each setter stores encryptField's result for its argument instead of the argument itself,
     * fetching both singletons on every call. Calling a setter twice replaces the earlier value,
     * and a value taken from a getter and set again passes through encryptField a second time.
     */
    public void setAtmRestrictFlag(String atmRestrictFlag) {
        this.atmRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), atmRestrictFlag);
    }

    public void setAuthAtmCashAmt(String authAtmCashAmt) {
        this.authAtmCashAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authAtmCashAmt);
    }

    public void setAuthAtmOtcRtlFreq(String authAtmOtcRtlFreq) {
        this.authAtmOtcRtlFreq = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authAtmOtcRtlFreq);
    }

    public void setAuthRtlAmt(String authRtlAmt) {
        this.authRtlAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authRtlAmt);
    }

    public void setAuthTotalTxnAmt(String authTotalTxnAmt) {
        this.authTotalTxnAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authTotalTxnAmt);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), cardNo);
    }

    public void setCtlsAmt(String ctlsAmt) {
        this.ctlsAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ctlsAmt);
    }

    public void setCtlsRestrictFlag(String ctlsRestrictFlag) {
        this.ctlsRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ctlsRestrictFlag);
    }

    public void setEcommAmt(String ecommAmt) {
        this.ecommAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ecommAmt);
    }

    public void setEcommRestrictFlag(String ecommRestrictFlag) {
        this.ecommRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ecommRestrictFlag);
    }

    public void setEmailId(String emailId) {
        this.emailId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), emailId);
    }

    public void setIntAtmCashAmt(String intAtmCashAmt) {
        this.intAtmCashAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intAtmCashAmt);
    }

    public void setIntCtlsAmt(String intCtlsAmt) {
        this.intCtlsAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intCtlsAmt);
    }

    public void setIntEcomAmt(String intEcomAmt) {
        this.intEcomAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intEcomAmt);
    }

    public void setIntMotoAmt(String intMotoAmt) {
        this.intMotoAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intMotoAmt);
    }

    public void setIntRtlPurchAmt(String intRtlPurchAmt) {
        this.intRtlPurchAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intRtlPurchAmt);
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), mobileNumber);
    }

    public void setMotoAmt(String motoAmt) {
        this.motoAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), motoAmt);
    }

    public void setMotoRestrictFlag(String motoRestrictFlag) {
        this.motoRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), motoRestrictFlag);
    }

    public void setOrg(String org) {
        this.org = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), org);
    }

    public void setOvrsRestriction(String ovrsRestriction) {
        this.ovrsRestriction = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ovrsRestriction);
    }

    public void setPosRestrictFlag(String posRestrictFlag) {
        this.posRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), posRestrictFlag);
    }

    public void setSourceId(String sourceId) {
        this.sourceId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), sourceId);
    }

    /**
     * Builds the request body by string concatenation rather than through Gson, nesting the fields
     * under an EmbosserRestSpendUpdateRequestBody object. Stored values are placed between quotes
     * with no escaping, so each one appears in the text exactly as stored.
     */
    public String toJson() {
        // The StringBuilder ends with the opening quote of AUTH_ATM_OTC_RTL_FREQ. The value of
        // authAtmOtcRtlFreq and the closing text, a quote plus two braces for the inner and outer
        // objects, are handed to JsonBodyBuilder.build as separate arguments. For example, with
        // every field set to X, the builder's text starts
        // {"EmbosserRestSpendUpdateRequestBody":{"ORG":"X","SOURCE_ID":"X", and ends with
        // "AUTH_ATM_OTC_RTL_FREQ":" with no value yet.
        return JsonBodyBuilder.build(new StringBuilder("{" +
                "\"EmbosserRestSpendUpdateRequestBody\":{" +
                "\"ORG\":\"" + org + "\",\"SOURCE_ID\":\"" + sourceId + "\",\"CardNo\":\"" + cardNo + "\"," +
                "\"POS_RESTRICT_FLAG\":\"" + posRestrictFlag + "\",\"ATM_RESTRICT_FLAG\":\"" + atmRestrictFlag + "\"," +
                "\"ECOMM_RESTRICT_FLAG\":\"" + ecommRestrictFlag + "\",\"MOTO_RESTRICT_FLAG\":\"" + motoRestrictFlag + "\"," +
                "\"OVRS_RESTRICTION\":\"" + ovrsRestriction + "\",\"CTLS_RESTRICT_FLAG\":\"" + ctlsRestrictFlag + "\"," +
                "\"AUTH_RTL_AMT\":\"" + authRtlAmt + "\",\"AUTH_ATM_CASH_AMT\":\"" + authAtmCashAmt + "\"," +
                "\"ECOMM_AMT\":\"" + ecommAmt + "\",\"MOTO_AMT\":\"" + motoAmt + "\",\"CTLS_AMT\":\"" + ctlsAmt + "\"," +
                "\"INT_RTL_PURCH_AMT\":\"" + intRtlPurchAmt + "\",\"INT_ATM_CASH_AMT\":\"" + intAtmCashAmt + "\"," +
                "\"INT_ECOM_AMT\":\"" + intEcomAmt + "\",\"INT_MOTO_AMT\":\"" + intMotoAmt + "\"," +
                "\"INT_CTLS_AMT\":\"" + intCtlsAmt + "\",\"AUTH_TOTAL_TXN_AMT\":\"" + authTotalTxnAmt + "\"," +
                "\"AUTH_ATM_OTC_RTL_FREQ\":\""), authAtmOtcRtlFreq, "\"}}");
    }

    /**
     * Flattens the stored strings in a fixed order of twenty-three writes. The Parcel constructor
     * and readFromParcel read them back by position, since a Parcel keeps no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // org goes first and emailId last. If a new field is written after org here but not read
        // in the readers, the reader's sourceId receives that new value, its cardNo receives
        // sourceId, and so on down the list.
        dest.writeString(org);
        dest.writeString(sourceId);
        dest.writeString(cardNo);
        dest.writeString(posRestrictFlag);
        dest.writeString(atmRestrictFlag);
        dest.writeString(ecommRestrictFlag);
        dest.writeString(motoRestrictFlag);
        dest.writeString(ovrsRestriction);
        dest.writeString(ctlsRestrictFlag);
        dest.writeString(authRtlAmt);
        dest.writeString(authAtmCashAmt);
        dest.writeString(ecommAmt);
        dest.writeString(motoAmt);
        dest.writeString(ctlsAmt);
        dest.writeString(intRtlPurchAmt);
        dest.writeString(intAtmCashAmt);
        dest.writeString(intEcomAmt);
        dest.writeString(intMotoAmt);
        dest.writeString(intCtlsAmt);
        dest.writeString(authTotalTxnAmt);
        dest.writeString(authAtmOtcRtlFreq);
        dest.writeString(mobileNumber);
        dest.writeString(emailId);
    }

    // The two parameters before mobileNumber and the two after emailId are not stored.
    public EmbosserRestSpendUpdateRequest(String org, String sourceId, String cardNo, String posRestrictFlag, String atmRestrictFlag, String ecommRestrictFlag, String motoRestrictFlag, String ovrsRestriction, String ctlsRestrictFlag, String authRtlAmt, String authAtmCashAmt, String ecommAmt, String motoAmt, String ctlsAmt, String intRtlPurchAmt, String intAtmCashAmt, String intEcomAmt, String intMotoAmt, String intCtlsAmt, String authTotalTxnAmt, String authAtmOtcRtlFreq, String extraBeforeMobile, String secondExtraBeforeMobile, String mobileNumber, String emailId, String extraAfterEmail, String secondExtraAfterEmail) {
        // Each of the twenty-three stored arguments is passed through encryptField with the same
        // two singletons the setters use, so an instance built here holds the same stored form as
        // one filled through the setters. Null arguments are handed to encryptField as they are,
        // and what comes back depends on that method.
        this.org = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), org);
        this.sourceId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), sourceId);
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), cardNo);
        this.posRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), posRestrictFlag);
        this.atmRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), atmRestrictFlag);
        this.ecommRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ecommRestrictFlag);
        this.motoRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), motoRestrictFlag);
        this.ovrsRestriction = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ovrsRestriction);
        this.ctlsRestrictFlag = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ctlsRestrictFlag);
        this.authRtlAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authRtlAmt);
        this.authAtmCashAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authAtmCashAmt);
        this.ecommAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ecommAmt);
        this.motoAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), motoAmt);
        this.ctlsAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), ctlsAmt);
        this.intRtlPurchAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intRtlPurchAmt);
        this.intAtmCashAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intAtmCashAmt);
        this.intEcomAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intEcomAmt);
        this.intMotoAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intMotoAmt);
        this.intCtlsAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), intCtlsAmt);
        this.authTotalTxnAmt = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authTotalTxnAmt);
        this.authAtmOtcRtlFreq = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), authAtmOtcRtlFreq);
        this.mobileNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), mobileNumber);
        this.emailId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), emailId);
    }

    /**
     * CREATOR uses this constructor to rebuild an instance on the receiving side. It assigns the
     * strings in writeToParcel's order and, unlike the field constructor, does not call
     * encryptField, so the values arrive in the form in which they were stored.
     */
    public EmbosserRestSpendUpdateRequest(Parcel in) {
        org = in.readString();
        sourceId = in.readString();
        cardNo = in.readString();
        posRestrictFlag = in.readString();
        atmRestrictFlag = in.readString();
        ecommRestrictFlag = in.readString();
        motoRestrictFlag = in.readString();
        ovrsRestriction = in.readString();
        ctlsRestrictFlag = in.readString();
        authRtlAmt = in.readString();
        authAtmCashAmt = in.readString();
        ecommAmt = in.readString();
        motoAmt = in.readString();
        ctlsAmt = in.readString();
        intRtlPurchAmt = in.readString();
        intAtmCashAmt = in.readString();
        intEcomAmt = in.readString();
        intMotoAmt = in.readString();
        intCtlsAmt = in.readString();
        authTotalTxnAmt = in.readString();
        authAtmOtcRtlFreq = in.readString();
        mobileNumber = in.readString();
        emailId = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened form holds only strings and no file descriptors, which
        // is what the Parcelable contract asks this bit mask to report.
        return 0;
    }

    /**
     * Android looks up this field by name to unmarshal the class, so it must keep the name CREATOR
     * and stay public, static and final.
     */
    public static final Creator<EmbosserRestSpendUpdateRequest> CREATOR =
            new Creator<EmbosserRestSpendUpdateRequest>() {
                @Override
                public EmbosserRestSpendUpdateRequest createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which reads from the parcel's current
                    // position. The Parcel passed in must therefore be positioned at the start of
                    // what writeToParcel wrote.
                    return new EmbosserRestSpendUpdateRequest(in);
                }

                @Override
                public EmbosserRestSpendUpdateRequest[] newArray(int size) {
                    // Returns an array of the requested size with every slot null.
                    return new EmbosserRestSpendUpdateRequest[size];
                }
            };
}
