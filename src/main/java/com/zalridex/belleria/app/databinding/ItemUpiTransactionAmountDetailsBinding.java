/*
 * Binds the item_upi_transaction_amount_details layout, exposing its two text views and its
 * ConstraintLayout root. inflate builds the layout and hands the root to bind, and bind also works
 * on an existing root. bind throws naming the first missing text view, so a constructed binding
 * never holds a null field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemUpiTransactionAmountDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txnAmount;

  @NonNull
  public final TextView txnAmountTitle;

  private ItemUpiTransactionAmountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txnAmount, @NonNull TextView txnAmountTitle) {
    this.rootView = rootView;
    this.txnAmount = txnAmount;
    this.txnAmountTitle = txnAmountTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpiTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpiTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_upi_transaction_amount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpiTransactionAmountDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Either failed lookup exits this block to the throw; the root is cast only at the return, so
    // a missing text view is reported before a wrong root type.
    missingId: {
      id = R.id.txn_amount;
      TextView txnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txnAmount == null) {
        break missingId;
      }

      id = R.id.txn_amount_title;
      TextView txnAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txnAmountTitle == null) {
        break missingId;
      }

      return new ItemUpiTransactionAmountDetailsBinding((ConstraintLayout) rootView, txnAmount,
          txnAmountTitle);
    }
    // id keeps the failed step's ID, so a missing txn_amount_title yields its full resource name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
