/*
 * Inflates the item_doc_selector layout and exposes ten child views (images, a spinner, text views
 * and plain views) beside its ConstraintLayout root. inflate creates the view tree and hands it to
 * bind. bind finds each child by id in a fixed order and calls the private constructor only when
 * every one is found, so a built instance never holds a null field. If the layout lacks any of
 * these ids, bind throws instead of returning.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemDocSelectorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDocItemChevron;

  @NonNull
  public final ImageView imgDocItemTick;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final Spinner spDocSelector;

  @NonNull
  public final TextView txtDocItemDesc;

  @NonNull
  public final TextView txtDocItemTitle;

  @NonNull
  public final TextView txtInfoMessage;

  @NonNull
  public final TextView txtReuploadError;

  @NonNull
  public final View viewDocItemConnectLineBottom;

  @NonNull
  public final View viewDocItemConnectLineTop;

  @NonNull
  public final View viewDocItemDivider;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ItemDocSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDocItemChevron, @NonNull ImageView imgDocItemTick,
      @NonNull ImageView infoImageView, @NonNull Spinner spDocSelector,
      @NonNull TextView txtDocItemDesc, @NonNull TextView txtDocItemTitle,
      @NonNull TextView txtInfoMessage, @NonNull TextView txtReuploadError,
      @NonNull View viewDocItemConnectLineBottom, @NonNull View viewDocItemConnectLineTop,
      @NonNull View viewDocItemDivider) {
    this.rootView = rootView;
    this.imgDocItemChevron = imgDocItemChevron;
    this.imgDocItemTick = imgDocItemTick;
    this.infoImageView = infoImageView;
    this.spDocSelector = spDocSelector;
    this.txtDocItemDesc = txtDocItemDesc;
    this.txtDocItemTitle = txtDocItemTitle;
    this.txtInfoMessage = txtInfoMessage;
    this.txtReuploadError = txtReuploadError;
    this.viewDocItemConnectLineBottom = viewDocItemConnectLineBottom;
    this.viewDocItemConnectLineTop = viewDocItemConnectLineTop;
    this.viewDocItemDivider = viewDocItemDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout params are not
   * generated from a parent.
   */
  @NonNull
  public static ItemDocSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately by addView, so the
    // inflated root rather than the parent reaches bind. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_doc_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocSelectorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block because the code after the block reads the id of
    // the lookup that failed.
    int id;
    // Each step stores the next id, then breaks out of the block on a null result, so checking
    // stops at the first missing view in this order. For example, if only txt_doc_item_title is
    // absent, the first five lookups succeed, the sixth breaks out and the last four are never
    // tried.
    missingId: {
      id = R.id.img_doc_item_chevron;
      ImageView imgDocItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgDocItemChevron == null) {
        break missingId;
      }

      id = R.id.img_doc_item_tick;
      ImageView imgDocItemTick = ViewBindings.findChildViewById(rootView, id);
      if (imgDocItemTick == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.spDocSelector;
      // The result type is inferred from the variable. A view that has this id but is not a
      // Spinner therefore fails here with a ClassCastException instead of coming back as null.
      Spinner spDocSelector = ViewBindings.findChildViewById(rootView, id);
      if (spDocSelector == null) {
        break missingId;
      }

      id = R.id.txt_doc_item_desc;
      TextView txtDocItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDocItemDesc == null) {
        break missingId;
      }

      id = R.id.txt_doc_item_title;
      TextView txtDocItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDocItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_info_message;
      TextView txtInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoMessage == null) {
        break missingId;
      }

      id = R.id.txt_reupload_error;
      TextView txtReuploadError = ViewBindings.findChildViewById(rootView, id);
      if (txtReuploadError == null) {
        break missingId;
      }

      id = R.id.view_doc_item_connect_line_bottom;
      View viewDocItemConnectLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDocItemConnectLineBottom == null) {
        break missingId;
      }

      id = R.id.view_doc_item_connect_line_top;
      View viewDocItemConnectLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDocItemConnectLineTop == null) {
        break missingId;
      }

      id = R.id.view_doc_item_divider;
      View viewDocItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDocItemDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemDocSelectorBinding((ConstraintLayout) rootView, imgDocItemChevron,
          imgDocItemTick, infoImageView, spDocSelector, txtDocItemDesc, txtDocItemTitle,
          txtInfoMessage, txtReuploadError, viewDocItemConnectLineBottom, viewDocItemConnectLineTop,
          viewDocItemDivider);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
