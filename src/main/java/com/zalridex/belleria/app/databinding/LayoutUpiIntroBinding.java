/*
 * Binds the UPI intro layout, a LinearLayout root with a title text and a description text, to
 * typed fields. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds both texts among the root's descendants or throws naming the first one missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutUpiIntroBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView upiIntroDesc;

  @NonNull
  public final TextView upiIntroTitle;

  private LayoutUpiIntroBinding(@NonNull LinearLayout rootView, @NonNull TextView upiIntroDesc,
      @NonNull TextView upiIntroTitle) {
    this.rootView = rootView;
    this.upiIntroDesc = upiIntroDesc;
    this.upiIntroTitle = upiIntroTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and the root is attached explicitly afterwards. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_upi_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The description is looked up before the title, so when both are absent the message names
    // upi_intro_desc.
    missingId: {
      id = R.id.upi_intro_desc;
      TextView upiIntroDesc = ViewBindings.findChildViewById(rootView, id);
      if (upiIntroDesc == null) {
        break missingId;
      }

      id = R.id.upi_intro_title;
      TextView upiIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (upiIntroTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutUpiIntroBinding((LinearLayout) rootView, upiIntroDesc, upiIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
