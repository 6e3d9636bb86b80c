/*
 * Binds the emi_details_list_item layout: a LinearLayout root, six plain child views, and three
 * included sub-layouts, each wrapped in its own PaymentDetailsViewBinding. Both inflate overloads
 * inflate the layout and pass its root to bind. bind finds every child by id in a fixed order,
 * builds the nested bindings as it goes, and throws on the first id it cannot find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class EmiDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view, so the sub-layout's root and children are reached through
   * this object. emiAmountView and lateFeeView are filled the same way.
   */
  @NonNull
  public final PaymentDetailsViewBinding bounceChargesView;

  @NonNull
  public final TextView dueDateTxt;

  @NonNull
  public final TextView emiAmount;

  @NonNull
  public final LinearLayout emiAmountDetailsView;

  @NonNull
  public final PaymentDetailsViewBinding emiAmountView;

  @NonNull
  public final NestedScrollView emiDetailsLayout;

  @NonNull
  public final ImageView emiExpandViewBtn;

  @NonNull
  public final TextView emiMonth;

  @NonNull
  public final PaymentDetailsViewBinding lateFeeView;

  private EmiDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentDetailsViewBinding bounceChargesView, @NonNull TextView dueDateTxt,
      @NonNull TextView emiAmount, @NonNull LinearLayout emiAmountDetailsView,
      @NonNull PaymentDetailsViewBinding emiAmountView, @NonNull NestedScrollView emiDetailsLayout,
      @NonNull ImageView emiExpandViewBtn, @NonNull TextView emiMonth,
      @NonNull PaymentDetailsViewBinding lateFeeView) {
    this.rootView = rootView;
    this.bounceChargesView = bounceChargesView;
    this.dueDateTxt = dueDateTxt;
    this.emiAmount = emiAmount;
    this.emiAmountDetailsView = emiAmountDetailsView;
    this.emiAmountView = emiAmountView;
    this.emiDetailsLayout = emiDetailsLayout;
    this.emiExpandViewBtn = emiExpandViewBtn;
    this.emiMonth = emiMonth;
    this.lateFeeView = lateFeeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmiDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the item's own root, which bind needs. Attaching, when
    // asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.emi_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiDetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on break, so the exception reports the first
    // missing view in this order. For example, with emi_amount absent, bounce_charges_view and
    // due_date_txt pass, and the message names emi_amount.
    missingId: {
      id = R.id.bounce_charges_view;
      // Included sub-layouts are looked up as plain View because only their presence is checked
      // here. The view is then handed to PaymentDetailsViewBinding.bind for typed access to its
      // children.
      View bounceChargesView = ViewBindings.findChildViewById(rootView, id);
      if (bounceChargesView == null) {
        break missingId;
      }
      PaymentDetailsViewBinding binding_bounceChargesView = PaymentDetailsViewBinding.bind(bounceChargesView);

      id = R.id.due_date_txt;
      TextView dueDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTxt == null) {
        break missingId;
      }

      id = R.id.emi_amount;
      TextView emiAmount = ViewBindings.findChildViewById(rootView, id);
      if (emiAmount == null) {
        break missingId;
      }

      id = R.id.emi_amount_details_view;
      // The found view must be a LinearLayout, or the typed assignment throws a ClassCastException
      // instead of the missing-view error.
      LinearLayout emiAmountDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (emiAmountDetailsView == null) {
        break missingId;
      }

      id = R.id.emi_amount_view;
      View emiAmountView = ViewBindings.findChildViewById(rootView, id);
      if (emiAmountView == null) {
        break missingId;
      }
      PaymentDetailsViewBinding binding_emiAmountView = PaymentDetailsViewBinding.bind(emiAmountView);

      id = R.id.emi_details_layout;
      NestedScrollView emiDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emiDetailsLayout == null) {
        break missingId;
      }

      id = R.id.emi_expand_view_btn;
      ImageView emiExpandViewBtn = ViewBindings.findChildViewById(rootView, id);
      if (emiExpandViewBtn == null) {
        break missingId;
      }

      id = R.id.emi_month;
      TextView emiMonth = ViewBindings.findChildViewById(rootView, id);
      if (emiMonth == null) {
        break missingId;
      }

      id = R.id.late_fee_view;
      View lateFeeView = ViewBindings.findChildViewById(rootView, id);
      if (lateFeeView == null) {
        break missingId;
      }
      PaymentDetailsViewBinding binding_lateFeeView = PaymentDetailsViewBinding.bind(lateFeeView);

      // Reached only after all nine lookups succeed; the cast requires the inflated root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new EmiDetailsListItemBinding((LinearLayout) rootView, binding_bounceChargesView,
          dueDateTxt, emiAmount, emiAmountDetailsView, binding_emiAmountView, emiDetailsLayout,
          emiExpandViewBtn, emiMonth, binding_lateFeeView);
    }
    // Converts the saved id into its resource name for the message. The exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
