/*
 * Binds layout_rating: a LinearLayout root holding five ImageViews, one per star from 1 to 5. bind
 * looks the stars up in order inside a labeled block, and a null result breaks out to a single
 * throw whose message names the ID in id at that time. The binding is built only when all five
 * stars exist, and its fields never change afterward. inflate creates the tree unattached,
 * attaches it to parent on request and binds it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * A view binding for {@link View}s used in the {@code layout_rating.xml}.
 */
public final class LayoutRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The stars are five separate fields numbered as in their IDs; code that treats them as a
   * sequence must list them itself.
   */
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

  private LayoutRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgRatingStar1,
      @NonNull ImageView imgRatingStar2, @NonNull ImageView imgRatingStar3,
      @NonNull ImageView imgRatingStar4, @NonNull ImageView imgRatingStar5) {
    this.rootView = rootView;
    this.imgRatingStar1 = imgRatingStar1;
    this.imgRatingStar2 = imgRatingStar2;
    this.imgRatingStar3 = imgRatingStar3;
    this.imgRatingStar4 = imgRatingStar4;
    this.imgRatingStar5 = imgRatingStar5;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingBinding bind(@NonNull View view) {
    // id is set just before each lookup, so a break leaves it holding the ID of the first star not
    // found.
    int id;
    missingId: {
      id = R.id.img_rating_star_1;
      ImageView imgRatingStar1 = ViewBindings.findChildViewById(view, id);
      if (imgRatingStar1 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_2;
      ImageView imgRatingStar2 = ViewBindings.findChildViewById(view, id);
      if (imgRatingStar2 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_3;
      ImageView imgRatingStar3 = ViewBindings.findChildViewById(view, id);
      if (imgRatingStar3 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_4;
      ImageView imgRatingStar4 = ViewBindings.findChildViewById(view, id);
      if (imgRatingStar4 == null) {
        break missingId;
      }

      id = R.id.img_rating_star_5;
      ImageView imgRatingStar5 = ViewBindings.findChildViewById(view, id);
      if (imgRatingStar5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five stars were found; a root of another
      // type throws ClassCastException here.
      return new LayoutRatingBinding((LinearLayout) view, imgRatingStar1, imgRatingStar2,
          imgRatingStar3, imgRatingStar4, imgRatingStar5);
    }
    // Example: if img_rating_star_3 is absent, stars 1 and 2 are found, the break leaves id at
    // R.id.img_rating_star_3, and the message names img_rating_star_3; stars 4 and 5 are never
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The root is attached by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
