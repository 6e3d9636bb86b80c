/*
 * Concrete binding for the repayment selector layout, which has no variables. The public
 * constructor locates the nine views and the NestedScrollView root with a single mapBindings pass.
 * The private constructor forwards them to the parent in its name order. The dirty-flag methods
 * only record whether executeBindings has run since the last invalidateAll.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import com.zalridex.belleria.app.R;

public class ActivityRepaymentSelectorBindingImpl extends ActivityRepaymentSelectorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id in the mapBindings array. Slot 0 is the NestedScrollView root, so
     * the ids take 1 to 9.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_repayment_selector, 1);
        sViewsWithIds.put(R.id.tv_setup_title, 2);
        sViewsWithIds.put(R.id.container_emandate, 3);
        sViewsWithIds.put(R.id.tv_emandate, 4);
        sViewsWithIds.put(R.id.btn_emandate, 5);
        sViewsWithIds.put(R.id.tv_or, 6);
        sViewsWithIds.put(R.id.container_upi_autopay, 7);
        sViewsWithIds.put(R.id.tv_upi_autopay, 8);
        sViewsWithIds.put(R.id.btn_upi_autopay, 9);
    }
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ActivityRepaymentSelectorBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent,        View root    ) {
        // 10 slots: the root plus the nine ids above. The count must be one more than the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRepaymentSelectorBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent        , View        root        , Object[]        bindings    ) {
        // The parent takes views in name order, so each cast uses the slot from sViewsWithIds. For
        // example, btnEmandate is bindings[5] yet the first view argument.
        super(bindingComponent        , root        , 0            , (android.widget.Button) bindings[5]            , (android.widget.Button) bindings[9]            , (android.widget.LinearLayout) bindings[3]            , (android.widget.LinearLayout) bindings[7]            , (androidx.appcompat.widget.Toolbar) bindings[1]            , (android.widget.TextView) bindings[4]            , (android.widget.TextView) bindings[6]            , (android.widget.TextView) bindings[2]            , (android.widget.TextView) bindings[8]        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag on the root once mapBindings has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty with a rebind requested, so a binding is pending until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit, set under the lock that hasPendingBindings and executeBindings
                // also hold.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction or any invalidateAll until executeBindings resets it.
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
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no variable values exist to write into views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
