/*
 * Carries the details used to validate a credit line user and serializes them as JSON under
 * rblCC_PartnerOnusDebit_RequestBody. The card number, card end digits, customer number and mobile
 * number are stored as FieldEncryptor output when set. Amount, auth flag and partner id stay plain
 * and are escaped by jsonString in toJson. The built prefix, the escaped amount and the closing
 * braces are passed to JsonBodyBuilder.build.
 */
package com.melveren.models.request.creditline;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class CLValidateUserRequest extends BaseRequest {
    @SerializedName("Amount")
    private String amount;

    @SerializedName("AuthFlag")
    private String authFlag;

    @SerializedName("CardEndDigits")
    private String cardEndDigits;

    /**
     * The key is spelled Cardnumber with a lower-case n, and toJson writes the same spelling, so
     * both places must change together.
     */
    @SerializedName("Cardnumber")
    private String cardNo;

    @SerializedName("CustomerNumber")
    private String customerNo;

    @SerializedName("MobileNumber")
    private String mobileNo;

    @SerializedName("Partner_Id")
    private String partnerId;

    public String getAmount() {
        return amount;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public String getCardEndDigits() {
        return cardEndDigits;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    /**
     * Stores encryptField output, so getCardEndDigits returns that output rather than the digits
     * passed in; each call encrypts its argument anew.
     */
    public void setCardEndDigits(String cardEndDigits) {
        this.cardEndDigits = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), cardEndDigits);
    }

    public void setCardNo(String cardNo) {
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), cardNo);
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), customerNo);
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), mobileNo);
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    public String toJson() {
        // Encrypted values are appended without escaping. A null field, whether encrypted or
        // escaped, appears as the text null between quotes, because StringBuilder appends "null"
        // for a null String.
        return JsonBodyBuilder.build(new StringBuilder("{\"rblCC_PartnerOnusDebit_RequestBody\":{\"AuthFlag\":\"").append(jsonString(authFlag))
                .append("\",\"CustomerNumber\":\"").append(customerNo).append("\",\"CardEndDigits\":\"").append(cardEndDigits)
                .append("\",\"MobileNumber\":\"").append(mobileNo).append("\",\"Cardnumber\":\"").append(cardNo).append("\",\"Partner_Id\":\"").append(jsonString(partnerId))
                .append("\",\"Amount\":\""), jsonString(amount), "\"}}");

    }

    /**
     * Strips the outer quotes from Gson's escaped JSON literal so the result fits between the
     * quotes toJson writes. For example, a\b becomes "a\\b" and then a\\b. A null value returns
     * null.
     */
    private static String jsonString(String value) {
        if (value == null) {
            return null;
        }
        String quoted = new JsonPrimitive(value).toString();
        return quoted.substring(1, quoted.length() - 1);
    }

}
