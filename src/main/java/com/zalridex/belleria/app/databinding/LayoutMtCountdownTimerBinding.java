/*
 * Binds the countdown timer layout: inflate creates it, and bind requires its txt_countdown
 * TextView. bind returns a holder with that view and the LinearLayout root, or throws a
 * NullPointerException naming the absent id.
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

public final class LayoutMtCountdownTimerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCountdown;

  private LayoutMtCountdownTimerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCountdown) {
    this.rootView = rootView;
    this.txtCountdown = txtCountdown;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching, when asked for, is done by addView.
    View root = inflater.inflate(R.layout.layout_mt_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtCountdownTimerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // There is only one lookup, so reaching the break always means txt_countdown is missing under
    // rootView.
    missingId: {
      id = R.id.txt_countdown;
      TextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountdown == null) {
        break missingId;
      }

      // The root cast happens only after the text view is found and throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutMtCountdownTimerBinding((LinearLayout) rootView, txtCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
