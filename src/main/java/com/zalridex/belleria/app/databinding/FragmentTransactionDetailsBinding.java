/*
 * Binds the fragment_transaction_details layout to typed fields, so callers can reach its button,
 * dividers, flipper, image, panes, progress layout and text views without doing their own id
 * lookups. Callers can inflate the layout through either inflate method, both of which end in
 * bind, or pass an already inflated root straight to bind. bind looks up each required child by id
 * in a fixed order, and it calls the private constructor only once every lookup has succeeded, so
 * a finished instance holds no null field. If any child is missing from the hierarchy, binding
 * stops with a NullPointerException that names that child's resource.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.view.widget.MTViewFlipper;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Instances come only from bind, since the constructor is private. Each public field is final and
 * points at a view inside the hierarchy under getRoot(), so the views live as long as that
 * hierarchy does.
 */
public final class FragmentTransactionDetailsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, typed as RelativeLayout because bind casts the root to
   * that class before building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public view fields are all filled from bind's lookups of matching R.id values, with the
   * Java name following the id's snake_case name, for example btn_ft_proceed becomes btnFtProceed.
   */
  @NonNull
  public final FormButton btnFtProceed;

  @NonNull
  public final View dividerFtcInterestRate;

  @NonNull
  public final View dividerFtcTotal;

  @NonNull
  public final MTViewFlipper flipperFtcPlanType;

  @NonNull
  public final ImageView imgFtcProcessingFee;

  @NonNull
  public final LinearLayout paneDeductionItems;

  @NonNull
  public final FrameLayout paneDeductionItemsFrame;

  @NonNull
  public final LinearLayout paneDeductions;

  @NonNull
  public final FlowLayout paneFtTenureList;

  @NonNull
  public final RelativeLayout paneFtcCardTotal;

  @NonNull
  public final RelativeLayout paneFtcCardTotalPayable;

  @NonNull
  public final RelativeLayout paneFtcPayableEmi;

  @NonNull
  public final RelativeLayout paneFtcPrincipal;

  @NonNull
  public final LinearLayout paneFtcTotal;

  @NonNull
  public final LinearLayout paneFundTransferRoot;

  @NonNull
  public final LinearLayout paneTotalDeductions;

  @NonNull
  public final ProgressLoadingLayout progressLoadingLayout;

  @NonNull
  public final TextView txtFtcInterestRateTitle;

  @NonNull
  public final TextView txtFtcInterestRateValue;

  @NonNull
  public final TextView txtFtcPayableEmiTitle;

  @NonNull
  public final TextView txtFtcPayableEmiValue;

  @NonNull
  public final TextView txtFtcPayablePrincipalTitle;

  @NonNull
  public final TextView txtFtcPayablePrincipalValue;

  @NonNull
  public final TextView txtFtcPaybackSubtitle;

  @NonNull
  public final TextView txtFtcPaybackTenure;

  @NonNull
  public final TextView txtFtcProcessingFeeTitle;

  @NonNull
  public final TextView txtFtcProcessingFeeValue;

  @NonNull
  public final TextView txtFtcStTitle;

  @NonNull
  public final TextView txtFtcStValue;

  @NonNull
  public final TextView txtFtcTotalAmount;

  @NonNull
  public final TextView txtFtcTotalPayableTitle;

  @NonNull
  public final TextView txtFtcTotalPayableValue;

  @NonNull
  public final TextView txtFtcTotalTitle;

  @NonNull
  public final TextView txtFtcTotalValue;

  @NonNull
  public final TextView txtFtcTotalWords;

  @NonNull
  public final TextView txtTotalDeductionsAmount;

  @NonNull
  public final TextView txtViewDedutionDetails;

  /**
   * Stores each view it is given as-is, with no checks. Callers must pass in non-null views that
   * were found under rootView, which bind ensures before it calls this.
   */
  private FragmentTransactionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FormButton btnFtProceed, @NonNull View dividerFtcInterestRate,
      @NonNull View dividerFtcTotal, @NonNull MTViewFlipper flipperFtcPlanType,
      @NonNull ImageView imgFtcProcessingFee, @NonNull LinearLayout paneDeductionItems,
      @NonNull FrameLayout paneDeductionItemsFrame, @NonNull LinearLayout paneDeductions,
      @NonNull FlowLayout paneFtTenureList, @NonNull RelativeLayout paneFtcCardTotal,
      @NonNull RelativeLayout paneFtcCardTotalPayable, @NonNull RelativeLayout paneFtcPayableEmi,
      @NonNull RelativeLayout paneFtcPrincipal, @NonNull LinearLayout paneFtcTotal,
      @NonNull LinearLayout paneFundTransferRoot, @NonNull LinearLayout paneTotalDeductions,
      @NonNull ProgressLoadingLayout progressLoadingLayout,
      @NonNull TextView txtFtcInterestRateTitle, @NonNull TextView txtFtcInterestRateValue,
      @NonNull TextView txtFtcPayableEmiTitle, @NonNull TextView txtFtcPayableEmiValue,
      @NonNull TextView txtFtcPayablePrincipalTitle,
      @NonNull TextView txtFtcPayablePrincipalValue, @NonNull TextView txtFtcPaybackSubtitle,
      @NonNull TextView txtFtcPaybackTenure, @NonNull TextView txtFtcProcessingFeeTitle,
      @NonNull TextView txtFtcProcessingFeeValue, @NonNull TextView txtFtcStTitle,
      @NonNull TextView txtFtcStValue, @NonNull TextView txtFtcTotalAmount,
      @NonNull TextView txtFtcTotalPayableTitle, @NonNull TextView txtFtcTotalPayableValue,
      @NonNull TextView txtFtcTotalTitle, @NonNull TextView txtFtcTotalValue,
      @NonNull TextView txtFtcTotalWords, @NonNull TextView txtTotalDeductionsAmount,
      @NonNull TextView txtViewDedutionDetails) {
    this.rootView = rootView;
    this.btnFtProceed = btnFtProceed;
    this.dividerFtcInterestRate = dividerFtcInterestRate;
    this.dividerFtcTotal = dividerFtcTotal;
    this.flipperFtcPlanType = flipperFtcPlanType;
    this.imgFtcProcessingFee = imgFtcProcessingFee;
    this.paneDeductionItems = paneDeductionItems;
    this.paneDeductionItemsFrame = paneDeductionItemsFrame;
    this.paneDeductions = paneDeductions;
    this.paneFtTenureList = paneFtTenureList;
    this.paneFtcCardTotal = paneFtcCardTotal;
    this.paneFtcCardTotalPayable = paneFtcCardTotalPayable;
    this.paneFtcPayableEmi = paneFtcPayableEmi;
    this.paneFtcPrincipal = paneFtcPrincipal;
    this.paneFtcTotal = paneFtcTotal;
    this.paneFundTransferRoot = paneFundTransferRoot;
    this.paneTotalDeductions = paneTotalDeductions;
    this.progressLoadingLayout = progressLoadingLayout;
    this.txtFtcInterestRateTitle = txtFtcInterestRateTitle;
    this.txtFtcInterestRateValue = txtFtcInterestRateValue;
    this.txtFtcPayableEmiTitle = txtFtcPayableEmiTitle;
    this.txtFtcPayableEmiValue = txtFtcPayableEmiValue;
    this.txtFtcPayablePrincipalTitle = txtFtcPayablePrincipalTitle;
    this.txtFtcPayablePrincipalValue = txtFtcPayablePrincipalValue;
    this.txtFtcPaybackSubtitle = txtFtcPaybackSubtitle;
    this.txtFtcPaybackTenure = txtFtcPaybackTenure;
    this.txtFtcProcessingFeeTitle = txtFtcProcessingFeeTitle;
    this.txtFtcProcessingFeeValue = txtFtcProcessingFeeValue;
    this.txtFtcStTitle = txtFtcStTitle;
    this.txtFtcStValue = txtFtcStValue;
    this.txtFtcTotalAmount = txtFtcTotalAmount;
    this.txtFtcTotalPayableTitle = txtFtcTotalPayableTitle;
    this.txtFtcTotalPayableValue = txtFtcTotalPayableValue;
    this.txtFtcTotalTitle = txtFtcTotalTitle;
    this.txtFtcTotalValue = txtFtcTotalValue;
    this.txtFtcTotalWords = txtFtcTotalWords;
    this.txtTotalDeductionsAmount = txtTotalDeductionsAmount;
    this.txtViewDedutionDetails = txtViewDedutionDetails;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, so callers such as a fragment can
   * hand it back as their content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes from XML get no LayoutParams from
   * a container. This suits callers that attach the view later or that let the framework do so.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, and then binds it. Whether or not it is
   * attached, the returned binding wraps the inflated root and not parent.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root from the XML. Passing false
    // for attachment keeps the return value as the inflated root, because LayoutInflater would
    // return parent itself if asked to attach.
    View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
    // Attaching is done by hand after inflation, which adds the root as the last child of parent
    // and uses the LayoutParams that were built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child throws only once the root is already
    // in parent.
    return bind(root);
  }

  /**
   * Takes a root view of this layout, whether inflated here or elsewhere, and resolves all of its
   * named children. It returns a fully populated binding or throws, and it never returns a partial
   * result.
   */
  @NonNull
  public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    // The labeled block holds the lookups that all succeed. Any failed lookup leaves the block
    // early and skips the constructor, while id keeps the last value assigned so the code after
    // the block can name which child was missing.
    missingId: {
      // Lookups happen in the order shown, and only the first missing child is reported. For
      // example, if btn_ft_proceed exists but divider_ftc_interest_rate does not, the break
      // happens with id set to R.id.divider_ftc_interest_rate, and none of the later ids are
      // checked.
      id = R.id.btn_ft_proceed;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when nothing matches. The result is assigned to the field's declared type, so the
      // view with that id must be of a matching class.
      FormButton btnFtProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnFtProceed == null) {
        break missingId;
      }

      id = R.id.divider_ftc_interest_rate;
      View dividerFtcInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (dividerFtcInterestRate == null) {
        break missingId;
      }

      id = R.id.divider_ftc_total;
      View dividerFtcTotal = ViewBindings.findChildViewById(rootView, id);
      if (dividerFtcTotal == null) {
        break missingId;
      }

      id = R.id.flipper_ftc_plan_type;
      MTViewFlipper flipperFtcPlanType = ViewBindings.findChildViewById(rootView, id);
      if (flipperFtcPlanType == null) {
        break missingId;
      }

      id = R.id.img_ftc_processing_fee;
      ImageView imgFtcProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (imgFtcProcessingFee == null) {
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

      id = R.id.pane_deductions;
      LinearLayout paneDeductions = ViewBindings.findChildViewById(rootView, id);
      if (paneDeductions == null) {
        break missingId;
      }

      id = R.id.pane_ft_tenure_list;
      FlowLayout paneFtTenureList = ViewBindings.findChildViewById(rootView, id);
      if (paneFtTenureList == null) {
        break missingId;
      }

      id = R.id.pane_ftc_card_total;
      RelativeLayout paneFtcCardTotal = ViewBindings.findChildViewById(rootView, id);
      if (paneFtcCardTotal == null) {
        break missingId;
      }

      id = R.id.pane_ftc_card_total_payable;
      RelativeLayout paneFtcCardTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (paneFtcCardTotalPayable == null) {
        break missingId;
      }

      id = R.id.pane_ftc_payable_emi;
      RelativeLayout paneFtcPayableEmi = ViewBindings.findChildViewById(rootView, id);
      if (paneFtcPayableEmi == null) {
        break missingId;
      }

      id = R.id.pane_ftc_principal;
      RelativeLayout paneFtcPrincipal = ViewBindings.findChildViewById(rootView, id);
      if (paneFtcPrincipal == null) {
        break missingId;
      }

      id = R.id.pane_ftc_total;
      LinearLayout paneFtcTotal = ViewBindings.findChildViewById(rootView, id);
      if (paneFtcTotal == null) {
        break missingId;
      }

      id = R.id.pane_fund_transfer_root;
      LinearLayout paneFundTransferRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFundTransferRoot == null) {
        break missingId;
      }

      id = R.id.pane_total_deductions;
      LinearLayout paneTotalDeductions = ViewBindings.findChildViewById(rootView, id);
      if (paneTotalDeductions == null) {
        break missingId;
      }

      id = R.id.progress_loading_layout;
      ProgressLoadingLayout progressLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingLayout == null) {
        break missingId;
      }

      id = R.id.txt_ftc_interest_rate_title;
      TextView txtFtcInterestRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcInterestRateTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_interest_rate_value;
      TextView txtFtcInterestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcInterestRateValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_payable_emi_title;
      TextView txtFtcPayableEmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcPayableEmiTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_payable_emi_value;
      TextView txtFtcPayableEmiValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcPayableEmiValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_payable_principal_title;
      TextView txtFtcPayablePrincipalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcPayablePrincipalTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_payable_principal_value;
      TextView txtFtcPayablePrincipalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcPayablePrincipalValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_payback_subtitle;
      TextView txtFtcPaybackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcPaybackSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_payback_tenure;
      TextView txtFtcPaybackTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcPaybackTenure == null) {
        break missingId;
      }

      id = R.id.txt_ftc_processing_fee_title;
      TextView txtFtcProcessingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcProcessingFeeTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_processing_fee_value;
      TextView txtFtcProcessingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcProcessingFeeValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_st_title;
      TextView txtFtcStTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcStTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_st_value;
      TextView txtFtcStValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcStValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_total_amount;
      TextView txtFtcTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcTotalAmount == null) {
        break missingId;
      }

      id = R.id.txt_ftc_total_payable_title;
      TextView txtFtcTotalPayableTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcTotalPayableTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_total_payable_value;
      TextView txtFtcTotalPayableValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcTotalPayableValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_total_title;
      TextView txtFtcTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcTotalTitle == null) {
        break missingId;
      }

      id = R.id.txt_ftc_total_value;
      TextView txtFtcTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcTotalValue == null) {
        break missingId;
      }

      id = R.id.txt_ftc_total_words;
      TextView txtFtcTotalWords = ViewBindings.findChildViewById(rootView, id);
      if (txtFtcTotalWords == null) {
        break missingId;
      }

      id = R.id.txt_total_deductions_amount;
      TextView txtTotalDeductionsAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDeductionsAmount == null) {
        break missingId;
      }

      id = R.id.txt_view_dedution_details;
      TextView txtViewDedutionDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDedutionDetails == null) {
        break missingId;
      }

      // This is reached only after every lookup above has returned non-null. The cast requires the
      // root to be a RelativeLayout, and any other root class throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentTransactionDetailsBinding((RelativeLayout) rootView, btnFtProceed,
          dividerFtcInterestRate, dividerFtcTotal, flipperFtcPlanType, imgFtcProcessingFee,
          paneDeductionItems, paneDeductionItemsFrame, paneDeductions, paneFtTenureList,
          paneFtcCardTotal, paneFtcCardTotalPayable, paneFtcPayableEmi, paneFtcPrincipal,
          paneFtcTotal, paneFundTransferRoot, paneTotalDeductions, progressLoadingLayout,
          txtFtcInterestRateTitle, txtFtcInterestRateValue, txtFtcPayableEmiTitle,
          txtFtcPayableEmiValue, txtFtcPayablePrincipalTitle, txtFtcPayablePrincipalValue,
          txtFtcPaybackSubtitle, txtFtcPaybackTenure, txtFtcProcessingFeeTitle,
          txtFtcProcessingFeeValue, txtFtcStTitle, txtFtcStValue, txtFtcTotalAmount,
          txtFtcTotalPayableTitle, txtFtcTotalPayableValue, txtFtcTotalTitle, txtFtcTotalValue,
          txtFtcTotalWords, txtTotalDeductionsAmount, txtViewDedutionDetails);
    }
    // Converts the failing id into its full resource name in package:type/entry form. For example,
    // a missing pane_deductions would be reported as com.zalridex.belleria.app:id/pane_deductions.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, so callers cannot tell it apart by type from other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
