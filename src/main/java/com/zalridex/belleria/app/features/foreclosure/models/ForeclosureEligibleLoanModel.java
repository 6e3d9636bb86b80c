/*
 * Describes one loan that a foreclosure could cover, as a DomainModel with plain getters and
 * setters. It holds the loan's reference number, account type, partner code, customer id,
 * requested amount, tenure, count of EMIs due and a message. Six of its field names match those of
 * SelectedLoansModel: accountType, amountRequested, customerUuid, partnerCode, referenceNo and
 * tenureInMonths. No logic runs here, so every value is returned exactly as it was set.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

public class ForeclosureEligibleLoanModel implements DomainModel {
    private String accountType;
    /**
     * This is a float, so large amounts lose precision beyond about seven significant digits.
     */
    private float amountRequested;
    private String customerUuid;
    /**
     * This is a primitive int, so it reads 0 when the value was never set, not null.
     */
    private int emisDue;
    /**
     * Free text carried with the loan; nothing in this class reads or interprets it.
     */
    private String message;
    private String partnerCode;
    private String referenceNo;
    private int tenureInMonths;

    public String getAccountType() {
        return accountType;
    }

    public float getAmountRequested() {
        return amountRequested;
    }

    public String getCustomerUuid() {
        return customerUuid;
    }

    public int getEmisDue() {
        return emisDue;
    }

    public String getMessage() {
        return message;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public int getTenureInMonths() {
        return tenureInMonths;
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

    public void setEmisDue(int emisDue) {
        this.emisDue = emisDue;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setTenureInMonths(int tenureInMonths) {
        this.tenureInMonths = tenureInMonths;
    }
}
