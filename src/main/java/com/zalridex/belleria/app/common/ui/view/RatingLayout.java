/*
 * A five-star rating control. Tapping a star sets the rating to the number in that star's tag, and
 * setRating fills every star up to the rating, empties the rest, then notifies the listener. The
 * rating is 0 until first set, and values outside 1 to 5 are ignored.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;

public class RatingLayout extends LinearLayout{
    /**
     * Five stars in order, index i holding star i+1.
     */
    private ImageView[] stars;
    private int rating;
    private RatingChangeListener changeListener;

    public RatingLayout(Context context) {
        super(context);
        initStars();
    }

    public RatingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    private void initStars() {
        View.inflate(getContext(), R.layout.layout_rating,this);
        stars = new ImageView[5];
        stars[0] = (ImageView) findViewById(R.id.img_rating_star_1);
        stars[1] = (ImageView) findViewById(R.id.img_rating_star_2);
        stars[2] = (ImageView) findViewById(R.id.img_rating_star_3);
        stars[3] = (ImageView) findViewById(R.id.img_rating_star_4);
        stars[4] = (ImageView) findViewById(R.id.img_rating_star_5);
        for (ImageView star : stars) {
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each star's tag must be a String holding an integer, since it is cast and
                    // parsed here.
                    int rating = (Integer.valueOf((String) v.getTag()));
                    setRating(rating);
                }
            });
        }
    }

    public int getRating() {
        return rating;
    }

    /**
     * Out-of-range values return without touching the stars or the listener. Example: rating 3
     * fills stars 1 to 3 and empties 4 and 5. The listener is notified even when the rating is
     * unchanged.
     */
    public void setRating(final int rating) {
        if (rating < 1 || rating > 5) {
            return;
        }
        this.rating = rating;
        for (int i=1; i<=5; i++) {
            stars[i-1].setImageResource(i>rating ? R.drawable.star_empty : R.drawable.star_filled);
        }

        if (changeListener != null) {
            changeListener.onRatingChanged(this.rating);
        }
    }

    public void setRatingChangeListener(final RatingChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface RatingChangeListener {
        public void onRatingChanged(int rating);
    }
}
