/*
 * Serializable data holder for one application: its id, status, product and customer names,
 * creation date, tenure, reference, attempt and retry counts, and remarks. Each field has a plain
 * getter and setter with no validation or defaults beyond Java's, so an unset number reads 0 and
 * an unset reference field reads null. Being Serializable lets the whole object travel as a single
 * extra or stored value.
 */
package com.zalridex.belleria.app.model;

import java.io.Serializable;
import java.util.Date;

public class ApplicationDetails implements Serializable {

    private String applicationId;
    private String status;
    private String productName;
    private String customerName;
    private Date createdDate;
    /**
     * Tenure is a plain int; no unit or range is enforced here.
     */
    private int tenure;
    private String reference;
    /**
     * attempts and retries are independent counters; neither setter rejects negative values or
     * relates one to the other.
     */
    private int attempts;
    private int retries;
    private String remarks;

    public String getApplicationId() {
        return applicationId;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public int getTenure() {
        return tenure;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReference() {
        return reference;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getRetries() {
        return retries;
    }

    public String getRemarks() {
        return remarks;
    }
}
