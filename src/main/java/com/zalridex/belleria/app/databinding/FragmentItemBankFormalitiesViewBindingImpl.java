/*
 * Concrete binding for the formalities view layout. The ID table gives 17 views their slots, the
 * public constructor has mapBindings fill an 18-slot array from the inflated tree, and the private
 * constructor casts the slots into the typed fields of FragmentItemBankFormalitiesViewBinding. The
 * layout has no variables, observed fields or expressions, so the dirty-flag methods only mark and
 * clear a pending pass.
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

public class FragmentItemBankFormalitiesViewBindingImpl extends FragmentItemBankFormalitiesViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots run from 1 to 17 with no gaps; slot 0 is reserved for the root, which has no entry
        // in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pane_form_root, 1);
        sViewsWithIds.put(R.id.field_bank_formalities_aadhaar, 2);
        sViewsWithIds.put(R.id.form_profile_aadhaar, 3);
        sViewsWithIds.put(R.id.img_profile_aadhaar, 4);
        sViewsWithIds.put(R.id.txt_profile_aadhaar, 5);
        sViewsWithIds.put(R.id.img_loan_request_reason, 6);
        sViewsWithIds.put(R.id.txt_loan_reason, 7);
        sViewsWithIds.put(R.id.field_work_company_name, 8);
        sViewsWithIds.put(R.id.img_work_company_name, 9);
        sViewsWithIds.put(R.id.txt_work_company_name, 10);
        sViewsWithIds.put(R.id.field_eligibility_designation, 11);
        sViewsWithIds.put(R.id.img_eligibility_designation, 12);
        sViewsWithIds.put(R.id.txt_eligibility_designation, 13);
        sViewsWithIds.put(R.id.field_eligibility_line_of_business, 14);
        sViewsWithIds.put(R.id.img_eligibility_line_of_business, 15);
        sViewsWithIds.put(R.id.txt_eligibility_line_of_business, 16);
        sViewsWithIds.put(R.id.btn_proceed, 17);
    }
    @NonNull
    private final ScrollView scrollView;

    public FragmentItemBankFormalitiesViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one root slot plus the 17 table entries. Adding a view means adding a table entry
        // and raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentItemBankFormalitiesViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, txt_profile_aadhaar maps to slot 5, so bindings[5] is cast to TextView and
        // passed as txtProfileAadhaar, the sixteenth view argument. Argument order must follow the
        // superclass parameters, not slot order.
        super(bindingComponent, root, 0
            , (com.zalridex.belleria.app.libs.base.view.widget.FormButton) bindings[17]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[2]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[11]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[14]
            , (com.zalridex.common.framework.ui.view.FormFieldLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit is enough to mark the binding as pending.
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
        // Takes no variables: any id is accepted, the value is dropped and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
