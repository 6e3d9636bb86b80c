/*
 * Resolves the office address bottom sheet's 24 id-bearing views from the inflated tree, whose
 * root is a ConstraintLayout. It passes them to FragmentOfficeAddressBottomSheetBinding, where
 * they become public fields. No variables are stored and no fields are observed, so the single
 * dirty flag only records whether a rebind is pending. The constructor and invalidateAll set it to
 * 1, executeBindings resets it to 0, and hasPendingBindings reports it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentOfficeAddressBottomSheetBindingImpl extends FragmentOfficeAddressBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids use
        // 1 to 24 and mapBindings below asks for 25 slots. The title and the dismiss and delete
        // buttons come first, then one group of four ids per address part, then the update button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_update_office_address_title, 1);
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
        sViewsWithIds.put(R.id.edt_txt_address_city, 19);
        sViewsWithIds.put(R.id.form_field_address_state, 20);
        sViewsWithIds.put(R.id.field_address_state, 21);
        sViewsWithIds.put(R.id.img_address_state, 22);
        sViewsWithIds.put(R.id.edt_txt_address_state, 23);
        sViewsWithIds.put(R.id.btn_update_office_address_details, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FragmentOfficeAddressBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentOfficeAddressBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order:
        // edtTxtAddressCity is slot 19 yet the fourth view argument, and edtTxtAddressLineOne is
        // slot 7 yet the fifth. Any new id needs both a slot in the static map and a matching
        // parameter position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[24]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[23]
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
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it. invalidateAll
        // then schedules the first rebind through requestRebind.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards every read and write of mDirtyFlags.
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
        // Keeps no variable and reports any id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, because the local field count of 0 passed to the parent leaves no
        // observed field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is applied to the views; clearing the flag is all the work, and it makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
