/*
 * Card that shows one benefit as an icon, title and description, inflated from its layout when
 * constructed and filled through setBenefit.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalridex.belleria.app.R;

public class BenefitItemView extends CardView {

    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;


    public BenefitItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_benefit_item, this);

        iconView = (ImageView) this.findViewById(R.id.img_benefit_item);
        titleView = (TextView) this.findViewById(R.id.txt_benefit_item_title);
        descriptionView = (TextView) this.findViewById(R.id.txt_benefit_item_description);
    }

    /**
     * Overwrites all three views on each call, so a reused card shows only the latest benefit; a
     * null drawable clears the icon.
     */
    public void setBenefit(String title, String description, Drawable drawable) {
        titleView.setText(title);
        descriptionView.setText(description);
        iconView.setImageDrawable(drawable);
    }
}
