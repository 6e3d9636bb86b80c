/*
 * Builds the device binding check body under DeviceBindCheckRequestBody from a customer number and
 * an SMS body. Both are stored in transformed form by their setters and written by toJson without
 * escaping.
 */
package com.melveren.models.request.devicebinding;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.MyCardApplication;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class DeviceBindCheckRequest extends BaseRequest {
    @SerializedName("CustomerNum")
    private String customerNum;

    @SerializedName("SMSBody")
    private String sMSBody;

    /**
     * Unlike setsMSBody, this value goes through the static CryptoHelper.encrypt instead of
     * FieldEncryptor. The instance lookup and the device ID call run first, and their return
     * values are not kept.
     */
    public void setCustomerNum(String customerNum) {
        CryptoHelper.getInstance();
        DeviceUtils.getInstance().getDeviceID(MyCardApplication.getAppContext());
        this.customerNum = CryptoHelper.encrypt(customerNum);
    }

    public void setsMSBody(String sMSBody) {
        this.sMSBody = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), sMSBody);
    }

    @Override
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"DeviceBindCheckRequestBody\":{\"CustomerNum\":\"").append(customerNum)
                .append("\",\"SMSBody\":\""), sMSBody, "\"}}");

    }
}
