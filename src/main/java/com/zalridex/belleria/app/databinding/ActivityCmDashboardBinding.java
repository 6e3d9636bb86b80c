/*
 * Binds activity_cm_dashboard: a LinearLayout root holding a FrameLayout content pane and a
 * Toolbar. Both inflate overloads route through bind. bind resolves the pane and then the toolbar,
 * and throws a NullPointerException naming the first absent id. A binding is returned only when
 * both views exist.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityCmDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so the non-null fields can only come from bind's successful path.
   */
  private ActivityCmDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout paneContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paneContent = paneContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching applies the parent's layout params and returns the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_cm_dashboard, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCmDashboardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // For example, if pane_content resolves but toolbar does not, id holds R.id.toolbar at the
    // break, and the thrown message names the toolbar resource.
    missingId: {
      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with any other root type fails here with a
      // ClassCastException.
      return new ActivityCmDashboardBinding((LinearLayout) rootView, paneContent, toolbar);
    }
    // The numeric id becomes its package:type/name string so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
