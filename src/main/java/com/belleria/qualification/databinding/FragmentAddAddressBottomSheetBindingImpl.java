/*
 * Fills the bottom-sheet address binding from an inflated view tree. The static table assigns the
 * 24 id-bearing views to slots 1 to 24, and mapBindings collects them into a 25-slot array. The
 * private constructor then casts each slot into the superclass's alphabetical parameter order. No
 * variables or observable fields exist, so the dirty flag only tracks one pending empty rebind.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentAddAddressBottomSheetBindingImpl extends FragmentAddAddressBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots follow layout order from top to bottom. Slot 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.txt_add_address_title, 1);
        sViewsWithIds.put(R.id.btn_dismiss_bottom_sheet, 2);
        sViewsWithIds.put(R.id.btn_delete_address_option, 3);
        sViewsWithIds.put(R.id.form_field_address_line_one, 4);
        sViewsWithIds.put(R.id.field_address_line_one, 5);
        sViewsWithIds.put(R.id.img_address_line_one, 6);
        sViewsWithIds.put(R.id.edt_txt_address_line_one, 7);
        sViewsWithIds.put(R.id.form_field_address_line_two, 8);
        sViewsWithIds.put(R.id.field_address_line_two, 9);
        sViewsWithIds.put(R.id.img_address_line_two, 10);
        sViewsWithIds.put(R.id.edt_txt_address_line_two, 11);
        sViewsWithIds.put(R.id.form_field_address_pin_code, 12);
        sViewsWithIds.put(R.id.field_address_pin_code, 13);
        sViewsWithIds.put(R.id.img_address_pin_code, 14);
        sViewsWithIds.put(R.id.edt_txt_address_pin_code, 15);
        sViewsWithIds.put(R.id.form_field_address_city, 16);
        sViewsWithIds.put(R.id.field_address_city, 17);
        sViewsWithIds.put(R.id.img_address_city, 18);
        sViewsWithIds.put(R.id.txt_address_city, 19);
        sViewsWithIds.put(R.id.form_field_address_state, 20);
        sViewsWithIds.put(R.id.field_address_state, 21);
        sViewsWithIds.put(R.id.img_address_state, 22);
        sViewsWithIds.put(R.id.txt_address_state, 23);
        sViewsWithIds.put(R.id.btn_add_address_details, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentAddAddressBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 listed ids plus the root slot. A new id in the table needs a slot below
        // this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAddAddressBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are reordered to match the superclass. For example, the first parameter,
        // btnAddAddressDetails, comes from slot 24, and formFieldAddressCity comes from slot 16
        // even though line one's wrapper sits earlier at slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[16]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[4]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[8]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[12]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the pending rebind is scheduled only after every field is assigned.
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
            // No variables are declared, so any id is accepted and nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so execution only resets the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
