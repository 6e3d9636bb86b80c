/*
 * Binds the bank-info update-steps layout, a LinearLayout holding two PendingStepItemView
 * children, one for setting up repayments and one for updating bank account details. inflate
 * inflates that layout and passes its root to bind, which finds both children and throws with the
 * first missing one's resource name. Fields are final and set once, so each binding refers to
 * exactly one inflated view tree.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.kyc.view.PendingStepItemView;

public final class FragmentBankInfoUpdateStepsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PendingStepItemView setupRepayments;

  @NonNull
  public final PendingStepItemView updateBankAccountDetails;

  private FragmentBankInfoUpdateStepsBinding(@NonNull LinearLayout rootView,
      @NonNull PendingStepItemView setupRepayments,
      @NonNull PendingStepItemView updateBankAccountDetails) {
    this.rootView = rootView;
    this.setupRepayments = setupRepayments;
    this.updateBankAccountDetails = updateBankAccountDetails;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankInfoUpdateStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is attached by addView
   * afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentBankInfoUpdateStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_info_update_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankInfoUpdateStepsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // setup_repayments is checked before update_bank_account_details, so when both are missing the
    // exception names setup_repayments.
    missingId: {
      id = R.id.setup_repayments;
      PendingStepItemView setupRepayments = ViewBindings.findChildViewById(rootView, id);
      if (setupRepayments == null) {
        break missingId;
      }

      id = R.id.update_bank_account_details;
      PendingStepItemView updateBankAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (updateBankAccountDetails == null) {
        break missingId;
      }

      // Both children were found by this point; the root cast to LinearLayout throws
      // ClassCastException if the layout's root is another type.
      return new FragmentBankInfoUpdateStepsBinding((LinearLayout) rootView, setupRepayments,
          updateBankAccountDetails);
    }
    // getResourceName expands the stored id into its package:type/entry name for the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
