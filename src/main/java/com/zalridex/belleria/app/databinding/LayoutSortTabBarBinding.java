/*
 * Wraps the layout_sort_tab_bar layout, whose only bound view is its LinearLayout root, exposed
 * both through getRoot and as sortTabLayout. The inflate overloads create the tree and pass it to
 * bind, which checks and casts the root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class LayoutSortTabBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortTabLayout;

  private LayoutSortTabBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortTabLayout) {
    this.rootView = rootView;
    this.sortTabLayout = sortTabLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sort_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortTabBarBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the argument, before the cast below could act on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root itself is the tab container, and a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout sortTabLayout = (LinearLayout) rootView;

    return new LayoutSortTabBarBinding((LinearLayout) rootView, sortTabLayout);
  }
}
