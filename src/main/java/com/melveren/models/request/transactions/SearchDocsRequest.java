/*
 * Describes a document search. The index id and index value go through FieldEncryptor.encryptField
 * when set, while base64Encoded, the data definition name, the user name and the user password are
 * stored as given. toJson nests the six values two levels deep, with "SearchDocsRequestBody"
 * containing "SearchDocsRequest". The getters return exactly what was stored.
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class SearchDocsRequest extends BaseRequest {

    @SerializedName("base64Encoded")
    private String base64Encoded;
    @SerializedName("dataDefName")
    private String dataDefName;
    @SerializedName("indexId")
    private String indexId;
    @SerializedName("indexValue")
    private String indexValue;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userPassword")
    private String userPassword;

    public String getBase64Encoded() {
        return base64Encoded;
    }

    public String getDataDefName() {
        return dataDefName;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getIndexValue() {
        return indexValue;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setBase64Encoded(String base64Encoded) {
        this.base64Encoded = base64Encoded;
    }

    public void setDataDefName(String dataDefName) {
        this.dataDefName = dataDefName;
    }

    public void setIndexId(String indexId) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.indexId = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, indexId);
    }

    public void setIndexValue(String indexValue) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.indexValue = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, indexValue);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The password is kept and emitted in the form passed in; indexId and indexValue are the only
     * fields this class transforms.
     */
    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String toJson() {
        // Because of the extra inner object, the closing suffix is "\"}}}": one brace closes
        // SearchDocsRequest, one closes the body and one closes the outer object. dataDefName is
        // the last value and goes to JsonBodyBuilder.build separately. The other values are
        // appended directly, so a null one appears as the text null.
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"SearchDocsRequestBody\"").append(":{")
                        .append("\"SearchDocsRequest\"").append(":{")
                        .append("\"base64Encoded\":\"").append(base64Encoded).append("\"")
                        .append(",").append("\"userName\":\"").append(userName).append("\"")
                        .append(",").append("\"userPassword\":\"").append(userPassword).append("\"")
                        .append(",").append("\"indexValue\":\"").append(indexValue).append("\"")
                        .append(",").append("\"indexId\":\"").append(indexId).append("\"")
                        .append(",").append("\"dataDefName\":\"")
                , dataDefName, "\"}}}");
    }
}
