/*
 * Holds typed references to the button and text view of the fragment_aip_reapply layout and offers
 * static factories that build the binding by inflating that layout or by attaching to an already
 * inflated view. The short bind and inflate overloads supply DataBindingUtil's default component
 * and forward to the overloads that take a component. Those call the ViewDataBinding helpers with
 * this layout's resource id and cast the result to this type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentAipReapplyBinding extends ViewDataBinding {
  @NonNull
  public final Button applyNowBtn;

  @NonNull
  public final TextView reapplyDescription;

  /**
   * Subclasses pass in the views they located in the layout, and the final fields keep them for
   * the binding's lifetime.
   */
  public FragmentAipReapplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyNowBtn, TextView reapplyDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyNowBtn = applyNowBtn;
    this.reapplyDescription = reapplyDescription;
  }

  @NonNull
  public static FragmentAipReapplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAipReapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAipReapplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view was inflated from fragment_aip_reapply.
    return (FragmentAipReapplyBinding)bind(component, view, R.layout.fragment_aip_reapply);
  }

  @NonNull
  @Deprecated
  public static FragmentAipReapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentAipReapplyBinding)inflateInternal(inflater, R.layout.fragment_aip_reapply,
      root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAipReapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAipReapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached and gets no
    // layout params from a container.
    return (FragmentAipReapplyBinding)inflateInternal(inflater, R.layout.fragment_aip_reapply, null, false, component);
  }
}
