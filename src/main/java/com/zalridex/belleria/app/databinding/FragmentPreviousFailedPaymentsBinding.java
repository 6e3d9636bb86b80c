/*
 * Holds typed references to the fragment_previous_failed_payments layout: a LinearLayout root and
 * one RecyclerView. The inflate overloads produce the tree and pass it to bind, which looks up the
 * RecyclerView and builds the binding, or throws when it is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentPreviousFailedPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView scrollerPreviousFailedPayments;

  private FragmentPreviousFailedPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scrollerPreviousFailedPayments) {
    this.rootView = rootView;
    this.scrollerPreviousFailedPayments = scrollerPreviousFailedPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousFailedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousFailedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate hand back this layout's root, not parent. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_previous_failed_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousFailedPaymentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A view with this id that is not a RecyclerView fails with ClassCastException on this
      // assignment, not with the missing-view message.
      id = R.id.scroller_previous_failed_payments;
      RecyclerView scrollerPreviousFailedPayments = ViewBindings.findChildViewById(rootView, id);
      if (scrollerPreviousFailedPayments == null) {
        break missingId;
      }

      // Cast of the root; a root that is not a LinearLayout throws here.
      return new FragmentPreviousFailedPaymentsBinding((LinearLayout) rootView,
          scrollerPreviousFailedPayments);
    }
    // The message carries the full resource name, ending in id/scroller_previous_failed_payments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
