/*
 * Asks the user for a 1-to-5 rating with an optional written review; BaseDialogFragment supplies
 * the content view to onContentAttached. Changing the rating shows a matching description and
 * shows the review box only for ratings of 3 or lower. Submitting stores and logs the feedback and
 * closes the dialog. It then either passes the rating to a registered listener or, with none,
 * calls AppUtils.openPlayStore for high ratings and shows a thank-you alert for low ones.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.ui.view.BaseDialogFragment;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;

public class RatingDialog extends BaseDialogFragment {
    private static final String TAG = "f";
    /**
     * Indexed by rating minus one, so ratings must fall in 1 to 5; for example, rating 4 reads
     * rating_desc_4 at index 3.
     */
    public static final int[] RATING_DESCRIPTIONS = new int[] {
            R.string.rating_desc_1,
            R.string.rating_desc_2,
            R.string.rating_desc_3,
            R.string.rating_desc_4,
            R.string.rating_desc_5,
    };

    private RatingLayout ratingView;
    private TextView ratingDescView;
    private EditText feedbackEdit;
    private Button submitButton;
    /**
     * Receives only the submitted rating, not each change, and when set it replaces both default
     * follow-ups.
     */
    private RatingLayout.RatingChangeListener ratingListener;

    public static RatingDialog newInstance(String title, int iconResId) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", title);
        args.putInt("ARG_ICON_RES", iconResId);
        args.putBoolean("ARG_CLOSEABLE", false);

        RatingDialog dialog = new RatingDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onContentAttached(ViewGroup content) {
        ratingDescView = (TextView) content.findViewById(R.id.txt_rating_desc);
        ratingView = (RatingLayout)content.findViewById(R.id.comp_rating);
        feedbackEdit = (EditText)content.findViewById(R.id.edt_review);
        submitButton = (Button)content.findViewById(R.id.btn_submit);
        ratingView.setRatingChangeListener(new RatingLayout.RatingChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                String desc = getString(RATING_DESCRIPTIONS[rating-1]);
                ratingDescView.setText(desc);

                // Ratings 4 and 5 hide the review box; ratings 1 to 3 show it.
                if(rating > 3) {
                    feedbackEdit.setVisibility(View.GONE);
                } else {
                    feedbackEdit.setVisibility(View.VISIBLE);
                }
            }
        });

        ratingView.setRating(4); // by default give a good rating

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rating = ratingView.getRating();
                // The review text is read even when the box is hidden, so it may hold text typed
                // under an earlier low rating.
                String reviewText = feedbackEdit.getText().toString();

                UserFeedback feedback = new UserFeedback(rating, reviewText);
                // Feedback is saved to preferences and logged for every rating, before either
                // branch runs.
                MTApplication.getInstance().getPreferences().setUserFeedback(feedback);
                AnalyticsEvents.logUserFeedback(feedback);

                if(rating > 3) {
                    RatingDialog.this.dismiss();
                    // Without a listener, a high rating opens the store and marks the app as
                    // rated; a low rating shows a thank-you alert instead.
                    if(ratingListener == null) {
                        AppUtils.openPlayStore(getContext());
                        MTApplication.getInstance().getPreferences().setAppRated(true);
                    } else {
                        ratingListener.onRatingChanged(rating);
                    }
                } else {
                    RatingDialog.this.dismiss();
                    if(ratingListener == null) {
                        AlertDialogFragment.showWithDefaultLabel(getActivity(), getFragmentManager(), R.string.rating_title, R.string.rating_thanks, R.string.close, R.drawable.ic_star_black_24dp, null);
                    } else {
                        ratingListener.onRatingChanged(rating);
                    }
                }
            }
        });
    }

    public void setRatingListener(RatingLayout.RatingChangeListener listener) {
        this.ratingListener = listener;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.partial_mt_rating;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog already exists by onActivityCreated, so getDialog is used here without a null
        // check.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.MTAlertDialog;
    }
}
