/*
 * Holds four views of the query-raised layout (a button, an image and two text views) and provides
 * the ways to obtain a binding for that layout. Each non-deprecated inflate or bind overload
 * supplies DataBindingUtil's default component and forwards to its deprecated twin. That twin does
 * the work through ViewDataBinding.inflateInternal or the base bind, using
 * R.layout.fragment_faq_query_raised. The constructor only stores what it is given, so the caller
 * must pass the views in parameter order.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class FragmentFaqQueryRaisedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToHome;

  @NonNull
  public final ImageView imgQueryRaised;

  @NonNull
  public final TextView txtDetailQueryRaised;

  @NonNull
  public final TextView txtTitleQueryRaised;

  public FragmentFaqQueryRaisedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoToHome, ImageView imgQueryRaised,
      TextView txtDetailQueryRaised, TextView txtTitleQueryRaised) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToHome = btnGoToHome;
    this.imgQueryRaised = imgQueryRaised;
    this.txtDetailQueryRaised = txtDetailQueryRaised;
    this.txtTitleQueryRaised = txtTitleQueryRaised;
  }

  @NonNull
  public static FragmentFaqQueryRaisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root at once; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqQueryRaisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_query_raised, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqQueryRaisedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqQueryRaisedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached view with no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_query_raised, null, false, component);
  }

  public static FragmentFaqQueryRaisedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqQueryRaisedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view; the result is then cast
    // down from ViewDataBinding.
    return (FragmentFaqQueryRaisedBinding)bind(component, view, R.layout.fragment_faq_query_raised);
  }
}
