/*
 * Lays out one equally weighted SortTabView per sort criterion inside an inflated layout. setTabs
 * calls toggleSort on the first tab and activate on the rest. A click calls toggleSort on the
 * clicked tab and activate on every other tab, then reports the clicked tab's criterion and order
 * to the OnTabSelectedListener. getSelectedTab returns the first child whose state is 0.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMTransactionList;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

/**
 * A custom view which signifies a tab bar
 */
public class SortTabBar extends LinearLayout {

    /**
     * Every child is taken to be a SortTabView, since selectTab and getSelectedTab cast each child
     * without checking.
     */
    private LinearLayout tabLayout;
    private OnTabSelectedListener listener;

    public SortTabBar(Context context) {
        super(context);
        initView();
    }

    public SortTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.layout_sort_tab_bar, this);
        tabLayout = (LinearLayout) findViewById(R.id.sort_tab_layout);
    }

    /**
     * Runs from each tab's click listener before the listener is notified, so the order it reports
     * is the one after toggleSort has run.
     */
    private void selectTab(String tabCriterion){
        for(int i=0;i<tabLayout.getChildCount();i++){
            SortTabView sortTabView = (SortTabView) tabLayout.getChildAt(i);
            if(tabCriterion.equals(sortTabView.getSortCriterion())){
                sortTabView.toggleSort();
            }else{
                sortTabView.activate();
            }
        }
    }

    /**
     * The first-tab and divider checks read tabLayout's current child count, so they assume the
     * layout starts empty. A null array leaves the bar unchanged.
     */
    public void setTabs(@CMTransactionList.SortCriterion String... tabs){
        if(tabs == null){
            return;
        }
        // The weight sum equals the tab count and each tab gets weight 1 further down, so three
        // tabs each take a third of the width.
        tabLayout.setWeightSum(tabs.length);
        for(String tabCriterion : tabs){
            final SortTabView tabView = new SortTabView(getContext(),tabCriterion);
            tabView.setTitle(TextFormatUtils.toTitleCase(tabCriterion));
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tabCriterion);
                    if(listener!=null){
                        listener.onTabSelected(tabView.getSortCriterion(),tabView.getSortOrder());
                    }
                }
            });
            if(tabLayout.getChildCount()==0){
                tabView.toggleSort();
            }else{
                tabView.activate();
            }
            // The count is read before addView, so with three tabs it is 0, 1 and 2, and only the
            // third tab hides its divider.
            tabView.setDividerVisibility(tabLayout.getChildCount()<(tabs.length-1));
            tabLayout.addView(tabView);
            LayoutParams params = (LayoutParams) tabView.getLayoutParams();
            params.weight=1f;
            tabView.setLayoutParams(params);
        }
    }

    public SortTabView getSelectedTab(){
        for(int i=0;i<tabLayout.getChildCount();i++){
            SortTabView tabView = (SortTabView) tabLayout.getChildAt(i);
            if(tabView.getState()==0){
                return tabView;
            }
        }
        return null;
    }

    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for sort tab selection
     */
    public interface OnTabSelectedListener{

        /**
         * Called when a sort tab is selected
         * @param criterion selected sort criterion
         * @param order selected sort order
         */
        void onTabSelected(String criterion,int order);
    }

}
