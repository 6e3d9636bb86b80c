/*
 * Collects a star rating, stores it in preferences and sends it to the server. Afterwards it
 * either asks the user to rate the app on the Play Store, or thanks them and closes the activity.
 * A stored UserFeedback, if present, is set as the model when the view is created. The proceed
 * button rejects a rating below 1 with a toast; otherwise submitRating updates the stored feedback
 * and client data and calls createClientData. The server callback picks the next step, and the
 * static helpers forward to the matching private methods.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.UserApplicationStatus;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public class RatingItemFragment extends MTPageItemFragment<UserFeedback> {
    //region Constants
    private static final String TAG = RatingItemFragment.class.getSimpleName();
    //endregion

    //region Views
    private FormButton mBtnProceed;
    private RatingLayout mRatingLayout;
    //endregion

    //region Services
    private RestService mClientDataService;
    //endregion

    //region Lifecycle
    public static RatingItemFragment newInstance() {
        return new RatingItemFragment();
    }

    @Override
    public void onBackPressed() {
        ViewUtils.hideKeyboard(getActivity());
        getActionable().doAction("ACTION_RATING_BACK", null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("NI Rating Page");
        // Created once per fragment with the hosting activity, and reused for the createClientData
        // call in submitRating.
        mClientDataService = new RestService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_item_rating_v2, container, false);
        mRatingLayout = (RatingLayout) v.findViewById(R.ViewIds.rating_layout);
        mBtnProceed = (FormButton) v.findViewById(R.ViewIds.btn_ni_rating_proceed);
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {
            @Override
            public ProgressHandler getProgressHandler() {

                // The hosting activity must implement ProgressHandler, or this cast throws
                // ClassCastException.
                return (ProgressHandler) getActivity();
            }

            @Override
            public String getMessage() {

                return null;
            }

            @Override
            public boolean onClick() {

                UserFeedback feedback = getModel();
                // A rating below 1 shows an error toast and stops before any submit. A rating of 1
                // or more goes on to submitRating.
                if (feedback.getRating() < 1) {
                    ViewUtils.showErrorToast(getActivity(), R.string.rating_empty);
                    return false;
                } else {
                    submitFeedback(RatingItemFragment.this, feedback);
                    return true;
                }
            }

            @Override
            public int getTransition() {

                return 1;
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If no feedback is stored, setModel and notifyDataChanged are both skipped.
        UserFeedback model = MTApplication.getInstance().getPreferences().getUserFeedback();
        if (model != null) {
            setModel(model);
            notifyDataChanged();
        }
    }
    //endregion

    //region Populate
    @Override
    public void bindDataToView(UserFeedback model) {

        if (model == null) {
            return;
        }

        ViewBinder.bindData(model.getRating(), mRatingLayout);
    }

    @Override
    public UserFeedback getDataFromView() {

        // Only the rating is taken from the layout.
        return new UserFeedback(mRatingLayout.getRating(), "");
    }

    private void showPlayStoreRatingPromptDialog() {

        // Returns without showing a dialog when no activity is attached.
        if (getActivity() == null) {
            return;
        }
        MTAlertDialogFragment dialogFragment = MTAlertDialogFragment.newInstance(null,
                null,
                getString(R.string.okay),
                getString(R.string.later), 0);
        dialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt);
        dialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {

                AnalyticsManager.trackPlayStorePrompt(true);
                AppUtils.launchMarket(getActivity());
                // Both dialog buttons finish the activity, so the rating screen closes whichever
                // choice is made. Cancel also shows the thanks toast first.
                getActivity().finish();
            }

            @Override
            public void onCancel() {

                AnalyticsManager.trackPlayStorePrompt(false);
                showThanks(RatingItemFragment.this);
                getActivity().finish();
            }
        });
        dialogFragment.show(getFragmentManager(), TAG);
    }

    private void showThanksMessage() {

        ViewUtils.showInfoToast(getActivity(), R.string.ni_rating_thanks);
    }

    private void submitRating(final UserFeedback feedback) {

        // The event is logged before anything is stored or sent, so it is recorded even if the
        // request later fails.
        EventLogger.logEventNow("NI Rating", "Rating", feedback.getRating());

        // Only the rating of the stored feedback is replaced, and a new UserFeedback is created
        // when none is stored yet.
        UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        if (userFeedback == null) {
            userFeedback = new UserFeedback();
        }
        userFeedback.setRating(feedback.getRating());
        MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);

        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        // getClientData is used with no null check, so client data must already be stored before
        // this runs.
        UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
        if (userApplicationStatus == null) {
            // With no stored status, a new one is created with the not-interested status before
            // the rating is attached.
            userApplicationStatus = new UserApplicationStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
        }
        userApplicationStatus.setRating(feedback.getRating());
        clientData.setUserApplicationStatus(userApplicationStatus);
        // Client data is saved locally before the request, so the stored copy holds the rating
        // even if the server call fails.
        MTApplication.getInstance().getPreferences().setClientData(clientData);

        mClientDataService.createClientData(clientData, new DomainCallback() {
            @Override
            public void onFailure(DomainErrors errors) {

                // The callback can arrive after the fragment is detached. The isAdded check keeps
                // getString, getActivity and the progress handler from being used then.
                if (!isAdded()) {
                    return;
                }
                getProgressHandler().onError(getString(R.string.error_generic));
            }

            @Override
            public void onSuccess(DomainModel object) {

                if (!isAdded()) {
                    return;
                }
                // The flag comes from the feedback taken from the model when the button was
                // clicked. The Play Store path leaves the activity open until the dialog is
                // answered, while the other path thanks the user and finishes at once.
                if (feedback.shouldRedirectToPlayStore()) {
                    promptPlayStoreRating(RatingItemFragment.this);
                } else {
                    showThanks(RatingItemFragment.this);
                    getActivity().finish();
                }
                // On success the progress state is cleared in both branches, while on failure it
                // gets the generic error message instead.
                getProgressHandler().clear();
            }
        });
    }
    //endregion

    //region Util Methods
    public static void promptPlayStoreRating(RatingItemFragment fragment) {

        fragment.showPlayStoreRatingPromptDialog();
    }

    public static void showThanks(RatingItemFragment fragment) {

        fragment.showThanksMessage();
    }

    public static void submitFeedback(RatingItemFragment fragment, UserFeedback feedback) {

        fragment.submitRating(feedback);
    }
    //endregion

    //region Analytics
    @Override
    public String getScreenId() {
        return "RATING";
    }
    //endregion
}
