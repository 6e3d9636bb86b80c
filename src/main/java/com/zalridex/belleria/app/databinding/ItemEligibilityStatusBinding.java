/*
 * Inflates item_eligibility_status and wraps only its FrameLayout root. No child views are looked
 * up, so bind needs nothing more than a non-null root of that type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class ItemEligibilityStatusBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemEligibilityStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEligibilityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEligibilityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eligibility_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEligibilityStatusBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast. Without this check a
    // null would be cast and stored silently; with it, a null argument raises a
    // NullPointerException named "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEligibilityStatusBinding((FrameLayout) rootView);
  }
}
