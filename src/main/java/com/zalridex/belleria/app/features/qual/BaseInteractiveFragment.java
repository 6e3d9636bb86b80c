/*
 * Gives fragments that show interactive views a shared RecyclerView item animator.
 */
package com.zalridex.belleria.app.features.qual;

import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.features.qual.helper.InteractiveItemAnimator;
import com.zalridex.belleria.app.features.qual.helper.view.InteractiveView;

public abstract class BaseInteractiveFragment extends AppBaseFragment implements InteractiveView {
    /**
     * Each call builds a new animator with 400 ms add, remove and change durations; change
     * animations are off, so a changed item is rebound in place instead of cross-faded.
     */
    public RecyclerView.ItemAnimator getItemAnimator() {
        InteractiveItemAnimator itemAnimator = new InteractiveItemAnimator();
        itemAnimator.setAddDuration(400);
        itemAnimator.setRemoveDuration(400);
        itemAnimator.setChangeDuration(400);
        itemAnimator.setSupportsChangeAnimations(false);

        return itemAnimator;
    }
}
