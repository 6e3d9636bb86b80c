/*
 * Builds the CreateMPINRequestBody JSON object that creates an MPIN. Every setter except
 * setDisableLeastUsedDevice passes its value through CryptoHelper.encryptString before storing it.
 * toJson reads the fields at the moment it is called, so all setters must run before it, and a
 * field never set is written as the quoted text null. The stored values go into the body in a
 * fixed key order.
 */
package com.melveren.models.request.registration;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;

public class CreateMpinRequest extends BaseRequest {

    /**
     * The key order is MPIN, OTPRefNum, OTP, CustNum, DeviceID, DisableLeastUsedDevice, with no
     * comma after the last pair. Adding a key at the end means putting a comma after
     * DisableLeastUsedDevice and keeping the two closing braces last.
     */
    public String toJson() {

        return "{" +
                "\"CreateMPINRequestBody\"" + ":" + "{" +
                "\"MPIN\"" + ":" + "\"" + mPin + "\""+","+
                "\"OTPRefNum\"" + ":" + "\"" + otpRefNum + "\""+","+
                "\"OTP\"" + ":" + "\"" + otp + "\""+","+
                "\"CustNum\"" + ":" + "\"" + custNum + "\""+","+
                "\"DeviceID\"" + ":" + "\"" + deviceId + "\""+","+
                "\"DisableLeastUsedDevice\"" + ":" + "\"" + disableLeastUsedDevice + "\""+
                "}" +
                "}";
    }

    @SerializedName("MPIN")
    private String mPin;

    @SerializedName("OTPRefNum")
    private String otpRefNum;

    @SerializedName("OTP")
    private String otp;

    @SerializedName("CustNum")
    private String custNum;

    @SerializedName("DeviceID")
    private String deviceId;

    @SerializedName("DisableLeastUsedDevice")
    private String disableLeastUsedDevice;

    /**
     * Setting the MPIN again encrypts the new value and replaces the old one; the unencrypted
     * input is not kept anywhere in this object.
     */
    public void setMpin(String mPin) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.mPin = cryptoHelper.encryptString(mPin);
    }

    public void setOtpRefNum(String otpRefNum) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.otpRefNum = cryptoHelper.encryptString(otpRefNum);
    }

    public void setOtp(String otp) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.otp = cryptoHelper.encryptString(otp);
    }

    public void setCustNum(String custNum) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.custNum = cryptoHelper.encryptString(custNum);
    }

    public void setDeviceId(String deviceId) {
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.deviceId = cryptoHelper.encryptString(deviceId);
    }

    /**
     * This value is stored as given, not encrypted, unlike the other five values in the body.
     */
    public void setDisableLeastUsedDevice(String disableLeastUsedDevice) {
        this.disableLeastUsedDevice = disableLeastUsedDevice;
    }
}
