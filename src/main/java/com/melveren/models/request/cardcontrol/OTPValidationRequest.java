/*
 * Builds the JSON body for checking a one-time password and nests all three fields under
 * OTPValidationRequestBody. channelId is kept as given, while requestId and otp are stored as the
 * result of FieldEncryptor.encryptField.
 */
package com.melveren.models.request.cardcontrol;

import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;

import encryption.FieldEncryptor;
import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;

public class OTPValidationRequest extends BaseRequest {

    @SerializedName("channelId")
    private String channelId;
    @SerializedName("requestId")
    private String requestId;
    @SerializedName("otp")
    private String otp;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * The OTP is never held raw, and calling setOtp again replaces the earlier processed value.
     */
    public void setOtp(String otp) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.otp = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, otp);
    }

    public void setRequestId(String requestId) {
        CryptoHelper crypto = CryptoHelper.getInstance();
        this.requestId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), crypto, requestId);
    }

    /**
     * Only otp goes through JsonBodyBuilder.build, with the closing quote and two braces; an unset
     * channelId or requestId appears as the text null.
     */
    public String toJson() {
        String body = "{\"OTPValidationRequestBody\":{" +
                "\"channelId\":\"" + channelId + "\"," +
                "\"requestId\":\"" + requestId + "\"," +
                "\"otp\":\"";
        return JsonBodyBuilder.build(new StringBuilder(body), otp, "\"}}");
    }
}
