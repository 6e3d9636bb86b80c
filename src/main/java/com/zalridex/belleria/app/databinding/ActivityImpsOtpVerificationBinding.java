/*
 * Gives typed access to the activity_imps_otp_verification layout: a LinearLayout root with a
 * FrameLayout content pane and a Toolbar. inflate creates the tree and passes it to bind, which
 * looks up the pane first and then the toolbar, throwing on the first one it cannot find.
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
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityImpsOtpVerificationBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImpsOtpVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout paneContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.paneContent = paneContent;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImpsOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpsOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind; with attachToParent true it is
    // added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.activity_imps_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImpsOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The pane is checked first, so if both views are missing the error names pane_content.
      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      // The generic toolbar ID is looked up under this root only, so a view with the same ID in
      // another layout does not affect this search.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityImpsOtpVerificationBinding((LinearLayout) rootView, paneContent, toolbar);
    }
    // Only the failing lookup reaches here, with id still naming it, and the message reports that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
