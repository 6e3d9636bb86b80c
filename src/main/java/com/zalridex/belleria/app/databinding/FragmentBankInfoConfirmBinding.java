/*
 * Binds the bank-info confirmation layout, rooted at a LinearLayout, exposing its account number,
 * bank name, IFSC code and dialog text views together with the cancel and continue controls. The
 * inflate overloads inflate that layout and defer to bind, which looks up the six children in
 * order and throws with the resource name of the first missing one. Each found view is assigned to
 * its declared field type, so btnCancel must be at least a TextView and btnContinue a Button, or
 * that assignment fails with ClassCastException.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBankInfoConfirmBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView ifscCode;

  @NonNull
  public final TextView mtDialogTxt;

  private FragmentBankInfoConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView bankName, @NonNull TextView btnCancel,
      @NonNull Button btnContinue, @NonNull TextView ifscCode, @NonNull TextView mtDialogTxt) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.bankName = bankName;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.ifscCode = ifscCode;
    this.mtDialogTxt = mtDialogTxt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankInfoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent afterwards only when attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentBankInfoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_info_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankInfoConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      // Held as a TextView rather than a Button, so the lookup here succeeds for any TextView
      // subtype carrying this id.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      TextView ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.mt_dialog_txt;
      TextView mtDialogTxt = ViewBindings.findChildViewById(rootView, id);
      if (mtDialogTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root is then cast to LinearLayout, throwing
      // ClassCastException for any other root type.
      return new FragmentBankInfoConfirmBinding((LinearLayout) rootView, accountNumber, bankName,
          btnCancel, btnContinue, ifscCode, mtDialogTxt);
    }
    // Example: if bank_name is absent, the block breaks after the second lookup and the message
    // reports bank_name's full resource name, even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
