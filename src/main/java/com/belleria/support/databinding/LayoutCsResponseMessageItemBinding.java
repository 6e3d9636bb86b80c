/*
 * Abstract binding for one customer-support response message row, exposing eleven views. These are
 * a date text, a message container with an attachment image, and containers and texts named for a
 * resolved-query prompt and a reopen-ticket action with its button. Static inflate methods build
 * layout_cs_response_message_item with either DataBindingUtil's default component or an explicit
 * one; the explicit-component overloads are deprecated. bind wraps a view that has already been
 * inflated.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public abstract class LayoutCsResponseMessageItemBinding extends ViewDataBinding {
  public final Button btnActionReopenTicket;

  public final LinearLayout containerBtnQueryResolved;

  public final LinearLayout containerChatMessage;

  public final LinearLayout containerQueryResolved;

  public final LinearLayout containerReopenTicket;

  public final ImageView imgAttachment;

  public final TextView textView5;

  public final TextView txtChatDate;

  public final TextView txtClosedTitle;

  public final TextView txtTicketClosedNegative;

  public final TextView txtTicketClosedPositive;

  /**
   * The subclass supplies all eleven views, and they are matched to parameters by position only.
   * Several parameters share a type, such as the four LinearLayouts and five TextViews, so
   * swapping two of them would still compile; the caller's order must follow this parameter list.
   */
  public LayoutCsResponseMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActionReopenTicket, LinearLayout containerBtnQueryResolved,
      LinearLayout containerChatMessage, LinearLayout containerQueryResolved,
      LinearLayout containerReopenTicket, ImageView imgAttachment, TextView textView5,
      TextView txtChatDate, TextView txtClosedTitle, TextView txtTicketClosedNegative,
      TextView txtTicketClosedPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionReopenTicket = btnActionReopenTicket;
    this.containerBtnQueryResolved = containerBtnQueryResolved;
    this.containerChatMessage = containerChatMessage;
    this.containerQueryResolved = containerQueryResolved;
    this.containerReopenTicket = containerReopenTicket;
    this.imgAttachment = imgAttachment;
    this.textView5 = textView5;
    this.txtChatDate = txtChatDate;
    this.txtClosedTitle = txtClosedTitle;
    this.txtTicketClosedNegative = txtTicketClosedNegative;
    this.txtTicketClosedPositive = txtTicketClosedPositive;
  }

  public static LayoutCsResponseMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the overload that takes it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCsResponseMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Always inflates the same row layout resource, whatever parent or component is given.
    return ViewDataBinding.<LayoutCsResponseMessageItemBinding>inflateInternal(inflater, R.layout.layout_cs_response_message_item, root, attachToRoot, component);
  }

  public static LayoutCsResponseMessageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCsResponseMessageItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false gives a detached row that has no parent layout parameters.
    return ViewDataBinding.<LayoutCsResponseMessageItemBinding>inflateInternal(inflater, R.layout.layout_cs_response_message_item, null, false, component);
  }

  public static LayoutCsResponseMessageItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCsResponseMessageItemBinding bind(View view,
      Object component) {
    // The cast is needed because the library's bind returns the base ViewDataBinding type.
    return (LayoutCsResponseMessageItemBinding)bind(component, view, R.layout.layout_cs_response_message_item);
  }
}
