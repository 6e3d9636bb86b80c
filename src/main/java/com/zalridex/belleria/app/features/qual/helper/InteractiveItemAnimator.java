/*
 * Animates chat-style list items as they are added or removed, choosing a horizontal direction and
 * a fade from each item's view type. Adds and removes are first queued in the inherited pending
 * lists. The Impl methods then run each animation and record the holder in the matching running
 * list. Each animation gets a listener that restores translation and alpha, reports start and
 * finish, drops the holder from that list and checks whether all animations are done.
 */
package com.zalridex.belleria.app.features.qual.helper;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalridex.belleria.app.features.qual.model.InteractiveData;

import java.util.List;

public class InteractiveItemAnimator extends CustomDefaultItemAnimator {

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        // Returning true tells RecyclerView the add is deferred until runPendingAnimations; alpha
        // 0 keeps the item hidden until its animation begins.
        resetAnimation(holder);
        final View view = holder.itemView;
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setAlpha(view, 0);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public void animateAddImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);

        //reset translation and alpha
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setAlpha(view, 1);

        //determine starting offset and alpha from the item view type
        float translateX = -1, alpha;
        // Received and loading bubbles keep translateX at -1 and so enter from a full width to the
        // left. Sent and future-document items enter from the right. Document-like cards also
        // enter from the left but begin at 40% opacity. Any other type neither moves nor fades.
        if (InteractiveData.TYPE_CHAT_RECEIVED == holder.getItemViewType() || InteractiveData.TYPE_LOADING == holder.getItemViewType()) {
            alpha = 1;
        } else if (InteractiveData.TYPE_CHAT_SENT == holder.getItemViewType() || InteractiveData.TYPE_FUTURE_DOCUMENT == holder.getItemViewType()) {
            alpha = 1;
            translateX = 1;
        } else if (InteractiveData.TYPE_DOCUMENT == holder.getItemViewType() || InteractiveData.TYPE_LOAN_STATUS == holder.getItemViewType() || InteractiveData.TYPE_GENERIC_FORM == holder.getItemViewType()
                || InteractiveData.TYPE_INFO_CARD == holder.getItemViewType()) {
            alpha = 0.4f;
        } else {
            alpha = 1;
            translateX = 0;
        }

        //apply translation and alpha changes
        ViewCompat.setAlpha(view, alpha);
        // The offset is a fraction of the measured width: a 1080 px wide sent bubble starts at
        // 1080 px, a received one at -1080 px.
        ViewCompat.setTranslationX(view, translateX * view.getMeasuredWidth());

        //animate back to resting position
        mAddAnimations.add(holder);

        // Multiplying by zero always targets translation 0, so every type slides and fades back to
        // its resting place at full opacity.
        animation.translationX(0f * view.getMeasuredWidth())
                .alpha(1f)
                .setDuration(getAddDuration())
                .setListener(new AddVpaListenerAdapter(holder, animation))
                .start();
    }

    /**
     * Binds one holder to its animator so the callbacks report and clear the right item.
     */
    public class AddVpaListenerAdapter extends VpaListenerAdapter {

        public AddVpaListenerAdapter(final RecyclerView.ViewHolder holder , final ViewPropertyAnimatorCompat animation) {
            this.holder = holder;
            this.animation = animation;
        }

        public RecyclerView.ViewHolder holder;
        public ViewPropertyAnimatorCompat animation;

        @Override
        public void onAnimationStart(View view) {
            dispatchAddStarting(this.holder);
        }

        @Override
        public void onAnimationCancel(View view) {
            // A cancelled add snaps the view back to rest, so a recycled view is not left offset
            // or faded.
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setAlpha(view, 1);
        }

        @Override
        public void onAnimationEnd(View view) {
            // Detaching the listener first stops this object from receiving callbacks when the
            // view's animator is reused later.
            animation.setListener(null);

            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setAlpha(view, 1);

            dispatchAddFinished(this.holder);
            mAddAnimations.remove(this.holder);

            // Called last, after the holder has left mAddAnimations, so the completion check no
            // longer counts it.
            dispatchFinishedWhenDone();
        }
    }


    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        resetAnimation(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        mRemoveAnimations.add(holder);

        //determine target offset and alpha from the item view type
        float translateX = -1, alpha = 1;
        // Mirrors the add case. Received and loading items leave one width to the left, and sent
        // and future-document items leave to the right. Document-like cards slide left while
        // fading to 0.4, and other types stay put at full opacity.
        if (InteractiveData.TYPE_CHAT_RECEIVED == holder.getItemViewType() || InteractiveData.TYPE_LOADING == holder.getItemViewType()) {
            // slide out with default offset
        } else if (InteractiveData.TYPE_CHAT_SENT == holder.getItemViewType() || InteractiveData.TYPE_FUTURE_DOCUMENT == holder.getItemViewType()) {
            translateX = 1;
        } else if (InteractiveData.TYPE_DOCUMENT == holder.getItemViewType() || InteractiveData.TYPE_LOAN_STATUS == holder.getItemViewType() || InteractiveData.TYPE_GENERIC_FORM == holder.getItemViewType()
                || InteractiveData.TYPE_INFO_CARD == holder.getItemViewType()) {
            alpha = 0.4f;
        } else {
            translateX = 0;
        }

        animation.translationX(translateX * view.getMeasuredWidth())
                .alpha(alpha)
                .setDuration(getRemoveDuration())
                .setListener(new RemoveVpaListenerAdapter(holder, animation))
                .start();
    }

    public class RemoveVpaListenerAdapter extends VpaListenerAdapter {

        public RemoveVpaListenerAdapter(final RecyclerView.ViewHolder holder , final ViewPropertyAnimatorCompat animation) {
            this.holder = holder;
            this.animation = animation;
        }

        public RecyclerView.ViewHolder holder;
        public ViewPropertyAnimatorCompat animation;

        @Override
        public void onAnimationStart(View view) {
            dispatchRemoveStarting(this.holder);
        }
        @Override
        public void onAnimationCancel(View view) {
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setAlpha(view, 1);
        }

        @Override
        public void onAnimationEnd(View view) {
            animation.setListener(null);

            // Resetting after the remove means a recycled holder comes back visible and unshifted.
            ViewCompat.setTranslationX(view, 0);
            ViewCompat.setAlpha(view, 1);

            dispatchRemoveFinished(this.holder);
            mRemoveAnimations.remove(this.holder);

            dispatchFinishedWhenDone();
        }
    }

    @Override
    public boolean canReuseUpdatedViewHolder(final RecyclerView.ViewHolder viewHolder, final List<Object> payloads) {
        return true;
    }

}
