package com.zalridex.belleria.app.features.netbanking.model;

/**
 * Body of the net banking payload and transaction status requests: the customer and, once the
 * statement provider has started one, its transaction id.
 */
public class NetbankingRequestBody {
    private String customerId;
    private String txnId;

    public NetbankingRequestBody(String customerId, String txnId) {
        this.customerId = customerId;
        this.txnId = txnId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getTxnId() {
        return txnId;
    }
}
