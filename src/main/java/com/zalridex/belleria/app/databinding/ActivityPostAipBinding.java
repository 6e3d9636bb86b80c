/*
 * Binds the activity_post_aip layout, a DrawerLayout root holding a NavigationView and a
 * FrameLayout pane. drawerLayoutPostAip is the root cast directly, so it and getRoot are the same
 * object. The other two views are found by id in bind, which throws and names the first one
 * missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zalridex.belleria.app.R;

public final class ActivityPostAipBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayoutPostAip;

  @NonNull
  public final NavigationView navigationViewPostAip;

  @NonNull
  public final FrameLayout paneRoot;

  private ActivityPostAipBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayoutPostAip, @NonNull NavigationView navigationViewPostAip,
      @NonNull FrameLayout paneRoot) {
    this.rootView = rootView;
    this.drawerLayoutPostAip = drawerLayoutPostAip;
    this.navigationViewPostAip = navigationViewPostAip;
    this.paneRoot = paneRoot;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostAipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostAipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here. Attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_aip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostAipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Done first and without an id, so a root that is not a DrawerLayout throws
      // ClassCastException before any lookup runs. The block breaks only after id has been
      // assigned.
      DrawerLayout drawerLayoutPostAip = (DrawerLayout) rootView;

      id = R.id.navigation_view_post_aip;
      NavigationView navigationViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (navigationViewPostAip == null) {
        break missingId;
      }

      // Reached only once navigation_view_post_aip is found. If both views are missing, the
      // message names only navigation_view_post_aip.
      id = R.id.pane_root;
      FrameLayout paneRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneRoot == null) {
        break missingId;
      }

      return new ActivityPostAipBinding((DrawerLayout) rootView, drawerLayoutPostAip,
          navigationViewPostAip, paneRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
