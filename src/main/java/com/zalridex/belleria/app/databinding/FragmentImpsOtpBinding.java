/*
 * Wraps the fragment_imps_otp layout in an object holding typed references to its ten required
 * child views. Both inflate overloads end in bind, which looks up every view by resource id and
 * passes them all to the private constructor at once. bind either returns a complete binding or
 * throws, so a partly filled object never exists. The fields are final and set once, which ties
 * each binding to one view tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentImpsOtpBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOtpVerify;

  @NonNull
  public final LinearLayout paneResendOtp;

  @NonNull
  public final ProgressBar progressOtp;

  @NonNull
  public final TextView tncLinkText;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final EditText txtOtp;

  @NonNull
  public final TextView txtResendOtp;

  @NonNull
  public final TextView txtResendTimer;

  @NonNull
  public final TextView txtTransferAmount;

  @NonNull
  public final TextView txtWithdrawalAmount;

  /**
   * Private, so bind is the only source of instances, and bind calls it only after every lookup
   * returned a view.
   */
  private FragmentImpsOtpBinding(@NonNull LinearLayout rootView, @NonNull Button btnOtpVerify,
      @NonNull LinearLayout paneResendOtp, @NonNull ProgressBar progressOtp,
      @NonNull TextView tncLinkText, @NonNull TextView txtMobile, @NonNull EditText txtOtp,
      @NonNull TextView txtResendOtp, @NonNull TextView txtResendTimer,
      @NonNull TextView txtTransferAmount, @NonNull TextView txtWithdrawalAmount) {
    this.rootView = rootView;
    this.btnOtpVerify = btnOtpVerify;
    this.paneResendOtp = paneResendOtp;
    this.progressOtp = progressOtp;
    this.tncLinkText = tncLinkText;
    this.txtMobile = txtMobile;
    this.txtOtp = txtOtp;
    this.txtResendOtp = txtResendOtp;
    this.txtResendTimer = txtResendTimer;
    this.txtTransferAmount = txtTransferAmount;
    this.txtWithdrawalAmount = txtWithdrawalAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImpsOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes with no container to build layout params
    // from, and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImpsOtpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent,
    // while a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_imps_otp, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so attachToParent set to true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImpsOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if btn_otp_verify
    // is found but paneResendOtp is not, id is left at R.id.paneResendOtp and later views are
    // never checked.
    missingId: {
      id = R.id.btn_otp_verify;
      Button btnOtpVerify = ViewBindings.findChildViewById(rootView, R.id.btn_otp_verify);
      if (btnOtpVerify == null) {
        break missingId;
      }

      id = R.id.paneResendOtp;
      LinearLayout paneResendOtp = ViewBindings.findChildViewById(rootView, R.id.paneResendOtp);
      if (paneResendOtp == null) {
        break missingId;
      }

      id = R.id.progress_otp;
      ProgressBar progressOtp = ViewBindings.findChildViewById(rootView, R.id.progress_otp);
      if (progressOtp == null) {
        break missingId;
      }

      id = R.id.tnc_link_text;
      TextView tncLinkText = ViewBindings.findChildViewById(rootView, R.id.tnc_link_text);
      if (tncLinkText == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, R.id.txt_mobile);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_otp;
      EditText txtOtp = ViewBindings.findChildViewById(rootView, R.id.txt_otp);
      if (txtOtp == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      TextView txtResendOtp = ViewBindings.findChildViewById(rootView, R.id.txt_resend_otp);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_resend_timer;
      TextView txtResendTimer = ViewBindings.findChildViewById(rootView, R.id.txt_resend_timer);
      if (txtResendTimer == null) {
        break missingId;
      }

      id = R.id.txt_transfer_amount;
      TextView txtTransferAmount = ViewBindings.findChildViewById(rootView, R.id.txt_transfer_amount);
      if (txtTransferAmount == null) {
        break missingId;
      }

      id = R.id.txt_withdrawal_amount;
      TextView txtWithdrawalAmount = ViewBindings.findChildViewById(rootView, R.id.txt_withdrawal_amount);
      if (txtWithdrawalAmount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new FragmentImpsOtpBinding((LinearLayout) rootView, btnOtpVerify, paneResendOtp,
          progressOtp, tncLinkText, txtMobile, txtOtp, txtResendOtp, txtResendTimer,
          txtTransferAmount, txtWithdrawalAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
