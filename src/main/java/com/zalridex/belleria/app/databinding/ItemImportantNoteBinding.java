/*
 * Binds item_important_note, a ConstraintLayout root with an ImageView and a TextView, to typed
 * fields, and also exposes the root itself as paneContent. bind looks up the two child ids in
 * order and constructs the binding only when both exist. If one is missing, it throws, naming that
 * id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemImportantNoteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icImportantNote;

  /**
   * The same object that getRoot returns; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout paneContent;

  @NonNull
  public final TextView txtImportantNote;

  private ItemImportantNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icImportantNote, @NonNull ConstraintLayout paneContent,
      @NonNull TextView txtImportantNote) {
    this.rootView = rootView;
    this.icImportantNote = icImportantNote;
    this.paneContent = paneContent;
    this.txtImportantNote = txtImportantNote;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImportantNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImportantNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_important_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImportantNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_important_note;
      ImageView icImportantNote = ViewBindings.findChildViewById(rootView, id);
      if (icImportantNote == null) {
        break missingId;
      }

      // No lookup and no id check happen for this step. The root view is reused, so the step can
      // fail only with a ClassCastException, and id keeps the previous value.
      ConstraintLayout paneContent = (ConstraintLayout) rootView;

      id = R.id.txt_important_note;
      TextView txtImportantNote = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantNote == null) {
        break missingId;
      }

      // rootView is cast twice, once for paneContent and once here, so both fields hold one shared
      // instance.
      return new ItemImportantNoteBinding((ConstraintLayout) rootView, icImportantNote, paneContent,
          txtImportantNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
