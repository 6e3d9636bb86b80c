/*
 * Binds the foreclosure_status_loan_item layout, a ConstraintLayout root holding three TextViews,
 * either by inflating it or from an already-inflated view. Both routes end in bind, which fails on
 * the first absent id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ForeclosureStatusLoanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView txtLoanAmt;

  @NonNull
  public final TextView txtLoanTenure;

  private ForeclosureStatusLoanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView13, @NonNull TextView txtLoanAmt, @NonNull TextView txtLoanTenure) {
    this.rootView = rootView;
    this.textView13 = textView13;
    this.txtLoanAmt = txtLoanAmt;
    this.txtLoanTenure = txtLoanTenure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForeclosureStatusLoanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForeclosureStatusLoanItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item's root. Attachment, if requested,
    // is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.foreclosure_status_loan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForeclosureStatusLoanItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each stores its id first, so a failure reports the first
    // missing view. For example, it reports txt_loan_amt when textView13 is found but txt_loan_amt
    // is not.
    missingId: {
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.txt_loan_amt;
      TextView txtLoanAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmt == null) {
        break missingId;
      }

      id = R.id.txt_loan_tenure;
      TextView txtLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanTenure == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ForeclosureStatusLoanItemBinding((ConstraintLayout) rootView, textView13,
          txtLoanAmt, txtLoanTenure);
    }
    // getResourceName gives the readable name of the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
