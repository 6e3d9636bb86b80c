/*
 * Binds the fragment_item_otp_verification_view layout through the same inflate-then-bind path as
 * the edit binding. inflate produces the root, bind looks up ten required children in a fixed
 * order, and the private constructor stores them. Compared with the edit binding, the number is
 * shown through a TextView (txt_otp_number), and btn_otp_submit is typed as FormButton rather than
 * Button. The same ID therefore maps to a different field type in each binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * All ten child fields are set only after successful lookups in bind, so none of them is null once
 * an instance exists.
 */
public final class FragmentItemOtpVerificationViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnOtpSubmit;

  @NonNull
  public final TextView edtOtpPrefix;

  @NonNull
  public final FormFieldLayout fieldOtpPhone;

  @NonNull
  public final ImageView imgRegistrationIcon;

  @NonNull
  public final RelativeLayout paneFormRoot;

  @NonNull
  public final RelativeLayout paneOtpNumber;

  @NonNull
  public final FrameLayout paneRegistrationBanner;

  @NonNull
  public final FrameLayout paneRegistrationIconContainer;

  @NonNull
  public final TextView txtOtpBanner;

  @NonNull
  public final TextView txtOtpNumber;

  private FragmentItemOtpVerificationViewBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnOtpSubmit, @NonNull TextView edtOtpPrefix,
      @NonNull FormFieldLayout fieldOtpPhone, @NonNull ImageView imgRegistrationIcon,
      @NonNull RelativeLayout paneFormRoot, @NonNull RelativeLayout paneOtpNumber,
      @NonNull FrameLayout paneRegistrationBanner, @NonNull FrameLayout paneRegistrationIconContainer,
      @NonNull TextView txtOtpBanner, @NonNull TextView txtOtpNumber) {
    this.rootView = rootView;
    this.btnOtpSubmit = btnOtpSubmit;
    this.edtOtpPrefix = edtOtpPrefix;
    this.fieldOtpPhone = fieldOtpPhone;
    this.imgRegistrationIcon = imgRegistrationIcon;
    this.paneFormRoot = paneFormRoot;
    this.paneOtpNumber = paneOtpNumber;
    this.paneRegistrationBanner = paneRegistrationBanner;
    this.paneRegistrationIconContainer = paneRegistrationIconContainer;
    this.txtOtpBanner = txtOtpBanner;
    this.txtOtpNumber = txtOtpNumber;
  }

  /**
   * Returns the same ScrollView that bind received, so attaching it places every bound child in
   * the hierarchy.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemOtpVerificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemOtpVerificationViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_item_otp_verification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemOtpVerificationViewBinding bind(@NonNull View rootView) {
    // Records the ID under lookup, so the code after the labeled block can name the view that was
    // absent.
    int id;
    // The first failed lookup breaks out of this block. If all lookups succeed, the return inside
    // is reached and the error path never runs. For instance, with only txt_otp_number missing,
    // the nine earlier lookups succeed and the message names txt_otp_number.
    missingId: {
      id = R.id.btn_otp_submit;
      // The FormButton type is inferred for this lookup. A plain Button under this ID would fail
      // with ClassCastException here, not with the missing-view message.
      FormButton btnOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOtpSubmit == null) {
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

      id = R.id.txt_otp_banner;
      TextView txtOtpBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpBanner == null) {
        break missingId;
      }

      id = R.id.txt_otp_number;
      TextView txtOtpNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtOtpNumber == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups. A root that is not a ScrollView
      // therefore surfaces as ClassCastException rather than as a missing-ID message.
      return new FragmentItemOtpVerificationViewBinding((ScrollView) rootView, btnOtpSubmit,
          edtOtpPrefix, fieldOtpPhone, imgRegistrationIcon, paneFormRoot, paneOtpNumber,
          paneRegistrationBanner, paneRegistrationIconContainer, txtOtpBanner, txtOtpNumber);
    }
    // Converts the numeric ID of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
