/*
 * Binds the fragment_doc_upload layout, rooted in a ConstraintLayout, to seven typed children: a
 * submit button, a divider, two text views, two linear layouts and a RecyclerView. The inflate
 * overloads create the layout and pass its root to bind, which can also wrap a root inflated
 * elsewhere. bind checks each id in sequence and returns a holder only when all seven resolve. The
 * first missing one ends the lookup with an exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentDocUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitDocument;

  /**
   * Declared as a plain View, so whatever view type carries this id satisfies the lookup; it is
   * still required, and a missing divider fails bind like any other child.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView docUploadTitle;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView txtUploadFile;

  @NonNull
  public final RecyclerView uploadDocRecyclerview;

  @NonNull
  public final LinearLayout uploadDocumentView;

  private FragmentDocUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitDocument, @NonNull View divider, @NonNull TextView docUploadTitle,
      @NonNull LinearLayout infoLayout, @NonNull TextView txtUploadFile,
      @NonNull RecyclerView uploadDocRecyclerview, @NonNull LinearLayout uploadDocumentView) {
    this.rootView = rootView;
    this.btnSubmitDocument = btnSubmitDocument;
    this.divider = divider;
    this.docUploadTitle = docUploadTitle;
    this.infoLayout = infoLayout;
    this.txtUploadFile = txtUploadFile;
    this.uploadDocRecyclerview = uploadDocRecyclerview;
    this.uploadDocumentView = uploadDocumentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, the only combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the returned view is the layout
    // root that bind expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_doc_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocUploadBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // If info_layout is missing, for example, the break happens with id set to R.id.info_layout,
    // so the three later lookups are skipped and the message names info_layout.
    missingId: {
      id = R.id.btn_submit_document;
      Button btnSubmitDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDocument == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.doc_upload_title;
      TextView docUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (docUploadTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.txt_upload_file;
      TextView txtUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (txtUploadFile == null) {
        break missingId;
      }

      id = R.id.upload_doc_recyclerview;
      RecyclerView uploadDocRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocRecyclerview == null) {
        break missingId;
      }

      id = R.id.upload_document_view;
      LinearLayout uploadDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (uploadDocumentView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new FragmentDocUploadBinding((ConstraintLayout) rootView, btnSubmitDocument, divider,
          docUploadTitle, infoLayout, txtUploadFile, uploadDocRecyclerview, uploadDocumentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
