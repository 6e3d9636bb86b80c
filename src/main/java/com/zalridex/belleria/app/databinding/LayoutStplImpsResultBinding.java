/*
 * Gives typed access to the views of the layout_stpl_imps_result layout: a status image, a title
 * and detail text, a partner-logo row, a HorizontalDetailView and a nested fund-transfer note. The
 * inflate overloads create the tree and pass its root to bind. bind finds each child by id in a
 * fixed order and throws on the first one missing. The nested note is exposed as its own
 * LayoutFundTransferNoteBinding rather than as a plain view, so callers reach the note's children
 * through that object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.HorizontalDetailView;

public final class LayoutStplImpsResultBinding {
  /**
   * The ConstraintLayout root returned by getRoot. Unlike some sibling bindings, no public field
   * aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a View. bind wraps the view found under container_fund_transfer_note, so
   * the note's own children are reached through this field.
   */
  @NonNull
  public final LayoutFundTransferNoteBinding containerFundTransferNote;

  @NonNull
  public final LinearLayout containerPartnerLogo;

  @NonNull
  public final HorizontalDetailView containerTxnDetails;

  @NonNull
  public final ImageView imgPartnerLogo;

  @NonNull
  public final ImageView imgResultStatus;

  @NonNull
  public final TextView txtResultDetail;

  @NonNull
  public final TextView txtResultTitle;

  private LayoutStplImpsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutFundTransferNoteBinding containerFundTransferNote,
      @NonNull LinearLayout containerPartnerLogo,
      @NonNull HorizontalDetailView containerTxnDetails, @NonNull ImageView imgPartnerLogo,
      @NonNull ImageView imgResultStatus, @NonNull TextView txtResultDetail,
      @NonNull TextView txtResultTitle) {
    this.rootView = rootView;
    this.containerFundTransferNote = containerFundTransferNote;
    this.containerPartnerLogo = containerPartnerLogo;
    this.containerTxnDetails = containerTxnDetails;
    this.imgPartnerLogo = imgPartnerLogo;
    this.imgResultStatus = imgResultStatus;
    this.txtResultDetail = txtResultDetail;
    this.txtResultTitle = txtResultTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStplImpsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStplImpsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated ConstraintLayout itself and not the
    // parent. attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_stpl_imps_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStplImpsResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each lookup so that a break leaves it naming the missing view. The first
    // absent id in this sequence is the one reported, even if later ones are also absent.
    missingId: {
      id = R.id.container_fund_transfer_note;
      // Looked up as a plain View, because the included layout's root type is handled by the
      // nested binding's own bind.
      View containerFundTransferNote = ViewBindings.findChildViewById(rootView, id);
      if (containerFundTransferNote == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining lookups, so anything it throws
      // happens ahead of checks for container_partner_logo and the views after it.
      LayoutFundTransferNoteBinding binding_containerFundTransferNote = LayoutFundTransferNoteBinding.bind(containerFundTransferNote);

      id = R.id.container_partner_logo;
      LinearLayout containerPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerPartnerLogo == null) {
        break missingId;
      }

      id = R.id.container_txn_details;
      HorizontalDetailView containerTxnDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerTxnDetails == null) {
        break missingId;
      }

      id = R.id.img_partner_logo;
      ImageView imgPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnerLogo == null) {
        break missingId;
      }

      id = R.id.img_result_status;
      ImageView imgResultStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgResultStatus == null) {
        break missingId;
      }

      id = R.id.txt_result_detail;
      TextView txtResultDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtResultDetail == null) {
        break missingId;
      }

      id = R.id.txt_result_title;
      TextView txtResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtResultTitle == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root is another type.
      return new LayoutStplImpsResultBinding((ConstraintLayout) rootView,
          binding_containerFundTransferNote, containerPartnerLogo, containerTxnDetails,
          imgPartnerLogo, imgResultStatus, txtResultDetail, txtResultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
