/*
 * Wraps one inflated card_multi_icon_item layout and holds typed references to its image and title
 * views, so callers reach them without repeated lookups. Either inflate overload creates the view
 * tree and hands it to bind, which finds each child by id and builds the instance. bind can also
 * be called directly on a view inflated elsewhere.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardMultiIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final TextView tvActionTitle;

  private CardMultiIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAction,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMultiIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root gets layout params
   * that suit that parent. Attaching is done afterwards by addView, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static CardMultiIconItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_multi_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMultiIconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new CardMultiIconItemBinding((LinearLayout) rootView, imgAction, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
