/*
 * Binds R.layout.view_error_toast, whose root is a ConstraintLayout holding an ImageView and a
 * TextView. bind checks toast_error_img, then toast_error_text, and throws a NullPointerException
 * naming the first missing id. inflate runs the same check on a freshly inflated tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ViewErrorToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout errorToastRoot;

  @NonNull
  public final ImageView toastErrorImg;

  @NonNull
  public final TextView toastErrorText;

  private ViewErrorToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorToastRoot, @NonNull ImageView toastErrorImg,
      @NonNull TextView toastErrorText) {
    this.rootView = rootView;
    this.errorToastRoot = errorToastRoot;
    this.toastErrorImg = toastErrorImg;
    this.toastErrorText = toastErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the toast's root, not parent, is returned; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_error_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not looked up but cast directly, so it needs no id check, and a root of
      // another class fails here with a ClassCastException before any child is searched.
      ConstraintLayout errorToastRoot = (ConstraintLayout) rootView;

      id = R.id.toast_error_img;
      ImageView toastErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (toastErrorImg == null) {
        break missingId;
      }

      id = R.id.toast_error_text;
      TextView toastErrorText = ViewBindings.findChildViewById(rootView, id);
      if (toastErrorText == null) {
        break missingId;
      }

      return new ViewErrorToastBinding((ConstraintLayout) rootView, errorToastRoot, toastErrorImg,
          toastErrorText);
    }
    // The root cast above never breaks, so id is always set when this runs and names the missing
    // child, for example one ending in id/toast_error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
