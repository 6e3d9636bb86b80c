/*
 * Binds the aip_amount_detail_view layout to typed fields so callers can reach its eleven child
 * views without repeated lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up each child id in a fixed order and passes them all to the private
 * constructor, and the finished binding is immutable. bind can also be called directly on a view
 * inflated elsewhere, as long as its root is a LinearLayout holding every required id. Any absent
 * id aborts binding with an exception naming that id, so bind never returns a partly filled
 * binding.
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
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView;

public final class AipAmountDetailViewBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot; bind stores the view it was
   * given here after casting it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deductionAmt;

  @NonNull
  public final LinearLayout deductionsView;

  @NonNull
  public final TextView emiAmtPmTxt;

  /**
   * Typed as InsuranceSelectionView, so the view carrying this id must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final InsuranceSelectionView insuranceSelectionView;

  @NonNull
  public final TextView interestRateTxt;

  @NonNull
  public final TextView loanTenureTxt;

  @NonNull
  public final TextView netTransferAmt;

  @NonNull
  public final LinearLayout paneDeductionItems;

  @NonNull
  public final TextView preApprovedAmtTxt;

  @NonNull
  public final TextView totalEmiTxt;

  @NonNull
  public final TextView viewDetails;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AipAmountDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deductionAmt, @NonNull LinearLayout deductionsView,
      @NonNull TextView emiAmtPmTxt, @NonNull InsuranceSelectionView insuranceSelectionView,
      @NonNull TextView interestRateTxt, @NonNull TextView loanTenureTxt,
      @NonNull TextView netTransferAmt, @NonNull LinearLayout paneDeductionItems,
      @NonNull TextView preApprovedAmtTxt, @NonNull TextView totalEmiTxt,
      @NonNull TextView viewDetails) {
    this.rootView = rootView;
    this.deductionAmt = deductionAmt;
    this.deductionsView = deductionsView;
    this.emiAmtPmTxt = emiAmtPmTxt;
    this.insuranceSelectionView = insuranceSelectionView;
    this.interestRateTxt = interestRateTxt;
    this.loanTenureTxt = loanTenureTxt;
    this.netTransferAmt = netTransferAmt;
    this.paneDeductionItems = paneDeductionItems;
    this.preApprovedAmtTxt = preApprovedAmtTxt;
    this.totalEmiTxt = totalEmiTxt;
    this.viewDetails = viewDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AipAmountDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AipAmountDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true, LayoutInflater would
    // return the parent, which bind could not use. The parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.aip_amount_detail_view, parent, false);
    // Attaching is done by hand after inflation, so a caller that passes true must also pass a
    // non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child under rootView in field order and stops at the first missing one.
   * For example, if loan_tenure_txt and total_emi_txt are both absent, the lookups stop at
   * loan_tenure_txt and the exception names only that id.
   */
  @NonNull
  public static AipAmountDetailViewBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.deduction_amt;
      TextView deductionAmt = ViewBindings.findChildViewById(rootView, id);
      if (deductionAmt == null) {
        break missingId;
      }

      id = R.id.deductions_view;
      LinearLayout deductionsView = ViewBindings.findChildViewById(rootView, id);
      if (deductionsView == null) {
        break missingId;
      }

      id = R.id.emi_amt_pm_txt;
      TextView emiAmtPmTxt = ViewBindings.findChildViewById(rootView, id);
      if (emiAmtPmTxt == null) {
        break missingId;
      }

      id = R.id.insurance_selection_view;
      InsuranceSelectionView insuranceSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (insuranceSelectionView == null) {
        break missingId;
      }

      id = R.id.interest_rate_txt;
      TextView interestRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (interestRateTxt == null) {
        break missingId;
      }

      id = R.id.loan_tenure_txt;
      TextView loanTenureTxt = ViewBindings.findChildViewById(rootView, id);
      if (loanTenureTxt == null) {
        break missingId;
      }

      id = R.id.net_transfer_amt;
      TextView netTransferAmt = ViewBindings.findChildViewById(rootView, id);
      if (netTransferAmt == null) {
        break missingId;
      }

      id = R.id.pane_deduction_items;
      LinearLayout paneDeductionItems = ViewBindings.findChildViewById(rootView, id);
      if (paneDeductionItems == null) {
        break missingId;
      }

      id = R.id.pre_approved_amt_txt;
      TextView preApprovedAmtTxt = ViewBindings.findChildViewById(rootView, id);
      if (preApprovedAmtTxt == null) {
        break missingId;
      }

      id = R.id.total_emi_txt;
      TextView totalEmiTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalEmiTxt == null) {
        break missingId;
      }

      id = R.id.view_details;
      TextView viewDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top view is a LinearLayout; any other root
      // type ends in a ClassCastException rather than the missing-id exception.
      return new AipAmountDetailViewBinding((LinearLayout) rootView, deductionAmt, deductionsView,
          emiAmtPmTxt, insuranceSelectionView, interestRateTxt, loanTenureTxt, netTransferAmt,
          paneDeductionItems, preApprovedAmtTxt, totalEmiTxt, viewDetails);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into package:type/entry form, such as a name ending in id/view_details, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
