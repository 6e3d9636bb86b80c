/*
 * Binds the fragment_upi_details layout, whose root is a NestedScrollView, to eight typed child
 * references. inflate builds the tree and hands its root to bind. bind finds each child by id and
 * either builds the binding through the private constructor or throws, naming the first absent id.
 * The fields are final and set once, so a binding stays tied to the tree it was bound to; a fresh
 * inflate yields a new tree and a new binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentUpiDetailsBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to NestedScrollView, so a root
   * of another type throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final LinearLayout paneScanQrCode;

  @NonNull
  public final LinearLayout paneUpiFaq;

  @NonNull
  public final LinearLayout paneUpiTransactionHistory;

  @NonNull
  public final TextView upiAvailableLimit;

  @NonNull
  public final TextView upiHandel;

  @NonNull
  public final ProgressBar upiLimitProgressBar;

  @NonNull
  public final TextView upiTotalLimit;

  private FragmentUpiDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView copyImage, @NonNull LinearLayout paneScanQrCode,
      @NonNull LinearLayout paneUpiFaq, @NonNull LinearLayout paneUpiTransactionHistory,
      @NonNull TextView upiAvailableLimit, @NonNull TextView upiHandel,
      @NonNull ProgressBar upiLimitProgressBar, @NonNull TextView upiTotalLimit) {
    this.rootView = rootView;
    this.copyImage = copyImage;
    this.paneScanQrCode = paneScanQrCode;
    this.paneUpiFaq = paneUpiFaq;
    this.paneUpiTransactionHistory = paneUpiTransactionHistory;
    this.upiAvailableLimit = upiAvailableLimit;
    this.upiHandel = upiHandel;
    this.upiLimitProgressBar = upiLimitProgressBar;
    this.upiTotalLimit = upiTotalLimit;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach. The root gets no layout parameters from a parent,
    // and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind works on the layout's root. Attaching, when
    // requested, is done by addView on the next step.
    View root = inflater.inflate(R.layout.fragment_upi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Worked case: if copy_image and pane_upi_faq are both absent, the first lookup fails and the
    // block exits with id still holding R.id.copy_image. Only that name appears in the message,
    // and pane_upi_faq is never searched.
    missingId: {
      id = R.id.copy_image;
      ImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.pane_scan_qr_code;
      LinearLayout paneScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (paneScanQrCode == null) {
        break missingId;
      }

      id = R.id.pane_upi_faq;
      LinearLayout paneUpiFaq = ViewBindings.findChildViewById(rootView, id);
      if (paneUpiFaq == null) {
        break missingId;
      }

      id = R.id.pane_upi_transaction_history;
      LinearLayout paneUpiTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (paneUpiTransactionHistory == null) {
        break missingId;
      }

      id = R.id.upi_available_limit;
      TextView upiAvailableLimit = ViewBindings.findChildViewById(rootView, id);
      if (upiAvailableLimit == null) {
        break missingId;
      }

      id = R.id.upi_handel;
      TextView upiHandel = ViewBindings.findChildViewById(rootView, id);
      if (upiHandel == null) {
        break missingId;
      }

      id = R.id.upi_limit_progress_bar;
      ProgressBar upiLimitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (upiLimitProgressBar == null) {
        break missingId;
      }

      id = R.id.upi_total_limit;
      TextView upiTotalLimit = ViewBindings.findChildViewById(rootView, id);
      if (upiTotalLimit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast happens here, after the
      // children, so a wrong root type with a missing child still reports the missing id first.
      return new FragmentUpiDetailsBinding((NestedScrollView) rootView, copyImage, paneScanQrCode,
          paneUpiFaq, paneUpiTransactionHistory, upiAvailableLimit, upiHandel, upiLimitProgressBar,
          upiTotalLimit);
    }
    // Only reached through a break, so id always holds an assigned value. getResourceName turns it
    // into a string of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
