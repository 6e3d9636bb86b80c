/*
 * Binds item_future_document, a FrameLayout root holding an ImageButton, an ImageView, a CardView,
 * a LinearLayout and a TextView, to public final fields. Either inflate overload produces a view
 * tree and passes it to bind. bind resolves the five ids in declaration order and builds the
 * binding only if none is missing, so callers may use every field without null checks. A missing
 * id aborts with a NullPointerException carrying that id's resource name.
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

public final class ItemFutureDocumentBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnInteractiveShare;

  @NonNull
  public final ImageView formIcon;

  @NonNull
  public final CardView paneCard;

  @NonNull
  public final LinearLayout paneDocumentRoot;

  @NonNull
  public final TextView txtInteractiveItemPrimary;

  /**
   * Only stores references and looks nothing up, so it must receive only views that bind has
   * already checked.
   */
  private ItemFutureDocumentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInteractiveShare, @NonNull ImageView formIcon,
      @NonNull CardView paneCard, @NonNull LinearLayout paneDocumentRoot,
      @NonNull TextView txtInteractiveItemPrimary) {
    this.rootView = rootView;
    this.btnInteractiveShare = btnInteractiveShare;
    this.formIcon = formIcon;
    this.paneCard = paneCard;
    this.paneDocumentRoot = paneDocumentRoot;
    this.txtInteractiveItemPrimary = txtInteractiveItemPrimary;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ItemFutureDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_future_document, parent, false);
    // Attaching happens after inflation, and only when asked for; a true flag with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if pane_card is missing, btn_interactive_share and form_icon have already been
    // found. The break discards them, and id names pane_card.
    missingId: {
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
      CardView paneCard = ViewBindings.findChildViewById(rootView, id);
      if (paneCard == null) {
        break missingId;
      }

      id = R.id.pane_document_root;
      LinearLayout paneDocumentRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneDocumentRoot == null) {
        break missingId;
      }

      id = R.id.txt_interactive_item_primary;
      TextView txtInteractiveItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtInteractiveItemPrimary == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because bind received it directly.
      return new ItemFutureDocumentBinding((FrameLayout) rootView, btnInteractiveShare, formIcon,
          paneCard, paneDocumentRoot, txtInteractiveItemPrimary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
