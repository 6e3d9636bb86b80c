/*
 * Gives typed access to the fragment_item_kyc_resi_proof_permanent layout, whose root is a
 * RelativeLayout, unlike the ScrollView-rooted bindings alongside it. It holds a Button, a
 * DocumentView and a LinearLayout; bind finds all three by id and builds the binding only if none
 * is missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocumentView;

public final class FragmentItemKycResiProofPermanentBinding {
  /**
   * Private; the bind argument cast to RelativeLayout, so getRootView returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDocUploadSubmit;

  @NonNull
  public final DocumentView docSelfPermanentAddressProof;

  @NonNull
  public final LinearLayout paneDocUploadList;

  private FragmentItemKycResiProofPermanentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDocUploadSubmit, @NonNull DocumentView docSelfPermanentAddressProof,
      @NonNull LinearLayout paneDocUploadList) {
    this.rootView = rootView;
    this.btnDocUploadSubmit = btnDocUploadSubmit;
    this.docSelfPermanentAddressProof = docSelfPermanentAddressProof;
    this.paneDocUploadList = paneDocUploadList;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentItemKycResiProofPermanentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, with parent supplying layout params; addView runs only when attachToParent
   * is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentItemKycResiProofPermanentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_permanent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemKycResiProofPermanentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Three lookups in id order; a break on any of them sends control to the throw with id on the
    // missing view.
    missingId: {
      id = R.id.btn_doc_upload_submit;
      Button btnDocUploadSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDocUploadSubmit == null) {
        break missingId;
      }

      id = R.id.doc_self_permanent_address_proof;
      DocumentView docSelfPermanentAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (docSelfPermanentAddressProof == null) {
        break missingId;
      }

      id = R.id.pane_doc_upload_list;
      LinearLayout paneDocUploadList = ViewBindings.findChildViewById(rootView, id);
      if (paneDocUploadList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentItemKycResiProofPermanentBinding((RelativeLayout) rootView,
          btnDocUploadSubmit, docSelfPermanentAddressProof, paneDocUploadList);
    }
    // Example: with pane_doc_upload_list missing but the other two present, the third lookup
    // breaks and the message names pane_doc_upload_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
