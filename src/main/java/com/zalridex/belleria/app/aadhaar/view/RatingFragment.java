/*
 * Asks the user for a rating, stores it in the saved user feedback and in the client data's
 * application status, then sends the client data to the server. The proceed button reads the
 * rating through createModel, which builds a UserFeedback from the rating widget. Ratings below 1
 * are refused with a toast. After a successful upload the fragment either offers a store prompt or
 * thanks the user and finishes the activity; a failure is reported through the progress host.
 * Saved feedback is rebound into the widget when the view is created, and clientDataService only
 * exists once onActivityCreated has run.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.business.service.ClientDataService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

public class RatingFragment extends LockableFragment {

    /**
     * Used as the fragment manager tag when the store prompt dialog is shown.
     */
    private static final String TAG = RatingFragment.class.getSimpleName();

    private RatingLayout ratingLayout;
    private FormButton proceedButton;
    /**
     * Set in onActivityCreated and used by submitRating to send the updated client data.
     */
    private ClientDataService clientDataService;

    public static RatingFragment newInstance() {
        return new RatingFragment();
    }

    /**
     * Both dialog choices log the answer and finish the host activity; only confirm opens the
     * store page, and only cancel shows the thank-you toast. Returns early when detached, since
     * the dialog needs the activity and fragment manager.
     */
    private void showRatingPrompt() {
        if(getActivity() == null) {
            return;
        }

        // Title and message are null because the content comes from the custom layout set on the
        // next line.
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);
        dialog.setCustomLayoutRes(R.layout.dialog_play_store_prompt);
        dialog.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                AnalyticsEvents.logPlayStorePrompt(false);

                showThanks();

                getActivity().finish();
            }

            @Override
            public void onConfirm() {
                AnalyticsEvents.logPlayStorePrompt(true);

                AppUtils.openPlayStore(getActivity());

                getActivity().finish();
            }
        });
        dialog.show(getFragmentManager(), TAG);
    }

    private void showThanks() {
        UiUtils.showLongToastResource(getActivity(), R.string.ni_rating_thanks);
    }

    /**
     * Logs the rating, copies it into the stored feedback and into the client data's application
     * status, and saves both locally before uploading the client data. The upload result decides
     * what the user sees next.
     */
    private void submitRating(final UserFeedback feedback) {
        EventlyFacade.logAndSendEvent("NI Rating", Event.getParam("Rating", feedback.getRating()));

        // Updates the stored feedback rather than replacing it, so only its rating changes; a new
        // one is made when none is saved.
        UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        if(userFeedback == null) {
            userFeedback = new UserFeedback();
        }
        userFeedback.setRating(feedback.getRating());

        MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);

        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
        // With no status yet, a not-interested status is created so the rating has an object to
        // live on.
        if(userApplicationStatus == null) {
            userApplicationStatus = new UserApplicationStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
        }
        userApplicationStatus.setRating(feedback.getRating());

        clientData.setUserApplicationStatus(userApplicationStatus);

        // Saved locally before the request, so the rating is kept on the device whether or not the
        // upload succeeds.
        MTApplication.getInstance().getPreferences().setClientData(clientData);

        clientDataService.submitClientData(clientData, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                // The fragment may already be detached when the call succeeds.
                if (!isAdded()) {
                    return;
                }

                // The submitted feedback decides the path: a store prompt, whose buttons finish
                // the activity, or a thank-you toast with an immediate finish.
                if(feedback.shouldRedirectToPlayStore()) {
                    showRatingPrompt();
                } else {
                    showThanks();
                    getActivity().finish();
                }
                // Clears the progress state started by the proceed button's listener.
                getProgressHost().clear();
            }

            @Override
            public void onFailure(Failure failure) {
                if (!isAdded()) {
                    return;
                }

                // Only reports the error; the locally saved rating and status stay as written
                // above.
                getProgressHost().onError(getString(R.string.error_generic));
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_rating_v2, container, false);

        ratingLayout = (RatingLayout) view.findViewById(R.id.rating_layout);

        proceedButton = (FormButton) view.findViewById(R.id.btn_ni_rating_proceed);
        // onClick returns false when the rating is rejected and true once submitRating has started
        // the upload.
        proceedButton.setOnClickListener(new ProgressCallbackClickListener() {
            @Override
            public int getMode() {
                return 1;
            }

            @Override
            public ProgressLoadingCallback getCallback() {
                // The host activity must implement ProgressLoadingCallback or this cast throws
                // ClassCastException.
                return (ProgressLoadingCallback) getActivity();
            }

            @Override
            public String getMessage() {
                return null;
            }

            @Override
            public boolean onClick() {
                // The cast needs the model to be a UserFeedback, which createModel supplies from
                // the widget.
                UserFeedback feedback = (UserFeedback) getModel();
                // A rating such as 0 gets the rating_empty toast and no request; 1 or more goes on
                // to submitRating.
                if (feedback.getRating() < 1) {
                    UiUtils.showToastResource(getActivity(), R.string.rating_empty);
                    return false;
                }

                submitRating(feedback);

                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores an earlier saved rating into the widget; with nothing saved, the widget keeps
        // its layout state.
        UserFeedback feedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        if(feedback != null) {
            setModel(feedback);
            rebindModel();
        }
    }

    /**
     * Shows the rating of the given feedback.
     *
     * @param feedback feedback model.
     */
    public void showRating(UserFeedback feedback) {
        if(feedback == null) {
            return;
        }
        // Null feedback is ignored above, so the widget is only updated with a real rating.
        ViewBinder.setRating(feedback.getRating(), ratingLayout);
    }

    /**
     * Go back section.
     */
    @Override
    public void onReady() {
        // Hides the keyboard before handing the back action to the host's action handler.
        UiUtils.hideKeyboard(getActivity());

        getActionHandler().doAction("ACTION_RATING_BACK", null, null);
    }

    /**
     * Lock key of this page.
     *
     * @return Lock key.
     */
    @Override
    public String getLockKey() {
        return "RATING";
    }

    /**
     * User feedback model instance.
     *
     * @return {@link UserFeedback}.
     */
    public UserFeedback getFeedback() {
        // Builds a new feedback from the widget's current rating with an empty string as the
        // second argument, so each click reads the live value.
        return new UserFeedback(ratingLayout.getRating(), "");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AnalyticsEvents.logPageView("NI Rating Page");

        // Created here, once the activity exists, because the service is given the activity.
        clientDataService = new ClientDataService(getActivity());
    }

    @Override
    public void bindModel(Entity entity) {
        // The cast assumes every bound entity is a UserFeedback.
        showRating((UserFeedback)entity);
    }

    @Override
    public Entity createModel() {
        return getFeedback();
    }
}
