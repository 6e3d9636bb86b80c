/*
 * Concrete binding for the eligibility layout, which has no variables or expressions. The public
 * constructor lets ViewDataBinding.mapBindings walk the view tree into a 33-slot array, with
 * sViewsWithIds placing each view that has an id. The private constructor then hands the slots to
 * the base class, tags the root and calls invalidateAll. That schedules a rebind whose
 * executeBindings only clears mDirtyFlags, the one piece of shared state, which the three methods
 * touch only under synchronized(this).
 */
package com.belleria.qualification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belleria.qualification.R;

public class LayoutEligibilityFragmentBindingImpl extends LayoutEligibilityFragmentBinding  {

    /**
     * Null, so mapBindings looks for no included layouts with bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is not listed here and is filled
     * with the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.eligibility_form, 1);
        sViewsWithIds.put(R.id.form_intro_text, 2);
        sViewsWithIds.put(R.id.full_name_form, 3);
        sViewsWithIds.put(R.id.full_name_view, 4);
        sViewsWithIds.put(R.id.name_icon, 5);
        sViewsWithIds.put(R.id.full_name_edit_text, 6);
        sViewsWithIds.put(R.id.dob_form, 7);
        sViewsWithIds.put(R.id.dob_view, 8);
        sViewsWithIds.put(R.id.dob_field_icon, 9);
        sViewsWithIds.put(R.id.dob_edit_text, 10);
        sViewsWithIds.put(R.id.gender_form, 11);
        sViewsWithIds.put(R.id.gender_radio_group, 12);
        sViewsWithIds.put(R.id.male_radio_btn, 13);
        sViewsWithIds.put(R.id.female_radio_btn, 14);
        sViewsWithIds.put(R.id.pan_number_form, 15);
        sViewsWithIds.put(R.id.pan_number_view, 16);
        sViewsWithIds.put(R.id.form_pan_icon, 17);
        sViewsWithIds.put(R.id.pan_edit_text, 18);
        sViewsWithIds.put(R.id.pin_code_form, 19);
        sViewsWithIds.put(R.id.pin_code_view, 20);
        sViewsWithIds.put(R.id.location_icon, 21);
        sViewsWithIds.put(R.id.pin_code_edit_text, 22);
        sViewsWithIds.put(R.id.employment_type_form, 23);
        sViewsWithIds.put(R.id.employment_type_radio_group, 24);
        sViewsWithIds.put(R.id.salaried_radio_btn, 25);
        sViewsWithIds.put(R.id.self_employed_radio_btn, 26);
        sViewsWithIds.put(R.id.salary_form, 27);
        sViewsWithIds.put(R.id.salary_view, 28);
        sViewsWithIds.put(R.id.salary_icon, 29);
        sViewsWithIds.put(R.id.salary_edit_text, 30);
        // For example, the button lands in slot 31, which the private constructor passes first, as
        // btnCheckEligibility.
        sViewsWithIds.put(R.id.btn_check_eligibility, 31);
        sViewsWithIds.put(R.id.progress_checking_eligibility, 32);
    }
    /**
     * The root ScrollView, read from slot 0; the base class declares no field for it.
     */
    @NonNull
    private final android.widget.ScrollView scrollView;

    public LayoutEligibilityFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots cover the root at 0 plus the 32 ids at 1 to 32 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in that constructor's parameter
     * order rather than slot order. A slot that mapBindings left null would reach the base fields
     * as null.
     */
    private LayoutEligibilityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, matching onFieldChange, which reacts to none.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[23]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.EditText) bindings[6]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[18]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.EditText) bindings[30]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RadioButton) bindings[26]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag on the ScrollView once mapBindings has used it to put the root in
        // slot 0.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately. It
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. requestRebind schedules executeBindings instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; with no expressions, no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
