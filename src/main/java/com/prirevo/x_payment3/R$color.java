/*
 * Holds the integer IDs of the app's color resources as static final ints, one field per color
 * name, so code can name a color and pass its number to Android's resource lookup instead of
 * writing a raw literal. Every ID starts with 0x7f06, and the values rise strictly in declaration
 * order with gaps, so no two names share an ID. Most fields are constant expressions assigned
 * where declared. Five are blank finals that get their values in the static initializer, which
 * runs once when the class is initialized.
 */
package com.prirevo.x_payment3;

/**
 * Declared final and holding only static members, so it cannot be subclassed and its fields are
 * read as R$color.name without any object.
 */
public final class R$color {

  /**
   * IDs climb by one per entry until a skip: 0x7f060001, then 0x7f060002, then 0x7f060003. The low
   * 16 bits are what separate one name from another here.
   */
  public static final int abc_background_cache_hint_selector_material_dark=0x7f060001;

  public static final int abc_background_cache_hint_selector_material_light=0x7f060002;

  public static final int abc_btn_colored_borderless_text_material=0x7f060003;

  public static final int abc_btn_colored_text_material=0x7f060004;

  public static final int abc_color_highlight_material=0x7f060005;

  /**
   * The jump from 0x7f060005 to 0x7f060008 leaves 0x7f060006 and 0x7f060007 with no field in this
   * class, so a lookup by name can never yield those two numbers.
   */
  public static final int abc_hint_foreground_material_dark=0x7f060008;

  public static final int abc_hint_foreground_material_light=0x7f060009;

  public static final int abc_primary_text_disable_only_material_dark=0x7f06000a;

  public static final int abc_primary_text_disable_only_material_light=0x7f06000b;

  /**
   * Dark and light variants sit on adjacent IDs, 0x7f06000c and 0x7f06000d here, because their
   * names sort next to each other and the values follow declaration order.
   */
  public static final int abc_primary_text_material_dark=0x7f06000c;

  public static final int abc_primary_text_material_light=0x7f06000d;

  public static final int abc_search_url_text=0x7f06000e;

  public static final int abc_search_url_text_normal=0x7f06000f;

  public static final int abc_search_url_text_pressed=0x7f060010;

  public static final int abc_search_url_text_selected=0x7f060011;

  public static final int abc_secondary_text_material_dark=0x7f060012;

  public static final int abc_secondary_text_material_light=0x7f060013;

  public static final int abc_tint_btn_checkable=0x7f060014;

  public static final int abc_tint_default=0x7f060015;

  public static final int abc_tint_edittext=0x7f060016;

  public static final int abc_tint_seek_thumb=0x7f060017;

  public static final int abc_tint_spinner=0x7f060018;

  public static final int abc_tint_switch_track=0x7f060019;

  /**
   * Another adjacent dark and light pair, 0x7f06001a and 0x7f06001b; the next value, 0x7f06001d,
   * skips 0x7f06001c.
   */
  public static final int accent_material_dark=0x7f06001a;

  public static final int accent_material_light=0x7f06001b;

  public static final int androidx_core_ripple_material_light=0x7f06001d;

  public static final int androidx_core_secondary_text_default_material_light=0x7f06001e;

  public static final int app_link_color=0x7f060022;

  public static final int background_floating_material_dark=0x7f060026;

  public static final int background_floating_material_light=0x7f060027;

  public static final int background_material_dark=0x7f060028;

  public static final int background_material_light=0x7f060029;

  /**
   * Blank final with no initializer, so Java requires it to be assigned exactly once, which the
   * static block does. It is not a constant expression, so other classes read it at run time
   * instead of having the number copied into their own code, and it cannot serve as a switch case
   * label.
   */
  public static final int black;

  /**
   * Its ID 0x7f06002d sits two above black's 0x7f06002b from the static block, so the ascending
   * order holds across both ways of assigning.
   */
  public static final int blackL=0x7f06002d;

  public static final int blue=0x7f060030;

