/*
 * Gives typed access to the activity_foreclosure layout: a ConstraintLayout root holding one
 * required FrameLayout, exposed as testPane. inflate builds the view tree and passes it to bind,
 * which looks the pane up by ID and throws if it is absent, so any binding that is returned has
 * both views set.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityForeclosureBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout testPane;

  private ActivityForeclosureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout testPane) {
    this.rootView = rootView;
    this.testPane = testPane;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForeclosureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForeclosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, LayoutInflater would return the parent instead of the layout's root, and bind
    // would then cast the wrong view; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_foreclosure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForeclosureBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump past the constructor while id still holds the
    // ID that could not be found.
    missingId: {
      id = R.id.test_pane;
      FrameLayout testPane = ViewBindings.findChildViewById(rootView, id);
      if (testPane == null) {
        break missingId;
      }

      return new ActivityForeclosureBinding((ConstraintLayout) rootView, testPane);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
