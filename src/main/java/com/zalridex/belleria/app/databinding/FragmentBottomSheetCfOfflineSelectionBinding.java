/*
 * Holds typed references to three views of the fragment_bottom_sheet_cf_offline_selection layout:
 * a back-arrow image, a nested container and a warning text, under a LinearLayout root. inflate
 * loads the layout and passes the root to bind. bind returns a binding only if all three ids
 * resolve. Otherwise it throws a NullPointerException naming the first missing one.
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

public final class FragmentBottomSheetCfOfflineSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackArrow;

  /**
   * A LinearLayout found by id inside the root, separate from the root layout itself.
   */
  @NonNull
  public final LinearLayout llPartnerContainer;

  @NonNull
  public final TextView tvTransactionWarning;

  private FragmentBottomSheetCfOfflineSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBackArrow, @NonNull LinearLayout llPartnerContainer,
      @NonNull TextView tvTransactionWarning) {
    this.rootView = rootView;
    this.imgBackArrow = imgBackArrow;
    this.llPartnerContainer = llPartnerContainer;
    this.tvTransactionWarning = tvTransactionWarning;
  }

  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout, so getRoot and getRootLayout always return the same instance.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCfOfflineSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCfOfflineSelectionBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent. An attach request with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_cf_offline_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCfOfflineSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id at the id that failed. For example,
    // if img_back_arrow is absent, the other two are never searched and img_back_arrow is
    // reported.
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

      id = R.id.tv_transaction_warning;
      TextView tvTransactionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionWarning == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentBottomSheetCfOfflineSelectionBinding((LinearLayout) rootView, imgBackArrow,
          llPartnerContainer, tvTransactionWarning);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
