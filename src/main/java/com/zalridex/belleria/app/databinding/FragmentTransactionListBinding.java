/*
 * Binds the views of the fragment_transaction_list layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up twelve child views by resource ID and calls the private constructor only
 * when all of them are found. The first ID that finds no view stops the lookups and ends in a
 * NullPointerException naming that ID, so a returned binding never holds a null field. The root
 * must be a LinearLayout, since bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentTransactionListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view passed to bind itself, not a
   * looked-up child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTransactionsListAction;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RelativeLayout paneErrorTransactionsList;

  @NonNull
  public final TextView rblContactEmail;

  @NonNull
  public final LinearLayout rblLayout;

  @NonNull
  public final TextView rblUnbilledUnavailableTxt;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalAmountSubText;

  @NonNull
  public final LinearLayout totalStatementAmountView;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView txtTransactionsError;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * arguments follow the field order.
   */
  private FragmentTransactionListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTransactionsListAction, @NonNull ConstraintLayout contentView,
      @NonNull RelativeLayout paneErrorTransactionsList, @NonNull TextView rblContactEmail,
      @NonNull LinearLayout rblLayout, @NonNull TextView rblUnbilledUnavailableTxt,
      @NonNull TextView totalAmount, @NonNull TextView totalAmountLabel,
      @NonNull TextView totalAmountSubText, @NonNull LinearLayout totalStatementAmountView,
      @NonNull RecyclerView transactionList, @NonNull TextView txtTransactionsError) {
    this.rootView = rootView;
    this.btnTransactionsListAction = btnTransactionsListAction;
    this.contentView = contentView;
    this.paneErrorTransactionsList = paneErrorTransactionsList;
    this.rblContactEmail = rblContactEmail;
    this.rblLayout = rblLayout;
    this.rblUnbilledUnavailableTxt = rblUnbilledUnavailableTxt;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
    this.totalAmountSubText = totalAmountSubText;
    this.totalStatementAmountView = totalStatementAmountView;
    this.transactionList = transactionList;
    this.txtTransactionsError = txtTransactionsError;
  }

  /**
   * Returns the view that bind received, typed as LinearLayout to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root takes no layout parameters from a parent and is
   * attached nowhere.
   */
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand only when asked, so the returned
   * root is always the layout's own top view. When attachToParent is true, parent must not be
   * null, since addView is called on it.
   */
  @NonNull
  public static FragmentTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it even though the
    // view is not attached yet.
    View root = inflater.inflate(R.layout.fragment_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required child, so an edited layout fails here rather
    // than at a later field access.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a LinearLayout holding all twelve IDs, whether it was just
   * inflated or is already on screen.
   */
  @NonNull
  public static FragmentTransactionListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Each step sets id before its lookup, and the lookups run in field order. If the button and
      // a later view are both missing, only the button is reported.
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

      id = R.id.pane_error_transactions_list;
      RelativeLayout paneErrorTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (paneErrorTransactionsList == null) {
        break missingId;
      }

      id = R.id.rbl_contact_email;
      TextView rblContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (rblContactEmail == null) {
        break missingId;
      }

      id = R.id.rbl_layout;
      LinearLayout rblLayout = ViewBindings.findChildViewById(rootView, id);
      if (rblLayout == null) {
        break missingId;
      }

      id = R.id.rbl_unbilled_unavailable_txt;
      TextView rblUnbilledUnavailableTxt = ViewBindings.findChildViewById(rootView, id);
      if (rblUnbilledUnavailableTxt == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_label;
      TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      id = R.id.total_amount_sub_text;
      TextView totalAmountSubText = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountSubText == null) {
        break missingId;
      }

      id = R.id.total_statement_amount_view;
      LinearLayout totalStatementAmountView = ViewBindings.findChildViewById(rootView, id);
      if (totalStatementAmountView == null) {
        break missingId;
      }

      id = R.id.transaction_list;
      RecyclerView transactionList = ViewBindings.findChildViewById(rootView, id);
      if (transactionList == null) {
        break missingId;
      }

      id = R.id.txt_transactions_error;
      TextView txtTransactionsError = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionsError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new FragmentTransactionListBinding((LinearLayout) rootView, btnTransactionsListAction,
          contentView, paneErrorTransactionsList, rblContactEmail, rblLayout,
          rblUnbilledUnavailableTxt, totalAmount, totalAmountLabel, totalAmountSubText,
          totalStatementAmountView, transactionList, txtTransactionsError);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // "com.zalridex.belleria.app:id/total_amount", so the message reads "Missing required view with
    // ID: com.zalridex.belleria.app:id/total_amount".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
