/*
 * Binds the popup_imps_details layout: an OK button, a charges pane, and text fields for the
 * credited amount, insurance policy details and loan amount, all under a LinearLayout root. bind
 * looks up the five children by id in a fixed order. It either returns a binding holding all of
 * them or throws, naming the first missing id. The inflate overloads only inflate the layout,
 * attach it if asked, and hand the view to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class PopupImpsDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout paneCharges;

  @NonNull
  public final TextView txtCreditedAmount;

  @NonNull
  public final TextView txtInsurancePolicyDetails;

  @NonNull
  public final TextView txtLoanAmount;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private PopupImpsDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull LinearLayout paneCharges, @NonNull TextView txtCreditedAmount,
          @NonNull TextView txtInsurancePolicyDetails, @NonNull TextView txtLoanAmount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.paneCharges = paneCharges;
    this.txtCreditedAmount = txtCreditedAmount;
    this.txtInsurancePolicyDetails = txtInsurancePolicyDetails;
    this.txtLoanAmount = txtLoanAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImpsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImpsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_imps_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImpsDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_ok;
      // findChildViewById returns null when no view inside rootView carries this id, and that null
      // is the signal for the break.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.pane_charges;
      LinearLayout paneCharges = ViewBindings.findChildViewById(rootView, id);
      if (paneCharges == null) {
        break missingId;
      }

      id = R.id.txt_credited_amount;
      TextView txtCreditedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditedAmount == null) {
        break missingId;
      }

      id = R.id.txt_insurance_policy_details;
      TextView txtInsurancePolicyDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtInsurancePolicyDetails == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount;
      TextView txtLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmount == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The root is passed through a cast, so it
      // must be a LinearLayout.
      return new PopupImpsDetailsBinding((LinearLayout) rootView, btnOk, paneCharges,
          txtCreditedAmount, txtInsurancePolicyDetails, txtLoanAmount);
    }
    // For example, with btn_ok and pane_charges present but txt_credited_amount absent, id equals
    // R.id.txt_credited_amount, and the message is Missing required view with ID: followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
