/*
 * Binds the views of the dialog_app_rating_scene_start layout to typed fields so callers reach
 * each view without repeated lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind can also be called directly on a root inflated elsewhere. It finds each
 * required descendant by id and builds the instance through the private constructor, so every
 * public field refers to a view in that one tree. If any required view is absent, bind throws
 * rather than returning a partial binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.RatingEmotionView;

public final class DialogAppRatingSceneStartBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object in as dialogMain, so both fields name
   * one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView btnGoBack;

  @NonNull
  public final RatingEmotionView cvHateEmotion;

  @NonNull
  public final RatingEmotionView cvLoveEmotion;

  /**
   * Not looked up by id: bind stores the root view here, so this is never a separate child of the
   * root.
   */
  @NonNull
  public final FrameLayout dialogMain;

  @NonNull
  public final ImageView ivStarCongrats;

  @NonNull
  public final ConstraintLayout parentSceneLayout;

  @NonNull
  public final TextView tvDescriptionText;

  @NonNull
  public final TextView tvHeadTwo;

  @NonNull
  public final TextView tvViewHeading;

  /**
   * Typed as plain View, so only the base View API is reachable here without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to make an instance, which keeps every field non-null as
   * annotated.
   */
  private DialogAppRatingSceneStartBinding(@NonNull FrameLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView btnGoBack, @NonNull RatingEmotionView cvHateEmotion,
      @NonNull RatingEmotionView cvLoveEmotion, @NonNull FrameLayout dialogMain,
      @NonNull ImageView ivStarCongrats, @NonNull ConstraintLayout parentSceneLayout,
      @NonNull TextView tvDescriptionText, @NonNull TextView tvHeadTwo,
      @NonNull TextView tvViewHeading, @NonNull View view) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoBack = btnGoBack;
    this.cvHateEmotion = cvHateEmotion;
    this.cvLoveEmotion = cvLoveEmotion;
    this.dialogMain = dialogMain;
    this.ivStarCongrats = ivStarCongrats;
    this.parentSceneLayout = parentSceneLayout;
    this.tvDescriptionText = tvDescriptionText;
    this.tvHeadTwo = tvHeadTwo;
    this.tvViewHeading = tvViewHeading;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout through a covariant override, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static DialogAppRatingSceneStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false and the view is added by hand afterwards, so the result wraps
   * the inflated layout rather than the parent; parent may be null only when attachToParent is
   * false, because addView is called on it.
   */
  @NonNull
  public static DialogAppRatingSceneStartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_rating_scene_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order, and that order decides which id is reported when several
   * are absent: with both btnGoBack and view missing, the message names btnGoBack.
   */
  @NonNull
  public static DialogAppRatingSceneStartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      ImageView btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.cvHateEmotion;
      RatingEmotionView cvHateEmotion = ViewBindings.findChildViewById(rootView, id);
      if (cvHateEmotion == null) {
        break missingId;
      }

      id = R.id.cvLoveEmotion;
      RatingEmotionView cvLoveEmotion = ViewBindings.findChildViewById(rootView, id);
      if (cvLoveEmotion == null) {
        break missingId;
      }

      // The root itself serves as dialogMain, so there is no lookup or null check; this cast and
      // the one in the return throw ClassCastException if the root is not a FrameLayout.
      FrameLayout dialogMain = (FrameLayout) rootView;

      id = R.id.ivStarCongrats;
      ImageView ivStarCongrats = ViewBindings.findChildViewById(rootView, id);
      if (ivStarCongrats == null) {
        break missingId;
      }

      id = R.id.parentSceneLayout;
      ConstraintLayout parentSceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentSceneLayout == null) {
        break missingId;
      }

      id = R.id.tvDescriptionText;
      TextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvHeadTwo;
      TextView tvHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTwo == null) {
        break missingId;
      }

      id = R.id.tvViewHeading;
      TextView tvViewHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogAppRatingSceneStartBinding((FrameLayout) rootView, btnClose, btnGoBack,
          cvHateEmotion, cvLoveEmotion, dialogMain, ivStarCongrats, parentSceneLayout,
          tvDescriptionText, tvHeadTwo, tvViewHeading, view);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName gives
    // a full name such as package:id/btnClose, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
