/*
 * Holds typed references to every view of the work-details layout: the company name, company type,
 * designation, email, job duration, work experience, salary mode and bank name field groups, plus
 * a next button, a progress bar and an intro text. Each of the eight groups has a
 * FormItemViewGroupLayout, a RelativeLayout, an icon and an input view under a shared prefix. The
 * three Spinner groups and the job-duration and work-experience groups also have a drop-down
 * ImageView. A subclass supplies the views to the constructor. The static inflate and bind
 * overloads reach ViewDataBinding with R.layout.layout_work_details, using DataBindingUtil's
 * default component when none is given.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;

public abstract class LayoutWorkDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final ImageView bankNameDropDown;

  @NonNull
  public final FormItemViewGroupLayout bankNameForm;

  /**
   * A Spinner, so the bank is chosen from an adapter's items rather than typed.
   */
  @NonNull
  public final Spinner bankNameSpinner;

  @NonNull
  public final RelativeLayout bankNameView;

  @NonNull
  public final Button btnWorkDetailsNext;

  /**
   * Typed as an AutoCompleteTextView, which can offer suggestions from an adapter while the user
   * types.
   */
  @NonNull
  public final AutoCompleteTextView companyNameEditText;

  @NonNull
  public final FormItemViewGroupLayout companyNameForm;

  @NonNull
  public final ImageView companyNameIcon;

  @NonNull
  public final RelativeLayout companyNameView;

  @NonNull
  public final ImageView companyTypeDropDown;

  @NonNull
  public final FormItemViewGroupLayout companyTypeForm;

  @NonNull
  public final ImageView companyTypeIcon;

  @NonNull
  public final Spinner companyTypeSpinner;

  @NonNull
  public final RelativeLayout companyTypeView;

  @NonNull
  public final AutoCompleteTextView designationAutoCompleteText;

  @NonNull
  public final FormItemViewGroupLayout designationForm;

  @NonNull
  public final ImageView designationIcon;

  @NonNull
  public final RelativeLayout designationView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final FormItemViewGroupLayout emailForm;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final RelativeLayout emailView;

  @NonNull
  public final TextView formIntroText;

  @NonNull
  public final ImageView jobDurationDropDown;

  /**
   * A plain TextView, not an EditText; a TextView is not editable by default, so its text comes
   * from code.
   */
  @NonNull
  public final TextView jobDurationEditText;

  @NonNull
  public final FormItemViewGroupLayout jobDurationForm;

  @NonNull
  public final ImageView jobDurationIcon;

  @NonNull
  public final RelativeLayout jobDurationView;

  @NonNull
  public final ProgressBar progressWorkDetails;

  @NonNull
  public final ImageView salaryModeDropDown;

  @NonNull
  public final FormItemViewGroupLayout salaryModeForm;

  @NonNull
  public final ImageView salaryModeIcon;

  @NonNull
  public final Spinner salaryModeSpinner;

  @NonNull
  public final RelativeLayout salaryModeView;

  @NonNull
  public final LinearLayout workDetailsForm;

  @NonNull
  public final ImageView workExDropDown;

  /**
   * Also a TextView, like jobDurationEditText, paired with its own drop-down image.
   */
  @NonNull
  public final TextView workExEditText;

  @NonNull
  public final FormItemViewGroupLayout workExForm;

  @NonNull
  public final ImageView workExIcon;

  @NonNull
  public final RelativeLayout workExView;

  public LayoutWorkDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bankIcon, ImageView bankNameDropDown, FormItemViewGroupLayout bankNameForm,
      Spinner bankNameSpinner, RelativeLayout bankNameView, Button btnWorkDetailsNext,
      AutoCompleteTextView companyNameEditText, FormItemViewGroupLayout companyNameForm,
      ImageView companyNameIcon, RelativeLayout companyNameView, ImageView companyTypeDropDown,
      FormItemViewGroupLayout companyTypeForm, ImageView companyTypeIcon,
      Spinner companyTypeSpinner, RelativeLayout companyTypeView,
      AutoCompleteTextView designationAutoCompleteText, FormItemViewGroupLayout designationForm,
      ImageView designationIcon, RelativeLayout designationView, EditText emailEditText,
      FormItemViewGroupLayout emailForm, ImageView emailIcon, RelativeLayout emailView,
      TextView formIntroText, ImageView jobDurationDropDown, TextView jobDurationEditText,
      FormItemViewGroupLayout jobDurationForm, ImageView jobDurationIcon,
      RelativeLayout jobDurationView, ProgressBar progressWorkDetails, ImageView salaryModeDropDown,
      FormItemViewGroupLayout salaryModeForm, ImageView salaryModeIcon, Spinner salaryModeSpinner,
      RelativeLayout salaryModeView, LinearLayout workDetailsForm, ImageView workExDropDown,
      TextView workExEditText, FormItemViewGroupLayout workExForm, ImageView workExIcon,
      RelativeLayout workExView) {
    // Must come first. The component and the local field count go to ViewDataBinding, which keeps
    // the root for getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    this.bankIcon = bankIcon;
    this.bankNameDropDown = bankNameDropDown;
    this.bankNameForm = bankNameForm;
    this.bankNameSpinner = bankNameSpinner;
    this.bankNameView = bankNameView;
    this.btnWorkDetailsNext = btnWorkDetailsNext;
    this.companyNameEditText = companyNameEditText;
    this.companyNameForm = companyNameForm;
    this.companyNameIcon = companyNameIcon;
    this.companyNameView = companyNameView;
    this.companyTypeDropDown = companyTypeDropDown;
    this.companyTypeForm = companyTypeForm;
    this.companyTypeIcon = companyTypeIcon;
    this.companyTypeSpinner = companyTypeSpinner;
    this.companyTypeView = companyTypeView;
    this.designationAutoCompleteText = designationAutoCompleteText;
    this.designationForm = designationForm;
    this.designationIcon = designationIcon;
    this.designationView = designationView;
    this.emailEditText = emailEditText;
    this.emailForm = emailForm;
    this.emailIcon = emailIcon;
    this.emailView = emailView;
    this.formIntroText = formIntroText;
    this.jobDurationDropDown = jobDurationDropDown;
    this.jobDurationEditText = jobDurationEditText;
    this.jobDurationForm = jobDurationForm;
    this.jobDurationIcon = jobDurationIcon;
    this.jobDurationView = jobDurationView;
    this.progressWorkDetails = progressWorkDetails;
    this.salaryModeDropDown = salaryModeDropDown;
    this.salaryModeForm = salaryModeForm;
    this.salaryModeIcon = salaryModeIcon;
    this.salaryModeSpinner = salaryModeSpinner;
    this.salaryModeView = salaryModeView;
    this.workDetailsForm = workDetailsForm;
    this.workExDropDown = workExDropDown;
    this.workExEditText = workExEditText;
    this.workExForm = workExForm;
    this.workExIcon = workExIcon;
    this.workExView = workExView;
  }

  @NonNull
  public static LayoutWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the default component, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. inflateInternal inflates layout_work_details via
    // DataBindingUtil and returns the binding as this type.
    return ViewDataBinding.<LayoutWorkDetailsBinding>inflateInternal(inflater, R.layout.layout_work_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null root with attachToRoot false gives the root view no parent and no
    // layout parameters taken from a container.
    return ViewDataBinding.<LayoutWorkDetailsBinding>inflateInternal(inflater, R.layout.layout_work_details, null, false, component);
  }

  public static LayoutWorkDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated layout_work_details root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWorkDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts because the static ViewDataBinding.bind is typed to the base class. The layout id
    // fixes which layout is expected.
    return (LayoutWorkDetailsBinding)bind(component, view, R.layout.layout_work_details);
  }
}
