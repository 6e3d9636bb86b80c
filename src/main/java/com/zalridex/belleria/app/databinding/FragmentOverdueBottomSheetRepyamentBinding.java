/*
 * Binds the fragment_overdue_bottom_sheet_repyament layout, rooted in a ConstraintLayout, to
 * sixteen typed child references: ten text views, an image view, two recycler views, a nested
 * ConstraintLayout, a LinearLayout and a plain View. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only on request, and pass the root to bind. bind
 * resolves each id in a fixed order inside one labeled block. It constructs the binding only after
 * all sixteen lookups succeed, so a partially filled binding is never returned, and the object
 * keeps only final references and no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentOverdueBottomSheetRepyamentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bsCloseIcon;

  @NonNull
  public final TextView bsTitleTxt;

  /**
   * This RecyclerView and previousEmiDetailsRecyclerView are separate fields; the binding sets no
   * adapter or layout manager on either, so the caller must configure both.
   */
  @NonNull
  public final RecyclerView currentEmiDetailsRecyclerView;

  /**
   * A nested ConstraintLayout found among the root's descendants; it is a different view from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout currentEmiLayout;

  @NonNull
  public final TextView currentEmiText;

  @NonNull
  public final TextView currentMonthEmiAmount;

  @NonNull
  public final TextView emiTxt;

  @NonNull
  public final LinearLayout extraPaymentDetails;

  @NonNull
  public final TextView finalAmountText;

  /**
   * Declared as plain View, so a view of any type carrying horizontal_divider satisfies bind.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TextView loanDateTxt;

  @NonNull
  public final TextView numberOfLoans;

  @NonNull
  public final TextView numberOfLoansText;

  @NonNull
  public final RecyclerView previousEmiDetailsRecyclerView;

  @NonNull
  public final TextView previousEmiText;

  @NonNull
  public final TextView previousMonthsEmiAmount;

  /**
   * Private, so instances come only from bind; parameters follow the same order as the field
   * declarations and the lookups in bind.
   */
  private FragmentOverdueBottomSheetRepyamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bsCloseIcon, @NonNull TextView bsTitleTxt,
      @NonNull RecyclerView currentEmiDetailsRecyclerView,
      @NonNull ConstraintLayout currentEmiLayout, @NonNull TextView currentEmiText,
      @NonNull TextView currentMonthEmiAmount, @NonNull TextView emiTxt,
      @NonNull LinearLayout extraPaymentDetails, @NonNull TextView finalAmountText,
      @NonNull View horizontalDivider, @NonNull TextView loanDateTxt, @NonNull TextView numberOfLoans,
      @NonNull TextView numberOfLoansText, @NonNull RecyclerView previousEmiDetailsRecyclerView,
      @NonNull TextView previousEmiText, @NonNull TextView previousMonthsEmiAmount) {
    this.rootView = rootView;
    this.bsCloseIcon = bsCloseIcon;
    this.bsTitleTxt = bsTitleTxt;
    this.currentEmiDetailsRecyclerView = currentEmiDetailsRecyclerView;
    this.currentEmiLayout = currentEmiLayout;
    this.currentEmiText = currentEmiText;
    this.currentMonthEmiAmount = currentMonthEmiAmount;
    this.emiTxt = emiTxt;
    this.extraPaymentDetails = extraPaymentDetails;
    this.finalAmountText = finalAmountText;
    this.horizontalDivider = horizontalDivider;
    this.loanDateTxt = loanDateTxt;
    this.numberOfLoans = numberOfLoans;
    this.numberOfLoansText = numberOfLoansText;
    this.previousEmiDetailsRecyclerView = previousEmiDetailsRecyclerView;
    this.previousEmiText = previousEmiText;
    this.previousMonthsEmiAmount = previousMonthsEmiAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverdueBottomSheetRepyamentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverdueBottomSheetRepyamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ConstraintLayout root rather than
    // parent; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_overdue_bottom_sheet_repyament, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverdueBottomSheetRepyamentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    // Lookups run in alphabetical id order, matching the constructor's parameter order; if
    // current_emi_text and loan_date_txt were both absent, the block exits at current_emi_text and
    // reports only that id.
    missingId: {
      id = R.id.bs_close_icon;
      // findChildViewById is generic, so the assignment casts the found view to ImageView; a view
      // of another type under this id throws ClassCastException instead of yielding null.
      ImageView bsCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (bsCloseIcon == null) {
        break missingId;
      }

      id = R.id.bs_title_txt;
      TextView bsTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (bsTitleTxt == null) {
        break missingId;
      }

      id = R.id.current_emi_details_recycler_view;
      RecyclerView currentEmiDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentEmiDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.current_emi_layout;
      ConstraintLayout currentEmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentEmiLayout == null) {
        break missingId;
      }

      id = R.id.current_emi_text;
      TextView currentEmiText = ViewBindings.findChildViewById(rootView, id);
      if (currentEmiText == null) {
        break missingId;
      }

      id = R.id.current_month_emi_amount;
      TextView currentMonthEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthEmiAmount == null) {
        break missingId;
      }

      id = R.id.emi_txt;
      TextView emiTxt = ViewBindings.findChildViewById(rootView, id);
      if (emiTxt == null) {
        break missingId;
      }

      id = R.id.extra_payment_details;
      LinearLayout extraPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (extraPaymentDetails == null) {
        break missingId;
      }

      id = R.id.final_amount_text;
      TextView finalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountText == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      // Because the variable is typed View, this lookup cannot fail on type, only on absence.
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.loan_date_txt;
      TextView loanDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (loanDateTxt == null) {
        break missingId;
      }

      id = R.id.number_of_loans;
      TextView numberOfLoans = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLoans == null) {
        break missingId;
      }

      id = R.id.number_of_loans_text;
      TextView numberOfLoansText = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLoansText == null) {
        break missingId;
      }

      id = R.id.previous_emi_details_recycler_view;
      RecyclerView previousEmiDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (previousEmiDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.previous_emi_text;
      TextView previousEmiText = ViewBindings.findChildViewById(rootView, id);
      if (previousEmiText == null) {
        break missingId;
      }

      id = R.id.previous_months_emi_amount;
      TextView previousMonthsEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (previousMonthsEmiAmount == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new FragmentOverdueBottomSheetRepyamentBinding((ConstraintLayout) rootView, bsCloseIcon,
          bsTitleTxt, currentEmiDetailsRecyclerView, currentEmiLayout, currentEmiText,
          currentMonthEmiAmount, emiTxt, extraPaymentDetails, finalAmountText, horizontalDivider,
          loanDateTxt, numberOfLoans, numberOfLoansText, previousEmiDetailsRecyclerView,
          previousEmiText, previousMonthsEmiAmount);
    }
    // The message carries the resource name rather than the raw integer, so the failing entry can
    // be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
