/*
 * Maps each view-id and view-tag name to a fixed int, so Java code can refer to a layout element
 * or a tag key through a checked constant instead of a string. Every member is a public static
 * final int on one final class whose only constructor is private, so there is no state to share
 * and no call order to respect; reading a field is the whole use. Values rise by exactly one per
 * field in the order the names appear, and that order is plain character order, not grouping by
 * meaning. The first value, 2131230720, is 0x7F080000 in hexadecimal, and every later value keeps
 * the 0x7F08 prefix and changes only in the low 16 bits.
 */
package com.jalsator.free.cleaner.cacheclean;

/**
 * The class has no instance fields and no methods, so all access goes through its static fields.
 * Each field is a compile-time constant, so by Java's rules code that reads one has the number
 * copied into its own class file; changing a value here does not reach that code until it is
 * recompiled as well.
 */
public final class R$id {
    /**
     * Upper-case names sort ahead of every lower-case name because character order puts A–Z before
     * a–z. That is why ALT (2131230720) opens the list, and why
     * BaseQuickAdapter_databinding_support (2131230723) comes after BOTTOM_START (2131230722): 'O'
     * precedes 'a'.
     */
    public static final int ALT = 2131230720;
    public static final int BOTTOM_END = 2131230721;
    public static final int BOTTOM_START = 2131230722;
    /**
     * The four BaseQuickAdapter_ ids hold the consecutive values 2131230723 to 2131230726. Like
     * every other field they are bare ints, and nothing in this class ties them to a particular
     * view or adapter.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131230723;
    public static final int BaseQuickAdapter_dragging_support = 2131230724;
    public static final int BaseQuickAdapter_swiping_support = 2131230725;
    public static final int BaseQuickAdapter_viewholder_support = 2131230726;
    public static final int CTRL = 2131230727;
    public static final int FUNCTION = 2131230728;
    public static final int META = 2131230729;
    public static final int SHIFT = 2131230730;
    public static final int SYM = 2131230731;
    public static final int TOP_END = 2131230732;
    public static final int TOP_START = 2131230733;
    public static final int accessIcon = 2131230734;
    public static final int accessNor = 2131230735;
    public static final int accessSel = 2131230736;
    public static final int accessibility_action_clickable_span = 2131230737;
    /**
     * Custom action ids follow text order, not the number in their suffix. For example, _0 is
     * 2131230738 and _1 is 2131230739, but _10 through _19 then take 2131230740 to 2131230749, and
     * _2 only arrives at 2131230750. So action n cannot be computed as _0 plus n: 2131230738 + 3
     * gives 2131230741, which is _11, not _3. Code needs to name the field it wants.
     */
    public static final int accessibility_custom_action_0 = 2131230738;
    public static final int accessibility_custom_action_1 = 2131230739;
    public static final int accessibility_custom_action_10 = 2131230740;
    public static final int accessibility_custom_action_11 = 2131230741;
    public static final int accessibility_custom_action_12 = 2131230742;
    public static final int accessibility_custom_action_13 = 2131230743;
    public static final int accessibility_custom_action_14 = 2131230744;
    public static final int accessibility_custom_action_15 = 2131230745;
    public static final int accessibility_custom_action_16 = 2131230746;
    public static final int accessibility_custom_action_17 = 2131230747;
    public static final int accessibility_custom_action_18 = 2131230748;
    public static final int accessibility_custom_action_19 = 2131230749;
    public static final int accessibility_custom_action_2 = 2131230750;
    public static final int accessibility_custom_action_20 = 2131230751;
    public static final int accessibility_custom_action_21 = 2131230752;
    public static final int accessibility_custom_action_22 = 2131230753;
    public static final int accessibility_custom_action_23 = 2131230754;
    public static final int accessibility_custom_action_24 = 2131230755;
    public static final int accessibility_custom_action_25 = 2131230756;
    public static final int accessibility_custom_action_26 = 2131230757;
    public static final int accessibility_custom_action_27 = 2131230758;
    public static final int accessibility_custom_action_28 = 2131230759;
    public static final int accessibility_custom_action_29 = 2131230760;
    public static final int accessibility_custom_action_3 = 2131230761;
    /**
     * The suffixes run from 0 to 31, which makes 32 ids in 2131230738 to 2131230769. _30
     * (2131230762) and _31 (2131230763) sit between _3 and _4 because '3' followed by another
     * digit sorts before '4'.
     */
    public static final int accessibility_custom_action_30 = 2131230762;
    public static final int accessibility_custom_action_31 = 2131230763;
    public static final int accessibility_custom_action_4 = 2131230764;
    public static final int accessibility_custom_action_5 = 2131230765;
    public static final int accessibility_custom_action_6 = 2131230766;
    public static final int accessibility_custom_action_7 = 2131230767;
    public static final int accessibility_custom_action_8 = 2131230768;
    public static final int accessibility_custom_action_9 = 2131230769;
    public static final int action0 = 2131230770;
    public static final int actionBtn = 2131230771;
    public static final int action_bar = 2131230772;
    public static final int action_bar_activity_content = 2131230773;
    public static final int action_bar_container = 2131230774;
    public static final int action_bar_root = 2131230775;
    public static final int action_bar_spinner = 2131230776;
    public static final int action_bar_subtitle = 2131230777;
    public static final int action_bar_title = 2131230778;
    public static final int action_container = 2131230779;
    public static final int action_context_bar = 2131230780;
    public static final int action_divider = 2131230781;
    public static final int action_image = 2131230782;
    public static final int action_menu_divider = 2131230783;
    public static final int action_menu_presenter = 2131230784;
    public static final int action_mode_bar = 2131230785;
    public static final int action_mode_bar_stub = 2131230786;
    public static final int action_mode_close_button = 2131230787;
    public static final int action_text = 2131230788;
    public static final int actions = 2131230789;
    public static final int activity_chooser_view_content = 2131230790;
    public static final int adRoot = 2131230791;
    public static final int adWrapper = 2131230792;
    public static final int ad_choices_container = 2131230793;
    public static final int ad_unit = 2131230794;
    public static final int add = 2131230795;
    public static final int addBottom = 2131230796;
    public static final int addBtn = 2131230797;
    public static final int addTipsTv = 2131230798;
    public static final int alertTitle = 2131230799;
    public static final int all = 2131230800;
    public static final int allAlbum = 2131230801;
    public static final int allRoot = 2131230802;
    public static final int allSwitch = 2131230803;

