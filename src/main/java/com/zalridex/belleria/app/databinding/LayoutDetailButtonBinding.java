/*
 * Binds the detail button layout, whose LinearLayout root carries two ImageView icons plus title
 * and subtitle TextViews. Unlike the other children, paneDetailButtonRoot is not looked up by id:
 * bind reuses the root view for it, so that field and getRoot return the same object. inflate
 * feeds the inflated root into bind, and a binding is created only when all four looked-up
 * children exist.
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

public final class LayoutDetailButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDetailButtonIconLeft;

  @NonNull
  public final ImageView imgDetailButtonIconRight;

  /**
   * Same object as rootView, so settings made through this field, such as click listeners or
   * visibility, apply to the whole button.
   */
  @NonNull
  public final LinearLayout paneDetailButtonRoot;

  @NonNull
  public final TextView txtDetailButtonSubtitle;

  @NonNull
  public final TextView txtDetailButtonTitle;

  private LayoutDetailButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDetailButtonIconLeft, @NonNull ImageView imgDetailButtonIconRight,
      @NonNull LinearLayout paneDetailButtonRoot, @NonNull TextView txtDetailButtonSubtitle,
      @NonNull TextView txtDetailButtonTitle) {
    this.rootView = rootView;
    this.imgDetailButtonIconLeft = imgDetailButtonIconLeft;
    this.imgDetailButtonIconRight = imgDetailButtonIconRight;
    this.paneDetailButtonRoot = paneDetailButtonRoot;
    this.txtDetailButtonSubtitle = txtDetailButtonSubtitle;
    this.txtDetailButtonTitle = txtDetailButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // The two icons are checked before the root is cast, so a missing icon is reported as a
      // missing view even when the root has the wrong type.
      id = R.id.img_detail_button_icon_left;
      ImageView imgDetailButtonIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailButtonIconLeft == null) {
        break missingId;
      }

      id = R.id.img_detail_button_icon_right;
      ImageView imgDetailButtonIconRight = ViewBindings.findChildViewById(rootView, id);
      if (imgDetailButtonIconRight == null) {
        break missingId;
      }

      // The pane is the root view itself.
      LinearLayout paneDetailButtonRoot = (LinearLayout) rootView;

      // Lookups resume after the root cast, which sets no id. A root that is not a LinearLayout
      // throws ClassCastException there before the subtitle and title are checked, and the pane
      // can never appear in the missing-view message.
      id = R.id.txt_detail_button_subtitle;
      TextView txtDetailButtonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailButtonSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_detail_button_title;
      TextView txtDetailButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailButtonTitle == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts see the same object, so rootView and
      // paneDetailButtonRoot end up identical.
      return new LayoutDetailButtonBinding((LinearLayout) rootView, imgDetailButtonIconLeft,
          imgDetailButtonIconRight, paneDetailButtonRoot, txtDetailButtonSubtitle,
          txtDetailButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
