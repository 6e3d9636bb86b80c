package com.zalridex.belleria.app.features.perfios.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The statement provider's transaction status request, written as its XML payload.
 */
@Root(name = "payload")
public class TransactionStatusPayload {

    @Element
    private String apiVersion;

    @Element
    private String vendorId;

    @Element(name = "txnId")
    private String transactionId;

    public TransactionStatusPayload(String apiVersion, String vendorId, String transactionId) {
        this.apiVersion = apiVersion;
        this.vendorId = vendorId;
        this.transactionId = transactionId;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
