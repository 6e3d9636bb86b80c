/*
 * Binds the fragment_upi_details_v2 layout, rooted at a ConstraintLayout, to twenty-eight typed
 * child references plus the root. Control runs from inflate to bind to the private constructor.
 * inflate produces the tree, bind searches it for each required id in a fixed order and stops at
 * the first one absent, and the constructor copies the found views into final public fields.
 * Callers read those fields and getRoot afterwards; nothing is looked up again, so the references
 * stay tied to the tree passed to bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class FragmentUpiDetailsV2Binding {
  /**
   * bind casts the view it receives to ConstraintLayout, so binding a tree with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionPayUpi;

  @NonNull
  public final CardView actionScanQr;

  /**
   * Also a ConstraintLayout, but bind looks it up by id under the root, so it is a separate view
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout containerProgressView;

  @NonNull
  public final ConstraintLayout containerUpiId;

  @NonNull
  public final LinearLayout containerUpiIdCopy;

  @NonNull
  public final LinearLayout containerUserActions;

  @NonNull
  public final ImageView icCopyUpiId;

  @NonNull
  public final ImageView icPayToUpi;

  @NonNull
  public final ImageView icQrCode;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout layoutNeedHelp;

  @NonNull
  public final LinearLayout layoutTransactionHistory;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtPayToUpi;

  @NonNull
  public final TextView txtScanQrCode;

  @NonNull
  public final TextView txtTotalCreditLimit;

  @NonNull
  public final TextView txtUpiId;

  /**
   * Uses a custom widget type, so bind needs the view with id upi_limit_progress_ring to be an
   * MTRingView.
   */
  @NonNull
  public final MTRingView upiLimitProgressRing;

  /**
   * Same rule as the ring view: the view with id usr_image_view must be a CircularImageView or the
   * assignment in bind fails.
   */
  @NonNull
  public final CircularImageView usrImageView;

  /**
   * Typed as plain View, so any view class with id view3 satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view3;

  /**
   * Takes the root plus twenty-eight children in the same order bind passes them. Many
   * neighbouring parameters share a type (runs of ImageView and TextView), so reordering one side
   * without the other still compiles but swaps references.
   */
  private FragmentUpiDetailsV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionPayUpi, @NonNull CardView actionScanQr,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout containerProgressView,
      @NonNull ConstraintLayout containerUpiId, @NonNull LinearLayout containerUpiIdCopy,
      @NonNull LinearLayout containerUserActions, @NonNull ImageView icCopyUpiId,
      @NonNull ImageView icPayToUpi, @NonNull ImageView icQrCode, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull LinearLayout layoutNeedHelp, @NonNull LinearLayout layoutTransactionHistory,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView txtPayToUpi,
      @NonNull TextView txtScanQrCode, @NonNull TextView txtTotalCreditLimit,
      @NonNull TextView txtUpiId, @NonNull MTRingView upiLimitProgressRing,
      @NonNull CircularImageView usrImageView, @NonNull View view3) {
    this.rootView = rootView;
    this.actionPayUpi = actionPayUpi;
    this.actionScanQr = actionScanQr;
    this.constraintLayout2 = constraintLayout2;
    this.containerProgressView = containerProgressView;
    this.containerUpiId = containerUpiId;
    this.containerUpiIdCopy = containerUpiIdCopy;
    this.containerUserActions = containerUserActions;
    this.icCopyUpiId = icCopyUpiId;
    this.icPayToUpi = icPayToUpi;
    this.icQrCode = icQrCode;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.layoutNeedHelp = layoutNeedHelp;
    this.layoutTransactionHistory = layoutTransactionHistory;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.txtPayToUpi = txtPayToUpi;
    this.txtScanQrCode = txtScanQrCode;
    this.txtTotalCreditLimit = txtTotalCreditLimit;
    this.txtUpiId = txtUpiId;
    this.upiLimitProgressRing = upiLimitProgressRing;
    this.usrImageView = usrImageView;
    this.view3 = view3;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach. The root gets no parent layout parameters, and the
    // caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root, which bind needs.
    // parent, when given, only supplies layout parameters until addView attaches it below.
    View root = inflater.inflate(R.layout.fragment_upi_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiDetailsV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step assigns id before searching, so a break leaves id on the failing lookup. The order
    // of the steps below fixes which id is reported when several are missing.
    missingId: {
      id = R.id.action_pay_upi;
      CardView actionPayUpi = ViewBindings.findChildViewById(rootView, id);
      if (actionPayUpi == null) {
        break missingId;
      }

      id = R.id.action_scan_qr;
      CardView actionScanQr = ViewBindings.findChildViewById(rootView, id);
      if (actionScanQr == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.container_progress_view;
      ConstraintLayout containerProgressView = ViewBindings.findChildViewById(rootView, id);
      if (containerProgressView == null) {
        break missingId;
      }

      id = R.id.container_upi_id;
      ConstraintLayout containerUpiId = ViewBindings.findChildViewById(rootView, id);
      if (containerUpiId == null) {
        break missingId;
      }

      id = R.id.container_upi_id_copy;
      LinearLayout containerUpiIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (containerUpiIdCopy == null) {
        break missingId;
      }

      id = R.id.container_user_actions;
      LinearLayout containerUserActions = ViewBindings.findChildViewById(rootView, id);
      if (containerUserActions == null) {
        break missingId;
      }

      id = R.id.ic_copy_upi_id;
      ImageView icCopyUpiId = ViewBindings.findChildViewById(rootView, id);
      if (icCopyUpiId == null) {
        break missingId;
      }

      id = R.id.ic_pay_to_upi;
      ImageView icPayToUpi = ViewBindings.findChildViewById(rootView, id);
      if (icPayToUpi == null) {
        break missingId;
      }

      id = R.id.ic_qr_code;
      ImageView icQrCode = ViewBindings.findChildViewById(rootView, id);
      if (icQrCode == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.layout_need_help;
      LinearLayout layoutNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeedHelp == null) {
        break missingId;
      }

      id = R.id.layout_transaction_history;
      LinearLayout layoutTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionHistory == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_pay_to_upi;
      TextView txtPayToUpi = ViewBindings.findChildViewById(rootView, id);
      if (txtPayToUpi == null) {
        break missingId;
      }

      id = R.id.txt_scan_qr_code;
      TextView txtScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (txtScanQrCode == null) {
        break missingId;
      }

      id = R.id.txt_total_credit_limit;
      TextView txtTotalCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCreditLimit == null) {
        break missingId;
      }

      id = R.id.txt_upi_id;
      TextView txtUpiId = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiId == null) {
        break missingId;
      }

      id = R.id.upi_limit_progress_ring;
      // findChildViewById is generic, so this type is enforced by a cast at the assignment. A view
      // with this id of another class throws ClassCastException instead of reaching the
      // missing-view path.
      MTRingView upiLimitProgressRing = ViewBindings.findChildViewById(rootView, id);
      if (upiLimitProgressRing == null) {
        break missingId;
      }

      id = R.id.usr_image_view;
      CircularImageView usrImageView = ViewBindings.findChildViewById(rootView, id);
      if (usrImageView == null) {
        break missingId;
      }

      // Declared as View, so the cast at this assignment cannot fail for any view found with this
      // id.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups succeed. The root cast happens here, after the
      // children, so a wrong root type with missing children still reports the missing id first.
      return new FragmentUpiDetailsV2Binding((ConstraintLayout) rootView, actionPayUpi, actionScanQr,
          constraintLayout2, containerProgressView, containerUpiId, containerUpiIdCopy,
          containerUserActions, icCopyUpiId, icPayToUpi, icQrCode, imageView4, imageView5, imageView6,
          imageView7, layoutNeedHelp, layoutTransactionHistory, textView10, textView11, textView4,
          textView7, textView8, txtPayToUpi, txtScanQrCode, txtTotalCreditLimit, txtUpiId,
          upiLimitProgressRing, usrImageView, view3);
    }
    // Example: if every view up to txt_upi_id is found but upi_limit_progress_ring is not, the
    // message names upi_limit_progress_ring, and usr_image_view and view3 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
