/*
 * Holds typed references to the views of the fragment_pre_aip_residence_details layout, one public
 * final field per view that has an id. Its static factories either inflate that layout or bind an
 * already inflated root. Every factory ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.fragment_pre_aip_residence_details, and the result
 * is cast to this abstract type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the constructor, by the
 * subclass that maps the views.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;

/**
 * Abstract so that callers see only the view fields; FragmentPreAipResidenceDetailsBindingImpl
 * supplies the views and the rebind behaviour.
 */
public abstract class FragmentPreAipResidenceDetailsBinding extends ViewDataBinding {
  public final LinearLayout btnAddNewAddress;

  public final ImageView btnDeleteAddressOption;

  public final Button btnSubmitResidenceDetails;

  public final TextView btnViewLinkedAddresses;

  public final CardView containerAddressDetails;

  public final CardView containerAddressOptions;

  public final ConstraintLayout containerAddressOptionsAdded;

  public final ConstraintLayout containerAddressPreFetched;

  public final View dividerView;

  /**
   * Only address line one, line two and pin code are EditText fields; city and state come as
   * TextView fields (txtAddressCity, txtAddressState), so code reading all five values must handle
   * both view types.
   */
  public final EditText edtTxtAddressLineOne;

  public final EditText edtTxtAddressLineTwo;

  public final EditText edtTxtAddressPinCode;

  /**
   * Each of the five address fields has a matching set of four views with the same suffix (City,
   * LineOne, LineTwo, PinCode, State): a FormItemViewGroupLayout, a RelativeLayout, an ImageView
   * and a text view. Adding a field means changing this list, the constructor and the subclass's
   * argument list together.
   */
  public final RelativeLayout fieldAddressCity;

  public final RelativeLayout fieldAddressLineOne;

  public final RelativeLayout fieldAddressLineTwo;

  public final RelativeLayout fieldAddressPinCode;

  public final RelativeLayout fieldAddressState;

  public final FormItemViewGroupLayout formFieldAddressCity;

  public final FormItemViewGroupLayout formFieldAddressLineOne;

  public final FormItemViewGroupLayout formFieldAddressLineTwo;

  public final FormItemViewGroupLayout formFieldAddressPinCode;

  public final FormItemViewGroupLayout formFieldAddressState;

  public final ImageView imgAddNewAddress;

  public final ImageView imgAddressCity;

  public final ImageView imgAddressLineOne;

  public final ImageView imgAddressLineTwo;

  public final ImageView imgAddressPinCode;

  public final ImageView imgAddressState;

  public final LinearLayout layoutAddressOptionsAdded;

  /**
   * radioBtnAddressOption, txtAddressOption, txtEditAddress and btnDeleteAddressOption are single
   * views of this layout, distinct from any item views that recyclerViewAddressOptions displays.
   */
  public final RadioButton radioBtnAddressOption;

  public final RecyclerView recyclerViewAddressOptions;

  public final ConstraintLayout sectionResidenceDetails;

  public final ProgressBar submitProgressBar;

  public final TextView txtAddNewAddress;

  public final TextView txtAddressCity;

  public final TextView txtAddressOption;

  public final TextView txtAddressOptionDivider;

  public final TextView txtAddressOptionsAddedTitle;

  public final TextView txtAddressPreFetchedTitle;

  public final TextView txtAddressState;

  public final TextView txtEditAddress;

  public final TextView txtResidenceInfoManualDetails;

  public final TextView txtResidenceInfoManualTitle;

  public final TextView txtResidenceInfoTitle;

  /**
   * ViewFlipper shows one child at a time; which child is visible is switched through this
   * reference, for example with setDisplayedChild, and is not managed by this class.
   */
  public final ViewFlipper viewFlipperResidenceDetails;

