/*
 * Wraps the animated_step_view layout, whose LinearLayout root is the only view bound. getRoot and
 * container return that same object, and with no child lookups, binding cannot fail on a missing
 * id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class AnimatedStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private AnimatedStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animated_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedStepViewBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView", since there is no
    // lookup that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container itself, so this cast throws a ClassCastException if the layout's
    // root is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    return new AnimatedStepViewBinding((LinearLayout) rootView, container);
  }
}
