/*
 * Parses the dashboard card-info response and decrypts its values. Because the class is its own
 * JsonAdapter, Gson calls deserialize. That method reads the top-level piKey, parses the body
 * under ResponsegetCCInfoDMBody through GsonUtil, and overwrites each listed field with the result
 * of CryptoHelper.decrypt under piKey. It then wraps the body in a new DashboardResponse.
 */
package com.melveren.models.response.dashboard;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;
import app.crypto.CryptoHelper;

import java.lang.reflect.Type;

@JsonAdapter(DashboardResponse.class)
public class DashboardResponse implements JsonDeserializer<DashboardResponse> {
    /**
     * The body fields hold encrypted text after GsonUtil parses them, and hold decrypted text only
     * after deserialize has run.
     */
    @SerializedName("ResponsegetCCInfoDMBody")
    private ResponsegetCCInfoDMBody responsegetCCInfoDMBody;

    public DashboardResponse(ResponsegetCCInfoDMBody responsegetCCInfoDMBody) {
        this.responsegetCCInfoDMBody = responsegetCCInfoDMBody;
    }

    public ResponsegetCCInfoDMBody getResponsegetCCInfoDMBody() {
        return responsegetCCInfoDMBody;
    }

    @Override
    public DashboardResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON object, because getAsJsonObject throws IllegalStateException
        // for any other element.
        JsonObject jsonObject = json.getAsJsonObject();
        // If the piKey member is missing, get returns null and this line throws a
        // NullPointerException. Unlike the 3DES decoders, there is no blank or null check before
        // the decrypt calls, so CryptoHelper.decrypt alone decides what happens with empty input.
        String piKey = jsonObject.get("piKey").getAsString();
        ResponsegetCCInfoDMBody getCCInfoDMBody = GsonUtil.parseJsonObject(jsonObject.getAsJsonObject("ResponsegetCCInfoDMBody"), ResponsegetCCInfoDMBody.class);
        // Each line reads one field, decrypts it and writes it back, touching only that field, so
        // the order of the lines does not matter. A field that is left out here keeps its
        // encrypted text.
        getCCInfoDMBody.setCardNumber(CryptoHelper.decrypt(getCCInfoDMBody.getCardNumber(), piKey));
        getCCInfoDMBody.setTotalCreditLimit(CryptoHelper.decrypt(getCCInfoDMBody.getTotalCreditLimit(), piKey));
        // Unlike its neighbours, this value passes through String.valueOf first, so a null
        // reference reaches decrypt as the text "null" rather than as null.
        getCCInfoDMBody.setTotalCashLimit(CryptoHelper.decrypt(String.valueOf(getCCInfoDMBody.getTotalCashLimit()), piKey));
        getCCInfoDMBody.setCardHolderName(CryptoHelper.decrypt(getCCInfoDMBody.getCardHolderName(), piKey));
        getCCInfoDMBody.setTotalBalance(CryptoHelper.decrypt(getCCInfoDMBody.getTotalBalance(), piKey));
        getCCInfoDMBody.setCyclePaymentTotalAmount(CryptoHelper.decrypt(getCCInfoDMBody.getCyclePaymentTotalAmount(), piKey));
        getCCInfoDMBody.setCyclePaymentMade(CryptoHelper.decrypt(getCCInfoDMBody.getCyclePaymentMade(), piKey));
        getCCInfoDMBody.setPaymentDueDate(CryptoHelper.decrypt(getCCInfoDMBody.getPaymentDueDate(), piKey));
        getCCInfoDMBody.setRewardPointsAvailable(CryptoHelper.decrypt(getCCInfoDMBody.getRewardPointsAvailable(), piKey));
        getCCInfoDMBody.setRewardPointsExpiryDate(CryptoHelper.decrypt(getCCInfoDMBody.getRewardPointsExpiryDate(), piKey));
        getCCInfoDMBody.setRewardPointsToExpiry(CryptoHelper.decrypt(getCCInfoDMBody.getRewardPointsToExpiry(), piKey));
        getCCInfoDMBody.setCurrencyCode(CryptoHelper.decrypt(getCCInfoDMBody.getCurrencyCode(), piKey));
        getCCInfoDMBody.setMobileNo(CryptoHelper.decrypt(getCCInfoDMBody.getMobileNo(), piKey));
        getCCInfoDMBody.setAccountNumber(CryptoHelper.decrypt(getCCInfoDMBody.getAccountNumber(), piKey));
        getCCInfoDMBody.setMaxCreditLimit(CryptoHelper.decrypt(getCCInfoDMBody.getMaxCreditLimit(), piKey));
        getCCInfoDMBody.setMaxCashLimit(CryptoHelper.decrypt(getCCInfoDMBody.getMaxCashLimit(), piKey));
        getCCInfoDMBody.setTotalAmountDue(CryptoHelper.decrypt(getCCInfoDMBody.getTotalAmountDue(), piKey));
        getCCInfoDMBody.setCurrentCycleBalancePending(CryptoHelper.decrypt(getCCInfoDMBody.getCurrentCycleBalancePending(), piKey));
        getCCInfoDMBody.setAvailableCreditLimit(CryptoHelper.decrypt(getCCInfoDMBody.getAvailableCreditLimit(), piKey));
        getCCInfoDMBody.setAvailableCashLimit(CryptoHelper.decrypt(getCCInfoDMBody.getAvailableCashLimit(), piKey));
        getCCInfoDMBody.setLastPaymentAmount(CryptoHelper.decrypt(getCCInfoDMBody.getLastPaymentAmount(), piKey));
        getCCInfoDMBody.setLastPaymentDate(CryptoHelper.decrypt(getCCInfoDMBody.getLastPaymentDate(), piKey));
        getCCInfoDMBody.setUnbilledOutstandingAmount(CryptoHelper.decrypt(getCCInfoDMBody.getUnbilledOutstandingAmount(), piKey));
        getCCInfoDMBody.setMinimumAmout(CryptoHelper.decrypt(getCCInfoDMBody.getMinimumAmout(), piKey));
        getCCInfoDMBody.setEstimateFlag(getCCInfoDMBody.getEstimateFlag());
        // The returned object is a new instance and is separate from the one that Gson built to
        // act as the adapter.
        return new DashboardResponse(getCCInfoDMBody);
    }
}
