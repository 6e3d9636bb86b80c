/*
 * Concrete binding for the response-message row. The public constructor collects the row's views
 * into a twelve-slot array keyed by the id table below. The private constructor casts those slots
 * to their types, passes them to the base class, then tags the root and schedules a first binding.
 * The dirty flag is guarded by the instance lock, and because executeBindings writes nothing to
 * the views, a rebind only resets that flag.
 */
package com.belleria.support.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public class LayoutCsResponseMessageItemBindingImpl extends LayoutCsResponseMessageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 11 hold the views that have ids; slot 0 is kept for the root LinearLayout,
        // which is why mapBindings is asked for 12 slots.
        sViewsWithIds.put(R.id.txt_chat_date, 1);
        sViewsWithIds.put(R.id.container_chat_message, 2);
        sViewsWithIds.put(R.id.img_attachment, 3);
        sViewsWithIds.put(R.id.container_query_resolved, 4);
        sViewsWithIds.put(R.id.txt_closed_title, 5);
        sViewsWithIds.put(R.id.container_btn_query_resolved, 6);
        sViewsWithIds.put(R.id.txt_ticket_closed_positive, 7);
        sViewsWithIds.put(R.id.txt_ticket_closed_negative, 8);
        sViewsWithIds.put(R.id.container_reopen_ticket, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.btn_action_reopen_ticket, 11);
    }

    // views
    private final android.widget.LinearLayout mboundView0;

    public LayoutCsResponseMessageItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCsResponseMessageItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 11, the reopen button, comes
        // first, and slot 1, the date text, comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, and runs only after every field has been
        // assigned.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set, without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no field change is observed and this never
        // marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, so hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
