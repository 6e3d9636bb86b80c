/*
 * Binds the startup layout to its three views. mapBindings fills a four-slot array, whose slot 0
 * is the root ConstraintLayout. The private constructor passes slots 3, 1 and 2 to the parent as
 * button, image and text, then tags the root and invalidates. Because nothing is bound,
 * executeBindings only clears the dirty flag, and the flag simply tracks whether invalidateAll has
 * run since then.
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

public class FragmentPerfiosStartupBindingImpl extends FragmentPerfiosStartupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts img_perfios in slot 1, tv_perfios_desc in slot 2 and btn_start_perfios in slot 3,
     * leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.img_perfios, 1);
        sViewsWithIds.put(R.id.tv_perfios_desc, 2);
        sViewsWithIds.put(R.id.btn_start_perfios, 3);
    }

    public FragmentPerfiosStartupBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Has no expressions to evaluate, so clearing the flag is the whole rebind and
        // hasPendingBindings turns false.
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

    private FragmentPerfiosStartupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The button is read from slot 3 even though it is the first argument, matching the
        // parent's field order rather than slot order.
        super(bindingComponent, view, 0, (Button) objArr[3], (ImageView) objArr[1], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for any id; no value is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Always returns false, consistent with the zero local field count passed to the parent
        // constructor.
        return false;
    }
}