  public static final int borderGray=0x7f060034;

  public static final int border_color=0x7f060035;

  public static final int bright_foreground_disabled_material_dark=0x7f060036;

  public static final int bright_foreground_disabled_material_light=0x7f060037;

  public static final int bright_foreground_inverse_material_dark=0x7f060038;

  public static final int bright_foreground_inverse_material_light=0x7f060039;

  public static final int bright_foreground_material_dark=0x7f06003a;

  public static final int bright_foreground_material_light=0x7f06003b;

  public static final int button_material_dark=0x7f060041;

  public static final int button_material_light=0x7f060042;

  /**
   * The card view IDs run without a break from 0x7f060043 to 0x7f060046, four names on four
   * consecutive numbers.
   */
  public static final int cardview_dark_background=0x7f060043;

  public static final int cardview_light_background=0x7f060044;

  public static final int cardview_shadow_end_color=0x7f060045;

  public static final int cardview_shadow_start_color=0x7f060046;

  public static final int checkbox_themeable_attribute_color=0x7f060049;

  /**
   * This family covers 0x7f060053 through 0x7f06005d with no gap: 0x5d minus 0x53 is 10, plus one
   * gives the 11 fields declared through common_google_signin_btn_tint.
   */
  public static final int common_google_signin_btn_text_dark=0x7f060053;

  public static final int common_google_signin_btn_text_dark_default=0x7f060054;

  public static final int common_google_signin_btn_text_dark_disabled=0x7f060055;

  public static final int common_google_signin_btn_text_dark_focused=0x7f060056;

  public static final int common_google_signin_btn_text_dark_pressed=0x7f060057;

  public static final int common_google_signin_btn_text_light=0x7f060058;

  public static final int common_google_signin_btn_text_light_default=0x7f060059;

  public static final int common_google_signin_btn_text_light_disabled=0x7f06005a;

  public static final int common_google_signin_btn_text_light_focused=0x7f06005b;

  public static final int common_google_signin_btn_text_light_pressed=0x7f06005c;

  public static final int common_google_signin_btn_tint=0x7f06005d;

  public static final int dark_blue=0x7f060064;

  public static final int description_background_container=0x7f060067;

  public static final int design_bottom_navigation_shadow_color=0x7f060068;

  public static final int design_box_stroke_color=0x7f060069;

  /**
   * Thirteen consecutive IDs, 0x7f06006a to 0x7f060076, follow. The design_default_color group
   * that comes after repeats the same suffixes on the next thirteen numbers, 0x7f060077 to
   * 0x7f060083.
   */
  public static final int design_dark_default_color_background=0x7f06006a;

  public static final int design_dark_default_color_error=0x7f06006b;

  public static final int design_dark_default_color_on_background=0x7f06006c;

  public static final int design_dark_default_color_on_error=0x7f06006d;

  public static final int design_dark_default_color_on_primary=0x7f06006e;

  public static final int design_dark_default_color_on_secondary=0x7f06006f;

  public static final int design_dark_default_color_on_surface=0x7f060070;

  public static final int design_dark_default_color_primary=0x7f060071;

  public static final int design_dark_default_color_primary_dark=0x7f060072;

  public static final int design_dark_default_color_primary_variant=0x7f060073;

  public static final int design_dark_default_color_secondary=0x7f060074;

  public static final int design_dark_default_color_secondary_variant=0x7f060075;

  public static final int design_dark_default_color_surface=0x7f060076;

  public static final int design_default_color_background=0x7f060077;

  public static final int design_default_color_error=0x7f060078;

  public static final int design_default_color_on_background=0x7f060079;

  public static final int design_default_color_on_error=0x7f06007a;

  public static final int design_default_color_on_primary=0x7f06007b;

  public static final int design_default_color_on_secondary=0x7f06007c;

  public static final int design_default_color_on_surface=0x7f06007d;

  public static final int design_default_color_primary=0x7f06007e;

  public static final int design_default_color_primary_dark=0x7f06007f;

