/*
 * Gives fragment code typed, final references to the views of the credit limit increase status
 * layout, so they need not be looked up by id. Each static inflate or bind entry point ends in a
 * ViewDataBinding call that carries R.layout.fragment_credit_limit_increase_status_bottom_sheet.
 * The data binding library picks the concrete subclass for that layout id, which is why the result
 * can be cast to this type. The views come in three parallel sets, success, pending and failed,
 * each with a container, a close icon, an image, a title, a details text and a dismiss button, all
 * alongside one ViewFlipper.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Abstract, so only a subclass that has already mapped the inflated views can call the constructor
 * and fill the fields.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCreditLimitIncreaseStatusBottomSheetBinding extends ViewDataBinding {
  /**
   * The btn prefix covers two view types: the btnDismissLimitIncrease* views are ImageViews, while
   * the btnDismiss*Dialog views are Buttons.
   */
  @NonNull
  public final Button btnDismissFailedDialog;

  @NonNull
  public final ImageView btnDismissLimitIncreaseFailed;

  @NonNull
  public final ImageView btnDismissLimitIncreasePending;

  @NonNull
  public final ImageView btnDismissLimitIncreaseSuccess;

  @NonNull
  public final Button btnDismissPendingDialog;

  @NonNull
  public final Button btnDismissSuccessDialog;

  @NonNull
  public final ConstraintLayout containerLimitIncreaseFailed;

  @NonNull
  public final ConstraintLayout containerLimitIncreasePending;

  @NonNull
  public final ConstraintLayout containerLimitIncreaseSuccess;

  @NonNull
  public final ImageView imgLimitIncreaseFailed;

  @NonNull
  public final ImageView imgLimitIncreasePending;

  @NonNull
  public final ImageView imgLimitIncreaseSuccess;

  @NonNull
  public final TextView txtLimitIncreaseFailedDetails;

  @NonNull
  public final TextView txtLimitIncreaseFailedTitle;

  @NonNull
  public final TextView txtLimitIncreasePendingDetails;

  @NonNull
  public final TextView txtLimitIncreasePendingTitle;

  @NonNull
  public final TextView txtLimitIncreaseSuccessDetails;

  @NonNull
  public final TextView txtLimitIncreaseSuccessTitle;

  /**
   * The ViewFlipper sits alongside the three status sets; nothing in this class chooses which
   * child is shown, so that is left to the code using the binding.
   */
  @NonNull
  public final ViewFlipper viewFlipperLimitIncreaseStatus;

  /**
   * Parameters after _localFieldCount follow the alphabetical order of the field names, not the
   * order of the views in the layout. Several parameters share a type, so swapping two of them
   * still compiles but wires the wrong view to a field.
   */
  public FragmentCreditLimitIncreaseStatusBottomSheetBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnDismissFailedDialog,
      ImageView btnDismissLimitIncreaseFailed, ImageView btnDismissLimitIncreasePending,
      ImageView btnDismissLimitIncreaseSuccess, Button btnDismissPendingDialog,
      Button btnDismissSuccessDialog, ConstraintLayout containerLimitIncreaseFailed,
      ConstraintLayout containerLimitIncreasePending,
      ConstraintLayout containerLimitIncreaseSuccess, ImageView imgLimitIncreaseFailed,
      ImageView imgLimitIncreasePending, ImageView imgLimitIncreaseSuccess,
      TextView txtLimitIncreaseFailedDetails, TextView txtLimitIncreaseFailedTitle,
      TextView txtLimitIncreasePendingDetails, TextView txtLimitIncreasePendingTitle,
      TextView txtLimitIncreaseSuccessDetails, TextView txtLimitIncreaseSuccessTitle,
      ViewFlipper viewFlipperLimitIncreaseStatus) {
    // _localFieldCount sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismissFailedDialog = btnDismissFailedDialog;
    this.btnDismissLimitIncreaseFailed = btnDismissLimitIncreaseFailed;
    this.btnDismissLimitIncreasePending = btnDismissLimitIncreasePending;
    this.btnDismissLimitIncreaseSuccess = btnDismissLimitIncreaseSuccess;
    this.btnDismissPendingDialog = btnDismissPendingDialog;
    this.btnDismissSuccessDialog = btnDismissSuccessDialog;
    this.containerLimitIncreaseFailed = containerLimitIncreaseFailed;
    this.containerLimitIncreasePending = containerLimitIncreasePending;
    this.containerLimitIncreaseSuccess = containerLimitIncreaseSuccess;
    this.imgLimitIncreaseFailed = imgLimitIncreaseFailed;
    this.imgLimitIncreasePending = imgLimitIncreasePending;
    this.imgLimitIncreaseSuccess = imgLimitIncreaseSuccess;
    this.txtLimitIncreaseFailedDetails = txtLimitIncreaseFailedDetails;
    this.txtLimitIncreaseFailedTitle = txtLimitIncreaseFailedTitle;
    this.txtLimitIncreasePendingDetails = txtLimitIncreasePendingDetails;
    this.txtLimitIncreasePendingTitle = txtLimitIncreasePendingTitle;
    this.txtLimitIncreaseSuccessDetails = txtLimitIncreaseSuccessDetails;
    this.txtLimitIncreaseSuccessTitle = txtLimitIncreaseSuccessTitle;
    this.viewFlipperLimitIncreaseStatus = viewFlipperLimitIncreaseStatus;
  }

  /**
   * Fills in DataBindingUtil's default component. With attachToRoot true the view is added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentCreditLimitIncreaseStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentCreditLimitIncreaseStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static FragmentCreditLimitIncreaseStatusBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit binding component; the non-deprecated forms above
   * delegate to them with the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentCreditLimitIncreaseStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding that the library maps to it;
    // the cast assumes that mapping yields this class.
    return (FragmentCreditLimitIncreaseStatusBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_limit_increase_status_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditLimitIncreaseStatusBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false gives the same result as the single-argument inflate: no parent, and
    // nothing attached.
    return (FragmentCreditLimitIncreaseStatusBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_credit_limit_increase_status_bottom_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditLimitIncreaseStatusBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind helper with the layout id, so the library
    // builds the subclass mapped to this layout for the given view.
    return (FragmentCreditLimitIncreaseStatusBottomSheetBinding)bind(component, view, R.layout.fragment_credit_limit_increase_status_bottom_sheet);
  }
}
