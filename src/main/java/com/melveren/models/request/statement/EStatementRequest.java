/*
 * Holds an account number and a statement indicator. Both are passed through
 * FieldEncryptor.encryptField at set time, so the getters return the transformed values rather
 * than what the caller supplied. toJson wraps them under "setStatementPreferenceRequestBody".
 */
package com.melveren.models.request.statement;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class EStatementRequest extends BaseRequest {

    @SerializedName("accountNo")
    private String accountNo;
    @SerializedName("statementIndicator")
    private String statementIndicator;

    public String getAccountNo() {
        return accountNo;
    }

    public String getStatementIndicator() {
        return statementIndicator;
    }

    public void setAccountNo(String accountNo) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.accountNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, accountNo);
    }

    public void setStatementIndicator(String statementIndicator) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.statementIndicator = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, statementIndicator);
    }

    public String toJson() {
        // The account goes out under the key "accountNumber", not the "accountNo" named in its
        // Gson annotation. The indicator is passed to JsonBodyBuilder.build apart from the prefix,
        // followed by the closing "\"}}".
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"setStatementPreferenceRequestBody\"").append(":{")
                        .append("\"accountNumber\":\"").append(accountNo).append("\"")
                        .append(",").append("\"statementIndicator\":\"")
                , statementIndicator, "\"}}");
    }
}
