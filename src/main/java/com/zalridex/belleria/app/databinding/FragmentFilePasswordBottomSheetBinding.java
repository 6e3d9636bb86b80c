/*
 * Binds the password bottom-sheet layout to typed view references. inflate builds
 * R.layout.fragment_file_password_bottom_sheet and hands its root to bind. bind looks up nine
 * child views by ID and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Callers then read the public final fields and getRoot. Objects are created only
 * through bind, so every field is non-null once an instance exists. A layout lacking any listed ID
 * makes bind throw a NullPointerException instead.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentFilePasswordBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final Button btnSubmitNoPassword;

  @NonNull
  public final Button btnSubmitPassword;

  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText edtPasswordField;

  @NonNull
  public final RelativeLayout formPasswordField;

  @NonNull
  public final ImageView imgPasswordField;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFormFieldLabel;

  private FragmentFilePasswordBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClear, @NonNull Button btnSubmitNoPassword,
      @NonNull Button btnSubmitPassword, @NonNull TextView desc, @NonNull EditText edtPasswordField,
      @NonNull RelativeLayout formPasswordField, @NonNull ImageView imgPasswordField,
      @NonNull TextView title, @NonNull TextView tvFormFieldLabel) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmitNoPassword = btnSubmitNoPassword;
    this.btnSubmitPassword = btnSubmitPassword;
    this.desc = desc;
    this.edtPasswordField = edtPasswordField;
    this.formPasswordField = formPasswordField;
    this.imgPasswordField = imgPasswordField;
    this.title = title;
    this.tvFormFieldLabel = tvFormFieldLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilePasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilePasswordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached; attachment, when requested, happens on the next lines. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_file_password_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePasswordBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. break missingId skips the return and
    // falls through to the throw below, which is reached only in that case. For example, if
    // btn_clear is found but btn_submit_no_password is not, id still holds
    // R.id.btn_submit_no_password at the break.
    missingId: {
      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit_no_password;
      Button btnSubmitNoPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNoPassword == null) {
        break missingId;
      }

      id = R.id.btn_submit_password;
      Button btnSubmitPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitPassword == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.edt_password_field;
      EditText edtPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (edtPasswordField == null) {
        break missingId;
      }

      id = R.id.form_password_field;
      RelativeLayout formPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (formPasswordField == null) {
        break missingId;
      }

      id = R.id.img_password_field;
      ImageView imgPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (imgPasswordField == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_form_field_label;
      TextView tvFormFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFormFieldLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentFilePasswordBottomSheetBinding((ConstraintLayout) rootView, btnClear,
          btnSubmitNoPassword, btnSubmitPassword, desc, edtPasswordField, formPasswordField,
          imgPasswordField, title, tvFormFieldLabel);
    }
    // The local named missingId does not clash with the label of the same name, because Java keeps
    // labels and variables apart. getResourceName gives a package:type/entry name, so the example
    // above yields a message ending in id/btn_submit_no_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
