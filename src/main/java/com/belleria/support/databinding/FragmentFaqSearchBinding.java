/*
 * Declares the five views of the FAQ search layout (a back image, a ListView, an EditText, a
 * message TextView and a LinearLayout), along with factory methods for the binding. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil's default component to their
 * deprecated counterparts. Those counterparts inflate through ViewDataBinding.inflateInternal or
 * bind through the base bind, both keyed by R.layout.fragment_faq_search.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class FragmentFaqSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faqBackImg;

  @NonNull
  public final ListView faqList;

  @NonNull
  public final EditText faqSearchEditText;

  @NonNull
  public final TextView faqSearchMessage;

  @NonNull
  public final LinearLayout searchBarFaq;

  /**
   * Stores each passed view unchanged in a final field, so the references cannot be swapped after
   * construction.
   */
  public FragmentFaqSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faqBackImg, ListView faqList, EditText faqSearchEditText, TextView faqSearchMessage,
      LinearLayout searchBarFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqBackImg = faqBackImg;
    this.faqList = faqList;
    this.faqSearchEditText = faqSearchEditText;
    this.faqSearchMessage = faqSearchMessage;
    this.searchBarFaq = searchBarFaq;
  }

  @NonNull
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent, the same as passing null and false to the three-argument
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_search, null, false, component);
  }

  public static FragmentFaqSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentFaqSearchBinding)bind(component, view, R.layout.fragment_faq_search);
  }
}
