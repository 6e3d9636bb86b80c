package com.zalridex.belleria.app.presentation;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Slides and fades items by view type. Types 2 and 8 move by minus one item width, types 3 and 6
 * by plus one width, and types 1, 5, 7 and 9 by minus one width at 0.4. Every other type keeps 0
 * and 1, so it does not visibly animate.
 */
public class SlideFadeItemAnimator extends BaseItemAnimator {

    /**
     * Prepares the necessary properties needed to animate a {@link RecyclerView.ViewHolder}
     * that is being removed from the parent view.
     *
     * @param holder The {@link RecyclerView.ViewHolder} to prepare
     */
    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // The holder is only queued here in pendingRemovals; animateRemoveImpl takes it from
        // there.
        pendingRemovals.add(holder);
        return true;
    }

    /**
     * Allows the view holder to be reused, whatever the payloads.
     *
     * @param oldHolder The view holder
     * @param payloads  The change payloads
     */
    @Override
    public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder oldHolder, List<Object> payloads) {
        // Returning true lets RecyclerView run change animations on the same holder instead of a
        // copy, whatever the payloads are.
        return true;
    }

    /**
     * Prepares the necessary properties needed to animate a {@link RecyclerView.ViewHolder}
     * that is being added to the parent view.
     *
     * @param holder The {@link RecyclerView.ViewHolder} to prepare
     */
    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        final View view = holder.itemView;
        // These zeros hold only while the holder waits in pendingAdditions. animateAddImpl passes
        // the per-type start values to the same two setters.
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setAlpha(view, 0);
        pendingAdditions.add(holder);
        return true;
    }

    /**
     * Performs the item removal animations. Resets all properties after the
     * animations finish.
     *
     * @param holder The {@link RecyclerView.ViewHolder} for the item being removed
     */
    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        removeAnimations.add(holder);

        // Types not listed below end at translation 0 and 1, so the removal only waits out
        // getRemoveDuration() with no visible change.
        float endAlpha = 1;
        float endTranslation = 0;
        // Keep this type table in step with the one in animateAddImpl, so an item enters from the
        // same side it leaves.
        if(2 == holder.getItemViewType() || 8 == holder.getItemViewType()) {
            endTranslation = -1f;
        } else if(3 == holder.getItemViewType() || 6 == holder.getItemViewType()) {
            endTranslation = 1f;
        } else if(1 == holder.getItemViewType() || 7 == holder.getItemViewType() || 9 ==  holder.getItemViewType()|| 5 == holder.getItemViewType()) {
            endTranslation = -1f;
            endAlpha = 0.4f;
        }

        // The fraction is scaled by the measured width. A type 2 item 1080 pixels wide gets -1080,
        // and a type 3 item gets 1080. An unmeasured view has width 0 and gets 0 for every type.
        animation.translationX(endTranslation * view.getMeasuredWidth())
                .alpha(endAlpha)
                .setDuration(getRemoveDuration())
                .setListener(new RemoveAnimatorListener(holder, animation))
                .start();
    }

    /**
     * Performs the item adding animations. Resets all properties after the
     * animations finish.
     *
     * @param holder The {@link RecyclerView.ViewHolder} for the item being added
     */
    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);

        ViewCompat.setTranslationX(view,0);
        ViewCompat.setAlpha(view,1f);

        float startTranslation = 0;
        float startAlpha = 1;
        // Same grouping as in animateRemoveImpl. For a type 7 item 720 pixels wide, the start
        // values are -720 and 0.4.
        if(2 == holder.getItemViewType() || 8 == holder.getItemViewType()) {
            startTranslation = -1f;
        } else if(3 == holder.getItemViewType() || 6 == holder.getItemViewType()) {
            startTranslation = 1f;
        } else if(1 == holder.getItemViewType() || 7 == holder.getItemViewType() || 9 ==  holder.getItemViewType()|| 5 == holder.getItemViewType()) {
            startTranslation = -1f;
            startAlpha = 0.4f;
        }

        ViewCompat.setAlpha(view, startAlpha);
        ViewCompat.setTranslationX(view,startTranslation * view.getMeasuredWidth());

        addAnimations.add(holder);
        // The target is always 0 and 1, whatever the view type, so every added item settles in its
        // normal place.
        animation.translationX(0 * view.getMeasuredWidth())
                .alpha(1)
                .setDuration(getAddDuration())
                .setListener(new AddAnimatorListener(holder, animation))
                .start();
    }

    /**
     * Used as a listener when a {@link RecyclerView.ViewHolder} item is being removed from the
     * parent view.
     */
    private class RemoveAnimatorListener extends AnimatorListenerAdapter2 {

        protected RecyclerView.ViewHolder holder;
        protected ViewPropertyAnimatorCompat animator;

        /**
         * Instantiates a new RemoveAnimatorListener
         *
         * @param holder   The {@link RecyclerView.ViewHolder} being removed
         * @param animator The {@link ViewPropertyAnimatorCompat} that will be used to
         *                 animate the item removal
         */
        public RemoveAnimatorListener(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
            this.holder = holder;
            this.animator = animator;
        }

        @Override
        public void onAnimationStart(final View view) {
            dispatchRemoveStarting(holder);
        }

        /**
         * Sets the listener to null, sets the properties of the view back
         * to the default and reports the removal as finished.
         *
         * @param view The animated view
         */
        @Override
        public void onAnimationEnd(final View view) {
            // The listener is detached first so that a later run of the same animator does not
            // call back for this holder again.
            animator.setListener(null);
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setAlpha(view, 1);
            dispatchRemoveFinished(holder);
            // The holder leaves removeAnimations before the outer dispatchFinishedWhenDone() runs, so
            // that call no longer sees it as running.
            removeAnimations.remove(holder);
            SlideFadeItemAnimator.this.dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationCancel(View view) {
            // The view is set back to 0 and 1 so that a recycled holder does not keep a
            // half-finished offset.
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setAlpha(view, 1);
        }
    }

    /**
     * Used as a listener when a {@link RecyclerView.ViewHolder} item is being added to the
     * parent view.
     */
    private class AddAnimatorListener extends AnimatorListenerAdapter2 {

        protected RecyclerView.ViewHolder holder;
        protected ViewPropertyAnimatorCompat animator;

        /**
         * Instantiates a new AddAnimatorListener
         *
         * @param holder   The {@link RecyclerView.ViewHolder} being added
         * @param animator The {@link ViewPropertyAnimatorCompat} that will be used to
         *                 animate the item being added
         */
        public AddAnimatorListener(RecyclerView.ViewHolder holder, ViewPropertyAnimatorCompat animator) {
            this.holder = holder;
            this.animator = animator;
        }

        @Override
        public void onAnimationStart(final View view) {
            dispatchAddStarting(holder);
        }

        /**
         * Sets the listener to null, sets the properties of the view back
         * to the default and reports the addition as finished.
         *
         * @param view The animated view
         */
        @Override
        public void onAnimationEnd(final View view) {
            // Same order as in the removal listener: detach the listener, reset the view, report,
            // leave addAnimations, then call the outer dispatchFinishedWhenDone().
            animator.setListener(null);
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setAlpha(view, 1);
            dispatchAddFinished(holder);
            addAnimations.remove(holder);
            SlideFadeItemAnimator.this.dispatchFinishedWhenDone();
        }

        @Override
        public void onAnimationCancel(View view) {
            ViewCompat.setTranslationX(view, 0f);
            ViewCompat.setAlpha(view, 1);
        }
    }
}
