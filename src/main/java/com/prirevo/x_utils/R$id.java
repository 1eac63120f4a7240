/*
 * Holds a fixed table of named int identifiers, one public static final constant per name, and
 * nothing else: no methods run and there is no state beyond these constants. Every value is a
 * compile-time constant, so it is inlined into each class that reads it when that class is
 * compiled, and a changed value here reaches callers only after they are recompiled as well. Names
 * appear in ASCII sort order, and the values rise strictly along that same order, so no two
 * constants share a value. Because the values are constant expressions, they can serve directly as
 * case labels in a switch.
 */
package com.prirevo.x_utils;

/**
 * Declared final, with its only constructor private, so it can be neither subclassed nor
 * instantiated and is read purely through static access such as R$id.zoom. The dollar sign is an
 * ordinary Java identifier character here, so source code must spell the class name with it.
 */
public final class R$id {
  /**
   * Sorts first because ASCII places uppercase letters before lowercase ones.
   * ActPaymentMainContainer and the four all-caps names therefore come ahead of
   * accessibility_action_clickable_span, and their values, 2131361798 through 2131361961, are
   * likewise below every lowercase-named constant.
   */
  public static final int ActPaymentMainContainer = 2131361798;
  
  /**
   * Values are not contiguous: ActPaymentMainContainer is 2131361798 while BOTTOM_END is
   * 2131361800. Likewise BOTTOM_START at 2131361801 is followed by TOP_END at 2131361960, so code
   * must never derive one constant by adding an offset to another.
   */
  public static final int BOTTOM_END = 2131361800;
  
  public static final int BOTTOM_START = 2131361801;
  
  /**
   * TOP_END and TOP_START are adjacent at 2131361960 and 2131361961, and the next name in sort
   * order, accessibility_action_clickable_span, takes 2131361962. Adjacency in value therefore
   * only mirrors adjacency in sort order and says nothing about how the names relate in meaning.
   */
  public static final int TOP_END = 2131361960;
  
  public static final int TOP_START = 2131361961;
  
  public static final int accessibility_action_clickable_span = 2131361962;
  
  /**
   * The suffixes 0 through 31 give 32 consecutive values, 2131361963 to 2131361994, but they
   * follow the string order of the names rather than the numeric suffix. The value for suffix n
   * equals 2131361963 plus n only for n = 0 and n = 1. For example, _10 is 2131361965 rather than
   * 2131361973, so an index must be mapped to its constant by name, not by arithmetic.
   */
  public static final int accessibility_custom_action_0 = 2131361963;
  
  public static final int accessibility_custom_action_1 = 2131361964;
  
  public static final int accessibility_custom_action_10 = 2131361965;
  
  public static final int accessibility_custom_action_11 = 2131361966;
  
  public static final int accessibility_custom_action_12 = 2131361967;
  
  public static final int accessibility_custom_action_13 = 2131361968;
  
  public static final int accessibility_custom_action_14 = 2131361969;
  
  public static final int accessibility_custom_action_15 = 2131361970;
  
  public static final int accessibility_custom_action_16 = 2131361971;
  
  public static final int accessibility_custom_action_17 = 2131361972;
  
  public static final int accessibility_custom_action_18 = 2131361973;
  
  public static final int accessibility_custom_action_19 = 2131361974;
  
  /**
   * Lands between _19 at 2131361974 and _20 at 2131361976 because names compare character by
   * character and '2' sorts after '1'. By the same rule _3 comes after _29 and before _30, and _4
   * at 2131361989 follows _31.
   */
  public static final int accessibility_custom_action_2 = 2131361975;
  
  public static final int accessibility_custom_action_20 = 2131361976;
  
  public static final int accessibility_custom_action_21 = 2131361977;
  
  public static final int accessibility_custom_action_22 = 2131361978;
  
  public static final int accessibility_custom_action_23 = 2131361979;
  
  public static final int accessibility_custom_action_24 = 2131361980;
  
  public static final int accessibility_custom_action_25 = 2131361981;
  
  public static final int accessibility_custom_action_26 = 2131361982;
  
  public static final int accessibility_custom_action_27 = 2131361983;
  
  public static final int accessibility_custom_action_28 = 2131361984;
  
