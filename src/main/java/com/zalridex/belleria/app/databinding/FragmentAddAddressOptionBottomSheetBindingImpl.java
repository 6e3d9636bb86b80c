/*
 * Concrete binding for fragment_add_address_option_bottom_sheet: it maps 29 view ids to array
 * slots, has mapBindings fill those slots from the view tree and casts each slot into the matching
 * parent constructor parameter. Slot 0 is the root ConstraintLayout, kept privately as boundRoot.
 * No expressions are bound, so the dirty flag only records whether invalidateAll has run since the
 * last executeBindings.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentAddAddressOptionBottomSheetBindingImpl extends FragmentAddAddressOptionBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of views in the layout, while the parent constructor takes fields
        // alphabetically. The private constructor therefore reads them out of order:
        // txt_add_address_title is slot 1 but is passed third from last as txtAddAddressTitle.
        sViewsWithIds = new SparseIntArray();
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
        sViewsWithIds.put(R.id.form_field_residence_type, 24);
        sViewsWithIds.put(R.id.img_residence_type, 25);
        sViewsWithIds.put(R.id.rg_residence_type, 26);
        sViewsWithIds.put(R.id.rb_self_owned, 27);
        sViewsWithIds.put(R.id.rb_rented, 28);
        // The highest slot is 29, so mapBindings needs an array of length 30.
        sViewsWithIds.put(R.id.btn_add_address_details, 29);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public FragmentAddAddressOptionBottomSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 30 covers root slot 0 plus the 29 ids; it must grow with any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentAddAddressOptionBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match its id slot; for example, bindings[29] is
        // btn_add_address_details and is passed first as btnAddAddressDetails.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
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
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RadioButton) bindings[28]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioGroup) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        // The root is kept here because the parent has no field for it.
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, then setRootTag marks root with this
        // binding so a later bind on the same view can find it.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones, reports a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observable field count passed up is 0, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
