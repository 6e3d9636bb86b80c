package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belleria.support.R;

/**
 * Holds the views of fragment_ticket_conversation that carry an id, one final field each.
 */
public abstract class FragmentTicketConversationBinding extends ViewDataBinding {
  public final Button btnActionNeedHelp;

  public final Button btnActionRaiseQuery;

  public final Button btnActionReopen;

  public final SwipeRefreshLayout containerPageLayout;

  public final LinearLayout containerReopenTicket;

  public final LinearLayout containerTicketChat;

  public final LinearLayout containerTicketClosedNeedHelp;

  public final ScrollView conversationScrollView;

  public final FrameLayout layoutOverlay;

  public final ProgressBar progressBar;

  public FragmentTicketConversationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnActionNeedHelp, Button btnActionRaiseQuery, Button btnActionReopen, SwipeRefreshLayout containerPageLayout, LinearLayout containerReopenTicket, LinearLayout containerTicketChat, LinearLayout containerTicketClosedNeedHelp, ScrollView conversationScrollView, FrameLayout layoutOverlay, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionNeedHelp = btnActionNeedHelp;
    this.btnActionRaiseQuery = btnActionRaiseQuery;
    this.btnActionReopen = btnActionReopen;
    this.containerPageLayout = containerPageLayout;
    this.containerReopenTicket = containerReopenTicket;
    this.containerTicketChat = containerTicketChat;
    this.containerTicketClosedNeedHelp = containerTicketClosedNeedHelp;
    this.conversationScrollView = conversationScrollView;
    this.layoutOverlay = layoutOverlay;
    this.progressBar = progressBar;
  }

  public static FragmentTicketConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketConversationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentTicketConversationBinding>inflateInternal(inflater, R.layout.fragment_ticket_conversation, root, attachToRoot, component);
  }

  public static FragmentTicketConversationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketConversationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentTicketConversationBinding>inflateInternal(inflater, R.layout.fragment_ticket_conversation, null, false, component);
  }

  public static FragmentTicketConversationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketConversationBinding bind(View view, Object component) {
    return (FragmentTicketConversationBinding) bind(component, view, R.layout.fragment_ticket_conversation);
  }
}
