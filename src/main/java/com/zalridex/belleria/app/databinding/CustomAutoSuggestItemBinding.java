/*
 * Binds an auto-suggest item layout: a LinearLayout root with one required TextView. The overloads
 * let callers inflate detached, inflate against a parent, or bind an existing view. Every path
 * ends in bind, which throws if the text view is missing and otherwise casts the root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CustomAutoSuggestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoFillNoteText;

  private CustomAutoSuggestItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoFillNoteText) {
    this.rootView = rootView;
    this.autoFillNoteText = autoFillNoteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAutoSuggestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAutoSuggestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the new view detached even when a parent is given; the parent then
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.custom_auto_suggest_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAutoSuggestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root's descendants only, so the id autoFill_note_text must sit on a
      // child, not on the root.
      TextView autoFillNoteText = ViewBindings.findChildViewById(rootView, R.id.autoFill_note_text);
      if (autoFillNoteText == null) {
        id = R.id.autoFill_note_text;
        break missingId;
      }
      // Reached only when the text view was found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CustomAutoSuggestItemBinding((LinearLayout) rootView, autoFillNoteText);
    }
    // Converts the recorded id into package:type/name text for the message. This line is reached
    // only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
