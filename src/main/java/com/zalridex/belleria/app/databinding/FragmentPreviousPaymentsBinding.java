/*
 * Binds the fragment_previous_payments layout, rooted in a ScrollView, to typed references for its
 * TabLayout and ViewPager. Both inflate overloads build the view tree and pass its root to bind,
 * which finds each child by ID and throws a NullPointerException naming the first one it cannot
 * find. All references are final, so a binding stays tied to the tree it was built from.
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

public final class FragmentPreviousPaymentsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TabLayout paymentsTabLayout;

  @NonNull
  public final ViewPager paymentsViewPager;

  private FragmentPreviousPaymentsBinding(@NonNull ScrollView rootView,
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
  public static FragmentPreviousPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. The view is added
    // below when asked, and that throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_previous_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id on the first missing
    // view. With no pager present, for example, id ends as R.id.payments_view_pager.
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

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentPreviousPaymentsBinding((ScrollView) rootView, paymentsTabLayout,
          paymentsViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
