/*
 * Receives a loaded Lottie composition and hands it to the owning MediaView, switching the view to
 * its Lottie state and playing the animation in an endless loop.
 */
package com.zalridex.common.framework.media.view;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;

class LottieCompositionCallback implements OnCompositionLoadedListener {

    private final MediaView parent;

    public LottieCompositionCallback(MediaView parent) {
        this.parent = parent;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        parent.showLottieState();
        parent.lottieView.setComposition(composition);
        parent.lottieView.loop(true);
        // Playback starts after the composition and looping are set, so the new animation repeats
        // from its first run.
        parent.lottieView.playAnimation();
    }
}
