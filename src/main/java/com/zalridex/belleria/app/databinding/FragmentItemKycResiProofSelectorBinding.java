/*
 * Exposes the eight required views of the fragment_item_kyc_resi_proof_selector layout, whose root
 * is a ScrollView, as typed fields. The inflate overloads create the view tree and then delegate
 * to bind; bind can also wrap a tree inflated elsewhere. bind finds each child by ID in a set
 * sequence and constructs the object only when all are present. Otherwise it throws, naming the
 * first absent one.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentItemKycResiProofSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView, which narrows the plain View type that ViewBinding
   * declares.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The public fields below are assigned only by the constructor and are never null, because bind
   * rejects a layout that lacks any of them.
   */
  @NonNull
  public final Button btnProceed;

  @NonNull
  public final TextView docGridTitle;

  @NonNull
  public final LinearLayout paneDocUploadNoProofWarning;

  @NonNull
  public final RadioButton rbDocUploadSelectorMyName;

  @NonNull
  public final RadioButton rbDocUploadSelectorNoProof;

  @NonNull
  public final RadioButton rbDocUploadSelectorRelativeName;

  @NonNull
  public final RadioGroup rgResidenceProofType;

  @NonNull
  public final TextView txtDocListAadhaarCard;

  /**
   * Only bind calls this, and only after every lookup succeeded.
   */
  private FragmentItemKycResiProofSelectorBinding(@NonNull ScrollView rootView,
      @NonNull Button btnProceed, @NonNull TextView docGridTitle,
      @NonNull LinearLayout paneDocUploadNoProofWarning,
      @NonNull RadioButton rbDocUploadSelectorMyName,
      @NonNull RadioButton rbDocUploadSelectorNoProof,
      @NonNull RadioButton rbDocUploadSelectorRelativeName,
      @NonNull RadioGroup rgResidenceProofType, @NonNull TextView txtDocListAadhaarCard) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.docGridTitle = docGridTitle;
    this.paneDocUploadNoProofWarning = paneDocUploadNoProofWarning;
    this.rbDocUploadSelectorMyName = rbDocUploadSelectorMyName;
    this.rbDocUploadSelectorNoProof = rbDocUploadSelectorNoProof;
    this.rbDocUploadSelectorRelativeName = rbDocUploadSelectorRelativeName;
    this.rgResidenceProofType = rgResidenceProofType;
    this.txtDocListAadhaarCard = txtDocListAadhaarCard;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent and no attaching, so the root is created without container
   * layout parameters.
   */
  @NonNull
  public static FragmentItemKycResiProofSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemKycResiProofSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; parent still shapes the root's
    // layout parameters when it is non-null.
    View root = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_selector, parent, false);
    // Manual attach after inflation; a true flag with a null parent throws here because addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order written and throws at the first gap; the root is cast to
   * ScrollView, so any other root type raises ClassCastException.
   */
  @NonNull
  public static FragmentItemKycResiProofSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each null check jump straight past the constructor to the shared
    // error code below.
    missingId: {
      // Setting id before each lookup keeps it equal to the view being sought; if btn_proceed is
      // missing, the block exits immediately and that name is reported.
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.doc_grid_title;
      TextView docGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (docGridTitle == null) {
        break missingId;
      }

      id = R.id.pane_doc_upload_no_proof_warning;
      LinearLayout paneDocUploadNoProofWarning = ViewBindings.findChildViewById(rootView, id);
      if (paneDocUploadNoProofWarning == null) {
        break missingId;
      }

      id = R.id.rb_doc_upload_selector_my_name;
      RadioButton rbDocUploadSelectorMyName = ViewBindings.findChildViewById(rootView, id);
      if (rbDocUploadSelectorMyName == null) {
        break missingId;
      }

      id = R.id.rb_doc_upload_selector_no_proof;
      RadioButton rbDocUploadSelectorNoProof = ViewBindings.findChildViewById(rootView, id);
      if (rbDocUploadSelectorNoProof == null) {
        break missingId;
      }

      id = R.id.rb_doc_upload_selector_relative_name;
      RadioButton rbDocUploadSelectorRelativeName = ViewBindings.findChildViewById(rootView, id);
      if (rbDocUploadSelectorRelativeName == null) {
        break missingId;
      }

      id = R.id.rg_residence_proof_type;
      RadioGroup rgResidenceProofType = ViewBindings.findChildViewById(rootView, id);
      if (rgResidenceProofType == null) {
        break missingId;
      }

      id = R.id.txt_doc_list_aadhaar_card;
      TextView txtDocListAadhaarCard = ViewBindings.findChildViewById(rootView, id);
      if (txtDocListAadhaarCard == null) {
        break missingId;
      }

      // All eight views were found, so construction cannot receive a null argument.
      return new FragmentItemKycResiProofSelectorBinding((ScrollView) rootView, btnProceed,
          docGridTitle, paneDocUploadNoProofWarning, rbDocUploadSelectorMyName,
          rbDocUploadSelectorNoProof, rbDocUploadSelectorRelativeName, rgResidenceProofType,
          txtDocListAadhaarCard);
    }
    // Resolves the last attempted ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
