/*
 * Binds the partial_mt_rating layout, exposing its submit button, a RatingLayout widget, a review
 * text box and a description label under a LinearLayout root. bind finds the four children by id
 * in a fixed order and returns a binding only when all four exist; otherwise it throws, naming the
 * first one missing. Both inflate overloads reach the same bind after inflating the layout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public final class PartialMtRatingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RatingLayout compRating;

  @NonNull
  public final EditText edtReview;

  @NonNull
  public final TextView txtRatingDesc;

  private PartialMtRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RatingLayout compRating, @NonNull EditText edtReview,
          @NonNull TextView txtRatingDesc) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.compRating = compRating;
    this.edtReview = edtReview;
    this.txtRatingDesc = txtRatingDesc;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialMtRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialMtRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is a separate addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.partial_mt_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialMtRatingBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Lookups run in the order btn_submit, comp_rating, edt_review, txt_rating_desc. This order
      // decides which id is reported when several are absent.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.comp_rating;
      // findChildViewById's generic result is assigned to the declared type, so a view at
      // comp_rating that is not a RatingLayout fails with ClassCastException here.
      RatingLayout compRating = ViewBindings.findChildViewById(rootView, id);
      if (compRating == null) {
        break missingId;
      }

      id = R.id.edt_review;
      EditText edtReview = ViewBindings.findChildViewById(rootView, id);
      if (edtReview == null) {
        break missingId;
      }

      id = R.id.txt_rating_desc;
      TextView txtRatingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingDesc == null) {
        break missingId;
      }

      return new PartialMtRatingBinding((LinearLayout) rootView, btnSubmit, compRating, edtReview,
          txtRatingDesc);
    }
    // For example, if btn_submit and comp_rating are found but edt_review is not, id is still
    // R.id.edt_review at this point, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
