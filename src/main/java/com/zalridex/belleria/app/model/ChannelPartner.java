/*
 * Models one credit channel partner as read from JSON: partner and channel names, a CreditLimit,
 * status strings, interest and fee figures, withdrawal counters and a list of CreditBalanceTerm
 * tenures. Most methods are plain accessors. The rest scan the tenure list to find terms by plan
 * id, plan type or exact amount, or to find the lowest and highest withdrawal bounds among fixed
 * or flexible tenures. The balance checks compare those minimums with the approved or available
 * amount from the limit, so both the limit and the tenure list must be set before they are called.
 * A missing tenure list gives 0, null or false rather than an exception.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLimit;
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;

import java.util.ArrayList;

public class ChannelPartner implements DomainModel {
    private String channelPartner;
    private CreditLimit limit;
    private String channel;
    /**
     * Gson fills this from the JSON key "tenures"; every tenure-scanning method below reads it
     * through getTenureList().
     */
    @SerializedName("tenures")
    private ArrayList<CreditBalanceTerm> tenureList;
    private LoanDeductions deductionsFromWithdrawalAmount;

    private String status;
    private String statusCode;
    private String activeStatus;
    private String mode;

    private String lineType;
    /**
     * The fields from here through remainingWithdrawals have no setter in this class, so their
     * values come only from deserialization or stay at the Java defaults of 0, 0.0 or null;
     * maxWithdrawals has no getter either.
     */
    private double rateOfInterest;
    private double originalRateOfInterest;
    private int maxWithdrawals;
    private int successfulWithdrawals;
    private double baseLineSetupFee;
    private String lineTypeVariant;
    private String partnerSyncedTs;
    private int remainingWithdrawals;

    @CreditLineManager.ActiveStatus
    public String getActiveStatus() {
        return activeStatus;
    }

    public double getBaseLineSetupFee() {
        return baseLineSetupFee;
    }

    public String getChannel() {
        return channel;
    }

    @ChannelPartnerName
    public String getChannelPartner() {
        return channelPartner;
    }

    public LoanDeductions getDeductionsFromWithdrawalAmount() {
        return deductionsFromWithdrawalAmount;
    }

    /**
     * Returns the first tenure whose plan type string is exactly "FIXED" and whose minimum and
     * maximum withdrawal both equal amount, that is a single-amount fixed plan. For example, a
     * term with min = max = 5000 matches 5000 but not 4999.99. It uses exact double equality, so
     * amount must equal the stored value exactly; null when nothing matches.
     */
    public CreditBalanceTerm getFixedTermForAmount(double amount) {
        if (getTenureList() == null) return null;
        for (CreditBalanceTerm term : getTenureList()) {
            if ("FIXED".equals(term.getPlanType())
                    && term.getMaximumWithdrawal() == term.getMinimumWithdrawal()
                    && term.getMaximumWithdrawal() == amount)
                return term;
        }
        return null;
    }

    /**
     * Keeps the largest maximum withdrawal among tenures where isFixed() is true, starting from 0;
     * e.g. fixed maxima 3000 and 8000 give 8000. Because the start value is 0, a result of 0
     * covers both "no fixed tenure" and "fixed maxima all 0 or less", and that case is logged to
     * Crashlytics before returning 0.
     */
    public double getFixedTermsMaximum() {
        if (getTenureList() == null || getTenureList().size() == 0)
            return 0;
        double max = 0;
        for (int i = 0; i < getTenureList().size(); i++) {
            CreditBalanceTerm tenure = getTenureList().get(i);
            if (tenure.isFixed() && tenure.getMaximumWithdrawal() > max)
                max = tenure.getMaximumWithdrawal();
        }
        if (max == 0) {
            FirebaseCrashlytics.getInstance().log("CreditBalance#getFixedTermsMinimum() : Credit balance does not contain any tenures with planType FIXED.");
            return 0;
        } else return max;
    }

    public double getFixedTermsMinimum() {
        if (getTenureList() == null || getTenureList().size() == 0)
            return 0;
        // Integer.MAX_VALUE is the "nothing found" marker: any fixed tenure lowers it, so if it
        // survives the loop there was no fixed tenure and the method logs and returns 0. Example:
        // fixed minima 2000 and 500 give 500.
        double min = Integer.MAX_VALUE;
        for (int i = 0; i < getTenureList().size(); i++) {
            CreditBalanceTerm tenure = getTenureList().get(i);
            if (tenure.isFixed() && tenure.getMinimumWithdrawal() < min) {
                min = tenure.getMinimumWithdrawal();
            }
        }
        if (min == Integer.MAX_VALUE) {
            FirebaseCrashlytics.getInstance().log("CreditBalance#getFixedTermsMinimum() : Credit balance does not contain any tenures with planType FIXED.");
            return 0;
        } else return min;
    }

    /**
     * Same scan as getFixedTermsMaximum but over tenures where isFlexible() is true; 0 means no
     * flexible tenure with a positive maximum, and that case is logged.
     */
    public double getFlexibleTermsMaximum() {

        if (getTenureList() == null || getTenureList().size() == 0)
            return 0;
        double max = 0;
        for (int i = 0; i < getTenureList().size(); i++) {
            CreditBalanceTerm tenure = getTenureList().get(i);
            if (tenure.isFlexible() && tenure.getMaximumWithdrawal() > max) {
                max = tenure.getMaximumWithdrawal();
            }
        }
        if (max == 0) {
            FirebaseCrashlytics.getInstance().log("Channel Partner does not contain any tenures with planType FLEXIBLE.");
            return 0;
        } else return max;

    }


    public double getFlexibleTermsMinimum() {
        if (getTenureList() == null || getTenureList().size() == 0)
            return 0;
        // Same marker scheme as getFixedTermsMinimum, limited to flexible tenures; e.g. flexible
        // minima 1000 and 2500 give 1000, and no flexible tenure gives 0.
        double min = Integer.MAX_VALUE;
        for (int i = 0; i < getTenureList().size(); i++) {
            CreditBalanceTerm tenure = getTenureList().get(i);
            if (tenure.isFlexible() && tenure.getMinimumWithdrawal() < min) {
                min = tenure.getMinimumWithdrawal();
            }
        }
        if (min == Integer.MAX_VALUE) {
            FirebaseCrashlytics.getInstance().log("Channel Partner does not contain any tenures with planType FLEXIBLE.");
            return 0;
        } else return min;
    }

    public CreditLimit getLimit() {
        return limit;
    }

    public String getLineType() {
        return lineType;
    }

    public String getLineTypeVariant() {
        return lineTypeVariant;
    }

    public String getMode() {
        return mode;
    }

    public double getOriginalRateOfInterest() {
        return originalRateOfInterest;
    }

    public String getPartnerSyncedTs() {
        return partnerSyncedTs;
    }

    public double getRateOfInterest() {
        return rateOfInterest;
    }

    public int getRemainingWithdrawals() {
        return remainingWithdrawals;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getSuccessfulWithdrawals() {
        return successfulWithdrawals;
    }

    public ArrayList<CreditBalanceTerm> getTenureList() {
        return tenureList;
    }

    /**
     * Returns the first tenure whose EMI plan id equals planId; a null or empty planId returns
     * null without scanning.
     */
    public CreditBalanceTerm getTermForPlanId(String planId) {
        if (getTenureList() == null || TextUtils.isEmpty(planId))
            return null;
        for (CreditBalanceTerm term : getTenureList())
            if (planId.equals(term.getEmiPlanId())) return term;
        return null;
    }

    /**
     * Collects every tenure whose plan type equals planType. For "FIXED" it keeps only
     * single-amount terms equal to amount, using the same test as getFixedTermForAmount; for any
     * other plan type the amount is ignored. It returns an empty list when nothing matches, but
     * null when the tenure list is missing or planType is null or empty, so callers must handle
     * both.
     */
    public ArrayList<CreditBalanceTerm> getTermsForPlanType(String planType, double amount) {
        if (getTenureList() == null || TextUtils.isEmpty(planType)) return null;
        ArrayList<CreditBalanceTerm> terms = new ArrayList<>();
        for (CreditBalanceTerm term : getTenureList()) {
            if (planType.equals(term.getPlanType())) {
                if (planType.equals("FIXED")) {
                    if (term.getMaximumWithdrawal() == term.getMinimumWithdrawal()
                            && term.getMaximumWithdrawal() == amount)
                        terms.add(term);
                } else terms.add(term);
            }
        }
        return terms;
    }

    /**
     * A balanceType of 1 compares the approved limit, and any other value the available limit,
     * against the smallest fixed-plan minimum. Example: available 4000 with fixed minima 5000 and
     * 10000 gives 4000 < 5000, so true. With no fixed tenures the minimum is 0, so the result is
     * true only for a negative limit.
     */
    public boolean isInsufficientBalanceForFixedPlans(int balanceType) {
        if (balanceType == 1)
            return (getLimit().getApproved() < getFixedTermsMinimum());
        else return (getLimit().getAvailable() < getFixedTermsMinimum());
    }

    /**
     * Same rule as the fixed-plan check, using the flexible minimum; e.g. balanceType 1 with
     * approved 20000 and flexible minimum 2000 gives false.
     */
    public boolean isInsufficientBalanceForFlexiblePlans(int balanceType) {
        if (balanceType == 1)
            return (getLimit().getApproved() < getFlexibleTermsMinimum());
        else return (getLimit().getAvailable() < getFlexibleTermsMinimum());
    }

    public void setActiveStatus(@CreditLineManager.ActiveStatus String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPartner(@ChannelPartnerName String channelPartner) {
        this.channelPartner = channelPartner;
    }

    public void setDeductionsFromWithdrawalAmount(LoanDeductions deductionsFromWithdrawalAmount) {
        this.deductionsFromWithdrawalAmount = deductionsFromWithdrawalAmount;
    }

    public void setLimit(CreditLimit limit) {
        this.limit = limit;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTenureList(ArrayList<CreditBalanceTerm> tenureList) {
        this.tenureList = tenureList;
    }


    /**
     * True when at least one tenure's plan type equals planType. The loop runs over the whole list
     * instead of stopping at the first match, which does not change the result.
     */
    public boolean termsAvailableForPlanType(String planType) {

        if (getTenureList() == null) return false;
        boolean result = false;
        for (CreditBalanceTerm term : getTenureList()) {
            if (planType.equals(term.getPlanType()))
                result = true;
        }
        return result;
    }

    /**
     * Groups the partner name strings as constants of an annotation type, which marks
     * getChannelPartner and setChannelPartner; nothing in this class checks that a value is one of
     * them.
     */
    public @interface ChannelPartnerName {
        String ABFL = "ABFL";
        String AMAZON = "AMAZON";
        String CREDITSAISON = "CREDITSAISON";
        String CHOLAMANDALAM = "CHOLAMANDALAM";
        String FLIPKART = "FLIPKART";
        String FULLERTON = "FULLERTON";
        String IDFC = "IDFC";
        String LENDBOX = "LENDBOX";
        String DMI = "DMI";
        String INCRED = "INCRED";
        String MUSKMELON = "MUSKMELON";
        String RBL = "RBL";
        String TAPSTART = "TAPSTART";
        String HDBFS = "HDBFS";
        String PEPPERFRY = "PEPPERFRY";
        String PAY_LATER = "PAY_LATER";
        String MYNTRA = "MYNTRA";
        String MAKE_MY_TRIP = "MAKE_MY_TRIP";
        String PINE_LABS = "PINE_LABS";
    }

    /**
     * String constants for two shopping kinds; nothing in this class reads them.
     */
    public static final String ONLINE_SHOPPING = "ONLINE_SHOPPING";
    public static final String OFFLINE_SHOPPING = "OFFLINE_SHOPPING";

}
