/*
 * Gives typed access to the views of the fragment_item_kyc_resi_proof_relative layout, whose root
 * must be a ScrollView. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both routes end in bind, which looks up eleven
 * required children by ID and hands them to the private constructor. The resulting object only
 * holds these references. It keeps no other state, and lookups happen once, at construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.DocumentView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemKycResiProofRelativeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract while
   * returning the narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set once in the constructor, and bind checks each lookup
   * before construction, so none of these fields is ever null.
   */
  @NonNull
  public final FormButton btnDocUploadSubmit;

  @NonNull
  public final DocumentView docRelationship;

  @NonNull
  public final DocumentView docRelativeAddress;

  @NonNull
  public final DocumentView docSelfAddress;

  @NonNull
  public final FormFieldLayout fieldDocTypeRelationship;

  @NonNull
  public final FormFieldLayout fieldDocTypeRelativeAddress;

  @NonNull
  public final FormFieldLayout fieldDocTypeSelfAddress;

  @NonNull
  public final LinearLayout paneDocUploadList;

  @NonNull
  public final Spinner spnDocTypeRelationship;

  @NonNull
  public final Spinner spnDocTypeRelativeAddress;

  @NonNull
  public final Spinner spnDocTypeSelfAddress;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private FragmentItemKycResiProofRelativeBinding(@NonNull ScrollView rootView,
      @NonNull FormButton btnDocUploadSubmit, @NonNull DocumentView docRelationship,
      @NonNull DocumentView docRelativeAddress, @NonNull DocumentView docSelfAddress,
      @NonNull FormFieldLayout fieldDocTypeRelationship,
      @NonNull FormFieldLayout fieldDocTypeRelativeAddress,
      @NonNull FormFieldLayout fieldDocTypeSelfAddress, @NonNull LinearLayout paneDocUploadList,
      @NonNull Spinner spnDocTypeRelationship, @NonNull Spinner spnDocTypeRelativeAddress,
      @NonNull Spinner spnDocTypeSelfAddress) {
    this.rootView = rootView;
    this.btnDocUploadSubmit = btnDocUploadSubmit;
    this.docRelationship = docRelationship;
    this.docRelativeAddress = docRelativeAddress;
    this.docSelfAddress = docSelfAddress;
    this.fieldDocTypeRelationship = fieldDocTypeRelationship;
    this.fieldDocTypeRelativeAddress = fieldDocTypeRelativeAddress;
    this.fieldDocTypeSelfAddress = fieldDocTypeSelfAddress;
    this.paneDocUploadList = paneDocUploadList;
    this.spnDocTypeRelationship = spnDocTypeRelationship;
    this.spnDocTypeRelativeAddress = spnDocTypeRelativeAddress;
    this.spnDocTypeSelfAddress = spnDocTypeSelfAddress;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentItemKycResiProofRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemKycResiProofRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root's layout parameters are built for that
    // container; attaching is always deferred by passing false here.
    View root = inflater.inflate(R.layout.fragment_item_kyc_resi_proof_relative, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the layout's own root
    // in both cases; when attachToParent is true, parent must not be null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and stops at the first one absent; rootView must be a
   * ScrollView, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static FragmentItemKycResiProofRelativeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the error path with id still naming the view that was not found.
    missingId: {
      // id is assigned before each lookup so that after a break it identifies exactly the failed
      // one; if doc_relationship is absent, the block exits there and that ID is reported even
      // when later views are also missing.
      id = R.id.btn_doc_upload_submit;
      FormButton btnDocUploadSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnDocUploadSubmit == null) {
        break missingId;
      }

      id = R.id.doc_relationship;
      DocumentView docRelationship = ViewBindings.findChildViewById(rootView, id);
      if (docRelationship == null) {
        break missingId;
      }

      id = R.id.doc_relative_address;
      DocumentView docRelativeAddress = ViewBindings.findChildViewById(rootView, id);
      if (docRelativeAddress == null) {
        break missingId;
      }

      id = R.id.doc_self_address;
      DocumentView docSelfAddress = ViewBindings.findChildViewById(rootView, id);
      if (docSelfAddress == null) {
        break missingId;
      }

      id = R.id.field_doc_type_relationship;
      FormFieldLayout fieldDocTypeRelationship = ViewBindings.findChildViewById(rootView, id);
      if (fieldDocTypeRelationship == null) {
        break missingId;
      }

      id = R.id.field_doc_type_relative_address;
      FormFieldLayout fieldDocTypeRelativeAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldDocTypeRelativeAddress == null) {
        break missingId;
      }

      id = R.id.field_doc_type_self_address;
      FormFieldLayout fieldDocTypeSelfAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldDocTypeSelfAddress == null) {
        break missingId;
      }

      id = R.id.pane_doc_upload_list;
      LinearLayout paneDocUploadList = ViewBindings.findChildViewById(rootView, id);
      if (paneDocUploadList == null) {
        break missingId;
      }

      id = R.id.spn_doc_type_relationship;
      Spinner spnDocTypeRelationship = ViewBindings.findChildViewById(rootView, id);
      if (spnDocTypeRelationship == null) {
        break missingId;
      }

      id = R.id.spn_doc_type_relative_address;
      Spinner spnDocTypeRelativeAddress = ViewBindings.findChildViewById(rootView, id);
      if (spnDocTypeRelativeAddress == null) {
        break missingId;
      }

      id = R.id.spn_doc_type_self_address;
      Spinner spnDocTypeSelfAddress = ViewBindings.findChildViewById(rootView, id);
      if (spnDocTypeSelfAddress == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FragmentItemKycResiProofRelativeBinding((ScrollView) rootView, btnDocUploadSubmit,
          docRelationship, docRelativeAddress, docSelfAddress, fieldDocTypeRelationship,
          fieldDocTypeRelativeAddress, fieldDocTypeSelfAddress, paneDocUploadList,
          spnDocTypeRelationship, spnDocTypeRelativeAddress, spnDocTypeSelfAddress);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the missing view's name instead of producing a binding that holds a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
