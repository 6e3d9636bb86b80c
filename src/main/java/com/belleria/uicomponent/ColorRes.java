package com.belleria.uicomponent;

/**
 * Colour resource ids of the ui components, beside LayoutIds and ComponentIds.
 */
public final class ColorRes {
    public static final int mt_dark = R.color.mt_dark;

    private ColorRes() {
    }
}
