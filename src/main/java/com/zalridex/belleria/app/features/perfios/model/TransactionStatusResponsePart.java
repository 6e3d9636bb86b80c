package com.zalridex.belleria.app.features.perfios.model;

import com.zalridex.common.framework.model.DomainModel;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * One <Part> of a status response. Every attribute but perfiosTransactionId is optional.
 */
@Element(name = "Part")
public class TransactionStatusResponsePart implements DomainModel {

    @Attribute(required = false)
    private String errorCode;

    @Attribute(required = false)
    private String reason;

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

    /**
     * Required by default. A Part missing this attribute fails deserialization of the whole Status
     * response.
     */
    @Attribute(name = "perfiosTransactionId")
    private String perfiosTransactionId;

    @Attribute(required = false)
    private String status;
}
