/*
 * Binds the views of the fragment_cm_dashboard layout to typed final fields, so callers reach them
 * without further lookups. Both inflate methods build the view tree and hand its root to bind.
 * bind finds every required child, casts the root to CoordinatorLayout and passes everything to
 * the private constructor. If any child cannot be found, bind throws a NullPointerException naming
 * it, so a returned binding has every field set. Each bind call makes a new object over the tree
 * it is given; instances share nothing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.MTRingView;

/**
 * Instances come only from bind, because the constructor is private; each one holds references
 * into a single view tree and does no lookups after construction.
 */
public final class FragmentCmDashboardBinding {
  /**
   * The top of the bound tree, returned by getRoot; it is the same object as
   * coordinatorLayoutCmDashboard, since bind uses the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FormButton btnCmdFundTransfer;

  /**
   * Not found by ID: bind fills this with the root view itself, so changing the root's type in the
   * layout breaks the cast in bind rather than a missing-view check.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutCmDashboard;

  @NonNull
  public final CircularImageView imgCmdProfile;

  @NonNull
  public final NestedScrollView nestedScrollCmDashboard;

  @NonNull
  public final LinearLayout paneAvailableBalanceText;

  @NonNull
  public final LinearLayout paneCmdAltActions;

  @NonNull
  public final LinearLayout paneCmdBillAmount;

  @NonNull
  public final LinearLayout paneCmdDashboardData;

  @NonNull
  public final LinearLayout paneCmdOngoingEmi;

  @NonNull
  public final FrameLayout paneCmdRingImage;

  @NonNull
  public final LinearLayout paneCmdTransactions;

  @NonNull
  public final ProgressBar progressBarCmDashboard;

  @NonNull
  public final MTRingView ringCmd;

  @NonNull
  public final TextView txtCmdApprovedLimit;

  @NonNull
  public final TextView txtCmdApprovedLimitRupee;

  @NonNull
  public final TextView txtCmdApprovedLimitTitle;

  @NonNull
  public final TextView txtCmdAvailableBalance;

  @NonNull
  public final TextView txtCmdAvailableBalanceRupee;

  @NonNull
  public final TextView txtCmdAvailableTitle;

  @NonNull
  public final TextView txtCmdTitle;

  @NonNull
  public final TextView txtCmdUsedAmount;

  @NonNull
  public final TextView txtCmdUsedAmountRupee;

  @NonNull
  public final TextView txtCmdUsedAmountTitle;

  /**
   * Stores the references unchanged; bind, the only caller, checks each child for null first,
   * which is what backs the NonNull annotations.
   */
  private FragmentCmDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FormButton btnCmdFundTransfer, @NonNull CoordinatorLayout coordinatorLayoutCmDashboard,
      @NonNull CircularImageView imgCmdProfile, @NonNull NestedScrollView nestedScrollCmDashboard,
      @NonNull LinearLayout paneAvailableBalanceText, @NonNull LinearLayout paneCmdAltActions,
      @NonNull LinearLayout paneCmdBillAmount, @NonNull LinearLayout paneCmdDashboardData,
      @NonNull LinearLayout paneCmdOngoingEmi, @NonNull FrameLayout paneCmdRingImage,
      @NonNull LinearLayout paneCmdTransactions, @NonNull ProgressBar progressBarCmDashboard,
      @NonNull MTRingView ringCmd, @NonNull TextView txtCmdApprovedLimit,
      @NonNull TextView txtCmdApprovedLimitRupee, @NonNull TextView txtCmdApprovedLimitTitle,
      @NonNull TextView txtCmdAvailableBalance, @NonNull TextView txtCmdAvailableBalanceRupee,
      @NonNull TextView txtCmdAvailableTitle, @NonNull TextView txtCmdTitle,
      @NonNull TextView txtCmdUsedAmount, @NonNull TextView txtCmdUsedAmountRupee,
      @NonNull TextView txtCmdUsedAmountTitle) {
    this.rootView = rootView;
    this.btnCmdFundTransfer = btnCmdFundTransfer;
    this.coordinatorLayoutCmDashboard = coordinatorLayoutCmDashboard;
    this.imgCmdProfile = imgCmdProfile;
    this.nestedScrollCmDashboard = nestedScrollCmDashboard;
    this.paneAvailableBalanceText = paneAvailableBalanceText;
    this.paneCmdAltActions = paneCmdAltActions;
    this.paneCmdBillAmount = paneCmdBillAmount;
    this.paneCmdDashboardData = paneCmdDashboardData;
    this.paneCmdOngoingEmi = paneCmdOngoingEmi;
    this.paneCmdRingImage = paneCmdRingImage;
    this.paneCmdTransactions = paneCmdTransactions;
    this.progressBarCmDashboard = progressBarCmDashboard;
    this.ringCmd = ringCmd;
    this.txtCmdApprovedLimit = txtCmdApprovedLimit;
    this.txtCmdApprovedLimitRupee = txtCmdApprovedLimitRupee;
    this.txtCmdApprovedLimitTitle = txtCmdApprovedLimitTitle;
    this.txtCmdAvailableBalance = txtCmdAvailableBalance;
    this.txtCmdAvailableBalanceRupee = txtCmdAvailableBalanceRupee;
    this.txtCmdAvailableTitle = txtCmdAvailableTitle;
    this.txtCmdTitle = txtCmdTitle;
    this.txtCmdUsedAmount = txtCmdUsedAmount;
    this.txtCmdUsedAmountRupee = txtCmdUsedAmountRupee;
    this.txtCmdUsedAmountTitle = txtCmdUsedAmountTitle;
  }

  /**
   * Returns the view that was passed to bind; after inflate this is the top of the new layout,
   * added to the parent only if attachToParent was true.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the root of the XML have no container to resolve
   * against, and the view is left detached.
   */
  @NonNull
  public static FragmentCmDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because parent.addView is then called
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentCmDashboardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from that container. Attaching
    // is always false here so that inflate returns the layout's own root; an attaching inflate
    // would return the parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_cm_dashboard, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a layout that lacks a required child is already added to
      // the parent when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCmDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labelled block is the single failure exit: each null check breaks out with id still
    // holding the ID just tried, and only the return at the end of the block skips the throw.
    missingId: {
      id = R.id.btn_cmd_fund_transfer;
      // findChildViewById is generic, so the cast to FormButton happens at this assignment; a view
      // with this ID but another class throws ClassCastException here instead of being reported as
      // missing.
      FormButton btnCmdFundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnCmdFundTransfer == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so if the fund transfer button is absent the caller
      // gets the missing-view error, not a ClassCastException, even when the root has the wrong
      // type.
      CoordinatorLayout coordinatorLayoutCmDashboard = (CoordinatorLayout) rootView;
      // Worked case: the button was found, so id now becomes R.id.img_cmd_profile; if this lookup
      // returns null, the block is left with that value and the message names img_cmd_profile.
      id = R.id.img_cmd_profile;
      CircularImageView imgCmdProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCmdProfile == null) {
        break missingId;
      }

      id = R.id.nested_scroll_cm_dashboard;
      NestedScrollView nestedScrollCmDashboard = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollCmDashboard == null) {
        break missingId;
      }

      id = R.id.pane_available_balance_text;
      LinearLayout paneAvailableBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (paneAvailableBalanceText == null) {
        break missingId;
      }

      id = R.id.pane_cmd_alt_actions;
      LinearLayout paneCmdAltActions = ViewBindings.findChildViewById(rootView, id);
      if (paneCmdAltActions == null) {
        break missingId;
      }

      id = R.id.pane_cmd_bill_amount;
      LinearLayout paneCmdBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneCmdBillAmount == null) {
        break missingId;
      }

      id = R.id.pane_cmd_dashboard_data;
      LinearLayout paneCmdDashboardData = ViewBindings.findChildViewById(rootView, id);
      if (paneCmdDashboardData == null) {
        break missingId;
      }

      id = R.id.pane_cmd_ongoing_emi;
      LinearLayout paneCmdOngoingEmi = ViewBindings.findChildViewById(rootView, id);
      if (paneCmdOngoingEmi == null) {
        break missingId;
      }

      id = R.id.pane_cmd_ring_image;
      FrameLayout paneCmdRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneCmdRingImage == null) {
        break missingId;
      }

      id = R.id.pane_cmd_transactions;
      LinearLayout paneCmdTransactions = ViewBindings.findChildViewById(rootView, id);
      if (paneCmdTransactions == null) {
        break missingId;
      }

      id = R.id.progress_bar_cm_dashboard;
      ProgressBar progressBarCmDashboard = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCmDashboard == null) {
        break missingId;
      }

      id = R.id.ring_cmd;
      MTRingView ringCmd = ViewBindings.findChildViewById(rootView, id);
      if (ringCmd == null) {
        break missingId;
      }

      id = R.id.txt_cmd_approved_limit;
      TextView txtCmdApprovedLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdApprovedLimit == null) {
        break missingId;
      }

      id = R.id.txt_cmd_approved_limit_rupee;
      TextView txtCmdApprovedLimitRupee = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdApprovedLimitRupee == null) {
        break missingId;
      }

      id = R.id.txt_cmd_approved_limit_title;
      TextView txtCmdApprovedLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdApprovedLimitTitle == null) {
        break missingId;
      }

      id = R.id.txt_cmd_available_balance;
      TextView txtCmdAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdAvailableBalance == null) {
        break missingId;
      }

      id = R.id.txt_cmd_available_balance_rupee;
      TextView txtCmdAvailableBalanceRupee = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdAvailableBalanceRupee == null) {
        break missingId;
      }

      id = R.id.txt_cmd_available_title;
      TextView txtCmdAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdAvailableTitle == null) {
        break missingId;
      }

      id = R.id.txt_cmd_title;
      TextView txtCmdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdTitle == null) {
        break missingId;
      }

      id = R.id.txt_cmd_used_amount;
      TextView txtCmdUsedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdUsedAmount == null) {
        break missingId;
      }

      id = R.id.txt_cmd_used_amount_rupee;
      TextView txtCmdUsedAmountRupee = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdUsedAmountRupee == null) {
        break missingId;
      }

      id = R.id.txt_cmd_used_amount_title;
      TextView txtCmdUsedAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCmdUsedAmountTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinatorLayoutCmDashboard. Argument order
      // must match the constructor: many neighbouring parameters share a type such as LinearLayout
      // or TextView, so a swap would still compile.
      return new FragmentCmDashboardBinding((CoordinatorLayout) rootView, btnCmdFundTransfer,
          coordinatorLayoutCmDashboard, imgCmdProfile, nestedScrollCmDashboard,
          paneAvailableBalanceText, paneCmdAltActions, paneCmdBillAmount, paneCmdDashboardData,
          paneCmdOngoingEmi, paneCmdRingImage, paneCmdTransactions, progressBarCmDashboard, ringCmd,
          txtCmdApprovedLimit, txtCmdApprovedLimitRupee, txtCmdApprovedLimitTitle,
          txtCmdAvailableBalance, txtCmdAvailableBalanceRupee, txtCmdAvailableTitle, txtCmdTitle,
          txtCmdUsedAmount, txtCmdUsedAmountRupee, txtCmdUsedAmountTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
