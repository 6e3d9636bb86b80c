/*
 * Wraps the loan-summary card layout, whose only bound view is the LinearLayout root itself,
 * exposed both through getRoot and as loanSummaryCardContainer.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class LayoutLoanSummaryCardBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind does no child lookup for it.
   */
  @NonNull
  public final LinearLayout loanSummaryCardContainer;

  private LayoutLoanSummaryCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loanSummaryCardContainer) {
    this.rootView = rootView;
    this.loanSummaryCardContainer = loanSummaryCardContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoanSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoanSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loan_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoanSummaryCardBinding bind(@NonNull View rootView) {
    // Casting null succeeds and no child lookup follows, so without this explicit check a null
    // root would reach the constructor; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    LinearLayout loanSummaryCardContainer = (LinearLayout) rootView;

    return new LayoutLoanSummaryCardBinding((LinearLayout) rootView,
        loanSummaryCardContainer);
  }
}
