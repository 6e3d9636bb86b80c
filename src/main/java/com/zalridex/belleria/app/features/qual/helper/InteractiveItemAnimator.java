package com.zalridex.belleria.app.features.qual.helper;

import android.view.View;

import androidx.core.view.d0;
import androidx.core.view.k0;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class InteractiveItemAnimator extends CustomDefaultItemAnimator {

    /**
     * Only queues the holder, with both values zeroed. The visible work happens in animateAddImpl.
     * Returning true asks for the pending pass.
     */
    @Override
    public boolean animateAdd(final RecyclerView.d0 holder) {
        resetAnimation(holder);
        final View view = holder.itemView;
        d0.R0(view, 0);
        d0.z0(view, 0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public void animateAddImpl(final RecyclerView.d0 holder) {
        final View view = holder.itemView;
        final k0 animation = d0.e(view);

        //reset translation and alpha
        d0.R0(view, 0);
        d0.z0(view, 1);

        //determine starting offset and alpha from the item view type
        float translateX = -1, alpha;
        // Start values by view type: 2 and 8 begin at -1 width, 3 and 6 at +1 width. Types 1, 5, 7
        // and 9 keep -1 and use alpha 0.4. All others start at 0 with full alpha.
        if (2 == holder.getItemViewType() || 8 == holder.getItemViewType()) {
            alpha = 1;
        } else if (3 == holder.getItemViewType() || 6 == holder.getItemViewType()) {
            alpha = 1;
            translateX = 1;
        } else if (1 == holder.getItemViewType() || 7 == holder.getItemViewType() || 9 == holder.getItemViewType()
                || 5 == holder.getItemViewType()) {
            alpha = 0.4f;
        } else {
            alpha = 1;
            translateX = 0;
        }

        //apply translation and alpha changes
        d0.z0(view, alpha);
        // Scaled by measured width, so a 1080 px item of type 3 starts at 1080 and one of type 2
        // at -1080.
        d0.R0(view, translateX * view.getMeasuredWidth());

        //animate back to resting position
        mAddAnimations.add(holder);

        animation.m(0f * view.getMeasuredWidth())
                .b(1f)
                .f(getAddDuration())
                .h(new AddVpaListenerAdapter(holder, animation))
                .l();
    }

    public class AddVpaListenerAdapter extends VpaListenerAdapter {

        public AddVpaListenerAdapter(final RecyclerView.d0 holder , final k0 animation) {
            this.holder = holder;
            this.animation = animation;
        }

        public RecyclerView.d0 holder;
        public k0 animation;

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(this.holder);
        }

        @Override
        public void onAnimationCancel(View view) {
            d0.R0(view, 0);
            d0.z0(view, 1);
        }

        @Override
        public void onAnimationEnd(View view) {
            animation.h(null);

            d0.R0(view, 0);
            d0.z0(view, 1);

            // Dispatch, then drop from the running list, then check. Reversing the last two would
            // leave this holder counted as running during the check.
            dispatchAddFinished(this.holder);
            mAddAnimations.remove(this.holder);

            dispatchFinishedWhenDone();
        }
    }


    @Override
    public boolean animateRemove(final RecyclerView.d0 holder) {
        resetAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.d0 holder) {
        final View view = holder.itemView;
        final k0 animation = d0.e(view);
        mRemoveAnimations.add(holder);

        //determine target offset and alpha from the item view type
        float translateX = -1, alpha = 1;
        if (2 == holder.getItemViewType() || 8 == holder.getItemViewType()) {
            // slide out with default offset
        } else if (3 == holder.getItemViewType() || 6 == holder.getItemViewType()) {
            translateX = 1;
        } else if (1 == holder.getItemViewType() || 7 == holder.getItemViewType() || 9 == holder.getItemViewType()
                || 5 == holder.getItemViewType()) {
            alpha = 0.4f;
        } else {
            translateX = 0;
        }

        animation.m(translateX * view.getMeasuredWidth())
                .b(alpha)
                .f(getRemoveDuration())
                .h(new RemoveVpaListenerAdapter(holder, animation))
                .l();
    }

    public class RemoveVpaListenerAdapter extends VpaListenerAdapter {

        public RemoveVpaListenerAdapter(final RecyclerView.d0 holder , final k0 animation) {
            this.holder = holder;
            this.animation = animation;
        }

        public RecyclerView.d0 holder;
        public k0 animation;

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(this.holder);
        }
        @Override
        public void onAnimationCancel(View view) {
            d0.R0(view, 0);
            d0.z0(view, 1);
        }

        @Override
        public void onAnimationEnd(View view) {
            animation.h(null);

            d0.R0(view, 0);
            d0.z0(view, 1);

            dispatchRemoveFinished(this.holder);
            mRemoveAnimations.remove(this.holder);

            dispatchFinishedWhenDone();
        }
    }

    /**
     * Returns true for every payload, so updates always reuse the existing holder.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(final RecyclerView.d0 viewHolder, final List<Object> payloads) {
        return true;
    }

}
