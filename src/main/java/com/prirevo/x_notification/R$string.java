/*
 * Holds named int constants for string resources, one public static final field per name, in the
 * shape of Android's R.string classes. The class only stores values: it has no methods, is final,
 * and has a private constructor. Most fields get their value where they are declared and so are
 * compile-time constants, which Java copies into any class that reads them. Sixteen notification
 * fields are declared blank and set in the static initializer at the end. They read the same once
 * the class is initialized, but they stay ordinary fields read at run time.
 */
package com.prirevo.x_notification;

public final class R$string {
    /**
     * Names run in plain character order, with these four capitalized names before the lowercase
     * ones. Each value is larger than the one on the line above it across the whole class. There
     * are gaps, for example 2131820553 follows 2131820551, so a value cannot be worked out from
     * its neighbour by adding one.
     */
    public static final int DakhlokharjProviderUri = 2131820551;
    public static final int FrooshaProviderUri = 2131820553;
    public static final int Rasgir3ProviderUri = 2131820579;
    public static final int YadavareCheck2ProviderUri = 2131820580;
    /**
     * The abc_ run is gap-free: 27 names take 2131820582 through 2131820608 in order. The accept
     * entries then continue straight on at 2131820609.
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
    /**
     * Each _full name is directly followed by its _symbol name, whose value is one higher; for
     * example, aed_full is 2131820622 and aed_symbol is 2131820623. The same one-apart pairing
     * holds for afn, cny, eur, rial, toman, tryy and usd further down.
     */
    public static final int aed_full = 2131820622;
    public static final int aed_symbol = 2131820623;
    public static final int afn_full = 2131820624;
    public static final int afn_symbol = 2131820625;
    public static final int always_deny_desc = 2131820630;
    public static final int app_name = 2131820632;
    public static final int appbar_scrolling_view_behavior = 2131820640;
    public static final int bottom_sheet_behavior = 2131820652;
    /**
     * The cameraview run has no gaps: 23 names take 2131820656 through 2131820678.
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
    public static final int character_counter_content_description = 2131820682;
    public static final int character_counter_overflowed_content_description = 2131820683;
    public static final int character_counter_pattern = 2131820684;
    public static final int chip_text = 2131820696;
    public static final int clear_text_end_icon_content_description = 2131820705;
    public static final int cny_full = 2131820707;
    public static final int cny_symbol = 2131820708;
    /**
     * The common_ run is also contiguous: 18 names from 2131820710 to 2131820727, in name order.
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
    public static final int copy_db_file_error = 2131820733;
    /**
     * These three cp_ names sit on consecutive values, 2131820734 to 2131820736.
     */
    public static final int cp_add_license_method = 2131820734;
    public static final int cp_get_version_method = 2131820735;
    public static final int cp_has_license_method = 2131820736;
    /**
     * One of four app_id names (dakhlokharj_app_id, froosha_app_id, rasgir_app_id,
     * yadavarecheck2_app_id). Being spelled in lowercase, they sort among the other lowercase
     * names rather than next to the ProviderUri names at the top.
     */
    public static final int dakhlokharj_app_id = 2131820738;
    public static final int error_icon_content_description = 2131820764;
    public static final int error_try_again = 2131820766;
    public static final int eur_full = 2131820767;
    public static final int eur_symbol = 2131820768;
    public static final int exposed_dropdown_menu_content_description = 2131820770;
    public static final int fab_transformation_scrim_behavior = 2131820772;
    public static final int fab_transformation_sheet_behavior = 2131820773;
    public static final int froosha_app_id = 2131820797;
    /**
     * The google_drive names leave gaps between values (2131820809, 2131820811, 2131820817, and so
     * on), unlike the runs above.
     */
    public static final int google_drive_auto_backup_failed = 2131820809;
    public static final int google_drive_auto_backup_successfully = 2131820811;
    public static final int google_drive_download_failed = 2131820817;
    public static final int google_drive_failed_message = 2131820821;
    public static final int google_drive_in_progress = 2131820824;
    public static final int google_drive_success_message = 2131820839;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820845;
    public static final int icon_content_description = 2131820846;
    /**
     * The mtrl_ run is contiguous: 34 names from 2131820863 to 2131820896.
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
    /**
     * A blank final without an initializer. Java requires each such field to be assigned exactly
     * once in a static initializer, which the block at the end does. Because it is not a constant
     * expression, it cannot be used as a switch case label, and readers load it from this class at
     * run time instead of holding a copied number.
     */
    public static final int notification_1_hour_thanks;
    public static final int notification_1_hour_thanks_title;
    public static final int notification_2_day_support;
    public static final int notification_2_day_support_title;
    /**
     * Every notification name is followed by a _title name whose value is one higher; for example,
     * notification_30_azar_sale is 2131820909 and its title is 2131820910. Together with the
     * values set in the static block, the whole notification group covers 2131820905 through
     * 2131820924 with no holes.
     */
    public static final int notification_30_azar_sale = 2131820909;
    public static final int notification_30_azar_sale_title = 2131820910;
    public static final int notification_3_farvardin_sale = 2131820911;
    public static final int notification_3_farvardin_sale_title = 2131820912;
    public static final int notification_miss_u_21_days_sale;
    public static final int notification_miss_u_21_days_sale_title;
    public static final int notification_miss_u_4_days_features;
    public static final int notification_miss_u_4_days_features_title;
    public static final int notification_miss_u_7_days_sale;
    public static final int notification_miss_u_7_days_sale_title;
    public static final int notification_payment_1d_succ;
    public static final int notification_payment_1d_succ_title;
    public static final int notification_payment_1h_fail;
    public static final int notification_payment_1h_fail_title;
    public static final int notification_payment_1h_succ;
    public static final int notification_payment_1h_succ_title;
    /**
     * The password and path entries take consecutive values, 2131820949 to 2131820953.
     */
    public static final int password_toggle_content_description = 2131820949;
    public static final int path_password_eye = 2131820950;
    public static final int path_password_eye_mask_strike_through = 2131820951;
    public static final int path_password_eye_mask_visible = 2131820952;
    public static final int path_password_strike_through = 2131820953;
    /**
     * The permission_dialog_ok, permission_dialog_title and permission_explain_desc names take
     * consecutive values, 2131820989 to 2131820991.
     */
    public static final int permission_dialog_ok = 2131820989;
    public static final int permission_dialog_title = 2131820990;
    public static final int permission_explain_desc = 2131820991;
    public static final int pop_platform_warning_description = 2131821016;
    public static final int pop_recovery_failed = 2131821018;
    public static final int rasgir_app_id = 2131821037;
    public static final int rial_full = 2131821068;
    public static final int rial_symbol = 2131821069;
    public static final int search_menu_title = 2131821073;
    public static final int show_pdf_permission_desc = 2131821090;
    public static final int status_bar_notification_info_overflow = 2131821096;
    /**
     * The three support_message names take consecutive values, 2131821097 to 2131821099.
     */
    public static final int support_message = 2131821097;
    public static final int support_message_your_message = 2131821098;
    public static final int support_message_your_phone_number = 2131821099;
    public static final int toman_full = 2131821109;
    public static final int toman_symbol = 2131821110;
    public static final int tryy_full = 2131821111;
    public static final int tryy_symbol = 2131821112;
    public static final int usd_full = 2131821116;
    public static final int usd_symbol = 2131821117;
    /**
     * The last entry and the largest value in the class.
     */
    public static final int yadavarecheck2_app_id = 2131821143;

    /**
     * No instance can be made, so every field is read through the class name.
     */
    private R$string() {
    }

    static {
        // Sets the sixteen blank notification fields in the same order they are declared. Class
        // initialization runs this block before any other class can read them, so callers never
        // see the default 0. Every value here lies between network_connection_error at 2131820900
        // and password_toggle_content_description at 2131820949.
        notification_1_hour_thanks = 2131820905;
        notification_1_hour_thanks_title = 2131820906;
        notification_2_day_support = 2131820907;
        notification_2_day_support_title = 2131820908;
        notification_miss_u_21_days_sale = 2131820913;
        notification_miss_u_21_days_sale_title = 2131820914;
        notification_miss_u_4_days_features = 2131820915;
        notification_miss_u_4_days_features_title = 2131820916;
        notification_miss_u_7_days_sale = 2131820917;
        notification_miss_u_7_days_sale_title = 2131820918;
        notification_payment_1d_succ = 2131820919;
        notification_payment_1d_succ_title = 2131820920;
        notification_payment_1h_fail = 2131820921;
        notification_payment_1h_fail_title = 2131820922;
        notification_payment_1h_succ = 2131820923;
        notification_payment_1h_succ_title = 2131820924;
    }
}
