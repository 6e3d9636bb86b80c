package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

/**
 * Holds the views of fragment_support_rating_bs that carry an id, one final field each.
 */
public abstract class FragmentSupportRatingBsBinding extends ViewDataBinding {
  public final RatingBar faqRatingBar;

  public final Button skipRating;

  public final Button submitRating;

  public FragmentSupportRatingBsBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBar faqRatingBar, Button skipRating, Button submitRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqRatingBar = faqRatingBar;
    this.skipRating = skipRating;
    this.submitRating = submitRating;
  }

  public static FragmentSupportRatingBsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportRatingBsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentSupportRatingBsBinding>inflateInternal(inflater, R.layout.fragment_support_rating_bs, root, attachToRoot, component);
  }

  public static FragmentSupportRatingBsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportRatingBsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentSupportRatingBsBinding>inflateInternal(inflater, R.layout.fragment_support_rating_bs, null, false, component);
  }

  public static FragmentSupportRatingBsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportRatingBsBinding bind(View view, Object component) {
    return (FragmentSupportRatingBsBinding) bind(component, view, R.layout.fragment_support_rating_bs);
  }
}
