/*
 * Declares typed view handles for the fragment_repayment_item layout and the static entry points
 * that create a binding from it. Each public final field is set once in the constructor from the
 * argument of the same name and is never reassigned, so a binding keeps pointing at the views it
 * was built with. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_repayment_item and cast the result to this type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.repaymentV2.view.RepaymentCardView;
import com.zalridex.belleria.app.features.repaymentV2.view.RepaymentStatusView;
import com.zalridex.belleria.app.features.repaymentV2.view.StatusFlowView;

/**
 * Abstract: instances reach callers through the bind and inflate helpers, whose casts depend on
 * the object returned for this layout being a subclass of this type.
 */
public abstract class FragmentRepaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout NoEmisLayout;

  @NonNull
  public final TextView NoPaymentsText;

  @NonNull
  public final ConstraintLayout RepaymentMainLayout;

  /**
   * Typed only as View, so code that needs a more specific widget type must cast it first.
   */
  @NonNull
  public final View autoPayActiveStatusCard;

  @NonNull
  public final TextView autoPayFailedMessage;

  @NonNull
  public final ConstraintLayout autoPayStatusCard;

  @NonNull
  public final TextView autoPayStatusDesc;

  @NonNull
  public final ConstraintLayout autoPayStatusFlow;

  @NonNull
  public final ImageView autoPayStatusIcon;

  @NonNull
  public final TextView autoPayStatusText;

  @NonNull
  public final TextView autopayCardDesc;

  @NonNull
  public final ImageView autopayCardIcon;

  @NonNull
  public final StatusFlowView autopayEnabledStatusFlow;

  @NonNull
  public final LinearLayout autopayFailedReasonCard;

  @NonNull
  public final Button autopaySetUpNowBtn;

  /**
   * Like autoPayActiveStatusCard, exposed only as a plain View.
   */
  @NonNull
  public final View benifitsOfPayingEarly;

  @NonNull
  public final TextView buttonText;

  /**
   * Declared as a LinearLayout, so only LinearLayout and View methods are available through this
   * field without a cast.
   */
  @NonNull
  public final LinearLayout commonButtons;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final CardView enableAutopayCard;

  @NonNull
  public final ImageView gotoLoanStatement;

  @NonNull
  public final ImageView gotoPreviousPayments;

  @NonNull
  public final ConstraintLayout lastPaymentDetails;

  @NonNull
  public final CardView loanStatementDownlaodCard;

  @NonNull
  public final LinearLayout noActiveLoansInfo;

  @NonNull
  public final LinearLayout paidAllEmis;

  @NonNull
  public final TextView paymentConfirmationWaitingText;

  @NonNull
  public final TextView paymentStatusText;

  @NonNull
  public final RepaymentStatusView paymentStatusView;

  @NonNull
  public final ConstraintLayout previousPaymentsCard;

  @NonNull
  public final RepaymentCardView repaymentCardView;

  @NonNull
  public final ImageView rupeeImage;

  @NonNull
  public final TextView statementButtonText;

  @NonNull
  public final LinearLayout statusViewPayment;

  @NonNull
  public final TextView titleEnableAutopay;

  /**
   * Arguments are positional, and subclasses pass views from their binding array in exactly this
   * order. Adding or moving a parameter means reordering every caller's argument list, or views
   * land in the wrong fields or fail their casts. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  public FragmentRepaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout NoEmisLayout, TextView NoPaymentsText,
      ConstraintLayout RepaymentMainLayout, View autoPayActiveStatusCard,
      TextView autoPayFailedMessage, ConstraintLayout autoPayStatusCard,
      TextView autoPayStatusDesc, ConstraintLayout autoPayStatusFlow, ImageView autoPayStatusIcon,
      TextView autoPayStatusText, TextView autopayCardDesc, ImageView autopayCardIcon,
      StatusFlowView autopayEnabledStatusFlow, LinearLayout autopayFailedReasonCard,
      Button autopaySetUpNowBtn, View benifitsOfPayingEarly, TextView buttonText,
      LinearLayout commonButtons, ImageView downloadImage, CardView enableAutopayCard,
      ImageView gotoLoanStatement, ImageView gotoPreviousPayments,
      ConstraintLayout lastPaymentDetails, CardView loanStatementDownlaodCard,
      LinearLayout noActiveLoansInfo, LinearLayout paidAllEmis,
      TextView paymentConfirmationWaitingText, TextView paymentStatusText,
      RepaymentStatusView paymentStatusView, ConstraintLayout previousPaymentsCard,
      RepaymentCardView repaymentCardView, ImageView rupeeImage, TextView statementButtonText,
      LinearLayout statusViewPayment, TextView titleEnableAutopay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NoEmisLayout = NoEmisLayout;
    this.NoPaymentsText = NoPaymentsText;
    this.RepaymentMainLayout = RepaymentMainLayout;
    this.autoPayActiveStatusCard = autoPayActiveStatusCard;
    this.autoPayFailedMessage = autoPayFailedMessage;
    this.autoPayStatusCard = autoPayStatusCard;
    this.autoPayStatusDesc = autoPayStatusDesc;
    this.autoPayStatusFlow = autoPayStatusFlow;
    this.autoPayStatusIcon = autoPayStatusIcon;
    this.autoPayStatusText = autoPayStatusText;
    this.autopayCardDesc = autopayCardDesc;
    this.autopayCardIcon = autopayCardIcon;
    this.autopayEnabledStatusFlow = autopayEnabledStatusFlow;
    this.autopayFailedReasonCard = autopayFailedReasonCard;
    this.autopaySetUpNowBtn = autopaySetUpNowBtn;
    this.benifitsOfPayingEarly = benifitsOfPayingEarly;
    this.buttonText = buttonText;
    this.commonButtons = commonButtons;
    this.downloadImage = downloadImage;
    this.enableAutopayCard = enableAutopayCard;
    this.gotoLoanStatement = gotoLoanStatement;
    this.gotoPreviousPayments = gotoPreviousPayments;
    this.lastPaymentDetails = lastPaymentDetails;
    this.loanStatementDownlaodCard = loanStatementDownlaodCard;
    this.noActiveLoansInfo = noActiveLoansInfo;
    this.paidAllEmis = paidAllEmis;
    this.paymentConfirmationWaitingText = paymentConfirmationWaitingText;
    this.paymentStatusText = paymentStatusText;
    this.paymentStatusView = paymentStatusView;
    this.previousPaymentsCard = previousPaymentsCard;
    this.repaymentCardView = repaymentCardView;
    this.rupeeImage = rupeeImage;
    this.statementButtonText = statementButtonText;
    this.statusViewPayment = statusViewPayment;
    this.titleEnableAutopay = titleEnableAutopay;
  }

  /**
   * Binds a tree that is already inflated from this layout, going through the deprecated overload
   * with the default component.
   */
  public static FragmentRepaymentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRepaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated tree to root, while false uses
    // root only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning a binding made for fragment_repayment_item.
    return (FragmentRepaymentItemBinding)bind(component, view, R.layout.fragment_repayment_item);
  }

  @Deprecated
  public static FragmentRepaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRepaymentItemBinding)inflateInternal(inflater, R.layout.fragment_repayment_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned tree is detached until the
   * caller adds it to a parent.
   */
  public static FragmentRepaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated views get no layout parameters from a parent at this point.
    return (FragmentRepaymentItemBinding)inflateInternal(inflater, R.layout.fragment_repayment_item, null, false, component);
  }
}
