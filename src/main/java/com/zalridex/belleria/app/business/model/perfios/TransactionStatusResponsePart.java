/*
 * Model for one Part element of a transaction status response, mapping its XML attributes to
 * strings through the Simple XML framework.
 */
package com.zalridex.belleria.app.business.model.perfios;

import com.zalridex.common.framework.callback.Entity;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * Model Class for Transaction Status Response Part data
 *
 */
@Element(name = "Part")
public class TransactionStatusResponsePart implements Entity {
    @Attribute(required = false)
    private String errorCode;

    /**
     * This is the only attribute without required = false, so Simple treats it as mandatory and
     * parsing fails when it is missing.
     */
    @Attribute(name = "perfiosTransactionId")
    private String perfiosTransactionId;

    @Attribute(required = false)
    private String reason;

    /**
     * Compared against failure and pending by TransactionStatusResponse.checkCancelResponse.
     */
    @Attribute(required = false)
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public String getPerfiosTransactionId() {
        return perfiosTransactionId;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setPerfiosTransactionId(String perfiosTransactionId) {
        this.perfiosTransactionId = perfiosTransactionId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
