/*
 * Binds the transaction filter layout, a LinearLayout root with cancel and apply buttons and a
 * radio group holding two radio buttons, to typed view fields. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called on a root that is already
 * inflated. bind resolves all five children once and throws if any is absent, so a returned
 * binding never holds a null view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutTransactionFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnFilterApply;

  @NonNull
  public final RadioButton rbTxnFilterAll;

  @NonNull
  public final RadioButton rbTxnFilterEligible;

  @NonNull
  public final RadioGroup rgTransactionFilter;

  /**
   * Private, with bind as its only caller, and only after every lookup has succeeded, which is
   * what keeps the non-null fields true.
   */
  private LayoutTransactionFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnFilterApply, @NonNull RadioButton rbTxnFilterAll,
      @NonNull RadioButton rbTxnFilterEligible, @NonNull RadioGroup rgTransactionFilter) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFilterApply = btnFilterApply;
    this.rbTxnFilterAll = rbTxnFilterAll;
    this.rbTxnFilterEligible = rbTxnFilterEligible;
    this.rgTransactionFilter = rgTransactionFilter;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand afterwards, so bind always receives the layout's own root rather than the
    // parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_transaction_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, and id then holds the first id
    // in lookup order that was not found. For example, if btn_cancel is present but
    // btn_filter_apply is not, the message names btn_filter_apply and the later views are never
    // searched for.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter_apply;
      Button btnFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterApply == null) {
        break missingId;
      }

      id = R.id.rb_txn_filter_all;
      RadioButton rbTxnFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (rbTxnFilterAll == null) {
        break missingId;
      }

      id = R.id.rb_txn_filter_eligible;
      RadioButton rbTxnFilterEligible = ViewBindings.findChildViewById(rootView, id);
      if (rbTxnFilterEligible == null) {
        break missingId;
      }

      id = R.id.rg_transaction_filter;
      RadioGroup rgTransactionFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgTransactionFilter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutTransactionFilterBinding((LinearLayout) rootView, btnCancel, btnFilterApply,
          rbTxnFilterAll, rbTxnFilterEligible, rgTransactionFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
