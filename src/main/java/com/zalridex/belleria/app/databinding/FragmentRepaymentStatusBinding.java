/*
 * Wraps the repayment status layout, whose root is a ScrollView, in an object with one final field
 * per required child view. Callers either inflate the layout via an inflate overload or pass an
 * existing tree to bind; the inflate path always ends in bind. bind checks eight child IDs in a
 * fixed order and builds the instance only when all are present, otherwise it throws.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentRepaymentStatusBinding {
  @NonNull
  private final ScrollView rootView;
  @NonNull
  public final Button btnDone;
  @NonNull
  public final ImageView repaymentStatusImage;
  @NonNull
  public final TextView txtAmountPaid;
  @NonNull
  public final TextView txtDoneDate;
  @NonNull
  public final TextView txtPaymentReceivedConfirmation;
  @NonNull
  public final TextView txtRefNumber;
  @NonNull
  public final TextView txtRepaymentConfirmDelay;
  @NonNull
  public final TextView txtRepaymentStatus;
  /**
   * Copies each reference as given; the constructor is private, so bind is the only way in and the
   * only place views are checked.
   */
  private FragmentRepaymentStatusBinding(@NonNull ScrollView rootView, @NonNull Button btnDone,
      @NonNull ImageView repaymentStatusImage, @NonNull TextView txtAmountPaid,
      @NonNull TextView txtDoneDate, @NonNull TextView txtPaymentReceivedConfirmation,
      @NonNull TextView txtRefNumber, @NonNull TextView txtRepaymentConfirmDelay,
      @NonNull TextView txtRepaymentStatus) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.repaymentStatusImage = repaymentStatusImage;
    this.txtAmountPaid = txtAmountPaid;
    this.txtDoneDate = txtDoneDate;
    this.txtPaymentReceivedConfirmation = txtPaymentReceivedConfirmation;
    this.txtRefNumber = txtRefNumber;
    this.txtRepaymentConfirmDelay = txtRepaymentConfirmDelay;
    this.txtRepaymentStatus = txtRepaymentStatus;
  }

  /**
   * Gives back the ScrollView root handed to bind, which is the view a host would display.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so any root layout attributes
    // in the XML are left unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the layout root; with true it would return
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_repayment_status, parent, false);
    // Callers asking to attach must supply a parent, because addView is invoked on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentStatusBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // leaving id set to the view that was absent.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.repayment_status_image;
      ImageView repaymentStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (repaymentStatusImage == null) {
        break missingId;
      }

      id = R.id.txt_amount_paid;
      TextView txtAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountPaid == null) {
        break missingId;
      }

      id = R.id.txt_done_date;
      TextView txtDoneDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDoneDate == null) {
        break missingId;
      }

      id = R.id.txt_payment_received_confirmation;
      TextView txtPaymentReceivedConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentReceivedConfirmation == null) {
        break missingId;
      }

      id = R.id.txt_ref_number;
      TextView txtRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtRefNumber == null) {
        break missingId;
      }

      id = R.id.txt_repayment_confirm_delay;
      TextView txtRepaymentConfirmDelay = ViewBindings.findChildViewById(rootView, id);
      if (txtRepaymentConfirmDelay == null) {
        break missingId;
      }

      id = R.id.txt_repayment_status;
      TextView txtRepaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtRepaymentStatus == null) {
        break missingId;
      }

      // The root must be a ScrollView; a tree with a different root type passes all child lookups
      // and then fails here with ClassCastException.
      return new FragmentRepaymentStatusBinding((ScrollView) rootView, btnDone, repaymentStatusImage,
          txtAmountPaid, txtDoneDate, txtPaymentReceivedConfirmation, txtRefNumber,
          txtRepaymentConfirmDelay, txtRepaymentStatus);
    }
    // For example, if btn_done is missing, id stays R.id.btn_done and getResourceName turns it
    // into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
