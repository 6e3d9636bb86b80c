/*
 * Holds a credit line's list of Options plus a maxOptions count. Each option is an offer or a
 * reason, identified by an option code, with a status and initial and current numeric values.
 * Options answers questions about a single item's type and status, while the outer methods scan
 * the list to find, count or collect options that are APPLIED or SELECTED. The getInitial methods
 * look up one option by code and, when it is applied or selected, either undo its percentage
 * reduction or return its stored initial value, using -1 to mean no such option.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;
import java.util.List;

public class CreditLineOptions implements DomainModel {

    /**
     * A non-static inner class, so each instance is tied to an enclosing CreditLineOptions; its
     * fields have no setters here.
     */
    public class Options {

        private String optionCode;
        private String type;
        private String status;
        private String expiry;

        private Double initialValue;
        private Double currentValue;

        public Double getCurrentValue() {
            return currentValue;
        }

        public String getExpiry() {
            return expiry;
        }

        public Double getInitialValue() {
            return initialValue;
        }

        public String getOptionCode() {
            return optionCode;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        /**
         * Narrower than isAvailable: only an offer whose status is exactly APPLIED counts, so a
         * SELECTED offer is available but not applied.
         */
        public boolean isApplied() {
            return (isOffer() && OptionStatus.APPLIED.equals(getStatus()));
        }

        /**
         * True for offers in the AVAILABLE, APPLIED or SELECTED state; reasons and UNAVAILABLE
         * offers are excluded, and all comparisons are case-sensitive.
         */
        public boolean isAvailable() {
            return (OptionType.OFFER.equals(getType()) && (OptionStatus.AVAILABLE.equals(getStatus())
                    || OptionStatus.APPLIED.equals(getStatus()) || OptionStatus.SELECTED.equals(getStatus())));
        }

        public boolean isOffer() {
            return OptionType.OFFER.equals(getType());
        }

    }

    /**
     * Type values are lower-case while OptionStatus values are upper-case; the checks in Options
     * compare them case-sensitively.
     */
    public @interface OptionType {
        String OFFER = "offer";
        String REASON = "reason";
    }

    public @interface OptionStatus {
        String APPLIED = "APPLIED";
        String AVAILABLE = "AVAILABLE";
        String UNAVAILABLE = "UNAVAILABLE";
        String SELECTED = "SELECTED";
    }

    public @interface OptionCode {
        String PROCESSING_FEE = "proc_fee_reduction_perc";
        String RATE_OF_INTEREST = "roi_decrease";
        String CREDIT_LIMIT_INCREASE = "limit_increase";
        String LINE_SETUP_FEE = "lsf_reduction_perc";
    }

    private int maxOptions;

    private List<Options> options;

    /**
     * Returns the first option that is APPLIED or SELECTED whatever its type, so a reason in that
     * state can be returned.
     */
    public Options getAppliedOption() {

        if (getOptions() == null) return null;
        for (Options option : getOptions()) {

            if (OptionStatus.APPLIED.equals(option.getStatus())
                    || OptionStatus.SELECTED.equals(option.getStatus()))
                return option;
        }
        return null;
    }

    /**
     * Counts APPLIED or SELECTED options that are offers. Unlike the other type checks, the type
     * comparison here ignores case, so "OFFER" also counts.
     */
    public int getAppliedOptionCount() {
        if (getOptions() == null) return 0;
        int applied = 0;
        for (Options option : getOptions()) {
            if ((OptionStatus.APPLIED.equals(option.getStatus())
                    || OptionStatus.SELECTED.equals(option.getStatus()))
                    && OptionType.OFFER.equalsIgnoreCase(option.type))
                applied++;
        }
        return applied;
    }

    /**
     * Same status filter as getAppliedOption, but it keeps every match in list order with no type
     * filter; it returns null only when options is missing.
     */
    public List<Options> getAppliedOptions() {

        if (getOptions() == null) return null;
        List<Options> applied = new ArrayList<>();
        for (Options option : getOptions()) {
            if (OptionStatus.APPLIED.equals(option.getStatus())
                    || OptionStatus.SELECTED.equals(option.getStatus()))
                applied.add(option);
        }
        return applied;
    }

    /**
     * Counts offers for which isAvailable() holds. getOptions() is iterated directly, so options
     * must be non-null here.
     */
    public int getAvailableCount() {
        int count = 0;
        for (Options option : getOptions()) {
            if (option.isAvailable() && OptionType.OFFER.equals(option.getType()))
                count++;
        }
        return count;
    }

    /**
     * Reverses the line setup fee reduction, e.g. 400 with currentValue 20 gives 400 * 100 / 80 =
     * 500.
     */
    public double getInitialLsfValue(double currentLsf) {
        // Returns -1 when there are no options, or when the line-setup-fee option is absent or not
        // APPLIED/SELECTED; otherwise currentValue is read as the percent taken off.
        if (getOptions() == null) return -1;
        Options optionData = getOptionDataForCode(OptionCode.LINE_SETUP_FEE);
        if (optionData != null && (OptionStatus.APPLIED.equals(optionData.getStatus())
                || OptionStatus.SELECTED.equals(optionData.getStatus()))) {
            double initialLsf = (currentLsf * 100 / (100 - optionData.currentValue));
            return initialLsf;
        }
        return -1;
    }

    /**
     * Same reversal as getInitialLsfValue, for the processing fee: with currentValue 10, a current
     * fee of 90 gives 90 * 100 / 90 = 100. It returns -1 when no such applied or selected option
     * exists.
     */
    public double getInitialProcFeeValue(double currentProcFee) {
        if (getOptions() == null) return -1;
        Options optionData = getOptionDataForCode(OptionCode.PROCESSING_FEE);
        if (optionData != null && (OptionStatus.APPLIED.equals(optionData.getStatus())
                || OptionStatus.SELECTED.equals(optionData.getStatus()))) {
            double initialProcFee = (currentProcFee * 100 / (100 - optionData.currentValue));
            return initialProcFee;
        }
        return -1;
    }

    /**
     * Unlike the fee methods, this computes nothing: it returns the option's stored initialValue,
     * or -1 when the interest option is missing or not APPLIED/SELECTED.
     */
    public double getInitialRoiValue() {
        if (getOptions() == null) return -1;
        Options optionData = getOptionDataForCode(OptionCode.RATE_OF_INTEREST);
        if (optionData != null && (OptionStatus.APPLIED.equals(optionData.getStatus())
                || OptionStatus.SELECTED.equals(optionData.getStatus())))
            return optionData.getInitialValue();
        return -1;
    }

    public int getMaxOptions() {
        return maxOptions;
    }

    /**
     * Returns the first option whose code equals optionCode; all three getInitial methods rely on
     * this lookup. Each option's code is dereferenced, so every option needs a non-null code.
     */
    public Options getOptionDataForCode(String optionCode) {

        if (getOptions() == null) return null;
        for (Options option : getOptions()) {
            if (option.getOptionCode().equals(optionCode))
                return option;
        }
        return null;
    }

    public List<Options> getOptions() {
        return options;
    }
}
