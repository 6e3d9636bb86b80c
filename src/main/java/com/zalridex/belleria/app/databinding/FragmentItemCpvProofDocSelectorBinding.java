/*
 * Declares typed handles for the views of the proof-document selector layout, plus static entry
 * points that inflate that layout or attach a binding to an existing view. The public overloads
 * add the default binding component and forward to the deprecated overloads. Those call
 * ViewDataBinding with the fixed resource fragment_item_cpv_proof_doc_selector. A subclass
 * supplies the actual views through the constructor.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;

public abstract class FragmentItemCpvProofDocSelectorBinding extends ViewDataBinding {

    public final Button btnProceed;
    public final LinearLayout paneAdditionalAddress;
    public final DocumentSelectorItemView paneAdditionalAddressProof;
    public final TextView tvWarningAdditionalAddressProof;

    /**
     * The fields are final and set only here, so a view handle cannot be replaced after
     * construction. The local field count is passed to the parent for its observable tracking.
     */
    public FragmentItemCpvProofDocSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed, LinearLayout paneAdditionalAddress, DocumentSelectorItemView paneAdditionalAddressProof,
            TextView tvWarningAdditionalAddressProof) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.paneAdditionalAddress = paneAdditionalAddress;
        this.paneAdditionalAddressProof = paneAdditionalAddressProof;
        this.tvWarningAdditionalAddressProof = tvWarningAdditionalAddressProof;
    }

    @NonNull
    public static FragmentItemCpvProofDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil, so callers do not need to pass
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemCpvProofDocSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned without being attached to any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemCpvProofDocSelectorBinding bind(@NonNull View view) {
        // Expects the root view of this layout, because the result of the two-argument bind is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemCpvProofDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both inflate paths that take a parent end here. attachToRoot decides whether the new
        // root is added to root.
        return ViewDataBinding.<FragmentItemCpvProofDocSelectorBinding>inflateInternal(inflater, R.layout.fragment_item_cpv_proof_doc_selector, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentItemCpvProofDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable Object bindingComponent) {
        // Same as the four-argument form, called with a null parent and attachToRoot set to false.
        return ViewDataBinding.<FragmentItemCpvProofDocSelectorBinding>inflateInternal(inflater, R.layout.fragment_item_cpv_proof_doc_selector, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentItemCpvProofDocSelectorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library call returns a general ViewDataBinding, which is narrowed to this type by
        // the cast.
        return (FragmentItemCpvProofDocSelectorBinding)bind(bindingComponent, view, R.layout.fragment_item_cpv_proof_doc_selector);
    }
}
