/*
 * Abstract view holder for the ticket-list layout: it exposes the layout's list, empty-state
 * container, image and two text views as final fields, and offers static inflate and bind entry
 * points. The three-argument and one-argument inflate methods fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads that take the component explicitly. Those
 * overloads pass the fixed layout resource to ViewDataBinding.inflateInternal. bind wraps an
 * already inflated view the same way.
 */
package com.belleria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belleria.support.R;

public abstract class FragmentTicketListBinding extends ViewDataBinding {
  public final ConstraintLayout containerEmptyList;

  public final RecyclerView containerTicketList;

  public final ImageView imageView;

  public final TextView txtDetailsEmptyList;

  public final TextView txtTitleEmptyList;

  /**
   * The subclass passes in views it has already looked up from the inflated hierarchy; each field
   * is assigned once here and, being final, never changes.
   */
  public FragmentTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerEmptyList, RecyclerView containerTicketList, ImageView imageView,
      TextView txtDetailsEmptyList, TextView txtTitleEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerEmptyList = containerEmptyList;
    this.containerTicketList = containerTicketList;
    this.imageView = imageView;
    this.txtDetailsEmptyList = txtDetailsEmptyList;
    this.txtTitleEmptyList = txtTitleEmptyList;
  }

  public static FragmentTicketListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentTicketListBinding>inflateInternal(inflater, R.layout.fragment_ticket_list, root, attachToRoot, component);
  }

  public static FragmentTicketListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketListBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with false inflates the layout detached, so the caller must add the binding's
    // root view to a parent itself.
    return ViewDataBinding.<FragmentTicketListBinding>inflateInternal(inflater, R.layout.fragment_ticket_list, null, false, component);
  }

  public static FragmentTicketListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketListBinding bind(View view, Object component) {
    // The library's bind is typed to the base ViewDataBinding, hence the cast to this class.
    return (FragmentTicketListBinding)bind(component, view, R.layout.fragment_ticket_list);
  }
}