    /**
     * The blank line above does not break the numbering: allSwitch is 2131230803 and always
     * continues at 2131230804.
     */
    public static final int always = 2131230804;
    public static final int antivirusScanView = 2131230805;
    public static final int apkFileCountTv = 2131230806;
    public static final int apkFilesRoot = 2131230807;
    public static final int appCacheRoot = 2131230808;
    public static final int appIcon = 2131230809;
    public static final int appIconIv = 2131230810;
    public static final int appInstallTime = 2131230811;
    public static final int appName = 2131230812;
    public static final int appNameTv = 2131230813;
    public static final int appSize = 2131230814;
    public static final int appSwitchView = 2131230815;
    public static final int appsRoot = 2131230816;
    public static final int arrow = 2131230817;
    public static final int arrowRight = 2131230818;
    public static final int arrowView = 2131230819;
    public static final int async = 2131230820;
    public static final int audioRoot = 2131230821;
    public static final int audioSizeTv = 2131230822;
    public static final int auto = 2131230823;
    public static final int automatic = 2131230824;
    public static final int backBtn = 2131230825;
    public static final int backBtn2 = 2131230826;
    public static final int backCameraTv = 2131230827;
    public static final int barrier = 2131230828;
    public static final int battery1 = 2131230829;
    public static final int battery2 = 2131230830;
    public static final int battery3 = 2131230831;
    public static final int battery4 = 2131230832;
    public static final int battery5 = 2131230833;
    public static final int batteryBtn = 2131230834;
    public static final int batteryRedView = 2131230835;
    public static final int batteryRoot = 2131230836;
    public static final int batteryTips = 2131230837;
    public static final int battery_danger = 2131230838;
    public static final int battery_full = 2131230839;
    public static final int beginning = 2131230840;
    public static final int bgView = 2131230841;
    public static final int blocking = 2131230842;
    public static final int bodyTv = 2131230843;
    public static final int boostBtn = 2131230844;
    public static final int boostImageView = 2131230845;
    public static final int boostRoot = 2131230846;
    public static final int boostScanView = 2131230847;
    public static final int boostTips = 2131230848;
    public static final int boostTitle = 2131230849;
    public static final int boostTv = 2131230850;
    public static final int bottom = 2131230851;
    public static final int bottomRoot = 2131230852;
    public static final int box_count = 2131230853;
    public static final int browser_actions_header_text = 2131230854;
    public static final int browser_actions_menu_item_icon = 2131230855;
    public static final int browser_actions_menu_item_text = 2131230856;
    public static final int browser_actions_menu_items = 2131230857;
    public static final int browser_actions_menu_view = 2131230858;
    public static final int btn_close = 2131230859;
    public static final int button = 2131230860;
    public static final int buttonPanel = 2131230861;
    public static final int cacheSizeTv = 2131230862;
    /**
     * cancelBtn (2131230863), cancel_action (2131230864) and cancel_button (2131230865) are three
     * separate ids. An element that carries one of them cannot be found by looking up another.
     */
    public static final int cancelBtn = 2131230863;
    public static final int cancel_action = 2131230864;
    public static final int cancel_button = 2131230865;
    public static final int cancleBtn = 2131230866;
    public static final int capacityTv = 2131230867;
    public static final int center = 2131230868;
    public static final int centerIconView = 2131230869;
    public static final int centerLayerView = 2131230870;
    public static final int centerRoot = 2131230871;
    public static final int centerView = 2131230872;
    public static final int center_horizontal = 2131230873;
    public static final int center_vertical = 2131230874;
    public static final int chains = 2131230875;
    public static final int checkbox = 2131230876;
    public static final int checked = 2131230877;
    public static final int chip = 2131230878;
    public static final int chip_group = 2131230879;
    public static final int chronometer = 2131230880;
    public static final int cleanBtn = 2131230881;
    public static final int cleanDetailsListView = 2131230882;
    public static final int cleanRedView = 2131230883;
    public static final int cleanRoot = 2131230884;
    public static final int cleanTips = 2131230885;
    public static final int cleanView = 2131230886;
    public static final int clear_text = 2131230887;
    public static final int clip_horizontal = 2131230888;
    public static final int clip_vertical = 2131230889;
    public static final int closeBtn = 2131230890;
    public static final int collapseActionView = 2131230891;
    /**
     * The com_facebook_ ids share the same numbering as every other field, from 2131230892 for
     * com_facebook_body_frame to 2131230901 for com_facebook_tooltip_bubble_view_top_pointer. They
     * stay together only because the shared prefix keeps them adjacent in sorted order.
     */
    public static final int com_facebook_body_frame = 2131230892;
    public static final int com_facebook_button_xout = 2131230893;
    public static final int com_facebook_device_auth_instructions = 2131230894;
    public static final int com_facebook_fragment_container = 2131230895;
    public static final int com_facebook_login_fragment_progress_bar = 2131230896;
    public static final int com_facebook_smart_instructions_0 = 2131230897;
    public static final int com_facebook_smart_instructions_or = 2131230898;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230899;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131230900;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131230901;
    public static final int conditionTv = 2131230902;
    public static final int confirm_button = 2131230903;
    public static final int confirmation_code = 2131230904;
    public static final int container = 2131230905;
    public static final int content = 2131230906;
    public static final int contentPanel = 2131230907;
    public static final int contentTv = 2131230908;
    public static final int continueBtn = 2131230909;
    public static final int continueScanBtn = 2131230910;
    public static final int coolBtn = 2131230911;
    public static final int coolRoot = 2131230912;
    public static final int coolTips = 2131230913;
    public static final int coordinator = 2131230914;
    public static final int countTv = 2131230915;
    public static final int cpuCoresTv = 2131230916;
    public static final int cpuCurTv = 2131230917;
    public static final int cpuMaxTv = 2131230918;
    public static final int cpuMinTv = 2131230919;
    public static final int cpuNameTv = 2131230920;
    public static final int cpuNameTv2 = 2131230921;
    public static final int cpuProgressbar = 2131230922;
    public static final int cpuRoot = 2131230923;
    public static final int cpuTemTv = 2131230924;
    public static final int cpuTitle = 2131230925;
    public static final int cpuTv = 2131230926;
    public static final int custom = 2131230927;
    public static final int customPanel = 2131230928;
    public static final int cut = 2131230929;
    public static final int dateTv = 2131230930;
    public static final int date_picker_actions = 2131230931;
    public static final int decor_content_parent = 2131230932;
    public static final int default_activity_button = 2131230933;
    public static final int deleteBtn = 2131230934;
    public static final int design_bottom_sheet = 2131230935;
    public static final int design_menu_item_action_area = 2131230936;
    public static final int design_menu_item_action_area_stub = 2131230937;
    public static final int design_menu_item_text = 2131230938;
    public static final int design_navigation_view = 2131230939;
    public static final int dialog_button = 2131230940;
    public static final int dimensions = 2131230941;
    public static final int direct = 2131230942;
    public static final int disableHome = 2131230943;
    public static final int display_always = 2131230944;
    public static final int dropdown_menu = 2131230945;
    public static final int duplicateAlbum = 2131230946;
    public static final int edit_query = 2131230947;
    public static final int emptyIcon = 2131230948;
    public static final int emptyRoot = 2131230949;
    public static final int emptyTips = 2131230950;
    public static final int emptyView = 2131230951;
    public static final int end = 2131230952;
    public static final int end_padder = 2131230953;
    public static final int enterAlways = 2131230954;
    public static final int enterAlwaysCollapsed = 2131230955;
    public static final int exitUntilCollapsed = 2131230956;
    public static final int expand_activities_button = 2131230957;
    public static final int expanded_menu = 2131230958;
    public static final int fade = 2131230959;
    public static final int feedBack = 2131230960;
    public static final int fileNameTv = 2131230961;
    public static final int fill = 2131230962;
    public static final int fill_horizontal = 2131230963;
    public static final int fill_vertical = 2131230964;
    public static final int filled = 2131230965;
    public static final int filter_chip = 2131230966;
    public static final int finishTips = 2131230967;
    public static final int finishView = 2131230968;
    public static final int fitToContents = 2131230969;
    public static final int fixed = 2131230970;
    public static final int fl_bottom = 2131230971;
    public static final int fl_top = 2131230972;
    public static final int forever = 2131230973;
    public static final int frontCameraTv = 2131230974;
    public static final int ghost_view = 2131230975;
    public static final int ghost_view_holder = 2131230976;
    /**
     * glide_custom_view_target_tag is an ordinary int like its neighbours. Its tag-like name gives
     * it no different range or type here.
     */
    public static final int glide_custom_view_target_tag = 2131230977;
    public static final int global_screenshot = 2131230978;
    public static final int global_screenshot_background = 2131230979;
    public static final int global_screenshot_flash = 2131230980;
    public static final int goBtn = 2131230981;
    public static final int gone = 2131230982;
    public static final int gpuMaTv = 2131230983;
    public static final int gpuNameTv = 2131230984;
    public static final int group_divider = 2131230985;
    public static final int groups = 2131230986;
    public static final int handView = 2131230987;
    public static final int hideBtn = 2131230988;
    public static final int hideable = 2131230989;
    public static final int home = 2131230990;
    public static final int homeAsUp = 2131230991;
    public static final int icon = 2131230992;
    public static final int iconIv = 2131230993;
    public static final int iconView = 2131230994;
    public static final int icon_group = 2131230995;
    public static final int ifRoom = 2131230996;
    public static final int image = 2131230997;
    public static final int imageCountTv = 2131230998;
    public static final int imageView1 = 2131230999;
    public static final int imageView2 = 2131231000;
    public static final int imageView3 = 2131231001;
    public static final int imageView4 = 2131231002;
    public static final int imagesWrapper = 2131231003;
    public static final int info = 2131231004;
    public static final int inline = 2131231005;
    public static final int installedAppCountTv = 2131231006;
    public static final int installedRoot = 2131231007;
    public static final int invisible = 2131231008;
    public static final int italic = 2131231009;
    public static final int item_touch_helper_previous_elevation = 2131231010;
    /**
     * iv10 (2131231012) falls between iv1 (2131231011) and iv2 (2131231013) because of text order.
     * A loop over iv1 to iv10 cannot step by adding a fixed offset to iv1, and has to list the
     * fields.
     */
    public static final int iv1 = 2131231011;
    public static final int iv10 = 2131231012;
    public static final int iv2 = 2131231013;
    public static final int iv3 = 2131231014;
    public static final int iv4 = 2131231015;
    public static final int iv5 = 2131231016;
    public static final int iv6 = 2131231017;
    public static final int iv7 = 2131231018;
    public static final int iv8 = 2131231019;
    public static final int iv9 = 2131231020;
    /**
     * Every suffix in the iv_vbs_ball_ run is a single digit, so text order matches numeric order
     * here. Ball n is 2131231020 + n; for example, ball 5 is 2131231025.
     */
    public static final int iv_vbs_ball_1 = 2131231021;
    public static final int iv_vbs_ball_2 = 2131231022;
    public static final int iv_vbs_ball_3 = 2131231023;
    public static final int iv_vbs_ball_4 = 2131231024;
    public static final int iv_vbs_ball_5 = 2131231025;
    public static final int iv_vbs_ball_6 = 2131231026;
    public static final int iv_vbs_ball_7 = 2131231027;
    public static final int iv_vbs_ball_8 = 2131231028;
    public static final int iv_vbs_ball_9 = 2131231029;
    public static final int iv_vhc_1 = 2131231030;
    public static final int iv_vhc_2 = 2131231031;
    public static final int iv_vhc_3 = 2131231032;
    public static final int iv_vs_rotation = 2131231033;
    public static final int junkRoot = 2131231034;
    public static final int junkTips = 2131231035;
    public static final int junkTv = 2131231036;
    public static final int labeled = 2131231037;
    public static final int large = 2131231038;
    public static final int largeFilesRoot = 2131231039;
    public static final int largeLabel = 2131231040;
    public static final int left = 2131231041;
    public static final int line1 = 2131231042;
    public static final int line3 = 2131231043;
    public static final int listMode = 2131231044;
    /**
     * listView (2131231045) and listview (2131231047) differ only in letter case and are distinct
     * ids. Java names are case-sensitive, so choosing the wrong one looks up a different element.
     */
    public static final int listView = 2131231045;
    public static final int list_item = 2131231046;
    public static final int listview = 2131231047;
    /**
     * ll10 (2131231049) is placed between ll1 (2131231048) and ll2 (2131231050), the same
     * text-order effect seen in the iv and tv runs. ll9 is the last of the run at 2131231057.
     */
    public static final int ll1 = 2131231048;
    public static final int ll10 = 2131231049;
    public static final int ll2 = 2131231050;
    public static final int ll3 = 2131231051;
    public static final int ll4 = 2131231052;
    public static final int ll5 = 2131231053;
    public static final int ll6 = 2131231054;
    public static final int ll7 = 2131231055;
    public static final int ll8 = 2131231056;
    public static final int ll9 = 2131231057;
    public static final int ll_ad_title_area = 2131231058;
    public static final int loadFinishRoot = 2131231059;
    public static final int loadRoot = 2131231060;
    public static final int load_more_load_end_view = 2131231061;
    public static final int load_more_load_fail_view = 2131231062;
    public static final int load_more_loading_view = 2131231063;
    /**
     * loadingText (2131231065) and loading_text (2131231068) are different ids despite reading
     * alike. The same holds for loading_progress and loadingView, which sit on either side of
     * them.
     */
    public static final int loadingRoot = 2131231064;
    public static final int loadingText = 2131231065;
    public static final int loadingView = 2131231066;
    public static final int loading_progress = 2131231067;
    public static final int loading_text = 2131231068;
    public static final int logoView = 2131231069;
    public static final int mainSwitchView = 2131231070;
    public static final int masked = 2131231071;
    public static final int mediaView = 2131231072;
    public static final int media_actions = 2131231073;
    public static final int message = 2131231074;
    public static final int messageTv = 2131231075;
    public static final int messenger_send_button = 2131231076;
    public static final int middle = 2131231077;
    public static final int mini = 2131231078;
    public static final int modelNameTv = 2131231079;
    public static final int month_grid = 2131231080;
    public static final int month_navigation_bar = 2131231081;
    public static final int month_navigation_fragment_toggle = 2131231082;
    public static final int month_navigation_next = 2131231083;
    public static final int month_navigation_previous = 2131231084;
    public static final int month_title = 2131231085;
    /**
     * The mtrl_ ids are contiguous, from 2131231086 to 2131231105, only because the shared prefix
     * groups them in sort order. A new name starting with "mtrl_" would take a place inside that
     * range.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131231086;
    public static final int mtrl_calendar_days_of_week = 2131231087;
    public static final int mtrl_calendar_frame = 2131231088;
    public static final int mtrl_calendar_main_pane = 2131231089;
    public static final int mtrl_calendar_months = 2131231090;
    public static final int mtrl_calendar_selection_frame = 2131231091;
    public static final int mtrl_calendar_text_input_frame = 2131231092;
    public static final int mtrl_calendar_year_selector_frame = 2131231093;
    public static final int mtrl_card_checked_layer_id = 2131231094;
    public static final int mtrl_child_content_container = 2131231095;
    public static final int mtrl_internal_children_alpha_tag = 2131231096;
    public static final int mtrl_picker_fullscreen = 2131231097;
    public static final int mtrl_picker_header = 2131231098;
    public static final int mtrl_picker_header_selection_text = 2131231099;
    public static final int mtrl_picker_header_title_and_selection = 2131231100;
    public static final int mtrl_picker_header_toggle = 2131231101;
    public static final int mtrl_picker_text_input_date = 2131231102;
    public static final int mtrl_picker_text_input_range_end = 2131231103;
    public static final int mtrl_picker_text_input_range_start = 2131231104;
    public static final int mtrl_picker_title_text = 2131231105;
    public static final int multiply = 2131231106;
    public static final int name = 2131231107;
    public static final int nameTv = 2131231108;
    /**
     * The eight native_ad_ ids run from 2131231109 (native_ad_body) to 2131231116
     * (native_ad_title), in alphabetical order of the text after the prefix.
     */
    public static final int native_ad_body = 2131231109;
    public static final int native_ad_call_to_action = 2131231110;
    public static final int native_ad_container = 2131231111;
    public static final int native_ad_icon = 2131231112;
    public static final int native_ad_media = 2131231113;
    public static final int native_ad_social_context = 2131231114;
    public static final int native_ad_sponsored_label = 2131231115;
    public static final int native_ad_title = 2131231116;
    public static final int navigation_header_container = 2131231117;
    public static final int never = 2131231118;
    public static final int never_display = 2131231119;
    public static final int noAdBtn = 2131231120;
    public static final int noAdRoot = 2131231121;
    public static final int noPermissionRoot = 2131231122;
    public static final int noScroll = 2131231123;
    public static final int none = 2131231124;
    public static final int normal = 2131231125;
    public static final int normalRoot = 2131231126;
    public static final int notiAccessIcon = 2131231127;
    public static final int notiAccessNor = 2131231128;
    public static final int notiAccessSel = 2131231129;
    public static final int notiAccessTips = 2131231130;
    public static final int notiListView = 2131231131;
    public static final int notificationIcon = 2131231132;
    public static final int notificationNor = 2131231133;
    public static final int notificationRoot = 2131231134;
    public static final int notificationSel = 2131231135;
    public static final int notification_background = 2131231136;
    public static final int notification_main_column = 2131231137;
    public static final int notification_main_column_container = 2131231138;
    public static final int off = 2131231139;
    public static final int okBtn = 2131231140;
    public static final int on = 2131231141;
    public static final int open_graph = 2131231142;
    public static final int optView = 2131231143;
    public static final int optionsRoot = 2131231144;
    public static final int otherRoot = 2131231145;
    public static final int otherSizeTv = 2131231146;
    public static final int outline = 2131231147;
    public static final int packed = 2131231148;
    public static final int page = 2131231149;
    public static final int parallax = 2131231150;
    public static final int parent = 2131231151;
    public static final int parentPanel = 2131231152;
    public static final int parent_matrix = 2131231153;
    public static final int password_toggle = 2131231154;
    public static final int payBtn = 2131231155;
    public static final int peekHeight = 2131231156;
    public static final int percent = 2131231157;
    public static final int permissionBtn = 2131231158;
    public static final int permissonRoot = 2131231159;
    public static final int phoneBoostRoot = 2131231160;
    public static final int photosRoot = 2131231161;
    public static final int pillarView = 2131231162;
    public static final int pin = 2131231163;
    public static final int pkgTv = 2131231164;
    public static final int pointerView = 2131231165;
    public static final int policyBtn = 2131231166;
    public static final int preview_image = 2131231167;
    public static final int priceTv = 2131231168;
    public static final int processRoot = 2131231169;
    public static final int progressText = 2131231170;
    public static final int progress_bar = 2131231171;
    public static final int progress_circular = 2131231172;
    public static final int progress_horizontal = 2131231173;
    public static final int quantityTv = 2131231174;
    public static final int radio = 2131231175;
    public static final int ramProgressBar = 2131231176;
    public static final int ramProgressTv = 2131231177;
    public static final int ramRoot = 2131231178;
    public static final int ramSwitch = 2131231179;
    public static final int ramValueTv = 2131231180;
    public static final int rateRoot = 2131231181;
    public static final int realtimeRoot = 2131231182;
    public static final int realtimeSwitch = 2131231183;
    public static final int reminderRoot = 2131231184;
    public static final int removeBtn = 2131231185;
    public static final int resolutionTv = 2131231186;
    public static final int returnBtn = 2131231187;
    public static final int right = 2131231188;
    public static final int right_icon = 2131231189;
    public static final int right_side = 2131231190;
    /**
     * rl0 through rl4 have only single-digit suffixes and start at 2131231191, so rlN equals
     * 2131231191 + N for N from 0 to 4. For example, rl3 is 2131231194.
     */
    public static final int rl0 = 2131231191;
    public static final int rl1 = 2131231192;
    public static final int rl2 = 2131231193;
    public static final int rl3 = 2131231194;
    public static final int rl4 = 2131231195;
    public static final int rl_go = 2131231196;
    public static final int rl_hcv_root = 2131231197;
    public static final int rl_title = 2131231198;
    public static final int rl_top = 2131231199;
    public static final int rl_vhc_hb = 2131231200;
    public static final int roadView = 2131231201;
    public static final int rocket = 2131231202;
    public static final int root = 2131231203;
    public static final int root1 = 2131231204;
    public static final int root2 = 2131231205;
    public static final int root3 = 2131231206;
    public static final int root4 = 2131231207;
    public static final int rootView = 2131231208;
    public static final int rounded = 2131231209;
    public static final int rubish = 2131231210;
    public static final int rubishRoot = 2131231211;
    public static final int save_non_transition_alpha = 2131231212;
    public static final int save_overlay_view = 2131231213;
    public static final int scale = 2131231214;
    public static final int scanView = 2131231215;
    public static final int screen = 2131231216;
    public static final int screenSizeTv = 2131231217;
    public static final int screenshotsAldum = 2131231218;
    public static final int scroll = 2131231219;
    public static final int scrollIndicatorDown = 2131231220;
    public static final int scrollIndicatorUp = 2131231221;
    public static final int scrollView = 2131231222;
    public static final int scrollable = 2131231223;
    public static final int search_badge = 2131231224;
    public static final int search_bar = 2131231225;
    public static final int search_button = 2131231226;
    public static final int search_close_btn = 2131231227;
    public static final int search_edit_frame = 2131231228;
    public static final int search_go_btn = 2131231229;
    public static final int search_mag_icon = 2131231230;
    public static final int search_plate = 2131231231;
    public static final int search_src_text = 2131231232;
    public static final int search_voice_btn = 2131231233;
    public static final int sectorView = 2131231234;
    public static final int securityRoot = 2131231235;
    public static final int selectBtn = 2131231236;
    public static final int selectRoot1 = 2131231237;
    public static final int selectRoot2 = 2131231238;
    public static final int selectRoot3 = 2131231239;
    public static final int selectRoot4 = 2131231240;
    public static final int select_dialog_listview = 2131231241;
    public static final int selected = 2131231242;
    public static final int setBtn = 2131231243;
    public static final int setRamLimitRoot = 2131231244;
    public static final int setRamLimitText = 2131231245;
    public static final int settingsBtn = 2131231246;
    public static final int shareBtn = 2131231247;
    public static final int shareRoot = 2131231248;
    public static final int shortcut = 2131231249;
    public static final int showCustom = 2131231250;
    public static final int showHome = 2131231251;
    public static final int showTitle = 2131231252;
    public static final int size = 2131231253;
    public static final int sizeTv = 2131231254;
    public static final int skipCollapsed = 2131231255;
    public static final int slide = 2131231256;
    public static final int small = 2131231257;
    public static final int smallLabel = 2131231258;
    public static final int snackbar_action = 2131231259;
    public static final int snackbar_text = 2131231260;
    public static final int snap = 2131231261;
    public static final int snapMargins = 2131231262;
    /**
     * snow1 to snow7 are consecutive, from 2131231263 to 2131231269, so snowN equals 2131231262 +
     * N. For example, snow4 is 2131231266.
     */
    public static final int snow1 = 2131231263;
    public static final int snow2 = 2131231264;
    public static final int snow3 = 2131231265;
    public static final int snow4 = 2131231266;
    public static final int snow5 = 2131231267;
    public static final int snow6 = 2131231268;
    public static final int snow7 = 2131231269;
    public static final int socialTv = 2131231270;
    public static final int spacer = 2131231271;
    public static final int split_action_bar = 2131231272;
    public static final int spread = 2131231273;
    public static final int spread_inside = 2131231274;
    public static final int src_atop = 2131231275;
    public static final int src_in = 2131231276;
    public static final int src_over = 2131231277;
    public static final int standard = 2131231278;
    public static final int starRoot = 2131231279;
    public static final int start = 2131231280;
    public static final int statusTv = 2131231281;
    public static final int status_bar_latest_event_content = 2131231282;
    public static final int stopBtn = 2131231283;
    public static final int storageIcon = 2131231284;
    public static final int storageNor = 2131231285;
    public static final int storageProgressBar = 2131231286;
    public static final int storageProgressTv = 2131231287;
    public static final int storageSel = 2131231288;
    public static final int storageTips = 2131231289;
    public static final int storageValueTv = 2131231290;
    public static final int stretch = 2131231291;
    public static final int subRoot = 2131231292;
    public static final int subRoot1 = 2131231293;
    public static final int subRoot2 = 2131231294;
    public static final int subRoot3 = 2131231295;
    public static final int subRoot4 = 2131231296;
    public static final int subSwitch = 2131231297;
    public static final int submenuarrow = 2131231298;
    public static final int submit_area = 2131231299;
    /**
     * switch1 to switch4 run from 2131231300 to 2131231303. switchBtn and switchView follow at
     * 2131231304 and 2131231305 because a letter sorts after every digit.
     */
    public static final int switch1 = 2131231300;
    public static final int switch2 = 2131231301;
    public static final int switch3 = 2131231302;
    public static final int switch4 = 2131231303;
    public static final int switchBtn = 2131231304;
    public static final int switchView = 2131231305;
    public static final int tabMode = 2131231306;
    public static final int tag = 2131231307;
    public static final int tagView = 2131231308;
    /**
     * The tag_ fields are keys of the kind View.setTag(int, Object) takes. That call rejects keys
     * outside an application's resource range, and the 0x7F top byte shared by every value here
     * places them inside it.
     */
    public static final int tag_accessibility_actions = 2131231309;
    public static final int tag_accessibility_clickable_spans = 2131231310;
    public static final int tag_accessibility_heading = 2131231311;
    public static final int tag_accessibility_pane_title = 2131231312;
    public static final int tag_screen_reader_focusable = 2131231313;
    public static final int tag_transition_group = 2131231314;
    public static final int tag_unhandled_key_event_manager = 2131231315;
    public static final int tag_unhandled_key_listeners = 2131231316;
    public static final int techTv = 2131231317;
    public static final int temperatureTv = 2131231318;
    public static final int test_checkbox_android_button_tint = 2131231319;
    public static final int test_checkbox_app_button_tint = 2131231320;
    public static final int text = 2131231321;
    public static final int text2 = 2131231322;
    public static final int textEnd = 2131231323;
    public static final int textSpacerNoButtons = 2131231324;
    public static final int textSpacerNoTitle = 2131231325;
    public static final int textStart = 2131231326;
    public static final int text_input_end_icon = 2131231327;
    public static final int text_input_start_icon = 2131231328;
    public static final int textinput_counter = 2131231329;
    public static final int textinput_error = 2131231330;
    public static final int textinput_helper_text = 2131231331;
    public static final int time = 2131231332;
    public static final int timeTv = 2131231333;
    public static final int tips = 2131231334;
    public static final int tipsRoot = 2131231335;
    public static final int tipsTv = 2131231336;
    public static final int title = 2131231337;
    public static final int titleDividerNoCustom = 2131231338;
    public static final int titleRoot = 2131231339;
    public static final int titleTv = 2131231340;
    public static final int titleView = 2131231341;
    public static final int title_template = 2131231342;
    public static final int top = 2131231343;
    public static final int topPanel = 2131231344;
    public static final int topRoot = 2131231345;
    public static final int topTipsTv = 2131231346;
    public static final int top_hole = 2131231347;
    public static final int total = 2131231348;
    public static final int totalSize = 2131231349;
    public static final int totalTv = 2131231350;
    public static final int totalUnit = 2131231351;
    public static final int totalUnitTv = 2131231352;
    public static final int touch_outside = 2131231353;
    public static final int transition_current_scene = 2131231354;
    public static final int transition_layout_save = 2131231355;
    public static final int transition_position = 2131231356;
    public static final int transition_scene_layoutid_cache = 2131231357;
    public static final int transition_transform = 2131231358;
    /**
     * tv10 (2131231360) sits between tv1 (2131231359) and tv2 (2131231361). tv9 closes the run at
     * 2131231368, so tvN is not tv1 plus N − 1 once N reaches 2.
     */
    public static final int tv1 = 2131231359;
    public static final int tv10 = 2131231360;
    public static final int tv2 = 2131231361;
    public static final int tv3 = 2131231362;
    public static final int tv4 = 2131231363;
    public static final int tv5 = 2131231364;
    public static final int tv6 = 2131231365;
    public static final int tv7 = 2131231366;
    public static final int tv8 = 2131231367;
    public static final int tv9 = 2131231368;
    public static final int tv_prompt = 2131231369;
    /**
     * tv_vl_process_1 and tv_vl_process_2 are 2131231370 and 2131231371. The underscore sorts
     * after the digits of tv1–tv9, which puts them after that whole run.
     */
    public static final int tv_vl_process_1 = 2131231370;
    public static final int tv_vl_process_2 = 2131231371;
    public static final int tv_vs_num = 2131231372;
    public static final int tv_vs_unit = 2131231373;
    public static final int unchecked = 2131231374;
    public static final int uniform = 2131231375;
    public static final int uninstallBtn = 2131231376;
    public static final int unitTv = 2131231377;
    public static final int unknown = 2131231378;
    public static final int unlabeled = 2131231379;
    public static final int up = 2131231380;
    public static final int usageIcon = 2131231381;
    public static final int usageNor = 2131231382;
    public static final int usageSel = 2131231383;
    public static final int usageTips = 2131231384;
    public static final int useLogo = 2131231385;
    public static final int v1 = 2131231386;
    public static final int v2 = 2131231387;
    public static final int v3 = 2131231388;
    public static final int v4 = 2131231389;
    public static final int v5 = 2131231390;
    public static final int v6 = 2131231391;
    public static final int verifyBtn = 2131231392;
    public static final int verityBtn = 2131231393;
    public static final int versionTv = 2131231394;
    public static final int videoRoot = 2131231395;
    public static final int videoSizeTv = 2131231396;
    public static final int view_offset_helper = 2131231397;
    public static final int virusListView = 2131231398;
    public static final int visible = 2131231399;
    public static final int voltageTv = 2131231400;
    public static final int webView = 2131231401;
    public static final int whiteListView = 2131231402;
    public static final int whitelistRoot = 2131231403;
    public static final int wifiAddressTv = 2131231404;
    public static final int wifiStatusTv = 2131231405;
    public static final int withText = 2131231406;
    public static final int wrap = 2131231407;
    /**
     * wrap_content is the last id at 2131231408, which is 0x7F0802B0. Counting from 0x7F080000,
     * that gives 689 ids in this class.
     */
    public static final int wrap_content = 2131231408;

    /**
     * Because this is the only constructor and it is private, no code outside the class can create
     * an instance. There is also no per-instance data an instance could hold.
     */
    private R$id() {
    }
}
