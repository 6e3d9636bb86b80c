package com.belleria.uicomponent;

/**
 * Plural resource ids of the ui components' duration picker.
 */
public final class ComponentStrings {
    public static final int years_abbreviated = R.plurals.years_abbreviated;
    public static final int months_abbreviated = R.plurals.months_abbreviated;

    private ComponentStrings() {
    }
}
