/*
 * Wraps the layout_stpl_fund_transfer_view layout, whose single bound view is its FrameLayout
 * root, returned both by getRoot and as paneContainer. The inflate overloads create the tree and
 * pass the root to bind, which checks it for null and casts it.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class LayoutStplFundTransferViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout paneContainer;

  private LayoutStplFundTransferViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout paneContainer) {
    this.rootView = rootView;
    this.paneContainer = paneContainer;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStplFundTransferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStplFundTransferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's own FrameLayout and not the parent.
    // Attaching is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_stpl_fund_transfer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStplFundTransferViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pane is the root itself, so a root that is not a FrameLayout makes this cast throw
    // ClassCastException.
    FrameLayout paneContainer = (FrameLayout) rootView;

    return new LayoutStplFundTransferViewBinding((FrameLayout) rootView, paneContainer);
  }
}
