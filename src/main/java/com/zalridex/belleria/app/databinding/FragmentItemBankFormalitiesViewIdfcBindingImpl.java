/*
 * Connects the inflated form layout, whose root is a ScrollView, to typed view references. A
 * static table gives each of 36 view ids a slot in an array that mapBindings fills while walking
 * the view tree, and the constructor passes those slots up to the parent binding as its fields. No
 * expression values are bound here, so the dirty flag only records that a pass was requested.
 * Construction marks the binding dirty and schedules a rebind, and executeBindings clears the flag
 * without writing to any view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentItemBankFormalitiesViewIdfcBindingImpl extends FragmentItemBankFormalitiesViewIdfcBinding  {

    /**
     * With null here, mapBindings creates no nested bindings for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so these ids use 1 through 36, and every slot number must stay below the array
        // size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pane_form_root, 1);
        sViewsWithIds.put(R.id.field_profile_aadhaar, 2);
        sViewsWithIds.put(R.id.form_profile_aadhaar, 3);
        sViewsWithIds.put(R.id.img_profile_aadhaar, 4);
        sViewsWithIds.put(R.id.txt_profile_aadhaar, 5);
        sViewsWithIds.put(R.id.field_nationality, 6);
        sViewsWithIds.put(R.id.img_nationality, 7);
        sViewsWithIds.put(R.id.txt_nationality, 8);
        sViewsWithIds.put(R.id.img_loan_request_reason, 9);
        sViewsWithIds.put(R.id.txt_loan_reason, 10);
        sViewsWithIds.put(R.id.field_education, 11);
        sViewsWithIds.put(R.id.img_education, 12);
        sViewsWithIds.put(R.id.txt_education, 13);
        sViewsWithIds.put(R.id.field_father_name, 14);
        sViewsWithIds.put(R.id.img_father_name, 15);
        sViewsWithIds.put(R.id.edt_father_name, 16);
        sViewsWithIds.put(R.id.field_mother_name, 17);
        sViewsWithIds.put(R.id.img_mother_name, 18);
        sViewsWithIds.put(R.id.edt_mother_name, 19);
        sViewsWithIds.put(R.id.field_office_phone, 20);
        sViewsWithIds.put(R.id.form_office_phone, 21);
        sViewsWithIds.put(R.id.img_office_phone, 22);
        sViewsWithIds.put(R.id.txt_office_phone, 23);
        sViewsWithIds.put(R.id.field_work_company_name, 24);
        sViewsWithIds.put(R.id.img_work_type, 25);
        sViewsWithIds.put(R.id.txt_work_company_name, 26);
        sViewsWithIds.put(R.id.field_eligibility_designation, 27);
        sViewsWithIds.put(R.id.img_eligibility_designation, 28);
        sViewsWithIds.put(R.id.txt_eligibility_designation, 29);
        sViewsWithIds.put(R.id.field_eligibility_line_of_business, 30);
        sViewsWithIds.put(R.id.img_eligibility_line_of_business, 31);
        sViewsWithIds.put(R.id.txt_eligibility_line_of_business, 32);
        sViewsWithIds.put(R.id.field_aadhaar_consent, 33);
        sViewsWithIds.put(R.id.checkbox_aadhaar_consent, 34);
        sViewsWithIds.put(R.id.txt_aadhaar_consent, 35);
        sViewsWithIds.put(R.id.btnProceed, 36);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentItemBankFormalitiesViewIdfcBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 37 slots: the root plus one for each id in sViewsWithIds. The count must
        // always be larger than the highest slot number in the table, so a new table entry needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentItemBankFormalitiesViewIdfcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable objects are watched. The casts follow the
        // parent constructor's parameter order, not the slot order, so slot 36 (the FormButton for
        // btnProceed) goes first and slot 26 goes last.
        super(bindingComponent, root, 0
            , (com.zalridex.belleria.app.libs.base.view.widget.FormButton) bindings[36]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[33]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[11]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[27]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[30]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[14]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[17]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[6]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[20]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[2]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            );
        // Slot 0 holds the root ScrollView, which has no entry in sViewsWithIds and is filled by
        // mapBindings directly.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the root now that mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later lookup or bind on the same view
        // returns this instance instead of creating another.
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only bit this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at -1 and then holds 1 until executeBindings sets it to 0. So this
            // returns true from construction until the first pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable fields exist in this class, so the value is dropped, yet true is returned
        // for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the library that no view needs refreshing, which matches the zero
        // local fields passed to the parent.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag. There are no expressions to apply to the views, so
            // hasPendingBindings returns false after the first pass.
            mDirtyFlags = 0;
        }
    }
}
