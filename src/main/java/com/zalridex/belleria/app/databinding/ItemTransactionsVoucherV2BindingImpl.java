/*
 * Maps the voucher item's views out of the inflated tree into a 10-slot array in one pass. It
 * passes nine of them to the parent's fields and keeps the root LinearLayout in its own field. The
 * layout has no variables or observable fields. The dirty flag therefore only records that a
 * rebind is scheduled, and executeBindings just clears it. invalidateAll runs at the end of
 * construction, so a fresh binding reports pending bindings until the first rebind.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class ItemTransactionsVoucherV2BindingImpl extends ItemTransactionsVoucherV2Binding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is reserved for the root, and ids take slots 1 to 9. For example,
   * R.id.btnCopyVoucherCode goes to slot 5 and becomes the first argument to the parent
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvGiftCardHeader, 1);
    sViewsWithIds.put(R.id.tvVoucherAmount, 2);
    sViewsWithIds.put(R.id.paneVoucherCode, 3);
    sViewsWithIds.put(R.id.tvVoucherCode, 4);
    sViewsWithIds.put(R.id.btnCopyVoucherCode, 5);
    sViewsWithIds.put(R.id.paneVoucherPin, 6);
    sViewsWithIds.put(R.id.tvVoucherPin, 7);
    sViewsWithIds.put(R.id.btnCopyVoucherPin, 8);
    sViewsWithIds.put(R.id.tvVoucherInstructions, 9);
  }

  private long mDirtyFlags = -1L;

  // views
  private final LinearLayout rootLinearLayout;

  public ItemTransactionsVoucherV2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover the root plus the nine ids, and index 9 is the highest written.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemTransactionsVoucherV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero tracked fields. The arguments follow the parent's parameter order rather than slot
      // order, so slots 5 and 8, the two copy views, come first.
      super(bindingComponent, root, 0
              , (TextView) bindings[5]
              , (TextView) bindings[8]
              , (LinearLayout) bindings[3]
              , (LinearLayout) bindings[6]
              , (TextView) bindings[1]
              , (TextView) bindings[2]
              , (TextView) bindings[4]
              , (TextView) bindings[9]
              , (TextView) bindings[7]
      );
    this.rootLinearLayout = (LinearLayout) bindings[0];
    // Clears the mapping marker on the root, then setRootTag records this binding on the root view
    // for later lookup.
    this.rootLinearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. requestRebind schedules executeBindings instead of running it
        // here.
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
    // Every variable id is accepted and nothing is stored, since there is nothing to set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expressions exist, so the rebind is just resetting the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
