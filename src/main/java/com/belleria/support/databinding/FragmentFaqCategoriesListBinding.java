/*
 * Declares eighteen view references, annotated non-null, for the FAQ categories list layout, plus
 * the static entry points that create a binding for it. The inflate overloads without a component
 * argument fetch the default component from DataBindingUtil and forward to the deprecated
 * overloads. Those overloads inflate the layout resource through ViewDataBinding.inflateInternal,
 * and the bind pair does the same for a view that is already inflated. The constructor only stores
 * the views it receives, so a subclass must find them and pass them in the declared parameter
 * order.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belleria.support.R;

public abstract class FragmentFaqCategoriesListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActionViewTicketsClosed;

  @NonNull
  public final Button btnActionViewTicketsOpen;

  @NonNull
  public final LinearLayout containerClosedTickets;

  @NonNull
  public final ConstraintLayout containerClosedTicketsPreview;

  @NonNull
  public final ConstraintLayout containerContactInfo;

  @NonNull
  public final LinearLayout containerOpenTickets;

  @NonNull
  public final ConstraintLayout containerOpenTicketsPreview;

  @NonNull
  public final SwipeRefreshLayout containerPageLayout;

  @NonNull
  public final LinearLayout containerSearchBar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout layoutSearchBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFaqCategories;

  @NonNull
  public final TextView searchBarHint;

  @NonNull
  public final TextView txtCallSupportContactInfo;

  @NonNull
  public final TextView txtCallSupportHelp;

  @NonNull
  public final TextView txtTitleClosedTicket;

  @NonNull
  public final TextView txtTitleOpenTicket;

  /**
   * _localFieldCount is the number of observable fields the base class should track;
   * FragmentFaqCategoriesListBindingImpl passes 0.
   */
  public FragmentFaqCategoriesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActionViewTicketsClosed, Button btnActionViewTicketsOpen,
      LinearLayout containerClosedTickets, ConstraintLayout containerClosedTicketsPreview,
      ConstraintLayout containerContactInfo, LinearLayout containerOpenTickets,
      ConstraintLayout containerOpenTicketsPreview, SwipeRefreshLayout containerPageLayout,
      LinearLayout containerSearchBar, View dividerView, LinearLayout layoutSearchBar,
      ProgressBar progressBar, RecyclerView recyclerFaqCategories, TextView searchBarHint,
      TextView txtCallSupportContactInfo, TextView txtCallSupportHelp, TextView txtTitleClosedTicket,
      TextView txtTitleOpenTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field keeps the reference passed in and is final, so the views stay fixed for the
    // binding's life.
    this.btnActionViewTicketsClosed = btnActionViewTicketsClosed;
    this.btnActionViewTicketsOpen = btnActionViewTicketsOpen;
    this.containerClosedTickets = containerClosedTickets;
    this.containerClosedTicketsPreview = containerClosedTicketsPreview;
    this.containerContactInfo = containerContactInfo;
    this.containerOpenTickets = containerOpenTickets;
    this.containerOpenTicketsPreview = containerOpenTicketsPreview;
    this.containerPageLayout = containerPageLayout;
    this.containerSearchBar = containerSearchBar;
    this.dividerView = dividerView;
    this.layoutSearchBar = layoutSearchBar;
    this.progressBar = progressBar;
    this.recyclerFaqCategories = recyclerFaqCategories;
    this.searchBarHint = searchBarHint;
    this.txtCallSupportContactInfo = txtCallSupportContactInfo;
    this.txtCallSupportHelp = txtCallSupportHelp;
    this.txtTitleClosedTicket = txtTitleClosedTicket;
    this.txtTitleOpenTicket = txtTitleOpenTicket;
  }

  @NonNull
  public static FragmentFaqCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fragment_faq_categories_list resource and returns the binding
    // tied to its root, typed by this method's return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_categories_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFaqCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFaqCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_faq_categories_list, null, false, component);
  }

  /**
   * For a view already inflated from fragment_faq_categories_list; the layout id passed further
   * down tells the library which binding to build for it.
   */
  public static FragmentFaqCategoriesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFaqCategoriesListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, hence the cast.
    return (FragmentFaqCategoriesListBinding)bind(component, view, R.layout.fragment_faq_categories_list);
  }
}
