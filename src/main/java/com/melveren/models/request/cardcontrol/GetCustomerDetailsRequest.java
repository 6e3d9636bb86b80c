/*
 * Builds the customer-details request for one card: setCardNumber stores the padded card number
 * encrypted, and toJson wraps it in a getCustomerDetailRequestBody object through
 * JsonBodyBuilder.build.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import app.crypto.CryptoHelper;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class GetCustomerDetailsRequest extends BaseRequest {
    @SerializedName("CardNumber")
    private String cardNumber;

    // The card number is prefixed with "000" before it is encrypted.
    public void setCardNumber(String cardNumber)  {
        CryptoHelper helper = CryptoHelper.getInstance();
        // For example, 1234 becomes "0001234" before encryption, and a null argument becomes
        // "000null" by string concatenation.
        this.cardNumber=(FieldEncryptor.encryptField(DeviceUtils.getInstance(),helper,"000"+ cardNumber));
    }

    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"getCustomerDetailRequestBody\":{\"CardNumber\":\""), this.cardNumber, "\"}}");
    }
}
