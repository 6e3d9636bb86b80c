/*
 * Implements the history sheet binding as a plain view holder. mapBindings fills a six-slot array,
 * with the root FrameLayout in slot 0 and the five views with ids in slots 1 to 5, and the
 * constructor hands those views to the parent fields. There are no variables, includes or observed
 * fields, so the single dirty bit only tracks whether a pass was requested, and executeBindings
 * just clears it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEmiHistoryBottomSheetBindingImpl extends FragmentEmiHistoryBottomSheetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the views with ids get slots.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.txt_bottom_sheet_title, 1);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.btn_cancel, 2);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.textView31, 3);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.emi_history_scroller, 4);
        sViewsWithIds.put(com.zalridex.belleria.app.R.id.progress_bar, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentEmiHistoryBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEmiHistoryBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, and onFieldChange below returns false for
        // any input.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag after lookup; setRootTag then stores this binding on the root so a
        // later bind finds it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Updates no view; it only resets the mask so hasPendingBindings turns false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
