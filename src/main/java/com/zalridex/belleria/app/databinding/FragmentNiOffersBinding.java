/*
 * Maps the six required child views of the fragment_ni_offers layout, which has a RelativeLayout
 * root, to typed fields. The inflate overloads create the view tree and call bind. bind looks up
 * the two buttons, the two LinearLayout containers, the error text and the RecyclerView, in that
 * order. It builds the binding only when all six are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentNiOffersBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCompleteKyc;

  @NonNull
  public final Button btnNotInterested;

  /**
   * buttonLayout and errorView are both LinearLayout, so their order in bind's constructor call
   * must match the parameter order exactly; a swap would still compile.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final TextView offerUnavailableError;

  /**
   * Only the view reference is bound here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView offersRecyclerView;

  private FragmentNiOffersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCompleteKyc,
      @NonNull Button btnNotInterested, @NonNull LinearLayout buttonLayout,
      @NonNull LinearLayout errorView, @NonNull TextView offerUnavailableError,
      @NonNull RecyclerView offersRecyclerView) {
    this.rootView = rootView;
    this.btnCompleteKyc = btnCompleteKyc;
    this.btnNotInterested = btnNotInterested;
    this.buttonLayout = buttonLayout;
    this.errorView = errorView;
    this.offerUnavailableError = offerUnavailableError;
    this.offersRecyclerView = offersRecyclerView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNiOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNiOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root reaches bind directly, because inflate returns parent instead of the new
    // view when asked to attach.
    View root = inflater.inflate(R.layout.fragment_ni_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNiOffersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_complete_kyc;
      Button btnCompleteKyc = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteKyc == null) {
        break missingId;
      }

      id = R.id.btn_not_interested;
      Button btnNotInterested = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterested == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.offer_unavailable_error;
      TextView offerUnavailableError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerUnavailableError == null) {
        break missingId;
      }

      id = R.id.offers_recycler_view;
      RecyclerView offersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens after all six lookups, so a wrong root class
      // throws ClassCastException here, not in the labeled block.
      return new FragmentNiOffersBinding((RelativeLayout) rootView, btnCompleteKyc, btnNotInterested,
          buttonLayout, errorView, offerUnavailableError, offersRecyclerView);
    }
    // Resolves the numeric id to its resource name before throwing, so the message reads in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
