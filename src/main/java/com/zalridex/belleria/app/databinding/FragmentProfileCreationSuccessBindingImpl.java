/*
 * Holds the views of the profile-creation success screen. The static block maps five view ids to
 * slots 1 to 5, and the public constructor has mapBindings fill a six-slot array from the view
 * tree. The private constructor hands slots 1 to 5 to the superclass by position and keeps slot 0
 * as the root ConstraintLayout. No variable or observable field is bound, so a rebind only clears
 * mDirtyFlags.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentProfileCreationSuccessBindingImpl extends FragmentProfileCreationSuccessBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must equal the bindings[] index read for that view in the private
        // constructor; slot 0 stays free for the root.
        sViewsWithIds.put(R.ViewIds.img_profile_submit_success, 1);
        sViewsWithIds.put(R.ViewIds.txt_title_profile_submit_success, 2);
        sViewsWithIds.put(R.ViewIds.txt_details_profile_submit_success, 3);
        sViewsWithIds.put(R.ViewIds.btn_navigate_home, 4);
        sViewsWithIds.put(R.ViewIds.txt_auto_redirect_timer, 5);
    }

    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit pending until the constructor's invalidateAll narrows it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileCreationSuccessBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 6 is root slot 0 plus the five mapped slots, so the array reaches index 5, the highest
        // index the private constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FragmentProfileCreationSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing only clears the flags, after which hasPendingBindings
        // reports false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
