/*
 * Implements the bottom-sheet binding by locating its views once and then driving the seven
 * included detail rows as child bindings. The static tables tell mapBindings where each view lands
 * in a 24-slot array. Slot 0 is the root, slot 1 is the inner LinearLayout holding the includes,
 * slots 2 to 8 are the included rows, and slots 9 to 23 are the views with ids. The constructor
 * hands those slots to the parent fields, links the children and calls invalidateAll. After that,
 * a 64-bit dirty mask records which child changed, and executeBindings clears it and lets every
 * child rebind; the sheet itself updates no view of its own.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmiBottomSheetBindingImpl extends FragmentEmiBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count and must equal the size later passed to mapBindings. Index 1
        // is the parent slot, and its seven includes take slots 2 through 8 in layout order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.zalridex.belleria.app.R.layout.emi_details_linear_layout, com.zalridex.belleria.app.R.layout.emi_details_linear_layout, com.zalridex.belleria.app.R.layout.emi_details_linear_layout, com.zalridex.belleria.app.R.layout.emi_details_linear_layout, com.zalridex.belleria.app.R.layout.emi_details_linear_layout, com.zalridex.belleria.app.R.layout.emi_details_linear_layout, com.zalridex.belleria.app.R.layout.emi_details_linear_layout});
        // Maps each view id to its slot, 9 through 23, so mapBindings can place views it finds by
        // id; ids not listed here get no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.img_channel_partner_logo, 9);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.img_close_popup, 10);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.tab_layout, 11);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.tab_view_flipper, 12);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.txt_cm_tranx_details, 13);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.pane_transaction_tag_list_item, 14);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.img_transaction_list_tag, 15);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.txt_transaction_list_tag, 16);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.tableview_amortization_schedule, 17);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.rvVoucherList, 18);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.tvNoVoucher, 19);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.need_help_button, 20);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.paneCfActionButton, 21);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.btnOpenApp, 22);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.btnHowItWork, 23);
    }
    /**
     * mboundView0 is the root LinearLayout in slot 0, and mboundView1 is the container of the
     * included rows in slot 1; neither is exposed as a public field.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Fills the slot array first, because the private constructor reads every view from it. The 24
     * here must match the size given to IncludedLayouts.
     */
    public FragmentEmiBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEmiBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, one per included row, matching localFieldId 0
        // to 6 in onFieldChange. The casts pair slots with parameters out of slot order: for
        // example, totalLoanAmount comes from slot 2 while emiAmount comes from slot 3.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[3]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[7]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[4]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (com.zalridex.belleria.app.view.widget.MTViewFlipper) bindings[12]
            , (com.evrencoskun.tableview.TableView) bindings[17]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[2]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[5]
            , (com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        // Registers each included row with this binding as its container, so a row's rebinding is
        // tied to this binding.
        setContainedBinding(this.emiAmount);
        setContainedBinding(this.emiEndDate);
        setContainedBinding(this.emiNumber);
        setContainedBinding(this.emiStartDate);
        // Clears the tag on both containers after lookup; the views stay reachable through these
        // fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.totalLoanAmount);
        setContainedBinding(this.transactionDate);
        setContainedBinding(this.transactionMode);
        // Stores this binding on the root view, so a later bind or lookup on that view finds this
        // same instance.
        setRootTag(root);
        // Replaces the all-ones starting mask with the single rebind flag and schedules the first
        // pass.
        invalidateAll();
    }

    /**
     * Sets flag 7, which the mapping lists as null, then marks every child dirty and asks for one
     * rebind. The children are invalidated before requestRebind so the scheduled pass finds them
     * all pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        totalLoanAmount.invalidateAll();
        emiAmount.invalidateAll();
        emiNumber.invalidateAll();
        transactionDate.invalidateAll();
        emiStartDate.invalidateAll();
        emiEndDate.invalidateAll();
        transactionMode.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is non-zero or if any child has pending
     * bindings, stopping at the first child that does. The mask is read under the lock, but the
     * children are checked outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalLoanAmount.hasPendingBindings()) {
            return true;
        }
        if (emiAmount.hasPendingBindings()) {
            return true;
        }
        if (emiNumber.hasPendingBindings()) {
            return true;
        }
        if (transactionDate.hasPendingBindings()) {
            return true;
        }
        if (emiStartDate.hasPendingBindings()) {
            return true;
        }
        if (emiEndDate.hasPendingBindings()) {
            return true;
        }
        if (transactionMode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is stored for any id, and the result is true whatever variableId is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same owner to all seven rows, so their observed data follows this sheet's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        totalLoanAmount.setLifecycleOwner(lifecycleOwner);
        emiAmount.setLifecycleOwner(lifecycleOwner);
        emiNumber.setLifecycleOwner(lifecycleOwner);
        transactionDate.setLifecycleOwner(lifecycleOwner);
        emiStartDate.setLifecycleOwner(lifecycleOwner);
        emiEndDate.setLifecycleOwner(lifecycleOwner);
        transactionMode.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the row in flag order, which differs from slot order: 0 is emiAmount, 1
     * is totalLoanAmount, and so on up to 6 for transactionDate. Any other id returns false and
     * marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmiAmount((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
            case 1 :
                return onChangeTotalLoanAmount((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
            case 2 :
                return onChangeEmiStartDate((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
            case 3 :
                return onChangeTransactionMode((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
            case 4 :
                return onChangeEmiEndDate((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
            case 5 :
                return onChangeEmiNumber((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
            case 6 :
                return onChangeTransactionDate((com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the row. For example, localFieldId 0 with BR._all
     * sets bit 0x1 and returns true, while any single property id returns false and leaves the
     * mask alone. The six handlers below follow the same pattern with bits 0x2 through 0x40.
     */
    private boolean onChangeEmiAmount(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding EmiAmount, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalLoanAmount(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding TotalLoanAmount, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmiStartDate(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding EmiStartDate, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionMode(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding TransactionMode, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmiEndDate(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding EmiEndDate, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmiNumber(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding EmiNumber, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionDate(com.zalridex.belleria.app.databinding.EmiDetailsLinearLayoutBinding TransactionDate, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask before running the children, so a change that arrives during this pass sets
     * a bit again and is not lost. Each child then runs its own pending bindings in slot order;
     * this binding updates no view itself.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(totalLoanAmount);
        executeBindingsOn(emiAmount);
        executeBindingsOn(emiNumber);
        executeBindingsOn(transactionDate);
        executeBindingsOn(emiStartDate);
        executeBindingsOn(emiEndDate);
        executeBindingsOn(transactionMode);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emiAmount
        flag 1 (0x2L): totalLoanAmount
        flag 2 (0x4L): emiStartDate
        flag 3 (0x8L): transactionMode
        flag 4 (0x10L): emiEndDate
        flag 5 (0x20L): emiNumber
        flag 6 (0x40L): transactionDate
        flag 7 (0x80L): null
    flag mapping end*/
}
