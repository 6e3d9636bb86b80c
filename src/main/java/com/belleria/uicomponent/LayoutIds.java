package com.belleria.uicomponent;

/**
 * Layout resource ids of the ui components (picker dialogs), beside IntResources.
 */
public final class LayoutIds {
    public static final int dialog_picker = R.layout.dialog_picker;

    public static final int picker_dialog_date = R.layout.picker_dialog_date;

    private LayoutIds() {
    }
}
