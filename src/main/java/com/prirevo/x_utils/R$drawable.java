/*
 * Maps drawable names to fixed int resource ids, so code can pass a name such as sh_toast_error to
 * resource-loading calls instead of a raw number. The class has no state and no methods: each of
 * its 181 fields is a public static final int, and the private constructor keeps it from being
 * created. Every id shares the high bits 0x7f08 and differs only in the low 16 bits. Those low
 * bits rise with each declaration, from 0x00d8 at the first field to 0x02e5 at the last. The
 * values have gaps, so callers should refer to an id only through its field name and never derive
 * one from another.
 */
package com.prirevo.x_utils;

/**
 * Being final, the class cannot be subclassed; with the private constructor, it acts only as a
 * namespace for the constants below.
 */
public final class R$drawable {
  /**
   * The initializer is a constant expression, so javac copies 0x7f0800d8 into every class that
   * reads this field. Editing the number here does not reach callers compiled against the old
   * value until they are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0800d8;

  /**
   * Ids in this opening run go up by exactly one per field: this one is 0x7f0800d9, one above the
   * field before. The run stays unbroken for 88 fields, 0x7f0800d8 plus 87, which ends at
   * 0x7f08012f.
   */
  public static final int abc_action_bar_item_background_material = 0x7f0800d9;

  public static final int abc_btn_borderless_material = 0x7f0800da;

  /**
   * Each field is a constant variable, so it can also serve as a case label in a switch over an
   * int drawable id.
   */
  public static final int abc_btn_check_material = 0x7f0800db;

  public static final int abc_btn_check_material_anim = 0x7f0800dc;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0800dd;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f0800de;

  public static final int abc_btn_colored_material = 0x7f0800df;

  public static final int abc_btn_default_mtrl_shape = 0x7f0800e0;

  public static final int abc_btn_radio_material = 0x7f0800e1;

  public static final int abc_btn_radio_material_anim = 0x7f0800e2;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f0800e3;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f0800e4;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f0800e5;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f0800e6;

  public static final int abc_cab_background_internal_bg = 0x7f0800e7;

  public static final int abc_cab_background_top_material = 0x7f0800e8;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f0800e9;

  public static final int abc_control_background_material = 0x7f0800ea;

  public static final int abc_dialog_material_background = 0x7f0800eb;

  public static final int abc_edit_text_material = 0x7f0800ec;

  public static final int abc_ic_ab_back_material = 0x7f0800ed;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f0800ee;

  public static final int abc_ic_clear_material = 0x7f0800ef;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f0800f0;

  public static final int abc_ic_go_search_api_material = 0x7f0800f1;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800f2;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800f3;

  public static final int abc_ic_menu_overflow_material = 0x7f0800f4;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800f5;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800f6;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800f7;

  public static final int abc_ic_search_api_material = 0x7f0800f8;

  public static final int abc_ic_star_black_16dp = 0x7f0800f9;

  public static final int abc_ic_star_black_36dp = 0x7f0800fa;

  public static final int abc_ic_star_black_48dp = 0x7f0800fb;

  public static final int abc_ic_star_half_black_16dp = 0x7f0800fc;

  public static final int abc_ic_star_half_black_36dp = 0x7f0800fd;

  public static final int abc_ic_star_half_black_48dp = 0x7f0800fe;

  public static final int abc_ic_voice_search_api_material = 0x7f0800ff;

  public static final int abc_item_background_holo_dark = 0x7f080100;

  public static final int abc_item_background_holo_light = 0x7f080101;

  public static final int abc_list_divider_material = 0x7f080102;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080103;

  public static final int abc_list_focused_holo = 0x7f080104;

  public static final int abc_list_longpressed_holo = 0x7f080105;

  public static final int abc_list_pressed_holo_dark = 0x7f080106;

  public static final int abc_list_pressed_holo_light = 0x7f080107;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080108;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080109;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08010a;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08010b;

  public static final int abc_list_selector_holo_dark = 0x7f08010c;

  public static final int abc_list_selector_holo_light = 0x7f08010d;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08010e;

