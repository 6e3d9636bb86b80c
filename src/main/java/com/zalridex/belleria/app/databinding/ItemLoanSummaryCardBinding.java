/*
 * Binds the item_loan_summary_card layout, whose root is a ConstraintLayout, to final fields for
 * its info icon, a LinearLayout and six text views. inflate builds the tree and hands it to bind,
 * which looks up each ID in order and constructs the binding only when all are found. A missing ID
 * ends in NullPointerException naming it, and a root of another class ends in ClassCastException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemLoanSummaryCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoEmiHistory;

  /**
   * Named after the layout ID linearLayout3 as it stands; bind requires this container just like
   * the text views.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView txtLoanAmount;

  @NonNull
  public final TextView txtLoanAmountPaid;

  @NonNull
  public final TextView txtLoanAmountTitle;

  @NonNull
  public final TextView txtLoanAmtOutstanding;

  @NonNull
  public final TextView txtLoanOutstandingTitle;

  @NonNull
  public final TextView txtLoanPaidTitle;

  /**
   * Only bind calls this, after all eight lookups succeed; it stores the references without
   * checks.
   */
  private ItemLoanSummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoEmiHistory, @NonNull LinearLayout linearLayout3,
      @NonNull TextView txtLoanAmount, @NonNull TextView txtLoanAmountPaid,
      @NonNull TextView txtLoanAmountTitle, @NonNull TextView txtLoanAmtOutstanding,
      @NonNull TextView txtLoanOutstandingTitle, @NonNull TextView txtLoanPaidTitle) {
    this.rootView = rootView;
    this.infoEmiHistory = infoEmiHistory;
    this.linearLayout3 = linearLayout3;
    this.txtLoanAmount = txtLoanAmount;
    this.txtLoanAmountPaid = txtLoanAmountPaid;
    this.txtLoanAmountTitle = txtLoanAmountTitle;
    this.txtLoanAmtOutstanding = txtLoanAmtOutstanding;
    this.txtLoanOutstandingTitle = txtLoanOutstandingTitle;
    this.txtLoanPaidTitle = txtLoanPaidTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for LayoutParams; attachment, if asked for, happens on the next lines
    // so the card itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_loan_summary_card, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Example: with info_emi_history, linearLayout3 and txt_loan_amount found but
    // txt_loan_amount_paid absent, the break exits here with id set to R.id.txt_loan_amount_paid,
    // which the code after the block turns into the message.
    missingId: {
      id = R.id.info_emi_history;
      ImageView infoEmiHistory = ViewBindings.findChildViewById(rootView, id);
      if (infoEmiHistory == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount;
      TextView txtLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmount == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_paid;
      TextView txtLoanAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmountPaid == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_title;
      TextView txtLoanAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmountTitle == null) {
        break missingId;
      }

      id = R.id.txt_loan_amt_outstanding;
      TextView txtLoanAmtOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmtOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_loan_outstanding_title;
      TextView txtLoanOutstandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanOutstandingTitle == null) {
        break missingId;
      }

      id = R.id.txt_loan_paid_title;
      TextView txtLoanPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanPaidTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every child is found, and it fails with
      // ClassCastException for a root of another class.
      return new ItemLoanSummaryCardBinding((ConstraintLayout) rootView, infoEmiHistory,
          linearLayout3, txtLoanAmount, txtLoanAmountPaid, txtLoanAmountTitle,
          txtLoanAmtOutstanding, txtLoanOutstandingTitle, txtLoanPaidTitle);
    }
    // getResourceName gives the package:type/entry name, so the message shows the readable ID
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
