/*
 * Connects the employment type confirmation dialog layout to its seven views. The public
 * constructor asks mapBindings for an eight-slot array, with slot 0 holding the root
 * ConstraintLayout. The private constructor reorders those slots into the parent's argument order,
 * clears the root tag, tags the root with this binding, and invalidates. The single dirty flag
 * only records that a rebind is pending, because there are no variables or observed fields to
 * apply.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentEmploymentTypeConfirmationDialogBindingImpl extends FragmentEmploymentTypeConfirmationDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 7 in listing order, from img_employment_type at 1 to
     * txt_employment_conf_instruction at 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.img_employment_type, 1);
        sViewsWithIds.put(R.id.btn_dismiss_dialog, 2);
        sViewsWithIds.put(R.id.txt_employment_type_conf_title, 3);
        sViewsWithIds.put(R.id.txt_employment_conf_details, 4);
        sViewsWithIds.put(R.id.btn_confirm_employment_type_self_employed, 5);
        sViewsWithIds.put(R.id.btn_confirm_employment_type_salaried, 6);
        sViewsWithIds.put(R.id.txt_employment_conf_instruction, 7);
    }

    public FragmentEmploymentTypeConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor leaves the flag at 1.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private FragmentEmploymentTypeConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Example of the reordering: salaried comes from slot 6, self employed from 5, dismiss
        // from 2, image from 1, details from 4, instruction from 7 and title from 3.
        super(bindingComponent, view, 0, (Button) objArr[6], (Button) objArr[5], (ImageView) objArr[2], (ImageView) objArr[1], (TextView) objArr[4], (TextView) objArr[7], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any variable id without storing anything, since no variable fields exist here.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
