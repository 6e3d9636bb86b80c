/*
 * Gives typed access to the layout_actionbar_cm_container layout: a FrameLayout root holding back,
 * banner and default logo images, an MTActionBarItem on the right, two inner FrameLayout panes and
 * a name TextView. inflate leads to bind, which checks each required child in a fixed order and
 * either returns a complete binding or throws on the first one absent. The root is exposed twice,
 * through getRoot and through paneRoot, and both refer to the same view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.view.MTActionBarItem;

public final class LayoutActionbarCmContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgActionbarBack;

  @NonNull
  public final ImageView imgActionbarBanner;

  @NonNull
  public final ImageView imgActionbarDefaultLogo;

  /**
   * Typed as MTActionBarItem, so the view with this id in the layout has to be that class or a
   * subclass; any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final MTActionBarItem mtActionbarItemRight;

  @NonNull
  public final FrameLayout paneActionBar;

  @NonNull
  public final FrameLayout paneMtActionbarContent;

  /**
   * Holds the same object as rootView, since bind assigns the root to it rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout paneRoot;

  @NonNull
  public final TextView txtCmActionbarName;

  /**
   * Private, so every instance comes from bind, which hands rootView and paneRoot the same
   * FrameLayout.
   */
  private LayoutActionbarCmContainerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActionbarBack, @NonNull ImageView imgActionbarBanner,
      @NonNull ImageView imgActionbarDefaultLogo, @NonNull MTActionBarItem mtActionbarItemRight,
      @NonNull FrameLayout paneActionBar, @NonNull FrameLayout paneMtActionbarContent,
      @NonNull FrameLayout paneRoot, @NonNull TextView txtCmActionbarName) {
    this.rootView = rootView;
    this.imgActionbarBack = imgActionbarBack;
    this.imgActionbarBanner = imgActionbarBanner;
    this.imgActionbarDefaultLogo = imgActionbarDefaultLogo;
    this.mtActionbarItemRight = mtActionbarItemRight;
    this.paneActionBar = paneActionBar;
    this.paneMtActionbarContent = paneMtActionbarContent;
    this.paneRoot = paneRoot;
    this.txtCmActionbarName = txtCmActionbarName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionbarCmContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionbarCmContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so a non-null parent only lends layout params. Attaching
    // happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_actionbar_cm_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionbarCmContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_actionbar_back;
      ImageView imgActionbarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarBack == null) {
        break missingId;
      }

      id = R.id.img_actionbar_banner;
      ImageView imgActionbarBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarBanner == null) {
        break missingId;
      }

      id = R.id.img_actionbar_default_logo;
      ImageView imgActionbarDefaultLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgActionbarDefaultLogo == null) {
        break missingId;
      }

      id = R.id.mt_actionbar_item_right;
      MTActionBarItem mtActionbarItemRight = ViewBindings.findChildViewById(rootView, id);
      if (mtActionbarItemRight == null) {
        break missingId;
      }

      id = R.id.pane_action_bar;
      FrameLayout paneActionBar = ViewBindings.findChildViewById(rootView, id);
      if (paneActionBar == null) {
        break missingId;
      }

      id = R.id.pane_mt_actionbar_content;
      FrameLayout paneMtActionbarContent = ViewBindings.findChildViewById(rootView, id);
      if (paneMtActionbarContent == null) {
        break missingId;
      }

      // paneRoot is taken from the root itself instead of from a child search, so this step cannot
      // fail and id keeps the previous value until the next lookup.
      FrameLayout paneRoot = (FrameLayout) rootView;

      id = R.id.txt_cm_actionbar_name;
      TextView txtCmActionbarName = ViewBindings.findChildViewById(rootView, id);
      if (txtCmActionbarName == null) {
        break missingId;
      }

      return new LayoutActionbarCmContainerBinding((FrameLayout) rootView, imgActionbarBack,
          imgActionbarBanner, imgActionbarDefaultLogo, mtActionbarItemRight, paneActionBar,
          paneMtActionbarContent, paneRoot, txtCmActionbarName);
    }
    // id still holds the lookup that failed. For example, if the banner and the name are both
    // absent, only img_actionbar_banner is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
