/*
 * Holds typed references to the views of the fragment_beneficiary_card_details layout so callers
 * can reach them without searching the tree again. Either inflate overload turns the layout
 * resource into a view tree and passes its root to bind. bind looks up fourteen child views by id
 * and stops at the first one that is absent. The private constructor then stores the root and the
 * children in final fields. Callers read the public fields and attach getRoot to the screen, and
 * no reference changes after construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.common.framework.ui.view.SwipeButtonLayout;
import com.zalridex.belleria.app.R;

public final class FragmentBeneficiaryCardDetailsBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type, so getRoot
   * is the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBankInfoViewProceed;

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

  /**
   * Private, so bind is the only caller. Every field is therefore a view that bind has already
   * found and checked for null.
   */
  private FragmentBeneficiaryCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBankInfoViewProceed, @NonNull FormFieldLayout fieldBankInfoAccountNumber,
      @NonNull FormFieldLayout fieldBankInfoBankName, @NonNull FormFieldLayout fieldBankInfoIfsc,
      @NonNull RelativeLayout formBankInfoAccountNumber,
      @NonNull RelativeLayout formBankInfoBankName, @NonNull RelativeLayout formBankInfoIfsc,
      @NonNull LinearLayout paneFormRoot, @NonNull SwipeButtonLayout swipeButton,
      @NonNull LinearLayout swipeButtonLayout, @NonNull TextView txtBankInfoAccountNumber,
      @NonNull TextView txtBankInfoBankName, @NonNull TextView txtBankInfoIfsc,
      @NonNull TextView txtBankInfoUpdateWarning) {
    this.rootView = rootView;
    this.btnBankInfoViewProceed = btnBankInfoViewProceed;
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
   * Inflates with no parent and returns a detached tree, so the root's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentBeneficiaryCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeneficiaryCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so LayoutInflater uses the parent only to build
    // layout parameters and returns the inflated root itself rather than the parent, which is what
    // bind needs. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_beneficiary_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, not just one inflated here, as long as it contains every
   * required id under a RelativeLayout root.
   */
  @NonNull
  public static FragmentBeneficiaryCardDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Any break leaves this block and jumps to the error report below it. Reaching the return at
    // the end means all fourteen lookups succeeded.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent, only the first one in
      // this sequence is reported.
      id = R.id.btn_bank_info_view_proceed;
      Button btnBankInfoViewProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnBankInfoViewProceed == null) {
        break missingId;
      }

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

      // The cast runs only after every child is found. A root that is not a RelativeLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new FragmentBeneficiaryCardDetailsBinding((RelativeLayout) rootView,
          btnBankInfoViewProceed, fieldBankInfoAccountNumber, fieldBankInfoBankName,
          fieldBankInfoIfsc, formBankInfoAccountNumber, formBankInfoBankName, formBankInfoIfsc,
          paneFormRoot, swipeButton, swipeButtonLayout, txtBankInfoAccountNumber,
          txtBankInfoBankName, txtBankInfoIfsc, txtBankInfoUpdateWarning);
    }
    // Converts the failing id to its resource name. For example, if the IFSC text view is absent,
    // the name ends in id/txt_bank_info_ifsc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
