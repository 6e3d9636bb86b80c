/*
 * Connects the polling layout to its animation and three text views. mapBindings fills a five-slot
 * array with the root ConstraintLayout at slot 0, and the private constructor forwards the other
 * slots to the parent in field order. The constructor then tags the root and invalidates, leaving
 * the dirty flag at 1. With no variables, executeBindings just clears the flag, and onFieldChange
 * reports no change.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belleria.qualification.R;

public class FragmentPollingBindingImpl extends FragmentPollingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps polling_animation to slot 1, tv_polling_message to 2, textView to 3 and textView4 to 4,
     * so mapBindings needs five slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.polling_animation, 1);
        sViewsWithIds.put(R.id.tv_polling_message, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.textView4, 4);
    }

    public FragmentPollingBindingImpl(DataBindingComponent bindingComponent, View view) {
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
        // Called outside the synchronized block, so the lock is held only while the flag changes.
        requestRebind();
    }

    private FragmentPollingBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Reorders the slots for the parent: slot 1 to pollingAnimation, slot 3 to textView, slot
        // 4 to textView4 and slot 2 to tvPollingMessage.
        super(bindingComponent, view, 0, (LottieAnimationView) objArr[1], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false for every field id, as this binding observes no fields.
        return false;
    }
}
