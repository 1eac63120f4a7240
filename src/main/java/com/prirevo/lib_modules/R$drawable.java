/*
 * Maps drawable names to fixed int identifiers for the com.prirevo.lib_modules package, as public
 * static final int fields on a final class that cannot be instantiated. Most fields have constant
 * initializers, so the Java compiler copies their values straight into any class that reads them.
 * The last sixteen fields are blank finals filled in by the static initializer, so reading one of
 * them goes through the field at run time and first triggers class initialization. There are no
 * methods and nothing changes after initialization, so callers only ever read fields by name.
 */
package com.prirevo.lib_modules;

/**
 * Final with only a private constructor, so it cannot be subclassed or instantiated from outside;
 * every member is static and is reached through the class name, for example R$drawable.star.
 */
public final class R$drawable {
    /**
     * Because this value and every other literal-initialized field below is a compile-time
     * constant, callers compiled against this class keep the old number until they are recompiled.
     * Changing a value here therefore has no effect on already compiled code that reads it. The
     * values rise in declaration order, running one by one from 2131230936 here to 2131231023 at
     * avd_show_password.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230936;
    public static final int abc_action_bar_item_background_material = 2131230937;
    public static final int abc_btn_borderless_material = 2131230938;
    public static final int abc_btn_check_material = 2131230939;
    public static final int abc_btn_check_material_anim = 2131230940;
    /**
     * The digits in these suffixes do not offset the value: abc_btn_check_to_on_mtrl_015 is
     * 2131230942, only one above the _000 field at 2131230941. The same holds for the
     * _00001/_00012 and _000/_005 pairs further down.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230941;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230942;
    public static final int abc_btn_colored_material = 2131230943;
    public static final int abc_btn_default_mtrl_shape = 2131230944;
    public static final int abc_btn_radio_material = 2131230945;
    public static final int abc_btn_radio_material_anim = 2131230946;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230947;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230948;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230949;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230950;
    public static final int abc_cab_background_internal_bg = 2131230951;
    public static final int abc_cab_background_top_material = 2131230952;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230953;
    public static final int abc_control_background_material = 2131230954;
    public static final int abc_dialog_material_background = 2131230955;
    public static final int abc_edit_text_material = 2131230956;
    public static final int abc_ic_ab_back_material = 2131230957;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230958;
    public static final int abc_ic_clear_material = 2131230959;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230960;
    public static final int abc_ic_go_search_api_material = 2131230961;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230962;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230963;
    public static final int abc_ic_menu_overflow_material = 2131230964;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230965;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230966;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230967;
    public static final int abc_ic_search_api_material = 2131230968;
    public static final int abc_ic_star_black_16dp = 2131230969;
    public static final int abc_ic_star_black_36dp = 2131230970;
    public static final int abc_ic_star_black_48dp = 2131230971;
    public static final int abc_ic_star_half_black_16dp = 2131230972;
    public static final int abc_ic_star_half_black_36dp = 2131230973;
    public static final int abc_ic_star_half_black_48dp = 2131230974;
    public static final int abc_ic_voice_search_api_material = 2131230975;
    public static final int abc_item_background_holo_dark = 2131230976;
    public static final int abc_item_background_holo_light = 2131230977;
    public static final int abc_list_divider_material = 2131230978;
    public static final int abc_list_divider_mtrl_alpha = 2131230979;
    public static final int abc_list_focused_holo = 2131230980;
    public static final int abc_list_longpressed_holo = 2131230981;
    public static final int abc_list_pressed_holo_dark = 2131230982;
    public static final int abc_list_pressed_holo_light = 2131230983;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230984;
    public static final int abc_list_selector_background_transition_holo_light = 2131230985;
    public static final int abc_list_selector_disabled_holo_dark = 2131230986;
    public static final int abc_list_selector_disabled_holo_light = 2131230987;
    public static final int abc_list_selector_holo_dark = 2131230988;
    public static final int abc_list_selector_holo_light = 2131230989;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230990;
    public static final int abc_popup_background_mtrl_mult = 2131230991;
    public static final int abc_ratingbar_indicator_material = 2131230992;
    public static final int abc_ratingbar_material = 2131230993;
    public static final int abc_ratingbar_small_material = 2131230994;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230995;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230996;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230997;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230998;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230999;
    public static final int abc_seekbar_thumb_material = 2131231000;
    public static final int abc_seekbar_tick_mark_material = 2131231001;
    public static final int abc_seekbar_track_material = 2131231002;
    public static final int abc_spinner_mtrl_am_alpha = 2131231003;
    public static final int abc_spinner_textfield_background_material = 2131231004;
    public static final int abc_switch_thumb_material = 2131231005;
    public static final int abc_switch_track_mtrl_alpha = 2131231006;
    public static final int abc_tab_indicator_material = 2131231007;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231008;
    public static final int abc_text_cursor_material = 2131231009;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131231010;
    public static final int abc_text_select_handle_left_mtrl_light = 2131231011;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131231012;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131231013;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131231014;
    public static final int abc_text_select_handle_right_mtrl_light = 2131231015;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231016;
    public static final int abc_textfield_default_mtrl_alpha = 2131231017;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231018;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231019;
    public static final int abc_textfield_search_material = 2131231020;
    public static final int abc_vector_test = 2131231021;
    public static final int avd_hide_password = 2131231022;
    public static final int avd_show_password = 2131231023;
    /**
     * The first break in the sequence comes here: avd_show_password is 2131231023 and this field
     * is 2131231025, so 2131231024 belongs to no field. Code must not assume that a value plus one
     * names the next declared field.
     */
    public static final int btm_sh_background = 2131231025;
    public static final int btn_checkbox_checked_mtrl = 2131231026;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231027;
    public static final int btn_checkbox_unchecked_mtrl = 2131231028;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231029;
    /**
     * Two more skips sit close together. The sequence goes 2131231029 to 2131231031 here, then to
     * 2131231034 at btn_download, so neither adjacent declarations nor adjacent names imply
     * adjacent values.
     */
    public static final int btn_clear = 2131231031;
    public static final int btn_download = 2131231034;
    public static final int btn_more = 2131231035;
    public static final int btn_radio_off_mtrl = 2131231036;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231037;
    public static final int btn_radio_on_mtrl = 2131231038;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231039;
    /**
     * btn_radio_on_to_off_mtrl_animation is 2131231039 and this field is 2131231044. That leaves
     * four values, 2131231040 to 2131231043, that no field in this class takes.
     */
    public static final int cameraview_focus_marker_fill = 2131231044;
    public static final int cameraview_focus_marker_outline = 2131231045;
    public static final int close = 2131231046;
    public static final int collapse = 2131231047;
    public static final int common_full_open_on_phone = 2131231048;
    /**
     * The eighteen common_google_signin_btn_ fields take the consecutive values 2131231049 to
     * 2131231066 with no breaks. The text variants start at 2131231058, nine above the first icon
     * variant.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231049;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231050;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231051;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231052;
    public static final int common_google_signin_btn_icon_disabled = 2131231053;
    public static final int common_google_signin_btn_icon_light = 2131231054;
    public static final int common_google_signin_btn_icon_light_focused = 2131231055;
    public static final int common_google_signin_btn_icon_light_normal = 2131231056;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231057;
    public static final int common_google_signin_btn_text_dark = 2131231058;
    public static final int common_google_signin_btn_text_dark_focused = 2131231059;
    public static final int common_google_signin_btn_text_dark_normal = 2131231060;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231061;
    public static final int common_google_signin_btn_text_disabled = 2131231062;
    public static final int common_google_signin_btn_text_light = 2131231063;
    public static final int common_google_signin_btn_text_light_focused = 2131231064;
    public static final int common_google_signin_btn_text_light_normal = 2131231065;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231066;
    public static final int default_scroll_handle_bottom = 2131231067;
    public static final int default_scroll_handle_left = 2131231068;
    public static final int default_scroll_handle_right = 2131231069;
    public static final int default_scroll_handle_top = 2131231070;
    public static final int design_bottom_navigation_item_background = 2131231071;
    public static final int design_fab_background = 2131231072;
    public static final int design_ic_visibility = 2131231073;
    public static final int design_ic_visibility_off = 2131231074;
    public static final int design_password_eye = 2131231075;
    public static final int design_snackbar_background = 2131231076;
    public static final int fingerprint_dialog_error_to_fp = 2131231078;
    public static final int fingerprint_dialog_fp_to_error = 2131231079;
    public static final int googleg_disabled_color_18 = 2131231080;
    public static final int googleg_standard_color_18 = 2131231081;
    /**
     * The sequence jumps from 2131231081 at googleg_standard_color_18 to 2131231085 here, and
     * again from 2131231086 to 2131231097 at the next field.
     */
    public static final int ic_arrow_down = 2131231085;
    public static final int ic_back_arrow = 2131231086;
    public static final int ic_calendar_black_24dp = 2131231097;
    public static final int ic_camera = 2131231098;
    public static final int ic_camera_capture_click = 2131231099;
    public static final int ic_camera_capture_normal = 2131231100;
    /**
     * ic_camera_capture_normal is 2131231100 and this field is 2131231114. ic_checkmark, set in
     * the static block to 2131231109, falls inside that range, so the two groups of fields
     * together still give each name its own value.
     */
    public static final int ic_clear_black_24dp = 2131231114;
    public static final int ic_close_circled = 2131231118;
    public static final int ic_edit_black_24dp = 2131231125;
    public static final int ic_fingerprint = 2131231131;
    public static final int ic_keyboard_arrow_left_black_24dp = 2131231139;
    public static final int ic_keyboard_arrow_right_black_24dp = 2131231140;
    public static final int ic_loop = 2131231142;
    public static final int ic_menu_arrow_down_black_24dp = 2131231152;
    public static final int ic_menu_arrow_up_black_24dp = 2131231153;
    public static final int ic_modules_share = 2131231154;
    public static final int ic_mtrl_checked_circle = 2131231155;
    public static final int ic_mtrl_chip_checked_black = 2131231156;
    public static final int ic_mtrl_chip_checked_circle = 2131231157;
    public static final int ic_mtrl_chip_close_circle = 2131231158;
    public static final int ic_permission = 2131231167;
    public static final int ic_success = 2131231188;
    public static final int ic_switch_camera = 2131231192;
    public static final int ic_unsuccess = 2131231198;
    public static final int ic_update_icon = 2131231200;
    public static final int ic_xbtm = 2131231202;
    public static final int icon_update = 2131231204;
    public static final int image_placeholder = 2131231205;
    /**
     * Each img_btn_ key has a _clicked field exactly one below its _normal field; for example,
     * img_btn_5_clicked is 2131231223 and img_btn_5_normal is 2131231224. The thirty-eight fields
     * from here run without breaks up to img_btn_plus_normal at 2131231248.
     */
    public static final int img_btn_000_clicked = 2131231211;
    public static final int img_btn_000_normal = 2131231212;
    public static final int img_btn_0_clicked = 2131231213;
    public static final int img_btn_0_normal = 2131231214;
    public static final int img_btn_1_clicked = 2131231215;
    public static final int img_btn_1_normal = 2131231216;
    public static final int img_btn_2_clicked = 2131231217;
    public static final int img_btn_2_normal = 2131231218;
    public static final int img_btn_3_clicked = 2131231219;
    public static final int img_btn_3_normal = 2131231220;
    public static final int img_btn_4_clicked = 2131231221;
    public static final int img_btn_4_normal = 2131231222;
    public static final int img_btn_5_clicked = 2131231223;
    public static final int img_btn_5_normal = 2131231224;
    public static final int img_btn_6_clicked = 2131231225;
    public static final int img_btn_6_normal = 2131231226;
    public static final int img_btn_7_clicked = 2131231227;
    public static final int img_btn_7_normal = 2131231228;
    public static final int img_btn_8_clicked = 2131231229;
    public static final int img_btn_8_normal = 2131231230;
    public static final int img_btn_9_clicked = 2131231231;
    public static final int img_btn_9_normal = 2131231232;
    public static final int img_btn_backspace_clicked = 2131231233;
    public static final int img_btn_backspace_normal = 2131231234;
    public static final int img_btn_clear_clicked = 2131231235;
    public static final int img_btn_clear_normal = 2131231236;
    public static final int img_btn_devide_clicked = 2131231237;
    public static final int img_btn_devide_normal = 2131231238;
    public static final int img_btn_dot_clicked = 2131231239;
    public static final int img_btn_dot_normal = 2131231240;
    public static final int img_btn_equal_clicked = 2131231241;
    public static final int img_btn_equal_normal = 2131231242;
    public static final int img_btn_minus_clicked = 2131231243;
    public static final int img_btn_minus_normal = 2131231244;
    public static final int img_btn_multiply_clicked = 2131231245;
    public static final int img_btn_multiply_normal = 2131231246;
    public static final int img_btn_plus_clicked = 2131231247;
    public static final int img_btn_plus_normal = 2131231248;
    /**
     * The sequence jumps from 2131231248 to 2131231256. Like the img_btn_ pairs, the touched field
     * here is one above the plain one, at 2131231257.
     */
    public static final int img_clear_button = 2131231256;
    public static final int img_clear_button_touched = 2131231257;
    public static final int img_ios_logo = 2131231263;
    /**
     * The four img_payment_ fields take 2131231295 to 2131231298 consecutively. The neighbouring
     * values 2131231263 above and 2131231305 below are far apart from them.
     */
    public static final int img_payment_back = 2131231295;
    public static final int img_payment_btn = 2131231296;
    public static final int img_payment_btn_touched = 2131231297;
    public static final int img_payment_header_background = 2131231298;
    public static final int img_telegram_logo = 2131231305;
    public static final int modules_sh_public_popups = 2131231319;
    public static final int modules_sh_public_popups_white = 2131231320;
    public static final int mtrl_dialog_background = 2131231321;
    public static final int mtrl_dropdown_arrow = 2131231322;
    public static final int mtrl_ic_arrow_drop_down = 2131231323;
    public static final int mtrl_ic_arrow_drop_up = 2131231324;
    public static final int mtrl_ic_cancel = 2131231325;
    public static final int mtrl_ic_error = 2131231326;
    public static final int mtrl_popupmenu_background = 2131231327;
    public static final int mtrl_popupmenu_background_dark = 2131231328;
    public static final int mtrl_tabs_default_indicator = 2131231329;
    /**
     * mtrl_tabs_default_indicator is 2131231329 and this field is 2131231338, a break of eight
     * unused values. After it the values run consecutively to pop_background at 2131231352.
     */
    public static final int navigation_empty_icon = 2131231338;
    public static final int notification_action_background = 2131231339;
    public static final int notification_bg = 2131231340;
    public static final int notification_bg_low = 2131231341;
    public static final int notification_bg_low_normal = 2131231342;
    public static final int notification_bg_low_pressed = 2131231343;
    public static final int notification_bg_normal = 2131231344;
    public static final int notification_bg_normal_pressed = 2131231345;
    public static final int notification_icon_background = 2131231346;
    public static final int notification_template_icon_bg = 2131231347;
    public static final int notification_template_icon_low_bg = 2131231348;
    public static final int notification_tile_bg = 2131231349;
    public static final int notify_panel_notification_icon_bg = 2131231350;
    public static final int payment_header_background = 2131231351;
    public static final int pop_background = 2131231352;
    public static final int rounded_layout = 2131231358;
    public static final int sh_api_dialog_popups = 2131231359;
    public static final int sh_btm_edittext = 2131231363;
    public static final int sh_btm_sheet_normal = 2131231364;
    /**
     * This field is 2131231371. It sits among the six date-picker fields assigned in the static
     * block, which take 2131231367 to 2131231373 except this value. The next constant field,
     * sh_date_picker_header_buttons, is 2131231374.
     */
    public static final int sh_date_picker_by_typing = 2131231371;
    public static final int sh_date_picker_header_buttons = 2131231374;
    public static final int sh_froosha_btm_sheet_clicked = 2131231376;
    public static final int sh_item_clicked = 2131231381;
    public static final int sh_item_clicked_radius_tx = 2131231382;
    public static final int sh_item_normal = 2131231383;
    public static final int sh_item_normal_radius_tx = 2131231384;
    public static final int sh_keypad_exit_btn = 2131231385;
    public static final int sh_keypad_ok_btn = 2131231386;
    public static final int sh_number_edittext = 2131231388;
    /**
     * sh_password_btn is 2131231390. The three password indicator fields set in the static block
     * take 2131231391 to 2131231393, and sh_permission_popups follows at 2131231394.
     */
    public static final int sh_password_btn = 2131231390;
    public static final int sh_permission_popups = 2131231394;
    public static final int sh_pop_permission_explain_btn = 2131231401;
    public static final int sh_public_popups = 2131231403;
    /**
     * sh_toast_shape at 2131231414 lies between sh_toast_error (2131231413) and sh_toast_success
     * (2131231415), which are both assigned in the static block.
     */
    public static final int sh_toast_shape = 2131231414;
    public static final int sh_tx_payment_number_edittext = 2131231416;
    public static final int sh_update_btn_clicked = 2131231417;
    public static final int sh_update_btn_normal = 2131231418;
    public static final int slc_btm_sheet_item_click = 2131231425;
    /**
     * The slc_btn_ digits cannot be computed as slc_btn_0 plus n. slc_btn_0 + 1 = 2131231427 is
     * slc_btn_000, set in the static block, while slc_btn_1 is 2131231428. Likewise slc_btn_dot
     * takes 2131231440, between slc_btn_devide and slc_btn_equal.
     */
    public static final int slc_btn_0 = 2131231426;
    public static final int slc_btn_1 = 2131231428;
    public static final int slc_btn_2 = 2131231429;
    public static final int slc_btn_3 = 2131231430;
    public static final int slc_btn_4 = 2131231431;
    public static final int slc_btn_5 = 2131231432;
    public static final int slc_btn_6 = 2131231433;
    public static final int slc_btn_7 = 2131231434;
    public static final int slc_btn_8 = 2131231435;
    public static final int slc_btn_9 = 2131231436;
    public static final int slc_btn_backspace = 2131231437;
    public static final int slc_btn_clear = 2131231438;
    public static final int slc_btn_devide = 2131231439;
    public static final int slc_btn_equal = 2131231441;
    public static final int slc_btn_minus = 2131231442;
    public static final int slc_btn_multiply = 2131231443;
    public static final int slc_btn_plus = 2131231444;
    /**
     * slc_capture is 2131231446 and slc_item_click_radius_tx is 2131231448. The value in between
     * is slc_item_click, which is assigned in the static block.
     */
    public static final int slc_capture = 2131231446;
    public static final int slc_item_click_radius_tx = 2131231448;
    public static final int slc_tx_payment_buttons = 2131231451;
    public static final int slc_tx_payment_clear_button = 2131231452;
    public static final int slc_update_btn = 2131231453;
    public static final int star = 2131231456;
    public static final int star_empty = 2131231457;
    public static final int test_custom_background = 2131231459;
    public static final int tooltip_frame_dark = 2131231460;
    /**
     * At 2131231461 this is the largest value in the class; no static-block value exceeds
     * 2131231447. It is 16252186 below Integer.MAX_VALUE, so every value fits a positive int.
     */
    public static final int tooltip_frame_light = 2131231461;
    /**
     * These fields are declared without initializers, so each must be assigned exactly once in the
     * static block; the compiler rejects the class if any is left unassigned or assigned twice.
     * Because these are not constant variables, they cannot serve as switch case labels or
     * annotation element values, unlike the literal-initialized fields above.
     */
    public static final int ic_checkmark;
    public static final int image_waiting;
    public static final int sh_date_picker_by_day_selected;
    public static final int sh_date_picker_by_day_default;
    public static final int sh_date_picker_by_select_selected;
    public static final int sh_date_picker_by_select_default;
    public static final int sh_date_picker_by_typing_selected;
    public static final int sh_date_picker_by_typing_default;
    public static final int sh_password_full_indicator;
    public static final int sh_password_wrong_input_indicator;
    public static final int sh_password_empty_indicator;
    public static final int sh_toast_success;
    public static final int sh_toast_error;
    /**
     * Unlike the fields above, reading slc_btn_000, slc_btn_dot or slc_item_click from another
     * class runs this class's static initializer first if it has not yet run. Reading a
     * literal-initialized field does not, since its value is copied into the reader at compile
     * time.
     */
    public static final int slc_btn_000;
    public static final int slc_btn_dot;
    public static final int slc_item_click;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Assignment order here differs from both declaration order and numeric order. This has no
        // effect, because each statement stores a plain literal and no field reads another.
        ic_checkmark = 2131231109;
        image_waiting = 2131231206;
        // Each _selected value is one above its _default partner: 2131231368 versus 2131231367 for
        // by_day, 2131231370 versus 2131231369 for by_select, and 2131231373 versus 2131231372 for
        // by_typing.
        sh_date_picker_by_day_selected = 2131231368;
        sh_date_picker_by_day_default = 2131231367;
        sh_date_picker_by_select_selected = 2131231370;
        sh_date_picker_by_select_default = 2131231369;
        sh_date_picker_by_typing_selected = 2131231373;
        sh_date_picker_by_typing_default = 2131231372;
        // By value the indicators order as empty (2131231391), full (2131231392) and wrong_input
        // (2131231393), even though they are assigned here as full, wrong_input, empty.
        sh_password_full_indicator = 2131231392;
        sh_password_wrong_input_indicator = 2131231393;
        sh_password_empty_indicator = 2131231391;
        sh_toast_success = 2131231415;
        sh_toast_error = 2131231413;
        // 2131231427 places slc_btn_000 directly between slc_btn_0 (2131231426) and slc_btn_1
        // (2131231428) in the constant block.
        slc_btn_000 = 2131231427;
        slc_btn_dot = 2131231440;
        slc_item_click = 2131231447;
    }

    /**
     * The constructor is empty and private and is the class's only constructor. No code needs an
     * instance, since every field is static.
     */
    private R$drawable() {
    }
}
