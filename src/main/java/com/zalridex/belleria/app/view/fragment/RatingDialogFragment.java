/*
 * Asks the user for a one-to-five star rating inside the shared dialog frame, showing a
 * description for the chosen stars and a review box only for low ratings. On submit it stores and
 * tracks the feedback and closes. It then passes the rating to a listener set by the caller, or,
 * with none set, opens the app store for ratings above three and shows a thank-you alert
 * otherwise.
 */
package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public class RatingDialogFragment extends MTDialogFragment {

    private static final String TAG = RatingDialogFragment.class.getSimpleName();
    public static final int[] RATING_DESC = {
            R.string.rating_desc_1,
            R.string.rating_desc_2,
            R.string.rating_desc_3,
            R.string.rating_desc_4,
            R.string.rating_desc_5
    };

    private TextView txtRatingDesc;
    private RatingLayout compRating;
    private EditText edtReview;
    private Button btnSubmit;

    private RatingLayout.RatingChangeListener mRatingChangeListener;

    public static RatingDialogFragment newInstance(String args, @DrawableRes int resId) {
        Bundle bundle = new Bundle();
        bundle.putString(MTDialogFragment.ARG_TITLE, args);
        bundle.putInt(MTDialogFragment.ARG_ICON_RES, resId);
        // Not closeable, so a tap outside the dialog does not cancel it.
        bundle.putBoolean(MTDialogFragment.ARG_CLOSEABLE, false);

        RatingDialogFragment f = new RatingDialogFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window animation style once the dialog and its window exist.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MTAlertDialog;
    }

    @Override
    public int getDialogContentLayout() {
        return R.layout.partial_mt_rating;
    }

    @Override
    public void onContentViewCreated(ViewGroup viewGroup) {
        txtRatingDesc = viewGroup.findViewById(R.id.txt_rating_desc);
        compRating = viewGroup.findViewById(R.id.comp_rating);
        edtReview = viewGroup.findViewById(R.id.edt_review);
        btnSubmit = viewGroup.findViewById(R.id.btn_submit);

        compRating.setRatingChangeListener(new RatingLayout.RatingChangeListener() {
            @Override
            public void onRatingChanged(int rating) {
                // Ratings map to array indices by subtracting one, so a rating of 4 shows
                // rating_desc_4; the widget must report ratings from 1 to 5.
                txtRatingDesc.setText(getString(RATING_DESC[rating - 1]));
                // Ratings of 4 or 5 hide the review box, and ratings of 1 to 3 show it.
                if (rating > 3) {
                    edtReview.setVisibility(View.GONE);
                } else {
                    edtReview.setVisibility(View.VISIBLE);
                }
            }
        });
        // The dialog opens with four stars selected.
        compRating.setRating(4);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int rating = compRating.getRating();
                // The review text is read even when the box is hidden, so a high rating may carry
                // empty text or text typed earlier.
                String text = edtReview.getText().toString();

                UserFeedback feedback = new UserFeedback(rating, text);
                // The feedback is saved and tracked before the dialog closes, for every rating.
                MTApplication.getInstance().getPreferences().setUserFeedback(feedback);

                AnalyticsManager.trackRating(feedback);

                if (rating > 3) {
                    dismiss();
                    if (mRatingChangeListener != null) {
                        mRatingChangeListener.onRatingChanged(rating);
                    } else {
                        // With no caller listener, a high rating opens the store and records in
                        // preferences that the rating dialog was dismissed.
                        AppUtils.launchMarket(getActivity());
                        MTApplication.getInstance().getPreferences().setRatingDialogDismissed(true);
                    }
                } else {
                    dismiss();
                    if (mRatingChangeListener != null) {
                        mRatingChangeListener.onRatingChanged(rating);
                    } else {
                        // Without a listener, a low rating ends with a single-button thank-you
                        // alert.
                        MTAlertDialogFragment.showSingleAction(
                                getContext(),
                                getFragmentManager(),
                                R.string.rating_title,
                                R.string.rating_thanks,
                                R.string.close,
                                R.drawable.ic_star_black_24dp,
                                null);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This listener is separate from the one on the rating widget. It receives only the final
     * rating on submit and, when set, takes the place of the store and thank-you steps.
     */
    public void setRatingChangeListener(RatingLayout.RatingChangeListener ratingChangeListener) {
        this.mRatingChangeListener = ratingChangeListener;
    }
}
