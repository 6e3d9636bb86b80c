/*
 * Binds the fragment_item_approval_details_pager layout the same way. inflate produces the layout
 * root, and bind resolves five children: an app bar, two DetailButton views, a ViewPager and a
 * TabLayout. The private constructor then stores them with the root. Binding throws on the first
 * missing child, so any instance that is returned has every field non-null.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.widget.DetailButton;

public final class FragmentItemApprovalDetailsPagerBinding implements ViewBinding {
    /**
     * Root view, typed LinearLayout; bind casts the passed view to it, so the layout root must be
     * a LinearLayout or binding fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarApprovalDetails;

    @NonNull
    public final DetailButton btnApprovedContinue;

    @NonNull
    public final DetailButton btnNiContinue;

    @NonNull
    public final ViewPager pagerApprovalDetails;

    @NonNull
    public final TabLayout tabLayout;

    private FragmentItemApprovalDetailsPagerBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbarApprovalDetails, @NonNull DetailButton btnApprovedContinue,
            @NonNull DetailButton btnNiContinue, @NonNull ViewPager pagerApprovalDetails,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.appbarApprovalDetails = appbarApprovalDetails;
        this.btnApprovedContinue = btnApprovedContinue;
        this.btnNiContinue = btnNiContinue;
        this.pagerApprovalDetails = pagerApprovalDetails;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemApprovalDetailsPagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached form: the root gets no layout params from a parent and is not added to any
        // view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout root; addView then
     * attaches it when asked, which requires a non-null parent.
     */
    @NonNull
    public static FragmentItemApprovalDetailsPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_item_approval_details_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemApprovalDetailsPagerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below, naming its ID.
        int id;
        // A break leaves id set to the ID that failed. For example, if both buttons exist but the
        // pager does not, id is R.id.pager_approval_details and the tab layout is never looked up.
        missingId: {
            id = R.id.appbar_approval_details;
            AppBarLayout appbarApprovalDetails = ViewBindings.findChildViewById(rootView, id);
            if (appbarApprovalDetails == null) {
                break missingId;
            }

            id = R.id.btn_approved_continue;
            DetailButton btnApprovedContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnApprovedContinue == null) {
                break missingId;
            }

            id = R.id.btn_ni_continue;
            DetailButton btnNiContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnNiContinue == null) {
                break missingId;
            }

            id = R.id.pager_approval_details;
            ViewPager pagerApprovalDetails = ViewBindings.findChildViewById(rootView, id);
            if (pagerApprovalDetails == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed.
            return new FragmentItemApprovalDetailsPagerBinding((LinearLayout) rootView,
                    appbarApprovalDetails, btnApprovedContinue, btnNiContinue, pagerApprovalDetails,
                    tabLayout);
        }
        // getResourceName turns the int ID into package:type/entry text so the exception names the
        // view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
