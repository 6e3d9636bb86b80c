/*
 * Gives typed access to a cell layout whose RelativeLayout root holds a view under game_character
 * and an image under game_coupon_image. The inflate overloads create the tree and pass it to bind.
 * Bind checks both ids in that order and throws, naming the first one missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutGameCellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so the element under game_character may be any view class.
   */
  @NonNull
  public final View gameCharacter;

  @NonNull
  public final ImageView gameCouponImage;

  private LayoutGameCellBinding(@NonNull RelativeLayout rootView, @NonNull View gameCharacter,
      @NonNull ImageView gameCouponImage) {
    this.rootView = rootView;
    this.gameCharacter = gameCharacter;
    this.gameCouponImage = gameCouponImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root. Attaching, if asked,
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_game_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_character;
      View gameCharacter = ViewBindings.findChildViewById(rootView, id);
      if (gameCharacter == null) {
        break missingId;
      }

      // Reached only if game_character was found; when both are absent, only game_character is
      // reported.
      id = R.id.game_coupon_image;
      ImageView gameCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (gameCouponImage == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new LayoutGameCellBinding((RelativeLayout) rootView, gameCharacter, gameCouponImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
