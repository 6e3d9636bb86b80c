/*
 * Binds the tabbed transactions layout: a LinearLayout root holding an app bar, a toolbar, a
 * TabLayout, a ViewPager and a FrameLayout pane. Both inflate methods inflate the layout and
 * forward the root to bind. bind fetches the five children one by one and builds the binding only
 * when none is missing. A missing child ends binding with a NullPointerException carrying that
 * child's resource name, so no partial binding is ever returned. The references are final and
 * fixed at construction.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalridex.belleria.app.R;

public final class ActivityMyTransactionsTabbedBinding implements ViewBinding
{
    /**
     * getRoot returns this field. It is the bound view cast to LinearLayout, so this layout's root
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbarTransactions;

    @NonNull
    public final ViewPager pagerTransactions;

    @NonNull
    public final FrameLayout paneContent;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbarTransactions;

    private ActivityMyTransactionsTabbedBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            AppBarLayout appbarTransactions,
            @NonNull
            ViewPager pagerTransactions,
            @NonNull
            FrameLayout paneContent,
            @NonNull
            TabLayout tabLayout,
            @NonNull
            Toolbar toolbarTransactions
    )
    {
        this.rootView = rootView;
        this.appbarTransactions = appbarTransactions;
        this.pagerTransactions = pagerTransactions;
        this.paneContent = paneContent;
        this.tabLayout = tabLayout;
        this.toolbarTransactions = toolbarTransactions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The caller then places getRoot()
     * in a view hierarchy.
     */
    @NonNull
    public static ActivityMyTransactionsTabbedBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    /**
     * Inflation always passes false, so the method gets the layout's own root back to bind. When a
     * parent is given, it only supplies layout params until addView runs. A true attachToParent
     * requires a non-null parent.
     */
    @NonNull
    public static ActivityMyTransactionsTabbedBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    )
    {
        View root = inflater.inflate(R.layout.activity_my_transactions_tabbed, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyTransactionsTabbedBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookups run in this order: app bar, pager, pane, tabs, toolbar. The first one found
        // missing sets id and breaks out. So if both pager_transactions and toolbar_transactions
        // are absent, the message names pager_transactions.
        missingId:
        {
            id = R.id.appbar_transactions;
            AppBarLayout appbarTransactions = ViewBindings.findChildViewById(rootView, id);
            if (appbarTransactions == null)
            {
                break missingId;
            }

            id = R.id.pager_transactions;
            ViewPager pagerTransactions = ViewBindings.findChildViewById(rootView, id);
            if (pagerTransactions == null)
            {
                break missingId;
            }

            // The make-payment layout binds the same pane_content id. This lookup is scoped to
            // this rootView, so each binding gets the pane from its own tree.
            id = R.id.pane_content;
            FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
            if (paneContent == null)
            {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null)
            {
                break missingId;
            }

            id = R.id.toolbar_transactions;
            Toolbar toolbarTransactions = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTransactions == null)
            {
                break missingId;
            }

            return new ActivityMyTransactionsTabbedBinding(((LinearLayout) rootView),
                    appbarTransactions, pagerTransactions, paneContent, tabLayout,
                    toolbarTransactions);
        }
        // The name has the form package:type/entry, e.g. "com.zalridex.belleria.app:id/tab_layout"
        // when the tabs are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
