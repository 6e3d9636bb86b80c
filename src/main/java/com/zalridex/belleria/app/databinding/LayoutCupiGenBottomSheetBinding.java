/*
 * Collects the six children of the bottom sheet layout into final fields: a ConstraintLayout root
 * with one Button, one ImageView and four TextViews. inflate creates the tree and passes its root
 * to bind, which looks up each id in order and builds the binding only when none is missing. Four
 * field names, such as imageView2 and textView12, match ids of the same name one to one.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCupiGenBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActionSetCupiPin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView txtCupiId;

  private LayoutCupiGenBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActionSetCupiPin, @NonNull ImageView imageView2,
      @NonNull TextView textView12, @NonNull TextView textView6, @NonNull TextView textView9,
      @NonNull TextView txtCupiId) {
    this.rootView = rootView;
    this.btnActionSetCupiPin = btnActionSetCupiPin;
    this.imageView2 = imageView2;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.txtCupiId = txtCupiId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCupiGenBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCupiGenBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment so it returns the sheet's own root; a
    // requested attachment is done by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_cupi_gen_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCupiGenBottomSheetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_action_set_cupi_pin;
      Button btnActionSetCupiPin = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSetCupiPin == null) {
        break missingId;
      }

      // An ImageView is expected here; a view of another class with this id would make the
      // assignment throw ClassCastException rather than reach the missing-view message.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // txt_cupi_id is checked last, so if it and an earlier view are both missing, the message
      // names the earlier one.
      id = R.id.txt_cupi_id;
      TextView txtCupiId = ViewBindings.findChildViewById(rootView, id);
      if (txtCupiId == null) {
        break missingId;
      }

      // Reached only with all six views found; the ConstraintLayout cast depends on the layout's
      // root element type.
      return new LayoutCupiGenBottomSheetBinding((ConstraintLayout) rootView, btnActionSetCupiPin,
          imageView2, textView12, textView6, textView9, txtCupiId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
