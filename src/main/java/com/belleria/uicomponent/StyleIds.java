package com.belleria.uicomponent;

/** The date picker dialog's window style and its slide-in animation. */
public final class StyleIds {
    public static final int DatePickerBottomDialog = R.style.DatePickerBottomDialog;
    public static final int DatePickerDialogAnim = R.style.DatePickerDialogAnim;
}