  public static final int design_default_color_primary_variant=0x7f060080;

  public static final int design_default_color_secondary=0x7f060081;

  public static final int design_default_color_secondary_variant=0x7f060082;

  public static final int design_default_color_surface=0x7f060083;

  public static final int design_error=0x7f060084;

  public static final int design_fab_shadow_end_color=0x7f060085;

  public static final int design_fab_shadow_mid_color=0x7f060086;

  public static final int design_fab_shadow_start_color=0x7f060087;

  public static final int design_fab_stroke_end_inner_color=0x7f060088;

  public static final int design_fab_stroke_end_outer_color=0x7f060089;

  public static final int design_fab_stroke_top_inner_color=0x7f06008a;

  public static final int design_fab_stroke_top_outer_color=0x7f06008b;

  public static final int design_icon_tint=0x7f06008c;

  public static final int design_snackbar_background_color=0x7f06008d;

  public static final int dim_foreground_disabled_material_dark=0x7f06008f;

  public static final int dim_foreground_disabled_material_light=0x7f060090;

  public static final int dim_foreground_material_dark=0x7f060091;

  public static final int dim_foreground_material_light=0x7f060092;

  public static final int disable_color=0x7f060094;

  /**
   * A blank final like black. The static block sets it to 0x7f060095, between disable_color at
   * 0x7f060094 and error_color_material_dark at 0x7f060097, so order and uniqueness still hold.
   */
  public static final int error;

  public static final int error_color_material_dark=0x7f060097;

  public static final int error_color_material_light=0x7f060098;

  public static final int error_frg_color=0x7f060099;

  public static final int error_red=0x7f06009a;

  public static final int et_border_color=0x7f06009b;

  public static final int foreground_material_dark=0x7f06009d;

  public static final int foreground_material_light=0x7f06009e;

  public static final int gray=0x7f06009f;

  public static final int gray_1=0x7f0600a3;

  public static final int gray_2=0x7f0600a4;

  /**
   * Set in the static block to 0x7f0600a5, the one value between gray_2 at 0x7f0600a4 and gray_4
   * at 0x7f0600a6. Unlike those two neighbours it is not a compile-time constant, so a switch over
   * color IDs can use gray_2 and gray_4 as case labels but not gray_3.
   */
  public static final int gray_3;

  public static final int gray_4=0x7f0600a6;

  public static final int greenLight=0x7f0600aa;

  /**
   * Gets 0x7f0600ab in the static block, between greenLight at 0x7f0600aa and
   * highlighted_text_material_dark at 0x7f0600ac.
   */
  public static final int green_theme;

  public static final int highlighted_text_material_dark=0x7f0600ac;

  public static final int highlighted_text_material_light=0x7f0600ad;

  /**
   * Unbroken run from 0x7f0600b5 to 0x7f0600c9, which ends with the material_on_surface entries.
   */
  public static final int material_blue_grey_800=0x7f0600b5;

  public static final int material_blue_grey_900=0x7f0600b6;

  public static final int material_blue_grey_950=0x7f0600b7;

  public static final int material_deep_teal_200=0x7f0600b8;

  public static final int material_deep_teal_500=0x7f0600b9;

  public static final int material_grey_100=0x7f0600ba;

  public static final int material_grey_300=0x7f0600bb;

  public static final int material_grey_50=0x7f0600bc;

  public static final int material_grey_600=0x7f0600bd;

  public static final int material_grey_800=0x7f0600be;

  public static final int material_grey_850=0x7f0600bf;

  public static final int material_grey_900=0x7f0600c0;

  public static final int material_on_background_disabled=0x7f0600c1;

  public static final int material_on_background_emphasis_high_type=0x7f0600c2;

  public static final int material_on_background_emphasis_medium=0x7f0600c3;

  public static final int material_on_primary_disabled=0x7f0600c4;

  public static final int material_on_primary_emphasis_high_type=0x7f0600c5;

  public static final int material_on_primary_emphasis_medium=0x7f0600c6;

