/*
 * Binds the onboarding_tabbed_fragment layout, whose RelativeLayout root is held twice: privately
 * as rootView for getRoot and publicly as rootLayout. Both inflate overloads lead into bind, which
 * only checks the view for null and casts it, so no child views are looked up.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalridex.belleria.app.R;

public final class OnboardingTabbedFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  private OnboardingTabbedFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingTabbedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingTabbedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params. The manual
    // addView then attaches the view, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_tabbed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingTabbedFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException rather than with a missing-view
    // error.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    return new OnboardingTabbedFragmentBinding((RelativeLayout) rootView, rootLayout);
  }
}
