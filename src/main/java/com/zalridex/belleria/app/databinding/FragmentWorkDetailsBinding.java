/*
 * Declares typed, final references to the views of the fragment_work_details layout, and a
 * subclass supplies them through the constructor. The views include two AutoCompleteTextView
 * inputs, a RadioGroup with three RadioButton fields, a CheckBox, a Button, and four
 * FormItemViewGroupLayout containers alongside four RelativeLayout fields. Callers get an instance
 * from the static bind and inflate overloads. Those overloads use DataBindingUtil's default
 * component when none is given and delegate to ViewDataBinding with this layout id, casting the
 * result to this type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

public abstract class FragmentWorkDetailsBinding extends ViewDataBinding {
  /**
   * Every field is public and final, assigned once in the constructor and read directly by
   * callers.
   */
  public final AutoCompleteTextView autoTxtCompanyName;

  public final AutoCompleteTextView autoTxtJobDesignation;

  public final Button btnSubmitWorkInfo;

  public final ConstraintLayout containerToolTipWorkSection;

  public final CheckBox esignTncCheckbox;

  public final RelativeLayout fieldCompanyName;

  public final RelativeLayout fieldJobDesignation;

  public final RelativeLayout fieldOfficeAddress;

  public final RelativeLayout fieldSalaryMode;

  /**
   * FormItemViewGroupLayout comes from the form component package rather than the platform, so
   * these four fields need that library on the classpath.
   */
  public final FormItemViewGroupLayout formFieldCompanyName;

  public final FormItemViewGroupLayout formFieldJobDesignation;

  public final FormItemViewGroupLayout formFieldOfficeAddress;

  public final FormItemViewGroupLayout formFieldSalaryMode;

  public final ImageView imgCompanyName;

  public final ImageView imgJobDesignation;

  public final ImageView imgOfficeAddress;

  /**
   * Typed as TextView, unlike the other img fields, which are ImageView; casting it to ImageView
   * would fail.
   */
  public final TextView imgSalaryMode;

  public final ImageView imgToolTipWorkSection;

  public final RadioButton rbSalaryModeBankTransfer;

  public final RadioButton rbSalaryModeCash;

  public final RadioButton rbSalaryModeCheque;

  /**
   * The group and its three RadioButton fields are held as separate references, each passed in
   * individually by the subclass.
   */
  public final RadioGroup rgSalaryMode;

  public final TextView txtEsignTnc;

  public final TextView txtOfficeAddress;

  public final TextView txtToolTipTitleWork;

  public final TextView txtUpdateOfficeAddress;

  public final TextView txtWorkDetailsTitle;

  /**
   * Parameters after _localFieldCount must arrive in this exact order. Several neighbours share a
   * type, such as the four RelativeLayout and four FormItemViewGroupLayout parameters, so a swap
   * would compile but fill the wrong field.
   */
  public FragmentWorkDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoTxtCompanyName,
      AutoCompleteTextView autoTxtJobDesignation, Button btnSubmitWorkInfo,
      ConstraintLayout containerToolTipWorkSection, CheckBox esignTncCheckbox,
      RelativeLayout fieldCompanyName, RelativeLayout fieldJobDesignation,
      RelativeLayout fieldOfficeAddress, RelativeLayout fieldSalaryMode,
      FormItemViewGroupLayout formFieldCompanyName, FormItemViewGroupLayout formFieldJobDesignation,
      FormItemViewGroupLayout formFieldOfficeAddress, FormItemViewGroupLayout formFieldSalaryMode,
      ImageView imgCompanyName, ImageView imgJobDesignation, ImageView imgOfficeAddress,
      TextView imgSalaryMode, ImageView imgToolTipWorkSection, RadioButton rbSalaryModeBankTransfer,
      RadioButton rbSalaryModeCash, RadioButton rbSalaryModeCheque, RadioGroup rgSalaryMode,
      TextView txtEsignTnc, TextView txtOfficeAddress, TextView txtToolTipTitleWork,
      TextView txtUpdateOfficeAddress, TextView txtWorkDetailsTitle) {
    // _localFieldCount is handed to the superclass as the number of observed fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTxtCompanyName = autoTxtCompanyName;
    this.autoTxtJobDesignation = autoTxtJobDesignation;
    this.btnSubmitWorkInfo = btnSubmitWorkInfo;
    this.containerToolTipWorkSection = containerToolTipWorkSection;
    this.esignTncCheckbox = esignTncCheckbox;
    this.fieldCompanyName = fieldCompanyName;
    this.fieldJobDesignation = fieldJobDesignation;
    this.fieldOfficeAddress = fieldOfficeAddress;
    this.fieldSalaryMode = fieldSalaryMode;
    this.formFieldCompanyName = formFieldCompanyName;
    this.formFieldJobDesignation = formFieldJobDesignation;
    this.formFieldOfficeAddress = formFieldOfficeAddress;
    this.formFieldSalaryMode = formFieldSalaryMode;
    this.imgCompanyName = imgCompanyName;
    this.imgJobDesignation = imgJobDesignation;
    this.imgOfficeAddress = imgOfficeAddress;
    this.imgSalaryMode = imgSalaryMode;
    this.imgToolTipWorkSection = imgToolTipWorkSection;
    this.rbSalaryModeBankTransfer = rbSalaryModeBankTransfer;
    this.rbSalaryModeCash = rbSalaryModeCash;
    this.rbSalaryModeCheque = rbSalaryModeCheque;
    this.rgSalaryMode = rgSalaryMode;
    this.txtEsignTnc = txtEsignTnc;
    this.txtOfficeAddress = txtOfficeAddress;
    this.txtToolTipTitleWork = txtToolTipTitleWork;
    this.txtUpdateOfficeAddress = txtUpdateOfficeAddress;
    this.txtWorkDetailsTitle = txtWorkDetailsTitle;
  }

  /**
   * Uses the default component. The view is expected to be the root of an inflated
   * fragment_work_details layout, because the delegate casts to this type.
   */
  public static FragmentWorkDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWorkDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate: root supplies layout parameters, and
    // the views are only added to it when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkDetailsBinding bind(View view, Object component) {
    // The cast relies on the binding created for R.layout.fragment_work_details being this type or
    // a subclass of it.
    return (FragmentWorkDetailsBinding)bind(component, view, R.layout.fragment_work_details);
  }

  @Deprecated
  public static FragmentWorkDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout and creates its binding in one call, passing the
    // component through unchanged.
    return (FragmentWorkDetailsBinding)inflateInternal(inflater, R.layout.fragment_work_details, root, attachToRoot, component);
  }

  public static FragmentWorkDetailsBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false inflates the views detached and without parent layout
    // parameters.
    return (FragmentWorkDetailsBinding)inflateInternal(inflater, R.layout.fragment_work_details, null, false, component);
  }
}
