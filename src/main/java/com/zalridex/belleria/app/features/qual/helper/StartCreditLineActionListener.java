/*
 * Handles the start-credit-line action. It shows a progress dialog and posts a CM_LINE_STARTED
 * credit line status. On an ApplicationState reply it saves that state and opens the dashboard.
 * Each callback path dismisses the dialog before it navigates or shows an error toast, and actions
 * with any other code are ignored.
 */
package com.zalridex.belleria.app.features.qual.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.CreditLineStatus;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.ActionView;

public class StartCreditLineActionListener implements ActionView.OnActionListener {
    private static final String ACTION_CODE_START_CREDIT_LINE = "action_start_credit_line";

    @Override
    public void onAction(final Context context, final Action action, final Object... params) {
        // Calling equals on the constant lets an action with a null code fall through without an
        // exception; the action itself must be non-null.
        if (ACTION_CODE_START_CREDIT_LINE.equals(action.getActionCode())) {
            final ProgressDialog progressDialog = ViewUtils.getProgressDialog(context,context.getString(R.string.loading_progress));
            progressDialog.show();
            CreditLineStatus creditLineStatus = new CreditLineStatus("CM_LINE_STARTED");
            LoanApplyService loanService = new LoanApplyService(context);
            loanService.postCreditLineStatus(creditLineStatus, new DomainCallback() {

                @Override
                public void onSuccess(DomainModel domainModel) {
                    // The cast below relies on this check; a reply of any other type counts as a
                    // failure and shows the generic error.
                    if (WebServiceResponse.assertResponse(domainModel, ApplicationState.class)) {
                        ApplicationState appState = (ApplicationState) domainModel;
                        MTApplication.getInstance().getPreferences().setApplicationState(appState);
                        progressDialog.dismiss();
                        launchCreditLine(StartCreditLineActionListener.this, context, action);
                    } else {
                        progressDialog.dismiss();
                        ViewUtils.showErrorToast(context, context.getString(R.string.error_generic));
                    }
                }

                @Override
                public void onFailure(DomainErrors domainErrors) {
                    progressDialog.dismiss();
                    // The generic error text is passed in as the default message.
                    ViewUtils.showErrorToast(context, WebServiceResponse.getErrorMessage(domainErrors, context.getString(R.string.error_generic)));
                }
            });
        }
    }

    /**
     * Static bridge that runs the private startCreditLine on the given instance; the success
     * callback passes in the outer listener.
     */
    public static void launchCreditLine(StartCreditLineActionListener me, final Context context, final Action action) {
        me.startCreditLine(context, action);
    }

    /**
     * Records analytics and the action's milestone, flags the store prompt to be shown, then opens
     * the dashboard. When the context is an Activity it is finished, so Back does not return to
     * it.
     */
    private void startCreditLine(final Context context, final Action action) {
        AnalyticsManager.trackGetCashSelected();
        AppGraphFlowUtils.logMilestoneEvent(action);

        MTApplication.getInstance().getPreferences().setShouldShowPlayStorePrompt(true);

        Intent intent = CMDashboardActivity.createIntent(context);
        context.startActivity(intent);

        if(context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.finish();
        }
    }
}
