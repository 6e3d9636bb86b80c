/*
 * Binds the foreclosure page, whose root is a LinearLayout. inflate builds
 * R.layout.fragment_foreclosure_page and passes the root to bind. bind looks up thirteen child
 * views by ID and builds the binding only when all are found. The fields expose two buttons, a
 * ConstraintLayout and a CardView container, three images, five text views and a plain View.
 * Objects come only from bind through the private constructor, so every field is non-null. Any ID
 * missing from the layout makes bind throw a NullPointerException that names it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentForeclosurePageBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckEligibleLoans;

  @NonNull
  public final Button btnCheckForeclosureStatus;

  @NonNull
  public final ConstraintLayout containerForeclosureLoans;

  /**
   * Typed as CardView, so the view under this ID must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView containerForeclosureStatus;

  @NonNull
  public final ImageView icCheckLoanEligibility;

  @NonNull
  public final ImageView icForeclosureStatus;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView txtForecloseLoansContent;

  @NonNull
  public final TextView txtForecloseLoansTitle;

  @NonNull
  public final TextView txtForecloseStatusTitle;

  @NonNull
  public final TextView txtForeclosureStatusContent;

  /**
   * A plain View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private FragmentForeclosurePageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCheckEligibleLoans, @NonNull Button btnCheckForeclosureStatus,
      @NonNull ConstraintLayout containerForeclosureLoans,
      @NonNull CardView containerForeclosureStatus, @NonNull ImageView icCheckLoanEligibility,
      @NonNull ImageView icForeclosureStatus, @NonNull ImageView imageView14,
      @NonNull TextView textView23, @NonNull TextView txtForecloseLoansContent,
      @NonNull TextView txtForecloseLoansTitle, @NonNull TextView txtForecloseStatusTitle,
      @NonNull TextView txtForeclosureStatusContent, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnCheckEligibleLoans = btnCheckEligibleLoans;
    this.btnCheckForeclosureStatus = btnCheckForeclosureStatus;
    this.containerForeclosureLoans = containerForeclosureLoans;
    this.containerForeclosureStatus = containerForeclosureStatus;
    this.icCheckLoanEligibility = icCheckLoanEligibility;
    this.icForeclosureStatus = icForeclosureStatus;
    this.imageView14 = imageView14;
    this.textView23 = textView23;
    this.txtForecloseLoansContent = txtForecloseLoansContent;
    this.txtForecloseLoansTitle = txtForecloseLoansTitle;
    this.txtForecloseStatusTitle = txtForecloseStatusTitle;
    this.txtForeclosureStatusContent = txtForeclosureStatusContent;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeclosurePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeclosurePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. addView below adds the root only when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_foreclosure_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeclosurePageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // The thirteen lookups run in field order and stop at the first null, so each call reports at
    // most one missing ID even when several are absent.
    missingId: {
      id = R.id.btn_check_eligible_loans;
      Button btnCheckEligibleLoans = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckEligibleLoans == null) {
        break missingId;
      }

      id = R.id.btn_check_foreclosure_status;
      Button btnCheckForeclosureStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckForeclosureStatus == null) {
        break missingId;
      }

      id = R.id.container_foreclosure_loans;
      ConstraintLayout containerForeclosureLoans = ViewBindings.findChildViewById(rootView, id);
      if (containerForeclosureLoans == null) {
        break missingId;
      }

      id = R.id.container_foreclosure_status;
      // Assigning the result to CardView means a view of another type under this ID fails with
      // ClassCastException here, not with the missing-ID message; a null result still breaks.
      CardView containerForeclosureStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerForeclosureStatus == null) {
        break missingId;
      }

      id = R.id.ic_check_loan_eligibility;
      ImageView icCheckLoanEligibility = ViewBindings.findChildViewById(rootView, id);
      if (icCheckLoanEligibility == null) {
        break missingId;
      }

      id = R.id.ic_foreclosure_status;
      ImageView icForeclosureStatus = ViewBindings.findChildViewById(rootView, id);
      if (icForeclosureStatus == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.txt_foreclose_loans_content;
      TextView txtForecloseLoansContent = ViewBindings.findChildViewById(rootView, id);
      if (txtForecloseLoansContent == null) {
        break missingId;
      }

      id = R.id.txt_foreclose_loans_title;
      TextView txtForecloseLoansTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtForecloseLoansTitle == null) {
        break missingId;
      }

      id = R.id.txt_foreclose_status_title;
      TextView txtForecloseStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtForecloseStatusTitle == null) {
        break missingId;
      }

      id = R.id.txt_foreclosure_status_content;
      TextView txtForeclosureStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (txtForeclosureStatusContent == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Last lookup; reaching the return below means all thirteen views were found.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new FragmentForeclosurePageBinding((LinearLayout) rootView, btnCheckEligibleLoans,
          btnCheckForeclosureStatus, containerForeclosureLoans, containerForeclosureStatus,
          icCheckLoanEligibility, icForeclosureStatus, imageView14, textView23,
          txtForecloseLoansContent, txtForecloseLoansTitle, txtForecloseStatusTitle,
          txtForeclosureStatusContent, viewDivider);
    }
    // For example, with btn_check_eligible_loans present and btn_check_foreclosure_status absent,
    // id holds R.id.btn_check_foreclosure_status. getResourceName then yields a
    // package:id/btn_check_foreclosure_status name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
