/*
 * A row with a title, an optional subtitle and left and right icons, filled either from XML
 * attributes or from a ButtonConfig. init inflates the layout and binds the four child views
 * before any setter runs. The icon setters treat NO_RESOURCE as "no icon" and hide that image
 * while keeping its space. An empty or null subtitle removes the subtitle view from layout.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.belleria.models.config.partnerbank.ButtonConfig;

public class DetailButton
        extends LinearLayout
{
    /**
     * Zero is never a valid resource id, so it serves both as the getResourceId default and as the
     * "no icon" marker.
     */
    public static final int NO_RESOURCE = 0;

    private TextView mTxtTitle;
    private TextView mTxtSubtitle;

    private ImageView mImgIconLeft;
    private ImageView mImgIconRight;


    public DetailButton (Context context)
    {
        super(context);
        init();
    }

    public DetailButton (Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DetailButton);

        setTitle(typedArray.getString(R.styleable.DetailButton_title));
        setSubtitle(typedArray.getString(R.styleable.DetailButton_subtitle));

        // An icon attribute missing from the XML yields NO_RESOURCE, which hides that icon.
        int resID = typedArray.getResourceId(R.styleable.DetailButton_leftIcon, NO_RESOURCE);
        setLeftIcon(resID);

        resID = typedArray.getResourceId(R.styleable.DetailButton_rightIcon, NO_RESOURCE);
        setRightIcon(resID);

        typedArray.recycle();
    }

    private void init () {
        inflate(getContext(), R.layout.layout_detail_button, this);

        mTxtTitle = findViewById(R.id.txt_detail_button_title);
        mTxtSubtitle = findViewById(R.id.txt_detail_button_subtitle);
        mImgIconLeft = findViewById(R.id.img_detail_button_icon_left);
        mImgIconRight = findViewById(R.id.img_detail_button_icon_right);
    }

    public void setConfig (ButtonConfig config) {
        // A null config leaves the current title, subtitle and icons unchanged.
        if (config == null) return;

        setTitle(config.getTitle());
        setSubtitle(config.getSubtitle());

        // The config sets no icons here, so any icons set earlier from XML or code are cleared.
        setLeftIcon(NO_RESOURCE);
        setRightIcon(NO_RESOURCE);
    }

    public void setLeftIcon (int resourceID) {
        boolean isVisible = resourceID != NO_RESOURCE;
        // INVISIBLE rather than GONE, so the row keeps the icon's space whether or not an icon is
        // shown.
        mImgIconLeft.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        mImgIconLeft.setImageResource(resourceID);
    }

    public void setRightIcon (int resourceID) {
        boolean isVisible = resourceID != NO_RESOURCE;
        mImgIconRight.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        mImgIconRight.setImageResource(resourceID);
    }

    public void setSubtitle (String subtitle) {
        // Both null and "" give GONE, so an absent subtitle takes no room in the layout.
        mTxtSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
        mTxtSubtitle.setText(subtitle);
    }

    public void setTitle (String title) {
        mTxtTitle.setText(title);
    }
}
