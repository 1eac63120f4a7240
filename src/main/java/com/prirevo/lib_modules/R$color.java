/*
 * Maps each color resource name to its int resource ID, so code can refer to a color by field
 * instead of by number. Nearly all fields are compile-time constants that javac copies into any
 * class reading them, so a changed value only reaches callers once they are recompiled. Three
 * fields are blank finals filled by the static initializer at the end of the class, which makes
 * them ordinary static reads done after class initialization. Values rise with the field names in
 * ASCII order, uppercase before lowercase, and the private constructor keeps the class from being
 * instantiated.
 */
package com.prirevo.lib_modules;

public final class R$color {
    /**
     * 2131099648 is 0x7F060000 in hex and is the lowest value here; any later field's offset is
     * its value minus this one, e.g. yellow at 2131099965 sits 317 (0x13D) above it, giving
     * 0x7F06013D.
     */
    public static final int BlueKamrang = 2131099648;

    /**
     * One above BlueKamrang: the uppercase name sorts before every lowercase one, matching the
     * rising ID order, so a new field belongs where its name falls in ASCII order.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;

    public static final int abc_background_cache_hint_selector_material_light = 2131099650;

    public static final int abc_btn_colored_borderless_text_material = 2131099651;

    public static final int abc_btn_colored_text_material = 2131099652;

    public static final int abc_color_highlight_material = 2131099653;

    public static final int abc_decor_view_status_guard = 2131099654;

    public static final int abc_decor_view_status_guard_light = 2131099655;

    public static final int abc_hint_foreground_material_dark = 2131099656;

    public static final int abc_hint_foreground_material_light = 2131099657;

    public static final int abc_primary_text_disable_only_material_dark = 2131099658;

    public static final int abc_primary_text_disable_only_material_light = 2131099659;

    public static final int abc_primary_text_material_dark = 2131099660;

    public static final int abc_primary_text_material_light = 2131099661;

    public static final int abc_search_url_text = 2131099662;

    public static final int abc_search_url_text_normal = 2131099663;

    public static final int abc_search_url_text_pressed = 2131099664;

    public static final int abc_search_url_text_selected = 2131099665;

    public static final int abc_secondary_text_material_dark = 2131099666;

    public static final int abc_secondary_text_material_light = 2131099667;

    public static final int abc_tint_btn_checkable = 2131099668;

    public static final int abc_tint_default = 2131099669;

    public static final int abc_tint_edittext = 2131099670;

    public static final int abc_tint_seek_thumb = 2131099671;

    public static final int abc_tint_spinner = 2131099672;

    public static final int abc_tint_switch_track = 2131099673;

    public static final int accent_material_dark = 2131099674;

    public static final int accent_material_light = 2131099675;

    public static final int act_title_text_color = 2131099676;

    public static final int androidx_core_ripple_material_light = 2131099677;

    public static final int androidx_core_secondary_text_default_material_light = 2131099678;

    /**
     * Jumps from 2131099678 to 2131099680, so the values are not contiguous; never derive one
     * color ID by adding an offset to another, read the field by name instead.
     */
    public static final int appUsageBack = 2131099680;

    public static final int app_link_color = 2131099682;

    public static final int app_normal_text_color = 2131099683;

    public static final int background_floating_material_dark = 2131099686;

    public static final int background_floating_material_light = 2131099687;

    public static final int background_material_dark = 2131099688;

    public static final int background_material_light = 2131099689;

    public static final int biometric_error_color = 2131099690;

    /**
     * black, black2, blackL, blackLight and blackTest follow ASCII order, where the digit 2 (0x32)
     * sorts before L (0x4C) and L before T, which is why their IDs run 2131099691 through
     * 2131099695.
     */
    public static final int black = 2131099691;

    public static final int black2 = 2131099692;

    public static final int blackL = 2131099693;

    public static final int blackLight = 2131099694;

    public static final int blackTest = 2131099695;

    public static final int blue = 2131099696;

