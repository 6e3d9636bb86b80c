/*
 * Concrete binding for the data-curring form. A sixteen-entry id table drives mapBindings over the
 * inflated tree into a 17-slot array, with the ScrollView root in slot 0. The private constructor
 * then passes the slots to the parent in its alphabetical parameter order. No variables or
 * observed fields exist, so invalidateAll, requestRebind and executeBindings only set and clear
 * one dirty bit.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentDataCurringBindingImpl extends FragmentDataCurringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots follow the order of the views in the layout, while the constructor reads them
        // out of order; for example, R.id.dob_edit_text is 10, and bindings[10] is the third
        // argument, dobEditText.
        sViewsWithIds.put(R.id.curring_form, 1);
        sViewsWithIds.put(R.id.form_intro_text, 2);
        sViewsWithIds.put(R.id.full_name_form, 3);
        sViewsWithIds.put(R.id.full_name_view, 4);
        sViewsWithIds.put(R.id.name_icon, 5);
        sViewsWithIds.put(R.id.full_name_edit_text, 6);
        sViewsWithIds.put(R.id.dob_form, 7);
        sViewsWithIds.put(R.id.dob_view, 8);
        sViewsWithIds.put(R.id.dob_field_icon, 9);
        sViewsWithIds.put(R.id.dob_edit_text, 10);
        sViewsWithIds.put(R.id.pan_number_form, 11);
        sViewsWithIds.put(R.id.pan_number_view, 12);
        sViewsWithIds.put(R.id.form_pan_icon, 13);
        sViewsWithIds.put(R.id.pan_edit_text, 14);
        sViewsWithIds.put(R.id.btn_submit_curring_data, 15);
        sViewsWithIds.put(R.id.progress_checking_curring, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDataCurringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 17 is the root plus the sixteen mapped ids in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDataCurringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; the casts must match the real view types, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[16]
            );
        // The root from slot 0, cast to ScrollView and kept privately.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables to store: any id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; the form views are left as they are.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
