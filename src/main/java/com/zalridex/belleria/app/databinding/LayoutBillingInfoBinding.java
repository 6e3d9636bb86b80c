/*
 * Binds the divider, billing period text and total amount text of a billing info layout, whose
 * root is a LinearLayout, to public fields. inflate builds the tree and delegates to bind. bind
 * searches for each child by ID in turn and throws on the first one missing.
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

public final class LayoutBillingInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the incoming view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView txtBillPeriod;

  @NonNull
  public final TextView txtBillTotalAmount;

  /**
   * Reached only through bind once every child has been found.
   */
  private LayoutBillingInfoBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull TextView txtBillPeriod, @NonNull TextView txtBillTotalAmount) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.txtBillPeriod = txtBillPeriod;
    this.txtBillTotalAmount = txtBillTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static LayoutBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillingInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, used for the error message after a break.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Example: if the divider is found but this lookup returns null, id is txt_bill_period when
      // the block is left, and the message names it.
      id = R.id.txt_bill_period;
      TextView txtBillPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtBillPeriod == null) {
        break missingId;
      }

      id = R.id.txt_bill_total_amount;
      TextView txtBillTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtBillTotalAmount == null) {
        break missingId;
      }

      return new LayoutBillingInfoBinding((LinearLayout) rootView, dividerBottom, txtBillPeriod,
          txtBillTotalAmount);
    }
    // Converts the failing ID to a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
