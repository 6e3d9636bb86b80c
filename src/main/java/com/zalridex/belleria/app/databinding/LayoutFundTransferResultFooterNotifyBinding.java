/*
 * Binds the fund transfer result footer layout, a LinearLayout with one notify button, to a typed
 * field. Both inflate overloads inflate the layout without attaching and pass the root to bind.
 * bind requires btn_imps_notify among the root's descendants and throws NullPointerException
 * naming it if absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutFundTransferResultFooterNotifyBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImpsNotify;

  private LayoutFundTransferResultFooterNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnImpsNotify) {
    this.rootView = rootView;
    this.btnImpsNotify = btnImpsNotify;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFundTransferResultFooterNotifyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFundTransferResultFooterNotifyBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Without attachToRoot the inflater returns this layout's LinearLayout, not parent, and the
    // cast in bind relies on that; attaching is left to addView.
    View root = inflater.inflate(R.layout.layout_fund_transfer_result_footer_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFundTransferResultFooterNotifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      id = R.id.btn_imps_notify;
      Button btnImpsNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnImpsNotify == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutFundTransferResultFooterNotifyBinding((LinearLayout) rootView,
          btnImpsNotify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
