/*
 * Submits the pre-approval application for two action codes and opens the loan review screen for a
 * third. For a submit or repeat submit, onAction first calls the base onAction, which stores the
 * fragment and activity that willStartRequests needs to build the progress dialog. It then stops
 * self-employed users who lack a valid credit profile. Otherwise it locks the post-status screens,
 * queues the apply request, flags pre-approval as started and begins polling for status-change
 * messages. A LoanResponse is stored and moves the flow to the edge that matches the action code;
 * a failure or unexpected body sets the loan status to UNKNOWN_ERROR and stops the polling.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.v2.EligibilityPageActivity;
import com.zalridex.belleria.app.activity.LoanReviewActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.model.EmailCampaignConfig;
import com.zalridex.belleria.app.business.api.LoanApi;
import com.zalridex.belleria.app.business.api.client.ApiClient;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.business.service.LoanService;
import com.zalridex.belleria.app.common.api.BaseApiCall;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.presentation.model.msg.MessageTask;
import com.zalridex.belleria.app.referral.CyveRiaManager;
import com.zalridex.belleria.app.fragment.InteractiveFragment;

public class LoanPreApplyActionListener extends RequestActionListener {
    private static final String TAG = "LoanPreApplyActionListener";

    private static final String ACTION_CODE_PRE_LOAN_APPLY = "action_pre_appln_submit";
    private static final String ACTION_CODE_PRE_LOAN_APPLY_REPEAT = "action_pre_appln_submit_repeat";
    private static final String EDGE_POST_PRE_LOAN_APPLY = "ea_post_pre_appln_submit";
    private static final String EDGE_POST_PRE_LOAN_APPLY_REPEAT = "ea_post_pre_appln_submit_repeat";
    private static final String ACTION_CODE_REVIEW_APPL_REPEAT = "action_pre_appln_review_repeat";

    /**
     * Hides the progress dialog through the base complete(), then starts the flow at the given
     * edge using the fragment passed in here rather than the one the base class stored.
     */
    private void complete(InteractiveFragment interactiveFragment, String graphEdge) {
        complete();
        SimpleConfig simpleConfig = new SimpleConfig();
        simpleConfig.setId(graphEdge);
        interactiveFragment.startFlowConfig(simpleConfig);
    }

    private void loanApplyRequest(
        final Context activityContext,
        final InteractiveFragment interactiveFragment,
        final Action action
        ) {
        // The message is read only when the base class first builds the dialog, so it has to be
        // set before willStartRequests; a dialog kept from an earlier call on this listener keeps
        // its old message.
        setProgressDialogMessage(activityContext.getString(R.string.submitting_application));
        willStartRequests();

        // The stored loan status is cleared to an empty string while the request runs; both error
        // paths below replace it with UNKNOWN_ERROR.
        MTApplication.getInstance().getPreferences().setLoanStatus("");

        // enqueue returns at once, so onAction goes on to set the initiated flag and start polling
        // before either callback runs.
        ApiClient
            .createService(LoanApi.class)
                .applyLoan(LoanService.getTuVersion())
                .enqueue(new BaseApiCall.ResponseCallback<>(
            new EntityCallback() {
                @Override
                public void onSuccess(Entity entity) {
                    // A response of any other class is handled like a failure and does not move
                    // the flow.
                    if (ResponseErrors.checkResponseClass(entity, LoanResponse.class)) {
                        LoanResponse response = ((LoanResponse)entity);

                        // Referral and email-campaign conversions are reported only after a
                        // LoanResponse arrives; when the app has no campaign configuration, no
                        // campaign conversion is posted.
                        MTApplication.getInstance().getPreferences().setLoanResponse(response);

                        CyveRiaManager.getInstance().applyReferralCodeOnce("TU1_SUBMIT", true);

                        EmailCampaignConfig emailCampaignConfig = MTApplication.getInstance().getAppConfiguration().getEmailCampaignConfiguration();
                        if (emailCampaignConfig != null) {
                            emailCampaignConfig.postEmailCampaignConversion("AIP_SUBMIT");
                        }

                        // loanApplyRequest is only reached from onAction for these two codes, so
                        // one branch always runs; each tracks the action and hides the dialog
                        // before jumping to its own post-submit edge, for example the repeat code
                        // leads to ea_post_pre_appln_submit_repeat.
                        if (ACTION_CODE_PRE_LOAN_APPLY.equals(action.getActionCode())) {
                            AnalyticsTracker.trackAction(action);
                            complete(interactiveFragment, EDGE_POST_PRE_LOAN_APPLY);
                        } else if (ACTION_CODE_PRE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {
                            AnalyticsTracker.trackAction(action);
                            complete(interactiveFragment, EDGE_POST_PRE_LOAN_APPLY_REPEAT);
                        }
                    } else {
                        // Same cleanup as onFailure, with the generic apply-error toast.
                        UiUtils.showToastResource(activityContext, R.string.error_loan_apply);
                        hideLoading();
                        MTApplication.getInstance().getPreferences().setLoanStatusFromKey(LoanStatus.UNKNOWN_ERROR);
                        stopPolling(activityContext);
                    }
                }

                @Override
                public void onFailure(Failure failure) {
                    // Three outcomes: an INVALID_PAN validation error opens a dialog that leads to
                    // the eligibility form, any other validation error shows the server's message
                    // as a long toast, and a failure without a validation message shows the
                    // generic apply error.
                    if (ResponseErrors.hasValidationMessage(failure)) {
                        String errorMessage = ResponseErrors.getErrorMessage(activityContext, failure, R.string.error_loan_apply);
                        if (ResponseErrors.matchesServerErrorCode(failure, "INVALID_PAN")) {
                            hideLoading();
                            showServerValidationErrorDialog(
                                activityContext,
                                interactiveFragment,
                                errorMessage
                            );
                        } else {
                            UiUtils.showLongToast(activityContext, errorMessage);
                        }
                    } else {
                        UiUtils.showToastResource(activityContext, R.string.error_loan_apply);
                    }

                    hideLoading();

                    MTApplication.getInstance().getPreferences().setLoanStatusFromKey(LoanStatus.UNKNOWN_ERROR);

                    stopPolling(activityContext);
                }
            })
        );
    }

    /**
     * Confirming opens the eligibility page with EXTRA_FORM_FORCE_EDIT set to true; cancelling
     * runs an empty callback. The dialog is shown on the fragment's FragmentManager under this
     * class's TAG.
     */
    private void showServerValidationErrorDialog(
        final Context activityContext,
        final Fragment fragment,
        String errorMessage
        ) {
        final AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
            activityContext.getString(R.string.error),
            errorMessage,
            activityContext.getString(R.string.update),
            activityContext.getString(R.string.cancel),
            R.drawable.ic_action_bar_mt_white);

        alertDialogFragment.setCancelListener(
            new InfoDialog.CancelListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    Intent intent = EligibilityPageActivity.createIntent(activityContext);
                    intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                    activityContext.startActivity(intent);
                }
            }
        );

        alertDialogFragment.show(
            fragment.getFragmentManager(),
            TAG
        );
    }

    /**
     * Polling is keyed by the pre-application status-change message type with a null payload;
     * stopPolling builds the same model.
     */
    private void startPolling(Context activityContext) {
        MessageTask.startPolling(
            activityContext,
            MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null)
        );
    }

    private void stopPolling(Context activityContext) {
        MessageTask.stopPolling(
            activityContext,
            MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null)
        );
    }

    @Override
    public void onAction(Context activityContext, Action action, Object... extras) {
        // Must run first: it records the fragment from extras[0] and its activity, which
        // willStartRequests uses to create the progress dialog.
        super.onAction(activityContext, action, extras);
        if (ACTION_CODE_PRE_LOAN_APPLY.equals(action.getActionCode()) ||
            ACTION_CODE_PRE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {

            // extras[0] must be the InteractiveFragment for these codes, or the cast fails.
            final InteractiveFragment interactiveFragment = (InteractiveFragment) extras[0];

            // A self-employed user whose credit profile is null or not valid gets an information
            // dialog and nothing else: no analytics, screen lock, request or polling.
            if (MTApplication.getInstance().getPreferences().isSelfEmployed() &&
                (MTApplication.getInstance().getPreferences().getCreditProfile() == null ||
                    !MTApplication.getInstance().getPreferences().getCreditProfile().isValid())) {

                AlertDialogFragment.showWithDefaultLabel(
                    activityContext,
                    interactiveFragment.getFragmentManager(),
                    R.string.credit_profile_empty_dialog_title,
                    R.string.credit_profile_empty_dialog_detail,
                    R.string.ok,
                    0,
                    null
                );

                return;
            }

            AnalyticsEvents.logPreApprovalApplicationSubmitted();

            // Screens are locked before the request is queued, so the lock is in place whatever
            // the response.
            LockManager.getInstance().lockScreens(LockManager.LOCKED_SCREENS_POST_LOAN_STATUS);

            loanApplyRequest(activityContext, interactiveFragment, action);
            // This flag and the polling start as soon as the request is queued, without waiting
            // for the response. onFailure, or a success with an unexpected body, stops the polling.
            MTApplication.getInstance().getPreferences().setLoanPreApprovalInitiated(true);

            startPolling(activityContext);
        } else if (ACTION_CODE_REVIEW_APPL_REPEAT.equals(action.getActionCode())) {
            // The review code needs no request; it only opens the loan review activity.
            Intent intent = LoanReviewActivity.createIntent(activityContext);
            activityContext.startActivity(intent);
        }
    }
}
