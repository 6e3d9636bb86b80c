/*
 * Base page fragment that hosts a single page item in the fragment_page_container frame and swaps
 * items with fragment transactions. setPageItem replaces whatever occupies that container, with or
 * without custom animations. getPageItem looks the current item up by the same id, so both rely on
 * the layout inflated in onCreateView. The mode, back and complete hooks are empty for subclasses
 * to override.
 */
package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.zalridex.common.framework.fragment.PageFragment;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;

public abstract class DefaultPageFragment<T extends DomainModel> extends PageFragment<T> {

    private FrameLayout mItemContainer;

    public void setViewMode() {
        // No base implementation
    }

    public void setEditMode() {
        // No base implementation
    }

    public void onBackPressed() {
        // No base implementation
    }

    @Override
    public PageItemFragment getPageItem(FragmentManager fragmentManager) {
        // Returns the fragment now in the container, or null if none was placed yet; the cast
        // fails if it is not a PageItemFragment.
        return (PageItemFragment) fragmentManager.findFragmentById(R.id.fragment_page_container);
    }

    public void complete() {
        // No base implementation
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_default, container, false);

        mItemContainer = view.findViewById(R.id.fragment_page_container);

        return view;
    }

    @Override
    public void setPageItem(PageItemFragment item, FragmentManager fragmentManager) {
        // commitAllowingStateLoss lets the swap run even after state was saved, at the cost that
        // the change may not survive a restore.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_page_container, item)
                .commitAllowingStateLoss();
    }

    /**
     * Next and previous use mirrored slide pairs. The first resource animates the entering item
     * and the second the leaving one.
     */
    public void setPageItemNextAnimation(PageItemFragment item, FragmentManager fragmentManager) {
        setPageItem(item, fragmentManager, R.anim.slide_left_to_middle, R.anim.slide_middle_to_left);
    }

    public void setPageItemPreviousAnimation(PageItemFragment item, FragmentManager fragmentManager) {
        setPageItem(item, fragmentManager, R.anim.slide_right_to_middle, R.anim.slide_middle_to_right);
    }

    public void setPageItem(PageItemFragment item, FragmentManager fragmentManager, int inAnim, int outAnim) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(inAnim, outAnim)
                .replace(R.id.fragment_page_container, item)
                .commitAllowingStateLoss();
    }

}
