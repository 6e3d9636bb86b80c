/*
 * Wraps the referral result layout so callers reach its one button through a typed field instead
 * of repeated lookups. Both inflate overloads pass the new tree to bind, which resolves the button
 * and builds the binding, or throws if the button is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultReferralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFtrRefer;

  private LayoutFundTransferResultReferralBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnFtrRefer) {
    this.rootView = rootView;
    this.btnFtrRefer = btnFtrRefer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Here parent only supplies layout params for the root,
    // so the call returns the layout's own FrameLayout, which bind casts.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_referral, parent, false);
    if (attachToParent) {
      // On this branch parent must be non-null, or this line throws NullPointerException.
      parent.addView(root);
    }
    // The attached or detached root goes through the same bind path, so both cases get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ftr_refer;
      Button btnFtrRefer = ViewBindings.findChildViewById(rootView, id);
      if (btnFtrRefer == null) {
        break missingId;
      }

      return new LayoutFundTransferResultReferralBinding((FrameLayout) rootView, btnFtrRefer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
