/*
 * Holds one loan plan's terms: plan type, amount bounds, tenure, interest rate, and the settings
 * that price a processing fee. getProcessingFee(amount) reads the fee flag, percentage and flat
 * value through their getters and combines them as the flag selects, so all three must be set
 * before a fee is asked for. Tax on the fee falls back to a built-in rate when unset, and isFixed
 * and isFlexible compare the plan type against the PlanType constants.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;

public class Term implements Entity {

	/**
	 * Values that getProcessingFee switches on for processingFeeFlag; any other string falls
	 * through every case and yields a fee of zero.
	 */
	public static class ProcessingFeeFlag {
		public static final String NOT_APPLICABLE = "NOT_APPLICABLE";
		public static final String HIGHER_OF_PERCENTAGE_OR_FIXED ="HIGHER_OF_PERCENTAGE_OR_FIXED";
		public static final String FIXED_AMOUNT ="FIXED_AMOUNT";
		public static final String LOWER_OF_PERCENTAGE_OR_FIXED ="LOWER_OF_PERCENTAGE_OR_FIXED";
		public static final String PERCENTAGE_OF_TRANSACTION_AMOUNT ="PERCENTAGE_OF_TRANSACTION_AMOUNT";
	}

    public static class PlanType {
        public static final String FIXED = "FIXED";
        public static final String FLEXIBLE = "FLEXIBLE";
    }

    /**
     * Returned by getImpsTransferTaxOnProcessingFee whenever the stored value is zero or negative,
     * which includes a field never set and left at 0.
     */
    private static final double SERVICE_TAX_DEFAULT = 18.0;

    private String planType;
    private String planId;
    private double minimumAmount;
    private double maximumAmount;
    private int tenure;
    private String processingFeeFlag;
    /**
     * A percentage, not a fraction: getProcessingFee divides it by 100, so 2 means 2% of the
     * amount.
     */
    private double processingFeePercentage;
    private double processingFeeFlat;
    /**
     * Kept as text and returned as set; getProcessingFee(double) does not read it.
     */
    private String processingFee;
    private double interestRate;
    private String foreclosureCharges;
    private double impsTransferTaxOnProcessingFee;


    public String getForeclosureCharges() {
        return foreclosureCharges;
    }

    public double getImpsTransferTaxOnProcessingFee() {
        return impsTransferTaxOnProcessingFee <= 0? SERVICE_TAX_DEFAULT : impsTransferTaxOnProcessingFee;
    }

    public double getInterestRate() {
        return interestRate;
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

    /**
     * Returns 0 when the flag is null, empty, NOT_APPLICABLE or not a known value. Example with
     * percentage 2, flat 500 and amount 10000: the percentage part is 200, so HIGHER gives 500,
     * LOWER gives 200, PERCENTAGE gives 200, and FIXED gives 500 whatever the amount.
     */
    public double getProcessingFee(final double amount) {
        double procFee = 0;
        // Must come before the switch, because switching on a null String throws
        // NullPointerException.
        if(TextUtils.isEmpty(getProcessingFeeFlag())){
            return procFee;
        }

        switch (getProcessingFeeFlag()){
            case ProcessingFeeFlag.FIXED_AMOUNT:
                procFee = getProcessingFeeFlat();
                break;
            case ProcessingFeeFlag.HIGHER_OF_PERCENTAGE_OR_FIXED:
                procFee = Math.max(getProcessingFeePercentage() / 100.0 * amount,getProcessingFeeFlat());
                break;
            case ProcessingFeeFlag.LOWER_OF_PERCENTAGE_OR_FIXED:
                procFee = Math.min(getProcessingFeePercentage()/ 100.0 * amount, getProcessingFeeFlat());
                break;
            case ProcessingFeeFlag.PERCENTAGE_OF_TRANSACTION_AMOUNT:
                procFee = getProcessingFeePercentage() / 100.0 * amount;
                break;
            case ProcessingFeeFlag.NOT_APPLICABLE:
                procFee = 0;
                break;
        }

        return procFee;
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

    /**
     * A null or empty planType gives false here and in isFlexible, so a plan can be neither fixed
     * nor flexible.
     */
    public boolean isFixed() {
        return !TextUtils.isEmpty(planType) && PlanType.FIXED.equals(planType);
    }

    public boolean isFlexible() {
        return !TextUtils.isEmpty(planType) && PlanType.FLEXIBLE.equals(planType);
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
}
