/*
 * Inflates or wraps the tabbed transactions screen and exposes eight of its children. These
 * include an app bar with a toolbar, a tab layout, a view pager, a sort tab bar with its parent
 * container, a filter button and a content pane. bind resolves all eight in a fixed order and
 * stops at the first ID with no matching view, throwing a NullPointerException that names it.
 * Otherwise it returns a holder whose fields never change.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.view.SortTabBar;

public final class ActivityTransactionsTabbedBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarTransactions;

  @NonNull
  public final FloatingActionButton fabTransactionsFilter;

  @NonNull
  public final ViewPager pagerTransactions;

  @NonNull
  public final FrameLayout paneContent;

  @NonNull
  public final SortTabBar sortTabBar;

  /**
   * Stored as its own field next to sortTabBar; each is found by a separate search from the root,
   * not one inside the other.
   */
  @NonNull
  public final LinearLayout sortTabBarParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbarTransactions;

  private ActivityTransactionsTabbedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarTransactions,
      @NonNull FloatingActionButton fabTransactionsFilter, @NonNull ViewPager pagerTransactions,
      @NonNull FrameLayout paneContent, @NonNull SortTabBar sortTabBar,
      @NonNull LinearLayout sortTabBarParent, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbarTransactions) {
    this.rootView = rootView;
    this.appbarTransactions = appbarTransactions;
    this.fabTransactionsFilter = fabTransactionsFilter;
    this.pagerTransactions = pagerTransactions;
    this.paneContent = paneContent;
    this.sortTabBar = sortTabBar;
    this.sortTabBarParent = sortTabBarParent;
    this.tabLayout = tabLayout;
    this.toolbarTransactions = toolbarTransactions;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsTabbedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root has no parent
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsTabbedBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the inflated root, which is what bind must
    // search.
    View root = inflater.inflate(R.layout.activity_transactions_tabbed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsTabbedBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; the label below lets any failed check jump straight
    // to the error path with that ID.
    int id;
    missingId: {
      id = R.id.appbar_transactions;
      AppBarLayout appbarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (appbarTransactions == null) {
        break missingId;
      }

      id = R.id.fab_transactions_filter;
      FloatingActionButton fabTransactionsFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabTransactionsFilter == null) {
        break missingId;
      }

      id = R.id.pager_transactions;
      ViewPager pagerTransactions = ViewBindings.findChildViewById(rootView, id);
      if (pagerTransactions == null) {
        break missingId;
      }

      id = R.id.pane_content;
      FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
      if (paneContent == null) {
        break missingId;
      }

      id = R.id.sort_tab_bar;
      // The generic lookup casts to SortTabBar, so a different view class under this ID throws
      // ClassCastException rather than breaking to the error path.
      SortTabBar sortTabBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTabBar == null) {
        break missingId;
      }

      id = R.id.sort_tab_bar_parent;
      LinearLayout sortTabBarParent = ViewBindings.findChildViewById(rootView, id);
      if (sortTabBarParent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_transactions;
      Toolbar toolbarTransactions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactions == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast requires a LinearLayout root.
      return new ActivityTransactionsTabbedBinding((LinearLayout) rootView, appbarTransactions,
          fabTransactionsFilter, pagerTransactions, paneContent, sortTabBar, sortTabBarParent,
          tabLayout, toolbarTransactions);
    }
    // If, say, the pane_content view were absent, id would still hold R.id.pane_content and the
    // message would end with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
