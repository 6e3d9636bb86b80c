/*
 * Gives typed access to the four ID'd views of the
 * fragment_address_bottom_sheet_dismiss_confirmation_dialog layout: a title TextView, a detail
 * TextView, a negative Button and a positive Button. Instances come from the static bind and
 * inflate methods. These route through the ViewDataBinding helpers with this layout's resource ID
 * and cast the result, while the Impl subclass does the view lookup.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentAddressBottomSheetDismissConfirmationDialogBinding extends ViewDataBinding {
  /**
   * The negative and positive buttons are separate fields. What each one does is set by the
   * caller's click listeners, not here.
   */
  @NonNull
  public final Button btnDismissDialogNegative;

  @NonNull
  public final Button btnDismissDialogPositive;

  @NonNull
  public final TextView txtDetailsDismissBottomSheet;

  @NonNull
  public final TextView txtTitleDismissBottomSheet;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  public FragmentAddressBottomSheetDismissConfirmationDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnDismissDialogNegative,
      Button btnDismissDialogPositive, TextView txtDetailsDismissBottomSheet,
      TextView txtTitleDismissBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismissDialogNegative = btnDismissDialogNegative;
    this.btnDismissDialogPositive = btnDismissDialogPositive;
    this.txtDetailsDismissBottomSheet = txtDetailsDismissBottomSheet;
    this.txtTitleDismissBottomSheet = txtTitleDismissBottomSheet;
  }

  /**
   * Binds an existing tree with the default component. The view must come from this layout for the
   * cast in the two-argument bind to succeed.
   */
  @NonNull
  public static FragmentAddressBottomSheetDismissConfirmationDialogBinding bind(
      @NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout ID, relying on that ID producing a
   * binding of this type.
   */
  @Deprecated
  @NonNull
  public static FragmentAddressBottomSheetDismissConfirmationDialogBinding bind(
      @NonNull View view, @Nullable Object component) {
    return (FragmentAddressBottomSheetDismissConfirmationDialogBinding)bind(component, view, R.layout.fragment_address_bottom_sheet_dismiss_confirmation_dialog);
  }

  @Deprecated
  @NonNull
  public static FragmentAddressBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates through inflateInternal, passing root and attachToRoot through unchanged.
    return (FragmentAddressBottomSheetDismissConfirmationDialogBinding)inflateInternal(inflater, R.layout.fragment_address_bottom_sheet_dismiss_confirmation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and no attachment, so the caller must place getRoot() in a
   * container.
   */
  @Deprecated
  @NonNull
  public static FragmentAddressBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentAddressBottomSheetDismissConfirmationDialogBinding)inflateInternal(inflater, R.layout.fragment_address_bottom_sheet_dismiss_confirmation_dialog, null, false, component);
  }
}
