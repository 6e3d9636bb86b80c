/*
 * Concrete binding for the address-selection layout. A static table gives each of ten view ids a
 * slot, mapBindings fills an 11-slot array from the inflated tree with the root in slot 0, and the
 * private constructor passes those slots to the parent as typed fields. No variables are stored
 * and no fields are observed, so the cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a flag and never writes to a view.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentAddressSelectionBindingImpl extends FragmentAddressSelectionBinding {

    /**
     * Left null, so mapBindings maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings; each slot must match the index the private
        // constructor reads. For example, R.id.btn_add_address goes to slot 7, and bindings[7]
        // becomes btnAddAddress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selection_container, 1);
        sViewsWithIds.put(R.id.txt_current_residence_title, 2);
        sViewsWithIds.put(R.id.top_divider_view, 3);
        sViewsWithIds.put(R.id.container_address_options, 4);
        sViewsWithIds.put(R.id.divider_view, 5);
        sViewsWithIds.put(R.id.tv_or, 6);
        sViewsWithIds.put(R.id.btn_add_address, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.btn_select_address, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddressSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: slot 0 for the root plus slots 1 to 10 for the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAddressSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings puts the root view in slot 0; it is kept privately because it has no public
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root so later
        // lookups on that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because there is a single state to refresh;
                // hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings and invalidateAll use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables to store, any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there is nothing to write into the views; after this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
