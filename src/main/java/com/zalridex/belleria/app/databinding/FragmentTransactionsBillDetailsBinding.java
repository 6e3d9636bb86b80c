/*
 * Declares typed, final references to the views of the fragment_transactions_bill_details layout,
 * and a concrete subclass fills them through the constructor. Callers get an instance through the
 * static bind and inflate overloads. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads. Those overloads
 * call ViewDataBinding's bind or inflateInternal with this layout id and cast the result. No views
 * are looked up here; the subclass decides which view lands in which field.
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

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Fields are public and final, so they are set once in the constructor and read directly by
 * callers. divider is typed only as View, so callers get no widget-specific methods from it.
 */
public abstract class FragmentTransactionsBillDetailsBinding extends ViewDataBinding {
  public final TextView billedAmountDetails;

  public final TextView billingAmountDue;

  public final TextView billingCycle;

  public final TextView billingDateLabel;

  public final TextView billingDueDateLabel;

  public final TextView billingLastpaymentLabel;

  public final Button billingMakePaymentButton;

  public final Button billingNeedHelpButton;

  public final Button btnTransactionsListAction;

  public final ScrollView contentView;

  public final View divider;

  public final TextView dueDate;

  public final TextView minimumAmountDue;

  public final RelativeLayout paneErrorTransactionsList;

  public final LinearLayout paneLastPayment;

  public final TextView statementNotGeneratedTxt;

  public final LinearLayout totalAmountDueView;

  public final TextView totalDueLabel;

  public final LinearLayout transactionBillingView;

  public final TextView tvEmiEligibleTransactions;

  public final TextView tvLastPayment;

  public final TextView tvLastPaymentDate;

  public final TextView tvUnbilledTransactions;

  public final TextView txtAutoDebitMsg;

  public final TextView txtStatementCalculatedLabel;

  public final TextView txtTransactionsError;

  public final LinearLayout viewMinimumAmountDue;

  public final RelativeLayout viewTransactionHistory;

  public final RelativeLayout viewUnbilledTransactions;

  /**
   * Parameters after _localFieldCount must arrive in exactly this order. Many of them share the
   * type TextView, so a swap would still compile but put the wrong view in a field.
   */
  public FragmentTransactionsBillDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView billedAmountDetails, TextView billingAmountDue,
      TextView billingCycle, TextView billingDateLabel, TextView billingDueDateLabel,
      TextView billingLastpaymentLabel, Button billingMakePaymentButton,
      Button billingNeedHelpButton, Button btnTransactionsListAction, ScrollView contentView,
      View divider, TextView dueDate, TextView minimumAmountDue,
      RelativeLayout paneErrorTransactionsList, LinearLayout paneLastPayment,
      TextView statementNotGeneratedTxt, LinearLayout totalAmountDueView, TextView totalDueLabel,
      LinearLayout transactionBillingView, TextView tvEmiEligibleTransactions,
      TextView tvLastPayment, TextView tvLastPaymentDate, TextView tvUnbilledTransactions,
      TextView txtAutoDebitMsg, TextView txtStatementCalculatedLabel, TextView txtTransactionsError,
      LinearLayout viewMinimumAmountDue, RelativeLayout viewTransactionHistory,
      RelativeLayout viewUnbilledTransactions) {
    // _localFieldCount goes to the superclass as the number of observed fields it tracks. The Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.billedAmountDetails = billedAmountDetails;
    this.billingAmountDue = billingAmountDue;
    this.billingCycle = billingCycle;
    this.billingDateLabel = billingDateLabel;
    this.billingDueDateLabel = billingDueDateLabel;
    this.billingLastpaymentLabel = billingLastpaymentLabel;
    this.billingMakePaymentButton = billingMakePaymentButton;
    this.billingNeedHelpButton = billingNeedHelpButton;
    this.btnTransactionsListAction = btnTransactionsListAction;
    this.contentView = contentView;
    this.divider = divider;
    this.dueDate = dueDate;
    this.minimumAmountDue = minimumAmountDue;
    this.paneErrorTransactionsList = paneErrorTransactionsList;
    this.paneLastPayment = paneLastPayment;
    this.statementNotGeneratedTxt = statementNotGeneratedTxt;
    this.totalAmountDueView = totalAmountDueView;
    this.totalDueLabel = totalDueLabel;
    this.transactionBillingView = transactionBillingView;
    this.tvEmiEligibleTransactions = tvEmiEligibleTransactions;
    this.tvLastPayment = tvLastPayment;
    this.tvLastPaymentDate = tvLastPaymentDate;
    this.tvUnbilledTransactions = tvUnbilledTransactions;
    this.txtAutoDebitMsg = txtAutoDebitMsg;
    this.txtStatementCalculatedLabel = txtStatementCalculatedLabel;
    this.txtTransactionsError = txtTransactionsError;
    this.viewMinimumAmountDue = viewMinimumAmountDue;
    this.viewTransactionHistory = viewTransactionHistory;
    this.viewUnbilledTransactions = viewUnbilledTransactions;
  }

  /**
   * Uses the default component. The view is expected to be the root of an inflated
   * fragment_transactions_bill_details layout, because the delegate casts to this type.
   */
  public static FragmentTransactionsBillDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot false, root only
   * supplies layout parameters and the new views are not added to it.
   */
  public static FragmentTransactionsBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionsBillDetailsBinding bind(View view,
      Object component) {
    // The cast relies on the binding returned for R.layout.fragment_transactions_bill_details
    // being this type or a subclass of it.
    return (FragmentTransactionsBillDetailsBinding)bind(component, view, R.layout.fragment_transactions_bill_details);
  }

  @Deprecated
  public static FragmentTransactionsBillDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout and creates its binding in one step, passing the
    // component through unchanged.
    return (FragmentTransactionsBillDetailsBinding)inflateInternal(inflater, R.layout.fragment_transactions_bill_details, root, attachToRoot, component);
  }

  /**
   * Shortcut for inflating with no parent, using the default component.
   */
  public static FragmentTransactionsBillDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionsBillDetailsBinding inflate(
      LayoutInflater inflater, Object component) {
    // A null root with attachToRoot false inflates the views detached and without parent layout
    // parameters.
    return (FragmentTransactionsBillDetailsBinding)inflateInternal(inflater, R.layout.fragment_transactions_bill_details, null, false, component);
  }
}
