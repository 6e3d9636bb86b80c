/*
 * Binds the fragment_rating_review layout, rooted in a FrameLayout, to typed references for a
 * submit Button, a review EditText and a RatingBar. The inflate overloads build the tree and pass
 * its root to bind, which checks each child by ID in that order. It stops at the first missing one
 * and throws a NullPointerException naming it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentRatingReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSubmitRating;

  @NonNull
  public final EditText edtRatingReview;

  @NonNull
  public final RatingBar ratingBar;

  private FragmentRatingReviewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSubmitRating, @NonNull EditText edtRatingReview,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnSubmitRating = btnSubmitRating;
    this.edtRatingReview = edtRatingReview;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater. Attaching is done separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the last ID tried when control breaks out. With the button and EditText present but
    // no rating bar, for example, the third check breaks and the message names R.id.rating_bar.
    missingId: {
      id = R.id.btn_submit_rating;
      Button btnSubmitRating = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRating == null) {
        break missingId;
      }

      id = R.id.edt_rating_review;
      EditText edtRatingReview = ViewBindings.findChildViewById(rootView, id);
      if (edtRatingReview == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; the three children have
      // already been found by this point.
      return new FragmentRatingReviewBinding((FrameLayout) rootView, btnSubmitRating,
          edtRatingReview, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
