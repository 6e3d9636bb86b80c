/*
 * Gives typed access to eighteen views of the fragment_create_newticket_bs layout, covering the
 * title, query entry, media attachment, error and progress views. Callers get this binding either
 * by inflating the layout or by binding a view already inflated from it. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which pass the layout id to ViewDataBinding. The constructor takes the views in
 * alphabetical field order and only stores them, so a subclass must pass each view in that order.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class FragmentCreateNewticketBsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnActionDismissError;

  /**
   * The only Button among the fields.
   */
  @NonNull
  public final Button btnActionSubmitQuery;

  @NonNull
  public final LinearLayout containerAttachMedia;

  @NonNull
  public final LinearLayout containerAttachedMedia;

  @NonNull
  public final LinearLayout containerErrorLimitExceeded;

  @NonNull
  public final LinearLayout containerMediaTitle;

  @NonNull
  public final LinearLayout containerQuery;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The scrolling view that holds the form; it is not the root of the layout.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtAttachMedia;

  @NonNull
  public final TextView txtErrorLimitExceeded;

  @NonNull
  public final TextView txtMediaSizeLimit;

  @NonNull
  public final TextView txtMediaTitle;

  @NonNull
  public final TextView txtOptional;

  /**
   * The only editable field here; its text is read through the EditText API.
   */
  @NonNull
  public final EditText txtQueryDetail;

  @NonNull
  public final TextView txtQueryTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout viewSliderBar;

  /**
   * The parameters follow field order, not the layout's slot order. A subclass that supplies views
   * in the wrong order is caught only by its own casts, because every field here is stored as
   * given.
   */
  public FragmentCreateNewticketBsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnActionDismissError, Button btnActionSubmitQuery,
      LinearLayout containerAttachMedia, LinearLayout containerAttachedMedia,
      LinearLayout containerErrorLimitExceeded, LinearLayout containerMediaTitle,
      LinearLayout containerQuery, ProgressBar progressBar,
      ScrollView scrollView2, TextView txtAttachMedia,
      TextView txtErrorLimitExceeded, TextView txtMediaSizeLimit, TextView txtMediaTitle,
      TextView txtOptional, EditText txtQueryDetail, TextView txtQueryTitle, TextView txtTitle,
      LinearLayout viewSliderBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionDismissError = btnActionDismissError;
    this.btnActionSubmitQuery = btnActionSubmitQuery;
    this.containerAttachMedia = containerAttachMedia;
    this.containerAttachedMedia = containerAttachedMedia;
    this.containerErrorLimitExceeded = containerErrorLimitExceeded;
    this.containerMediaTitle = containerMediaTitle;
    this.containerQuery = containerQuery;
    this.progressBar = progressBar;
    this.scrollView2 = scrollView2;
    this.txtAttachMedia = txtAttachMedia;
    this.txtErrorLimitExceeded = txtErrorLimitExceeded;
    this.txtMediaSizeLimit = txtMediaSizeLimit;
    this.txtMediaTitle = txtMediaTitle;
    this.txtOptional = txtOptional;
    this.txtQueryDetail = txtQueryDetail;
    this.txtQueryTitle = txtQueryTitle;
    this.txtTitle = txtTitle;
    this.viewSliderBar = viewSliderBar;
  }

  @NonNull
  public static FragmentCreateNewticketBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateNewticketBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the returned root is not added to root.
    return ViewDataBinding.<FragmentCreateNewticketBsBinding>inflateInternal(inflater, R.layout.fragment_create_newticket_bs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateNewticketBsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateNewticketBsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller places the returned detached root.
    return ViewDataBinding.<FragmentCreateNewticketBsBinding>inflateInternal(inflater, R.layout.fragment_create_newticket_bs, null, false, component);
  }

  public static FragmentCreateNewticketBsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateNewticketBsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for view under this layout id, so view must come from
    // fragment_create_newticket_bs.
    return (FragmentCreateNewticketBsBinding)bind(component, view, R.layout.fragment_create_newticket_bs);
  }
}
