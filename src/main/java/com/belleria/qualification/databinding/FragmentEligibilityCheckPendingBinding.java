/*
 * Exposes the single LottieAnimationView of R.layout.fragment_eligibility_check_pending and offers
 * static factories that inflate that layout or bind an existing tree. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * the ViewDataBinding helpers keyed by the layout id.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belleria.qualification.R;

public abstract class FragmentEligibilityCheckPendingBinding extends ViewDataBinding {
  /**
   * The layout's only public field; the concrete subclass reads it from slot 1.
   */
  @NonNull
  public final LottieAnimationView checkingEligibilityAnimation;

  /**
   * Stores the animation view as given; _localFieldCount is passed on to the base class.
   */
  public FragmentEligibilityCheckPendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView checkingEligibilityAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkingEligibilityAnimation = checkingEligibilityAnimation;
  }

  @NonNull
  public static FragmentEligibilityCheckPendingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Root supplies layout params and receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEligibilityCheckPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEligibilityCheckPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the pending-check layout and returns its binding.
    return ViewDataBinding.<FragmentEligibilityCheckPendingBinding>inflateInternal(inflater, R.layout.fragment_eligibility_check_pending, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEligibilityCheckPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentEligibilityCheckPendingBinding>inflateInternal(inflater, R.layout.fragment_eligibility_check_pending, null, false, component);
  }

  public static FragmentEligibilityCheckPendingBinding bind(@NonNull View view) {
    // Binds an already inflated tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEligibilityCheckPendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class resolves this layout's binding on view, and the cast types it.
    return (FragmentEligibilityCheckPendingBinding)bind(component, view, R.layout.fragment_eligibility_check_pending);
  }
}
