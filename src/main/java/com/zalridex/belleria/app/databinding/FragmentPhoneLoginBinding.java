/*
 * Holds typed references to the ten required views of the phone-login layout, including two
 * EditText fields and a ViewFlipper, all under a LinearLayout root. The inflate overloads create
 * the tree from fragment_phone_login and delegate to bind. bind looks up each child and returns an
 * instance only when none is missing.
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

public final class FragmentPhoneLoginBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts the root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView editPhoneTxt;

  @NonNull
  public final TextView newUserSignup;

  @NonNull
  public final EditText otpEdtTxt;

  @NonNull
  public final TextView phoneNumberTxt;

  @NonNull
  public final TextView phoneOtpDesc;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView unregisteredError;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Only bind calls this constructor, passing views it has already null-checked, so no field is
   * ever null.
   */
  private FragmentPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull EditText editPhone, @NonNull TextView editPhoneTxt,
      @NonNull TextView newUserSignup, @NonNull EditText otpEdtTxt,
      @NonNull TextView phoneNumberTxt, @NonNull TextView phoneOtpDesc,
      @NonNull TextView resendOtp, @NonNull TextView unregisteredError,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.editPhone = editPhone;
    this.editPhoneTxt = editPhoneTxt;
    this.newUserSignup = newUserSignup;
    this.otpEdtTxt = otpEdtTxt;
    this.phoneNumberTxt = phoneNumberTxt;
    this.phoneOtpDesc = phoneOtpDesc;
    this.resendOtp = resendOtp;
    this.unregisteredError = unregisteredError;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Passing true for attachToRoot as
    // well would add the root twice, and the second add would fail because the view already has a
    // parent.
    View root = inflater.inflate(R.layout.fragment_phone_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Every break jumps to the throw after the block with id still set to the failing lookup. For
    // instance, if only resend_otp is missing, the seven lookups before it succeed and the error
    // names resend_otp.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_phone_txt;
      TextView editPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneTxt == null) {
        break missingId;
      }

      id = R.id.new_user_signup;
      TextView newUserSignup = ViewBindings.findChildViewById(rootView, id);
      if (newUserSignup == null) {
        break missingId;
      }

      id = R.id.otp_edt_txt;
      EditText otpEdtTxt = ViewBindings.findChildViewById(rootView, id);
      if (otpEdtTxt == null) {
        break missingId;
      }

      id = R.id.phone_number_txt;
      TextView phoneNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTxt == null) {
        break missingId;
      }

      id = R.id.phone_otp_desc;
      TextView phoneOtpDesc = ViewBindings.findChildViewById(rootView, id);
      if (phoneOtpDesc == null) {
        break missingId;
      }

      id = R.id.resend_otp;
      TextView resendOtp = ViewBindings.findChildViewById(rootView, id);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.unregistered_error;
      TextView unregisteredError = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredError == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      // Matched by id only, then cast through the generic return type. A view of another class
      // under this id would therefore fail here with ClassCastException rather than reach the
      // missing-view message.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root itself must be a LinearLayout for this cast.
      return new FragmentPhoneLoginBinding((LinearLayout) rootView, btnProceed, editPhone,
          editPhoneTxt, newUserSignup, otpEdtTxt, phoneNumberTxt, phoneOtpDesc, resendOtp,
          unregisteredError, viewFlipper);
    }
    // The message names the view in full, for example "Missing required view with ID:
    // com.zalridex.belleria.app:id/view_flipper".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
