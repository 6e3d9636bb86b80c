/*
 * Connects the fragment_pay_custom_amount layout to its binding. A static table maps the views
 * that have ids, and the two included input layouts, to slot indexes; the constructor fills the
 * typed fields from those slots; and a long of dirty bits records what needs rebinding. No layout
 * variables are bound, so invalidation, pending checks, execution and the lifecycle owner all just
 * fan out to the two nested bindings.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalridex.belleria.app.R;

public class FragmentPayCustomAmountBindingImpl extends FragmentPayCustomAmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eighteen slots: 0 is the ScrollView root, 1 is the ConstraintLayout that holds the includes,
    // 2 and 3 are the included bindings, and 4 to 17 are the views listed in sViewsWithIds below.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    // Both includes sit inside slot 1 and use the same item_custom_input_view layout; per the
    // casts in the private constructor, slot 2 becomes payCustomEmiAmount and slot 3 becomes
    // payCustomBounceCharges.
    sIncludes.setIncludes(1, 
        new String[] {"item_custom_input_view", "item_custom_input_view"},
        new int[] {2, 3},
        new int[] {R.layout.item_custom_input_view, R.layout.item_custom_input_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.payment_status_screen, 4);
    sViewsWithIds.put(R.id.group_status_emi, 5);
    sViewsWithIds.put(R.id.icon_emi_status, 6);
    sViewsWithIds.put(R.id.txt_emi_status, 7);
    sViewsWithIds.put(R.id.txt_emi_pending, 8);
    sViewsWithIds.put(R.id.group_status_other_charges, 9);
    sViewsWithIds.put(R.id.icon_other_charges_status, 10);
    sViewsWithIds.put(R.id.txt_other_charges_status, 11);
    sViewsWithIds.put(R.id.txt_other_charges_pending, 12);
    sViewsWithIds.put(R.id.tv_pay_custom_other_charges, 13);
    sViewsWithIds.put(R.id.viewStatementSummary, 14);
    sViewsWithIds.put(R.id.txt_view_statement_summary, 15);
    sViewsWithIds.put(R.id.info_message, 16);
    sViewsWithIds.put(R.id.custom_payment_important_message, 17);
  }

  public FragmentPayCustomAmountBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // mapBindings walks the inflated tree once and returns an array indexed by slot; its size
    // argument must equal the 18 used for sIncludes.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentPayCustomAmountBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // The 2 reserves two observed-object slots: 0 for payCustomBounceCharges and 1 for
    // payCustomEmiAmount, matching the cases in onFieldChange.
    super(_bindingComponent, _root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
      , (android.widget.TextView) _bindings[17]
      , (androidx.constraintlayout.widget.Group) _bindings[5]
      , (androidx.constraintlayout.widget.Group) _bindings[9]
      , (android.widget.ImageView) _bindings[6]
      , (android.widget.ImageView) _bindings[10]
      , (android.widget.LinearLayout) _bindings[16]
      , (com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding) _bindings[3]
      , (com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding) _bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[4]
      , (android.widget.ScrollView) _bindings[0]
      , (android.widget.TextView) _bindings[13]
      , (android.widget.TextView) _bindings[8]
      , (android.widget.TextView) _bindings[7]
      , (android.widget.TextView) _bindings[12]
      , (android.widget.TextView) _bindings[11]
      , (android.widget.TextView) _bindings[15]
      , (android.widget.LinearLayout) _bindings[14]
      );
    // The two views found without an id have their tags cleared once captured, and setRootTag then
    // stores this binding on the root so it can be looked up from that view.
    this.customPayScreen.setTag(null);
    setContainedBinding(this.payCustomBounceCharges);
    setContainedBinding(this.payCustomEmiAmount);
    this.scrollPayCustom.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR: it replaces any earlier bits with bit 2 alone, which
        // is enough to make hasPendingBindings true and force one pass.
        mDirtyFlags = 0x4L;
    }
    // Runs after the synchronized block ends, so this object's monitor is not held while each
    // nested binding takes its own lock.
    payCustomEmiAmount.invalidateAll();
    payCustomBounceCharges.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (payCustomEmiAmount.hasPendingBindings()) {
        return true;
    }
    if (payCustomBounceCharges.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class that a dirty bit was set and a rebind should be
    // scheduled; unknown slots return false and trigger nothing.
    switch (localFieldId) {
      case 0 :
        return onChangePayCustomBounceCharges((com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding) object, fieldId);
      case 1 :
        return onChangePayCustomEmiAmount((com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 stands for a change of the whole included binding
  private boolean onChangePayCustomBounceCharges(com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding PayCustomBounceCharges, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePayCustomEmiAmount(com.zalridex.belleria.app.databinding.ItemCustomInputViewBinding PayCustomEmiAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Bits are cleared before the work, so a change that arrives during the pass sets them again
      // and is handled by a later pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(payCustomEmiAmount);
    executeBindingsOn(payCustomBounceCharges);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): payCustomBounceCharges
      flag 1 (0x2L): payCustomEmiAmount
      flag 2 (0x4L): null
    flag mapping end*/
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Forwards the owner so the included layouts observe under the same lifecycle as this one.
    super.setLifecycleOwner(lifecycleOwner);
    payCustomEmiAmount.setLifecycleOwner(lifecycleOwner);
    payCustomBounceCharges.setLifecycleOwner(lifecycleOwner);
  }
}
