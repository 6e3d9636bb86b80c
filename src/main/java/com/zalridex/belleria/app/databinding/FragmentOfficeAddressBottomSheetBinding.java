/*
 * Declares typed references to every id-bearing view of the office address bottom sheet layout,
 * plus the static entry points that inflate or bind that layout.
 * FragmentOfficeAddressBottomSheetBindingImpl resolves the views and passes them to the
 * constructor, and callers then reach each view through the public final fields. The bind and
 * inflate overloads that take no component fall through to the ones that supply DataBindingUtil's
 * default component. Those pass the layout resource id to ViewDataBinding and cast the returned
 * binding to this type.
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

public abstract class FragmentOfficeAddressBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDeleteAddressOption;

  @NonNull
  public final ImageView btnDismissBottomSheet;

  @NonNull
  public final Button btnUpdateOfficeAddressDetails;

  /**
   * Each of the five address parts (city, line one, line two, pin code and state) has an EditText,
   * a RelativeLayout, a FormItemViewGroupLayout and an ImageView, grouped here by view type rather
   * than by part.
   */
  @NonNull
  public final EditText edtTxtAddressCity;

  @NonNull
  public final EditText edtTxtAddressLineOne;

  @NonNull
  public final EditText edtTxtAddressLineTwo;

  @NonNull
  public final EditText edtTxtAddressPinCode;

  @NonNull
  public final EditText edtTxtAddressState;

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
  public final TextView txtUpdateOfficeAddressTitle;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass views in exactly this
   * order because many share a type. Swapping two EditText arguments would compile yet wire the
   * wrong field. _localFieldCount is the number of observed fields the base class tracks, and the
   * Impl passes 0.
   */
  public FragmentOfficeAddressBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnDeleteAddressOption, ImageView btnDismissBottomSheet,
      Button btnUpdateOfficeAddressDetails, EditText edtTxtAddressCity,
      EditText edtTxtAddressLineOne, EditText edtTxtAddressLineTwo, EditText edtTxtAddressPinCode,
      EditText edtTxtAddressState, RelativeLayout fieldAddressCity,
      RelativeLayout fieldAddressLineOne, RelativeLayout fieldAddressLineTwo,
      RelativeLayout fieldAddressPinCode, RelativeLayout fieldAddressState,
      FormItemViewGroupLayout formFieldAddressCity,
      FormItemViewGroupLayout formFieldAddressLineOne,
      FormItemViewGroupLayout formFieldAddressLineTwo,
      FormItemViewGroupLayout formFieldAddressPinCode,
      FormItemViewGroupLayout formFieldAddressState, ImageView imgAddressCity,
      ImageView imgAddressLineOne, ImageView imgAddressLineTwo, ImageView imgAddressPinCode,
      ImageView imgAddressState, TextView txtUpdateOfficeAddressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAddressOption = btnDeleteAddressOption;
    this.btnDismissBottomSheet = btnDismissBottomSheet;
    this.btnUpdateOfficeAddressDetails = btnUpdateOfficeAddressDetails;
    this.edtTxtAddressCity = edtTxtAddressCity;
    this.edtTxtAddressLineOne = edtTxtAddressLineOne;
    this.edtTxtAddressLineTwo = edtTxtAddressLineTwo;
    this.edtTxtAddressPinCode = edtTxtAddressPinCode;
    this.edtTxtAddressState = edtTxtAddressState;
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
    this.txtUpdateOfficeAddressTitle = txtUpdateOfficeAddressTitle;
  }

  @NonNull
  public static FragmentOfficeAddressBottomSheetBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component. The view must come from
    // fragment_office_address_bottom_sheet, since the two-argument overload casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfficeAddressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and attachToRoot decides whether the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficeAddressBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Deprecated overload that hands the explicit component to ViewDataBinding.bind together with
    // the layout id.
    return (FragmentOfficeAddressBottomSheetBinding)bind(component, view, R.layout.fragment_office_address_bottom_sheet);
  }

  @Deprecated
  @NonNull
  public static FragmentOfficeAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns its binding, which is
    // cast here to this type.
    return (FragmentOfficeAddressBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_office_address_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficeAddressBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfficeAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated root is not attached anywhere and the caller
    // must add getRoot() to a hierarchy itself.
    return (FragmentOfficeAddressBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_office_address_bottom_sheet, null, false, component);
  }
}
