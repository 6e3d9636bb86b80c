/*
 * Binds the fragment_item_rating_v2 layout to its root ScrollView, a FormButton, a LinearLayout
 * pane and a RatingLayout. The inflate overloads build the view tree and pass it to bind, which
 * resolves the children by id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.RatingLayout;

public final class FragmentItemRatingV2Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FormButton btnNiRatingProceed;

  @NonNull
  public final ScrollView paneFormScroll;

  @NonNull
  public final LinearLayout paneRatingFeedbackReceived;

  @NonNull
  public final RatingLayout ratingLayout;

  /**
   * Private, so a binding exists only after bind has found every child. paneFormScroll and
   * rootView receive the same ScrollView object.
   */
  private FragmentItemRatingV2Binding(@NonNull ScrollView rootView,
      @NonNull FormButton btnNiRatingProceed, @NonNull ScrollView paneFormScroll,
      @NonNull LinearLayout paneRatingFeedbackReceived, @NonNull RatingLayout ratingLayout) {
    this.rootView = rootView;
    this.btnNiRatingProceed = btnNiRatingProceed;
    this.paneFormScroll = paneFormScroll;
    this.paneRatingFeedbackReceived = paneRatingFeedbackReceived;
    this.ratingLayout = ratingLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemRatingV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemRatingV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so bind gets the layout's root rather than the parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_item_rating_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemRatingV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_ni_rating_proceed;
      FormButton btnNiRatingProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnNiRatingProceed == null) {
        break missingId;
      }

      // The root is reused as paneFormScroll and cast before the remaining two lookups. A root
      // that is not a ScrollView throws a ClassCastException even when later views are also
      // missing.
      ScrollView paneFormScroll = (ScrollView) rootView;

      id = R.id.pane_rating_feedback_received;
      LinearLayout paneRatingFeedbackReceived = ViewBindings.findChildViewById(rootView, id);
      if (paneRatingFeedbackReceived == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RatingLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      return new FragmentItemRatingV2Binding((ScrollView) rootView, btnNiRatingProceed,
          paneFormScroll, paneRatingFeedbackReceived, ratingLayout);
    }
    // id is the last id assigned before the break. For example, if btn_ni_rating_proceed is found
    // but pane_rating_feedback_received is not, the message names that pane and rating_layout is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
