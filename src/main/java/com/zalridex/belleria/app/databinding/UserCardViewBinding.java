/*
 * Exposes the user_card_view layout, a CardView root with four TextViews and one ImageView, as
 * typed fields. inflate builds the tree and passes its root to bind, which also accepts a root
 * inflated elsewhere. bind searches for the five children in a fixed order, stops at the first one
 * it cannot find and throws a NullPointerException naming that id. It builds the binding only when
 * all five are found.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class UserCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView beneficiaryCardNumber;

  @NonNull
  public final TextView beneficiaryCardNumberTitle;

  @NonNull
  public final TextView beneficiaryCardValidFrom;

  @NonNull
  public final TextView beneficiaryCardValidThru;

  @NonNull
  public final ImageView belleriaLogo;

  /**
   * Private, so every instance comes from bind with all five views found and none of the fields
   * null.
   */
  private UserCardViewBinding(@NonNull CardView rootView, @NonNull TextView beneficiaryCardNumber,
      @NonNull TextView beneficiaryCardNumberTitle, @NonNull TextView beneficiaryCardValidFrom,
      @NonNull TextView beneficiaryCardValidThru, @NonNull ImageView belleriaLogo) {
    this.rootView = rootView;
    this.beneficiaryCardNumber = beneficiaryCardNumber;
    this.beneficiaryCardNumberTitle = beneficiaryCardNumberTitle;
    this.beneficiaryCardValidFrom = beneficiaryCardValidFrom;
    this.beneficiaryCardValidThru = beneficiaryCardValidThru;
    this.belleriaLogo = belleriaLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the CardView without adding
    // it. addView below attaches it only when attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.user_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    missingId: {
      id = R.id.beneficiary_card_number;
      TextView beneficiaryCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCardNumber == null) {
        break missingId;
      }

      id = R.id.beneficiary_card_number_title;
      TextView beneficiaryCardNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCardNumberTitle == null) {
        break missingId;
      }

      id = R.id.beneficiary_card_valid_from;
      TextView beneficiaryCardValidFrom = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCardValidFrom == null) {
        break missingId;
      }

      id = R.id.beneficiary_card_valid_thru;
      TextView beneficiaryCardValidThru = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryCardValidThru == null) {
        break missingId;
      }

      id = R.id.belleria_logo;
      ImageView belleriaLogo = ViewBindings.findChildViewById(rootView, id);
      if (belleriaLogo == null) {
        break missingId;
      }

      // The cast needs the root to be a CardView; otherwise ClassCastException is thrown even
      // though all lookups succeeded.
      return new UserCardViewBinding((CardView) rootView, beneficiaryCardNumber,
          beneficiaryCardNumberTitle, beneficiaryCardValidFrom, beneficiaryCardValidThru,
          belleriaLogo);
    }
    // id holds the failed lookup: if only belleria_logo is missing, the four TextView lookups
    // succeed first and the message names belleria_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
