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
 * Request body for updating a card's spend restrictions and limits, with OTP fields alongside. All
 * 27 fields are strings. Values that come in through the setters or the 27-argument constructor
 * are stored already encrypted, and the getters, the parcel and toJson all carry that stored form
 * rather than the plaintext.
 */
public class EmbosserRestSpendUpdateRequestNew extends BaseRequest implements Parcelable {
    /**
     * Gson uses the SerializedName value as the JSON key, not the field name. Renaming a field
     * leaves the key unchanged, but editing an annotation changes what Gson reads and writes.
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

    @SerializedName("OTPChannelId")

    @Expose
    private String oTPChannelId;

    /**
     * Leaves every field null. Fields are then filled through the setters, which encrypt, or
     * through readFromParcel, which stores what it reads without encrypting.
     */
    public EmbosserRestSpendUpdateRequestNew() {
    }

    /**
     * Getters return the stored value as it is. That value is the encrypted form whenever it was
     * set through a setter or the 27-argument constructor, and nothing in this class decrypts it.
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
     * Reads the 27 strings in exactly the order writeToParcel writes them. A Parcel holds the
     * strings without names, so adding, removing or reordering a line on only one side shifts
     * every later value into the wrong field. Values are assigned directly because they were
     * written in their encrypted form; routing them through the setters would encrypt them a
     * second time.
     */
    public void readFromParcel(Parcel paramParcel) {
        this.org = paramParcel.readString();
        this.sourceId = paramParcel.readString();
        this.cardNo = paramParcel.readString();
        this.posRestrictFlag = paramParcel.readString();
        this.atmRestrictFlag = paramParcel.readString();
        this.ecommRestrictFlag = paramParcel.readString();
        this.motoRestrictFlag = paramParcel.readString();
        this.ovrsRestriction = paramParcel.readString();
        this.ctlsRestrictFlag = paramParcel.readString();
        this.authRtlAmt = paramParcel.readString();
        this.authAtmCashAmt = paramParcel.readString();
        this.ecommAmt = paramParcel.readString();
        this.motoAmt = paramParcel.readString();
        this.ctlsAmt = paramParcel.readString();
        this.intRtlPurchAmt = paramParcel.readString();
        this.intAtmCashAmt = paramParcel.readString();
        this.intEcomAmt = paramParcel.readString();
        this.intMotoAmt = paramParcel.readString();
        this.intCtlsAmt = paramParcel.readString();
        this.authTotalTxnAmt = paramParcel.readString();
        this.authAtmOtcRtlFreq = paramParcel.readString();
        this.otpKey = paramParcel.readString();
        this.otpValue = paramParcel.readString();
        this.mobileNumber = paramParcel.readString();
        this.emailId = paramParcel.readString();
        this.oTPChannelId = paramParcel.readString();
        this.otpFlag = paramParcel.readString();

    }

