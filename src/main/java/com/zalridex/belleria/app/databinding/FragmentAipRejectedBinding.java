/*
 * Connects the views of one screen layout to typed, final fields, so callers reach each view
 * without doing their own ID lookups. A caller either inflates the layout with one of the two
 * inflate methods or passes an already inflated view to bind. Both routes end in bind, which looks
 * up every expected child by ID in a fixed order and hands the results to the private constructor.
 * The binding only holds references set once at construction and does no further work. A layout
 * that lacks any expected child makes bind throw rather than return a partly filled object, so
 * every public field is non-null whenever a binding exists.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.gold.GoldLoanLauncherView;
import com.zalridex.belleria.app.view.widget.MTRingView;

/**
 * Instances come only from bind, because the constructor is private. Each field refers to a view
 * inside the tree whose top is getRoot(), so holding a binding keeps that whole view tree
 * reachable.
 */
public final class FragmentAipRejectedBinding implements ViewBinding {
    /**
     * Top of the inflated tree and the value getRoot returns. bind gets it by casting the view it
     * is given, so a layout whose top element is not a ScrollView fails with a ClassCastException
     * rather than the missing-view exception.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnAipReasons;

    @NonNull
    public final Button btnAipRejectedAction;

    @NonNull
    public final Button btnBnplInterested;

    @NonNull
    public final Button btnFreoPayShowDetails;

    @NonNull
    public final Button btnReapply;

    /**
     * Nothing here reads or sets the checked state, so it holds whatever the layout declares until
     * a caller changes it.
     */
    @NonNull
    public final CheckBox checkboxTermsAndConditions;

    @NonNull
    public final ImageView fitCreditOpen;

    /**
     * A ViewFlipper displays one of its children at a time. Nothing here picks the displayed
     * child, so it starts at the layout's default until a caller switches it.
     */
    @NonNull
    public final ViewFlipper flipperAipRejected;

    /**
     * Its type is an app view class, not a platform widget, so the layout element carrying this ID
     * must be that class or a subclass of it.
     */
    @NonNull
    public final GoldLoanLauncherView goldLoanLayout;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView19;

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

    /**
     * Animation view from the Lottie library. Nothing here loads or starts an animation, so
     * playback depends on layout attributes or on callers.
     */
    @NonNull
    public final LottieAnimationView lottieAnimation;

    @NonNull
    public final TextView lowRoiText;

    @NonNull
    public final LinearLayout mainContainer;

    @NonNull
    public final TextView offerEndsInTxt;

    @NonNull
    public final LinearLayout paneRatingBarAipReject;

    @NonNull
    public final FrameLayout paneRingImage;

    @NonNull
    public final RatingBar ratingBarAipReject;

    /**
     * Like goldLoanLayout, this is an app-specific view type, so the element with this ID must be
     * of that class for bind to succeed.
     */
    @NonNull
    public final MTRingView ringAipRejected;

    @NonNull
    public final LinearLayout roiReductionView;

    @NonNull
    public final LinearLayout rootViewBnplEligible;

    @NonNull
    public final LinearLayout rootViewPostAip;

    /**
     * Same object as rootView. bind fills it from the root by a cast rather than a child lookup,
     * so changes made through either field affect one view.
     */
    @NonNull
    public final ScrollView scrollPostAipChild;

    @NonNull
    public final TextView textView33;

    @NonNull
    public final TextView textView34;

    @NonNull
    public final TextView textView36;

    @NonNull
    public final TextView textView37;

    @NonNull
    public final TextView textView38;

    @NonNull
    public final TextView textView40;

    @NonNull
    public final LinearLayout tncLayout;

    @NonNull
    public final TextView txtBnplInterestFreePeriod;

    @NonNull
    public final TextView txtBnplLimit;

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

