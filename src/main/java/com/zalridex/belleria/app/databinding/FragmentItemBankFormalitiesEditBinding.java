/*
 * Holds typed, non-null references to the views of the fragment_item_bank_formalities_edit layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory ends in ViewDataBinding.bind or inflateInternal with this layout's id and
 * casts the result, so the object returned is whatever concrete binding the data-binding component
 * creates for that layout. The fields are set once in the constructor and never change, so they
 * can be read as soon as bind or inflate returns.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public abstract class FragmentItemBankFormalitiesEditBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autoTxtCompanyName;

  @NonNull
  public final AutoCompleteTextView autoTxtWorkDesignation;

  @NonNull
  public final FormButton btnProceed;

  /**
   * This class calls the field edtAadhaar and the other form binding in this package calls it
   * edtProfileAadhaar, so code shared between the two cannot use one name for both.
   */
  @NonNull
  public final EditText edtAadhaar;

  @NonNull
  public final EditText edtLoanReason;

  @NonNull
  public final EditText edtTxtLineOfBusiness;

  @NonNull
  public final FormFieldLayout fieldAadhaar;

  @NonNull
  public final FormFieldLayout fieldCompanyName;

  @NonNull
  public final FormFieldLayout fieldLoanPurpose;

  @NonNull
  public final FormFieldLayout fieldLoanReason;

  @NonNull
  public final FormFieldLayout fieldSalaryMode;

  @NonNull
  public final FormFieldLayout fieldWorkDesignation;

  @NonNull
  public final FormFieldLayout fieldWorkLineOfBusiness;

  @NonNull
  public final RelativeLayout formCompanyName;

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
  public final ImageView imgLoanRequestReason;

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

  @NonNull
  public final Spinner spnLoanReason;

  @NonNull
  public final Spinner spnSalaryMode;

  @NonNull
  public final TextView txtContactIssues;

  @NonNull
  public final TextView txtHintLineOfBusiness;

  /**
   * Stores each view unchanged and passes the first three arguments to ViewDataBinding, where
   * _localFieldCount is the number of observed fields the parent tracks. Views are matched by
   * position only, so a subclass that swaps two arguments of the same type, such as two EditTexts,
   * still compiles but assigns each view to the wrong field.
   */
  public FragmentItemBankFormalitiesEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView autoTxtCompanyName,
      AutoCompleteTextView autoTxtWorkDesignation, FormButton btnProceed, EditText edtAadhaar,
      EditText edtLoanReason, EditText edtTxtLineOfBusiness, FormFieldLayout fieldAadhaar,
      FormFieldLayout fieldCompanyName, FormFieldLayout fieldLoanPurpose,
      FormFieldLayout fieldLoanReason, FormFieldLayout fieldSalaryMode,
      FormFieldLayout fieldWorkDesignation, FormFieldLayout fieldWorkLineOfBusiness,
      RelativeLayout formCompanyName, RelativeLayout formProfileAadhaar,
      RelativeLayout formSalaryMode, RelativeLayout formWorkDesignation,
      RelativeLayout formWorkLineOfBusiness, ImageView imgCompanyName,
      ImageView imgLoanRequestReason, ImageView imgProfileAadhaar, ImageView imgSalaryMode,
      ImageView imgWorkDesignation, ImageView imgWorkLineOfBusiness, LinearLayout paneFormRoot,
      Spinner spnLoanReason, Spinner spnSalaryMode, TextView txtContactIssues,
      TextView txtHintLineOfBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTxtCompanyName = autoTxtCompanyName;
    this.autoTxtWorkDesignation = autoTxtWorkDesignation;
    this.btnProceed = btnProceed;
    this.edtAadhaar = edtAadhaar;
    this.edtLoanReason = edtLoanReason;
    this.edtTxtLineOfBusiness = edtTxtLineOfBusiness;
    this.fieldAadhaar = fieldAadhaar;
    this.fieldCompanyName = fieldCompanyName;
    this.fieldLoanPurpose = fieldLoanPurpose;
    this.fieldLoanReason = fieldLoanReason;
    this.fieldSalaryMode = fieldSalaryMode;
    this.fieldWorkDesignation = fieldWorkDesignation;
    this.fieldWorkLineOfBusiness = fieldWorkLineOfBusiness;
    this.formCompanyName = formCompanyName;
    this.formProfileAadhaar = formProfileAadhaar;
    this.formSalaryMode = formSalaryMode;
    this.formWorkDesignation = formWorkDesignation;
    this.formWorkLineOfBusiness = formWorkLineOfBusiness;
    this.imgCompanyName = imgCompanyName;
    this.imgLoanRequestReason = imgLoanRequestReason;
    this.imgProfileAadhaar = imgProfileAadhaar;
    this.imgSalaryMode = imgSalaryMode;
    this.imgWorkDesignation = imgWorkDesignation;
    this.imgWorkLineOfBusiness = imgWorkLineOfBusiness;
    this.paneFormRoot = paneFormRoot;
    this.spnLoanReason = spnLoanReason;
    this.spnSalaryMode = spnSalaryMode;
    this.txtContactIssues = txtContactIssues;
    this.txtHintLineOfBusiness = txtHintLineOfBusiness;
  }

  /**
   * Attaches to an already inflated view using the process-wide default component, and the
   * deprecated overload does the actual work.
   */
  @NonNull
  public static FragmentItemBankFormalitiesEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated layout.
   */
  @NonNull
  public static FragmentItemBankFormalitiesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBankFormalitiesEditBinding bind(@NonNull View view,
      Object component) {
    // The cast throws ClassCastException if the binding returned for the view is not of this type.
    return (FragmentItemBankFormalitiesEditBinding)bind(component, view, R.layout.fragment_item_bank_formalities_edit);
  }

  @Deprecated
  public static FragmentItemBankFormalitiesEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates this layout's id and returns its binding, and the cast depends on
    // that id mapping to a subclass of this type.
    return (FragmentItemBankFormalitiesEditBinding)inflateInternal(inflater, R.layout.fragment_item_bank_formalities_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemBankFormalitiesEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent: root is null and attachToRoot is false, so the caller
    // must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBankFormalitiesEditBinding inflate(
      @NonNull LayoutInflater inflater, Object component) {
    return (FragmentItemBankFormalitiesEditBinding)inflateInternal(inflater, R.layout.fragment_item_bank_formalities_edit, null, false, component);
  }
}
