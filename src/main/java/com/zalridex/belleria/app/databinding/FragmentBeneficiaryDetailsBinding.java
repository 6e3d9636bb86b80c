/*
 * Binds the fragment_beneficiary_details layout to typed fields and follows the same flow as the
 * card-details binding, but without the proceed button. bind checks thirteen child views in turn
 * and builds the object only if all are present; otherwise it reports the first missing id.
 * inflate either leaves the new tree detached or adds it to a given parent before binding it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.common.framework.ui.view.SwipeButtonLayout;
import com.zalridex.belleria.app.R;

public final class FragmentBeneficiaryDetailsBinding {
  /**
   * Exposed only through getRoot. Its RelativeLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FormFieldLayout fieldBankInfoAccountNumber;

  @NonNull
  public final FormFieldLayout fieldBankInfoBankName;

  @NonNull
  public final FormFieldLayout fieldBankInfoIfsc;

  @NonNull
  public final RelativeLayout formBankInfoAccountNumber;

  @NonNull
  public final RelativeLayout formBankInfoBankName;

  @NonNull
  public final RelativeLayout formBankInfoIfsc;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final SwipeButtonLayout swipeButton;

  @NonNull
  public final LinearLayout swipeButtonLayout;

  @NonNull
  public final TextView txtBankInfoAccountNumber;

  @NonNull
  public final TextView txtBankInfoBankName;

  @NonNull
  public final TextView txtBankInfoIfsc;

  @NonNull
  public final TextView txtBankInfoUpdateWarning;

  private FragmentBeneficiaryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FormFieldLayout fieldBankInfoAccountNumber,
      @NonNull FormFieldLayout fieldBankInfoBankName, @NonNull FormFieldLayout fieldBankInfoIfsc,
      @NonNull RelativeLayout formBankInfoAccountNumber,
      @NonNull RelativeLayout formBankInfoBankName, @NonNull RelativeLayout formBankInfoIfsc,
      @NonNull LinearLayout paneFormRoot, @NonNull SwipeButtonLayout swipeButton,
      @NonNull LinearLayout swipeButtonLayout, @NonNull TextView txtBankInfoAccountNumber,
      @NonNull TextView txtBankInfoBankName, @NonNull TextView txtBankInfoIfsc,
      @NonNull TextView txtBankInfoUpdateWarning) {
    this.rootView = rootView;
    this.fieldBankInfoAccountNumber = fieldBankInfoAccountNumber;
    this.fieldBankInfoBankName = fieldBankInfoBankName;
    this.fieldBankInfoIfsc = fieldBankInfoIfsc;
    this.formBankInfoAccountNumber = formBankInfoAccountNumber;
    this.formBankInfoBankName = formBankInfoBankName;
    this.formBankInfoIfsc = formBankInfoIfsc;
    this.paneFormRoot = paneFormRoot;
    this.swipeButton = swipeButton;
    this.swipeButtonLayout = swipeButtonLayout;
    this.txtBankInfoAccountNumber = txtBankInfoAccountNumber;
    this.txtBankInfoBankName = txtBankInfoBankName;
    this.txtBankInfoIfsc = txtBankInfoIfsc;
    this.txtBankInfoUpdateWarning = txtBankInfoUpdateWarning;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. The returned root is not attached anywhere.
   */
  @NonNull
  public static FragmentBeneficiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind expects. The
    // parent still supplies layout parameters, and attaching is done separately by addView. A true
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_beneficiary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, provided every required id is a descendant of rootView.
   */
  @NonNull
  public static FragmentBeneficiaryDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      // The first lookup here is the account-number field, since this layout has no proceed button
      // to check first.
      id = R.id.field_bank_info_account_number;
      FormFieldLayout fieldBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldBankInfoAccountNumber == null) {
        break missingId;
      }

      id = R.id.field_bank_info_bank_name;
      FormFieldLayout fieldBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
      if (fieldBankInfoBankName == null) {
        break missingId;
      }

      id = R.id.field_bank_info_ifsc;
      FormFieldLayout fieldBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
      if (fieldBankInfoIfsc == null) {
        break missingId;
      }

      id = R.id.form_bank_info_account_number;
      RelativeLayout formBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (formBankInfoAccountNumber == null) {
        break missingId;
      }

      id = R.id.form_bank_info_bank_name;
      RelativeLayout formBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
      if (formBankInfoBankName == null) {
        break missingId;
      }

      id = R.id.form_bank_info_ifsc;
      RelativeLayout formBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
      if (formBankInfoIfsc == null) {
        break missingId;
      }

      id = R.id.pane_form_root;
      LinearLayout paneFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (paneFormRoot == null) {
        break missingId;
      }

      id = R.id.swipe_button;
      SwipeButtonLayout swipeButton = ViewBindings.findChildViewById(rootView, id);
      if (swipeButton == null) {
        break missingId;
      }

      id = R.id.swipe_button_layout;
      LinearLayout swipeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeButtonLayout == null) {
        break missingId;
      }

      id = R.id.txt_bank_info_account_number;
      TextView txtBankInfoAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBankInfoAccountNumber == null) {
        break missingId;
      }

      id = R.id.txt_bank_info_bank_name;
      TextView txtBankInfoBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankInfoBankName == null) {
        break missingId;
      }

      id = R.id.txt_bank_info_ifsc;
      TextView txtBankInfoIfsc = ViewBindings.findChildViewById(rootView, id);
      if (txtBankInfoIfsc == null) {
        break missingId;
      }

      id = R.id.txt_bank_info_update_warning;
      TextView txtBankInfoUpdateWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtBankInfoUpdateWarning == null) {
        break missingId;
      }

      // Only reached when all thirteen lookups passed. A root of any type other than
      // RelativeLayout throws ClassCastException here instead.
      return new FragmentBeneficiaryDetailsBinding((RelativeLayout) rootView,
          fieldBankInfoAccountNumber, fieldBankInfoBankName, fieldBankInfoIfsc,
          formBankInfoAccountNumber, formBankInfoBankName, formBankInfoIfsc, paneFormRoot,
          swipeButton, swipeButtonLayout, txtBankInfoAccountNumber, txtBankInfoBankName,
          txtBankInfoIfsc, txtBankInfoUpdateWarning);
    }
    // Turns the failing numeric id into a readable resource name for the message. For example, a
    // missing swipe button gives a name ending in id/swipe_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
