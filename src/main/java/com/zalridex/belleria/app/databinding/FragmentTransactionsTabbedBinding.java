/*
 * Binds the fragment_transactions_tabbed layout: a FrameLayout root, five child views and one
 * nested header binding. inflate creates the tree and passes it to bind. bind looks up each ID in
 * field order and stops at the first one with no view, throwing a NullPointerException that names
 * it. The transaction_list_header view is wrapped in its own LayoutCmTransactionListHeaderBinding,
 * so callers reach the header's contents through that object instead of a raw view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.FixedRecyclerView;

public final class FragmentTransactionsTabbedBinding implements ViewBinding {
  /**
   * The view bind was given, cast to FrameLayout; returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTransactionsListAction;

  @NonNull
  public final FixedRecyclerView listTransactions;

  @NonNull
  public final RelativeLayout paneErrorTransactionsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTransactions;

  /**
   * A binding for an included layout, built from the view found under transaction_list_header.
   */
  @NonNull
  public final LayoutCmTransactionListHeaderBinding transactionListHeader;

  @NonNull
  public final TextView txtTransactionsError;

  /**
   * Called only from bind once every lookup has succeeded and the header binding exists.
   */
  private FragmentTransactionsTabbedBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnTransactionsListAction, @NonNull FixedRecyclerView listTransactions,
      @NonNull RelativeLayout paneErrorTransactionsList,
      @NonNull SwipeRefreshLayout swipeRefreshTransactions,
      @NonNull LayoutCmTransactionListHeaderBinding transactionListHeader,
      @NonNull TextView txtTransactionsError) {
    this.rootView = rootView;
    this.btnTransactionsListAction = btnTransactionsListAction;
    this.listTransactions = listTransactions;
    this.paneErrorTransactionsList = paneErrorTransactionsList;
    this.swipeRefreshTransactions = swipeRefreshTransactions;
    this.transactionListHeader = transactionListHeader;
    this.txtTransactionsError = txtTransactionsError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and nothing is attached.
   */
  @NonNull
  public static FragmentTransactionsTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static FragmentTransactionsTabbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transactions_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a FrameLayout root with all five child IDs; the header's own children are resolved by
   * the nested binding.
   */
  @NonNull
  public static FragmentTransactionsTabbedBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can report the ID that was last looked up.
    int id;
    missingId: {
      id = R.id.btn_transactions_list_action;
      Button btnTransactionsListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionsListAction == null) {
        break missingId;
      }

      id = R.id.list_transactions;
      FixedRecyclerView listTransactions = ViewBindings.findChildViewById(rootView, id);
      if (listTransactions == null) {
        break missingId;
      }

      id = R.id.pane_error_transactions_list;
      RelativeLayout paneErrorTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorTransactionsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_transactions;
      SwipeRefreshLayout swipeRefreshTransactions = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTransactions == null) {
        break missingId;
      }

      id = R.id.transaction_list_header;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View transactionListHeader = ViewBindings.findChildViewById(rootView, id);
      if (transactionListHeader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a non-null view.
      LayoutCmTransactionListHeaderBinding binding_transactionListHeader = LayoutCmTransactionListHeaderBinding.bind(transactionListHeader);

      id = R.id.txt_transactions_error;
      TextView txtTransactionsError = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsError == null) {
        break missingId;
      }

      return new FragmentTransactionsTabbedBinding((FrameLayout) rootView, btnTransactionsListAction,
          listTransactions, paneErrorTransactionsList, swipeRefreshTransactions,
          binding_transactionListHeader, txtTransactionsError);
    }
    // Reached only by a break. The message has the form "Missing required view with ID: " followed
    // by the package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
