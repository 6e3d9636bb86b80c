/*
 * Concrete binding for fragment_verify_form_data. Its static table gives 29 view ids the indices 1
 * to 29. ViewDataBinding.mapBindings fills a 30-slot array from the inflated tree, with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot into the parent's fields in
 * the parent's parameter order. No variables are stored and executeBindings writes to no view. The
 * dirty flags only record whether a rebind was requested and has since run.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentVerifyFormDataBindingImpl extends FragmentVerifyFormDataBinding {

  /**
   * Null, and passed as such to mapBindings, so no included layouts are resolved.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * The highest index, 29, plus the root's slot 0 gives the 30 slots requested in the public
   * constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootConstraintLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll runs
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollview_review_form, 1);
    sViewsWithIds.put(R.id.review_form_data, 2);
    sViewsWithIds.put(R.id.tv_work_details_title, 3);
    sViewsWithIds.put(R.id.btn_edit_work_details, 4);
    sViewsWithIds.put(R.id.tv_company_name_title, 5);
    sViewsWithIds.put(R.id.tv_company_name_value, 6);
    sViewsWithIds.put(R.id.tv_designation_title, 7);
    sViewsWithIds.put(R.id.tv_designation_value, 8);
    sViewsWithIds.put(R.id.tv_office_email_title, 9);
    sViewsWithIds.put(R.id.tv_office_email_value, 10);
    sViewsWithIds.put(R.id.tv_mode_of_salary_title, 11);
    sViewsWithIds.put(R.id.tv_mode_of_salary_value, 12);
    sViewsWithIds.put(R.id.tv_bank_name_title, 13);
    sViewsWithIds.put(R.id.tv_bank_name_value, 14);
    sViewsWithIds.put(R.id.tv_current_job_duration_title, 15);
    sViewsWithIds.put(R.id.tv_current_job_duration_value, 16);
    sViewsWithIds.put(R.id.tv_total_work_exp_title, 17);
    sViewsWithIds.put(R.id.tv_total_work_exp_value, 18);
    sViewsWithIds.put(R.id.tv_residence_details_title, 19);
    sViewsWithIds.put(R.id.btn_edit_residence_details, 20);
    sViewsWithIds.put(R.id.tv_current_residence_addr_title, 21);
    sViewsWithIds.put(R.id.tv_current_residence_addr_value, 22);
    sViewsWithIds.put(R.id.tv_residence_type_title, 23);
    sViewsWithIds.put(R.id.tv_residence_type_value, 24);
    sViewsWithIds.put(R.id.tv_years_in_current_residence_title, 25);
    sViewsWithIds.put(R.id.tv_years_in_current_residence_value, 26);
    sViewsWithIds.put(R.id.tv_years_in_current_city_title, 27);
    sViewsWithIds.put(R.id.tv_years_in_current_city_value, 28);
    sViewsWithIds.put(R.id.btn_submit_application, 29);
  }

  public FragmentVerifyFormDataBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: btn_edit_residence_details is mapped to 20, so the view with that id lands in
    // bindings[20].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }

  private FragmentVerifyFormDataBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order follows the parent's alphabetical parameters, not the index table.
    // bindings[20] becomes btnEditResidenceDetails, and bindings[4] becomes btnEditWorkDetails.
    // Local field count 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[20]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[29]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ScrollView) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        );
    // The ConstraintLayout in slot 0 is the root and is kept privately, while the ScrollView in
    // slot 1 is a public parent field.
    this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootConstraintLayout.setTag(null);
    // Clears the root's tag first, then attaches this binding to the root view so the binding can
    // be looked up from it later.
    setRootTag(root);
    // Queues the first binding pass, which only resets the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also use.
    // requestRebind is called after the lock is released.
    synchronized(this) {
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
    // Nothing is stored; true is returned for every variableId, whatever the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered with a field count of 0, so this always returns false and
    // never sets a dirty flag.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole binding pass; hasPendingBindings stays false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
