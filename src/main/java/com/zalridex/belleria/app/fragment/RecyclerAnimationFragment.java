/*
 * Base for fragments that give their RecyclerView a SlideFadeItemAnimator, with 400 ms for move,
 * add and remove animations and with change animations turned off.
 */
package com.zalridex.belleria.app.fragment;

import android.support.v7.widget.RecyclerView;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.belleria.app.presentation.SlideFadeItemAnimator;

public abstract class RecyclerAnimationFragment extends BaseFragment {
    protected RecyclerView.ItemAnimator createItemAnimator() {
        SlideFadeItemAnimator animator = new SlideFadeItemAnimator();
        animator.setMoveDuration(400L);
        animator.setAddDuration(400L);
        animator.setRemoveDuration(400L);
        animator.setSupportsChangeAnimations(false);
        return animator;
    }
}
