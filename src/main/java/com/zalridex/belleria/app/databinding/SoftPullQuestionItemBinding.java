package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Holds the views of soft_pull_question_item that carry an id, one final field each.
 */
public abstract class SoftPullQuestionItemBinding extends ViewDataBinding {
  public SoftPullQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SoftPullQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftPullQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<SoftPullQuestionItemBinding>inflateInternal(inflater, R.layout.soft_pull_question_item, root, attachToRoot, component);
  }

  public static SoftPullQuestionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftPullQuestionItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SoftPullQuestionItemBinding>inflateInternal(inflater, R.layout.soft_pull_question_item, null, false, component);
  }

  public static SoftPullQuestionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftPullQuestionItemBinding bind(View view, Object component) {
    return (SoftPullQuestionItemBinding) bind(component, view, R.layout.soft_pull_question_item);
  }
}
