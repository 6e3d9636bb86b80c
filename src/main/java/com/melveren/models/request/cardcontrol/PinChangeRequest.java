/*
 * Builds the generation part of a PIN change body and nests the fields under
 * CCPinChngGenRequestBody and Generation. CardNumber, PIN and OTPREFNO are stored as the result of
 * FieldEncryptor.encryptField, while OTP keeps the raw argument.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import encryption.FieldEncryptor;
import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;

/**
 * Fields are public, so assigning one directly skips its setter and the encryptField call.
 */
public class PinChangeRequest extends BaseRequest {

    @SerializedName("CardNumber")

    public String cardNumber;
    @SerializedName("PIN")

    public String pin;
    @SerializedName("OTP")

    public String otp;
    @SerializedName("OTPREFNO")
    public String otpRefNo;

    public void setCardNumber(String cardNumber) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.cardNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, cardNumber);
    }

    /**
     * Unlike the other three setters, this one stores the value unchanged.
     */
    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setOtpRefNo(String otpRefNo) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.otpRefNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, otpRefNo);
    }

    public void setPin(String pin) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.pin = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, pin);
    }

    /**
     * The suffix closes three levels (Generation, CCPinChngGenRequestBody and the root) after
     * otpRefNo, the only value passed to JsonBodyBuilder.build.
     */
    public String toJson() {
        String json = "{\"CCPinChngGenRequestBody\":{\"Generation\":{" +
                "\"CardNumber\":\"" + cardNumber + "\"," +
                "\"PIN\":\"" + pin + "\"," +
                "\"OTP\":\"" + otp + "\"," +
                "\"OTPREFNO\":\"";
        return JsonBodyBuilder.build(new StringBuilder(json), otpRefNo, "\"}}}");
    }
}
