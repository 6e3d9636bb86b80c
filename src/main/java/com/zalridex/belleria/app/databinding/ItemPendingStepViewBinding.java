/*
 * Binds item_pending_step_view, a ConstraintLayout root with two ImageViews (chevron and tick) and
 * two TextViews (title and description). Inflation through either overload ends in bind, which
 * looks up the four children in a fixed order and builds the binding only when all are present.
 * The fields hold references to the inflated views, so text or visibility set through them shows
 * on screen directly. A layout lacking any of the IDs produces a NullPointerException naming it at
 * bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemPendingStepViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStepItemChevron;

  @NonNull
  public final ImageView imgStepItemTick;

  @NonNull
  public final TextView txtStepItemDesc;

  @NonNull
  public final TextView txtStepItemTitle;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private ItemPendingStepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStepItemChevron, @NonNull ImageView imgStepItemTick,
      @NonNull TextView txtStepItemDesc, @NonNull TextView txtStepItemTitle) {
    this.rootView = rootView;
    this.imgStepItemChevron = imgStepItemChevron;
    this.imgStepItemTick = imgStepItemTick;
    this.txtStepItemDesc = txtStepItemDesc;
    this.txtStepItemTitle = txtStepItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching fills in layout params from the root's XML;
    // attaching is done separately, and only when requested, by the addView below.
    View root = inflater.inflate(R.layout.item_pending_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingStepViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // The lookups run chevron, tick, description, title; for example, if both tick and title are
    // missing, the message names img_step_item_tick because the first break wins.
    missingId: {
      id = R.id.img_step_item_chevron;
      ImageView imgStepItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgStepItemChevron == null) {
        break missingId;
      }

      id = R.id.img_step_item_tick;
      ImageView imgStepItemTick = ViewBindings.findChildViewById(rootView, id);
      if (imgStepItemTick == null) {
        break missingId;
      }

      id = R.id.txt_step_item_desc;
      TextView txtStepItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtStepItemDesc == null) {
        break missingId;
      }

      id = R.id.txt_step_item_title;
      TextView txtStepItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStepItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemPendingStepViewBinding((ConstraintLayout) rootView, imgStepItemChevron,
          imgStepItemTick, txtStepItemDesc, txtStepItemTitle);
    }
    // Turns the int held in id into its resource name so the failure message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
