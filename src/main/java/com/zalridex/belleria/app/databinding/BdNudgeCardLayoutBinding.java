/*
 * Binds the bd_nudge_card_layout layout to typed fields: a button, a Lottie animation view, a
 * constraint Barrier, an image view and two text views under a ConstraintLayout root. inflate
 * turns the layout into views and hands the root to bind. bind looks up six child ids in order and
 * builds the binding through the private constructor. The root doubles as bdNudgeContainer.
 * Binding stops with an exception naming the first id that is absent.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;

public final class BdNudgeCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout bdNudgeContainer;

  @NonNull
  public final Button btnAction;

  /**
   * Typed as Lottie's LottieAnimationView, so the view with this id must be that class for the
   * cast in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView cardAnimation;

  /**
   * A Barrier is itself a View, so it is found by id like the visible children and is just as
   * required: binding fails if it is absent.
   */
  @NonNull
  public final Barrier cardBottomBarrier;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  private BdNudgeCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bdNudgeContainer, @NonNull Button btnAction,
      @NonNull LottieAnimationView cardAnimation, @NonNull Barrier cardBottomBarrier,
      @NonNull ImageView imgCardIcon, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.bdNudgeContainer = bdNudgeContainer;
    this.btnAction = btnAction;
    this.cardAnimation = cardAnimation;
    this.cardBottomBarrier = cardBottomBarrier;
    this.imgCardIcon = imgCardIcon;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdNudgeCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BdNudgeCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a parent given here only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.bd_nudge_card_layout, parent, false);
    // A caller passing true must pass a non-null parent, since the root is added to it by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in field order, from btn_action through tv_card_title. If img_card_icon is
   * absent, the three ids before it have been found and the two after it are never looked up.
   */
  @NonNull
  public static BdNudgeCardLayoutBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException ahead of every missing-id check.
      ConstraintLayout bdNudgeContainer = (ConstraintLayout) rootView;

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.card_animation;
      LottieAnimationView cardAnimation = ViewBindings.findChildViewById(rootView, id);
      if (cardAnimation == null) {
        break missingId;
      }

      id = R.id.card_bottom_barrier;
      Barrier cardBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomBarrier == null) {
        break missingId;
      }

      id = R.id.img_card_icon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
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

      return new BdNudgeCardLayoutBinding((ConstraintLayout) rootView, bdNudgeContainer, btnAction,
          cardAnimation, cardBottomBarrier, imgCardIcon, tvCardDescription, tvCardTitle);
    }
    // Only a break reaches here, with id naming the failed lookup; its resource name becomes the
    // message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
