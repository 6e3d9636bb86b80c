/*
 * Declares typed, final handles to the card info nudge layout's views and the static factories for
 * R.layout.layout_card_info_nudge. The views are a close image, a card container, a title, a
 * description and a button. The constructor, fed by the concrete subclass, is the only place the
 * fields are assigned. bind wraps an existing view, and inflate builds the layout. The overloads
 * without a component use DataBindingUtil's default one and forward to the deprecated overloads
 * that call ViewDataBinding.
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

public abstract class LayoutCardInfoNudgeBinding extends ViewDataBinding {
  public final ImageView btnClose;

  /**
   * Typed as a plain View, so callers must cast it before using anything beyond View methods.
   */
  public final View cardView;

  public final TextView rblCardNudgeDesc;

  public final TextView rblCardNudgeTitle;

  public final Button rblNudgeBtn;

  /**
   * Each view is stored once. The subclass must pass them in this order, and the two TextViews are
   * easy to swap unnoticed.
   */
  public LayoutCardInfoNudgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, View cardView, TextView rblCardNudgeDesc, TextView rblCardNudgeTitle,
      Button rblNudgeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cardView = cardView;
    this.rblCardNudgeDesc = rblCardNudgeDesc;
    this.rblCardNudgeTitle = rblCardNudgeTitle;
    this.rblNudgeBtn = rblNudgeBtn;
  }

  public static LayoutCardInfoNudgeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCardInfoNudgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardInfoNudgeBinding bind(View view,
      Object component) {
    // The library builds the concrete binding matching this layout id for the given view, and the
    // result is cast here.
    return (LayoutCardInfoNudgeBinding)bind(component, view, R.layout.layout_card_info_nudge);
  }

  @Deprecated
  public static LayoutCardInfoNudgeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new tree is added under root. With false, root only supplies
    // layout params.
    return (LayoutCardInfoNudgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_info_nudge, root, attachToRoot, component);
  }

  public static LayoutCardInfoNudgeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCardInfoNudgeBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and no attach leave the returned root detached and without parent-derived
    // layout params.
    return (LayoutCardInfoNudgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_card_info_nudge, null, false, component);
  }
}
