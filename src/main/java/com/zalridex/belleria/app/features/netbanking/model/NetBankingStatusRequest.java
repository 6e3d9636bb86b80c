/*
 * Request body for posting a transaction status. Without SerializedName, Gson's default naming
 * writes the fields as netbanking_txnId and txnId exactly.
 */
package com.zalridex.belleria.app.features.netbanking.model;

public class NetBankingStatusRequest {
    private String netbanking_txnId;
    private String txnId;

    public String getNetbankingTxnId() {
        return netbanking_txnId;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setNetbankingTxnId(String netbanking_txnId) {
        this.netbanking_txnId = netbanking_txnId;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