  public static final int accessibility_custom_action_29 = 2131361985;
  
  public static final int accessibility_custom_action_3 = 2131361986;
  
  public static final int accessibility_custom_action_30 = 2131361987;
  
  public static final int accessibility_custom_action_31 = 2131361988;
  
  public static final int accessibility_custom_action_4 = 2131361989;
  
  public static final int accessibility_custom_action_5 = 2131361990;
  
  public static final int accessibility_custom_action_6 = 2131361991;
  
  public static final int accessibility_custom_action_7 = 2131361992;
  
  public static final int accessibility_custom_action_8 = 2131361993;
  
  public static final int accessibility_custom_action_9 = 2131361994;
  
  /**
   * The three act_camera_ names take the consecutive values 2131362003 to 2131362005. The
   * act_document_viewer_ names that follow continue the run without a break.
   */
  public static final int act_camera_camera_view = 2131362003;
  
  public static final int act_camera_capture = 2131362004;
  
  public static final int act_camera_switch = 2131362005;
  
  /**
   * The seven act_document_viewer_ names run consecutively from 2131362006 to 2131362012. The next
   * name, action0, jumps to 2131362093, so this group closes a run of ten unbroken values that
   * starts at act_camera_camera_view.
   */
  public static final int act_document_viewer_back_btn = 2131362006;
  
  public static final int act_document_viewer_header = 2131362007;
  
  public static final int act_document_viewer_image_view = 2131362008;
  
  public static final int act_document_viewer_parent = 2131362009;
  
  public static final int act_document_viewer_pdf_view = 2131362010;
  
  public static final int act_document_viewer_share = 2131362011;
  
  public static final int act_document_viewer_title = 2131362012;
  
  /**
   * Precedes action_bar because '0' (48) is below '_' (95) in ASCII. Digits and uppercase letters
   * therefore sort before an underscore at the same position throughout this table.
   */
  public static final int action0 = 2131362093;
  
  public static final int action_bar = 2131362094;
  
  public static final int action_bar_activity_content = 2131362095;
  
  public static final int action_bar_container = 2131362096;
  
  public static final int action_bar_root = 2131362097;
  
  public static final int action_bar_spinner = 2131362098;
  
  public static final int action_bar_subtitle = 2131362099;
  
  public static final int action_bar_title = 2131362100;
  
  public static final int action_container = 2131362102;
  
  public static final int action_context_bar = 2131362103;
  
  public static final int action_divider = 2131362104;
  
  public static final int action_image = 2131362105;
  
  public static final int action_menu_divider = 2131362106;
  
  public static final int action_menu_presenter = 2131362107;
  
  public static final int action_mode_bar = 2131362108;
  
  public static final int action_mode_bar_stub = 2131362109;
  
  public static final int action_mode_close_button = 2131362110;
  
  public static final int action_text = 2131362111;
  
  public static final int actions = 2131362112;
  
  public static final int activity_chooser_view_content = 2131362113;
  
  public static final int add = 2131362114;
  
  public static final int adjust_height = 2131362122;
  
  public static final int adjust_width = 2131362123;
  
  /**
   * Mixed-case names fall where their characters put them: alertTitle follows adjust_width because
   * 'l' is greater than 'd'. Its value, 2131362184, is again well above the previous 2131362123.
   */
  public static final int alertTitle = 2131362184;
  
  public static final int all = 2131362187;
  
  public static final int always = 2131362188;
  
  public static final int async = 2131362193;
  
  public static final int auto = 2131362196;
  
  /**
   * A name that is a prefix of another sorts first, so auto at 2131362196 comes just before
   * autoFocus at 2131362197.
   */
  public static final int autoFocus = 2131362197;
  
  public static final int back = 2131362198;
  
  public static final int beginning = 2131362206;
  
  public static final int blocking = 2131362207;
  
  public static final int bottom = 2131362209;
  
  public static final int bottom_view = 2131362210;
  
  public static final int buttonPanel = 2131362242;
  
  /**
   * camera1 and camera2 have the adjacent values 2131362244 and 2131362245. Here the suffix order
   * matches the value order only because both suffixes are single digits.
   */
  public static final int camera1 = 2131362244;
  
