/*
 * Binds the partial_card_placeholder layout, whose LinearLayout root is the only view it exposes,
 * through getRoot. Inflation goes through inflate into bind, and bind does no child lookups, so it
 * succeeds for any non-null LinearLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class PartialCardPlaceholderBinding {
  @NonNull
  private final LinearLayout rootView;

  private PartialCardPlaceholderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialCardPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialCardPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done separately, so a null parent is
    // allowed unless attachToParent is true.
    View root = inflater.inflate(R.layout.partial_card_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialCardPlaceholderBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the @NonNull annotation, so a null from Java callers fails at
    // once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PartialCardPlaceholderBinding((LinearLayout) rootView);
  }
}
