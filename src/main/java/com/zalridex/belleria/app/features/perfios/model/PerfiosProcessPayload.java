package com.zalridex.belleria.app.features.perfios.model;

import com.zalridex.common.framework.model.DomainModel;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Written with Simple XML under a <payload> root. Each field becomes a child element named after
 * the field unless it is renamed.
 */
@Root(name = "payload")
public class PerfiosProcessPayload implements DomainModel{
    public String getApiVersion() {
        return apiVersion;
    }
    public String getDestination() {
        return destination;
    }
    public String getEmailId() {
        return emailId;
    }
    public String getInstitutionId() {
        return institutionId;
    }
    public int getLoanAmount() {
        return loanAmount;
    }
    public int getLoanDuration() {
        return loanDuration;
    }
    public String getLoanType() {
        return loanType;
    }
    public String getReturnUrl() {
        return returnUrl;
    }
    public String getTransactionId() {
        return transactionId;
    }
    public String getVendorId() {
        return vendorId;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setLoanAmount(int loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDuration(int loanDuration) {
        this.loanDuration = loanDuration;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    @Element
    private String apiVersion;

    @Element
    private String destination;

    @Element
    private String emailId;

    /**
     * Optional when read. An input without institutionId still deserializes and leaves it null.
     */
    @Element(required = false)
    private String institutionId;

    /**
     * Primitive ints are always written and hold 0 when never set.
     */
    @Element
    private int loanAmount;

    @Element
    private int loanDuration;

    @Element
    private String loanType;

    /**
     * Optional when read, like institutionId.
     */
    @Element(required = false)
    private String returnUrl;

    /**
     * Appears as txnId in the XML, not transactionId. Renaming the field leaves the XML name
     * unchanged.
     */
    @Element(name = "txnId")
    private String transactionId;

    @Element
    private String vendorId;


}