    /**
     * Takes every view by position in field order. Many parameters share a type, such as the
     * TextViews, so two of them passed in swapped order would still compile but wire each field to
     * the wrong view. bind's argument list must therefore track this parameter list exactly.
     */
    private FragmentAipRejectedBinding(@NonNull ScrollView rootView,
            @NonNull Button btnAipReasons, @NonNull Button btnAipRejectedAction,
            @NonNull Button btnBnplInterested, @NonNull Button btnFreoPayShowDetails,
            @NonNull Button btnReapply, @NonNull CheckBox checkboxTermsAndConditions,
            @NonNull ImageView fitCreditOpen, @NonNull ViewFlipper flipperAipRejected,
            @NonNull GoldLoanLauncherView goldLoanLayout, @NonNull ImageView imageView17,
            @NonNull ImageView imageView18, @NonNull ImageView imageView19,
            @NonNull ImageView imgAipRing, @NonNull ImageView imgFreoPayGiftbox,
            @NonNull ImageView imgFreoPayLogo, @NonNull LinearLayout labelLayout,
            @NonNull ConstraintLayout layoutFreoPay, @NonNull LottieAnimationView lottieAnimation,
            @NonNull TextView lowRoiText, @NonNull LinearLayout mainContainer,
            @NonNull TextView offerEndsInTxt, @NonNull LinearLayout paneRatingBarAipReject,
            @NonNull FrameLayout paneRingImage, @NonNull RatingBar ratingBarAipReject,
            @NonNull MTRingView ringAipRejected, @NonNull LinearLayout roiReductionView,
            @NonNull LinearLayout rootViewBnplEligible, @NonNull LinearLayout rootViewPostAip,
            @NonNull ScrollView scrollPostAipChild, @NonNull TextView textView33,
            @NonNull TextView textView34, @NonNull TextView textView36,
            @NonNull TextView textView37, @NonNull TextView textView38,
            @NonNull TextView textView40, @NonNull LinearLayout tncLayout,
            @NonNull TextView txtBnplInterestFreePeriod, @NonNull TextView txtBnplLimit,
            @NonNull TextView txtFreoPayApprovedAmt, @NonNull TextView txtFreoPayBannerDetail,
            @NonNull TextView txtFreoPayBannerTitle, @NonNull TextView txtFreoPayInterestFreePeriod,
            @NonNull TextView txtNewAipAmount, @NonNull TextView txtNewRoiDetails,
            @NonNull TextView txtOldAipAmount, @NonNull TextView txtOldRoiDetails,
            @NonNull TextView txtPostAipContact, @NonNull TextView txtPostAipRejectedMessage,
            @NonNull TextView txtTermsAndConditions, @NonNull TextView txtTncLink) {
        // Plain assignments with no null checks, because bind has already left through the
        // exception for any lookup that came back null before it reaches this constructor.
        this.rootView = rootView;
        this.btnAipReasons = btnAipReasons;
        this.btnAipRejectedAction = btnAipRejectedAction;
        this.btnBnplInterested = btnBnplInterested;
        this.btnFreoPayShowDetails = btnFreoPayShowDetails;
        this.btnReapply = btnReapply;
        this.checkboxTermsAndConditions = checkboxTermsAndConditions;
        this.fitCreditOpen = fitCreditOpen;
        this.flipperAipRejected = flipperAipRejected;
        this.goldLoanLayout = goldLoanLayout;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.imgAipRing = imgAipRing;
        this.imgFreoPayGiftbox = imgFreoPayGiftbox;
        this.imgFreoPayLogo = imgFreoPayLogo;
        this.labelLayout = labelLayout;
        this.layoutFreoPay = layoutFreoPay;
        this.lottieAnimation = lottieAnimation;
        this.lowRoiText = lowRoiText;
        this.mainContainer = mainContainer;
        this.offerEndsInTxt = offerEndsInTxt;
        this.paneRatingBarAipReject = paneRatingBarAipReject;
        this.paneRingImage = paneRingImage;
        this.ratingBarAipReject = ratingBarAipReject;
        this.ringAipRejected = ringAipRejected;
        this.roiReductionView = roiReductionView;
        this.rootViewBnplEligible = rootViewBnplEligible;
        this.rootViewPostAip = rootViewPostAip;
        this.scrollPostAipChild = scrollPostAipChild;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView40 = textView40;
        this.tncLayout = tncLayout;
        this.txtBnplInterestFreePeriod = txtBnplInterestFreePeriod;
        this.txtBnplLimit = txtBnplLimit;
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
    }

