/*
 * Declares the typed view handles for the view layout fragment_item_bank_formalities_view_idfc and
 * the static methods that inflate it or wrap an inflated view. The inflate and bind overloads
 * without a component fetch DataBindingUtil's default component. They forward it to deprecated
 * overloads, which pass this layout's resource id to the library. The binding built for the layout
 * hands its views to the constructor, which keeps each one in a final public field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public abstract class FragmentItemBankFormalitiesViewIdfcBinding extends ViewDataBinding {
  /**
   * Each field is final, set once in the constructor, and holds a view taken from this layout.
   */
  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final CheckBox checkboxAadhaarConsent;

  /**
   * The edt fields are declared as TextView, so only TextView members are reachable through them
   * without a cast.
   */
  @NonNull
  public final TextView edtFatherName;

  @NonNull
  public final TextView edtMotherName;

  @NonNull
  public final FormFieldLayout fieldAadhaarConsent;

  @NonNull
  public final FormFieldLayout fieldEducation;

  @NonNull
  public final FormFieldLayout fieldEligibilityDesignation;

  @NonNull
  public final FormFieldLayout fieldEligibilityLineOfBusiness;

  @NonNull
  public final FormFieldLayout fieldFatherName;

  @NonNull
  public final FormFieldLayout fieldMotherName;

  @NonNull
  public final FormFieldLayout fieldNationality;

  @NonNull
  public final FormFieldLayout fieldOfficePhone;

  @NonNull
  public final FormFieldLayout fieldProfileAadhaar;

  @NonNull
  public final FormFieldLayout fieldWorkCompanyName;

  @NonNull
  public final RelativeLayout formOfficePhone;

  @NonNull
  public final RelativeLayout formProfileAadhaar;

  @NonNull
  public final ImageView imgEducation;

  @NonNull
  public final ImageView imgEligibilityDesignation;

  @NonNull
  public final ImageView imgEligibilityLineOfBusiness;

  @NonNull
  public final ImageView imgFatherName;

  @NonNull
  public final ImageView imgLoanRequestReason;

  @NonNull
  public final ImageView imgMotherName;

  @NonNull
  public final ImageView imgNationality;

  @NonNull
  public final ImageView imgOfficePhone;

  @NonNull
  public final ImageView imgProfileAadhaar;

  @NonNull
  public final ImageView imgWorkType;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final TextView txtAadhaarConsent;

  @NonNull
  public final TextView txtEducation;

  @NonNull
  public final TextView txtEligibilityDesignation;

  @NonNull
  public final TextView txtEligibilityLineOfBusiness;

  @NonNull
  public final TextView txtLoanReason;

  @NonNull
  public final TextView txtNationality;

  @NonNull
  public final TextView txtOfficePhone;

  @NonNull
  public final TextView txtProfileAadhaar;

  @NonNull
  public final TextView txtWorkCompanyName;

  /**
   * Assigns each argument to the field of the same name with no checks. Adding a view to the
   * layout means adding a parameter here and a matching argument in every call that constructs
   * this class, in the same position.
   */
  public FragmentItemBankFormalitiesViewIdfcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormButton btnProceed, CheckBox checkboxAadhaarConsent,
      TextView edtFatherName, TextView edtMotherName, FormFieldLayout fieldAadhaarConsent,
      FormFieldLayout fieldEducation, FormFieldLayout fieldEligibilityDesignation,
      FormFieldLayout fieldEligibilityLineOfBusiness, FormFieldLayout fieldFatherName,
      FormFieldLayout fieldMotherName, FormFieldLayout fieldNationality,
      FormFieldLayout fieldOfficePhone, FormFieldLayout fieldProfileAadhaar,
      FormFieldLayout fieldWorkCompanyName, RelativeLayout formOfficePhone,
      RelativeLayout formProfileAadhaar, ImageView imgEducation, ImageView imgEligibilityDesignation,
      ImageView imgEligibilityLineOfBusiness, ImageView imgFatherName,
      ImageView imgLoanRequestReason, ImageView imgMotherName, ImageView imgNationality,
      ImageView imgOfficePhone, ImageView imgProfileAadhaar, ImageView imgWorkType,
      LinearLayout paneFormRoot, TextView txtAadhaarConsent, TextView txtEducation,
      TextView txtEligibilityDesignation, TextView txtEligibilityLineOfBusiness,
      TextView txtLoanReason, TextView txtNationality, TextView txtOfficePhone,
      TextView txtProfileAadhaar, TextView txtWorkCompanyName) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.checkboxAadhaarConsent = checkboxAadhaarConsent;
    this.edtFatherName = edtFatherName;
    this.edtMotherName = edtMotherName;
    this.fieldAadhaarConsent = fieldAadhaarConsent;
    this.fieldEducation = fieldEducation;
    this.fieldEligibilityDesignation = fieldEligibilityDesignation;
    this.fieldEligibilityLineOfBusiness = fieldEligibilityLineOfBusiness;
    this.fieldFatherName = fieldFatherName;
    this.fieldMotherName = fieldMotherName;
    this.fieldNationality = fieldNationality;
    this.fieldOfficePhone = fieldOfficePhone;
    this.fieldProfileAadhaar = fieldProfileAadhaar;
    this.fieldWorkCompanyName = fieldWorkCompanyName;
    this.formOfficePhone = formOfficePhone;
    this.formProfileAadhaar = formProfileAadhaar;
    this.imgEducation = imgEducation;
    this.imgEligibilityDesignation = imgEligibilityDesignation;
    this.imgEligibilityLineOfBusiness = imgEligibilityLineOfBusiness;
    this.imgFatherName = imgFatherName;
    this.imgLoanRequestReason = imgLoanRequestReason;
    this.imgMotherName = imgMotherName;
    this.imgNationality = imgNationality;
    this.imgOfficePhone = imgOfficePhone;
    this.imgProfileAadhaar = imgProfileAadhaar;
    this.imgWorkType = imgWorkType;
    this.paneFormRoot = paneFormRoot;
    this.txtAadhaarConsent = txtAadhaarConsent;
    this.txtEducation = txtEducation;
    this.txtEligibilityDesignation = txtEligibilityDesignation;
    this.txtEligibilityLineOfBusiness = txtEligibilityLineOfBusiness;
    this.txtLoanReason = txtLoanReason;
    this.txtNationality = txtNationality;
    this.txtOfficePhone = txtOfficePhone;
    this.txtProfileAadhaar = txtProfileAadhaar;
    this.txtWorkCompanyName = txtWorkCompanyName;
  }

  @NonNull
  public static FragmentItemBankFormalitiesViewIdfcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItemBankFormalitiesViewIdfcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates a detached tree through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemBankFormalitiesViewIdfcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_item_bank_formalities_view_idfc and returns the
    // binding for it. When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentItemBankFormalitiesViewIdfcBinding>inflateInternal(inflater, R.layout.fragment_item_bank_formalities_view_idfc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentItemBankFormalitiesViewIdfcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false gives a detached tree whose root layout params are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentItemBankFormalitiesViewIdfcBinding>inflateInternal(inflater, R.layout.fragment_item_bank_formalities_view_idfc, null, false, component);
  }

  public static FragmentItemBankFormalitiesViewIdfcBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, expected to come from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBankFormalitiesViewIdfcBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is typed as
    // ViewDataBinding, hence the cast to this class.
    return (FragmentItemBankFormalitiesViewIdfcBinding)bind(component, view, R.layout.fragment_item_bank_formalities_view_idfc);
  }
}
