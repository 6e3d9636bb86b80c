package com.belleria.uicomponent;

/** The titles of the duration picker's two columns. */
public final class StringResources {
    public static final int years = R.string.years;
    public static final int months = R.string.months;
}
