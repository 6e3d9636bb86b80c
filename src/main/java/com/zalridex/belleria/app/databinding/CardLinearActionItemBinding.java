/*
 * Provides typed references to the views of the card_linear_action_item resource, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind, and bind resolves seven children by
 * id in a fixed order, throwing for the first missing one. One field, mainContainer, is not looked
 * up at all. It is the root view, so the binding holds the same object in both rootView and
 * mainContainer.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardLinearActionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgActionStatusIcon;

  @NonNull
  public final ImageView imgRightIcon;

  @NonNull
  public final Barrier leftIconBarrier;

  /**
   * Refers to the same object as rootView; changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final Barrier rightBarrier;

  @NonNull
  public final TextView tvLinearActionItemDescription;

  @NonNull
  public final TextView tvLinearActionItemSubDescription;

  @NonNull
  public final TextView tvLinearActionItemTitle;

  private CardLinearActionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgActionStatusIcon, @NonNull ImageView imgRightIcon,
      @NonNull Barrier leftIconBarrier, @NonNull ConstraintLayout mainContainer,
      @NonNull Barrier rightBarrier, @NonNull TextView tvLinearActionItemDescription,
      @NonNull TextView tvLinearActionItemSubDescription,
      @NonNull TextView tvLinearActionItemTitle) {
    this.rootView = rootView;
    this.imgActionStatusIcon = imgActionStatusIcon;
    this.imgRightIcon = imgRightIcon;
    this.leftIconBarrier = leftIconBarrier;
    this.mainContainer = mainContainer;
    this.rightBarrier = rightBarrier;
    this.tvLinearActionItemDescription = tvLinearActionItemDescription;
    this.tvLinearActionItemSubDescription = tvLinearActionItemSubDescription;
    this.tvLinearActionItemTitle = tvLinearActionItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinearActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinearActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of the parent, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.card_linear_action_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinearActionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place for the message. For
    // example, if only left_icon_barrier is absent, the first two lookups succeed, the exception
    // names left_icon_barrier, and right_barrier and the text views are never checked.
    missingId: {
      id = R.id.img_action_status_icon;
      ImageView imgActionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActionStatusIcon == null) {
        break missingId;
      }

      id = R.id.img_right_icon;
      ImageView imgRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRightIcon == null) {
        break missingId;
      }

      id = R.id.left_icon_barrier;
      Barrier leftIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftIconBarrier == null) {
        break missingId;
      }

      // The root view itself is the main container.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root, which is why the root is cast directly for
      // mainContainer above. That cast runs before this lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException here even if every child exists.
      id = R.id.right_barrier;
      Barrier rightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.tv_linear_action_item_description;
      TextView tvLinearActionItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearActionItemDescription == null) {
        break missingId;
      }

      id = R.id.tv_linear_action_item_sub_description;
      TextView tvLinearActionItemSubDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearActionItemSubDescription == null) {
        break missingId;
      }

      id = R.id.tv_linear_action_item_title;
      TextView tvLinearActionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinearActionItemTitle == null) {
        break missingId;
      }

      // This second cast of the same root repeats the one made for mainContainer, so both fields
      // name one object.
      return new CardLinearActionItemBinding((ConstraintLayout) rootView, imgActionStatusIcon,
          imgRightIcon, leftIconBarrier, mainContainer, rightBarrier, tvLinearActionItemDescription,
          tvLinearActionItemSubDescription, tvLinearActionItemTitle);
    }
    // getResourceName gives the package:type/name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
