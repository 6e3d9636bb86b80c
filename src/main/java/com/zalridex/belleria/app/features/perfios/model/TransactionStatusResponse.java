package com.zalridex.belleria.app.features.perfios.model;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.features.perfios.api.PerfiosService;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Maps a <Status> root. Every attribute is optional, so missing ones leave null, or 0 for
 * partCount.
 */
@Root(name = "Status")
public class TransactionStatusResponse implements DomainModel {

    @Attribute(name = "files", required = false)
    private String files;

    /**
     * Read from the "parts" attribute, independent of the parts list. Nothing checks that the two
     * agree.
     */
    @Attribute(name = "parts", required = false)
    private int partCount;


    /**
     * Inline list: <Part> elements sit directly under <Status>. The list stays null when no Part
     * is present.
     */
    @ElementList(entry = "Part", inline = true, required = false, type = TransactionStatusResponsePart.class)
    private List<TransactionStatusResponsePart> parts;

    @Attribute(name = "processing", required = false)
    private String processing;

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

    @Attribute(name = "txnId", required = false)
    private String transactionId;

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

    /**
     * True only when there is exactly one part and its status is "failure" or "pending". A null
     * list, an empty list or several parts give false.
     */
    public boolean checkCancelResponse() {
        if (getParts() != null) {
            List<TransactionStatusResponsePart> transactionStatusResponsePartList = getParts();
            if (transactionStatusResponsePartList.size() == 1) {
                // The constant comes first, so a null status compares as false instead of
                // throwing.
                if (PerfiosService.PERFIOS_FAILURE_STATUS.equals(transactionStatusResponsePartList.get(0).getStatus())
                        || PerfiosService.PERFIOS_PENDING_STATUS.equals(transactionStatusResponsePartList.get(0).getStatus())) {
                    return true;
                }
            }
        }
        return false;
    }
}
