package com.belleria.uicomponent;

/** The plurals that the duration picker labels its numbers with. */
public final class ComponentStrings {
    public static final int years_abbreviated = R.plurals.years_abbreviated;
    public static final int months_abbreviated = R.plurals.months_abbreviated;
}
