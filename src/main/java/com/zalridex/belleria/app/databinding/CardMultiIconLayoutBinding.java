/*
 * Binds the card_multi_icon_layout tree: a ConstraintLayout root holding a RecyclerView and two
 * text views for a title and a description. inflate creates the tree and calls bind. bind looks
 * the three children up by id in a fixed order, and either returns a binding holding all of them
 * or throws on the first one it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardMultiIconLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerCardMultiIcon;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  private CardMultiIconLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerCardMultiIcon, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle) {
    this.rootView = rootView;
    this.recyclerCardMultiIcon = recyclerCardMultiIcon;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMultiIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and then calling addView keeps the inflated root as the
   * returned view; passing true to the inflater would return the parent instead. With
   * attachToParent true, the parent must not be null.
   */
  @NonNull
  public static CardMultiIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_multi_icon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMultiIconLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // code after the block knows which view was missing. On success, the return leaves the method
    // before that code runs.
    missingId: {
      id = R.id.recycler_card_multi_icon;
      RecyclerView recyclerCardMultiIcon = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCardMultiIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      return new CardMultiIconLayoutBinding((ConstraintLayout) rootView, recyclerCardMultiIcon,
          tvCardDescription, tvCardTitle);
    }
    // Gives a name such as "com.zalridex.belleria.app:id/tv_card_title" for the id that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
