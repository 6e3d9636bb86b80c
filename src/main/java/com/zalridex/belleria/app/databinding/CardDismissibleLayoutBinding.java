/*
 * Holds typed references to the views of the card_dismissible_layout resource, whose root is a
 * ConstraintLayout. The two inflate methods create the view tree and hand its root to bind. bind
 * looks up each of nine required child views by id in a fixed order and stops at the first one
 * that is absent. Every view reference is final and is set once in the private constructor, so
 * callers get instances only through inflate or bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardDismissibleLayoutBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDismiss;

  @NonNull
  public final Barrier descriptionIconBarrier;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView imgCardIcon;

  @NonNull
  public final ImageView imgDismissIcon;

  @NonNull
  public final LinearLayout llActionView;

  @NonNull
  public final TextView tvActionButtonTitle;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  private CardDismissibleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDismiss, @NonNull Barrier descriptionIconBarrier,
      @NonNull ImageView iconShare, @NonNull ImageView imgCardIcon,
      @NonNull ImageView imgDismissIcon, @NonNull LinearLayout llActionView,
      @NonNull TextView tvActionButtonTitle, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.descriptionIconBarrier = descriptionIconBarrier;
    this.iconShare = iconShare;
    this.imgCardIcon = imgCardIcon;
    this.imgDismissIcon = imgDismissIcon;
    this.llActionView = llActionView;
    this.tvActionButtonTitle = tvActionButtonTitle;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDismissibleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDismissibleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than the parent, while a
    // non-null parent can still supply layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.card_dismissible_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDismissibleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup fails and control leaves the block, id
    // still holds the id that was not found. For example, if btn_dismiss is present but
    // description_icon_barrier is not, the exception names description_icon_barrier and the
    // remaining seven lookups never run.
    missingId: {
      id = R.id.btn_dismiss;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches.
      LinearLayout btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.description_icon_barrier;
      Barrier descriptionIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIconBarrier == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.img_card_icon;
      ImageView imgCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardIcon == null) {
        break missingId;
      }

      id = R.id.img_dismiss_icon;
      ImageView imgDismissIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDismissIcon == null) {
        break missingId;
      }

      id = R.id.ll_action_view;
      LinearLayout llActionView = ViewBindings.findChildViewById(rootView, id);
      if (llActionView == null) {
        break missingId;
      }

      id = R.id.tv_action_button_title;
      TextView tvActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButtonTitle == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new CardDismissibleLayoutBinding((ConstraintLayout) rootView, btnDismiss,
          descriptionIconBarrier, iconShare, imgCardIcon, imgDismissIcon, llActionView,
          tvActionButtonTitle, tvCardDescription, tvCardTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
