/*
 * Binds the four views of the dialog_mt_base layout to typed fields under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which confirms each view by id before calling
 * the private constructor. A missing view causes a NullPointerException naming its resource
 * instead of a binding with null fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogMtBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMtDialogIcon;

  /**
   * A FrameLayout content slot found by id; it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final FrameLayout paneMtDialogContent;

  @NonNull
  public final LinearLayout paneMtDialogTitle;

  @NonNull
  public final TextView txtMtDialogTitle;

  private DialogMtBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMtDialogIcon,
      @NonNull FrameLayout paneMtDialogContent, @NonNull LinearLayout paneMtDialogTitle,
      @NonNull TextView txtMtDialogTitle) {
    this.rootView = rootView;
    this.imgMtDialogIcon = imgMtDialogIcon;
    this.paneMtDialogContent = paneMtDialogContent;
    this.paneMtDialogTitle = paneMtDialogTitle;
    this.txtMtDialogTitle = txtMtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMtBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMtBaseBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the explicit addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mt_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMtBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Views are checked in field order, so with both img_mt_dialog_icon and txt_mt_dialog_title
    // missing, the icon's id is the one reported.
    missingId: {
      id = R.id.img_mt_dialog_icon;
      ImageView imgMtDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMtDialogIcon == null) {
        break missingId;
      }

      id = R.id.pane_mt_dialog_content;
      FrameLayout paneMtDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (paneMtDialogContent == null) {
        break missingId;
      }

      id = R.id.pane_mt_dialog_title;
      LinearLayout paneMtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (paneMtDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_mt_dialog_title;
      TextView txtMtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMtDialogTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the root has another type.
      return new DialogMtBaseBinding((LinearLayout) rootView, imgMtDialogIcon, paneMtDialogContent,
          paneMtDialogTitle, txtMtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
