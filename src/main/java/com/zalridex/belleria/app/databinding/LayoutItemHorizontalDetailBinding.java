/*
 * Binds a title/detail row from layout_item_horizontal_detail: a FrameLayout root containing a
 * divider, a RelativeLayout, and title and detail TextViews. inflate builds the tree and passes
 * the root to bind. bind resolves the children in order and returns the holder, or throws with the
 * first missing id's resource name.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutItemHorizontalDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout insideRelative;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtTitle;

  private LayoutItemHorizontalDetailBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout insideRelative, @NonNull TextView txtDetail,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.insideRelative = insideRelative;
    this.txtDetail = txtDetail;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHorizontalDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // For example, with the divider present but the relative layout missing, id stops at
    // R.id.inside_relative and the exception names that resource.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inside_relative;
      RelativeLayout insideRelative = ViewBindings.findChildViewById(rootView, id);
      if (insideRelative == null) {
        break missingId;
      }

      // The ids here are the snake-case txt_detail and txt_title; a layout that declares txtDetail
      // instead would not match, and bind would throw.
      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the root cast throws ClassCastException if the
      // layout's top element is not a FrameLayout.
      return new LayoutItemHorizontalDetailBinding((FrameLayout) rootView, divider, insideRelative,
          txtDetail, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards only on request, so a true attachToParent
    // needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_item_horizontal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
