/*
 * Carries the rates, amounts, tenures, insurance provider and processing fee percentage recorded
 * for a credit line milestone, with fc-prefixed fields held beside the plain ones. The values are
 * boxed types that stay null until their setter runs. Most setters take primitives, so once called
 * they can never store null.
 */
package com.zalridex.belleria.app.libs.base.model.creditline;

public class MilestoneAttributes {

    private Double customerRoiConfiguredARR;
    private Double fcRateOfInterest;
    private Double fcWithdrawalAmount;
    private Integer fcTenureInMonths;
    private String insuranceProvider;
    private Double interestRateConfigured;
    private Double processingFeePercentage;
    private Double rateOfInterest;
    private Double withdrawalAmount;
    private Integer tenureInMonths;

    /**
     * Unboxes the stored Double, so setProcessingFeePercentage must run first; reading it while
     * still null throws NullPointerException.
     */
    public double getProcessingFeePercentage() {
        return processingFeePercentage;
    }

    /**
     * Takes a boxed Double, so unlike the primitive numeric setters it can store null.
     */
    public void setCustomerRoiConfiguredARR(Double customerRoiConfiguredARR) {
        this.customerRoiConfiguredARR = customerRoiConfiguredARR;
    }

    public void setFcRateOfInterest(double rate) {
        this.fcRateOfInterest = rate;
    }

    public void setFcTenureInMonths(int tenure) {
        this.fcTenureInMonths = tenure;
    }

    public void setFcWithdrawalAmount(double amount) {
        this.fcWithdrawalAmount = amount;
    }

    public void setInsuranceProvider(String insuranceProvider) {
        this.insuranceProvider = insuranceProvider;
    }

    public void setInterestRateConfigured(double rate) {
        this.interestRateConfigured = rate;
    }

    public void setProcessingFeePercentage(double percentage) {
        this.processingFeePercentage = percentage;
    }

    public void setRateOfInterest(double rate) {
        this.rateOfInterest = rate;
    }

    public void setTenureInMonths(int tenure) {
        this.tenureInMonths = tenure;
    }

    public void setWithdrawalAmount(double amount) {
        this.withdrawalAmount = amount;
    }
}
