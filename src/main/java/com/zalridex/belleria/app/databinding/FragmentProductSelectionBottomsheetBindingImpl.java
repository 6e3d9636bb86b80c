/*
 * Connects the product-selection bottom sheet, rooted in a LinearLayout, to the fields of
 * FragmentProductSelectionBottomsheetBinding. mapBindings fills a 6-slot array from the id table,
 * the private constructor casts the slots into the superclass fields, and the dirty mask is set.
 * No variables or observable fields exist, so executeBindings just clears the mask.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R.ViewIds;

public class FragmentProductSelectionBottomsheetBindingImpl extends FragmentProductSelectionBottomsheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Dirty bit mask under the lock on this: -1 at start, 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        // Slots 1 to 5 follow the views' order in this table. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.img_close_popup, 1);
        sViewsWithIds.put(ViewIds.paneCreditLine, 2);
        sViewsWithIds.put(ViewIds.paneConsumerFinance, 3);
        sViewsWithIds.put(ViewIds.paneCreditCard, 4);
        sViewsWithIds.put(ViewIds.btnApply, 5);
    }

    public FragmentProductSelectionBottomsheetBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 6 slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 2 (paneCreditLine) goes to the last parameter and slot 3 (paneConsumerFinance) to the
     * third, because the superclass orders its parameters differently. Swapping slots here would
     * silently mix up the panes, since all three share one type.
     */
    private FragmentProductSelectionBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zalridex.belleria.app.libs.base.view.widget.FormButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.zalridex.belleria.app.view.widget.ProductCheckboxSelectorView) bindings[3]
            , (com.zalridex.belleria.app.view.widget.ProductCheckboxSelectorView) bindings[4]
            , (com.zalridex.belleria.app.view.widget.ProductCheckboxSelectorView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the mask. No view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
