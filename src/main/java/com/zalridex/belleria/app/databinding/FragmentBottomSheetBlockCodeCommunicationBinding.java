/*
 * Holds typed references to nine views found in the fragment_bottom_sheet_block_code_communication
 * layout, under a LinearLayout root: two buttons, an image, a nested container, four text views
 * and a divider. inflate loads the layout and passes its root to bind. bind resolves each id in
 * turn and only then calls the private constructor, so a binding never exists with a missing view.
 * When a lookup fails, bind throws a NullPointerException naming that id instead of returning a
 * partial binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetBlockCodeCommunicationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBlockAction;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final ImageView imgBlock;

  /**
   * A LinearLayout nested inside the root and found by its own id, distinct from the root
   * LinearLayout returned by getRootLayout.
   */
  @NonNull
  public final LinearLayout initialBlockContainer;

  @NonNull
  public final TextView tvActionMessage;

  @NonNull
  public final TextView tvHighlightedMessage;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReason;

  /**
   * Typed as plain View, so the lookup accepts a view of any class carrying the view_divider id.
   */
  @NonNull
  public final View viewDivider;

  private FragmentBottomSheetBlockCodeCommunicationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBlockAction, @NonNull Button btnCloseDialog, @NonNull ImageView imgBlock,
      @NonNull LinearLayout initialBlockContainer, @NonNull TextView tvActionMessage,
      @NonNull TextView tvHighlightedMessage, @NonNull TextView tvNote, @NonNull TextView tvReason,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnBlockAction = btnBlockAction;
    this.btnCloseDialog = btnCloseDialog;
    this.imgBlock = imgBlock;
    this.initialBlockContainer = initialBlockContainer;
    this.tvActionMessage = tvActionMessage;
    this.tvHighlightedMessage = tvHighlightedMessage;
    this.tvNote = tvNote;
    this.tvReason = tvReason;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public View getRoot() {
    // Returns the root LinearLayout widened to View, so both getters always return the same
    // object.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBlockCodeCommunicationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBlockCodeCommunicationBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its root. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_block_code_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBlockCodeCommunicationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the lookup in progress. The first null result jumps past
    // the constructor to the error path with that id, and later views are not looked up.
    missingId: {
      id = R.id.btn_block_action;
      Button btnBlockAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockAction == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.img_block;
      ImageView imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.initial_block_container;
      // The id search covers all descendants of the root, so views nested inside this container
      // are still found by the lookups that follow.
      LinearLayout initialBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (initialBlockContainer == null) {
        break missingId;
      }

      id = R.id.tv_action_message;
      TextView tvActionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvActionMessage == null) {
        break missingId;
      }

      id = R.id.tv_highlighted_message;
      TextView tvHighlightedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlightedMessage == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // This is the last lookup. Once it succeeds, all nine references are known to be non-null.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Another root class throws
      // ClassCastException.
      return new FragmentBottomSheetBlockCodeCommunicationBinding((LinearLayout) rootView,
          btnBlockAction, btnCloseDialog, imgBlock, initialBlockContainer, tvActionMessage,
          tvHighlightedMessage, tvNote, tvReason, viewDivider);
    }
    // Converts the failing numeric id into its resource name, for example package:id/tv_reason, so
    // the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
