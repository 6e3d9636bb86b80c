/*
 * Exposes the single RecyclerView of the FAQ questions list layout and the factory methods that
 * build a binding for it. The inflate overloads without a component fetch DataBindingUtil's
 * default and delegate to the deprecated forms. Those call ViewDataBinding.inflateInternal with
 * R.layout.fragment_faq_questions_list, and the bind pair works the same way on an existing view.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.support.R;

public abstract class FragmentFaqQuestionsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFaqQuestions;

  /**
   * The caller supplies the RecyclerView already found in the tree, and it is stored as is.
   */
  public FragmentFaqQuestionsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerFaqQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFaqQuestions = recyclerFaqQuestions;
  }

  @NonNull
  public static FragmentFaqQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_questions_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqQuestionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqQuestionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_questions_list, null, false, component);
  }

  public static FragmentFaqQuestionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqQuestionsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_faq_questions_list; the layout id steers which binding is
    // built, and the cast narrows the ViewDataBinding result.
    return (FragmentFaqQuestionsListBinding)bind(component, view, R.layout.fragment_faq_questions_list);
  }
}
