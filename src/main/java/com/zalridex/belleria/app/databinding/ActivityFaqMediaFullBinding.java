/*
 * Wraps the activity_faq_media_full layout, whose top view is a FrameLayout, in a small holder.
 * Callers either inflate the layout through it or bind a view that is already inflated, then reach
 * the top view through getRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class ActivityFaqMediaFullBinding {

  @NonNull
  private final FrameLayout rootView;

  private ActivityFaqMediaFullBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqMediaFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqMediaFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own FrameLayout and not
    // the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_faq_media_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqMediaFullBinding bind(@NonNull View rootView) {
    // A null rootView stops here with an exception naming the argument, before the cast below can
    // run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFaqMediaFullBinding((FrameLayout) rootView);
  }
}
