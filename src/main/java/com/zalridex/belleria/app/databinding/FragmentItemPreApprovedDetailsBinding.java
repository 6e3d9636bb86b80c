/*
 * Binds the fragment_item_pre_approved_details layout: a ScrollView holding a continue button plus
 * title, value and detail text views. inflate creates the root and delegates to bind, which checks
 * each required child in order and stops at the first absent one. One field is the root itself, so
 * paneFormScroll and getRoot return the same object.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.DetailButton;

/**
 * Holds twelve public view references. Eleven come from child lookups and one is the root.
 */
public final class FragmentItemPreApprovedDetailsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DetailButton btnApprovedContinue;

  /**
   * The same object as rootView. bind assigns the root to this field instead of searching for it,
   * because findChildViewById scans only the children of the root, so the root's own ID would
   * never match.
   */
  @NonNull
  public final ScrollView paneFormScroll;

  @NonNull
  public final TextView txtBlockingFeeDetail;

  @NonNull
  public final TextView txtBlockingFeeTitle;

  @NonNull
  public final TextView txtBlockingFeeValue;

  @NonNull
  public final TextView txtInterestRateTitle;

  @NonNull
  public final TextView txtInterestRateValue;

  @NonNull
  public final TextView txtPaybackPeriodTitle;

  @NonNull
  public final TextView txtPaybackPeriodValue;

  @NonNull
  public final TextView txtTransferFeeDetail;

  @NonNull
  public final TextView txtTransferFeeTitle;

  @NonNull
  public final TextView txtTransferFeeValue;

  private FragmentItemPreApprovedDetailsBinding(@NonNull ScrollView rootView,
      @NonNull DetailButton btnApprovedContinue, @NonNull ScrollView paneFormScroll,
      @NonNull TextView txtBlockingFeeDetail, @NonNull TextView txtBlockingFeeTitle,
      @NonNull TextView txtBlockingFeeValue, @NonNull TextView txtInterestRateTitle,
      @NonNull TextView txtInterestRateValue, @NonNull TextView txtPaybackPeriodTitle,
      @NonNull TextView txtPaybackPeriodValue, @NonNull TextView txtTransferFeeDetail,
      @NonNull TextView txtTransferFeeTitle, @NonNull TextView txtTransferFeeValue) {
    this.rootView = rootView;
    this.btnApprovedContinue = btnApprovedContinue;
    this.paneFormScroll = paneFormScroll;
    this.txtBlockingFeeDetail = txtBlockingFeeDetail;
    this.txtBlockingFeeTitle = txtBlockingFeeTitle;
    this.txtBlockingFeeValue = txtBlockingFeeValue;
    this.txtInterestRateTitle = txtInterestRateTitle;
    this.txtInterestRateValue = txtInterestRateValue;
    this.txtPaybackPeriodTitle = txtPaybackPeriodTitle;
    this.txtPaybackPeriodValue = txtPaybackPeriodValue;
    this.txtTransferFeeDetail = txtTransferFeeDetail;
    this.txtTransferFeeTitle = txtTransferFeeTitle;
    this.txtTransferFeeValue = txtTransferFeeValue;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemPreApprovedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemPreApprovedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand when attachToParent is true. In that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_item_pre_approved_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemPreApprovedDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path can report which view was missing.
    int id;
    // The first failed lookup breaks to the error path below. For example, if
    // txt_interest_rate_value is missing, the five lookups before it succeed and the message names
    // txt_interest_rate_value.
    missingId: {
      id = R.id.btn_approved_continue;
      DetailButton btnApprovedContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnApprovedContinue == null) {
        break missingId;
      }

      // This cast runs after only the first lookup. A root that is not a ScrollView therefore
      // fails here with ClassCastException before any text view is checked.
      ScrollView paneFormScroll = (ScrollView) rootView;

      id = R.id.txt_blocking_fee_detail;
      TextView txtBlockingFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockingFeeDetail == null) {
        break missingId;
      }

      id = R.id.txt_blocking_fee_title;
      TextView txtBlockingFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockingFeeTitle == null) {
        break missingId;
      }

      id = R.id.txt_blocking_fee_value;
      TextView txtBlockingFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBlockingFeeValue == null) {
        break missingId;
      }

      id = R.id.txt_interest_rate_title;
      TextView txtInterestRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestRateTitle == null) {
        break missingId;
      }

      id = R.id.txt_interest_rate_value;
      TextView txtInterestRateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtInterestRateValue == null) {
        break missingId;
      }

      id = R.id.txt_payback_period_title;
      TextView txtPaybackPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPaybackPeriodTitle == null) {
        break missingId;
      }

      id = R.id.txt_payback_period_value;
      TextView txtPaybackPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (txtPaybackPeriodValue == null) {
        break missingId;
      }

      id = R.id.txt_transfer_fee_detail;
      TextView txtTransferFeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferFeeDetail == null) {
        break missingId;
      }

      id = R.id.txt_transfer_fee_title;
      TextView txtTransferFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferFeeTitle == null) {
        break missingId;
      }

      id = R.id.txt_transfer_fee_value;
      TextView txtTransferFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferFeeValue == null) {
        break missingId;
      }

      // rootView and paneFormScroll are passed as the same instance, so the binding's root and
      // this field always agree.
      return new FragmentItemPreApprovedDetailsBinding((ScrollView) rootView, btnApprovedContinue,
          paneFormScroll, txtBlockingFeeDetail, txtBlockingFeeTitle, txtBlockingFeeValue,
          txtInterestRateTitle, txtInterestRateValue, txtPaybackPeriodTitle, txtPaybackPeriodValue,
          txtTransferFeeDetail, txtTransferFeeTitle, txtTransferFeeValue);
    }
    // getResourceName turns the failed numeric ID into a readable resource name. It throws
    // Resources.NotFoundException for an ID these resources do not hold.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails at bind time, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
