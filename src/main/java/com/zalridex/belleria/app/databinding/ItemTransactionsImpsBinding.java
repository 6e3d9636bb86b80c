/*
 * Binds the views of the item_transactions_imps layout to typed final fields, giving callers a
 * button, two images, two linear panes, a relative pane and six text views. inflate builds the
 * layout and passes its root to bind, and callers may also call bind on an existing root. bind
 * checks each required child in a fixed order and throws on the first one missing, so no field of
 * a constructed binding is null. The fields are final and set once in the private constructor.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionsImpsBinding {
  /**
   * Layout root returned by getRoot, and the same object bind places in paneDocumentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCmUpdateBankInfo;

  @NonNull
  public final ImageView imgInsuranceProvider;

  @NonNull
  public final ImageView imgTransactionListTag;

  @NonNull
  public final LinearLayout paneCmUpdateBankInfo;

  /**
   * Filled by casting the root in bind rather than by an ID lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout paneDocumentRoot;

  /**
   * The only RelativeLayout child; bind requires the view at this ID to be one.
   */
  @NonNull
  public final RelativeLayout paneTransactionTagListItem;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView txtCmTranxAmount;

  @NonNull
  public final TextView txtCmTranxDetails;

  @NonNull
  public final TextView txtCmTranxStatus;

  @NonNull
  public final TextView txtTransactionListTag;

  @NonNull
  public final TextView txtTxnDateTime;

  private ItemTransactionsImpsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCmUpdateBankInfo, @NonNull ImageView imgInsuranceProvider,
      @NonNull ImageView imgTransactionListTag, @NonNull LinearLayout paneCmUpdateBankInfo,
      @NonNull LinearLayout paneDocumentRoot, @NonNull RelativeLayout paneTransactionTagListItem,
      @NonNull TextView textView2, @NonNull TextView txtCmTranxAmount,
      @NonNull TextView txtCmTranxDetails, @NonNull TextView txtCmTranxStatus,
      @NonNull TextView txtTransactionListTag, @NonNull TextView txtTxnDateTime) {
    this.rootView = rootView;
    this.btnCmUpdateBankInfo = btnCmUpdateBankInfo;
    this.imgInsuranceProvider = imgInsuranceProvider;
    this.imgTransactionListTag = imgTransactionListTag;
    this.paneCmUpdateBankInfo = paneCmUpdateBankInfo;
    this.paneDocumentRoot = paneDocumentRoot;
    this.paneTransactionTagListItem = paneTransactionTagListItem;
    this.textView2 = textView2;
    this.txtCmTranxAmount = txtCmTranxAmount;
    this.txtCmTranxDetails = txtCmTranxDetails;
    this.txtCmTranxStatus = txtCmTranxStatus;
    this.txtTransactionListTag = txtTransactionListTag;
    this.txtTxnDateTime = txtTxnDateTime;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsImpsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsImpsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root, not the parent, comes back; the parent only lends layout
    // params. Attaching happens by hand below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_transactions_imps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsImpsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup jumps out of this block straight to the throw, so later views are never
    // checked and the error names only the first gap.
    missingId: {
      id = R.id.btn_cm_update_bank_info;
      Button btnCmUpdateBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCmUpdateBankInfo == null) {
        break missingId;
      }

      id = R.id.img_insurance_provider;
      ImageView imgInsuranceProvider = ViewBindings.findChildViewById(rootView, id);
      if (imgInsuranceProvider == null) {
        break missingId;
      }

      id = R.id.img_transaction_list_tag;
      ImageView imgTransactionListTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionListTag == null) {
        break missingId;
      }

      id = R.id.pane_cm_update_bank_info;
      LinearLayout paneCmUpdateBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (paneCmUpdateBankInfo == null) {
        break missingId;
      }

      // Cast placed after four lookups: a root that is not a LinearLayout fails here with
      // ClassCastException only if those four views were all found.
      LinearLayout paneDocumentRoot = (LinearLayout) rootView;

      id = R.id.pane_transaction_tag_list_item;
      RelativeLayout paneTransactionTagListItem = ViewBindings.findChildViewById(rootView, id);
      if (paneTransactionTagListItem == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_amount;
      TextView txtCmTranxAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxAmount == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_details;
      TextView txtCmTranxDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxDetails == null) {
        break missingId;
      }

      id = R.id.txt_cm_tranx_status;
      TextView txtCmTranxStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtCmTranxStatus == null) {
        break missingId;
      }

      id = R.id.txt_transaction_list_tag;
      TextView txtTransactionListTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionListTag == null) {
        break missingId;
      }

      id = R.id.txt_txn_date_time;
      TextView txtTxnDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnDateTime == null) {
        break missingId;
      }

      // Reached only when all eleven ID lookups succeeded.
      return new ItemTransactionsImpsBinding((LinearLayout) rootView, btnCmUpdateBankInfo,
          imgInsuranceProvider, imgTransactionListTag, paneCmUpdateBankInfo, paneDocumentRoot,
          paneTransactionTagListItem, textView2, txtCmTranxAmount, txtCmTranxDetails,
          txtCmTranxStatus, txtTransactionListTag, txtTxnDateTime);
    }
    // id keeps the last assigned ID, so if img_transaction_list_tag is the first absent view (the
    // third lookup), the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
