/*
 * Builds the UCICAllCardsRequest body with a single customerID, which the setter stores as
 * FieldEncryptor output and toJson inserts as is; there is no getter, so the value is read only
 * through toJson.
 */
package com.melveren.models.request.dashboard;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class UcicAllCardsRequest extends BaseRequest {
    @SerializedName("customerID")
    private String customerId;

    public void setCustomerId(String customerId) {
        this.customerId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), customerId);
    }

    @Override
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"UCICAllCardsRequest\":{\"customerID\":\""), customerId, "\"}}");

    }
}
