/*
 * Binds item_referral_media_card, a LinearLayout root holding a Button, a MediaView from the
 * common framework's media package and a FrameLayout pane. Either inflate overload hands the new
 * root to bind, which resolves btn_refer, media_view and pane_fill_details in that order and
 * throws on the first one absent. Every field of a returned binding therefore refers to a view
 * inside the root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;

public final class ItemReferralMediaCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefer;

  /**
   * The view under media_view must be a MediaView or a subclass, or bind throws ClassCastException
   * when the lookup result is assigned.
   */
  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final FrameLayout paneFillDetails;

  private ItemReferralMediaCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefer,
      @NonNull MediaView mediaView, @NonNull FrameLayout paneFillDetails) {
    this.rootView = rootView;
    this.btnRefer = btnRefer;
    this.mediaView = mediaView;
    this.paneFillDetails = paneFillDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralMediaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without parent layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralMediaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the view is attached only by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_referral_media_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralMediaCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The lookup order btn_refer, media_view, pane_fill_details decides which ID is reported; for
    // example, if both the media view and the pane are missing, media_view is named.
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

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ItemReferralMediaCardBinding((LinearLayout) rootView, btnRefer, mediaView,
          paneFillDetails);
    }
    // Resolves id, which still holds the failed lookup, to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
