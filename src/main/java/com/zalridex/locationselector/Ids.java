/*
 * Holds named int constants used as view ids. MapsActivity reads three of them in onCreate: map to
 * find the SupportMapFragment, location_name_txt for the address TextView, and
 * btn_bank_info_view_proceed for the proceed button. The ids it finds only work if the layout set
 * there holds views with the same ids.
 */
package com.zalridex.locationselector;

/**
 * Each field is a static final int set from a literal, so it is a constant expression. javac
 * copies the number into every class that reads it, such as MapsActivity, so changing a value here
 * has no effect on those classes until they are also recompiled. Constant expressions can also be
 * used as switch case labels, where two fields with equal values in one switch would not compile.
 */
public final class Ids {
  public static final int ALT = 2131361792;
  
  public static final int CTRL = 2131361798;
  
  public static final int FUNCTION = 2131361800;
  
  public static final int META = 2131361803;
  
  public static final int SHIFT = 2131361813;
  
  public static final int SYM = 2131361819;
  
  public static final int action0 = 2131361865;
  
  public static final int action_bar = 2131361869;
  
  public static final int action_bar_activity_content = 2131361870;
  
  public static final int action_bar_container = 2131361871;
  
  public static final int action_bar_root = 2131361872;
  
  public static final int action_bar_spinner = 2131361873;
  
  public static final int action_bar_subtitle = 2131361874;
  
  public static final int action_bar_title = 2131361875;
  
  public static final int action_container = 2131361880;
  
  public static final int action_context_bar = 2131361881;
  
  public static final int action_divider = 2131361882;
  
  public static final int action_image = 2131361886;
  
  public static final int action_menu_divider = 2131361888;
  
  public static final int action_menu_presenter = 2131361889;
  
  public static final int action_mode_bar = 2131361890;
  
  public static final int action_mode_bar_stub = 2131361891;
  
  public static final int action_mode_close_button = 2131361892;
  
  public static final int action_text = 2131361900;
  
  public static final int actions = 2131361905;
  
  public static final int activity_chooser_view_content = 2131361906;
  
  public static final int activity_main = 2131361909;
  
  public static final int add = 2131361911;
  
  public static final int adjust_height = 2131361921;
  
  public static final int adjust_width = 2131361922;
  
  public static final int alertTitle = 2131361926;
  
  public static final int always = 2131361931;
  
  public static final int async = 2131361995;
  
  public static final int auto = 2131361997;
  
  public static final int beginning = 2131362062;
  
  public static final int blocking = 2131362090;
  
  public static final int bottom = 2131362099;
  
  /**
   * Read in onCreate as the proceed button. onStart dereferences it to attach the click listener,
   * so a layout without this id makes onStart throw NullPointerException. Each click
   * reverse-geocodes whatever camera target is stored at that moment.
   */
  public static final int btn_bank_info_view_proceed = 2131362185;
  
  public static final int btn_close = 2131362199;
  
  public static final int buttonPanel = 2131362398;
  
  public static final int cancel_action = 2131362426;
  
  public static final int center = 2131362464;
  
  public static final int checkbox = 2131362486;
  
  public static final int chronometer = 2131362503;
  
  public static final int collapseActionView = 2131362523;
  
  public static final int container = 2131362577;
  
  public static final int content = 2131362662;
  
  public static final int contentPanel = 2131362663;
  
  public static final int coordinator = 2131362672;
  
  public static final int custom = 2131362707;
  
  public static final int customPanel = 2131362708;
  
  public static final int dark = 2131362724;
  
  public static final int decor_content_parent = 2131362738;
  
  public static final int default_activity_button = 2131362741;
  
  public static final int design_bottom_sheet = 2131362750;
  
  public static final int design_menu_item_action_area = 2131362751;
  
  public static final int design_menu_item_action_area_stub = 2131362752;
  
  public static final int design_menu_item_text = 2131362753;
  
  public static final int design_navigation_view = 2131362754;
  
  public static final int disableHome = 2131362766;
  
  public static final int edit_query = 2131362854;
  
  public static final int end = 2131362971;
  
  public static final int end_padder = 2131362973;
  
  public static final int expand_activities_button = 2131362990;
  
  public static final int expanded_menu = 2131362991;
  
