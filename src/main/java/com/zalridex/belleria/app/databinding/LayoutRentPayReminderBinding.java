/*
 * Binds the rent-payment reminder layout: a FrameLayout root holding a Barrier, dismiss and
 * initiate-payment Buttons, two ImageViews and three TextViews. Both inflate overloads hand the
 * inflated tree to bind, which looks up all eight children in a fixed order and throws on the
 * first one absent. The binding holds no listeners or state beyond these references. Every field
 * is final and checked non-null in bind, so a returned binding always has all eight views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutRentPayReminderBinding {

  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier is a constraint helper view; it is bound like any other child, so the layout must
   * keep its ID.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnInitiatePayment;

  @NonNull
  public final ImageView imgIconBg;

  @NonNull
  public final ImageView imgRentPaymentReminder;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtTitle;

  /**
   * The argument order matches the field order and the lookup order in bind.
   */
  private LayoutRentPayReminderBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Button btnDismiss,
      @NonNull Button btnInitiatePayment, @NonNull ImageView imgIconBg,
      @NonNull ImageView imgRentPaymentReminder, @NonNull TextView txtDescription,
      @NonNull TextView txtLabel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnDismiss = btnDismiss;
    this.btnInitiatePayment = btnInitiatePayment;
    this.imgIconBg = imgIconBg;
    this.imgRentPaymentReminder = imgRentPaymentReminder;
    this.txtDescription = txtDescription;
    this.txtLabel = txtLabel;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRentPayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so root layout attributes that depend on a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentPayReminderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here; the attachToParent flag is honoured by the addView call
    // that follows.
    View root = inflater.inflate(R.layout.layout_rent_pay_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentPayReminderBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run top to bottom; each writes id first, so a break carries the ID of the
    // view that was not found.
    missingId: {
      id = R.id.barrier_bottom;
      // The lookup searches below the root, so the Barrier must sit inside the FrameLayout and
      // cannot be the root itself.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_initiate_payment;
      Button btnInitiatePayment = ViewBindings.findChildViewById(rootView, id);
      if (btnInitiatePayment == null) {
        break missingId;
      }

      id = R.id.img_icon_bg;
      ImageView imgIconBg = ViewBindings.findChildViewById(rootView, id);
      if (imgIconBg == null) {
        break missingId;
      }

      id = R.id.img_rent_payment_reminder;
      ImageView imgRentPaymentReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgRentPaymentReminder == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // FrameLayout.
      return new LayoutRentPayReminderBinding((FrameLayout) rootView, barrierBottom, btnDismiss,
          btnInitiatePayment, imgIconBg, imgRentPaymentReminder, txtDescription, txtLabel,
          txtTitle);
    }
    // Example: if btn_dismiss and txt_title were both missing, the break at the second step comes
    // first, so the message names btn_dismiss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
