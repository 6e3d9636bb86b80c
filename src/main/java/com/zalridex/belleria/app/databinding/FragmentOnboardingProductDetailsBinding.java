/*
 * Binds fragment_onboarding_product_details, a layout rooted in a NestedScrollView with no child
 * views referenced by id, so only the root is held. Both inflate overloads inflate the layout and
 * route its root through bind.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zalridex.belleria.app.R;

public final class FragmentOnboardingProductDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentOnboardingProductDetailsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_product_details, parent, false);
    // Callers passing true must also pass a non-null parent; the single-argument inflate passes
    // null and false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingProductDetailsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a NestedScrollView; any other view type
    // fails here with ClassCastException.
    return new FragmentOnboardingProductDetailsBinding((NestedScrollView) rootView);
  }
}