  public static final int camera2 = 2131362245;
  
  public static final int cancel_action = 2131362247;
  
  public static final int cancel_button = 2131362248;
  
  public static final int center = 2131362251;
  
  public static final int center_horizontal = 2131362252;
  
  public static final int center_vertical = 2131362253;
  
  public static final int checkbox = 2131362255;
  
  public static final int checked = 2131362256;
  
  public static final int chip = 2131362257;
  
  public static final int chip_group = 2131362258;
  
  public static final int chronometer = 2131362260;
  
  public static final int clear_text = 2131362261;
  
  public static final int clip_horizontal = 2131362262;
  
  public static final int clip_vertical = 2131362263;
  
  public static final int cloudy = 2131362264;
  
  public static final int collapseActionView = 2131362265;
  
  public static final int confirm_button = 2131362267;
  
  public static final int container = 2131362271;
  
  public static final int content = 2131362272;
  
  public static final int contentPanel = 2131362273;
  
  public static final int coordinator = 2131362275;
  
  public static final int custom = 2131362276;
  
  public static final int customPanel = 2131362277;
  
  public static final int custom_toast_description = 2131362278;
  
  public static final int custom_toast_layout_root = 2131362279;
  
  public static final int cut = 2131362280;
  
  public static final int dark = 2131362281;
  
  public static final int date_picker_actions = 2131362306;
  
  public static final int daylight = 2131362307;
  
  public static final int decor_content_parent = 2131362308;
  
  public static final int default_activity_button = 2131362309;
  
  public static final int design_bottom_sheet = 2131362310;
  
  public static final int design_menu_item_action_area = 2131362311;
  
  public static final int design_menu_item_action_area_stub = 2131362312;
  
  public static final int design_menu_item_text = 2131362313;
  
  public static final int design_navigation_view = 2131362314;
  
  public static final int deviceDefault = 2131362315;
  
  public static final int dialog_button = 2131362316;
  
  public static final int disableHome = 2131362340;
  
  public static final int dng = 2131362341;
  
  public static final int draw3x3 = 2131362343;
  
  public static final int draw4x4 = 2131362344;
  
  public static final int drawPhi = 2131362345;
  
  public static final int dropdown_menu = 2131362346;
  
  public static final int edit_query = 2131362347;
  
  public static final int end = 2131362352;
  
  public static final int end_padder = 2131362353;
  
  public static final int enterAlways = 2131362355;
  
  public static final int enterAlwaysCollapsed = 2131362356;
  
  public static final int exitUntilCollapsed = 2131362358;
  
  public static final int expand_activities_button = 2131362359;
  
  public static final int expanded_menu = 2131362360;
  
  public static final int exposureCorrection = 2131362361;
  
  public static final int fade = 2131362362;
  
  public static final int fill = 2131362363;
  
  public static final int fill_horizontal = 2131362364;
  
  public static final int fill_vertical = 2131362365;
  
  public static final int filled = 2131362366;
  
  /**
   * filterControl1 and filterControl2 sort before filter_chip because 'C' (67) is below '_' (95).
   * This gives the three adjacent values 2131362367, 2131362368 and 2131362369.
   */
  public static final int filterControl1 = 2131362367;
  
  public static final int filterControl2 = 2131362368;
  
  public static final int filter_chip = 2131362369;
  
  public static final int fixed = 2131362376;
  
  public static final int fluorescent = 2131362377;
  
  public static final int focusMarkerContainer = 2131362378;
  
  public static final int focusMarkerFill = 2131362379;
  
  public static final int forever = 2131362380;
  
  public static final int front = 2131362496;
  
  public static final int ghost_view = 2131362500;
  
  public static final int ghost_view_holder = 2131362501;
  
  public static final int glSurface = 2131362502;
  
  public static final int gl_surface_view = 2131362503;
  
  public static final int gone = 2131362505;
  
  public static final int group_divider = 2131362506;
  
  /**
   * h263 and h264 are adjacent at 2131362509 and 2131362510. As with every pair here, the values
   * are opaque ids and are not derived from the digits in the name.
   */
  public static final int h263 = 2131362509;
  
  public static final int h264 = 2131362510;
  
  public static final int home = 2131362513;
  
