/*
 * Binds the item_loan_response_card layout to typed fields. inflate creates the view tree from the
 * layout resource, bind finds each required child by ID, and the private constructor stores those
 * views in final fields. Control always flows inflate, then bind, then the constructor, though
 * bind can also be called on a view inflated elsewhere. Binding is all or nothing: bind throws
 * when any ID is absent or the root is not a FrameLayout, so a built binding never holds a null
 * view. getRoot returns the FrameLayout that a caller places in the hierarchy.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Holds direct references to the card's child views so callers can set text, images and click
 * handlers without repeated findViewById calls; instances come only from bind, so each held view
 * belongs to the tree under getRoot.
 */
public final class ItemLoanResponseCardBinding {
  /**
   * Kept private and reached through getRoot; it is the same View object that bind received, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public and final: callers read these fields directly, and each keeps pointing at the view
   * found inside getRoot's tree for the binding's whole life.
   */
  @NonNull
  public final ImageButton btnInteractiveShare;

  @NonNull
  public final ImageButton btnInteractiveShare1;

  @NonNull
  public final ImageButton btnInteractiveShare2;

  @NonNull
  public final Button btnLrApprovedProceed;

  @NonNull
  public final MTViewFlipper flipperLoanResponse;

  @NonNull
  public final ImageView imgLrError;

  @NonNull
  public final ImageView imgLrOnhold;

  @NonNull
  public final TextView lrApprovedAmount;

  @NonNull
  public final TextView lrApprovedRupeeSymbol;

  @NonNull
  public final ImageView lrIconWaiting;

  @NonNull
  public final ImageView lrImgBankLogo;

  @NonNull
  public final ImageView lrImgWaitingLeft;

  @NonNull
  public final ImageView lrImgWaitingRight;

  @NonNull
  public final ImageView lrItemErrorIcon;

  @NonNull
  public final ImageView lrItemOnholdIcon;

  @NonNull
  public final ProgressBar lrWaitingProgress;

  @NonNull
  public final TextView lrWaitingTipDetail;

  @NonNull
  public final TextView lrWaitingTipTitle;

  @NonNull
  public final LinearLayout paneLrError;

  @NonNull
  public final LinearLayout paneLrOnhold;

  @NonNull
  public final LinearLayout paneLrSuccess;

  @NonNull
  public final LinearLayout paneLrWaiting;

  @NonNull
  public final FrameLayout paneSuccessButton;

  @NonNull
  public final TextView txtLrApprovedTitle;

  @NonNull
  public final TextView txtLrErrorTitle;

  @NonNull
  public final TextView txtLrOnholdTitle;

  @NonNull
  public final TextView txtLrWaitingTitle;

