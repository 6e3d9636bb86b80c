/*
 * Builds the residence address form binding from an inflated tree whose root is a ScrollView. A
 * static table assigns 24 id-bearing views to slots 1 to 24, and mapBindings collects them into a
 * 25-slot array. The private constructor then casts each slot into the superclass's alphabetical
 * parameter order. With no variables or observable fields, the dirty flag only marks the single
 * empty rebind as pending.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentAddressCurringBindingImpl extends FragmentAddressCurringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run in layout order from top to bottom, starting with the LinearLayout form. Slot
        // 0 holds the ScrollView root.
        sViewsWithIds.put(R.id.curring_form, 1);
        sViewsWithIds.put(R.id.form_intro_text, 2);
        sViewsWithIds.put(R.id.form_address_first_line, 3);
        sViewsWithIds.put(R.id.container_address_first_line, 4);
        sViewsWithIds.put(R.id.ic_address_1, 5);
        sViewsWithIds.put(R.id.edt_txt_address_first_line, 6);
        sViewsWithIds.put(R.id.form_address_second_line, 7);
        sViewsWithIds.put(R.id.container_address_second_line, 8);
        sViewsWithIds.put(R.id.ic_address_2, 9);
        sViewsWithIds.put(R.id.edt_txt_address_second_line, 10);
        sViewsWithIds.put(R.id.form_residence_pincode, 11);
        sViewsWithIds.put(R.id.container_residence_pincode, 12);
        sViewsWithIds.put(R.id.ic_user_pincode, 13);
        sViewsWithIds.put(R.id.edt_txt_residence_pincode, 14);
        sViewsWithIds.put(R.id.form_user_city, 15);
        sViewsWithIds.put(R.id.container_user_city, 16);
        sViewsWithIds.put(R.id.ic_user_city, 17);
        sViewsWithIds.put(R.id.auto_txt_city, 18);
        sViewsWithIds.put(R.id.form_user_state, 19);
        sViewsWithIds.put(R.id.container_user_state, 20);
        sViewsWithIds.put(R.id.ic_user_state, 21);
        sViewsWithIds.put(R.id.spn_txt_state, 22);
        sViewsWithIds.put(R.id.btn_save_residence_details, 23);
        sViewsWithIds.put(R.id.progress_residence_curring, 24);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentAddressCurringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the 24 ids plus the root slot, and any added id must fit below this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentAddressCurringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the superclass's order. autoTxtCity, the first parameter, comes
        // from slot 18, and spnTxtState, the last, comes from slot 22.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (android.widget.Button) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[3]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[11]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[15]
            , (com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ProgressBar) bindings[24]
            , (android.widget.Spinner) bindings[22]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag so that setRootTag can attach this binding to it for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // Returns true for any id while storing nothing, because the layout declares no
            // variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a rebind is never triggered this way.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

}
