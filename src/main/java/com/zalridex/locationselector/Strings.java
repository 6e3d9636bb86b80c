/*
 * Holds named int constants that MapsActivity passes as string resource ids, to Button.setText for
 * the proceed label and to Toast.makeText through showToast. The Android framework resolves these
 * ids through the app's resources when the text is shown. An id with no matching resource throws
 * Resources.NotFoundException at that point, not at compile time.
 */
package com.zalridex.locationselector;

public final class Strings {
    public static final int abc_action_bar_home_description = 2131886154;

    public static final int abc_action_bar_up_description = 2131886155;

    public static final int abc_action_menu_overflow_description = 2131886156;

    public static final int abc_action_mode_done = 2131886157;

    public static final int abc_activity_chooser_view_see_all = 2131886158;

    public static final int abc_activitychooserview_choose_application = 2131886159;

    public static final int abc_capital_off = 2131886160;

    public static final int abc_capital_on = 2131886161;

    public static final int abc_menu_alt_shortcut_label = 2131886162;

    public static final int abc_menu_ctrl_shortcut_label = 2131886163;

    public static final int abc_menu_delete_shortcut_label = 2131886164;

    public static final int abc_menu_enter_shortcut_label = 2131886165;

    public static final int abc_menu_function_shortcut_label = 2131886166;

    public static final int abc_menu_meta_shortcut_label = 2131886167;

    public static final int abc_menu_shift_shortcut_label = 2131886168;

    public static final int abc_menu_space_shortcut_label = 2131886169;

    public static final int abc_menu_sym_shortcut_label = 2131886170;

    public static final int abc_prepend_shortcut_label = 2131886171;

    public static final int abc_search_hint = 2131886172;

    public static final int abc_searchview_description_clear = 2131886173;

    public static final int abc_searchview_description_query = 2131886174;

    public static final int abc_searchview_description_search = 2131886175;

    public static final int abc_searchview_description_submit = 2131886176;

    public static final int abc_searchview_description_voice = 2131886177;

    public static final int abc_shareactionprovider_share_with = 2131886178;

    public static final int abc_shareactionprovider_share_with_application = 2131886179;

    public static final int abc_toolbar_collapse_description = 2131886180;

    /**
     * Chosen by updateButtonText when hasSelectedAddress is false. onCameraIdle clears that flag
     * just before calling it, so the proceed button shows this label after every camera stop.
     */
    public static final int action_set_location = 2131886218;

    public static final int app_name = 2131886283;

    public static final int appbar_scrolling_view_behavior = 2131886286;

    public static final int bottom_sheet_behavior = 2131886477;

    public static final int cancel = 2131886512;

    public static final int character_counter_content_description = 2131886678;

    public static final int character_counter_pattern = 2131886680;

    public static final int common_google_play_services_enable_button = 2131886929;

    public static final int common_google_play_services_enable_text = 2131886930;

    public static final int common_google_play_services_enable_title = 2131886931;

    public static final int common_google_play_services_install_button = 2131886932;

    public static final int common_google_play_services_install_text = 2131886933;

    public static final int common_google_play_services_install_title = 2131886934;

    public static final int common_google_play_services_notification_channel_name = 2131886935;

    public static final int common_google_play_services_notification_ticker = 2131886936;

    public static final int common_google_play_services_unknown_issue = 2131886937;

    public static final int common_google_play_services_unsupported_text = 2131886938;

    public static final int common_google_play_services_update_button = 2131886939;

    public static final int common_google_play_services_update_text = 2131886940;

    public static final int common_google_play_services_update_title = 2131886941;

    public static final int common_google_play_services_updating_text = 2131886942;

    public static final int common_google_play_services_wear_update_text = 2131886943;

    public static final int common_open_on_phone = 2131886944;

    public static final int common_signin_button_text = 2131886945;

    public static final int common_signin_button_text_long = 2131886946;

    /**
     * Chosen by updateButtonText when hasSelectedAddress is true.
     */
    public static final int confirm_location = 2131886963;

    public static final int default_alert_dialog_button_negative_text = 2131887111;

    public static final int default_alert_dialog_button_positive_text = 2131887112;

    public static final int default_alert_message = 2131887113;

    public static final int fab_transformation_scrim_behavior = 2131887662;

    public static final int fab_transformation_sheet_behavior = 2131887663;

    public static final int google_maps_key = 2131887978;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887990;

    public static final int loading = 2131888324;

    public static final int map_location_name_title = 2131888453;

    public static final int map_location_selection_guider = 2131888454;

    public static final int mtrl_chip_close_icon_content_description = 2131888583;

    public static final int ok = 2131888819;

    public static final int password_toggle_content_description = 2131888899;

    public static final int path_password_eye = 2131888900;

    public static final int path_password_eye_mask_strike_through = 2131888901;

    public static final int path_password_eye_mask_visible = 2131888902;

    public static final int path_password_strike_through = 2131888903;

    public static final int proceed = 2131889100;

    public static final int retry = 2131889282;

    public static final int search_menu_title = 2131889328;

    /**
     * Toast text for the case where restrictRadius is true and the first address's postal code
     * differs from the pincode extra, compared ignoring case. A null pincode never matches. The
     * activity stays open, so the user can pan the map and press proceed again.
     */
    public static final int select_location_from_same_pincode = 2131889345;

    public static final int selector_highlightActive = 2131889352;

    public static final int selector_months = 2131889353;

    public static final int selector_years = 2131889354;

    public static final int spinner_default_initial_key = 2131889473;

    public static final int status_bar_notification_info_overflow = 2131889499;

    public static final int title_activity_maps = 2131889590;

    public static final int transition_thumbnail = 2131889807;

    /**
     * Toast text for a reverse lookup that returns null or an empty list. It is also shown when
     * reading the first address throws, for example on a null postal code while restrictRadius is
     * true. In both cases the address TextView is cleared first, and no result is returned.
     */
    public static final int unable_to_fetch_address = 2131889901;
}
