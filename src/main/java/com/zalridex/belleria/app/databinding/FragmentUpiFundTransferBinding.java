/*
 * Binds the fragment_upi_fund_transfer layout, rooted at a RelativeLayout, to nine typed child
 * references. These include three Buttons, the LinearLayout looked up as btn_layout, and a
 * NestedScrollView under the root. inflate creates the tree and delegates to bind, which searches
 * for each id in order and either passes every found view to the private constructor or throws,
 * naming the first absent id. The fields are final, so each binding is fixed to the tree it was
 * built from.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.cupi.view.UpiTransactionAmountDetailsView;

public final class FragmentUpiFundTransferBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnEditAmount;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final ImageView imgMerchantType;

  @NonNull
  public final TextView txtMerchantName;

  @NonNull
  public final TextView txtTransactionAmount;

  /**
   * Custom view type; bind's assignment enforces it by cast, so a view with this id of another
   * class throws ClassCastException.
   */
  @NonNull
  public final UpiTransactionAmountDetailsView upiAmountDetailsView;

  /**
   * Found by id under the root and distinct from it. Unlike the details layout, the scrolling view
   * here is a child, not the root.
   */
  @NonNull
  public final NestedScrollView upiFundTransferScrollview;

  /**
   * Parameter order must match the argument order in bind's return. Three Button parameters sit
   * close together, so a reorder on one side alone compiles but swaps the buttons.
   */
  private FragmentUpiFundTransferBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDecline, @NonNull Button btnEditAmount, @NonNull LinearLayout btnLayout,
      @NonNull Button btnProceed, @NonNull ImageView imgMerchantType,
      @NonNull TextView txtMerchantName, @NonNull TextView txtTransactionAmount,
      @NonNull UpiTransactionAmountDetailsView upiAmountDetailsView,
      @NonNull NestedScrollView upiFundTransferScrollview) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnEditAmount = btnEditAmount;
    this.btnLayout = btnLayout;
    this.btnProceed = btnProceed;
    this.imgMerchantType = imgMerchantType;
    this.txtMerchantName = txtMerchantName;
    this.txtTransactionAmount = txtTransactionAmount;
    this.upiAmountDetailsView = upiAmountDetailsView;
    this.upiFundTransferScrollview = upiFundTransferScrollview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpiFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach. The caller must place getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpiFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind. parent, when given, only
    // supplies layout parameters until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_upi_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpiFundTransferBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if btn_decline, btn_edit_amount and btn_layout are found but btn_proceed is not, id
    // is left at R.id.btn_proceed. The block then exits before the remaining five lookups run.
    missingId: {
      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_edit_amount;
      Button btnEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAmount == null) {
        break missingId;
      }

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.img_merchant_type;
      ImageView imgMerchantType = ViewBindings.findChildViewById(rootView, id);
      if (imgMerchantType == null) {
        break missingId;
      }

      id = R.id.txt_merchant_name;
      TextView txtMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (txtMerchantName == null) {
        break missingId;
      }

      id = R.id.txt_transaction_amount;
      TextView txtTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionAmount == null) {
        break missingId;
      }

      id = R.id.upi_amount_details_view;
      UpiTransactionAmountDetailsView upiAmountDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (upiAmountDetailsView == null) {
        break missingId;
      }

      id = R.id.upi_fund_transfer_scrollview;
      NestedScrollView upiFundTransferScrollview = ViewBindings.findChildViewById(rootView, id);
      if (upiFundTransferScrollview == null) {
        break missingId;
      }

      // Reached only when all nine children exist. The root is cast only now, so a missing child
      // is always reported before a wrong root type.
      return new FragmentUpiFundTransferBinding((RelativeLayout) rootView, btnDecline, btnEditAmount,
          btnLayout, btnProceed, imgMerchantType, txtMerchantName, txtTransactionAmount,
          upiAmountDetailsView, upiFundTransferScrollview);
    }
    // Only reachable through a break, so id holds the failing lookup. getResourceName yields a
    // string of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
