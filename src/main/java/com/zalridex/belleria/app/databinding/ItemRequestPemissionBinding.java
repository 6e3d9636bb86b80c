/*
 * Binds the item_request_pemission layout to final public fields: a LinearLayout root holding a
 * description TextView, an ImageView and a title TextView. inflate creates the view tree and
 * defers to bind, which also accepts a view inflated elsewhere. bind checks that all three
 * children exist before constructing the holder.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemRequestPemissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView permissionTypeDescription;

  @NonNull
  public final ImageView permissionTypeImage;

  @NonNull
  public final TextView permissionTypeTitle;

  private ItemRequestPemissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView permissionTypeDescription, @NonNull ImageView permissionTypeImage,
      @NonNull TextView permissionTypeTitle) {
    this.rootView = rootView;
    this.permissionTypeDescription = permissionTypeDescription;
    this.permissionTypeImage = permissionTypeImage;
    this.permissionTypeTitle = permissionTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestPemissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestPemissionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root LayoutParams of the parent's type;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.item_request_pemission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestPemissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run description, image, title; the first null stops the rest, and its ID is the one
    // reported.
    missingId: {
      id = R.id.permission_type_description;
      TextView permissionTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (permissionTypeDescription == null) {
        break missingId;
      }

      id = R.id.permission_type_image;
      ImageView permissionTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionTypeImage == null) {
        break missingId;
      }

      id = R.id.permission_type_title;
      TextView permissionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (permissionTypeTitle == null) {
        break missingId;
      }

      return new ItemRequestPemissionBinding((LinearLayout) rootView, permissionTypeDescription,
          permissionTypeImage, permissionTypeTitle);
    }
    // The numeric ID is turned into its full resource name so the exception names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
