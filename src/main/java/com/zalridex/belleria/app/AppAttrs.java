package com.zalridex.belleria.app;

/**
 * Attribute arrays of the common.ui.view widgets, read by position like R.styleable.
 */
public final class AppAttrs {

    private AppAttrs() {
    }

    public static final class Styleable {
        public static final int[] PinButton = R.styleable.PinButton;

        public static final int[] ProgressLoadingLayout = R.styleable.ProgressLoadingLayout;

        public static final int[] StepView = R.styleable.StepView;

        /**
         * The older ring view reads 1 solid colour on finish, 3 gradient, 6 overlay, 8 overflow,
         * 9 offset and 10 stroke width. The ids are in ascending order, as obtainStyledAttributes
         * needs them.
         */
        public static final int[] MTRingView = {
                R.attr.backgroundColor, R.attr.colorSolidOnFinish, R.attr.customGradient,
                R.attr.gradientEnabled, R.attr.gradientEndColor, R.attr.gradientStartColor,
                R.attr.overlayProgress, R.attr.progressColor, R.attr.progressShouldOverflow,
                R.attr.ringOffset, R.attr.strokeWidth};

        private Styleable() {
        }
    }
}
