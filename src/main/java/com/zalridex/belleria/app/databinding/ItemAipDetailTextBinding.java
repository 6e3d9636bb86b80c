/*
 * Binds an item with a FrameLayout root and one detail text view. Both inflate methods pass the
 * new root to bind, which looks up the text view among the root's descendants. If the text view is
 * absent, bind throws with its resource name, so a returned binding always has it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemAipDetailTextBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtAipDetail;

  private ItemAipDetailTextBinding(@NonNull FrameLayout rootView, @NonNull TextView txtAipDetail) {
    this.rootView = rootView;
    this.txtAipDetail = txtAipDetail;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAipDetailTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAipDetailTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root itself; when attachToParent
    // is true, parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.item_aip_detail_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAipDetailTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txt_aip_detail;
      TextView txtAipDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtAipDetail == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException here, after the text view lookup has
      // already succeeded.
      return new ItemAipDetailTextBinding((FrameLayout) rootView, txtAipDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
