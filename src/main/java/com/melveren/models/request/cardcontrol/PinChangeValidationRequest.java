/*
 * Builds the validation part of a PIN change body from the card number, expiry month, expiry year
 * and date of birth, each stored as the result of FieldEncryptor.encryptField. toJson nests the
 * card number, a CardExpiry object and DOB under CCPinChngGenRequestBody and Validation.
 * getCardNumber passes the stored card number to CryptoHelper.decrypt, keyed by the device ID read
 * through the MyCardSdk application context, so that context must be available when it is called.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.presenter.MyCardSdk;
import com.melveren.utils.utils.DeviceUtils;

import encryption.FieldEncryptor;
import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;

public class PinChangeValidationRequest extends BaseRequest {
    @SerializedName("CardNumber")
    public String cardNumber;
    /**
     * Held only for its getter and setter; toJson does not write it.
     */
    private String cardNumberField;

    @SerializedName("ExpMonth")
    private String expMonth;
    @SerializedName("ExpYear")
    private String expYear;
    @SerializedName("DOB")
    private String dOB;

    /**
     * Returns whatever decrypt gives for the stored value, without removing the "000" prefix that
     * setCardNumber adds.
     */
    public String getCardNumber() {
        CryptoHelper crypto = CryptoHelper.getInstance();
        return crypto.decrypt(this.cardNumber, DeviceUtils.getInstance().getDeviceID(MyCardSdk.getContext().getApplicationContext()));
    }

    public String getCardNumberField() {
        return cardNumberField;
    }

    /**
     * Prepends "000" before processing, so setCardNumber("41111") processes "00041111".
     */
    public void setCardNumber(String cardNumber) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.cardNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, "000" + cardNumber);
    }

    public void setCardNumberField(String cardNumberField) {
        this.cardNumberField = cardNumberField;
    }

    public void setExpMonth(String expMonth) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.expMonth = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, expMonth);
    }

    public void setExpYear(String expYear) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.expYear = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, expYear);
    }

    public void setdOB(String dOB) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.dOB = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, dOB);
    }

    /**
     * ExpMonth and ExpYear sit in a CardExpiry object that is closed before DOB. The suffix after
     * dOB closes Validation, CCPinChngGenRequestBody and the root.
     */
    public String toJson() {
        String body = "{\"CCPinChngGenRequestBody\":{\"Validation\":{" +
                "\"CardNumber\":\"" + cardNumber + "\"," +
                "\"CardExpiry\":{" +
                "\"ExpMonth\":\"" + expMonth + "\"," +
                "\"ExpYear\":\"" + expYear + "\"" +
                "}," +
                "\"DOB\":\"";
        return JsonBodyBuilder.build(new StringBuilder(body), dOB, "\"}}}");
    }
}
