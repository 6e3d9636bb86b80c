/*
 * Binds the fragment_repayment_bottom_sheet layout, rooted in a LinearLayout, to typed references
 * for five children: a close ImageView, a pay Button, a nested LinearLayout for details, and two
 * TextViews for the amount and its label. The inflate overloads build the tree and pass its root
 * to bind. bind finds the children in field order and throws a NullPointerException naming the
 * first one missing. Nothing in the binding reacts to clicks or fills in text; it only holds the
 * references.
 */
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

public final class FragmentRepaymentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClosePopup;

  @NonNull
  public final Button payDueAmountBtn;

  /**
   * Typed as LinearLayout, so the layout's view under repayment_details_view must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout repaymentDetailsView;

  @NonNull
  public final TextView totalAmountDue;

  @NonNull
  public final TextView totalAmountLabel;

  private FragmentRepaymentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClosePopup, @NonNull Button payDueAmountBtn,
      @NonNull LinearLayout repaymentDetailsView, @NonNull TextView totalAmountDue,
      @NonNull TextView totalAmountLabel) {
    this.rootView = rootView;
    this.imgClosePopup = imgClosePopup;
    this.payDueAmountBtn = payDueAmountBtn;
    this.repaymentDetailsView = repaymentDetailsView;
    this.totalAmountDue = totalAmountDue;
    this.totalAmountLabel = totalAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and a given parent only shapes layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_repayment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaymentBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup sets id before searching, so the break leaves it on the first absent view. If
    // only total_amount_label is missing, all four earlier checks pass and the message names that
    // last ID.
    missingId: {
      id = R.id.img_close_popup;
      ImageView imgClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePopup == null) {
        break missingId;
      }

      id = R.id.pay_due_amount_btn;
      Button payDueAmountBtn = ViewBindings.findChildViewById(rootView, id);
      if (payDueAmountBtn == null) {
        break missingId;
      }

      id = R.id.repayment_details_view;
      LinearLayout repaymentDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (repaymentDetailsView == null) {
        break missingId;
      }

      id = R.id.total_amount_due;
      TextView totalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDue == null) {
        break missingId;
      }

      id = R.id.total_amount_label;
      TextView totalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLabel == null) {
        break missingId;
      }

      return new FragmentRepaymentBottomSheetBinding((LinearLayout) rootView, imgClosePopup,
          payDueAmountBtn, repaymentDetailsView, totalAmountDue, totalAmountLabel);
    }
    // getResourceName converts the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
