/*
 * Picks the referral screen entry (title, description, image) that fits the user's current
 * application stage. getReferralStateDetails reads the stored ApplicationState and maps it to one
 * of the four State strings. getConfigForReferralState then looks that string up in the refer
 * config held by ConfigurationManager's app configuration, not in this instance's own list. Fields
 * are only read here; nothing in this class sets them.
 */
package com.zalridex.belleria.app.libs.base.config.app.model;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;

import java.io.Serializable;
import java.util.ArrayList;

public class ReferConfig implements DomainModel {

    /**
     * Entries are searched by state in list order, so the first entry with a given state wins.
     */
    private ArrayList<ReferConfig.ReferralState> referralState;

    private String referralImage;

    public static class ReferralState implements Serializable {

        /**
         * Constant holder used as a marker on String parameters; its fields are implicitly public
         * static final, so callers write ReferralState.State.AIP_REJECTED and the like.
         */
        public @interface State {
            String CREDIT_MANAGEMENT = "credit_management";
            String AIP_REJECTED = "aip_rejected";
            String AIP_SUCCESS = "aip_success";
            String QUAL_BLOCKED = "qual_blocked";
        }

        private String description;

        private String image;

        /**
         * Compared with equals against the State constants, so case must match exactly.
         */
        private String state;

        private String title;

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * Returns the first entry whose state equals the given one. When none matches, an exception
     * holding the whole refer config as JSON is passed to FirebaseCrashlytics but not thrown, and null is
     * returned.
     */
    private ReferralState getConfigForReferralState(@ReferralState.State String state) {
        // Reads the global configuration rather than this object's referralState, so the result is
        // the same whichever ReferConfig instance it is called on.
        AppConfiguration config = ConfigurationManager.getInstance().getAppConfiguration();
        if (config != null && config.getReferConfig() != null) {
            ArrayList<ReferralState> referralStates = config.getReferConfig().getReferralState();
            for (ReferralState referralState : referralStates) {
                if (state.equals(referralState.getState())) {
                    return referralState;
                }
            }
            Exception exception = new Exception("getConfigForReferralState: " + new Gson().toJson(config.getReferConfig()));
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return null;
    }

    public String getReferralImage() {
        return referralImage;
    }

    public ArrayList<ReferralState> getReferralState() {
        return referralState;
    }

    /**
     * Checks stages in a fixed priority and stops at the first true one: credit management, then
     * rejection by banker portal or AIP, then AIP success, then non-empty qual block milestones. A
     * state that is both in credit management and AIP rejected gets the CREDIT_MANAGEMENT entry.
     * Returns null when no state is stored, no stage applies or the lookup finds nothing.
     */
    public ReferralState getReferralStateDetails() {
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        if (applicationState != null && applicationState.isInCreditManagement()) {
            return getConfigForReferralState(ReferralState.State.CREDIT_MANAGEMENT);
        } else if (applicationState != null && (applicationState.isBankerPortalRejected() || applicationState.isAipRejected())) {
            return getConfigForReferralState(ReferralState.State.AIP_REJECTED);
        } else if (applicationState != null && applicationState.isAipSuccess()) {
            return getConfigForReferralState(ReferralState.State.AIP_SUCCESS);
        } else if (applicationState != null && applicationState.getQualBlockMilestones() != null && !applicationState.getQualBlockMilestones().isEmpty()) {
            return getConfigForReferralState(ReferralState.State.QUAL_BLOCKED);
        }
        return null;
    }
}
