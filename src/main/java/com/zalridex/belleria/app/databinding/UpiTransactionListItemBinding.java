/*
 * Binds the upi_transaction_list_item layout, a ConstraintLayout root with three TextViews and one
 * ImageView, to typed fields. inflate builds the tree and hands its root to bind, which may also
 * receive a root inflated elsewhere. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first id that is missing. A layout that drops or renames one of
 * these ids therefore fails here rather than later, at use.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * A view binding class for the layout [layout/upi_transaction_list_item]
 */
public final class UpiTransactionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView payeeVpaAddress;

  @NonNull
  public final ImageView transactionChevron;

  @NonNull
  public final TextView transactionDate;

  @NonNull
  public final TextView txnAmount;

  /**
   * Private; bind calls it only after all four lookups succeed, so every public field is non-null.
   */
  private UpiTransactionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payeeVpaAddress, @NonNull ImageView transactionChevron,
      @NonNull TextView transactionDate, @NonNull TextView txnAmount) {
    this.rootView = rootView;
    this.payeeVpaAddress = payeeVpaAddress;
    this.transactionChevron = transactionChevron;
    this.transactionDate = transactionDate;
    this.txnAmount = txnAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpiTransactionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpiTransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.upi_transaction_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpiTransactionListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.payee_vpa_address;
      TextView payeeVpaAddress = ViewBindings.findChildViewById(rootView, id);
      if (payeeVpaAddress == null) {
        break missingId;
      }

      id = R.id.transaction_chevron;
      ImageView transactionChevron = ViewBindings.findChildViewById(rootView, id);
      if (transactionChevron == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      TextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.txn_amount;
      TextView txnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txnAmount == null) {
        break missingId;
      }

      return new UpiTransactionListItemBinding((ConstraintLayout) rootView, payeeVpaAddress,
          transactionChevron, transactionDate, txnAmount);
    }
    // id is the lookup that broke out. With payee_vpa_address and transaction_chevron present but
    // transaction_date missing, txn_amount is never searched and the message names
    // transaction_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
