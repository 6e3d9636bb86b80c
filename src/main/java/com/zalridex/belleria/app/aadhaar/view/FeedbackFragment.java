/*
 * Collects free-text feedback and sends it with the user's application status. onCreate logs a
 * page view and creates the ClientDataService before any view exists, so it is ready for the
 * button. On proceed the text is logged as an analytics event, saved in the stored UserFeedback,
 * and written into the stored client data's application status. The updated client data is then
 * submitted. Success clears the progress display and goes to the rating action; failure shows a
 * generic error. The host activity must be a DefaultPageActivity, since it is used as the progress
 * callback.
 */
package com.zalridex.belleria.app.aadhaar.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.ClientData;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.UserApplicationStatus;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.business.service.ClientDataService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressCallbackClickListener;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.emi.conversion.LockableFragment;

public class FeedbackFragment extends LockableFragment {

  private EditText feedbackInput;
  private FormButton proceedButton;
  private ClientDataService feedbackPresenter;

  public static FeedbackFragment newInstance() {
    return new FeedbackFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_item_feedback, container, false);

    feedbackInput = (EditText) view.findViewById(R.id.edt_ni_feedback);
    proceedButton = (FormButton) view.findViewById(R.id.btn_ni_feedback_proceed);
    proceedButton.setOnClickListener(new ProgressCallbackClickListener() {
      @Override
      public int getMode() {
        return 1;
      }

      @Override
      public ProgressLoadingCallback getCallback() {
        // Casts the host activity to DefaultPageActivity so it can serve as the progress callback.
        return (DefaultPageActivity) getActivity();
      }

      @Override
      public String getMessage() {
        return null;
      }

      @Override
      public boolean onClick() {
        UiUtils.hideKeyboard(getActivity());
        // Takes the text from the model built from the input through createModel and
        // collectFeedback.
        UserFeedback feedback = (UserFeedback) loadModel();
        EventlyFacade.logAndSendEvent("NI Feedback",
            Event.getParam("Feedback", feedback.getFeedback()));

        UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        // Keeps any other fields of an already stored UserFeedback and replaces only its text.
        if (userFeedback == null) {
          userFeedback = new UserFeedback();
        }
        userFeedback.setFeedback(feedback.getFeedback());
        MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);

        ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
        UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();
        // With no status yet, one is created with the not-interested status before the feedback is
        // attached. An existing status keeps its current value.
        if (userApplicationStatus == null) {
          userApplicationStatus = new UserApplicationStatus("APPLICATION_USER_STATUS_NOT_INTERESTED");
        }
        userApplicationStatus.setFeedback(feedback.getFeedback());
        clientData.setUserApplicationStatus(userApplicationStatus);
        MTApplication.getInstance().getPreferences().setClientData(clientData);

        // Client data and feedback are saved locally before the request, so they remain stored
        // even if submission fails.
        feedbackPresenter.submitClientData(clientData, new EntityCallback() {
          public void handleFailure(Failure error) {
            // Both handlers return early once the fragment is detached, because getString and the
            // action handler need it attached.
            if (!isAdded()) {
              return;
            }
            getCallback().onError(getString(R.string.error_generic));
          }

          public void handleSuccess(Entity data) {
            if (!isAdded()) {
              return;
            }
            getCallback().clear();
            getActionHandler().doAction("ACTION_RATING", null, null);
          }

          @Override
          public void onFailure(Failure error) {
            handleFailure(error);
          }

          @Override
          public void onSuccess(Entity data) {
            handleSuccess(data);
          }
        });
        return true;
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
    if (userFeedback != null) {
      // A stored UserFeedback becomes the model, so earlier text fills the input again on return
      // to this screen.
      setModel(userFeedback);
      rebindModel();
    }
    feedbackInput.requestFocus();
    // Focuses the input and opens the keyboard straight away; onReady and the proceed click hide
    // it again.
    UiUtils.showKeyboard(getActivity(), feedbackInput);
  }

  public void bindFeedback(UserFeedback feedback) {
    if (feedback == null) {
      return;
    }
    ViewBinder.setEditText(feedback.getFeedback(), feedbackInput);
  }

  @Override
  public void onReady() {
    UiUtils.hideKeyboard(getActivity());
    getActionHandler().doAction("ACTION_FEEDBACK_BACK", null, null);
  }

  @Override
  public String getLockKey() {
    return "FEEDBACK";
  }

  public UserFeedback collectFeedback() {
    // Builds the model from whatever is in the input. An empty field gives an empty string, not
    // null.
    return new UserFeedback(-1, feedbackInput.getText().toString());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsEvents.logPageView("NI Feedback Page");
    feedbackPresenter = new ClientDataService(getActivity());
  }

  @Override
  public void bindModel(Entity data) {
    bindFeedback((UserFeedback) data);
  }

  @Override
  public Entity createModel() {
    return collectFeedback();
  }
}
