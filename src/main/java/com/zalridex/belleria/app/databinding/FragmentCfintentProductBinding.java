package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Holds the views of fragment_cfintent_product that carry an id, one final field each.
 */
public abstract class FragmentCfintentProductBinding extends ViewDataBinding {
  public final Button btnApply;

  public final Button btnKnowMore;

  public final Button btnNi;

  public final ImageView imgClosePopup;

  public FragmentCfintentProductBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnApply, Button btnKnowMore, Button btnNi, ImageView imgClosePopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnKnowMore = btnKnowMore;
    this.btnNi = btnNi;
    this.imgClosePopup = imgClosePopup;
  }

  public static FragmentCfintentProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCfintentProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentCfintentProductBinding>inflateInternal(inflater, R.layout.fragment_cfintent_product, root, attachToRoot, component);
  }

  public static FragmentCfintentProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCfintentProductBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCfintentProductBinding>inflateInternal(inflater, R.layout.fragment_cfintent_product, null, false, component);
  }

  public static FragmentCfintentProductBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCfintentProductBinding bind(View view, Object component) {
    return (FragmentCfintentProductBinding) bind(component, view, R.layout.fragment_cfintent_product);
  }
}