  /**
   * Parameters follow the field order, which is alphabetical by field name, and the subclass
   * passes views positionally. Reordering two parameters of the same type would silently swap
   * views, while a type mismatch fails to compile.
   */
  public FragmentPreAipResidenceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnAddNewAddress, ImageView btnDeleteAddressOption,
      Button btnSubmitResidenceDetails, TextView btnViewLinkedAddresses,
      CardView containerAddressDetails, CardView containerAddressOptions,
      ConstraintLayout containerAddressOptionsAdded,
      ConstraintLayout containerAddressPreFetched, View dividerView,
      EditText edtTxtAddressLineOne, EditText edtTxtAddressLineTwo, EditText edtTxtAddressPinCode,
      RelativeLayout fieldAddressCity, RelativeLayout fieldAddressLineOne,
      RelativeLayout fieldAddressLineTwo, RelativeLayout fieldAddressPinCode,
      RelativeLayout fieldAddressState, FormItemViewGroupLayout formFieldAddressCity,
      FormItemViewGroupLayout formFieldAddressLineOne,
      FormItemViewGroupLayout formFieldAddressLineTwo,
      FormItemViewGroupLayout formFieldAddressPinCode,
      FormItemViewGroupLayout formFieldAddressState, ImageView imgAddNewAddress,
      ImageView imgAddressCity, ImageView imgAddressLineOne, ImageView imgAddressLineTwo,
      ImageView imgAddressPinCode, ImageView imgAddressState,
      LinearLayout layoutAddressOptionsAdded, RadioButton radioBtnAddressOption,
      RecyclerView recyclerViewAddressOptions, ConstraintLayout sectionResidenceDetails,
      ProgressBar submitProgressBar, TextView txtAddNewAddress, TextView txtAddressCity,
      TextView txtAddressOption, TextView txtAddressOptionDivider,
      TextView txtAddressOptionsAddedTitle, TextView txtAddressPreFetchedTitle,
      TextView txtAddressState, TextView txtEditAddress, TextView txtResidenceInfoManualDetails,
      TextView txtResidenceInfoManualTitle, TextView txtResidenceInfoTitle,
      ViewFlipper viewFlipperResidenceDetails) {
    // _localFieldCount tells ViewDataBinding how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnDeleteAddressOption = btnDeleteAddressOption;
    this.btnSubmitResidenceDetails = btnSubmitResidenceDetails;
    this.btnViewLinkedAddresses = btnViewLinkedAddresses;
    this.containerAddressDetails = containerAddressDetails;
    this.containerAddressOptions = containerAddressOptions;
    this.containerAddressOptionsAdded = containerAddressOptionsAdded;
    this.containerAddressPreFetched = containerAddressPreFetched;
    this.dividerView = dividerView;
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
    this.imgAddNewAddress = imgAddNewAddress;
    this.imgAddressCity = imgAddressCity;
    this.imgAddressLineOne = imgAddressLineOne;
    this.imgAddressLineTwo = imgAddressLineTwo;
    this.imgAddressPinCode = imgAddressPinCode;
    this.imgAddressState = imgAddressState;
    this.layoutAddressOptionsAdded = layoutAddressOptionsAdded;
    this.radioBtnAddressOption = radioBtnAddressOption;
    this.recyclerViewAddressOptions = recyclerViewAddressOptions;
    this.sectionResidenceDetails = sectionResidenceDetails;
    this.submitProgressBar = submitProgressBar;
    this.txtAddNewAddress = txtAddNewAddress;
    this.txtAddressCity = txtAddressCity;
    this.txtAddressOption = txtAddressOption;
    this.txtAddressOptionDivider = txtAddressOptionDivider;
    this.txtAddressOptionsAddedTitle = txtAddressOptionsAddedTitle;
    this.txtAddressPreFetchedTitle = txtAddressPreFetchedTitle;
    this.txtAddressState = txtAddressState;
    this.txtEditAddress = txtEditAddress;
    this.txtResidenceInfoManualDetails = txtResidenceInfoManualDetails;
    this.txtResidenceInfoManualTitle = txtResidenceInfoManualTitle;
    this.txtResidenceInfoTitle = txtResidenceInfoTitle;
    this.viewFlipperResidenceDetails = viewFlipperResidenceDetails;
  }

  /**
   * Binds an existing root of this layout using the default component, so the view must have been
   * inflated from R.layout.fragment_pre_aip_residence_details.
   */
  public static FragmentPreAipResidenceDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root supplies layout parameters, and when attachToRoot is true
   * the inflated view is added to it.
   */
  public static FragmentPreAipResidenceDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreAipResidenceDetailsBinding bind(View view,
      Object component) {
    // The layout id selects which binding the library builds, which is why the cast to this type
    // holds.
    return (FragmentPreAipResidenceDetailsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_pre_aip_residence_details);
  }

  @Deprecated
  public static FragmentPreAipResidenceDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates and binds in one step, passing root and attachToRoot through unchanged.
    return (FragmentPreAipResidenceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pre_aip_residence_details, root, attachToRoot, component);
  }

  public static FragmentPreAipResidenceDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreAipResidenceDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attachToRoot false mean the returned root has no parent layout params and
    // stays detached until the caller adds it.
    return (FragmentPreAipResidenceDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pre_aip_residence_details, null, false, component);
  }
}
