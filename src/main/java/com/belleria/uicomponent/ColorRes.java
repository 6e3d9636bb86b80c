package com.belleria.uicomponent;

/** The colours that the picker dialogs paint their texts with. */
public final class ColorRes {
    public static final int mt_dark = R.color.mt_dark;
}
