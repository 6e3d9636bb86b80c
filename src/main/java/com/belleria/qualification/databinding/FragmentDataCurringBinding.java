/*
 * Exposes the views of R.layout.fragment_data_curring, a scrolling form with full name, dob and
 * pan entry rows, a submit button and a progress bar, as final fields. Its static factories
 * inflate that layout or bind an existing tree. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call the
 * ViewDataBinding helpers with the layout id. The constructor receives all sixteen views from the
 * concrete subclass and only stores them. Each row is made up of a FormItemViewGroupLayout, an
 * inner RelativeLayout, an icon and an input view.
 */
package com.belleria.qualification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout;

public abstract class FragmentDataCurringBinding extends ViewDataBinding {
  /**
   * Submit button; progressCheckingCurring is a separate view in the same layout.
   */
  @NonNull
  public final Button btnSubmitCurringData;

  @NonNull
  public final LinearLayout curringForm;

  /**
   * A plain TextView, unlike fullNameEditText and panEditText, which are EditText fields.
   */
  @NonNull
  public final TextView dobEditText;

  @NonNull
  public final ImageView dobFieldIcon;

  /**
   * Form-row containers are of the FormItemViewGroupLayout type from com.belleria.uicomponent;
   * dobForm, fullNameForm and panNumberForm are the three instances.
   */
  @NonNull
  public final FormItemViewGroupLayout dobForm;

  @NonNull
  public final RelativeLayout dobView;

  @NonNull
  public final TextView formIntroText;

  @NonNull
  public final ImageView formPanIcon;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final FormItemViewGroupLayout fullNameForm;

  @NonNull
  public final RelativeLayout fullNameView;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final EditText panEditText;

  @NonNull
  public final FormItemViewGroupLayout panNumberForm;

  @NonNull
  public final RelativeLayout panNumberView;

  @NonNull
  public final ProgressBar progressCheckingCurring;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout, so the subclass must pass its slots in this same order.
   */
  public FragmentDataCurringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmitCurringData, LinearLayout curringForm, TextView dobEditText,
      ImageView dobFieldIcon, FormItemViewGroupLayout dobForm, RelativeLayout dobView,
      TextView formIntroText, ImageView formPanIcon, EditText fullNameEditText,
      FormItemViewGroupLayout fullNameForm, RelativeLayout fullNameView, ImageView nameIcon,
      EditText panEditText, FormItemViewGroupLayout panNumberForm, RelativeLayout panNumberView,
      ProgressBar progressCheckingCurring) {
    // Each assignment below copies one parameter into the field of the same name, without null
    // checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitCurringData = btnSubmitCurringData;
    this.curringForm = curringForm;
    this.dobEditText = dobEditText;
    this.dobFieldIcon = dobFieldIcon;
    this.dobForm = dobForm;
    this.dobView = dobView;
    this.formIntroText = formIntroText;
    this.formPanIcon = formPanIcon;
    this.fullNameEditText = fullNameEditText;
    this.fullNameForm = fullNameForm;
    this.fullNameView = fullNameView;
    this.nameIcon = nameIcon;
    this.panEditText = panEditText;
    this.panNumberForm = panNumberForm;
    this.panNumberView = panNumberView;
    this.progressCheckingCurring = progressCheckingCurring;
  }

  @NonNull
  public static FragmentDataCurringBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root provides layout params but receives the view only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDataCurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataCurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_data_curring and returns its binding, attaching it to root when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentDataCurringBinding>inflateInternal(inflater, R.layout.fragment_data_curring, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDataCurringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the form above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDataCurringBinding>inflateInternal(inflater, R.layout.fragment_data_curring, null, false, component);
  }

  public static FragmentDataCurringBinding bind(@NonNull View view) {
    // Binds an already inflated form tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataCurringBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class finds the binding for this layout id on view, and the cast narrows it to this
    // type.
    return (FragmentDataCurringBinding)bind(component, view, R.layout.fragment_data_curring);
  }
}
