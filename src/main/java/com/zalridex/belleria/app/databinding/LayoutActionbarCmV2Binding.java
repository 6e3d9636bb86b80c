/*
 * Gives typed access to the layout_actionbar_cm_v2 layout: a LinearLayout root with a default logo
 * ImageView and a customer name TextView. inflate and bind work as one path. bind checks both
 * required children and returns a binding only when both exist.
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

public final class LayoutActionbarCmV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgActionbarDefaultLogo;

  /**
   * Same object as rootView, because bind assigns the root here rather than finding a child.
   */
  @NonNull
  public final LinearLayout paneRoot;

  @NonNull
  public final TextView txtCmCustomerName;

  private LayoutActionbarCmV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgActionbarDefaultLogo, @NonNull LinearLayout paneRoot,
      @NonNull TextView txtCmCustomerName) {
    this.rootView = rootView;
    this.imgActionbarDefaultLogo = imgActionbarDefaultLogo;
    this.paneRoot = paneRoot;
    this.txtCmCustomerName = txtCmCustomerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarCmV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarCmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_actionbar_cm_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarCmV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_actionbar_default_logo;
      ImageView imgActionbarDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarDefaultLogo == null) {
        break missingId;
      }

      // Taken from the root, not searched for, so this step cannot fail and leaves id pointing at
      // the logo lookup until the name lookup replaces it.
      LinearLayout paneRoot = (LinearLayout) rootView;

      id = R.id.txt_cm_customer_name;
      TextView txtCmCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCmCustomerName == null) {
        break missingId;
      }

      return new LayoutActionbarCmV2Binding((LinearLayout) rootView, imgActionbarDefaultLogo,
          paneRoot, txtCmCustomerName);
    }
    // Only the first missing view is named: with the logo absent, the customer name is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
