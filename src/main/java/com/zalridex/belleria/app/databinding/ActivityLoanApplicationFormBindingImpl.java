/*
 * Concrete binding for the loan application form layout. The public constructor finds the WebView
 * and the ConstraintLayout root with one mapBindings pass, and the private one stores them. The
 * dirty-flag methods only note whether executeBindings has run since the last invalidateAll, since
 * the layout has no variables.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import com.zalridex.belleria.app.R;

public class ActivityLoanApplicationFormBindingImpl extends ActivityLoanApplicationFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The WebView takes slot 1; slot 0 is the root ConstraintLayout, which is held privately
        // rather than in a public field.
        sViewsWithIds.put(R.id.loan_application_form_web_view, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoanApplicationFormBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent,        View root    ) {
        // Two slots: the root and the WebView. The count must exceed the highest slot by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLoanApplicationFormBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent        , View        root        , Object[]        bindings    ) {
        // bindings[1] is the WebView mapped above.
        super(bindingComponent        , root        , 0            , (android.webkit.WebView) bindings[1]        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can retrieve it from that view.
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit, written under the same lock as the reads in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flag.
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
        // Always false: nothing is observed, because the local field count is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag without touching views, as there are no bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
