package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The type Fragment upi transaction status binding.
 */
public final class FragmentUpiTransactionStatusBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot. Typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Btn dismiss.
   */
  @NonNull
  public final Button btnDismiss;

  /**
   * The Failure error reason.
   */
  @NonNull
  public final TextView failureErrorReason;

  /**
   * The Transaction details.
   */
  @NonNull
  public final TextView transactionDetails;

  /**
   * The Transaction status.
   */
  @NonNull
  public final TextView transactionStatus;

  /**
   * The Upi status image.
   */
  @NonNull
  public final ImageView upiStatusImage;

  /**
   * The Upi status layout.
   */
  @NonNull
  public final LinearLayout upiStatusLayout;

  /**
   * Only bind calls this, after all six lookups succeeded, so every field is non-null.
   */
  private FragmentUpiTransactionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismiss, @NonNull TextView failureErrorReason,
      @NonNull TextView transactionDetails, @NonNull TextView transactionStatus,
      @NonNull ImageView upiStatusImage, @NonNull LinearLayout upiStatusLayout) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.failureErrorReason = failureErrorReason;
    this.transactionDetails = transactionDetails;
    this.transactionStatus = transactionStatus;
    this.upiStatusImage = upiStatusImage;
    this.upiStatusLayout = upiStatusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment upi transaction status binding.
   *
   * @param inflater the inflater
   * @return the fragment upi transaction status binding
   */
  @NonNull
  public static FragmentUpiTransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment upi transaction status binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment upi transaction status binding
   */
  @NonNull
  public static FragmentUpiTransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root gets the parent's layout params. Adding to parent follows
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upi_transaction_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment upi transaction status binding.
   *
   * @param rootView the root view
   * @return the fragment upi transaction status binding
   */
  @NonNull
  public static FragmentUpiTransactionStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order and the first miss breaks out. id then still holds that
    // view's id for the message.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.failure_error_reason;
      TextView failureErrorReason = ViewBindings.findChildViewById(rootView, id);
      if (failureErrorReason == null) {
        break missingId;
      }

      id = R.id.transaction_details;
      TextView transactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetails == null) {
        break missingId;
      }

      id = R.id.transaction_status;
      TextView transactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (transactionStatus == null) {
        break missingId;
      }

      id = R.id.upi_status_image;
      ImageView upiStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (upiStatusImage == null) {
        break missingId;
      }

      id = R.id.upi_status_layout;
      // upi_status_layout must be a LinearLayout, or this assignment throws ClassCastException
      // rather than breaking.
      LinearLayout upiStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiStatusLayout == null) {
        break missingId;
      }

      // The root of fragment_upi_transaction_status must itself be a LinearLayout for this cast.
      return new FragmentUpiTransactionStatusBinding((LinearLayout) rootView, btnDismiss,
          failureErrorReason, transactionDetails, transactionStatus, upiStatusImage,
          upiStatusLayout);
    }
    // For example, a missing failure_error_reason gives a message ending in
    // ":id/failure_error_reason". The views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
