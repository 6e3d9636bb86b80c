/*
 * Maps the card_generic_layout resource, whose root is a FrameLayout, to seven typed view fields,
 * including a ConstraintLayout container and a Barrier. inflate produces the view tree and hands
 * its root to bind; bind may also be called directly on a root inflated elsewhere. Every child is
 * looked up by id before the private constructor runs, so a returned binding holds all seven
 * views. A layout lacking any of them produces a NullPointerException naming that id instead.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardGenericLayoutBinding {
  /**
   * Not public; getRoot is the accessor and returns the very view object that bind received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCardAction;

  /**
   * A Barrier is a ConstraintLayout helper, but it is still a view in the tree, so it is looked up
   * and required like the others.
   */
  @NonNull
  public final Barrier cardBottomBarrier;

  @NonNull
  public final ConstraintLayout clGeneralContainer;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvLabel;

  private CardGenericLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnCardAction,
      @NonNull Barrier cardBottomBarrier, @NonNull ConstraintLayout clGeneralContainer,
      @NonNull ImageView imgCardIcon, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnCardAction = btnCardAction;
    this.cardBottomBarrier = cardBottomBarrier;
    this.clGeneralContainer = clGeneralContainer;
    this.imgCardIcon = imgCardIcon;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGenericLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGenericLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind
    // expects; attaching happens in the next step.
    View root = inflater.inflate(R.layout.card_generic_layout, parent, false);
    // The caller must pass a non-null parent when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGenericLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so breaking out carries the missing id to the
    // message; lookups run in the listed order and stop at the first null.
    missingId: {
      id = R.id.btn_card_action;
      Button btnCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAction == null) {
        break missingId;
      }

      id = R.id.card_bottom_barrier;
      Barrier cardBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomBarrier == null) {
        break missingId;
      }

      id = R.id.cl_general_container;
      ConstraintLayout clGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGeneralContainer == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a FrameLayout.
      return new CardGenericLayoutBinding((FrameLayout) rootView, btnCardAction, cardBottomBarrier,
          clGeneralContainer, imgCardIcon, tvCardDescription, tvCardTitle, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
