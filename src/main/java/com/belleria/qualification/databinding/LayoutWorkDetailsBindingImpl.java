/*
 * Holds the view references for a work-details form whose root is a ScrollView, and keeps the
 * binding bookkeeping for a layout that declares no variables. A static table gives each view with
 * an id a slot number. The public constructor has mapBindings fill a 42-slot array from the view
 * tree, and the private constructor casts those slots into the superclass's typed fields.
 * Construction ends with invalidateAll, which sets a dirty bit and requests a rebind.
 * executeBindings then only clears that bit, because there is nothing to copy into the views.
 */
package com.belleria.qualification.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutWorkDetailsBindingImpl extends LayoutWorkDetailsBinding {

    /**
     * No other layouts are included, so mapBindings gets no include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, starting at 1 because slot 0 is the
        // root ScrollView. The numbers must match the indexes the private constructor casts. For
        // example, bank_icon goes to slot 27, which becomes the first ImageView passed to the
        // superclass. Renumbering only one side would hand the wrong view to a field or fail with
        // a ClassCastException.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belleria.qualification.R.id.work_details_form, 1);
        sViewsWithIds.put(com.belleria.qualification.R.id.form_intro_text, 2);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_name_form, 3);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_name_view, 4);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_name_icon, 5);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_name_edit_text, 6);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_type_form, 7);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_type_view, 8);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_type_icon, 9);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_type_spinner, 10);
        sViewsWithIds.put(com.belleria.qualification.R.id.company_type_drop_down, 11);
        sViewsWithIds.put(com.belleria.qualification.R.id.designation_form, 12);
        sViewsWithIds.put(com.belleria.qualification.R.id.designation_view, 13);
        sViewsWithIds.put(com.belleria.qualification.R.id.designation_icon, 14);
        sViewsWithIds.put(com.belleria.qualification.R.id.designation_auto_complete_text, 15);
        sViewsWithIds.put(com.belleria.qualification.R.id.email_form, 16);
        sViewsWithIds.put(com.belleria.qualification.R.id.email_view, 17);
        sViewsWithIds.put(com.belleria.qualification.R.id.email_icon, 18);
        sViewsWithIds.put(com.belleria.qualification.R.id.email_edit_text, 19);
        sViewsWithIds.put(com.belleria.qualification.R.id.salary_mode_form, 20);
        sViewsWithIds.put(com.belleria.qualification.R.id.salary_mode_view, 21);
        sViewsWithIds.put(com.belleria.qualification.R.id.salary_mode_icon, 22);
        sViewsWithIds.put(com.belleria.qualification.R.id.salary_mode_spinner, 23);
        sViewsWithIds.put(com.belleria.qualification.R.id.salary_mode_drop_down, 24);
        sViewsWithIds.put(com.belleria.qualification.R.id.bank_name_form, 25);
        sViewsWithIds.put(com.belleria.qualification.R.id.bank_name_view, 26);
        sViewsWithIds.put(com.belleria.qualification.R.id.bank_icon, 27);
        sViewsWithIds.put(com.belleria.qualification.R.id.bank_name_spinner, 28);
        sViewsWithIds.put(com.belleria.qualification.R.id.bank_name_drop_down, 29);
        sViewsWithIds.put(com.belleria.qualification.R.id.job_duration_form, 30);
        sViewsWithIds.put(com.belleria.qualification.R.id.job_duration_view, 31);
        sViewsWithIds.put(com.belleria.qualification.R.id.job_duration_icon, 32);
        sViewsWithIds.put(com.belleria.qualification.R.id.job_duration_edit_text, 33);
        sViewsWithIds.put(com.belleria.qualification.R.id.job_duration_drop_down, 34);
        sViewsWithIds.put(com.belleria.qualification.R.id.work_ex_form, 35);
        sViewsWithIds.put(com.belleria.qualification.R.id.work_ex_view, 36);
        sViewsWithIds.put(com.belleria.qualification.R.id.work_ex_icon, 37);
        sViewsWithIds.put(com.belleria.qualification.R.id.work_ex_edit_text, 38);
        sViewsWithIds.put(com.belleria.qualification.R.id.work_ex_drop_down, 39);
        // The button and progress bar take the last two slots, 40 and 41, so the array needs 42
        // entries.
        sViewsWithIds.put(com.belleria.qualification.R.id.btn_work_details_next, 40);
        sViewsWithIds.put(com.belleria.qualification.R.id.progress_work_details, 41);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public LayoutWorkDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count: the root at 0 plus slots 1 through 41 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private LayoutWorkDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to track. The arguments
        // after it follow the superclass field order, not slot order, so slot 27 comes first and
        // the button in slot 40 comes sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[25]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.Button) bindings[40]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.ProgressBar) bindings[41]
            , (android.widget.ImageView) bindings[24]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RelativeLayout) bindings[36]
            );
        // Slot 0 is the root, which is not among the superclass arguments, so it is kept here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tag is cleared before setRootTag attaches this binding to the root view, so a later
        // lookup from that view finds this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the new binding with one pending pass, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards mDirtyFlags, which hasPendingBindings and executeBindings also
        // use under the same monitor.
        synchronized(this) {
                // One bit is enough because the layout has no variables. Field initializers run
                // before this constructor body, so the all-ones starting value is replaced by 0x1
                // here.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due. After executeBindings the flags are 0 and this
            // returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, no field change can require a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags. There are no expressions to evaluate, so a pass leaves the views
        // untouched and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
