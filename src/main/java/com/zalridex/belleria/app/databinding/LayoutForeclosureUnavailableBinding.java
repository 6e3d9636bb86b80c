/*
 * Binds the foreclosure unavailable layout, a ConstraintLayout holding an image and two text
 * views, to final typed fields. inflate builds the view tree and passes its root to bind, which
 * looks up each required child by id. bind constructs the binding only once all three are found,
 * so every public field is non-null after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutForeclosureUnavailableBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView txtDescNoRequests;

  @NonNull
  public final TextView txtTitleNoRequests;

  private LayoutForeclosureUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView11, @NonNull TextView txtDescNoRequests,
      @NonNull TextView txtTitleNoRequests) {
    this.rootView = rootView;
    this.imageView11 = imageView11;
    this.txtDescNoRequests = txtDescNoRequests;
    this.txtTitleNoRequests = txtTitleNoRequests;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForeclosureUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForeclosureUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root for bind. When attachToParent is
    // true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_foreclosure_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForeclosureUnavailableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The lookups run in a fixed order, and the first missing view breaks out of the block. For
    // example, if imageView11 is found but txt_desc_no_requests is not, id still holds
    // R.id.txt_desc_no_requests and the exception names that entry.
    missingId: {
      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.txt_desc_no_requests;
      TextView txtDescNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtDescNoRequests == null) {
        break missingId;
      }

      id = R.id.txt_title_no_requests;
      TextView txtTitleNoRequests = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleNoRequests == null) {
        break missingId;
      }

      return new LayoutForeclosureUnavailableBinding((ConstraintLayout) rootView, imageView11,
          txtDescNoRequests, txtTitleNoRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
