/*
 * Holds typed references to nine children of a ConstraintLayout list item. Callers get an instance
 * from inflate or, for a view that is already inflated, from bind directly; both end in the same
 * ordered lookup. bind returns a holder only when all nine ids resolve under the root. Otherwise
 * it throws with the resource name of the first id that did not resolve.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LoanDetailsListItemBinding {
  /**
   * Handed out through getRoot() typed as ConstraintLayout, a type that bind enforces by casting
   * the root after all lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionView;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final TextView loanDueAmountTitle;

  @NonNull
  public final TextView loanDueAmountTxt;

  @NonNull
  public final TextView loanIdTitle;

  @NonNull
  public final TextView loanIdTxt;

  @NonNull
  public final LinearLayout loanRepaymentStatusView;

  @NonNull
  public final TextView loanStatus;

  @NonNull
  public final TextView tvActionButtonTitle;

  private LoanDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionView, @NonNull ImageView iconShare,
      @NonNull TextView loanDueAmountTitle, @NonNull TextView loanDueAmountTxt,
      @NonNull TextView loanIdTitle, @NonNull TextView loanIdTxt,
      @NonNull LinearLayout loanRepaymentStatusView, @NonNull TextView loanStatus,
      @NonNull TextView tvActionButtonTitle) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.iconShare = iconShare;
    this.loanDueAmountTitle = loanDueAmountTitle;
    this.loanDueAmountTxt = loanDueAmountTxt;
    this.loanIdTitle = loanIdTitle;
    this.loanIdTxt = loanIdTxt;
    this.loanRepaymentStatusView = loanRepaymentStatusView;
    this.loanStatus = loanStatus;
    this.tvActionButtonTitle = tvActionButtonTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the item and not the parent; attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.loan_details_list_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanDetailsListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Nine lookups run in a fixed order. If three children are absent, the message names
      // whichever of them comes first in this sequence.
      id = R.id.action_view;
      LinearLayout actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.loan_due_amount_title;
      TextView loanDueAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (loanDueAmountTitle == null) {
        break missingId;
      }

      id = R.id.loan_due_amount_txt;
      TextView loanDueAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (loanDueAmountTxt == null) {
        break missingId;
      }

      id = R.id.loan_id_title;
      TextView loanIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (loanIdTitle == null) {
        break missingId;
      }

      id = R.id.loan_id_txt;
      TextView loanIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loanIdTxt == null) {
        break missingId;
      }

      id = R.id.loan_repayment_status_view;
      LinearLayout loanRepaymentStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loanRepaymentStatusView == null) {
        break missingId;
      }

      id = R.id.loan_status;
      TextView loanStatus = ViewBindings.findChildViewById(rootView, id);
      if (loanStatus == null) {
        break missingId;
      }

      id = R.id.tv_action_button_title;
      TextView tvActionButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionButtonTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and fails only at this cast.
      return new LoanDetailsListItemBinding((ConstraintLayout) rootView, actionView, iconShare,
          loanDueAmountTitle, loanDueAmountTxt, loanIdTitle, loanIdTxt, loanRepaymentStatusView,
          loanStatus, tvActionButtonTitle);
    }
    // getResourceName converts the int id into a package:type/entry name, so the exception text
    // points to the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
