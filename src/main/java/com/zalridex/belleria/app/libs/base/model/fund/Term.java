/*
 * Holds one lending plan's amount range, tenure, interest rates and processing-fee settings, and
 * works out a fee for a given amount. Plan type and fee flag are plain strings, matched
 * case-sensitively against the constants in the nested PlanType and ProcessingFeeFlag holders. The
 * processing-fee tax getter substitutes a default when no positive value is stored. The base
 * processing fee fields and the processingFee string have getters but no setters here.
 */
package com.zalridex.belleria.app.libs.base.model.fund;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;

public class Term implements DomainModel {
    /**
     * Returned by getImpsTransferTaxOnProcessingFee whenever the stored tax is zero or negative.
     */
    private static final double SERVICE_TAX_DEFAULT = 18.0;
    private double baseProcessingFeeFlat;
    private double baseProcessingFeePercentage;
    /**
     * Boxed so that "not configured" can be null, unlike the primitive rate fields, which default
     * to 0.
     */
    private Double customerRoiConfiguredARR;
    private String foreclosureCharges;
    private double impsTransferTaxOnProcessingFee;
    private double interestRate;
    private double interestRateConfigured;
    private double maximumAmount;
    private double minimumAmount;
    private String planId;
    private String planType;
    private String processingFee;
    private String processingFeeFlag;
    private double processingFeeFlat;
    private double processingFeePercentage;
    private int tenure;

    public double getBaseProcessingFeeFlat() {
        return baseProcessingFeeFlat;
    }

    public double getBaseProcessingFeePercentage() {
        return baseProcessingFeePercentage;
    }

    public Double getCustomerRoiConfiguredARR() {
        return customerRoiConfiguredARR;
    }

    public String getForeclosureCharges() {
        return foreclosureCharges;
    }

    public double getImpsTransferTaxOnProcessingFee() {
        // A stored 0 or -5 returns 18.0, and a stored 12.0 returns 12.0. NaN fails the <= test and
        // comes back unchanged.
        return impsTransferTaxOnProcessingFee <= 0 ? SERVICE_TAX_DEFAULT : impsTransferTaxOnProcessingFee;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getInterestRateConfigured() {
        return interestRateConfigured;
    }

    public double getMaximumAmount() {
        return maximumAmount;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }

    public String getPlanId() {
        return planId;
    }

    public String getPlanType() {
        return planType;
    }

    public String getProcessingFee() {
        return processingFee;
    }

    public String getProcessingFeeFlag() {
        return processingFeeFlag;
    }

    public double getProcessingFeeFlat() {
        return processingFeeFlat;
    }

    public double getProcessingFeePercentage() {
        return processingFeePercentage;
    }

    public int getTenure() {
        return tenure;
    }

    public boolean isFixed() {
        // True only for the exact string "FIXED". A null, empty or lower-case planType gives
        // false.
        return !TextUtils.isEmpty(planType) && PlanType.FIXED.equals(planType);
    }

    public boolean isFlexible() {
        // Same rule as isFixed, but for the exact string "FLEXIBLE". A plan type may be neither.
        return !TextUtils.isEmpty(planType) && PlanType.FLEXIBLE.equals(planType);
    }

    public void setCustomerRoiConfiguredARR(Double customerRoiConfiguredARR) {
        this.customerRoiConfiguredARR = customerRoiConfiguredARR;
    }

    public void setForeclosureCharges(String foreclosureCharges) {
        this.foreclosureCharges = foreclosureCharges;
    }

    public void setImpsTransferTaxOnProcessingFee(double impsTransferTaxOnProcessingFee) {
        this.impsTransferTaxOnProcessingFee = impsTransferTaxOnProcessingFee;
    }

    public void setInterestRate(double interestRate) {
        this.interestRate = interestRate;
    }

    public void setInterestRateConfigured(double interestRateConfigured) {
        this.interestRateConfigured = interestRateConfigured;
    }

    public void setMaximumAmount(double maximumAmount) {
        this.maximumAmount = maximumAmount;
    }

    public void setMinimumAmount(double minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public void setProcessingFee(String processingFee) {
        this.processingFee = processingFee;
    }

    public void setProcessingFeeFlag(String processingFeeFlag) {
        this.processingFeeFlag = processingFeeFlag;
    }

    public void setProcessingFeeFlat(double processingFeeFlat) {
        this.processingFeeFlat = processingFeeFlat;
    }

    public void setProcessingFeePercentage(double processingFeePercentage) {
        this.processingFeePercentage = processingFeePercentage;
    }

    public void setTenure(int tenure) {
        this.tenure = tenure;
    }

    /**
     * The percentage is stored as a percent, so 2.0 means 2% and is divided by 100 before being
     * applied to amount. The result is in the same units as amount and processingFeeFlat.
     */
    public double getProcessingFee(double amount) {
        // A null or empty flag means no fee. This check also keeps null out of the string switch,
        // which would throw NullPointerException.
        if (TextUtils.isEmpty(getProcessingFeeFlag())) {
            return 0.0;
        }
        switch (getProcessingFeeFlag()) {
            case ProcessingFeeFlag.PERCENTAGE_OF_TRANSACTION_AMOUNT:
                // With a percentage of 2.0 and an amount of 50000, the fee is 0.02 × 50000 = 1000.
                return ((getProcessingFeePercentage() / 100) * amount);
            case ProcessingFeeFlag.FIXED_AMOUNT:
                return getProcessingFeeFlat();
            case ProcessingFeeFlag.LOWER_OF_PERCENTAGE_OR_FIXED:
                // With 2%, a flat fee of 500 and an amount of 50000, the result is min(1000, 500)
                // = 500. A smaller amount of 10000 gives min(200, 500) = 200.
                return java.lang.Math.min((getProcessingFeePercentage() / 100) * amount,getProcessingFeeFlat());
            case ProcessingFeeFlag.HIGHER_OF_PERCENTAGE_OR_FIXED:
                // With the same inputs of 2%, 500 flat and 50000, the result is max(1000, 500) =
                // 1000.
                return java.lang.Math.max((getProcessingFeePercentage() / 100) * amount,getProcessingFeeFlat());
            default:
                // NOT_APPLICABLE and any unrecognised flag both land here and charge nothing.
                return 0.0;
        }
    }

    /**
     * Accepted values of planType, read by isFixed and isFlexible.
     */
    public static class PlanType {
        public static final String FIXED = "FIXED";
        public static final String FLEXIBLE = "FLEXIBLE";
    }

    /**
     * Flag values that getProcessingFee recognises; each picks one fee formula.
     */
    public static class ProcessingFeeFlag {
        public static final String FIXED_AMOUNT = "FIXED_AMOUNT";
        public static final String HIGHER_OF_PERCENTAGE_OR_FIXED = "HIGHER_OF_PERCENTAGE_OR_FIXED";
        public static final String LOWER_OF_PERCENTAGE_OR_FIXED = "LOWER_OF_PERCENTAGE_OR_FIXED";
        public static final String NOT_APPLICABLE = "NOT_APPLICABLE";
        public static final String PERCENTAGE_OF_TRANSACTION_AMOUNT = "PERCENTAGE_OF_TRANSACTION_AMOUNT";
    }
}
