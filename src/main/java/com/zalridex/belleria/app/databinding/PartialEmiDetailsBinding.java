/*
 * Binds the partial_emi_details layout and gives callers typed references to its EMI and loan text
 * fields, the info icon, the message pane and the repayment schedule pane. Inflation goes through
 * inflate into bind, which looks up eleven children by id in a fixed order and builds the binding
 * only when every one is found. The twelfth exposed view, paneDocumentEmi, is the root
 * LinearLayout itself, so it and rootView are the same object. If any lookup fails, bind throws
 * instead of returning a binding with null fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class PartialEmiDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmiInfoIcon;

  @NonNull
  public final LinearLayout paneCmEmiRepaymentSchedule;

  /**
   * Not looked up by id: bind fills this field with the root view, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout paneDocumentEmi;

  @NonNull
  public final LinearLayout paneEmiInfoMessage;

  @NonNull
  public final TextView txtCmEmiAmount;

  @NonNull
  public final TextView txtCmEmiId;

  @NonNull
  public final TextView txtCmEmiInterest;

  @NonNull
  public final TextView txtCmEmiStatus;

  @NonNull
  public final TextView txtCmEmiTenure;

  @NonNull
  public final TextView txtCmLoanAmount;

  @NonNull
  public final TextView txtEmiInfo;

  @NonNull
  public final TextView txtRepoenTicket;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private PartialEmiDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmiInfoIcon,
      @NonNull LinearLayout paneCmEmiRepaymentSchedule, @NonNull LinearLayout paneDocumentEmi,
          @NonNull LinearLayout paneEmiInfoMessage, @NonNull TextView txtCmEmiAmount,
          @NonNull TextView txtCmEmiId, @NonNull TextView txtCmEmiInterest,
          @NonNull TextView txtCmEmiStatus, @NonNull TextView txtCmEmiTenure,
          @NonNull TextView txtCmLoanAmount, @NonNull TextView txtEmiInfo,
          @NonNull TextView txtRepoenTicket) {
    this.rootView = rootView;
    this.imgEmiInfoIcon = imgEmiInfoIcon;
    this.paneCmEmiRepaymentSchedule = paneCmEmiRepaymentSchedule;
    this.paneDocumentEmi = paneDocumentEmi;
    this.paneEmiInfoMessage = paneEmiInfoMessage;
    this.txtCmEmiAmount = txtCmEmiAmount;
    this.txtCmEmiId = txtCmEmiId;
    this.txtCmEmiInterest = txtCmEmiInterest;
    this.txtCmEmiStatus = txtCmEmiStatus;
    this.txtCmEmiTenure = txtCmEmiTenure;
    this.txtCmLoanAmount = txtCmLoanAmount;
    this.txtEmiInfo = txtEmiInfo;
    this.txtRepoenTicket = txtRepoenTicket;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialEmiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialEmiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The later addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.partial_emi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialEmiDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.img_emi_info_icon;
      // findChildViewById searches inside rootView for this id and returns null rather than
      // throwing when nothing matches, which is what each break relies on.
      ImageView imgEmiInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEmiInfoIcon == null) {
        break missingId;
      }

      id = R.id.pane_cm_emi_repayment_schedule;
      LinearLayout paneCmEmiRepaymentSchedule = ViewBindings.findChildViewById(rootView, id);
      if (paneCmEmiRepaymentSchedule == null) {
        break missingId;
      }

      // The root is taken as paneDocumentEmi without a lookup, so no id is recorded and this step
      // can never trigger the missing-view error. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout paneDocumentEmi = (LinearLayout) rootView;

      id = R.id.pane_emi_info_message;
      LinearLayout paneEmiInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (paneEmiInfoMessage == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_amount;
      TextView txtCmEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiAmount == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_id;
      TextView txtCmEmiId = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiId == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_interest;
      TextView txtCmEmiInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiInterest == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_status;
      TextView txtCmEmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiStatus == null) {
        break missingId;
      }

      id = R.id.txt_cm_emi_tenure;
      TextView txtCmEmiTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtCmEmiTenure == null) {
        break missingId;
      }

      id = R.id.txt_cm_loan_amount;
      TextView txtCmLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmLoanAmount == null) {
        break missingId;
      }

      id = R.id.txt_emi_info;
      TextView txtEmiInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiInfo == null) {
        break missingId;
      }

      id = R.id.txt_repoen_ticket;
      TextView txtRepoenTicket = ViewBindings.findChildViewById(rootView, id);
      if (txtRepoenTicket == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every argument here is non-null.
      return new PartialEmiDetailsBinding((LinearLayout) rootView, imgEmiInfoIcon,
          paneCmEmiRepaymentSchedule, paneDocumentEmi, paneEmiInfoMessage, txtCmEmiAmount,
          txtCmEmiId, txtCmEmiInterest, txtCmEmiStatus, txtCmEmiTenure, txtCmLoanAmount,
          txtEmiInfo, txtRepoenTicket);
    }
    // id holds the first id whose lookup failed. For example, if every view up to
    // txt_cm_emi_amount exists but txt_cm_emi_id does not, id is R.id.txt_cm_emi_id, and
    // getResourceName gives a package-qualified name ending in id/txt_cm_emi_id. Only this first
    // gap is reported, even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
