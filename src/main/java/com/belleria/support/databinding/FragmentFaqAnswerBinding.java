/*
 * Gives typed access to the views of the fragment_faq_answer layout: the question and answer text,
 * a media list, a feedback label and yes/no buttons inside a feedback row. Callers get this
 * binding either by inflating the layout or by binding a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which hand the layout id to ViewDataBinding. The constructor only stores the
 * views a subclass found.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.support.R;

public abstract class FragmentFaqAnswerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * The container of the feedback views, so its visibility can be set as one unit.
   */
  @NonNull
  public final LinearLayout llFeedbackAction;

  /**
   * Shows nothing until the caller gives it an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView mediaRecyclerview;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView txtFaqAnswerAnswer;

  @NonNull
  public final TextView txtFaqAnswerQuestion;

  /**
   * The views are stored in parameter order with no checks, and a subclass must pass them in this
   * order.
   */
  public FragmentFaqAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo, Button btnYes, LinearLayout llFeedbackAction, RecyclerView mediaRecyclerview,
      TextView tvFeedback, TextView txtFaqAnswerAnswer, TextView txtFaqAnswerQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.llFeedbackAction = llFeedbackAction;
    this.mediaRecyclerview = mediaRecyclerview;
    this.tvFeedback = tvFeedback;
    this.txtFaqAnswerAnswer = txtFaqAnswerAnswer;
    this.txtFaqAnswerQuestion = txtFaqAnswerQuestion;
  }

  @NonNull
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned root is not added to root, and the caller must
    // attach it.
    return ViewDataBinding.<FragmentFaqAnswerBinding>inflateInternal(inflater, R.layout.fragment_faq_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached.
    return ViewDataBinding.<FragmentFaqAnswerBinding>inflateInternal(inflater, R.layout.fragment_faq_answer, null, false, component);
  }

  public static FragmentFaqAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view under this layout id, so view must come from
    // fragment_faq_answer.
    return (FragmentFaqAnswerBinding)bind(component, view, R.layout.fragment_faq_answer);
  }
}
