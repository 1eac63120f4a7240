/*
 * Maps each named string resource of the app to its integer resource ID, so code can pass a
 * compile-time constant to Android calls such as Resources.getString or Context.getString instead
 * of a name. The class holds no state besides these constants and has no methods. A caller reads a
 * field and hands it to the platform, which resolves the text for the current locale and
 * configuration from the packaged resource table. Fields appear in ASCII name order, capitalized
 * names first, and their values rise strictly with that order, with gaps between some neighbors.
 */
package com.prirevo.x_payment3;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; it serves purely as a namespace of static constants. Every field is a
 * static final int with a constant initializer, so Java treats each as a constant variable.
 * Referencing classes copy the value at compile time and may use it as a switch case label, and a
 * changed value here reaches them only when they are recompiled.
 */
public final class R$string {
    /**
     * Four entries whose names end in ProviderUri open the list because uppercase letters sort
     * before lowercase in ASCII. Their prefixes are spelled differently from the matching
     * lowercase groups further down: Rasgir3 here against rasgir there, and YadavareCheck2 against
     * yadavarecheck2. Any code that builds a resource name from a prefix string and looks it up
     * through Resources.getIdentifier must use each field's exact spelling, or the lookup returns
     * 0.
     */
    public static final int DakhlokharjProviderUri = 2131820551;
    /**
     * IDs are not contiguous. FrooshaProviderUri is 2131820553 and the next field,
     * Rasgir3ProviderUri, is 2131820579, a gap of 26, while DakhlokharjProviderUri sits two below
     * FrooshaProviderUri. Adding an offset to one field's ID therefore gives an ID that no field
     * here names. Passing that ID to getString yields some other string or, if the ID has no
     * resource, throws Resources.NotFoundException.
     */
    public static final int FrooshaProviderUri = 2131820553;
    public static final int Rasgir3ProviderUri = 2131820579;
    public static final int YadavareCheck2ProviderUri = 2131820580;
    /**
     * The abc_ entries, like the mtrl_ and common_google_play_services_ groups further down,
     * follow library naming prefixes and sit among the app's own strings only by alphabetical
     * position. Their IDs share one numeric range with the app's entries, so ID order says nothing
     * about which module declared a string.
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
    public static final int activation = 2131820615;
    public static final int activation_code_title = 2131820616;
    public static final int advantages_of_the_full_version = 2131820621;
    /**
     * From here on, several prefixes come as a _full and _symbol pair, such as aed_full and
     * aed_symbol at 2131820622 and 2131820623; eight such prefixes appear in this class. Each
     * member of a pair is a separate resource. Code choosing the long or short form must pick the
     * matching field by name rather than add or subtract 1, because the pairs are adjacent only
     * because their names sort together.
     */
    public static final int aed_full = 2131820622;
    public static final int aed_symbol = 2131820623;
    public static final int afn_full = 2131820624;
    public static final int afn_symbol = 2131820625;
    public static final int agreement_text = 2131820626;
    public static final int already_purchased = 2131820629;
    public static final int always_deny_desc = 2131820630;
    public static final int app_name = 2131820632;
    public static final int appbar_scrolling_view_behavior = 2131820640;
    public static final int back_to_app = 2131820646;
    public static final int bazaar = 2131820648;
    public static final int bazaar_please_login = 2131820650;
    public static final int bazaar_service_disconnected = 2131820651;
    public static final int bottom_sheet_behavior = 2131820652;
    public static final int call_issues = 2131820654;
    public static final int call_support = 2131820655;
    /**
     * The cameraview_ block holds one autofocus marker entry and twenty-two filter entries, one
     * per filter name, with IDs running without gaps from 2131820657 to 2131820678. Code that maps
     * a filter to its label should still use each field by name, since the run is contiguous only
     * for the names shown here.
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
    public static final int charkhoone = 2131820685;
    public static final int charkhoone_please_login = 2131820686;
    public static final int checking_vpn = 2131820695;
    public static final int chip_text = 2131820696;
    public static final int clear_text_end_icon_content_description = 2131820705;
    public static final int cny_full = 2131820707;
    public static final int cny_symbol = 2131820708;
    /**
     * The common_google_play_services_ entries form enable, install and update triples, each with
     * a _button, _text and _title suffix. Separate notification, unknown-issue, unsupported,
     * updating and wear entries complete the group.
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
    public static final int confirm = 2131820728;
    public static final int connecting_to_store = 2131820730;
    public static final int continuee = 2131820731;
    public static final int copy_db_file_error = 2131820733;
    /**
     * The three cp_ entries end in _method and hold only IDs. Whatever text they carry is read
     * from the resource table at runtime, so changing what a call site receives means editing the
     * string resource, not this field.
     */
    public static final int cp_add_license_method = 2131820734;
    public static final int cp_get_version_method = 2131820735;
    public static final int cp_has_license_method = 2131820736;
    /**
     * Each of the dakhlokharj_, froosha_ and rasgir_ prefixes has one _app_id entry followed by
     * four base64EncodedPublicKey entries, one per store-named infix. The tiklist_ and yadavar_
     * prefixes have only the four key entries, and the lone app-id entry for the yadavarecheck2_
     * spelling sits at the end of the class. These fields hold resource IDs, not the encoded text,
     * which exists only in the resource table.
     */
    public static final int dakhlokharj_app_id = 2131820738;
    /**
     * Within this group the keys sit at 2131820739, 2131820741, 2131820743 and 2131820744, gaps of
     * 2, 2 and 1. The four keys of one prefix therefore cannot be reached by stepping a fixed
     * amount from the app_id entry at 2131820738.
     */
    public static final int dakhlokharj_bazaar_base64EncodedPublicKey = 2131820739;
    public static final int dakhlokharj_charkhoone_base64EncodedPublicKey = 2131820741;
    public static final int dakhlokharj_irapps_base64EncodedPublicKey = 2131820743;
    public static final int dakhlokharj_myket_base64EncodedPublicKey = 2131820744;
    /**
     * These three discount_code_ entries cover separate outcomes for the same input. A caller
     * showing one of them picks the field by case, since no value here encodes which case applies.
     */
    public static final int discount_code_error_network = 2131820749;
    public static final int discount_code_is_empty = 2131820750;
    public static final int discount_code_is_not_valid = 2131820751;
    public static final int do_you_have_off_code = 2131820753;
    public static final int download = 2131820754;
    public static final int edit_phone_number = 2131820756;
    public static final int enter_pin_dialog_close = 2131820758;
    public static final int enter_pin_dialog_header = 2131820759;
    public static final int enter_pin_dialog_submit = 2131820760;
    public static final int enter_your_received_pin = 2131820762;
    public static final int error_icon_content_description = 2131820764;
    public static final int error_in_fetching_products = 2131820765;
    public static final int error_try_again = 2131820766;
    public static final int eur_full = 2131820767;
    public static final int eur_symbol = 2131820768;
    public static final int exposed_dropdown_menu_content_description = 2131820770;
    public static final int fab_transformation_scrim_behavior = 2131820772;
    public static final int fab_transformation_sheet_behavior = 2131820773;
    public static final int features_title = 2131820777;
    public static final int frg_bundle_apps_header_text = 2131820786;
    public static final int frg_check_license_header_text = 2131820787;
    public static final int frg_check_license_no_expire = 2131820788;
    public static final int frg_check_license_phone_is_not_valid = 2131820789;
    public static final int frg_error_server_error_text = 2131820790;
    public static final int frg_error_server_no_license_found = 2131820791;
    public static final int frg_payment_approach_specificText = 2131820792;
    public static final int frg_payment_approach_transfer_description = 2131820793;
    /**
     * This group has the same four-infix layout as the dakhlokharj_ group, but here the IDs
     * 2131820797 through 2131820801 are consecutive, unlike that group's gaps. The spacing differs
     * between groups and is not part of any contract.
     */
    public static final int froosha_app_id = 2131820797;
    public static final int froosha_bazaar_base64EncodedPublicKey = 2131820798;
    public static final int froosha_charkhoone_base64EncodedPublicKey = 2131820799;
    public static final int froosha_irapps_base64EncodedPublicKey = 2131820800;
    public static final int froosha_myket_base64EncodedPublicKey = 2131820801;
    public static final int google_drive_auto_backup_failed = 2131820809;
    public static final int google_drive_auto_backup_successfully = 2131820811;
    public static final int google_drive_download_failed = 2131820817;
    public static final int google_drive_failed_message = 2131820821;
    public static final int google_drive_in_progress = 2131820824;
    public static final int google_drive_success_message = 2131820839;
    public static final int google_play = 2131820841;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820845;
    public static final int icon_content_description = 2131820846;
    public static final int info_purchase_mode_frg_header_text = 2131820847;
    public static final int info_purchase_mode_frg_make_money = 2131820848;
    public static final int installed = 2131820849;
    public static final int iran_apps_please_login = 2131820850;
    public static final int iranapps = 2131820851;
    public static final int license_expired_message = 2131820856;
    public static final int license_refunded_message = 2131820857;
    /**
     * The thirty-one mtrl_picker_ entries that follow occupy the unbroken run 2131820866 to
     * 2131820896, right after this and two other mtrl_ entries for badges and chip icons.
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
    public static final int myket = 2131820897;
    public static final int myket_please_login = 2131820899;
    public static final int network_connection_error = 2131820900;
    public static final int no_purchase_found = 2131820903;
    public static final int not_installed = 2131820904;
    /**
     * Every notification_ entry has a matching _title entry whose ID is one higher, forming ten
     * message-and-title pairs; for example notification_1_hour_thanks is 2131820905 and its title
     * is 2131820906. The pairing holds by name only, so code posting one of these must reference
     * both fields by name instead of computing the title ID.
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
    public static final int open_store = 2131820928;
    public static final int password_toggle_content_description = 2131820949;
    public static final int path_password_eye = 2131820950;
    public static final int path_password_eye_mask_strike_through = 2131820951;
    public static final int path_password_eye_mask_visible = 2131820952;
    public static final int path_password_strike_through = 2131820953;
    public static final int pay_by_google = 2131820954;
    public static final int pay_frg_active_personal_version = 2131820955;
    public static final int pay_frg_discount_code = 2131820956;
    public static final int pay_frg_ipg_transfer = 2131820957;
    public static final int pay_frg_payable = 2131820958;
    public static final int pay_frg_payed = 2131820959;
    public static final int pay_frg_price = 2131820960;
    public static final int pay_frg_roles = 2131820961;
    public static final int pay_frg_roles_text = 2131820962;
    public static final int payment_header_description = 2131820967;
    public static final int payment_offline_approach_frg_google_header_text = 2131820969;
    public static final int payment_offline_approach_frg_google_price_text = 2131820970;
    public static final int payment_offline_approach_frg_transfer_activate_code = 2131820971;
    public static final int payment_offline_approach_frg_transfer_code_is_empty = 2131820972;
    public static final int payment_offline_approach_frg_transfer_description_text = 2131820973;
    public static final int payment_offline_approach_frg_transfer_entered_pin_error_validation = 2131820974;
    public static final int payment_offline_approach_frg_transfer_header_text = 2131820975;
    public static final int payment_offline_approach_frg_transfer_phone_error_validation = 2131820976;
    public static final int payment_offline_approach_frg_transfer_phone_is_empty = 2131820977;
    public static final int payment_offline_approach_frg_transfer_phone_num = 2131820978;
    public static final int payment_online_approach_frg_activate_code = 2131820979;
    public static final int payment_online_approach_frg_activation_code_is_empty = 2131820980;
    public static final int payment_online_approach_frg_activation_code_not_found_error = 2131820981;
    public static final int payment_online_approach_frg_header_text = 2131820982;
    public static final int payment_online_approach_frg_header_vpn_warning = 2131820983;
    public static final int payment_online_approach_frg_mobile_cant_be_same_as_referral_error = 2131820984;
    public static final int payment_online_approach_frg_mobile_invalid_error = 2131820985;
    public static final int payment_online_approach_frg_presenter_phone_number = 2131820986;
    public static final int payment_online_approach_frg_referral_d1p_link = 2131820987;
    public static final int permission_dialog_ok = 2131820989;
    public static final int permission_dialog_title = 2131820990;
    public static final int permission_explain_desc = 2131820991;
    public static final int phone_number_error_message = 2131820992;
    public static final int phone_number_title = 2131820993;
    public static final int pin_sample = 2131820994;
    public static final int please_enter_phone_purchase_mode = 2131820995;
    public static final int please_enter_phone_recovery_mode = 2131820996;
    public static final int please_enter_pin = 2131820997;
    public static final int please_enter_your_pin = 2131820998;
    public static final int please_update_myket = 2131820999;
    public static final int pop_platform_warning_description = 2131821016;
    public static final int pop_recovery_failed = 2131821018;
    public static final int presenter_phone_number_title = 2131821029;
    public static final int presenter_rewards = 2131821030;
    public static final int purchase_cancelled = 2131821033;
    public static final int purchase_failed = 2131821034;
    public static final int purchase_license_success = 2131821035;
    /**
     * The rasgir_ keys show the widest gap among the key groups: charkhoone at 2131821039 is
     * followed by irapps at 2131821043, four apart.
     */
    public static final int rasgir_app_id = 2131821037;
    public static final int rasgir_bazaar_base64EncodedPublicKey = 2131821038;
    public static final int rasgir_charkhoone_base64EncodedPublicKey = 2131821039;
    public static final int rasgir_irapps_base64EncodedPublicKey = 2131821043;
    public static final int rasgir_myket_base64EncodedPublicKey = 2131821044;
    public static final int recovery_license_failed = 2131821057;
    public static final int recovery_license_success = 2131821058;
    public static final int resend_pin_code = 2131821066;
    public static final int rial_full = 2131821068;
    public static final int rial_symbol = 2131821069;
    public static final int role_agreement_link = 2131821070;
    public static final int rules_agreement = 2131821071;
    public static final int search_menu_title = 2131821073;
    public static final int select_one_product = 2131821076;
    public static final int server_unknown_error = 2131821077;
    public static final int shouldLogin = 2131821089;
    public static final int show_pdf_permission_desc = 2131821090;
    public static final int status_bar_notification_info_overflow = 2131821096;
    public static final int support_message = 2131821097;
    public static final int support_message_your_message = 2131821098;
    public static final int support_message_your_phone_number = 2131821099;
    public static final int support_phone = 2131821100;
    public static final int support_phone_number = 2131821101;
    public static final int support_time = 2131821102;
    /**
     * Unlike the other key groups, the tiklist_ group has no _app_id entry and no ProviderUri
     * entry in this class. Code that treats every prefix alike must handle that absence.
     */
    public static final int tiklist_bazaar_base64EncodedPublicKey = 2131821103;
    public static final int tiklist_charkhoone_base64EncodedPublicKey = 2131821104;
    public static final int tiklist_irapps_base64EncodedPublicKey = 2131821105;
    public static final int tiklist_myket_base64EncodedPublicKey = 2131821106;
    public static final int toman_full = 2131821109;
    public static final int toman_symbol = 2131821110;
    public static final int tryy_full = 2131821111;
    public static final int tryy_symbol = 2131821112;
    public static final int update = 2131821113;
    public static final int upgrade_to_x_version = 2131821115;
    public static final int usd_full = 2131821116;
    public static final int usd_symbol = 2131821117;
    /**
     * There are two separate cancellation entries, one per store-named suffix, besides the general
     * purchase_cancelled above, and a caller picks among them by name.
     */
    public static final int user_cancelled_the_purchase_for_bazaar = 2131821118;
    public static final int user_cancelled_the_purchase_for_google_iap = 2131821119;
    /**
     * The yadavar_ key group uses a shorter spelling than both yadavarecheck2_app_id and
     * YadavareCheck2ProviderUri. The key, app-id and provider entries for that name therefore
     * cannot be joined through one shared prefix string.
     */
    public static final int yadavar_bazaar_base64EncodedPublicKey = 2131821138;
    public static final int yadavar_charkhoone_base64EncodedPublicKey = 2131821139;
    public static final int yadavar_irapps_base64EncodedPublicKey = 2131821140;
    public static final int yadavar_myket_base64EncodedPublicKey = 2131821141;
    /**
     * This is the highest ID in the class, 2131821143, two above
     * yadavar_myket_base64EncodedPublicKey at 2131821141. As the last name in sort order, it
     * closes the strictly ascending sequence that starts at 2131820551.
     */
    public static final int yadavarecheck2_app_id = 2131821143;

    /**
     * The constructor is private and empty, so no instance is ever created; every field is static
     * and read through the class name.
     */
    private R$string() {
    }
}
