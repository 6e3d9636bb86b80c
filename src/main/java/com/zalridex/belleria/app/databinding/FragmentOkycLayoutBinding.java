/*
 * Holds typed references to the 14 id-bearing views of the okyc layout and offers static bind and
 * inflate entry points for it. FragmentOkycLayoutBindingImpl resolves the views and hands them to
 * the constructor, after which callers use the public final fields. Overloads without a component
 * delegate to ones that supply DataBindingUtil's default component. Those pass
 * R.layout.fragment_okyc_layout to ViewDataBinding and cast the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentOkycLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView aadhaarDesc;

  @NonNull
  public final ImageView aadhaarImage;

  @NonNull
  public final TextView aadhaarTitle;

  @NonNull
  public final TextView addressDesc;

  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView currentAddress;

  @NonNull
  public final ConstraintLayout dividerLayout;

  @NonNull
  public final TextView phoneDesc;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final Button startOkyc;

  @NonNull
  public final Button submitKycPhysically;

  @NonNull
  public final TextView tvDivider;

  /**
   * Views arrive in alphabetical field order, and the Impl must keep that order because the eight
   * TextView parameters could be swapped without a compile error. _localFieldCount is 0 when
   * called from the Impl.
   */
  public FragmentOkycLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aadhaarDesc, ImageView aadhaarImage, TextView aadhaarTitle, TextView addressDesc,
      ImageView addressImage, TextView addressTitle, TextView currentAddress,
      ConstraintLayout dividerLayout, TextView phoneDesc, ImageView phoneImage,
      TextView phoneTitle, Button startOkyc, Button submitKycPhysically, TextView tvDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aadhaarDesc = aadhaarDesc;
    this.aadhaarImage = aadhaarImage;
    this.aadhaarTitle = aadhaarTitle;
    this.addressDesc = addressDesc;
    this.addressImage = addressImage;
    this.addressTitle = addressTitle;
    this.currentAddress = currentAddress;
    this.dividerLayout = dividerLayout;
    this.phoneDesc = phoneDesc;
    this.phoneImage = phoneImage;
    this.phoneTitle = phoneTitle;
    this.startOkyc = startOkyc;
    this.submitKycPhysically = submitKycPhysically;
    this.tvDivider = tvDivider;
  }

  @NonNull
  public static FragmentOkycLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOkycLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, and attachToRoot says whether the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOkycLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Deprecated overload that takes the component explicitly and passes the layout id to
    // ViewDataBinding.bind.
    return (FragmentOkycLayoutBinding)bind(component, view, R.layout.fragment_okyc_layout);
  }

  @Deprecated
  @NonNull
  public static FragmentOkycLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOkycLayoutBinding)inflateInternal(inflater, R.layout.fragment_okyc_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOkycLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOkycLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentOkycLayoutBinding)inflateInternal(inflater, R.layout.fragment_okyc_layout, null, false, component);
  }
}
