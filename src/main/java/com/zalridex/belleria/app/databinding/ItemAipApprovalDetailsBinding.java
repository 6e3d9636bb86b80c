/*
 * Holds typed references into an item whose FrameLayout root contains two images, a circular
 * profile image, a ring view, two frame panes and three text views. inflate creates the tree and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind needs all nine
 * children to be present. It looks them up in a fixed order and stops at the first one missing,
 * throwing with that view's resource name, so a returned binding never holds a null field.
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

public final class ItemAipApprovalDetailsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgAipBankLogo;

  @NonNull
  public final CircularImageView imgAipProfile;

  @NonNull
  public final ImageView imgLimitIncreaseIcon;

  @NonNull
  public final FrameLayout paneAipAdRingImage;

  @NonNull
  public final FrameLayout paneLimitIncrease;

  @NonNull
  public final MTRingView ringAip;

  @NonNull
  public final TextView txtAipApprovedAmount;

  @NonNull
  public final TextView txtLimitIncreaseDesc;

  @NonNull
  public final TextView txtLimitIncreaseTitle;

  private ItemAipApprovalDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgAipBankLogo, @NonNull CircularImageView imgAipProfile,
      @NonNull ImageView imgLimitIncreaseIcon, @NonNull FrameLayout paneAipAdRingImage,
      @NonNull FrameLayout paneLimitIncrease, @NonNull MTRingView ringAip,
      @NonNull TextView txtAipApprovedAmount, @NonNull TextView txtLimitIncreaseDesc,
      @NonNull TextView txtLimitIncreaseTitle) {
    this.rootView = rootView;
    this.imgAipBankLogo = imgAipBankLogo;
    this.imgAipProfile = imgAipProfile;
    this.imgLimitIncreaseIcon = imgLimitIncreaseIcon;
    this.paneAipAdRingImage = paneAipAdRingImage;
    this.paneLimitIncrease = paneLimitIncrease;
    this.ringAip = ringAip;
    this.txtAipApprovedAmount = txtAipApprovedAmount;
    this.txtLimitIncreaseDesc = txtLimitIncreaseDesc;
    this.txtLimitIncreaseTitle = txtLimitIncreaseTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAipApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAipApprovalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root, not the parent, while a
    // non-null parent still supplies layout parameters; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_aip_approval_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAipApprovalDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup first stores its id, so whichever lookup returns null leaves id naming that
      // view when the block is left. The checks run in field order, so if both img_aip_bank_logo
      // and ring_aip are absent, only the bank logo id is reported.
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

      id = R.id.img_limit_increase_icon;
      ImageView imgLimitIncreaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitIncreaseIcon == null) {
        break missingId;
      }

      id = R.id.pane_aip_ad_ring_image;
      FrameLayout paneAipAdRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneAipAdRingImage == null) {
        break missingId;
      }

      id = R.id.pane_limit_increase;
      FrameLayout paneLimitIncrease = ViewBindings.findChildViewById(rootView, id);
      if (paneLimitIncrease == null) {
        break missingId;
      }

      id = R.id.ring_aip;
      // The generic lookup casts whatever view carries this id to the declared type, so a view of
      // another class under ring_aip would throw ClassCastException rather than the missing-view
      // message.
      MTRingView ringAip = ViewBindings.findChildViewById(rootView, id);
      if (ringAip == null) {
        break missingId;
      }

      id = R.id.txt_aip_approved_amount;
      TextView txtAipApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAipApprovedAmount == null) {
        break missingId;
      }

      id = R.id.txt_limit_increase_desc;
      TextView txtLimitIncreaseDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitIncreaseDesc == null) {
        break missingId;
      }

      id = R.id.txt_limit_increase_title;
      TextView txtLimitIncreaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitIncreaseTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type would be.
      return new ItemAipApprovalDetailsBinding((FrameLayout) rootView, imgAipBankLogo,
          imgAipProfile, imgLimitIncreaseIcon, paneAipAdRingImage, paneLimitIncrease, ringAip,
          txtAipApprovedAmount, txtLimitIncreaseDesc, txtLimitIncreaseTitle);
    }
    // getResourceName expands the integer id into its package, type and entry name, so the message
    // names the view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
