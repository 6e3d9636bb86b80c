/*
 * Gives typed access to the emi_details_linear_layout views: a description text, a value text and
 * the root LinearLayout. Its static methods either inflate that layout or wrap a view that is
 * already inflated. The shorter overloads add DataBindingUtil's default component and pass it on
 * to the component-taking overloads, which give the layout id to ViewDataBinding. The parent
 * ViewGroup parameter of inflate is also named root, but it is only the container and is unrelated
 * to the root field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

@SuppressWarnings("unused")
public abstract class EmiDetailsLinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Holds the layout's own top-level LinearLayout, which the subclass takes from slot 0 of its
   * bindings; it is not the parent passed to inflate.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView value;

  /**
   * _root is the inflated view handed to the base class; the root argument is a separate parameter
   * stored in the field of that name.
   */
  public EmiDetailsLinearLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, LinearLayout root, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.root = root;
    this.value = value;
  }

  @NonNull
  public static EmiDetailsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmiDetailsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmiDetailsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<EmiDetailsLinearLayoutBinding>inflateInternal(inflater, R.layout.emi_details_linear_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmiDetailsLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new view detached with no parent layout parameters.
    return ViewDataBinding.<EmiDetailsLinearLayoutBinding>inflateInternal(inflater, R.layout.emi_details_linear_layout, null, false, component);
  }

  public static EmiDetailsLinearLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmiDetailsLinearLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from emi_details_linear_layout, since the base bind
    // looks up the binding by that layout id.
    return (EmiDetailsLinearLayoutBinding)bind(component, view, R.layout.emi_details_linear_layout);
  }
}
