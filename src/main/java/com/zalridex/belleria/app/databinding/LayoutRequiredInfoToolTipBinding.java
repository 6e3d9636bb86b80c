/*
 * Binds the required-info tooltip layout: a ConstraintLayout root with two TextViews. bind looks
 * up textView32 and then textView35, and either returns a binding holding both or throws naming
 * the first absent ID. inflate simply passes bind a freshly inflated tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutRequiredInfoToolTipBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView35;

  private LayoutRequiredInfoToolTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView32, @NonNull TextView textView35) {
    this.rootView = rootView;
    this.textView32 = textView32;
    this.textView35 = textView35;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequiredInfoToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequiredInfoToolTipBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment happens below if requested.
    View root = inflater.inflate(R.layout.layout_required_info_tool_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequiredInfoToolTipBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a break can leave id set only to textView32 or textView35.
    missingId: {
      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout fails this cast, after both lookups.
      return new LayoutRequiredInfoToolTipBinding((ConstraintLayout) rootView, textView32,
          textView35);
    }
    // getResourceName converts the numeric ID for the message; for example, a missing textView35
    // yields its qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
