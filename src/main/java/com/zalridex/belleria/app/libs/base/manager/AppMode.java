/*
 * Derives the app's current mode label from the stored application state on every call, testing
 * the conditions in priority order.
 */
package com.zalridex.belleria.app.libs.base.manager;

import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;

public class AppMode {

    public static final String QUALIFICATION = "QUALIFICATION";
    public static final String POST_AIP = "POST_AIP";
    public static final String ADDRESS_PENDING = "ADDRESS_PENDING";
    public static final String CREDIT_MANAGEMENT = "CREDIT_MANAGEMENT";
    public static final String AIP_SUCCESS = "AIP_SUCCESS";

    public static String current() {
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        // Order matters: a state that is both in credit management and AIP success reports
        // CREDIT_MANAGEMENT, and a null state falls through every branch to QUALIFICATION.
        if (applicationState != null && applicationState.isInCreditManagement()) {
            return CREDIT_MANAGEMENT;
        } else if (applicationState != null && applicationState.isAipSuccess()) {
            return AIP_SUCCESS;
        } else if (applicationState != null && applicationState.isApplicationStatusCode(ApplicationState.Precision.GREATER_THAN_OR_EQUALS, "30000.50000")) {
            return POST_AIP;
        } else if (applicationState != null && applicationState.isAipAddressRequired()) {
            return ADDRESS_PENDING;
        } else {
            return QUALIFICATION;
        }
    }

    public static boolean isCreditManagement() {
        return CREDIT_MANAGEMENT.equals(current());
    }

    /**
     * Credit management also counts as post-AIP, so this is true for either label.
     */
    public static boolean isPostAip() {
        String currentMode = current();
        return POST_AIP.equals(currentMode) || CREDIT_MANAGEMENT.equals(currentMode);
    }
}