    // Every setter stores the value in encrypted form.
    public void setAtmRestrictFlag(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.atmRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setAuthAtmCashAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setAuthAtmOtcRtlFreq(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authAtmOtcRtlFreq=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setAuthRtlAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authRtlAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setAuthTotalTxnAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.authTotalTxnAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setCardNo(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.cardNo=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setCtlsAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ctlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setCtlsRestrictFlag(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ctlsRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setEcommAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ecommAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setEcommRestrictFlag(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ecommRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setEmailId(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.emailId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setIntAtmCashAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setIntCtlsAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intCtlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setIntEcomAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intEcomAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setIntMotoAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intMotoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setIntRtlPurchAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.intRtlPurchAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setMobileNumber(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.mobileNumber=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setMotoAmt(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.motoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setMotoRestrictFlag(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.motoRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setOrg(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.org=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setOtpFlag(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.otpFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setOtpKey(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.otpKey=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setOtpValue(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.otpValue=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setOvrsRestriction(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.ovrsRestriction=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setPosRestrictFlag(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.posRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setSourceId(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.sourceId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }

    public void setoTPChannelId(String paramString) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.oTPChannelId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString));
    }
    /**
     * Builds the body by hand under the wrapper key EmbosserRestSpendUpdateRequestBody, in a fixed
     * key order and independently of the Gson annotations. Each stored value is appended between
     * quotes as it is, so a field that was never set appears as the quoted text null. otpFlag and
     * the closing braces are passed to JsonBodyBuilder.build separately from the rest of the
     * prefix.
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


    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        // Write order is the contract shared with readFromParcel and the Parcel constructor: 27
        // strings, org first and otpFlag last. This order follows toJson's key order, not the
        // order in which the fields are declared, so oTPChannelId comes just before otpFlag.
        paramParcel.writeString(this.org);
        paramParcel.writeString(this.sourceId);
        paramParcel.writeString(this.cardNo);
        paramParcel.writeString(this.posRestrictFlag);
        paramParcel.writeString(this.atmRestrictFlag);
        paramParcel.writeString(this.ecommRestrictFlag);
        paramParcel.writeString(this.motoRestrictFlag);
        paramParcel.writeString(this.ovrsRestriction);
        paramParcel.writeString(this.ctlsRestrictFlag);
        paramParcel.writeString(this.authRtlAmt);
        paramParcel.writeString(this.authAtmCashAmt);
        paramParcel.writeString(this.ecommAmt);
        paramParcel.writeString(this.motoAmt);
        paramParcel.writeString(this.ctlsAmt);
        paramParcel.writeString(this.intRtlPurchAmt);
        paramParcel.writeString(this.intAtmCashAmt);
        paramParcel.writeString(this.intEcomAmt);
        paramParcel.writeString(this.intMotoAmt);
        paramParcel.writeString(this.intCtlsAmt);
        paramParcel.writeString(this.authTotalTxnAmt);
        paramParcel.writeString(this.authAtmOtcRtlFreq);
        paramParcel.writeString(this.otpKey);
        paramParcel.writeString(this.otpValue);
        paramParcel.writeString(this.mobileNumber);
        paramParcel.writeString(this.emailId);
        paramParcel.writeString(this.oTPChannelId);
        paramParcel.writeString(this.otpFlag);
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Positional constructor. paramString1 to paramString27 map, in order, to org, sourceId,
     * cardNo, posRestrictFlag, atmRestrictFlag, ecommRestrictFlag, motoRestrictFlag,
     * ovrsRestriction, ctlsRestrictFlag, authRtlAmt, authAtmCashAmt, ecommAmt, motoAmt, ctlsAmt,
     * intRtlPurchAmt, intAtmCashAmt, intEcomAmt, intMotoAmt, intCtlsAmt, authTotalTxnAmt,
     * authAtmOtcRtlFreq, otpKey, otpValue, mobileNumber, emailId, oTPChannelId and otpFlag. This
     * is the same order as the parcel; for example, paramString3 is the card number. Callers pass
     * plaintext, since every argument is encrypted on the way in. Because all parameters are
     * Strings, an argument in the wrong position compiles without complaint.
     */
    public EmbosserRestSpendUpdateRequestNew(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, String paramString9, String paramString10, String paramString11, String paramString12, String paramString13, String paramString14, String paramString15, String paramString16, String paramString17, String paramString18, String paramString19, String paramString20, String paramString21, String paramString22, String paramString23, String paramString24, String paramString25, String paramString26, String paramString27) {
        CryptoHelper helper = CryptoHelper.getInstance();
        this.org=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper, paramString1));
        CryptoHelper helper2 = CryptoHelper.getInstance();
        this.sourceId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper2,paramString2));
        CryptoHelper helper3 = CryptoHelper.getInstance();
        this.cardNo=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper3,paramString3));
        CryptoHelper helper4 = CryptoHelper.getInstance();
        this.posRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper4,paramString4));
        CryptoHelper helper5 = CryptoHelper.getInstance();
        this.atmRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper5,paramString5));
        CryptoHelper helper6 = CryptoHelper.getInstance();
        this.ecommRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper6,paramString6));
        CryptoHelper helper7 = CryptoHelper.getInstance();
        this.motoRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper7,paramString7));
        CryptoHelper helper8 = CryptoHelper.getInstance();
        this.ovrsRestriction=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper8,paramString8));
        CryptoHelper helper9 = CryptoHelper.getInstance();
        this.ctlsRestrictFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper9,paramString9));
        CryptoHelper helper10 = CryptoHelper.getInstance();
        this.authRtlAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper10,paramString10));
        CryptoHelper helper11 = CryptoHelper.getInstance();
        this.authAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper11,paramString11));
        CryptoHelper helper12 = CryptoHelper.getInstance();
        this.ecommAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper12,paramString12));
        CryptoHelper helper13 = CryptoHelper.getInstance();
        this.motoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper13,paramString13));
        CryptoHelper helper14 = CryptoHelper.getInstance();
        this.ctlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper14,paramString14));
        CryptoHelper helper15 = CryptoHelper.getInstance();
        this.intRtlPurchAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper15,paramString15));
        CryptoHelper helper16 = CryptoHelper.getInstance();
        this.intAtmCashAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper16,paramString16));
        CryptoHelper helper17 = CryptoHelper.getInstance();
        this.intEcomAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper17,paramString17));
        CryptoHelper helper18 = CryptoHelper.getInstance();
        this.intMotoAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper18,paramString18));
        CryptoHelper helper19 = CryptoHelper.getInstance();
        this.intCtlsAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper19,paramString19));
        CryptoHelper helper20 = CryptoHelper.getInstance();
        this.authTotalTxnAmt=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper20,paramString20));
        CryptoHelper helper21 = CryptoHelper.getInstance();
        this.authAtmOtcRtlFreq=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper21,paramString21));
        CryptoHelper helper22 = CryptoHelper.getInstance();
        this.otpKey=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper22,paramString22));
        CryptoHelper helper23 = CryptoHelper.getInstance();
        this.otpValue=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper23,paramString23));
        CryptoHelper helper24 = CryptoHelper.getInstance();
        this.mobileNumber=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper24,paramString24));
        CryptoHelper helper25 = CryptoHelper.getInstance();
        this.emailId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper25,paramString25));
        CryptoHelper helper26 = CryptoHelper.getInstance();
        this.oTPChannelId=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper26,paramString26));
        CryptoHelper helper27 = CryptoHelper.getInstance();
        this.otpFlag=(FieldEncryptor.encryptField(DeviceUtils.getInstance(), helper27,paramString27));
    }

    /**
     * Used by CREATOR. It mirrors readFromParcel and must keep the same read order as
     * writeToParcel. Values are assigned directly because the parcel already holds the encrypted
     * form.
     */
    public EmbosserRestSpendUpdateRequestNew(Parcel paramParcel) {
        this.org = paramParcel.readString();
        this.sourceId = paramParcel.readString();
        this.cardNo = paramParcel.readString();
        this.posRestrictFlag = paramParcel.readString();
        this.atmRestrictFlag = paramParcel.readString();
        this.ecommRestrictFlag = paramParcel.readString();
        this.motoRestrictFlag = paramParcel.readString();
        this.ovrsRestriction = paramParcel.readString();
        this.ctlsRestrictFlag = paramParcel.readString();
        this.authRtlAmt = paramParcel.readString();
        this.authAtmCashAmt = paramParcel.readString();
        this.ecommAmt = paramParcel.readString();
        this.motoAmt = paramParcel.readString();
        this.ctlsAmt = paramParcel.readString();
        this.intRtlPurchAmt = paramParcel.readString();
        this.intAtmCashAmt = paramParcel.readString();
        this.intEcomAmt = paramParcel.readString();
        this.intMotoAmt = paramParcel.readString();
        this.intCtlsAmt = paramParcel.readString();
        this.authTotalTxnAmt = paramParcel.readString();
        this.authAtmOtcRtlFreq = paramParcel.readString();
        this.otpKey = paramParcel.readString();
        this.otpValue = paramParcel.readString();
        this.mobileNumber = paramParcel.readString();
        this.emailId = paramParcel.readString();
        this.oTPChannelId = paramParcel.readString();
        this.otpFlag = paramParcel.readString();
    }


    /**
     * Android looks up this field by the name CREATOR when unparcelling, so it must stay public
     * static final and keep that name.
     */
    public static final Parcelable.Creator<EmbosserRestSpendUpdateRequestNew> CREATOR = new Parcelable.Creator<EmbosserRestSpendUpdateRequestNew>() {
        @Override
        public EmbosserRestSpendUpdateRequestNew createFromParcel(Parcel param1Parcel) {
            return new EmbosserRestSpendUpdateRequestNew(param1Parcel);
        }

        @Override
        public EmbosserRestSpendUpdateRequestNew[] newArray(int param1Int) {
            // Every element of the new array starts as null.
            return new EmbosserRestSpendUpdateRequestNew[param1Int];
        }
    };
}
