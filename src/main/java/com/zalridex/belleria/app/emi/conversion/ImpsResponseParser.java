package com.zalridex.belleria.app.emi.conversion;

import org.json.JSONObject;

/**
 * The payment gateway's answer to an IMPS withdrawal (the "responseData" JSON its screen hands
 * back), read into the values the app records with the transaction.
 */
public class ImpsResponseParser {

    private String authCode;
    private double amount;
    private String transactionId;
    private String rrn;
    private String referenceNumber;
    private String status;
    private String emiPlanId;

    public static ImpsResponseParser fromJson(JSONObject json) {
        ImpsResponseParser parser = new ImpsResponseParser();
        parser.authCode = json.optString("authCode", null);
        parser.amount = json.optDouble("amount", 0);
        parser.transactionId = json.optString("transactionId", json.optString("txnId", null));
        parser.rrn = json.optString("rrn", null);
        parser.referenceNumber = json.optString("referenceNumber", null);
        parser.status = json.optString("status", null);
        parser.emiPlanId = json.optString("emiPlanId", null);
        return parser;
    }

    public String getAuthCode() {
        return authCode;
    }

    public double getAmount() {
        return amount;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getRrn() {
        return rrn;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }
}
