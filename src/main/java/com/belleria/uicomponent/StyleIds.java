package com.belleria.uicomponent;

/**
 * Style ids of the ui components' date picker dialog, beside LayoutIds and ComponentIds.
 */
public final class StyleIds {
    public static final int DatePickerBottomDialog = R.style.DatePickerBottomDialog;
    public static final int DatePickerDialogAnim = R.style.DatePickerDialogAnim;

    private StyleIds() {
    }
}
