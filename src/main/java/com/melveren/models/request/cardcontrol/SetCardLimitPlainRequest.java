/*
 * Holds card limit and channel restriction settings as plain strings, with matching getters and
 * setters, and renders them as a setCardLimitRequestBody JSON object. Unlike the other requests
 * here, it neither extends BaseRequest nor transforms any value, so every key in the output
 * carries exactly what the caller set. The Gson names on the fields match the keys that toJson
 * writes by hand, including the upper-case ON/OFF flag keys and Update_flag.
 */
package com.melveren.models.request.cardcontrol;

import json.JsonBodyBuilder;

import com.google.gson.annotations.SerializedName;

/**
 * All thirteen fields start null, and nothing checks that the limits are numeric or that the flags
 * hold particular values.
 */
public class SetCardLimitPlainRequest {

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
    /**
     * The field names below follow the capitalisation of their keys, and the getter and setter
     * names follow the fields, e.g. getiNTERNATIONALONOFFFLAG.
     */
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
     * Getters return the stored strings unchanged, so any value read back matches the one set and
     * the one toJson writes.
     */
    public String getAtmRestFlag() {
        return atmRestFlag;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCashLimit() {
        return cashLimit;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getEcomRestInd() {
        return ecomRestInd;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getMotoRestFlag() {
        return motoRestFlag;
    }

    public String getPosRestFlag() {
        return posRestFlag;
    }

    public String getUpdateFlag() {
        return updateFlag;
    }

    public String getaTMONOFFFLAG() {
        return aTMONOFFFLAG;
    }

    public String getiNTERNATIONALONOFFFLAG() {
        return iNTERNATIONALONOFFFLAG;
    }

    public String getoNLINEONOFFFLAG() {
        return oNLINEONOFFFLAG;
    }

    public String getpOSONOFFFLAG() {
        return pOSONOFFFLAG;
    }

    /**
     * Setters store their argument unchanged, null included.
     */
    public void setAtmRestFlag(String atmRestFlag) {
        this.atmRestFlag = atmRestFlag;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCashLimit(String cashLimit) {
        this.cashLimit = cashLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setEcomRestInd(String ecomRestInd) {
        this.ecomRestInd = ecomRestInd;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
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
     * Concatenates the first twelve fields directly, so an unset limit gives "CashLimit":"null".
     * frequency, the last key, goes through JsonBodyBuilder.build with the closing quote and two
     * braces. The key order here matches SetCardLimitRequest.
     */
    public String  toJson() {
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
