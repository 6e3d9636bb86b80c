/*
 * Declares typed handles for the thirteen views of fragment_repayments and the static bind and
 * inflate entry points for that layout. Each field is set once from the constructor argument of
 * the same name. The overloads without a component add DataBindingUtil's default component and
 * forward to deprecated overloads. Those call ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_repayments and cast the result to this type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentRepaymentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout amountDetailCard;

  @NonNull
  public final TextView amountDetailText;

  @NonNull
  public final TextView customAmountText;

  @NonNull
  public final LinearLayout importantNoteLayout;

  /**
   * Typed only as View, so code that needs a more specific type must cast it.
   */
  @NonNull
  public final View loansEmiDetailsView;

  @NonNull
  public final TextView partnerNameText;

  /**
   * Declared as a LinearLayout rather than a Button, so Button-specific methods are not available
   * through this field.
   */
  @NonNull
  public final LinearLayout payTotalBtn;

  @NonNull
  public final ConstraintLayout payingScreen;

  @NonNull
  public final TextView payingTypeText;

  @NonNull
  public final TextView paymentsScreenImportantNote;

  @NonNull
  public final TextView staticPayDesc;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final ConstraintLayout totalEmiAmountView;

  /**
   * Parameters are positional, and a subclass must pass its views in exactly this order. A swapped
   * pair of same-typed TextViews would still compile but bind the wrong views. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public FragmentRepaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout amountDetailCard, TextView amountDetailText, TextView customAmountText,
      LinearLayout importantNoteLayout, View loansEmiDetailsView, TextView partnerNameText,
      LinearLayout payTotalBtn, ConstraintLayout payingScreen, TextView payingTypeText,
      TextView paymentsScreenImportantNote, TextView staticPayDesc, TextView totalAmount,
      ConstraintLayout totalEmiAmountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDetailCard = amountDetailCard;
    this.amountDetailText = amountDetailText;
    this.customAmountText = customAmountText;
    this.importantNoteLayout = importantNoteLayout;
    this.loansEmiDetailsView = loansEmiDetailsView;
    this.partnerNameText = partnerNameText;
    this.payTotalBtn = payTotalBtn;
    this.payingScreen = payingScreen;
    this.payingTypeText = payingTypeText;
    this.paymentsScreenImportantNote = paymentsScreenImportantNote;
    this.staticPayDesc = staticPayDesc;
    this.totalAmount = totalAmount;
    this.totalEmiAmountView = totalEmiAmountView;
  }

  /**
   * Binds a tree that is already inflated from this layout, using the default component through
   * the deprecated overload.
   */
  public static FragmentRepaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRepaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the tree to root, while false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the helper returning a binding made for fragment_repayments.
    return (FragmentRepaymentsBinding)bind(component, view, R.layout.fragment_repayments);
  }

  @Deprecated
  public static FragmentRepaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRepaymentsBinding)inflateInternal(inflater, R.layout.fragment_repayments, root, attachToRoot, component);
  }

  /**
   * Forwards with no parent and attachToRoot false, so the caller must attach the returned tree
   * itself.
   */
  public static FragmentRepaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated views get no layout parameters from a parent at this point.
    return (FragmentRepaymentsBinding)inflateInternal(inflater, R.layout.fragment_repayments, null, false, component);
  }
}