  public static final int homeAsUp = 2131362514;
  
  public static final int ic_permission = 2131362521;
  
  public static final int icon = 2131362524;
  
  public static final int icon_group = 2131362525;
  
  public static final int icon_only = 2131362526;
  
  public static final int ifRoom = 2131362527;
  
  public static final int image = 2131362528;
  
  public static final int incandescent = 2131362538;
  
  public static final int info = 2131362539;
  
  public static final int invisible = 2131362540;
  
  public static final int italic = 2131362541;
  
  public static final int item_touch_helper_previous_elevation = 2131362567;
  
  public static final int itm_latest_change_border = 2131362607;
  
  public static final int itm_latest_change_title = 2131362608;
  
  public static final int jpeg = 2131362629;
  
  public static final int labeled = 2131362650;
  
  public static final int largeLabel = 2131362651;
  
  public static final int left = 2131362653;
  
  public static final int light = 2131362654;
  
  /**
   * line1 is 2131362655 and line3 is 2131362656. The values differ by one while the name suffixes
   * differ by two, which shows that a name's digits never predict its value.
   */
  public static final int line1 = 2131362655;
  
  public static final int line3 = 2131362656;
  
  public static final int listMode = 2131362663;
  
  public static final int list_item = 2131362664;
  
  public static final int masked = 2131362667;
  
  public static final int media_actions = 2131362668;
  
  public static final int message = 2131362669;
  
  public static final int middle = 2131362672;
  
  public static final int mini = 2131362673;
  
  public static final int mono = 2131362676;
  
  public static final int month_grid = 2131362677;
  
  public static final int month_navigation_bar = 2131362678;
  
  public static final int month_navigation_fragment_toggle = 2131362679;
  
  public static final int month_navigation_next = 2131362680;
  
  public static final int month_navigation_previous = 2131362681;
  
  public static final int month_title = 2131362682;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362686;
  
  public static final int mtrl_calendar_days_of_week = 2131362687;
  
  public static final int mtrl_calendar_frame = 2131362688;
  
  public static final int mtrl_calendar_main_pane = 2131362689;
  
  public static final int mtrl_calendar_months = 2131362690;
  
  public static final int mtrl_calendar_selection_frame = 2131362691;
  
  public static final int mtrl_calendar_text_input_frame = 2131362692;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362693;
  
  public static final int mtrl_card_checked_layer_id = 2131362694;
  
  public static final int mtrl_child_content_container = 2131362695;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362696;
  
  public static final int mtrl_picker_fullscreen = 2131362697;
  
  public static final int mtrl_picker_header = 2131362698;
  
  public static final int mtrl_picker_header_selection_text = 2131362699;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362700;
  
  public static final int mtrl_picker_header_toggle = 2131362701;
  
  public static final int mtrl_picker_text_input_date = 2131362702;
  
  public static final int mtrl_picker_text_input_range_end = 2131362703;
  
  public static final int mtrl_picker_text_input_range_start = 2131362704;
  
  public static final int mtrl_picker_title_text = 2131362705;
  
  public static final int multiply = 2131362706;
  
  public static final int navigation_header_container = 2131362707;
  
  public static final int never = 2131362708;
  
  /**
   * none jumps to 2131362826 from never at 2131362708, a rise of 118. Callers that range-check an
   * id against its neighbours would misjudge such spans.
   */
  public static final int none = 2131362826;
  
  public static final int normal = 2131362827;
  
  public static final int notification_background = 2131362833;
  
  public static final int notification_main_column = 2131362834;
  
  public static final int notification_main_column_container = 2131362835;
  
  public static final int off = 2131362836;
  
  public static final int on = 2131362837;
  
  public static final int outline = 2131362838;
  
  public static final int packed = 2131362839;
  
  public static final int parallax = 2131362840;
  
  public static final int parent = 2131362841;
  
  public static final int parentPanel = 2131362842;
  
  public static final int parent_matrix = 2131362844;
  
  public static final int password_toggle = 2131362845;
  
  public static final int percent = 2131362853;
  
  public static final int picture = 2131362854;
  
  public static final int pin = 2131362855;
  
