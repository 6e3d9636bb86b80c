package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * The app's view flipper: the screens switch its child to show loading, content or error panes.
 */
public class MTViewFlipper extends ViewFlipper {

    public MTViewFlipper(Context context) {
        super(context);
    }

    public MTViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
