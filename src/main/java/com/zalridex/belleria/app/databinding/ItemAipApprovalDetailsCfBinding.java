/*
 * Binds an item with a FrameLayout root holding two images, one of them circular, a frame pane, a
 * ring view and two text views. Both inflate methods hand the inflated root to bind, which can
 * also bind a tree inflated elsewhere. bind looks up the six children in a fixed order and throws,
 * naming the first one absent, so a returned binding has every field set.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class ItemAipApprovalDetailsCfBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAipBankLogo;

  @NonNull
  public final CircularImageView imgAipProfile;

  @NonNull
  public final FrameLayout paneAipAdRingImage;

  @NonNull
  public final MTRingView ringAip;

  @NonNull
  public final TextView txtAipApprovedAmount;

  @NonNull
  public final TextView txtAipApprovedTitleCf;

  private ItemAipApprovalDetailsCfBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAipBankLogo, @NonNull CircularImageView imgAipProfile,
      @NonNull FrameLayout paneAipAdRingImage, @NonNull MTRingView ringAip,
      @NonNull TextView txtAipApprovedAmount, @NonNull TextView txtAipApprovedTitleCf) {
    this.rootView = rootView;
    this.imgAipBankLogo = imgAipBankLogo;
    this.imgAipProfile = imgAipProfile;
    this.paneAipAdRingImage = paneAipAdRingImage;
    this.ringAip = ringAip;
    this.txtAipApprovedAmount = txtAipApprovedAmount;
    this.txtAipApprovedTitleCf = txtAipApprovedTitleCf;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAipApprovalDetailsCfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAipApprovalDetailsCfBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root, which bind needs, while parent only
    // lends layout parameters; when attachToParent is true, parent must be non-null for addView to
    // succeed.
    View root = inflater.inflate(R.layout.item_aip_approval_details_cf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAipApprovalDetailsCfBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_aip_bank_logo;
      ImageView imgAipBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAipBankLogo == null) {
        break missingId;
      }

      id = R.id.img_aip_profile;
      CircularImageView imgAipProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgAipProfile == null) {
        break missingId;
      }

      id = R.id.pane_aip_ad_ring_image;
      FrameLayout paneAipAdRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneAipAdRingImage == null) {
        break missingId;
      }

      id = R.id.ring_aip;
      MTRingView ringAip = ViewBindings.findChildViewById(rootView, id);
      if (ringAip == null) {
        break missingId;
      }

      id = R.id.txt_aip_approved_amount;
      TextView txtAipApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAipApprovedAmount == null) {
        break missingId;
      }

      // This is the last lookup, so its id reaches the exception only when all five earlier views
      // were found.
      id = R.id.txt_aip_approved_title_cf;
      TextView txtAipApprovedTitleCf = ViewBindings.findChildViewById(rootView, id);
      if (txtAipApprovedTitleCf == null) {
        break missingId;
      }

      // Every child is non-null at this point, which is what keeps the constructor's @NonNull
      // fields true; the root cast still throws ClassCastException for a non-FrameLayout root.
      return new ItemAipApprovalDetailsCfBinding((FrameLayout) rootView, imgAipBankLogo,
          imgAipProfile, paneAipAdRingImage, ringAip, txtAipApprovedAmount, txtAipApprovedTitleCf);
    }
    // id here is the first id whose lookup returned null, converted by getResourceName into its
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