    public static final int blueSky = 2131099697;

    /**
     * bluebisar comes after blueSky because lowercase b (0x62) sorts after uppercase S (0x53),
     * keeping its ID one higher at 2131099698.
     */
    public static final int bluebisar = 2131099698;

    public static final int bluefolan = 2131099699;

    public static final int borderGray = 2131099700;

    public static final int border_color = 2131099701;

    public static final int bright_foreground_disabled_material_dark = 2131099702;

    public static final int bright_foreground_disabled_material_light = 2131099703;

    public static final int bright_foreground_inverse_material_dark = 2131099704;

    public static final int bright_foreground_inverse_material_light = 2131099705;

    public static final int bright_foreground_material_dark = 2131099706;

    public static final int bright_foreground_material_light = 2131099707;

    public static final int browser_actions_bg_grey = 2131099708;

    public static final int browser_actions_divider_color = 2131099709;

    public static final int browser_actions_text_color = 2131099710;

    public static final int browser_actions_title_color = 2131099711;

    /**
     * Declared as a blank final with no initializer, so it is not a constant variable: javac does
     * not inline it, it cannot appear as a switch case label or annotation value, and its value of
     * 2131099712 (0x7F060040) is only assigned when the static initializer runs.
     */
    public static final int btm_sheet_border_color;

    /**
     * Resumes the one-step sequence right after btm_sheet_border_color's 2131099712, so the
     * statically assigned value still fits the same ordering as the inline constants.
     */
    public static final int button_material_dark = 2131099713;

    public static final int button_material_light = 2131099714;

    public static final int cardview_dark_background = 2131099715;

    public static final int cardview_light_background = 2131099716;

    public static final int cardview_shadow_end_color = 2131099717;

    public static final int cardview_shadow_start_color = 2131099718;

    public static final int checkbox_themeable_attribute_color = 2131099721;

    public static final int common_google_signin_btn_text_dark = 2131099731;

    public static final int common_google_signin_btn_text_dark_default = 2131099732;

    public static final int common_google_signin_btn_text_dark_disabled = 2131099733;

    public static final int common_google_signin_btn_text_dark_focused = 2131099734;

    public static final int common_google_signin_btn_text_dark_pressed = 2131099735;

    public static final int common_google_signin_btn_text_light = 2131099736;

    public static final int common_google_signin_btn_text_light_default = 2131099737;

    public static final int common_google_signin_btn_text_light_disabled = 2131099738;

    public static final int common_google_signin_btn_text_light_focused = 2131099739;

    public static final int common_google_signin_btn_text_light_pressed = 2131099740;

    public static final int common_google_signin_btn_tint = 2131099741;

    public static final int dark = 2131099742;

    public static final int darkGreen = 2131099743;

    public static final int darkOrange = 2131099744;

    public static final int darkWhite = 2131099745;

    public static final int darkYellow = 2131099746;

    public static final int darkYellow2 = 2131099747;

    public static final int dark_theme_color = 2131099749;

    public static final int date_picker_pop_title_text = 2131099750;

    public static final int design_bottom_navigation_shadow_color = 2131099752;

    public static final int design_box_stroke_color = 2131099753;

    public static final int design_dark_default_color_background = 2131099754;

    public static final int design_dark_default_color_error = 2131099755;

    public static final int design_dark_default_color_on_background = 2131099756;

    public static final int design_dark_default_color_on_error = 2131099757;

    public static final int design_dark_default_color_on_primary = 2131099758;

    public static final int design_dark_default_color_on_secondary = 2131099759;

    public static final int design_dark_default_color_on_surface = 2131099760;

    public static final int design_dark_default_color_primary = 2131099761;

    public static final int design_dark_default_color_primary_dark = 2131099762;

    public static final int design_dark_default_color_primary_variant = 2131099763;

    public static final int design_dark_default_color_secondary = 2131099764;

    public static final int design_dark_default_color_secondary_variant = 2131099765;

