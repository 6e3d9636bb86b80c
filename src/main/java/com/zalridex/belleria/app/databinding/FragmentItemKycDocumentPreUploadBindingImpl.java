/*
 * Binds the KYC document pre-upload layout, whose root is a ScrollView. It looks up seven views by
 * resource id, places each in a fixed array slot and hands them to the parent binding's
 * constructor. This binding stores no variables and observes no fields, so its dirty flag only
 * tracks whether a rebind is pending. invalidateAll sets the flag and executeBindings clears it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentItemKycDocumentPreUploadBindingImpl extends FragmentItemKycDocumentPreUploadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is kept for the root, so the ids take slots 1 to 7 and
        // mapBindings below is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_selector_list, 1);
        sViewsWithIds.put(R.id.selfieDocSelector, 2);
        sViewsWithIds.put(R.id.doc_selector_address_proof, 3);
        sViewsWithIds.put(R.id.doc_selector_id_proof, 4);
        sViewsWithIds.put(R.id.doc_selector_pan, 5);
        sViewsWithIds.put(R.id.doc_selector_additional_address_proof, 6);
        sViewsWithIds.put(R.id.btnOkyc, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    public FragmentItemKycDocumentPreUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentItemKycDocumentPreUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent's parameter order, not slot order: btnOkyc from slot 7
        // comes first and selfieDocSelector from slot 2 comes last. The 0 is the count of observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView) bindings[1]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[6]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[3]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[4]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[5]
            , (com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView) bindings[2]
            );
        this.rootView = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it. invalidateAll
        // then marks everything dirty and requests the first rebind.
        this.rootView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
