package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belleria.support.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_ticket_history that carry an id, one final field each.
 */
public abstract class FragmentTicketHistoryBinding extends ViewDataBinding {
  public final ViewPager ticketViewPager;

  public final TabLayout titleTabLayout;

  public FragmentTicketHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager ticketViewPager, TabLayout titleTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ticketViewPager = ticketViewPager;
    this.titleTabLayout = titleTabLayout;
  }

  public static FragmentTicketHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.<FragmentTicketHistoryBinding>inflateInternal(inflater, R.layout.fragment_ticket_history, root, attachToRoot, component);
  }

  public static FragmentTicketHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketHistoryBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentTicketHistoryBinding>inflateInternal(inflater, R.layout.fragment_ticket_history, null, false, component);
  }

  public static FragmentTicketHistoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketHistoryBinding bind(View view, Object component) {
    return (FragmentTicketHistoryBinding) bind(component, view, R.layout.fragment_ticket_history);
  }
}
