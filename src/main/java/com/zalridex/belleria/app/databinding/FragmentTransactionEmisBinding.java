/*
 * Binds the fragment_transaction_emis layout, whose root is a LinearLayout, to typed fields for
 * its action button, scroll view, EMI RecyclerView, error and help panes, and texts. Both inflate
 * methods inflate the layout, optionally attach it to a parent, and then call bind. bind looks up
 * the eight children in a fixed order and builds the binding only when all of them are present.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * Instances are built only by bind through the private constructor, so every field refers to a
 * view that was found under getRoot().
 */
public final class FragmentTransactionEmisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTransactionsListAction;

  @NonNull
  public final ScrollView contentView;

  @NonNull
  public final RecyclerView emiListView;

  @NonNull
  public final RelativeLayout paneErrorTransactionsList;

  @NonNull
  public final TextView transactionNeedHelp;

  @NonNull
  public final TextView txtTransactionsError;

  @NonNull
  public final RelativeLayout viewCompletedEmi;

  @NonNull
  public final RelativeLayout viewNeedHelp;

  private FragmentTransactionEmisBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTransactionsListAction, @NonNull ScrollView contentView,
      @NonNull RecyclerView emiListView, @NonNull RelativeLayout paneErrorTransactionsList,
      @NonNull TextView transactionNeedHelp, @NonNull TextView txtTransactionsError,
      @NonNull RelativeLayout viewCompletedEmi, @NonNull RelativeLayout viewNeedHelp) {
    this.rootView = rootView;
    this.btnTransactionsListAction = btnTransactionsListAction;
    this.contentView = contentView;
    this.emiListView = emiListView;
    this.paneErrorTransactionsList = paneErrorTransactionsList;
    this.transactionNeedHelp = transactionNeedHelp;
    this.txtTransactionsError = txtTransactionsError;
    this.viewCompletedEmi = viewCompletedEmi;
    this.viewNeedHelp = viewNeedHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionEmisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionEmisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment set to false gives the root LayoutParams from parent while
    // still returning the inflated root, not parent. The addView call below performs the optional
    // attachment.
    View root = inflater.inflate(R.layout.fragment_transaction_emis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionEmisBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // Each lookup that returns null breaks out with id holding the failing id. For example, if
    // content_view is missing, the message names content_view, and emi_list_view and the later ids
    // are never searched.
    missingId: {
      id = R.id.btn_transactions_list_action;
      Button btnTransactionsListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionsListAction == null) {
        break missingId;
      }

      id = R.id.content_view;
      ScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.emi_list_view;
      RecyclerView emiListView = ViewBindings.findChildViewById(rootView, id);
      if (emiListView == null) {
        break missingId;
      }

      id = R.id.pane_error_transactions_list;
      RelativeLayout paneErrorTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorTransactionsList == null) {
        break missingId;
      }

      id = R.id.transaction_need_help;
      TextView transactionNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (transactionNeedHelp == null) {
        break missingId;
      }

      id = R.id.txt_transactions_error;
      TextView txtTransactionsError = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsError == null) {
        break missingId;
      }

      id = R.id.view_completed_emi;
      RelativeLayout viewCompletedEmi = ViewBindings.findChildViewById(rootView, id);
      if (viewCompletedEmi == null) {
        break missingId;
      }

      id = R.id.view_need_help;
      RelativeLayout viewNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedHelp == null) {
        break missingId;
      }

      // Runs only when all eight lookups have succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException instead of the missing-view NullPointerException.
      return new FragmentTransactionEmisBinding((LinearLayout) rootView, btnTransactionsListAction,
          contentView, emiListView, paneErrorTransactionsList, transactionNeedHelp,
          txtTransactionsError, viewCompletedEmi, viewNeedHelp);
    }
    // Reports the first missing child by its full resource name in package:type/entry form, for
    // example com.zalridex.belleria.app:id/view_need_help when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
