/*
 * Gives typed access to the item_voucher_code layout: a FrameLayout root holding a voucher amount
 * TextView and a voucher code TextView. Both inflate overloads end in bind. bind looks up each
 * required child by id and either builds the binding or throws, so a returned instance has all its
 * fields set.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemVoucherCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtVoucherAmount;

  @NonNull
  public final TextView txtVoucherCode;

  private ItemVoucherCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtVoucherAmount, @NonNull TextView txtVoucherCode) {
    this.rootView = rootView;
    this.txtVoucherAmount = txtVoucherAmount;
    this.txtVoucherCode = txtVoucherCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoucherCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoucherCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The explicit addView below does the attaching, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_voucher_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoucherCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.txt_voucher_amount;
      TextView txtVoucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherAmount == null) {
        break missingId;
      }

      id = R.id.txt_voucher_code;
      TextView txtVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucherCode == null) {
        break missingId;
      }

      return new ItemVoucherCodeBinding((FrameLayout) rootView, txtVoucherAmount, txtVoucherCode);
    }
    // Reached only by a break, with id holding the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
