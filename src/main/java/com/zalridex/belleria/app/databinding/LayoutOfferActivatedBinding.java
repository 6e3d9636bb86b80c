/*
 * Wraps the offer-activated layout, a ConstraintLayout root holding a check-mark image and a text
 * view, in a binding whose fields are filled once by bind. Both inflate overloads feed the
 * inflated tree to bind, which throws naming the first missing id if either child is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutOfferActivatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCheckMark;

  @NonNull
  public final TextView txtOfferActivated;

  private LayoutOfferActivatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icCheckMark, @NonNull TextView txtOfferActivated) {
    this.rootView = rootView;
    this.icCheckMark = icCheckMark;
    this.txtOfferActivated = txtOfferActivated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfferActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfferActivatedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_offer_activated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfferActivatedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ic_check_mark, then txt_offer_activated, so when both are missing
    // the message names ic_check_mark.
    missingId: {
      id = R.id.ic_check_mark;
      ImageView icCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (icCheckMark == null) {
        break missingId;
      }

      id = R.id.txt_offer_activated;
      TextView txtOfferActivated = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferActivated == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new LayoutOfferActivatedBinding((ConstraintLayout) rootView, icCheckMark,
          txtOfferActivated);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
