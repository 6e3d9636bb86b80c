/*
 * Gives typed access to the views of the fragment_item_forgot_password layout, whose root is a
 * ScrollView. Both inflate methods end in bind, which looks up each child by id and builds the
 * object only when all of them are found, so an instance holds six non-null, final view
 * references.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;

public final class FragmentItemForgotPasswordBinding {
  /**
   * Kept private and exposed through getRootView and getRoot; it is the view that was passed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final EditText edtForgotPasswordQuestionPan;

  @NonNull
  public final FormFieldLayout fieldForgotPasscodePan;

  @NonNull
  public final RelativeLayout formForgotPasswordPan;

  @NonNull
  public final ImageView imgForgotPasswordQuestionPan;

  @NonNull
  public final LinearLayout paneFormRoot;

  private FragmentItemForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnForgotPassword, @NonNull EditText edtForgotPasswordQuestionPan,
      @NonNull FormFieldLayout fieldForgotPasscodePan, @NonNull RelativeLayout formForgotPasswordPan,
      @NonNull ImageView imgForgotPasswordQuestionPan, @NonNull LinearLayout paneFormRoot) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.edtForgotPasswordQuestionPan = edtForgotPasswordQuestionPan;
    this.fieldForgotPasscodePan = fieldForgotPasscodePan;
    this.formForgotPasswordPan = formForgotPasswordPan;
    this.imgForgotPasswordQuestionPan = imgForgotPasswordQuestionPan;
    this.paneFormRoot = paneFormRoot;
  }

  /**
   * Returns the same object as getRootView, typed as a plain View for callers that need no
   * ScrollView methods.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and gets no layout params
   * from any container.
   */
  @NonNull
  public static FragmentItemForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so the root gets layout
    // params suited to it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_item_forgot_password, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemForgotPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup below either assigns a local or breaks out of this block; reaching the return
    // means all views exist, and any break skips it and lands on the throw with id still naming
    // the failed lookup.
    missingId: {
      id = R.id.btn_forgot_password;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.edt_forgot_password_question_pan;
      EditText edtForgotPasswordQuestionPan = ViewBindings.findChildViewById(rootView, id);
      if (edtForgotPasswordQuestionPan == null) {
        break missingId;
      }

      id = R.id.field_forgot_passcode_pan;
      FormFieldLayout fieldForgotPasscodePan = ViewBindings.findChildViewById(rootView, id);
      if (fieldForgotPasscodePan == null) {
        break missingId;
      }

      id = R.id.form_forgot_password_pan;
      RelativeLayout formForgotPasswordPan = ViewBindings.findChildViewById(rootView, id);
      if (formForgotPasswordPan == null) {
        break missingId;
      }

      id = R.id.img_forgot_password_question_pan;
      ImageView imgForgotPasswordQuestionPan = ViewBindings.findChildViewById(rootView, id);
      if (imgForgotPasswordQuestionPan == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of another type would throw
      // ClassCastException here.
      return new FragmentItemForgotPasswordBinding((ScrollView) rootView, btnForgotPassword,
          edtForgotPasswordQuestionPan, fieldForgotPasscodePan, formForgotPasswordPan,
          imgForgotPasswordQuestionPan, paneFormRoot);
    }
    // Lookups run in a fixed order, so only the first missing view is reported: if both
    // btn_forgot_password and pane_form_root were absent, the message names btn_forgot_password
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
