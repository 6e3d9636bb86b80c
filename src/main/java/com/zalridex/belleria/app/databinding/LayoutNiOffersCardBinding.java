/*
 * Binds the twelve child views of the offers card layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads create the view tree from
 * R.layout.layout_ni_offers_card and hand its root to bind. bind resolves every required child in
 * a fixed order and then either builds the binding or throws, naming the first absent id. getRoot
 * returns the ConstraintLayout that the whole tree hangs from.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutNiOffersCardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButtonNegative;

  @NonNull
  public final Button actionButtonPositive;

  @NonNull
  public final TextView cardHeader;

  @NonNull
  public final TextView cardOfferValue;

  @NonNull
  public final TextView cardOldValue;

  @NonNull
  public final ImageView cardTypeImage;

  @NonNull
  public final ImageView imgUpDown;

  @NonNull
  public final TextView offerDesc;

  @NonNull
  public final LinearLayout offerDescView;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView savingDesc;

  @NonNull
  public final TextView savingTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private LayoutNiOffersCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButtonNegative, @NonNull Button actionButtonPositive,
      @NonNull TextView cardHeader, @NonNull TextView cardOfferValue,
      @NonNull TextView cardOldValue, @NonNull ImageView cardTypeImage,
      @NonNull ImageView imgUpDown, @NonNull TextView offerDesc,
      @NonNull LinearLayout offerDescView, @NonNull TextView offerTitle,
      @NonNull TextView savingDesc, @NonNull TextView savingTitle) {
    this.rootView = rootView;
    this.actionButtonNegative = actionButtonNegative;
    this.actionButtonPositive = actionButtonPositive;
    this.cardHeader = cardHeader;
    this.cardOfferValue = cardOfferValue;
    this.cardOldValue = cardOldValue;
    this.cardTypeImage = cardTypeImage;
    this.imgUpDown = imgUpDown;
    this.offerDesc = offerDesc;
    this.offerDescView = offerDescView;
    this.offerTitle = offerTitle;
    this.savingDesc = savingDesc;
    this.savingTitle = savingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNiOffersCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left unattached and gets no layout params from
    // a container; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNiOffersCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. If inflate attached, it would return the parent and bind would receive the wrong
    // root, so the explicit addView below does the attaching. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_ni_offers_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNiOffersCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id
    // whose lookup failed.
    int id;
    missingId: {
      id = R.id.action_button_negative;
      // ViewBindings.findChildViewById searches the views below rootView; a null result makes the
      // labeled break skip every later lookup and the constructor and go straight to the error
      // path.
      Button actionButtonNegative = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonNegative == null) {
        break missingId;
      }

      id = R.id.action_button_positive;
      Button actionButtonPositive = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonPositive == null) {
        break missingId;
      }

      id = R.id.card_header;
      TextView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.card_offer_value;
      TextView cardOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (cardOfferValue == null) {
        break missingId;
      }

      id = R.id.card_old_value;
      TextView cardOldValue = ViewBindings.findChildViewById(rootView, id);
      if (cardOldValue == null) {
        break missingId;
      }

      id = R.id.card_type_image;
      ImageView cardTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImage == null) {
        break missingId;
      }

      id = R.id.img_up_down;
      ImageView imgUpDown = ViewBindings.findChildViewById(rootView, id);
      if (imgUpDown == null) {
        break missingId;
      }

      id = R.id.offer_desc;
      TextView offerDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc == null) {
        break missingId;
      }

      id = R.id.offer_desc_view;
      LinearLayout offerDescView = ViewBindings.findChildViewById(rootView, id);
      if (offerDescView == null) {
        break missingId;
      }

      id = R.id.offer_title;
      TextView offerTitle = ViewBindings.findChildViewById(rootView, id);
      if (offerTitle == null) {
        break missingId;
      }

      id = R.id.saving_desc;
      TextView savingDesc = ViewBindings.findChildViewById(rootView, id);
      if (savingDesc == null) {
        break missingId;
      }

      id = R.id.saving_title;
      TextView savingTitle = ViewBindings.findChildViewById(rootView, id);
      if (savingTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the inflated root to be
      // a ConstraintLayout and otherwise throws ClassCastException here.
      return new LayoutNiOffersCardBinding((ConstraintLayout) rootView, actionButtonNegative,
          actionButtonPositive, cardHeader, cardOfferValue, cardOldValue, cardTypeImage, imgUpDown,
          offerDesc, offerDescView, offerTitle, savingDesc, savingTitle);
    }
    // Turns the failing id into its full resource name for the message. For example, if
    // action_button_negative and action_button_positive resolve but card_header does not, id still
    // equals R.id.card_header, and the message ends in a name of the form package:id/card_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
