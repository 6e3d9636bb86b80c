/*
 * Finds the bank info bottom sheet's views in one pass over the inflated tree. It fills a 10-slot
 * array, gives nine entries to the parent's fields and keeps the root ConstraintLayout in its own
 * field. The layout has no variables or observable fields, so the single dirty bit only marks a
 * scheduled rebind, which executeBindings clears without touching any view. invalidateAll at the
 * end of construction sets that bit, so hasPendingBindings is true until the first rebind.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class LayoutBankInfoBottomSheetBindingImpl extends LayoutBankInfoBottomSheetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids occupy slots 1 to 9 after the root at 0. For example, R.id.bank_account_name goes to slot
   * 4 and becomes the first argument to the parent constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bank_info_title, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.bank_name_label, 3);
    sViewsWithIds.put(R.id.bank_account_name, 4);
    sViewsWithIds.put(R.id.bank_account_number_label, 5);
    sViewsWithIds.put(R.id.bank_account_number, 6);
    sViewsWithIds.put(R.id.bank_ifsc_label, 7);
    sViewsWithIds.put(R.id.bank_ifsc, 8);
    sViewsWithIds.put(R.id.txt_incorrect_details_message, 9);
  }

  /**
   * All bits set until construction's invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1L;

  // views
  private final ConstraintLayout rootConstraintLayout;

  public LayoutBankInfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover the root plus nine ids, and slot 9 is the highest written.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutBankInfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // No observable fields are tracked. The arguments follow the parent's parameter order, so
      // the slots are read out of sequence, for example 4, 6, 5, 8, 7.
      super(bindingComponent, root, 0
              , (TextView) bindings[4]
              , (TextView) bindings[6]
              , (TextView) bindings[5]
              , (TextView) bindings[8]
              , (TextView) bindings[7]
              , (TextView) bindings[1]
              , (TextView) bindings[3]
              , (ImageView) bindings[2]
              , (TextView) bindings[9]
      );
    this.rootConstraintLayout = (ConstraintLayout) bindings[0];
    // Removes the root's mapping marker, then setRootTag stores this binding on the root view for
    // later lookup.
    this.rootConstraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough without variables, and it keeps hasPendingBindings true until the
        // scheduled rebind.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Any id is accepted and nothing is kept, because there are no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With nothing to evaluate, the rebind only resets the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never requests a rebind.
    return false;
  }
}
