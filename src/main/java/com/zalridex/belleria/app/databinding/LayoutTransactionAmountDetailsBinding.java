/*
 * Holds typed references to every child view of the layout_transaction_amount_details layout, so
 * screens can reach them without repeated id lookups. Creation runs one way: the one-argument
 * inflate calls the three-argument inflate, which inflates the layout, optionally attaches it to a
 * parent, and hands the tree to bind. Bind resolves each id under the root and calls the private
 * constructor. Eight children are wrapped in their own binding types rather than exposed as raw
 * views, giving access to their inner views. If any id is absent, bind throws NullPointerException
 * naming it, so a returned instance always has all fields set; the fields are final and never
 * change afterwards.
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.APRView;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.NiOfferSavingView;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

/**
 * Implements ViewBinding only through getRoot; everything else is public final fields, one per
 * bound id, which callers read directly.
 */
public final class LayoutTransactionAmountDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; it is private and exposed only through getRoot,
   * so callers cannot replace it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two separate APRView instances are bound, one under apr_view and one under apr_view_cm; each
   * is its own object with its own state.
   */
  @NonNull
  public final APRView aprView;

  @NonNull
  public final APRView aprViewCm;

  @NonNull
  public final TextView bankAccountLabel;

  @NonNull
  public final TextView bankAccountNumber;

  @NonNull
  public final ConstraintLayout bankDetailsView;

  @NonNull
  public final ImageView bankInfoButton;

  /**
   * Typed as FormButton rather than Button, so bind needs the view under btn_ft_proceed to be that
   * class or a subclass.
   */
  @NonNull
  public final FormButton btnFtProceed;

  @NonNull
  public final Button btnPayUpiRequest;

  @NonNull
  public final Button btnRejectUpiRequest;

  @NonNull
  public final TextView btnViewEmiDetail;

  @NonNull
  public final LinearLayout checkInterestPaneDeductionItems;

  @NonNull
  public final LinearLayout deductionsView;

  /**
   * A nested binding rather than a view: its root sits under effective_roi_card, and that root's
   * own children are reached through this object's fields.
   */
  @NonNull
  public final ItemTransactionAmountDescBinding effectiveRoiCard;

  @NonNull
  public final TextView fastCashFooter;

  @NonNull
  public final MTViewFlipper flipperWidget;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ImageView imgFinancialSecurity;

  @NonNull
  public final InsuranceSelectionView insuranceSelectionView;

  @NonNull
  public final RelativeLayout interestWidgetFinancialSecurityCard;

  @NonNull
  public final LinearLayout niNudge;

  @NonNull
  public final NiOfferSavingView niSavingView;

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
   * Five panes share ItemTransactionAmountDetailsBinding and three share
   * ItemTransactionAmountDescBinding; each field is a separate instance bound to a different root,
   * so changing one pane's views leaves the others alone.
   */
  @NonNull
  public final ItemTransactionAmountDetailsBinding paneTadConfirmation;

  @NonNull
  public final ItemTransactionAmountDescBinding paneTadEmiAmount;

  @NonNull
  public final LinearLayout paneTadEmiBreakupAmount;

  @NonNull
  public final ItemTransactionAmountDetailsBinding paneTadGstFee;

  @NonNull
  public final ItemTransactionAmountDetailsBinding paneTadInterestRate;

  @NonNull
  public final ItemTransactionAmountDetailsBinding paneTadProcessingFee;

  @NonNull
  public final ItemTransactionAmountDescBinding paneTadTotalEmiAmount;

  @NonNull
  public final ItemTransactionAmountDetailsBinding paneTadTotalInterestAmount;

  @NonNull
  public final ProgressLoadingLayout progressLoadingLayout;

  @NonNull
  public final TextView timeRemaining;

  @NonNull
  public final TextView transferAmount;

  @NonNull
  public final TextView transferAmountLabel;

  @NonNull
  public final TextView tvFinancialSecurityDetails;

  @NonNull
  public final TextView tvFinancialSecurityTitle;

  @NonNull
  public final TextView tvInterestWidgetMessage;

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

  /**
   * Bound as LinearLayout like upi_timer_layout below; the lookup casts to the declared type, so
   * changing the XML tag to another layout class makes bind fail.
   */
  @NonNull
  public final LinearLayout upiProceedLayout;

  @NonNull
  public final LinearLayout upiTimerLayout;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument as is, with no
   * checks of its own, relying on bind having rejected every null before calling.
   */
  private LayoutTransactionAmountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull APRView aprView, @NonNull APRView aprViewCm, @NonNull TextView bankAccountLabel,
      @NonNull TextView bankAccountNumber, @NonNull ConstraintLayout bankDetailsView,
      @NonNull ImageView bankInfoButton, @NonNull FormButton btnFtProceed,
      @NonNull Button btnPayUpiRequest, @NonNull Button btnRejectUpiRequest,
      @NonNull TextView btnViewEmiDetail, @NonNull LinearLayout checkInterestPaneDeductionItems,
      @NonNull LinearLayout deductionsView, @NonNull ItemTransactionAmountDescBinding effectiveRoiCard,
      @NonNull TextView fastCashFooter, @NonNull MTViewFlipper flipperWidget,
      @NonNull FrameLayout footerLayout, @NonNull ImageView imgFinancialSecurity,
      @NonNull InsuranceSelectionView insuranceSelectionView,
      @NonNull RelativeLayout interestWidgetFinancialSecurityCard, @NonNull LinearLayout niNudge,
      @NonNull NiOfferSavingView niSavingView, @NonNull LinearLayout panEmiSchedule,
      @NonNull LinearLayout paneContainerProcessingFees,
      @NonNull LinearLayout paneContainerTotalDeduction, @NonNull LinearLayout paneDeductionItems,
      @NonNull FrameLayout paneDeductionItemsFrame,
      @NonNull ItemTransactionAmountDetailsBinding paneTadConfirmation,
      @NonNull ItemTransactionAmountDescBinding paneTadEmiAmount,
      @NonNull LinearLayout paneTadEmiBreakupAmount,
      @NonNull ItemTransactionAmountDetailsBinding paneTadGstFee,
      @NonNull ItemTransactionAmountDetailsBinding paneTadInterestRate,
      @NonNull ItemTransactionAmountDetailsBinding paneTadProcessingFee,
      @NonNull ItemTransactionAmountDescBinding paneTadTotalEmiAmount,
      @NonNull ItemTransactionAmountDetailsBinding paneTadTotalInterestAmount,
      @NonNull ProgressLoadingLayout progressLoadingLayout, @NonNull TextView timeRemaining,
      @NonNull TextView transferAmount, @NonNull TextView transferAmountLabel,
      @NonNull TextView tvFinancialSecurityDetails, @NonNull TextView tvFinancialSecurityTitle,
      @NonNull TextView tvInterestWidgetMessage, @NonNull TextView txtFtcTotalAmount,
      @NonNull TextView txtFtcTotalWords, @NonNull TextView txtUpiRejectMessage,
      @NonNull TextView txtViewDedutionDetails, @NonNull TextView upiFundTransferAmount,
      @NonNull LinearLayout upiProceedLayout, @NonNull LinearLayout upiTimerLayout) {
    // Each field is final, so this single pass is the only place a reference is set; the argument
    // order must match the call in bind exactly, because many parameters share a type and a swap
    // would still compile.
    this.rootView = rootView;
    this.aprView = aprView;
    this.aprViewCm = aprViewCm;
    this.bankAccountLabel = bankAccountLabel;
    this.bankAccountNumber = bankAccountNumber;
    this.bankDetailsView = bankDetailsView;
    this.bankInfoButton = bankInfoButton;
    this.btnFtProceed = btnFtProceed;
    this.btnPayUpiRequest = btnPayUpiRequest;
    this.btnRejectUpiRequest = btnRejectUpiRequest;
    this.btnViewEmiDetail = btnViewEmiDetail;
    this.checkInterestPaneDeductionItems = checkInterestPaneDeductionItems;
    this.deductionsView = deductionsView;
    this.effectiveRoiCard = effectiveRoiCard;
    this.fastCashFooter = fastCashFooter;
    this.flipperWidget = flipperWidget;
    this.footerLayout = footerLayout;
    this.imgFinancialSecurity = imgFinancialSecurity;
    this.insuranceSelectionView = insuranceSelectionView;
    this.interestWidgetFinancialSecurityCard = interestWidgetFinancialSecurityCard;
    this.niNudge = niNudge;
    this.niSavingView = niSavingView;
    this.panEmiSchedule = panEmiSchedule;
    this.paneContainerProcessingFees = paneContainerProcessingFees;
    this.paneContainerTotalDeduction = paneContainerTotalDeduction;
    this.paneDeductionItems = paneDeductionItems;
    this.paneDeductionItemsFrame = paneDeductionItemsFrame;
    this.paneTadConfirmation = paneTadConfirmation;
    this.paneTadEmiAmount = paneTadEmiAmount;
    this.paneTadEmiBreakupAmount = paneTadEmiBreakupAmount;
    this.paneTadGstFee = paneTadGstFee;
    this.paneTadInterestRate = paneTadInterestRate;
    this.paneTadProcessingFee = paneTadProcessingFee;
    this.paneTadTotalEmiAmount = paneTadTotalEmiAmount;
    this.paneTadTotalInterestAmount = paneTadTotalInterestAmount;
    this.progressLoadingLayout = progressLoadingLayout;
    this.timeRemaining = timeRemaining;
    this.transferAmount = transferAmount;
    this.transferAmountLabel = transferAmountLabel;
    this.tvFinancialSecurityDetails = tvFinancialSecurityDetails;
    this.tvFinancialSecurityTitle = tvFinancialSecurityTitle;
    this.tvInterestWidgetMessage = tvInterestWidgetMessage;
    this.txtFtcTotalAmount = txtFtcTotalAmount;
    this.txtFtcTotalWords = txtFtcTotalWords;
    this.txtUpiRejectMessage = txtUpiRejectMessage;
    this.txtViewDedutionDetails = txtViewDedutionDetails;
    this.upiFundTransferAmount = upiFundTransferAmount;
    this.upiProceedLayout = upiProceedLayout;
    this.upiTimerLayout = upiTimerLayout;
  }

  /**
   * Fulfils ViewBinding by returning the same LinearLayout that bind received; this is the view to
   * add to a hierarchy or to return from a fragment's view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() in a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws NullPointerException; with false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static LayoutTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so it returns the inflated layout root rather than
    // parent; bind needs that root, and attaching is done separately below. A non-null parent
    // still lets the inflater build layout params that suit the parent's type.
    View root = inflater.inflate(R.layout.layout_transaction_amount_details, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after it was inflated with parent's layout
      // params.
      parent.addView(root);
    }
    // Any missing required child makes this throw, and by then the root may already have been
    // added to parent above.
    return bind(root);
  }

  /**
   * Looks up all required ids in a fixed order, from apr_view through upi_timer_layout, and builds
   * the binding only when all are found; the first absent id ends the search. Example: if apr_view
   * and apr_view_cm resolve but bank_account_label does not, id still holds
   * R.id.bank_account_label at the break, and the thrown message names that entry.
   */
  @NonNull
  public static LayoutTransactionAmountDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id kept for the error message.
    int id;
    // The block ends with a return, so control reaches the code after it only through a break;
    // that makes the throw below the single failure path.
    missingId: {
      // Each step writes id before its lookup, so at any break id names the view just searched
      // for. The lookup is generic, and assigning its result to a typed local casts it, so a view
      // of the wrong class under this id fails with ClassCastException rather than a break.
      id = R.id.apr_view;
      APRView aprView = ViewBindings.findChildViewById(rootView, id);
      if (aprView == null) {
        break missingId;
      }

      id = R.id.apr_view_cm;
      APRView aprViewCm = ViewBindings.findChildViewById(rootView, id);
      if (aprViewCm == null) {
        break missingId;
      }

      id = R.id.bank_account_label;
      TextView bankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLabel == null) {
        break missingId;
      }

      id = R.id.bank_account_number;
      TextView bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_details_view;
      ConstraintLayout bankDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsView == null) {
        break missingId;
      }

      id = R.id.bank_info_button;
      ImageView bankInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoButton == null) {
        break missingId;
      }

      id = R.id.btn_ft_proceed;
      FormButton btnFtProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnFtProceed == null) {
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

      id = R.id.check_interest_pane_deduction_items;
      LinearLayout checkInterestPaneDeductionItems = ViewBindings.findChildViewById(rootView, id);
      if (checkInterestPaneDeductionItems == null) {
        break missingId;
      }

      id = R.id.deductions_view;
      LinearLayout deductionsView = ViewBindings.findChildViewById(rootView, id);
      if (deductionsView == null) {
        break missingId;
      }

      id = R.id.effective_roi_card;
      // Looked up as a plain View because it is handed straight to a nested binding; only after
      // the null check is it passed to that nested bind, which therefore never receives null.
      View effectiveRoiCard = ViewBindings.findChildViewById(rootView, id);
      if (effectiveRoiCard == null) {
        break missingId;
      }
      // Built here, in the middle of the walk, so it exists before the lookups below have run; if
      // one of them then breaks, this object is simply discarded.
      ItemTransactionAmountDescBinding binding_effectiveRoiCard = ItemTransactionAmountDescBinding.bind(effectiveRoiCard);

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

      id = R.id.footer_layout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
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

      id = R.id.interest_widget_financial_security_card;
      RelativeLayout interestWidgetFinancialSecurityCard = ViewBindings.findChildViewById(rootView, id);
      if (interestWidgetFinancialSecurityCard == null) {
        break missingId;
      }

      id = R.id.ni_nudge;
      LinearLayout niNudge = ViewBindings.findChildViewById(rootView, id);
      if (niNudge == null) {
        break missingId;
      }

      id = R.id.ni_saving_view;
      NiOfferSavingView niSavingView = ViewBindings.findChildViewById(rootView, id);
      if (niSavingView == null) {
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

      id = R.id.pane_tad_confirmation;
      // Same pattern as effective_roi_card: the view is fetched, checked for null, then wrapped.
      // The four later panes that also use ItemTransactionAmountDetailsBinding follow this order
      // too.
      View paneTadConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (paneTadConfirmation == null) {
        break missingId;
      }
      ItemTransactionAmountDetailsBinding binding_paneTadConfirmation = ItemTransactionAmountDetailsBinding.bind(paneTadConfirmation);

      id = R.id.pane_tad_emi_amount;
      // Wrapped with ItemTransactionAmountDescBinding, not the details type used for
      // pane_tad_confirmation just above; swapping the two bind calls would compile but bind the
      // wrong item layout.
      View paneTadEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneTadEmiAmount == null) {
        break missingId;
      }
      ItemTransactionAmountDescBinding binding_paneTadEmiAmount = ItemTransactionAmountDescBinding.bind(paneTadEmiAmount);

      id = R.id.pane_tad_emi_breakup_amount;
      // Unlike the panes around it, pane_tad_emi_breakup_amount is bound as a plain LinearLayout
      // and is not wrapped in an item binding.
      LinearLayout paneTadEmiBreakupAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneTadEmiBreakupAmount == null) {
        break missingId;
      }

      id = R.id.pane_tad_gst_fee;
      View paneTadGstFee = ViewBindings.findChildViewById(rootView, id);
      if (paneTadGstFee == null) {
        break missingId;
      }
      ItemTransactionAmountDetailsBinding binding_paneTadGstFee = ItemTransactionAmountDetailsBinding.bind(paneTadGstFee);

      id = R.id.pane_tad_interest_rate;
      View paneTadInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (paneTadInterestRate == null) {
        break missingId;
      }
      ItemTransactionAmountDetailsBinding binding_paneTadInterestRate = ItemTransactionAmountDetailsBinding.bind(paneTadInterestRate);

      id = R.id.pane_tad_processing_fee;
      View paneTadProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (paneTadProcessingFee == null) {
        break missingId;
      }
      ItemTransactionAmountDetailsBinding binding_paneTadProcessingFee = ItemTransactionAmountDetailsBinding.bind(paneTadProcessingFee);

      id = R.id.pane_tad_total_emi_amount;
      // Gets the same Desc wrapping as pane_tad_emi_amount.
      View paneTadTotalEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneTadTotalEmiAmount == null) {
        break missingId;
      }
      ItemTransactionAmountDescBinding binding_paneTadTotalEmiAmount = ItemTransactionAmountDescBinding.bind(paneTadTotalEmiAmount);

      id = R.id.pane_tad_total_interest_amount;
      View paneTadTotalInterestAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneTadTotalInterestAmount == null) {
        break missingId;
      }
      ItemTransactionAmountDetailsBinding binding_paneTadTotalInterestAmount = ItemTransactionAmountDetailsBinding.bind(paneTadTotalInterestAmount);

      // No lookup here is optional, so an absent progress_loading_layout aborts bind just like any
      // other missing child.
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

      id = R.id.transfer_amount;
      TextView transferAmount = ViewBindings.findChildViewById(rootView, id);
      if (transferAmount == null) {
        break missingId;
      }

      id = R.id.transfer_amount_label;
      TextView transferAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferAmountLabel == null) {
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

      // Last lookup; passing it means every required id was found and the binding can be built.
      id = R.id.upi_timer_layout;
      LinearLayout upiTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (upiTimerLayout == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every lookup succeeds; a
      // root of another class could pass every lookup and still fail here with ClassCastException.
      return new LayoutTransactionAmountDetailsBinding((LinearLayout) rootView, aprView, aprViewCm,
          bankAccountLabel, bankAccountNumber, bankDetailsView, bankInfoButton, btnFtProceed,
          btnPayUpiRequest, btnRejectUpiRequest, btnViewEmiDetail, checkInterestPaneDeductionItems,
          deductionsView, binding_effectiveRoiCard, fastCashFooter, flipperWidget, footerLayout,
          imgFinancialSecurity, insuranceSelectionView, interestWidgetFinancialSecurityCard, niNudge,
          niSavingView, panEmiSchedule, paneContainerProcessingFees, paneContainerTotalDeduction,
          paneDeductionItems, paneDeductionItemsFrame, binding_paneTadConfirmation,
          binding_paneTadEmiAmount, paneTadEmiBreakupAmount, binding_paneTadGstFee,
          binding_paneTadInterestRate, binding_paneTadProcessingFee, binding_paneTadTotalEmiAmount,
          binding_paneTadTotalInterestAmount, progressLoadingLayout, timeRemaining, transferAmount,
          transferAmountLabel, tvFinancialSecurityDetails, tvFinancialSecurityTitle,
          tvInterestWidgetMessage, txtFtcTotalAmount, txtFtcTotalWords, txtUpiRejectMessage,
          txtViewDedutionDetails, upiFundTransferAmount, upiProceedLayout, upiTimerLayout);
    }
    // Reached only through a break, with id set to the first view not found; getResourceName turns
    // that int into the full resource name, for example one ending in id/bank_account_label, so
    // the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound on this path and no partially filled instance escapes; the caller gets the
    // exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
