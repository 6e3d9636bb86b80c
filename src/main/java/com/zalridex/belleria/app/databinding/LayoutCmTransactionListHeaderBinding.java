/*
 * Binds the transaction list header layout: a close image button and a header text view inside a
 * LinearLayout root. inflate inflates the layout and delegates to bind. bind resolves both
 * children by id and builds the binding only if both exist.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCmTransactionListHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final like every child field; set once by the private constructor and never
   * reassigned.
   */
  @NonNull
  public final ImageButton btnTransactionsListHeaderClose;

  @NonNull
  public final TextView txtTransactionsListHeader;

  private LayoutCmTransactionListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnTransactionsListHeaderClose,
      @NonNull TextView txtTransactionsListHeader) {
    this.rootView = rootView;
    this.btnTransactionsListHeaderClose = btnTransactionsListHeaderClose;
    this.txtTransactionsListHeader = txtTransactionsListHeader;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCmTransactionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCmTransactionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root; any attaching is done in
    // the next step.
    View root = inflater.inflate(R.layout.layout_cm_transaction_list_header, parent, false);
    // parent must be non-null here, because addView is called on it when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCmTransactionListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The close button is looked up first, so if both children are missing the reported id is the
    // close button's.
    missingId: {
      id = R.id.btn_transactions_list_header_close;
      ImageButton btnTransactionsListHeaderClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionsListHeaderClose == null) {
        break missingId;
      }

      id = R.id.txt_transactions_list_header;
      TextView txtTransactionsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsListHeader == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutCmTransactionListHeaderBinding((LinearLayout) rootView,
          btnTransactionsListHeaderClose, txtTransactionsListHeader);
    }
    // id still holds the failed lookup; getResourceName turns it into the readable name placed in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
