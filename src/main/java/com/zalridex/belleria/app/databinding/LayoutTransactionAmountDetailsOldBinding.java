/*
 * Wraps one inflated transaction-amount-details layout tree in an object whose public final fields
 * point straight at its child views, so callers avoid repeated id lookups. Callers either call
 * inflate, which inflates the layout resource and then hands the root to bind, or call bind on a
 * root they already have. bind looks up every required child by id in a fixed order and builds the
 * instance only if all of them are found; otherwise it throws, naming the first missing id. Nine
 * fields are nested ItemTransactionAmountDetailsBinding objects bound to sub-trees, and the root
 * itself must be a LinearLayout.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Instances hold nothing but view references fixed at construction, and nothing here listens to or
 * changes those views, so all text, visibility and click handling is done by whoever holds the
 * binding.
 */
public final class LayoutTransactionAmountDetailsOldBinding {

    /**
     * Root of the bound tree, kept private and exposed through getRoot; its LinearLayout type is
     * why bind casts the root it is given before building the instance.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as FormButton, so callers get that type without casting; bind rejects the whole
     * layout if no view with btn_ft_proceed exists under the root.
     */
    @NonNull
    public final FormButton btnFtProceed;

    @NonNull
    public final Button btnInterested;

    @NonNull
    public final LinearLayout btnLayout;

    @NonNull
    public final Button btnNotInterested;

    @NonNull
    public final Button btnPayUpiRequest;

    @NonNull
    public final Button btnRejectUpiRequest;

    /**
     * Despite its name this field is typed TextView, so only TextView methods are available on it
     * without a cast.
     */
    @NonNull
    public final TextView btnViewEmiDetail;

    @NonNull
    public final TextView fastCashFooter;

    @NonNull
    public final MTViewFlipper flipperWidget;

    @NonNull
    public final ImageView imgFinancialSecurity;

    @NonNull
    public final InsuranceSelectionView insuranceSelectionView;

    @NonNull
    public final LinearLayout interestWidgetEffectiveRateCard;

    @NonNull
    public final RelativeLayout interestWidgetFinancialSecurityCard;

    @NonNull
    public final LinearLayout interestWidgetProcessingFeeCard;

    @NonNull
    public final LinearLayout panEmiSchedule;

    @NonNull
    public final LinearLayout paneContainerProcessingFees;

    @NonNull
    public final LinearLayout paneContainerTotalDeduction;

    @NonNull
    public final LinearLayout paneDeductionItems;

    @NonNull
    public final FrameLayout paneDeductionItemsFrame;

    /**
     * Nested binding rather than a raw view: the sub-tree's children are reached through that
     * binding's own fields. Each of the nine fields of this type wraps a separate view found by
     * its own id, so the same binding class is used several times and each instance has
     * independent contents.
     */
    @NonNull
    public final ItemTransactionAmountDetailsBinding paneEffectiveRate;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneProcessingFee;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadAllEmiAmount;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadConfirmation;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadEachEmiAmount;

    /**
     * Unlike its neighbours this is a plain LinearLayout, not a nested binding, so its children
     * are not exposed as fields here and callers must look them up themselves.
     */
    @NonNull
    public final LinearLayout paneTadEmiBreakupAmount;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadGstFee;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadInterestRate;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadProcessingFee;

    @NonNull
    public final ItemTransactionAmountDetailsBinding paneTadTotalInterestAmount;

    @NonNull
    public final ProgressLoadingLayout progressLoadingLayout;

    @NonNull
    public final TextView timeRemaining;

    @NonNull
    public final TextView tvEffectiveRateMessage;

    @NonNull
    public final TextView tvFinancialSecurityDetails;

    @NonNull
    public final TextView tvFinancialSecurityTitle;

    @NonNull
    public final TextView tvInterestWidgetMessage;

    @NonNull
    public final TextView tvProcessingFeeMessage;

    @NonNull
    public final TextView txtFtcTotalAmount;

