/*
 * Binds the fragment_transaction_repayments layout: fourteen child views plus the LinearLayout
 * root are held in final fields of this class. inflate creates the tree and passes it to bind, and
 * bind resolves each ID in turn. bind builds the instance only once all fourteen lookups return a
 * view. On the first missing ID, control breaks out of the labeled block and a
 * NullPointerException names that ID. Several IDs, such as content_view and
 * txt_transactions_error, are the same R constants used by the transaction list binding, so the
 * two layouts must each define them.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentTransactionRepaymentsBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot; it is not searched for by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountReceived;

  @NonNull
  public final Button btnTransactionsListAction;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as a plain View, so the layout may use any widget for this ID without a
   * ClassCastException in bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dmiRepaymentNote;

  @NonNull
  public final TextView lastPaymentDate;

  @NonNull
  public final RelativeLayout paneErrorTransactionsList;

  @NonNull
  public final TextView repaymentsCountLabel;

  @NonNull
  public final LinearLayout repaymentsInfoMessage;

  @NonNull
  public final Button repaymentsNeedHelpButton;

  @NonNull
  public final TextView repaymentsTitle;

  @NonNull
  public final LinearLayout transactionRepaymentsView;

  @NonNull
  public final TextView txtTransactionsError;

  @NonNull
  public final RelativeLayout viewRepayments;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentTransactionRepaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountReceived, @NonNull Button btnTransactionsListAction,
      @NonNull ConstraintLayout contentView, @NonNull View divider,
      @NonNull TextView dmiRepaymentNote, @NonNull TextView lastPaymentDate,
      @NonNull RelativeLayout paneErrorTransactionsList, @NonNull TextView repaymentsCountLabel,
      @NonNull LinearLayout repaymentsInfoMessage, @NonNull Button repaymentsNeedHelpButton,
      @NonNull TextView repaymentsTitle, @NonNull LinearLayout transactionRepaymentsView,
      @NonNull TextView txtTransactionsError, @NonNull RelativeLayout viewRepayments) {
    this.rootView = rootView;
    this.amountReceived = amountReceived;
    this.btnTransactionsListAction = btnTransactionsListAction;
    this.contentView = contentView;
    this.divider = divider;
    this.dmiRepaymentNote = dmiRepaymentNote;
    this.lastPaymentDate = lastPaymentDate;
    this.paneErrorTransactionsList = paneErrorTransactionsList;
    this.repaymentsCountLabel = repaymentsCountLabel;
    this.repaymentsInfoMessage = repaymentsInfoMessage;
    this.repaymentsNeedHelpButton = repaymentsNeedHelpButton;
    this.repaymentsTitle = repaymentsTitle;
    this.transactionRepaymentsView = transactionRepaymentsView;
    this.txtTransactionsError = txtTransactionsError;
    this.viewRepayments = viewRepayments;
  }

  /**
   * The covariant LinearLayout return type lets callers use the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach: the root gets no parent layout parameters.
   */
  @NonNull
  public static FragmentTransactionRepaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only after inflation, and only when attachToParent is true. In
   * that case parent must be non-null, or addView cannot be called on it.
   */
  @NonNull
  public static FragmentTransactionRepaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent, which
    // bind needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_transaction_repayments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required ID; the root itself is only cast, never matched
   * against an ID.
   */
  @NonNull
  public static FragmentTransactionRepaymentsBinding bind(@NonNull View rootView) {
    // Lives outside the block so the failure path can read the ID that was being looked up when
    // the break happened.
    int id;
    // Each break jumps past the return to the throw, skipping every later lookup.
    missingId: {
      // The ID is stored before the lookup; on failure it is the value reported. With both
      // amount_received and divider absent, amount_received is named because it is checked first.
      id = R.id.amount_received;
      // The lookup's generic result is assigned to the declared type; a view of an incompatible
      // class under this ID throws ClassCastException here rather than breaking.
      TextView amountReceived = ViewBindings.findChildViewById(rootView, id);
      if (amountReceived == null) {
        break missingId;
      }

      id = R.id.btn_transactions_list_action;
      Button btnTransactionsListAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactionsListAction == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dmi_repayment_note;
      TextView dmiRepaymentNote = ViewBindings.findChildViewById(rootView, id);
      if (dmiRepaymentNote == null) {
        break missingId;
      }

      id = R.id.last_payment_date;
      TextView lastPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (lastPaymentDate == null) {
        break missingId;
      }

      id = R.id.pane_error_transactions_list;
      RelativeLayout paneErrorTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorTransactionsList == null) {
        break missingId;
      }

      id = R.id.repayments_count_label;
      TextView repaymentsCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (repaymentsCountLabel == null) {
        break missingId;
      }

      id = R.id.repayments_info_message;
      LinearLayout repaymentsInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (repaymentsInfoMessage == null) {
        break missingId;
      }

      id = R.id.repayments_need_help_button;
      Button repaymentsNeedHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (repaymentsNeedHelpButton == null) {
        break missingId;
      }

      id = R.id.repayments_title;
      TextView repaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (repaymentsTitle == null) {
        break missingId;
      }

      id = R.id.transaction_repayments_view;
      LinearLayout transactionRepaymentsView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRepaymentsView == null) {
        break missingId;
      }

      id = R.id.txt_transactions_error;
      TextView txtTransactionsError = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsError == null) {
        break missingId;
      }

      id = R.id.view_repayments;
      RelativeLayout viewRepayments = ViewBindings.findChildViewById(rootView, id);
      if (viewRepayments == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new FragmentTransactionRepaymentsBinding((LinearLayout) rootView, amountReceived,
          btnTransactionsListAction, contentView, divider, dmiRepaymentNote, lastPaymentDate,
          paneErrorTransactionsList, repaymentsCountLabel, repaymentsInfoMessage,
          repaymentsNeedHelpButton, repaymentsTitle, transactionRepaymentsView, txtTransactionsError,
          viewRepayments);
    }
    // Only a break reaches this point. The message carries the full resource name, for example
    // "Missing required view with ID: com.zalridex.belleria.app:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type keeps the @NonNull result promise: bind either returns a complete binding
    // or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
