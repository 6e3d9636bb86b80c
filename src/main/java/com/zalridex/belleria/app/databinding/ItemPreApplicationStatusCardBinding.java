/*
 * Binds item_pre_application_status_card, a FrameLayout root with fourteen required children: two
 * ImageButtons, an MTViewFlipper, two CircularImageViews, four ImageViews, two LinearLayout panes
 * and three TextViews. The error and on-hold views come in matching sets of four (a pane, an
 * image, an icon and a title TextView), so each field in one set has a counterpart in the other.
 * Both inflate overloads end in bind, which resolves all fourteen IDs before construction and
 * throws on the first one absent, so a returned binding has no null field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class ItemPreApplicationStatusCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from btnInteractiveShare1 below; the two map to btn_interactive_share and
   * btn_interactive_share_1, and the trailing 1 in the field name comes from that _1 suffix.
   */
  @NonNull
  public final ImageButton btnInteractiveShare;

  @NonNull
  public final ImageButton btnInteractiveShare1;

  /**
   * Typed as MTViewFlipper, so the view under flipper_loan_response must be that class or a
   * subclass; a view of another type makes bind throw ClassCastException when the lookup result is
   * assigned.
   */
  @NonNull
  public final MTViewFlipper flipperLoanResponse;

  /**
   * Like imgCustomerProfileProgress below, this must be a CircularImageView, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView imgCustomerProfile;

  @NonNull
  public final CircularImageView imgCustomerProfileProgress;

  @NonNull
  public final ImageView imgLrError;

  @NonNull
  public final ImageView imgLrOnhold;

  @NonNull
  public final ImageView lrItemErrorIcon;

  @NonNull
  public final ImageView lrItemOnholdIcon;

  /**
   * Holds the error views; paneLrOnhold below is its on-hold counterpart.
   */
  @NonNull
  public final LinearLayout paneLrError;

  @NonNull
  public final LinearLayout paneLrOnhold;

  @NonNull
  public final TextView txtApprovingBankDesc;

  @NonNull
  public final TextView txtLrErrorTitle;

  @NonNull
  public final TextView txtLrOnholdTitle;

  /**
   * The parameters follow the alphabetical order of the IDs, and bind passes them in the same
   * order. Four ImageView parameters sit next to each other, so a swap would still compile but
   * wire the wrong views; adding or removing a view means editing the fields, this list and the
   * call in bind together.
   */
  private ItemPreApplicationStatusCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInteractiveShare, @NonNull ImageButton btnInteractiveShare1,
      @NonNull MTViewFlipper flipperLoanResponse, @NonNull CircularImageView imgCustomerProfile,
      @NonNull CircularImageView imgCustomerProfileProgress, @NonNull ImageView imgLrError,
      @NonNull ImageView imgLrOnhold, @NonNull ImageView lrItemErrorIcon,
      @NonNull ImageView lrItemOnholdIcon, @NonNull LinearLayout paneLrError,
      @NonNull LinearLayout paneLrOnhold, @NonNull TextView txtApprovingBankDesc,
      @NonNull TextView txtLrErrorTitle, @NonNull TextView txtLrOnholdTitle) {
    this.rootView = rootView;
    this.btnInteractiveShare = btnInteractiveShare;
    this.btnInteractiveShare1 = btnInteractiveShare1;
    this.flipperLoanResponse = flipperLoanResponse;
    this.imgCustomerProfile = imgCustomerProfile;
    this.imgCustomerProfileProgress = imgCustomerProfileProgress;
    this.imgLrError = imgLrError;
    this.imgLrOnhold = imgLrOnhold;
    this.lrItemErrorIcon = lrItemErrorIcon;
    this.lrItemOnholdIcon = lrItemOnholdIcon;
    this.paneLrError = paneLrError;
    this.paneLrOnhold = paneLrOnhold;
    this.txtApprovingBankDesc = txtApprovingBankDesc;
    this.txtLrErrorTitle = txtLrErrorTitle;
    this.txtLrOnholdTitle = txtLrOnholdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreApplicationStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreApplicationStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the view is attached, if at all, by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pre_application_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreApplicationStatusCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Fourteen lookups run in the constructor's parameter order; the first one that returns null
    // exits with id naming that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_interactive_share;
      ImageButton btnInteractiveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare == null) {
        break missingId;
      }

      id = R.id.btn_interactive_share_1;
      ImageButton btnInteractiveShare1 = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare1 == null) {
        break missingId;
      }

      // Any view type is accepted at runtime by the lookup itself; the type check happens on
      // assignment to MTViewFlipper.
      id = R.id.flipper_loan_response;
      MTViewFlipper flipperLoanResponse = ViewBindings.findChildViewById(rootView, id);
      if (flipperLoanResponse == null) {
        break missingId;
      }

      id = R.id.img_customer_profile;
      CircularImageView imgCustomerProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerProfile == null) {
        break missingId;
      }

      id = R.id.img_customer_profile_progress;
      CircularImageView imgCustomerProfileProgress = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerProfileProgress == null) {
        break missingId;
      }

      id = R.id.img_lr_error;
      ImageView imgLrError = ViewBindings.findChildViewById(rootView, id);
      if (imgLrError == null) {
        break missingId;
      }

      id = R.id.img_lr_onhold;
      ImageView imgLrOnhold = ViewBindings.findChildViewById(rootView, id);
      if (imgLrOnhold == null) {
        break missingId;
      }

      id = R.id.lr_item_error_icon;
      ImageView lrItemErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (lrItemErrorIcon == null) {
        break missingId;
      }

      id = R.id.lr_item_onhold_icon;
      ImageView lrItemOnholdIcon = ViewBindings.findChildViewById(rootView, id);
      if (lrItemOnholdIcon == null) {
        break missingId;
      }

      id = R.id.pane_lr_error;
      LinearLayout paneLrError = ViewBindings.findChildViewById(rootView, id);
      if (paneLrError == null) {
        break missingId;
      }

      id = R.id.pane_lr_onhold;
      LinearLayout paneLrOnhold = ViewBindings.findChildViewById(rootView, id);
      if (paneLrOnhold == null) {
        break missingId;
      }

      id = R.id.txt_approving_bank_desc;
      TextView txtApprovingBankDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovingBankDesc == null) {
        break missingId;
      }

      id = R.id.txt_lr_error_title;
      TextView txtLrErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLrErrorTitle == null) {
        break missingId;
      }

      id = R.id.txt_lr_onhold_title;
      TextView txtLrOnholdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLrOnholdTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new ItemPreApplicationStatusCardBinding((FrameLayout) rootView, btnInteractiveShare,
          btnInteractiveShare1, flipperLoanResponse, imgCustomerProfile,
          imgCustomerProfileProgress, imgLrError, imgLrOnhold, lrItemErrorIcon, lrItemOnholdIcon,
          paneLrError, paneLrOnhold, txtApprovingBankDesc, txtLrErrorTitle, txtLrOnholdTitle);
    }
    // Converts the failing int ID to its resource name so the exception points at the exact entry
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
