package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Holds the views of layout_product_checkbox_selectorview that carry an id, one final field each.
 */
public abstract class LayoutProductCheckboxSelectorviewBinding extends ViewDataBinding {
  public final ImageView ivCheckbox;

  public final ImageView ivIcon;

  public final TextView tvDesc;

  public final TextView tvTitle;

  public LayoutProductCheckboxSelectorviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCheckbox, ImageView ivIcon, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckbox = ivCheckbox;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  public static LayoutProductCheckboxSelectorviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductCheckboxSelectorviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<LayoutProductCheckboxSelectorviewBinding>inflateInternal(inflater, R.layout.layout_product_checkbox_selectorview, root, attachToRoot, component);
  }

  public static LayoutProductCheckboxSelectorviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductCheckboxSelectorviewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutProductCheckboxSelectorviewBinding>inflateInternal(inflater, R.layout.layout_product_checkbox_selectorview, null, false, component);
  }

  public static LayoutProductCheckboxSelectorviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProductCheckboxSelectorviewBinding bind(View view, Object component) {
    return (LayoutProductCheckboxSelectorviewBinding) bind(component, view, R.layout.layout_product_checkbox_selectorview);
  }
}
