/*
 * Binds the UPI fund transfer layout to typed fields: an amount entry field with a clear button, a
 * back image, a limit text, a custom keyboard layout and two further views. Callers get a binding
 * either from an inflate overload, which inflates the layout and passes its root to bind, or from
 * bind on an existing root. bind resolves seven children in a fixed order and throws on the first
 * one missing, so a returned binding never holds a null view.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.cupi.view.UpiPinKeyboardLayout;
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText;

public final class LayoutUpiFundTransferBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearTxnAmount;

  @NonNull
  public final ImageView btnUpiTxnBack;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView txtDisplayLimit;

  @NonNull
  public final PrefixEditText txtTxnAmount;

  @NonNull
  public final UpiPinKeyboardLayout upiKeyboardLayout;

  /**
   * Private, with bind as its only caller, and only after all seven lookups have succeeded.
   */
  private LayoutUpiFundTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearTxnAmount, @NonNull ImageView btnUpiTxnBack,
      @NonNull ImageView imageView16, @NonNull TextView textView30,
      @NonNull TextView txtDisplayLimit, @NonNull PrefixEditText txtTxnAmount,
      @NonNull UpiPinKeyboardLayout upiKeyboardLayout) {
    this.rootView = rootView;
    this.btnClearTxnAmount = btnClearTxnAmount;
    this.btnUpiTxnBack = btnUpiTxnBack;
    this.imageView16 = imageView16;
    this.textView30 = textView30;
    this.txtDisplayLimit = txtDisplayLimit;
    this.txtTxnAmount = txtTxnAmount;
    this.upiKeyboardLayout = upiKeyboardLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpiFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpiFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attachment follows explicitly so that bind receives
    // the inflated root rather than parent, and with attachToParent true and parent null, addView
    // throws.
    View root = inflater.inflate(R.layout.layout_upi_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpiFundTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the view just searched for. For
    // example, if the first four views are found and txt_display_limit is missing, the exception
    // names txt_display_limit and the last two views are never looked up.
    missingId: {
      id = R.id.btn_clear_txn_amount;
      // findChildViewById is generic in its return type, so a view of another class under this id
      // fails with ClassCastException at the assignment rather than at the null check.
      Button btnClearTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTxnAmount == null) {
        break missingId;
      }

      id = R.id.btn_upi_txn_back;
      ImageView btnUpiTxnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiTxnBack == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.txt_display_limit;
      TextView txtDisplayLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDisplayLimit == null) {
        break missingId;
      }

      id = R.id.txt_txn_amount;
      PrefixEditText txtTxnAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnAmount == null) {
        break missingId;
      }

      id = R.id.upi_keyboard_layout;
      UpiPinKeyboardLayout upiKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiKeyboardLayout == null) {
        break missingId;
      }

      // The root cast runs last, after every child has been found, so a wrong root type shows up
      // only here.
      return new LayoutUpiFundTransferBinding((ConstraintLayout) rootView, btnClearTxnAmount,
          btnUpiTxnBack, imageView16, textView30, txtDisplayLimit, txtTxnAmount, upiKeyboardLayout);
    }
    // Converts the numeric id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
