package com.zalridex.belleria.app.model;

import com.belleria.models.customerdata.Data;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLimit;

/**
 * A limit the server puts on withdrawals, by code: MAX_OUTSTANDING_PRINCIPAL caps the principal
 * that may be outstanding, MAX_OBLIGATION caps the monthly obligation. The static methods read the
 * restrictions last stored in preferences.
 */
public class WithdrawalRestriction {
    public static final String MAX_OUTSTANDING_PRINCIPAL = "MAX_OUTSTANDING_PRINCIPAL";
    public static final String MAX_OBLIGATION = "MAX_OBLIGATION";

    private String code;
    private Data data;
    private boolean stepLogicApplicable;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    private static WithdrawalRestriction find(String code) {
        for (WithdrawalRestriction restriction : MTApplication.getInstance().getPreferences().getWithdrawalRestrictions()) {
            if (code.equals(restriction.code)) {
                return restriction;
            }
        }
        return null;
    }

    public static boolean withdrawalRestrictionExists(String code) {
        return find(code) != null;
    }

    /**
     * The amounts of the stored restriction with this code, or null when there is none.
     */
    public static Data getWithdrawalRestriction(String code) {
        WithdrawalRestriction restriction = find(code);
        return restriction == null ? null : restriction.data;
    }

    public static double getMaximumOutstandingPrincipal() {
        Data data = getWithdrawalRestriction(MAX_OUTSTANDING_PRINCIPAL);
        return data == null ? 0 : data.getMaxOutstandingPrincipal();
    }

    /**
     * What may still be withdrawn under MAX_OUTSTANDING_PRINCIPAL: the cap less what the active
     * line has withdrawn, never more than the line's available limit and never below zero.
     */
    public static double getEffectiveAvailableLimit() {
        CreditLimit limit = CreditLineManager.getInstance().getActiveCreditLine().getLimit();
        return Math.max(0, Math.min(limit.getAvailable(), getMaximumOutstandingPrincipal() - limit.getWithdrawn()));
    }

    /**
     * Whether MAX_OUTSTANDING_PRINCIPAL leaves less to withdraw than amount (a plan's minimum), so
     * no transfer of that size can be made.
     */
    public static boolean isImpsLimitRestrictedForAmount(double amount) {
        return withdrawalRestrictionExists(MAX_OUTSTANDING_PRINCIPAL) && getEffectiveAvailableLimit() < amount;
    }

    public static Double getCurrentObligation() {
        Data data = getWithdrawalRestriction(MAX_OBLIGATION);
        return data == null ? null : data.getCurrentObligation();
    }

    public static Double getMaximumObligation() {
        Data data = getWithdrawalRestriction(MAX_OBLIGATION);
        return data == null ? null : data.getMaxAllowedObligation();
    }

    public static boolean isStepLogicApplicable() {
        WithdrawalRestriction restriction = find(MAX_OBLIGATION);
        return restriction != null && restriction.stepLogicApplicable;
    }
}
