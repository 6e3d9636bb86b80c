/*
 * Holds typed, non-null references to every view with an ID in the
 * fragment_add_work_address_bottom_sheet layout, so a screen can reach its buttons, text fields
 * and icons without looking them up. The static bind and inflate methods either wrap an existing
 * view tree or inflate the layout. Both paths end in the ViewDataBinding helpers, keyed by this
 * one layout resource, and cast the result to this type. The Impl subclass does the actual
 * construction: it walks the view tree once and hands the views it finds to this class's
 * constructor.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

/**
 * Abstract, so only a subclass that has already located the views can create one; callers get
 * instances through bind or inflate.
 */
public abstract class FragmentAddWorkAddressBottomSheetBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor, so a reference stays valid for the
   * binding's lifetime but cannot be swapped for another view.
   */
  @NonNull
  public final Button btnAddAddressDetails;

  @NonNull
  public final ImageView btnDeleteAddressOption;

  @NonNull
  public final ImageView btnDismissBottomSheet;

  /**
   * Address line one, line two and the pin code are EditText fields, while city and state further
   * down are plain TextView references.
   */
  @NonNull
  public final EditText edtTxtAddressLineOne;

  @NonNull
  public final EditText edtTxtAddressLineTwo;

  @NonNull
  public final EditText edtTxtAddressPinCode;

  @NonNull
  public final RelativeLayout fieldAddressCity;

  @NonNull
  public final RelativeLayout fieldAddressLineOne;

  @NonNull
  public final RelativeLayout fieldAddressLineTwo;

  @NonNull
  public final RelativeLayout fieldAddressPinCode;

  @NonNull
  public final RelativeLayout fieldAddressState;

  /**
   * Each address part (line one, line two, pin code, city, state) has one FormItemViewGroupLayout,
   * one RelativeLayout and one ImageView field, all with a matching suffix.
   */
  @NonNull
  public final FormItemViewGroupLayout formFieldAddressCity;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressLineOne;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressLineTwo;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressPinCode;

  @NonNull
  public final FormItemViewGroupLayout formFieldAddressState;

  @NonNull
  public final ImageView imgAddressCity;

  @NonNull
  public final ImageView imgAddressLineOne;

  @NonNull
  public final ImageView imgAddressLineTwo;

  @NonNull
  public final ImageView imgAddressPinCode;

  @NonNull
  public final ImageView imgAddressState;

  @NonNull
  public final TextView txtAddAddressTitle;

  @NonNull
  public final TextView txtAddressCity;

  @NonNull
  public final TextView txtAddressState;

  /**
   * Stores the views in the order given, and the subclass supplies them from its bindings array in
   * this parameter order. Because each argument is cast to its declared type first, a slot holding
   * the wrong kind of view fails at construction. _localFieldCount is the number of observable
   * fields to watch; the Impl passes 0.
   */
  public FragmentAddWorkAddressBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAddressDetails, ImageView btnDeleteAddressOption,
      ImageView btnDismissBottomSheet, EditText edtTxtAddressLineOne,
      EditText edtTxtAddressLineTwo, EditText edtTxtAddressPinCode,
      RelativeLayout fieldAddressCity, RelativeLayout fieldAddressLineOne,
      RelativeLayout fieldAddressLineTwo, RelativeLayout fieldAddressPinCode,
      RelativeLayout fieldAddressState, FormItemViewGroupLayout formFieldAddressCity,
      FormItemViewGroupLayout formFieldAddressLineOne,
      FormItemViewGroupLayout formFieldAddressLineTwo,
      FormItemViewGroupLayout formFieldAddressPinCode,
      FormItemViewGroupLayout formFieldAddressState, ImageView imgAddressCity,
      ImageView imgAddressLineOne, ImageView imgAddressLineTwo, ImageView imgAddressPinCode,
      ImageView imgAddressState, TextView txtAddAddressTitle, TextView txtAddressCity,
      TextView txtAddressState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddAddressDetails = btnAddAddressDetails;
    this.btnDeleteAddressOption = btnDeleteAddressOption;
    this.btnDismissBottomSheet = btnDismissBottomSheet;
    this.edtTxtAddressLineOne = edtTxtAddressLineOne;
    this.edtTxtAddressLineTwo = edtTxtAddressLineTwo;
    this.edtTxtAddressPinCode = edtTxtAddressPinCode;
    this.fieldAddressCity = fieldAddressCity;
    this.fieldAddressLineOne = fieldAddressLineOne;
    this.fieldAddressLineTwo = fieldAddressLineTwo;
    this.fieldAddressPinCode = fieldAddressPinCode;
    this.fieldAddressState = fieldAddressState;
    this.formFieldAddressCity = formFieldAddressCity;
    this.formFieldAddressLineOne = formFieldAddressLineOne;
    this.formFieldAddressLineTwo = formFieldAddressLineTwo;
    this.formFieldAddressPinCode = formFieldAddressPinCode;
    this.formFieldAddressState = formFieldAddressState;
    this.imgAddressCity = imgAddressCity;
    this.imgAddressLineOne = imgAddressLineOne;
    this.imgAddressLineTwo = imgAddressLineTwo;
    this.imgAddressPinCode = imgAddressPinCode;
    this.imgAddressState = imgAddressState;
    this.txtAddAddressTitle = txtAddAddressTitle;
    this.txtAddressCity = txtAddressCity;
    this.txtAddressState = txtAddressState;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. The view must be the root of an
   * inflated fragment_add_work_address_bottom_sheet tree for the cast in the two-argument bind to
   * hold.
   */
  @NonNull
  public static FragmentAddWorkAddressBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters for the inflated tree, and attachToRoot decides whether the
   * tree is also added to root.
   */
  @NonNull
  public static FragmentAddWorkAddressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's resource ID to ViewDataBinding.bind and casts the result, which relies on
   * the binding made for that ID being of this type.
   */
  @Deprecated
  @NonNull
  public static FragmentAddWorkAddressBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddWorkAddressBottomSheetBinding)bind(component, view, R.layout.fragment_add_work_address_bottom_sheet);
  }

  /**
   * Follows the same path as the two-argument bind but inflates first through inflateInternal,
   * passing root and attachToRoot through unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentAddWorkAddressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentAddWorkAddressBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_add_work_address_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Parentless convenience form that delegates with the default component.
   */
  @NonNull
  public static FragmentAddWorkAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated tree has no parent and the caller must add
   * getRoot() to a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentAddWorkAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentAddWorkAddressBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_add_work_address_bottom_sheet, null, false, component);
  }
}
