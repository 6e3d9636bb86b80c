/*
 * Animates the loading indicator row: its image view shows an animated vector drawable that
 * bindData starts and keeps looping by restarting it whenever it ends. The list adapter calls
 * stopAnimation when the row leaves the window and bindData again when it returns.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.Animatable2Compat;
import android.support.graphics.drawable.AnimatedVectorDrawableCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class LoadingViewHolder extends InteractiveViewHolder {

    private static String TAG = "LoadingViewHolder";
    private Fragment mFragment;

    protected AppCompatImageView mIcon;
    private AnimatedVectorDrawableCompat mAnimatedDrawable;

    /**
     * Looks up the image view and gives it the animated drawable once, so every bind reuses the
     * same drawable.
     */
    private LoadingViewHolder(View v) {
        super(v);
        mIcon = (AppCompatImageView) v.findViewById(R.id.img_loading);
        mAnimatedDrawable = AnimatedVectorDrawableCompat.create(v.getContext(), R.drawable.ic_loading_anim_vector);
        mIcon.setImageDrawable(mAnimatedDrawable);
    }

    public LoadingViewHolder(View itemView, Fragment fragment) {
        this(itemView);
        mFragment = fragment;

    }

    @Override
    public void bindData(InteractiveData data) {
        // Restart the animation each time it ends so it loops
        mAnimatedDrawable.clearAnimationCallbacks();
        // The callbacks were cleared just before, so repeated binds leave a single restart
        // callback.
        mAnimatedDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                // The restart is posted to the icon's message queue and runs after the end
                // callback returns.
                mIcon.post(new Runnable() {
                    @Override
                    public void run() {
                        mAnimatedDrawable.start();
                    }
                });
            }
        });
        mAnimatedDrawable.start();
    }

    public void stopAnimation() {
        if (mAnimatedDrawable != null) {
            // The callback is removed before stopping, so no further restart is posted.
            mAnimatedDrawable.clearAnimationCallbacks();
            mAnimatedDrawable.stop();
        }
    }
}
