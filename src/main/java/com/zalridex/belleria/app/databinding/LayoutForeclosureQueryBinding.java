/*
 * Gives typed access to the foreclosure query layout, whose only bound view is its LinearLayout
 * root. Both inflate overloads end in bind, so every instance is built by bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zalridex.belleria.app.R;

public final class LayoutForeclosureQueryBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paneRoot;

  private LayoutForeclosureQueryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paneRoot) {
    this.rootView = rootView;
    this.paneRoot = paneRoot;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForeclosureQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForeclosureQueryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs. The parent still supplies layout params, and addView attaches the root
    // afterwards, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.layout_foreclosure_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForeclosureQueryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout paneRoot = (LinearLayout) rootView;

    return new LayoutForeclosureQueryBinding((LinearLayout) rootView, paneRoot);
  }
}
