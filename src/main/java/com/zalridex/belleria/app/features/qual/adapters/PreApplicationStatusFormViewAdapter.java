/*
 * Shows the pre-approval status card: bindData reads the stored customer, the stored pre-approval
 * status and the last known loan response from app preferences. It puts the profile image into two
 * image views and maps the status to a flipper page, or, for rejection, leaves for another screen.
 * If the last response carries user data errors, it shows a dialog that sends the user to the page
 * where the data can be fixed. Polling for status-change messages starts when a stored status
 * exists or when the dialog is confirmed, and stops once the dialog is added. onViewCreated must
 * run before bindData, because bindData uses the view fields it sets.
 */
package com.zalridex.belleria.app.features.qual.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalridex.common.framework.graph.model.GenericFormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.PostAipActivity;
import com.zalridex.belleria.app.features.qual.address.CurrentResidencePageActivity;
import com.zalridex.belleria.app.features.qual.curing.CuringPageActivity;
import com.zalridex.belleria.app.features.qual.helper.GenericFormViewAdapter;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.features.qual.model.UserDataErrors;
import com.zalridex.belleria.app.features.qual.profile.ProfilePageActivity;
import com.zalridex.belleria.app.features.qual.viewholder.LoanStatusViewHolder;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public class PreApplicationStatusFormViewAdapter extends GenericFormViewAdapter {

    /**
     * Marker annotation on the int parameter of showLoanResponseView, naming the five constants
     * below as its intended values.
     */
    @SuppressLint("UniqueConstants")
    public @interface LoanResponseView {
    }

    private static String TAG = LoanStatusViewHolder.class.getSimpleName();
    /**
     * Fragment tag used both to add the error dialog and to look for one that is already showing,
     * so a second copy is never added.
     */
    private static String ERROR_DIALOG_TAG = "Error Dialog";

    /**
     * WAITING, ERROR, APPROVED and ON_HOLD are passed straight to setDisplayedChild, so their
     * values are flipper child indexes and must match the child order in the layout; REJECTED
     * never reaches the flipper.
     */
    private static final int WAITING = 0;
    private static final int REJECTED = 1;
    private static final int ERROR = 2;
    private static final int APPROVED = 3;
    private static final int ON_HOLD = 4;

    // views
    private MTViewFlipper mFlipperLoanResponse;
    private ImageView mImgCustomerProfile;
    private ImageView mImgCustomerProfileProgress;
    private TextView mTxtApprovingBankDescription;

    public PreApplicationStatusFormViewAdapter(Context context, Fragment fragment, GenericFormConfig config) {
        super(context, fragment, config);
    }

    @Override
    public void bindData(InteractiveData data) {
        // The same URL is bound into both profile views, and only when it is non-empty; otherwise
        // the images are left as they are.
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();
        if (customer != null && !TextUtils.isEmpty(customer.getImageUrl())) {
            ViewBinder.bindData(getContext(),
                    customer.getImageUrl(),
                    R.drawable.ic_account_circle_placeholder,
                    mImgCustomerProfile,
                    null);

            ViewBinder.bindData(getContext(),
                    customer.getImageUrl(),
                    R.drawable.ic_account_circle_placeholder,
                    mImgCustomerProfileProgress,
                    null);
        }
        // With no stored status the card shows as APPLIED (the waiting page), and polling is not
        // started here.
        LoanStatus preAppStatus = MTApplication.getInstance().getPreferences().getPreApprovalStatus();
        if (preAppStatus == null) {
            preAppStatus = LoanStatus.APPLIED;
        } else {
            // a stored status exists, so keep polling for changes
            startPolling(getContext());
        }
        // For APPROVED or SUCCESS a missing partner bank configuration throws before setLoanStatus
        // runs, so the flipper is not updated in that case.
        if (preAppStatus == LoanStatus.APPROVED || preAppStatus == LoanStatus.SUCCESS) {
            if (ConfigurationManager.getInstance().getPartnerBankConfiguration() == null) {
                throw new IllegalArgumentException("null PartnerBank");
            } else {
                mTxtApprovingBankDescription.setText(getContext().getString(R.string.pre_application_card_success_general_desc));
            }
        }
        setLoanStatus(preAppStatus);
        // Only the first user data error is shown; the list element is cast to UserDataErrors to
        // read its code.
        LoanResponse response = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse();
        if (response != null && response.getUserDataErrors() != null && !response.getUserDataErrors().isEmpty()) {
            showUserDataError(((UserDataErrors) response.getUserDataErrors().get(0)).getCode());
        }
    }

    @Override
    public void onViewCreated(View view) {
        mFlipperLoanResponse = (MTViewFlipper) view.findViewById(ViewIds.flipper_loan_response);
        mImgCustomerProfile = (ImageView) view.findViewById(ViewIds.img_customer_profile);
        mImgCustomerProfileProgress = (ImageView) view.findViewById(ViewIds.img_customer_profile_progress);
        mTxtApprovingBankDescription = (TextView) view.findViewById(ViewIds.txt_approving_bank_desc);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_pre_application_status_card;
    }

    /**
     * Folds every LoanStatus into one of the five views. For example, NO_HIT shows as REJECTED and
     * so leaves the screen, while SERVICE_DOWN, RETRY and any status not listed show as ERROR. A
     * null status throws NullPointerException at the enum switch; bindData never passes one.
     */
    public void setLoanStatus(LoanStatus loanStatus) {
        switch (loanStatus) {
            case APPLIED:
                showLoanResponseView(WAITING);
                break;
            case REJECTED:
                showLoanResponseView(REJECTED);
                break;
            case VALIDATION_FAILED:
            case INTERNAL_ERROR:
            case SERVICE_ERROR:
            case NO_RESPONSE:
                showLoanResponseView(ERROR);
                break;
            case APPROVED:
            case SUCCESS:
                showLoanResponseView(APPROVED);
                break;
            case ON_HOLD:
                showLoanResponseView(ON_HOLD);
                break;
            case SERVICE_DOWN:
            case SCHEDULED_SERVICE_DOWN:
            case RETRY:
                showLoanResponseView(ERROR);
                break;
            case NO_HIT:
                showLoanResponseView(REJECTED);
                break;
            default:
                showLoanResponseView(ERROR);
        }
    }


    /**
     * Each case sends its analytics event first; an int outside the five constants matches no case
     * and changes nothing.
     */
    private void showLoanResponseView(@LoanResponseView int loanResponseView) {
        switch (loanResponseView) {
            case WAITING:
                AnalyticsManager.trackPreApprovalResponseWaiting();
                mFlipperLoanResponse.setDisplayedChild(loanResponseView);
                break;
            case REJECTED:
                AnalyticsManager.trackPreApprovalResponseRejected();
                // Rejection opens PostAipActivity and finishes the current one, so the context
                // must be an Activity or the cast throws ClassCastException.
                getContext().startActivity(PostAipActivity.createIntent(getContext()));
                ((Activity) getContext()).finish();
                break;
            case ERROR:
                AnalyticsManager.trackPreApprovalResponseError();
                mFlipperLoanResponse.setDisplayedChild(loanResponseView);
                break;
            case APPROVED:
                AnalyticsManager.trackPreApprovalResponseApproved();
                mFlipperLoanResponse.setDisplayedChild(loanResponseView);
                break;
            case ON_HOLD:
                AnalyticsManager.trackPreApprovalResponseOnHold();
                mFlipperLoanResponse.setDisplayedChild(loanResponseView);
                break;
        }
    }

    /**
     * For an unrecognised code the message stays empty and the user is still sent to the curing
     * page with "INVALID_PAN". A null code throws NullPointerException at the string switch.
     */
    private void showUserDataError(String code) {
        final Intent errorIntent;
        String message = "";
        switch (code) {
            case "INVALID_CUSTOMER_NAME":
                message = getContext().getString(R.string.invalid_name_user_error);
                errorIntent = ProfilePageActivity.createIntent(getContext());
                break;
            case "INVALID_RESIDENCE_ADDRESS":
                message = getContext().getString(R.string.invalid_address_user_error);
                errorIntent = CurrentResidencePageActivity.createIntent(getContext());
                break;
            case "INVALID_PAN":
                message = getContext().getString(R.string.invalid_pan_user_error);
                errorIntent = CuringPageActivity.createIntent(getContext(), "INVALID_PAN");
                break;
            default:
                errorIntent = CuringPageActivity.createIntent(getContext(), "INVALID_PAN");
                break;
        }

        // Confirming opens the chosen page with two flags set, then restarts the polling that was
        // stopped when the dialog was added.
        MTInfoDialogFragment.MTInfoDialogConfirmationListener listener = new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onCancel() {
                // do nothing
            }

            @Override
            public void onConfirm() {
                errorIntent.putExtra("EXTRA_FORM_FORCE_EDIT", true);
                errorIntent.putExtra("EXTRA_FORM_USER_ERROR", true);
                getContext().startActivity(errorIntent);
                startPolling(getContext());
            }
        };

        final MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(
                getContext().getString(R.string.error),
                message,
                getContext().getString(R.string.update),
                "",
                0);
        alertDialogFragment.setListener(listener);
        // Not cancelable, so the dialog can only be left through the listener.
        alertDialogFragment.setCancelable(false);
        // The dialog is added only while the fragment is attached and its state is not yet saved,
        // since committing after the state is saved throws IllegalStateException. It is also
        // skipped when one with the same tag already exists, which stops repeated bindData calls
        // from stacking dialogs. Polling stops only when the dialog is actually added.
        if (getFragment().isAdded() && !getFragment().isStateSaved() && getFragment().getFragmentManager().findFragmentByTag(ERROR_DIALOG_TAG) == null) {
            FragmentTransaction fragmentTransaction = getFragment().getFragmentManager().beginTransaction();

            fragmentTransaction.add(alertDialogFragment, ERROR_DIALOG_TAG);
            fragmentTransaction.commit();
            stopPolling(getContext());
        }
    }

    /**
     * startPolling and stopPolling build the same message type, so a stop call ends the polling
     * that a start call began.
     */
    private void startPolling(Context context) {
        MessageTask.startPolling(context, MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null));
    }

    private void stopPolling(Context context) {
        MessageTask.stopPolling(context, MessageModel.create("MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE", null));
    }

}
