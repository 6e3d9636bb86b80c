/*
 * Holds typed, non-null references to the views of the fragment_item_bank_formalities_edit_idfc
 * layout and provides static bind and inflate factories for it. Each non-deprecated factory takes
 * the default component from DataBindingUtil and delegates to a deprecated overload. That overload
 * calls ViewDataBinding.bind or inflateInternal with this layout's id and casts the result to this
 * type. The constructor is the only place the fields are set, and a subclass passes every view by
 * position. Compared with the other form binding in this package, it adds father-name,
 * mother-name, office-phone, education, nationality and consent views and has no txtContactIssues.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

/**
 * Extends ViewDataBinding directly rather than the other form binding. As a result, names the two
 * share, such as btnProceed or autoTxtCompanyName, are separate fields on unrelated types, and
 * code must handle each class on its own.
 */
public abstract class FragmentItemBankFormalitiesEditIdfcBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoTxtCompanyName;

  @NonNull
  public final AutoCompleteTextView autoTxtWorkDesignation;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final CheckBox checkboxAadhaarConsent;

  @NonNull
  public final EditText edtFatherName;

  @NonNull
  public final EditText edtLoanReason;

  @NonNull
  public final EditText edtMotherName;

  @NonNull
  public final EditText edtOfficePhone;

  /**
   * The same input is called edtAadhaar in the other form binding, and this class has
   * fieldProfileAadhaar where that one has fieldAadhaar.
   */
  @NonNull
  public final EditText edtProfileAadhaar;

  @NonNull
  public final EditText edtTxtLineOfBusiness;

  @NonNull
  public final FormFieldLayout fieldAadhaarConsent;

  @NonNull
  public final FormFieldLayout fieldCompanyName;

  @NonNull
  public final FormFieldLayout fieldEducation;

  @NonNull
  public final FormFieldLayout fieldFatherName;

  @NonNull
  public final FormFieldLayout fieldLoanPurpose;

  @NonNull
  public final FormFieldLayout fieldLoanReason;

  @NonNull
  public final FormFieldLayout fieldMotherName;

  @NonNull
  public final FormFieldLayout fieldNationality;

  @NonNull
  public final FormFieldLayout fieldOfficePhone;

  @NonNull
  public final FormFieldLayout fieldProfileAadhaar;

  @NonNull
  public final FormFieldLayout fieldSalaryMode;

  @NonNull
  public final FormFieldLayout fieldWorkDesignation;

  @NonNull
  public final FormFieldLayout fieldWorkLineOfBusiness;

  @NonNull
  public final RelativeLayout formCompanyName;

  @NonNull
  public final RelativeLayout formOfficePhone;

  @NonNull
  public final RelativeLayout formProfileAadhaar;

  @NonNull
  public final RelativeLayout formSalaryMode;

  @NonNull
  public final RelativeLayout formWorkDesignation;

  @NonNull
  public final RelativeLayout formWorkLineOfBusiness;

  @NonNull
  public final ImageView imgCompanyName;

  @NonNull
  public final ImageView imgEducation;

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
  public final ImageView imgSalaryMode;

  @NonNull
  public final ImageView imgWorkDesignation;

  @NonNull
  public final ImageView imgWorkLineOfBusiness;

  @NonNull
  public final LinearLayout paneFormRoot;

  /**
   * This class has four spinners (education, loan reason, nationality, salary mode), while the
   * other form binding has two.
   */
  @NonNull
  public final Spinner spnEducation;

  @NonNull
  public final Spinner spnLoanReason;

  @NonNull
  public final Spinner spnNationality;

  @NonNull
  public final Spinner spnSalaryMode;

  @NonNull
  public final TextView txtAadhaarConsent;

  @NonNull
  public final TextView txtHintLineOfBusiness;

  /**
   * Takes 47 views after the three ViewDataBinding arguments and stores each one unchanged.
   * Matching is by position only, so a subclass that swaps two arguments of the same type, such as
   * edtFatherName and edtMotherName, still compiles but puts each view in the wrong field.
   */
  public FragmentItemBankFormalitiesEditIdfcBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoTxtCompanyName,
      AutoCompleteTextView autoTxtWorkDesignation, FormButton btnProceed,
      CheckBox checkboxAadhaarConsent, EditText edtFatherName, EditText edtLoanReason,
      EditText edtMotherName, EditText edtOfficePhone, EditText edtProfileAadhaar,
      EditText edtTxtLineOfBusiness, FormFieldLayout fieldAadhaarConsent,
      FormFieldLayout fieldCompanyName, FormFieldLayout fieldEducation,
      FormFieldLayout fieldFatherName, FormFieldLayout fieldLoanPurpose,
      FormFieldLayout fieldLoanReason, FormFieldLayout fieldMotherName,
      FormFieldLayout fieldNationality, FormFieldLayout fieldOfficePhone,
      FormFieldLayout fieldProfileAadhaar, FormFieldLayout fieldSalaryMode,
      FormFieldLayout fieldWorkDesignation, FormFieldLayout fieldWorkLineOfBusiness,
      RelativeLayout formCompanyName, RelativeLayout formOfficePhone,
      RelativeLayout formProfileAadhaar, RelativeLayout formSalaryMode,
      RelativeLayout formWorkDesignation, RelativeLayout formWorkLineOfBusiness,
      ImageView imgCompanyName, ImageView imgEducation, ImageView imgFatherName,
      ImageView imgLoanRequestReason, ImageView imgMotherName, ImageView imgNationality,
      ImageView imgOfficePhone, ImageView imgProfileAadhaar, ImageView imgSalaryMode,
      ImageView imgWorkDesignation, ImageView imgWorkLineOfBusiness, LinearLayout paneFormRoot,
      Spinner spnEducation, Spinner spnLoanReason, Spinner spnNationality, Spinner spnSalaryMode,
      TextView txtAadhaarConsent, TextView txtHintLineOfBusiness) {
    // _localFieldCount is the number of observed fields ViewDataBinding tracks for this binding,
    // and the views themselves are not used here beyond being stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTxtCompanyName = autoTxtCompanyName;
    this.autoTxtWorkDesignation = autoTxtWorkDesignation;
    this.btnProceed = btnProceed;
    this.checkboxAadhaarConsent = checkboxAadhaarConsent;
    this.edtFatherName = edtFatherName;
    this.edtLoanReason = edtLoanReason;
    this.edtMotherName = edtMotherName;
    this.edtOfficePhone = edtOfficePhone;
    this.edtProfileAadhaar = edtProfileAadhaar;
    this.edtTxtLineOfBusiness = edtTxtLineOfBusiness;
    this.fieldAadhaarConsent = fieldAadhaarConsent;
    this.fieldCompanyName = fieldCompanyName;
    this.fieldEducation = fieldEducation;
    this.fieldFatherName = fieldFatherName;
    this.fieldLoanPurpose = fieldLoanPurpose;
    this.fieldLoanReason = fieldLoanReason;
    this.fieldMotherName = fieldMotherName;
    this.fieldNationality = fieldNationality;
    this.fieldOfficePhone = fieldOfficePhone;
    this.fieldProfileAadhaar = fieldProfileAadhaar;
    this.fieldSalaryMode = fieldSalaryMode;
    this.fieldWorkDesignation = fieldWorkDesignation;
    this.fieldWorkLineOfBusiness = fieldWorkLineOfBusiness;
    this.formCompanyName = formCompanyName;
    this.formOfficePhone = formOfficePhone;
    this.formProfileAadhaar = formProfileAadhaar;
    this.formSalaryMode = formSalaryMode;
    this.formWorkDesignation = formWorkDesignation;
    this.formWorkLineOfBusiness = formWorkLineOfBusiness;
    this.imgCompanyName = imgCompanyName;
    this.imgEducation = imgEducation;
    this.imgFatherName = imgFatherName;
    this.imgLoanRequestReason = imgLoanRequestReason;
    this.imgMotherName = imgMotherName;
    this.imgNationality = imgNationality;
    this.imgOfficePhone = imgOfficePhone;
    this.imgProfileAadhaar = imgProfileAadhaar;
    this.imgSalaryMode = imgSalaryMode;
    this.imgWorkDesignation = imgWorkDesignation;
    this.imgWorkLineOfBusiness = imgWorkLineOfBusiness;
    this.paneFormRoot = paneFormRoot;
    this.spnEducation = spnEducation;
    this.spnLoanReason = spnLoanReason;
    this.spnNationality = spnNationality;
    this.spnSalaryMode = spnSalaryMode;
    this.txtAadhaarConsent = txtAadhaarConsent;
    this.txtHintLineOfBusiness = txtHintLineOfBusiness;
  }

  @NonNull
  public static FragmentItemBankFormalitiesEditIdfcBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItemBankFormalitiesEditIdfcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBankFormalitiesEditIdfcBinding bind(@NonNull View view,
      Object component) {
    // The cast throws ClassCastException if the binding returned for the view is not a
    // FragmentItemBankFormalitiesEditIdfcBinding.
    return (FragmentItemBankFormalitiesEditIdfcBinding)bind(component, view, R.layout.fragment_item_bank_formalities_edit_idfc);
  }

  @Deprecated
  public static FragmentItemBankFormalitiesEditIdfcBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates this layout's id and returns its binding, which is cast here
    // without any check.
    return (FragmentItemBankFormalitiesEditIdfcBinding)inflateInternal(inflater, R.layout.fragment_item_bank_formalities_edit_idfc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemBankFormalitiesEditIdfcBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent: the layout is inflated with root null and attachToRoot false,
    // so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBankFormalitiesEditIdfcBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    // Because root is null, the inflated root view gets no layout parameters from a parent until
    // the caller attaches it.
    return (FragmentItemBankFormalitiesEditIdfcBinding)inflateInternal(inflater, R.layout.fragment_item_bank_formalities_edit_idfc, null, false, component);
  }
}
