/*
 * Binds activity_application_status, exposing a FrameLayout content pane and a Toolbar under a
 * LinearLayout root. inflate produces the tree and hands it to bind. bind resolves pane_content
 * and then toolbar, and throws a NullPointerException naming whichever is missing first. A binding
 * is returned only when both are found.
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

public final class ActivityApplicationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so the only way to get an instance is through bind's successful
   * path.
   */
  private ActivityApplicationStatusBinding(@NonNull LinearLayout rootView,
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
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies its layout params and returns the new
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_application_status, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; addView on null throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // findChildViewById searches only beneath rootView. So the generic toolbar id, which other
    // layouts also use, resolves to this layout's own toolbar. If pane_content is absent, id still
    // holds its value at the break, and the message names pane_content.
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

      // The cast requires the layout's root to be a LinearLayout; any other root throws a
      // ClassCastException.
      return new ActivityApplicationStatusBinding((LinearLayout) rootView, paneContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
