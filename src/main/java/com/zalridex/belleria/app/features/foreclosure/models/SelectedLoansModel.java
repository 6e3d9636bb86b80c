/*
 * Serializable description of one loan the user selected for foreclosure, with its identity, terms
 * and amounts. It travels in ForeclosureSummaryRequestBody and ForeclosurePaymentRequestBody. In
 * the payment body, its reference number and total foreclosure amount are copied into a
 * PaymentLoanModel. Every amount is a float, and every value is returned as it was set.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import java.io.Serializable;

public class SelectedLoansModel implements Serializable {
    private String accountType;
    private float amountRequested;
    private String customerUuid;
    private String partnerCode;
    /**
     * Like the other float amounts, this keeps only about seven significant digits.
     */
    private float principalOutstandingForForeClosure;
    /**
     * This is copied as is into PaymentLoanModel, to identify the loan in a payment request.
     */
    private String referenceNo;
    private int tenureInMonths;
    /**
     * The getter and setter spell this "ForeClosure", while PaymentLoanModel spells its copy
     * "Foreclosure". Renaming either side changes which accessor the copy in
     * ForeclosurePaymentRequestBody calls.
     */
    private float totalForeClosureAmount;
    /**
     * This is a primitive float, so it reads 0 when it was never set.
     */
    private float totalPaid;

    public String getAccountType() {
        return accountType;
    }

    public float getAmountRequested() {
        return amountRequested;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public float getPrincipalOutstandingForForeClosure() {
        return principalOutstandingForForeClosure;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public int getTenureInMonths() {
        return tenureInMonths;
    }

    public float getTotalForeClosureAmount() {
        return totalForeClosureAmount;
    }

    public float getTotalPaid() {
        return totalPaid;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAmountRequested(float amountRequested) {
        this.amountRequested = amountRequested;
    }

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setPrincipalOutstandingForForeClosure(float principalOutstandingForForeClosure) {
        this.principalOutstandingForForeClosure = principalOutstandingForForeClosure;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setTenureInMonths(int tenureInMonths) {
        this.tenureInMonths = tenureInMonths;
    }

    public void setTotalForeClosureAmount(float totalForeClosureAmount) {
        this.totalForeClosureAmount = totalForeClosureAmount;
    }

    public void setTotalPaid(float totalPaid) {
        this.totalPaid = totalPaid;
    }
}
