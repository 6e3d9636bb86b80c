/*
 * Starts the credit line after the server accepts a CM_LINE_STARTED status. onAction shows a
 * progress dialog and submits the status. An ApplicationState response is saved to preferences,
 * then startCreditLine logs analytics, marks the line as started, opens the dashboard and finishes
 * the current activity. A failure or any other body dismisses the dialog and shows an error,
 * leaving the user on the current screen. Other action codes are ignored.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.cmlegacy.CMDashboardActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.CreditLineStatus;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;

public class StartCreditLineActionListener implements ActionView.OnActionListener {
    private static final String ACTION_CODE_START_CREDIT_LINE = "action_start_credit_line";

    /**
     * Called only after a successful submission, so the started flag is never set when the server
     * rejects the status.
     */
    private void startCreditLine(Context activityContext, Action action) {
        AnalyticsEvents.logGetCashSelected();
        AnalyticsTracker.trackAction(action);

        MTApplication.getInstance().getPreferences().setCreditLineStarted(true);

        Intent intent = CMDashboardActivity.createIntent(activityContext);
        activityContext.startActivity(intent);

        // Finishes the calling screen only when the context is an Activity; otherwise only the
        // dashboard is started.
        if (activityContext instanceof Activity) {
            ((Activity) activityContext).finish();
        }
    }

    @Override
    public void onAction(final Context activityContext, final Action action, Object... extras) {
        if (ACTION_CODE_START_CREDIT_LINE.equals(action.getActionCode())) {
            // Stays up while the status is submitted. It is dismissed once the server answers.
            final ProgressDialog progressDialog = UiUtils.createProgressDialogWithMessage(activityContext, activityContext.getString(R.string.loading_progress));
            progressDialog.show();

            CreditLineStatus creditLineStatus = new CreditLineStatus("CM_LINE_STARTED");
            LoanService loanService = new LoanService(activityContext);
            loanService.submitCreditLineStatus(creditLineStatus, new EntityCallback() {
                @Override
                public void onFailure(Failure failure) {
                    progressDialog.dismiss();
                    // Shows the failure's message, or the generic error text when it has none.
                    UiUtils.showLongToast(activityContext, ResponseErrors.getMessageOrDefault(failure, activityContext.getString(R.string.error_generic)));
                }

                @Override
                public void onSuccess(Entity entity) {
                    // Only an ApplicationState body counts as success; any other body leaves the
                    // stored state untouched and shows the generic error.
                    if (ResponseErrors.checkResponseClass(entity, ApplicationState.class)) {
                        ApplicationState applicationState = (ApplicationState) entity;
                        MTApplication.getInstance().getPreferences().setApplicationState(applicationState);

                        // The dialog is dismissed before startCreditLine finishes the activity.
                        progressDialog.dismiss();

                        startCreditLine(activityContext, action);
                    } else {
                        progressDialog.dismiss();
                        UiUtils.showLongToast(activityContext, activityContext.getString(R.string.error_generic));
                    }
                }
            });
        }
    }
}
