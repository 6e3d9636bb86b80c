/*
 * Holds an account, a type and a date for a mini-statement request. Each setter replaces its value
 * with FieldEncryptor.encryptField output, and that output is what the getters and toJson then
 * see. toJson writes Account, Type and Date under "MiniStatementRequestBody".
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class MiniStatementRequest extends BaseRequest {

    @SerializedName("Account")
    private String account;
    @SerializedName("Date")
    private String date;
    @SerializedName("Type")
    private String type;

    public String getAccount() {
        return account;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.account = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, account);
    }

    /**
     * Date formatting has to be done by the caller before this call, since only the transformed
     * string is stored.
     */
    public void setDate(String date) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.date = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, date);
    }

    public void setType(String type) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.type = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, type);
    }

    public String toJson() {
        // The output order is Account, Type, Date, which differs from the field order. The date is
        // the value passed separately to JsonBodyBuilder.build, along with the closing "\"}}".
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"MiniStatementRequestBody\"").append(":{")
                        .append("\"Account\":\"").append(account).append("\"")
                        .append(",").append("\"Type\":\"").append(type).append("\"")
                        .append(",").append("\"Date\":\"")
                , date, "\"}}");
    }
}
