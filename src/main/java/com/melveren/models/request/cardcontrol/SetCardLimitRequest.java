/*
 * Builds the same setCardLimitRequestBody JSON as the plain card limit request, but as a
 * BaseRequest. Its setters for cardNo, creditLimit, cashLimit and frequency store the result of
 * FieldEncryptor.encryptField, given the DeviceUtils and CryptoHelper singletons, rather than the
 * argument. The remaining nine fields, the restriction and on/off flags and Update_flag, are kept
 * as given. There are no getters, so toJson is the only way the stored values are read.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import encryption.FieldEncryptor;
import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;

public class SetCardLimitRequest extends BaseRequest {

    @SerializedName("CardNo")
    private String cardNo;
    @SerializedName("CreditLimit")
    private String creditLimit;
    @SerializedName("CashLimit")
    private String cashLimit;

    @SerializedName("EcomRestInd")
    private String ecomRestInd;
    @SerializedName("PosRestFlag")
    private String posRestFlag;
    @SerializedName("AtmRestFlag")
    private String atmRestFlag;
    @SerializedName("MotoRestFlag")
    private String motoRestFlag;
    @SerializedName("INTERNATIONAL_ONOFF_FLAG")
    private String iNTERNATIONALONOFFFLAG;
    @SerializedName("POS_ONOFF_FLAG")
    private String pOSONOFFFLAG;
    @SerializedName("ONLINE_ONOFF_FLAG")
    private String oNLINEONOFFFLAG;
    @SerializedName("ATM_ONOFF_FLAG")
    private String aTMONOFFFLAG;
    @SerializedName("Update_flag")
    private String updateFlag;
    @SerializedName("Frequency")
    private String frequency;

    /**
     * Flags such as atmRestFlag are stored unchanged, so they appear in the body as given,
     * alongside the processed card number and limits.
     */
    public void setAtmRestFlag(String atmRestFlag) {
        this.atmRestFlag = atmRestFlag;
    }

    /**
     * Each processed setter looks up CryptoHelper on every call, and calling it again replaces the
     * previous processed value.
     */
    public void setCardNo(String cardNo) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, cardNo);
    }

    /**
     * Limits arrive as strings, so the text given here, such as "5000", is what gets processed,
     * with no numeric check.
     */
    public void setCashLimit(String cashLimit) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.cashLimit = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, cashLimit);
    }

    public void setCreditLimit(String creditLimit) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.creditLimit = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, creditLimit);
    }

    public void setEcomRestInd(String ecomRestInd) {
        this.ecomRestInd = ecomRestInd;
    }

    /**
     * Frequency is processed like the limits, so the last value in toJson is already transformed
     * when it reaches JsonBodyBuilder.build.
     */
    public void setFrequency(String frequency) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.frequency = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, frequency);
    }

    public void setMotoRestFlag(String motoRestFlag) {
        this.motoRestFlag = motoRestFlag;
    }

    public void setPosRestFlag(String posRestFlag) {
        this.posRestFlag = posRestFlag;
    }

    public void setUpdateFlag(String updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setaTMONOFFFLAG(String aTMONOFFFLAG) {
        this.aTMONOFFFLAG = aTMONOFFFLAG;
    }

    public void setiNTERNATIONALONOFFFLAG(String iNTERNATIONALONOFFFLAG) {
        this.iNTERNATIONALONOFFFLAG = iNTERNATIONALONOFFFLAG;
    }

    public void setoNLINEONOFFFLAG(String oNLINEONOFFFLAG) {
        this.oNLINEONOFFFLAG = oNLINEONOFFFLAG;
    }

    public void setpOSONOFFFLAG(String pOSONOFFFLAG) {
        this.pOSONOFFFLAG = pOSONOFFFLAG;
    }

    /**
     * Writes the stored values as they are, processed or not, and unset fields appear as the text
     * null. Only frequency is handed to JsonBodyBuilder.build, with the closing quote and two
     * braces.
     */
    public String toJson() {
        String body = "{\"setCardLimitRequestBody\":{" +
                "\"CardNo\":\"" + cardNo + "\"," +
                "\"CreditLimit\":\"" + creditLimit + "\"," +
                "\"CashLimit\":\"" + cashLimit + "\"," +
                "\"EcomRestInd\":\"" + ecomRestInd + "\"," +
                "\"PosRestFlag\":\"" + posRestFlag + "\"," +
                "\"AtmRestFlag\":\"" + atmRestFlag + "\"," +
                "\"MotoRestFlag\":\"" + motoRestFlag + "\"," +
                "\"INTERNATIONAL_ONOFF_FLAG\":\"" + iNTERNATIONALONOFFFLAG + "\"," +
                "\"POS_ONOFF_FLAG\":\"" + pOSONOFFFLAG + "\"," +
                "\"ONLINE_ONOFF_FLAG\":\"" + oNLINEONOFFFLAG + "\"," +
                "\"ATM_ONOFF_FLAG\":\"" + aTMONOFFFLAG + "\"," +
                "\"Update_flag\":\"" + updateFlag + "\"," +
                "\"Frequency\":\"";
        return JsonBodyBuilder.build(new StringBuilder(body), frequency, "\"}}");
    }
}
