/*
 * Gives typed access to the views of the dashboard layout R.layout.view_cm_dashboard_v4, whose
 * root must be a ScrollView. Both inflate overloads create the view tree and hand its root to
 * bind. bind resolves every required child id in a fixed sequence and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Two child views are not
 * stored directly but wrapped in their own LayoutOfferActivatedBinding, so their inner views are
 * reached through those objects. All fields are final and set once by the private constructor, so
 * a binding can only come from bind or inflate and never changes afterwards.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.view.LimitDisplayView;
import com.zalridex.belleria.app.features.postaip.view.SegmentIndicatorLayout;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.LabelInfoView;
import com.zalridex.belleria.app.view.widget.MTRingView;

public final class ViewCmDashboardV4Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as ScrollView;
   * bind casts the incoming root to this type, so a layout whose root is another view class fails
   * with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actionBarContainer;

  /**
   * Declared as plain View, so only View methods are available on it without a cast, and bind
   * accepts any view class under R.id.animation_bg.
   */
  @NonNull
  public final View animationBg;

  @NonNull
  public final Button btnCmdGetMoney;

  @NonNull
  public final LinearLayout cmNoteContainer;

  @NonNull
  public final ConstraintLayout containerLsfRemoval;

  @NonNull
  public final ConstraintLayout containerRoiReduction;

  @NonNull
  public final ConstraintLayout containerZeroForeclosureOffer;

  @NonNull
  public final ImageView icImportantNote;

  @NonNull
  public final CircularImageView imgCmdProfile;

  @NonNull
  public final LabelInfoView labelInfoView;

  @NonNull
  public final LimitDisplayView limitDisplayViewCmd;

  @NonNull
  public final LottieAnimationView lockAnimation;

  /**
   * Not a view but a nested binding built from the view with R.id.offer_activated_layout; the
   * views inside that included layout are reached as fields of this object.
   */
  @NonNull
  public final LayoutOfferActivatedBinding offerActivatedLayout;

  /**
   * A second instance of the same nested binding type, built from the view with
   * R.id.offer_activated_layout_1, so both panes share one field set but hold separate view
   * objects.
   */
  @NonNull
  public final LayoutOfferActivatedBinding offerActivatedLayout1;

  @NonNull
  public final ViewPager pagerCmDashboard;

  @NonNull
  public final FrameLayout paneLsfRemoval;

  @NonNull
  public final FrameLayout paneRingImage;

  @NonNull
  public final FrameLayout paneRoiReduction;

  @NonNull
  public final FrameLayout paneZeroForeclosureOffer;

  @NonNull
  public final MTRingView ringCmd;

  @NonNull
  public final LinearLayout rootViewPostAip;

  @NonNull
  public final SegmentIndicatorLayout segmentIndicatorCmd;

  @NonNull
  public final TextView tvCfTransactionsRemaining;

  @NonNull
  public final TextView tvForeclosureSelectTransfer;

  @NonNull
  public final TextView tvLabelZeroForeclosure;

  @NonNull
  public final TextView tvZeroForeclosureDescription;

  @NonNull
  public final TextView tvZeroForeclosureTitle;

  @NonNull
  public final TextView txtAvailOffer;

  @NonNull
  public final TextView txtExclusiveOffer;

  @NonNull
  public final TextView txtImportantNote;

  @NonNull
  public final TextView txtLineSetupFeeHdb;

  @NonNull
  public final TextView txtRoiAvailOffer;

  @NonNull
  public final TextView txtRoiLimitedOffer;

  @NonNull
  public final TextView txtRoiReductionTitle;

  private ViewCmDashboardV4Binding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actionBarContainer, @NonNull View animationBg,
      @NonNull Button btnCmdGetMoney, @NonNull LinearLayout cmNoteContainer,
      @NonNull ConstraintLayout containerLsfRemoval,
      @NonNull ConstraintLayout containerRoiReduction,
      @NonNull ConstraintLayout containerZeroForeclosureOffer,
      @NonNull ImageView icImportantNote, @NonNull CircularImageView imgCmdProfile,
      @NonNull LabelInfoView labelInfoView, @NonNull LimitDisplayView limitDisplayViewCmd,
      @NonNull LottieAnimationView lockAnimation,
      @NonNull LayoutOfferActivatedBinding offerActivatedLayout,
      @NonNull LayoutOfferActivatedBinding offerActivatedLayout1,
      @NonNull ViewPager pagerCmDashboard, @NonNull FrameLayout paneLsfRemoval,
      @NonNull FrameLayout paneRingImage, @NonNull FrameLayout paneRoiReduction,
      @NonNull FrameLayout paneZeroForeclosureOffer, @NonNull MTRingView ringCmd,
      @NonNull LinearLayout rootViewPostAip,
      @NonNull SegmentIndicatorLayout segmentIndicatorCmd,
      @NonNull TextView tvCfTransactionsRemaining, @NonNull TextView tvForeclosureSelectTransfer,
      @NonNull TextView tvLabelZeroForeclosure, @NonNull TextView tvZeroForeclosureDescription,
      @NonNull TextView tvZeroForeclosureTitle, @NonNull TextView txtAvailOffer,
      @NonNull TextView txtExclusiveOffer, @NonNull TextView txtImportantNote,
      @NonNull TextView txtLineSetupFeeHdb, @NonNull TextView txtRoiAvailOffer,
      @NonNull TextView txtRoiLimitedOffer, @NonNull TextView txtRoiReductionTitle) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.animationBg = animationBg;
    this.btnCmdGetMoney = btnCmdGetMoney;
    this.cmNoteContainer = cmNoteContainer;
    this.containerLsfRemoval = containerLsfRemoval;
    this.containerRoiReduction = containerRoiReduction;
    this.containerZeroForeclosureOffer = containerZeroForeclosureOffer;
    this.icImportantNote = icImportantNote;
    this.imgCmdProfile = imgCmdProfile;
    this.labelInfoView = labelInfoView;
    this.limitDisplayViewCmd = limitDisplayViewCmd;
    this.lockAnimation = lockAnimation;
    this.offerActivatedLayout = offerActivatedLayout;
    this.offerActivatedLayout1 = offerActivatedLayout1;
    this.pagerCmDashboard = pagerCmDashboard;
    this.paneLsfRemoval = paneLsfRemoval;
    this.paneRingImage = paneRingImage;
    this.paneRoiReduction = paneRoiReduction;
    this.paneZeroForeclosureOffer = paneZeroForeclosureOffer;
    this.ringCmd = ringCmd;
    this.rootViewPostAip = rootViewPostAip;
    this.segmentIndicatorCmd = segmentIndicatorCmd;
    this.tvCfTransactionsRemaining = tvCfTransactionsRemaining;
    this.tvForeclosureSelectTransfer = tvForeclosureSelectTransfer;
    this.tvLabelZeroForeclosure = tvLabelZeroForeclosure;
    this.tvZeroForeclosureDescription = tvZeroForeclosureDescription;
    this.tvZeroForeclosureTitle = tvZeroForeclosureTitle;
    this.txtAvailOffer = txtAvailOffer;
    this.txtExclusiveOffer = txtExclusiveOffer;
    this.txtImportantNote = txtImportantNote;
    this.txtLineSetupFeeHdb = txtLineSetupFeeHdb;
    this.txtRoiAvailOffer = txtRoiAvailOffer;
    this.txtRoiLimitedOffer = txtRoiLimitedOffer;
    this.txtRoiReductionTitle = txtRoiReductionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout's root get no LayoutParams from
   * a container; the caller must set them or add the root to a parent later.
   */
  @NonNull
  public static ViewCmDashboardV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so no
    // addView call is attempted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCmDashboardV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so inflate returns the layout's own root rather than
    // parent, while parent still supplies the LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_cm_dashboard_v4, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if an id is missing the exception is thrown after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches below rootView via ViewBindings.findChildViewById, whose generic result
   * is assigned to the local's declared type; a view found with the wrong class therefore fails
   * with a ClassCastException at that assignment rather than taking the missing-id path.
   */
  @NonNull
  public static ViewCmDashboardV4Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because every break directly follows its own
    // assignment, after the block it names exactly the view that was missing.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below; the only normal exit is the return after all lookups succeed.
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so when several views are absent
      // only the earliest in this sequence is reported; for example, if both ring_cmd and
      // txt_avail_offer are missing, the message names ring_cmd.
      id = R.id.action_bar_container;
      LinearLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = R.id.animation_bg;
      View animationBg = ViewBindings.findChildViewById(rootView, id);
      if (animationBg == null) {
        break missingId;
      }

      id = R.id.btn_cmd_get_money;
      Button btnCmdGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnCmdGetMoney == null) {
        break missingId;
      }

      id = R.id.cm_note_container;
      LinearLayout cmNoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmNoteContainer == null) {
        break missingId;
      }

      id = R.id.container_lsf_removal;
      ConstraintLayout containerLsfRemoval = ViewBindings.findChildViewById(rootView, id);
      if (containerLsfRemoval == null) {
        break missingId;
      }

      id = R.id.container_roi_reduction;
      ConstraintLayout containerRoiReduction = ViewBindings.findChildViewById(rootView, id);
      if (containerRoiReduction == null) {
        break missingId;
      }

      id = R.id.container_zero_foreclosure_offer;
      ConstraintLayout containerZeroForeclosureOffer = ViewBindings.findChildViewById(rootView, id);
      if (containerZeroForeclosureOffer == null) {
        break missingId;
      }

      id = R.id.ic_important_note;
      ImageView icImportantNote = ViewBindings.findChildViewById(rootView, id);
      if (icImportantNote == null) {
        break missingId;
      }

      id = R.id.img_cmd_profile;
      CircularImageView imgCmdProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgCmdProfile == null) {
        break missingId;
      }

      id = R.id.labelInfoView;
      LabelInfoView labelInfoView = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoView == null) {
        break missingId;
      }

      id = R.id.limit_display_view_cmd;
      LimitDisplayView limitDisplayViewCmd = ViewBindings.findChildViewById(rootView, id);
      if (limitDisplayViewCmd == null) {
        break missingId;
      }

      id = R.id.lock_animation;
      LottieAnimationView lockAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lockAnimation == null) {
        break missingId;
      }

      id = R.id.offer_activated_layout;
      // Looked up as plain View, so any view class is accepted under this id before it is handed
      // to the nested binding.
      View offerActivatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerActivatedLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception from that call
      // leaves this method before the ids after it are checked.
      LayoutOfferActivatedBinding binding_offerActivatedLayout = LayoutOfferActivatedBinding.bind(offerActivatedLayout);

      id = R.id.offer_activated_layout_1;
      View offerActivatedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (offerActivatedLayout1 == null) {
        break missingId;
      }
      // Same pattern for the second included layout, bound independently of the first even though
      // both use LayoutOfferActivatedBinding.
      LayoutOfferActivatedBinding binding_offerActivatedLayout1 = LayoutOfferActivatedBinding.bind(offerActivatedLayout1);

      id = R.id.pager_cm_dashboard;
      ViewPager pagerCmDashboard = ViewBindings.findChildViewById(rootView, id);
      if (pagerCmDashboard == null) {
        break missingId;
      }

      id = R.id.pane_lsf_removal;
      FrameLayout paneLsfRemoval = ViewBindings.findChildViewById(rootView, id);
      if (paneLsfRemoval == null) {
        break missingId;
      }

      id = R.id.pane_ring_image;
      FrameLayout paneRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneRingImage == null) {
        break missingId;
      }

      id = R.id.pane_roi_reduction;
      FrameLayout paneRoiReduction = ViewBindings.findChildViewById(rootView, id);
      if (paneRoiReduction == null) {
        break missingId;
      }

      id = R.id.pane_zero_foreclosure_offer;
      FrameLayout paneZeroForeclosureOffer = ViewBindings.findChildViewById(rootView, id);
      if (paneZeroForeclosureOffer == null) {
        break missingId;
      }

      id = R.id.ring_cmd;
      MTRingView ringCmd = ViewBindings.findChildViewById(rootView, id);
      if (ringCmd == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      id = R.id.segment_indicator_cmd;
      SegmentIndicatorLayout segmentIndicatorCmd = ViewBindings.findChildViewById(rootView, id);
      if (segmentIndicatorCmd == null) {
        break missingId;
      }

      id = R.id.tv_cf_transactions_remaining;
      TextView tvCfTransactionsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvCfTransactionsRemaining == null) {
        break missingId;
      }

      id = R.id.tv_foreclosure_select_transfer;
      TextView tvForeclosureSelectTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvForeclosureSelectTransfer == null) {
        break missingId;
      }

      id = R.id.tv_label_zero_foreclosure;
      TextView tvLabelZeroForeclosure = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelZeroForeclosure == null) {
        break missingId;
      }

      id = R.id.tv_zero_foreclosure_description;
      TextView tvZeroForeclosureDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroForeclosureDescription == null) {
        break missingId;
      }

      id = R.id.tv_zero_foreclosure_title;
      TextView tvZeroForeclosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroForeclosureTitle == null) {
        break missingId;
      }

      id = R.id.txt_avail_offer;
      TextView txtAvailOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailOffer == null) {
        break missingId;
      }

      id = R.id.txt_exclusive_offer;
      TextView txtExclusiveOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtExclusiveOffer == null) {
        break missingId;
      }

      id = R.id.txt_important_note;
      TextView txtImportantNote = ViewBindings.findChildViewById(rootView, id);
      if (txtImportantNote == null) {
        break missingId;
      }

      id = R.id.txt_line_setup_fee_hdb;
      TextView txtLineSetupFeeHdb = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSetupFeeHdb == null) {
        break missingId;
      }

      id = R.id.txt_roi_avail_offer;
      TextView txtRoiAvailOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiAvailOffer == null) {
        break missingId;
      }

      id = R.id.txt_roi_limited_offer;
      TextView txtRoiLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiLimitedOffer == null) {
        break missingId;
      }

      id = R.id.txt_roi_reduction_title;
      TextView txtRoiReductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiReductionTitle == null) {
        break missingId;
      }

      // The cast of rootView to ScrollView happens only here, after all children were found, so a
      // wrong root class is reported after the id checks rather than before them.
      return new ViewCmDashboardV4Binding((ScrollView) rootView, actionBarContainer, animationBg,
          btnCmdGetMoney, cmNoteContainer, containerLsfRemoval, containerRoiReduction,
          containerZeroForeclosureOffer, icImportantNote, imgCmdProfile, labelInfoView,
          limitDisplayViewCmd, lockAnimation, binding_offerActivatedLayout,
          binding_offerActivatedLayout1, pagerCmDashboard, paneLsfRemoval, paneRingImage,
          paneRoiReduction, paneZeroForeclosureOffer, ringCmd, rootViewPostAip,
          segmentIndicatorCmd, tvCfTransactionsRemaining, tvForeclosureSelectTransfer,
          tvLabelZeroForeclosure, tvZeroForeclosureDescription, tvZeroForeclosureTitle,
          txtAvailOffer, txtExclusiveOffer, txtImportantNote, txtLineSetupFeeHdb, txtRoiAvailOffer,
          txtRoiLimitedOffer, txtRoiReductionTitle);
    }
    // Reached only via break; getResourceName turns the numeric id into its full resource name of
    // the form package:type/entry, for example one ending in id/ring_cmd, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
