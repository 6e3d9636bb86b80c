/*
 * Declares typed handles for the views of the KYC pre-upload layout: five DocumentSelectorItemView
 * pickers, a CheckSelectorListView and a proceed button, all final and set in the constructor. The
 * inflate and bind overloads without a component argument add the default component and forward to
 * the deprecated overloads. Those inflate or bind fragment_item_kyc_document_pre_upload through
 * ViewDataBinding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.CheckSelectorListView;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;

public abstract class FragmentItemKycDocumentPreUploadBinding extends ViewDataBinding {

    public final Button btnProceed;
    public final CheckSelectorListView checkSelectorList;
    public final DocumentSelectorItemView docSelectorAdditionalAddressProof;
    public final DocumentSelectorItemView docSelectorAddressProof;
    public final DocumentSelectorItemView docSelectorIdProof;
    public final DocumentSelectorItemView docSelectorPan;
    public final DocumentSelectorItemView selfieDocSelector;

    /**
     * Five parameters share the DocumentSelectorItemView type, so the order must be kept exactly.
     * Swapping two of them still compiles but connects a field to the wrong picker, for example
     * the ID proof field to the address proof view.
     */
    public FragmentItemKycDocumentPreUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnProceed, CheckSelectorListView checkSelectorList,
            DocumentSelectorItemView docSelectorAdditionalAddressProof, DocumentSelectorItemView docSelectorAddressProof,
            DocumentSelectorItemView docSelectorIdProof, DocumentSelectorItemView docSelectorPan,
            DocumentSelectorItemView selfieDocSelector) {
        // The local field count goes to the parent, which uses it to track observables. The view
        // fields are assigned once after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProceed = btnProceed;
        this.checkSelectorList = checkSelectorList;
        this.docSelectorAdditionalAddressProof = docSelectorAdditionalAddressProof;
        this.docSelectorAddressProof = docSelectorAddressProof;
        this.docSelectorIdProof = docSelectorIdProof;
        this.docSelectorPan = docSelectorPan;
        this.selfieDocSelector = selfieDocSelector;
    }

    @NonNull
    public static FragmentItemKycDocumentPreUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and forwards to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemKycDocumentPreUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is returned detached for the caller to place.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemKycDocumentPreUploadBinding bind(@NonNull View view) {
        // The view must be this layout's root, because the two-argument bind casts the result to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemKycDocumentPreUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The shared end point for inflating with a parent. The layout resource is fixed, so the
        // fields always match the inflated tree.
        return ViewDataBinding.<FragmentItemKycDocumentPreUploadBinding>inflateInternal(inflater, R.layout.fragment_item_kyc_document_pre_upload, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentItemKycDocumentPreUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot set to false.
        return ViewDataBinding.<FragmentItemKycDocumentPreUploadBinding>inflateInternal(inflater, R.layout.fragment_item_kyc_document_pre_upload, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentItemKycDocumentPreUploadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library returns a general ViewDataBinding, which the cast narrows to this class.
        return (FragmentItemKycDocumentPreUploadBinding)bind(bindingComponent, view, R.layout.fragment_item_kyc_document_pre_upload);
    }
}
