/*
 * Inflates or wraps the UPI fund transfer layout, exposing its toolbar and a FrameLayout
 * container. Unlike the other fields, activityFundTransferEmiSelection is not looked up: bind
 * takes it straight from the root, so it and getRootView() return the same LinearLayout. bind then
 * finds the two remaining children by ID and throws an exception naming the first missing one.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityUpiFundTransferBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityFundTransferEmiSelection;

  @NonNull
  public final FrameLayout fragmentPageContainer;

  @NonNull
  public final Toolbar toolbarUpiFundTransfer;

  private ActivityUpiFundTransferBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityFundTransferEmiSelection,
      @NonNull FrameLayout fragmentPageContainer, @NonNull Toolbar toolbarUpiFundTransfer) {
    this.rootView = rootView;
    this.activityFundTransferEmiSelection = activityFundTransferEmiSelection;
    this.fragmentPageContainer = fragmentPageContainer;
    this.toolbarUpiFundTransfer = toolbarUpiFundTransfer;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiFundTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no parent-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiFundTransferBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_upi_fund_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiFundTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the fund transfer EMI selection container
      LinearLayout activityFundTransferEmiSelection = (LinearLayout) rootView;

      // The cast just above runs before any lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even if both children exist.
      id = R.id.fragment_page_container;
      FrameLayout fragmentPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_upi_fund_transfer;
      Toolbar toolbarUpiFundTransfer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarUpiFundTransfer == null) {
        break missingId;
      }

      return new ActivityUpiFundTransferBinding((LinearLayout) rootView,
          activityFundTransferEmiSelection, fragmentPageContainer, toolbarUpiFundTransfer);
    }
    // Reached only through a break, with id holding fragment_page_container or
    // toolbar_upi_fund_transfer, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
