/*
 * Inflates or accepts a LinearLayout-rooted confirmation layout and resolves its five required
 * children, three buttons, an icon and a message text, into final fields. The inflate overloads
 * only create the view tree and hand it to bind, which performs the lookups in order and throws if
 * any one is absent.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * Every public field is non-null, because construction happens only after all five lookups
 * succeed.
 */
public final class FragmentBottomSheetNiConfirmationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnActionCancel;

  @NonNull
  public final Button btnActionContinue;

  @NonNull
  public final Button btnCloseDialog;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvMessage;

  /**
   * Reached only from bind with views that were already found.
   */
  private FragmentBottomSheetNiConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnActionCancel, @NonNull Button btnActionContinue,
      @NonNull Button btnCloseDialog, @NonNull ImageView imgIcon, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnActionCancel = btnActionCancel;
    this.btnActionContinue = btnActionContinue;
    this.btnCloseDialog = btnCloseDialog;
    this.imgIcon = imgIcon;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetNiConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetNiConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's root view; the parent, if given, is
    // used only for layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_ni_confirmation, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetNiConfirmationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the lookup that failed; falling through to the return means all five
    // were found.
    missingId: {
      id = R.id.btn_action_cancel;
      Button btnActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnActionCancel == null) {
        break missingId;
      }

      id = R.id.btn_action_continue;
      Button btnActionContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnActionContinue == null) {
        break missingId;
      }

      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a LinearLayout.
      return new FragmentBottomSheetNiConfirmationBinding((LinearLayout) rootView,
          btnActionCancel, btnActionContinue, btnCloseDialog, imgIcon, tvMessage);
    }
    // For example, a missing tv_message passes the first four lookups and reports id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
