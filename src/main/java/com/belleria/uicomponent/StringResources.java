package com.belleria.uicomponent;

/**
 * String resource ids of the ui components' duration picker.
 */
public final class StringResources {
    public static final int years = R.string.years;
    public static final int months = R.string.months;

    private StringResources() {
    }
}
