/*
 * Holds bank account details and transaction ids. It builds a fixed message that points KYC
 * residence proof at the stored address.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;

public class FinanceReport implements DomainModel {

    private String accountNumber;
    private String address;
    private String bankName;
    private String netbankingtxnId;
    private String txnId;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getBankName() {
        return bankName;
    }

    public String getKycResidenceProofMessage() {
        // The address is concatenated as is, so a null address appears as the text null.
        // hasAddress can be checked first.
        return "Current Residence Address same as Bank statements uploaded. " +
                "Please take address proof from Financial Data section : " + address;
    }

    public boolean hasAddress() {
        return !TextUtils.isEmpty(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
