/*
 * Binds the referral media card: a CardView root with a refer Button, a MediaView and a
 * FrameLayout details pane. inflate creates the tree, and bind finds the three children by ID in
 * order, throwing with the name of the first missing ID. The binding is built only when all three
 * are found. The same btn_refer ID also appears in LayoutReferralBinding, but here it resolves to
 * a plain Button.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;

public final class LayoutReferralMediaCardBinding {

  /**
   * getRoot returns this card, the view to add to a parent or set as content.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnRefer;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final FrameLayout paneFillDetails;

  private LayoutReferralMediaCardBinding(@NonNull CardView rootView, @NonNull Button btnRefer,
      @NonNull MediaView mediaView, @NonNull FrameLayout paneFillDetails) {
    this.rootView = rootView;
    this.btnRefer = btnRefer;
    this.mediaView = mediaView;
    this.paneFillDetails = paneFillDetails;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferralMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferralMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, parent supplies layout params for the card root's attributes; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_referral_media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferralMediaCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw with id still set
    // to the missing view.
    missingId: {
      id = R.id.btn_refer;
      Button btnRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnRefer == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.pane_fill_details;
      FrameLayout paneFillDetails = ViewBindings.findChildViewById(rootView, id);
      if (paneFillDetails == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new LayoutReferralMediaCardBinding((CardView) rootView, btnRefer, mediaView,
          paneFillDetails);
    }
    // Example: a layout lacking pane_fill_details breaks at the third step, so the message names
    // pane_fill_details and not the two views found earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