    @NonNull
    public final TextView txtFtcTotalWords;

    @NonNull
    public final TextView txtUpiRejectMessage;

    @NonNull
    public final TextView txtViewDedutionDetails;

    @NonNull
    public final TextView upiFundTransferAmount;

    @NonNull
    public final LinearLayout upiProceedLayout;

    @NonNull
    public final LinearLayout upiTimerLayout;

    /**
     * Private so that bind is the only way to get an instance, which is what guarantees that every
     * field is non-null. Parameters are positional and many share a type, so the argument list in
     * bind must keep exactly this order; swapping two TextView arguments still compiles but wires
     * the wrong view to a field.
     */
    private LayoutTransactionAmountDetailsOldBinding(
        @NonNull LinearLayout rootView,
        @NonNull FormButton btnFtProceed,
        @NonNull Button btnInterested,
        @NonNull LinearLayout btnLayout,
        @NonNull Button btnNotInterested,
        @NonNull Button btnPayUpiRequest,
        @NonNull Button btnRejectUpiRequest,
        @NonNull TextView btnViewEmiDetail,
        @NonNull TextView fastCashFooter,
        @NonNull MTViewFlipper flipperWidget,
        @NonNull ImageView imgFinancialSecurity,
        @NonNull InsuranceSelectionView insuranceSelectionView,
        @NonNull LinearLayout interestWidgetEffectiveRateCard,
        @NonNull RelativeLayout interestWidgetFinancialSecurityCard,
        @NonNull LinearLayout interestWidgetProcessingFeeCard,
        @NonNull LinearLayout panEmiSchedule,
        @NonNull LinearLayout paneContainerProcessingFees,
        @NonNull LinearLayout paneContainerTotalDeduction,
        @NonNull LinearLayout paneDeductionItems,
        @NonNull FrameLayout paneDeductionItemsFrame,
        @NonNull ItemTransactionAmountDetailsBinding paneEffectiveRate,
        @NonNull ItemTransactionAmountDetailsBinding paneProcessingFee,
        @NonNull ItemTransactionAmountDetailsBinding paneTadAllEmiAmount,
        @NonNull ItemTransactionAmountDetailsBinding paneTadConfirmation,
        @NonNull ItemTransactionAmountDetailsBinding paneTadEachEmiAmount,
        @NonNull LinearLayout paneTadEmiBreakupAmount,
        @NonNull ItemTransactionAmountDetailsBinding paneTadGstFee,
        @NonNull ItemTransactionAmountDetailsBinding paneTadInterestRate,
        @NonNull ItemTransactionAmountDetailsBinding paneTadProcessingFee,
        @NonNull ItemTransactionAmountDetailsBinding paneTadTotalInterestAmount,
        @NonNull ProgressLoadingLayout progressLoadingLayout,
        @NonNull TextView timeRemaining,
        @NonNull TextView tvEffectiveRateMessage,
        @NonNull TextView tvFinancialSecurityDetails,
        @NonNull TextView tvFinancialSecurityTitle,
        @NonNull TextView tvInterestWidgetMessage,
        @NonNull TextView tvProcessingFeeMessage,
        @NonNull TextView txtFtcTotalAmount,
        @NonNull TextView txtFtcTotalWords,
        @NonNull TextView txtUpiRejectMessage,
        @NonNull TextView txtViewDedutionDetails,
        @NonNull TextView upiFundTransferAmount,
        @NonNull LinearLayout upiProceedLayout,
        @NonNull LinearLayout upiTimerLayout
    ) {
        // Plain stores with no checks; the @NonNull contract rests on bind having rejected any
        // missing view before it reaches this constructor.
        this.rootView = rootView;
        this.btnFtProceed = btnFtProceed;
        this.btnInterested = btnInterested;
        this.btnLayout = btnLayout;
        this.btnNotInterested = btnNotInterested;
        this.btnPayUpiRequest = btnPayUpiRequest;
        this.btnRejectUpiRequest = btnRejectUpiRequest;
        this.btnViewEmiDetail = btnViewEmiDetail;
        this.fastCashFooter = fastCashFooter;
        this.flipperWidget = flipperWidget;
        this.imgFinancialSecurity = imgFinancialSecurity;
        this.insuranceSelectionView = insuranceSelectionView;
        this.interestWidgetEffectiveRateCard = interestWidgetEffectiveRateCard;
        this.interestWidgetFinancialSecurityCard = interestWidgetFinancialSecurityCard;
        this.interestWidgetProcessingFeeCard = interestWidgetProcessingFeeCard;
        this.panEmiSchedule = panEmiSchedule;
        this.paneContainerProcessingFees = paneContainerProcessingFees;
        this.paneContainerTotalDeduction = paneContainerTotalDeduction;
        this.paneDeductionItems = paneDeductionItems;
        this.paneDeductionItemsFrame = paneDeductionItemsFrame;
        this.paneEffectiveRate = paneEffectiveRate;
        this.paneProcessingFee = paneProcessingFee;
        this.paneTadAllEmiAmount = paneTadAllEmiAmount;
        this.paneTadConfirmation = paneTadConfirmation;
        this.paneTadEachEmiAmount = paneTadEachEmiAmount;
        this.paneTadEmiBreakupAmount = paneTadEmiBreakupAmount;
        this.paneTadGstFee = paneTadGstFee;
        this.paneTadInterestRate = paneTadInterestRate;
        this.paneTadProcessingFee = paneTadProcessingFee;
        this.paneTadTotalInterestAmount = paneTadTotalInterestAmount;
        this.progressLoadingLayout = progressLoadingLayout;
        this.timeRemaining = timeRemaining;
        this.tvEffectiveRateMessage = tvEffectiveRateMessage;
        this.tvFinancialSecurityDetails = tvFinancialSecurityDetails;
        this.tvFinancialSecurityTitle = tvFinancialSecurityTitle;
        this.tvInterestWidgetMessage = tvInterestWidgetMessage;
        this.tvProcessingFeeMessage = tvProcessingFeeMessage;
        this.txtFtcTotalAmount = txtFtcTotalAmount;
        this.txtFtcTotalWords = txtFtcTotalWords;
        this.txtUpiRejectMessage = txtUpiRejectMessage;
        this.txtViewDedutionDetails = txtViewDedutionDetails;
        this.upiFundTransferAmount = upiFundTransferAmount;
        this.upiProceedLayout = upiProceedLayout;
        this.upiTimerLayout = upiTimerLayout;
    }

