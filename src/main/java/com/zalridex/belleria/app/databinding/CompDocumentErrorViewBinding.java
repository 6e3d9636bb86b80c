/*
 * Binds the document error layout: a LinearLayout root holding a required ImageView and a required
 * TextView. Both inflate overloads end in bind, which looks up the image before the text and
 * throws on the first one it cannot find. On success all three views are held in final fields for
 * callers.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CompDocumentErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView documentErrorImage;

  @NonNull
  public final TextView documentErrorTxt;

  private CompDocumentErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView documentErrorImage, @NonNull TextView documentErrorTxt) {
    this.rootView = rootView;
    this.documentErrorImage = documentErrorImage;
    this.documentErrorTxt = documentErrorTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompDocumentErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that creates the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompDocumentErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view joins parent solely through the addView
    // below, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.comp_document_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompDocumentErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the block is left at the first miss. If both children are
    // missing, only document_error_image is reported.
    missingId: {
      ImageView documentErrorImage = ViewBindings.findChildViewById(rootView,
          R.id.document_error_image);
      if (documentErrorImage == null) {
        id = R.id.document_error_image;
        break missingId;
      }
      TextView documentErrorTxt = ViewBindings.findChildViewById(rootView, R.id.document_error_txt);
      if (documentErrorTxt == null) {
        id = R.id.document_error_txt;
        break missingId;
      }
      // Reached only when both lookups succeed. The root must be a LinearLayout, or this cast
      // throws.
      return new CompDocumentErrorViewBinding((LinearLayout) rootView, documentErrorImage,
          documentErrorTxt);
    }
    // On failure, id holds the missing view's id, and it is turned into package:type/name text.
    // For example, when only the text view is absent, the message ends in id/document_error_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
