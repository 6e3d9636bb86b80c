/*
 * Bean bundling a payload string with its signature and transaction id, plus a processed
 * PerfiosProcessPayload object, all set and read through plain accessors.
 */
package com.zalridex.belleria.app.business.model.perfios;

import com.zalridex.belleria.app.features.perfios.model.PerfiosProcessPayload;
import com.zalridex.common.framework.callback.Entity;

/**
 * Data model for PerfiosPayload
 */
public class PerfiosPayload implements Entity {
    private String payload;
    /**
     * Stored exactly as given; nothing in this class checks it against payload.
     */
    private String signature;
    private String txnId;
    /**
     * Held beside the raw payload string; this class does not derive either one from the other.
     */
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
