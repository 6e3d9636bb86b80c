/*
 * Looks up the custom amount input item's views in one pass over the inflated tree and hands them
 * to the parent's fields. Beyond those views it keeps only a dirty flag. The root ConstraintLayout
 * sits in slot 0 of a 7-slot array and doubles as the layoutCustomPay field, so no separate root
 * field is needed. Construction ends with invalidateAll, whose scheduled executeBindings just
 * clears the flag because nothing is bound.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText;

public class ItemCustomInputViewBindingImpl extends ItemCustomInputViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 1 to 6 hold the id-mapped children. For example, R.id.input_amount goes to slot 3 and
   * becomes inputAmount.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_heading, 1);
    sViewsWithIds.put(R.id.tv_sub_heading, 2);
    sViewsWithIds.put(R.id.input_amount, 3);
    sViewsWithIds.put(R.id.tv_info, 4);
    sViewsWithIds.put(R.id.pay_custom_btn, 5);
    sViewsWithIds.put(R.id.custom_pay_desc, 6);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows the flag to 1.
   */
  private long mDirtyFlags = -1L;

  public ItemCustomInputViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 plus the six ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemCustomInputViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
              , (TextView) bindings[6]
              , (PrefixEditText) bindings[3]
              , (ConstraintLayout) bindings[0]
              , (LinearLayout) bindings[5]
              , (TextView) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[2]
      );
    // layoutCustomPay is the root view, so its mapping tag is cleared through that field before
    // setRootTag attaches this binding to the root.
    this.layoutCustomPay.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit suffices with no variables, and it keeps hasPendingBindings true until the
        // rebind runs.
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
    // Any variable id is reported as set even though nothing is stored, because the layout has no
    // variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions, clearing the flag is the whole rebind.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
