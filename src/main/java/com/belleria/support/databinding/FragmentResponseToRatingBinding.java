package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

/**
 * Holds the views of fragment_response_to_rating that carry an id, one final field each.
 */
public abstract class FragmentResponseToRatingBinding extends ViewDataBinding {
  public final LinearLayout goodRatingLayout;

  public final LinearLayout poorRatingLayout;

  public final ProgressBar progressBar;

  public final Button ratingMoodDoneBtn;

  public final EditText suggestionText;

  public FragmentResponseToRatingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout goodRatingLayout, LinearLayout poorRatingLayout, ProgressBar progressBar, Button ratingMoodDoneBtn, EditText suggestionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodRatingLayout = goodRatingLayout;
    this.poorRatingLayout = poorRatingLayout;
    this.progressBar = progressBar;
    this.ratingMoodDoneBtn = ratingMoodDoneBtn;
    this.suggestionText = suggestionText;
  }

  public static FragmentResponseToRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponseToRatingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentResponseToRatingBinding>inflateInternal(inflater, R.layout.fragment_response_to_rating, root, attachToRoot, component);
  }

  public static FragmentResponseToRatingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponseToRatingBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentResponseToRatingBinding>inflateInternal(inflater, R.layout.fragment_response_to_rating, null, false, component);
  }

  public static FragmentResponseToRatingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResponseToRatingBinding bind(View view, Object component) {
    return (FragmentResponseToRatingBinding) bind(component, view, R.layout.fragment_response_to_rating);
  }
}