  public static final int fill = 2131363102;
  
  public static final int filled = 2131363106;
  
  public static final int fixed = 2131363116;
  
  public static final int forever = 2131363146;
  
  public static final int ghost_view = 2131363248;
  
  public static final int gif_view = 2131363250;
  
  public static final int group_divider = 2131363272;
  
  public static final int home = 2131363299;
  
  public static final int homeAsUp = 2131363300;
  
  public static final int hybrid = 2131363313;
  
  public static final int icon = 2131363337;
  
  public static final int icon_group = 2131363340;
  
  public static final int icon_only = 2131363341;
  
  public static final int ifRoom = 2131363349;
  
  public static final int image = 2131363353;
  
  public static final int img_location_icon = 2131363505;
  
  public static final int img_thumbnail = 2131363599;
  
  public static final int info = 2131363635;
  
  public static final int italic = 2131363662;
  
  public static final int item_touch_helper_previous_elevation = 2131363671;
  
  public static final int labeled = 2131363698;
  
  public static final int left = 2131363735;
  
  public static final int light = 2131363739;
  
  public static final int line1 = 2131363743;
  
  public static final int line3 = 2131363744;
  
  public static final int listMode = 2131363756;
  
  public static final int list_item = 2131363759;
  
  public static final int location_name_confirm = 2131363813;
  
  public static final int location_name_form = 2131363814;
  
  /**
   * Read in onCreate as the TextView for the chosen address. It receives the locality joined to
   * the first address line with a space, or empty text when a reverse lookup fails.
   */
  public static final int location_name_txt = 2131363815;
  
  public static final int lottie_layer_name = 2131363821;
  
  public static final int lottie_view = 2131363822;
  
  /**
   * Passed to findFragmentById in onCreate, and the result is cast to SupportMapFragment. A
   * fragment of another type under this id throws ClassCastException, and no fragment at all gives
   * null, so the following getMapAsync call throws NullPointerException. The GoogleMap, and with
   * it the camera listeners, only arrives through that getMapAsync callback.
   */
  public static final int map = 2131363848;
  
  public static final int masked = 2131363850;
  
  public static final int media_actions = 2131363874;
  
  public static final int message = 2131363887;
  
  public static final int middle = 2131363889;
  
  public static final int mini = 2131363890;
  
  public static final int mtrl_child_content_container = 2131363920;
  
  public static final int mtrl_internal_children_alpha_tag = 2131363921;
  
  public static final int multiply = 2131363933;
  
  public static final int navigation_header_container = 2131363976;
  
  public static final int never = 2131363988;
  
  public static final int none = 2131364010;
  
  public static final int normal = 2131364011;
  
  public static final int notification_background = 2131364013;
  
  public static final int notification_main_column = 2131364014;
  
  public static final int notification_main_column_container = 2131364015;
  
  public static final int outline = 2131364049;
  
  public static final int pane_controls = 2131364152;
  
  public static final int pane_empty = 2131364164;
  
  public static final int pane_title = 2131364293;
  
  public static final int pane_video_indicator = 2131364308;
  
  public static final int parallax = 2131364311;
  
  public static final int parentPanel = 2131364313;
  
  public static final int parent_matrix = 2131364317;
  
  public static final int picker_dialog_1_layout = 2131364378;
  
  public static final int picker_dialog_1_title = 2131364379;
  
  public static final int picker_dialog_2_layout = 2131364380;
  
  public static final int picker_dialog_2_title = 2131364381;
  
  public static final int picker_dialog_button_cancel = 2131364382;
  
  public static final int picker_dialog_button_layout = 2131364383;
  
  public static final int picker_dialog_button_ok = 2131364384;
  
  public static final int picker_dialog_picker_1 = 2131364385;
  
  public static final int picker_dialog_picker_2 = 2131364386;
  
  public static final int picker_dialog_picker_layout = 2131364387;
  
  public static final int picker_dialog_selection_text = 2131364388;
  
  public static final int picker_dialog_title = 2131364389;
  
  public static final int pin = 2131364401;
  
  public static final int progress_bar = 2131364477;
  
  public static final int progress_circular = 2131364489;
  
  public static final int progress_horizontal = 2131364494;
  
  public static final int radio = 2131364519;
  
