/*
 * Card with an image and a title that can be shown with or without a shadow. Both constructors
 * inflate the layout into this card and look up the image and title views, which the setters then
 * update.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalridex.belleria.app.R;

public class RatingEmotionView extends CardView {

    private CardView mParentLayout;

    private ImageView mActionImage;
    private TextView mActionTitle;

    public RatingEmotionView(Context context) {
        super(context);
        initView();
    }

    /**
     * INITIALISES THE VIEW
     */
    private void initView() {

        // Inflating with this card as the root attaches the layout and returns that root, so
        // mParentLayout refers to this view itself.
        mParentLayout = (CardView) inflate(getContext(), R.layout.card_ratingdialog_emotionview, this);
        mActionImage = findViewById(R.id.img_action);
        mActionTitle = findViewById(R.id.tv_action_title);
    }

    public void enableShadow(Boolean enabled) {
        // Elevation can only be set from Lollipop on, so on older versions this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (enabled)
                mParentLayout.setElevation(8f);
            else
                mParentLayout.setElevation(0f);
        }
    }

    public String getTitle() {
        return mActionTitle.getText().toString();
    }

    public void setImageResource(int resId) {
        mActionImage.setImageResource(resId);
    }

    public void setTitle(int resId) {
        mActionTitle.setText(resId);
    }

    /**
     * Null or empty text is ignored and the previous title stays in place.
     */
    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text))
            mActionTitle.setText(text);
    }

    public RatingEmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
}
