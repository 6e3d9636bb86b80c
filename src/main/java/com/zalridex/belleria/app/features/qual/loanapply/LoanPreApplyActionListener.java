/*
 * Runs the pre-approval loan application step of a screen flow: it checks the user's stored data,
 * submits the application, and then either moves the flow on or shows a recovery dialog. onAction
 * sorts actions by code. Both submit codes check the locked business card and the locked credit
 * profile. They may show a one-time SMS permission rationale, then call loanApplyRequest and start
 * status polling. The request callback stores the LoanResponse, posts conversion events and
 * completes toward an edge chosen by the action code. On failure it maps server error codes to
 * dialogs, marks the status UNKNOWN_ERROR and stops the polling started at submit.
 */
package com.zalridex.belleria.app.features.qual.loanapply;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.rest.RestProvider;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.api.LoanApplyService;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.features.qual.RequestActionListener;
import com.zalridex.belleria.app.features.qual.address.CurrentResidencePageActivity;
import com.zalridex.belleria.app.features.qual.curing.CuringPageActivity;
import com.zalridex.belleria.app.features.qual.employment.EmploymentPageActivity;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.features.qual.loanreview.LoanReviewActivity;
import com.zalridex.belleria.app.features.qual.login.RegistrationPageActivity;
import com.zalridex.belleria.app.interfaces.SmsPermissionActionListener;
import com.zalridex.belleria.app.libs.base.api.AppService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.app.model.EmailCampaignConfig;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.fragment.SMSPermissionRationaleDialogFragment;

/**
 * Inherits the request lifecycle used here from RequestActionListener: onAction,
 * setProgressDialogMessage, willStartRequests, complete, hideLoading and getRestClientLegacy.
 */
public class LoanPreApplyActionListener extends RequestActionListener {

    /**
     * Used as the fragment-manager tag for the dialogs shown by showServerValidationErrorDialog.
     */
    private static final String TAG = LoanPreApplyActionListener.class.getSimpleName();

    //Actions
    private static final String ACTION_CODE_PRE_LOAN_APPLY = "action_pre_appln_submit";
    /**
     * Runs exactly the same checks and request as the first submit; the only difference is the
     * edge chosen after success.
     */
    private static final String ACTION_CODE_PRE_LOAN_APPLY_REPEAT = "action_pre_appln_submit_repeat";
    /**
     * Makes no request; it only opens the loan review page.
     */
    private static final String ACTION_CODE_REVIEW_APPL_REPEAT = "action_pre_appln_review_repeat";

    //Edges
    private static final String EDGE_POST_PRE_LOAN_APPLY = "ea_post_pre_appln_submit";
    /**
     * onSuccess picks the edge by action code: the first submit completes on
     * EDGE_POST_PRE_LOAN_APPLY, the repeat submit on this one.
     */
    private static final String EDGE_POST_PRE_LOAN_APPLY_REPEAT = "ea_post_pre_appln_submit_repeat";

    @Override
    public void onAction(final Context context, Action action, final Object... data) {
        // The base handling runs for every action before any action code is checked.
        super.onAction(context, action, data);

        if (ACTION_CODE_PRE_LOAN_APPLY.equals(action.getActionCode())
                || ACTION_CODE_PRE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {

            // Precondition for both submit codes: the first data element must be the
            // InteractiveFragment. An empty array or another type throws here.
            final InteractiveFragment fragment = (InteractiveFragment) data[0];

            // Submission goes ahead if a locked business card exists that is not self-employed, or
            // a locked credit profile exists and is valid. Example: a self-employed card with a
            // null profile fails both tests and gets the empty-profile dialog.
            if ((MTApplication.getInstance().getPreferences().getLockedBusinessCard() != null
                    && !MTApplication.getInstance().getPreferences().getLockedBusinessCard().isSelfEmployed())
                    || (MTApplication.getInstance().getPreferences().getLockedCreditProfile() != null
                    && MTApplication.getInstance().getPreferences().getLockedCreditProfile().isValid())) {

                // Tracking and screen locking happen before the SMS dialog decision, so they run
                // even when the request is delayed by that dialog.
                AnalyticsManager.trackPreApprovalApplicationSubmitted();
                LockManager.getInstance().lockScreens(LockManager.LOCKED_SCREENS_POST_LOAN_STATUS);

                // The rationale dialog appears at most once: only when SMS permission is missing
                // and the shown flag is still unset, and showSMSPermissionDialog sets that flag.
                // Both of its outcomes still submit, so it only delays the request.
                if (!AppUtils.checkSMSPermission(context) && !MTApplication.getInstance().getPreferences().isSubmitSMSDialogShown()) {
                    showSMSPermissionDialog(fragment, context, action);
                } else {
                    // enqueue is asynchronous, so the initiated flag and polling are set before
                    // any response arrives; the failure paths undo the polling.
                    loanApplyRequest(context, fragment, action);
                    MTApplication.getInstance().getPreferences().setPreApprovalInitiated(true);
                    startPolling(context);
                }
            } else {

                // Confirming sends the user to the loan review page to fill in what is missing;
                // cancelling leaves them on the current screen.
                MTAlertDialogFragment.showSingleAction(context, fragment.getFragmentManager(), R.string.credit_profile_empty_dialog_title, R.string.credit_profile_empty_dialog_detail, R.string.ok, 0, new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {

                        Intent reviewPage = LoanReviewActivity.createIntent(context);
                        context.startActivity(reviewPage);
                    }

                    @Override
                    public void onCancel() {
                    }
                });


            }


        } else if (ACTION_CODE_REVIEW_APPL_REPEAT.equals(action.getActionCode())) {
            // This path reads nothing from data, so it needs no fragment argument.
            Intent reviewPage = LoanReviewActivity.createIntent(context);
            context.startActivity(reviewPage);
        }
    }

