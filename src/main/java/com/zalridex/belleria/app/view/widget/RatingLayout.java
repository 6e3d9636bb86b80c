/*
 * Five-star rating control that holds a rating from 1 to 5 and redraws the stars whenever the
 * rating changes. A star click reads the star's tag as the rating and passes it to setRating, the
 * same method callers use. Range checking, redrawing and listener notification therefore all
 * happen in one place.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;

/**
 * Layout that shows a list of 5 stars which can be set by supplying a value or
 * clicking on each star directly
 */
public class RatingLayout extends LinearLayout {

    private static final int MIN_RATING = 1;
    private static final int MAX_RATING = 5;
    private ImageView[] mImgStars;
    /**
     * Stays 0 until the first valid setRating call, so getRating returns 0 while nothing has been
     * chosen.
     */
    private int mRating;
    private RatingChangeListener mRatingChangeListener;

    public RatingLayout(Context context) {
        super(context);
        init();
    }

    public RatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates the layout and sets onClick listener to all image views
     */
    private void init() {
        inflate(getContext(), R.layout.layout_rating, this);

        // The array index is the rating minus one: index 0 holds star 1.
        mImgStars = new ImageView[MAX_RATING];
        mImgStars[0] = findViewById(R.id.img_rating_star_1);
        mImgStars[1] = findViewById(R.id.img_rating_star_2);
        mImgStars[2] = findViewById(R.id.img_rating_star_3);
        mImgStars[3] = findViewById(R.id.img_rating_star_4);
        mImgStars[4] = findViewById(R.id.img_rating_star_5);

        for (ImageView imgStar : mImgStars) {
            imgStar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each star's tag must be a String holding its rating. A tag that is not a
                    // String fails the cast, and non-numeric text throws NumberFormatException.
                    int rating = Integer.valueOf((String) v.getTag());
                    setRating(rating);
                }
            });
        }
    }

    /**
     * @return the current rating
     */
    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        // Values outside 1 to 5 are ignored entirely: nothing is stored or redrawn and the
        // listener is not called.
        if (rating >= MIN_RATING && rating <= MAX_RATING) {
            mRating = rating;
            for (int i = 1; i <= MAX_RATING; i++) {
                // Stars up to the rating are filled and the rest are empty. For a rating of 3,
                // stars 1 to 3 are filled and stars 4 and 5 are empty.
                mImgStars[i - 1].setImageResource(i > rating ? R.drawable.star_empty : R.drawable.star_filled);
            }
            // Fires on every valid call, including calls made from code and calls that repeat the
            // current value.
            if (mRatingChangeListener != null) {
                mRatingChangeListener.onRatingChanged(mRating);
            }
        }
    }

    public void setRatingChangeListener(RatingChangeListener ratingChangeListener) {
        this.mRatingChangeListener = ratingChangeListener;
    }

    public interface RatingChangeListener {
        void onRatingChanged(int rating);
    }

}