    public static final int design_dark_default_color_surface = 2131099766;

    public static final int design_default_color_background = 2131099767;

    public static final int design_default_color_error = 2131099768;

    public static final int design_default_color_on_background = 2131099769;

    public static final int design_default_color_on_error = 2131099770;

    public static final int design_default_color_on_primary = 2131099771;

    public static final int design_default_color_on_secondary = 2131099772;

    public static final int design_default_color_on_surface = 2131099773;

    public static final int design_default_color_primary = 2131099774;

    public static final int design_default_color_primary_dark = 2131099775;

    public static final int design_default_color_primary_variant = 2131099776;

    public static final int design_default_color_secondary = 2131099777;

    public static final int design_default_color_secondary_variant = 2131099778;

    public static final int design_default_color_surface = 2131099779;

    public static final int design_error = 2131099780;

    public static final int design_fab_shadow_end_color = 2131099781;

    public static final int design_fab_shadow_mid_color = 2131099782;

    public static final int design_fab_shadow_start_color = 2131099783;

    public static final int design_fab_stroke_end_inner_color = 2131099784;

    public static final int design_fab_stroke_end_outer_color = 2131099785;

    public static final int design_fab_stroke_top_inner_color = 2131099786;

    public static final int design_fab_stroke_top_outer_color = 2131099787;

    public static final int design_icon_tint = 2131099788;

    public static final int design_snackbar_background_color = 2131099789;

    public static final int dim_foreground_disabled_material_dark = 2131099791;

    public static final int dim_foreground_disabled_material_light = 2131099792;

    public static final int dim_foreground_material_dark = 2131099793;

    public static final int dim_foreground_material_light = 2131099794;

    public static final int disableGray = 2131099795;

    public static final int errorSnack = 2131099798;

    public static final int error_color_material_dark = 2131099799;

    public static final int error_color_material_light = 2131099800;

    public static final int fieldTitlesColor = 2131099804;

    public static final int foreground_material_dark = 2131099805;

    public static final int foreground_material_light = 2131099806;

    public static final int gray = 2131099807;

    /**
     * Blank final like btm_sheet_border_color; it gets 2131099808 (0x7F0600A0) from the static
     * initializer, which falls between gray at 2131099807 and grayLight at 2131099809.
     */
    public static final int gray2;

    public static final int grayLight = 2131099809;

    public static final int grayS = 2131099810;

    /**
     * gray_modules follows grayS because underscore (0x5F) sorts after uppercase S (0x53); the
     * same rule places errorSnack before error_color_material_dark and switchColor before
     * switch_thumb_disabled_material_dark.
     */
    public static final int gray_modules = 2131099815;

    public static final int gray_tx = 2131099816;

    public static final int green = 2131099817;

    /**
     * Also a blank final, set in the static initializer to 2131099818 (0x7F0600AA); a switch on
     * color IDs could not use greenLight as a case label, while green or
     * highlighted_text_material_dark could.
     */
    public static final int greenLight;

    public static final int highlighted_text_material_dark = 2131099820;

    public static final int highlighted_text_material_light = 2131099821;

    public static final int hints = 2131099822;

    public static final int keypadAcceptColor = 2131099824;

    public static final int khareGray = 2131099825;

    public static final int khareGray2 = 2131099826;

    public static final int linkColor = 2131099827;

    public static final int material_blue_grey_800 = 2131099829;

    public static final int material_blue_grey_900 = 2131099830;

    public static final int material_blue_grey_950 = 2131099831;

    public static final int material_deep_teal_200 = 2131099832;

    public static final int material_deep_teal_500 = 2131099833;

    public static final int material_grey_100 = 2131099834;

    public static final int material_grey_300 = 2131099835;

    public static final int material_grey_50 = 2131099836;

    public static final int material_grey_600 = 2131099837;

    public static final int material_grey_800 = 2131099838;

    public static final int material_grey_850 = 2131099839;

    public static final int material_grey_900 = 2131099840;