    /**
     * Ends the request phase through the base class, then hands the edge reference to the fragment
     * so the flow moves to the node on that edge.
     */
    private void complete(InteractiveFragment fragment, String edgeCode) {
        //Complete preLoanApply
        super.complete();
        SelectedEdgeConfig edgeConfig = new SelectedEdgeConfig();
        edgeConfig.setEdgeRef(edgeCode);
        fragment.proceedToNextFlow(edgeConfig);
    }

    private void loanApplyRequest(final Context context, final InteractiveFragment fragment, final Action action) {
        // The message is set before willStartRequests, which begins the request phase. complete or
        // hideLoading in the callbacks ends it.
        setProgressDialogMessage(context.getString(R.string.submitting_application));
        super.willStartRequests();

        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();

        // The service version comes from LoanApplyService.getTUVersion(). DomainCallbackAdapter
        // turns the call's result into the onSuccess/onFailure calls below.
        getRestClientLegacy(context).createService(RestProvider.class).preApplyLoan(LoanApplyService.getTUVersion())
                .enqueue(new AppService.DomainCallbackAdapter<>(new DomainCallback() {
            @Override
            public void onSuccess(DomainModel model) {
                // A success whose model is not a LoanResponse is handled like a failure: no
                // milestone, no navigation.
                if (WebServiceResponse.assertResponse(model, LoanResponse.class)) {
                    LoanResponse loanResponse = (LoanResponse) model;
                    // The response is stored before the conversion events and navigation, so it is
                    // already saved when the next flow step starts.
                    MTApplication.getInstance().getPreferences().setLastKnownLoanResponse(loanResponse);

                    CyveRiaManager.getInstance().conversionEvent("TU1_SUBMIT", true);



                    EmailCampaignConfig emailCampaignConfig = ConfigurationManager.getInstance().getAppConfiguration().getEmailCampaignConfiguration();

                    // With no email campaign configuration the conversion post is skipped and
                    // success handling goes on.
                    if (emailCampaignConfig != null) {

                        emailCampaignConfig.postEmailCampaignConversion("AIP_SUBMIT");

                    }




                    // Only the two submit codes reach loanApplyRequest, so exactly one of these
                    // branches runs. Each logs the milestone before completing.
                    if (ACTION_CODE_PRE_LOAN_APPLY.equals(action.getActionCode())) {
                        AppGraphFlowUtils.logMilestoneEvent(action);
                        complete(fragment, EDGE_POST_PRE_LOAN_APPLY);
                    } else if (ACTION_CODE_PRE_LOAN_APPLY_REPEAT.equals(action.getActionCode())) {
                        AppGraphFlowUtils.logMilestoneEvent(action);
                        complete(fragment, EDGE_POST_PRE_LOAN_APPLY_REPEAT);
                    }

                } else {
                    // Here loading is hidden instead of calling complete, so the flow stays on the
                    // current node, and polling started at submit is stopped.
                    ViewUtils.showErrorToast(context, R.string.error_loan_apply);
                    hideLoading();
                    MTApplication.getInstance().getPreferences().setPreApprovalStatus(LoanStatus.UNKNOWN_ERROR);
                    stopPolling(context);
                }

            }

            @Override
            public void onFailure(DomainErrors errors) {
                // Only server validation errors get handling by error code; any other failure
                // falls to the generic toast below.
                if (WebServiceResponse.isServerValidationError(errors)) {
                    // Resolved once with R.string.error_loan_apply as the fallback. INVALID_PAN
                    // and MT_EMAIL_VERIFICATION_REQD pass their own strings instead, and the
                    // salary, address and employment dialogs ignore the message passed in.
                    String errorText = WebServiceResponse.getErrorMessage(context, errors, R.string.error_loan_apply);

                    if (WebServiceResponse.isServerErrorCode(errors, "INVALID_PAN")) {

                        // Loading is hidden before each dialog so the dialog is not shown under
                        // the progress indicator.
                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "INVALID_PAN", context.getString(R.string.invalid_pan_user_error));

                    } else if (WebServiceResponse.isServerErrorCode(errors, "MT_EMAIL_VERIFICATION_REQD")) {

                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "MT_EMAIL_VERIFICATION_REQD", context.getString(R.string.mt_email_verification_required_error));

                    }
                    else if (WebServiceResponse.isServerErrorCode(errors, "CUSTOMER_PHONE_NOT_VERIFIED")) {

                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "CUSTOMER_PHONE_NOT_VERIFIED", errorText);

                    } else if (WebServiceResponse.isServerErrorCode(errors, "SALARY_DETAILS_MISSING")) {

                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "SALARY_DETAILS_MISSING", errorText);

                    } else if (WebServiceResponse.isServerErrorCode(errors, "INVALID_RESIDENCE_ADDRESS")) {

                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "INVALID_RESIDENCE_ADDRESS", errorText);

                    } else if (WebServiceResponse.isServerErrorCode(errors, "EMPLOYMENT_DETAILS_MISSING")) {

                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "EMPLOYMENT_DETAILS_MISSING", errorText);

                    } else if (WebServiceResponse.isServerErrorCode(errors, "SMS_PERMISSION_REQUIRED_FOR_CREDIT_EVALUATION")) {

                        hideLoading();

                        showServerValidationErrorDialog(context, fragment, "SMS_PERMISSION_REQUIRED_FOR_CREDIT_EVALUATION", errorText);
                        // Returning here skips the shared tail, so for this code the status is not
                        // set to UNKNOWN_ERROR and status polling keeps running.
                        return;

                    } else {

                        // An unrecognised validation code shows the server's message, or the
                        // fallback string, as a toast.
                        ViewUtils.showErrorToast(context, errorText);
                    }

                } else {
                    ViewUtils.showErrorToast(context, R.string.error_loan_apply);
                }

                // Every failure except the SMS-permission code ends here: loading hidden, status
                // UNKNOWN_ERROR and polling stopped, undoing startPolling from submit.
                hideLoading();

                MTApplication.getInstance().getPreferences().setPreApprovalStatus(LoanStatus.UNKNOWN_ERROR);

                stopPolling(context);

            }
        }));

    }

    /**
     * Builds one dialog per known error code, each with a listener that opens the screen where the
     * user can fix the data. The SMS code shows its own dialog and returns. Any other code leaves
     * fragmentDialog null and shows nothing.
     */
    private void showServerValidationErrorDialog(final Context context, final Fragment fragment, String errorCode, String errorMessage) {
        MTAlertDialogFragment fragmentDialog = null;

        switch (errorCode) {
            case "INVALID_PAN":
                fragmentDialog = MTAlertDialogFragment.newInstance(context.getString(R.string.error), errorMessage, context.getString(R.string.update), context.getString(R.string.cancel), R.drawable.ic_action_bar_mt_white);
                fragmentDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        // The curing page is opened for the same error code with
                        // EXTRA_FORM_FORCE_EDIT, so the user edits the PAN before resubmitting.
                        Intent intent = CuringPageActivity.createIntent(context, "INVALID_PAN");
                        intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;

            case "MT_EMAIL_VERIFICATION_REQD":

                // A null cancel label and empty callbacks make this an information-only dialog;
                // nothing happens when it closes.
                fragmentDialog = MTAlertDialogFragment.newInstance(context.getString(R.string.error), errorMessage, context.getString(R.string.ok), null, R.drawable.ic_action_bar_mt_white);
                fragmentDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;

            case "CUSTOMER_PHONE_NOT_VERIFIED":
                fragmentDialog = MTAlertDialogFragment.newInstance(context.getString(R.string.otp_verify_phone), errorMessage, context.getString(R.string.okay), context.getString(R.string.close), R.drawable.ic_action_bar_mt_white);
                fragmentDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {

                        // The stored phone number goes to the registration page with forced-edit
                        // and forced-OTP extras. The in-progress flag is set before the activity
                        // starts.
                        String phone = MTApplication.getInstance().getPreferences().getPhoneNumber();

                        Intent intent = RegistrationPageActivity.createIntent(context, phone);

                        intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                        intent.putExtra("EXTRA_USE_AUTHENTICATED_URL_OTP_GENERATION", true);
                        intent.putExtra("EXTRA_OTP_VERIFICATION_FORCED", true);
                        MTApplication.getInstance().getPreferences().setPhoneVerificationInProgress(true);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case "SALARY_DETAILS_MISSING":
                // Title and body come from the salary resources, not from errorMessage; confirming
                // opens the employment page in forced edit.
                fragmentDialog = MTAlertDialogFragment.newInstance(context.getString(R.string.error_salary_missing_title),
                        context.getString(R.string.error_salary_missing_desc), context.getString(R.string.okay), context.getString(R.string.close), R.drawable.ic_action_bar_mt_white);
                fragmentDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = EmploymentPageActivity.createIntent(context);
                        intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;

            case "INVALID_RESIDENCE_ADDRESS":
                // Also uses its own title and body resources; confirming opens the
                // current-residence page in forced edit.
                fragmentDialog = MTAlertDialogFragment.newInstance(context.getString(R.string.error_residence_missing_title),
                        context.getString(R.string.error_residence_missing_desc), context.getString(R.string.okay), context.getString(R.string.close), R.drawable.ic_action_bar_mt_white);
                fragmentDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = CurrentResidencePageActivity.createIntent(context);
                        intent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case "EMPLOYMENT_DETAILS_MISSING":
                // Unlike the salary case, confirming here opens the loan review page, not the
                // employment page.
                fragmentDialog = MTAlertDialogFragment.newInstance(context.getString(R.string.error_employment_missing_title),
                        context.getString(R.string.error_employment_missing_desc), context.getString(R.string.okay), context.getString(R.string.close), R.drawable.ic_action_bar_mt_white);
                fragmentDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                    @Override
                    public void onConfirm() {

                        Intent reviewPage = LoanReviewActivity.createIntent(context);
                        context.startActivity(reviewPage);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case "SMS_PERMISSION_REQUIRED_FOR_CREDIT_EVALUATION":
                // The rationale dialog is shown without a listener, so closing it does not
                // resubmit, unlike the one in showSMSPermissionDialog.
                new SMSPermissionRationaleDialogFragment().show(fragment.getFragmentManager(), TAG);
                return;
        }
        // The null check covers codes with no case, which show nothing.
        if (fragmentDialog != null) {

            fragmentDialog.show(fragment.getFragmentManager(), TAG);
        }
    }

    private void startPolling(Context context) {
        // stopPolling uses the same message type string; if one is changed, change the other too.
        MessageTask.startPolling(context, MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null));
    }


    private void stopPolling(Context context) {
        MessageTask.stopPolling(context, MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null));
    }

    private void showSMSPermissionDialog(final InteractiveFragment fragment, final Context context, final Action action){

        // The flag is set before the dialog shows, so it counts as shown even if the user
        // dismisses it without choosing.
        MTApplication.getInstance().getPreferences().setSubmitSMSDialogShown(true);


        // Title and message come from the fragment's resources; the true flag and
        // "SUBMIT_APPLICATION" are passed through to the dialog unchanged.
        SMSPermissionRationaleDialogFragment smsPermissionRationaleDialogFragment = SMSPermissionRationaleDialogFragment.newInstance(fragment.getString(R.string.sms_permission_submit_title),fragment.getString(R.string.sms_permission_submit_message),true,"SUBMIT_APPLICATION");

        // Deny and success run the same three steps as the direct-submit branch in onAction, so
        // the application is submitted whichever way the user answers.
        smsPermissionRationaleDialogFragment.setListener(new SmsPermissionActionListener() {
            @Override
            public void onDeny() {
                loanApplyRequest(context, fragment, action);
                MTApplication.getInstance().getPreferences().setPreApprovalInitiated(true);
                startPolling(context);
            }

            @Override
            public void onSuccess() {
                loanApplyRequest(context, fragment, action);
                MTApplication.getInstance().getPreferences().setPreApprovalInitiated(true);
                startPolling(context);
            }
        });

        // This dialog is tagged with its class's simple name, not with TAG as the validation
        // dialogs are.
        smsPermissionRationaleDialogFragment.show(fragment.getFragmentManager(), SMSPermissionRationaleDialogFragment.class.getSimpleName());



    }
}
