/*
 * Connects the KYC document selector layout, whose root is a ScrollView, to 21 typed views. The id
 * table assigns slots 1 to 21, mapBindings fills a 22-slot array by walking the view tree, and the
 * constructor passes those slots up in the order the parent expects. No data expressions are
 * bound, so the binding cycle only sets and clears a single dirty bit. Construction requests the
 * first pass, and executeBindings empties the flag without changing any view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentItemKycDocSelectorV2BindingImpl extends FragmentItemKycDocSelectorV2Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 21 without gaps, and the root ScrollView takes slot 0, which
        // has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.kyc_view_flipper, 1);
        sViewsWithIds.put(R.id.paneSelfieDocSelector, 2);
        sViewsWithIds.put(R.id.selfieDocSelector, 3);
        sViewsWithIds.put(R.id.panePanDocSelector, 4);
        sViewsWithIds.put(R.id.doc_selector_pan, 5);
        sViewsWithIds.put(R.id.paneAddress, 6);
        sViewsWithIds.put(R.id.paneAddressProof, 7);
        sViewsWithIds.put(R.id.paneId, 8);
        sViewsWithIds.put(R.id.paneIdProof, 9);
        sViewsWithIds.put(R.id.tvWarningIdProof, 10);
        sViewsWithIds.put(R.id.paneAdditionalAddress, 11);
        sViewsWithIds.put(R.id.paneAdditionalAddressProof, 12);
        sViewsWithIds.put(R.id.tvWarningAdditionalAddressProof, 13);
        sViewsWithIds.put(R.id.paneNoKyc, 14);
        sViewsWithIds.put(R.id.cbNoKycDoc, 15);
        sViewsWithIds.put(R.id.tvWarningAddressProof, 16);
        sViewsWithIds.put(R.id.txt_loan_tnc, 17);
        sViewsWithIds.put(R.id.btnProceed, 18);
        sViewsWithIds.put(R.id.repayment_status_image, 19);
        sViewsWithIds.put(R.id.txt_amount_paid, 20);
        sViewsWithIds.put(R.id.btn_done, 21);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentItemKycDocSelectorV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root plus 21 table ids. This count must grow whenever an id with a higher
        // slot is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentItemKycDocSelectorV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order rather than slot order:
        // btnDone from slot 21 comes first and txtLoanTnc from slot 17 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[15]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[5]
            , (android.widget.ViewFlipper) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so later lookups on that view reuse this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings call has set the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true comes back for any id, because the class has no variable
        // fields.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observables are registered: the parent was given zero local
        // fields.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since no view value depends on data.
            mDirtyFlags = 0;
        }
    }
}
