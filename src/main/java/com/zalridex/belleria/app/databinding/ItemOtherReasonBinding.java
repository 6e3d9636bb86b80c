/*
 * Binds the item_other_reason layout, a LinearLayout holding a RadioButton and a title text, by
 * inflating it and passing the root to bind, which builds the binding only when both child IDs
 * resolve.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemOtherReasonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton niOtherReasonRadioBtn;

  @NonNull
  public final TextView reasonTitle;

  private ItemOtherReasonBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton niOtherReasonRadioBtn, @NonNull TextView reasonTitle) {
    this.rootView = rootView;
    this.niOtherReasonRadioBtn = niOtherReasonRadioBtn;
    this.reasonTitle = reasonTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the following lines so that bind receives the inflated card, not the
    // parent.
    View root = inflater.inflate(R.layout.item_other_reason, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherReasonBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ni_other_reason_radio_btn;
      // The result is cast to RadioButton here, so a view of another class with this ID throws
      // ClassCastException rather than NullPointerException.
      RadioButton niOtherReasonRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (niOtherReasonRadioBtn == null) {
        break missingId;
      }

      id = R.id.reason_title;
      TextView reasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitle == null) {
        break missingId;
      }

      return new ItemOtherReasonBinding((LinearLayout) rootView, niOtherReasonRadioBtn,
          reasonTitle);
    }
    // Example: with the radio button present and reason_title missing, id is R.id.reason_title,
    // and the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
