/*
 * Carries card registration details and renders them as a RegistrationPartnersRequestBody JSON
 * object. The card number, expiry month, expiry year, date of birth and device id setters pass
 * their input through CryptoHelper.encryptString and store its output. As a result, those fields
 * and toJson hold encrypted text, while the separate plain fields keep whatever the caller sets on
 * them. The two flag setters and setMobileNumber store values unchanged. Callers set every value
 * first and then call toJson, which nests the expiry under CardExpiry.
 */
package com.melveren.models.request.registration;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;

public class CardAuthRequest extends BaseRequest {

    @SerializedName("CardNumber")
    private String cardNumber;

    @SerializedName("ExpMonth")
    private String expMonth;

    @SerializedName("ExpYear")
    private String expYear;

    @SerializedName("DOB")
    private String dOB;

    /**
     * These are plain counterparts of the encrypted fields and are set independently of them.
     * toJson writes none of them, and it does not write mobileNumber either.
     */
    private String expMonthPlain;
    private String expYearPlain;
    private String cardNumberPlain;
    private String dOBPlain;


    @SerializedName("DeviceId")
    private String deviceID;

    @SerializedName("DeviceLimitCheckFlag")
    private String deviceLimitCheck;

    @SerializedName("OtpTriggerFlag")
    private String otpTriggerFlag;

    @SerializedName("MobileNumber")
    private String mobileNumber;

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

    /**
     * Prepends the three characters 000 before encrypting, so an input of 1234 is stored as
     * encryptString("0001234"). A null input becomes the text 000null, because string
     * concatenation converts null.
     */
    public void setCardNumber(String cardNumber) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.cardNumber = cryptoHelper.encryptString("000" + cardNumber);
    }

    /**
     * Stores only the encrypted form, so getExpMonth returns that and not the input. The raw value
     * is available from getExpMonthPlain, and only if setExpMonthPlain was also called.
     */
    public void setExpMonth(String expMonth) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.expMonth = cryptoHelper.encryptString(expMonth);
    }

    public void setExpYear(String expYear) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.expYear = cryptoHelper.encryptString(expYear);
    }

    public void setDob(String dob) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.dOB = cryptoHelper.encryptString(dob);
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
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.deviceID = cryptoHelper.encryptString(deviceId);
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setOtpTriggerFlag(String otpTriggerFlag) {
        this.otpTriggerFlag = otpTriggerFlag;
    }

    /**
     * Writes each stored value between quotes with no further encoding, so encrypted values appear
     * exactly as encryptString returned them and an unset field appears as the quoted text null.
     * The plain fields and mobileNumber are left out.
     */
    public String toJson(){
        return "{\"RegistrationPartnersRequestBody\":{"
                +"\"CardNumber\":"+"\""+cardNumber+"\""+","
                +"\"CardExpiry\":"+"{"
                +"\"ExpMonth\":"+"\""+expMonth+"\""+","
                +"\"ExpYear\":"+"\""+expYear+"\""+"}"+","
                +"\"DOB\":"+"\""+dOB+"\""+","
                +"\"DeviceId\":"+"\""+deviceID+"\""+","
                +"\"DeviceLimitCheckFlag\":"+"\""+deviceLimitCheck+"\""+","
                +"\"OtpTriggerFlag\":"+"\""+otpTriggerFlag+"\"}}";
    }
}
