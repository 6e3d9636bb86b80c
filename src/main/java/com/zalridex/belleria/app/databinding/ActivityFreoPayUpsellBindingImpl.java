/*
 * Concrete binding for the upsell layout, which has no variables. The public constructor collects
 * the views once with mapBindings. The private one passes them to the parent in its field order
 * and keeps the ScrollView root for itself. The dirty-flag methods only record whether
 * executeBindings, which sets no view values, has run since the last invalidateAll.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import com.zalridex.belleria.app.R;

public class ActivityFreoPayUpsellBindingImpl extends ActivityFreoPayUpsellBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id a slot in the mapBindings result. Slot 0 is the root ScrollView, so these
     * run from 1 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img_freo_pay_logo, 1);
        sViewsWithIds.put(R.id.txt_freo_pay_eligible_title, 2);
        sViewsWithIds.put(R.id.txt_freo_pay_eligible_details, 3);
        sViewsWithIds.put(R.id.txt_freo_pay_benefits_title, 4);
        sViewsWithIds.put(R.id.freo_pay_benefits_view, 5);
        sViewsWithIds.put(R.id.btn_download_freo_pay, 6);
    }
    private final android.widget.ScrollView mboundView0;

    public ActivityFreoPayUpsellBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent,        View root    ) {
        // 7 slots: the root plus the six ids above. The count must be one more than the highest
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFreoPayUpsellBindingImpl(androidx.databinding.DataBindingComponent        bindingComponent        , View        root        , Object[]        bindings    ) {
        // Arguments follow the parent's name order, not slot order; for example, the button is
        // bindings[6] yet the first view argument.
        super(bindingComponent        , root        , 0            , (android.widget.Button) bindings[6]            , (com.zalridex.belleria.app.features.cupi.view.UpiBenefitsView) bindings[5]            , (android.widget.ImageView) bindings[1]            , (android.widget.TextView) bindings[4]            , (android.widget.TextView) bindings[3]            , (android.widget.TextView) bindings[2]        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag left on the root ScrollView after mapBindings has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a binding stays pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit. The synchronized block keeps this write in step with the
                // reads in hasPendingBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero from construction, or from any later invalidateAll, until
                // executeBindings resets it.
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
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job here, because no variable values exist to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
