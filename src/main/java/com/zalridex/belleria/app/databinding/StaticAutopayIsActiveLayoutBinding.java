/*
 * Binds the static_autopay_is_active_layout layout, a ConstraintLayout root with two TextViews, to
 * typed fields. inflate builds the tree and hands its root to bind. bind also accepts a root
 * inflated elsewhere and throws a NullPointerException naming the first of the two ids it cannot
 * find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * A view binding class for the layout [layout/static_autopay_is_active_layout]
 */
public final class StaticAutopayIsActiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView AutoPayisActive;

  @NonNull
  public final TextView autoPayMessage;

  private StaticAutopayIsActiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AutoPayisActive, @NonNull TextView autoPayMessage) {
    this.rootView = rootView;
    this.AutoPayisActive = AutoPayisActive;
    this.autoPayMessage = autoPayMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticAutopayIsActiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticAutopayIsActiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params for the root. Attaching is left to addView
    // below so it follows attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.static_autopay_is_active_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticAutopayIsActiveLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.AutoPayisActive;
      TextView AutoPayisActive = ViewBindings.findChildViewById(rootView, id);
      if (AutoPayisActive == null) {
        break missingId;
      }

      id = R.id.autoPayMessage;
      TextView autoPayMessage = ViewBindings.findChildViewById(rootView, id);
      if (autoPayMessage == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new StaticAutopayIsActiveLayoutBinding((ConstraintLayout) rootView, AutoPayisActive, autoPayMessage);
    }
    // The break leaves id at the failing lookup: if AutoPayisActive is missing, autoPayMessage is
    // never searched and the message names AutoPayisActive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
