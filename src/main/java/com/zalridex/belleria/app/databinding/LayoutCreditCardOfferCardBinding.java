/*
 * Holds direct references to the four children of the credit card offer card layout, a FrameLayout
 * root with a Button, a RecyclerView and two TextViews, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which resolves every child by id before the private
 * constructor runs, so a binding exists only when all four views were found. The references are
 * final and set once, so a binding stays tied to the single view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCreditCardOfferCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnViewOffers;

  @NonNull
  public final RecyclerView containerOffersPreview;

  @NonNull
  public final TextView txtCardDescription;

  @NonNull
  public final TextView txtCardTitle;

  private LayoutCreditCardOfferCardBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnViewOffers, @NonNull RecyclerView containerOffersPreview,
      @NonNull TextView txtCardDescription, @NonNull TextView txtCardTitle) {
    this.rootView = rootView;
    this.btnViewOffers = btnViewOffers;
    this.containerOffersPreview = containerOffersPreview;
    this.txtCardDescription = txtCardDescription;
    this.txtCardTitle = txtCardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's XML layout params are not
   * applied until the caller adds it to a container.
   */
  @NonNull
  public static LayoutCreditCardOfferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment fixed to false so the parent only supplies layout params, then adds
   * the root itself when asked; passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static LayoutCreditCardOfferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_credit_card_offer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditCardOfferCardBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_view_offers;
      Button btnViewOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOffers == null) {
        break missingId;
      }

      id = R.id.container_offers_preview;
      RecyclerView containerOffersPreview = ViewBindings.findChildViewById(rootView, id);
      if (containerOffersPreview == null) {
        break missingId;
      }

      id = R.id.txt_card_description;
      TextView txtCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCardDescription == null) {
        break missingId;
      }

      id = R.id.txt_card_title;
      TextView txtCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCardTitle == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view message.
      return new LayoutCreditCardOfferCardBinding((FrameLayout) rootView, btnViewOffers,
          containerOffersPreview, txtCardDescription, txtCardTitle);
    }
    // id still holds the lookup that failed: with the button present but the RecyclerView absent,
    // the message names container_offers_preview in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
