/*
 * Holds direct references to the views of the fragment_verify_form_data layout. Most of them are
 * title and value TextView pairs for work details and residence details. The rest are two edit
 * buttons, a submit button, a ScrollView and the LinearLayout named reviewFormData. The static
 * factories work like those of the residence binding. Each no-component factory takes
 * DataBindingUtil's default component and forwards to an Object-component overload. That overload
 * calls bind or inflateInternal with R.layout.fragment_verify_form_data and casts the result. The
 * subclass in this package fills every field once through the constructor.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public abstract class FragmentVerifyFormDataBinding extends ViewDataBinding {
  /**
   * One of two edit buttons, one for each summarized section; btnEditWorkDetails is the other.
   */
  @NonNull
  public final Button btnEditResidenceDetails;

  @NonNull
  public final Button btnEditWorkDetails;

  /**
   * The only control here that is not tied to one section.
   */
  @NonNull
  public final Button btnSubmitApplication;

  @NonNull
  public final LinearLayout reviewFormData;

  /**
   * Kept as its own field, apart from the root view held by the subclass, so it can be scrolled
   * directly.
   */
  @NonNull
  public final ScrollView scrollviewReviewForm;

  /**
   * Titles and values come in pairs, each *Title with its *Value, for eleven items.
   * tvResidenceDetailsTitle and tvWorkDetailsTitle have no value partner, which gives 24 TextViews
   * in all.
   */
  @NonNull
  public final TextView tvBankNameTitle;

  @NonNull
  public final TextView tvBankNameValue;

  @NonNull
  public final TextView tvCompanyNameTitle;

  @NonNull
  public final TextView tvCompanyNameValue;

  @NonNull
  public final TextView tvCurrentJobDurationTitle;

  @NonNull
  public final TextView tvCurrentJobDurationValue;

  @NonNull
  public final TextView tvCurrentResidenceAddrTitle;

  @NonNull
  public final TextView tvCurrentResidenceAddrValue;

  @NonNull
  public final TextView tvDesignationTitle;

  @NonNull
  public final TextView tvDesignationValue;

  @NonNull
  public final TextView tvModeOfSalaryTitle;

  @NonNull
  public final TextView tvModeOfSalaryValue;

  @NonNull
  public final TextView tvOfficeEmailTitle;

  @NonNull
  public final TextView tvOfficeEmailValue;

  @NonNull
  public final TextView tvResidenceDetailsTitle;

  @NonNull
  public final TextView tvResidenceTypeTitle;

  @NonNull
  public final TextView tvResidenceTypeValue;

  @NonNull
  public final TextView tvTotalWorkExpTitle;

  @NonNull
  public final TextView tvTotalWorkExpValue;

  @NonNull
  public final TextView tvWorkDetailsTitle;

  @NonNull
  public final TextView tvYearsInCurrentCityTitle;

  @NonNull
  public final TextView tvYearsInCurrentCityValue;

  @NonNull
  public final TextView tvYearsInCurrentResidenceTitle;

  @NonNull
  public final TextView tvYearsInCurrentResidenceValue;

  /**
   * Twenty-four of the 29 views are TextViews, so two swapped arguments would compile and silently
   * bind the wrong view. Callers must keep this exact order. _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  public FragmentVerifyFormDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnEditResidenceDetails, Button btnEditWorkDetails,
      Button btnSubmitApplication, LinearLayout reviewFormData, ScrollView scrollviewReviewForm,
      TextView tvBankNameTitle, TextView tvBankNameValue, TextView tvCompanyNameTitle,
      TextView tvCompanyNameValue, TextView tvCurrentJobDurationTitle,
      TextView tvCurrentJobDurationValue, TextView tvCurrentResidenceAddrTitle,
      TextView tvCurrentResidenceAddrValue, TextView tvDesignationTitle,
      TextView tvDesignationValue, TextView tvModeOfSalaryTitle, TextView tvModeOfSalaryValue,
      TextView tvOfficeEmailTitle, TextView tvOfficeEmailValue, TextView tvResidenceDetailsTitle,
      TextView tvResidenceTypeTitle, TextView tvResidenceTypeValue, TextView tvTotalWorkExpTitle,
      TextView tvTotalWorkExpValue, TextView tvWorkDetailsTitle, TextView tvYearsInCurrentCityTitle,
      TextView tvYearsInCurrentCityValue, TextView tvYearsInCurrentResidenceTitle,
      TextView tvYearsInCurrentResidenceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditResidenceDetails = btnEditResidenceDetails;
    this.btnEditWorkDetails = btnEditWorkDetails;
    this.btnSubmitApplication = btnSubmitApplication;
    this.reviewFormData = reviewFormData;
    this.scrollviewReviewForm = scrollviewReviewForm;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvBankNameValue = tvBankNameValue;
    this.tvCompanyNameTitle = tvCompanyNameTitle;
    this.tvCompanyNameValue = tvCompanyNameValue;
    this.tvCurrentJobDurationTitle = tvCurrentJobDurationTitle;
    this.tvCurrentJobDurationValue = tvCurrentJobDurationValue;
    this.tvCurrentResidenceAddrTitle = tvCurrentResidenceAddrTitle;
    this.tvCurrentResidenceAddrValue = tvCurrentResidenceAddrValue;
    this.tvDesignationTitle = tvDesignationTitle;
    this.tvDesignationValue = tvDesignationValue;
    this.tvModeOfSalaryTitle = tvModeOfSalaryTitle;
    this.tvModeOfSalaryValue = tvModeOfSalaryValue;
    this.tvOfficeEmailTitle = tvOfficeEmailTitle;
    this.tvOfficeEmailValue = tvOfficeEmailValue;
    this.tvResidenceDetailsTitle = tvResidenceDetailsTitle;
    this.tvResidenceTypeTitle = tvResidenceTypeTitle;
    this.tvResidenceTypeValue = tvResidenceTypeValue;
    this.tvTotalWorkExpTitle = tvTotalWorkExpTitle;
    this.tvTotalWorkExpValue = tvTotalWorkExpValue;
    this.tvWorkDetailsTitle = tvWorkDetailsTitle;
    this.tvYearsInCurrentCityTitle = tvYearsInCurrentCityTitle;
    this.tvYearsInCurrentCityValue = tvYearsInCurrentCityValue;
    this.tvYearsInCurrentResidenceTitle = tvYearsInCurrentResidenceTitle;
    this.tvYearsInCurrentResidenceValue = tvYearsInCurrentResidenceValue;
  }

  /**
   * Binds an already inflated tree. The layout id passed along is fixed, so the view is expected
   * to be the root of fragment_verify_form_data.
   */
  @NonNull
  public static FragmentVerifyFormDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The new tree gets its layout params from root; attachToRoot decides whether it is also added
   * to root as a child.
   */
  @NonNull
  public static FragmentVerifyFormDataBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the two-argument component overload, which inflates with no parent and without
   * attaching.
   */
  @NonNull
  public static FragmentVerifyFormDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentVerifyFormDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type.
    return (FragmentVerifyFormDataBinding)bind(component, view, R.layout.fragment_verify_form_data);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentVerifyFormDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument overload, but with an explicit component that may be null.
    return (FragmentVerifyFormDataBinding)inflateInternal(inflater, R.layout.fragment_verify_form_data, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentVerifyFormDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the tree is returned detached and no parent
    // layout params are generated for it.
    return (FragmentVerifyFormDataBinding)inflateInternal(inflater, R.layout.fragment_verify_form_data, null, false, component);
  }
}
