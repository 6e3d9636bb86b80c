/*
 * Declares typed handles to the nine views of the post-payment item layout, among them the
 * repayment status view and the status flow view, plus the static factories that produce them.
 * bind wraps a view that is already inflated, while the inflate overloads first inflate
 * R.layout.fragment_postpayment_item. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated component overloads, which do the work through
 * ViewDataBinding helpers. FragmentPostpaymentItemBindingImpl supplies the views through the
 * constructor.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.repaymentV2.view.RepaymentStatusView;
import com.zalridex.belleria.app.features.repaymentV2.view.StatusFlowView;

public abstract class FragmentPostpaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView paidText;

  @NonNull
  public final TextView partnerNameText;

  @NonNull
  public final TextView paymentConfirmationWaitingNote;

  @NonNull
  public final TextView paymentStatusMonth;

  @NonNull
  public final TextView paymentStatusMonthTxt;

  @NonNull
  public final TextView paymentStatusText;

  @NonNull
  public final RepaymentStatusView postRepaymentStatus;

  @NonNull
  public final ConstraintLayout postRepaymentStatusDetails;

  @NonNull
  public final StatusFlowView postRepaymentStatusFlow;

  /**
   * Each field is final and assigned only here. A subclass's super call must list the views in
   * exactly this parameter order, whatever slots they come from.
   */
  public FragmentPostpaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView paidText, TextView partnerNameText, TextView paymentConfirmationWaitingNote,
      TextView paymentStatusMonth, TextView paymentStatusMonthTxt, TextView paymentStatusText,
      RepaymentStatusView postRepaymentStatus, ConstraintLayout postRepaymentStatusDetails,
      StatusFlowView postRepaymentStatusFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paidText = paidText;
    this.partnerNameText = partnerNameText;
    this.paymentConfirmationWaitingNote = paymentConfirmationWaitingNote;
    this.paymentStatusMonth = paymentStatusMonth;
    this.paymentStatusMonthTxt = paymentStatusMonthTxt;
    this.paymentStatusText = paymentStatusText;
    this.postRepaymentStatus = postRepaymentStatus;
    this.postRepaymentStatusDetails = postRepaymentStatusDetails;
    this.postRepaymentStatusFlow = postRepaymentStatusFlow;
  }

  @NonNull
  public static FragmentPostpaymentItemBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument overload with the default component. The view is
    // expected to belong to fragment_postpayment_item, whose id is passed along.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to a parent later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostpaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostpaymentItemBinding)bind(component, view, R.layout.fragment_postpayment_item);
  }

  @Deprecated
  @NonNull
  public static FragmentPostpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into the optional parent and casts the binding returned for that layout
    // to this type.
    return (FragmentPostpaymentItemBinding)inflateInternal(inflater, R.layout.fragment_postpayment_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentPostpaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPostpaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root stays detached until the caller adds
    // it.
    return (FragmentPostpaymentItemBinding)inflateInternal(inflater, R.layout.fragment_postpayment_item, null, false, component);
  }
}
