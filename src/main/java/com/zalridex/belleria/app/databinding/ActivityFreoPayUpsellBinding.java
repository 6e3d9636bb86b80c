/*
 * Typed holder for the upsell layout's six views: a download button, a custom UpiBenefitsView, a
 * logo image and three text views. The constructor stores views looked up by the subclass. The
 * static factories pass R.layout.activity_freo_pay_upsell to ViewDataBinding.inflateInternal or
 * bind. The short overloads add DataBindingUtil.getDefaultComponent() before delegating to the
 * deprecated ones.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.cupi.view.UpiBenefitsView;

/**
 * Public final fields are set once in the constructor and never reassigned, so a binding always
 * refers to the views it was built with.
 */
public abstract class ActivityFreoPayUpsellBinding extends ViewDataBinding {
  public final Button btnDownloadFreoPay;

  public final UpiBenefitsView freoPayBenefitsView;

  public final ImageView imgFreoPayLogo;

  public final TextView txtFreoPayBenefitsTitle;

  public final TextView txtFreoPayEligibleDetails;

  public final TextView txtFreoPayEligibleTitle;

  public ActivityFreoPayUpsellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownloadFreoPay, UpiBenefitsView freoPayBenefitsView,
      ImageView imgFreoPayLogo, TextView txtFreoPayBenefitsTitle, TextView txtFreoPayEligibleDetails,
      TextView txtFreoPayEligibleTitle) {
    // The count passed here is how many observable fields the library watches; the subclass for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadFreoPay = btnDownloadFreoPay;
    this.freoPayBenefitsView = freoPayBenefitsView;
    this.imgFreoPayLogo = imgFreoPayLogo;
    this.txtFreoPayBenefitsTitle = txtFreoPayBenefitsTitle;
    this.txtFreoPayEligibleDetails = txtFreoPayEligibleDetails;
    this.txtFreoPayEligibleTitle = txtFreoPayEligibleTitle;
  }

  public static ActivityFreoPayUpsellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root; when false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFreoPayUpsellBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, matching the null root and false attachToRoot used by the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFreoPayUpsellBinding bind(View view) {
    // The view must come from activity_freo_pay_upsell, because that layout id is what bind hands
    // to the library.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFreoPayUpsellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityFreoPayUpsellBinding>inflateInternal(inflater, R.layout.activity_freo_pay_upsell, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityFreoPayUpsellBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing null as root means the returned view carries no parent layout parameters until a
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityFreoPayUpsellBinding>inflateInternal(inflater, R.layout.activity_freo_pay_upsell, null, false, component);
  }

  @Deprecated
  public static ActivityFreoPayUpsellBinding bind(View view, Object component) {
    // Casts down from the ViewDataBinding that the library's bind returns.
    return (ActivityFreoPayUpsellBinding)bind(component, view, R.layout.activity_freo_pay_upsell);
  }
}
