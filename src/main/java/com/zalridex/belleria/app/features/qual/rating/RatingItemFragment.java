/*
 * Page item for the rating section, which binds a UserFeedback to a RatingLayout and a feedback
 * text box. onViewCreated pre-fills the views from feedback saved in preferences, or starts the
 * rating at zero. The proceed button requires a rating of at least 1, then tracks and saves the
 * feedback. It then either shows a store-rating prompt or tells the host Actionable that the
 * section is complete. Both dialog buttons also end by sending that completion action.
 */
package com.zalridex.belleria.app.features.qual.rating;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public class RatingItemFragment extends PageItemFragment<UserFeedback> {

    private static final String TAG = RatingItemFragment.class.getSimpleName();
    private RatingLayout mRatingLayout;
    private EditText mEdtFeedback;
    private Button mBtnProceed;

    public static RatingItemFragment newInstance() {
        return new RatingItemFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_item_rating, container, false);

        mEdtFeedback = (EditText) view.findViewById(R.id.edt_rating);
        mRatingLayout = (RatingLayout) view.findViewById(R.id.rating_layout);
        mBtnProceed = (Button) view.findViewById(R.id.btn_rating_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UserFeedback userFeedback = getModel();
                // A rating below 1, such as the 0 set when nothing is stored, shows an error toast
                // and returns before anything is tracked or saved.
                if (userFeedback.getRating() < 1) {
                    ViewUtils.showErrorToast(getActivity(), R.string.rating_empty);
                    return;
                }
                // The feedback is saved before the branch, so it persists whether the prompt is
                // later accepted, postponed or never shown.
                submitRating(userFeedback);

                if (userFeedback.shouldRedirectToPlayStore()) {
                    showPlayStoreRatingPromptDialog();
                } else {
                    getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When saved feedback exists, setModel followed by notifyDataChanged shows the earlier
        // rating and text again. Otherwise the rating starts at 0, which the proceed check rejects
        // until the user picks a value.
        UserFeedback userFeedback = MTApplication.getInstance().getPreferences().getUserFeedback();
        if (userFeedback != null) {
            setModel(userFeedback);
            notifyDataChanged();
        } else {
            mRatingLayout.setRating(0);
        }
    }

    @Override
    public void bindDataToView(UserFeedback model) {

        // A null model leaves both views unchanged.
        if (model == null) {
            return;
        }

        ViewBinder.bindData(model.getRating(), mRatingLayout);
        ViewBinder.bindData(model.getFeedback(), mEdtFeedback);
    }

    @Override
    public UserFeedback getDataFromView() {
        int rating = mRatingLayout.getRating();
        String feedback = mEdtFeedback.getText().toString();
        // A new UserFeedback is built from the current view contents on each call, so edits made
        // since the last save are included.
        return new UserFeedback(rating, feedback);
    }

    private void showPlayStoreRatingPromptDialog() {

        // When the fragment has no activity, the method returns without showing the dialog and
        // without sending the completion action.
        if (getActivity() == null) {
            return;
        }

        MTAlertDialogFragment alertDialogFragment = MTAlertDialogFragment.newInstance(null, null, getString(R.string.okay), getString(R.string.later), 0);

        int layoutId = R.layout.dialog_play_store_prompt;

        alertDialogFragment.setContainerLayout(layoutId);
        alertDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {

                // Confirming records a positive prompt result, opens the store listing, and then
                // completes the section. Cancelling records a negative result and also completes
                // it.
                AnalyticsManager.trackPlayStorePrompt(true);

                // Open play store
                AppUtils.launchMarket(getActivity());
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }

            @Override
            public void onCancel() {

                AnalyticsManager.trackPlayStorePrompt(false);
                getActionable().doAction("ACTION_SECTION_COMPLETE", null, null);
            }
        });

        alertDialogFragment.show(getFragmentManager(), TAG);
    }

    /**
     * Analytics are tracked first, and then the same object is written to preferences, which later
     * drives onViewCreated and the activity's summary cards.
     */
    private void submitRating(UserFeedback userFeedback) {

        AnalyticsManager.trackRating(userFeedback);
        MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);
    }
}
