package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentCreditCardOfferDetailsBottomSheetBindingImpl extends FragmentCreditCardOfferDetailsBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_copy_coupon_code, 1);
        sViewsWithIds.put(R.id.btn_offer_cta, 2);
        sViewsWithIds.put(R.id.container_coupon_code, 3);
        sViewsWithIds.put(R.id.container_validity_period, 4);
        sViewsWithIds.put(R.id.divider_validity_period_bottom, 5);
        sViewsWithIds.put(R.id.divider_validity_period_top, 6);
        sViewsWithIds.put(R.id.img_brand_logo, 7);
        sViewsWithIds.put(R.id.txt_coupon_code, 8);
        sViewsWithIds.put(R.id.txt_details_terms_and_conditions, 9);
        sViewsWithIds.put(R.id.txt_offer_title, 10);
        sViewsWithIds.put(R.id.txt_validity_period_details, 11);
    }

    private final android.widget.LinearLayout mboundView0;

    public FragmentCreditCardOfferDetailsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardOfferDetailsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
