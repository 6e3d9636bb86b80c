/*
 * Binds the document layout into a parent and exposes a LinearLayout with id document_error_view
 * and a MediaPreviewLayout. inflate places the layout's views in the parent and binds the parent,
 * so both required children are looked up among the parent's descendants. The first missing child
 * is reported by its resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MediaPreviewLayout;

public final class CompDocumentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout documentErrorView;

  @NonNull
  public final MediaPreviewLayout mediaPreviewKyc;

  private CompDocumentViewBinding(@NonNull View rootView,
      @NonNull LinearLayout documentErrorView, @NonNull MediaPreviewLayout mediaPreviewKyc) {
    this.rootView = rootView;
    this.documentErrorView = documentErrorView;
    this.mediaPreviewKyc = mediaPreviewKyc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDocumentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup's type is inferred from the assignment. A view with this id but of another type
      // throws ClassCastException instead of being reported as missing.
      LinearLayout documentErrorView = ViewBindings.findChildViewById(rootView,
          R.id.document_error_view);
      if (documentErrorView == null) {
        id = R.id.document_error_view;
        break missingId;
      }
      // This lookup runs only after the error view was found, so a layout missing both children
      // reports document_error_view.
      MediaPreviewLayout mediaPreviewKyc = ViewBindings.findChildViewById(rootView,
          R.id.media_preview_kyc);
      if (mediaPreviewKyc == null) {
        id = R.id.media_preview_kyc;
        break missingId;
      }
      // rootView is stored without a cast, because after inflate it is the caller's parent, which
      // can be any ViewGroup.
      return new CompDocumentViewBinding(rootView, documentErrorView, mediaPreviewKyc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CompDocumentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so the parent is rejected here with the
    // message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent, which is why parent, not the inflater's result,
    // is handed to bind.
    inflater.inflate(R.layout.comp_document_view, parent);
    return bind(parent);
  }
}
