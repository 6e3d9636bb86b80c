/*
 * Lays out a row of equal-width sort tabs, one for each criterion passed to addTabs. The first tab
 * added is switched on and the others off. A click runs toggle, which switches the clicked tab on
 * and every other tab off. Switching on a tab that is already selected flips its sort order. The
 * listener then receives the clicked tab's criterion and its updated order. Every child of
 * mParentLayout is cast to SortTabItem.
 */
package com.zalridex.belleria.app.libs.transaction.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.CMTransactionList;
import com.zalridex.belleria.app.utils.StringUtils;

public class SortTabBar extends LinearLayout {

    public interface SortTabBarListener {
        void onTabSelected(String sortCriterion, int sortOrder);
    }

    private LinearLayout mParentLayout;
    private SortTabBarListener mListener;

    public SortTabBar(Context context) {
        super(context);
        init();
    }

    public SortTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.layout_sort_tab_bar, this);
        mParentLayout = findViewById(R.ViewIds.sort_tab_layout);
    }


    /**
     * Because toggleOn flips the order of a tab that is already selected, clicking the active tab
     * again only reverses its order. Any child that is not a SortTabItem makes the cast throw.
     */
    private void toggle(String selectedCriterion) {
        for (int index = 0; index < mParentLayout.getChildCount(); index++) {
            SortTabItem tab = (SortTabItem) mParentLayout.getChildAt(index);
            if (selectedCriterion.equals(tab.getSortCriterion())) {
                tab.toggleOn();

            } else {
                tab.toggleOff();
            }
        }
    }

    public void addTabs(@CMTransactionList.SortCriterion String ...sortCriterion) {
        if (sortCriterion == null) return;

        // The weight sum equals the tab count and each tab gets weight 1, so with three criteria
        // each tab takes a third of the width.
        mParentLayout.setWeightSum(sortCriterion.length);
        for (String criterion : sortCriterion) {
            final SortTabItem tab = new SortTabItem(getContext(), criterion);
            tab.setTitle(StringUtils.convertToCamelCase(criterion));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order is read after toggle, so the listener receives the new order, not
                    // the one before the click.
                    toggle(criterion);

                    if (mListener != null) {
                        mListener.onTabSelected(tab.getSortCriterion(), tab.getSortOrder());
                    }
                }
            });

            // The child count before addView is this tab's index. A new tab starts at state 0
            // (selected) and order 0 (ascending), so toggleOn on the first tab takes the
            // already-selected branch and leaves it descending. toggleOff on the others sets them
            // unselected.
            if (mParentLayout.getChildCount() == 0) {// first tab should be active
                tab.toggleOn();
            } else {
                tab.toggleOff();
            }

            // Every tab except the last gets a divider: with three criteria, indices 0 and 1 show
            // one and index 2 hides it. This holds only when the bar starts empty.
            tab.setDividerVisibility(mParentLayout.getChildCount() < sortCriterion.length - 1);
            mParentLayout.addView(tab);

            // The params are fetched after addView, which gives the child LinearLayout params, so
            // this cast relies on that order.
            LayoutParams layoutParams = (LayoutParams) tab.getLayoutParams();
            layoutParams.weight = 1f;
            tab.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the first child in the selected state, or null if none is selected.
     */
    public SortTabItem getSelectedTab() {
        for (int index = 0; index < mParentLayout.getChildCount(); index++) {
            SortTabItem tab = (SortTabItem) mParentLayout.getChildAt(index);
            if (tab.getState() == SortTabItem.STATE_SELECTED) {
                return tab;
            }
        }

        return null;
    }

    public void setListener(SortTabBarListener listener) {
        mListener = listener;
    }
}
