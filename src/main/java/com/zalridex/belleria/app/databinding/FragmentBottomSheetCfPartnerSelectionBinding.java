/*
 * Holds typed references to five views of the fragment_bottom_sheet_cf_partner_selection layout,
 * under a LinearLayout root: a back-arrow image, a nested container and three text views. inflate
 * loads the layout and passes its root to bind. bind looks the views up in field order and
 * constructs the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetCfPartnerSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackArrow;

  /**
   * A LinearLayout located by id below the root, not the root LinearLayout exposed by
   * getRootLayout.
   */
  @NonNull
  public final LinearLayout llPartnerContainer;

  @NonNull
  public final TextView tvTransactionLeft;

  @NonNull
  public final TextView tvTransactionLimit;

  @NonNull
  public final TextView tvTransactionWarning;

  private FragmentBottomSheetCfPartnerSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout llPartnerContainer,
      @NonNull TextView tvTransactionLeft, @NonNull TextView tvTransactionLimit,
      @NonNull TextView tvTransactionWarning) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.llPartnerContainer = llPartnerContainer;
    this.tvTransactionLeft = tvTransactionLeft;
    this.tvTransactionLimit = tvTransactionLimit;
    this.tvTransactionWarning = tvTransactionWarning;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, returning the root widened to View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCfPartnerSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCfPartnerSelectionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, not parent, while still
    // applying parent's layout params. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_cf_partner_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCfPartnerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out of this block with id set to it. For example, a missing
    // tv_transaction_limit stops the search before tv_transaction_warning is checked.
    missingId: {
      id = R.id.img_back_arrow;
      ImageView imgBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgBackArrow == null) {
        break missingId;
      }

      id = R.id.ll_partner_container;
      LinearLayout llPartnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerContainer == null) {
        break missingId;
      }

      id = R.id.tv_transaction_left;
      TextView tvTransactionLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLeft == null) {
        break missingId;
      }

      id = R.id.tv_transaction_limit;
      TextView tvTransactionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionLimit == null) {
        break missingId;
      }

      id = R.id.tv_transaction_warning;
      TextView tvTransactionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionWarning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentBottomSheetCfPartnerSelectionBinding((LinearLayout) rootView, imgBackArrow,
          llPartnerContainer, tvTransactionLeft, tvTransactionLimit, tvTransactionWarning);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
