/*
 * Inflates item_emi_history and binds its ConstraintLayout root with ten further views: a bullet
 * image, two line views, a payment-status LinearLayout, two status images and four text views.
 * bind checks the bullet first, takes the container from the root by a cast instead of by id, then
 * resolves the remaining eight ids in order before it builds the binding. The root and
 * emiItemContainer fields therefore refer to the same object, so any change made through one is
 * seen through the other.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemEmiHistoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emiItemBullet;

  /**
   * Because this is the root itself, any property set through this field, such as padding or
   * visibility, applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout emiItemContainer;

  @NonNull
  public final View emiItemLineEnd;

  @NonNull
  public final View emiItemLineStart;

  @NonNull
  public final LinearLayout emiPaymentStatus;

  @NonNull
  public final ImageView imgStatusPaid;

  @NonNull
  public final ImageView imgStatusPartial;

  @NonNull
  public final TextView txtEmiNumber;

  @NonNull
  public final TextView txtEmiPaidDate;

  @NonNull
  public final TextView txtEmiTotalAmt;

  @NonNull
  public final TextView txtPaymentStatus;

  /**
   * bind passes rootView and emiItemContainer as the same reference, and the constructor stores
   * both without checking them.
   */
  private ItemEmiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emiItemBullet, @NonNull ConstraintLayout emiItemContainer,
      @NonNull View emiItemLineEnd, @NonNull View emiItemLineStart,
      @NonNull LinearLayout emiPaymentStatus, @NonNull ImageView imgStatusPaid,
      @NonNull ImageView imgStatusPartial, @NonNull TextView txtEmiNumber,
      @NonNull TextView txtEmiPaidDate, @NonNull TextView txtEmiTotalAmt,
      @NonNull TextView txtPaymentStatus) {
    this.rootView = rootView;
    this.emiItemBullet = emiItemBullet;
    this.emiItemContainer = emiItemContainer;
    this.emiItemLineEnd = emiItemLineEnd;
    this.emiItemLineStart = emiItemLineStart;
    this.emiPaymentStatus = emiPaymentStatus;
    this.imgStatusPaid = imgStatusPaid;
    this.imgStatusPartial = imgStatusPartial;
    this.txtEmiNumber = txtEmiNumber;
    this.txtEmiPaidDate = txtEmiPaidDate;
    this.txtEmiTotalAmt = txtEmiTotalAmt;
    this.txtPaymentStatus = txtPaymentStatus;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root afterward, so bind
    // receives the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_emi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmiHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bullet is checked before the root cast. A missing bullet is therefore reported as a
      // NullPointerException even when the root is not a ConstraintLayout.
      id = R.id.emi_item_bullet;
      ImageView emiItemBullet = ViewBindings.findChildViewById(rootView, id);
      if (emiItemBullet == null) {
        break missingId;
      }

      // The root layout itself serves as the item container.
      ConstraintLayout emiItemContainer = (ConstraintLayout) rootView;

      // After the cast, the remaining lookups follow the same pattern: id is set first, so a
      // failure leaves it pointing at the missing view. If emi_item_line_end and
      // txt_payment_status are both missing, only emi_item_line_end is reported.
      id = R.id.emi_item_line_end;
      View emiItemLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (emiItemLineEnd == null) {
        break missingId;
      }

      id = R.id.emi_item_line_start;
      View emiItemLineStart = ViewBindings.findChildViewById(rootView, id);
      if (emiItemLineStart == null) {
        break missingId;
      }

      id = R.id.emi_payment_status;
      LinearLayout emiPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (emiPaymentStatus == null) {
        break missingId;
      }

      id = R.id.img_status_paid;
      ImageView imgStatusPaid = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPaid == null) {
        break missingId;
      }

      id = R.id.img_status_partial;
      ImageView imgStatusPartial = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusPartial == null) {
        break missingId;
      }

      id = R.id.txt_emi_number;
      TextView txtEmiNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiNumber == null) {
        break missingId;
      }

      id = R.id.txt_emi_paid_date;
      TextView txtEmiPaidDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiPaidDate == null) {
        break missingId;
      }

      id = R.id.txt_emi_total_amt;
      TextView txtEmiTotalAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiTotalAmt == null) {
        break missingId;
      }

      id = R.id.txt_payment_status;
      TextView txtPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentStatus == null) {
        break missingId;
      }

      // emiItemContainer is passed twice, once as the root and once as the container field, so
      // rootView is not cast a second time.
      return new ItemEmiHistoryBinding(emiItemContainer, emiItemBullet,
          emiItemContainer, emiItemLineEnd, emiItemLineStart, emiPaymentStatus,
          imgStatusPaid, imgStatusPartial, txtEmiNumber, txtEmiPaidDate, txtEmiTotalAmt,
          txtPaymentStatus);
    }
    // This point is reached only after a break. A failed cast throws its ClassCastException
    // straight out of bind and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
