/*
 * Holds the views of card_ratingdialog_emotionview, a CardView root with one image and one title
 * text. The inflate overloads build the tree and pass it to bind. bind finds the image before the
 * title and builds the binding only when both exist.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardRatingdialogEmotionviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. The
   * narrowed CardView return type lets callers use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final TextView tvActionTitle;

  private CardRatingdialogEmotionviewBinding(@NonNull CardView rootView,
      @NonNull ImageView imgAction, @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRatingdialogEmotionviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRatingdialogEmotionviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_ratingdialog_emotionview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the image is missing, the message names img_action and the title is never searched for; if
   * only the title is missing, it names tv_action_title. The root passed in must be a CardView for
   * the final cast to succeed.
   */
  @NonNull
  public static CardRatingdialogEmotionviewBinding bind(@NonNull View rootView) {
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

      return new CardRatingdialogEmotionviewBinding((CardView) rootView, imgAction, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
