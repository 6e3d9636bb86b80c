/*
 * Wraps the FrameLayout root of the fragment_previous_payments_failure_list layout; the binding
 * exposes no child views, so bind only checks and casts the root.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class FragmentPreviousPaymentsFailureListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPreviousPaymentsFailureListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousPaymentsFailureListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousPaymentsFailureListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Attaching happens after inflation and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_previous_payments_failure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousPaymentsFailureListBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is what gives a null root its NullPointerException.
    // A root of any type other than FrameLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPreviousPaymentsFailureListBinding((FrameLayout) rootView);
  }
}
