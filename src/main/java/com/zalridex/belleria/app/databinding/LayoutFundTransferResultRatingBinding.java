/*
 * Binds the fund transfer result rating layout, a FrameLayout holding one RatingBar, to a typed
 * field. Each inflate overload inflates without attaching and passes the root to bind. bind finds
 * rating_bar_ftr below the root and throws NullPointerException naming it when it is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultRatingBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatingBar ratingBarFtr;

  private LayoutFundTransferResultRatingBinding(@NonNull FrameLayout rootView,
      @NonNull RatingBar ratingBarFtr) {
    this.rootView = rootView;
    this.ratingBarFtr = ratingBarFtr;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's FrameLayout instead of parent because attachToRoot is
    // false. addView attaches it only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultRatingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.rating_bar_ftr;
      RatingBar ratingBarFtr = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarFtr == null) {
        break missingId;
      }

      // The FrameLayout cast runs after the lookup succeeds, so a root of another type throws
      // ClassCastException.
      return new LayoutFundTransferResultRatingBinding((FrameLayout) rootView, ratingBarFtr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
