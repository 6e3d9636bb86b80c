/*
 * Wraps the inflated star-rating layout: a LinearLayout root and five star ImageViews that callers
 * reach as typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds every star by ID. It then either builds the binding or throws an exception naming the
 * first view it could not find. A binding is only ever made with all five views present, so none
 * of its fields holds null.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * Instances come only from bind, through the private constructor, so callers must go through
 * inflate or bind to get one.
 */
public final class LayoutRatingV2Binding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgRatingStar1;

  @NonNull
  public final ImageView imgRatingStar2;

  @NonNull
  public final ImageView imgRatingStar3;

  @NonNull
  public final ImageView imgRatingStar4;

  @NonNull
  public final ImageView imgRatingStar5;

  private LayoutRatingV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRatingStar1, @NonNull ImageView imgRatingStar2,
      @NonNull ImageView imgRatingStar3, @NonNull ImageView imgRatingStar4,
      @NonNull ImageView imgRatingStar5) {
    this.rootView = rootView;
    this.imgRatingStar1 = imgRatingStar1;
    this.imgRatingStar2 = imgRatingStar2;
    this.imgRatingStar3 = imgRatingStar3;
    this.imgRatingStar4 = imgRatingStar4;
    this.imgRatingStar5 = imgRatingStar5;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the addView below does the attaching; a
    // given parent still lends layout params to the root.
    View root = inflater.inflate(R.layout.layout_rating_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found;
    // leaving the block by break is the only way to reach the throw.
    missingId: {
      id = R.id.img_rating_star_1;
      ImageView imgRatingStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStar1 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_2;
      ImageView imgRatingStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStar2 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_3;
      ImageView imgRatingStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStar3 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_4;
      ImageView imgRatingStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStar4 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_5;
      ImageView imgRatingStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStar5 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type fails here with
      // ClassCastException, and only after all five stars were found.
      return new LayoutRatingV2Binding((LinearLayout) rootView, imgRatingStar1, imgRatingStar2,
          imgRatingStar3, imgRatingStar4, imgRatingStar5);
    }
    // Example: if img_rating_star_3 is missing, id still holds its value and getResourceName
    // yields its full qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
