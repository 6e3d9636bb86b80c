/*
 * Builds the transaction check body, whose only field, RefId, is stored as encryptField output
 * when set and placed unescaped under the same root key, rblCC_PartnerOnusDebit_RequestBody, that
 * the on-us debit request uses.
 */
package com.melveren.models.request.creditline;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class CLTranCheckRequest extends BaseRequest {
    @SerializedName("RefId")
    private String refId;

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), refId);
    }

    @Override
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"rblCC_PartnerOnusDebit_RequestBody\":{\"RefId\":\""), refId, "\"}}");
    }
}
