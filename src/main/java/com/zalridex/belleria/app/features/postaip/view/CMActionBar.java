/*
 * Action bar for the credit management type. It shows the customer's name, auto-sized to the space
 * beside the image, next to the shared logo, back button and one right-hand item. MTActionBar's
 * constructor calls onViewInflated, which looks up these views and sizes the name.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;

public class CMActionBar extends MTActionBar {

    private TextView mTxtName;

    public CMActionBar(Context context) {
        super(context);
    }

    public CMActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Type getType() {
        return Type.CREDIT_MANAGEMENT;
    }

    @Override
    public int getActionBarLayoutRes() {
        return R.layout.layout_actionbar_cm_container;
    }

    @Override
    public void onViewInflated() {
        mImgLogo = (ImageView) findViewById(R.id.img_actionbar_default_logo);
        mImgBackAction = (ImageView) findViewById(R.id.img_actionbar_back);

        // User Name
        mTxtName = (TextView) findViewById(R.id.txt_cm_actionbar_name);
        // When preferences hold no customer, the name view keeps whatever text the layout gives
        // it.
        if (MTApplication.getInstance().getPreferences().getCustomer() != null) {
            mTxtName.setText(MTApplication.getInstance().getPreferences().getCustomer().getName());
        }

        // getContext is cast to Activity to read the screen size, so this bar must be built with
        // an Activity context.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        ViewGroup.LayoutParams layoutParams = mTxtName.getLayoutParams();
        // The name gets a fixed width: the full screen width minus cm_action_bar_image_width.
        // Auto-sizing needs fixed bounds to shrink the text into.
        layoutParams.width = displayMetrics.widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.cm_action_bar_image_width);
        mTxtName.setLayoutParams(layoutParams);

        // Mode 1 is TextViewCompat's uniform auto-size, which scales the text down until the name
        // fits the width set above.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(mTxtName, 1);

        // Right Action
        MTActionBarItem actionBarItem = (MTActionBarItem) findViewById(R.id.mt_actionbar_item_right);
        // Adding the item here lets the MTActionBar constructor attach the shared click handler to
        // it.
        mActionBarItems.add(actionBarItem);
    }
}
