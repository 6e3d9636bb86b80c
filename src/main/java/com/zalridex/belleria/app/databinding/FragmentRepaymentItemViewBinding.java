/*
 * Gives typed access to the views of the repayment item layout so callers avoid their own lookups.
 * Both inflate overloads end in bind, which finds the eight required children under the root and
 * passes them to the private constructor. A missing view fails at bind time with an exception, so
 * no field of a built instance is ever null.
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentRepaymentItemViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final TextView needHelpTxt;
  @NonNull
  public final LinearLayout repaymentLayout;
  @NonNull
  public final RecyclerView repaymentRecyclerView;
  @NonNull
  public final TextView repaymentTitle;
  @NonNull
  public final Button startPaymentButton;
  @NonNull
  public final LinearLayout titleLayout;
  @NonNull
  public final TextView totalAmount;
  @NonNull
  public final TextView totalAmountLabel;
  /**
   * Only bind calls this, so the non-null promise of each field rests on bind's checks, not on
   * anything done here.
   */
  private FragmentRepaymentItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView needHelpTxt, @NonNull LinearLayout repaymentLayout,
      @NonNull RecyclerView repaymentRecyclerView, @NonNull TextView repaymentTitle,
      @NonNull Button startPaymentButton, @NonNull LinearLayout titleLayout,
      @NonNull TextView totalAmount, @NonNull TextView totalAmountLabel) {
    this.rootView = rootView;
    this.needHelpTxt = needHelpTxt;
    this.repaymentLayout = repaymentLayout;
    this.repaymentRecyclerView = repaymentRecyclerView;
    this.repaymentTitle = repaymentTitle;
    this.startPaymentButton = startPaymentButton;
    this.titleLayout = titleLayout;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
  }

  /**
   * Returns the RelativeLayout that bind was given, the top of the inflated tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not applied, since the inflater
   * has no container to build params for.
   */
  @NonNull
  public static FragmentRepaymentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params for it, but attach is always false:
    // inflate would otherwise return the parent, and bind must see the layout root itself.
    View root = inflater.inflate(R.layout.fragment_repayment_item_view, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentItemViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.need_help_txt;
      // The lookup is generic, so a view with this ID but another class throws ClassCastException
      // on assignment rather than yielding null.
      TextView needHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTxt == null) {
        break missingId;
      }

      id = R.id.repayment_layout;
      LinearLayout repaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (repaymentLayout == null) {
        break missingId;
      }

      id = R.id.repayment_recycler_view;
      RecyclerView repaymentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repaymentRecyclerView == null) {
        break missingId;
      }

      id = R.id.repayment_title;
      TextView repaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (repaymentTitle == null) {
        break missingId;
      }

      id = R.id.start_payment_button;
      Button startPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (startPaymentButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_label;
      TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      // This cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new FragmentRepaymentItemViewBinding((RelativeLayout) rootView, needHelpTxt,
          repaymentLayout, repaymentRecyclerView, repaymentTitle, startPaymentButton, titleLayout,
          totalAmount, totalAmountLabel);
    }
    // Only a break reaches here, so id still holds the failed ID; for example, if need_help_txt is
    // found but repayment_layout is not, the message names repayment_layout and later views go
    // unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
