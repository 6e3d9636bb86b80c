/*
 * Declares typed handles for the profile-creation success screen: a navigate-home button, a
 * success image, and text views for an auto-redirect timer, the details and the title. Static bind
 * wraps an already inflated view of R.layout.fragment_profile_creation_success, and the inflate
 * overloads create that layout first. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated component overloads, which do the work through
 * ViewDataBinding helpers.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentProfileCreationSuccessBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNavigateHome;

  @NonNull
  public final ImageView imgProfileSubmitSuccess;

  @NonNull
  public final TextView txtAutoRedirectTimer;

  @NonNull
  public final TextView txtDetailsProfileSubmitSuccess;

  @NonNull
  public final TextView txtTitleProfileSubmitSuccess;

  /**
   * Fields are final and set only here. A subclass's super call must supply the views in this
   * parameter order.
   */
  public FragmentProfileCreationSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNavigateHome, ImageView imgProfileSubmitSuccess,
      TextView txtAutoRedirectTimer, TextView txtDetailsProfileSubmitSuccess,
      TextView txtTitleProfileSubmitSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigateHome = btnNavigateHome;
    this.imgProfileSubmitSuccess = imgProfileSubmitSuccess;
    this.txtAutoRedirectTimer = txtAutoRedirectTimer;
    this.txtDetailsProfileSubmitSuccess = txtDetailsProfileSubmitSuccess;
    this.txtTitleProfileSubmitSuccess = txtTitleProfileSubmitSuccess;
  }

  @NonNull
  public static FragmentProfileCreationSuccessBinding bind(@NonNull View view) {
    // Delegates with the default component. The view is expected to come from the success layout
    // whose id the overload passes on.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileCreationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCreationSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileCreationSuccessBinding)bind(component, view, R.layout.fragment_profile_creation_success);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCreationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the success layout and casts the binding returned for it to this type.
    return (FragmentProfileCreationSuccessBinding)inflateInternal(inflater, R.layout.fragment_profile_creation_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileCreationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The caller adds getRoot() wherever it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileCreationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached.
    return (FragmentProfileCreationSuccessBinding)inflateInternal(inflater, R.layout.fragment_profile_creation_success, null, false, component);
  }
}
