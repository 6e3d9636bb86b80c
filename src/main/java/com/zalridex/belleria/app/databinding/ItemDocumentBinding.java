/*
 * Inflates the item_document layout and holds its FrameLayout root plus nine typed child views: a
 * button, an image button, an image, a card, three linear layouts, a frame layout and a text view.
 * inflate produces the tree, bind resolves each child by id and the private constructor stores
 * them, so callers reach every view through the public final fields after a single bind. If the
 * layout lacks any of these ids, bind throws a NullPointerException that names it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemDocumentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFillDetails;

  @NonNull
  public final ImageButton btnInteractiveShare;

  @NonNull
  public final ImageView formIcon;

  @NonNull
  public final CardView paneCard;

  @NonNull
  public final LinearLayout paneCardInfoList;

  @NonNull
  public final LinearLayout paneDocumentRoot;

  @NonNull
  public final FrameLayout paneFillDetails;

  @NonNull
  public final LinearLayout panePlaceholder;

  @NonNull
  public final TextView txtInteractiveItemPrimary;

  /**
   * Each field is final and set once here. The binding never looks views up again, so it always
   * reflects the tree that was given to bind.
   */
  private ItemDocumentBinding(@NonNull FrameLayout rootView, @NonNull Button btnFillDetails,
      @NonNull ImageButton btnInteractiveShare, @NonNull ImageView formIcon,
      @NonNull CardView paneCard, @NonNull LinearLayout paneCardInfoList,
      @NonNull LinearLayout paneDocumentRoot, @NonNull FrameLayout paneFillDetails,
      @NonNull LinearLayout panePlaceholder, @NonNull TextView txtInteractiveItemPrimary) {
    this.rootView = rootView;
    this.btnFillDetails = btnFillDetails;
    this.btnInteractiveShare = btnInteractiveShare;
    this.formIcon = formIcon;
    this.paneCard = paneCard;
    this.paneCardInfoList = paneCardInfoList;
    this.paneDocumentRoot = paneDocumentRoot;
    this.paneFillDetails = paneFillDetails;
    this.panePlaceholder = panePlaceholder;
    this.txtInteractiveItemPrimary = txtInteractiveItemPrimary;
  }

  /**
   * Returns the same FrameLayout that bind cast from its argument.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed for layout params, but the root is attached with addView afterward so that
   * the returned view is the layout root and not the parent. A true attachToParent requires a
   * non-null parent.
   */
  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below and store each id before the check. After a break, id
    // names the first view that was not found, and views after it are not searched.
    missingId: {
      id = R.id.btn_fill_details;
      Button btnFillDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnFillDetails == null) {
        break missingId;
      }

      id = R.id.btn_interactive_share;
      ImageButton btnInteractiveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare == null) {
        break missingId;
      }

      id = R.id.form_icon;
      ImageView formIcon = ViewBindings.findChildViewById(rootView, id);
      if (formIcon == null) {
        break missingId;
      }

      id = R.id.pane_card;
      // The same type rule holds for every lookup: a view found under this id must be a CardView,
      // or the assignment throws a ClassCastException.
      CardView paneCard = ViewBindings.findChildViewById(rootView, id);
      if (paneCard == null) {
        break missingId;
      }

      id = R.id.pane_card_info_list;
      LinearLayout paneCardInfoList = ViewBindings.findChildViewById(rootView, id);
      if (paneCardInfoList == null) {
        break missingId;
      }

      id = R.id.pane_document_root;
      LinearLayout paneDocumentRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneDocumentRoot == null) {
        break missingId;
      }

      id = R.id.pane_fill_details;
      FrameLayout paneFillDetails = ViewBindings.findChildViewById(rootView, id);
      if (paneFillDetails == null) {
        break missingId;
      }

      id = R.id.pane_placeholder;
      LinearLayout panePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (panePlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_interactive_item_primary;
      TextView txtInteractiveItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtInteractiveItemPrimary == null) {
        break missingId;
      }

      // If the root is some other type, this cast throws a ClassCastException rather than the
      // NullPointerException used for missing ids.
      return new ItemDocumentBinding((FrameLayout) rootView, btnFillDetails, btnInteractiveShare,
          formIcon, paneCard, paneCardInfoList, paneDocumentRoot, paneFillDetails, panePlaceholder,
          txtInteractiveItemPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
