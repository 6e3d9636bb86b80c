/*
 * Holds direct references to the fifteen views of the repayment intro card layout and offers
 * static ways to inflate that layout or to attach to a view already inflated from it. The inflate
 * and bind overloads without a component fill in the default binding component and delegate to the
 * deprecated overloads. Those overloads name R.layout.view_repayement_intro_card and let
 * ViewDataBinding return the concrete subclass. No bindable variables are declared here, so
 * callers read or change the card through the public fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Abstract so the static factories can hand back the layout's concrete binding; every field is
 * final and is set once in the constructor.
 */
public abstract class ViewRepayementIntroCardBinding extends ViewDataBinding {
  public final TextView benifitsOfPayingEarlyClickable;

  public final TextView cardBadge;

  public final ImageView cardImage;

  public final LinearLayout importantNote;

  public final TextView notificationText;

  public final ImageView paymentAmountInfo;

  public final TextView paymentAmountTextType;

  public final TextView paymentAmountValue;

  public final TextView paymentDate;

  public final TextView paymentDayTextType;

  public final TextView paymentTextType;

  public final Button repaymentCardPayButton;

  public final TextView repyamentCardDesc;

  public final Guideline verticalGuidelineRepayment;

  public final TextView viewStatementSummary;

  /**
   * Parameter order is positional: the concrete subclass passes slots of its bindings array in
   * exactly this order, so reordering or inserting a parameter would put a view in the wrong field
   * or fail its cast.
   */
  public ViewRepayementIntroCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benifitsOfPayingEarlyClickable, TextView cardBadge, ImageView cardImage,
      LinearLayout importantNote, TextView notificationText, ImageView paymentAmountInfo,
      TextView paymentAmountTextType, TextView paymentAmountValue, TextView paymentDate,
      TextView paymentDayTextType, TextView paymentTextType, Button repaymentCardPayButton,
      TextView repyamentCardDesc, Guideline verticalGuidelineRepayment,
      TextView viewStatementSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benifitsOfPayingEarlyClickable = benifitsOfPayingEarlyClickable;
    this.cardBadge = cardBadge;
    this.cardImage = cardImage;
    this.importantNote = importantNote;
    this.notificationText = notificationText;
    this.paymentAmountInfo = paymentAmountInfo;
    this.paymentAmountTextType = paymentAmountTextType;
    this.paymentAmountValue = paymentAmountValue;
    this.paymentDate = paymentDate;
    this.paymentDayTextType = paymentDayTextType;
    this.paymentTextType = paymentTextType;
    this.repaymentCardPayButton = repaymentCardPayButton;
    this.repyamentCardDesc = repyamentCardDesc;
    this.verticalGuidelineRepayment = verticalGuidelineRepayment;
    this.viewStatementSummary = viewStatementSummary;
  }

  /**
   * When attachToRoot is true the inflated card is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ViewRepayementIntroCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewRepayementIntroCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRepayementIntroCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewRepayementIntroCardBinding>inflateInternal(inflater, R.layout.view_repayement_intro_card, root, attachToRoot, component);
  }

  /**
   * A null root and false attachToRoot give a detached card without parent layout parameters.
   */
  @Deprecated
  public static ViewRepayementIntroCardBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewRepayementIntroCardBinding>inflateInternal(inflater, R.layout.view_repayement_intro_card, null, false, component);
  }

  public static ViewRepayementIntroCardBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRepayementIntroCardBinding bind(View view, Object component) {
    // The cast assumes the binding found for this layout id is this type, so view must be the root
    // of that layout.
    return (ViewRepayementIntroCardBinding)bind(component, view, R.layout.view_repayement_intro_card);
  }
}
