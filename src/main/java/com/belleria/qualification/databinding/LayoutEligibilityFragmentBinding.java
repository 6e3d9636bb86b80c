/*
 * Holds typed references to every view of the eligibility form layout, from the full-name,
 * date-of-birth, gender, pan, pin-code, employment-type and salary field groups to the check
 * button and its progress bar. A concrete subclass finds the views and hands them to the
 * constructor, which stores them in final fields. The static inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.layout_eligibility_fragment. The bind overloads
 * end in ViewDataBinding.bind with the same layout id. When no component is passed, each one fills
 * in DataBindingUtil's default component.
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

public abstract class LayoutEligibilityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCheckEligibility;

  /**
   * Typed as a TextView rather than an EditText, so this reference exposes no editing methods,
   * unlike the other text inputs of the form.
   */
  @NonNull
  public final TextView dobEditText;

  @NonNull
  public final ImageView dobFieldIcon;

  @NonNull
  public final FormItemViewGroupLayout dobForm;

  @NonNull
  public final RelativeLayout dobView;

  @NonNull
  public final LinearLayout eligibilityForm;

  @NonNull
  public final FormItemViewGroupLayout employmentTypeForm;

  @NonNull
  public final RadioGroup employmentTypeRadioGroup;

  @NonNull
  public final RadioButton femaleRadioBtn;

  @NonNull
  public final TextView formIntroText;

  @NonNull
  public final ImageView formPanIcon;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final FormItemViewGroupLayout fullNameForm;

  @NonNull
  public final RelativeLayout fullNameView;

  @NonNull
  public final FormItemViewGroupLayout genderForm;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final RadioButton maleRadioBtn;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final EditText panEditText;

  @NonNull
  public final FormItemViewGroupLayout panNumberForm;

  @NonNull
  public final RelativeLayout panNumberView;

  @NonNull
  public final EditText pinCodeEditText;

  @NonNull
  public final FormItemViewGroupLayout pinCodeForm;

  @NonNull
  public final RelativeLayout pinCodeView;

  @NonNull
  public final ProgressBar progressCheckingEligibility;

  @NonNull
  public final RadioButton salariedRadioBtn;

  @NonNull
  public final EditText salaryEditText;

  @NonNull
  public final FormItemViewGroupLayout salaryForm;

  @NonNull
  public final ImageView salaryIcon;

  @NonNull
  public final RelativeLayout salaryView;

  @NonNull
  public final RadioButton selfEmployedRadioBtn;

  public LayoutEligibilityFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCheckEligibility, TextView dobEditText, ImageView dobFieldIcon,
      FormItemViewGroupLayout dobForm, RelativeLayout dobView, LinearLayout eligibilityForm,
      FormItemViewGroupLayout employmentTypeForm, RadioGroup employmentTypeRadioGroup,
      RadioButton femaleRadioBtn, TextView formIntroText, ImageView formPanIcon,
      EditText fullNameEditText, FormItemViewGroupLayout fullNameForm, RelativeLayout fullNameView,
      FormItemViewGroupLayout genderForm, RadioGroup genderRadioGroup, ImageView locationIcon,
      RadioButton maleRadioBtn, ImageView nameIcon, EditText panEditText,
      FormItemViewGroupLayout panNumberForm, RelativeLayout panNumberView, EditText pinCodeEditText,
      FormItemViewGroupLayout pinCodeForm, RelativeLayout pinCodeView,
      ProgressBar progressCheckingEligibility, RadioButton salariedRadioBtn, EditText salaryEditText,
      FormItemViewGroupLayout salaryForm, ImageView salaryIcon, RelativeLayout salaryView,
      RadioButton selfEmployedRadioBtn) {
    // Java requires this call to run before the assignments. The base class uses _localFieldCount
    // to size its table of observed fields, and the component passed here may be null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckEligibility = btnCheckEligibility;
    this.dobEditText = dobEditText;
    this.dobFieldIcon = dobFieldIcon;
    this.dobForm = dobForm;
    this.dobView = dobView;
    this.eligibilityForm = eligibilityForm;
    this.employmentTypeForm = employmentTypeForm;
    this.employmentTypeRadioGroup = employmentTypeRadioGroup;
    this.femaleRadioBtn = femaleRadioBtn;
    this.formIntroText = formIntroText;
    this.formPanIcon = formPanIcon;
    this.fullNameEditText = fullNameEditText;
    this.fullNameForm = fullNameForm;
    this.fullNameView = fullNameView;
    this.genderForm = genderForm;
    this.genderRadioGroup = genderRadioGroup;
    this.locationIcon = locationIcon;
    this.maleRadioBtn = maleRadioBtn;
    this.nameIcon = nameIcon;
    this.panEditText = panEditText;
    this.panNumberForm = panNumberForm;
    this.panNumberView = panNumberView;
    this.pinCodeEditText = pinCodeEditText;
    this.pinCodeForm = pinCodeForm;
    this.pinCodeView = pinCodeView;
    this.progressCheckingEligibility = progressCheckingEligibility;
    this.salariedRadioBtn = salariedRadioBtn;
    this.salaryEditText = salaryEditText;
    this.salaryForm = salaryForm;
    this.salaryIcon = salaryIcon;
    this.salaryView = salaryView;
    this.selfEmployedRadioBtn = selfEmployedRadioBtn;
  }

  @NonNull
  public static LayoutEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component was set on DataBindingUtil, which is null if none was set,
    // and leaves the new root with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and casts the binding it
    // produces to this type.
    return ViewDataBinding.<LayoutEligibilityFragmentBinding>inflateInternal(inflater, R.layout.layout_eligibility_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEligibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent is involved, so the root view comes back
    // without layout parameters from any container.
    return ViewDataBinding.<LayoutEligibilityFragmentBinding>inflateInternal(inflater, R.layout.layout_eligibility_fragment, null, false, component);
  }

  public static LayoutEligibilityFragmentBinding bind(@NonNull View view) {
    // Works on the root view of an inflated layout_eligibility_fragment, since the layout id is
    // fixed by the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEligibilityFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind is typed to the base class, so the result is cast to this
    // type.
    return (LayoutEligibilityFragmentBinding)bind(component, view, R.layout.layout_eligibility_fragment);
  }
}
