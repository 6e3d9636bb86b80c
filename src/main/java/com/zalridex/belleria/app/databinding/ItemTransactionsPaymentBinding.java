/*
 * Binds the item_transactions_payment layout, exposing its root pane and two text views as final
 * fields. inflate builds the layout and hands its root to bind, and bind can also be called on an
 * existing root. bind throws if either text view is missing, so a built binding never holds a null
 * field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionsPaymentBinding {
  /**
   * Returned by getRoot; bind stores this same root object in paneDocumentRoot as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout paneDocumentRoot;

  @NonNull
  public final TextView txtCmTranxAmount;

  @NonNull
  public final TextView txtCmTranxDate;

  private ItemTransactionsPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout paneDocumentRoot, @NonNull TextView txtCmTranxAmount,
      @NonNull TextView txtCmTranxDate) {
    this.rootView = rootView;
    this.paneDocumentRoot = paneDocumentRoot;
    this.txtCmTranxAmount = txtCmTranxAmount;
    this.txtCmTranxDate = txtCmTranxDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsPaymentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_transactions_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsPaymentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID lookup.
      LinearLayout paneDocumentRoot = (LinearLayout) rootView;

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

      return new ItemTransactionsPaymentBinding((LinearLayout) rootView, paneDocumentRoot,
          txtCmTranxAmount, txtCmTranxDate);
    }
    // id holds the ID of the failed lookup, so a missing txt_cm_tranx_date, for example, is named
    // by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
