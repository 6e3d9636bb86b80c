/*
 * Binds the fragment_item_kyc_resi_proof_self layout, whose root must be a RelativeLayout, to
 * three typed view references. Both inflate overloads build the tree and call bind, and bind
 * resolves each child by ID. It constructs the object only if all three exist and throws
 * otherwise.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocumentView;

public final class FragmentItemKycResiProofSelfBinding implements ViewBinding {
  /**
   * Accessible through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDocUploadSubmit;

  @NonNull
  public final DocumentView docSelfCurrentAddressProof;

  @NonNull
  public final LinearLayout paneDocUploadList;

  /**
   * Reachable only through bind, after all three views were found.
   */
  private FragmentItemKycResiProofSelfBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDocUploadSubmit, @NonNull DocumentView docSelfCurrentAddressProof,
      @NonNull LinearLayout paneDocUploadList) {
    this.rootView = rootView;
    this.btnDocUploadSubmit = btnDocUploadSubmit;
    this.docSelfCurrentAddressProof = docSelfCurrentAddressProof;
    this.paneDocUploadList = paneDocUploadList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemKycResiProofSelfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemKycResiProofSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, when present, is used only to build layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_self, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the submit button, the document view and the list pane in that order; a root that is
   * not a RelativeLayout makes the final cast throw ClassCastException.
   */
  @NonNull
  public static FragmentItemKycResiProofSelfBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view whose lookup returned null.
    missingId: {
      id = R.id.btn_doc_upload_submit;
      Button btnDocUploadSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDocUploadSubmit == null) {
        break missingId;
      }

      id = R.id.doc_self_current_address_proof;
      DocumentView docSelfCurrentAddressProof = ViewBindings.findChildViewById(rootView, id);
      if (docSelfCurrentAddressProof == null) {
        break missingId;
      }

      id = R.id.pane_doc_upload_list;
      LinearLayout paneDocUploadList = ViewBindings.findChildViewById(rootView, id);
      if (paneDocUploadList == null) {
        break missingId;
      }

      // Runs only when none of the three lookups returned null.
      return new FragmentItemKycResiProofSelfBinding((RelativeLayout) rootView, btnDocUploadSubmit,
          docSelfCurrentAddressProof, paneDocUploadList);
    }
    // If pane_doc_upload_list alone is missing, id holds that ID and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
