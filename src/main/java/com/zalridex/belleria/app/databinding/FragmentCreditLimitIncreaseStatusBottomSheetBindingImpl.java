/*
 * Fills the abstract binding's fields from the inflated ViewFlipper layout and tracks whether a
 * rebind is pending. The static table gives each view id a slot, and mapBindings walks the view
 * tree into a 19-slot array. The private constructor then hands those slots to the parent
 * constructor in the parent's parameter order. No variables or observable fields are bound, so
 * executeBindings only clears the dirty flag.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentCreditLimitIncreaseStatusBottomSheetBindingImpl extends FragmentCreditLimitIncreaseStatusBottomSheetBinding {
  /**
   * Null because no included layouts are mapped for this binding.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Nonzero means a rebind is pending; every read and write happens under synchronized(this).
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 holds the root view, which mapBindings fills without
    // an entry here. For example, img_limit_increase_failed maps to 15, so bindings[15] becomes
    // imgLimitIncreaseFailed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container_limit_increase_success, 1);
    sViewsWithIds.put(R.id.btn_dismiss_limit_increase_success, 2);
    sViewsWithIds.put(R.id.img_limit_increase_success, 3);
    sViewsWithIds.put(R.id.txt_limit_increase_success_title, 4);
    sViewsWithIds.put(R.id.txt_limit_increase_success_details, 5);
    sViewsWithIds.put(R.id.btn_dismiss_success_dialog, 6);
    sViewsWithIds.put(R.id.container_limit_increase_pending, 7);
    sViewsWithIds.put(R.id.btn_dismiss_limit_increase_pending, 8);
    sViewsWithIds.put(R.id.img_limit_increase_pending, 9);
    sViewsWithIds.put(R.id.txt_limit_increase_pending_title, 10);
    sViewsWithIds.put(R.id.txt_limit_increase_pending_details, 11);
    sViewsWithIds.put(R.id.btn_dismiss_pending_dialog, 12);
    sViewsWithIds.put(R.id.container_limit_increase_failed, 13);
    sViewsWithIds.put(R.id.btn_dismiss_limit_increase_failed, 14);
    sViewsWithIds.put(R.id.img_limit_increase_failed, 15);
    sViewsWithIds.put(R.id.txt_limit_increase_failed_title, 16);
    sViewsWithIds.put(R.id.txt_limit_increase_failed_details, 17);
    sViewsWithIds.put(R.id.btn_dismiss_failed_dialog, 18);
  }

  public FragmentCreditLimitIncreaseStatusBottomSheetBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 is the array size: 18 id'd views in the table plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentCreditLimitIncreaseStatusBottomSheetBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the parent's parameter order, not slot order: its first parameter,
    // btnDismissFailedDialog, takes slot 18, and the ViewFlipper root comes last from slot 0.
    super(bindingComponent, root, 0, (Button) bindings[18], (ImageView) bindings[14], (ImageView) bindings[8], (ImageView) bindings[2], (Button) bindings[12], (Button) bindings[6], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[1], (ImageView) bindings[15], (ImageView) bindings[9], (ImageView) bindings[3], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[4], (ViewFlipper) bindings[0]);
    // Clears the tag that inflation left on the root once mapBindings has read it; setRootTag then
    // attaches this binding to the root view.
    this.viewFlipperLimitIncreaseStatus.setTag(null);
    setRootTag(root);
    // Marks everything dirty and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    // Called after the lock is released, so the scheduling in requestRebind does not run while
    // holding this monitor.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero value, including the initial -1, counts as pending.
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is copied into views; clearing the flag makes hasPendingBindings return false
      // until the next invalidateAll.
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so no change is
    // ever reported.
    return false;
  }


}
