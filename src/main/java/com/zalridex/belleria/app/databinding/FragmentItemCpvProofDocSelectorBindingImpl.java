/*
 * Connects the proof-document selector layout, whose root is a LinearLayout, to its four named
 * views. A table gives each view id a slot from 1 to 4, mapBindings fills a five-slot array, and
 * the constructor passes those slots up to the parent's fields. No expressions are bound, so the
 * dirty flag only records that a pass was requested, and executeBindings clears it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentItemCpvProofDocSelectorBindingImpl extends FragmentItemCpvProofDocSelectorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paneAdditionalAddress, 1);
        sViewsWithIds.put(R.id.paneAdditionalAddressProof, 2);
        sViewsWithIds.put(R.id.tvWarningAdditionalAddressProof, 3);
        sViewsWithIds.put(R.id.btnProceed, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentItemCpvProofDocSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentItemCpvProofDocSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so slot 4 (btnProceed) comes first and
        // slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then stores this binding on the root so later lookups on
        // that view return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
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
                // True from construction until executeBindings has reset the flag to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Returns true for every id while storing nothing, because the class has no variable
        // fields.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing else runs in a pass, because no view values depend on data.
            mDirtyFlags = 0;
        }
    }
}
