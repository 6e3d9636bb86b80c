/*
 * Binds the fragment_item_rating layout, whose root is a ScrollView, to typed references for a
 * button, an EditText and a RatingLayout. Both inflate overloads pass the inflated tree to bind,
 * which resolves the children by id and builds the binding only when all are found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public final class FragmentItemRatingBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRatingProceed;

  @NonNull
  public final EditText edtRating;

  @NonNull
  public final ScrollView paneFormScroll;

  @NonNull
  public final RatingLayout ratingLayout;

  private FragmentItemRatingBinding(@NonNull ScrollView rootView, @NonNull Button btnRatingProceed,
      @NonNull EditText edtRating, @NonNull ScrollView paneFormScroll,
      @NonNull RatingLayout ratingLayout) {
    this.rootView = rootView;
    this.btnRatingProceed = btnRatingProceed;
    this.edtRating = edtRating;
    this.paneFormScroll = paneFormScroll;
    this.ratingLayout = ratingLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's root. A non-null parent
    // still supplies layout parameters. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_rating_proceed;
      Button btnRatingProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingProceed == null) {
        break missingId;
      }

      id = R.id.edt_rating;
      EditText edtRating = ViewBindings.findChildViewById(rootView, id);
      if (edtRating == null) {
        break missingId;
      }

      // paneFormScroll is the root itself, so it needs no lookup and both fields refer to the same
      // ScrollView. A root of another type throws a ClassCastException here, before rating_layout
      // is checked.
      ScrollView paneFormScroll = (ScrollView) rootView;

      id = R.id.rating_layout;
      RatingLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      return new FragmentItemRatingBinding((ScrollView) rootView, btnRatingProceed, edtRating,
          paneFormScroll, ratingLayout);
    }
    // id holds whichever of btn_rating_proceed, edt_rating or rating_layout was being looked up
    // when the block was left. For example, with both earlier views present but rating_layout
    // absent, the message names rating_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
