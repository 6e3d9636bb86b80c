/*
 * XML model, read by the Simple XML framework, for a document whose root element is Status, taking
 * the attributes txnId, parts, files and processing and any Part child elements.
 * checkCancelResponse inspects the parsed parts to tell whether the transaction rests in a single
 * failed or pending part.
 */
package com.zalridex.belleria.app.business.model.perfios;

import com.zalridex.common.framework.callback.Entity;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Response Pojo class for transaction status response
 *
 */

@Root(name = "Status")
public class TransactionStatusResponse implements Entity {

    @Attribute(name = "txnId", required = false)
    private String transactionId;

    /**
     * With inline = true, the Part elements sit directly under Status with no wrapping element;
     * when none are present the list stays null.
     */
    @ElementList(entry = "Part", inline = true, required = false, type = TransactionStatusResponsePart.class)
    private List<TransactionStatusResponsePart> parts;

    /**
     * Parsed from the parts attribute as an int; it stays 0 when the attribute is absent and is
     * never checked against the list size.
     */
    @Attribute(name = "parts", required = false)
    private int partCount;

    @Attribute(name = "files", required = false)
    private String files;

    @Attribute(name = "processing", required = false)
    private String processing;

    /**
     * True only when exactly one part exists and its status is failure or pending, compared
     * case-sensitively. Two parts, or one part with status success, give false.
     */
    public boolean checkCancelResponse() {
        if (getParts() != null) {
            List<TransactionStatusResponsePart> parts = getParts();
            if (parts.size() == 1) {
                TransactionStatusResponsePart statusResponse = parts.get(0);
                if ("failure".equals(statusResponse.getStatus()) || "pending".equals(statusResponse.getStatus())) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getFiles() {
        return files;
    }

    public int getPartCount() {
        return partCount;
    }

    public List<TransactionStatusResponsePart> getParts() {
        return parts;
    }

    public String getProcessing() {
        return processing;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public void setParts(List<TransactionStatusResponsePart> parts) {
        this.parts = parts;
    }

    public void setProcessing(String processing) {
        this.processing = processing;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