  public static final int material_on_surface_disabled=0x7f0600c7;

  public static final int material_on_surface_emphasis_high_type=0x7f0600c8;

  public static final int material_on_surface_emphasis_medium=0x7f0600c9;

  /**
   * From here through mtrl_textinput_hovered_box_stroke_color the IDs are consecutive, 0x7f0600cf
   * to 0x7f060102: 0x102 minus 0xcf is 51, plus one gives 52 fields.
   */
  public static final int mtrl_bottom_nav_colored_item_tint=0x7f0600cf;

  public static final int mtrl_bottom_nav_colored_ripple_color=0x7f0600d0;

  public static final int mtrl_bottom_nav_item_tint=0x7f0600d1;

  public static final int mtrl_bottom_nav_ripple_color=0x7f0600d2;

  public static final int mtrl_btn_bg_color_selector=0x7f0600d3;

  public static final int mtrl_btn_ripple_color=0x7f0600d4;

  public static final int mtrl_btn_stroke_color_selector=0x7f0600d5;

  public static final int mtrl_btn_text_btn_bg_color_selector=0x7f0600d6;

  public static final int mtrl_btn_text_btn_ripple_color=0x7f0600d7;

  public static final int mtrl_btn_text_color_disabled=0x7f0600d8;

  public static final int mtrl_btn_text_color_selector=0x7f0600d9;

  public static final int mtrl_btn_transparent_bg_color=0x7f0600da;

  public static final int mtrl_calendar_item_stroke_color=0x7f0600db;

  public static final int mtrl_calendar_selected_range=0x7f0600dc;

  public static final int mtrl_card_view_foreground=0x7f0600dd;

  public static final int mtrl_card_view_ripple=0x7f0600de;

  public static final int mtrl_chip_background_color=0x7f0600df;

  public static final int mtrl_chip_close_icon_tint=0x7f0600e0;

  public static final int mtrl_chip_ripple_color=0x7f0600e1;

  public static final int mtrl_chip_surface_color=0x7f0600e2;

  public static final int mtrl_chip_text_color=0x7f0600e3;

  public static final int mtrl_choice_chip_background_color=0x7f0600e4;

  public static final int mtrl_choice_chip_ripple_color=0x7f0600e5;

  public static final int mtrl_choice_chip_text_color=0x7f0600e6;

  public static final int mtrl_error=0x7f0600e7;

  public static final int mtrl_extended_fab_bg_color_selector=0x7f0600e8;

  public static final int mtrl_extended_fab_ripple_color=0x7f0600e9;

  public static final int mtrl_extended_fab_text_color_selector=0x7f0600ea;

  public static final int mtrl_fab_ripple_color=0x7f0600eb;

  public static final int mtrl_filled_background_color=0x7f0600ec;

  public static final int mtrl_filled_icon_tint=0x7f0600ed;

  public static final int mtrl_filled_stroke_color=0x7f0600ee;

  public static final int mtrl_indicator_text_color=0x7f0600ef;

  public static final int mtrl_navigation_item_background_color=0x7f0600f0;

  public static final int mtrl_navigation_item_icon_tint=0x7f0600f1;

  public static final int mtrl_navigation_item_text_color=0x7f0600f2;

  public static final int mtrl_on_primary_text_btn_text_color_selector=0x7f0600f3;

  public static final int mtrl_outlined_icon_tint=0x7f0600f4;

  public static final int mtrl_outlined_stroke_color=0x7f0600f5;

  public static final int mtrl_popupmenu_overlay_color=0x7f0600f6;

  public static final int mtrl_scrim_color=0x7f0600f7;

  public static final int mtrl_tabs_colored_ripple_color=0x7f0600f8;

  public static final int mtrl_tabs_icon_color_selector=0x7f0600f9;

  public static final int mtrl_tabs_icon_color_selector_colored=0x7f0600fa;

  public static final int mtrl_tabs_legacy_text_color_selector=0x7f0600fb;

  public static final int mtrl_tabs_ripple_color=0x7f0600fc;

