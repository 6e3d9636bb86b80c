// Stand-in for the Ezetap SDK's transaction response (com.ezetap.sdk), which no registry serves:
// the result that the Ezetap payment page hands back as JSON, read as it is.
package com.ezetap.sdk;

import org.json.JSONObject;

public class EzetapResponse {

    private final boolean success;
    private final String txnId;
    private final String paymentMode;

    private EzetapResponse(boolean success, String txnId, String paymentMode) {
        this.success = success;
        this.txnId = txnId;
        this.paymentMode = paymentMode;
    }

    public static EzetapResponse fromJson(JSONObject json) {
        return new EzetapResponse(json.optBoolean("success", false), json.optString("txnId", null),
                json.optString("paymentMode", null));
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }
}
