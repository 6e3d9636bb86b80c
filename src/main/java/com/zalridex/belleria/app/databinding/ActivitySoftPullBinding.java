/*
 * Gives typed access to three views of the activity_soft_pull layout: a submit button, a list and
 * a toolbar. Its static methods either inflate that layout or wrap a view that is already
 * inflated. The shorter inflate and bind overloads fill in DataBindingUtil's default component and
 * pass it to the overloads that take a component, and those hand the layout id to ViewDataBinding.
 * A subclass supplies the view references through the constructor, and the final fields are set
 * once there.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;

@SuppressWarnings("unused")
public abstract class ActivitySoftPullBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView rvAssesmentList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The base class records the component, root view and observable field count first; the three
   * views are then stored exactly as the subclass passes them.
   */
  public ActivitySoftPullBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, RecyclerView rvAssesmentList, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.rvAssesmentList = rvAssesmentList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySoftPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoftPullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySoftPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses root only for layout parameters and does not
    // add the new view to it.
    return ViewDataBinding.<ActivitySoftPullBinding>inflateInternal(inflater, R.layout.activity_soft_pull, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySoftPullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivitySoftPullBinding>inflateInternal(inflater, R.layout.activity_soft_pull, null, false, component);
  }

  public static ActivitySoftPullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySoftPullBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from activity_soft_pull, because the base bind
    // resolves the binding class by that layout id.
    return (ActivitySoftPullBinding)bind(component, view, R.layout.activity_soft_pull);
  }
}
