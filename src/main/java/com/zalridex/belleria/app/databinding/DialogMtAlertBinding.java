/*
 * Binds the eight views of the dialog_mt_alert layout to typed fields under a LinearLayout root.
 * Both inflate overloads inflate the layout and pass the root to bind. bind checks each id in turn
 * and calls the private constructor only once all eight are found. Every public field therefore
 * refers to a view in the same tree. A missing view ends bind with a NullPointerException naming
 * that view's resource, not a partly filled binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogMtAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, not Button, so it exposes only TextView methods without a cast.
   */
  @NonNull
  public final TextView btnMtAlertDialogCancel;

  @NonNull
  public final Button btnMtAlertDialogProceed;

  @NonNull
  public final ImageView imgMtAlertDialogIcon;

  /**
   * A FrameLayout slot inside the alert. It comes from its own id lookup, unlike the root, which
   * reaches bind already cast.
   */
  @NonNull
  public final FrameLayout paneMtAlertDialogContainer;

  @NonNull
  public final LinearLayout paneMtAlertDialogTitle;

  @NonNull
  public final TextView txtMtAlertDialogDetail;

  @NonNull
  public final TextView txtMtAlertDialogSubtitle;

  @NonNull
  public final TextView txtMtAlertDialogTitle;

  /**
   * Private, so bind is the single entry point and every field is non-null on return.
   */
  private DialogMtAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMtAlertDialogCancel, @NonNull Button btnMtAlertDialogProceed,
      @NonNull ImageView imgMtAlertDialogIcon, @NonNull FrameLayout paneMtAlertDialogContainer,
      @NonNull LinearLayout paneMtAlertDialogTitle, @NonNull TextView txtMtAlertDialogDetail,
      @NonNull TextView txtMtAlertDialogSubtitle, @NonNull TextView txtMtAlertDialogTitle) {
    this.rootView = rootView;
    this.btnMtAlertDialogCancel = btnMtAlertDialogCancel;
    this.btnMtAlertDialogProceed = btnMtAlertDialogProceed;
    this.imgMtAlertDialogIcon = imgMtAlertDialogIcon;
    this.paneMtAlertDialogContainer = paneMtAlertDialogContainer;
    this.paneMtAlertDialogTitle = paneMtAlertDialogTitle;
    this.txtMtAlertDialogDetail = txtMtAlertDialogDetail;
    this.txtMtAlertDialogSubtitle = txtMtAlertDialogSubtitle;
    this.txtMtAlertDialogTitle = txtMtAlertDialogTitle;
  }

  /**
   * Returns the root as a LinearLayout through a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMtAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMtAlertBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; it only uses parent for layout params. addView
    // runs only when requested, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.dialog_mt_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMtAlertBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each check overwrites id before its lookup, so at a break id names exactly the view that
    // failed. Because the order is fixed, with both img_mt_alert_dialog_icon and
    // txt_mt_alert_dialog_title absent the icon is reported.
    missingId: {
      id = R.id.btn_mt_alert_dialog_cancel;
      TextView btnMtAlertDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMtAlertDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_mt_alert_dialog_proceed;
      Button btnMtAlertDialogProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnMtAlertDialogProceed == null) {
        break missingId;
      }

      id = R.id.img_mt_alert_dialog_icon;
      ImageView imgMtAlertDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMtAlertDialogIcon == null) {
        break missingId;
      }

      id = R.id.pane_mt_alert_dialog_container;
      FrameLayout paneMtAlertDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (paneMtAlertDialogContainer == null) {
        break missingId;
      }

      id = R.id.pane_mt_alert_dialog_title;
      LinearLayout paneMtAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (paneMtAlertDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_mt_alert_dialog_detail;
      TextView txtMtAlertDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMtAlertDialogDetail == null) {
        break missingId;
      }

      id = R.id.txt_mt_alert_dialog_subtitle;
      TextView txtMtAlertDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMtAlertDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_mt_alert_dialog_title;
      TextView txtMtAlertDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMtAlertDialogTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout's root has
      // another type.
      return new DialogMtAlertBinding((LinearLayout) rootView, btnMtAlertDialogCancel,
          btnMtAlertDialogProceed, imgMtAlertDialogIcon, paneMtAlertDialogContainer,
          paneMtAlertDialogTitle, txtMtAlertDialogDetail, txtMtAlertDialogSubtitle,
          txtMtAlertDialogTitle);
    }
    // Resolves the failed id to its full resource name so the exception identifies which layout
    // entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
