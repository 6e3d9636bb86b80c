/*
 * Binds the card_rating_layout tree, whose LinearLayout root contains a RatingBar and title and
 * description text views. Callers either inflate through this class or pass an existing root to
 * bind. Both paths end in bind, which collects the three views and fails fast with a
 * NullPointerException naming the first id it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardRatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  private CardRatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView tvCardDescription, @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached instance with no parent, so layout params on the layout's root element are
   * not applied. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static CardRatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search runs among the root's descendants, not the root itself. The root must be a
   * LinearLayout, or the cast at the end throws ClassCastException after all three lookups
   * succeed.
   */
  @NonNull
  public static CardRatingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new CardRatingLayoutBinding((LinearLayout) rootView, ratingBar, tvCardDescription,
          tvCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
