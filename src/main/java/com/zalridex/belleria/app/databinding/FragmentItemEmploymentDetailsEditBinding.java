/*
 * Binds the views of the fragment_item_employment_details_edit layout to typed, non-null fields,
 * so callers reach each control through one object instead of repeated id lookups. Control runs
 * from either inflate overload, which inflates the layout resource and hands its root to bind, or
 * straight to bind when the caller already holds an inflated root. bind looks up each child id in
 * a fixed order and builds an instance only when all are found. The first missing id ends the
 * search with a NullPointerException naming that id. Instances hold nothing but the view
 * references, and no field changes after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemEmploymentDetailsEditBinding {
  /**
   * The inflated layout's root, cast to ScrollView in bind; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final EditText edtMonthlyIncome;

  @NonNull
  public final EditText edtProfileOtherBusiness;

  /**
   * The field* references are only stored here; this class calls no method on any FormFieldLayout,
   * so visibility, labels or error state are left to the code that uses the binding.
   */
  @NonNull
  public final FormFieldLayout fieldIncomeBank;

  @NonNull
  public final FormFieldLayout fieldIncomeMode;

  @NonNull
  public final FormFieldLayout fieldMonthlyIncome;

  @NonNull
  public final FormFieldLayout fieldProfileOtherBusiness;

  @NonNull
  public final FormFieldLayout fieldWorkEmploymentType;

  @NonNull
  public final FormFieldLayout fieldWorkJobType;

  @NonNull
  public final FormFieldLayout fieldWorkLineBusiness;

  @NonNull
  public final FormFieldLayout fieldWorkMonthlyTurnover;

  @NonNull
  public final FormFieldLayout fieldWorkResidenceAddress;

  @NonNull
  public final RelativeLayout formWorkCompanyName;

  @NonNull
  public final ImageView imgBankInfoBankName;

  @NonNull
  public final ImageView imgEmploymentType;

  @NonNull
  public final ImageView imgJobType;

  @NonNull
  public final ImageView imgLineBusiness;

  /**
   * Typed as TextView despite its img prefix, matching the type bind assigns from
   * img_monthly_turnover, so ImageView methods are not available on it without a cast.
   */
  @NonNull
  public final TextView imgMonthlyTurnover;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final RadioButton rbAddressNo;

  @NonNull
  public final RadioButton rbAddressYes;

  @NonNull
  public final RadioButton rbIncomeModeCash;

  @NonNull
  public final RadioButton rbIncomeModeCheque;

  @NonNull
  public final RadioButton rbIncomeModeNetbanking;

  @NonNull
  public final RadioGroup rgAddress;

  @NonNull
  public final RadioGroup rgIncomeMode;

  /**
   * This class sets no adapter or listener on any Spinner; callers attach them after bind returns.
   */
  @NonNull
  public final Spinner spnBankInfoBankName;

  @NonNull
  public final Spinner spnEmploymentType;

  @NonNull
  public final Spinner spnJobType;

  @NonNull
  public final Spinner spnLineBusiness;

  @NonNull
  public final Spinner spnMonthlyTurnover;

  @NonNull
  public final TextView txtIncomeMonthlyIcon;

  /**
   * Only stores the references; it makes no null checks of its own and relies on bind having
   * rejected any missing view first. Argument order must match the call at the end of bind, since
   * many neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentItemEmploymentDetailsEditBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnProceed, @NonNull EditText edtMonthlyIncome,
      @NonNull EditText edtProfileOtherBusiness, @NonNull FormFieldLayout fieldIncomeBank,
      @NonNull FormFieldLayout fieldIncomeMode, @NonNull FormFieldLayout fieldMonthlyIncome,
      @NonNull FormFieldLayout fieldProfileOtherBusiness,
      @NonNull FormFieldLayout fieldWorkEmploymentType,
      @NonNull FormFieldLayout fieldWorkJobType, @NonNull FormFieldLayout fieldWorkLineBusiness,
      @NonNull FormFieldLayout fieldWorkMonthlyTurnover,
      @NonNull FormFieldLayout fieldWorkResidenceAddress,
      @NonNull RelativeLayout formWorkCompanyName, @NonNull ImageView imgBankInfoBankName,
      @NonNull ImageView imgEmploymentType, @NonNull ImageView imgJobType,
      @NonNull ImageView imgLineBusiness, @NonNull TextView imgMonthlyTurnover,
      @NonNull LinearLayout paneFormRoot, @NonNull RadioButton rbAddressNo,
      @NonNull RadioButton rbAddressYes, @NonNull RadioButton rbIncomeModeCash,
      @NonNull RadioButton rbIncomeModeCheque, @NonNull RadioButton rbIncomeModeNetbanking,
      @NonNull RadioGroup rgAddress, @NonNull RadioGroup rgIncomeMode,
      @NonNull Spinner spnBankInfoBankName, @NonNull Spinner spnEmploymentType,
      @NonNull Spinner spnJobType, @NonNull Spinner spnLineBusiness,
      @NonNull Spinner spnMonthlyTurnover, @NonNull TextView txtIncomeMonthlyIcon) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.edtMonthlyIncome = edtMonthlyIncome;
    this.edtProfileOtherBusiness = edtProfileOtherBusiness;
    this.fieldIncomeBank = fieldIncomeBank;
    this.fieldIncomeMode = fieldIncomeMode;
    this.fieldMonthlyIncome = fieldMonthlyIncome;
    this.fieldProfileOtherBusiness = fieldProfileOtherBusiness;
    this.fieldWorkEmploymentType = fieldWorkEmploymentType;
    this.fieldWorkJobType = fieldWorkJobType;
    this.fieldWorkLineBusiness = fieldWorkLineBusiness;
    this.fieldWorkMonthlyTurnover = fieldWorkMonthlyTurnover;
    this.fieldWorkResidenceAddress = fieldWorkResidenceAddress;
    this.formWorkCompanyName = formWorkCompanyName;
    this.imgBankInfoBankName = imgBankInfoBankName;
    this.imgEmploymentType = imgEmploymentType;
    this.imgJobType = imgJobType;
    this.imgLineBusiness = imgLineBusiness;
    this.imgMonthlyTurnover = imgMonthlyTurnover;
    this.paneFormRoot = paneFormRoot;
    this.rbAddressNo = rbAddressNo;
    this.rbAddressYes = rbAddressYes;
    this.rbIncomeModeCash = rbIncomeModeCash;
    this.rbIncomeModeCheque = rbIncomeModeCheque;
    this.rbIncomeModeNetbanking = rbIncomeModeNetbanking;
    this.rgAddress = rgAddress;
    this.rgIncomeMode = rgIncomeMode;
    this.spnBankInfoBankName = spnBankInfoBankName;
    this.spnEmploymentType = spnEmploymentType;
    this.spnJobType = spnJobType;
    this.spnLineBusiness = spnLineBusiness;
    this.spnMonthlyTurnover = spnMonthlyTurnover;
    this.txtIncomeMonthlyIcon = txtIncomeMonthlyIcon;
  }

  /**
   * Returns the same ScrollView on every call; this is the view a host adds to the screen or
   * returns as its content.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and nothing is attached;
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentItemEmploymentDetailsEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws
   * NullPointerException. Passing a parent with attachToParent false still lets the inflater build
   * layout params for the root from that parent.
   */
  @NonNull
  public static FragmentItemEmploymentDetailsEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the inflated layout when asked to attach; the explicit addView below
    // keeps root pointing at the layout's own root, which bind searches and casts.
    @NonNull View root = inflater.inflate(R.layout.fragment_item_employment_details_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind; if attachToParent was true, the
    // root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate. The root must be a ScrollView,
   * or the cast at the end throws ClassCastException, and that cast happens only after every
   * lookup has succeeded.
   */
  @NonNull
  public static FragmentItemEmploymentDetailsEditBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last, reported when that view is missing
    int id;
    // Assigned only on the failure path, after the labeled block is left through a break.
    final String missingId;
    // Labeled block used as a forward jump: any break skips the return and lands on the error
    // reporting after the block, so the success path needs no flag.
    missingId:
    {
      // id is set before each lookup, not after, so at a break it still names the view that was
      // not found. Lookups run in a fixed order, so with both rg_address and spn_job_type missing,
      // only rg_address is reported because it is checked first; fixing it exposes spn_job_type on
      // the next run.
      id = R.id.btn_proceed;
      // findChildViewById takes its return type from the variable, so a view of another class
      // under this id fails with ClassCastException here rather than yielding null.
      final FormButton btnProceed = ViewBindings.findChildViewById(rootView, R.id.btn_proceed);
      if (btnProceed == null) {
        break missingId;
      }
      id = R.id.edt_monthly_income;
      final EditText edtMonthlyIncome = ViewBindings.findChildViewById(rootView, R.id.edt_monthly_income);
      if (edtMonthlyIncome == null) {
        break missingId;
      }
      id = R.id.edt_profile_other_business;
      final EditText edtProfileOtherBusiness = ViewBindings.findChildViewById(rootView, R.id.edt_profile_other_business);
      if (edtProfileOtherBusiness == null) {
        break missingId;
      }
      id = R.id.field_income_bank;
      final FormFieldLayout fieldIncomeBank = ViewBindings.findChildViewById(rootView, R.id.field_income_bank);
      if (fieldIncomeBank == null) {
        break missingId;
      }
      id = R.id.field_income_mode;
      final FormFieldLayout fieldIncomeMode = ViewBindings.findChildViewById(rootView, R.id.field_income_mode);
      if (fieldIncomeMode == null) {
        break missingId;
      }
      id = R.id.field_monthly_income;
      final FormFieldLayout fieldMonthlyIncome = ViewBindings.findChildViewById(rootView, R.id.field_monthly_income);
      if (fieldMonthlyIncome == null) {
        break missingId;
      }
      id = R.id.field_profile_other_business;
      final FormFieldLayout fieldProfileOtherBusiness = ViewBindings.findChildViewById(rootView, R.id.field_profile_other_business);
      if (fieldProfileOtherBusiness == null) {
        break missingId;
      }
      id = R.id.field_work_employment_type;
      final FormFieldLayout fieldWorkEmploymentType = ViewBindings.findChildViewById(rootView, R.id.field_work_employment_type);
      if (fieldWorkEmploymentType == null) {
        break missingId;
      }
      id = R.id.field_work_job_type;
      final FormFieldLayout fieldWorkJobType = ViewBindings.findChildViewById(rootView, R.id.field_work_job_type);
      if (fieldWorkJobType == null) {
        break missingId;
      }
      id = R.id.field_work_line_business;
      final FormFieldLayout fieldWorkLineBusiness = ViewBindings.findChildViewById(rootView, R.id.field_work_line_business);
      if (fieldWorkLineBusiness == null) {
        break missingId;
      }
      id = R.id.field_work_monthly_turnover;
      final FormFieldLayout fieldWorkMonthlyTurnover = ViewBindings.findChildViewById(rootView, R.id.field_work_monthly_turnover);
      if (fieldWorkMonthlyTurnover == null) {
        break missingId;
      }
      id = R.id.field_work_residence_address;
      final FormFieldLayout fieldWorkResidenceAddress = ViewBindings.findChildViewById(rootView, R.id.field_work_residence_address);
      if (fieldWorkResidenceAddress == null) {
        break missingId;
      }
      id = R.id.form_work_company_name;
      final RelativeLayout formWorkCompanyName = ViewBindings.findChildViewById(rootView, R.id.form_work_company_name);
      if (formWorkCompanyName == null) {
        break missingId;
      }
      id = R.id.img_bank_info_bank_name;
      final ImageView imgBankInfoBankName = ViewBindings.findChildViewById(rootView, R.id.img_bank_info_bank_name);
      if (imgBankInfoBankName == null) {
        break missingId;
      }
      id = R.id.img_employment_type;
      final ImageView imgEmploymentType = ViewBindings.findChildViewById(rootView, R.id.img_employment_type);
      if (imgEmploymentType == null) {
        break missingId;
      }
      id = R.id.img_job_type;
      final ImageView imgJobType = ViewBindings.findChildViewById(rootView, R.id.img_job_type);
      if (imgJobType == null) {
        break missingId;
      }
      id = R.id.img_line_business;
      final ImageView imgLineBusiness = ViewBindings.findChildViewById(rootView, R.id.img_line_business);
      if (imgLineBusiness == null) {
        break missingId;
      }
      id = R.id.img_monthly_turnover;
      final TextView imgMonthlyTurnover = ViewBindings.findChildViewById(rootView, R.id.img_monthly_turnover);
      if (imgMonthlyTurnover == null) {
        break missingId;
      }
      id = R.id.pane_form_root;
      final LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, R.id.pane_form_root);
      if (paneFormRoot == null) {
        break missingId;
      }
      id = R.id.rb_address_no;
      final RadioButton rbAddressNo = ViewBindings.findChildViewById(rootView, R.id.rb_address_no);
      if (rbAddressNo == null) {
        break missingId;
      }
      id = R.id.rb_address_yes;
      final RadioButton rbAddressYes = ViewBindings.findChildViewById(rootView, R.id.rb_address_yes);
      if (rbAddressYes == null) {
        break missingId;
      }
      id = R.id.rb_income_mode_cash;
      final RadioButton rbIncomeModeCash = ViewBindings.findChildViewById(rootView, R.id.rb_income_mode_cash);
      if (rbIncomeModeCash == null) {
        break missingId;
      }
      id = R.id.rb_income_mode_cheque;
      final RadioButton rbIncomeModeCheque = ViewBindings.findChildViewById(rootView, R.id.rb_income_mode_cheque);
      if (rbIncomeModeCheque == null) {
        break missingId;
      }
      id = R.id.rb_income_mode_netbanking;
      final RadioButton rbIncomeModeNetbanking = ViewBindings.findChildViewById(rootView, R.id.rb_income_mode_netbanking);
      if (rbIncomeModeNetbanking == null) {
        break missingId;
      }
      id = R.id.rg_address;
      final RadioGroup rgAddress = ViewBindings.findChildViewById(rootView, R.id.rg_address);
      if (rgAddress == null) {
        break missingId;
      }
      id = R.id.rg_income_mode;
      final RadioGroup rgIncomeMode = ViewBindings.findChildViewById(rootView, R.id.rg_income_mode);
      if (rgIncomeMode == null) {
        break missingId;
      }
      id = R.id.spn_bank_info_bank_name;
      final Spinner spnBankInfoBankName = ViewBindings.findChildViewById(rootView, R.id.spn_bank_info_bank_name);
      if (spnBankInfoBankName == null) {
        break missingId;
      }
      id = R.id.spn_employment_type;
      final Spinner spnEmploymentType = ViewBindings.findChildViewById(rootView, R.id.spn_employment_type);
      if (spnEmploymentType == null) {
        break missingId;
      }
      id = R.id.spn_job_type;
      final Spinner spnJobType = ViewBindings.findChildViewById(rootView, R.id.spn_job_type);
      if (spnJobType == null) {
        break missingId;
      }
      id = R.id.spn_line_business;
      final Spinner spnLineBusiness = ViewBindings.findChildViewById(rootView, R.id.spn_line_business);
      if (spnLineBusiness == null) {
        break missingId;
      }
      id = R.id.spn_monthly_turnover;
      final Spinner spnMonthlyTurnover = ViewBindings.findChildViewById(rootView, R.id.spn_monthly_turnover);
      if (spnMonthlyTurnover == null) {
        break missingId;
      }
      id = R.id.txt_income_monthly_icon;
      final TextView txtIncomeMonthlyIcon = ViewBindings.findChildViewById(rootView, R.id.txt_income_monthly_icon);
      if (txtIncomeMonthlyIcon == null) {
        break missingId;
      }
      // Reached only when all 32 lookups returned non-null views; the cast of rootView is the last
      // check and fails if the layout root is not a ScrollView.
      return new FragmentItemEmploymentDetailsEditBinding((ScrollView) rootView, btnProceed,
          edtMonthlyIncome, edtProfileOtherBusiness, fieldIncomeBank, fieldIncomeMode,
          fieldMonthlyIncome, fieldProfileOtherBusiness, fieldWorkEmploymentType, fieldWorkJobType,
          fieldWorkLineBusiness, fieldWorkMonthlyTurnover, fieldWorkResidenceAddress,
          formWorkCompanyName, imgBankInfoBankName, imgEmploymentType, imgJobType, imgLineBusiness,
          imgMonthlyTurnover, paneFormRoot, rbAddressNo, rbAddressYes, rbIncomeModeCash,
          rbIncomeModeCheque, rbIncomeModeNetbanking, rgAddress, rgIncomeMode, spnBankInfoBankName,
          spnEmploymentType, spnJobType, spnLineBusiness, spnMonthlyTurnover, txtIncomeMonthlyIcon);
    }
    // getResourceName returns the package:type/entry form, so a missing button would be reported
    // as "com.zalridex.belleria.app:id/btn_proceed" rather than as a bare integer.
    missingId = rootView.getResources().getResourceName(id);
    // Callers that inflate a layout lacking one of these ids therefore fail at bind time with the
    // resource name of the first missing id, never with a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
