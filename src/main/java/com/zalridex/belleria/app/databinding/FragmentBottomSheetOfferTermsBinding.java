/*
 * Inflates or accepts a LinearLayout-rooted layout and exposes a close button, a title text and
 * the root itself as a container field. bind looks up only the two children by id and reuses the
 * root for the container, throwing if either child is missing.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

/**
 * The same LinearLayout object is reachable through both getRoot and llBottomSheetContainer.
 */
public final class FragmentBottomSheetOfferTermsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseDialog;

  /**
   * Never looked up by id, so it cannot be reported as missing; its presence follows from the root
   * cast.
   */
  @NonNull
  public final LinearLayout llBottomSheetContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with both looked-up children already checked.
   */
  private FragmentBottomSheetOfferTermsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseDialog, @NonNull LinearLayout llBottomSheetContainer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.llBottomSheetContainer = llBottomSheetContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetOfferTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetOfferTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so root is the layout's root; attaching, if requested, happens by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_offer_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetOfferTermsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Only two lookups can fail here; the container step between them neither changes id nor can
    // break.
    missingId: {
      id = R.id.btn_close_dialog;
      Button btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayout llBottomSheetContainer = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both casts act on the same object and throw ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentBottomSheetOfferTermsBinding((LinearLayout) rootView, btnCloseDialog,
          llBottomSheetContainer, tvTitle);
    }
    // For example, when tv_title is absent the container step has already run, id holds
    // R.id.tv_title, and the message names id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
