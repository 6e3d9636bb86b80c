/*
 * Binds the fragment_previous_successful_payments layout, rooted in a LinearLayout, to a typed
 * reference for its one RecyclerView. inflate builds the tree and passes the root to bind, which
 * requires that RecyclerView to be present and otherwise throws a NullPointerException naming its
 * ID.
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

public final class FragmentPreviousSuccessfulPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once construction succeeds, since bind refuses to build the binding without it.
   */
  @NonNull
  public final RecyclerView scrollerPreviousSuccessfulPayments;

  private FragmentPreviousSuccessfulPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView scrollerPreviousSuccessfulPayments) {
    this.rootView = rootView;
    this.scrollerPreviousSuccessfulPayments = scrollerPreviousSuccessfulPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousSuccessfulPaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousSuccessfulPaymentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and parent, when given, only shapes the layout params. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_previous_successful_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousSuccessfulPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is a single required view, so any break here leaves id as
    // R.id.scroller_previous_successful_payments, and that is always the name in the exception.
    missingId: {
      id = R.id.scroller_previous_successful_payments;
      RecyclerView scrollerPreviousSuccessfulPayments = ViewBindings.findChildViewById(rootView, id);
      if (scrollerPreviousSuccessfulPayments == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentPreviousSuccessfulPaymentsBinding((LinearLayout) rootView,
          scrollerPreviousSuccessfulPayments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
