/*
 * Holds integer ids, one per named string resource, for passing to Android calls that take a
 * string resource id, such as Toast.makeText in DoubleBackExitActivity. Each field is a static
 * final int set to a literal, so Java treats it as a compile-time constant and copies the number
 * into every class that reads it. After changing a value, every class that uses it must be
 * recompiled, or it keeps the old number. The class is final and has no methods or instance state,
 * so it is read only through its static fields. The values rise with the field order, and the
 * fields are sorted by name in character-code order, which puts capitalised names such as Cancel
 * and MR_Error_text first.
 */
package com.zalridex.paymentgateway;

/**
 * String resource ids used by the payment gateway module.
 */
public final class StringRes {
    /**
     * Cancel and the lower-case cancel further down are separate fields with different values,
     * because Java names are case-sensitive, so choosing the wrong one refers to a different
     * resource.
     */
    public static final int Cancel = 2131886089;
    /**
     * The two MR_ fields are adjacent values, and they sort ahead of the lower-case names only
     * because capital letters come first in character-code order.
     */
    public static final int MR_Error_text = 2131886103;
    public static final int MR_Tap_retry_text = 2131886104;
    /**
     * The abc_ fields form one run of consecutive values, from abc_action_bar_home_description
     * through abc_toolbar_collapse_description, with no other field between them.
     */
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
     * The action_ fields are not consecutive; gaps in the numbering between neighbouring fields
     * are normal here, and callers must use the field rather than compute an id from a neighbour.
     */
    public static final int action_exit = 2131886197;
    public static final int action_next = 2131886207;
    public static final int action_settings = 2131886219;
    public static final int app_name = 2131886283;
    public static final int axis_bank = 2131886376;
    /**
     * DoubleBackExitActivity shows this as the toast on the first back press while
     * exitOnDoubleBack is set. Passing an int picks the Toast.makeText overload that takes a
     * resource id, which is looked up through the context's resources, so the number must match a
     * compiled string resource or the lookup throws Resources.NotFoundException.
     */
    public static final int back_pressed_message_pg = 2131886378;
    public static final int bank_prompt = 2131886418;
    public static final int cancel = 2131886512;
    /**
     * cardType_prompt comes before card_number_format because the capital T sorts before the
     * underscore in character-code order.
     */
    public static final int cardType_prompt = 2131886518;
    public static final int card_number_format = 2131886523;
    /**
     * The cb_ fields are one run of consecutive values, from cb_ac_debited_twice through
     * cb_waiting_for_otp. Names that differ only in case, such as cb_incorrect_OTP_2 and
     * cb_incorrect_otp_e, are distinct fields with their own ids.
     */
    public static final int cb_ac_debited_twice = 2131886532;
    public static final int cb_approve_otp = 2131886533;
    public static final int cb_authenticate_with = 2131886534;
    public static final int cb_b_cancel = 2131886535;
    public static final int cb_bank_logo = 2131886536;
    public static final int cb_bank_page_loading = 2131886537;
    public static final int cb_btn_action = 2131886538;
    public static final int cb_btn_text = 2131886539;
    public static final int cb_button = 2131886540;
    public static final int cb_cancel = 2131886541;
    public static final int cb_cancel_transaction = 2131886542;
    public static final int cb_card_not_registered_with_pin = 2131886543;
    public static final int cb_checkbox = 2131886544;
    public static final int cb_choose = 2131886545;
    public static final int cb_confirm_transaction = 2131886546;
    public static final int cb_detect_bank = 2131886547;
    public static final int cb_detect_otp = 2131886548;
    public static final int cb_enter_caps_otp = 2131886549;
    public static final int cb_enter_manually = 2131886550;
    public static final int cb_enter_otp = 2131886551;
    public static final int cb_enter_otp_c = 2131886552;
    public static final int cb_enter_pin = 2131886553;
    public static final int cb_error = 2131886554;
    public static final int cb_error_title = 2131886555;
    public static final int cb_find_otp = 2131886556;
    public static final int cb_hide = 2131886557;
    public static final int cb_incorrect_OTP_2 = 2131886558;
    public static final int cb_incorrect_otp_e = 2131886559;
    public static final int cb_incorrect_password = 2131886560;
    public static final int cb_incorrect_pin = 2131886561;
    public static final int cb_init = 2131886562;
    public static final int cb_nb_image = 2131886563;
    public static final int cb_no_internet = 2131886564;
    public static final int cb_no_internet_error = 2131886565;
    public static final int cb_otp = 2131886566;
    public static final int cb_otp_received = 2131886567;
    public static final int cb_password = 2131886568;
    public static final int cb_password_value = 2131886569;
    public static final int cb_payu_icon = 2131886570;
    public static final int cb_payu_response = 2131886571;
    public static final int cb_pin = 2131886572;
    public static final int cb_please_wait = 2131886573;
    public static final int cb_populate_user_id = 2131886574;
    public static final int cb_powered_by = 2131886575;
    public static final int cb_process_otp = 2131886576;
    public static final int cb_process_request = 2131886577;
    public static final int cb_pwd_btn = 2131886578;
    public static final int cb_receive_sms = 2131886579;
    public static final int cb_regen_otp = 2131886580;
    public static final int cb_regenerate = 2131886581;
    public static final int cb_regenerate_otp = 2131886582;
    public static final int cb_regenerate_otp_text = 2131886583;
    public static final int cb_register = 2131886584;
    public static final int cb_register_for_pin = 2131886585;
    public static final int cb_register_option = 2131886586;
    public static final int cb_registeration_detail = 2131886587;
    public static final int cb_remember_user = 2131886588;
    public static final int cb_result = 2131886589;
    public static final int cb_resuming_transaction = 2131886590;
    public static final int cb_retry = 2131886591;
    public static final int cb_retry_otp = 2131886592;
    public static final int cb_retry_restart = 2131886593;
    public static final int cb_retry_transaction = 2131886594;
    public static final int cb_show_password = 2131886595;
    public static final int cb_skip_screen = 2131886596;
    public static final int cb_slow_internet_confirmation = 2131886597;
    public static final int cb_slownetwork_status = 2131886598;
    public static final int cb_sms_otp = 2131886599;
    public static final int cb_snooze = 2131886600;
    public static final int cb_snooze_cookie = 2131886601;
    /**
     * The cb_snooze_ fields sit together inside the cb_ run, so adding a name among them changes
     * nothing about the values already listed.
     */
    public static final int cb_snooze_network_down_message = 2131886602;
    public static final int cb_snooze_network_error = 2131886603;
    public static final int cb_snooze_payuid = 2131886604;
    public static final int cb_snooze_phpsessid = 2131886605;
    public static final int cb_snooze_retry_anyway = 2131886606;
    public static final int cb_snooze_slow_user_warning = 2131886607;
    public static final int cb_snooze_slow_user_warning_header = 2131886608;
    public static final int cb_snooze_try_later = 2131886609;
    public static final int cb_snooze_verify_api_status = 2131886610;
    public static final int cb_toggle_field = 2131886611;
    public static final int cb_top_arrow = 2131886612;
    public static final int cb_transaction_failed = 2131886613;
    public static final int cb_transaction_failed_debited = 2131886614;
    public static final int cb_transaction_failed_retry = 2131886615;
    public static final int cb_transaction_failed_title = 2131886616;
    public static final int cb_transaction_paused = 2131886617;
    public static final int cb_transaction_state_unknown = 2131886618;
    public static final int cb_transaction_status = 2131886619;
    public static final int cb_transaction_success_msg = 2131886620;
    public static final int cb_transaction_sucess = 2131886621;
    public static final int cb_transaction_verified = 2131886622;
    public static final int cb_try_later = 2131886623;
    public static final int cb_use_sms_otp = 2131886624;
    public static final int cb_user_input_confirm_transaction = 2131886625;
    public static final int cb_verify_message_received = 2131886626;
    public static final int cb_waiting_for_otp = 2131886627;
    public static final int choose_bank = 2131886699;
    public static final int citi = 2131886780;
    public static final int close_image = 2131886797;
    /**
     * The common_ fields, from common_google_play_services_enable_button through
     * common_signin_button_text_long, are another run of consecutive values.
     */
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
     * From here on, neighbouring fields are usually not consecutive, for example
     * could_not_receive_data and cvv.
     */
    public static final int could_not_receive_data = 2131887010;
    public static final int cvv = 2131887096;
    public static final int enable_one_click_checkout = 2131887381;
    public static final int enter_card_details = 2131887385;
    public static final int enter_vpa = 2131887396;
    public static final int error_fill_vpa = 2131887514;
    public static final int error_invalid_vpa = 2131887568;
    public static final int expires = 2131887656;
    /**
     * Bank names such as axis_bank, citi, hdfc, icici and sbi are scattered through the
     * alphabetical order rather than grouped, so code that shows a list of banks has to name each
     * field.
     */
    public static final int hdfc = 2131887986;
    public static final int hello_blank_fragment = 2131887987;
    public static final int hello_world = 2131887988;
    public static final int helper_image = 2131887989;
    public static final int icici = 2131888043;
    public static final int internet_restored = 2131888169;
    public static final int learn_upi = 2131888300;
    public static final int month_format = 2131888532;
    public static final int name_on_card = 2131888636;
    public static final int ok = 2131888819;
    public static final int pay_now = 2131888912;
    public static final int redirect_back_to_merchant = 2131889191;
    public static final int redirection_text = 2131889193;
    public static final int resuming_your_transaction = 2131889280;
    public static final int save_card = 2131889293;
    public static final int sbi = 2131889297;
    public static final int search_menu_title = 2131889328;
    public static final int select_bank = 2131889335;
    public static final int show_less = 2131889416;
    public static final int show_more = 2131889417;
    public static final int sp_internet_restored_ttl = 2131889472;
    public static final int status_bar_notification_info_overflow = 2131889499;
    public static final int status_unknown_redirect_to_merchant = 2131889500;
    public static final int test = 2131889555;
    public static final int text_enter_cvv = 2131889572;
    public static final int title_activity_main = 2131889589;
    public static final int title_activity_payments = 2131889591;
    public static final int title_activity_temp = 2131889592;
    /**
     * vpa_text, vpa_text_less, vpa_text_more and wallet_buy_button_place_holder are four
     * consecutive values.
     */
    public static final int vpa_text = 2131890015;
    public static final int vpa_text_less = 2131890016;
    public static final int vpa_text_more = 2131890017;
    public static final int wallet_buy_button_place_holder = 2131890018;
    /**
     * year_format is the last field and holds the highest value in the class.
     */
    public static final int year_format = 2131890066;
}
