/*
 * Gives typed access to the six required views of the card_generic_full_image_layout_new resource,
 * whose root is a FrameLayout; one of them is the app's own DynamicHeightImageView. Instances come
 * from inflate, which creates the tree and calls bind, or from bind on a root that was inflated
 * elsewhere. bind checks the ids one at a time in a fixed order. It either returns a fully
 * populated binding or throws for the first id it cannot find, so no instance has a null field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.DynamicHeightImageView;

public final class CardGenericFullImageLayoutNewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCardAction;

  @NonNull
  public final CardView fullBleedCardView;

  /**
   * Declared with the DynamicHeightImageView type, so the view under img_card_full must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final DynamicHeightImageView imgCardFull;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvLabel;

  private CardGenericFullImageLayoutNewBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCardAction, @NonNull CardView fullBleedCardView,
      @NonNull DynamicHeightImageView imgCardFull, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnCardAction = btnCardAction;
    this.fullBleedCardView = fullBleedCardView;
    this.imgCardFull = imgCardFull;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGenericFullImageLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGenericFullImageLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent,
    // if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.card_generic_full_image_layout_new, parent, false);
    // When attachToParent is true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGenericFullImageLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that lookup's id. For example, a missing
    // tv_card_title leaves tv_label unchecked and puts the resource name of tv_card_title in the
    // exception.
    missingId: {
      id = R.id.btn_card_action;
      Button btnCardAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAction == null) {
        break missingId;
      }

      id = R.id.full_bleed_card_view;
      CardView fullBleedCardView = ViewBindings.findChildViewById(rootView, id);
      if (fullBleedCardView == null) {
        break missingId;
      }

      id = R.id.img_card_full;
      DynamicHeightImageView imgCardFull = ViewBindings.findChildViewById(rootView, id);
      if (imgCardFull == null) {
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

      // rootView must be a FrameLayout or this cast throws.
      return new CardGenericFullImageLayoutNewBinding((FrameLayout) rootView, btnCardAction,
          fullBleedCardView, imgCardFull, tvCardDescription, tvCardTitle, tvLabel);
    }
    // getResourceName yields the full package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
