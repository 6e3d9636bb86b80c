/*
 * Binds the item_sort_tab_bar layout, a RelativeLayout root holding a divider, a sort arrow image
 * and a title text, to final fields. The inflate overloads funnel into bind, which finds the three
 * children by ID in order. bind either constructs the holder or throws with the name of the first
 * child that is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemSortTabBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSortArrow;

  @NonNull
  public final TextView txtTabButtonTitle;

  private ItemSortTabBarBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView imgSortArrow, @NonNull TextView txtTabButtonTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgSortArrow = imgSortArrow;
    this.txtTabButtonTitle = txtTabButtonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout so callers get that type without casting.
    return rootView;
  }

  @NonNull
  public static ItemSortTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortTabBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortTabBarBinding bind(@NonNull View rootView) {
    int id;
    // The order is divider, arrow, title, and id tracks the current step, so a missing arrow is
    // reported even if the title is missing too.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_sort_arrow;
      ImageView imgSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSortArrow == null) {
        break missingId;
      }

      id = R.id.txt_tab_button_title;
      TextView txtTabButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTabButtonTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemSortTabBarBinding((RelativeLayout) rootView, divider, imgSortArrow,
          txtTabButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
