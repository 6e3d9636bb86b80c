/*
 * Gives typed access to the layout_tab_item layout: a RelativeLayout root holding an image and a
 * text view. The inflate overloads create the tree and pass its root to bind. bind finds the two
 * children by id and either builds the binding or throws with the name of the first id it could
 * not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutTabItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTabItem;

  @NonNull
  public final TextView txtTabItem;

  private LayoutTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTabItem,
      @NonNull TextView txtTabItem) {
    this.rootView = rootView;
    this.imgTabItem = imgTabItem;
    this.txtTabItem = txtTabItem;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the tab item's own RelativeLayout even when a
    // parent is given. A parent is added afterwards only when attachToParent is true, and it must
    // then be non-null.
    View root = inflater.inflate(R.layout.layout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The image is looked up first. If both ids are absent, the exception names img_tab_item,
    // because the break happens before txt_tab_item is tried.
    missingId: {
      id = R.id.img_tab_item;
      ImageView imgTabItem = ViewBindings.findChildViewById(rootView, id);
      if (imgTabItem == null) {
        break missingId;
      }

      id = R.id.txt_tab_item;
      TextView txtTabItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTabItem == null) {
        break missingId;
      }

      // Both children were found. The cast requires the layout's root to be a RelativeLayout, or
      // it throws ClassCastException.
      return new LayoutTabItemBinding((RelativeLayout) rootView, imgTabItem, txtTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
