package com.zalridex.belleria.app.business.model;

/**
 * Holds the two transaction ids of a net banking status request; unlike the neighbouring models it
 * does not implement Entity.
 */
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
