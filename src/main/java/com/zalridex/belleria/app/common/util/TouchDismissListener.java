/*
 * Touch listener that hides the keyboard and clears focus from subclass-supplied views on any
 * touch.
 */
package com.zalridex.belleria.app.common.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public abstract class TouchDismissListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        UiUtils.hideKeyboard(getActivity());
        View[] focusableViews = getFocusableViews();
        if(focusableViews != null) {
            for (View view:focusableViews) {
                view.clearFocus();
            }
        }
        // Returning false leaves the event for other handlers to consume.
        return false;
    }

    public View[] getFocusableViews() {
        return null;
    }

    public abstract Activity getActivity();

}
