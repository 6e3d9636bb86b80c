package com.zalridex.belleria.app.libs.base.utils;

import android.text.TextUtils;

import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.store.StoreManager;

/**
 * Defines a set of static helper methods from commonly calling the Partner all across the application.
 */
public class PartnerBankUtils {
    /**
     * Get the partner for this user is associated. Returns null if the partner is not set.
     */
    public static BelleRiaPartner getPartnerBank() {
        // The gate checks the application state's current partner code, while the code looked up
        // comes from the store's approved partner.
        return isPartnerSet() ?
                BelleRiaPartner.forPartnerCode(StoreManager.getInstance().getApprovedPartner()) : null;
    }

    /**
     * returns true if the credit card FF is enabled for this partner.
     */
    public static boolean isCreditCardSupportedPartner() {
        // equals on the constant stays false when no partner bank is set.
        return Build.isRblFlavor() || BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank());
    }

    /**
     * True if the user is in Muskmelon AIP flow.
     */
    public static boolean isMuskmelonAipFlow() {
        ApplicationState state = MTApplication.getInstance().getPreferences().getApplicationState();

        // Excludes credit management, so this and isMuskmelonCMFlow are never both true. A null
        // state gives false.
        return state != null && state.isAipSuccess()
                && !state.isInCreditManagement()
                && BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank());
    }

    public static boolean isMuskmelonCMFlow() {
        ApplicationState state = MTApplication.getInstance().getPreferences().getApplicationState();

        return state != null && state.isInCreditManagement()
                && BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank());
    }

    /**
     * Returns true if the partner has already been set for this user.
     */
    public static boolean isPartnerSet() {
        ApplicationState state = MTApplication.getInstance().getPreferences().getApplicationState();

        // A null or empty code counts as unset.
        return state != null && !TextUtils.isEmpty(state.getCurrentPartnerCode());
    }

    /**
     * The default minimum age to be entertained
     */
    public static int getMinimumAge() {
        int minAge = 18;

        return minAge;
    }

    /**
     * The default maximum age to be entertained
     */
    public static int getMaximumAge() {
        int maxAge = 62;

        return maxAge;
    }
}
