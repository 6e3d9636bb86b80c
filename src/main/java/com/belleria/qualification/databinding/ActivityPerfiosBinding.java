package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.belleria.qualification.R;

/**
 * Typed view holder for R.layout.activity_perfios. Each public field is the view with the matching
 * id. This class adds no data variables, only final references set in the constructor.
 */
public abstract class ActivityPerfiosBinding extends ViewDataBinding {

  public final ImageButton btnBackPerfios;

  public final ImageButton btnPerfiosHelp;

  public final Button btnStartPerfios;

  public final ImageView imgPerfios;

  public final LinearLayout perfiosToolbar;

  public final TextView toolbarTitle;

  public final TextView tvPerfiosDesc;

  /**
   * This constructor is used by the binding components to allocate the binding object but does
   * not bind any data to it. Prefer using one of the {@code inflate} functions to get a fully
   * bound and ready to use instance of this class.
   * @param bindingComponent The binding component responsible for this binding.
   * @param root The root of the layout that is being bound.
   * @param localFieldCount The number of fields that need to be bound directly within this layout.
   */
  public ActivityPerfiosBinding(Object bindingComponent, View root, int localFieldCount,
      ImageButton btnBackPerfios, ImageButton btnPerfiosHelp, Button btnStartPerfios,
      ImageView imgPerfios, LinearLayout perfiosToolbar, TextView toolbarTitle,
      TextView tvPerfiosDesc) {
    // The arguments arrive in field-name order. btnBackPerfios and btnPerfiosHelp are both
    // ImageButton, and toolbarTitle and tvPerfiosDesc are both TextView, so a swapped pair
    // compiles but assigns the wrong view.
    super(bindingComponent, root, localFieldCount);
    this.btnBackPerfios = btnBackPerfios;
    this.btnPerfiosHelp = btnPerfiosHelp;
    this.btnStartPerfios = btnStartPerfios;
    this.imgPerfios = imgPerfios;
    this.perfiosToolbar = perfiosToolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvPerfiosDesc = tvPerfiosDesc;
  }

  public static ActivityPerfiosBinding bind(View view) {
    // Only the root of an activity_perfios layout can be bound here; a view from any other layout
    // cannot become this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPerfiosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent provides layout params for the root even when attachToParent is false. Only true adds
    // the root to parent.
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
  public static ActivityPerfiosBinding bind(View view, Object bindingComponent) {
    return (ActivityPerfiosBinding)bind(bindingComponent, view, R.layout.activity_perfios);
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
  public static ActivityPerfiosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (ActivityPerfiosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfios, parent, attachToParent, bindingComponent);
  }

  /**
   *
   * Uses the default binding component.
   *
   * @param inflater The LayoutInflater used to inflate the View that will be bound.
   * @return The specific binding implementation for this layout.
   */
  public static ActivityPerfiosBinding inflate(LayoutInflater inflater) {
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
  public static ActivityPerfiosBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent means the root's layout_* attributes are not applied until the view is
    // attached elsewhere.
    return (ActivityPerfiosBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_perfios, null, false, bindingComponent);
  }

}
