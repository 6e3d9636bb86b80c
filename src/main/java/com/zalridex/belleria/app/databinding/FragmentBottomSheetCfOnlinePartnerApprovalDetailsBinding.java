/*
 * Holds typed references to the two views of the
 * fragment_bottom_sheet_cf_online_partner_approval_details layout, a RecyclerView and a Material
 * TabLayout, under a LinearLayout root. inflate loads the layout and passes the root to bind. bind
 * finds both children by id before calling the private constructor, and throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetCfOnlinePartnerApprovalDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView approvalDetailsRecyclerView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentBottomSheetCfOnlinePartnerApprovalDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView approvalDetailsRecyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.approvalDetailsRecyclerView = approvalDetailsRecyclerView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public View getRoot() {
    // Returns the root LinearLayout as a plain View. It is the same object that getRootLayout
    // returns.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetCfOnlinePartnerApprovalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetCfOnlinePartnerApprovalDetailsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root. It is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_cf_online_partner_approval_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetCfOnlinePartnerApprovalDetailsBinding bind(
      @NonNull View rootView) {
    int id;
    // A null from either lookup breaks to the code after this block with id naming that view. The
    // recycler view is checked first, so it is reported when both are missing.
    missingId: {
      id = R.id.approval_details_recycler_view;
      RecyclerView approvalDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (approvalDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, otherwise ClassCastException is thrown.
      return new FragmentBottomSheetCfOnlinePartnerApprovalDetailsBinding((LinearLayout) rootView,
          approvalDetailsRecyclerView, tabLayout);
    }
    // getResourceName converts the failing id into a readable name, for example
    // package:id/tab_layout, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
