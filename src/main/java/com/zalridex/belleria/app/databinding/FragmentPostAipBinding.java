/*
 * Holds typed references to the views of the fragment_post_aip layout: the root CoordinatorLayout,
 * a NestedScrollView, two FrameLayout panes, a ScrollView and a plain overlay View. Both inflate
 * overloads end in bind. bind looks up five children by id and reuses the root as paneRoot,
 * constructing the binding only once all lookups succeed.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentPostAipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheetActionCenter;

  @NonNull
  public final FrameLayout paneActionCenter;

  @NonNull
  public final FrameLayout paneContent;

  /**
   * Same object as rootView; bind takes it from the root by cast.
   */
  @NonNull
  public final CoordinatorLayout paneRoot;

  @NonNull
  public final ScrollView scrollPostAipParent;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewFragmentOverlay;

  private FragmentPostAipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheetActionCenter, @NonNull FrameLayout paneActionCenter,
      @NonNull FrameLayout paneContent, @NonNull CoordinatorLayout paneRoot,
      @NonNull ScrollView scrollPostAipParent, @NonNull View viewFragmentOverlay) {
    this.rootView = rootView;
    this.bottomSheetActionCenter = bottomSheetActionCenter;
    this.paneActionCenter = paneActionCenter;
    this.paneContent = paneContent;
    this.paneRoot = paneRoot;
    this.scrollPostAipParent = scrollPostAipParent;
    this.viewFragmentOverlay = viewFragmentOverlay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostAipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostAipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_post_aip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostAipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the first missing view.
      // With both pane ids absent, the message names pane_action_center only.
      id = R.id.bottom_sheet_action_center;
      NestedScrollView bottomSheetActionCenter = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetActionCenter == null) {
        break missingId;
      }

      id = R.id.pane_action_center;
      FrameLayout paneActionCenter = ViewBindings.findChildViewById(rootView, id);
      if (paneActionCenter == null) {
        break missingId;
      }

      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      // The root fills this field with no lookup or null check; a root of any type other than
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout paneRoot = (CoordinatorLayout) rootView;

      id = R.id.scroll_post_aip_parent;
      ScrollView scrollPostAipParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollPostAipParent == null) {
        break missingId;
      }

      id = R.id.view_fragment_overlay;
      View viewFragmentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentOverlay == null) {
        break missingId;
      }

      return new FragmentPostAipBinding((CoordinatorLayout) rootView, bottomSheetActionCenter,
          paneActionCenter, paneContent, paneRoot, scrollPostAipParent, viewFragmentOverlay);
    }
    // Only reached by a break, so id holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
