/*
 * Wraps the dialog layout whose root is a ConstraintLayout, holding typed references to two images
 * and two text views inside it. Both inflate methods end in bind, and bind can also be given a
 * root inflated elsewhere. bind looks up each required child by id and throws as soon as one is
 * absent, so a returned binding never holds a null field. The fields are set once in the private
 * constructor, so a binding always refers to a single view tree.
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

public final class InfoItemDialogLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView itemInfo;

  @NonNull
  public final ConstraintLayout itemInfoDialogLayout;

  @NonNull
  public final TextView txtDialogContent;

  @NonNull
  public final TextView txtDialogTitle;

  private InfoItemDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull ImageView itemInfo,
      @NonNull ConstraintLayout itemInfoDialogLayout, @NonNull TextView txtDialogContent,
      @NonNull TextView txtDialogTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.itemInfo = itemInfo;
    this.itemInfoDialogLayout = itemInfoDialogLayout;
    this.txtDialogContent = txtDialogContent;
    this.txtDialogTitle = txtDialogTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // while a non-null parent still supplies layout parameters. Attaching is then done by hand,
    // and attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.info_item_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      // The root also serves as itemInfoDialogLayout, so this field and getRoot return the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemInfoDialogLayout = (ConstraintLayout) rootView;

      id = R.id.txt_dialog_content;
      TextView txtDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogContent == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      return new InfoItemDialogLayoutBinding((ConstraintLayout) rootView, imageView3, itemInfo,
          itemInfoDialogLayout, txtDialogContent, txtDialogTitle);
    }
    // Reached only through a break, where id still holds the id of the first lookup that returned
    // null; getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
