/*
 * Binds the fragment_item_otp_verification_edit layout to typed view references. A caller gets an
 * instance from one of the inflate overloads, which inflate the layout and pass its root to bind,
 * or by calling bind on a root that is already inflated. bind looks up each required child by ID
 * in a fixed order, stops at the first one that is absent, and hands all of them to the private
 * constructor. The object only holds references and runs no view logic: callers read the public
 * fields and attach the view that getRoot returns.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * An instance exists only after every listed child was found, so each public field is non-null for
 * the whole life of the object.
 */
public final class FragmentItemOtpVerificationEditBinding {
  /**
   * The ScrollView at the top of the inflated layout. It is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnOtpSubmit;

  @NonNull
  public final Button btnOtpVerify;

  @NonNull
  public final EditText edtOtpCode;

  @NonNull
  public final EditText edtOtpNumber;

  @NonNull
  public final TextView edtOtpPrefix;

  @NonNull
  public final FormFieldLayout fieldOtpPhone;

  @NonNull
  public final MTViewFlipper flipperOtp;

  @NonNull
  public final ImageButton imgBtnOtpEdit;

  @NonNull
  public final ImageView imgRegistrationIcon;

  @NonNull
  public final RelativeLayout paneFormRoot;

  @NonNull
  public final RelativeLayout paneOtpNumber;

  @NonNull
  public final LinearLayout paneOtpVerify;

  @NonNull
  public final FrameLayout paneRegistrationBanner;

  @NonNull
  public final FrameLayout paneRegistrationIconContainer;

  @NonNull
  public final ProgressBar progressRegistrationIcon;

  @NonNull
  public final TextView txtOtpBanner;

  @NonNull
  public final TextView txtOtpResend;

  /**
   * Private, so bind is the only way to create an instance and no field can be set without passing
   * the lookup checks. It stores the references as given.
   */
  private FragmentItemOtpVerificationEditBinding(@NonNull ScrollView rootView,
      @NonNull Button btnOtpSubmit, @NonNull Button btnOtpVerify, @NonNull EditText edtOtpCode,
      @NonNull EditText edtOtpNumber, @NonNull TextView edtOtpPrefix,
      @NonNull FormFieldLayout fieldOtpPhone, @NonNull MTViewFlipper flipperOtp,
      @NonNull ImageButton imgBtnOtpEdit, @NonNull ImageView imgRegistrationIcon,
      @NonNull RelativeLayout paneFormRoot, @NonNull RelativeLayout paneOtpNumber,
      @NonNull LinearLayout paneOtpVerify, @NonNull FrameLayout paneRegistrationBanner,
      @NonNull FrameLayout paneRegistrationIconContainer, @NonNull ProgressBar progressRegistrationIcon,
      @NonNull TextView txtOtpBanner, @NonNull TextView txtOtpResend) {
    this.rootView = rootView;
    this.btnOtpSubmit = btnOtpSubmit;
    this.btnOtpVerify = btnOtpVerify;
    this.edtOtpCode = edtOtpCode;
    this.edtOtpNumber = edtOtpNumber;
    this.edtOtpPrefix = edtOtpPrefix;
    this.fieldOtpPhone = fieldOtpPhone;
    this.flipperOtp = flipperOtp;
    this.imgBtnOtpEdit = imgBtnOtpEdit;
    this.imgRegistrationIcon = imgRegistrationIcon;
    this.paneFormRoot = paneFormRoot;
    this.paneOtpNumber = paneOtpNumber;
    this.paneOtpVerify = paneOtpVerify;
    this.paneRegistrationBanner = paneRegistrationBanner;
    this.paneRegistrationIconContainer = paneRegistrationIconContainer;
    this.progressRegistrationIcon = progressRegistrationIcon;
    this.txtOtpBanner = txtOtpBanner;
    this.txtOtpResend = txtOtpResend;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentItemOtpVerificationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemOtpVerificationEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attachment here is always false and is done by hand below. Passing parent still lets the
    // inflater build layout params suited to it. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_item_otp_verification_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemOtpVerificationEditBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so the error path after the labeled block can tell
    // which view was absent.
    int id;
    // Any break leaves this block early and falls through to the error path. Finding every view
    // reaches the return inside the block instead. Checks run in the order listed, so only the
    // first gap is reported. For example, if both edt_otp_code and txt_otp_resend are absent, the
    // message names edt_otp_code.
    missingId: {
      id = R.id.btn_otp_submit;
      // The lookup's return type is inferred from the variable. A view with this ID but a
      // different class therefore fails with ClassCastException at the assignment, not with the
      // missing-view error.
      Button btnOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpSubmit == null) {
        break missingId;
      }

      id = R.id.btn_otp_verify;
      Button btnOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpVerify == null) {
        break missingId;
      }

      id = R.id.edt_otp_code;
      EditText edtOtpCode = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpCode == null) {
        break missingId;
      }

      id = R.id.edt_otp_number;
      EditText edtOtpNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpNumber == null) {
        break missingId;
      }

      id = R.id.edt_otp_prefix;
      TextView edtOtpPrefix = ViewBindings.findChildViewById(rootView, id);
      if (edtOtpPrefix == null) {
        break missingId;
      }

      id = R.id.field_otp_phone;
      FormFieldLayout fieldOtpPhone = ViewBindings.findChildViewById(rootView, id);
      if (fieldOtpPhone == null) {
        break missingId;
      }

      id = R.id.flipper_otp;
      MTViewFlipper flipperOtp = ViewBindings.findChildViewById(rootView, id);
      if (flipperOtp == null) {
        break missingId;
      }

      id = R.id.img_btn_otp_edit;
      ImageButton imgBtnOtpEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOtpEdit == null) {
        break missingId;
      }

      id = R.id.img_registration_icon;
      ImageView imgRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      RelativeLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.pane_otp_number;
      RelativeLayout paneOtpNumber = ViewBindings.findChildViewById(rootView, id);
      if (paneOtpNumber == null) {
        break missingId;
      }

      id = R.id.pane_otp_verify;
      LinearLayout paneOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (paneOtpVerify == null) {
        break missingId;
      }

      id = R.id.pane_registration_banner;
      FrameLayout paneRegistrationBanner = ViewBindings.findChildViewById(rootView, id);
      if (paneRegistrationBanner == null) {
        break missingId;
      }

      id = R.id.pane_registration_icon_container;
      FrameLayout paneRegistrationIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (paneRegistrationIconContainer == null) {
        break missingId;
      }

      id = R.id.progress_registration_icon;
      ProgressBar progressRegistrationIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressRegistrationIcon == null) {
        break missingId;
      }

      id = R.id.txt_otp_banner;
      TextView txtOtpBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpBanner == null) {
        break missingId;
      }

      id = R.id.txt_otp_resend;
      TextView txtOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpResend == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast of the root to ScrollView is
      // the last step that can still fail.
      return new FragmentItemOtpVerificationEditBinding((ScrollView) rootView, btnOtpSubmit,
          btnOtpVerify, edtOtpCode, edtOtpNumber, edtOtpPrefix, fieldOtpPhone, flipperOtp,
          imgBtnOtpEdit, imgRegistrationIcon, paneFormRoot, paneOtpNumber, paneOtpVerify,
          paneRegistrationBanner, paneRegistrationIconContainer, progressRegistrationIcon,
          txtOtpBanner, txtOtpResend);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here, at bind time, rather than later at the first
    // use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
