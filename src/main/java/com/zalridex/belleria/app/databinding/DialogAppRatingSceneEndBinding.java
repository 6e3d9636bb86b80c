/*
 * Binds a dialog layout whose ConstraintLayout root holds a Button, two ImageViews, two
 * RatingEmotionView widgets, three TextViews and a plain View, all required. Both inflate
 * overloads create the root and pass it to bind. bind looks each child up in field order and
 * throws on the first one missing. The root is exposed twice, through getRoot and through
 * parentSceneLayout, and both refer to the same object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.RatingEmotionView;

public final class DialogAppRatingSceneEndBinding implements ViewBinding {
  /**
   * This is the same object as parentSceneLayout; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RatingEmotionView cvHateEmotion;

  @NonNull
  public final RatingEmotionView cvLoveEmotion;

  @NonNull
  public final ImageView ivStarCongrats;

  /**
   * Not looked up like the other fields: it is the root itself, taken by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout parentSceneLayout;

  @NonNull
  public final TextView tvDescriptionText;

  @NonNull
  public final TextView tvHeadTwo;

  @NonNull
  public final TextView tvViewHeading;

  /**
   * Bound from the id view and typed as a plain View, so a view of any type carrying that id is
   * accepted.
   */
  @NonNull
  public final View view;

  private DialogAppRatingSceneEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClose, @NonNull ImageView btnGoBack,
      @NonNull RatingEmotionView cvHateEmotion, @NonNull RatingEmotionView cvLoveEmotion,
      @NonNull ImageView ivStarCongrats, @NonNull ConstraintLayout parentSceneLayout,
      @NonNull TextView tvDescriptionText, @NonNull TextView tvHeadTwo,
      @NonNull TextView tvViewHeading, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoBack = btnGoBack;
    this.cvHateEmotion = cvHateEmotion;
    this.cvLoveEmotion = cvLoveEmotion;
    this.ivStarCongrats = ivStarCongrats;
    this.parentSceneLayout = parentSceneLayout;
    this.tvDescriptionText = tvDescriptionText;
    this.tvHeadTwo = tvHeadTwo;
    this.tvViewHeading = tvViewHeading;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppRatingSceneEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppRatingSceneEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attachment happens through
    // addView when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_rating_scene_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppRatingSceneEndBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends nine child lookups to one failure path, and id records the first
    // missing one. For example, a layout lacking both cvLoveEmotion and view reports only
    // cvLoveEmotion, because the block is left at that point.
    missingId: {
      // Each lookup searches the root's descendants only. A view with the right id but the wrong
      // type throws ClassCastException at the assignment instead of being reported as missing.
      Button btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
      if (btnClose == null) {
        id = R.id.btnClose;
        break missingId;
      }
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, R.id.btnGoBack);
      if (btnGoBack == null) {
        id = R.id.btnGoBack;
        break missingId;
      }
      RatingEmotionView cvHateEmotion = ViewBindings.findChildViewById(rootView,
          R.id.cvHateEmotion);
      if (cvHateEmotion == null) {
        id = R.id.cvHateEmotion;
        break missingId;
      }
      RatingEmotionView cvLoveEmotion = ViewBindings.findChildViewById(rootView,
          R.id.cvLoveEmotion);
      if (cvLoveEmotion == null) {
        id = R.id.cvLoveEmotion;
        break missingId;
      }
      ImageView ivStarCongrats = ViewBindings.findChildViewById(rootView, R.id.ivStarCongrats);
      if (ivStarCongrats == null) {
        id = R.id.ivStarCongrats;
        break missingId;
      }
      // findChildViewById never matches the root itself, so the root is cast directly. The cast
      // runs after the first five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only when those five children were found.
      ConstraintLayout parentSceneLayout = (ConstraintLayout) rootView;
      TextView tvDescriptionText = ViewBindings.findChildViewById(rootView,
          R.id.tvDescriptionText);
      if (tvDescriptionText == null) {
        id = R.id.tvDescriptionText;
        break missingId;
      }
      TextView tvHeadTwo = ViewBindings.findChildViewById(rootView, R.id.tvHeadTwo);
      if (tvHeadTwo == null) {
        id = R.id.tvHeadTwo;
        break missingId;
      }
      TextView tvViewHeading = ViewBindings.findChildViewById(rootView, R.id.tvViewHeading);
      if (tvViewHeading == null) {
        id = R.id.tvViewHeading;
        break missingId;
      }
      // Because the target type is View, this lookup fails only when no descendant has the id,
      // never because of the view's type.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }
      // The root is cast a second time here, so the first two constructor arguments are the same
      // ConstraintLayout.
      return new DialogAppRatingSceneEndBinding((ConstraintLayout) rootView, btnClose, btnGoBack,
          cvHateEmotion, cvLoveEmotion, ivStarCongrats, parentSceneLayout, tvDescriptionText,
          tvHeadTwo, tvViewHeading, view);
    }
    // Converts the recorded id into package:type/name text for the exception message. This line is
    // reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
