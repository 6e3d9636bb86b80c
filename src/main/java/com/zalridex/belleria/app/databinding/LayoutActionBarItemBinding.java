/*
 * Gives typed access to the layout_action_bar_item layout: a LinearLayout root with a
 * FloatingActionButton and a description TextView. Inflating runs along one path, from inflate to
 * bind. bind is also the entry point for a root inflated elsewhere, and it either returns a
 * binding with both views found or throws.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalridex.belleria.app.R;

public final class LayoutActionBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabActionBarItem;

  @NonNull
  public final TextView txtActionBarItemDescription;

  /**
   * Only bind calls this, after confirming both children exist, so the public fields are never
   * null.
   */
  private LayoutActionBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabActionBarItem,
      @NonNull TextView txtActionBarItemDescription) {
    this.rootView = rootView;
    this.fabActionBarItem = fabActionBarItem;
    this.txtActionBarItemDescription = txtActionBarItemDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_action_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the message names
      // fab_action_bar_item, the first one checked.
      id = R.id.fab_action_bar_item;
      FloatingActionButton fabActionBarItem = ViewBindings.findChildViewById(rootView, id);
      if (fabActionBarItem == null) {
        break missingId;
      }

      id = R.id.txt_action_bar_item_description;
      TextView txtActionBarItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtActionBarItemDescription == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new LayoutActionBarItemBinding((LinearLayout) rootView, fabActionBarItem,
          txtActionBarItemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
