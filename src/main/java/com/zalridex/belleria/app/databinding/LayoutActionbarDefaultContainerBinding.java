/*
 * Gives typed access to the layout_actionbar_default_container layout: a FrameLayout root holding
 * back and default logo images, an MTActionBarItem on the right and a content FrameLayout. Unlike
 * the cm container binding, it has no banner, no name text and no paneRoot field. Both inflate
 * overloads end in bind, which returns a binding only when all four children are found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.view.MTActionBarItem;

public final class LayoutActionbarDefaultContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgActionbarBack;

  @NonNull
  public final ImageView imgActionbarDefaultLogo;

  @NonNull
  public final MTActionBarItem mtActionbarItemRight;

  /**
   * Looked up by id like the other children, so it must be a FrameLayout below the root, not the
   * root itself.
   */
  @NonNull
  public final FrameLayout paneMtActionbarContent;

  /**
   * Private, and bind is the only caller, after all four lookups succeed.
   */
  private LayoutActionbarDefaultContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActionbarBack, @NonNull ImageView imgActionbarDefaultLogo,
      @NonNull MTActionBarItem mtActionbarItemRight,
      @NonNull FrameLayout paneMtActionbarContent) {
    this.rootView = rootView;
    this.imgActionbarBack = imgActionbarBack;
    this.imgActionbarDefaultLogo = imgActionbarDefaultLogo;
    this.mtActionbarItemRight = mtActionbarItemRight;
    this.paneMtActionbarContent = paneMtActionbarContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarDefaultContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarDefaultContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so a non-null parent only supplies layout params
    // and addView does the attaching. attachToParent true therefore requires a parent.
    View root = inflater.inflate(R.layout.layout_actionbar_default_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarDefaultContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_actionbar_back;
      ImageView imgActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarBack == null) {
        break missingId;
      }

      id = R.id.img_actionbar_default_logo;
      ImageView imgActionbarDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarDefaultLogo == null) {
        break missingId;
      }

      // The result is assigned to MTActionBarItem, so a view of another class under this id throws
      // ClassCastException here instead of the missing-view message.
      id = R.id.mt_actionbar_item_right;
      MTActionBarItem mtActionbarItemRight = ViewBindings.findChildViewById(rootView, id);
      if (mtActionbarItemRight == null) {
        break missingId;
      }

      id = R.id.pane_mt_actionbar_content;
      FrameLayout paneMtActionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (paneMtActionbarContent == null) {
        break missingId;
      }

      return new LayoutActionbarDefaultContainerBinding((FrameLayout) rootView, imgActionbarBack,
          imgActionbarDefaultLogo, mtActionbarItemRight, paneMtActionbarContent);
    }
    // id holds whichever lookup failed first; if all four children are absent, img_actionbar_back
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
