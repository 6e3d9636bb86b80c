/*
 * Binds the activity_pin_lock layout, whose FrameLayout root is also its only bound pane, so
 * paneContent and getRoot return the same object. No child lookup occurs, so bind can never report
 * a missing view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class ActivityPinLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  private ActivityPinLockBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paneContent) {
    this.rootView = rootView;
    this.paneContent = paneContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here. Attaching is done by addView below,
    // so attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_pin_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinLockBinding bind(@NonNull View rootView) {
    // Checks for null despite the annotation and throws a NullPointerException naming the
    // parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout paneContent = (FrameLayout) rootView;

    return new ActivityPinLockBinding((FrameLayout) rootView, paneContent);
  }
}
