package com.zalridex.belleria.app.presentation;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the item animators that animate additions and removals themselves. animateAdd and
 * animateRemove queue the holder in pendingAdditions or pendingRemovals; runPendingAnimations
 * starts the removals first and the additions once the removals have had their duration. A
 * subclass keeps each running holder in addAnimations or removeAnimations until its animation
 * ends, then calls dispatchFinishedWhenDone(). Moves and changes are not animated: they are
 * reported finished at once.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    protected final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    protected final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    protected final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    protected final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> delayedAdditions = new ArrayList<>();

    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovals.isEmpty();
        if (removals) {
            for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
                animateRemoveImpl(holder);
            }
            pendingRemovals.clear();
        }
        if (pendingAdditions.isEmpty()) {
            return;
        }
        final List<RecyclerView.ViewHolder> additions = new ArrayList<>(pendingAdditions);
        pendingAdditions.clear();
        delayedAdditions.addAll(additions);
        Runnable adder = new Runnable() {
            @Override
            public void run() {
                for (RecyclerView.ViewHolder holder : additions) {
                    if (delayedAdditions.remove(holder)) {
                        animateAddImpl(holder);
                    }
                }
            }
        };
        if (removals) {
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
     * A running animation is cancelled (its listener resets the view); a queued one is dropped and
     * reported finished.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        ViewCompat.animate(holder.itemView).cancel();
        if (pendingRemovals.remove(holder)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        if (delayedAdditions.remove(holder)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            reset(holder.itemView);
            dispatchRemoveFinished(holder);
        }
        pendingRemovals.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        pendingAdditions.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(delayedAdditions)) {
            reset(holder.itemView);
            dispatchAddFinished(holder);
        }
        delayedAdditions.clear();
        for (RecyclerView.ViewHolder holder : new ArrayList<>(removeAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(addAnimations)) {
            ViewCompat.animate(holder.itemView).cancel();
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !delayedAdditions.isEmpty()
                || !addAnimations.isEmpty() || !removeAnimations.isEmpty();
    }

    /**
     * Reports the end of all animations once nothing is queued or running.
     */
    void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    private static void reset(View view) {
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setAlpha(view, 1f);
    }

    protected static class AnimatorListenerAdapter2 implements ViewPropertyAnimatorListener {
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
