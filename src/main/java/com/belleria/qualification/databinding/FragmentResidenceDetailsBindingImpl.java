/*
 * Concrete binding for fragment_residence_details. The static table gives each view id an index,
 * and ViewDataBinding.mapBindings fills a 25-slot array from the inflated tree using that table.
 * The private constructor then casts each slot into the matching parent field. setVariable stores
 * nothing and executeBindings only clears flags, so the dirty-flag cycle writes to no view. In
 * that cycle, invalidateAll sets a bit and requests a rebind, and executeBindings clears it. The
 * cycle only keeps hasPendingBindings in step.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentResidenceDetailsBindingImpl extends FragmentResidenceDetailsBinding {

  /**
   * Null, and passed as such to mapBindings, so no included layouts are looked up.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Index 0 is reserved for the root view, so ids run from 1 to 24; together with the root slot
   * that gives the 25 slots requested below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ScrollView rootScrollView;

  /**
   * Starts with every bit set, so hasPendingBindings already reports true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.residence_details_form, 1);
    sViewsWithIds.put(R.id.form_current_residence_address, 2);
    sViewsWithIds.put(R.id.container_current_residence_address, 3);
    sViewsWithIds.put(R.id.ic_current_residence_address, 4);
    sViewsWithIds.put(R.id.txt_current_residence_address, 5);
    sViewsWithIds.put(R.id.btn_pick_address, 6);
    sViewsWithIds.put(R.id.form_address_landmark, 7);
    sViewsWithIds.put(R.id.container_address_landmark, 8);
    sViewsWithIds.put(R.id.ic_address_landmark, 9);
    sViewsWithIds.put(R.id.edt_txt_landmark, 10);
    sViewsWithIds.put(R.id.form_residence_type, 11);
    sViewsWithIds.put(R.id.residence_type_radio_group, 12);
    sViewsWithIds.put(R.id.self_owned_radio_btn, 13);
    sViewsWithIds.put(R.id.rented_radio_btn, 14);
    sViewsWithIds.put(R.id.form_years_in_current_residence, 15);
    sViewsWithIds.put(R.id.container_years_in_current_residence, 16);
    sViewsWithIds.put(R.id.ic_years_in_current_residence, 17);
    sViewsWithIds.put(R.id.spinner_years_in_current_residence, 18);
    sViewsWithIds.put(R.id.form_years_in_current_city, 19);
    sViewsWithIds.put(R.id.container_years_in_current_city, 20);
    sViewsWithIds.put(R.id.ic_years_in_current_city, 21);
    sViewsWithIds.put(R.id.spinner_years_in_current_city, 22);
    sViewsWithIds.put(R.id.btn_save_residence_details, 23);
    sViewsWithIds.put(R.id.progress_residence_details, 24);
  }

  public FragmentResidenceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Example: btn_pick_address is mapped to 6, so the view with that id lands in bindings[6] and
    // becomes btnPickAddress.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private FragmentResidenceDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0 means no observable fields are tracked. Arguments follow the parent
    // constructor's order, not index order, so bindings[23], the save button, comes second.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.Button) bindings[23]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.EditText) bindings[10]
        , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[7]
        , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[2]
        , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[11]
        , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[19]
        , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[15]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ProgressBar) bindings[24]
        , (android.widget.RadioButton) bindings[14]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RadioGroup) bindings[12]
        , (android.widget.RadioButton) bindings[13]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[5]
        );
    this.rootScrollView = (android.widget.ScrollView) bindings[0];
    // Clears the root's tag. setRootTag then attaches this binding to the root view so the binding
    // can be found again from that view.
    this.rootScrollView.setTag(null);
    setRootTag(root);
    // Queues the first binding pass, which clears the flags and touches no view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
    // write. requestRebind is called after the lock is released.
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
    // There is nothing to store; the value is ignored, and true is returned for every variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no observable is registered, so this always returns false and never
    // marks the binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing to 0 makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
