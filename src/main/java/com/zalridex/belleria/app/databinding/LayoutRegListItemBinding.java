/*
 * Binds a list-item layout whose only tracked view is its CardView root, so binding is just a null
 * check and a cast with no child lookups.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.zalridex.belleria.app.R;

public final class LayoutRegListItemBinding {

  @NonNull
  private final CardView rootView;

  /**
   * There are no child fields; the binding only carries the root.
   */
  private LayoutRegListItemBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegListItemBinding bind(@NonNull View rootView) {
    // With no children to find, there is no missing-ID path; only a null root throws, with the
    // text "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new LayoutRegListItemBinding((CardView) rootView);
  }
}
