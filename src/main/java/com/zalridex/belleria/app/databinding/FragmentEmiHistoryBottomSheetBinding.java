/*
 * Gives typed access to the five views of the fragment_emi_history_bottom_sheet layout: a cancel
 * button, a title, textView31, a RecyclerView named emiHistoryScroller, and a progress bar.
 * Instances come from the inflate overloads or from bind on an existing view. All of these paths
 * end in the ViewDataBinding base with this layout id, and the constructor only stores the view
 * references.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.R;

public abstract class FragmentEmiHistoryBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final RecyclerView emiHistoryScroller;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView txtBottomSheetTitle;

  /**
   * The views arrive by position and are stored as final fields, so each field keeps the same view
   * for the life of the binding.
   */
  public FragmentEmiHistoryBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnCancel, RecyclerView emiHistoryScroller,
      ProgressBar progressBar, TextView textView31, TextView txtBottomSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.emiHistoryScroller = emiHistoryScroller;
    this.progressBar = progressBar;
    this.textView31 = textView31;
    this.txtBottomSheetTitle = txtBottomSheetTitle;
  }

  /**
   * Uses the default component; when attachToRoot is false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentEmiHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEmiHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmiHistoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_emi_history_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, like passing a null root with attachToRoot false.
   */
  @NonNull
  public static FragmentEmiHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentEmiHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and which binding class to
    // build.
    return ViewDataBinding.<FragmentEmiHistoryBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_emi_history_bottom_sheet, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static FragmentEmiHistoryBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEmiHistoryBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base build the matching binding before the result is cast to this
    // type.
    return (FragmentEmiHistoryBottomSheetBinding)bind(component, view, R.layout.fragment_emi_history_bottom_sheet);
  }
}
