/*
 * Binds the item_moratorium_info layout, a LinearLayout root with a title and a detail text view,
 * through inflate, then bind, then the private constructor, failing with NullPointerException on
 * the first missing ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemMoratoriumInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMoratoriumInfoDetail;

  @NonNull
  public final TextView txtMoratoriumInfoTitle;

  private ItemMoratoriumInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtMoratoriumInfoDetail, @NonNull TextView txtMoratoriumInfoTitle) {
    this.rootView = rootView;
    this.txtMoratoriumInfoDetail = txtMoratoriumInfoDetail;
    this.txtMoratoriumInfoTitle = txtMoratoriumInfoTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoratoriumInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoratoriumInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so the LayoutParams fit the parent while the
    // returned view is still the card's root.
    View root = inflater.inflate(R.layout.item_moratorium_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoratoriumInfoBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // Looks up the detail view before the title; if both are absent, only
    // txt_moratorium_info_detail is reported because the first failure breaks out.
    missingId: {
      id = R.id.txt_moratorium_info_detail;
      TextView txtMoratoriumInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMoratoriumInfoDetail == null) {
        break missingId;
      }

      id = R.id.txt_moratorium_info_title;
      TextView txtMoratoriumInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoratoriumInfoTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another class throws ClassCastException here.
      return new ItemMoratoriumInfoBinding((LinearLayout) rootView, txtMoratoriumInfoDetail,
          txtMoratoriumInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
