/*
 * Holds typed references to two views of the fragment_bottom_sheet_cf_shopping_selection layout, a
 * nested container and a warning text, under a LinearLayout root. inflate loads the layout and
 * passes the root to bind. bind returns a binding only when both ids resolve, and otherwise throws
 * a NullPointerException naming the first missing one.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetCfShoppingSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id inside the root, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout llPartnerContainer;

  @NonNull
  public final TextView tvTransactionWarning;

  private FragmentBottomSheetCfShoppingSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPartnerContainer, @NonNull TextView tvTransactionWarning) {
    this.rootView = rootView;
    this.llPartnerContainer = llPartnerContainer;
    this.tvTransactionWarning = tvTransactionWarning;
  }

  @NonNull
  public View getRoot() {
    // Returns the same root as getRootLayout, typed as View.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCfShoppingSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCfShoppingSelectionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the layout root. Attaching happens
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_cf_shopping_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCfShoppingSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks past the constructor with id still naming the missing view. The
    // container is checked before the warning text.
    missingId: {
      id = R.id.ll_partner_container;
      LinearLayout llPartnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartnerContainer == null) {
        break missingId;
      }

      id = R.id.tv_transaction_warning;
      TextView tvTransactionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionWarning == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other class.
      return new FragmentBottomSheetCfShoppingSelectionBinding((LinearLayout) rootView,
          llPartnerContainer, tvTransactionWarning);
    }
    // Converts the failed id into a resource name such as package:id/ll_partner_container for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
