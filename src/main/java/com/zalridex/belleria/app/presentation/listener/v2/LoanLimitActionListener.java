/*
 * Sends the user's acceptance of the banker-approved loan limit and moves the flow on once the
 * server confirms it. onAction reads the stored loan response and builds an approval request
 * carrying that approved amount. createApprovalRequest then submits the request for the current
 * customer id. A confirmed approval is saved, registered with the lock manager and copied into the
 * stored loan response as the selected amount; then complete() takes the edge. Any other reply, or
 * a failure, goes to the inherited onError().
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.business.api.LoanApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.LoanApproval;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.ResponseErrors;

public class LoanLimitActionListener extends RequestActionListener {
    private static final String ACTION_CODE_LIMIT_SELECTION_ACCEPT = "action_limit_selection_accept";

    /**
     * willStartRequests() is called before the request is enqueued. The context is taken from the
     * fragment at this moment and kept for error handling in both callbacks.
     */
    private void createApprovalRequest(final Action action, InteractiveFragment fragment,
                                       LoanApproval request, final String edgeId) {
        super.willStartRequests();

        final Context context = fragment.getActivity();

        ApiClient.createService(LoanApi.class)
                .submitApproval(MTApplication.getInstance().getPreferences().getCustomerId(), request)
                .enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                if (ResponseErrors.checkResponseClass(entity, LoanApproval.class)) {
                    LoanApproval approval = (LoanApproval) entity;
                    approval.save();

                    LockManager.getInstance().addPendingLockable(approval);
                    LoanResponse response = MTApplication.getInstance().getPreferences().getLoanResponse();
                    // When no response is stored, the approval still completes; only the copy of
                    // the selected amount is skipped.
                    if (response != null) {
                        response.setSelectedAmount(approval.getSelectedAmount());
                        MTApplication.getInstance().getPreferences().setLoanResponse(response);
                    }

                    AnalyticsTracker.trackAction(action);
                    complete(edgeId);
                } else {
                    onError(context);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                onError(context);
            }
        }));
    }

    /**
     * The request is always marked as accepted; a banker-approved amount of 50000.0 gives a
     * request with selectedAmount 50000.0 and loanAccepted true.
     */
    private LoanApproval getLoanApprovalRequestArg(double selectAmount) {
        LoanApproval approvalArg = new LoanApproval();
        approvalArg.setLoanAccepted(true);
        approvalArg.setSelectedAmount(selectAmount);
        return approvalArg;
    }

    /**
     * A missing response is logged to Crashlytics and still returned as null, leaving the decision
     * to the caller.
     */
    private LoanResponse getLoanResponse() {
        LoanResponse response = MTApplication.getInstance().getPreferences().getLoanResponse();
        if (response == null) {
            Crashlytics.log("null LoanResponse on limit set");
        }

        return response;
    }

    @Override
    public void onAction(Context context, Action action, Object... params) {
        super.onAction(context, action, params);

        // The response is read, and a null is logged, before the action code is checked, so this
        // happens for every action this listener receives.
        LoanResponse loanResponse = getLoanResponse();

        InteractiveFragment fragment = (InteractiveFragment) params[0];

        if (ACTION_CODE_LIMIT_SELECTION_ACCEPT.equals(action.getActionCode())) {
            // With no stored response, no request is made.
            if (loanResponse == null) {
                return;
            }
            createApprovalRequest(action, fragment,
                    getLoanApprovalRequestArg(loanResponse.getBankerApprovedAmount()),
                    "ea_post_limit_selection_accept");
            // This is logged right after the request is enqueued, before the server answers, so it
            // does not depend on the outcome.
            AnalyticsEvents.logBankerApprovalAccepted();
        }
    }
}
