package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Holds the views of soft_pull_choice_question_item that carry an id, one final field each.
 */
public abstract class SoftPullChoiceQuestionItemBinding extends ViewDataBinding {
  public SoftPullChoiceQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SoftPullChoiceQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftPullChoiceQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<SoftPullChoiceQuestionItemBinding>inflateInternal(inflater, R.layout.soft_pull_choice_question_item, root, attachToRoot, component);
  }

  public static SoftPullChoiceQuestionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftPullChoiceQuestionItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SoftPullChoiceQuestionItemBinding>inflateInternal(inflater, R.layout.soft_pull_choice_question_item, null, false, component);
  }

  public static SoftPullChoiceQuestionItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoftPullChoiceQuestionItemBinding bind(View view, Object component) {
    return (SoftPullChoiceQuestionItemBinding) bind(component, view, R.layout.soft_pull_choice_question_item);
  }
}
