/*
 * Holds typed references to the views of the fragment_pos_additional_info layout: the root
 * ScrollView, an inner LinearLayout, a HorizontalDetailView, two ImageViews and a status TextView.
 * Both inflate overloads build the tree and pass it to bind. bind resolves each child by id and
 * constructs the instance only after every lookup succeeds, so every public field is non-null.
 * bind can also be called on its own for a tree inflated elsewhere, and a missing id makes it
 * throw rather than return a partial binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.HorizontalDetailView;

public final class FragmentPosAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final HorizontalDetailView horizontalDetailView;

  @NonNull
  public final ImageView imgApplicationStatus;

  @NonNull
  public final ImageView imgPartnerLogo;

  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * Same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final TextView txtApplicationStatus;

  private FragmentPosAdditionalInfoBinding(@NonNull ScrollView rootView,
      @NonNull HorizontalDetailView horizontalDetailView,
      @NonNull ImageView imgApplicationStatus, @NonNull ImageView imgPartnerLogo,
      @NonNull LinearLayout rootViewPostAip, @NonNull ScrollView scrollPostAipChild,
      @NonNull TextView txtApplicationStatus) {
    this.rootView = rootView;
    this.horizontalDetailView = horizontalDetailView;
    this.imgApplicationStatus = imgApplicationStatus;
    this.imgPartnerLogo = imgPartnerLogo;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.txtApplicationStatus = txtApplicationStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPosAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPosAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and never
    // parent. parent still supplies layout params, and the attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_pos_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPosAdditionalInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id naming the first missing view in
      // this order. If imgApplicationStatus and imgPartnerLogo are both absent, only
      // imgApplicationStatus is reported.
      id = R.id.horizontalDetailView;
      HorizontalDetailView horizontalDetailView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDetailView == null) {
        break missingId;
      }

      id = R.id.imgApplicationStatus;
      ImageView imgApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgApplicationStatus == null) {
        break missingId;
      }

      id = R.id.imgPartnerLogo;
      ImageView imgPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnerLogo == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // The root serves as this view, so there is no lookup or null check; a root that is not a
      // ScrollView throws ClassCastException here.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      id = R.id.txtApplicationStatus;
      TextView txtApplicationStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtApplicationStatus == null) {
        break missingId;
      }

      return new FragmentPosAdditionalInfoBinding((ScrollView) rootView, horizontalDetailView,
          imgApplicationStatus, imgPartnerLogo, rootViewPostAip, scrollPostAipChild,
          txtApplicationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
