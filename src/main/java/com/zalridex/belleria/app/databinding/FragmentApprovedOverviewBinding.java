/*
 * Maps the fragment_approved_overview layout onto typed, final view references, so callers can
 * reach each child without their own findViewById calls. A caller gets an instance in one of two
 * ways: through inflate, which builds the view tree from the layout resource and then delegates to
 * bind, or through bind directly on a tree that already exists. bind looks up every required child
 * by resource id in a fixed order, wraps three included sub-layouts in their own binding objects,
 * and passes all references to the private constructor. If any lookup fails, nothing is
 * constructed and a NullPointerException naming the missing resource id is thrown. Once built, the
 * object holds no other state, and every field stays fixed for its lifetime.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.aip.approval.AipAmountDetailsView;
import com.zalridex.belleria.app.view.widget.HorizontalDetailView;

/**
 * Holds one reference per required child of the layout, plus the root. Instances can only be
 * created inside this class, so every instance has passed the full set of null checks in bind.
 */
public final class FragmentApprovedOverviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts it to
   * ScrollView, so a layout whose root is some other view class fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AipAmountDetailsView aipAmountDetails;

  @NonNull
  public final LinearLayout aipInstructionsView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout approvedAmountView;

  @NonNull
  public final TextView bankStatementRequiredTxt;

  @NonNull
  public final LinearLayout checkInterestView;

  @NonNull
  public final CheckBox checkboxTncAip;

  @NonNull
  public final LinearLayout checkboxView;

  @NonNull
  public final LinearLayout chooseLimitView;

  /**
   * This field is a binding for an included layout rather than a bare view. Its children are
   * reached through this object, which ViewTimerBinding.bind produced from the view found under
   * cl_roi_view_timer.
   */
  @NonNull
  public final ViewTimerBinding clRoiViewTimer;

  @NonNull
  public final ConstraintLayout containerCheckInterestView;

  @NonNull
  public final ConstraintLayout containerLsfRemoval;

  @NonNull
  public final ConstraintLayout containerRoiReduction;

  @NonNull
  public final RadioGroup creditLimitRadioGroup;

  /**
   * A ConstraintLayout Group is a helper that is not drawn. It is still found by id like the other
   * children and must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Group groupOfferEndsIn;

  @NonNull
  public final Group groupRoiOfferEnds;

  @NonNull
  public final TextView higherLimitTxt;

  @NonNull
  public final HorizontalDetailView horizontalDetailView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTempLimitWarning;

  @NonNull
  public final ImageView imgWithdrawPostApproval;

  /**
   * The six llTimer fields and the six txtTimer fields pair up by name: hour, minute and seconds,
   * each with a first and second place. Each one is a separate required lookup in bind.
   */
  @NonNull
  public final LinearLayout llTimerHourFirstPlace;

  @NonNull
  public final LinearLayout llTimerHourSecondPlace;

  @NonNull
  public final LinearLayout llTimerMinuteFirstPlace;

  @NonNull
  public final LinearLayout llTimerMinuteSecondPlace;

  @NonNull
  public final LinearLayout llTimerSecondsFirstPlace;

  @NonNull
  public final LinearLayout llTimerSecondsSecondPlace;

  @NonNull
  public final RelativeLayout nestedView;

  /**
   * Has the same binding type as roiOfferActivatedLayout, but each field wraps the view found
   * under its own id, so the two are separate binding objects.
   */
  @NonNull
  public final LayoutOfferActivatedBinding offerActivatedLayout;

  @NonNull
  public final FrameLayout paneLsfRemoval;

  @NonNull
  public final FrameLayout paneRoiReduction;

  @NonNull
  public final FrameLayout paneTempLimitRoot;

  @NonNull
  public final LinearLayout paneTempLimitText;

  @NonNull
  public final RelativeLayout paneTempLimitWarning;

  /**
   * Both radio buttons are looked up directly from the root rather than through
   * creditLimitRadioGroup. They are therefore independent references that do not depend on the
   * group field.
   */
  @NonNull
  public final RadioButton radioHigherLimit;

  @NonNull
  public final RadioButton radioLowerLimit;

  @NonNull
  public final LayoutOfferActivatedBinding roiOfferActivatedLayout;

  /**
   * A plain ConstraintLayout found under its own id. It is distinct from clRoiViewTimer, which
   * holds a binding object, and from viewTimer.
   */
  @NonNull
  public final ConstraintLayout roiViewTimer;

  @NonNull
  public final TextView semiColonHourMinuteGap;

  @NonNull
  public final TextView semiColonMinuteSecondsGap;

  @NonNull
  public final TextView txtAvailOffer;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtExclusiveOffer;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLimitedOffer;

  @NonNull
  public final TextView txtLineSetupFeeHdb;

  @NonNull
  public final TextView txtOfferEnds;

  @NonNull
  public final TextView txtRoiActivateOffer;

  @NonNull
  public final TextView txtRoiOfferEnds;

  @NonNull
  public final TextView txtRoiReductionTitle;

  @NonNull
  public final TextView txtTempLimitDetail;

  @NonNull
  public final TextView txtTempLimitWarningTitle;

  @NonNull
  public final TextView txtTimerHourFirstPlace;

  @NonNull
  public final TextView txtTimerHourSecondPlace;

  @NonNull
  public final TextView txtTimerMinuteFirstPlace;

  @NonNull
  public final TextView txtTimerMinuteSecondPlace;

  @NonNull
  public final TextView txtTimerSecondsFirstPlace;

  @NonNull
  public final TextView txtTimerSecondsSecondPlace;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTncAip;

  @NonNull
  public final TextView txtWithdrawPostApprovalDetail;

  @NonNull
  public final TextView txtWithdrawPostApprovalTitle;

  /**
   * Typed as plain View, so only base View members are reachable without a cast, and any view
   * class in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewBackground;

  @NonNull
  public final ConstraintLayout viewTimer;

  @NonNull
  public final View viewVerticalCenterGuideline;

  @NonNull
  public final ConstraintLayout withdrawPostApprovalView;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * checks nothing itself, relying on bind having already rejected nulls. Parameters are
   * positional. Adding or reordering a field means changing this signature and the call at the end
   * of bind in the same order. Many parameters share the TextView type, so a mismatch would still
   * compile but put views into the wrong fields.
   */
  private FragmentApprovedOverviewBinding(@NonNull ScrollView rootView,
      @NonNull AipAmountDetailsView aipAmountDetails, @NonNull LinearLayout aipInstructionsView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout approvedAmountView,
      @NonNull TextView bankStatementRequiredTxt, @NonNull LinearLayout checkInterestView,
      @NonNull CheckBox checkboxTncAip, @NonNull LinearLayout checkboxView,
      @NonNull LinearLayout chooseLimitView, @NonNull ViewTimerBinding clRoiViewTimer,
      @NonNull ConstraintLayout containerCheckInterestView,
      @NonNull ConstraintLayout containerLsfRemoval,
      @NonNull ConstraintLayout containerRoiReduction,
      @NonNull RadioGroup creditLimitRadioGroup, @NonNull Group groupOfferEndsIn,
      @NonNull Group groupRoiOfferEnds, @NonNull TextView higherLimitTxt,
      @NonNull HorizontalDetailView horizontalDetailView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgTempLimitWarning, @NonNull ImageView imgWithdrawPostApproval,
      @NonNull LinearLayout llTimerHourFirstPlace, @NonNull LinearLayout llTimerHourSecondPlace,
      @NonNull LinearLayout llTimerMinuteFirstPlace,
      @NonNull LinearLayout llTimerMinuteSecondPlace,
      @NonNull LinearLayout llTimerSecondsFirstPlace,
      @NonNull LinearLayout llTimerSecondsSecondPlace, @NonNull RelativeLayout nestedView,
      @NonNull LayoutOfferActivatedBinding offerActivatedLayout,
      @NonNull FrameLayout paneLsfRemoval, @NonNull FrameLayout paneRoiReduction,
      @NonNull FrameLayout paneTempLimitRoot, @NonNull LinearLayout paneTempLimitText,
      @NonNull RelativeLayout paneTempLimitWarning, @NonNull RadioButton radioHigherLimit,
      @NonNull RadioButton radioLowerLimit,
      @NonNull LayoutOfferActivatedBinding roiOfferActivatedLayout,
      @NonNull ConstraintLayout roiViewTimer, @NonNull TextView semiColonHourMinuteGap,
      @NonNull TextView semiColonMinuteSecondsGap, @NonNull TextView txtAvailOffer,
      @NonNull TextView txtDescription, @NonNull TextView txtExclusiveOffer,
      @NonNull TextView txtLabel, @NonNull TextView txtLimitedOffer,
      @NonNull TextView txtLineSetupFeeHdb, @NonNull TextView txtOfferEnds,
      @NonNull TextView txtRoiActivateOffer, @NonNull TextView txtRoiOfferEnds,
      @NonNull TextView txtRoiReductionTitle, @NonNull TextView txtTempLimitDetail,
      @NonNull TextView txtTempLimitWarningTitle, @NonNull TextView txtTimerHourFirstPlace,
      @NonNull TextView txtTimerHourSecondPlace, @NonNull TextView txtTimerMinuteFirstPlace,
      @NonNull TextView txtTimerMinuteSecondPlace, @NonNull TextView txtTimerSecondsFirstPlace,
      @NonNull TextView txtTimerSecondsSecondPlace, @NonNull TextView txtTitle,
      @NonNull TextView txtTncAip, @NonNull TextView txtWithdrawPostApprovalDetail,
      @NonNull TextView txtWithdrawPostApprovalTitle, @NonNull View viewBackground,
      @NonNull ConstraintLayout viewTimer, @NonNull View viewVerticalCenterGuideline,
      @NonNull ConstraintLayout withdrawPostApprovalView) {
    // The root is stored separately from the children because it is never looked up by id; it is
    // the tree the lookups ran against.
    this.rootView = rootView;
    this.aipAmountDetails = aipAmountDetails;
    this.aipInstructionsView = aipInstructionsView;
    this.animationView = animationView;
    this.approvedAmountView = approvedAmountView;
    this.bankStatementRequiredTxt = bankStatementRequiredTxt;
    this.checkInterestView = checkInterestView;
    this.checkboxTncAip = checkboxTncAip;
    this.checkboxView = checkboxView;
    this.chooseLimitView = chooseLimitView;
    this.clRoiViewTimer = clRoiViewTimer;
    this.containerCheckInterestView = containerCheckInterestView;
    this.containerLsfRemoval = containerLsfRemoval;
    this.containerRoiReduction = containerRoiReduction;
    this.creditLimitRadioGroup = creditLimitRadioGroup;
    this.groupOfferEndsIn = groupOfferEndsIn;
    this.groupRoiOfferEnds = groupRoiOfferEnds;
    this.higherLimitTxt = higherLimitTxt;
    this.horizontalDetailView = horizontalDetailView;
    this.imgIcon = imgIcon;
    this.imgTempLimitWarning = imgTempLimitWarning;
    this.imgWithdrawPostApproval = imgWithdrawPostApproval;
    this.llTimerHourFirstPlace = llTimerHourFirstPlace;
    this.llTimerHourSecondPlace = llTimerHourSecondPlace;
    this.llTimerMinuteFirstPlace = llTimerMinuteFirstPlace;
    this.llTimerMinuteSecondPlace = llTimerMinuteSecondPlace;
    this.llTimerSecondsFirstPlace = llTimerSecondsFirstPlace;
    this.llTimerSecondsSecondPlace = llTimerSecondsSecondPlace;
    this.nestedView = nestedView;
    this.offerActivatedLayout = offerActivatedLayout;
    this.paneLsfRemoval = paneLsfRemoval;
    this.paneRoiReduction = paneRoiReduction;
    this.paneTempLimitRoot = paneTempLimitRoot;
    this.paneTempLimitText = paneTempLimitText;
    this.paneTempLimitWarning = paneTempLimitWarning;
    this.radioHigherLimit = radioHigherLimit;
    this.radioLowerLimit = radioLowerLimit;
    this.roiOfferActivatedLayout = roiOfferActivatedLayout;
    this.roiViewTimer = roiViewTimer;
    this.semiColonHourMinuteGap = semiColonHourMinuteGap;
    this.semiColonMinuteSecondsGap = semiColonMinuteSecondsGap;
    this.txtAvailOffer = txtAvailOffer;
    this.txtDescription = txtDescription;
    this.txtExclusiveOffer = txtExclusiveOffer;
    this.txtLabel = txtLabel;
    this.txtLimitedOffer = txtLimitedOffer;
    this.txtLineSetupFeeHdb = txtLineSetupFeeHdb;
    this.txtOfferEnds = txtOfferEnds;
    this.txtRoiActivateOffer = txtRoiActivateOffer;
    this.txtRoiOfferEnds = txtRoiOfferEnds;
    this.txtRoiReductionTitle = txtRoiReductionTitle;
    this.txtTempLimitDetail = txtTempLimitDetail;
    this.txtTempLimitWarningTitle = txtTempLimitWarningTitle;
    this.txtTimerHourFirstPlace = txtTimerHourFirstPlace;
    this.txtTimerHourSecondPlace = txtTimerHourSecondPlace;
    this.txtTimerMinuteFirstPlace = txtTimerMinuteFirstPlace;
    this.txtTimerMinuteSecondPlace = txtTimerMinuteSecondPlace;
    this.txtTimerSecondsFirstPlace = txtTimerSecondsFirstPlace;
    this.txtTimerSecondsSecondPlace = txtTimerSecondsSecondPlace;
    this.txtTitle = txtTitle;
    this.txtTncAip = txtTncAip;
    this.txtWithdrawPostApprovalDetail = txtWithdrawPostApprovalDetail;
    this.txtWithdrawPostApprovalTitle = txtWithdrawPostApprovalTitle;
    this.viewBackground = viewBackground;
    this.viewTimer = viewTimer;
    this.viewVerticalCenterGuideline = viewVerticalCenterGuideline;
    this.withdrawPostApprovalView = withdrawPostApprovalView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Under LayoutInflater's rules, the layout parameters
   * declared on the layout's root are then not resolved against any container. Callers that need
   * them should use the three-argument form and pass a parent.
   */
  @NonNull
  public static FragmentApprovedOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is passed to the inflater only so that layout parameters are generated
   * from it. Attachment is then done by hand, and the result is bound to the layout's own root.
   */
  @NonNull
  public static FragmentApprovedOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because, with attachment true, the inflater returns the
    // parent itself. bind would then search the parent's children for these ids and cast the
    // parent to ScrollView.
    View root = inflater.inflate(R.layout.fragment_approved_overview, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If an id is missing, the freshly inflated root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any already built tree, such as a fragment's existing view, as well as the one
   * produced by inflate. Each child is found with ViewBindings.findChildViewById, which searches
   * beneath rootView's direct children and never matches rootView itself. Each result is
   * null-checked before the next lookup runs. The generic return is assigned straight to the
   * declared type, so an id that belongs to a view of another class fails with ClassCastException
   * at that assignment, not with the missing-view error.
   */
  @NonNull
  public static FragmentApprovedOverviewBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id whose lookup
    // just failed, and the error path below can name it.
    int id;
    // Every failed lookup breaks out of this block. The block ends in a return, so the code after
    // it runs only on failure.
    missingId: {
      // Lookups run in field declaration order, so when several ids are missing, only the first
      // one in that order is reported. For example, if both checkbox_tnc_aip and txt_title are
      // absent, checkbox_tnc_aip is checked earlier and is the one named in the exception.
      id = R.id.aip_amount_details;
      AipAmountDetailsView aipAmountDetails = ViewBindings.findChildViewById(rootView, id);
      if (aipAmountDetails == null) {
        break missingId;
      }

      id = R.id.aip_instructions_view;
      LinearLayout aipInstructionsView = ViewBindings.findChildViewById(rootView, id);
      if (aipInstructionsView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.approved_amount_view;
      LinearLayout approvedAmountView = ViewBindings.findChildViewById(rootView, id);
      if (approvedAmountView == null) {
        break missingId;
      }

      id = R.id.bank_statement_required_txt;
      TextView bankStatementRequiredTxt = ViewBindings.findChildViewById(rootView, id);
      if (bankStatementRequiredTxt == null) {
        break missingId;
      }

      id = R.id.check_interest_view;
      LinearLayout checkInterestView = ViewBindings.findChildViewById(rootView, id);
      if (checkInterestView == null) {
        break missingId;
      }

      id = R.id.checkbox_tnc_aip;
      CheckBox checkboxTncAip = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTncAip == null) {
        break missingId;
      }

      id = R.id.checkbox_view;
      LinearLayout checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.choose_limit_view;
      LinearLayout chooseLimitView = ViewBindings.findChildViewById(rootView, id);
      if (chooseLimitView == null) {
        break missingId;
      }

      // For an included layout, the found view is only null-checked at this level. Its inner
      // children are resolved by ViewTimerBinding.bind, which is called on this view rather than
      // on rootView.
      id = R.id.cl_roi_view_timer;
      View clRoiViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (clRoiViewTimer == null) {
        break missingId;
      }
      // The constructor receives this binding object in place of the raw view found above.
      ViewTimerBinding binding_clRoiViewTimer = ViewTimerBinding.bind(clRoiViewTimer);

      id = R.id.container_check_interest_view;
      ConstraintLayout containerCheckInterestView = ViewBindings.findChildViewById(rootView, id);
      if (containerCheckInterestView == null) {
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

      id = R.id.credit_limit_radio_group;
      RadioGroup creditLimitRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitRadioGroup == null) {
        break missingId;
      }

      // A Group can be found like any view because ConstraintLayout's Group is a View subclass
      // placed in the tree.
      id = R.id.group_offer_ends_in;
      Group groupOfferEndsIn = ViewBindings.findChildViewById(rootView, id);
      if (groupOfferEndsIn == null) {
        break missingId;
      }

      id = R.id.group_roi_offer_ends;
      Group groupRoiOfferEnds = ViewBindings.findChildViewById(rootView, id);
      if (groupRoiOfferEnds == null) {
        break missingId;
      }

      id = R.id.higher_limit_txt;
      TextView higherLimitTxt = ViewBindings.findChildViewById(rootView, id);
      if (higherLimitTxt == null) {
        break missingId;
      }

      // horizontalDetailView and txtLabel use camelCase resource ids, unlike the snake_case ids
      // elsewhere. The R.id constants must keep exactly these names, or this method stops
      // compiling.
      id = R.id.horizontalDetailView;
      HorizontalDetailView horizontalDetailView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDetailView == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_temp_limit_warning;
      ImageView imgTempLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgTempLimitWarning == null) {
        break missingId;
      }

      id = R.id.img_withdraw_post_approval;
      ImageView imgWithdrawPostApproval = ViewBindings.findChildViewById(rootView, id);
      if (imgWithdrawPostApproval == null) {
        break missingId;
      }

      // The six ll_timer ids are fetched in field order: hour, minute, then seconds, with first
      // place before second place. Reordering them only changes which missing id is reported
      // first; on success, the result is the same.
      id = R.id.ll_timer_hour_first_place;
      LinearLayout llTimerHourFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (llTimerHourFirstPlace == null) {
        break missingId;
      }

      id = R.id.ll_timer_hour_second_place;
      LinearLayout llTimerHourSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (llTimerHourSecondPlace == null) {
        break missingId;
      }

      id = R.id.ll_timer_minute_first_place;
      LinearLayout llTimerMinuteFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (llTimerMinuteFirstPlace == null) {
        break missingId;
      }

      id = R.id.ll_timer_minute_second_place;
      LinearLayout llTimerMinuteSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (llTimerMinuteSecondPlace == null) {
        break missingId;
      }

      id = R.id.ll_timer_seconds_first_place;
      LinearLayout llTimerSecondsFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (llTimerSecondsFirstPlace == null) {
        break missingId;
      }

      id = R.id.ll_timer_seconds_second_place;
      LinearLayout llTimerSecondsSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (llTimerSecondsSecondPlace == null) {
        break missingId;
      }

      id = R.id.nested_view;
      RelativeLayout nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      // offer_activated_layout and roi_offer_activated_layout are both wrapped by
      // LayoutOfferActivatedBinding. Each is bound to the view found under its own id, giving two
      // separate binding objects of one type.
      id = R.id.offer_activated_layout;
      View offerActivatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerActivatedLayout == null) {
        break missingId;
      }
      LayoutOfferActivatedBinding binding_offerActivatedLayout = LayoutOfferActivatedBinding.bind(offerActivatedLayout);

      id = R.id.pane_lsf_removal;
      FrameLayout paneLsfRemoval = ViewBindings.findChildViewById(rootView, id);
      if (paneLsfRemoval == null) {
        break missingId;
      }

      id = R.id.pane_roi_reduction;
      FrameLayout paneRoiReduction = ViewBindings.findChildViewById(rootView, id);
      if (paneRoiReduction == null) {
        break missingId;
      }

      id = R.id.pane_temp_limit_root;
      FrameLayout paneTempLimitRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneTempLimitRoot == null) {
        break missingId;
      }

      id = R.id.pane_temp_limit_text;
      LinearLayout paneTempLimitText = ViewBindings.findChildViewById(rootView, id);
      if (paneTempLimitText == null) {
        break missingId;
      }

      id = R.id.pane_temp_limit_warning;
      RelativeLayout paneTempLimitWarning = ViewBindings.findChildViewById(rootView, id);
      if (paneTempLimitWarning == null) {
        break missingId;
      }

      id = R.id.radio_higher_limit;
      RadioButton radioHigherLimit = ViewBindings.findChildViewById(rootView, id);
      if (radioHigherLimit == null) {
        break missingId;
      }

      id = R.id.radio_lower_limit;
      RadioButton radioLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (radioLowerLimit == null) {
        break missingId;
      }

      id = R.id.roi_offer_activated_layout;
      View roiOfferActivatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (roiOfferActivatedLayout == null) {
        break missingId;
      }
      // A second, independent call to LayoutOfferActivatedBinding.bind, this time on the
      // roi_offer_activated_layout view. The result fills the roiOfferActivatedLayout field.
      LayoutOfferActivatedBinding binding_roiOfferActivatedLayout = LayoutOfferActivatedBinding.bind(roiOfferActivatedLayout);

      id = R.id.roi_view_timer;
      ConstraintLayout roiViewTimer = ViewBindings.findChildViewById(rootView, id);
      if (roiViewTimer == null) {
        break missingId;
      }

      id = R.id.semi_colon_hour_minute_gap;
      TextView semiColonHourMinuteGap = ViewBindings.findChildViewById(rootView, id);
      if (semiColonHourMinuteGap == null) {
        break missingId;
      }

      id = R.id.semi_colon_minute_seconds_gap;
      TextView semiColonMinuteSecondsGap = ViewBindings.findChildViewById(rootView, id);
      if (semiColonMinuteSecondsGap == null) {
        break missingId;
      }

      id = R.id.txt_avail_offer;
      TextView txtAvailOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailOffer == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_exclusive_offer;
      TextView txtExclusiveOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtExclusiveOffer == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_limited_offer;
      TextView txtLimitedOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitedOffer == null) {
        break missingId;
      }

      id = R.id.txt_line_setup_fee_hdb;
      TextView txtLineSetupFeeHdb = ViewBindings.findChildViewById(rootView, id);
      if (txtLineSetupFeeHdb == null) {
        break missingId;
      }

      id = R.id.txt_offer_ends;
      TextView txtOfferEnds = ViewBindings.findChildViewById(rootView, id);
      if (txtOfferEnds == null) {
        break missingId;
      }

      id = R.id.txt_roi_activate_offer;
      TextView txtRoiActivateOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiActivateOffer == null) {
        break missingId;
      }

      id = R.id.txt_roi_offer_ends;
      TextView txtRoiOfferEnds = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiOfferEnds == null) {
        break missingId;
      }

      id = R.id.txt_roi_reduction_title;
      TextView txtRoiReductionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRoiReductionTitle == null) {
        break missingId;
      }

      id = R.id.txt_temp_limit_detail;
      TextView txtTempLimitDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTempLimitDetail == null) {
        break missingId;
      }

      id = R.id.txt_temp_limit_warning_title;
      TextView txtTempLimitWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTempLimitWarningTitle == null) {
        break missingId;
      }

      id = R.id.txt_timer_hour_first_place;
      TextView txtTimerHourFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerHourFirstPlace == null) {
        break missingId;
      }

      id = R.id.txt_timer_hour_second_place;
      TextView txtTimerHourSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerHourSecondPlace == null) {
        break missingId;
      }

      id = R.id.txt_timer_minute_first_place;
      TextView txtTimerMinuteFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerMinuteFirstPlace == null) {
        break missingId;
      }

      id = R.id.txt_timer_minute_second_place;
      TextView txtTimerMinuteSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerMinuteSecondPlace == null) {
        break missingId;
      }

      id = R.id.txt_timer_seconds_first_place;
      TextView txtTimerSecondsFirstPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerSecondsFirstPlace == null) {
        break missingId;
      }

      id = R.id.txt_timer_seconds_second_place;
      TextView txtTimerSecondsSecondPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerSecondsSecondPlace == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_tnc_aip;
      TextView txtTncAip = ViewBindings.findChildViewById(rootView, id);
      if (txtTncAip == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_post_approval_detail;
      TextView txtWithdrawPostApprovalDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawPostApprovalDetail == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_post_approval_title;
      TextView txtWithdrawPostApprovalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtWithdrawPostApprovalTitle == null) {
        break missingId;
      }

      // view_background and view_vertical_center_guideline are requested as plain View, so no cast
      // can fail for them. Only their absence stops the binding.
      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_timer;
      ConstraintLayout viewTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewTimer == null) {
        break missingId;
      }

      id = R.id.view_vertical_center_guideline;
      View viewVerticalCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalCenterGuideline == null) {
        break missingId;
      }

      // The last lookup. Control reaches the constructor call only when this and every earlier
      // lookup have returned non-null.
      id = R.id.withdraw_post_approval_view;
      ConstraintLayout withdrawPostApprovalView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawPostApprovalView == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root to be a ScrollView. Any other root makes
      // bind throw ClassCastException even when every id is found. Arguments must stay in
      // constructor order, with the three nested binding objects passed in place of their raw
      // views.
      return new FragmentApprovedOverviewBinding((ScrollView) rootView, aipAmountDetails,
          aipInstructionsView, animationView, approvedAmountView, bankStatementRequiredTxt,
          checkInterestView, checkboxTncAip, checkboxView, chooseLimitView, binding_clRoiViewTimer,
          containerCheckInterestView, containerLsfRemoval, containerRoiReduction,
          creditLimitRadioGroup, groupOfferEndsIn, groupRoiOfferEnds, higherLimitTxt,
          horizontalDetailView, imgIcon, imgTempLimitWarning, imgWithdrawPostApproval,
          llTimerHourFirstPlace, llTimerHourSecondPlace, llTimerMinuteFirstPlace,
          llTimerMinuteSecondPlace, llTimerSecondsFirstPlace, llTimerSecondsSecondPlace, nestedView,
          binding_offerActivatedLayout, paneLsfRemoval, paneRoiReduction, paneTempLimitRoot,
          paneTempLimitText, paneTempLimitWarning, radioHigherLimit, radioLowerLimit,
          binding_roiOfferActivatedLayout, roiViewTimer, semiColonHourMinuteGap,
          semiColonMinuteSecondsGap, txtAvailOffer, txtDescription, txtExclusiveOffer, txtLabel,
          txtLimitedOffer, txtLineSetupFeeHdb, txtOfferEnds, txtRoiActivateOffer, txtRoiOfferEnds,
          txtRoiReductionTitle, txtTempLimitDetail, txtTempLimitWarningTitle,
          txtTimerHourFirstPlace, txtTimerHourSecondPlace, txtTimerMinuteFirstPlace,
          txtTimerMinuteSecondPlace, txtTimerSecondsFirstPlace, txtTimerSecondsSecondPlace,
          txtTitle, txtTncAip, txtWithdrawPostApprovalDetail, txtWithdrawPostApprovalTitle,
          viewBackground, viewTimer, viewVerticalCenterGuideline, withdrawPostApprovalView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/entry. For example, when the checkbox is absent, the message ends in
    // id/checkbox_tnc_aip. If the id has no resource name, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. The
    // message is the fixed prefix followed directly by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
