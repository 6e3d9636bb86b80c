/*
 * Collects a star rating and free-text feedback, saves them to preferences and analytics, and then
 * either shows a store prompt or completes the section through ACTION_SECTION_COMPLETE. The views
 * are the model: createModel builds a UserFeedback from the rating layout and the text field, and
 * the Proceed click reads that model back. onViewCreated restores feedback saved earlier, or sets
 * the rating to zero when none exists.
 */
package com.zalridex.belleria.app.emi.conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.UiUtils;

public class RatingFragment extends HostFragment {

  /**
   * Fragment tag under which the store prompt dialog is shown.
   */
  private static final String TAG = "t";
  private RatingLayout ratingLayout;
  private EditText feedbackInput;
  private Button proceedButton;

  public static RatingFragment newInstance() {
    return new RatingFragment();
  }

  /**
   * The prompt is shown only while getActivity() is non-null. Both buttons complete the section, whether or
   * not the store opens.
   */
  private void showPlayStorePrompt() {
    if (getActivity() == null) {
      return;
    }

    AlertDialogFragment dialogFragment = AlertDialogFragment
        .newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);
    dialogFragment.setCustomLayoutRes(R.layout.dialog_play_store_prompt);
    dialogFragment.setCancelListener(new InfoDialog.CancelListener() {
      @Override
      public void onCancel() {
        AnalyticsEvents.logPlayStorePrompt(false);
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
      }

      @Override
      public void onConfirm() {
        AnalyticsEvents.logPlayStorePrompt(true);
        AppUtils.openPlayStore(getActivity());
        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
      }
    });
    dialogFragment.show(getFragmentManager(), TAG);
  }

  /**
   * Logs the feedback and then saves it, so onViewCreated can restore it the next time the view is
   * created.
   */
  private void saveFeedback(UserFeedback feedback) {
    AnalyticsEvents.logUserFeedback(feedback);
    MTApplication.getInstance().getPreferences().setUserFeedback(feedback);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_item_rating, container, false);
    feedbackInput = (EditText) rootView.findViewById(R.id.edt_rating);
    ratingLayout = (RatingLayout) rootView.findViewById(R.id.rating_layout);
    proceedButton = (Button) rootView.findViewById(R.id.btn_rating_proceed);

    proceedButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Cast to UserFeedback, the type createModel returns.
        UserFeedback feedback = (UserFeedback) loadModel();
        // A rating below 1, such as the 0 set in onViewCreated, shows a toast and saves nothing.
        if (feedback.getRating() < 1) {
          UiUtils.showToastResource(getActivity(), R.string.rating_empty);
          return;
        }

        saveFeedback(feedback);
        // When the feedback asks for a store redirect, the section is completed only from the
        // dialog's buttons, not here.
        if (feedback.shouldRedirectToPlayStore()) {
          showPlayStorePrompt();
          return;
        }

        getActionHandler().doAction("ACTION_SECTION_COMPLETE", null, null);
      }
    });

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    UserFeedback feedback = MTApplication.getInstance().getPreferences().getUserFeedback();
    if (feedback != null) {
      setModel(feedback);
      rebindModel();
    } else {
      // With nothing saved, the rating is set to zero, so Proceed is refused until the user picks
      // one.
      ratingLayout.setRating(0);
    }
  }

  public void showFeedback(UserFeedback feedback) {
    if (feedback == null) {
      return;
    }

    ViewBinder.setRating(feedback.getRating(), ratingLayout);
    ViewBinder.setEditText(feedback.getFeedback(), feedbackInput);
  }

  /**
   * Takes a snapshot of the current views; for example, 4 stars and the text "Great" give new
   * UserFeedback(4, "Great").
   */
  public UserFeedback getFeedback() {
    int rating = ratingLayout.getRating();
    String feedback = feedbackInput.getText().toString();
    return new UserFeedback(rating, feedback);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindModel(Entity model) {
    showFeedback((UserFeedback) model);
  }

  @Override
  public Entity createModel() {
    return getFeedback();
  }
}
