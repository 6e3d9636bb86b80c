/*
 * Binds the item_limit_accept_card layout, a LinearLayout root holding three TextViews:
 * lrAcceptedAmount, lrApprovedRupeeSymbol and txtLrApprovedTitle. inflate builds the tree and
 * hands it to bind. bind finds the three views in a fixed order and throws, naming the first id
 * not found, so no binding is returned with a null field.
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

public final class ItemLimitAcceptCardBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lrAcceptedAmount;

  @NonNull
  public final TextView lrApprovedRupeeSymbol;

  @NonNull
  public final TextView txtLrApprovedTitle;

  private ItemLimitAcceptCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lrAcceptedAmount, @NonNull TextView lrApprovedRupeeSymbol,
      @NonNull TextView txtLrApprovedTitle) {
    this.rootView = rootView;
    this.lrAcceptedAmount = lrAcceptedAmount;
    this.lrApprovedRupeeSymbol = lrApprovedRupeeSymbol;
    this.txtLrApprovedTitle = txtLrApprovedTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without layout params from any
   * parent and is not attached.
   */
  @NonNull
  public static ItemLimitAcceptCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitAcceptCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is true so that bind always
    // receives the layout's own root view rather than parent; the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_limit_accept_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitAcceptCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lr_accepted_amount;
      TextView lrAcceptedAmount = ViewBindings.findChildViewById(rootView, id);
      if (lrAcceptedAmount == null) {
        break missingId;
      }

      id = R.id.lr_approved_rupee_symbol;
      TextView lrApprovedRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (lrApprovedRupeeSymbol == null) {
        break missingId;
      }

      // Checked last, so when all three are absent the message names lr_accepted_amount, not this
      // id.
      id = R.id.txt_lr_approved_title;
      TextView txtLrApprovedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLrApprovedTitle == null) {
        break missingId;
      }

      return new ItemLimitAcceptCardBinding((LinearLayout) rootView, lrAcceptedAmount,
          lrApprovedRupeeSymbol, txtLrApprovedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
