/*
 * Holds typed references to the views of the fund transfer EMI selection layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the layout
 * from R.layout.fragment_fund_transfer_emi_selection_item and hands its root to bind. bind looks
 * up each required id in a fixed order and passes the results to the private constructor. Three
 * included panes are wrapped in their own binding objects rather than kept as raw views. The root
 * itself must be a NestedScrollView and also fills the ftesParentNestedScrollview field; if any id
 * is absent, bind throws a NullPointerException naming it and no instance is built.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.PrefixEditText;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.TransactionAmountDetailsView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.steps.StepView;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is final, so one binding stays tied to one inflated tree for its whole lifetime.
 */
public final class FragmentFundTransferEmiSelectionItemBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns; bind fills it by casting the view it
     * was given, and the same object is also stored in ftesParentNestedScrollview.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardFundTransfer;

    @NonNull
    public final LinearLayout chooseAmountLayout;

    @NonNull
    public final CardView containerCreditLimitIncrease;

    @NonNull
    public final ConstraintLayout containerLsfRemoval;

    @NonNull
    public final ConstraintLayout containerRoiReduction;

    @NonNull
    public final PrefixEditText edtGetCashAmount;

    @NonNull
    public final MTViewFlipper flipperFundTransferValueSection;

    @NonNull
    public final TransactionAmountDetailsView ftesAmountDetailsView;

    @NonNull
    public final Button ftesButtonChooseEmi;

    /**
     * Not looked up by id: bind casts the root itself into this field, so it and getRoot() return
     * the same NestedScrollView instance.
     */
    @NonNull
    public final NestedScrollView ftesParentNestedScrollview;

    /**
     * A separate group from muskRadioGroup, found by its own id; bind does not check which radio
     * buttons sit inside which group.
     */
    @NonNull
    public final RadioGroup ftesRadioGroup;

    @NonNull
    public final ImageView icLsfRemoval;

    @NonNull
    public final ImageView icRoiReduction;

    @NonNull
    public final ImageView imgChannelPartnerLogo;

    @NonNull
    public final LinearLayout llRoiReduction;

    @NonNull
    public final LinearLayout llScrollviewHolder;

    @NonNull
    public final RadioButton muskHigherAmount;

    @NonNull
    public final RadioButton muskLowerAmount;

    @NonNull
    public final RadioGroup muskRadioGroup;

    /**
     * Holds a nested binding built from the view with id pane_fund_transfer_amount_warning_fixed,
     * so the pane's children are reached through this object's fields rather than through the
     * included view.
     */
    @NonNull
    public final LayoutTemporaryLimitWarningBinding paneFundTransferAmountWarningFixed;

    /**
     * Same binding type as the fixed pane but bound to a separate view,
     * pane_fund_transfer_amount_warning_flexible, so the two instances refer to different children
     * and changing one pane leaves the other untouched.
     */
    @NonNull
    public final LayoutTemporaryLimitWarningBinding paneFundTransferAmountWarningFlexible;

    /**
     * Nested binding for the view found under id pane_fund_transfer_note; it is built inside bind
     * before the remaining text views are looked up.
     */
    @NonNull
    public final LayoutFundTransferNoteBinding paneFundTransferNote;

    @NonNull
    public final TextView payeeName;

    @NonNull
    public final TextView payeeVpa;

    @NonNull
    public final RadioButton radioFixedPlan;

    @NonNull
    public final RadioButton radioFlexiPlan;

    @NonNull
    public final SeekBar skbTransferAmount;

    @NonNull
    public final StepView stepViewFixedEmi;

    @NonNull
    public final TextView txtAmountCardTitle;

    @NonNull
    public final TextView txtAvailOffer;

    @NonNull
    public final TextView txtCreditLimitIncrease;

    @NonNull
    public final TextView txtCreditLimitIncreaseDetails;

    @NonNull
    public final TextView txtCreditLimitIncreaseTitle;

    @NonNull
    public final TextView txtEmiFixAmount;

    @NonNull
    public final TextView txtEmiFixAmountMusk;

    @NonNull
    public final TextView txtFtesTitleDescription;

    @NonNull
    public final TextView txtLineSetupFee;

    @NonNull
    public final TextView txtLineSetupFeeStrikeOff;

    @NonNull
    public final TextView txtOfferEndsIn;

    @NonNull
    public final TextView txtRoiActivateOffer;

    @NonNull
    public final TextView txtRoiInterestStrikeOff;

    @NonNull
    public final TextView txtRoiOfferEndsIn;

    @NonNull
    public final TextView txtRoiTitle;

    @NonNull
    public final TextView txtTransactionEmiAmount;

    @NonNull
    public final LinearLayout upiPayeeDetailsLayout;

    /**
     * Refers to the stub itself, not to whatever it later inflates; a ViewStub removes itself from
     * its parent when inflated, so a later bind on the same tree would no longer find this id and
     * would throw.
     */
    @NonNull
    public final ViewStub vsFixedAmountTutorial;

    private FragmentFundTransferEmiSelectionItemBinding(@NonNull NestedScrollView rootView,
            @NonNull CardView cardFundTransfer, @NonNull LinearLayout chooseAmountLayout,
            @NonNull CardView containerCreditLimitIncrease, @NonNull ConstraintLayout containerLsfRemoval,
            @NonNull ConstraintLayout containerRoiReduction, @NonNull PrefixEditText edtGetCashAmount,
            @NonNull MTViewFlipper flipperFundTransferValueSection,
            @NonNull TransactionAmountDetailsView ftesAmountDetailsView, @NonNull Button ftesButtonChooseEmi,
            @NonNull NestedScrollView ftesParentNestedScrollview, @NonNull RadioGroup ftesRadioGroup,
            @NonNull ImageView icLsfRemoval, @NonNull ImageView icRoiReduction,
            @NonNull ImageView imgChannelPartnerLogo, @NonNull LinearLayout llRoiReduction,
            @NonNull LinearLayout llScrollviewHolder, @NonNull RadioButton muskHigherAmount,
            @NonNull RadioButton muskLowerAmount, @NonNull RadioGroup muskRadioGroup,
            @NonNull LayoutTemporaryLimitWarningBinding paneFundTransferAmountWarningFixed,
            @NonNull LayoutTemporaryLimitWarningBinding paneFundTransferAmountWarningFlexible,
            @NonNull LayoutFundTransferNoteBinding paneFundTransferNote, @NonNull TextView payeeName,
            @NonNull TextView payeeVpa, @NonNull RadioButton radioFixedPlan, @NonNull RadioButton radioFlexiPlan,
            @NonNull SeekBar skbTransferAmount, @NonNull StepView stepViewFixedEmi,
            @NonNull TextView txtAmountCardTitle, @NonNull TextView txtAvailOffer,
            @NonNull TextView txtCreditLimitIncrease, @NonNull TextView txtCreditLimitIncreaseDetails,
            @NonNull TextView txtCreditLimitIncreaseTitle, @NonNull TextView txtEmiFixAmount,
            @NonNull TextView txtEmiFixAmountMusk, @NonNull TextView txtFtesTitleDescription,
            @NonNull TextView txtLineSetupFee, @NonNull TextView txtLineSetupFeeStrikeOff,
            @NonNull TextView txtOfferEndsIn, @NonNull TextView txtRoiActivateOffer,
            @NonNull TextView txtRoiInterestStrikeOff, @NonNull TextView txtRoiOfferEndsIn,
            @NonNull TextView txtRoiTitle, @NonNull TextView txtTransactionEmiAmount,
            @NonNull LinearLayout upiPayeeDetailsLayout, @NonNull ViewStub vsFixedAmountTutorial) {
        this.rootView = rootView;
        this.cardFundTransfer = cardFundTransfer;
        this.chooseAmountLayout = chooseAmountLayout;
        this.containerCreditLimitIncrease = containerCreditLimitIncrease;
        this.containerLsfRemoval = containerLsfRemoval;
        this.containerRoiReduction = containerRoiReduction;
        this.edtGetCashAmount = edtGetCashAmount;
        this.flipperFundTransferValueSection = flipperFundTransferValueSection;
        this.ftesAmountDetailsView = ftesAmountDetailsView;
        this.ftesButtonChooseEmi = ftesButtonChooseEmi;
        this.ftesParentNestedScrollview = ftesParentNestedScrollview;
        this.ftesRadioGroup = ftesRadioGroup;
        this.icLsfRemoval = icLsfRemoval;
        this.icRoiReduction = icRoiReduction;
        this.imgChannelPartnerLogo = imgChannelPartnerLogo;
        this.llRoiReduction = llRoiReduction;
        this.llScrollviewHolder = llScrollviewHolder;
        this.muskHigherAmount = muskHigherAmount;
        this.muskLowerAmount = muskLowerAmount;
        this.muskRadioGroup = muskRadioGroup;
        this.paneFundTransferAmountWarningFixed = paneFundTransferAmountWarningFixed;
        this.paneFundTransferAmountWarningFlexible = paneFundTransferAmountWarningFlexible;
        this.paneFundTransferNote = paneFundTransferNote;
        this.payeeName = payeeName;
        this.payeeVpa = payeeVpa;
        this.radioFixedPlan = radioFixedPlan;
        this.radioFlexiPlan = radioFlexiPlan;
        this.skbTransferAmount = skbTransferAmount;
        this.stepViewFixedEmi = stepViewFixedEmi;
        this.txtAmountCardTitle = txtAmountCardTitle;
        this.txtAvailOffer = txtAvailOffer;
        this.txtCreditLimitIncrease = txtCreditLimitIncrease;
        this.txtCreditLimitIncreaseDetails = txtCreditLimitIncreaseDetails;
        this.txtCreditLimitIncreaseTitle = txtCreditLimitIncreaseTitle;
        this.txtEmiFixAmount = txtEmiFixAmount;
        this.txtEmiFixAmountMusk = txtEmiFixAmountMusk;
        this.txtFtesTitleDescription = txtFtesTitleDescription;
        this.txtLineSetupFee = txtLineSetupFee;
        this.txtLineSetupFeeStrikeOff = txtLineSetupFeeStrikeOff;
        this.txtOfferEndsIn = txtOfferEndsIn;
        this.txtRoiActivateOffer = txtRoiActivateOffer;
        this.txtRoiInterestStrikeOff = txtRoiInterestStrikeOff;
        this.txtRoiOfferEndsIn = txtRoiOfferEndsIn;
        this.txtRoiTitle = txtRoiTitle;
        this.txtTransactionEmiAmount = txtTransactionEmiAmount;
        this.upiPayeeDetailsLayout = upiPayeeDetailsLayout;
        this.vsFixedAmountTutorial = vsFixedAmountTutorial;
    }

    /**
     * Returns the NestedScrollView that bind received, the same object as
     * ftesParentNestedScrollview; this is the view to add to a hierarchy or hand to a host.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes are not
     * turned into LayoutParams; whoever adds the view to a container later must supply them.
     */
    @NonNull
    public static FragmentFundTransferEmiSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it receives the root; when
     * false, parent only serves to build LayoutParams for the root and may be null.
     */
    @NonNull
    public static FragmentFundTransferEmiSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot so the inflater returns the layout root rather than
        // the parent; that root is the view bind must receive, and passing the parent would make
        // every cast and lookup start from the wrong view.
        View root = inflater.inflate(R.layout.fragment_fund_transfer_emi_selection_item, parent, false);
        // The root is added to the parent before bind runs, so if an id is missing the exception
        // is thrown with the root already attached to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id makes bind throw, so neither inflate overload ever returns null.
        return bind(root);
    }

    /**
     * Precondition: rootView must be the NestedScrollView root of this layout, otherwise a cast
     * below throws ClassCastException; lookups stop at the first failure, so at most one missing
     * id is ever reported.
     */
    @NonNull
    public static FragmentFundTransferEmiSelectionItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            // id is set before every lookup, so at a break it still holds the id that failed,
            // which is all the code after the block needs to build its message.
            id = R.id.card_fund_transfer;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when none has the id; that null is what triggers the break below.
            CardView cardFundTransfer = ViewBindings.findChildViewById(rootView, id);
            if (cardFundTransfer == null) {
                break missingId;
            }

            id = R.id.choose_amount_layout;
            LinearLayout chooseAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseAmountLayout == null) {
                break missingId;
            }

            id = R.id.container_credit_limit_increase;
            CardView containerCreditLimitIncrease = ViewBindings.findChildViewById(rootView, id);
            if (containerCreditLimitIncrease == null) {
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

            id = R.id.edt_get_cash_amount;
            PrefixEditText edtGetCashAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtGetCashAmount == null) {
                break missingId;
            }

            id = R.id.flipper_fund_transfer_value_section;
            MTViewFlipper flipperFundTransferValueSection = ViewBindings.findChildViewById(rootView, id);
            if (flipperFundTransferValueSection == null) {
                break missingId;
            }

            id = R.id.ftes_amount_details_view;
            TransactionAmountDetailsView ftesAmountDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (ftesAmountDetailsView == null) {
                break missingId;
            }

            id = R.id.ftes_button_choose_emi;
            Button ftesButtonChooseEmi = ViewBindings.findChildViewById(rootView, id);
            if (ftesButtonChooseEmi == null) {
                break missingId;
            }

            // No lookup here, so this step can never break out of the block; if rootView is not a
            // NestedScrollView the cast throws ClassCastException rather than the
            // NullPointerException at the end.
            NestedScrollView ftesParentNestedScrollview = (NestedScrollView) rootView;

            id = R.id.ftes_radio_group;
            RadioGroup ftesRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (ftesRadioGroup == null) {
                break missingId;
            }

            id = R.id.ic_lsf_removal;
            ImageView icLsfRemoval = ViewBindings.findChildViewById(rootView, id);
            if (icLsfRemoval == null) {
                break missingId;
            }

            id = R.id.ic_roi_reduction;
            ImageView icRoiReduction = ViewBindings.findChildViewById(rootView, id);
            if (icRoiReduction == null) {
                break missingId;
            }

            id = R.id.img_channel_partner_logo;
            ImageView imgChannelPartnerLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgChannelPartnerLogo == null) {
                break missingId;
            }

            id = R.id.ll_roi_reduction;
            LinearLayout llRoiReduction = ViewBindings.findChildViewById(rootView, id);
            if (llRoiReduction == null) {
                break missingId;
            }

            id = R.id.ll_scrollview_holder;
            LinearLayout llScrollviewHolder = ViewBindings.findChildViewById(rootView, id);
            if (llScrollviewHolder == null) {
                break missingId;
            }

            id = R.id.musk_higher_amount;
            RadioButton muskHigherAmount = ViewBindings.findChildViewById(rootView, id);
            if (muskHigherAmount == null) {
                break missingId;
            }

            id = R.id.musk_lower_amount;
            RadioButton muskLowerAmount = ViewBindings.findChildViewById(rootView, id);
            if (muskLowerAmount == null) {
                break missingId;
            }

            id = R.id.musk_radio_group;
            RadioGroup muskRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (muskRadioGroup == null) {
                break missingId;
            }

            id = R.id.pane_fund_transfer_amount_warning_fixed;
            // Found as a plain View because the nested binding decides how the included layout is
            // read; only its presence is checked here.
            View paneFundTransferAmountWarningFixed = ViewBindings.findChildViewById(rootView, id);
            if (paneFundTransferAmountWarningFixed == null) {
                break missingId;
            }
            // The nested bind runs at once, before the later ids are checked, so any failure
            // raised inside it comes out ahead of a missing id further down the list.
            LayoutTemporaryLimitWarningBinding binding_paneFundTransferAmountWarningFixed = LayoutTemporaryLimitWarningBinding.bind(paneFundTransferAmountWarningFixed);

            id = R.id.pane_fund_transfer_amount_warning_flexible;
            View paneFundTransferAmountWarningFlexible = ViewBindings.findChildViewById(rootView, id);
            if (paneFundTransferAmountWarningFlexible == null) {
                break missingId;
            }
            // Same nested binding class as the fixed pane, applied to a different view, giving two
            // independent instances.
            LayoutTemporaryLimitWarningBinding binding_paneFundTransferAmountWarningFlexible = LayoutTemporaryLimitWarningBinding.bind(paneFundTransferAmountWarningFlexible);

            id = R.id.pane_fund_transfer_note;
            View paneFundTransferNote = ViewBindings.findChildViewById(rootView, id);
            if (paneFundTransferNote == null) {
                break missingId;
            }
            // Third and last nested binding; from here on every lookup yields a plain view again.
            LayoutFundTransferNoteBinding binding_paneFundTransferNote = LayoutFundTransferNoteBinding.bind(paneFundTransferNote);

            id = R.id.payee_name;
            TextView payeeName = ViewBindings.findChildViewById(rootView, id);
            if (payeeName == null) {
                break missingId;
            }

            id = R.id.payee_vpa;
            TextView payeeVpa = ViewBindings.findChildViewById(rootView, id);
            if (payeeVpa == null) {
                break missingId;
            }

            id = R.id.radio_fixed_plan;
            RadioButton radioFixedPlan = ViewBindings.findChildViewById(rootView, id);
            if (radioFixedPlan == null) {
                break missingId;
            }

            id = R.id.radio_flexi_plan;
            RadioButton radioFlexiPlan = ViewBindings.findChildViewById(rootView, id);
            if (radioFlexiPlan == null) {
                break missingId;
            }

            id = R.id.skb_transfer_amount;
            SeekBar skbTransferAmount = ViewBindings.findChildViewById(rootView, id);
            if (skbTransferAmount == null) {
                break missingId;
            }

            id = R.id.step_view_fixed_emi;
            StepView stepViewFixedEmi = ViewBindings.findChildViewById(rootView, id);
            if (stepViewFixedEmi == null) {
                break missingId;
            }

            id = R.id.txt_amount_card_title;
            TextView txtAmountCardTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtAmountCardTitle == null) {
                break missingId;
            }

            id = R.id.txt_avail_offer;
            TextView txtAvailOffer = ViewBindings.findChildViewById(rootView, id);
            if (txtAvailOffer == null) {
                break missingId;
            }

            id = R.id.txt_credit_limit_increase;
            TextView txtCreditLimitIncrease = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditLimitIncrease == null) {
                break missingId;
            }

            id = R.id.txt_credit_limit_increase_details;
            TextView txtCreditLimitIncreaseDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditLimitIncreaseDetails == null) {
                break missingId;
            }

            id = R.id.txt_credit_limit_increase_title;
            TextView txtCreditLimitIncreaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditLimitIncreaseTitle == null) {
                break missingId;
            }

            id = R.id.txt_emi_fix_amount;
            TextView txtEmiFixAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtEmiFixAmount == null) {
                break missingId;
            }

            id = R.id.txt_emi_fix_amount_musk;
            TextView txtEmiFixAmountMusk = ViewBindings.findChildViewById(rootView, id);
            if (txtEmiFixAmountMusk == null) {
                break missingId;
            }

            id = R.id.txt_ftes_title_description;
            TextView txtFtesTitleDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtFtesTitleDescription == null) {
                break missingId;
            }

            id = R.id.txt_line_setup_fee;
            TextView txtLineSetupFee = ViewBindings.findChildViewById(rootView, id);
            if (txtLineSetupFee == null) {
                break missingId;
            }

            id = R.id.txt_line_setup_fee_strike_off;
            TextView txtLineSetupFeeStrikeOff = ViewBindings.findChildViewById(rootView, id);
            if (txtLineSetupFeeStrikeOff == null) {
                break missingId;
            }

            id = R.id.txt_offer_ends_in;
            TextView txtOfferEndsIn = ViewBindings.findChildViewById(rootView, id);
            if (txtOfferEndsIn == null) {
                break missingId;
            }

            id = R.id.txt_roi_activate_offer;
            TextView txtRoiActivateOffer = ViewBindings.findChildViewById(rootView, id);
            if (txtRoiActivateOffer == null) {
                break missingId;
            }

            id = R.id.txt_roi_interest_strike_off;
            TextView txtRoiInterestStrikeOff = ViewBindings.findChildViewById(rootView, id);
            if (txtRoiInterestStrikeOff == null) {
                break missingId;
            }

            id = R.id.txt_roi_offer_ends_in;
            TextView txtRoiOfferEndsIn = ViewBindings.findChildViewById(rootView, id);
            if (txtRoiOfferEndsIn == null) {
                break missingId;
            }

            id = R.id.txt_roi_title;
            TextView txtRoiTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtRoiTitle == null) {
                break missingId;
            }

            id = R.id.txt_transaction_emi_amount;
            TextView txtTransactionEmiAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionEmiAmount == null) {
                break missingId;
            }

            id = R.id.upi_payee_details_layout;
            LinearLayout upiPayeeDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (upiPayeeDetailsLayout == null) {
                break missingId;
            }

            // Last of the 45 id lookups; only ftesParentNestedScrollview among the public fields
            // is filled without one.
            id = R.id.vs_fixed_amount_tutorial;
            ViewStub vsFixedAmountTutorial = ViewBindings.findChildViewById(rootView, id);
            if (vsFixedAmountTutorial == null) {
                break missingId;
            }

            // Reached only when all 45 lookups succeeded; the root is cast again here for
            // rootView, while the earlier cast filled ftesParentNestedScrollview, so both fields
            // hold the same object.
            return new FragmentFundTransferEmiSelectionItemBinding((NestedScrollView) rootView, cardFundTransfer,
                    chooseAmountLayout, containerCreditLimitIncrease, containerLsfRemoval, containerRoiReduction,
                    edtGetCashAmount, flipperFundTransferValueSection, ftesAmountDetailsView, ftesButtonChooseEmi,
                    ftesParentNestedScrollview, ftesRadioGroup, icLsfRemoval, icRoiReduction, imgChannelPartnerLogo,
                    llRoiReduction, llScrollviewHolder, muskHigherAmount, muskLowerAmount, muskRadioGroup,
                    binding_paneFundTransferAmountWarningFixed, binding_paneFundTransferAmountWarningFlexible,
                    binding_paneFundTransferNote, payeeName, payeeVpa, radioFixedPlan, radioFlexiPlan, skbTransferAmount,
                    stepViewFixedEmi, txtAmountCardTitle, txtAvailOffer, txtCreditLimitIncrease,
                    txtCreditLimitIncreaseDetails, txtCreditLimitIncreaseTitle, txtEmiFixAmount, txtEmiFixAmountMusk,
                    txtFtesTitleDescription, txtLineSetupFee, txtLineSetupFeeStrikeOff, txtOfferEndsIn,
                    txtRoiActivateOffer, txtRoiInterestStrikeOff, txtRoiOfferEndsIn, txtRoiTitle,
                    txtTransactionEmiAmount, upiPayeeDetailsLayout, vsFixedAmountTutorial);
        }
        // Reached only through a break, so id holds the first id not found. For example, a tree
        // that has card_fund_transfer but lacks choose_amount_layout breaks at the second check,
        // and getResourceName returns a name of the form "<package>:id/choose_amount_layout",
        // which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate get either a
        // complete binding or an exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
