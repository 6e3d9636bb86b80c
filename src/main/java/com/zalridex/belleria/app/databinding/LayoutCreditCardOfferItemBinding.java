/*
 * Binds the six children of the credit card offer item layout, a CardView root holding two
 * ImageViews and four TextViews, to final fields. The one-argument inflate delegates with no
 * parent, and the three-argument one inflates and optionally attaches. Both finish in bind, so
 * every public route to a binding passes the same all-views-present check. Callers read the fields
 * directly, and nothing here changes them after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutCreditCardOfferItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBrandLogo;

  @NonNull
  public final ImageView imgViewAllOffers;

  @NonNull
  public final TextView txtBrandName;

  @NonNull
  public final TextView txtOfferSubtitle;

  @NonNull
  public final TextView txtOfferTitle;

  @NonNull
  public final TextView txtViewAllOffers;

  private LayoutCreditCardOfferItemBinding(@NonNull CardView rootView,
      @NonNull ImageView imgBrandLogo, @NonNull ImageView imgViewAllOffers,
      @NonNull TextView txtBrandName, @NonNull TextView txtOfferSubtitle,
      @NonNull TextView txtOfferTitle, @NonNull TextView txtViewAllOffers) {
    this.rootView = rootView;
    this.imgBrandLogo = imgBrandLogo;
    this.imgViewAllOffers = imgViewAllOffers;
    this.txtBrandName = txtBrandName;
    this.txtOfferSubtitle = txtOfferSubtitle;
    this.txtOfferTitle = txtOfferTitle;
    this.txtViewAllOffers = txtViewAllOffers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout params from a container; the caller must
   * supply them when adding it later.
   */
  @NonNull
  public static LayoutCreditCardOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditCardOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false in the inflater call and addView is done separately, so the
    // returned view is the inflated card and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_credit_card_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditCardOfferItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block through the labelled break.
      // When several views are absent, only the earliest is reported, so img_brand_logo is named
      // before any of the rest.
      id = R.id.img_brand_logo;
      ImageView imgBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgBrandLogo == null) {
        break missingId;
      }

      id = R.id.img_view_all_offers;
      ImageView imgViewAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAllOffers == null) {
        break missingId;
      }

      id = R.id.txt_brand_name;
      TextView txtBrandName = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandName == null) {
        break missingId;
      }

      id = R.id.txt_offer_subtitle;
      TextView txtOfferSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_offer_title;
      TextView txtOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferTitle == null) {
        break missingId;
      }

      id = R.id.txt_view_all_offers;
      TextView txtViewAllOffers = ViewBindings.findChildViewById(rootView, id);
      if (txtViewAllOffers == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the CardView cast assumes the
      // layout's root element is a CardView.
      return new LayoutCreditCardOfferItemBinding((CardView) rootView, imgBrandLogo,
          imgViewAllOffers, txtBrandName, txtOfferSubtitle, txtOfferTitle, txtViewAllOffers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
