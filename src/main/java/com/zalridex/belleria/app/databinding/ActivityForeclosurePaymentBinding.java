/*
 * Gives typed access to the activity_foreclosure_payment layout: a ConstraintLayout root with one
 * required FrameLayout, exposed as paneContent. Inflation hands the new root to bind, and bind
 * either returns a binding with both views set or throws naming the view it could not find.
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

public final class ActivityForeclosurePaymentBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  private ActivityForeclosurePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout paneContent) {
    this.rootView = rootView;
    this.paneContent = paneContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForeclosurePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForeclosurePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the returned object is the layout root; when
    // attachToParent is true, parent must be non-null, otherwise addView is called on null.
    View root = inflater.inflate(R.layout.activity_foreclosure_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForeclosurePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and carries the failed ID down to the error
    // message.
    missingId: {
      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // so bind only accepts this layout's root.
      return new ActivityForeclosurePaymentBinding((ConstraintLayout) rootView, paneContent);
    }
    // The failing ID is resolved to its resource name only on this error path, so a successful
    // bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
