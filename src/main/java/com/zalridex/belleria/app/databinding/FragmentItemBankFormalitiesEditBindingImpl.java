/*
 * Concrete binding for the fragment_item_bank_formalities_edit layout that looks up its views once
 * and then has nothing to keep in sync. The public constructor asks mapBindings to fill a 30-slot
 * array, with slot 0 holding the root ScrollView and slots 1 to 29 holding the views listed in
 * sViewsWithIds. The private constructor then passes those slots to the parent. The dirty flag is
 * the only state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the object's lock.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zalridex.belleria.app.R;

public class FragmentItemBankFormalitiesEditBindingImpl extends FragmentItemBankFormalitiesEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each entry maps a view id to its slot in the array that mapBindings returns, and the slot
    // must match the index read in the private constructor. For example, R.id.btn_proceed is put
    // at 29 and read back as bindings[29] for btnProceed.
    sViewsWithIds.put(R.id.pane_form_root, 1);
    sViewsWithIds.put(R.id.field_aadhaar, 2);
    sViewsWithIds.put(R.id.form_profile_aadhaar, 3);
    sViewsWithIds.put(R.id.img_profile_aadhaar, 4);
    sViewsWithIds.put(R.id.edt_aadhaar, 5);
    sViewsWithIds.put(R.id.field_loan_purpose, 6);
    sViewsWithIds.put(R.id.img_loan_request_reason, 7);
    sViewsWithIds.put(R.id.spn_loan_reason, 8);
    sViewsWithIds.put(R.id.field_loan_reason, 9);
    sViewsWithIds.put(R.id.edt_loan_reason, 10);
    sViewsWithIds.put(R.id.field_company_name, 11);
    sViewsWithIds.put(R.id.form_company_name, 12);
    sViewsWithIds.put(R.id.img_company_name, 13);
    sViewsWithIds.put(R.id.auto_txt_company_name, 14);
    sViewsWithIds.put(R.id.field_work_designation, 15);
    sViewsWithIds.put(R.id.form_work_designation, 16);
    sViewsWithIds.put(R.id.img_work_designation, 17);
    sViewsWithIds.put(R.id.auto_txt_work_designation, 18);
    sViewsWithIds.put(R.id.field_work_line_of_business, 19);
    sViewsWithIds.put(R.id.form_work_line_of_business, 20);
    sViewsWithIds.put(R.id.img_work_line_of_business, 21);
    sViewsWithIds.put(R.id.edt_txt_line_of_business, 22);
    sViewsWithIds.put(R.id.txt_hint_line_of_business, 23);
    sViewsWithIds.put(R.id.field_salary_mode, 24);
    sViewsWithIds.put(R.id.form_salary_mode, 25);
    sViewsWithIds.put(R.id.img_salary_mode, 26);
    sViewsWithIds.put(R.id.spn_salary_mode, 27);
    sViewsWithIds.put(R.id.txt_contact_issues, 28);
    sViewsWithIds.put(R.id.btn_proceed, 29);
  }
  // views
  @NonNull
  private final android.widget.ScrollView rootScrollView;


  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent is told there are 0 observed fields, so no field change ever leads to a rebind.
    return false;
  }

  public FragmentItemBankFormalitiesEditBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 30 is the slot count: the root at index 0 plus the 29 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentItemBankFormalitiesEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order, so each cast picks its
    // slot by id: autoTxtCompanyName comes first from bindings[14], and edtAadhaar comes from
    // bindings[5].
    super(bindingComponent, root, 0
        , (android.widget.AutoCompleteTextView) bindings[14]
        , (android.widget.AutoCompleteTextView) bindings[18]
        , (com.zalridex.belleria.app.libs.base.view.widget.FormButton) bindings[29]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[22]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[2]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[11]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[6]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[9]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[24]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[15]
        , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[19]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[25]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.Spinner) bindings[8]
        , (android.widget.Spinner) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[23]
        );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    // The tag on the root ScrollView is cleared after mapping, then setRootTag stores this binding
    // on the root view.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Worked case: after construction the flag is 1, so hasPendingBindings returns true until
        // executeBindings sets it to 0. requestRebind runs outside the lock.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
        return variableSet;
  }



  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because this class writes no values into its views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
