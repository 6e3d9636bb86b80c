/*
 * Shows a rating bar and a free-text review field, seeded from the rating and message id given to
 * newInstance. On submit it builds a UserFeedback from the rating, truncated to an int, and the
 * text. It logs the feedback, saves it on the locally stored ClientData and sends that ClientData
 * to the server through RestService. On success it either offers a Play Store prompt or shows a
 * thanks toast, and both paths then notify the host through OnFragmentInteractionListener. On
 * failure it shows an error toast and stays open.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.rating;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.zalridex.common.framework.fragment.AppBaseFragment;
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
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

/**
 * This fragment displays rating and review options for a user
 */
public class RatingReviewFragment extends AppBaseFragment {
  private static final String TAG = RatingReviewFragment.class.getSimpleName();
  public static final String ARG_RATING = "rating_number";
  private static final String ARG_MESSAGE_ID = "message_id";

  /**
   * Seeded from the arguments, overwritten on every rating bar change, and read as an int when the
   * review is submitted.
   */
  private float mRatingNumber;
  private String mMessageId;

  /**
   * Set in onAttach and cleared in onDetach; the network callbacks check isAdded() before reaching
   * it.
   */
  private OnFragmentInteractionListener mListener;

  public RatingReviewFragment() {
    // Required empty public constructor
  }

  /**
   * @param ratingNumber Parameter of the rating number given by the user.
   * @return A new instance of fragment RatingReviewFragment.
   */
  public static RatingReviewFragment newInstance(Float ratingNumber, String messageId) {
    RatingReviewFragment fragment = new RatingReviewFragment();
    Bundle args = new Bundle();
    // ratingNumber must not be null, because it is unboxed to a float here.
    args.putFloat(ARG_RATING, ratingNumber);
    args.putString(ARG_MESSAGE_ID, messageId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Fails fast when the host lacks the listener, since the submission result is delivered only
    // through it.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments both fields keep their defaults, a rating of 0 and a null message id.
    if (getArguments() != null) {
      mRatingNumber = getArguments().getFloat(ARG_RATING);
      mMessageId = getArguments().getString(ARG_MESSAGE_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_rating_review, container, false);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A tap anywhere on the root view closes the soft keyboard opened by the review field.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ViewUtils.hideKeyboard(getActivity());
      }
    });

    RatingBar rb = view.findViewById(R.id.rating_bar);
    // The float rating is cast to an int before being set as progress, dropping any fraction; 3.5
    // gives 3.
    rb.setProgress((int) mRatingNumber);
    rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Stores the bar's rating whether the change came from the user or from code.
        mRatingNumber = ratingBar.getRating();
      }
    });
    final EditText edtRatingReview = view.findViewById(R.id.edt_rating_review);
    Button btnSubmitRating = view.findViewById(R.id.btn_submit_rating);

    btnSubmitRating.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ViewUtils.hideKeyboard(getActivity());
        // Fractional ratings are truncated, so 4.5 is sent as 4.
        int ratingNumber = (int) mRatingNumber;
        // No validation is done here, so an empty field is sent as an empty review string.
        String feedback = edtRatingReview.getText().toString();
        UserFeedback userFeedback = new UserFeedback(ratingNumber, feedback);
        submitUserReview(userFeedback);
      }
    });
  }

  private void showPlayStoreRatingPromptDialog() {
    // Returns early when the fragment has no activity, since the dialog and the market launch both
    // need one.
    if (getActivity() == null) return;
    MTAlertDialogFragment playStoreRatingDialog = MTAlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);
    playStoreRatingDialog.setContainerLayout(R.layout.dialog_play_store_prompt);
    playStoreRatingDialog.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
      @Override
      public void onConfirm() {
        AnalyticsManager.trackPlayStorePrompt(true);
        AppUtils.launchMarket(getActivity());
        // Notifying the host makes the activity finish once the store has been opened.
        mListener.onReviewSubmitted(mMessageId);
      }

      @Override
      public void onCancel() {
        AnalyticsManager.trackPlayStorePrompt(false);
        // Choosing later still ends the flow, with the same thanks toast that the non-redirect
        // path shows.
        showThanksMessage();
        mListener.onReviewSubmitted(mMessageId);
      }
    });
    playStoreRatingDialog.show(getFragmentManager(), TAG);
  }

  private void submitUserReview(final UserFeedback userFeedback) {
    // Logging and analytics run before the network call, so they record the rating even when the
    // upload fails.
    EventLogger.logEventNow("Qual Block Rating", "Rating", userFeedback.getRating());
    AnalyticsManager.trackRating(userFeedback);

    ClientData clientData = MTApplication.getInstance().getPreferences().getClientData();
    UserApplicationStatus userApplicationStatus = clientData.getUserApplicationStatus();

    // When no status exists yet, one is created with the qual-blocked status so the rating can be
    // stored on it.
    if(userApplicationStatus == null) {
      userApplicationStatus = new UserApplicationStatus("APPLICATION_USER_STATUS_QUAL_BLOCKED");
    }
    userApplicationStatus.setRating(userFeedback.getRating());
    clientData.setUserApplicationStatus(userApplicationStatus);

    // Saved locally before the request, so the rating stays in preferences even if
    // createClientData fails.
    MTApplication.getInstance().getPreferences().setClientData(clientData);
    RestService service = new RestService(getActivity());
    service.createClientData(clientData, new DomainCallback() {
      @Override
      public void onSuccess(DomainModel data) {
        // The listener is cleared once the fragment is detached
        if (!isAdded()) return;
        // The feedback decides the path, and each path ends by telling the host, which finishes
        // the activity.
        if(userFeedback.shouldRedirectToPlayStore()) {
          showPlayStoreRatingPromptDialog();
        } else {
          showThanksMessage();
          mListener.onReviewSubmitted(mMessageId);
        }
      }

      @Override
      public void onFailure(DomainErrors errors) {
        // On failure the screen stays open so the user can submit again.
        if (!isAdded()) return;
        ViewUtils.showErrorToast(getActivity(), R.string.error_generic);
      }
    });
  }

  private void showThanksMessage() {
    ViewUtils.showInfoToast(getActivity(), R.string.qual_block_rating_thanks);
  }

  /**
   * This interface must be implemented by activities that contain this
   * fragment to allow an interaction in this fragment to be communicated
   * to the activity and potentially other fragments contained in that
   * activity.
   */
  public interface OnFragmentInteractionListener {
    /**
     * Called with the fragment's message id once the review is sent and any follow-up dialog has
     * been answered.
     */
    void onReviewSubmitted(String messageId);
  }
}
