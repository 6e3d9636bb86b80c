/*
 * Enquiry result holding a list of bank account details and a status string; of the status
 * constants, only COMPLETED is read here, through isCompleted.
 */
package com.zalridex.belleria.app.business.model.perfios;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.business.model.BankDetail;

import java.util.List;

/**
 * Data model corresponding to PerfiosEnquiry data model
 *
 */
public class PerfiosEnquiry implements Entity {

    public static final String FAILED = "FAILED";
    /**
     * The value differs from the constant's name, so compare status against this constant rather
     * than a literal.
     */
    public static final String PENDING = "IN_PENDING";
    public static final String COMPLETED = "COMPLETED";
    public static final String UNKNOWN = "UNKNOWN";

    @interface PerfiosEnquiryResponseStatus{

    }

    private List<BankDetail> bankAccounts;
    private String status; //Status Enum
    public List<BankDetail> getBankAccounts() {
        return bankAccounts;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Calls equals on the constant, so a null status gives false rather than an exception.
     */
    public boolean isCompleted(){
        return COMPLETED.equals(status);
    }

    public void setBankAccounts(List<BankDetail> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
