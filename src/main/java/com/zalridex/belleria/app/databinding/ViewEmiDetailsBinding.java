/*
 * Binds R.layout.view_emi_details, a LinearLayout root holding two required TextViews, loan_amount
 * and loan_date. inflate creates the tree and passes its root to bind, which looks the two ids up
 * in that order. bind throws a NullPointerException naming the first one missing; otherwise it
 * returns an immutable holder of the three views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ViewEmiDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loanAmount;

  @NonNull
  public final TextView loanDate;

  private ViewEmiDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView loanAmount,
      @NonNull TextView loanDate) {
    this.rootView = rootView;
    this.loanAmount = loanAmount;
    this.loanDate = loanDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView is done separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_emi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmiDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loan_amount;
      TextView loanAmount = ViewBindings.findChildViewById(rootView, id);
      if (loanAmount == null) {
        break missingId;
      }

      id = R.id.loan_date;
      TextView loanDate = ViewBindings.findChildViewById(rootView, id);
      if (loanDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a root of another
      // class fails here with a ClassCastException.
      return new ViewEmiDetailsBinding((LinearLayout) rootView, loanAmount, loanDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
