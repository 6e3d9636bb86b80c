/*
 * Holds direct references to the views of the fragment_residence_details layout. Those views cover
 * a current address, a landmark, the residence type, the years in the current residence and city,
 * a save button and a progress bar. Each factory without a component argument fetches
 * DataBindingUtil's default component and forwards to the matching Object-component overload. That
 * overload calls the ViewDataBinding helpers with R.layout.fragment_residence_details and casts
 * the result. The subclass in this package passes every view into the constructor, so each field
 * is assigned once and stays final.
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;

public abstract class FragmentResidenceDetailsBinding extends ViewDataBinding {
  /**
   * Declared as a TextView even though its id starts with btn, so only TextView methods are
   * available on it without a cast.
   */
  @NonNull
  public final TextView btnPickAddress;

  @NonNull
  public final Button btnSaveResidenceDetails;

  @NonNull
  public final RelativeLayout containerAddressLandmark;

  @NonNull
  public final RelativeLayout containerCurrentResidenceAddress;

  @NonNull
  public final RelativeLayout containerYearsInCurrentCity;

  @NonNull
  public final RelativeLayout containerYearsInCurrentResidence;

  /**
   * The only EditText among these fields; every other input here is a TextView, RadioButton,
   * RadioGroup or Button.
   */
  @NonNull
  public final EditText edtTxtLandmark;

  /**
   * One of five FormItemViewGroupLayout wrappers from the uicomponent package, one for each form
   * section named in the field list.
   */
  @NonNull
  public final FormItemViewGroupLayout formAddressLandmark;

  @NonNull
  public final FormItemViewGroupLayout formCurrentResidenceAddress;

  @NonNull
  public final FormItemViewGroupLayout formResidenceType;

  @NonNull
  public final FormItemViewGroupLayout formYearsInCurrentCity;

  @NonNull
  public final FormItemViewGroupLayout formYearsInCurrentResidence;

  @NonNull
  public final ImageView icAddressLandmark;

  @NonNull
  public final ImageView icCurrentResidenceAddress;

  @NonNull
  public final ImageView icYearsInCurrentCity;

  @NonNull
  public final ImageView icYearsInCurrentResidence;

  /**
   * Separate from the save button, so callers can show or hide it on its own while a save is in
   * progress.
   */
  @NonNull
  public final ProgressBar progressResidenceDetails;

  @NonNull
  public final RadioButton rentedRadioBtn;

  @NonNull
  public final LinearLayout residenceDetailsForm;

  @NonNull
  public final RadioGroup residenceTypeRadioGroup;

  @NonNull
  public final RadioButton selfOwnedRadioBtn;

  /**
   * Typed as TextView despite the spinner name, so no Spinner or adapter methods can be called on
   * it without a cast; the same holds for spinnerYearsInCurrentResidence.
   */
  @NonNull
  public final TextView spinnerYearsInCurrentCity;

  @NonNull
  public final TextView spinnerYearsInCurrentResidence;

  @NonNull
  public final TextView txtCurrentResidenceAddress;

  /**
   * Several parameters share a type (four RelativeLayouts, five FormItemViewGroupLayouts, four
   * ImageViews), so swapping two of them would still compile but bind the wrong view. Callers must
   * keep this exact order. _localFieldCount is handed straight to ViewDataBinding.
   */
  public FragmentResidenceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPickAddress, Button btnSaveResidenceDetails,
      RelativeLayout containerAddressLandmark, RelativeLayout containerCurrentResidenceAddress,
      RelativeLayout containerYearsInCurrentCity, RelativeLayout containerYearsInCurrentResidence,
      EditText edtTxtLandmark, FormItemViewGroupLayout formAddressLandmark,
      FormItemViewGroupLayout formCurrentResidenceAddress, FormItemViewGroupLayout formResidenceType,
      FormItemViewGroupLayout formYearsInCurrentCity,
      FormItemViewGroupLayout formYearsInCurrentResidence, ImageView icAddressLandmark,
      ImageView icCurrentResidenceAddress, ImageView icYearsInCurrentCity,
      ImageView icYearsInCurrentResidence, ProgressBar progressResidenceDetails,
      RadioButton rentedRadioBtn, LinearLayout residenceDetailsForm,
      RadioGroup residenceTypeRadioGroup, RadioButton selfOwnedRadioBtn,
      TextView spinnerYearsInCurrentCity, TextView spinnerYearsInCurrentResidence,
      TextView txtCurrentResidenceAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickAddress = btnPickAddress;
    this.btnSaveResidenceDetails = btnSaveResidenceDetails;
    this.containerAddressLandmark = containerAddressLandmark;
    this.containerCurrentResidenceAddress = containerCurrentResidenceAddress;
    this.containerYearsInCurrentCity = containerYearsInCurrentCity;
    this.containerYearsInCurrentResidence = containerYearsInCurrentResidence;
    this.edtTxtLandmark = edtTxtLandmark;
    this.formAddressLandmark = formAddressLandmark;
    this.formCurrentResidenceAddress = formCurrentResidenceAddress;
    this.formResidenceType = formResidenceType;
    this.formYearsInCurrentCity = formYearsInCurrentCity;
    this.formYearsInCurrentResidence = formYearsInCurrentResidence;
    this.icAddressLandmark = icAddressLandmark;
    this.icCurrentResidenceAddress = icCurrentResidenceAddress;
    this.icYearsInCurrentCity = icYearsInCurrentCity;
    this.icYearsInCurrentResidence = icYearsInCurrentResidence;
    this.progressResidenceDetails = progressResidenceDetails;
    this.rentedRadioBtn = rentedRadioBtn;
    this.residenceDetailsForm = residenceDetailsForm;
    this.residenceTypeRadioGroup = residenceTypeRadioGroup;
    this.selfOwnedRadioBtn = selfOwnedRadioBtn;
    this.spinnerYearsInCurrentCity = spinnerYearsInCurrentCity;
    this.spinnerYearsInCurrentResidence = spinnerYearsInCurrentResidence;
    this.txtCurrentResidenceAddress = txtCurrentResidenceAddress;
  }

  /**
   * Binds an already inflated tree. The layout id passed along is fixed, so the view is expected
   * to be the root of fragment_residence_details.
   */
  @NonNull
  public static FragmentResidenceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The new tree gets its layout params from root; attachToRoot decides whether it is also added
   * to root as a child.
   */
  @NonNull
  public static FragmentResidenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the two-argument component overload below, which inflates with no parent and without
   * attaching.
   */
  @NonNull
  public static FragmentResidenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentResidenceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type; a view from another layout
    // would not yield this class.
    return (FragmentResidenceDetailsBinding)bind(component, view, R.layout.fragment_residence_details);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentResidenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflation as the three-argument overload, but with an explicit component that may be
    // null.
    return (FragmentResidenceDetailsBinding)inflateInternal(inflater, R.layout.fragment_residence_details, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentResidenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the returned tree has no parent and no
    // layout params are generated from one.
    return (FragmentResidenceDetailsBinding)inflateInternal(inflater, R.layout.fragment_residence_details, null, false, component);
  }
}
