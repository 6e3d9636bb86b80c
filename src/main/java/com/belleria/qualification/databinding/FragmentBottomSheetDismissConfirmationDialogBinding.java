/*
 * Exposes the two buttons and two text views of
 * R.layout.fragment_bottom_sheet_dismiss_confirmation_dialog as final fields. Its static factories
 * either inflate that layout or bind an existing tree. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call the
 * ViewDataBinding helpers keyed by the layout id. The concrete subclass supplies the views to the
 * constructor.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public abstract class FragmentBottomSheetDismissConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDismissDialogNegative;

  @NonNull
  public final Button btnDismissDialogPositive;

  @NonNull
  public final TextView txtDetailsDismissBottomSheet;

  @NonNull
  public final TextView txtTitleDismissBottomSheet;

  /**
   * Assigns the four views in the order given, without checks; the concrete subclass must pass the
   * negative button before the positive one to match the parameter order.
   */
  public FragmentBottomSheetDismissConfirmationDialogBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button btnDismissDialogNegative,
      Button btnDismissDialogPositive, TextView txtDetailsDismissBottomSheet,
      TextView txtTitleDismissBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismissDialogNegative = btnDismissDialogNegative;
    this.btnDismissDialogPositive = btnDismissDialogPositive;
    this.txtDetailsDismissBottomSheet = txtDetailsDismissBottomSheet;
    this.txtTitleDismissBottomSheet = txtTitleDismissBottomSheet;
  }

  @NonNull
  public static FragmentBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only supplies layout params; the layout is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates a detached layout with no parent-derived layout params, for example as content set
    // on a dialog afterwards.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the dismiss-confirmation layout and wraps it in its binding; when attachToRoot is
    // true, the inflated views are added to root.
    return ViewDataBinding.<FragmentBottomSheetDismissConfirmationDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dismiss_confirmation_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSheetDismissConfirmationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Shortcut for a null parent and no attaching, using the component that is given.
    return ViewDataBinding.<FragmentBottomSheetDismissConfirmationDialogBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_dismiss_confirmation_dialog, null, false, component);
  }

  public static FragmentBottomSheetDismissConfirmationDialogBinding bind(@NonNull View view) {
    // Binds a tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSheetDismissConfirmationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up this layout's binding for view through the base class and casts the result to this
    // type.
    return (FragmentBottomSheetDismissConfirmationDialogBinding)bind(component, view, R.layout.fragment_bottom_sheet_dismiss_confirmation_dialog);
  }
}
