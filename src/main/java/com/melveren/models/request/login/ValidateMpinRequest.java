/*
 * Builds the MPIN validation body under ValidateMPINPartnersRequestBody. The device ID, MPIN and
 * token are stored as FieldEncryptor output when set and appended unescaped. ForceToLogin stays
 * plain and is escaped with jsonString. The token goes to JsonBodyBuilder.build as the final
 * value, before the closing braces.
 */
package com.melveren.models.request.login;

import app.crypto.CryptoHelper;
import json.JsonBodyBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;

public class ValidateMpinRequest extends BaseRequest {
    @SerializedName("DeviceID")
    private String deviceId;

    @SerializedName("ForceToLogin")
    private String forceToLogin;

    @SerializedName("MPIN")
    private String mPin;

    @SerializedName("Token")
    private String token;

    /**
     * This is the only getter, and forceToLogin is the only field kept in plain text, so it
     * returns exactly what was set.
     */
    public String getForceToLogin() {
        return forceToLogin;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), deviceId);
    }

    public void setForceToLogin(String forceToLogin) {
        this.forceToLogin = forceToLogin;
    }

    /**
     * encryptField runs on every call, so this setter must receive the raw MPIN and not a value
     * that is already stored.
     */
    public void setMpin(String mpin) {
        this.mPin = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), mpin);
    }

    public void setToken(String token) {
        this.token = FieldEncryptor.encryptField(DeviceUtils.getInstance(), CryptoHelper.getInstance(), token);
    }

    @Override
    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{\"ValidateMPINPartnersRequestBody\":{\"DeviceID\":\"").append(deviceId)
                .append("\",\"MPIN\":\"").append(mPin)
                .append("\",\"ForceToLogin\":\"").append(jsonString(forceToLogin))
                .append("\",\"Token\":\""), token, "\"}}");
    }

    /**
     * Returns null for null; otherwise returns Gson's quoted, escaped literal without its outer
     * quotes. For example, Y stays Y and a"b becomes a\"b.
     */
    private static String jsonString(String value) {
        if (value == null) {
            return null;
        }
        String quoted = new JsonPrimitive(value).toString();
        return quoted.substring(1, quoted.length() - 1);
    }
}
