/*
 * Models a memo-transactions response: a body with a numTransactions count and a list of
 * transaction records. GetMemoResponse itself is mapped by Gson reflection, but its body type
 * carries a JsonAdapter, so Gson hands that member to the body's deserialize. That method builds
 * each record with a plain Gson, decrypts seven of its fields with the key from AppConfig, and
 * collects the records in array order. All other record fields keep the values received.
 */
package com.melveren.models.response.transactions;

import app.crypto.CryptoHelper;

import config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetMemoResponse  {

    @SerializedName("getMemoTranscationResponseBody")
    private GetMemoTranscationResponseBody getMemoTranscationResponseBody;


    public GetMemoTranscationResponseBody getGetMemoTranscationResponseBody() {
        return getMemoTranscationResponseBody;
    }

    /**
     * Builds a JSON-shaped string by concatenation, so the body appears as whatever its own
     * toString gives; a null body yields
     * {"GetMemoResponse":{"getMemoTranscationResponseBody":null}}.
     */
    @Override
    public String toString() {
        return "{\"GetMemoResponse\":{\"getMemoTranscationResponseBody\":" + getMemoTranscationResponseBody + "}}";
    }


    /**
     * The annotation makes Gson call deserialize below whenever it meets this type, for instance
     * as the field of GetMemoResponse, instead of mapping it by reflection.
     */
    @JsonAdapter(GetMemoTranscationResponseBody.class)
    public class GetMemoTranscationResponseBody implements JsonDeserializer<GetMemoTranscationResponseBody> {

        @SerializedName("numTransactions")
        private String numTransactions;
        /**
         * Starts as null; the list constructor and the setter replace it, and deserialize always
         * stores a list, which is empty when the JSON has no transactionsArray.
         */
        @SerializedName("transactionsArray")
        private List<TransactionsArray> transactionsArrays = null;


        /**
         * Sets only the list; numTransactions stays null until setNumTransactions is called.
         */
        public GetMemoTranscationResponseBody(List<TransactionsArray> transactionsArrays) {
            this.transactionsArrays = transactionsArrays;
        }

        /**
         * Used by deserialize to create the fresh result it fills in.
         */
        public GetMemoTranscationResponseBody() {

        }

        public String getNumTransactions() {
            return numTransactions;
        }

        public List<TransactionsArray> getTransactionsArray() {
            return transactionsArrays;
        }

        public void setNumTransactions(String numTransactions) {
            this.numTransactions = numTransactions;
        }

        public void setTransactionsArrays(List<TransactionsArray> transactionsArrays) {
            this.transactionsArrays = transactionsArrays;
        }

        /**
         * The decryption key comes from the AppConfig singleton rather than from the JSON, so it
         * must be set before parsing. The returned object is a new instance, not the adapter
         * instance Gson called.
         */
        @Override
        public GetMemoTranscationResponseBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            GetMemoTranscationResponseBody getMemoTranscationResponseBody = new GetMemoTranscationResponseBody();

            List<TransactionsArray> transactionsArrays = new ArrayList<TransactionsArray>();

            String key = AppConfig.getInstance().key;

            JsonObject jsonObject1 = json.getAsJsonObject();

            // getAsJsonArray returns null when the member is missing, and the check then leaves
            // the list empty instead of failing; a member that is present but not an array makes
            // the call throw.
            JsonArray details = jsonObject1.getAsJsonArray("transactionsArray");
            if (details != null) {

                // Elements are processed in array order, so the list keeps the order received;
                // each element must be a JSON object or getAsJsonObject throws.
                for (int i = 0, size = details.size(); i < size; i++) {
                    JsonObject jsonObject = details.get(i).getAsJsonObject();
                    // A plain Gson maps the record by its SerializedName keys; TransactionsArray
                    // has no adapter, so the values arrive as sent and are decrypted only by the
                    // calls that follow.
                    Gson gson = new Gson();
                    TransactionsArray transactionsArray = gson.fromJson(jsonObject, TransactionsArray.class);

                    // Seven fields are decrypted in place with the shared key. There is no null
                    // check, so a field missing from the element is passed to CryptoHelper.decrypt
                    // as null. Merchant, date, time and reason fields are not decrypted.
                    transactionsArray.setTransactionType(CryptoHelper.decrypt(transactionsArray.getTransactionType(), key));
                    transactionsArray.setTransactionCurrency(CryptoHelper.decrypt(transactionsArray.getTransactionCurrency(), key));
                    transactionsArray.setTransactionAmount(CryptoHelper.decrypt(transactionsArray.getTransactionAmount(), key));
                    transactionsArray.setBillingAmount(CryptoHelper.decrypt(transactionsArray.getBillingAmount(), key));
                    transactionsArray.setSystemAction(CryptoHelper.decrypt(transactionsArray.getSystemAction(), key));
                    transactionsArray.setAuthorizationCode(CryptoHelper.decrypt(transactionsArray.getAuthorizationCode(), key));
                    transactionsArray.setReversalIndicator(CryptoHelper.decrypt(transactionsArray.getReversalIndicator(), key));
                    transactionsArrays.add(transactionsArray);
                }
            }

            // numTransactions is copied as sent and never compared with the list, so
            // {numTransactions:"3"} with two array entries gives a count of "3" and a list of two;
            // a missing member makes get return null and getAsString throw.
            getMemoTranscationResponseBody.setNumTransactions(jsonObject1.get("numTransactions").getAsString());
            getMemoTranscationResponseBody.setTransactionsArrays(transactionsArrays);
            return getMemoTranscationResponseBody;
        }
    }

    /**
     * Gson model of one transaction record, with every value kept as a string. Keys mix camelCase
     * and upper-case names, and Gson matches them exactly as written in each SerializedName.
     */
    public class TransactionsArray {

        @SerializedName("actionReason")
        private String actionReason;
        @SerializedName("authorizationCode")
        private String authorizationCode;
        @SerializedName("CARD_NBR")
        private String cardNbr;
        @SerializedName("billingAmount")
        private String billingAmount;
        @SerializedName("memoDate")
        private String memoDate;
        @SerializedName("memoTime")
        private String memoTime;
        @SerializedName("MERCH_CAT")
        private String merchCat;
        @SerializedName("merchantCity")
        private String merchantCity;
        @SerializedName("merchantCountry")
        private String merchantCountry;
        @SerializedName("merchantID")
        private String merchantID;
        @SerializedName("merchantName")
        private String merchantName;
        @SerializedName("POS_ENTRY_MODE")
        private String posEntryMode;
        @SerializedName("reversalIndicator")
        private String reversalIndicator;
        @SerializedName("systemAction")
        private String systemAction;
        @SerializedName("transactionAmount")
        private String transactionAmount;
        @SerializedName("transactionCurrency")
        private String transactionCurrency;
        @SerializedName("transactionType")
        private String transactionType;

        public String getActionReason() {
            return actionReason;
        }

        public String getAuthorizationCode() {
            return authorizationCode;
        }

        public String getBillingAmount() {
            return billingAmount;
        }

        public String getMemoDate() {
            return memoDate;
        }

        public String getMemoTime() {
            return memoTime;
        }

        public String getMerchantCity() {
            return merchantCity;
        }

        public String getMerchantCountry() {
            return merchantCountry;
        }

        public String getMerchantID() {
            return merchantID;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getReversalIndicator() {
            return reversalIndicator;
        }

        public String getSystemAction() {
            return systemAction;
        }

        public String getTransactionAmount() {
            return transactionAmount;
        }

        public String getTransactionCurrency() {
            return transactionCurrency;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setActionReason(String actionReason) {
            this.actionReason = actionReason;
        }

        public void setAuthorizationCode(String authorizationCode) {
            this.authorizationCode = authorizationCode;
        }

        public void setBillingAmount(String billingAmount) {
            this.billingAmount = billingAmount;
        }

        public void setMemoDate(String memoDate) {
            this.memoDate = memoDate;
        }

        public void setMemoTime(String memoTime) {
            this.memoTime = memoTime;
        }

        public void setMerchantCity(String merchantCity) {
            this.merchantCity = merchantCity;
        }

        public void setMerchantCountry(String merchantCountry) {
            this.merchantCountry = merchantCountry;
        }

        public void setMerchantID(String merchantID) {
            this.merchantID = merchantID;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setReversalIndicator(String reversalIndicator) {
            this.reversalIndicator = reversalIndicator;
        }

        public void setSystemAction(String systemAction) {
            this.systemAction = systemAction;
        }

        public void setTransactionAmount(String transactionAmount) {
            this.transactionAmount = transactionAmount;
        }

        public void setTransactionCurrency(String transactionCurrency) {
            this.transactionCurrency = transactionCurrency;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

    }
}
