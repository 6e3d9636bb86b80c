/*
 * Chooses which dashboard activity to open and builds its launch intent, including a variant that
 * carries a deep link. The choice is read from stored preferences at call time. A started credit
 * line or credit-management client mode selects the credit dashboard; anything else selects the
 * qualification dashboard.
 */
package com.zalridex.belleria.app.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.CreditBalance;

public class IntentFactory {

    public static Intent createDashboardIntent(Context context) {
        return DashboardActivity.createIntent(context);
    }

    public static Intent createCreditDashboardIntent(Context context, CreditBalance creditBalance) {
        // The credit dashboard loads its own balance (its balance model is the current one).
        return CMDashboardActivity.createIntent(context);
    }

    public static class DeepLinkIntentFactory {

        public static Intent createDeepLinkIntent(Context context, Intent intent, CreditBalance balance) {
            Intent dashboardIntent = null;

            // Any value other than the two named cases falls through to the qualification
            // dashboard.
            switch (getDashboardType()) {
                case "CREDIT_MANAGEMENT":
                    dashboardIntent = IntentFactory.createCreditDashboardIntent(context, balance);
                    break;

                case "QUALIFICATION":
                default:
                    dashboardIntent = IntentFactory.createDashboardIntent(context);
                    break;
            }

            // Copies the incoming URI and message model onto the dashboard intent. NEW_TASK allows
            // launching from a non-activity context, and SINGLE_TOP reuses an instance already on
            // top, which then receives the intent through onNewIntent.
            Uri deepLink = intent.getData();
            dashboardIntent.putExtra("ARG_MESSAGE_MODEL", intent.getSerializableExtra("ARG_MESSAGE_MODEL"));
            dashboardIntent.putExtra("EXTRA_DEEP_LINK", deepLink);
            dashboardIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return dashboardIntent;
        }

        public static String getDashboardType() {
            ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
            if (applicationState != null && applicationState.isCreditLineStarted()) {
                return "CREDIT_MANAGEMENT";
            }

            // Reached only when there is no application state or the credit line has not started;
            // getClientData must return a non-null value here.
            if (MTApplication.getInstance().getPreferences().getClientData().isInCreditManagementMode()) {
                return "CREDIT_MANAGEMENT";
            }
            return "QUALIFICATION";
        }
    }
}
