/*
 * Handles acceptance of the offered loan limit. The parent RequestActionListener handles the
 * action first. The listener then builds an accepted LoanApproval from the banker-approved amount
 * in the cached LoanResponse, signals the parent that requests are starting, and records an
 * analytics event. Without a cached response, it does nothing beyond the parent's handling.
 */
package com.zalridex.belleria.app.features.qual.loanapply;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.RequestActionListener;
import com.zalridex.belleria.app.libs.base.model.loan.LoanApproval;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;

public class LoanLimitActionListener extends RequestActionListener {

    private static final String ACTION_CODE_LIMIT_SELECTION_ACCEPT = "action_limit_selection_accept";

    /**
     * Signals the parent listener through willStartRequests that request work is beginning.
     */
    private void createApprovalRequest(Action action, InteractiveFragment fragment, LoanApproval loanApproval, String eaEdge) {
        super.willStartRequests();
    }

    /**
     * Returns the response cached by LoanApplyActionListener after a successful submission. When
     * none is cached, it leaves a Crashlytics log line and still returns null, so the caller must
     * check.
     */
    private LoanResponse getLoanResponse() {
        LoanResponse loanResponse = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse();
        if (loanResponse == null) {
            FirebaseCrashlytics.getInstance().log("null LoanResponse on limit set");
        }
        return loanResponse;
    }

    /**
     * An approval is always marked accepted with the given amount. For example, a banker-approved
     * amount of 5000.0 gives loanAccepted true and selectedAmount 5000.0.
     */
    private LoanApproval getLoanApprovalRequestArg(double approvedAmount) {
        LoanApproval loanApproval = new LoanApproval();
        loanApproval.setLoanAccepted(true);
        loanApproval.setSelectedAmount(approvedAmount);
        return loanApproval;
    }

    @Override
    public void onAction(Context context, Action action, Object... args) {
        super.onAction(context, action, args);
        // The lookup and the fragment cast run before the action code is checked. So every action
        // logs to Crashlytics when no response is cached, and every action needs an
        // InteractiveFragment in args[0].
        final LoanResponse loanResponse = getLoanResponse();
        InteractiveFragment fragment = (InteractiveFragment) args[0];

        if (ACTION_CODE_LIMIT_SELECTION_ACCEPT.equals(action.getActionCode())) {
            // This needs a cached LoanResponse; when none exists, no request is made.
            if (loanResponse == null) {
                return;
            }
            LoanApproval loanApprovalArg = getLoanApprovalRequestArg(loanResponse.getBankerApprovedAmount());
            String respEdge = "ea_post_limit_selection_accept";

            createApprovalRequest(action, fragment, loanApprovalArg, respEdge);
            // The analytics event is recorded only after the request helper has run, so the early
            // return for a missing response skips it too.
            AnalyticsManager.trackBankerApprovalAccepted();
        }
    }
}
