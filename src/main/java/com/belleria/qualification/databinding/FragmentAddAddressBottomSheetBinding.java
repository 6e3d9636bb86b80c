/*
 * Declares typed handles for every id-bearing view in the fragment_add_address_bottom_sheet
 * layout. Those views are the title, dismiss and delete icons, five address rows and the submit
 * button. The static inflate and bind methods are the entry points. Each one resolves to
 * ViewDataBinding.inflateInternal or bind with this layout id and the default binding component
 * when none is given. The constructor only stores the views it receives, so the subclass that maps
 * the inflated tree decides which view reaches each field.
 */
package com.belleria.qualification.databinding;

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

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;

public abstract class FragmentAddAddressBottomSheetBinding extends ViewDataBinding {
  /**
   * Button at the bottom of the sheet. Click handling is left to the code that owns this binding.
   */
  @NonNull
  public final Button btnAddAddressDetails;

  @NonNull
  public final ImageView btnDeleteAddressOption;

  @NonNull
  public final ImageView btnDismissBottomSheet;

  /**
   * Address line one, line two and pin code are free-text EditText fields. City and state are
   * instead shown through TextViews further down.
   */
  @NonNull
  public final EditText edtTxtAddressLineOne;

  @NonNull
  public final EditText edtTxtAddressLineTwo;

  @NonNull
  public final EditText edtTxtAddressPinCode;

  /**
   * The RelativeLayout rows wrap an icon with its input for each of the five address parts. They
   * are separate from the outer form item layouts that hold them.
   */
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
   * The five outer form item wrappers are ordered alphabetically here: city, line one, line two,
   * pin code, state. This differs from their order on screen.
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

  /**
   * The leading icons for each of the five address rows.
   */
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

  /**
   * City and state are TextViews, not EditTexts, so their values cannot be typed directly into
   * these views.
   */
  @NonNull
  public final TextView txtAddressCity;

  @NonNull
  public final TextView txtAddressState;

  /**
   * Parameters follow the alphabetical field order. A caller must pass views in exactly this
   * order, or a view lands in the wrong field or fails the cast in the subclass.
   */
  public FragmentAddAddressBottomSheetBinding(Object _bindingComponent, View _root,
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
    // _localFieldCount tells the base class how many observable fields this binding tracks.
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

  @NonNull
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default binding component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated tree is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, so the returned object is the concrete binding for
    // this layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_address_bottom_sheet, null, false, component);
  }

  public static FragmentAddAddressBottomSheetBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout, such as a fragment's view created
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAddressBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having come from fragment_add_address_bottom_sheet.
    return (FragmentAddAddressBottomSheetBinding)bind(component, view, R.layout.fragment_add_address_bottom_sheet);
  }
}
