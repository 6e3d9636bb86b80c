/*
 * Contract for animatable items: reset, prepare, then run pending animations after a delay.
 */
package com.zalridex.belleria.app.interfaces;

public interface Animatable {

    int NO_DELAY = 0;
    int ANIMATION_DURATION_LONG = 1000;
    int ANIMATION_DURATION_MEDIUM = 500;
    int ANIMATION_DURATION_SHORT = 175;

    void reset();

    void prepare();

    void runPendingAnimations(int delay);
}
