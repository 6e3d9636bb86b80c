/*
 * Binds the card_linear_action_layout resource, whose root is a FrameLayout, to a ConstraintLayout
 * container, a LinearLayout container and three text views. inflate builds the tree and passes the
 * root to bind. bind checks all five ids in order and either returns a binding with every field
 * set or throws a NullPointerException naming the first id it could not find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class CardLinearActionLayoutBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clGeneralContainer;

  @NonNull
  public final LinearLayout llLinearActionContainer;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvLabel;

  private CardLinearActionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clGeneralContainer,
      @NonNull LinearLayout llLinearActionContainer, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clGeneralContainer = clGeneralContainer;
    this.llLinearActionContainer = llLinearActionContainer;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinearActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinearActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not the parent; attaching, if
    // requested, is done by addView below.
    View root = inflater.inflate(R.layout.card_linear_action_layout, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinearActionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the lookup that failed. For instance, a missing
    // ll_linear_action_container means tv_card_description, tv_card_title and tv_label are never
    // searched, and the message names ll_linear_action_container.
    missingId: {
      id = R.id.cl_general_container;
      ConstraintLayout clGeneralContainer = ViewBindings.findChildViewById(rootView, id);
      if (clGeneralContainer == null) {
        break missingId;
      }

      id = R.id.ll_linear_action_container;
      LinearLayout llLinearActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinearActionContainer == null) {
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

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new CardLinearActionLayoutBinding((FrameLayout) rootView, clGeneralContainer,
          llLinearActionContainer, tvCardDescription, tvCardTitle, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