    /**
     * Returns the same LinearLayout that was passed to bind, which is the view callers place on
     * screen or attach themselves when inflate was called without attaching.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: because the root is inflated with a null parent, LayoutInflater has no
     * parent to build layout parameters from, so the root's layout_ attributes from the XML are
     * dropped.
     */
    @NonNull
    public static LayoutTransactionAmountDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so this form can never reach the addView call on
        // a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static LayoutTransactionAmountDetailsOldBinding inflate(
        @NonNull LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflated with attach set to false, even when attachToParent is true: passing the
        // parent still lets LayoutInflater build layout parameters for the root from the XML,
        // while the returned view stays the layout's own root rather than the parent, which bind
        // needs in order to find the children and cast the root to LinearLayout.
        View root = inflater.inflate(R.layout.layout_transaction_amount_details_old, parent, false);
        // Attaching by hand here happens before bind, so if bind then throws, the inflated view
        // has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root whether or not it was attached, so the lookup and
        // failure rules are the same for both inflate forms.
        return bind(root);
    }

    /**
     * Works on any already-inflated tree, such as a view inflated elsewhere; rootView must be a
     * LinearLayout that contains every id listed below.
     */
    @NonNull
    public static LayoutTransactionAmountDetailsOldBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the last id tried when a break
        // jumps past the block; the failure path reads it to name the missing view.
        int id;
        // Labelled block acting as a single exit for all lookups: each null check breaks out,
        // skipping the return, and control falls to the throw below. The block can only end
        // normally through its return, so reaching the code after it always means a view was
        // missing.
        missingId: {
            // Each step sets id before its lookup, so after a break id names exactly the view that
            // was not found. Lookups run in this fixed order and stop at the first miss, so if
            // btn_ft_proceed and btn_layout were both absent, only btn_ft_proceed would be
            // reported.
            id = R.id.btn_ft_proceed;
            // The generic lookup returns whatever view carries the id and the assignment to a
            // typed local casts it, so a view of the wrong class under an id fails with
            // ClassCastException at that step rather than with the missing-view message.
            FormButton btnFtProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnFtProceed == null) {
                break missingId;
            }

            id = R.id.btn_interested;
            Button btnInterested = ViewBindings.findChildViewById(rootView, id);
            if (btnInterested == null) {
                break missingId;
            }

            id = R.id.btn_layout;
            LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnLayout == null) {
                break missingId;
            }

            id = R.id.btn_not_interested;
            Button btnNotInterested = ViewBindings.findChildViewById(rootView, id);
            if (btnNotInterested == null) {
                break missingId;
            }

            id = R.id.btn_pay_upi_request;
            Button btnPayUpiRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnPayUpiRequest == null) {
                break missingId;
            }

            id = R.id.btn_reject_upi_request;
            Button btnRejectUpiRequest = ViewBindings.findChildViewById(rootView, id);
            if (btnRejectUpiRequest == null) {
                break missingId;
            }

            id = R.id.btn_view_emi_detail;
            TextView btnViewEmiDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnViewEmiDetail == null) {
                break missingId;
            }

            id = R.id.fast_cash_footer;
            TextView fastCashFooter = ViewBindings.findChildViewById(rootView, id);
            if (fastCashFooter == null) {
                break missingId;
            }

            id = R.id.flipper_widget;
            MTViewFlipper flipperWidget = ViewBindings.findChildViewById(rootView, id);
            if (flipperWidget == null) {
                break missingId;
            }

            id = R.id.img_financial_security;
            ImageView imgFinancialSecurity = ViewBindings.findChildViewById(rootView, id);
            if (imgFinancialSecurity == null) {
                break missingId;
            }

            id = R.id.insurance_selection_view;
            InsuranceSelectionView insuranceSelectionView = ViewBindings.findChildViewById(rootView, id);
            if (insuranceSelectionView == null) {
                break missingId;
            }

            id = R.id.interest_widget_effective_rate_card;
            LinearLayout interestWidgetEffectiveRateCard = ViewBindings.findChildViewById(rootView, id);
            if (interestWidgetEffectiveRateCard == null) {
                break missingId;
            }

            id = R.id.interest_widget_financial_security_card;
            RelativeLayout interestWidgetFinancialSecurityCard = ViewBindings.findChildViewById(rootView, id);
            if (interestWidgetFinancialSecurityCard == null) {
                break missingId;
            }

            id = R.id.interest_widget_processing_fee_card;
            LinearLayout interestWidgetProcessingFeeCard = ViewBindings.findChildViewById(rootView, id);
            if (interestWidgetProcessingFeeCard == null) {
                break missingId;
            }

            id = R.id.pan_emi_schedule;
            LinearLayout panEmiSchedule = ViewBindings.findChildViewById(rootView, id);
            if (panEmiSchedule == null) {
                break missingId;
            }

            id = R.id.pane_container_processing_fees;
            LinearLayout paneContainerProcessingFees = ViewBindings.findChildViewById(rootView, id);
            if (paneContainerProcessingFees == null) {
                break missingId;
            }

            id = R.id.pane_container_total_deduction;
            LinearLayout paneContainerTotalDeduction = ViewBindings.findChildViewById(rootView, id);
            if (paneContainerTotalDeduction == null) {
                break missingId;
            }

            id = R.id.pane_deduction_items;
            LinearLayout paneDeductionItems = ViewBindings.findChildViewById(rootView, id);
            if (paneDeductionItems == null) {
                break missingId;
            }

            id = R.id.pane_deduction_items_frame;
            FrameLayout paneDeductionItemsFrame = ViewBindings.findChildViewById(rootView, id);
            if (paneDeductionItemsFrame == null) {
                break missingId;
            }

            id = R.id.pane_effective_rate;
            // Fetched as a plain View because it is handed on to the nested binding's bind, which
            // takes the sub-tree's root rather than a specific widget type.
            View paneEffectiveRateView = ViewBindings.findChildViewById(rootView, id);
            if (paneEffectiveRateView == null) {
                break missingId;
            }
            // Binding the sub-tree inside the block means any exception from the nested bind
            // propagates straight out of this method instead of reaching the missing-id message
            // below, and the lookups after this point never run.
            ItemTransactionAmountDetailsBinding paneEffectiveRate = ItemTransactionAmountDetailsBinding.bind(paneEffectiveRateView);

            id = R.id.pane_processing_fee;
            View paneProcessingFeeView = ViewBindings.findChildViewById(rootView, id);
            if (paneProcessingFeeView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneProcessingFee = ItemTransactionAmountDetailsBinding.bind(paneProcessingFeeView);

            id = R.id.pane_tad_all_emi_amount;
            View paneTadAllEmiAmountView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadAllEmiAmountView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadAllEmiAmount = ItemTransactionAmountDetailsBinding.bind(paneTadAllEmiAmountView);

            id = R.id.pane_tad_confirmation;
            View paneTadConfirmationView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadConfirmationView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadConfirmation = ItemTransactionAmountDetailsBinding.bind(paneTadConfirmationView);

            id = R.id.pane_tad_each_emi_amount;
            View paneTadEachEmiAmountView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadEachEmiAmountView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadEachEmiAmount = ItemTransactionAmountDetailsBinding.bind(paneTadEachEmiAmountView);

            id = R.id.pane_tad_emi_breakup_amount;
            // Found directly as a LinearLayout between the nested bindings; the lookup order
            // follows the ids alphabetically, not the view types, and the constructor call must
            // follow the same order.
            LinearLayout paneTadEmiBreakupAmount = ViewBindings.findChildViewById(rootView, id);
            if (paneTadEmiBreakupAmount == null) {
                break missingId;
            }

            id = R.id.pane_tad_gst_fee;
            View paneTadGstFeeView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadGstFeeView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadGstFee = ItemTransactionAmountDetailsBinding.bind(paneTadGstFeeView);

            id = R.id.pane_tad_interest_rate;
            View paneTadInterestRateView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadInterestRateView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadInterestRate = ItemTransactionAmountDetailsBinding.bind(paneTadInterestRateView);

            id = R.id.pane_tad_processing_fee;
            View paneTadProcessingFeeView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadProcessingFeeView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadProcessingFee = ItemTransactionAmountDetailsBinding.bind(paneTadProcessingFeeView);

            id = R.id.pane_tad_total_interest_amount;
            View paneTadTotalInterestAmountView = ViewBindings.findChildViewById(rootView, id);
            if (paneTadTotalInterestAmountView == null) {
                break missingId;
            }
            ItemTransactionAmountDetailsBinding paneTadTotalInterestAmount = ItemTransactionAmountDetailsBinding.bind(paneTadTotalInterestAmountView);

            id = R.id.progress_loading_layout;
            ProgressLoadingLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingLayout == null) {
                break missingId;
            }

            id = R.id.time_remaining;
            TextView timeRemaining = ViewBindings.findChildViewById(rootView, id);
            if (timeRemaining == null) {
                break missingId;
            }

            id = R.id.tv_effective_rate_message;
            TextView tvEffectiveRateMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEffectiveRateMessage == null) {
                break missingId;
            }

            id = R.id.tv_financial_security_details;
            TextView tvFinancialSecurityDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvFinancialSecurityDetails == null) {
                break missingId;
            }

            id = R.id.tv_financial_security_title;
            TextView tvFinancialSecurityTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFinancialSecurityTitle == null) {
                break missingId;
            }

            id = R.id.tv_interest_widget_message;
            TextView tvInterestWidgetMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestWidgetMessage == null) {
                break missingId;
            }

            id = R.id.tv_processing_fee_message;
            TextView tvProcessingFeeMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvProcessingFeeMessage == null) {
                break missingId;
            }

            id = R.id.txt_ftc_total_amount;
            TextView txtFtcTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtFtcTotalAmount == null) {
                break missingId;
            }

            id = R.id.txt_ftc_total_words;
            TextView txtFtcTotalWords = ViewBindings.findChildViewById(rootView, id);
            if (txtFtcTotalWords == null) {
                break missingId;
            }

            id = R.id.txt_upi_reject_message;
            TextView txtUpiRejectMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtUpiRejectMessage == null) {
                break missingId;
            }

            id = R.id.txt_view_dedution_details;
            TextView txtViewDedutionDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtViewDedutionDetails == null) {
                break missingId;
            }

            id = R.id.upi_fund_transfer_amount;
            TextView upiFundTransferAmount = ViewBindings.findChildViewById(rootView, id);
            if (upiFundTransferAmount == null) {
                break missingId;
            }

            id = R.id.upi_proceed_layout;
            LinearLayout upiProceedLayout = ViewBindings.findChildViewById(rootView, id);
            if (upiProceedLayout == null) {
                break missingId;
            }

            // Last lookup; reaching the return below proves that every listed view exists, which
            // is what lets every field carry @NonNull.
            id = R.id.upi_timer_layout;
            LinearLayout upiTimerLayout = ViewBindings.findChildViewById(rootView, id);
            if (upiTimerLayout == null) {
                break missingId;
            }

            // The cast of rootView runs only after all lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException here even though every child was found. The
            // argument order must mirror the constructor's parameter list.
            return new LayoutTransactionAmountDetailsOldBinding(
                (LinearLayout) rootView,
                btnFtProceed,
                btnInterested,
                btnLayout,
                btnNotInterested,
                btnPayUpiRequest,
                btnRejectUpiRequest,
                btnViewEmiDetail,
                fastCashFooter,
                flipperWidget,
                imgFinancialSecurity,
                insuranceSelectionView,
                interestWidgetEffectiveRateCard,
                interestWidgetFinancialSecurityCard,
                interestWidgetProcessingFeeCard,
                panEmiSchedule,
                paneContainerProcessingFees,
                paneContainerTotalDeduction,
                paneDeductionItems,
                paneDeductionItemsFrame,
                paneEffectiveRate,
                paneProcessingFee,
                paneTadAllEmiAmount,
                paneTadConfirmation,
                paneTadEachEmiAmount,
                paneTadEmiBreakupAmount,
                paneTadGstFee,
                paneTadInterestRate,
                paneTadProcessingFee,
                paneTadTotalInterestAmount,
                progressLoadingLayout,
                timeRemaining,
                tvEffectiveRateMessage,
                tvFinancialSecurityDetails,
                tvFinancialSecurityTitle,
                tvInterestWidgetMessage,
                tvProcessingFeeMessage,
                txtFtcTotalAmount,
                txtFtcTotalWords,
                txtUpiRejectMessage,
                txtViewDedutionDetails,
                upiFundTransferAmount,
                upiProceedLayout,
                upiTimerLayout
            );
        }
        // Turns the numeric id back into its resource name, of the form package:id/entry, so the
        // message names the view instead of giving a bare integer; for example, if time_remaining
        // is the first view missing, the message ends with id/time_remaining.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so a caller that wants to handle a layout mismatch must
        // catch that type; nothing is returned on this path and no partial binding is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
