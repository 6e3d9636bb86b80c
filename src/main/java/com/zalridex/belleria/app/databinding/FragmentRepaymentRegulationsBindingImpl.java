/*
 * Fills FragmentRepaymentRegulationsBinding from a view tree. Six ids map to slots 1 through 6,
 * and mapBindings collects seven slots. The private constructor hands slots 1 to 6 to the
 * superclass in its parameter order and keeps slot 0 as the root ConstraintLayout. With no
 * variables or observable fields, a rebind only resets mDirtyFlags.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zalridex.belleria.app.R;

public class FragmentRepaymentRegulationsBindingImpl extends FragmentRepaymentRegulationsBinding {

  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.ViewIds.rbi_regulation_layout, 1);
    sViewsWithIds.put(R.ViewIds.rbi_compliance_txt, 2);
    sViewsWithIds.put(R.ViewIds.img_search, 3);
    sViewsWithIds.put(R.ViewIds.repayment_history_txt, 4);
    sViewsWithIds.put(R.ViewIds.rbl_contact_us, 5);
    sViewsWithIds.put(R.ViewIds.rbl_contact_email, 6);
  }

  private final ConstraintLayout mboundView0;
  /**
   * -1 sets all bits pending until invalidateAll writes 0x1; executeBindings later clears it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentRepaymentRegulationsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 7 is root slot 0 plus the six mapped slots, 1 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentRepaymentRegulationsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Order follows the superclass parameters, not the slot numbers: imgSearch is the first
    // argument but is read from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until the first executeBindings, and again after each invalidateAll.
   */
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * No field is observed here, so a field change never triggers a rebind.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
