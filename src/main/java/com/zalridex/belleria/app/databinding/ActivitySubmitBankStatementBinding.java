/*
 * Inflates or wraps the bank statement submission layout and exposes its toolbar and two offer
 * card sub-bindings as typed fields. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order and throws an exception naming the first one it cannot
 * find.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivitySubmitBankStatementBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Sub-binding made by LayoutNiOffersCardBinding.bind on the included view with ID
   * higher_limit_view; lowerLimitView is built the same way from lower_limit_view.
   */
  @NonNull
  public final LayoutNiOffersCardBinding higherLimitView;

  @NonNull
  public final LayoutNiOffersCardBinding lowerLimitView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubmitBankStatementBinding(@NonNull ScrollView rootView,
      @NonNull LayoutNiOffersCardBinding higherLimitView,
      @NonNull LayoutNiOffersCardBinding lowerLimitView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.higherLimitView = higherLimitView;
    this.lowerLimitView = lowerLimitView;
    this.toolbar = toolbar;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitBankStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitBankStatementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching happens in
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_bank_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitBankStatementBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just tried, so the
    // exception below names that view.
    missingId: {
      id = R.id.higher_limit_view;
      View higherLimitView = ViewBindings.findChildViewById(rootView, id);
      if (higherLimitView == null) {
        break missingId;
      }
      LayoutNiOffersCardBinding binding_higherLimitView = LayoutNiOffersCardBinding.bind(higherLimitView);

      id = R.id.lower_limit_view;
      View lowerLimitView = ViewBindings.findChildViewById(rootView, id);
      if (lowerLimitView == null) {
        break missingId;
      }
      LayoutNiOffersCardBinding binding_lowerLimitView = LayoutNiOffersCardBinding.bind(lowerLimitView);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ActivitySubmitBankStatementBinding((ScrollView) rootView, binding_higherLimitView,
          binding_lowerLimitView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
