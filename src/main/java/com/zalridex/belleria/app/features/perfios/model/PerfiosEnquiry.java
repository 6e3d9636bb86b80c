package com.zalridex.belleria.app.features.perfios.model;

import com.zalridex.belleria.app.features.netbanking.model.BankDetail;
import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

/**
 * The statement provider's answer on a net banking transaction: its status and the bank accounts
 * whose statements it fetched.
 */
public class PerfiosEnquiry implements DomainModel {

    public static final String FAILED = "FAILED";
    public static final String PENDING = "IN_PENDING";
    public static final String COMPLETED = "COMPLETED";
    public static final String UNKNOWN = "UNKNOWN";

    private List<BankDetail> bankAccounts;
    private String status;

    public List<BankDetail> getBankAccounts() {
        return bankAccounts;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCompleted() {
        return COMPLETED.equals(status);
    }

    public void setBankAccounts(List<BankDetail> bankAccounts) {
        this.bankAccounts = bankAccounts;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
