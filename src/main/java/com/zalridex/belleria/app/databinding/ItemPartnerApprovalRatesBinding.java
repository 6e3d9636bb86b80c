/*
 * Binds the item_partner_approval_rates layout to typed fields: a FrameLayout root holding a
 * LinearLayout container and four TextViews for EMI amount, interest rate, tenure and total
 * payable. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind resolves all five
 * children by resource ID before the constructor runs, so a returned binding has no null field. A
 * layout lacking any of those IDs fails at bind time, not at first use.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemPartnerApprovalRatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ratesContainer;

  @NonNull
  public final TextView tvEmiAmount;

  @NonNull
  public final TextView tvInterestRate;

  @NonNull
  public final TextView tvTenure;

  @NonNull
  public final TextView tvTotalPayable;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemPartnerApprovalRatesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout ratesContainer, @NonNull TextView tvEmiAmount,
      @NonNull TextView tvInterestRate, @NonNull TextView tvTenure,
      @NonNull TextView tvTotalPayable) {
    this.rootView = rootView;
    this.ratesContainer = ratesContainer;
    this.tvEmiAmount = tvEmiAmount;
    this.tvInterestRate = tvInterestRate;
    this.tvTenure = tvTenure;
    this.tvTotalPayable = tvTotalPayable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerApprovalRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes in the XML; use the
    // three-argument form when the item is headed for a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartnerApprovalRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout_ attributes into layout
    // params; false keeps the inflater from attaching the view, which the addView below does
    // instead, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_partner_approval_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerApprovalRatesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the ID being sought; reaching the return means all five lookups succeeded.
    missingId: {
      id = R.id.rates_container;
      LinearLayout ratesContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratesContainer == null) {
        break missingId;
      }

      id = R.id.tv_emi_amount;
      TextView tvEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiAmount == null) {
        break missingId;
      }

      id = R.id.tv_interest_rate;
      TextView tvInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_tenure;
      TextView tvTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvTenure == null) {
        break missingId;
      }

      id = R.id.tv_total_payable;
      TextView tvTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayable == null) {
        break missingId;
      }

      // The cast holds only if the layout's root element is a FrameLayout; any other root type
      // throws ClassCastException here.
      return new ItemPartnerApprovalRatesBinding((FrameLayout) rootView, ratesContainer,
          tvEmiAmount, tvInterestRate, tvTenure, tvTotalPayable);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing
    // tv_tenure is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
