/*
 * Binds the final-approval layout to typed fields, so callers can fill in the approval details and
 * wire its buttons without id lookups. inflate builds the tree from
 * R.layout.fragment_item_final_approval_view and passes its root to bind. bind resolves each
 * required descendant in a fixed order and hands them to the private constructor, or throws naming
 * the first id it could not find. The holder keeps only references to the views of that one tree
 * and has no other state.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public final class FragmentItemFinalApprovalViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so any widget at approval_divider is accepted; the narrower fields below
   * require their exact types or a subclass.
   */
  @NonNull
  public final View approvalDivider;

  @NonNull
  public final View approvalLogoDivider;

  /**
   * btnApprovedProceed is the project's FormButton, while btnContinue and btnViewCharges are plain
   * Buttons; bind enforces these types when it assigns each lookup.
   */
  @NonNull
  public final FormButton btnApprovedProceed;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnViewCharges;

  @NonNull
  public final ImageView imgApprovedBank;

  @NonNull
  public final ImageView imgApprovedMt;

  @NonNull
  public final RelativeLayout paneApprovedAmount;

  /**
   * Declared as a TextView despite its pane prefix, so the layout must place a TextView at
   * pane_approved_by.
   */
  @NonNull
  public final TextView paneApprovedBy;

  @NonNull
  public final RelativeLayout paneApprovedTenureRate;

  @NonNull
  public final LinearLayout paneDocumentRoot;

  @NonNull
  public final FrameLayout paneMtBenefits;

  @NonNull
  public final RelativeLayout panePartnerLogo;

  @NonNull
  public final TextView txtApprovedAmount;

  @NonNull
  public final TextView txtApprovedRupeeSymbol;

  @NonNull
  public final TextView txtApprovedTitle;

  @NonNull
  public final TextView txtInterestRate;

  @NonNull
  public final TextView txtInterestRateTitle;

  @NonNull
  public final TextView txtLoanTenure;

  @NonNull
  public final TextView txtLoanTenureTitle;

  /**
   * Called only from bind with views already checked for null, so each public field holds a live
   * view for the life of the holder.
   */
  private FragmentItemFinalApprovalViewBinding(@NonNull ScrollView rootView,
      @NonNull View approvalDivider, @NonNull View approvalLogoDivider,
      @NonNull FormButton btnApprovedProceed, @NonNull Button btnContinue,
      @NonNull Button btnViewCharges, @NonNull ImageView imgApprovedBank,
      @NonNull ImageView imgApprovedMt, @NonNull RelativeLayout paneApprovedAmount,
      @NonNull TextView paneApprovedBy, @NonNull RelativeLayout paneApprovedTenureRate,
      @NonNull LinearLayout paneDocumentRoot, @NonNull FrameLayout paneMtBenefits,
      @NonNull RelativeLayout panePartnerLogo, @NonNull TextView txtApprovedAmount,
      @NonNull TextView txtApprovedRupeeSymbol, @NonNull TextView txtApprovedTitle,
      @NonNull TextView txtInterestRate, @NonNull TextView txtInterestRateTitle,
      @NonNull TextView txtLoanTenure, @NonNull TextView txtLoanTenureTitle) {
    this.rootView = rootView;
    this.approvalDivider = approvalDivider;
    this.approvalLogoDivider = approvalLogoDivider;
    this.btnApprovedProceed = btnApprovedProceed;
    this.btnContinue = btnContinue;
    this.btnViewCharges = btnViewCharges;
    this.imgApprovedBank = imgApprovedBank;
    this.imgApprovedMt = imgApprovedMt;
    this.paneApprovedAmount = paneApprovedAmount;
    this.paneApprovedBy = paneApprovedBy;
    this.paneApprovedTenureRate = paneApprovedTenureRate;
    this.paneDocumentRoot = paneDocumentRoot;
    this.paneMtBenefits = paneMtBenefits;
    this.panePartnerLogo = panePartnerLogo;
    this.txtApprovedAmount = txtApprovedAmount;
    this.txtApprovedRupeeSymbol = txtApprovedRupeeSymbol;
    this.txtApprovedTitle = txtApprovedTitle;
    this.txtInterestRate = txtInterestRate;
    this.txtInterestRateTitle = txtInterestRateTitle;
    this.txtLoanTenure = txtLoanTenure;
    this.txtLoanTenureTitle = txtLoanTenureTitle;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemFinalApprovalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemFinalApprovalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the returned view stays the layout's own root, which bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_item_final_approval_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static FragmentItemFinalApprovalViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from anywhere in this block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      // Order decides which id is reported: if approval_divider and txt_loan_tenure_title were
      // both absent, only approval_divider would appear in the message. Each lookup searches the
      // descendants of rootView, never rootView itself.
      id = R.id.approval_divider;
      View approvalDivider = ViewBindings.findChildViewById(rootView, id);
      if (approvalDivider == null) {
        break missingId;
      }

      id = R.id.approval_logo_divider;
      View approvalLogoDivider = ViewBindings.findChildViewById(rootView, id);
      if (approvalLogoDivider == null) {
        break missingId;
      }

      id = R.id.btn_approved_proceed;
      FormButton btnApprovedProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnApprovedProceed == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_view_charges;
      Button btnViewCharges = ViewBindings.findChildViewById(rootView, id);
      if (btnViewCharges == null) {
        break missingId;
      }

      id = R.id.img_approved_bank;
      ImageView imgApprovedBank = ViewBindings.findChildViewById(rootView, id);
      if (imgApprovedBank == null) {
        break missingId;
      }

      id = R.id.img_approved_mt;
      ImageView imgApprovedMt = ViewBindings.findChildViewById(rootView, id);
      if (imgApprovedMt == null) {
        break missingId;
      }

      id = R.id.pane_approved_amount;
      RelativeLayout paneApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (paneApprovedAmount == null) {
        break missingId;
      }

      id = R.id.pane_approved_by;
      TextView paneApprovedBy = ViewBindings.findChildViewById(rootView, id);
      if (paneApprovedBy == null) {
        break missingId;
      }

      id = R.id.pane_approved_tenure_rate;
      RelativeLayout paneApprovedTenureRate = ViewBindings.findChildViewById(rootView, id);
      if (paneApprovedTenureRate == null) {
        break missingId;
      }

      id = R.id.pane_document_root;
      LinearLayout paneDocumentRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneDocumentRoot == null) {
        break missingId;
      }

      id = R.id.pane_mt_benefits;
      FrameLayout paneMtBenefits = ViewBindings.findChildViewById(rootView, id);
      if (paneMtBenefits == null) {
        break missingId;
      }

      id = R.id.pane_partner_logo;
      RelativeLayout panePartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (panePartnerLogo == null) {
        break missingId;
      }

      id = R.id.txt_approved_amount;
      TextView txtApprovedAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedAmount == null) {
        break missingId;
      }

      id = R.id.txt_approved_rupee_symbol;
      TextView txtApprovedRupeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedRupeeSymbol == null) {
        break missingId;
      }

      id = R.id.txt_approved_title;
      TextView txtApprovedTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtApprovedTitle == null) {
        break missingId;
      }

      id = R.id.txt_interest_rate;
      TextView txtInterestRate = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestRate == null) {
        break missingId;
      }

      id = R.id.txt_interest_rate_title;
      TextView txtInterestRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestRateTitle == null) {
        break missingId;
      }

      id = R.id.txt_loan_tenure;
      TextView txtLoanTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanTenure == null) {
        break missingId;
      }

      id = R.id.txt_loan_tenure_title;
      TextView txtLoanTenureTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanTenureTitle == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all children are found, so a root of another type
      // passes every lookup and then throws ClassCastException here.
      return new FragmentItemFinalApprovalViewBinding((ScrollView) rootView, approvalDivider,
          approvalLogoDivider, btnApprovedProceed, btnContinue, btnViewCharges, imgApprovedBank,
          imgApprovedMt, paneApprovedAmount, paneApprovedBy, paneApprovedTenureRate,
          paneDocumentRoot, paneMtBenefits, panePartnerLogo, txtApprovedAmount,
          txtApprovedRupeeSymbol, txtApprovedTitle, txtInterestRate, txtInterestRateTitle,
          txtLoanTenure, txtLoanTenureTitle);
    }
    // getResourceName gives the full package:type/entry form of the failed id; an id these
    // resources do not know throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that a holder never exists with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
