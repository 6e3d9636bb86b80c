/*
 * Builds the card info request under RequestgetCCInfoDMBody with one card number, which the setter
 * prefixes and encrypts and toJson inserts without escaping.
 */
package com.melveren.models.request.dashboard;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class DashboardRequest extends BaseRequest {
    @SerializedName("cardNumber")
    private String cardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * For example, 1234 becomes 0001234 before encryptField sees it. A null argument becomes
     * 000null, since string concatenation turns null into "null".
     */
    public void setCardNumber(String cardNumber) {

        // the card number is sent with a "000" prefix before encryption
        this.cardNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), "000" + cardNumber);
    }

    @Override
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"RequestgetCCInfoDMBody\":{\"cardNumber\":\""), cardNumber, "\"}}");

    }
}
