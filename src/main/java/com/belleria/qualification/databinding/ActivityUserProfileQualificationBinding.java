/*
 * Declares typed references to the ten views of the qualification profile layout, plus static
 * factories that bind or inflate R.layout.activity_user_profile_qualification. A concrete subclass
 * passes the views to the constructor in parameter order, and the constructor stores each in a
 * final field. The bind and inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and end in ViewDataBinding's bind or inflateInternal.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belleria.qualification.R;

public abstract class ActivityUserProfileQualificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBackQual;

  @NonNull
  public final ImageButton btnQualHelp;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The three progress bars are separate views, so a caller updates each one on its own; nothing
   * here links them.
   */
  @NonNull
  public final LinearProgressIndicator progressFormAddressDetails;

  @NonNull
  public final LinearProgressIndicator progressFormEligibility;

  @NonNull
  public final LinearProgressIndicator progressFormWorkDetails;

  @NonNull
  public final LinearLayout qualProgressView;

  @NonNull
  public final LinearLayout qualToolbar;

  @NonNull
  public final View qualToolbarShadow;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Arguments must arrive in the same order as the fields they fill; two views of the same type
   * passed in swapped positions would compile and bind the wrong view.
   */
  public ActivityUserProfileQualificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBackQual, ImageButton btnQualHelp,
      FrameLayout fragmentContainer, LinearProgressIndicator progressFormAddressDetails,
      LinearProgressIndicator progressFormEligibility,
      LinearProgressIndicator progressFormWorkDetails, LinearLayout qualProgressView,
      LinearLayout qualToolbar, View qualToolbarShadow, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackQual = btnBackQual;
    this.btnQualHelp = btnQualHelp;
    this.fragmentContainer = fragmentContainer;
    this.progressFormAddressDetails = progressFormAddressDetails;
    this.progressFormEligibility = progressFormEligibility;
    this.progressFormWorkDetails = progressFormWorkDetails;
    this.qualProgressView = qualProgressView;
    this.qualToolbar = qualToolbar;
    this.qualToolbarShadow = qualToolbarShadow;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityUserProfileQualificationBinding bind(@NonNull View view) {
    // Binds a view tree already built from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileQualificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding created for the view is of this type.
    return (ActivityUserProfileQualificationBinding)bind(component, view, R.layout.activity_user_profile_qualification);
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserProfileQualificationBinding)inflateInternal(inflater, R.layout.activity_user_profile_qualification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserProfileQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUserProfileQualificationBinding)inflateInternal(inflater, R.layout.activity_user_profile_qualification, null, false, component);
  }
}
