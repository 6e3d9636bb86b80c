/*
 * Loads an animation resource, replaces its duration, attaches the listener when one is given and
 * starts it on the view at once.
 */
package com.zalridex.belleria.app.utils;

import android.view.View;
import android.view.animation.Animation;

public class AnimationUtils {

    public static void animate(View rootView, int duration, int animation, Animation.AnimationListener listener) {

        Animation slideAnim = android.view.animation.AnimationUtils.loadAnimation(rootView.getContext(), animation);
        slideAnim.setDuration(duration);
        if (listener != null) {
            slideAnim.setAnimationListener(listener);
        }
        rootView.startAnimation(slideAnim);
    }
}
