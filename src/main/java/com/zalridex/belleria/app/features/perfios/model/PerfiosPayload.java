package com.zalridex.belleria.app.features.perfios.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * Holds the payload string, its signature and the transaction id alongside the structured
 * PerfiosProcessPayload. Nothing here keeps payload and perfiosProcessPayload consistent.
 */
public class PerfiosPayload implements DomainModel {

    private String payload;
    private PerfiosProcessPayload perfiosProcessPayload;

    public String getPayload() {
        return payload;
    }

    public PerfiosProcessPayload getPerfiosProcessPayload() {
        return perfiosProcessPayload;
    }

    public String getSignature() {
        return signature;
    }

    public String getTxnId() {
        return txnId;
    }

    private String signature;
    private String txnId;

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPerfiosProcessPayload(PerfiosProcessPayload perfiosProcessPayload) {
        this.perfiosProcessPayload = perfiosProcessPayload;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
