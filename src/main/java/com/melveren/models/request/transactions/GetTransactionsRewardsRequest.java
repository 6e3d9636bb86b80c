/*
 * Holds an account number and a date range for a reward-points query. All three values pass
 * through FieldEncryptor.encryptField when set, so the getters return transformed strings. toJson
 * emits them under "CC_GetBonusRewardPointsRequestBody" with the same key names as the Gson
 * annotations.
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class GetTransactionsRewardsRequest extends BaseRequest {

    @SerializedName("accountnum")
    @Expose
    private String accountNumber;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setAccountNumber(String accountNumber) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.accountNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, accountNumber);
    }

    /**
     * The dates are transformed here too, unlike the plain dates kept by GetTransactionsRequest
     * and ViewPaymentHistoryRequest. Any date formatting must therefore be applied before this
     * call.
     */
    public void setFromDate(String fromDate) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.fromDate = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, fromDate);
    }

    public void setToDate(String toDate) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.toDate = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, toDate);
    }

    public String toJson() {
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"CC_GetBonusRewardPointsRequestBody\"").append(":{")
                .append("\"accountnum\":\"").append(accountNumber).append("\"")
                .append(",").append("\"FromDate\":\"").append(fromDate).append("\"")
                        .append(",").append("\"ToDate\":\"")
                , toDate, "\"}}");
    }
}
