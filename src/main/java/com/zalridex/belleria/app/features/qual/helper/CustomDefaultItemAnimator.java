package com.zalridex.belleria.app.features.qual.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * An item animator whose subclasses decide how added and removed items appear and leave. Adds and
 * removals are queued by animateAdd/animateRemove and started together by runPendingAnimations
 * (removals first, additions once they are done); each started animation stays in the running list
 * until its listener removes it and calls dispatchFinishedWhenDone. Moves and changes are not
 * animated.
 */
public abstract class CustomDefaultItemAnimator extends SimpleItemAnimator {

    protected final ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    protected final ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    protected final ArrayList<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    protected final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();

    /**
     * Starts the animation of a queued addition; the listener must take the holder out of
     * mAddAnimations and dispatch its end.
     */
    public abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    /**
     * Starts the animation of a queued removal; the listener must take the holder out of
     * mRemoveAnimations and dispatch its end.
     */
    public abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    @Override
    public void runPendingAnimations() {
        boolean removalsPending = !mPendingRemovals.isEmpty();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();
        if (mPendingAdditions.isEmpty()) {
            return;
        }
        final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>(mPendingAdditions);
        mPendingAdditions.clear();
        Runnable adder = () -> {
            for (RecyclerView.ViewHolder holder : additions) {
                animateAddImpl(holder);
            }
        };
        if (removalsPending) {
            ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, getRemoveDuration());
        } else {
            adder.run();
        }
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        dispatchMoveFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    /**
     * Ends whatever animation the holder is in before it is queued again.
     */
    protected void resetAnimation(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        // Cancelling a running animation lets its listener dispatch the end.
        ViewCompat.animate(item.itemView).cancel();
        if (mPendingRemovals.remove(item)) {
            dispatchRemoveFinished(item);
        }
        if (mPendingAdditions.remove(item)) {
            item.itemView.setAlpha(1);
            item.itemView.setTranslationX(0);
            dispatchAddFinished(item);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mPendingAdditions)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mRemoveAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(mAddAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !mPendingAdditions.isEmpty() || !mPendingRemovals.isEmpty()
                || !mAddAnimations.isEmpty() || !mRemoveAnimations.isEmpty();
    }

    /**
     * Tells the RecyclerView that all animations are over once nothing is queued or running.
     */
    protected void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    protected static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
