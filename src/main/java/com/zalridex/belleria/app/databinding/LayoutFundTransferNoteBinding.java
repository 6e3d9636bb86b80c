/*
 * Binds the fund transfer note layout, a ConstraintLayout wrapping one text view, to typed fields.
 * Callers get an instance from either inflate overload or from bind on an existing view; bind
 * finds the text view by id and throws if it is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferNoteBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtFundTransferNote;

  private LayoutFundTransferNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtFundTransferNote) {
    this.rootView = rootView;
    this.txtFundTransferNote = txtFundTransferNote;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferNoteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own ConstraintLayout. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fund_transfer_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferNoteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      // With a single required child, id can only name txt_fund_transfer_note when the block is
      // left, so the exception always reports that entry.
      id = R.id.txt_fund_transfer_note;
      TextView txtFundTransferNote = ViewBindings.findChildViewById(rootView, id);
      if (txtFundTransferNote == null) {
        break missingId;
      }

      return new LayoutFundTransferNoteBinding((ConstraintLayout) rootView,
          txtFundTransferNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
