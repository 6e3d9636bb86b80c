/*
 * Binds the eligible-loans foreclosure layout. inflate builds
 * R.layout.fragment_foreclosure_eligible_loans and passes its root to bind. bind finds eleven
 * child views by ID, wraps one of them in its own nested binding, and hands them all, with the
 * ConstraintLayout root, to the private constructor. Callers read the public fields.
 * layoutNoEligibleLoans exposes an included layout through LayoutForeclosureUnavailableBinding
 * rather than as a plain View. A missing ID makes bind throw a NullPointerException that names it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentForeclosureEligibleLoansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnActionSelectAll;

  @NonNull
  public final Button btnContinueForeclosure;

  @NonNull
  public final ConstraintLayout containerErrorMessage;

  @NonNull
  public final RecyclerView eligibleLoansView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LayoutForeclosureUnavailableBinding layoutNoEligibleLoans;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtErrorMessage;

  private FragmentForeclosureEligibleLoansBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnActionSelectAll, @NonNull Button btnContinueForeclosure,
      @NonNull ConstraintLayout containerErrorMessage, @NonNull RecyclerView eligibleLoansView,
      @NonNull ImageView imageView12,
      @NonNull LayoutForeclosureUnavailableBinding layoutNoEligibleLoans,
      @NonNull LinearLayout linearLayout6, @NonNull FrameLayout paneContent,
      @NonNull ProgressBar progressBar, @NonNull TextView textView4,
      @NonNull TextView txtErrorMessage) {
    this.rootView = rootView;
    this.btnActionSelectAll = btnActionSelectAll;
    this.btnContinueForeclosure = btnContinueForeclosure;
    this.containerErrorMessage = containerErrorMessage;
    this.eligibleLoansView = eligibleLoansView;
    this.imageView12 = imageView12;
    this.layoutNoEligibleLoans = layoutNoEligibleLoans;
    this.linearLayout6 = linearLayout6;
    this.paneContent = paneContent;
    this.progressBar = progressBar;
    this.textView4 = textView4;
    this.txtErrorMessage = txtErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeclosureEligibleLoansBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeclosureEligibleLoansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. Attachment is done by addView below only when asked
    // for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_foreclosure_eligible_loans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeclosureEligibleLoansBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was absent. The
    // first absent view stops the chain, and later IDs are never searched.
    missingId: {
      id = R.id.btn_action_select_all;
      Button btnActionSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSelectAll == null) {
        break missingId;
      }

      id = R.id.btn_continue_foreclosure;
      Button btnContinueForeclosure = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueForeclosure == null) {
        break missingId;
      }

      id = R.id.container_error_message;
      ConstraintLayout containerErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorMessage == null) {
        break missingId;
      }

      id = R.id.eligible_loans_view;
      RecyclerView eligibleLoansView = ViewBindings.findChildViewById(rootView, id);
      if (eligibleLoansView == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.layout_no_eligible_loans;
      // Looked up as a plain View; only presence is checked here, and the typed wrapping follows
      // on the next line.
      View layoutNoEligibleLoans = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoEligibleLoans == null) {
        break missingId;
      }
      // The nested bind runs before linearLayout6 and the rest are searched, so any exception it
      // throws stops this method before those later lookups.
      LayoutForeclosureUnavailableBinding binding_layoutNoEligibleLoans = LayoutForeclosureUnavailableBinding.bind(layoutNoEligibleLoans);

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_error_message;
      TextView txtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMessage == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout. The constructor stores the nested binding, not the
      // raw View found above.
      return new FragmentForeclosureEligibleLoansBinding((ConstraintLayout) rootView,
          btnActionSelectAll, btnContinueForeclosure, containerErrorMessage, eligibleLoansView, imageView12, binding_layoutNoEligibleLoans, linearLayout6, paneContent, progressBar, textView4, txtErrorMessage);
    }
    // Reached only through a break. For example, if every view up to imageView12 exists but
    // layout_no_eligible_loans does not, the message ends with id/layout_no_eligible_loans.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
