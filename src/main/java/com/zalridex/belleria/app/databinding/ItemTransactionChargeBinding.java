/*
 * Binds the item_transaction_charge layout to two TextView fields for an amount and a narration,
 * with the layout's views inflated straight into a caller-supplied parent. The parent itself
 * becomes the root, so inflate requires it and bind searches it for the two children.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionChargeBinding implements ViewBinding {
  /**
   * Held as a plain View because, after inflate, it is the parent container rather than a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView txtItemAmount;

  @NonNull
  public final TextView txtNarration;

  private ItemTransactionChargeBinding(@NonNull View rootView, @NonNull TextView txtItemAmount,
      @NonNull TextView txtNarration) {
    this.rootView = rootView;
    this.txtItemAmount = txtItemAmount;
    this.txtNarration = txtNarration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionChargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent immediately, so no detached
    // variant exists here.
    inflater.inflate(R.layout.item_transaction_charge, parent);
    // bind receives parent, not an inflated child, so the lookups search the parent's children.
    return bind(parent);
  }

  @NonNull
  public static ItemTransactionChargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_item_amount;
      TextView txtItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtItemAmount == null) {
        break missingId;
      }

      id = R.id.txt_narration;
      TextView txtNarration = ViewBindings.findChildViewById(rootView, id);
      if (txtNarration == null) {
        break missingId;
      }

      return new ItemTransactionChargeBinding(rootView, txtItemAmount, txtNarration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
