/*
 * Builds the request body for a card call. Card number, customer number and mobile are each passed
 * through FieldEncryptor.encryptField when set, while the channel id is stored as given. toJson
 * then writes the four stored values under a "WESBAppriseRequest" key, so any setter not called
 * shows up as the text null.
 */
package com.melveren.models.request.security;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class WESBAppriseRequest extends BaseRequest {

    @SerializedName("CardNo")
    private String cardNo;
    @SerializedName("ChannelId")
    private String channelId;
    @SerializedName("CustomerNo")
    private String customerNo;
    @SerializedName("Mobile")
    private String mobile;

    /**
     * Prefixes "000" before the transform, so "1234" is passed on as "0001234". The field keeps
     * only the transformed value, never the raw number.
     */
    public void setCardNo(String cardNo) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.cardNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, "000" +  cardNo);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCustomerNo(String customerNo) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.customerNo = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, customerNo);
    }

    public void setMobile(String mobile) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        this.mobile = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, mobile);
    }

    public String toJson() {
        // ChannelId, Mobile and CardNo are appended to the builder; the CustomerNo value and the
        // closing "\"}}" are handed to JsonBodyBuilder.build separately.
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"WESBAppriseRequest\"").append(":{")

                        .append("\"ChannelId\":\"").append(channelId).append("\"")
                        .append(",").append("\"Mobile\":\"").append(mobile).append("\"")
                        .append(",").append("\"CardNo\":\"").append(cardNo).append("\"")
                        .append(",").append("\"CustomerNo\":\"")
                , customerNo, "\"}}");
    }
}
