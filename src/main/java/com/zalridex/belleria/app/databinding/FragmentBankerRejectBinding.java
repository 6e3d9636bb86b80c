/*
 * Binds the views of the fragment_banker_reject layout, whose root is a ScrollView, to typed
 * public fields so callers need no findViewById calls or casts. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order, stops at the first one
 * that is absent and throws a NullPointerException naming it. Otherwise bind passes every view to
 * the private constructor, so a binding, once it exists, has no null field. One field,
 * scrollPostAipChild, is not looked up at all: it is the root itself, cast to ScrollView.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.gold.GoldLoanLauncherView;
import com.zalridex.belleria.app.view.widget.MTRingView;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

public final class FragmentBankerRejectBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as scrollPostAipChild,
   * because bind fills both from the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFreoPayShowDetails;

  @NonNull
  public final Button btnPostAipBankerRejectedAction;

  @NonNull
  public final Button btnReapply;

  @NonNull
  public final CheckBox checkboxTermsAndConditions;

  /**
   * Typed as an app-defined view class. bind's generic lookup casts whatever view sits at
   * gold_loan_layout to this type, so a layout entry of another class fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final GoldLoanLauncherView goldLoanLayout;

  @NonNull
  public final ImageView imgAipRing;

  @NonNull
  public final ImageView imgFreoPayGiftbox;

  @NonNull
  public final ImageView imgFreoPayLogo;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final ConstraintLayout layoutFreoPay;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView lowRoiText;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView offerEndsInTxt;

  @NonNull
  public final LinearLayout paneRatingBarBankerReject;

  @NonNull
  public final FrameLayout paneRingImage;

  @NonNull
  public final RatingBar ratingBarBankerReject;

  @NonNull
  public final MTRingView ringBankerReject;

  @NonNull
  public final LinearLayout roiReductionView;

  /**
   * An inner LinearLayout found by id among the root's descendants, so it is a different view from
   * the root ScrollView.
   */
  @NonNull
  public final LinearLayout rootViewPostAip;

  /**
   * Not looked up by id. bind sets it to the root itself, so it refers to the same ScrollView that
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollPostAipChild;

  @NonNull
  public final LinearLayout tncLayout;

  @NonNull
  public final TextView txtFreoPayApprovedAmt;

  @NonNull
  public final TextView txtFreoPayBannerDetail;

  @NonNull
  public final TextView txtFreoPayBannerTitle;

  @NonNull
  public final TextView txtFreoPayInterestFreePeriod;

  @NonNull
  public final TextView txtNewAipAmount;

  @NonNull
  public final TextView txtNewRoiDetails;

  @NonNull
  public final TextView txtOldAipAmount;

  @NonNull
  public final TextView txtOldRoiDetails;

  @NonNull
  public final TextView txtPostAipContact;

  @NonNull
  public final TextView txtPostAipRejectedMessage;

  @NonNull
  public final TextView txtTermsAndConditions;

  @NonNull
  public final TextView txtTncLink;

  @NonNull
  public final MTViewFlipper viewFlipper;

  private FragmentBankerRejectBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFreoPayShowDetails, @NonNull Button btnPostAipBankerRejectedAction,
      @NonNull Button btnReapply, @NonNull CheckBox checkboxTermsAndConditions,
      @NonNull GoldLoanLauncherView goldLoanLayout, @NonNull ImageView imgAipRing,
      @NonNull ImageView imgFreoPayGiftbox, @NonNull ImageView imgFreoPayLogo,
      @NonNull LinearLayout labelLayout, @NonNull ConstraintLayout layoutFreoPay,
      @NonNull LottieAnimationView lottieAnimation, @NonNull TextView lowRoiText,
      @NonNull LinearLayout mainContainer, @NonNull TextView offerEndsInTxt,
      @NonNull LinearLayout paneRatingBarBankerReject, @NonNull FrameLayout paneRingImage,
      @NonNull RatingBar ratingBarBankerReject, @NonNull MTRingView ringBankerReject,
      @NonNull LinearLayout roiReductionView, @NonNull LinearLayout rootViewPostAip,
      @NonNull ScrollView scrollPostAipChild, @NonNull LinearLayout tncLayout,
      @NonNull TextView txtFreoPayApprovedAmt, @NonNull TextView txtFreoPayBannerDetail,
      @NonNull TextView txtFreoPayBannerTitle, @NonNull TextView txtFreoPayInterestFreePeriod,
      @NonNull TextView txtNewAipAmount, @NonNull TextView txtNewRoiDetails,
      @NonNull TextView txtOldAipAmount, @NonNull TextView txtOldRoiDetails,
      @NonNull TextView txtPostAipContact, @NonNull TextView txtPostAipRejectedMessage,
      @NonNull TextView txtTermsAndConditions, @NonNull TextView txtTncLink,
      @NonNull MTViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.btnFreoPayShowDetails = btnFreoPayShowDetails;
    this.btnPostAipBankerRejectedAction = btnPostAipBankerRejectedAction;
    this.btnReapply = btnReapply;
    this.checkboxTermsAndConditions = checkboxTermsAndConditions;
    this.goldLoanLayout = goldLoanLayout;
    this.imgAipRing = imgAipRing;
    this.imgFreoPayGiftbox = imgFreoPayGiftbox;
    this.imgFreoPayLogo = imgFreoPayLogo;
    this.labelLayout = labelLayout;
    this.layoutFreoPay = layoutFreoPay;
    this.lottieAnimation = lottieAnimation;
    this.lowRoiText = lowRoiText;
    this.mainContainer = mainContainer;
    this.offerEndsInTxt = offerEndsInTxt;
    this.paneRatingBarBankerReject = paneRatingBarBankerReject;
    this.paneRingImage = paneRingImage;
    this.ratingBarBankerReject = ratingBarBankerReject;
    this.ringBankerReject = ringBankerReject;
    this.roiReductionView = roiReductionView;
    this.rootViewPostAip = rootViewPostAip;
    this.scrollPostAipChild = scrollPostAipChild;
    this.tncLayout = tncLayout;
    this.txtFreoPayApprovedAmt = txtFreoPayApprovedAmt;
    this.txtFreoPayBannerDetail = txtFreoPayBannerDetail;
    this.txtFreoPayBannerTitle = txtFreoPayBannerTitle;
    this.txtFreoPayInterestFreePeriod = txtFreoPayInterestFreePeriod;
    this.txtNewAipAmount = txtNewAipAmount;
    this.txtNewRoiDetails = txtNewRoiDetails;
    this.txtOldAipAmount = txtOldAipAmount;
    this.txtOldRoiDetails = txtOldRoiDetails;
    this.txtPostAipContact = txtPostAipContact;
    this.txtPostAipRejectedMessage = txtPostAipRejectedMessage;
    this.txtTermsAndConditions = txtTermsAndConditions;
    this.txtTncLink = txtTncLink;
    this.viewFlipper = viewFlipper;
  }

  /**
   * The narrower ScrollView return type is a covariant override of the interface's View-returning
   * getRoot, so callers can use scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so any layout_ attributes on the root in the XML are not turned into
   * layout params. Use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentBankerRejectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankerRejectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own ScrollView rather than the parent, which
    // bind needs for its root cast, while a non-null parent still supplies layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_banker_reject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same checks as for a view inflated elsewhere, so a layout missing any required id
    // fails here, when it is inflated.
    return bind(root);
  }

  /**
   * rootView must be a ScrollView holding all the ids below. Otherwise the root casts throw
   * ClassCastException or the missing-view path throws NullPointerException.
   */
  @NonNull
  public static FragmentBankerRejectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this block while id still holds the id just tried, so the code
    // after the block reports the first missing view in lookup order and checks none after it. For
    // example, if both tnc_layout and txt_tnc_link are absent, the break happens at tnc_layout and
    // only that name is reported. A complete set of views returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.btn_freo_pay_show_details;
      // findChildViewById searches the root's descendants and is generic, so this assignment casts
      // the found view to Button. A view of another class throws ClassCastException here, while
      // the null check catches only an absent id.
      Button btnFreoPayShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnFreoPayShowDetails == null) {
        break missingId;
      }

      id = R.id.btn_post_aip_banker_rejected_action;
      Button btnPostAipBankerRejectedAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPostAipBankerRejectedAction == null) {
        break missingId;
      }

      id = R.id.btn_reapply;
      Button btnReapply = ViewBindings.findChildViewById(rootView, id);
      if (btnReapply == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_and_conditions;
      CheckBox checkboxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.gold_loan_layout;
      GoldLoanLauncherView goldLoanLayout = ViewBindings.findChildViewById(rootView, id);
      if (goldLoanLayout == null) {
        break missingId;
      }

      id = R.id.img_aip_ring;
      ImageView imgAipRing = ViewBindings.findChildViewById(rootView, id);
      if (imgAipRing == null) {
        break missingId;
      }

      id = R.id.img_freo_pay_giftbox;
      ImageView imgFreoPayGiftbox = ViewBindings.findChildViewById(rootView, id);
      if (imgFreoPayGiftbox == null) {
        break missingId;
      }

      id = R.id.img_freo_pay_logo;
      ImageView imgFreoPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgFreoPayLogo == null) {
        break missingId;
      }

      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.layout_freo_pay;
      ConstraintLayout layoutFreoPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutFreoPay == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.low_roi_text;
      TextView lowRoiText = ViewBindings.findChildViewById(rootView, id);
      if (lowRoiText == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.offer_ends_in_txt;
      TextView offerEndsInTxt = ViewBindings.findChildViewById(rootView, id);
      if (offerEndsInTxt == null) {
        break missingId;
      }

      id = R.id.pane_rating_bar_banker_reject;
      LinearLayout paneRatingBarBankerReject = ViewBindings.findChildViewById(rootView, id);
      if (paneRatingBarBankerReject == null) {
        break missingId;
      }

      id = R.id.pane_ring_image;
      FrameLayout paneRingImage = ViewBindings.findChildViewById(rootView, id);
      if (paneRingImage == null) {
        break missingId;
      }

      id = R.id.rating_bar_banker_reject;
      RatingBar ratingBarBankerReject = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarBankerReject == null) {
        break missingId;
      }

      id = R.id.ring_banker_reject;
      // App-defined views such as MTRingView here and MTViewFlipper below are found and cast
      // exactly like platform widgets, so their classes must match the layout's entries.
      MTRingView ringBankerReject = ViewBindings.findChildViewById(rootView, id);
      if (ringBankerReject == null) {
        break missingId;
      }

      id = R.id.roi_reduction_view;
      LinearLayout roiReductionView = ViewBindings.findChildViewById(rootView, id);
      if (roiReductionView == null) {
        break missingId;
      }

      id = R.id.root_view_post_aip;
      LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
      if (rootViewPostAip == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup because findChildViewById searches only
      // below the root, so the root's own id would never match. id is not changed here, so a later
      // failure still reports its own id.
      ScrollView scrollPostAipChild = (ScrollView) rootView;

      id = R.id.tnc_layout;
      LinearLayout tncLayout = ViewBindings.findChildViewById(rootView, id);
      if (tncLayout == null) {
        break missingId;
      }

      id = R.id.txt_freo_pay_approved_amt;
      TextView txtFreoPayApprovedAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtFreoPayApprovedAmt == null) {
        break missingId;
      }

      id = R.id.txt_freo_pay_banner_detail;
      TextView txtFreoPayBannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtFreoPayBannerDetail == null) {
        break missingId;
      }

      id = R.id.txt_freo_pay_banner_title;
      TextView txtFreoPayBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFreoPayBannerTitle == null) {
        break missingId;
      }

      id = R.id.txt_freo_pay_interest_free_period;
      TextView txtFreoPayInterestFreePeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtFreoPayInterestFreePeriod == null) {
        break missingId;
      }

      id = R.id.txt_new_aip_amount;
      TextView txtNewAipAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNewAipAmount == null) {
        break missingId;
      }

      id = R.id.txt_new_roi_details;
      TextView txtNewRoiDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtNewRoiDetails == null) {
        break missingId;
      }

      id = R.id.txt_old_aip_amount;
      TextView txtOldAipAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtOldAipAmount == null) {
        break missingId;
      }

      id = R.id.txt_old_roi_details;
      TextView txtOldRoiDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtOldRoiDetails == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_contact;
      TextView txtPostAipContact = ViewBindings.findChildViewById(rootView, id);
      if (txtPostAipContact == null) {
        break missingId;
      }

      id = R.id.txt_post_aip_rejected_message;
      TextView txtPostAipRejectedMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtPostAipRejectedMessage == null) {
        break missingId;
      }

      id = R.id.txt_terms_and_conditions;
      TextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.txt_tnc_link;
      TextView txtTncLink = ViewBindings.findChildViewById(rootView, id);
      if (txtTncLink == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      MTViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // All 34 lookups and the root cast have succeeded at this point, so every constructor
      // argument is non-null. The root is passed twice, once as rootView and once as
      // scrollPostAipChild.
      return new FragmentBankerRejectBinding((ScrollView) rootView, btnFreoPayShowDetails,
          btnPostAipBankerRejectedAction, btnReapply, checkboxTermsAndConditions, goldLoanLayout,
          imgAipRing, imgFreoPayGiftbox, imgFreoPayLogo, labelLayout, layoutFreoPay, lottieAnimation,
          lowRoiText, mainContainer, offerEndsInTxt, paneRatingBarBankerReject, paneRingImage,
          ratingBarBankerReject, ringBankerReject, roiReductionView, rootViewPostAip,
          scrollPostAipChild, tncLayout, txtFreoPayApprovedAmt, txtFreoPayBannerDetail,
          txtFreoPayBannerTitle, txtFreoPayInterestFreePeriod, txtNewAipAmount, txtNewRoiDetails,
          txtOldAipAmount, txtOldRoiDetails, txtPostAipContact, txtPostAipRejectedMessage,
          txtTermsAndConditions, txtTncLink, viewFlipper);
    }
    // getResourceName turns the numeric id into its full resource name for the message. Throwing
    // rather than returning null means callers never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
