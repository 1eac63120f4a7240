/*
 * Holds a fixed table of named int constants, one per entry, with no methods and no state beyond
 * the values themselves. Other code picks an identifier by naming a field, so the field name is
 * the key and the number is what gets passed on. Fields are listed in ASCII name order, and the
 * values rise in step with that order with no duplicates, so the first field holds the smallest
 * number and the last the largest. The private constructor and the final modifier leave the type
 * usable only as a namespace for these constants.
 */
package com.prirevo.lib_modules;

/**
 * Every field is a static final int set from a literal, so each is a compile-time constant that
 * javac copies into any class reading it. Changing a number here without recompiling those classes
 * leaves them holding the old value.
 */
public final class R$string {
    /**
     * D1 through D7 take the consecutive values 2131820544 to 2131820550, the lowest in the table.
     * Each later field is larger than the one before it, so lookups that assume sorted values by
     * name hold across the whole class.
     */
    public static final int D1 = 2131820544;
    public static final int D2 = 2131820545;
    public static final int D3 = 2131820546;
    public static final int D4 = 2131820547;
    public static final int D5 = 2131820548;
    public static final int D6 = 2131820549;
    public static final int D7 = 2131820550;
    /**
     * Names starting with a capital sort ahead of every lowercase name, because uppercase ASCII
     * codes (65 to 90) are below lowercase (97 to 122). That is why DakhlokharjProviderUri, Day
     * and the M fields come before abc_action_bar_home_description. Within the capitals,
     * DakhlokharjProviderUri precedes Day since 'k' comes before 'y'.
     */
    public static final int DakhlokharjProviderUri = 2131820551;
    public static final int Day = 2131820552;
    public static final int FrooshaProviderUri = 2131820553;
    /**
     * The order is by character, not by number. M10_G sorts ahead of M1_G because after "M1" the
     * next character '0' (48) is below '_' (95). So M10_G = 2131820554 to M12_P = 2131820559 come
     * first, then M1_G = 2131820560 to M9_P = 2131820577. Stepping by 2 from M1_G gives M9_G =
     * 2131820576 for n = 9. For n = 10 it gives 2131820578, which is Month, not M10_G. Name each
     * month field directly.
     */
    public static final int M10_G = 2131820554;
    public static final int M10_P = 2131820555;
    public static final int M11_G = 2131820556;
    public static final int M11_P = 2131820557;
    public static final int M12_G = 2131820558;
    public static final int M12_P = 2131820559;
    public static final int M1_G = 2131820560;
    public static final int M1_P = 2131820561;
    public static final int M2_G = 2131820562;
    public static final int M2_P = 2131820563;
    public static final int M3_G = 2131820564;
    public static final int M3_P = 2131820565;
    public static final int M4_G = 2131820566;
    public static final int M4_P = 2131820567;
    public static final int M5_G = 2131820568;
    public static final int M5_P = 2131820569;
    public static final int M6_G = 2131820570;
    public static final int M6_P = 2131820571;
    public static final int M7_G = 2131820572;
    public static final int M7_P = 2131820573;
    public static final int M8_G = 2131820574;
    public static final int M8_P = 2131820575;
    public static final int M9_G = 2131820576;
    public static final int M9_P = 2131820577;
    /**
     * Month = 2131820578 follows M9_P directly. Rasgir3ProviderUri and YadavareCheck2ProviderUri
     * come next, and Year = 2131820581 closes the capitalised block.
     */
    public static final int Month = 2131820578;
    /**
     * The four ProviderUri fields are spread through the capital block by sort order rather than
     * kept together. A range of values covering them also takes in Day, Month and Year.
     */
    public static final int Rasgir3ProviderUri = 2131820579;
    public static final int YadavareCheck2ProviderUri = 2131820580;
    public static final int Year = 2131820581;
    /**
     * The lowercase block starts here. The abc_ names run from 2131820582 to 2131820608 with no
     * gaps, each one above the field before it.
     */
    public static final int abc_action_bar_home_description = 2131820582;
    public static final int abc_action_bar_up_description = 2131820583;
    public static final int abc_action_menu_overflow_description = 2131820584;
    public static final int abc_action_mode_done = 2131820585;
    public static final int abc_activity_chooser_view_see_all = 2131820586;
    public static final int abc_activitychooserview_choose_application = 2131820587;
    public static final int abc_capital_off = 2131820588;
    public static final int abc_capital_on = 2131820589;
    public static final int abc_menu_alt_shortcut_label = 2131820590;
    public static final int abc_menu_ctrl_shortcut_label = 2131820591;
    public static final int abc_menu_delete_shortcut_label = 2131820592;
    public static final int abc_menu_enter_shortcut_label = 2131820593;
    public static final int abc_menu_function_shortcut_label = 2131820594;
    public static final int abc_menu_meta_shortcut_label = 2131820595;
    public static final int abc_menu_shift_shortcut_label = 2131820596;
    public static final int abc_menu_space_shortcut_label = 2131820597;
    public static final int abc_menu_sym_shortcut_label = 2131820598;
    public static final int abc_prepend_shortcut_label = 2131820599;
    public static final int abc_search_hint = 2131820600;
    public static final int abc_searchview_description_clear = 2131820601;
    public static final int abc_searchview_description_query = 2131820602;
    public static final int abc_searchview_description_search = 2131820603;
    public static final int abc_searchview_description_submit = 2131820604;
    public static final int abc_searchview_description_voice = 2131820605;
    public static final int abc_shareactionprovider_share_with = 2131820606;
    public static final int abc_shareactionprovider_share_with_application = 2131820607;
    public static final int abc_toolbar_collapse_description = 2131820608;
    public static final int accept = 2131820609;
    public static final int accept_dialog_cancel = 2131820610;
    public static final int accept_dialog_go_to_setting = 2131820611;
    public static final int accessibility_fingerprint_dialog_help_area = 2131820612;
    public static final int act_other_apps_check_network_connection_text = 2131820613;
    public static final int act_other_apps_titel_text = 2131820614;
    /**
     * Values skip where no field is declared. act_other_apps_titel_text = 2131820614 is followed
     * by aed_full = 2131820622, so 2131820615 to 2131820621 are not assigned in this class. Never
     * derive one field's value by adding to another's across such a gap.
     */
    public static final int aed_full = 2131820622;
    /**
     * Each currency name has a _full and a _symbol field exactly one apart, with _full first
     * because "full" sorts before "symbol". For example aed is 2131820622/2131820623 and usd is
     * 2131821116/2131821117. The same holds for afn, cny, eur, rial, toman and tryy.
     */
    public static final int aed_symbol = 2131820623;
    public static final int afn_full = 2131820624;
    public static final int afn_symbol = 2131820625;
    public static final int always_deny_desc = 2131820630;
    public static final int android_animations_lib_name = 2131820631;
    public static final int app_name = 2131820632;
    public static final int appbar_scrolling_view_behavior = 2131820640;
    public static final int bottom_sheet_behavior = 2131820652;
    public static final int btm_share_other_apps_share_text = 2131820653;
    /**
     * The cameraview_ group is 23 consecutive fields from 2131820656 to 2131820678.
     * default_autofocus_marker comes first, and the filter_ names follow alphabetically from
     * autofix to vignette.
     */
    public static final int cameraview_default_autofocus_marker = 2131820656;
    public static final int cameraview_filter_autofix = 2131820657;
    public static final int cameraview_filter_black_and_white = 2131820658;
    public static final int cameraview_filter_brightness = 2131820659;
    public static final int cameraview_filter_contrast = 2131820660;
    public static final int cameraview_filter_cross_process = 2131820661;
    public static final int cameraview_filter_documentary = 2131820662;
    public static final int cameraview_filter_duotone = 2131820663;
    public static final int cameraview_filter_fill_light = 2131820664;
    public static final int cameraview_filter_gamma = 2131820665;
    public static final int cameraview_filter_grain = 2131820666;
    public static final int cameraview_filter_grayscale = 2131820667;
    public static final int cameraview_filter_hue = 2131820668;
    public static final int cameraview_filter_invert_colors = 2131820669;
    public static final int cameraview_filter_lomoish = 2131820670;
    public static final int cameraview_filter_none = 2131820671;
    public static final int cameraview_filter_posterize = 2131820672;
    public static final int cameraview_filter_saturation = 2131820673;
    public static final int cameraview_filter_sepia = 2131820674;
    public static final int cameraview_filter_sharpness = 2131820675;
    public static final int cameraview_filter_temperature = 2131820676;
    public static final int cameraview_filter_tint = 2131820677;
    public static final int cameraview_filter_vignette = 2131820678;
    public static final int card_content_descriptor = 2131820680;
    /**
     * card_content_descriptor = 2131820680 and the three character_counter_ fields at 2131820682
     * to 2131820684 leave 2131820681 unassigned between them.
     */
    public static final int character_counter_content_description = 2131820682;
    public static final int character_counter_overflowed_content_description = 2131820683;
    public static final int character_counter_pattern = 2131820684;
    public static final int chip_text = 2131820696;
    public static final int clear_text_end_icon_content_description = 2131820705;
    public static final int close = 2131820706;
    public static final int cny_full = 2131820707;
    public static final int cny_symbol = 2131820708;
    /**
     * The common_ group is 18 contiguous fields from 2131820710 to 2131820727. The signin entries
     * follow the open_on_phone entry by name order.
     */
    public static final int common_google_play_services_enable_button = 2131820710;
    public static final int common_google_play_services_enable_text = 2131820711;
    public static final int common_google_play_services_enable_title = 2131820712;
    public static final int common_google_play_services_install_button = 2131820713;
    public static final int common_google_play_services_install_text = 2131820714;
    public static final int common_google_play_services_install_title = 2131820715;
    public static final int common_google_play_services_notification_channel_name = 2131820716;
    public static final int common_google_play_services_notification_ticker = 2131820717;
    public static final int common_google_play_services_unknown_issue = 2131820718;
    public static final int common_google_play_services_unsupported_text = 2131820719;
    public static final int common_google_play_services_update_button = 2131820720;
    public static final int common_google_play_services_update_text = 2131820721;
    public static final int common_google_play_services_update_title = 2131820722;
    public static final int common_google_play_services_updating_text = 2131820723;
    public static final int common_google_play_services_wear_update_text = 2131820724;
    public static final int common_open_on_phone = 2131820725;
    public static final int common_signin_button_text = 2131820726;
    public static final int common_signin_button_text_long = 2131820727;
    public static final int confirm_device_credential_password = 2131820729;
    public static final int copy_db_file_error = 2131820733;
    /**
     * The three cp_ fields take 2131820734 to 2131820736, ordered add, get, has by their second
     * word.
     */
    public static final int cp_add_license_method = 2131820734;
    public static final int cp_get_version_method = 2131820735;
    public static final int cp_has_license_method = 2131820736;
    /**
     * The lowercase _app_id fields are scattered by prefix: dakhlokharj_app_id = 2131820738,
     * froosha_app_id = 2131820797, rasgir_app_id = 2131821037 and yadavarecheck2_app_id =
     * 2131821143. Their capitalised ProviderUri companions sit in the first block, so no two
     * related names are adjacent.
     */
    public static final int dakhlokharj_app_id = 2131820738;
    public static final int default_error_msg = 2131820746;
    public static final int do_restore_text = 2131820752;
    public static final int error = 2131820763;
    public static final int error_icon_content_description = 2131820764;
    public static final int error_try_again = 2131820766;
    public static final int eur_full = 2131820767;
    public static final int eur_symbol = 2131820768;
    public static final int exposed_dropdown_menu_content_description = 2131820770;
    public static final int fab_transformation_scrim_behavior = 2131820772;
    public static final int fab_transformation_sheet_behavior = 2131820773;
    public static final int fcm_fallback_notification_channel_label = 2131820776;
    /**
     * The seven fingerprint_ fields are contiguous from 2131820778 to 2131820784, and
     * fingerprint_dialog_touch_sensor sorts first because "dialog" precedes "error".
     */
    public static final int fingerprint_dialog_touch_sensor = 2131820778;
    public static final int fingerprint_error_hw_not_available = 2131820779;
    public static final int fingerprint_error_hw_not_present = 2131820780;
    public static final int fingerprint_error_lockout = 2131820781;
    public static final int fingerprint_error_no_fingerprints = 2131820782;
    public static final int fingerprint_error_user_canceled = 2131820783;
    public static final int fingerprint_not_recognized = 2131820784;
    public static final int froosha_app_id = 2131820797;
    public static final int generic_error_user_canceled = 2131820803;
    /**
     * google_backup_activity_description = 2131820806 stands apart from the google_drive_ run.
     * That run is 33 contiguous fields from 2131820808 to 2131820840, leaving 2131820807
     * unassigned.
     */
    public static final int google_backup_activity_description = 2131820806;
    public static final int google_drive_auto_back_up_title = 2131820808;
    public static final int google_drive_auto_backup_failed = 2131820809;
    public static final int google_drive_auto_backup_period_title = 2131820810;
    public static final int google_drive_auto_backup_successfully = 2131820811;
    public static final int google_drive_backup_file_is_empty = 2131820812;
    public static final int google_drive_change_name_successfully = 2131820813;
    public static final int google_drive_connect_to_google_account_title = 2131820814;
    public static final int google_drive_connection_error = 2131820815;
    public static final int google_drive_daily_back_up = 2131820816;
    public static final int google_drive_download_failed = 2131820817;
    public static final int google_drive_download_in_progress = 2131820818;
    public static final int google_drive_downloading_backup_file = 2131820819;
    public static final int google_drive_failed_error = 2131820820;
    public static final int google_drive_failed_message = 2131820821;
    public static final int google_drive_first_login_to_your_google_account = 2131820822;
    public static final int google_drive_how_to_backup_title = 2131820823;
    public static final int google_drive_in_progress = 2131820824;
    public static final int google_drive_last_back_up_date_title = 2131820825;
    public static final int google_drive_manual_back_up_title = 2131820826;
    /**
     * The four max_back_up_count fields sort by character as the M fields do, so their values run
     * 10_file = 2131820827, 1_file = 2131820828, 50_file = 2131820829, 5_file = 2131820830.
     * Listing them by value gives 10, 1, 50, 5, so any ordering by count has to come from the
     * name, not the number.
     */
    public static final int google_drive_max_back_up_count_10_file = 2131820827;
    public static final int google_drive_max_back_up_count_1_file = 2131820828;
    public static final int google_drive_max_back_up_count_50_file = 2131820829;
    public static final int google_drive_max_back_up_count_5_file = 2131820830;
    public static final int google_drive_max_back_up_title = 2131820831;
    public static final int google_drive_monthly_back_up = 2131820832;
    public static final int google_drive_no_connection_possible = 2131820833;
    public static final int google_drive_please_make_sure_your_internet_is_connected = 2131820834;
    public static final int google_drive_setting_title_text = 2131820835;
    public static final int google_drive_sign_in_failed = 2131820836;
    public static final int google_drive_stat_no_back_up_yet = 2131820837;
    public static final int google_drive_stat_successful = 2131820838;
    public static final int google_drive_success_message = 2131820839;
    public static final int google_drive_weekly_back_up = 2131820840;
    public static final int google_sign_out_description = 2131820843;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820845;
    public static final int icon_content_description = 2131820846;
    public static final int item_tx_apps_in_app_payment = 2131820852;
    public static final int keypad_dialog_out_of_bounds_text = 2131820853;
    public static final int last_backup_date = 2131820854;
    public static final int latestchangepop_title = 2131820855;
    public static final int modal_content_descriptor = 2131820860;
    public static final int modal_inner_content_descriptor = 2131820861;
    /**
     * The mtrl_ group is 34 contiguous fields from 2131820863 to 2131820896. Within it, the picker
     * a11y, announce, date, range, text_input and toggle names follow plain alphabetical order.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820863;
    public static final int mtrl_chip_close_icon_content_description = 2131820864;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820865;
    public static final int mtrl_picker_a11y_next_month = 2131820866;
    public static final int mtrl_picker_a11y_prev_month = 2131820867;
    public static final int mtrl_picker_announce_current_selection = 2131820868;
    public static final int mtrl_picker_cancel = 2131820869;
    public static final int mtrl_picker_confirm = 2131820870;
    public static final int mtrl_picker_date_header_selected = 2131820871;
    public static final int mtrl_picker_date_header_title = 2131820872;
    public static final int mtrl_picker_date_header_unselected = 2131820873;
    public static final int mtrl_picker_day_of_week_column_header = 2131820874;
    public static final int mtrl_picker_invalid_format = 2131820875;
    public static final int mtrl_picker_invalid_format_example = 2131820876;
    public static final int mtrl_picker_invalid_format_use = 2131820877;
    public static final int mtrl_picker_invalid_range = 2131820878;
    public static final int mtrl_picker_navigate_to_year_description = 2131820879;
    public static final int mtrl_picker_out_of_range = 2131820880;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820881;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820882;
    public static final int mtrl_picker_range_header_selected = 2131820883;
    public static final int mtrl_picker_range_header_title = 2131820884;
    public static final int mtrl_picker_range_header_unselected = 2131820885;
    public static final int mtrl_picker_save = 2131820886;
    public static final int mtrl_picker_text_input_date_hint = 2131820887;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820888;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820889;
    public static final int mtrl_picker_text_input_day_abbr = 2131820890;
    public static final int mtrl_picker_text_input_month_abbr = 2131820891;
    public static final int mtrl_picker_text_input_year_abbr = 2131820892;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820893;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820894;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820895;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820896;
    public static final int network_connection_error = 2131820900;
    public static final int never_mind = 2131820901;
    /**
     * Each notification message field is followed by its _title field, exactly one higher. For
     * example notification_1_hour_thanks = 2131820905 and notification_1_hour_thanks_title =
     * 2131820906. The ten pairs fill 2131820905 to 2131820924 without gaps. As elsewhere, 30_azar
     * sorts before 3_farvardin because '0' is below '_'.
     */
    public static final int notification_1_hour_thanks = 2131820905;
    public static final int notification_1_hour_thanks_title = 2131820906;
    public static final int notification_2_day_support = 2131820907;
    public static final int notification_2_day_support_title = 2131820908;
    public static final int notification_30_azar_sale = 2131820909;
    public static final int notification_30_azar_sale_title = 2131820910;
    public static final int notification_3_farvardin_sale = 2131820911;
    public static final int notification_3_farvardin_sale_title = 2131820912;
    public static final int notification_miss_u_21_days_sale = 2131820913;
    public static final int notification_miss_u_21_days_sale_title = 2131820914;
    public static final int notification_miss_u_4_days_features = 2131820915;
    public static final int notification_miss_u_4_days_features_title = 2131820916;
    public static final int notification_miss_u_7_days_sale = 2131820917;
    public static final int notification_miss_u_7_days_sale_title = 2131820918;
    public static final int notification_payment_1d_succ = 2131820919;
    public static final int notification_payment_1d_succ_title = 2131820920;
    public static final int notification_payment_1h_fail = 2131820921;
    public static final int notification_payment_1h_fail_title = 2131820922;
    public static final int notification_payment_1h_succ = 2131820923;
    public static final int notification_payment_1h_succ_title = 2131820924;
    public static final int ok = 2131820926;
    public static final int on_back_press_for_exit = 2131820927;
    /**
     * Here the digit does track the value: btn_n = 2131820931 + n, since single digits sort in
     * numeric order. For example btn_7 = 2131820938. The offset holds only while no other
     * password_act_btn_ name sorts between them.
     */
    public static final int password_act_btn_0 = 2131820931;
    public static final int password_act_btn_1 = 2131820932;
    public static final int password_act_btn_2 = 2131820933;
    public static final int password_act_btn_3 = 2131820934;
    public static final int password_act_btn_4 = 2131820935;
    public static final int password_act_btn_5 = 2131820936;
    public static final int password_act_btn_6 = 2131820937;
    public static final int password_act_btn_7 = 2131820938;
    public static final int password_act_btn_8 = 2131820939;
    public static final int password_act_btn_9 = 2131820940;
    public static final int password_act_cont_enter_password = 2131820941;
    public static final int password_act_delete = 2131820942;
    public static final int password_act_enter_password = 2131820943;
    public static final int password_act_exit = 2131820944;
    public static final int password_act_pop_finger_print = 2131820945;
    public static final int password_act_pop_finger_print_cancel = 2131820946;
    public static final int password_act_pop_finger_print_title = 2131820947;
    public static final int password_act_toasts_password_created = 2131820948;
    public static final int password_toggle_content_description = 2131820949;
    /**
     * The four path_password_ fields end at 2131820953. permission_dialog_ok = 2131820989 follows,
     * leaving 35 values unassigned, the widest gap between neighbouring fields in this class.
     */
    public static final int path_password_eye = 2131820950;
    public static final int path_password_eye_mask_strike_through = 2131820951;
    public static final int path_password_eye_mask_visible = 2131820952;
    public static final int path_password_strike_through = 2131820953;
    public static final int permission_dialog_ok = 2131820989;
    public static final int permission_dialog_title = 2131820990;
    public static final int permission_explain_desc = 2131820991;
    /**
     * The pop_ group starts at 2131821006 with five edit_or_delete_pass fields, then four pop_exit
     * fields at 2131821011 to 2131821014. 2131821015 is skipped before
     * pop_platform_warning_description at 2131821016.
     */
    public static final int pop_edit_or_delete_pass_already_set_password = 2131821006;
    public static final int pop_edit_or_delete_pass_cancel = 2131821007;
    public static final int pop_edit_or_delete_pass_delete_password = 2131821008;
    public static final int pop_edit_or_delete_pass_readjust = 2131821009;
    public static final int pop_edit_or_delete_pass_title = 2131821010;
    public static final int pop_exit_no = 2131821011;
    public static final int pop_exit_notice = 2131821012;
    public static final int pop_exit_title = 2131821013;
    public static final int pop_exit_yes = 2131821014;
    public static final int pop_platform_warning_description = 2131821016;
    public static final int pop_platform_warning_title = 2131821017;
    public static final int pop_recovery_failed = 2131821018;
    public static final int pop_recovery_last_warning_description = 2131821019;
    public static final int pop_recovery_success = 2131821020;
    public static final int pop_send_bug_and_message_chat_in_whatsapp = 2131821021;
    public static final int pop_send_bug_and_message_email_support = 2131821022;
    public static final int pop_send_bug_and_message_title = 2131821023;
    public static final int press_back_btn_agane = 2131821031;
    public static final int rasgir_app_id = 2131821037;
    public static final int rate_us_cancel = 2131821045;
    public static final int rate_us_description = 2131821046;
    public static final int rate_us_registration = 2131821047;
    public static final int rate_us_title = 2131821048;
    /**
     * The recovery_ fields skip 2131821057 and 2131821058 between recovery_item_not_found and
     * recovery_remove_item_message. Contiguity cannot be assumed inside a prefix group.
     */
    public static final int recovery_edit_item_description = 2131821055;
    public static final int recovery_item_not_found = 2131821056;
    public static final int recovery_remove_item_message = 2131821059;
    public static final int recovery_remove_multi_item_message = 2131821060;
    public static final int recovery_success_message = 2131821061;
    public static final int recovery_warning_message = 2131821062;
    public static final int restore_title_text = 2131821067;
    public static final int rial_full = 2131821068;
    public static final int rial_symbol = 2131821069;
    public static final int search_menu_title = 2131821073;
    public static final int setting_activity_password_edited = 2131821080;
    public static final int show_pdf_permission_desc = 2131821090;
    public static final int sign_in_title_text = 2131821091;
    public static final int sign_out_title_text = 2131821092;
    public static final int sign_out_warning_message = 2131821093;
    public static final int status_bar_notification_info_overflow = 2131821096;
    public static final int support_message = 2131821097;
    public static final int support_message_your_message = 2131821098;
    public static final int support_message_your_phone_number = 2131821099;
    public static final int toman_full = 2131821109;
    public static final int toman_symbol = 2131821110;
    public static final int tryy_full = 2131821111;
    public static final int tryy_symbol = 2131821112;
    public static final int update = 2131821113;
    public static final int update_text = 2131821114;
    public static final int usd_full = 2131821116;
    public static final int usd_symbol = 2131821117;
    /**
     * yadavarecheck2_app_id = 2131821143 is the last field and the largest value. It sits 26 above
     * usd_symbol = 2131821117, and nothing above it is declared here.
     */
    public static final int yadavarecheck2_app_id = 2131821143;

    /**
     * Declaring this constructor stops Java from adding a public default one, so outside code
     * cannot write new R$string(). The constants stay reachable only as static fields.
     */
    private R$string() {}
}
