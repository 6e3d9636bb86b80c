/*
 * Gives typed access to the media-preview layout: a CardView holding an MTViewFlipper and two
 * parallel sets of views, one for a banner and one for a card. Each set has its own container,
 * MediaView, title and description. inflate builds the tree from R.layout.layout_media_preview and
 * passes it to bind, which takes the root as cardMediaPreview and then looks up the nine children
 * in turn. The first absent child stops the search and is named in a NullPointerException. When
 * all nine are found, the holder is built and its fields stay fixed.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class LayoutMediaPreviewBinding {
  /**
   * Returned by getRoot and identical to cardMediaPreview, since bind passes the same cast root
   * for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardMediaPreview;

  @NonNull
  public final MTViewFlipper flipperMediaPreview;

  @NonNull
  public final LinearLayout mediaLayoutBanner;

  @NonNull
  public final LinearLayout mediaLayoutCard;

  @NonNull
  public final MediaView mediaViewBanner;

  @NonNull
  public final MediaView mediaViewCard;

  @NonNull
  public final TextView txtMediaDescriptionBanner;

  @NonNull
  public final TextView txtMediaDescriptionCard;

  @NonNull
  public final TextView txtMediaTitleBanner;

  @NonNull
  public final TextView txtMediaTitleCard;

  /**
   * Receives from bind only views it has verified to be present, so no field is null once the
   * holder is built.
   */
  private LayoutMediaPreviewBinding(@NonNull CardView rootView,
      @NonNull CardView cardMediaPreview, @NonNull MTViewFlipper flipperMediaPreview,
      @NonNull LinearLayout mediaLayoutBanner, @NonNull LinearLayout mediaLayoutCard,
      @NonNull MediaView mediaViewBanner, @NonNull MediaView mediaViewCard,
      @NonNull TextView txtMediaDescriptionBanner, @NonNull TextView txtMediaDescriptionCard,
      @NonNull TextView txtMediaTitleBanner, @NonNull TextView txtMediaTitleCard) {
    this.rootView = rootView;
    this.cardMediaPreview = cardMediaPreview;
    this.flipperMediaPreview = flipperMediaPreview;
    this.mediaLayoutBanner = mediaLayoutBanner;
    this.mediaLayoutCard = mediaLayoutCard;
    this.mediaViewBanner = mediaViewBanner;
    this.mediaViewCard = mediaViewCard;
    this.txtMediaDescriptionBanner = txtMediaDescriptionBanner;
    this.txtMediaDescriptionCard = txtMediaDescriptionCard;
    this.txtMediaTitleBanner = txtMediaTitleBanner;
    this.txtMediaTitleCard = txtMediaTitleCard;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself; addView attaches it
    // afterwards only on request.
    View root = inflater.inflate(R.layout.layout_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The root doubles as cardMediaPreview. This cast runs before any id is assigned, so a root
      // that is not a CardView fails with ClassCastException rather than the missing-view error.
      CardView cardMediaPreview = (CardView) rootView;

      // Lookups run in the order below, starting with the flipper; each assigns id first, so a
      // break leaves id on the absent view.
      id = R.id.flipper_media_preview;
      MTViewFlipper flipperMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (flipperMediaPreview == null) {
        break missingId;
      }

      id = R.id.media_layout_banner;
      LinearLayout mediaLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayoutBanner == null) {
        break missingId;
      }

      id = R.id.media_layout_card;
      LinearLayout mediaLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayoutCard == null) {
        break missingId;
      }

      id = R.id.media_view_banner;
      MediaView mediaViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewBanner == null) {
        break missingId;
      }

      // Example: if media_view_card is absent while the flipper, both containers and
      // media_view_banner exist, four lookups succeed, id stays R.id.media_view_card, and the four
      // text views are never searched.
      id = R.id.media_view_card;
      MediaView mediaViewCard = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewCard == null) {
        break missingId;
      }

      id = R.id.txt_media_description_banner;
      TextView txtMediaDescriptionBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDescriptionBanner == null) {
        break missingId;
      }

      id = R.id.txt_media_description_card;
      TextView txtMediaDescriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDescriptionCard == null) {
        break missingId;
      }

      id = R.id.txt_media_title_banner;
      TextView txtMediaTitleBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaTitleBanner == null) {
        break missingId;
      }

      id = R.id.txt_media_title_card;
      TextView txtMediaTitleCard = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaTitleCard == null) {
        break missingId;
      }

      return new LayoutMediaPreviewBinding((CardView) rootView, cardMediaPreview,
          flipperMediaPreview, mediaLayoutBanner, mediaLayoutCard, mediaViewBanner, mediaViewCard,
          txtMediaDescriptionBanner, txtMediaDescriptionCard, txtMediaTitleBanner,
          txtMediaTitleCard);
    }
    // getResourceName gives a package:type/entry string, so in the example above the message ends
    // in id/media_view_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