  /**
   * Names such as pop_allways_deny_btn_border are used exactly as spelled. The pop_allways_
   * entries (2131362858 to 2131362860) precede pop_always_deny_description (2131362861) because
   * 'l' sorts below 'w' at the sixth character.
   */
  public static final int pop_allways_deny_btn_border = 2131362858;
  
  public static final int pop_allways_deny_cancel = 2131362859;
  
  public static final int pop_allways_deny_go_to_setting = 2131362860;
  
  public static final int pop_always_deny_description = 2131362861;
  
  public static final int pop_always_deny_title = 2131362862;
  
  public static final int pop_permission_explain_desc = 2131363016;
  
  public static final int pop_permission_explain_ok_btn = 2131363017;
  
  /**
   * pop_platform_warning and its five suffixed names take the six consecutive values 2131363018 to
   * 2131363023. The bare name comes first because it is a prefix of the others.
   */
  public static final int pop_platform_warning = 2131363018;
  
  public static final int pop_platform_warning_cancel = 2131363019;
  
  public static final int pop_platform_warning_continue = 2131363020;
  
  public static final int pop_platform_warning_description = 2131363021;
  
  public static final int pop_platform_warning_image = 2131363022;
  
  public static final int pop_platform_warning_separator1 = 2131363023;
  
  /**
   * progressBar at 2131363103 sorts before progress_circular and progress_horizontal, which take
   * 2131363104 and 2131363105, because 'B' is below '_'.
   */
  public static final int progressBar = 2131363103;
  
  public static final int progress_circular = 2131363104;
  
  public static final int progress_horizontal = 2131363105;
  
  public static final int radio = 2131363107;
  
  public static final int right = 2131363139;
  
  public static final int right_icon = 2131363140;
  
  public static final int right_side = 2131363141;
  
  public static final int rounded = 2131363143;
  
  public static final int save_non_transition_alpha = 2131363145;
  
  public static final int save_overlay_view = 2131363146;
  
  public static final int scale = 2131363147;
  
  public static final int screen = 2131363149;
  
  public static final int scroll = 2131363150;
  
  public static final int scrollIndicatorDown = 2131363151;
  
  public static final int scrollIndicatorUp = 2131363152;
  
  public static final int scrollView = 2131363153;
  
  public static final int scrollable = 2131363154;
  
  /**
   * The ten search_ names run consecutively from 2131363155 to 2131363164. Inside the group,
   * search_badge through search_voice_btn keep plain alphabetical order after the shared prefix.
   */
  public static final int search_badge = 2131363155;
  
  public static final int search_bar = 2131363156;
  
  public static final int search_button = 2131363157;
  
  public static final int search_close_btn = 2131363158;
  
  public static final int search_edit_frame = 2131363159;
  
  public static final int search_go_btn = 2131363160;
  
  public static final int search_mag_icon = 2131363161;
  
  public static final int search_plate = 2131363162;
  
  public static final int search_src_text = 2131363163;
  
  public static final int search_voice_btn = 2131363164;
  
  public static final int select_dialog_listview = 2131363178;
  
  public static final int selected = 2131363179;
  
  public static final int seperator = 2131363180;
  
  public static final int shortcut = 2131363220;
  
  public static final int showCustom = 2131363221;
  
  public static final int showHome = 2131363222;
  
  public static final int showTitle = 2131363223;
  
  public static final int slide = 2131363225;
  
  public static final int smallLabel = 2131363226;
  
  public static final int snackbar_action = 2131363227;
  
  public static final int snackbar_text = 2131363228;
  
  public static final int snap = 2131363229;
  
  public static final int spacer = 2131363232;
  
  public static final int split_action_bar = 2131363233;
  
  public static final int spread = 2131363234;
  
  public static final int spread_inside = 2131363235;
  
  public static final int src_atop = 2131363237;
  
  public static final int src_in = 2131363238;
  
  public static final int src_over = 2131363239;
  
  public static final int standard = 2131363240;
  
  public static final int start = 2131363241;
  
  public static final int status_bar_latest_event_content = 2131363242;
  
  public static final int stereo = 2131363243;
  
  public static final int stretch = 2131363244;
  
  public static final int submenuarrow = 2131363245;
  
  public static final int submit_area = 2131363246;
  
  public static final int surface = 2131363247;
  
