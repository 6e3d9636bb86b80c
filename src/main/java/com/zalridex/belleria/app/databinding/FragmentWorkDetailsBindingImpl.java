/*
 * Binds the work details form layout to typed view fields. The public constructor has the data
 * binding library walk the inflated tree once and collect views into a 28-slot array. The private
 * constructor hands 27 of them to the parent's fields and keeps the root ScrollView itself. The
 * layout declares no variables and no observable fields, so a rebind only moves the dirty flag
 * from 1 back to 0 and touches no view. invalidateAll, run at the end of construction, sets the
 * flag and schedules that rebind, and hasPendingBindings reports true until executeBindings clears
 * it.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;
import com.zalridex.belleria.app.R;

public class FragmentWorkDetailsBindingImpl extends FragmentWorkDetailsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so indices
     * 1 to 27 fill the rest of the 28 slots. For example, R.id.auto_txt_company_name lands in slot
     * 8, which the private constructor passes on as the first AutoCompleteTextView.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_work_details_title, 1);
        sViewsWithIds.put(R.id.container_tool_tip_work_section, 2);
        sViewsWithIds.put(R.id.img_tool_tip_work_section, 3);
        sViewsWithIds.put(R.id.txt_tool_tip_title_work, 4);
        sViewsWithIds.put(R.id.form_field_company_name, 5);
        sViewsWithIds.put(R.id.field_company_name, 6);
        sViewsWithIds.put(R.id.img_company_name, 7);
        sViewsWithIds.put(R.id.auto_txt_company_name, 8);
        sViewsWithIds.put(R.id.form_field_job_designation, 9);
        sViewsWithIds.put(R.id.field_job_designation, 10);
        sViewsWithIds.put(R.id.img_job_designation, 11);
        sViewsWithIds.put(R.id.auto_txt_job_designation, 12);
        sViewsWithIds.put(R.id.form_field_office_address, 13);
        sViewsWithIds.put(R.id.field_office_address, 14);
        sViewsWithIds.put(R.id.img_office_address, 15);
        sViewsWithIds.put(R.id.txt_office_address, 16);
        sViewsWithIds.put(R.id.txt_update_office_address, 17);
        sViewsWithIds.put(R.id.form_field_salary_mode, 18);
        sViewsWithIds.put(R.id.field_salary_mode, 19);
        sViewsWithIds.put(R.id.img_salary_mode, 20);
        sViewsWithIds.put(R.id.rg_salary_mode, 21);
        sViewsWithIds.put(R.id.rb_salary_mode_bank_transfer, 22);
        sViewsWithIds.put(R.id.rb_salary_mode_cash, 23);
        sViewsWithIds.put(R.id.rb_salary_mode_cheque, 24);
        sViewsWithIds.put(R.id.esign_tnc_checkbox, 25);
        sViewsWithIds.put(R.id.txt_esign_tnc, 26);
        sViewsWithIds.put(R.id.btn_submit_work_info, 27);
    }

    /**
     * Starts with every bit set and is reset to 1 by invalidateAll during construction.
     * invalidateAll, hasPendingBindings and executeBindings each read or write it only while
     * holding this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ScrollView rootScrollView;

    public FragmentWorkDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 28 must stay one more than the highest index in sViewsWithIds, or writing slot
        // 27 would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private FragmentWorkDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. Each slot is cast to
        // the type its parameter position expects, so reordering these arguments without
        // reordering the parameters would fail with ClassCastException when the layout is bound.
        super(bindingComponent, root, 0
                , (AutoCompleteTextView) bindings[8]
                , (AutoCompleteTextView) bindings[12]
                , (Button) bindings[27]
                , (ConstraintLayout) bindings[2]
                , (CheckBox) bindings[25]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[19]
                , (FormItemViewGroupLayout) bindings[5]
                , (FormItemViewGroupLayout) bindings[9]
                , (FormItemViewGroupLayout) bindings[13]
                , (FormItemViewGroupLayout) bindings[18]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (TextView) bindings[20]
                , (ImageView) bindings[3]
                , (RadioButton) bindings[22]
                , (RadioButton) bindings[23]
                , (RadioButton) bindings[24]
                , (RadioGroup) bindings[21]
                , (TextView) bindings[26]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
                , (TextView) bindings[17]
                , (TextView) bindings[1]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the marker tag the root carried for mapping. setRootTag then stores this binding
        // on the root view so it can be found from that view later.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used because the layout has no variables. Setting it makes
            // hasPendingBindings return true until the scheduled executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and any value without storing anything, since there is nothing to assign,
        // so callers always get true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so binding amounts to clearing the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notice never asks for a rebind.
        return false;
    }
}
