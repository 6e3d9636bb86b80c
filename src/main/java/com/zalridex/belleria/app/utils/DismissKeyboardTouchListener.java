/*
 * On every touch, hides the keyboard for the activity a subclass supplies and clears focus from
 * any views getViewsToRelinquishFocus returns (none by default). It returns false, so the touch is
 * not consumed.
 */
package com.zalridex.belleria.app.utils;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

public abstract class DismissKeyboardTouchListener
    implements View.OnTouchListener {

  public abstract Activity getActivity();

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    ViewUtils.hideKeyboard(getActivity());
    View[] focusViews = getViewsToRelinquishFocus();
    if (focusViews != null) {
      for (View view : focusViews) {
        view.clearFocus();
      }
    }
    return false;
  }

  public View[] getViewsToRelinquishFocus() {
    return null;
  }
}
