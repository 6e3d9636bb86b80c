/*
 * Binds fragment_onboarding, whose root is a NestedScrollView and which exposes no child views, so
 * the binding carries only the root. inflate creates the tree and attaches it to parent only when
 * asked; bind wraps an existing root.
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

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentOnboardingBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // The explicit check runs despite @NonNull, since that annotation is not enforced at run time;
    // the cast below then throws ClassCastException if the root is not a NestedScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentOnboardingBinding((NestedScrollView) rootView);
  }
}
