/*
 * Binds the fragment_previous_payments_list layout, rooted in a ScrollView, to typed references
 * for a TabLayout and a ViewPager. It uses the same two IDs as FragmentPreviousPaymentsBinding but
 * reads them from a different layout resource. The inflate overloads build the tree and pass its
 * root to bind, which checks the children in a fixed order and throws a NullPointerException
 * naming the first missing ID.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;

public final class FragmentPreviousPaymentsListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout paymentsTabLayout;

  @NonNull
  public final ViewPager paymentsViewPager;

  private FragmentPreviousPaymentsListBinding(@NonNull ScrollView rootView,
      @NonNull TabLayout paymentsTabLayout, @NonNull ViewPager paymentsViewPager) {
    this.rootView = rootView;
    this.paymentsTabLayout = paymentsTabLayout;
    this.paymentsViewPager = paymentsViewPager;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviousPaymentsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousPaymentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The view is added below only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_previous_payments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousPaymentsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup and left untouched by the break, so the message after the block
    // names exactly the view that was missing. If both views are absent, only the tab layout ID is
    // reported.
    missingId: {
      id = R.id.payments_tab_layout;
      TabLayout paymentsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsTabLayout == null) {
        break missingId;
      }

      id = R.id.payments_view_pager;
      ViewPager paymentsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentsViewPager == null) {
        break missingId;
      }

      return new FragmentPreviousPaymentsListBinding((ScrollView) rootView, paymentsTabLayout,
          paymentsViewPager);
    }
    // getResourceName gives the package:type/entry form of the ID, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
