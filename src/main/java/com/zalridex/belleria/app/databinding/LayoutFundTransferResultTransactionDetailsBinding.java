/*
 * Binds the transaction details layout, a LinearLayout root holding an image, a RelativeLayout
 * pane and five text views, to typed fields. The inflate overloads build the view tree and pass it
 * to bind, which resolves each child by id in declaration order. A binding exists only if all
 * seven views were found, so its fields never hold null.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultTransactionDetailsBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTransactionListTag;

  @NonNull
  public final RelativeLayout paneFtrTransactionTag;

  @NonNull
  public final TextView txtFtrAmount;

  @NonNull
  public final TextView txtFtrBeneficiary;

  @NonNull
  public final TextView txtFtrEmi;

  @NonNull
  public final TextView txtFtrTenure;

  @NonNull
  public final TextView txtTransactionListTag;

  private LayoutFundTransferResultTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgTransactionListTag, @NonNull RelativeLayout paneFtrTransactionTag,
      @NonNull TextView txtFtrAmount, @NonNull TextView txtFtrBeneficiary,
      @NonNull TextView txtFtrEmi, @NonNull TextView txtFtrTenure,
      @NonNull TextView txtTransactionListTag) {
    this.rootView = rootView;
    this.imgTransactionListTag = imgTransactionListTag;
    this.paneFtrTransactionTag = paneFtrTransactionTag;
    this.txtFtrAmount = txtFtrAmount;
    this.txtFtrBeneficiary = txtFtrBeneficiary;
    this.txtFtrEmi = txtFtrEmi;
    this.txtFtrTenure = txtFtrTenure;
    this.txtTransactionListTag = txtTransactionListTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching manually below keeps the returned view the layout root,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_transaction_details, parent, false);
    if (attachToParent) {
      // Parent must be non-null on this branch; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultTransactionDetailsBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so on failure the message names the lookup that stopped the chain.
    int id;
    missingId: {
      id = R.id.img_transaction_list_tag;
      // The lookup searches the views below rootView, so rootView should be this layout's inflated
      // root for the ids to resolve within it.
      ImageView imgTransactionListTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionListTag == null) {
        break missingId;
      }

      id = R.id.pane_ftr_transaction_tag;
      RelativeLayout paneFtrTransactionTag = ViewBindings.findChildViewById(rootView, id);
      if (paneFtrTransactionTag == null) {
        break missingId;
      }

      id = R.id.txt_ftr_amount;
      TextView txtFtrAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFtrAmount == null) {
        break missingId;
      }

      id = R.id.txt_ftr_beneficiary;
      TextView txtFtrBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (txtFtrBeneficiary == null) {
        break missingId;
      }

      id = R.id.txt_ftr_emi;
      TextView txtFtrEmi = ViewBindings.findChildViewById(rootView, id);
      if (txtFtrEmi == null) {
        break missingId;
      }

      id = R.id.txt_ftr_tenure;
      TextView txtFtrTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtFtrTenure == null) {
        break missingId;
      }

      id = R.id.txt_transaction_list_tag;
      TextView txtTransactionListTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionListTag == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. If, say, txt_ftr_emi were absent, control
      // would break at the fifth check and the message would name that id.
      return new LayoutFundTransferResultTransactionDetailsBinding((LinearLayout) rootView,
          imgTransactionListTag, paneFtrTransactionTag, txtFtrAmount, txtFtrBeneficiary, txtFtrEmi,
          txtFtrTenure, txtTransactionListTag);
    }
    // Converts the numeric id back to its resource name so the NullPointerException message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
