/*
 * Holds typed references to the views of the KYC document selector layout, including a
 * ViewFlipper, several DocumentSelectorItemView pickers and the matching warning texts. The
 * constructor only stores the views a subclass passes in. The static inflate and bind methods all
 * resolve to the layout fragment_item_kyc_doc_selector_v2, and the ones without a component
 * argument first add the default component from DataBindingUtil.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;

public abstract class FragmentItemKycDocSelectorV2Binding extends ViewDataBinding {

    public final Button btnDone;
    public final Button btnProceed;
    public final CheckBox cbNoKycDoc;
    public final DocumentSelectorItemView docSelectorPan;
    /**
     * A ViewFlipper shows one child at a time, so which of its children is visible depends on the
     * child index that callers set.
     */
    public final ViewFlipper kycViewFlipper;
    public final LinearLayout paneAdditionalAddress;
    public final DocumentSelectorItemView paneAdditionalAddressProof;
    public final LinearLayout paneAddress;
    public final DocumentSelectorItemView paneAddressProof;
    public final LinearLayout paneId;
    public final DocumentSelectorItemView paneIdProof;
    public final LinearLayout paneNoKyc;
    public final LinearLayout panePanDocSelector;
    public final LinearLayout paneSelfieDocSelector;
    public final ImageView repaymentStatusImage;
    public final DocumentSelectorItemView selfieDocSelector;
    public final TextView tvWarningAdditionalAddressProof;
    public final TextView tvWarningAddressProof;
    public final TextView tvWarningIdProof;
    public final TextView txtAmountPaid;
    public final TextView txtLoanTnc;

    /**
     * Takes 21 views in a fixed order that the subclass must follow exactly. Several parameters
     * share a type: btnDone and btnProceed are both Button, and five are DocumentSelectorItemView.
     * A swapped argument therefore still compiles but wires the wrong view to a field.
     */
    public FragmentItemKycDocSelectorV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnDone, Button btnProceed, CheckBox cbNoKycDoc, DocumentSelectorItemView docSelectorPan,
            ViewFlipper kycViewFlipper, LinearLayout paneAdditionalAddress,
            DocumentSelectorItemView paneAdditionalAddressProof, LinearLayout paneAddress,
            DocumentSelectorItemView paneAddressProof, LinearLayout paneId, DocumentSelectorItemView paneIdProof,
            LinearLayout paneNoKyc, LinearLayout panePanDocSelector, LinearLayout paneSelfieDocSelector,
            ImageView repaymentStatusImage, DocumentSelectorItemView selfieDocSelector,
            TextView tvWarningAdditionalAddressProof, TextView tvWarningAddressProof, TextView tvWarningIdProof,
            TextView txtAmountPaid, TextView txtLoanTnc) {
        // The parent receives the local field count used for observable tracking. The view fields
        // below never change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDone = btnDone;
        this.btnProceed = btnProceed;
        this.cbNoKycDoc = cbNoKycDoc;
        this.docSelectorPan = docSelectorPan;
        this.kycViewFlipper = kycViewFlipper;
        this.paneAdditionalAddress = paneAdditionalAddress;
        this.paneAdditionalAddressProof = paneAdditionalAddressProof;
        this.paneAddress = paneAddress;
        this.paneAddressProof = paneAddressProof;
        this.paneId = paneId;
        this.paneIdProof = paneIdProof;
        this.paneNoKyc = paneNoKyc;
        this.panePanDocSelector = panePanDocSelector;
        this.paneSelfieDocSelector = paneSelfieDocSelector;
        this.repaymentStatusImage = repaymentStatusImage;
        this.selfieDocSelector = selfieDocSelector;
        this.tvWarningAdditionalAddressProof = tvWarningAdditionalAddressProof;
        this.tvWarningAddressProof = tvWarningAddressProof;
        this.tvWarningIdProof = tvWarningIdProof;
        this.txtAmountPaid = txtAmountPaid;
        this.txtLoanTnc = txtLoanTnc;
    }

    @NonNull
    public static FragmentItemKycDocSelectorV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemKycDocSelectorV2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller has to add it to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentItemKycDocSelectorV2Binding bind(@NonNull View view) {
        // The view must be the root of this layout, because the two-argument bind casts the result
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentItemKycDocSelectorV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout resource is fixed, so every inflate path produces the same view tree and the
        // same field set.
        return ViewDataBinding.<FragmentItemKycDocSelectorV2Binding>inflateInternal(inflater, R.layout.fragment_item_kyc_doc_selector_v2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentItemKycDocSelectorV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null parent and attachToRoot set to false.
        return ViewDataBinding.<FragmentItemKycDocSelectorV2Binding>inflateInternal(inflater, R.layout.fragment_item_kyc_doc_selector_v2, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentItemKycDocSelectorV2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library returns a general ViewDataBinding, which the cast narrows to this class.
        return (FragmentItemKycDocSelectorV2Binding)bind(bindingComponent, view, R.layout.fragment_item_kyc_doc_selector_v2);
    }
}
