/*
 * Binds a LinearLayout statement row whose views include an embedded sub-layout, held as a
 * ListItemEmiDetailsBinding rather than a plain view. inflate hands the new tree to bind, which
 * checks each child in order. For the embedded part, bind first finds the sub-layout's root by id,
 * then delegates to ListItemEmiDetailsBinding.bind to resolve that layout's own children. The
 * resulting holder exposes nine references plus the root, and a failed lookup at either level
 * stops binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ListItemTransactionStatementBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button convertToEmiButton;

  @NonNull
  public final LinearLayout convertToEmiView;

  /**
   * A nested holder rather than a view, so callers reach the embedded layout's children through
   * its fields.
   */
  @NonNull
  public final ListItemEmiDetailsBinding statementEmiView;

  /**
   * Typed as plain View, so only general View operations are available on it without a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout txnDetailsLayout;

  @NonNull
  public final TextView txtCmTranxAmount;

  @NonNull
  public final TextView txtCmTranxDate;

  @NonNull
  public final TextView txtCmTranxName;

  @NonNull
  public final TextView txtTnxDaysLeft;

  private ListItemTransactionStatementBinding(@NonNull LinearLayout rootView,
      @NonNull Button convertToEmiButton, @NonNull LinearLayout convertToEmiView,
      @NonNull ListItemEmiDetailsBinding statementEmiView, @NonNull View topDivider,
      @NonNull LinearLayout txnDetailsLayout, @NonNull TextView txtCmTranxAmount,
      @NonNull TextView txtCmTranxDate, @NonNull TextView txtCmTranxName,
      @NonNull TextView txtTnxDaysLeft) {
    this.rootView = rootView;
    this.convertToEmiButton = convertToEmiButton;
    this.convertToEmiView = convertToEmiView;
    this.statementEmiView = statementEmiView;
    this.topDivider = topDivider;
    this.txnDetailsLayout = txnDetailsLayout;
    this.txtCmTranxAmount = txtCmTranxAmount;
    this.txtCmTranxDate = txtCmTranxDate;
    this.txtCmTranxName = txtCmTranxName;
    this.txtTnxDaysLeft = txtTnxDaysLeft;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTransactionStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTransactionStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_transaction_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTransactionStatementBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.convert_to_emi_button;
      Button convertToEmiButton = ViewBindings.findChildViewById(rootView, id);
      if (convertToEmiButton == null) {
        break missingId;
      }

      id = R.id.convert_to_emi_view;
      LinearLayout convertToEmiView = ViewBindings.findChildViewById(rootView, id);
      if (convertToEmiView == null) {
        break missingId;
      }

      // Only the embedded layout's root is found here. Its type is left as View because the nested
      // binding does the typed lookups.
      id = R.id.statement_emi_view;
      View statementEmiView = ViewBindings.findChildViewById(rootView, id);
      if (statementEmiView == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so any failure raised by the nested bind
      // surfaces before the later children of this row are looked up.
      ListItemEmiDetailsBinding binding_statementEmiView = ListItemEmiDetailsBinding.bind(statementEmiView);

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.txn_details_layout;
      LinearLayout txnDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (txnDetailsLayout == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_amount;
      TextView txtCmTranxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxAmount == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_date;
      TextView txtCmTranxDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxDate == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_name;
      TextView txtCmTranxName = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxName == null) {
        break missingId;
      }

      id = R.id.txt_tnx_days_left;
      TextView txtTnxDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtTnxDaysLeft == null) {
        break missingId;
      }

      // The constructor receives the nested holder, not the raw statementEmiView.
      return new ListItemTransactionStatementBinding((LinearLayout) rootView, convertToEmiButton,
          convertToEmiView, binding_statementEmiView, topDivider, txnDetailsLayout, txtCmTranxAmount,
          txtCmTranxDate, txtCmTranxName, txtTnxDaysLeft);
    }
    // Covers only this row's own ids: id here is the lookup that returned null, for example
    // top_divider if that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
