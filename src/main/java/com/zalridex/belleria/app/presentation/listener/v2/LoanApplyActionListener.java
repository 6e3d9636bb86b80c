/*
 * Submits a loan application, first or repeat, and moves the flow forward when the server answers;
 * a repeat review action opens the review screen instead. Submission locks the loan-status screens
 * and enqueues the apply call. It then marks the application as initiated and starts polling for
 * loan status messages before the reply arrives. A successful reply of the expected type is saved,
 * a referral code is applied, and complete() moves the fragment along the edge that matches the
 * action code. A failure shows a toast, records an unknown-error status and stops the polling.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.content.Context;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.LoanReviewActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.business.api.LoanApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask;
import com.zalridex.belleria.app.referral.CyveRiaManager;

public class LoanApplyActionListener implements ActionView.OnActionListener {
    private static final String TAG = "LoanApplyActionListener";

    private static final String EDGE_POST_LOAN_APPLY = "ea_post_appln_submit";
    private static final String EDGE_POST_LOAN_APPLY_REPEAT = "ea_post_appln_submit_repeat";

    private static final String ACTION_CODE_LOAN_APPLY = "action_appln_submit";
    private static final String ACTION_CODE_LOAN_APPLY_REPEAT = "action_appln_submit_repeat";
    private static final String ACTION_CODE_REVIEW_APPL_REPEAT = "action_appln_review_repeat";

    /**
     * Moves the fragment along a graph edge by handing it a config whose id is the edge id.
     */
    private void complete(InteractiveFragment fragment, String edgeId) {
        SimpleConfig config = new SimpleConfig();
        config.setId(edgeId);
        fragment.proceed(config);
    }

    /**
     * Starts polling for loan status changes
     */
    private void startPolling(Context context) {
        // Start and stop use the same loan-status message type with no payload, so stopPolling
        // names the same message as the polling begun here.
        MessageTask.startPolling(context, MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null));
    }

    private void stopPolling(Context context) {
        MessageTask.stopPolling(context, MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null));
    }

    /**
     * Submits the loan application or opens the review screen, depending on the action.
     *
     * @param context Current activity context
     * @param action  Action that has to be performed
     * @param params  Sequence of parameter objects
     */
    @Override
    public void onAction(final Context context, final Action action, final Object... params) {
        if (ACTION_CODE_LOAN_APPLY.equals(action.getActionCode()) ||
                ACTION_CODE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {
            // params[0] must be the hosting fragment; it is captured so the callback can later
            // move it along the edge.
            final InteractiveFragment fragment = (InteractiveFragment) params[0];
            AnalyticsEvents.logApplicationSubmitted();

            // lock the screens that depend on the loan status
            LockManager.getInstance().lockScreens(LockManager.LOCKED_SCREENS_POST_LOAN_STATUS);
            MTApplication.getInstance().getPreferences().getCustomerId();
            ApiClient.createService(LoanApi.class).applyLoan(
                    LoanService.getTuVersion())
                    .enqueue(new BaseApiCall.ResponseCallback<>(new EntityCallback() {
                @Override
                public void onSuccess(Entity entity) {
                    // A success whose entity is not a LoanResponse is ignored: nothing is saved,
                    // no edge is taken and polling keeps running.
                    if (ResponseErrors.checkResponseClass(entity, LoanResponse.class)) {
                        LoanResponse loanResponse = (LoanResponse) entity;
                        MTApplication.getInstance().getPreferences().setLoanResponse(loanResponse);
                        CyveRiaManager.getInstance().applyReferralCodeOnce(
                                "TU2_SUBMIT", true);

                        //graph transition
                        if (ACTION_CODE_LOAN_APPLY.equals(action.getActionCode())) {
                            AnalyticsTracker.trackAction(action);
                            complete(fragment, EDGE_POST_LOAN_APPLY);
                        } else if (ACTION_CODE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {
                            AnalyticsTracker.trackAction(action);
                            complete(fragment, EDGE_POST_LOAN_APPLY_REPEAT);
                        }

                    }
                }

                @Override
                public void onFailure(Failure failure) {
                    // Without a context the toast is skipped, but the status is still set to
                    // unknown error and polling is still stopped.
                    if (context != null) {
                        UiUtils.showLongToast(context, ResponseErrors.getErrorMessage(context, failure, R.string.error_loan_apply));
                    }

                    MTApplication.getInstance().getPreferences().setLoanStatusFromKey(LoanStatus.UNKNOWN_ERROR);
                    stopPolling(context);
                }
            }));

            // These lines run right after enqueue and before either callback. So the application
            // counts as initiated and polling runs even if the request later fails; onFailure then
            // stops the polling.
            MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(true);
            startPolling(context);
        }

        // This is a separate check, not an else, but the review code never equals a submit code,
        // so at most one branch runs per action.
        if (ACTION_CODE_REVIEW_APPL_REPEAT.equals(action.getActionCode())) {
            context.startActivity(LoanReviewActivity.createIntent(context));
        }
    }
}
