/*
 * Wraps the fixed-rate tutorial steps layout, whose FrameLayout root is the only view it exposes.
 * inflate and bind both lead to a binding that holds just that root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class LayoutTutorialFixedRateStepsBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutTutorialFixedRateStepsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialFixedRateStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialFixedRateStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tutorial_fixed_rate_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialFixedRateStepsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only failure reported by name. A null root throws
    // with the message "rootView" instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutTutorialFixedRateStepsBinding((FrameLayout) rootView);
  }
}
