/*
 * Gives typed access to 29 views of the fragment_add_address_option_bottom_sheet layout, with
 * static methods that inflate that layout or wrap a view already inflated from it. Address inputs
 * come in sets that share a name suffix: a form item wrapper, a RelativeLayout, an icon, and
 * either an EditText (line one, line two, pin code) or a TextView (city, state). Residence type
 * has a wrapper, an icon and a RadioGroup holding two RadioButtons but no RelativeLayout. The
 * shorter overloads add DataBindingUtil's default component and pass it to the component-taking
 * overloads, which give the layout id to ViewDataBinding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

@SuppressWarnings("unused")
public abstract class FragmentAddAddressOptionBottomSheetBinding extends ViewDataBinding {
  /**
   * The three action views sit apart from the address rows; the title text is stored as
   * txtAddAddressTitle.
   */
  @NonNull
  public final Button btnAddAddressDetails;

  @NonNull
  public final ImageView btnDeleteAddressOption;

  @NonNull
  public final ImageView btnDismissBottomSheet;

  /**
   * Pin code, like the two address lines, is entered through an EditText, while city and state are
   * shown through TextView fields instead.
   */
  @NonNull
  public final EditText edtTxtAddressLineOne;

  @NonNull
  public final EditText edtTxtAddressLineTwo;

  @NonNull
  public final EditText edtTxtAddressPinCode;

  /**
   * The five RelativeLayout fields cover only the address rows; residence type has none, which is
   * why there are six form wrappers but only five of these.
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
   * These wrappers are FormItemViewGroupLayout from the shared UI component package, one per input
   * set, six in all including residence type.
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
  public final FormItemViewGroupLayout formFieldResidenceType;

  /**
   * There are six icons, one for each input set, and none for the title or the buttons.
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
  public final ImageView imgResidenceType;

  /**
   * These two options are the buttons of rgResidenceType; code reading the choice can go through
   * the group or check either button directly.
   */
  @NonNull
  public final RadioButton rbRented;

  @NonNull
  public final RadioButton rbSelfOwned;

  @NonNull
  public final RadioGroup rgResidenceType;

  @NonNull
  public final TextView txtAddAddressTitle;

  @NonNull
  public final TextView txtAddressCity;

  @NonNull
  public final TextView txtAddressState;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of views in the layout.
   * Several share a type, such as nine ImageView and six FormItemViewGroupLayout, so a caller that
   * swaps two of them still compiles but stores the wrong view in each field. For example,
   * btnDeleteAddressOption and btnDismissBottomSheet are adjacent ImageView parameters.
   */
  public FragmentAddAddressOptionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddAddressDetails, ImageView btnDeleteAddressOption,
      ImageView btnDismissBottomSheet, EditText edtTxtAddressLineOne,
      EditText edtTxtAddressLineTwo, EditText edtTxtAddressPinCode, RelativeLayout fieldAddressCity,
      RelativeLayout fieldAddressLineOne, RelativeLayout fieldAddressLineTwo,
      RelativeLayout fieldAddressPinCode, RelativeLayout fieldAddressState,
      FormItemViewGroupLayout formFieldAddressCity, FormItemViewGroupLayout formFieldAddressLineOne,
      FormItemViewGroupLayout formFieldAddressLineTwo,
      FormItemViewGroupLayout formFieldAddressPinCode,
      FormItemViewGroupLayout formFieldAddressState,
      FormItemViewGroupLayout formFieldResidenceType, ImageView imgAddressCity,
      ImageView imgAddressLineOne, ImageView imgAddressLineTwo, ImageView imgAddressPinCode,
      ImageView imgAddressState, ImageView imgResidenceType, RadioButton rbRented,
      RadioButton rbSelfOwned, RadioGroup rgResidenceType, TextView txtAddAddressTitle,
      TextView txtAddressCity, TextView txtAddressState) {
    // The base class records the component, root and observable field count before any view field
    // is assigned.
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
    this.formFieldResidenceType = formFieldResidenceType;
    this.imgAddressCity = imgAddressCity;
    this.imgAddressLineOne = imgAddressLineOne;
    this.imgAddressLineTwo = imgAddressLineTwo;
    this.imgAddressPinCode = imgAddressPinCode;
    this.imgAddressState = imgAddressState;
    this.imgResidenceType = imgResidenceType;
    this.rbRented = rbRented;
    this.rbSelfOwned = rbSelfOwned;
    this.rgResidenceType = rgResidenceType;
    this.txtAddAddressTitle = txtAddAddressTitle;
    this.txtAddressCity = txtAddressCity;
    this.txtAddressState = txtAddressState;
  }

  @NonNull
  public static FragmentAddAddressOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddAddressOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses the parent only for layout parameters, which a
    // bottom sheet's host usually provides.
    return ViewDataBinding.<FragmentAddAddressOptionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_address_option_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddAddressOptionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false leaves the view detached with no parent layout parameters.
    return ViewDataBinding.<FragmentAddAddressOptionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_add_address_option_bottom_sheet, null, false, component);
  }

  public static FragmentAddAddressOptionBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddAddressOptionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from
    // fragment_add_address_option_bottom_sheet, since the base bind picks the binding by that
    // layout id.
    return (FragmentAddAddressOptionBottomSheetBinding)bind(component, view, R.layout.fragment_add_address_option_bottom_sheet);
  }
}
