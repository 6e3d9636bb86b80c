/*
 * Gives typed access to the foreclosure reason layout, whose single bound view is its FrameLayout
 * root. The one-argument inflate passes a null parent and no attaching, and both overloads hand
 * the inflated root to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class LayoutForeclosureReasonBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paneRoot;

  private LayoutForeclosureReasonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paneRoot) {
    this.rootView = rootView;
    this.paneRoot = paneRoot;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForeclosureReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForeclosureReasonBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_foreclosure_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForeclosureReasonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // paneRoot is the root itself, not a child found by id, so bind fails only on a null root or
    // on a root that is not a FrameLayout, which throws ClassCastException here.
    FrameLayout paneRoot = (FrameLayout) rootView;

    return new LayoutForeclosureReasonBinding((FrameLayout) rootView, paneRoot);
  }
}
