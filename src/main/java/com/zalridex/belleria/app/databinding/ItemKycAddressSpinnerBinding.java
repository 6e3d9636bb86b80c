/*
 * Binds the item_kyc_address_spinner layout: a LinearLayout root holding a TextView tvLabel and a
 * LinearLayout childContainer. inflate builds the tree and passes it to bind. bind finds
 * childContainer first and tvLabel second, throwing with the name of the first id not found, so a
 * returned binding has both fields set.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemKycAddressSpinnerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id beneath the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final TextView tvLabel;

  private ItemKycAddressSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout childContainer, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.childContainer = childContainer;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKycAddressSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKycAddressSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; false keeps the returned view the layout's
    // root, and the tree is attached only by the addView call below.
    View root = inflater.inflate(R.layout.item_kyc_address_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKycAddressSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters only for the message: if both views are absent, the exception names
      // childContainer because its lookup runs and fails first.
      id = R.id.childContainer;
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemKycAddressSpinnerBinding((LinearLayout) rootView, childContainer, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
