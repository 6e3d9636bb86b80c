package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.belleria.qualification.R;

/**
 * Typed view holder for R.layout.activity_data_error_curring. Each public field points at the view
 * with the matching id, so callers use these instead of findViewById. All fields are final and are
 * set once in the constructor.
 */
public abstract class ActivityDataErrorCurringBinding extends ViewDataBinding {

  public final ImageButton btnBack;

  public final ImageButton btnHelp;

  public final FrameLayout fragmentContainer;

  public final LinearLayout toolbarCurring;

  public final View toolbarShadow;

  public final TextView toolbarTitle;

  /**
   * This constructor is used by the binding components to allocate the binding object but does
   * not bind any data to it. Prefer using one of the {@code inflate} functions to get a fully
   * bound and ready to use instance of this class.
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root of the layout that is being bound.
   * @param localFieldCount The number of fields that need to be bound directly within this layout.
   */
  public ActivityDataErrorCurringBinding(Object bindingComponent, View root, int localFieldCount,
      ImageButton btnBack, ImageButton btnHelp, FrameLayout fragmentContainer,
      LinearLayout toolbarCurring, View toolbarShadow, TextView toolbarTitle) {
    // The parameters after localFieldCount follow field-name order, not layout order. btnBack and
    // btnHelp share a type, so swapping them still compiles but wires up the wrong buttons.
    super(bindingComponent, root, localFieldCount);
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.fragmentContainer = fragmentContainer;
    this.toolbarCurring = toolbarCurring;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTitle = toolbarTitle;
  }

  public static ActivityDataErrorCurringBinding bind(View view) {
    // The view must be the root of an activity_data_error_curring layout; otherwise the cast in
    // the two-argument bind cannot produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDataErrorCurringBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As with LayoutInflater, parent supplies layout params even when attachToParent is false.
    // When it is true, the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }


  /**
   * Binds the given view using the given binding component. Prefer calling
   * {@link #bind(View view)} if the binding component is not required.
   *
   * @param view The root view of the layout.
   * @param bindingComponent The binding component to use.
   * @return The specific binding implementation for this layout.
   */
  @Deprecated
  public static ActivityDataErrorCurringBinding bind(View view,
      Object bindingComponent) {
    return (ActivityDataErrorCurringBinding)bind(bindingComponent, view, R.layout.activity_data_error_curring);
  }

  /**
   * Inflates this layout using the given binding component. Prefer calling
   * {@link #inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)} if the
   * binding component is not required.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @param parent The parent that this layout will eventually be attached to.
   * @param attachToParent Whether the inflated View should be attached to the given parent.
   * @param bindingComponent The binding component to use.
   * @return The specific binding implementation for this layout.
   */
  @Deprecated
  public static ActivityDataErrorCurringBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (ActivityDataErrorCurringBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_error_curring, parent, attachToParent, bindingComponent);
  }

  /**
   *
   * Uses the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @return The specific binding implementation for this layout.
   */
  public static ActivityDataErrorCurringBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout without a parent using the given binding component. Prefer calling
   * {@link #inflate(LayoutInflater inflater)} if the binding component is not required.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @param bindingComponent The binding component to use.
   * @return The specific binding implementation for this layout.
   */
  @Deprecated
  public static ActivityDataErrorCurringBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent, the layout_* attributes on the root element have nothing to resolve against,
    // so they take no effect until the view is added to a container.
    return (ActivityDataErrorCurringBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_error_curring, null, false, bindingComponent);
  }

}
