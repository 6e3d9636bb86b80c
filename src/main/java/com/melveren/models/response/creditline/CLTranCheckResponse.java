/*
 * Reads a transaction re-query response with Gson. The outer object's body member, under
 * rblCC_PartnerOnusDebit_ResponseBody, has the type CreditLineTranCheckResponseBody, whose
 * JsonAdapter annotation names that same class, so Gson passes the body JSON to its deserialize
 * method. That method takes the nested transactionrequeryres object, parses it into a
 * TransactionReQueryResponse through GsonUtil and wraps the record in a new body.
 * TransactionReQueryResponse only holds string fields, and each field is bound to one JSON key.
 */
package com.melveren.models.response.creditline;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.melveren.models.response.GsonUtil;

import java.lang.reflect.Type;

public class CLTranCheckResponse {

    @SerializedName("rblCC_PartnerOnusDebit_ResponseBody")
    @Expose
    private CreditLineTranCheckResponseBody creditLineTranCheckResponseBody;

    /**
     * Stays null when the JSON has no body member, because nothing else assigns the field.
     */
    public CreditLineTranCheckResponseBody getCreditLineTranCheckResponseBody() {
        return creditLineTranCheckResponseBody;
    }

    /**
     * Naming this class as its own adapter makes Gson create an instance and call deserialize for
     * this type. As a result, the parse at this level is driven by deserialize and not by the
     * field annotations below.
     */
    @JsonAdapter(CreditLineTranCheckResponseBody.class)
    public class CreditLineTranCheckResponseBody implements JsonDeserializer<CreditLineTranCheckResponseBody> {

        /**
         * deserialize reads the key as a separate string literal and fills this field through the
         * constructor. If the key changes, that literal and this annotation must be changed
         * together.
         */
        @SerializedName("transactionrequeryres")
        public TransactionReQueryResponse result;

        public CreditLineTranCheckResponseBody(TransactionReQueryResponse result) {
            this.result = result;
        }

        public TransactionReQueryResponse getResult() {
            return result;
        }

        @Override
        public CreditLineTranCheckResponseBody deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject jsonObject = json.getAsJsonObject();
            // getAsJsonObject returns null when transactionrequeryres is absent, and in that case
            // the result of GsonUtil decides whether the following calls on the record succeed.
            TransactionReQueryResponse typekey_json = GsonUtil.parseJsonObject(jsonObject.getAsJsonObject("transactionrequeryres"), TransactionReQueryResponse.class);

            typekey_json.setChannelPartnerRefNo(typekey_json.getChannelPartnerRefNo());
            typekey_json.setTransactionDt(typekey_json.getTransactionDt());
            typekey_json.setTranId(typekey_json.getTranId());
            typekey_json.setAmount(typekey_json.getAmount());
            typekey_json.setPaymentStatus(typekey_json.getPaymentStatus());
            typekey_json.setRemitterName(typekey_json.getRemitterName());
            typekey_json.setRemitterMblNo(typekey_json.getRemitterMblNo());
            typekey_json.setBeneficiaryName(typekey_json.getBeneficiaryName());
            typekey_json.setBank(typekey_json.getBank());
            typekey_json.setIfscCode(typekey_json.getIfscCode());
            typekey_json.setAccountNumber(typekey_json.getAccountNumber());
            typekey_json.setStatus(typekey_json.getStatus());
            typekey_json.setBankRefNo(typekey_json.getBankRefNo());
            // Returns a fresh body built through the constructor, so the instance that Gson
            // created to act as the adapter is not the one handed back.
            return new CreditLineTranCheckResponseBody(typekey_json);
        }
    }

    /**
     * Every field is a String, so amounts and dates stay as the text that was sent, with no number
     * or date parsing here.
     */
    public class TransactionReQueryResponse {

        @SerializedName("channelpartnerrefno")
        @Expose
        private String channelPartnerRefNo;
        /**
         * Gson matches serialized names character for character, so this field is filled only from
         * a member spelled exactly transactondt.
         */
        @SerializedName("transactondt")
        @Expose
        private String transactionDt;
        @SerializedName("transactionid")
        @Expose
        private String tranId;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("paymentstatus")
        @Expose
        private String paymentStatus;
        @SerializedName("remittername")
        @Expose
        private String remitterName;
        @SerializedName("remittermblno")
        @Expose
        private String remitterMblNo;
        @SerializedName("beneficiaryname")
        @Expose
        private String beneficiaryName;
        @SerializedName("bank")
        @Expose
        private String bank;
        @SerializedName("ifsccode")
        @Expose
        private String ifscCode;
        @SerializedName("accountnumber")
        @Expose
        private String accountNumber;
        @SerializedName("status")
        @Expose
        private String status;
        /**
         * Unlike the other keys in this class, this key is mixed case. Gson matches names
         * case-sensitively, so a member named bankrefno would leave the field null.
         */
        @SerializedName("bankRefNo")
        @Expose
        private String bankRefNo;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getAmount() {
            return amount;
        }

        public String getBank() {
            return bank;
        }

        public String getBankRefNo() {
            return bankRefNo;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getChannelPartnerRefNo() {
            return channelPartnerRefNo;
        }

        public String getIfscCode() {
            return ifscCode;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }

        public String getRemitterMblNo() {
            return remitterMblNo;
        }

        public String getRemitterName() {
            return remitterName;
        }

        public String getStatus() {
            return status;
        }

        public String getTranId() {
            return tranId;
        }

        public String getTransactionDt() {
            return transactionDt;
        }

        /**
         * The setters are what deserialize calls on the parsed record before wrapping it.
         */
        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public void setBankRefNo(String bankRefNo) {
            this.bankRefNo = bankRefNo;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setChannelPartnerRefNo(String channelPartnerRefNo) {
            this.channelPartnerRefNo = channelPartnerRefNo;
        }

        public void setIfscCode(String ifscCode) {
            this.ifscCode = ifscCode;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public void setRemitterMblNo(String remitterMblNo) {
            this.remitterMblNo = remitterMblNo;
        }

        public void setRemitterName(String remitterName) {
            this.remitterName = remitterName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTranId(String tranId) {
            this.tranId = tranId;
        }

        public void setTransactionDt(String transactionDt) {
            this.transactionDt = transactionDt;
        }

    }
}
