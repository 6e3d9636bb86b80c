/*
 * Gives typed access to the single text view of the fragment_contactus_info layout, either by
 * inflating the layout or by binding a view already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those pass the layout id to ViewDataBinding.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class FragmentContactusInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtContactInfo;

  /**
   * Stores the text view that a subclass found; no other view of the layout is kept here.
   */
  public FragmentContactusInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtContactInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtContactInfo = txtContactInfo;
  }

  @NonNull
  public static FragmentContactusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not added to root, and the caller must attach
    // it.
    return ViewDataBinding.<FragmentContactusInfoBinding>inflateInternal(inflater, R.layout.fragment_contactus_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactusInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactusInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the caller places the returned root itself.
    return ViewDataBinding.<FragmentContactusInfoBinding>inflateInternal(inflater, R.layout.fragment_contactus_info, null, false, component);
  }

  public static FragmentContactusInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactusInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id, so view must come from
    // fragment_contactus_info.
    return (FragmentContactusInfoBinding)bind(component, view, R.layout.fragment_contactus_info);
  }
}
