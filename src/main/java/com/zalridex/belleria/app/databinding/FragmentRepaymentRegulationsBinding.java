/*
 * Declares typed handles for six views of fragment_repayment_regulations and the static bind and
 * inflate entry points for that layout. The overloads without a component add DataBindingUtil's
 * default component and forward to deprecated overloads. Those call ViewDataBinding's bind or
 * inflateInternal with this layout id and cast the result to this type.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public abstract class FragmentRepaymentRegulationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView rbiComplianceTxt;

  @NonNull
  public final LinearLayout rbiRegulationLayout;

  @NonNull
  public final TextView rblContactEmail;

  @NonNull
  public final TextView rblContactUs;

  @NonNull
  public final TextView repaymentHistoryTxt;

  /**
   * Parameters are positional and must follow the order in which the subclass passes its binding
   * slots. Each field is assigned once and stays final for the life of the binding.
   */
  public FragmentRepaymentRegulationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSearch, TextView rbiComplianceTxt,
      LinearLayout rbiRegulationLayout, TextView rblContactEmail, TextView rblContactUs,
      TextView repaymentHistoryTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.rbiComplianceTxt = rbiComplianceTxt;
    this.rbiRegulationLayout = rbiRegulationLayout;
    this.rblContactEmail = rblContactEmail;
    this.rblContactUs = rblContactUs;
    this.repaymentHistoryTxt = repaymentHistoryTxt;
  }

  public static FragmentRepaymentRegulationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, attachToRoot false uses root only for layout parameters, while true
   * also adds the tree to it.
   */
  public static FragmentRepaymentRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepaymentRegulationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the helper returning a binding made for fragment_repayment_regulations.
    return (FragmentRepaymentRegulationsBinding)bind(component, view, R.layout.fragment_repayment_regulations);
  }

  @Deprecated
  public static FragmentRepaymentRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRepaymentRegulationsBinding)inflateInternal(inflater, R.layout.fragment_repayment_regulations, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the returned tree is not attached anywhere.
   */
  public static FragmentRepaymentRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRepaymentRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentRepaymentRegulationsBinding)inflateInternal(inflater, R.layout.fragment_repayment_regulations, null, false, component);
  }
}
