/*
 * Binds the seven views of the dialog_mt_info layout to typed fields under a LinearLayout root.
 * inflate creates the tree and passes its root to bind. bind looks up each required descendant by
 * id and creates the instance only after all of them are found. Every public field therefore
 * points into that one tree. A missing view ends bind with a NullPointerException naming the view,
 * rather than returning a binding with null fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogMtInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both action views are Buttons here, so callers can use the Button API on either without
   * casting.
   */
  @NonNull
  public final Button btnMtInfoDialogCancel;

  @NonNull
  public final Button btnMtInfoDialogProceed;

  @NonNull
  public final ImageView imgMtInfoDialogIcon;

  @NonNull
  public final LinearLayout paneMtInfoDialogTitle;

  @NonNull
  public final TextView txtMtInfoDialogDetail;

  @NonNull
  public final TextView txtMtInfoDialogSubtitle;

  @NonNull
  public final TextView txtMtInfoDialogTitle;

  /**
   * Private, so every instance comes from bind and carries no null field.
   */
  private DialogMtInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnMtInfoDialogCancel,
      @NonNull Button btnMtInfoDialogProceed, @NonNull ImageView imgMtInfoDialogIcon,
      @NonNull LinearLayout paneMtInfoDialogTitle, @NonNull TextView txtMtInfoDialogDetail,
      @NonNull TextView txtMtInfoDialogSubtitle, @NonNull TextView txtMtInfoDialogTitle) {
    this.rootView = rootView;
    this.btnMtInfoDialogCancel = btnMtInfoDialogCancel;
    this.btnMtInfoDialogProceed = btnMtInfoDialogProceed;
    this.imgMtInfoDialogIcon = imgMtInfoDialogIcon;
    this.paneMtInfoDialogTitle = paneMtInfoDialogTitle;
    this.txtMtInfoDialogDetail = txtMtInfoDialogDetail;
    this.txtMtInfoDialogSubtitle = txtMtInfoDialogSubtitle;
    this.txtMtInfoDialogTitle = txtMtInfoDialogTitle;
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
  public static DialogMtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMtInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does the attaching, so the binding always
    // wraps the inflated layout. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_mt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMtInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The first failed lookup ends the block; for example, if btn_mt_info_dialog_proceed and
    // txt_mt_info_dialog_detail are both missing, only the proceed button is named.
    missingId: {
      id = R.id.btn_mt_info_dialog_cancel;
      Button btnMtInfoDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMtInfoDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_mt_info_dialog_proceed;
      Button btnMtInfoDialogProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnMtInfoDialogProceed == null) {
        break missingId;
      }

      id = R.id.img_mt_info_dialog_icon;
      ImageView imgMtInfoDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMtInfoDialogIcon == null) {
        break missingId;
      }

      id = R.id.pane_mt_info_dialog_title;
      LinearLayout paneMtInfoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (paneMtInfoDialogTitle == null) {
        break missingId;
      }

      id = R.id.txt_mt_info_dialog_detail;
      TextView txtMtInfoDialogDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtMtInfoDialogDetail == null) {
        break missingId;
      }

      id = R.id.txt_mt_info_dialog_subtitle;
      TextView txtMtInfoDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMtInfoDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_mt_info_dialog_title;
      TextView txtMtInfoDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMtInfoDialogTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMtInfoBinding((LinearLayout) rootView, btnMtInfoDialogCancel,
          btnMtInfoDialogProceed, imgMtInfoDialogIcon, paneMtInfoDialogTitle, txtMtInfoDialogDetail,
          txtMtInfoDialogSubtitle, txtMtInfoDialogTitle);
    }
    // Runs only after a break; getResourceName expands the failed id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