  public static final int right = 2131364680;
  
  public static final int right_icon = 2131364683;
  
  public static final int right_side = 2131364684;
  
  public static final int satellite = 2131364723;
  
  public static final int save_non_transition_alpha = 2131364724;
  
  public static final int screen = 2131364731;
  
  public static final int scrollIndicatorDown = 2131364733;
  
  public static final int scrollIndicatorUp = 2131364734;
  
  public static final int scrollView = 2131364735;
  
  public static final int scrollable = 2131364740;
  
  public static final int search_badge = 2131364748;
  
  public static final int search_bar = 2131364749;
  
  public static final int search_button = 2131364752;
  
  public static final int search_close_btn = 2131364753;
  
  public static final int search_edit_frame = 2131364754;
  
  public static final int search_go_btn = 2131364755;
  
  public static final int search_mag_icon = 2131364756;
  
  public static final int search_plate = 2131364757;
  
  public static final int search_src_text = 2131364758;
  
  public static final int search_voice_btn = 2131364759;
  
  public static final int select_dialog_listview = 2131364770;
  
  public static final int selected = 2131364771;
  
  public static final int selector_tvLabel = 2131364777;
  
  public static final int selector_tvMonthsRange = 2131364778;
  
  public static final int selector_tvYearsRange = 2131364779;
  
  public static final int shortcut = 2131364799;
  
  public static final int showCustom = 2131364800;
  
  public static final int showHome = 2131364801;
  
  public static final int showTitle = 2131364802;
  
  public static final int snackbar_action = 2131364830;
  
  public static final int snackbar_text = 2131364831;
  
  public static final int spacer = 2131364848;
  
  public static final int spinner_text = 2131364859;
  
  public static final int split_action_bar = 2131364864;
  
  public static final int src_atop = 2131364889;
  
  public static final int src_in = 2131364890;
  
  public static final int src_over = 2131364891;
  
  public static final int standard = 2131364892;
  
  public static final int start = 2131364893;
  
  public static final int status_bar_latest_event_content = 2131364911;
  
  public static final int stretch = 2131364918;
  
  public static final int submenuarrow = 2131364922;
  
  public static final int submit_area = 2131364924;
  
  public static final int tabMode = 2131364944;
  
  public static final int tag_transition_group = 2131364960;
  
  public static final int tag_unhandled_key_event_manager = 2131364961;
  
  public static final int tag_unhandled_key_listeners = 2131364962;
  
  public static final int terrain = 2131364967;
  
  public static final int text = 2131364974;
  
  public static final int text2 = 2131364975;
  
  public static final int textSpacerNoButtons = 2131364979;
  
  public static final int textSpacerNoTitle = 2131364980;
  
  public static final int textinput_counter = 2131365045;
  
  public static final int textinput_error = 2131365046;
  
  public static final int textinput_helper_text = 2131365047;
  
  public static final int time = 2131365056;
  
  public static final int title = 2131365064;
  
  public static final int titleDividerNoCustom = 2131365067;
  
  public static final int title_template = 2131365073;
  
  public static final int top = 2131365116;
  
  public static final int topPanel = 2131365118;
  
  public static final int touch_outside = 2131365132;
  
  public static final int transition_current_scene = 2131365150;
  
  public static final int transition_layout_save = 2131365151;
  
  public static final int transition_position = 2131365152;
  
  public static final int transition_scene_layoutid_cache = 2131365153;
  
  public static final int transition_transform = 2131365154;
  
  public static final int tv_form_field_error = 2131365239;
  
  public static final int tv_form_field_label = 2131365240;
  
  public static final int txt_description = 2131365539;
  
  public static final int txt_title = 2131365898;
  
  public static final int uniform = 2131365975;
  
  public static final int unlabeled = 2131365977;
  
  public static final int up = 2131365979;
  
  public static final int useLogo = 2131366015;
  
  public static final int vg_duration_selector = 2131366033;
  
  public static final int vg_form_field_content = 2131366034;
  
  public static final int video_view = 2131366036;
  
  public static final int view_offset_helper = 2131366054;
  
  public static final int visible = 2131366070;
  
  public static final int wide = 2131366083;
  
  public static final int withText = 2131366086;
  
  public static final int wrap_content = 2131366097;
}