  public static final int abc_popup_background_mtrl_mult = 0x7f08010f;

  public static final int abc_ratingbar_indicator_material = 0x7f080110;

  public static final int abc_ratingbar_material = 0x7f080111;

  public static final int abc_ratingbar_small_material = 0x7f080112;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080113;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080114;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080115;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080116;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080117;

  public static final int abc_seekbar_thumb_material = 0x7f080118;

  public static final int abc_seekbar_tick_mark_material = 0x7f080119;

  public static final int abc_seekbar_track_material = 0x7f08011a;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08011b;

  public static final int abc_spinner_textfield_background_material = 0x7f08011c;

  public static final int abc_switch_thumb_material = 0x7f08011d;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08011e;

  public static final int abc_tab_indicator_material = 0x7f08011f;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080120;

  public static final int abc_text_cursor_material = 0x7f080121;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080122;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080123;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080124;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080125;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080126;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080127;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080128;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080129;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08012a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08012b;

  public static final int abc_textfield_search_material = 0x7f08012c;

  public static final int abc_vector_test = 0x7f08012d;

  public static final int avd_hide_password = 0x7f08012e;

  public static final int avd_show_password = 0x7f08012f;

  /**
   * The sequence breaks here. avd_show_password ends at 0x7f08012f and this field is 0x7f080131,
   * so no field in this class holds 0x7f080130. Adding one to the previous id would give a value
   * that none of these names stands for.
   */
  public static final int btm_sh_background = 0x7f080131;

  public static final int btn_checkbox_checked_mtrl = 0x7f080132;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080133;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080134;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080135;

  /**
   * Another gap: the previous id is 0x7f080135 and this one is 0x7f08013c, so six values between
   * them belong to no field here.
   */
  public static final int btn_radio_off_mtrl = 0x7f08013c;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08013d;

  public static final int btn_radio_on_mtrl = 0x7f08013e;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08013f;

  /**
   * The jump from 0x7f08013f to 0x7f080144 skips four values, and the next gap, from 0x7f080145 to
   * 0x7f080148, skips two more.
   */
  public static final int cameraview_focus_marker_fill = 0x7f080144;

  public static final int cameraview_focus_marker_outline = 0x7f080145;

  public static final int common_full_open_on_phone = 0x7f080148;

  public static final int common_google_signin_btn_icon_dark = 0x7f080149;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08014a;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08014b;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08014c;

  public static final int common_google_signin_btn_icon_disabled = 0x7f08014d;

  public static final int common_google_signin_btn_icon_light = 0x7f08014e;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08014f;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f080150;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080151;

  public static final int common_google_signin_btn_text_dark = 0x7f080152;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080153;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080154;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080155;

  public static final int common_google_signin_btn_text_disabled = 0x7f080156;

  public static final int common_google_signin_btn_text_light = 0x7f080157;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080158;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080159;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08015a;

  /**
   * From 0x7f080148 at common_full_open_on_phone through 0x7f080164 at design_snackbar_background,
   * the ids are consecutive again, so this value is exactly one above the field before it.
   */
  public static final int default_scroll_handle_bottom = 0x7f08015b;

  public static final int default_scroll_handle_left = 0x7f08015c;

  public static final int default_scroll_handle_right = 0x7f08015d;

  public static final int default_scroll_handle_top = 0x7f08015e;

  public static final int design_bottom_navigation_item_background = 0x7f08015f;

  public static final int design_fab_background = 0x7f080160;

  public static final int design_ic_visibility = 0x7f080161;

  public static final int design_ic_visibility_off = 0x7f080162;

  public static final int design_password_eye = 0x7f080163;

  public static final int design_snackbar_background = 0x7f080164;

  /**
   * After design_snackbar_background at 0x7f080164, this id jumps to 0x7f080168, leaving three
   * values unused by this class.
   */
  public static final int googleg_disabled_color_18 = 0x7f080168;

  public static final int googleg_standard_color_18 = 0x7f080169;

  public static final int ic_back_arrow = 0x7f08016e;