    public static final int material_on_background_disabled = 2131099841;

    public static final int material_on_background_emphasis_high_type = 2131099842;

    public static final int material_on_background_emphasis_medium = 2131099843;

    public static final int material_on_primary_disabled = 2131099844;

    public static final int material_on_primary_emphasis_high_type = 2131099845;

    public static final int material_on_primary_emphasis_medium = 2131099846;

    public static final int material_on_surface_disabled = 2131099847;

    public static final int material_on_surface_emphasis_high_type = 2131099848;

    public static final int material_on_surface_emphasis_medium = 2131099849;

    public static final int mdtp_button_color = 2131099850;

    public static final int mtrl_bottom_nav_colored_item_tint = 2131099855;

    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099856;

    public static final int mtrl_bottom_nav_item_tint = 2131099857;

    public static final int mtrl_bottom_nav_ripple_color = 2131099858;

    public static final int mtrl_btn_bg_color_selector = 2131099859;

    public static final int mtrl_btn_ripple_color = 2131099860;

    public static final int mtrl_btn_stroke_color_selector = 2131099861;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099862;

    public static final int mtrl_btn_text_btn_ripple_color = 2131099863;

    public static final int mtrl_btn_text_color_disabled = 2131099864;

    public static final int mtrl_btn_text_color_selector = 2131099865;

    public static final int mtrl_btn_transparent_bg_color = 2131099866;

    public static final int mtrl_calendar_item_stroke_color = 2131099867;

    public static final int mtrl_calendar_selected_range = 2131099868;

    public static final int mtrl_card_view_foreground = 2131099869;

    public static final int mtrl_card_view_ripple = 2131099870;

    public static final int mtrl_chip_background_color = 2131099871;

    public static final int mtrl_chip_close_icon_tint = 2131099872;

    public static final int mtrl_chip_ripple_color = 2131099873;

    public static final int mtrl_chip_surface_color = 2131099874;

    public static final int mtrl_chip_text_color = 2131099875;

    public static final int mtrl_choice_chip_background_color = 2131099876;

    public static final int mtrl_choice_chip_ripple_color = 2131099877;

    public static final int mtrl_choice_chip_text_color = 2131099878;

    public static final int mtrl_error = 2131099879;

    public static final int mtrl_extended_fab_bg_color_selector = 2131099880;

    public static final int mtrl_extended_fab_ripple_color = 2131099881;

    public static final int mtrl_extended_fab_text_color_selector = 2131099882;

    public static final int mtrl_fab_ripple_color = 2131099883;

    public static final int mtrl_filled_background_color = 2131099884;

    public static final int mtrl_filled_icon_tint = 2131099885;

    public static final int mtrl_filled_stroke_color = 2131099886;

    public static final int mtrl_indicator_text_color = 2131099887;

    public static final int mtrl_navigation_item_background_color = 2131099888;

    public static final int mtrl_navigation_item_icon_tint = 2131099889;

    public static final int mtrl_navigation_item_text_color = 2131099890;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099891;

    public static final int mtrl_outlined_icon_tint = 2131099892;

    public static final int mtrl_outlined_stroke_color = 2131099893;

    public static final int mtrl_popupmenu_overlay_color = 2131099894;

    public static final int mtrl_scrim_color = 2131099895;

    public static final int mtrl_tabs_colored_ripple_color = 2131099896;

    public static final int mtrl_tabs_icon_color_selector = 2131099897;

    public static final int mtrl_tabs_icon_color_selector_colored = 2131099898;

    public static final int mtrl_tabs_legacy_text_color_selector = 2131099899;

    public static final int mtrl_tabs_ripple_color = 2131099900;

    /**
     * mtrl_text_btn_text_color_selector precedes the mtrl_textinput_ fields because underscore
     * (0x5F) sorts before lowercase i (0x69).
     */
    public static final int mtrl_text_btn_text_color_selector = 2131099901;

    public static final int mtrl_textinput_default_box_stroke_color = 2131099902;

