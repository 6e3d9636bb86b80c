/*
 * Gives callers typed, final references to the views of the fragment_pay_custom_amount layout,
 * plus static factories that create them by inflating that layout or by binding a view already
 * inflated from it. The constructor stores each reference once, so a binding points at the same
 * view objects for its whole life. The plain inflate and bind overloads add DataBindingUtil's
 * default component and delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding so the library builds the concrete subclass for that layout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Abstract: callers get instances only through the factories below, which resolve the concrete
 * subclass from the layout id, and they hold this type rather than the subclass.
 */
public abstract class FragmentPayCustomAmountBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout customPayScreen;

  @NonNull
  public final TextView customPaymentImportantMessage;

  @NonNull
  public final Group groupStatusEmi;

  @NonNull
  public final Group groupStatusOtherCharges;

  @NonNull
  public final ImageView iconEmiStatus;

  @NonNull
  public final ImageView iconOtherChargesStatus;

  @NonNull
  public final LinearLayout infoMessage;

  /**
   * Unlike the plain view fields, this and payCustomEmiAmount hold nested bindings of an included
   * layout, so their inner views are reached through these objects.
   */
  @NonNull
  public final ItemCustomInputViewBinding payCustomBounceCharges;

  @NonNull
  public final ItemCustomInputViewBinding payCustomEmiAmount;

  @NonNull
  public final ConstraintLayout paymentStatusScreen;

  @NonNull
  public final ScrollView scrollPayCustom;

  @NonNull
  public final TextView tvPayCustomOtherCharges;

  @NonNull
  public final TextView txtEmiPending;

  @NonNull
  public final TextView txtEmiStatus;

  @NonNull
  public final TextView txtOtherChargesPending;

  @NonNull
  public final TextView txtOtherChargesStatus;

  @NonNull
  public final TextView txtViewStatementSummary;

  @NonNull
  public final LinearLayout viewStatementSummary;

  /**
   * Each argument lands in the field of the same name. Several arguments share a type (TextView,
   * ConstraintLayout, Group, ImageView), so a swapped argument in the subclass call would still
   * compile and point a field at the wrong view. _localFieldCount sizes the base class's table of
   * observed objects.
   */
  public FragmentPayCustomAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout customPayScreen, TextView customPaymentImportantMessage, Group groupStatusEmi,
      Group groupStatusOtherCharges, ImageView iconEmiStatus, ImageView iconOtherChargesStatus,
      LinearLayout infoMessage, ItemCustomInputViewBinding payCustomBounceCharges,
      ItemCustomInputViewBinding payCustomEmiAmount, ConstraintLayout paymentStatusScreen,
      ScrollView scrollPayCustom, TextView tvPayCustomOtherCharges, TextView txtEmiPending,
      TextView txtEmiStatus, TextView txtOtherChargesPending, TextView txtOtherChargesStatus,
      TextView txtViewStatementSummary, LinearLayout viewStatementSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customPayScreen = customPayScreen;
    this.customPaymentImportantMessage = customPaymentImportantMessage;
    this.groupStatusEmi = groupStatusEmi;
    this.groupStatusOtherCharges = groupStatusOtherCharges;
    this.iconEmiStatus = iconEmiStatus;
    this.iconOtherChargesStatus = iconOtherChargesStatus;
    this.infoMessage = infoMessage;
    this.payCustomBounceCharges = payCustomBounceCharges;
    this.payCustomEmiAmount = payCustomEmiAmount;
    this.paymentStatusScreen = paymentStatusScreen;
    this.scrollPayCustom = scrollPayCustom;
    this.tvPayCustomOtherCharges = tvPayCustomOtherCharges;
    this.txtEmiPending = txtEmiPending;
    this.txtEmiStatus = txtEmiStatus;
    this.txtOtherChargesPending = txtOtherChargesPending;
    this.txtOtherChargesStatus = txtOtherChargesStatus;
    this.txtViewStatementSummary = txtViewStatementSummary;
    this.viewStatementSummary = viewStatementSummary;
  }

  @NonNull
  public static FragmentPayCustomAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPayCustomAmountBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_pay_custom_amount layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPayCustomAmountBinding>inflateInternal(inflater, R.layout.fragment_pay_custom_amount, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentPayCustomAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPayCustomAmountBinding>inflateInternal(inflater, R.layout.fragment_pay_custom_amount, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentPayCustomAmountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is required because the base bind returns ViewDataBinding; the layout id tells the
    // library which binding class to construct.
    return (FragmentPayCustomAmountBinding)bind(bindingComponent, view, R.layout.fragment_pay_custom_amount);
  }
}
