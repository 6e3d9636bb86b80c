/*
 * Binds item_generic_form, a FrameLayout root containing the app's GenericFormView, a CardView and
 * a LinearLayout, to typed fields. inflate creates the tree, and bind resolves the three ids in
 * order. The binding is constructed only when all three are present; at the first absent id, bind
 * throws a NullPointerException that names it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.view.GenericFormView;

public final class ItemGenericFormBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as GenericFormView, so the view found under generic_form_content must be that class
   * or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GenericFormView genericFormContent;

  @NonNull
  public final CardView paneCard;

  @NonNull
  public final LinearLayout panePlaceholder;

  private ItemGenericFormBinding(@NonNull FrameLayout rootView,
      @NonNull GenericFormView genericFormContent, @NonNull CardView paneCard,
      @NonNull LinearLayout panePlaceholder) {
    this.rootView = rootView;
    this.genericFormContent = genericFormContent;
    this.paneCard = paneCard;
    this.panePlaceholder = panePlaceholder;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenericFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params; the attach step below is separate and
    // optional.
    View root = inflater.inflate(R.layout.item_generic_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are searched only under this rootView, so views elsewhere in the window that share an id
    // such as pane_card are not picked up.
    missingId: {
      id = R.id.generic_form_content;
      GenericFormView genericFormContent = ViewBindings.findChildViewById(rootView, id);
      if (genericFormContent == null) {
        break missingId;
      }

      id = R.id.pane_card;
      CardView paneCard = ViewBindings.findChildViewById(rootView, id);
      if (paneCard == null) {
        break missingId;
      }

      id = R.id.pane_placeholder;
      LinearLayout panePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (panePlaceholder == null) {
        break missingId;
      }

      return new ItemGenericFormBinding((FrameLayout) rootView, genericFormContent, paneCard,
          panePlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
