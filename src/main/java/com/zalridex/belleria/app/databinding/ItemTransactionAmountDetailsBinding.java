/*
 * Binds the item_transaction_amount_details layout, a FrameLayout root with a title TextView and a
 * value TextView, to final fields. Inflation and optional attachment lead into bind. bind finds
 * both TextViews by ID and constructs the holder, or throws with the first missing ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemTransactionAmountDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtTransactionAmountTitle;

  @NonNull
  public final TextView txtTransactionAmountValue;

  private ItemTransactionAmountDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtTransactionAmountTitle, @NonNull TextView txtTransactionAmountValue) {
    this.rootView = rootView;
    this.txtTransactionAmountTitle = txtTransactionAmountTitle;
    this.txtTransactionAmountValue = txtTransactionAmountValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Typed as FrameLayout so callers can use it without casting.
    return rootView;
  }

  @NonNull
  public static ItemTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking LayoutParams from parent if one is given, and is added
    // below only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_amount_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionAmountDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the value, so if neither exists the title's ID is the one
    // reported.
    missingId: {
      id = R.id.txt_transaction_amount_title;
      TextView txtTransactionAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmountTitle == null) {
        break missingId;
      }

      id = R.id.txt_transaction_amount_value;
      TextView txtTransactionAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmountValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTransactionAmountDetailsBinding((FrameLayout) rootView,
          txtTransactionAmountTitle, txtTransactionAmountValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
