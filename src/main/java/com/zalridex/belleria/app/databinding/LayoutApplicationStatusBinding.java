/*
 * Gives typed access to the layout_application_status layout: a RelativeLayout root with a start
 * divider and a LinearLayout pane for status items. Both inflate overloads end in bind, which
 * finds the two required children and returns a binding, or throws naming the first one absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View dividerApplicationStatusStart;

  @NonNull
  public final LinearLayout paneApplicationStatusItems;

  private LayoutApplicationStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerApplicationStatusStart,
      @NonNull LinearLayout paneApplicationStatusItems) {
    this.rootView = rootView;
    this.dividerApplicationStatusStart = dividerApplicationStatusStart;
    this.paneApplicationStatusItems = paneApplicationStatusItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params without attaching. The
    // addView below attaches only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_application_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplicationStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_application_status_start;
      View dividerApplicationStatusStart = ViewBindings.findChildViewById(rootView, id);
      if (dividerApplicationStatusStart == null) {
        break missingId;
      }

      // Checked only after the divider is found; if both are absent, the message names
      // divider_application_status_start.
      id = R.id.pane_application_status_items;
      LinearLayout paneApplicationStatusItems = ViewBindings.findChildViewById(rootView, id);
      if (paneApplicationStatusItems == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout without a check, so a root of another type throws
      // ClassCastException.
      return new LayoutApplicationStatusBinding((RelativeLayout) rootView,
          dividerApplicationStatusStart, paneApplicationStatusItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
