/*
 * Inflates item_emi_details and binds its single CardView, pane_card, under a FrameLayout root.
 * bind finds the card by id and throws a NullPointerException naming pane_card's resource when it
 * is absent; otherwise it casts the root and builds the binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemEmiDetailsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView paneCard;

  private ItemEmiDetailsBinding(@NonNull FrameLayout rootView, @NonNull CardView paneCard) {
    this.rootView = rootView;
    this.paneCard = paneCard;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done separately so that the inflated root,
    // not the parent, is passed to bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_emi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmiDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pane_card;
      CardView paneCard = ViewBindings.findChildViewById(rootView, id);
      if (paneCard == null) {
        break missingId;
      }

      return new ItemEmiDetailsBinding((FrameLayout) rootView, paneCard);
    }
    // id can only hold pane_card here, since it is the one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
