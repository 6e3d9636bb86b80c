/*
 * Binds the item_selected_foreclosure_loan layout to final fields: its LinearLayout root, which
 * also serves as the containerSelectedLoans field, and two TextViews for a loan amount and its
 * title. bind aliases the root first, then requires both TextViews by ID. It builds the holder
 * only if both are found, and otherwise throws with the first missing ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemSelectedForeclosureLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout containerSelectedLoans;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView txtLoanAmountTitle;

  private ItemSelectedForeclosureLoanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSelectedLoans, @NonNull TextView loanAmount,
      @NonNull TextView txtLoanAmountTitle) {
    this.rootView = rootView;
    this.containerSelectedLoans = containerSelectedLoans;
    this.loanAmount = loanAmount;
    this.txtLoanAmountTitle = txtLoanAmountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedForeclosureLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedForeclosureLoanBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_selected_foreclosure_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedForeclosureLoanBinding bind(@NonNull View rootView) {
    // The root layout itself is the container of the selected loans
    LinearLayout containerSelectedLoans = (LinearLayout) rootView;

    // Because the root cast above runs first, a root of the wrong type fails with
    // ClassCastException before any ID is checked. After that, loan_amount is looked up before
    // txt_loan_amount_title.
    int id;
    missingId: {
      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.txt_loan_amount_title;
      TextView txtLoanAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmountTitle == null) {
        break missingId;
      }

      return new ItemSelectedForeclosureLoanBinding((LinearLayout) rootView,
          containerSelectedLoans, loanAmount, txtLoanAmountTitle);
    }
    // Reached only through a break, when id holds the first TextView ID that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
