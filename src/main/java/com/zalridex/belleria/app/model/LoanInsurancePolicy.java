/*
 * Models an issued loan insurance policy in three layers. The outer object pairs Policy details
 * with a LoanInsuranceProvider, and each Policy carries a Premium with an amount and four more
 * figures. Gson SerializedName annotations map JSON keys, which mix snake_case and camelCase, onto
 * the Java field names. Fields without an annotation use their own name as the key.
 */
package com.zalridex.belleria.app.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class LoanInsurancePolicy implements DomainModel{

    private Policy policyDetails;

    private LoanInsuranceProvider providerDetails;

    public Policy getPolicyDetails() {
        return policyDetails;
    }

    public LoanInsuranceProvider getProviderDetails() {
        return providerDetails;
    }

    public void setPolicyDetails(Policy policyDetails) {
        this.policyDetails = policyDetails;
    }

    public void setProviderDetails(LoanInsuranceProvider providerDetails) {
        this.providerDetails = providerDetails;
    }

    public static class Policy implements DomainModel {

        /**
         * Read from the key certificate_pdf as a plain string; nothing here checks whether it
         * holds a path, link or content.
         */
        @SerializedName("certificate_pdf")
        private String certificatePdf;

        @SerializedName("certificate_url")
        private String certificateUrl;

        /**
         * Start and end dates are kept as raw strings under the keys startDate and endDate. This
         * class does no parsing and does not check their order.
         */
        @SerializedName("endDate")
        private String policyEndDate;

        /**
         * policy_id and policy_number fill two separate strings, and this class checks the format
         * of neither.
         */
        @SerializedName("policy_id")
        private String policyId;

        @SerializedName("policy_number")
        private String policyNumber;

        /**
         * Has no annotation, so its JSON key is policyOwner.
         */
        private String policyOwner;

        @SerializedName("startDate")
        private String policyStartDate;

        /**
         * A nested object under the key premium; it stays null when that key is absent.
         */
        private Premium premium;

        public String getCertificatePdf() {
            return certificatePdf;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public String getPolicyEndDate() {
            return policyEndDate;
        }

        public String getPolicyId() {
            return policyId;
        }

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getPolicyOwner() {
            return policyOwner;
        }

        public String getPolicyStartDate() {
            return policyStartDate;
        }

        public Premium getPremium() {
            return premium;
        }

        public void setCertificatePdf(String certificatePdf) {
            this.certificatePdf = certificatePdf;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }

        public void setPolicyEndDate(String policyEndDate) {
            this.policyEndDate = policyEndDate;
        }

        public void setPolicyId(String policyId) {
            this.policyId = policyId;
        }

        public void setPolicyNumber(String policyNumber) {
            this.policyNumber = policyNumber;
        }

        public void setPolicyOwner(String policyOwner) {
            this.policyOwner = policyOwner;
        }

        public void setPolicyStartDate(String policyStartDate) {
            this.policyStartDate = policyStartDate;
        }

        public void setPremium(Premium premium) {
            this.premium = premium;
        }
    }

    /**
     * All five values are primitive doubles, so keys missing from the JSON read back as 0.0 rather
     * than null. Nothing here sums the components or checks them against amount.
     */
    public static class Premium implements DomainModel{

        private double amount;
        private double cgst;
        private double gst;
        private double igst;
        private double sgst;

        public double getAmount() {
            return amount;
        }

        public double getCgst() {
            return cgst;
        }

        public double getGst() {
            return gst;
        }

        public double getIgst() {
            return igst;
        }

        public double getSgst() {
            return sgst;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCgst(double cgst) {
            this.cgst = cgst;
        }

        public void setGst(double gst) {
            this.gst = gst;
        }

        public void setIgst(double igst) {
            this.igst = igst;
        }

        public void setSgst(double sgst) {
            this.sgst = sgst;
        }
    }
}
