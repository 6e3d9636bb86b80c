/*
 * Holds a card number plus date and range bounds for a payment-history query. Only the card number
 * is transformed, with a "000" prefix, through FieldEncryptor.encryptField; the other four values
 * are stored as given. toJson writes CardNumber, FromDate and ToDate under
 * "viewPaymentHistoryRequestBody". FromRange and ToRange are reachable only through their getters
 * and the Gson annotations.
 */
package com.melveren.models.request.transactions;

import app.crypto.CryptoHelper;
import com.google.gson.annotations.SerializedName;
import com.melveren.helper.common.BaseRequest;
import com.melveren.utils.utils.DeviceUtils;
import encryption.FieldEncryptor;
import json.JsonBodyBuilder;

public class ViewPaymentHistoryRequest extends BaseRequest {

    @SerializedName("CardNumber")
    private String CardNumber;
    @SerializedName("FromDate")
    private String FromDate;
    @SerializedName("FromRange")
    private String FromRange;
    @SerializedName("ToDate")
    private String ToDate;
    @SerializedName("ToRange")
    private String ToRange;

    public String getCardNumber() {
        return CardNumber;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getFromRange() {
        return FromRange;
    }

    public String getToDate() {
        return ToDate;
    }

    public String getToRange() {
        return ToRange;
    }

    public void setCardNumber(String cardNumber) {
        CryptoHelper cryptoModule = CryptoHelper.getInstance();
        // For "1234" the value passed to the transform is "0001234", and getCardNumber then
        // returns the transformed string, not the number.
        this.CardNumber = FieldEncryptor.encryptField(DeviceUtils.getInstance(), cryptoModule, "000" +  cardNumber);
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setFromRange(String fromRange) {
        FromRange = fromRange;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setToRange(String toRange) {
        ToRange = toRange;
    }

    public String toJson() {
        // ToDate is the last value and goes to JsonBodyBuilder.build together with the closing
        // "\"}}".
        return JsonBodyBuilder.build(new StringBuilder("{").append("\"viewPaymentHistoryRequestBody\"").append(":{")

                        .append("\"CardNumber\":\"").append(CardNumber).append("\"")
                        .append(",").append("\"FromDate\":\"").append(FromDate).append("\"")
                        .append(",").append("\"ToDate\":\"")
                , ToDate, "\"}}");
    }
}
