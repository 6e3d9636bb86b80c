/*
 * Binds the dialog_update_details layout: a LinearLayout root and nine child views, exposed as
 * public fields. Callers either inflate the layout through an inflate overload or pass an
 * already-inflated view to bind. Both routes end in bind, which looks up each child by id in a
 * fixed order and throws on the first one that is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText;

public final class DialogUpdateDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView codeSentDesc;

  @NonNull
  public final PrefixEditText edtPhone;

  @NonNull
  public final TextView mtDialogTxt;

  @NonNull
  public final TextView otpSentTxt;

  @NonNull
  public final EditText otpTxt;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final ViewFlipper viewFlipper;

  private DialogUpdateDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull Button btnContinue, @NonNull TextView codeSentDesc, @NonNull PrefixEditText edtPhone,
      @NonNull TextView mtDialogTxt, @NonNull TextView otpSentTxt, @NonNull EditText otpTxt,
      @NonNull TextView resendText, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.codeSentDesc = codeSentDesc;
    this.edtPhone = edtPhone;
    this.mtDialogTxt = mtDialogTxt;
    this.otpSentTxt = otpSentTxt;
    this.otpTxt = otpTxt;
    this.resendText = resendText;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed and attaching is done by hand below, because with true LayoutInflater
    // returns the parent rather than the inflated layout, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_update_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break the id still names the absent
    // view. For example, if code_sent_desc is missing, btn_cancel and btn_continue are found, id
    // stays at R.id.code_sent_desc, and that name goes into the exception.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.code_sent_desc;
      TextView codeSentDesc = ViewBindings.findChildViewById(rootView, id);
      if (codeSentDesc == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      // The result is assigned as PrefixEditText, so an edt_phone element of another widget type
      // fails here with a ClassCastException rather than the missing-view error.
      PrefixEditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.mt_dialog_txt;
      TextView mtDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (mtDialogTxt == null) {
        break missingId;
      }

      id = R.id.otp_sent_txt;
      TextView otpSentTxt = ViewBindings.findChildViewById(rootView, id);
      if (otpSentTxt == null) {
        break missingId;
      }

      id = R.id.otp_txt;
      EditText otpTxt = ViewBindings.findChildViewById(rootView, id);
      if (otpTxt == null) {
        break missingId;
      }

      id = R.id.resend_text;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new DialogUpdateDetailsBinding((LinearLayout) rootView, btnCancel, btnContinue,
          codeSentDesc, edtPhone, mtDialogTxt, otpSentTxt, otpTxt, resendText, viewFlipper);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