    public static final int mtrl_textinput_disabled_color = 2131099903;

    public static final int mtrl_textinput_filled_box_default_background_color = 2131099904;

    public static final int mtrl_textinput_focused_box_stroke_color = 2131099905;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099906;

    public static final int night_mode_main_color = 2131099907;

    public static final int notification_action_color_filter = 2131099908;

    public static final int notification_icon_bg_color = 2131099909;

    public static final int notification_material_background_media_default_color = 2131099910;

    public static final int orange = 2131099911;

    public static final int orange2 = 2131099912;

    public static final int passwordBtnClicked = 2131099913;

    public static final int passwordBtnTextColor = 2131099914;

    public static final int primary_dark_material_dark = 2131099916;

    public static final int primary_dark_material_light = 2131099917;

    public static final int primary_material_dark = 2131099918;

    public static final int primary_material_light = 2131099919;

    public static final int primary_text_default_material_dark = 2131099920;

    public static final int primary_text_default_material_light = 2131099921;

    public static final int primary_text_disabled_material_dark = 2131099922;

    public static final int primary_text_disabled_material_light = 2131099923;

    public static final int realBlue = 2131099924;

    public static final int red = 2131099925;

    public static final int ripple_material_dark = 2131099927;

    public static final int ripple_material_light = 2131099928;

    public static final int secondary_text_default_material_dark = 2131099929;

    public static final int secondary_text_default_material_light = 2131099930;

    public static final int secondary_text_disabled_material_dark = 2131099931;

    public static final int secondary_text_disabled_material_light = 2131099932;

    public static final int selected = 2131099933;

    public static final int semiDarkGreen = 2131099934;

    public static final int settingBg = 2131099935;

    public static final int settingSwitchBtn = 2131099936;

    public static final int show_case_background_color = 2131099938;

    public static final int success = 2131099940;

    public static final int switchColor = 2131099941;

    public static final int switch_thumb_disabled_material_dark = 2131099943;

    public static final int switch_thumb_disabled_material_light = 2131099944;

    public static final int switch_thumb_material_dark = 2131099945;

    public static final int switch_thumb_material_light = 2131099946;

    public static final int switch_thumb_normal_material_dark = 2131099947;

    public static final int switch_thumb_normal_material_light = 2131099948;

    public static final int tag1 = 2131099949;

    public static final int tag2 = 2131099950;

    public static final int tag3 = 2131099951;

    public static final int tag4 = 2131099952;

    public static final int tag5 = 2131099953;

    public static final int tag6 = 2131099954;

    public static final int test_mtrl_calendar_day = 2131099956;

    public static final int test_mtrl_calendar_day_selected = 2131099957;

    public static final int tooltip_background_dark = 2131099958;

    public static final int tooltip_background_light = 2131099959;

    public static final int transparent = 2131099961;

    public static final int unSelected = 2131099962;

    public static final int white = 2131099963;

    public static final int wordCutBackGround = 2131099964;

    /**
     * yellow at 2131099965 and yellowDrak at 2131099966 hold the highest values here, 0x7F06013D
     * and 0x7F06013E.
     */
    public static final int yellow = 2131099965;

    public static final int yellowDrak = 2131099966;

    static {
        // Runs once, during class initialization; each blank final must be assigned exactly once
        // on this path or compilation fails, so removing a line here without adding an initializer
        // to its declaration breaks the build.
        btm_sheet_border_color = 2131099712;
        // Another class reading gray2 triggers initialization of R$color first, so it observes
        // 2131099808 here rather than the int default of 0.
        gray2 = 2131099808;
        // The value keeps the ascending order of the surrounding inline constants: greenLight at
        // 2131099818 sits between green at 2131099817 and highlighted_text_material_dark at
        // 2131099820.
        greenLight = 2131099818;
    }

    /**
     * Private and empty, so no instance can be created; with the class also final, the fields are
     * reached statically, as R$color.white and the like.
     */
    private R$color() {}
}
