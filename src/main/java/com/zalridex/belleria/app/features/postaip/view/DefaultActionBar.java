/*
 * Plain action bar for the DEFAULT type, with only the logo, a back button and one right-hand
 * item. MTActionBar's constructor calls onViewInflated, which looks these up.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalridex.belleria.app.R;

public class DefaultActionBar extends MTActionBar {
    public DefaultActionBar(Context context) {
        super(context);
    }

    public DefaultActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Type getType() {
        return Type.DEFAULT;
    }

    @Override
    public int getActionBarLayoutRes() {
        return R.layout.layout_actionbar_default_container;
    }

    @Override
    public void onViewInflated() {
        mImgLogo = (ImageView) findViewById(R.id.img_actionbar_default_logo);
        mImgBackAction = (ImageView) findViewById(R.id.img_actionbar_back);

        // Adding the item to the list is what gets it a click handler in MTActionBar's
        // constructor.
        MTActionBarItem actionBarItem = (MTActionBarItem) findViewById(R.id.mt_actionbar_item_right);
        mActionBarItems.add(actionBarItem);
    }
}
