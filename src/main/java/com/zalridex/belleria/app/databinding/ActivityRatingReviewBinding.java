/*
 * Binds activity_rating_review: a LinearLayout root with a FrameLayout pane and a toolbar, each
 * resolved by id in bind. The inflate overloads create the tree and delegate to bind, which throws
 * a NullPointerException naming the first absent view, so a constructed binding never holds null
 * fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityRatingReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final Toolbar toolbarSignUp;

  private ActivityRatingReviewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout paneContent, @NonNull Toolbar toolbarSignUp) {
    this.rootView = rootView;
    this.paneContent = paneContent;
    this.toolbarSignUp = toolbarSignUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and lets parent supply only layout parameters. When
    // attachToParent is true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // pane_content is checked before toolbar_sign_up, so when both are absent the message names
      // pane_content.
      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.toolbar_sign_up;
      Toolbar toolbarSignUp = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignUp == null) {
        break missingId;
      }

      // The root is cast only here. A root of another type that has both children throws
      // ClassCastException rather than the missing-view error.
      return new ActivityRatingReviewBinding((LinearLayout) rootView, paneContent, toolbarSignUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
