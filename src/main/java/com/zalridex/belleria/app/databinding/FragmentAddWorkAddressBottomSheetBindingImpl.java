/*
 * Concrete binding for the add-work-address sheet. It finds the 24 ID'd views and the root in one
 * pass over the view tree, casts them into the parent's fields, and after that only tracks whether
 * a rebind is pending. No variables or observables are bound, so the dirty-flag methods set and
 * clear a single flag, and executeBindings writes nothing into the views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentAddWorkAddressBottomSheetBindingImpl extends FragmentAddWorkAddressBottomSheetBinding  {

    /**
     * Null because the layout contains no included layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ID slots run from 1 to 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAddWorkAddressBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: 24 ID slots plus the root slot. Adding an ID to the map without
        // raising this number would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects, in the parent's parameter
     * order. For example, slot 24 (btn_add_address_details) goes first and slot 1
     * (txt_add_address_title) goes third from last. The 0 tells the parent that no observable
     * fields are watched.
     */
    private FragmentAddWorkAddressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the slot-0 view before setRootTag attaches this binding to the root,
        // so the root view can later be mapped back to its binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
    }

    /**
     * Sets the flag to 1, the only bit this binding uses, under the binding's own lock;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The flag starts with all bits set, becomes 1 in the
     * constructor and reaches 0 only in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing; it returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because localFieldCount is 0 and no observable is registered, so no field
     * change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so running bindings amounts to clearing the dirty flag
     * under the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