    /**
     * Satisfies ViewBinding with the narrower ScrollView return type, so callers that need
     * scroll-specific methods get them without a cast.
     */
    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. LayoutInflater then builds no layout params from
     * the layout's root attributes, so the root only gets params once a caller sets them or adds
     * it to a parent that supplies defaults.
     */
    @NonNull
    public static FragmentAipRejectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to LayoutInflater only so it can build layout params that suit that
     * container. attachToParent is applied afterwards through addView, so the method always
     * returns a binding for the inflated view, never for the parent. parent must be non-null when
     * attachToParent is true.
     */
    @NonNull
    public static FragmentAipRejectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here matters: with true, LayoutInflater returns the parent instead of the
        // new view, and bind would then search and cast the wrong tree.
        View root = inflater.inflate(R.layout.fragment_aip_rejected, parent, false);
        // Example: inflate(inflater, container, true) adds the new ScrollView as the last child of
        // container and then binds it. With false, the view stays detached but already carries
        // layout params that container understands.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so they share bind's checks and failure behaviour.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is the top view of this layout. Each
     * lookup result is typed by the variable it is stored in, so a view with the right ID but the
     * wrong class fails with a ClassCastException at that assignment, not with the exception at
     * the end.
     */
    @NonNull
    public static FragmentAipRejectedBinding bind(@NonNull View rootView) {
        // Every child view is required; the first one missing ends in the exception below.
        int id;
        // Each break leaves the block with id still holding the ID just tried, so the message
        // after the block names that view. Reaching the return means every lookup succeeded.
        missingId: {
            // Lookup order decides which ID gets reported when several are absent. If both
            // btn_aip_reasons and txt_tnc_link were missing, only btn_aip_reasons would be named,
            // since the block exits at the first failed check.
            id = R.id.btn_aip_reasons;
            Button btnAipReasons = ViewBindings.findChildViewById(rootView, id);
            if (btnAipReasons == null) {
                break missingId;
            }

            id = R.id.btn_aip_rejected_action;
            Button btnAipRejectedAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAipRejectedAction == null) {
                break missingId;
            }

            id = R.id.btn_bnpl_interested;
            Button btnBnplInterested = ViewBindings.findChildViewById(rootView, id);
            if (btnBnplInterested == null) {
                break missingId;
            }

            id = R.id.btn_freo_pay_show_details;
            Button btnFreoPayShowDetails = ViewBindings.findChildViewById(rootView, id);
            if (btnFreoPayShowDetails == null) {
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

            id = R.id.fit_credit_open;
            ImageView fitCreditOpen = ViewBindings.findChildViewById(rootView, id);
            if (fitCreditOpen == null) {
                break missingId;
            }

            id = R.id.flipper_aip_rejected;
            ViewFlipper flipperAipRejected = ViewBindings.findChildViewById(rootView, id);
            if (flipperAipRejected == null) {
                break missingId;
            }

            id = R.id.gold_loan_layout;
            // The found view is cast to GoldLoanLauncherView on assignment, so an element of
            // another class with this ID throws here before the null check runs.
            GoldLoanLauncherView goldLoanLayout = ViewBindings.findChildViewById(rootView, id);
            if (goldLoanLayout == null) {
                break missingId;
            }

            // IDs such as imageView17 are used exactly as written in the layout. Renaming one
            // there means renaming the ID reference, the field and the constructor parameter here
            // together, or bind fails on every call.
            id = R.id.imageView17;
            ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

            id = R.id.imageView18;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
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

            id = R.id.pane_rating_bar_aip_reject;
            LinearLayout paneRatingBarAipReject = ViewBindings.findChildViewById(rootView, id);
            if (paneRatingBarAipReject == null) {
                break missingId;
            }

            id = R.id.pane_ring_image;
            FrameLayout paneRingImage = ViewBindings.findChildViewById(rootView, id);
            if (paneRingImage == null) {
                break missingId;
            }

            // Every lookup searches from rootView, not from the pane whose name matches it. A view
            // found here is therefore not checked to sit inside paneRatingBarAipReject, only to
            // exist somewhere below the root.
            id = R.id.rating_bar_aip_reject;
            RatingBar ratingBarAipReject = ViewBindings.findChildViewById(rootView, id);
            if (ratingBarAipReject == null) {
                break missingId;
            }

            id = R.id.ring_aip_rejected;
            MTRingView ringAipRejected = ViewBindings.findChildViewById(rootView, id);
            if (ringAipRejected == null) {
                break missingId;
            }

            id = R.id.roi_reduction_view;
            LinearLayout roiReductionView = ViewBindings.findChildViewById(rootView, id);
            if (roiReductionView == null) {
                break missingId;
            }

            id = R.id.root_view_bnpl_eligible;
            LinearLayout rootViewBnplEligible = ViewBindings.findChildViewById(rootView, id);
            if (rootViewBnplEligible == null) {
                break missingId;
            }

            id = R.id.root_view_post_aip;
            LinearLayout rootViewPostAip = ViewBindings.findChildViewById(rootView, id);
            if (rootViewPostAip == null) {
                break missingId;
            }

            // No lookup could return this view, since findChildViewById searches only the
            // descendants of the view it is given. The cast needs no null check because rootView
            // is non-null.
            ScrollView scrollPostAipChild = (ScrollView) rootView;

            id = R.id.textView33;
            TextView textView33 = ViewBindings.findChildViewById(rootView, id);
            if (textView33 == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView37;
            TextView textView37 = ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.textView38;
            TextView textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView40;
            TextView textView40 = ViewBindings.findChildViewById(rootView, id);
            if (textView40 == null) {
                break missingId;
            }

            id = R.id.tnc_layout;
            LinearLayout tncLayout = ViewBindings.findChildViewById(rootView, id);
            if (tncLayout == null) {
                break missingId;
            }

            id = R.id.txt_bnpl_interest_free_period;
            TextView txtBnplInterestFreePeriod = ViewBindings.findChildViewById(rootView, id);
            if (txtBnplInterestFreePeriod == null) {
                break missingId;
            }

            id = R.id.txt_bnpl_limit;
            TextView txtBnplLimit = ViewBindings.findChildViewById(rootView, id);
            if (txtBnplLimit == null) {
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

            // Last lookup. Passing this check means every listed child was found.
            id = R.id.txt_tnc_link;
            TextView txtTncLink = ViewBindings.findChildViewById(rootView, id);
            if (txtTncLink == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order one for one, and rootView appears
            // twice: once cast as the root and once already cast as scrollPostAipChild.
            return new FragmentAipRejectedBinding((ScrollView) rootView,
                    btnAipReasons, btnAipRejectedAction, btnBnplInterested,
                    btnFreoPayShowDetails, btnReapply, checkboxTermsAndConditions, fitCreditOpen,
                    flipperAipRejected, goldLoanLayout, imageView17, imageView18, imageView19,
                    imgAipRing, imgFreoPayGiftbox, imgFreoPayLogo, labelLayout,
                    layoutFreoPay, lottieAnimation, lowRoiText, mainContainer,
                    offerEndsInTxt, paneRatingBarAipReject, paneRingImage, ratingBarAipReject,
                    ringAipRejected, roiReductionView, rootViewBnplEligible,
                    rootViewPostAip, scrollPostAipChild, textView33, textView34,
                    textView36, textView37, textView38, textView40, tncLayout,
                    txtBnplInterestFreePeriod, txtBnplLimit, txtFreoPayApprovedAmt,
                    txtFreoPayBannerDetail, txtFreoPayBannerTitle, txtFreoPayInterestFreePeriod,
                    txtNewAipAmount, txtNewRoiDetails, txtOldAipAmount, txtOldRoiDetails,
                    txtPostAipContact, txtPostAipRejectedMessage, txtTermsAndConditions,
                    txtTncLink);
        }
        // Reached only through a break. getResourceName turns the numeric id into a
        // package:type/entry name. For example, when btn_reapply is absent, the message ends with
        // that package's name followed by ":id/btn_reapply".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
