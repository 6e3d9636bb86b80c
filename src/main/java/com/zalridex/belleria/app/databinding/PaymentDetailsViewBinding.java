/*
 * Binds the payment_details_view layout, giving typed access to two TextViews for a payment's
 * amount and type inside a LinearLayout root. bind looks up payment_amount and then payment_type,
 * and returns a binding only when both are present. The inflate overloads inflate the layout and
 * delegate to bind.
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

public final class PaymentDetailsViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final TextView paymentType;

  private PaymentDetailsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paymentAmount, @NonNull TextView paymentType) {
    this.rootView = rootView;
    this.paymentAmount = paymentAmount;
    this.paymentType = paymentType;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only shapes layout params. The addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_details_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_type;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException even after both children were found.
      return new PaymentDetailsViewBinding((LinearLayout) rootView, paymentAmount, paymentType);
    }
    // If payment_amount is missing, the error names it even when payment_type is also missing,
    // because the block is left at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
