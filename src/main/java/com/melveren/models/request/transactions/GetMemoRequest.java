/*
 * Wraps one card number under "getMemoTranscationRequestBody". The number is prefixed with "000"
 * and passed through FieldEncryptor.encryptField.
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class GetMemoRequest extends BaseRequest {

    @SerializedName("CardNo")
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        // A null argument becomes the text "000null" through string concatenation before the
        // transform, and the getter returns only the transformed value.
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, "000" + cardNo);
    }

    public String toJson() {
        // The whole body is the single CardNo entry, and its value is passed to
        // JsonBodyBuilder.build apart from the prefix.
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"getMemoTranscationRequestBody\"").append(":{")
                .append("\"CardNo\":\"")
                , cardNo, "\"}}");
    }
}
