/*
 * Wires the eligibility success layout to its binding. The public constructor has mapBindings walk
 * the view tree into a three-slot array. The private constructor then passes slots 1 and 2 to the
 * parent's fields and keeps slot 0 as the root RelativeLayout. One dirty flag tracks whether a
 * rebind is pending: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentEligibilitySuccessBindingImpl extends FragmentEligibilitySuccessBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings, so img_loan_eligible lands in
     * slot 1 and loan_approved_text in slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.img_loan_eligible, 1);
        sViewsWithIds.put(R.id.loan_approved_text, 2);
    }

    public FragmentEligibilitySuccessBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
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

    private FragmentEligibilitySuccessBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout) objArr[0];
        // Clears the root's own tag before setRootTag tags the view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Reports any id as accepted; the value is not stored because this binding has no variable
        // fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