  /**
   * Private so that only bind can build an instance, and only after all lookups succeed; it stores
   * the references and checks nothing itself.
   */
  private ItemLoanResponseCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnInteractiveShare, @NonNull ImageButton btnInteractiveShare1,
      @NonNull ImageButton btnInteractiveShare2, @NonNull Button btnLrApprovedProceed,
      @NonNull MTViewFlipper flipperLoanResponse, @NonNull ImageView imgLrError,
      @NonNull ImageView imgLrOnhold, @NonNull TextView lrApprovedAmount,
      @NonNull TextView lrApprovedRupeeSymbol, @NonNull ImageView lrIconWaiting,
      @NonNull ImageView lrImgBankLogo, @NonNull ImageView lrImgWaitingLeft,
      @NonNull ImageView lrImgWaitingRight, @NonNull ImageView lrItemErrorIcon,
      @NonNull ImageView lrItemOnholdIcon, @NonNull ProgressBar lrWaitingProgress,
      @NonNull TextView lrWaitingTipDetail, @NonNull TextView lrWaitingTipTitle,
      @NonNull LinearLayout paneLrError, @NonNull LinearLayout paneLrOnhold,
      @NonNull LinearLayout paneLrSuccess, @NonNull LinearLayout paneLrWaiting,
      @NonNull FrameLayout paneSuccessButton, @NonNull TextView txtLrApprovedTitle,
      @NonNull TextView txtLrErrorTitle, @NonNull TextView txtLrOnholdTitle,
      @NonNull TextView txtLrWaitingTitle) {
    this.rootView = rootView;
    this.btnInteractiveShare = btnInteractiveShare;
    this.btnInteractiveShare1 = btnInteractiveShare1;
    this.btnInteractiveShare2 = btnInteractiveShare2;
    this.btnLrApprovedProceed = btnLrApprovedProceed;
    this.flipperLoanResponse = flipperLoanResponse;
    this.imgLrError = imgLrError;
    this.imgLrOnhold = imgLrOnhold;
    this.lrApprovedAmount = lrApprovedAmount;
    this.lrApprovedRupeeSymbol = lrApprovedRupeeSymbol;
    this.lrIconWaiting = lrIconWaiting;
    this.lrImgBankLogo = lrImgBankLogo;
    this.lrImgWaitingLeft = lrImgWaitingLeft;
    this.lrImgWaitingRight = lrImgWaitingRight;
    this.lrItemErrorIcon = lrItemErrorIcon;
    this.lrItemOnholdIcon = lrItemOnholdIcon;
    this.lrWaitingProgress = lrWaitingProgress;
    this.lrWaitingTipDetail = lrWaitingTipDetail;
    this.lrWaitingTipTitle = lrWaitingTipTitle;
    this.paneLrError = paneLrError;
    this.paneLrOnhold = paneLrOnhold;
    this.paneLrSuccess = paneLrSuccess;
    this.paneLrWaiting = paneLrWaiting;
    this.paneSuccessButton = paneSuccessButton;
    this.txtLrApprovedTitle = txtLrApprovedTitle;
    this.txtLrErrorTitle = txtLrErrorTitle;
    this.txtLrOnholdTitle = txtLrOnholdTitle;
    this.txtLrWaitingTitle = txtLrWaitingTitle;
  }

  /**
   * Returns the FrameLayout root that bind received; this is the view a caller attaches, or the
   * one inflate already added to the parent.
   */
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams, so
   * the caller supplies params when it adds the view.
   */
  @NonNull
  public static ItemLoanResponseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanResponseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams of the parent's type. attachToRoot
    // stays false because with true the inflater would return the parent rather than the card, and
    // bind needs the card's own root.
    View root = inflater.inflate(R.layout.item_loan_response_card, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so an inflated layout lacking a required ID fails here
    // instead of leaving a half-built binding.
    return bind(root);
  }

  /**
   * Accepts any view, such as one inflated elsewhere. It succeeds only if the view is a
   * FrameLayout and every listed ID resolves below it to a view of the declared type. Otherwise it
   * throws NullPointerException for a missing ID or ClassCastException for a wrong type.
   */
  @NonNull
  public static ItemLoanResponseCardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the ID that failed; only the final return leaves the method normally.
    missingId: {
      id = R.id.btn_interactive_share;
      // findChildViewById searches the root's children rather than the root itself, so an ID
      // carried only by the root would count as missing.
      ImageButton btnInteractiveShare = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare == null) {
        break missingId;
      }

      id = R.id.btn_interactive_share_1;
      ImageButton btnInteractiveShare1 = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare1 == null) {
        break missingId;
      }

      id = R.id.btn_interactive_share_2;
      ImageButton btnInteractiveShare2 = ViewBindings.findChildViewById(rootView, id);
      if (btnInteractiveShare2 == null) {
        break missingId;
      }

      id = R.id.btn_lr_approved_proceed;
      Button btnLrApprovedProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnLrApprovedProceed == null) {
        break missingId;
      }

      id = R.id.flipper_loan_response;
      // The generic result is cast to MTViewFlipper at this assignment, so a view of another class
      // under this ID throws ClassCastException instead of being bound.
      MTViewFlipper flipperLoanResponse = ViewBindings.findChildViewById(rootView, id);
      if (flipperLoanResponse == null) {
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

      id = R.id.lr_approved_amount;
      TextView lrApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (lrApprovedAmount == null) {
        break missingId;
      }

      id = R.id.lr_approved_rupee_symbol;
      TextView lrApprovedRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (lrApprovedRupeeSymbol == null) {
        break missingId;
      }

      id = R.id.lr_icon_waiting;
      ImageView lrIconWaiting = ViewBindings.findChildViewById(rootView, id);
      if (lrIconWaiting == null) {
        break missingId;
      }

      id = R.id.lr_img_bank_logo;
      ImageView lrImgBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (lrImgBankLogo == null) {
        break missingId;
      }

      id = R.id.lr_img_waiting_left;
      ImageView lrImgWaitingLeft = ViewBindings.findChildViewById(rootView, id);
      if (lrImgWaitingLeft == null) {
        break missingId;
      }

      id = R.id.lr_img_waiting_right;
      ImageView lrImgWaitingRight = ViewBindings.findChildViewById(rootView, id);
      if (lrImgWaitingRight == null) {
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

      id = R.id.lr_waiting_progress;
      ProgressBar lrWaitingProgress = ViewBindings.findChildViewById(rootView, id);
      if (lrWaitingProgress == null) {
        break missingId;
      }

      id = R.id.lr_waiting_tip_detail;
      TextView lrWaitingTipDetail = ViewBindings.findChildViewById(rootView, id);
      if (lrWaitingTipDetail == null) {
        break missingId;
      }

      id = R.id.lr_waiting_tip_title;
      TextView lrWaitingTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (lrWaitingTipTitle == null) {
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

      id = R.id.pane_lr_success;
      LinearLayout paneLrSuccess = ViewBindings.findChildViewById(rootView, id);
      if (paneLrSuccess == null) {
        break missingId;
      }

      id = R.id.pane_lr_waiting;
      LinearLayout paneLrWaiting = ViewBindings.findChildViewById(rootView, id);
      if (paneLrWaiting == null) {
        break missingId;
      }

      id = R.id.pane_success_button;
      FrameLayout paneSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (paneSuccessButton == null) {
        break missingId;
      }

      id = R.id.txt_lr_approved_title;
      TextView txtLrApprovedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLrApprovedTitle == null) {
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

      id = R.id.txt_lr_waiting_title;
      TextView txtLrWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLrWaitingTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after every lookup has succeeded, so a root of another
      // class surfaces as ClassCastException even when all children are present.
      return new ItemLoanResponseCardBinding((FrameLayout) rootView, btnInteractiveShare,
          btnInteractiveShare1, btnInteractiveShare2, btnLrApprovedProceed, flipperLoanResponse,
          imgLrError, imgLrOnhold, lrApprovedAmount, lrApprovedRupeeSymbol, lrIconWaiting,
          lrImgBankLogo, lrImgWaitingLeft, lrImgWaitingRight, lrItemErrorIcon, lrItemOnholdIcon,
          lrWaitingProgress, lrWaitingTipDetail, lrWaitingTipTitle, paneLrError, paneLrOnhold,
          paneLrSuccess, paneLrWaiting, paneSuccessButton, txtLrApprovedTitle, txtLrErrorTitle,
          txtLrOnholdTitle, txtLrWaitingTitle);
    }
    // Example: if the first seven lookups succeed and lr_approved_amount is absent, the break
    // leaves id equal to R.id.lr_approved_amount, and getResourceName yields its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, matching the @NonNull return type; the message ends with
    // that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
