/*
 * Wraps one inflated item_info_card layout and holds direct references to eight child views, so
 * callers reach them without repeated lookups. An instance comes either from inflate, which builds
 * the view tree and then hands it to bind, or from bind alone on a tree built elsewhere. bind
 * looks each required id up in a fixed order and stops at the first one not found, throwing with
 * that id's resource name. Only when all eight are found does it call the private constructor, so
 * every public field is set.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemInfoCardBinding {
  /**
   * Reached only through getRoot; bind casts the passed view to FrameLayout, so a root of another
   * type fails with a ClassCastException once every lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInteractiveShare;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView imgInfoIcon;

  @NonNull
  public final CardView paneCard;

  @NonNull
  public final LinearLayout paneDocumentRoot;

  @NonNull
  public final TextView txtInfoMessage;

  @NonNull
  public final TextView txtInfoPrimary;

  @NonNull
  public final TextView txtInteractiveItemPrimary;

  private ItemInfoCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInteractiveShare, @NonNull ImageView cardIcon,
      @NonNull ImageView imgInfoIcon, @NonNull CardView paneCard,
      @NonNull LinearLayout paneDocumentRoot, @NonNull TextView txtInfoMessage,
      @NonNull TextView txtInfoPrimary, @NonNull TextView txtInteractiveItemPrimary) {
    this.rootView = rootView;
    this.btnInteractiveShare = btnInteractiveShare;
    this.cardIcon = cardIcon;
    this.imgInfoIcon = imgInfoIcon;
    this.paneCard = paneCard;
    this.paneDocumentRoot = paneDocumentRoot;
    this.txtInfoMessage = txtInfoMessage;
    this.txtInfoPrimary = txtInfoPrimary;
    this.txtInteractiveItemPrimary = txtInteractiveItemPrimary;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true makes the inflater return the layout's own
    // root rather than parent, which is what bind needs; parent still supplies matching layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the required view
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; for example, if btn_interactive_share
    // is found but card_icon is not, id equals R.id.card_icon, the remaining six lookups are
    // skipped and the message below names card_icon.
    missingId: {
      id = R.id.btn_interactive_share;
      ImageButton btnInteractiveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.img_info_icon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      id = R.id.pane_card;
      CardView paneCard = ViewBindings.findChildViewById(rootView, id);
      if (paneCard == null) {
        break missingId;
      }

      id = R.id.pane_document_root;
      LinearLayout paneDocumentRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneDocumentRoot == null) {
        break missingId;
      }

      id = R.id.txt_info_message;
      TextView txtInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoMessage == null) {
        break missingId;
      }

      id = R.id.txt_info_primary;
      TextView txtInfoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPrimary == null) {
        break missingId;
      }

      id = R.id.txt_interactive_item_primary;
      TextView txtInteractiveItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtInteractiveItemPrimary == null) {
        break missingId;
      }

      return new ItemInfoCardBinding((FrameLayout) rootView, btnInteractiveShare, cardIcon,
          imgInfoIcon, paneCard, paneDocumentRoot, txtInfoMessage, txtInfoPrimary,
          txtInteractiveItemPrimary);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
