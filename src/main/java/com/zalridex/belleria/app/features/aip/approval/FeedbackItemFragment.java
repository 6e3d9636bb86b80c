/*
 * Collects free-text feedback, saves it locally and sends it to the server as part of the user's
 * application status. onCreate tracks the page in analytics, asks the host activity to route back
 * presses here, and creates the RestService that the proceed handler later reaches through
 * getClientDataService. onViewCreated restores any saved feedback into the text field and opens
 * the keyboard. On proceed, the text is logged and written into the stored UserFeedback and into
 * the client data's application status, and both are saved to preferences. The client data is then
 * posted, and success moves on to a rating action while failure shows a generic error.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ClientData;
import com.zalridex.belleria.app.libs.base.model.UserApplicationStatus;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.FormProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment;

public class FeedbackItemFragment extends MTPageItemFragment<UserFeedback> {
    // Layout attributes
    private EditText mEdtFeedBack;
    /**
     * The progress listener set on this button reports busy and error states through the host
     * activity.
     */
    private FormButton mBtnProceed;

    // Model
    private RestService mClientDataService;


    public FeedbackItemFragment() {
        // Required empty public constructor
    }

    public static FeedbackItemFragment newInstance() {
        return new FeedbackItemFragment();
    }

    @Override
    public void onBackPressed() {
        // Hide keyboard
        ViewUtils.hideKeyboard(getActivity());
        // The keyboard is closed before the host handles the back action, so it is not left open
        // when the page changes.
        getActionable().doAction("ACTION_FEEDBACK_BACK", null, null);
    }

    @Override
    public String getScreenId() {
        return "FEEDBACK";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.trackPageEvent("NI Feedback Page");
        ((DefaultPageActivity) getActivity()).setOverrideBackPress(true);
        // Created once per fragment with the activity as context; the click handler reaches it
        // through the static getClientDataService accessor.
        mClientDataService = new RestService(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_feedback, container, false);

        // Initialize Layout views
        mEdtFeedBack = view.findViewById(R.id.edt_ni_feedback);

        mBtnProceed = view.findViewById(R.id.btn_ni_feedback_proceed);
        // The host's ProgressHandler is cleared or given an error only when the server call
        // reports back.
        mBtnProceed.setOnClickListener(new FormProgressButtonClickListener() {

            @Override
            public ProgressHandler getProgressHandler() {
                // The host activity must implement ProgressHandler, because this cast fails for
                // any other activity.
                return (DefaultPageActivity) getActivity();
            }

            @Override
            public boolean onClick() {
                // Hide keyboard if visible
                ViewUtils.hideKeyboard(getActivity());

                // Get model from the view
                UserFeedback feedback = getModel();

                // Add to analytics
                EventLogger.logEventNow("NI Feedback", "Feedback", feedback.getFeedback());

                // Store feedback locally
                UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
                // If nothing is stored yet, a new object is created; otherwise the stored object
                // is updated, so its other fields are kept.
                if (userFeedback == null) {
                    userFeedback = new UserFeedback();
                }
                userFeedback.setFeedback(feedback.getFeedback());
                MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);

                // Send Feedback to server as part of application status
                ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();

                // Client data must already exist in preferences, because it is dereferenced here
                // without a check.
                UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
                // Without an existing status, a new one is created with the not-interested status.
                // An existing status keeps its value and only gains the feedback text.
                if (userApplicationStatus == null) {
                    userApplicationStatus = new UserApplicationStatus(
                            "APPLICATION_USER_STATUS_NOT_INTERESTED");
                }
                userApplicationStatus.setFeedback(feedback.getFeedback());
                clientData.setUserApplicationStatus(userApplicationStatus);

                // Store client data in preferences
                MTApplication.getInstance().getPreferences().setClientData(clientData);

                // Update it on server
                getClientDataService(FeedbackItemFragment.this).createClientData(clientData, new DomainCallback() {
                    @Override
                    public void onSuccess(DomainModel result) {

                        // The callback can arrive after the fragment is detached, when getString
                        // and the host are no longer usable, so the result is dropped. Local
                        // preferences were already updated before the request.
                        if (!isAdded()) {
                            return;
                        }
                        // Ends the progress state started by the button before moving on.
                        getProgressHandler().clear(); // Clear processing

                        // Create options fragment
                        getActionable().doAction("ACTION_RATING", null, null);
                    }

                    @Override
                    public void onFailure(DomainErrors error) {
                        if (!isAdded()) {
                            return;
                        }

                        // Local data stays saved; only the error message is shown and no
                        // navigation action is sent.
                        getProgressHandler().onError(getString(R.string.error_generic)); // Show toast
                    }
                });
                // Returns true whatever the server outcome, which is handled later in the
                // callback.
                return true;
            }

            @Override
            public int getTransition() {
                return 1;
            }

            @Override
            public String getMessage() {
                return null;
            }
        });
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Feedback saved by an earlier submit is put back as the model, so returning to this page
        // can show the earlier text.
        UserFeedback feedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        if (feedback != null) {
            setModel(feedback);
            notifyDataChanged();
        }
        // request focus b/w fields
        mEdtFeedBack.requestFocus();

        // Show keyboard
        ViewUtils.showKeyboard(getActivity(), mEdtFeedBack);
    }

    @Override
    public void bindDataToView(UserFeedback feedback) {
        // A null model leaves the text field unchanged.
        if (feedback == null) {
            return;
        }
        ViewBinder.bindData(feedback.getFeedback(), mEdtFeedBack);
    }

    @Override
    public UserFeedback getDataFromView() {
        // Builds a fresh UserFeedback from the current text with -1 as the first argument; onClick
        // reads only its feedback text.
        return new UserFeedback(-1, mEdtFeedBack.getText().toString());
    }

    /**
     * Static accessor used from inside the anonymous listener; it returns whatever onCreate
     * stored, so it is null before onCreate runs.
     */
    public static RestService getClientDataService(FeedbackItemFragment fragment) {
        return fragment.mClientDataService;
    }
}
