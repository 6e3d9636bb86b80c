/*
 * Holds card authentication details as plain strings and renders them as a CardAuthPanRequestBody
 * JSON object. Callers fill the fields through the setters and then call toJson, which nests the
 * expiry month and year under CardExpiry while the card number, DOB, device id and limit check sit
 * directly in the body. No setter here encrypts its input; each stores the value exactly as given,
 * unlike the setters in CardAuthRequest.
 */
package com.melveren.models.request.registration;

import com.google.gson.annotations.SerializedName;

public class CardAuthPanPlainRequest {

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("ExpMonth")
    private String expMonth;

    @SerializedName("ExpYear")
    private String expYear;

    @SerializedName("DOB")
    private String dOB;

    /**
     * toJson writes none of these four plain fields; they are read back only through their own
     * getters.
     */
    private String expMonthPlain;
    private String expYearPlain;
    private String cardNumberPlain;
    private String dOBPlain;


    @SerializedName("DeviceID")
    private String deviceID;

    @SerializedName("DeviceLimitCheck")
    private String deviceLimitCheck;

    public String getCardNumber() {
        return cardNumber;
    }


    public String getExpMonth() {
        return expMonth;
    }


    public String getExpYear() {
        return expYear;
    }


    public String getdOB() {
        return dOB;
    }


    public String getDeviceID() {
        return deviceID;
    }


    public String getDeviceLimitCheck() {
        return deviceLimitCheck;
    }


    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }


    public void setExpMonth(String expMonth) {
        this.expMonth = expMonth;
    }


    public void setExpYear(String expYear) {
        this.expYear = expYear;
    }


    public void setDob(String dob) {
        this.dOB = dob;
    }

    public void setCardNumberPlain(String cardNumberPlain) {
        this.cardNumberPlain = cardNumberPlain;
    }

    public void setdOBPlain(String dOBPlain) {
        this.dOBPlain = dOBPlain;
    }

    public void setExpMonthPlain(String expMonthPlain) {
        this.expMonthPlain = expMonthPlain;
    }

    public void setExpYearPlain(String expYearPlain) {
        this.expYearPlain = expYearPlain;
    }

    public void setDeviceId(String deviceId) {
        this.deviceID = deviceId;
    }

    public void setDeviceLimitCheck(String deviceLimitCheck) {
        this.deviceLimitCheck = deviceLimitCheck;
    }

    public String getExpMonthPlain() {
        return expMonthPlain;
    }

    public String getExpYearPlain() {
        return expYearPlain;
    }

    public String getCardNumberPlain() {
        return cardNumberPlain;
    }

    public String getdOBPlain() {
        return dOBPlain;
    }

    /**
     * Each field is concatenated between double quotes exactly as stored, so a field never set is
     * written as the quoted text null. For example, expMonth 07 and expYear 29 produce CardExpiry
     * {"ExpMonth":"07","ExpYear":"29"}.
     */
    public String toJson(){
        return "{\"CardAuthPanRequestBody\":{"
                +"\"CardNumber\":"+"\""+cardNumber+"\""+","
                +"\"CardExpiry\":"+"{"
                +"\"ExpMonth\":"+"\""+expMonth+"\""+","
                +"\"ExpYear\":"+"\""+expYear+"\"}"+","
                +"\"DOB\":"+"\""+dOB+"\""+","
                +"\"DeviceID\":"+"\""+deviceID+"\""+","
                +"\"DeviceLimitCheck\":"+"\""+deviceLimitCheck+"\"}}";
    }
}
