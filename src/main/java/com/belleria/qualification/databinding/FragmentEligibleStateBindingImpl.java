/*
 * Binds the eligible-state layout to its four views through a five-slot array. mapBindings fills
 * slot 0 with the root LinearLayout and slots 1 to 4 with the views listed in sViewsWithIds. The
 * private constructor forwards those slots to the parent and marks everything dirty. Because the
 * binding has no variables, executeBindings only resets the dirty flag and onFieldChange never
 * reports a change.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentEligibleStateBindingImpl extends FragmentEligibleStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives state_image slot 1, tv_eligible_message slot 2, tv_eligible_description slot 3 and
     * btn_eligible_next slot 4. That is why mapBindings is asked for five slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.state_image, 1);
        sViewsWithIds.put(R.id.tv_eligible_message, 2);
        sViewsWithIds.put(R.id.tv_eligible_description, 3);
        sViewsWithIds.put(R.id.btn_eligible_next, 4);
    }

    public FragmentEligibleStateBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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

    private FragmentEligibleStateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot order differs from the parent's argument order: the button is read from slot 4,
        // the image from 1, the description from 3 and the message from 2.
        super(bindingComponent, view, 0, (Button) objArr[4], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Runs last, after the fields and root tag are set, so the flag ends at 1 and a rebind is
        // requested on a fully built binding.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
