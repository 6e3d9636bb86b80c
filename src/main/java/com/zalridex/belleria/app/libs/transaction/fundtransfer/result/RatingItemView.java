/*
 * Adds a star rating row to the fund transfer result screen and returns the chosen rating as a
 * whole number.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.zalridex.belleria.app.R;

public class RatingItemView extends FundTransferResultItemView {

    private RatingBar mRatingBar;

    public RatingItemView(Context context) {
        super(context);
    }

    /**
     * The cast drops the fraction, so a rating of 3.5 returns 3; onViewInflated must already have
     * set the rating bar.
     */
    public int getRating() {
        return (int) mRatingBar.getRating();
    }

    @Override
    public void onViewInflated(View view) {
        mRatingBar = view.findViewById(R.id.rating_bar_ftr);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fund_transfer_result_rating;
    }
}
