/*
 * Maps the views of fragment_pre_aip_residence_details into the superclass fields. A static table
 * gives each id'd view a slot, mapBindings walks the inflated tree to fill a 46-slot array, and
 * the private constructor casts each slot into the matching field. No binding variables or
 * observed fields are handled, so the only state is mDirtyFlags. invalidateAll sets it and
 * executeBindings clears it, each under the object's monitor.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentPreAipResidenceDetailsBindingImpl extends FragmentPreAipResidenceDetailsBinding {

    /**
     * Null because no included layouts are mapped; it is passed to mapBindings as-is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
        // root, mboundView0, so the slots here run from 1 to 45.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_residence_details, 1);
        sViewsWithIds.put(R.id.view_flipper_residence_details, 2);
        sViewsWithIds.put(R.id.container_address_pre_fetched, 3);
        sViewsWithIds.put(R.id.container_address_options, 4);
        sViewsWithIds.put(R.id.txt_residence_info_title, 5);
        sViewsWithIds.put(R.id.txt_address_pre_fetched_title, 6);
        sViewsWithIds.put(R.id.recycler_view_address_options, 7);
        sViewsWithIds.put(R.id.btn_view_linked_addresses, 8);
        sViewsWithIds.put(R.id.container_address_options_added, 9);
        sViewsWithIds.put(R.id.txt_address_options_added_title, 10);
        sViewsWithIds.put(R.id.layout_address_options_added, 11);
        sViewsWithIds.put(R.id.radio_btn_address_option, 12);
        sViewsWithIds.put(R.id.txt_address_option, 13);
        sViewsWithIds.put(R.id.txt_edit_address, 14);
        sViewsWithIds.put(R.id.btn_delete_address_option, 15);
        sViewsWithIds.put(R.id.divider_view, 16);
        sViewsWithIds.put(R.id.txt_address_option_divider, 17);
        // For example, btn_add_new_address goes to slot 18, and the constructor passes
        // bindings[18] as its first view argument, btnAddNewAddress.
        sViewsWithIds.put(R.id.btn_add_new_address, 18);
        sViewsWithIds.put(R.id.img_add_new_address, 19);
        sViewsWithIds.put(R.id.txt_add_new_address, 20);
        sViewsWithIds.put(R.id.container_address_details, 21);
        sViewsWithIds.put(R.id.txt_residence_info_manual_title, 22);
        sViewsWithIds.put(R.id.txt_residence_info_manual_details, 23);
        sViewsWithIds.put(R.id.form_field_address_line_one, 24);
        sViewsWithIds.put(R.id.field_address_line_one, 25);
        sViewsWithIds.put(R.id.img_address_line_one, 26);
        sViewsWithIds.put(R.id.edt_txt_address_line_one, 27);
        sViewsWithIds.put(R.id.form_field_address_line_two, 28);
        sViewsWithIds.put(R.id.field_address_line_two, 29);
        sViewsWithIds.put(R.id.img_address_line_two, 30);
        sViewsWithIds.put(R.id.edt_txt_address_line_two, 31);
        sViewsWithIds.put(R.id.form_field_address_pin_code, 32);
        sViewsWithIds.put(R.id.field_address_pin_code, 33);
        sViewsWithIds.put(R.id.img_address_pin_code, 34);
        sViewsWithIds.put(R.id.edt_txt_address_pin_code, 35);
        sViewsWithIds.put(R.id.form_field_address_city, 36);
        sViewsWithIds.put(R.id.field_address_city, 37);
        sViewsWithIds.put(R.id.img_address_city, 38);
        sViewsWithIds.put(R.id.txt_address_city, 39);
        sViewsWithIds.put(R.id.form_field_address_state, 40);
        sViewsWithIds.put(R.id.field_address_state, 41);
        sViewsWithIds.put(R.id.img_address_state, 42);
        sViewsWithIds.put(R.id.txt_address_state, 43);
        sViewsWithIds.put(R.id.btn_submit_residence_details, 44);
        sViewsWithIds.put(R.id.submit_progress_bar, 45);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentPreAipResidenceDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 is the largest slot, 45, plus one for the root; if a slot exceeded the array size,
        // mapBindings would index past the array's end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private FragmentPreAipResidenceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type, so a layout change that gives an id a different
        // view class fails here with a ClassCastException. An id absent from the inflated tree
        // leaves its field null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[44]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[16]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[41]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[36]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[24]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[28]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[32]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[40]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[45]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewFlipper) bindings[2]
            );
        // The root is cast to NestedScrollView, so the layout's outermost view must be one; its
        // tag is then cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can later find the binding from that
        // view.
        setRootTag(root);
        // Runs last, after all fields are set. Java initialises mDirtyFlags to all ones only after
        // super returns, and this call narrows it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it, so
        // hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example the 0x1 that invalidateAll leaves before the
            // scheduled rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variableId; the value is not stored, so setting it changes no view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions are bound; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists whose change could require a
        // rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
