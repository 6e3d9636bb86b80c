/*
 * Concrete binding for the customer profile completion layout, which binds no variables. The
 * public constructor walks the inflated tree once through mapBindings, and the private one hands
 * each found view to the parent's fields. The dirty-flag methods only keep mDirtyFlags in step,
 * because executeBindings has no values to push into views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import com.zalridex.belleria.app.R;

public class ActivityCustomerProfileCompletionBindingImpl extends ActivityCustomerProfileCompletionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is kept for the root,
     * so ids start at 1; for example, R.id.progress_bar lands in bindings[10].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customer_profile_toolbar, 1);
        sViewsWithIds.put(R.id.container_progress_indicator, 2);
        sViewsWithIds.put(R.id.img_personal_information, 3);
        sViewsWithIds.put(R.id.txt_section_one, 4);
        sViewsWithIds.put(R.id.txt_personal_info_section, 5);
        sViewsWithIds.put(R.id.img_work_information, 6);
        sViewsWithIds.put(R.id.txt_section_two, 7);
        sViewsWithIds.put(R.id.txt_work_info_section, 8);
        sViewsWithIds.put(R.id.fragment_container, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCustomerProfileCompletionBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent,        View root    ) {
        // 11 is the array size: the root in slot 0 plus the ten ids above. It must be one more
        // than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerProfileCompletionBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent        , View        root        , Object[]        bindings    ) {
        // The parent takes its views in name order, not slot order, so each cast picks the slot
        // sViewsWithIds gave that id. For example, the toolbar is bindings[1] but the second view
        // argument.
        super(bindingComponent        , root        , 0            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]            , (androidx.appcompat.widget.Toolbar) bindings[1]            , (android.widget.FrameLayout) bindings[9]            , (android.widget.ImageView) bindings[3]            , (android.widget.ImageView) bindings[6]            , (android.widget.ProgressBar) bindings[10]            , (android.widget.TextView) bindings[5]            , (android.widget.TextView) bindings[4]            , (android.widget.TextView) bindings[7]            , (android.widget.TextView) bindings[8]        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the inflated layout left on the root ConstraintLayout, which mapBindings
        // has already read.
        this.mboundView0.setTag(null);
        // Attaches this binding to root so the library can find it from that view later.
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since there are no variables. The lock is the same one
                // held in hasPendingBindings and executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change: with a local field count of 0, no observed field is
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no variables there are no view values to compute, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
