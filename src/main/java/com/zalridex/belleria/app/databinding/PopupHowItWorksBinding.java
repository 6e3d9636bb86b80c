package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

/**
 * Holds the views of popup_how_it_works that carry an id, one final field each.
 */
public abstract class PopupHowItWorksBinding extends ViewDataBinding {
  public final Button btnClose;

  public final ImageView imgChannelPartnerLogo;

  public final ImageView imgClosePopup;

  public final LinearLayout paneSteps;

  public PopupHowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnClose, ImageView imgChannelPartnerLogo, ImageView imgClosePopup, LinearLayout paneSteps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgChannelPartnerLogo = imgChannelPartnerLogo;
    this.imgClosePopup = imgClosePopup;
    this.paneSteps = paneSteps;
  }

  public static PopupHowItWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHowItWorksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<PopupHowItWorksBinding>inflateInternal(inflater, R.layout.popup_how_it_works, root, attachToRoot, component);
  }

  public static PopupHowItWorksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHowItWorksBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<PopupHowItWorksBinding>inflateInternal(inflater, R.layout.popup_how_it_works, null, false, component);
  }

  public static PopupHowItWorksBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHowItWorksBinding bind(View view, Object component) {
    return (PopupHowItWorksBinding) bind(component, view, R.layout.popup_how_it_works);
  }
}
