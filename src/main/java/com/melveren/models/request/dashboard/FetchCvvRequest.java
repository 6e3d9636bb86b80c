/*
 * Builds the card-specifics fetch body under rblCC_fetchCardSpecifics_RequestBody. Its single
 * CardNumber field is stored as FieldEncryptor output when set, without the "000" prefix that
 * DashboardRequest adds, and toJson inserts it unescaped.
 */
package com.melveren.models.request.dashboard;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class FetchCvvRequest extends BaseRequest {
    @SerializedName("CardNumber")
    private String cardNumber;

    /**
     * Returns the stored encryptField output, not the card number that was passed in.
     */
    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), cardNumber);
    }

    @Override
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"rblCC_fetchCardSpecifics_RequestBody\":{\"CardNumber\":\""), cardNumber, "\"}}");
    }
}
