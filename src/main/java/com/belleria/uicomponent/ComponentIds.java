package com.belleria.uicomponent;

/**
 * The view ids of this module's picker dialogs (dialog_picker and picker_dialog_date).
 */
public final class ComponentIds {
    public static final int picker_dialog_selection_text = R.id.picker_dialog_selection_text;
    public static final int picker_dialog_1_layout = R.id.picker_dialog_1_layout;
    public static final int picker_dialog_2_layout = R.id.picker_dialog_2_layout;
    public static final int picker_dialog_picker_1 = R.id.picker_dialog_picker_1;
    public static final int picker_dialog_picker_2 = R.id.picker_dialog_picker_2;
    public static final int picker_dialog_1_title = R.id.picker_dialog_1_title;
    public static final int picker_dialog_2_title = R.id.picker_dialog_2_title;
    public static final int picker_dialog_button_ok = R.id.picker_dialog_button_ok;
    public static final int picker_dialog_button_cancel = R.id.picker_dialog_button_cancel;
    public static final int dayPicker_dialog = R.id.dayPicker_dialog;
    public static final int btn_dialog_date_cancel = R.id.btn_dialog_date_cancel;
    public static final int btn_dialog_date_decide = R.id.btn_dialog_date_decide;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_date_picked = R.id.tv_date_picked;
}