  public static final int surface_view = 2131363248;
  
  public static final int surface_view_root = 2131363249;
  
  public static final int tabMode = 2131363250;
  
  /**
   * The nine tag_ names run consecutively from 2131363251 to 2131363259. takePicture then follows
   * at 2131363261, not 2131363260.
   */
  public static final int tag_accessibility_actions = 2131363251;
  
  public static final int tag_accessibility_clickable_spans = 2131363252;
  
  public static final int tag_accessibility_heading = 2131363253;
  
  public static final int tag_accessibility_pane_title = 2131363254;
  
  public static final int tag_screen_reader_focusable = 2131363255;
  
  public static final int tag_state_description = 2131363256;
  
  public static final int tag_transition_group = 2131363257;
  
  public static final int tag_unhandled_key_event_manager = 2131363258;
  
  public static final int tag_unhandled_key_listeners = 2131363259;
  
  public static final int takePicture = 2131363261;
  
  public static final int test_checkbox_android_button_tint = 2131363293;
  
  public static final int test_checkbox_app_button_tint = 2131363294;
  
  public static final int text = 2131363295;
  
  public static final int text2 = 2131363296;
  
  /**
   * text2 at 2131363296 precedes textSpacerNoButtons at 2131363298 because '2' is below 'S'.
   * textSpacerNoTitle, at 2131363299, then precedes text_input_end_icon because 'S' is below '_'.
   */
  public static final int textSpacerNoButtons = 2131363298;
  
  public static final int textSpacerNoTitle = 2131363299;
  
  public static final int text_input_end_icon = 2131363305;
  
  public static final int text_input_start_icon = 2131363306;
  
  public static final int textinput_counter = 2131363307;
  
  public static final int textinput_error = 2131363308;
  
  public static final int textinput_helper_text = 2131363309;
  
  public static final int texture = 2131363310;
  
  public static final int texture_view = 2131363311;
  
  public static final int time = 2131363312;
  
  public static final int title = 2131363313;
  
  public static final int titleDividerNoCustom = 2131363314;
  
  public static final int title_template = 2131363315;
  
  public static final int top = 2131363327;
  
  public static final int topPanel = 2131363328;
  
  public static final int torch = 2131363329;
  
  public static final int touch_outside = 2131363330;
  
  /**
   * The five transition_ names take the consecutive values 2131363331 to 2131363335, sorted by the
   * text after the shared prefix.
   */
  public static final int transition_current_scene = 2131363331;
  
  public static final int transition_layout_save = 2131363332;
  
  public static final int transition_position = 2131363333;
  
  public static final int transition_scene_layoutid_cache = 2131363334;
  
  public static final int transition_transform = 2131363335;
  
  public static final int unchecked = 2131363346;
  
  public static final int uniform = 2131363347;
  
  public static final int unlabeled = 2131363348;
  
  public static final int up = 2131363349;
  
  public static final int useLogo = 2131363350;
  
  public static final int video = 2131363353;
  
  public static final int view_offset_helper = 2131363364;
  
  public static final int visible = 2131363367;
  
  public static final int wide = 2131363375;
  
  public static final int withText = 2131363376;
  
  public static final int wrap = 2131363380;
  
  public static final int wrap_content = 2131363381;
  
  /**
   * The three x_btmsheet_latest_change_ names take the consecutive values 2131363382 to
   * 2131363384. They are among the largest in the table, since 'x' sorts late.
   */
  public static final int x_btmsheet_latest_change_header_img = 2131363382;
  
  public static final int x_btmsheet_latest_change_header_tv = 2131363383;
  
  public static final int x_btmsheet_latest_change_recycler_view = 2131363384;
  
  /**
   * Last in sort order and largest in value at 2131363387. Every constant lies between 2131361798
   * and this value, all positive and below Integer.MAX_VALUE (2147483647), so 0 or any negative
   * sentinel can never equal one of them. Because the values rise strictly from entry to entry, a
   * switch over any set of these constants cannot have duplicate case labels.
   */
  public static final int zoom = 2131363387;
  
  /**
   * Empty and private, and the only constructor, so the class cannot be instantiated. No instance
   * is ever needed, because every member is static.
   */
  private R$id() {}
}
