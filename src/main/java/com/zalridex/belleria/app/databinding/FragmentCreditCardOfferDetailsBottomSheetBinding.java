package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Holds the views of fragment_credit_card_offer_details_bottom_sheet that carry an id, one final field each.
 */
public abstract class FragmentCreditCardOfferDetailsBottomSheetBinding extends ViewDataBinding {
  public final Button btnCopyCouponCode;

  public final Button btnOfferCta;

  public final LinearLayout containerCouponCode;

  public final LinearLayout containerValidityPeriod;

  public final View dividerValidityPeriodBottom;

  public final View dividerValidityPeriodTop;

  public final ImageView imgBrandLogo;

  public final TextView txtCouponCode;

  public final TextView txtDetailsTermsAndConditions;

  public final TextView txtOfferTitle;

  public final TextView txtValidityPeriodDetails;

  public FragmentCreditCardOfferDetailsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCopyCouponCode, Button btnOfferCta, LinearLayout containerCouponCode, LinearLayout containerValidityPeriod, View dividerValidityPeriodBottom, View dividerValidityPeriodTop, ImageView imgBrandLogo, TextView txtCouponCode, TextView txtDetailsTermsAndConditions, TextView txtOfferTitle, TextView txtValidityPeriodDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyCouponCode = btnCopyCouponCode;
    this.btnOfferCta = btnOfferCta;
    this.containerCouponCode = containerCouponCode;
    this.containerValidityPeriod = containerValidityPeriod;
    this.dividerValidityPeriodBottom = dividerValidityPeriodBottom;
    this.dividerValidityPeriodTop = dividerValidityPeriodTop;
    this.imgBrandLogo = imgBrandLogo;
    this.txtCouponCode = txtCouponCode;
    this.txtDetailsTermsAndConditions = txtDetailsTermsAndConditions;
    this.txtOfferTitle = txtOfferTitle;
    this.txtValidityPeriodDetails = txtValidityPeriodDetails;
  }

  public static FragmentCreditCardOfferDetailsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditCardOfferDetailsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentCreditCardOfferDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_credit_card_offer_details_bottom_sheet, root, attachToRoot, component);
  }

  public static FragmentCreditCardOfferDetailsBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditCardOfferDetailsBottomSheetBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentCreditCardOfferDetailsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_credit_card_offer_details_bottom_sheet, null, false, component);
  }

  public static FragmentCreditCardOfferDetailsBottomSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditCardOfferDetailsBottomSheetBinding bind(View view, Object component) {
    return (FragmentCreditCardOfferDetailsBottomSheetBinding) bind(component, view, R.layout.fragment_credit_card_offer_details_bottom_sheet);
  }
}