  public static final int mtrl_text_btn_text_color_selector=0x7f0600fd;

  public static final int mtrl_textinput_default_box_stroke_color=0x7f0600fe;

  public static final int mtrl_textinput_disabled_color=0x7f0600ff;

  public static final int mtrl_textinput_filled_box_default_background_color=0x7f060100;

  public static final int mtrl_textinput_focused_box_stroke_color=0x7f060101;

  public static final int mtrl_textinput_hovered_box_stroke_color=0x7f060102;

  public static final int night_mode_main_color=0x7f060103;

  public static final int notification_action_color_filter=0x7f060104;

  public static final int notification_icon_bg_color=0x7f060105;

  /**
   * After 0x7f060106 the next ID used is payment_blue's 0x7f06010b, so 0x7f060107 through
   * 0x7f06010a are bound to no name here.
   */
  public static final int notification_material_background_media_default_color=0x7f060106;

  /**
   * Blank final assigned 0x7f06010b in the static block, one below primary_dark_material_dark at
   * 0x7f06010c. Because it is read at run time, callers in other classes see whatever that block
   * stores and not a copied literal.
   */
  public static final int payment_blue;

  public static final int primary_dark_material_dark=0x7f06010c;

  public static final int primary_dark_material_light=0x7f06010d;

  public static final int primary_material_dark=0x7f06010e;

  public static final int primary_material_light=0x7f06010f;

  public static final int primary_text_default_material_dark=0x7f060110;

  public static final int primary_text_default_material_light=0x7f060111;

  public static final int primary_text_disabled_material_dark=0x7f060112;

  public static final int primary_text_disabled_material_light=0x7f060113;

  /**
   * The next entry, ripple_material_dark, is 0x7f060117, so 0x7f060116 has no field.
   */
  public static final int red=0x7f060115;

  public static final int ripple_material_dark=0x7f060117;

  public static final int ripple_material_light=0x7f060118;

  public static final int secondary_text_default_material_dark=0x7f060119;

  public static final int secondary_text_default_material_light=0x7f06011a;

  public static final int secondary_text_disabled_material_dark=0x7f06011b;

  public static final int secondary_text_disabled_material_light=0x7f06011c;

  /**
   * Jumps from 0x7f06011c to 0x7f060123, and the switch_thumb entries that follow resume at
   * 0x7f060127.
   */
  public static final int slc_material_text_input=0x7f060123;

  public static final int switch_thumb_disabled_material_dark=0x7f060127;

  public static final int switch_thumb_disabled_material_light=0x7f060128;

  public static final int switch_thumb_material_dark=0x7f060129;

  public static final int switch_thumb_material_light=0x7f06012a;

  public static final int switch_thumb_normal_material_dark=0x7f06012b;

  public static final int switch_thumb_normal_material_light=0x7f06012c;

  /**
   * The two test entries take 0x7f060134 and 0x7f060135, directly ahead of the tooltip pair at
   * 0x7f060136 and 0x7f060137.
   */
  public static final int test_mtrl_calendar_day=0x7f060134;

  public static final int test_mtrl_calendar_day_selected=0x7f060135;

  public static final int tooltip_background_dark=0x7f060136;

  public static final int tooltip_background_light=0x7f060137;

  /**
   * Highest ID in the class, 0x7f06013b, so the low 16 bits across all fields range from 0x0001 to
   * 0x013b.
   */
  public static final int white=0x7f06013b;

  static {
    // Runs once during class initialization, before code outside the class can read these fields.
    // Each of the five blank finals must be assigned exactly once here, or the class does not
    // compile.
    black=0x7f06002b;
    error=0x7f060095;
    gray_3=0x7f0600a5;
    green_theme=0x7f0600ab;
    // Last of the five assignments. Any new blank final color field needs its own line in this
    // block to compile.
    payment_blue=0x7f06010b;
  }

  /**
   * Private and never called inside the class, which leaves static field access as the only way to
   * read the IDs.
   */
  private R$color() {}
}
