/*
 * Holds typed references to the five child views of the saving-amount layout under a FrameLayout
 * root. inflate builds the tree from R.layout.layout_ni_offers_saving_amount and passes it to
 * bind. bind looks up each child id in turn and returns a binding only when all five are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutNiOffersSavingAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNiSaving;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView txtNiDisclaimer;

  @NonNull
  public final TextView txtNiSavingDesc;

  @NonNull
  public final TextView txtNiSavingsTitle;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private LayoutNiOffersSavingAmountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgNiSaving, @NonNull TextView tvLabel, @NonNull TextView txtNiDisclaimer,
      @NonNull TextView txtNiSavingDesc, @NonNull TextView txtNiSavingsTitle) {
    this.rootView = rootView;
    this.imgNiSaving = imgNiSaving;
    this.tvLabel = tvLabel;
    this.txtNiDisclaimer = txtNiDisclaimer;
    this.txtNiSavingDesc = txtNiSavingDesc;
    this.txtNiSavingsTitle = txtNiSavingsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNiOffersSavingAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNiOffersSavingAmountBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment, when requested, is done by addView so
    // that bind receives the layout root and not the parent. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_ni_offers_saving_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNiOffersSavingAmountBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below reports exactly the id that came back null.
    int id;
    missingId: {
      id = R.id.img_ni_saving;
      ImageView imgNiSaving = ViewBindings.findChildViewById(rootView, id);
      if (imgNiSaving == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.txt_ni_disclaimer;
      TextView txtNiDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtNiDisclaimer == null) {
        break missingId;
      }

      id = R.id.txt_ni_saving_desc;
      TextView txtNiSavingDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtNiSavingDesc == null) {
        break missingId;
      }

      id = R.id.txt_ni_savings_title;
      TextView txtNiSavingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNiSavingsTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; bind given any other root type throws
      // ClassCastException here.
      return new LayoutNiOffersSavingAmountBinding((FrameLayout) rootView, imgNiSaving, tvLabel,
          txtNiDisclaimer, txtNiSavingDesc, txtNiSavingsTitle);
    }
    // For example, with img_ni_saving and tv_label found but txt_ni_disclaimer absent, the break
    // leaves id at R.id.txt_ni_disclaimer, and the NullPointerException names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
