/*
 * Holds typed references to the fragment_previous_payment_success_list layout: a ConstraintLayout
 * root and one RecyclerView. Both inflate overloads end in bind, which requires that RecyclerView
 * and casts the root, so a returned binding has no null fields.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentPreviousPaymentSuccessListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView previousSuccessfulPaymentsRecyclerView;

  private FragmentPreviousPaymentSuccessListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView previousSuccessfulPaymentsRecyclerView) {
    this.rootView = rootView;
    this.previousSuccessfulPaymentsRecyclerView = previousSuccessfulPaymentsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousPaymentSuccessListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousPaymentSuccessListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns this layout's root, not parent, because attachToRoot is false. Attaching
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_previous_payment_success_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousPaymentSuccessListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Only this one lookup can fail with the missing-view exception; a wrong-typed view with
      // this id throws ClassCastException instead.
      id = R.id.previous_successful_payments_recycler_view;
      RecyclerView previousSuccessfulPaymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (previousSuccessfulPaymentsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentPreviousPaymentSuccessListBinding((ConstraintLayout) rootView,
          previousSuccessfulPaymentsRecyclerView);
    }
    // Reached only when the lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
