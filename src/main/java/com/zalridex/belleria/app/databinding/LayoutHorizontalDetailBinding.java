/*
 * Wraps the layout_horizontal_detail resource, whose root is itself the LinearLayout exposed as
 * paneRoot, so no child lookups are needed. Either inflate overload builds the view tree and
 * passes it to bind, which casts the root and creates the holder; a caller that already has the
 * view can call bind directly.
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

public final class LayoutHorizontalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paneRoot;

  private LayoutHorizontalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paneRoot) {
    this.rootView = rootView;
    this.paneRoot = paneRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalDetailBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null would succeed and leave both fields null; a non-null
    // root that is not a LinearLayout throws ClassCastException at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout paneRoot = (LinearLayout) rootView;

    return new LayoutHorizontalDetailBinding((LinearLayout) rootView, paneRoot);
  }

  @NonNull
  public static LayoutHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horizontal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
