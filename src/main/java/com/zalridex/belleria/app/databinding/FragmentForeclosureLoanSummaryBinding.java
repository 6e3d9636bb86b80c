/*
 * Binds the loan-summary foreclosure layout. inflate builds
 * R.layout.fragment_foreclosure_loan_summary and passes the root to bind. bind looks up nine child
 * views by ID, takes the root itself as a tenth field, and builds the binding through the private
 * constructor. rootLayout and getRoot return the same ConstraintLayout object. Any listed ID
 * absent from the layout makes bind throw a NullPointerException naming that ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentForeclosureLoanSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinuePayment;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Typed as a plain View, so bind accepts any view type found under this ID.
   */
  @NonNull
  public final View dummyLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the root view itself, so it is never looked up and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView scrollerSelectedLoans;

  @NonNull
  public final RecyclerView scrollerSummary;

  @NonNull
  public final TextView titleForeclosureSummary;

  @NonNull
  public final TextView txtSelectedLoansTitle;

  private FragmentForeclosureLoanSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinuePayment, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout1, @NonNull View dummyLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView scrollerSelectedLoans, @NonNull RecyclerView scrollerSummary,
      @NonNull TextView titleForeclosureSummary, @NonNull TextView txtSelectedLoansTitle) {
    this.rootView = rootView;
    this.btnContinuePayment = btnContinuePayment;
    this.constraintLayout = constraintLayout;
    this.constraintLayout1 = constraintLayout1;
    this.dummyLayout = dummyLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scrollerSelectedLoans = scrollerSelectedLoans;
    this.scrollerSummary = scrollerSummary;
    this.titleForeclosureSummary = titleForeclosureSummary;
    this.txtSelectedLoansTitle = txtSelectedLoansTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeclosureLoanSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeclosureLoanSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_foreclosure_loan_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeclosureLoanSummaryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Lookups go in field order. The first null breaks out to the throw and leaves the later IDs
    // unsearched.
    missingId: {
      id = R.id.btn_continue_payment;
      Button btnContinuePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuePayment == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.dummy_layout;
      View dummyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dummyLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so id is not reassigned here; a later failure
      // still names the view that failed. The cast throws ClassCastException before the remaining
      // lookups if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroller_selected_loans;
      RecyclerView scrollerSelectedLoans = ViewBindings.findChildViewById(rootView, id);
      if (scrollerSelectedLoans == null) {
        break missingId;
      }

      id = R.id.scroller_summary;
      RecyclerView scrollerSummary = ViewBindings.findChildViewById(rootView, id);
      if (scrollerSummary == null) {
        break missingId;
      }

      id = R.id.title_foreclosure_summary;
      TextView titleForeclosureSummary = ViewBindings.findChildViewById(rootView, id);
      if (titleForeclosureSummary == null) {
        break missingId;
      }

      id = R.id.txt_selected_loans_title;
      TextView txtSelectedLoansTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLoansTitle == null) {
        break missingId;
      }

      // rootView and rootLayout passed here are the same object, cast twice.
      return new FragmentForeclosureLoanSummaryBinding((ConstraintLayout) rootView,
          btnContinuePayment, constraintLayout, constraintLayout1, dummyLayout, progressBar,
          rootLayout, scrollerSelectedLoans, scrollerSummary, titleForeclosureSummary,
          txtSelectedLoansTitle);
    }
    // For example, if scroller_selected_loans is missing, id was set to
    // R.id.scroller_selected_loans just before the break, and the message names
    // id/scroller_selected_loans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
