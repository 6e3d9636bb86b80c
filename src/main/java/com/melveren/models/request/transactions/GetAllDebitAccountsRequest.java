/*
 * Collects a customer id, a password and an account count for a debit-account lookup. The id and
 * password are replaced by FieldEncryptor.encryptField output as soon as they are set, while the
 * count stays as given.
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class GetAllDebitAccountsRequest extends BaseRequest {

    @SerializedName("customerID")
    private String customerID;
    @SerializedName("numAccounts")
    private String numAccounts;
    @SerializedName("password")
    private String password;

    public void setCustomerID(String customerID) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.customerID = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, customerID);
    }

    public void setNumAccounts(String numAccounts) {
        this.numAccounts = numAccounts;
    }

    /**
     * Each call transforms its fresh argument, so passing an already transformed value back in
     * would transform it a second time.
     */
    public void setPassword(String password) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.password = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, password);
    }

    public String toJson() {
        // The output order is customerID, password, numAccounts. numAccounts is the last value and
        // goes to JsonBodyBuilder.build together with the closing "\"}}".
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"getAllDebitAccountsRequestBody\"").append(":{")

                        .append("\"customerID\":\"").append(customerID).append("\"")
                        .append(",").append("\"password\":\"").append(password).append("\"")
                        .append(",").append("\"numAccounts\":\"")
                , numAccounts, "\"}}");
    }
}
