/*
 * Binds the edit form layout whose root is a ScrollView. A static table gives each view with an ID
 * a slot number. The public constructor has the library walk the inflated tree once and fill a
 * 48-slot array. The private constructor then casts those slots into typed view references and
 * hands them to the superclass. The layout has no variables or observed fields, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings only sets and clears a long without
 * touching any view, and each read or write of that flag happens under the instance lock.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentItemBankFormalitiesEditIdfcBindingImpl extends FragmentItemBankFormalitiesEditIdfcBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and finds views through the
     * ID table alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slots run from 1 to 47 with no
        // gaps, and slot 0 is left for the root, which mapBindings fills from the root view itself
        // rather than by ID. A view added to the layout needs an entry here and a larger count in
        // the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pane_form_root, 1);
        sViewsWithIds.put(R.id.field_profile_aadhaar, 2);
        sViewsWithIds.put(R.id.form_profile_aadhaar, 3);
        sViewsWithIds.put(R.id.img_profile_aadhaar, 4);
        sViewsWithIds.put(R.id.edt_profile_aadhaar, 5);
        sViewsWithIds.put(R.id.field_nationality, 6);
        sViewsWithIds.put(R.id.img_nationality, 7);
        sViewsWithIds.put(R.id.spn_nationality, 8);
        sViewsWithIds.put(R.id.field_loan_purpose, 9);
        sViewsWithIds.put(R.id.img_loan_request_reason, 10);
        sViewsWithIds.put(R.id.spn_loan_reason, 11);
        sViewsWithIds.put(R.id.field_loan_reason, 12);
        sViewsWithIds.put(R.id.edt_loan_reason, 13);
        sViewsWithIds.put(R.id.field_education, 14);
        sViewsWithIds.put(R.id.img_education, 15);
        sViewsWithIds.put(R.id.spn_education, 16);
        sViewsWithIds.put(R.id.field_father_name, 17);
        sViewsWithIds.put(R.id.img_father_name, 18);
        sViewsWithIds.put(R.id.edt_father_name, 19);
        sViewsWithIds.put(R.id.field_mother_name, 20);
        sViewsWithIds.put(R.id.img_mother_name, 21);
        sViewsWithIds.put(R.id.edt_mother_name, 22);
        sViewsWithIds.put(R.id.field_company_name, 23);
        sViewsWithIds.put(R.id.form_company_name, 24);
        sViewsWithIds.put(R.id.img_company_name, 25);
        sViewsWithIds.put(R.id.auto_txt_company_name, 26);
        sViewsWithIds.put(R.id.field_work_designation, 27);
        sViewsWithIds.put(R.id.form_work_designation, 28);
        sViewsWithIds.put(R.id.img_work_designation, 29);
        sViewsWithIds.put(R.id.auto_txt_work_designation, 30);
        sViewsWithIds.put(R.id.field_work_line_of_business, 31);
        sViewsWithIds.put(R.id.form_work_line_of_business, 32);
        sViewsWithIds.put(R.id.img_work_line_of_business, 33);
        sViewsWithIds.put(R.id.edt_txt_line_of_business, 34);
        sViewsWithIds.put(R.id.txt_hint_line_of_business, 35);
        sViewsWithIds.put(R.id.field_salary_mode, 36);
        sViewsWithIds.put(R.id.form_salary_mode, 37);
        sViewsWithIds.put(R.id.img_salary_mode, 38);
        sViewsWithIds.put(R.id.spn_salary_mode, 39);
        sViewsWithIds.put(R.id.field_office_phone, 40);
        sViewsWithIds.put(R.id.form_office_phone, 41);
        sViewsWithIds.put(R.id.img_office_phone, 42);
        sViewsWithIds.put(R.id.edt_office_phone, 43);
        sViewsWithIds.put(R.id.field_aadhaar_consent, 44);
        sViewsWithIds.put(R.id.checkbox_aadhaar_consent, 45);
        sViewsWithIds.put(R.id.txt_aadhaar_consent, 46);
        sViewsWithIds.put(R.id.btn_proceed, 47);
    }
    /**
     * Root of the layout, read from slot 0 of the bindings array rather than through the ID table.
     */
    @NonNull
    private final ScrollView scrollView;

    public FragmentItemBankFormalitiesEditIdfcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 48 is the array size: one slot for the root plus the 47 table entries. A slot number
        // at or above it would not fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentItemBankFormalitiesEditIdfcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by its number in the ID table. For example, R.id.btn_proceed maps
        // to 47, so bindings[47] is cast to FormButton. The argument order must match the
        // superclass constructor's parameters, and a view whose layout type differs from its cast
        // fails here with ClassCastException. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[30]
            , (com.zalridex.belleria.app.libs.base.view.widget.FormButton) bindings[47]
            , (android.widget.CheckBox) bindings[45]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[43]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[34]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[44]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[23]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[14]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[17]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[9]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[12]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[20]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[6]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[40]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[2]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[36]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[27]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[35]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.scrollView.setTag(null);
        // Records this binding on the root view so a later lookup of the same view finds it.
        // invalidateAll then marks the binding dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with a single bit. The value stays nonzero,
                // so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Answers from the flag alone, since the layout includes no child bindings to consult.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
