/*
 * Finds the FAQ support layout's views at construction and afterwards only tracks a dirty flag,
 * since no variables are bound. mapBindings fills a three-slot array from the view tree. The
 * private constructor then casts slots 1 and 2 into the parent's fields and keeps slot 0, the root
 * ConstraintLayout, privately. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under this object's lock.
 */
package com.belleria.support.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public class ActivityUserFaqSupportBindingImpl extends ActivityUserFaqSupportBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, where slot 0 is the root; R.id.faq_support_toolbar maps to 1 and
     * becomes bindings[1].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faq_support_toolbar, 1);
        sViewsWithIds.put(R.id.support_fragment_container, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUserFaqSupportBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityUserFaqSupportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind, and requestRebind asks for
                // executeBindings to run.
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
            // Returns true for every id and ignores the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
