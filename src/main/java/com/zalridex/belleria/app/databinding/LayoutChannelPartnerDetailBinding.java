/*
 * Binds the channel partner detail layout: a logo image, a details pane, a divider and three text
 * views, held in final fields below a LinearLayout root. inflate inflates the layout and hands the
 * root to bind. bind resolves the six children in a fixed order and either builds the binding or
 * throws on the first id it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutChannelPartnerDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChannelPartnerLogo;

  @NonNull
  public final LinearLayout paneChannelPartnerDetails;

  /**
   * Typed as plain View, so bind requires only that some view carries this id, whatever its class.
   */
  @NonNull
  public final View paneDivider;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView txtChannelPartnerName;

  @NonNull
  public final TextView txtChannelPartnerTagline;

  /**
   * Called only from bind once all six lookups have returned non-null views, so no field is ever
   * null.
   */
  private LayoutChannelPartnerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChannelPartnerLogo, @NonNull LinearLayout paneChannelPartnerDetails,
      @NonNull View paneDivider, @NonNull TextView tvDetails,
      @NonNull TextView txtChannelPartnerName, @NonNull TextView txtChannelPartnerTagline) {
    this.rootView = rootView;
    this.imgChannelPartnerLogo = imgChannelPartnerLogo;
    this.paneChannelPartnerDetails = paneChannelPartnerDetails;
    this.paneDivider = paneDivider;
    this.tvDetails = tvDetails;
    this.txtChannelPartnerName = txtChannelPartnerName;
    this.txtChannelPartnerTagline = txtChannelPartnerTagline;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChannelPartnerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChannelPartnerDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the optional attach step below keeps the inflated root, not the
    // parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.layout_channel_partner_detail, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChannelPartnerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error only: if the logo and the divider were both missing, the break
    // after the logo lookup leaves id at the logo's id, and the divider is never looked up.
    missingId: {
      id = R.id.img_channel_partner_logo;
      ImageView imgChannelPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgChannelPartnerLogo == null) {
        break missingId;
      }

      id = R.id.pane_channel_partner_details;
      LinearLayout paneChannelPartnerDetails = ViewBindings.findChildViewById(rootView, id);
      if (paneChannelPartnerDetails == null) {
        break missingId;
      }

      id = R.id.pane_divider;
      View paneDivider = ViewBindings.findChildViewById(rootView, id);
      if (paneDivider == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.txt_channel_partner_name;
      TextView txtChannelPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelPartnerName == null) {
        break missingId;
      }

      id = R.id.txt_channel_partner_tagline;
      TextView txtChannelPartnerTagline = ViewBindings.findChildViewById(rootView, id);
      if (txtChannelPartnerTagline == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException after every child lookup has passed.
      return new LayoutChannelPartnerDetailBinding((LinearLayout) rootView, imgChannelPartnerLogo,
          paneChannelPartnerDetails, paneDivider, tvDetails, txtChannelPartnerName,
          txtChannelPartnerTagline);
    }
    // Reached only through a break, so id holds the failed lookup; its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
