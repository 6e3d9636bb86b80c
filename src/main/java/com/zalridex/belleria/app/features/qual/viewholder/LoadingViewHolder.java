/*
 * Shows a looping loading animation: the constructor puts an animated vector drawable in the image
 * view, bindData starts it and registers a callback that starts it again each time it ends, and
 * stopAnimation ends the loop.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public class LoadingViewHolder extends InteractiveViewHolder {
    private static String TAG = LoadingViewHolder.class.getSimpleName();
    public AppCompatImageView mIcon;
    private AnimatedVectorDrawableCompat mAnimatedDrawable;
    private Fragment mFragment;

    private LoadingViewHolder(View itemView) {
        super(itemView);
        this.mIcon = (AppCompatImageView) itemView.findViewById(R.id.img_loading);
        this.mAnimatedDrawable = AnimatedVectorDrawableCompat.create(itemView.getContext(), R.drawable.ic_loading_anim_vector);
        this.mIcon.setImageDrawable(mAnimatedDrawable);
    }

    @Override
    public void bindData(InteractiveData data) {
        // Restart the animation whenever it ends so it loops
        this.mAnimatedDrawable.clearAnimationCallbacks();
        this.mAnimatedDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                // Posting defers the restart until the end callback has returned instead of
                // starting from inside it.
                mIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        mAnimatedDrawable.start();
                    }
                });
            }
        });
        this.mAnimatedDrawable.start();

    }

    public void stopAnimation() {
        if (mAnimatedDrawable != null) {
            // Callbacks are removed before stopping so an end event caused by stop cannot post a
            // new start.
            mAnimatedDrawable.clearAnimationCallbacks();
            mAnimatedDrawable.stop();
        }
    }

    public LoadingViewHolder(View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;
    }

}
