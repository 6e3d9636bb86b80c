package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The type Fragment upi transaction details binding.
 */
public final class FragmentUpiTransactionDetailsBinding implements ViewBinding {
  /**
   * Private root. Callers get it through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Btn close.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * The Btn need help.
   */
  @NonNull
  public final Button btnNeedHelp;

  /**
   * The Payee info.
   */
  @NonNull
  public final TextView payeeInfo;

  /**
   * The Payee vpa.
   */
  @NonNull
  public final TextView payeeVpa;

  /**
   * The Payee vpa title.
   */
  @NonNull
  public final TextView payeeVpaTitle;

  /**
   * The Upi amount sent.
   */
  @NonNull
  public final TextView upiAmountSent;

  /**
   * The Upi cl deduction.
   */
  @NonNull
  public final TextView upiClDeduction;

  /**
   * The Upi emi amount.
   */
  @NonNull
  public final TextView upiEmiAmount;

  /**
   * The Upi tenure.
   */
  @NonNull
  public final TextView upiTenure;

  /**
   * The Upi txn status.
   */
  @NonNull
  public final TextView upiTxnStatus;

  /**
   * Called only from bind once all ten views were found, so none of the public fields is null.
   */
  private FragmentUpiTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnNeedHelp, @NonNull TextView payeeInfo,
      @NonNull TextView payeeVpa, @NonNull TextView payeeVpaTitle, @NonNull TextView upiAmountSent,
      @NonNull TextView upiClDeduction, @NonNull TextView upiEmiAmount,
      @NonNull TextView upiTenure, @NonNull TextView upiTxnStatus) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNeedHelp = btnNeedHelp;
    this.payeeInfo = payeeInfo;
    this.payeeVpa = payeeVpa;
    this.payeeVpaTitle = payeeVpaTitle;
    this.upiAmountSent = upiAmountSent;
    this.upiClDeduction = upiClDeduction;
    this.upiEmiAmount = upiEmiAmount;
    this.upiTenure = upiTenure;
    this.upiTxnStatus = upiTxnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment upi transaction details binding.
   *
   * @param inflater the inflater
   * @return the fragment upi transaction details binding
   */
  @NonNull
  public static FragmentUpiTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is unattached and its root layout attributes get no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment upi transaction details binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment upi transaction details binding
   */
  @NonNull
  public static FragmentUpiTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation. Passing false here still lets the parent supply
    // layout params.
    View root = inflater.inflate(R.layout.fragment_upi_transaction_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind fragment upi transaction details binding.
   *
   * @param rootView the root view
   * @return the fragment upi transaction details binding
   */
  @NonNull
  public static FragmentUpiTransactionDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports whichever id missed first. The remaining
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.btn_close;
      // btn_close is bound as an ImageView, not a Button. The view with that id must be an
      // ImageView, or this assignment throws ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_need_help;
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.payee_info;
      TextView payeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (payeeInfo == null) {
        break missingId;
      }

      id = R.id.payee_vpa;
      TextView payeeVpa = ViewBindings.findChildViewById(rootView, id);
      if (payeeVpa == null) {
        break missingId;
      }

      id = R.id.payee_vpa_title;
      TextView payeeVpaTitle = ViewBindings.findChildViewById(rootView, id);
      if (payeeVpaTitle == null) {
        break missingId;
      }

      id = R.id.upi_amount_sent;
      TextView upiAmountSent = ViewBindings.findChildViewById(rootView, id);
      if (upiAmountSent == null) {
        break missingId;
      }

      id = R.id.upi_cl_deduction;
      TextView upiClDeduction = ViewBindings.findChildViewById(rootView, id);
      if (upiClDeduction == null) {
        break missingId;
      }

      id = R.id.upi_emi_amount;
      TextView upiEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (upiEmiAmount == null) {
        break missingId;
      }

      id = R.id.upi_tenure;
      TextView upiTenure = ViewBindings.findChildViewById(rootView, id);
      if (upiTenure == null) {
        break missingId;
      }

      id = R.id.upi_txn_status;
      TextView upiTxnStatus = ViewBindings.findChildViewById(rootView, id);
      if (upiTxnStatus == null) {
        break missingId;
      }

      // The root of fragment_upi_transaction_details must be a LinearLayout for this cast to
      // succeed.
      return new FragmentUpiTransactionDetailsBinding((LinearLayout) rootView, btnClose,
          btnNeedHelp, payeeInfo, payeeVpa, payeeVpaTitle, upiAmountSent, upiClDeduction,
          upiEmiAmount, upiTenure, upiTxnStatus);
    }
    // For example, if payee_vpa is absent, id is still R.id.payee_vpa here and the message ends in
    // ":id/payee_vpa".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
