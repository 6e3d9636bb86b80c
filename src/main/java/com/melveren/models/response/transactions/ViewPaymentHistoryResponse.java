/*
 * Models the payment-history reply and decrypts some of its fields while Gson parses it. The outer
 * class holds one body under the key viewPaymentHistoryResponseBody. The body class is its own
 * Gson adapter, so Gson builds it through deserialize instead of plain field mapping. deserialize
 * reads the Result array and parses each row into a Result with a separate plain Gson. It then
 * decrypts five string fields with the key from AppConfig and returns a new body holding the rows.
 * All other Result fields keep the values the server sent.
 */
package com.melveren.models.response.transactions;

import config.AppConfig;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.brabelor.securitydroid.Encryption3DES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewPaymentHistoryResponse {
    /**
     * Gson fills this from the viewPaymentHistoryResponseBody key, and the body's own adapter
     * makes the value, so the rows read through it already hold the decrypted fields.
     */
    @SerializedName("viewPaymentHistoryResponseBody")
    private ViewPaymentHistoryResponseBody viewPaymentHistoryResponse;

    public ViewPaymentHistoryResponseBody getViewPaymentHistoryResponse() {
        return viewPaymentHistoryResponse;
    }

    public void setViewPaymentHistoryResponse(ViewPaymentHistoryResponseBody viewPaymentHistoryResponse) {
        this.viewPaymentHistoryResponse = viewPaymentHistoryResponse;
    }

    /**
     * Because the class names itself as its adapter, Gson sends every body through deserialize
     * below. So the Expose and SerializedName marks on results do not fill the list; deserialize
     * builds it by hand.
     */
    @JsonAdapter(ViewPaymentHistoryResponseBody.class)
    public class ViewPaymentHistoryResponseBody implements JsonDeserializer<ViewPaymentHistoryResponseBody> {
        @SerializedName("Result")
        @Expose
        private List<Result> results;

        /**
         * deserialize uses this to return a fresh body that holds the decoded rows.
         */
        public ViewPaymentHistoryResponseBody(List<Result> results) {
            this.results = results;
        }

        public List<Result> getResult() {
            return results;
        }

        public void setResult(List<Result> results) {
            this.results = results;
        }

        @Override
        public ViewPaymentHistoryResponseBody deserialize(JsonElement jsonElement, Type type,
                                                          JsonDeserializationContext jsonDeserializationContext) {
            // The incoming element must be an object whose Result member is an array of objects;
            // each array item is parsed as one row.
            JsonArray resultArray = jsonElement.getAsJsonObject().getAsJsonArray("Result");
            int len = resultArray.size();
            // The new list is stored on this adapter instance and also passed to the returned
            // body, so both refer to the same list object.
            results = new ArrayList<>();
            // The key is read once per call and reused for every row and every decrypted field.
            String keyToDecrypt = AppConfig.getInstance().key;
            // Encrypted fields are decrypted only when both the value and the key are non-blank
            for (int i = 0; i < len; i++) {
                // A separate plain Gson parses each row, so Result fields are matched by their
                // SerializedName keys and no custom adapter runs for them.
                Result result = new Gson().fromJson(resultArray.get(i).getAsJsonObject(), Result.class);
                String value = result.getTransactionType();
                // Example: a null TransactionType, or one made only of spaces, skips decryption
                // and is written back unchanged. Every field also stays as received when the key
                // trims to empty.
                if (value != null && value.trim().length() > 0 && keyToDecrypt.trim().length() > 0) {
                    value = Encryption3DES.get3DESMPinDecryptedString(value, keyToDecrypt, "px6pUAx1");
                }
                // The value is written back even when decryption was skipped. The same read,
                // decrypt-if-present, write-back steps then repeat for SourceTxnAmount,
                // BillingAmount, CurrencyCode and TransactionCode.
                result.setTransactionType(value);
                value = result.getSourceTxnAmount();
                if (value != null && value.trim().length() > 0 && keyToDecrypt.trim().length() > 0) {
                    value = Encryption3DES.get3DESMPinDecryptedString(value, keyToDecrypt, "px6pUAx1");
                }
                result.setSourceTxnAmount(value);
                value = result.getBillingAmount();
                if (value != null && value.trim().length() > 0 && keyToDecrypt.trim().length() > 0) {
                    value = Encryption3DES.get3DESMPinDecryptedString(value, keyToDecrypt, "px6pUAx1");
                }
                result.setBillingAmount(value);
                value = result.getCurrencyCode();
                if (value != null && value.trim().length() > 0 && keyToDecrypt.trim().length() > 0) {
                    value = Encryption3DES.get3DESMPinDecryptedString(value, keyToDecrypt, "px6pUAx1");
                }
                result.setCurrencyCode(value);
                value = result.getTransactionCode();
                if (value != null && value.trim().length() > 0 && keyToDecrypt.trim().length() > 0) {
                    value = Encryption3DES.get3DESMPinDecryptedString(value, keyToDecrypt, "px6pUAx1");
                }
                result.setTransactionCode(value);
                // Rows are appended in array order, so the returned list keeps the order the
                // server sent.
                results.add(result);
            }
            return new ViewPaymentHistoryResponseBody(results);
        }

    }

    /**
     * One history row, with every field held as a string. deserialize decrypts only
     * TransactionType, SourceTxnAmount, BillingAmount, CurrencyCode and TransactionCode; the other
     * fields keep the text the server sent.
     */
    public class Result {

        @SerializedName("BankName")
        private String bankName;
        @SerializedName("BillingAmount")
        private String billingAmount;
        @SerializedName("Cheque/PymtRefNo")
        private String chequeNo;
        @SerializedName("CurrencyCode")
        private String currencyCode;
        @SerializedName("LogicModule")
        private String logicModule;
        @SerializedName("PaymentMode")
        private String modeOfPay;
        @SerializedName("PaymentStatus")
        private String paymentStatus;
        @SerializedName("PaymentType")
        private String paymentType;

        @SerializedName("PostingDate")
        private String postingDate;

        @SerializedName("SourceTxnAmount")
        private String sourceTxnAmount;

        @SerializedName("TransactionCode")
        private String transactionCode;

        @SerializedName("TransactionDate")
        private String transactionDate;

        @SerializedName("TransactionNarration")
        private String transactionNarration;

        @SerializedName("TransactionType")
        private String transactionType;

        public String getBillingAmount() {
            return billingAmount;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getLogicModule() {
            return logicModule;
        }

        public String getModeOfPay() {
            return modeOfPay;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getPostingDate() {
            return postingDate;
        }

        public String getSourceTxnAmount() {
            return sourceTxnAmount;
        }

        public String getTransactionCode() {
            return transactionCode;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public String getTransactionNarration() {
            return transactionNarration;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setBillingAmount(String billingAmount) {
            this.billingAmount = billingAmount;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setLogicModule(String logicModule) {
            this.logicModule = logicModule;
        }

        public void setModeOfPay(String modeOfPay) {
            this.modeOfPay = modeOfPay;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setPostingDate(String postingDate) {
            this.postingDate = postingDate;
        }

        public void setSourceTxnAmount(String sourceTxnAmount) {
            this.sourceTxnAmount = sourceTxnAmount;
        }

        public void setTransactionCode(String transactionCode) {
            this.transactionCode = transactionCode;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public void setTransactionNarration(String transactionNarration) {
            this.transactionNarration = transactionNarration;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }
    }
}
