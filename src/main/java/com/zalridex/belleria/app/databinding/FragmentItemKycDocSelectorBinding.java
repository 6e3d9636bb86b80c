/*
 * Gives typed access to the fragment_item_kyc_doc_selector layout: a ScrollView root holding a
 * Button and five DocumentSelectorItemView entries. The inflate methods end in bind, which finds
 * all six children by id in a fixed order and builds the binding only when none is missing;
 * otherwise it throws, naming the first absent id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocumentSelectorItemView;

public final class FragmentItemKycDocSelectorBinding {
  /**
   * Private; the view given to bind, cast to ScrollView, and returned by both getRootView and
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * All five selectors share the DocumentSelectorItemView type, so the constructor and bind rely
   * on argument order alone to keep each reference on its own id.
   */
  @NonNull
  public final DocumentSelectorItemView docSelectorIdProof;

  @NonNull
  public final DocumentSelectorItemView docSelectorPan;

  @NonNull
  public final DocumentSelectorItemView docSelectorResiProof;

  @NonNull
  public final DocumentSelectorItemView docSelectorResidenceAddressProof;

  @NonNull
  public final DocumentSelectorItemView docSelectorSelfie;

  private FragmentItemKycDocSelectorBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceed, @NonNull DocumentSelectorItemView docSelectorIdProof,
      @NonNull DocumentSelectorItemView docSelectorPan,
      @NonNull DocumentSelectorItemView docSelectorResiProof,
      @NonNull DocumentSelectorItemView docSelectorResidenceAddressProof,
      @NonNull DocumentSelectorItemView docSelectorSelfie) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.docSelectorIdProof = docSelectorIdProof;
    this.docSelectorPan = docSelectorPan;
    this.docSelectorResiProof = docSelectorResiProof;
    this.docSelectorResidenceAddressProof = docSelectorResidenceAddressProof;
    this.docSelectorSelfie = docSelectorSelfie;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentItemKycDocSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the layout; parent only shapes layout params, and a true
   * attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentItemKycDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_kyc_doc_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemKycDocSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out with id left on that view, skipping the return and reaching
    // the throw.
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.doc_selector_id_proof;
      DocumentSelectorItemView docSelectorIdProof = ViewBindings.findChildViewById(rootView, id);
      if (docSelectorIdProof == null) {
        break missingId;
      }

      id = R.id.doc_selector_pan;
      DocumentSelectorItemView docSelectorPan = ViewBindings.findChildViewById(rootView, id);
      if (docSelectorPan == null) {
        break missingId;
      }

      id = R.id.doc_selector_resi_proof;
      DocumentSelectorItemView docSelectorResiProof = ViewBindings.findChildViewById(rootView, id);
      if (docSelectorResiProof == null) {
        break missingId;
      }

      // doc_selector_resi_proof and doc_selector_residence_address_proof are distinct ids looked
      // up separately, and each must exist.
      id = R.id.doc_selector_residence_address_proof;
      DocumentSelectorItemView docSelectorResidenceAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (docSelectorResidenceAddressProof == null) {
        break missingId;
      }

      id = R.id.doc_selector_selfie;
      DocumentSelectorItemView docSelectorSelfie = ViewBindings.findChildViewById(rootView, id);
      if (docSelectorSelfie == null) {
        break missingId;
      }

      // Argument order here must match the constructor; swapping two selectors would still compile
      // since they share a type.
      return new FragmentItemKycDocSelectorBinding((ScrollView) rootView, btnProceed,
          docSelectorIdProof, docSelectorPan, docSelectorResiProof,
          docSelectorResidenceAddressProof, docSelectorSelfie);
    }
    // Example: if only doc_selector_selfie is absent, the first five lookups succeed, the sixth
    // breaks, and the message names doc_selector_selfie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
