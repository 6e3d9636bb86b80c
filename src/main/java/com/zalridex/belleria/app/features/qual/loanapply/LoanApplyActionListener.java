/*
 * Submits a loan application for three submit action codes and opens the review screen for a
 * fourth. Before sending, it locks the post-status screens. The request is sent through a REST
 * service taken from the Hilt entry point. After queuing the request it marks the application as
 * initiated and starts polling for loan-status-change messages. On success the LoanResponse is
 * cached in preferences, and the manual and repeat codes also log a milestone and advance the flow
 * along their own edge. On failure the listener shows an error toast, records an unknown-error
 * status and stops the polling.
 */
package com.zalridex.belleria.app.features.qual.loanapply;

import android.content.Context;

import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.features.qual.loanreview.LoanReviewActivity;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.ActionView;

import dagger.hilt.EntryPoints;

public class LoanApplyActionListener implements ActionView.OnActionListener {
    private static final String TAG = "LoanApplyActionListener";

    private static final String ACTION_CODE_LOAN_APPLY = "action_appln_submit";
    public static final String ACTION_CODE_LOAN_AUTO_APPLY = "action_appln_submit_auto";
    private static final String ACTION_CODE_LOAN_APPLY_REPEAT = "action_appln_submit_repeat";
    private static final String ACTION_CODE_REVIEW_APPL_REPEAT = "action_appln_review_repeat";
    private static final String EDGE_POST_LOAN_APPLY = "ea_post_appln_submit";
    private static final String EDGE_POST_LOAN_APPLY_REPEAT = "ea_post_appln_submit_repeat";
    private static final String EDGE_POST_LOAN_APPLY_BYPASS = "ea_post_appln_submit_bypass";

    /**
     * Builds an edge config that carries only the edge reference and hands it to the fragment,
     * which moves the flow to the node behind that edge.
     */
    private void complete(InteractiveFragment fragment, String edgeRef) {
        SelectedEdgeConfig edgeConfig = new SelectedEdgeConfig();
        edgeConfig.setEdgeRef(edgeRef);
        fragment.proceedToNextFlow(edgeConfig);
    }

    /**
     * Each call looks up the AppDependencies entry point again from the application context, not
     * from the passed context itself.
     */
    private AppDependencies getAppDependencies (Context context){
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
      }

    public RestClientLegacy getRestClientLegacy(Context context) {
        return getAppDependencies(context).getRestClientLegacy();
    }

    /**
     * Start and stop use the same message type, so the stop in the failure path matches the
     * polling begun after submission.
     */
    private void startPolling(Context context) {
        MessageTask.startPolling(context, MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null));
    }

    private void stopPolling(Context context) {
        MessageTask.stopPolling(context, MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null));
    }

    @Override
    public void onAction(final Context context, final Action action, final Object... args) {
        // All three submit codes send the same request and differ only in what the success
        // callback does afterwards.
        if (ACTION_CODE_LOAN_APPLY.equals(action.getActionCode()) || ACTION_CODE_LOAN_APPLY_REPEAT.equals(action.getActionCode()) || ACTION_CODE_LOAN_AUTO_APPLY.equals(action.getActionCode())) {
            AnalyticsManager.trackApplicationSubmitted();
            // The post-status screens are locked before the request is sent, so the lock is
            // already in place whatever the outcome.
            LockManager.getInstance().lockScreens(LockManager.LOCKED_SCREENS_POST_LOAN_STATUS);
            MTApplication.getInstance().getPreferences().getCustomerId();
            getRestClientLegacy(context).createService(RestProvider.class)
                    .applyLoan(LoanApplyService.getTUVersion()).enqueue(new AppService.DomainCallbackAdapter(new DomainCallback() {
                @Override
                public void onSuccess(DomainModel model) {
                    // When the model does not pass the LoanResponse check, the success callback
                    // does nothing: no caching, no milestone and no flow change.
                    if (WebServiceResponse.assertResponse(model, LoanResponse.class)) {
                        LoanResponse loanResponse = (LoanResponse) model;
                        // LoanLimitActionListener reads this cached response later to get the
                        // banker-approved amount.
                        MTApplication.getInstance().getPreferences().setLastKnownLoanResponse(loanResponse);

                        CyveRiaManager.getInstance().conversionEvent("TU2_SUBMIT",true);

                        // Auto-apply only logs the milestone; no flow transition follows
                        if (ACTION_CODE_LOAN_AUTO_APPLY.equals(action.getActionCode())) {
                            AppGraphFlowUtils.logMilestoneEvent(action);
                        }else {
                            // Only the manual and repeat codes need args[0], and it must be an
                            // InteractiveFragment. The cast runs inside the callback, so a wrong
                            // or missing argument fails only when the response arrives.
                            InteractiveFragment interactiveFragment = (InteractiveFragment) args[0];
                            if (ACTION_CODE_LOAN_APPLY.equals(action.getActionCode())) {
                                AppGraphFlowUtils.logMilestoneEvent(action);
                                complete(interactiveFragment, EDGE_POST_LOAN_APPLY);
                            } else if (ACTION_CODE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {
                                AppGraphFlowUtils.logMilestoneEvent(action);
                                complete(interactiveFragment, EDGE_POST_LOAN_APPLY_REPEAT);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(DomainErrors errors) {
                    // The toast is skipped when there is no context, but the status update and the
                    // stop of polling still run.
                    if (context != null) {
                        ViewUtils.showErrorToast(context, WebServiceResponse.getErrorMessage(context, errors, R.string.error_loan_apply));
                    }
                    MTApplication.getInstance().getPreferences().setLoanStatus(LoanStatus.UNKNOWN_ERROR);
                    stopPolling(context);
                }
            }));
            // These two steps run right after the request is queued, not when it completes, so
            // polling is already active when either callback fires.
            MTApplication.getInstance().getPreferences().setLoanApplicationInitiated(true);
            startPolling(context);
        }
        // This check is a separate if, not an else branch. The review-repeat code only opens
        // LoanReviewActivity and sends no request.
        if (ACTION_CODE_REVIEW_APPL_REPEAT.equals(action.getActionCode())) {
            context.startActivity(LoanReviewActivity.createIntent(context));
        }
    }
}
