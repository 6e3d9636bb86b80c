/*
 * Declares the typed view handles for the formalities view layout and the static entry points that
 * create or attach them. The inflate overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads call inflateInternal with
 * this layout's resource. bind follows the same path and casts the library's result. The concrete
 * subclass maps the views to slots and passes them to the constructor, which stores each one in a
 * final field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.common.framework.ui.view.FormFieldLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

public abstract class FragmentItemBankFormalitiesViewBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor. It holds a view from the layout this
   * binding was created for.
   */
  @NonNull
  public final FormButton btnProceed;

  @NonNull
  public final FormFieldLayout fieldBankFormalitiesAadhaar;

  @NonNull
  public final FormFieldLayout fieldEligibilityDesignation;

  @NonNull
  public final FormFieldLayout fieldEligibilityLineOfBusiness;

  @NonNull
  public final FormFieldLayout fieldWorkCompanyName;

  @NonNull
  public final RelativeLayout formProfileAadhaar;

  @NonNull
  public final ImageView imgEligibilityDesignation;

  @NonNull
  public final ImageView imgEligibilityLineOfBusiness;

  @NonNull
  public final ImageView imgLoanRequestReason;

  @NonNull
  public final ImageView imgProfileAadhaar;

  @NonNull
  public final ImageView imgWorkCompanyName;

  @NonNull
  public final LinearLayout paneFormRoot;

  @NonNull
  public final TextView txtEligibilityDesignation;

  @NonNull
  public final TextView txtEligibilityLineOfBusiness;

  @NonNull
  public final TextView txtLoanReason;

  @NonNull
  public final TextView txtProfileAadhaar;

  @NonNull
  public final TextView txtWorkCompanyName;

  /**
   * Stores the views exactly as passed, with no null or type checks. _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0 for it.
   */
  public FragmentItemBankFormalitiesViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormButton btnProceed, FormFieldLayout fieldBankFormalitiesAadhaar,
      FormFieldLayout fieldEligibilityDesignation,
      FormFieldLayout fieldEligibilityLineOfBusiness, FormFieldLayout fieldWorkCompanyName,
      RelativeLayout formProfileAadhaar, ImageView imgEligibilityDesignation,
      ImageView imgEligibilityLineOfBusiness, ImageView imgLoanRequestReason,
      ImageView imgProfileAadhaar, ImageView imgWorkCompanyName, LinearLayout paneFormRoot,
      TextView txtEligibilityDesignation, TextView txtEligibilityLineOfBusiness,
      TextView txtLoanReason, TextView txtProfileAadhaar, TextView txtWorkCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.fieldBankFormalitiesAadhaar = fieldBankFormalitiesAadhaar;
    this.fieldEligibilityDesignation = fieldEligibilityDesignation;
    this.fieldEligibilityLineOfBusiness = fieldEligibilityLineOfBusiness;
    this.fieldWorkCompanyName = fieldWorkCompanyName;
    this.formProfileAadhaar = formProfileAadhaar;
    this.imgEligibilityDesignation = imgEligibilityDesignation;
    this.imgEligibilityLineOfBusiness = imgEligibilityLineOfBusiness;
    this.imgLoanRequestReason = imgLoanRequestReason;
    this.imgProfileAadhaar = imgProfileAadhaar;
    this.imgWorkCompanyName = imgWorkCompanyName;
    this.paneFormRoot = paneFormRoot;
    this.txtEligibilityDesignation = txtEligibilityDesignation;
    this.txtEligibilityLineOfBusiness = txtEligibilityLineOfBusiness;
    this.txtLoanReason = txtLoanReason;
    this.txtProfileAadhaar = txtProfileAadhaar;
    this.txtWorkCompanyName = txtWorkCompanyName;
  }

  @NonNull
  public static FragmentItemBankFormalitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentItemBankFormalitiesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentItemBankFormalitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_item_bank_formalities_view and returns the
    // binding built for it. When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentItemBankFormalitiesViewBinding>inflateInternal(inflater, R.layout.fragment_item_bank_formalities_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentItemBankFormalitiesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached tree, so the root's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<FragmentItemBankFormalitiesViewBinding>inflateInternal(inflater, R.layout.fragment_item_bank_formalities_view, null, false, component);
  }

  public static FragmentItemBankFormalitiesViewBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view is expected to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemBankFormalitiesViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result is typed as
    // ViewDataBinding, hence the cast.
    return (FragmentItemBankFormalitiesViewBinding)bind(component, view, R.layout.fragment_item_bank_formalities_view);
  }
}