  /**
   * From here the ic_ ids are sparse. This one is 0x7f080179, eleven above ic_back_arrow at
   * 0x7f08016e, and the next step is only two, to 0x7f08017b.
   */
  public static final int ic_calendar_black_24dp = 0x7f080179;

  public static final int ic_camera_capture_click = 0x7f08017b;

  public static final int ic_camera_capture_normal = 0x7f08017c;

  public static final int ic_clear_black_24dp = 0x7f08018a;

  public static final int ic_edit_black_24dp = 0x7f080195;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0801a3;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0801a4;

  public static final int ic_loop = 0x7f0801a6;

  public static final int ic_menu_arrow_down_black_24dp = 0x7f0801b0;

  public static final int ic_menu_arrow_up_black_24dp = 0x7f0801b1;

  public static final int ic_modules_share = 0x7f0801b2;

  public static final int ic_mtrl_checked_circle = 0x7f0801b3;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801b4;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801b5;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801b6;

  public static final int ic_permission = 0x7f0801bf;

  public static final int ic_switch_camera = 0x7f0801d8;

  /**
   * This is the widest jump in the class: from 0x7f0801d8 to 0x7f08021f is 0x47, or 71, so seventy
   * values lie between the two fields.
   */
  public static final int img_ios_logo = 0x7f08021f;

  public static final int modules_sh_public_popups = 0x7f080257;

  public static final int mtrl_dialog_background = 0x7f080259;

  public static final int mtrl_dropdown_arrow = 0x7f08025a;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08025b;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08025c;

  public static final int mtrl_ic_cancel = 0x7f08025d;

  public static final int mtrl_ic_error = 0x7f08025e;

  public static final int mtrl_popupmenu_background = 0x7f08025f;

  public static final int mtrl_popupmenu_background_dark = 0x7f080260;

  public static final int mtrl_tabs_default_indicator = 0x7f080261;

  /**
   * Ids run consecutively again from here to notify_panel_notification_icon_bg: 13 fields, from
   * 0x7f08026a up to 0x7f08026a plus 12, which is 0x7f080276.
   */
  public static final int navigation_empty_icon = 0x7f08026a;

  public static final int notification_action_background = 0x7f08026b;

  public static final int notification_bg = 0x7f08026c;

  public static final int notification_bg_low = 0x7f08026d;

  public static final int notification_bg_low_normal = 0x7f08026e;

  public static final int notification_bg_low_pressed = 0x7f08026f;

  public static final int notification_bg_normal = 0x7f080270;

  public static final int notification_bg_normal_pressed = 0x7f080271;

  public static final int notification_icon_background = 0x7f080272;

  public static final int notification_template_icon_bg = 0x7f080273;

  public static final int notification_template_icon_low_bg = 0x7f080274;

  public static final int notification_tile_bg = 0x7f080275;

  public static final int notify_panel_notification_icon_bg = 0x7f080276;

  /**
   * This id is 0x7f0802a2, 44 above the previous field's 0x7f080276, so a run of 43 values is
   * skipped before it.
   */
  public static final int sh_permission_popups = 0x7f0802a2;

  public static final int sh_pop_permission_explain_btn = 0x7f0802a9;

  /**
   * After the 0x7f0802a9 entry, the next three fields take the consecutive ids 0x7f0802b5,
   * 0x7f0802b6 and 0x7f0802b7.
   */
  public static final int sh_toast_error = 0x7f0802b5;

  public static final int sh_toast_shape = 0x7f0802b6;

  public static final int sh_toast_success = 0x7f0802b7;

  public static final int slc_capture = 0x7f0802d6;

  public static final int test_custom_background = 0x7f0802e3;

  public static final int tooltip_frame_dark = 0x7f0802e4;

  /**
   * This is the last and highest id. It lies 0x20d, or 525, above the first one, so the 181 fields
   * fill only part of the 526 values from 0x7f0800d8 to 0x7f0802e5.
   */
  public static final int tooltip_frame_light = 0x7f0802e5;

  /**
   * Only code inside this class could call the constructor, and none does, so no instance is ever
   * made. An instance would hold nothing anyway, because every field is static.
   */
  private R$drawable() {}
}
