package android.support.v7.recyclerview;

public final class R {

    public static final class anim {

        public static int abc_fade_in = 2130968576;

        public static int abc_fade_out = 2130968577;

        public static int abc_slide_in_bottom = 2130968578;

        public static int abc_slide_in_top = 2130968579;

        public static int abc_slide_out_bottom = 2130968580;

        public static int abc_slide_out_top = 2130968581;

        public anim() {
        }
    }

    public static final class array {

        public static int pref_api_endpoint_names = 2131558400;

        public static int pref_api_endpoint_values = 2131558401;

        public static int pref_article_show = 2131558402;

        public static int pref_article_show_values = 2131558403;

        public array() {
        }
    }

    public static final class attr {

        public static int actionBarDivider = 2130772000;

        public static int actionBarItemBackground = 2130772001;

        public static int actionBarPopupTheme = 2130771994;

        public static int actionBarSize = 2130771999;

        public static int actionBarSplitStyle = 2130771996;

        public static int actionBarStyle = 2130771995;

        public static int actionBarTabBarStyle = 2130771990;

        public static int actionBarTabStyle = 2130771989;

        public static int actionBarTabTextStyle = 2130771991;

        public static int actionBarTheme = 2130771997;

        public static int actionBarWidgetTheme = 2130771998;

        public static int actionButtonStyle = 2130772024;

        public static int actionDropDownStyle = 2130772019;

        public static int actionLayout = 2130772093;

        public static int actionMenuTextAppearance = 2130772002;

        public static int actionMenuTextColor = 2130772003;

        public static int actionModeBackground = 2130772006;

        public static int actionModeCloseButtonStyle = 2130772005;

        public static int actionModeCloseDrawable = 2130772008;

        public static int actionModeCopyDrawable = 2130772010;

        public static int actionModeCutDrawable = 2130772009;

        public static int actionModeFindDrawable = 2130772014;

        public static int actionModePasteDrawable = 2130772011;

        public static int actionModePopupWindowStyle = 2130772016;

        public static int actionModeSelectAllDrawable = 2130772012;

        public static int actionModeShareDrawable = 2130772013;

        public static int actionModeSplitBackground = 2130772007;

        public static int actionModeStyle = 2130772004;

        public static int actionModeWebSearchDrawable = 2130772015;

        public static int actionOverflowButtonStyle = 2130771992;

        public static int actionOverflowMenuStyle = 2130771993;

        public static int actionProviderClass = 2130772095;

        public static int actionViewClass = 2130772094;

        public static int activityChooserViewStyle = 2130772031;

        public static int background = 2130772072;

        public static int backgroundSplit = 2130772074;

        public static int backgroundStacked = 2130772073;

        public static int barSize = 2130772138;

        public static int buttonBarButtonStyle = 2130772026;

        public static int buttonBarStyle = 2130772025;

        public static int cardBackgroundColor = 2130771968;

        public static int cardCornerRadius = 2130771969;

        public static int cardElevation = 2130771970;

        public static int cardMaxElevation = 2130771971;

        public static int cardPreventCornerOverlap = 2130771973;

        public static int cardUseCompatPadding = 2130771972;

        public static int closeIcon = 2130772103;

        public static int closeItemLayout = 2130772088;

        public static int collapseContentDescription = 2130772127;

        public static int collapseIcon = 2130772126;

        public static int color = 2130772132;

        public static int colorAccent = 2130772058;

        public static int colorButtonNormal = 2130772062;

        public static int colorControlActivated = 2130772060;

        public static int colorControlHighlight = 2130772061;

        public static int colorControlNormal = 2130772059;

        public static int colorPrimary = 2130772056;

        public static int colorPrimaryDark = 2130772057;

        public static int colorSwitchThumbNormal = 2130772063;

        public static int commitIcon = 2130772107;

        public static int contentInsetEnd = 2130772083;

        public static int contentInsetLeft = 2130772084;

        public static int contentInsetRight = 2130772085;

        public static int contentInsetStart = 2130772082;

        public static int contentPadding = 2130771974;

        public static int contentPaddingBottom = 2130771978;

        public static int contentPaddingLeft = 2130771975;

        public static int contentPaddingRight = 2130771976;

        public static int contentPaddingTop = 2130771977;

        public static int customNavigationLayout = 2130772075;

        public static int disableChildrenWhenDisabled = 2130772099;

        public static int displayOptions = 2130772065;

        public static int divider = 2130772071;

        public static int dividerHorizontal = 2130772030;

        public static int dividerPadding = 2130772116;

        public static int dividerVertical = 2130772029;

        public static int drawableSize = 2130772134;

        public static int drawerArrowStyle = 2130772140;

        public static int dropDownListViewStyle = 2130772048;

        public static int dropdownListPreferredItemHeight = 2130772020;

        public static int editTextBackground = 2130772037;

        public static int editTextColor = 2130772036;

        public static int elevation = 2130772086;

        public static int expandActivityOverflowButtonDrawable = 2130772112;

        public static int gapBetweenBars = 2130772135;

        public static int goIcon = 2130772104;

        public static int height = 2130771980;

        public static int hideOnContentScroll = 2130772081;

        public static int homeAsUpIndicator = 2130772023;

        public static int homeLayout = 2130772076;

        public static int icon = 2130772069;

        public static int iconifiedByDefault = 2130772101;

        public static int indeterminateProgressStyle = 2130772078;

        public static int initialActivityCount = 2130772111;

        public static int isLightTheme = 2130771981;

        public static int itemPadding = 2130772080;

        public static int layout = 2130772100;

        public static int layoutManager = 2130772148;

        public static int listChoiceBackgroundIndicator = 2130772055;

        public static int listPopupWindowStyle = 2130772049;

        public static int listPreferredItemHeight = 2130772043;

        public static int listPreferredItemHeightLarge = 2130772045;

        public static int listPreferredItemHeightSmall = 2130772044;

        public static int listPreferredItemPaddingLeft = 2130772046;

        public static int listPreferredItemPaddingRight = 2130772047;

        public static int logo = 2130772070;

        public static int maxButtonHeight = 2130772124;

        public static int measureWithLargestChild = 2130772114;

        public static int middleBarArrowSize = 2130772137;

        public static int navigationContentDescription = 2130772129;

        public static int navigationIcon = 2130772128;

        public static int navigationMode = 2130772064;

        public static int overlapAnchor = 2130772131;

        public static int paddingEnd = 2130772090;

        public static int paddingStart = 2130772089;

        public static int panelBackground = 2130772052;

        public static int panelMenuListTheme = 2130772054;

        public static int panelMenuListWidth = 2130772053;

        public static int popupMenuStyle = 2130772034;

        public static int popupPromptView = 2130772098;

        public static int popupTheme = 2130772087;

        public static int popupWindowStyle = 2130772035;

        public static int preserveIconSpacing = 2130772091;

        public static int progressBarPadding = 2130772079;

        public static int progressBarStyle = 2130772077;

        public static int prompt = 2130772096;

        public static int queryBackground = 2130772109;

        public static int queryHint = 2130772102;

        public static int reverseLayout = 2130772150;

        public static int searchIcon = 2130772105;

        public static int searchViewStyle = 2130772042;

        public static int selectableItemBackground = 2130772027;

        public static int selectableItemBackgroundBorderless = 2130772028;

        public static int showAsAction = 2130772092;

        public static int showDividers = 2130772115;

        public static int showText = 2130772147;

        public static int spanCount = 2130772149;

        public static int spinBars = 2130772133;

        public static int spinnerDropDownItemStyle = 2130772022;

        public static int spinnerMode = 2130772097;

        public static int spinnerStyle = 2130772021;

        public static int splitTrack = 2130772146;

        public static int stackFromEnd = 2130772151;

        public static int state_above_anchor = 2130772130;

        public static int submitBackground = 2130772110;

        public static int subtitle = 2130772066;

        public static int subtitleTextAppearance = 2130772118;

        public static int subtitleTextStyle = 2130772068;

        public static int suggestionRowLayout = 2130772108;

        public static int switchMinWidth = 2130772144;

        public static int switchPadding = 2130772145;

        public static int switchStyle = 2130772038;

        public static int switchTextAppearance = 2130772143;

        public static int textAllCaps = 2130772113;

        public static int textAppearanceLargePopupMenu = 2130772017;

        public static int textAppearanceListItem = 2130772050;

        public static int textAppearanceListItemSmall = 2130772051;

        public static int textAppearanceSearchResultSubtitle = 2130772040;

        public static int textAppearanceSearchResultTitle = 2130772039;

        public static int textAppearanceSmallPopupMenu = 2130772018;

        public static int textColorSearchUrl = 2130772041;

        public static int theme = 2130772125;

        public static int thickness = 2130772139;

        public static int thumbTextPadding = 2130772142;

        public static int title = 2130771979;

        public static int titleMarginBottom = 2130772123;

        public static int titleMarginEnd = 2130772121;

        public static int titleMarginStart = 2130772120;

        public static int titleMarginTop = 2130772122;

        public static int titleMargins = 2130772119;

        public static int titleTextAppearance = 2130772117;

        public static int titleTextStyle = 2130772067;

        public static int toolbarNavigationButtonStyle = 2130772033;

        public static int toolbarStyle = 2130772032;

        public static int topBottomBarArrowSize = 2130772136;

        public static int track = 2130772141;

        public static int voiceIcon = 2130772106;

        public static int windowActionBar = 2130771982;

        public static int windowActionBarOverlay = 2130771983;

        public static int windowActionModeOverlay = 2130771984;

        public static int windowFixedHeightMajor = 2130771988;

        public static int windowFixedHeightMinor = 2130771986;

        public static int windowFixedWidthMajor = 2130771985;

        public static int windowFixedWidthMinor = 2130771987;

        public attr() {
        }
    }

    public static final class bool {

        public static int abc_action_bar_embed_tabs = 2131361792;

        public static int abc_action_bar_embed_tabs_pre_jb = 2131361793;

        public static int abc_action_bar_expanded_action_views_exclusive = 2131361794;

        public static int abc_config_actionMenuItemAllCaps = 2131361797;

        public static int abc_config_allowActionMenuItemTextWithIcon = 2131361796;

        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131361795;

        public static int nf_has_action_open_in_browser = 2131361799;

        public static int nf_has_crashlytics = 2131361798;

        public bool() {
        }
    }

    public static final class color {

        public static int abc_background_cache_hint_selector_material_dark = 2131099760;

        public static int abc_background_cache_hint_selector_material_light = 2131099761;

        public static int abc_input_method_navigation_guard = 2131099680;

        public static int abc_primary_text_disable_only_material_dark = 2131099762;

        public static int abc_primary_text_disable_only_material_light = 2131099763;

        public static int abc_primary_text_material_dark = 2131099764;

        public static int abc_primary_text_material_light = 2131099765;

        public static int abc_search_url_text = 2131099766;

        public static int abc_search_url_text_normal = 2131099677;

        public static int abc_search_url_text_pressed = 2131099679;

        public static int abc_search_url_text_selected = 2131099678;

        public static int abc_secondary_text_material_dark = 2131099767;

        public static int abc_secondary_text_material_light = 2131099768;

        public static int accent_material_dark = 2131099692;

        public static int accent_material_light = 2131099691;

        public static int article_incut = 2131099672;

        public static int background_floating_material_dark = 2131099683;

        public static int background_floating_material_light = 2131099684;

        public static int background_material_dark = 2131099681;

        public static int background_material_light = 2131099682;

        public static int bg_action = 2131099656;

        public static int bg_circle = 2131099654;

        public static int bg_circle_hl = 2131099655;

        public static int bg_gradient_end = 2131099649;

        public static int bg_gradient_start = 2131099648;

        public static int bg_light = 2131099651;

        public static int bg_light_hl = 2131099652;

        public static int bg_light_viewed = 2131099653;

        public static int bg_menu_active = 2131099667;

        public static int bg_menu_current = 2131099666;

        public static int bg_menu_normal = 2131099665;

        public static int bg_seekbar = 2131099669;

        public static int bright_foreground_disabled_material_dark = 2131099699;

        public static int bright_foreground_disabled_material_light = 2131099700;

        public static int bright_foreground_inverse_material_dark = 2131099701;

        public static int bright_foreground_inverse_material_light = 2131099702;

        public static int bright_foreground_material_dark = 2131099697;

        public static int bright_foreground_material_light = 2131099698;

        public static int button_material_dark = 2131099693;

        public static int button_material_light = 2131099694;

        public static int cardview_dark_background = 2131099674;

        public static int cardview_light_background = 2131099673;

        public static int cardview_shadow_end_color = 2131099676;

        public static int cardview_shadow_start_color = 2131099675;

        public static int dark_blue = 2131099658;

        public static int dark_brown = 2131099659;

        public static int dark_gray = 2131099660;

        public static int debug_color_1 = 2131099749;

        public static int debug_color_2 = 2131099750;

        public static int debug_color_3 = 2131099751;

        public static int debug_color_4 = 2131099752;

        public static int debug_color_5 = 2131099753;

        public static int debug_color_6 = 2131099754;

        public static int debug_color_7 = 2131099755;

        public static int dim_foreground_disabled_material_dark = 2131099705;

        public static int dim_foreground_disabled_material_light = 2131099706;

        public static int dim_foreground_material_dark = 2131099703;

        public static int dim_foreground_material_light = 2131099704;

        public static int divider = 2131099650;

        public static int lorvolia_bg = 2131099759;

        public static int lorvolia_blue = 2131099757;

        public static int lorvolia_blue_links = 2131099758;

        public static int lorvolia_yellow = 2131099756;

        public static int highlighted_text_material_dark = 2131099709;

        public static int highlighted_text_material_light = 2131099710;

        public static int hint_foreground_material_dark = 2131099707;

        public static int hint_foreground_material_light = 2131099708;

        public static int link_text_material_dark = 2131099711;

        public static int link_text_material_light = 2131099712;

        public static int material_blue_grey_800 = 2131099723;

        public static int material_blue_grey_900 = 2131099724;

        public static int material_blue_grey_950 = 2131099725;

        public static int material_deep_teal_200 = 2131099721;

        public static int material_deep_teal_500 = 2131099722;

        public static int middle_gray = 2131099661;

        public static int news_item_time = 2131099668;

        public static int nf_color_black = 2131099730;

        public static int nf_color_clickable = 2131099734;

        public static int nf_color_dark_gray = 2131099731;

        public static int nf_color_gray = 2131099732;

        public static int nf_color_light_gray = 2131099657;

        public static int nf_color_silver = 2131099733;

        public static int nf_feed_bg = 2131099729;

        public static int nf_feed_item_card_bg = 2131099735;

        public static int nf_feed_item_card_bg_2 = 2131099736;

        public static int nf_feed_item_card_bg_urgent = 2131099737;

        public static int nf_image_bg_placeholder = 2131099738;

        public static int nf_menu_bg_color = 2131099746;

        public static int nf_menu_bg_selected_color = 2131099748;

        public static int nf_menu_bg_touch_color = 2131099747;

        public static int nf_menu_font_color = 2131099744;

        public static int nf_menu_selected_font_color = 2131099745;

        public static int nf_refresh1 = 2131099740;

        public static int nf_refresh2 = 2131099741;

        public static int nf_refresh3 = 2131099742;

        public static int nf_refresh4 = 2131099743;

        public static int nf_shadow_bg = 2131099739;

        public static int nf_toolbar_color = 2131099726;

        public static int nf_toolbar_color_secondary = 2131099728;

        public static int nf_toolbar_title_color = 2131099727;

        public static int pager_ind_bg = 2131099662;

        public static int pager_ind_title = 2131099663;

        public static int pager_ind_title_active = 2131099664;

        public static int primary_dark_material_dark = 2131099687;

        public static int primary_dark_material_light = 2131099688;

        public static int primary_material_dark = 2131099685;

        public static int primary_material_light = 2131099686;

        public static int primary_text_default_material_dark = 2131099715;

        public static int primary_text_default_material_light = 2131099713;

        public static int primary_text_disabled_material_dark = 2131099719;

        public static int primary_text_disabled_material_light = 2131099717;

        public static int ripple_material_dark = 2131099689;

        public static int ripple_material_light = 2131099690;

        public static int secondary_text_default_material_dark = 2131099716;

        public static int secondary_text_default_material_light = 2131099714;

        public static int secondary_text_disabled_material_dark = 2131099720;

        public static int secondary_text_disabled_material_light = 2131099718;

        public static int semi_black = 2131099670;

        public static int semi_black_dark = 2131099671;

        public static int switch_thumb_normal_material_dark = 2131099695;

        public static int switch_thumb_normal_material_light = 2131099696;

        public color() {
        }
    }

    public static final class dimen {

        public static int abc_action_bar_default_height_material = 2131296279;

        public static int abc_action_bar_default_padding_material = 2131296280;

        public static int abc_action_bar_icon_vertical_padding_material = 2131296281;

        public static int abc_action_bar_progress_bar_size = 2131296264;

        public static int abc_action_bar_stacked_max_height = 2131296263;

        public static int abc_action_bar_stacked_tab_max_width = 2131296262;

        public static int abc_action_bar_subtitle_bottom_margin_material = 2131296283;

        public static int abc_action_bar_subtitle_top_margin_material = 2131296282;

        public static int abc_action_button_min_height_material = 2131296286;

        public static int abc_action_button_min_width_material = 2131296285;

        public static int abc_action_button_min_width_overflow_material = 2131296284;

        public static int abc_config_prefDialogWidth = 2131296261;

        public static int abc_control_inset_material = 2131296275;

        public static int abc_control_padding_material = 2131296276;

        public static int abc_dropdownitem_icon_width = 2131296270;

        public static int abc_dropdownitem_text_padding_left = 2131296268;

        public static int abc_dropdownitem_text_padding_right = 2131296269;

        public static int abc_panel_menu_list_width = 2131296265;

        public static int abc_search_view_preferred_width = 2131296267;

        public static int abc_search_view_text_min_width = 2131296266;

        public static int abc_text_size_body_1_material = 2131296296;

        public static int abc_text_size_body_2_material = 2131296295;

        public static int abc_text_size_button_material = 2131296298;

        public static int abc_text_size_caption_material = 2131296297;

        public static int abc_text_size_display_1_material = 2131296290;

        public static int abc_text_size_display_2_material = 2131296289;

        public static int abc_text_size_display_3_material = 2131296288;

        public static int abc_text_size_display_4_material = 2131296287;

        public static int abc_text_size_headline_material = 2131296291;

        public static int abc_text_size_large_material = 2131296299;

        public static int abc_text_size_medium_material = 2131296300;

        public static int abc_text_size_menu_material = 2131296294;

        public static int abc_text_size_small_material = 2131296301;

        public static int abc_text_size_subhead_material = 2131296293;

        public static int abc_text_size_subtitle_material_toolbar = 2131296278;

        public static int abc_text_size_title_material = 2131296292;

        public static int abc_text_size_title_material_toolbar = 2131296277;

        public static int activity_horizontal_margin = 2131296306;

        public static int activity_vertical_margin = 2131296307;

        public static int cardview_compat_inset_shadow = 2131296258;

        public static int cardview_default_elevation = 2131296257;

        public static int cardview_default_radius = 2131296256;

        public static int dialog_fixed_height_major = 2131296273;

        public static int dialog_fixed_height_minor = 2131296274;

        public static int dialog_fixed_width_major = 2131296271;

        public static int dialog_fixed_width_minor = 2131296272;

        public static int disabled_alpha_material_dark = 2131296260;

        public static int disabled_alpha_material_light = 2131296259;

        public static int item_touch_helper_max_drag_scroll_per_frame = 2131296323;

        public static int item_touch_helper_swipe_escape_max_velocity = 2131296324;

        public static int item_touch_helper_swipe_escape_velocity = 2131296325;

        public static int navigation_drawer_width = 2131296308;

        public static int nf_card_corner_radius = 2131296313;

        public static int nf_card_elevation = 2131296312;

        public static int nf_card_padding_horizontal = 2131296310;

        public static int nf_card_padding_vertical = 2131296311;

        public static int nf_content_big_image_height = 2131296315;

        public static int nf_content_big_image_top_padding = 2131296314;

        public static int nf_list_content_padding = 2131296309;

        public static int nf_menu_image_padding = 2131296305;

        public static int nf_menu_image_size = 2131296304;

        public static int nf_menu_item_height = 2131296302;

        public static int nf_menu_item_padding_hor = 2131296303;

        public static int nf_text_large = 2131296320;

        public static int nf_text_larger = 2131296321;

        public static int nf_text_largest = 2131296322;

        public static int nf_text_normal = 2131296319;

        public static int nf_text_small = 2131296318;

        public static int nf_text_smaller = 2131296317;

        public static int nf_text_smallest = 2131296316;

        public dimen() {
        }
    }

    public static final class drawable {

        public static int abc_ab_share_pack_holo_dark = 2130837504;

        public static int abc_ab_share_pack_holo_light = 2130837505;

        public static int abc_btn_check_material = 2130837506;

        public static int abc_btn_check_to_on_mtrl_000 = 2130837507;

        public static int abc_btn_check_to_on_mtrl_015 = 2130837508;

        public static int abc_btn_radio_material = 2130837509;

        public static int abc_btn_radio_to_on_mtrl_000 = 2130837510;

        public static int abc_btn_radio_to_on_mtrl_015 = 2130837511;

        public static int abc_btn_switch_to_on_mtrl_00001 = 2130837512;

        public static int abc_btn_switch_to_on_mtrl_00012 = 2130837513;

        public static int abc_cab_background_internal_bg = 2130837514;

        public static int abc_cab_background_top_material = 2130837515;

        public static int abc_cab_background_top_mtrl_alpha = 2130837516;

        public static int abc_edit_text_material = 2130837517;

        public static int abc_ic_ab_back_mtrl_am_alpha = 2130837518;

        public static int abc_ic_clear_mtrl_alpha = 2130837519;

        public static int abc_ic_commit_search_api_mtrl_alpha = 2130837520;

        public static int abc_ic_go_search_api_mtrl_alpha = 2130837521;

        public static int abc_ic_menu_copy_mtrl_am_alpha = 2130837522;

        public static int abc_ic_menu_cut_mtrl_alpha = 2130837523;

        public static int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837524;

        public static int abc_ic_menu_paste_mtrl_am_alpha = 2130837525;

        public static int abc_ic_menu_selectall_mtrl_alpha = 2130837526;

        public static int abc_ic_menu_share_mtrl_alpha = 2130837527;

        public static int abc_ic_search_api_mtrl_alpha = 2130837528;

        public static int abc_ic_voice_search_api_mtrl_alpha = 2130837529;

        public static int abc_item_background_holo_dark = 2130837530;

        public static int abc_item_background_holo_light = 2130837531;

        public static int abc_list_divider_mtrl_alpha = 2130837532;

        public static int abc_list_focused_holo = 2130837533;

        public static int abc_list_longpressed_holo = 2130837534;

        public static int abc_list_pressed_holo_dark = 2130837535;

        public static int abc_list_pressed_holo_light = 2130837536;

        public static int abc_list_selector_background_transition_holo_dark = 2130837537;

        public static int abc_list_selector_background_transition_holo_light = 2130837538;

        public static int abc_list_selector_disabled_holo_dark = 2130837539;

        public static int abc_list_selector_disabled_holo_light = 2130837540;

        public static int abc_list_selector_holo_dark = 2130837541;

        public static int abc_list_selector_holo_light = 2130837542;

        public static int abc_menu_hardkey_panel_mtrl_mult = 2130837543;

        public static int abc_popup_background_mtrl_mult = 2130837544;

        public static int abc_spinner_mtrl_am_alpha = 2130837545;

        public static int abc_switch_thumb_material = 2130837546;

        public static int abc_switch_track_mtrl_alpha = 2130837547;

        public static int abc_tab_indicator_material = 2130837548;

        public static int abc_tab_indicator_mtrl_alpha = 2130837549;

        public static int abc_textfield_activated_mtrl_alpha = 2130837550;

        public static int abc_textfield_default_mtrl_alpha = 2130837551;

        public static int abc_textfield_search_activated_mtrl_alpha = 2130837552;

        public static int abc_textfield_search_default_mtrl_alpha = 2130837553;

        public static int abc_textfield_search_material = 2130837554;

        public static int bg_seek_bar = 2130837555;

        public static int drawer_shadow = 2130837556;

        public static int ic_collapse = 2130837557;

        public static int ic_drawer = 2130837558;

        public static int ic_expand = 2130837559;

        public static int ic_pause = 2130837560;

        public static int ic_photo = 2130837561;

        public static int ic_play = 2130837562;

        public static int ic_seekbar_thumb_focused = 2130837563;

        public static int ic_seekbar_thumb_normal = 2130837564;

        public static int ic_seekbar_thumb_pressed = 2130837565;

        public static int ic_video = 2130837566;

        public static int ic_waiter_invisible = 2130837567;

        public static int icon = 2130837568;

        public static int menu_item = 2130837577;

        public static int menu_item_selected = 2130837579;

        public static int menu_item_touched = 2130837578;

        public static int menu_logo = 2130837569;

        public static int nf_clickable = 2130837570;

        public static int nf_image_placeholder = 2130837571;

        public static int nf_image_shadow = 2130837572;

        public static int nf_menu_item_bg = 2130837573;

        public static int nf_toolbar_bg = 2130837574;

        public static int seekbar_progress = 2130837575;

        public static int seekbar_thumb = 2130837576;

        public drawable() {
        }
    }

    public static final class id {

        public static int action_bar = 2131492915;

        public static int action_bar_activity_content = 2131492867;

        public static int action_bar_container = 2131492914;

        public static int action_bar_root = 2131492910;

        public static int action_bar_spinner = 2131492866;

        public static int action_bar_subtitle = 2131492897;

        public static int action_bar_title = 2131492896;

        public static int action_context_bar = 2131492916;

        public static int action_font_size = 2131492982;

        public static int action_menu_divider = 2131492869;

        public static int action_menu_presenter = 2131492870;

        public static int action_mode_bar = 2131492912;

        public static int action_mode_bar_stub = 2131492911;

        public static int action_mode_close_button = 2131492898;

        public static int action_open_in_browser = 2131492981;

        public static int action_share = 2131492980;

        public static int activity_chooser_view_content = 2131492899;

        public static int always = 2131492886;

        public static int banner = 2131492935;

        public static int beginning = 2131492893;

        public static int checkbox = 2131492907;

        public static int collapseActionView = 2131492887;

        public static int container = 2131492929;

        public static int decor_content_parent = 2131492913;

        public static int default_activity_button = 2131492902;

        public static int dialog = 2131492891;

        public static int disableHome = 2131492879;

        public static int drawer_layout = 2131492931;

        public static int dropdown = 2131492892;

        public static int edit_query = 2131492917;

        public static int end = 2131492894;

        public static int error_button = 2131492965;

        public static int expand_activities_button = 2131492900;

        public static int expanded_menu = 2131492906;

        public static int home = 2131492864;

        public static int homeAsUp = 2131492880;

        public static int icon = 2131492904;

        public static int ifRoom = 2131492888;

        public static int image = 2131492901;

        public static int is_enabled = 2131492975;

        public static int item_touch_helper_previous_elevation = 2131492983;

        public static int listMode = 2131492876;

        public static int list_item = 2131492903;

        public static int list_loading = 2131492963;

        public static int loading = 2131492955;

        public static int media_controller_curr_time = 2131492968;

        public static int media_controller_expand = 2131492971;

        public static int media_controller_full_time = 2131492970;

        public static int media_controller_pause = 2131492967;

        public static int media_controller_seek = 2131492969;

        public static int middle = 2131492895;

        public static int navigation_drawer = 2131492932;

        public static int never = 2131492889;

        public static int nf_article_container = 2131492947;

        public static int nf_article_content_wrapper = 2131492944;

        public static int nf_article_cover_root = 2131492950;

        public static int nf_article_date = 2131492946;

        public static int nf_article_header_root = 2131492949;

        public static int nf_article_title = 2131492945;

        public static int nf_big_image = 2131492937;

        public static int nf_card_view = 2131492936;

        public static int nf_content_root = 2131492951;

        public static int nf_description = 2131492939;

        public static int nf_font_seek_bar = 2131492930;

        public static int nf_image = 2131492941;

        public static int nf_image_desc = 2131492953;

        public static int nf_image_info_wrap = 2131492952;

        public static int nf_image_shadow = 2131492956;

        public static int nf_image_source = 2131492954;

        public static int nf_image_wrapper = 2131492940;

        public static int nf_material_toolbar = 2131492966;

        public static int nf_menu_last_item = 2131492972;

        public static int nf_more_container = 2131492948;

        public static int nf_scroll_view = 2131492873;

        public static int nf_separator = 2131492973;

        public static int nf_time = 2131492933;

        public static int nf_title = 2131492934;

        public static int nf_toolbar_margin_view = 2131492874;

        public static int nf_type_image = 2131492938;

        public static int nf_video_controls = 2131492958;

        public static int nf_video_play = 2131492961;

        public static int nf_video_preview = 2131492959;

        public static int nf_video_view = 2131492960;

        public static int nf_view_pager = 2131492974;

        public static int nf_youtube = 2131492962;

        public static int no_data = 2131492964;

        public static int none = 2131492881;

        public static int normal = 2131492877;

        public static int numberPickerFrom = 2131492979;

        public static int numberPickerStep = 2131492977;

        public static int pref_from = 2131492978;

        public static int pref_step = 2131492976;

        public static int progress_circular = 2131492871;

        public static int progress_horizontal = 2131492872;

        public static int radio = 2131492909;

        public static int recycler_view = 2131492943;

        public static int search_badge = 2131492919;

        public static int search_bar = 2131492918;

        public static int search_button = 2131492920;

        public static int search_close_btn = 2131492925;

        public static int search_edit_frame = 2131492921;

        public static int search_go_btn = 2131492927;

        public static int search_mag_icon = 2131492922;

        public static int search_plate = 2131492923;

        public static int search_src_text = 2131492924;

        public static int search_voice_btn = 2131492928;

        public static int shortcut = 2131492908;

        public static int showCustom = 2131492882;

        public static int showHome = 2131492883;

        public static int showTitle = 2131492884;

        public static int split_action_bar = 2131492868;

        public static int submit_area = 2131492926;

        public static int swipe_refresh_layout = 2131492942;

        public static int tabMode = 2131492878;

        public static int text = 2131492957;

        public static int title = 2131492905;

        public static int up = 2131492865;

        public static int useLogo = 2131492885;

        public static int withText = 2131492890;

        public static int wrap_content = 2131492875;

        public id() {
        }
    }

    public static final class integer {

        public static int abc_max_action_buttons = 2131427328;

        public static int ads_lenta_step = 2131427330;

        public static int api_config_timeout = 2131427329;

        public static int nf_bitmap_cache_size = 2131427331;

        public integer() {
        }
    }

    public static final class layout {

        public static int abc_action_bar_title_item = 2130903040;

        public static int abc_action_bar_up_container = 2130903041;

        public static int abc_action_bar_view_list_nav_layout = 2130903042;

        public static int abc_action_menu_item_layout = 2130903043;

        public static int abc_action_menu_layout = 2130903044;

        public static int abc_action_mode_bar = 2130903045;

        public static int abc_action_mode_close_item_material = 2130903046;

        public static int abc_activity_chooser_view = 2130903047;

        public static int abc_activity_chooser_view_include = 2130903048;

        public static int abc_activity_chooser_view_list_item = 2130903049;

        public static int abc_expanded_menu_layout = 2130903050;

        public static int abc_list_menu_item_checkbox = 2130903051;

        public static int abc_list_menu_item_icon = 2130903052;

        public static int abc_list_menu_item_layout = 2130903053;

        public static int abc_list_menu_item_radio = 2130903054;

        public static int abc_popup_menu_item_layout = 2130903055;

        public static int abc_screen_content_include = 2130903056;

        public static int abc_screen_simple = 2130903057;

        public static int abc_screen_simple_overlay_action_mode = 2130903058;

        public static int abc_screen_toolbar = 2130903059;

        public static int abc_search_dropdown_item_icons_2line = 2130903060;

        public static int abc_search_view = 2130903061;

        public static int abc_simple_dropdown_hint = 2130903062;

        public static int container = 2130903063;

        public static int dialog_action_change_font = 2130903064;

        public static int fragment_navigation_drawer = 2130903065;

        public static int nf_activity_full_article = 2130903066;

        public static int nf_activity_gallery = 2130903067;

        public static int nf_activity_main = 2130903068;

        public static int nf_activity_main_0 = 2130903069;

        public static int nf_activity_main_1 = 2130903070;

        public static int nf_activity_splash = 2130903071;

        public static int nf_article_more_item = 2130903072;

        public static int nf_banner_fullscreen = 2130903073;

        public static int nf_banner_inline = 2130903074;

        public static int nf_feed_item = 2130903075;

        public static int nf_feed_item_big = 2130903076;

        public static int nf_feed_item_big_2 = 2130903077;

        public static int nf_feed_item_content = 2130903078;

        public static int nf_feed_item_content_bottom = 2130903079;

        public static int nf_feed_item_urgent = 2130903080;

        public static int nf_fragment_feed = 2130903081;

        public static int nf_fragment_full_article = 2130903082;

        public static int nf_fragment_full_article_1 = 2130903083;

        public static int nf_fragment_full_article_2 = 2130903084;

        public static int nf_fragment_photo = 2130903085;

        public static int nf_item_image = 2130903086;

        public static int nf_item_text = 2130903087;

        public static int nf_item_video = 2130903088;

        public static int nf_item_youtube = 2130903089;

        public static int nf_list_loading = 2130903090;

        public static int nf_loading = 2130903091;

        public static int nf_material_toolbar = 2130903092;

        public static int nf_media_controller = 2130903093;

        public static int nf_menu_item = 2130903094;

        public static int nf_menu_logo = 2130903095;

        public static int nf_separator = 2130903096;

        public static int nf_view_pager = 2130903097;

        public static int pref_mixin = 2130903098;

        public static int stub = 2130903099;

        public static int support_simple_spinner_dropdown_item = 2130903100;

        public layout() {
        }
    }

    public static final class menu {

        public static int global = 2131623936;

        public static int nf_menu_article = 2131623937;

        public static int nf_menu_main = 2131623938;

        public menu() {
        }
    }

    public static final class string {

        public static int abc_action_bar_home_description = 2131165187;

        public static int abc_action_bar_home_description_format = 2131165191;

        public static int abc_action_bar_home_subtitle_description_format = 2131165192;

        public static int abc_action_bar_up_description = 2131165188;

        public static int abc_action_menu_overflow_description = 2131165189;

        public static int abc_action_mode_done = 2131165186;

        public static int abc_activity_chooser_view_see_all = 2131165199;

        public static int abc_activitychooserview_choose_application = 2131165198;

        public static int abc_searchview_description_clear = 2131165195;

        public static int abc_searchview_description_query = 2131165194;

        public static int abc_searchview_description_search = 2131165193;

        public static int abc_searchview_description_submit = 2131165196;

        public static int abc_searchview_description_voice = 2131165197;

        public static int abc_shareactionprovider_share_with = 2131165201;

        public static int abc_shareactionprovider_share_with_application = 2131165200;

        public static int abc_toolbar_collapse_description = 2131165190;

        public static int action_contact_us = 2131165227;

        public static int action_font_size = 2131165225;

        public static int action_open_in_browser = 2131165224;

        public static int action_settings = 2131165226;

        public static int action_share = 2131165223;

        public static int ads_article = 2131165220;

        public static int ads_fullscreen = 2131165217;

        public static int ads_lenta = 2131165219;

        public static int ads_menu = 2131165218;

        public static int api_config_auth_key = 2131165202;

        public static int api_config_salt = 2131165203;

        public static int api_url_base = 2131165204;

        public static int api_url_content = 2131165207;

        public static int api_url_list = 2131165206;

        public static int api_url_menu = 2131165205;

        public static int app_name = 2131165184;

        public static int caption_dialog_vote_btn_cancel = 2131165239;

        public static int caption_dialog_vote_btn_later = 2131165238;

        public static int caption_dialog_vote_btn_vote = 2131165237;

        public static int com_crashlytics_android_build_id = 2131165245;

        public static int error_msg = 2131165240;

        public static int navigation_drawer_close = 2131165222;

        public static int navigation_drawer_open = 2131165221;

        public static int nf_error_button = 2131165230;

        public static int nf_flurry_app_id = 2131165209;

        public static int nf_host_detect_url = 2131165208;

        public static int nf_image_source_prefix = 2131165232;

        public static int nf_loading = 2131165228;

        public static int nf_media_controller_tag = 2131165185;

        public static int nf_menu_font = 2131165210;

        public static int nf_no_data = 2131165229;

        public static int nf_photo_number = 2131165214;

        public static int nf_sans_font = 2131165212;

        public static int nf_serif_font = 2131165213;

        public static int nf_text_font = 2131165211;

        public static int nf_up_title = 2131165231;

        public static int pref_mixin_ga = 2131165244;

        public static int pref_mixin_gop = 2131165243;

        public static int pref_mixin_gph = 2131165242;

        public static int push_app_id = 2131165215;

        public static int push_client_key = 2131165216;

        public static int settings_title = 2131165241;

        public static int url_vote_on_store = 2131165235;

        public static int url_vote_on_web = 2131165236;

        public static int vote_text = 2131165234;

        public static int vote_title = 2131165233;

        public string() {
        }
    }

    public static final class style {

        public static int Base_TextAppearance_AppCompat = 2131230876;

        public static int Base_TextAppearance_AppCompat_Body1 = 2131230887;

        public static int Base_TextAppearance_AppCompat_Body2 = 2131230886;

        public static int Base_TextAppearance_AppCompat_Button = 2131230890;

        public static int Base_TextAppearance_AppCompat_Caption = 2131230888;

        public static int Base_TextAppearance_AppCompat_Display1 = 2131230880;

        public static int Base_TextAppearance_AppCompat_Display2 = 2131230879;

        public static int Base_TextAppearance_AppCompat_Display3 = 2131230878;

        public static int Base_TextAppearance_AppCompat_Display4 = 2131230877;

        public static int Base_TextAppearance_AppCompat_Headline = 2131230881;

        public static int Base_TextAppearance_AppCompat_Inverse = 2131230891;

        public static int Base_TextAppearance_AppCompat_Large = 2131230892;

        public static int Base_TextAppearance_AppCompat_Large_Inverse = 2131230893;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230857;

        public static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230858;

        public static int Base_TextAppearance_AppCompat_Medium = 2131230894;

        public static int Base_TextAppearance_AppCompat_Medium_Inverse = 2131230895;

        public static int Base_TextAppearance_AppCompat_Menu = 2131230889;

        public static int Base_TextAppearance_AppCompat_SearchResult = 2131230859;

        public static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131230861;

        public static int Base_TextAppearance_AppCompat_SearchResult_Title = 2131230860;

        public static int Base_TextAppearance_AppCompat_Small = 2131230896;

        public static int Base_TextAppearance_AppCompat_Small_Inverse = 2131230897;

        public static int Base_TextAppearance_AppCompat_Subhead = 2131230884;

        public static int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131230885;

        public static int Base_TextAppearance_AppCompat_Title = 2131230882;

        public static int Base_TextAppearance_AppCompat_Title_Inverse = 2131230883;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230836;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230838;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230840;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230837;

        public static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230839;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230835;

        public static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230834;

        public static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131230847;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230855;

        public static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230856;

        public static int Base_TextAppearance_AppCompat_Widget_Switch = 2131230875;

        public static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230848;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230870;

        public static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230869;

        public static int Base_Theme_AppCompat = 2131230931;

        public static int Base_Theme_AppCompat_CompactMenu = 2131230934;

        public static int Base_Theme_AppCompat_Dialog = 2131230936;

        public static int Base_Theme_AppCompat_Dialog_FixedSize = 2131230938;

        public static int Base_Theme_AppCompat_DialogWhenLarge = 2131230940;

        public static int Base_Theme_AppCompat_Light = 2131230932;

        public static int Base_Theme_AppCompat_Light_DarkActionBar = 2131230933;

        public static int Base_Theme_AppCompat_Light_Dialog = 2131230937;

        public static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131230939;

        public static int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131230941;

        public static int Base_ThemeOverlay_AppCompat = 2131230942;

        public static int Base_ThemeOverlay_AppCompat_ActionBar = 2131230945;

        public static int Base_ThemeOverlay_AppCompat_Dark = 2131230944;

        public static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131230946;

        public static int Base_ThemeOverlay_AppCompat_Light = 2131230943;

        public static int Base_V11_Theme_AppCompat = 2131230947;

        public static int Base_V11_Theme_AppCompat_Dialog = 2131230949;

        public static int Base_V11_Theme_AppCompat_Light = 2131230948;

        public static int Base_V11_Theme_AppCompat_Light_Dialog = 2131230950;

        public static int Base_V14_Theme_AppCompat = 2131230951;

        public static int Base_V14_Theme_AppCompat_Dialog = 2131230953;

        public static int Base_V14_Theme_AppCompat_Light = 2131230952;

        public static int Base_V14_Theme_AppCompat_Light_Dialog = 2131230954;

        public static int Base_V21_Theme_AppCompat = 2131230955;

        public static int Base_V21_Theme_AppCompat_Dialog = 2131230957;

        public static int Base_V21_Theme_AppCompat_Light = 2131230956;

        public static int Base_V21_Theme_AppCompat_Light_Dialog = 2131230958;

        public static int Base_V7_Theme_AppCompat = 2131230929;

        public static int Base_V7_Theme_AppCompat_Dialog = 2131230935;

        public static int Base_V7_Theme_AppCompat_Light = 2131230930;

        public static int Base_Widget_AppCompat_ActionBar = 2131230819;

        public static int Base_Widget_AppCompat_ActionBar_Solid = 2131230821;

        public static int Base_Widget_AppCompat_ActionBar_TabBar = 2131230826;

        public static int Base_Widget_AppCompat_ActionBar_TabText = 2131230830;

        public static int Base_Widget_AppCompat_ActionBar_TabView = 2131230828;

        public static int Base_Widget_AppCompat_ActionButton = 2131230823;

        public static int Base_Widget_AppCompat_ActionButton_CloseMode = 2131230824;

        public static int Base_Widget_AppCompat_ActionButton_Overflow = 2131230825;

        public static int Base_Widget_AppCompat_ActionMode = 2131230833;

        public static int Base_Widget_AppCompat_ActivityChooserView = 2131230864;

        public static int Base_Widget_AppCompat_AutoCompleteTextView = 2131230862;

        public static int Base_Widget_AppCompat_CompoundButton_Switch = 2131230874;

        public static int Base_Widget_AppCompat_DrawerArrowToggle = 2131230873;

        public static int Base_Widget_AppCompat_DropDownItem_Spinner = 2131230845;

        public static int Base_Widget_AppCompat_EditText = 2131230872;

        public static int Base_Widget_AppCompat_Light_ActionBar = 2131230820;

        public static int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131230822;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131230827;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131230831;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230832;

        public static int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131230829;

        public static int Base_Widget_AppCompat_Light_ActivityChooserView = 2131230865;

        public static int Base_Widget_AppCompat_Light_AutoCompleteTextView = 2131230863;

        public static int Base_Widget_AppCompat_Light_PopupMenu = 2131230854;

        public static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131230852;

        public static int Base_Widget_AppCompat_ListPopupWindow = 2131230850;

        public static int Base_Widget_AppCompat_ListView_DropDown = 2131230846;

        public static int Base_Widget_AppCompat_ListView_Menu = 2131230849;

        public static int Base_Widget_AppCompat_PopupMenu = 2131230853;

        public static int Base_Widget_AppCompat_PopupMenu_Overflow = 2131230851;

        public static int Base_Widget_AppCompat_PopupWindow = 2131230866;

        public static int Base_Widget_AppCompat_ProgressBar = 2131230842;

        public static int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131230841;

        public static int Base_Widget_AppCompat_SearchView = 2131230871;

        public static int Base_Widget_AppCompat_Spinner = 2131230843;

        public static int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230844;

        public static int Base_Widget_AppCompat_Toolbar = 2131230867;

        public static int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131230868;

        public static int CardView = 2131230721;

        public static int CardView_Dark = 2131230723;

        public static int CardView_Light = 2131230722;

        public static int NF = 2131230968;

        public static int NF_Article = 2131230975;

        public static int NF_Article_Date = 2131230979;

        public static int NF_Article_Header = 2131230977;

        public static int NF_Article_List = 2131230980;

        public static int NF_Article_List_Date = 2131230984;

        public static int NF_Article_List_Desc = 2131230983;

        public static int NF_Article_List_Title = 2131230981;

        public static int NF_Article_List_Title_Big = 2131230982;

        public static int NF_Article_Text = 2131230976;

        public static int NF_Article_Title = 2131230978;

        public static int NF_Margins = 2131230973;

        public static int NF_Margins_Image = 2131230974;

        public static int NF_Media = 2131230985;

        public static int NF_Media_Desc = 2131230987;

        public static int NF_Media_Gallery = 2131230989;

        public static int NF_Media_Source = 2131230988;

        public static int NF_Media_Title = 2131230986;

        public static int NF_NoData = 2131230970;

        public static int NF_NotDecorated = 2131230969;

        public static int NF_TextBold = 2131230972;

        public static int NF_TextNormal = 2131230971;

        public static int NFCompatActionBar = 2131230967;

        public static int NFCompatTheme = 2131230966;

        public static int NFHoloTheme = 2131230964;

        public static int NFMainActionBar = 2131230965;

        public static int NFMaterialActionBar = 2131230961;

        public static int NFMaterialActionBar_Transparent = 2131230962;

        public static int NFMaterialTheme = 2131230959;

        public static int NFMaterialTheme_ActionBarOverlay = 2131230960;

        public static int NFToolbarTitle = 2131230963;

        public static int Platform_AppCompat = 2131230925;

        public static int Platform_AppCompat_Dialog = 2131230927;

        public static int Platform_AppCompat_Light = 2131230926;

        public static int Platform_AppCompat_Light_Dialog = 2131230928;

        public static int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131230904;

        public static int RtlOverlay_Widget_AppCompat_ActionButton_CloseMode = 2131230905;

        public static int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131230906;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131230907;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131230908;

        public static int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131230909;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131230899;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131230901;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131230902;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131230900;

        public static int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131230903;

        public static int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131230898;

        public static int TextAppearance_AppCompat = 2131230780;

        public static int TextAppearance_AppCompat_Body1 = 2131230791;

        public static int TextAppearance_AppCompat_Body2 = 2131230790;

        public static int TextAppearance_AppCompat_Button = 2131230801;

        public static int TextAppearance_AppCompat_Caption = 2131230792;

        public static int TextAppearance_AppCompat_Display1 = 2131230784;

        public static int TextAppearance_AppCompat_Display2 = 2131230783;

        public static int TextAppearance_AppCompat_Display3 = 2131230782;

        public static int TextAppearance_AppCompat_Display4 = 2131230781;

        public static int TextAppearance_AppCompat_Headline = 2131230785;

        public static int TextAppearance_AppCompat_Inverse = 2131230794;

        public static int TextAppearance_AppCompat_Large = 2131230795;

        public static int TextAppearance_AppCompat_Large_Inverse = 2131230796;

        public static int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131230807;

        public static int TextAppearance_AppCompat_Light_SearchResult_Title = 2131230806;

        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230765;

        public static int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230766;

        public static int TextAppearance_AppCompat_Medium = 2131230797;

        public static int TextAppearance_AppCompat_Medium_Inverse = 2131230798;

        public static int TextAppearance_AppCompat_Menu = 2131230793;

        public static int TextAppearance_AppCompat_SearchResult_Subtitle = 2131230768;

        public static int TextAppearance_AppCompat_SearchResult_Title = 2131230767;

        public static int TextAppearance_AppCompat_Small = 2131230799;

        public static int TextAppearance_AppCompat_Small_Inverse = 2131230800;

        public static int TextAppearance_AppCompat_Subhead = 2131230788;

        public static int TextAppearance_AppCompat_Subhead_Inverse = 2131230789;

        public static int TextAppearance_AppCompat_Title = 2131230786;

        public static int TextAppearance_AppCompat_Title_Inverse = 2131230787;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230745;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230729;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230731;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230728;

        public static int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230730;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230748;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131230810;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230747;

        public static int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131230809;

        public static int TextAppearance_AppCompat_Widget_DropDownItem = 2131230749;

        public static int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230763;

        public static int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230764;

        public static int TextAppearance_AppCompat_Widget_Switch = 2131230802;

        public static int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230755;

        public static int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230779;

        public static int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230778;

        public static int Theme_AppCompat = 2131230910;

        public static int Theme_AppCompat_CompactMenu = 2131230919;

        public static int Theme_AppCompat_Dialog = 2131230917;

        public static int Theme_AppCompat_DialogWhenLarge = 2131230915;

        public static int Theme_AppCompat_Light = 2131230911;

        public static int Theme_AppCompat_Light_DarkActionBar = 2131230912;

        public static int Theme_AppCompat_Light_Dialog = 2131230918;

        public static int Theme_AppCompat_Light_DialogWhenLarge = 2131230916;

        public static int Theme_AppCompat_Light_NoActionBar = 2131230914;

        public static int Theme_AppCompat_NoActionBar = 2131230913;

        public static int ThemeOverlay_AppCompat = 2131230920;

        public static int ThemeOverlay_AppCompat_ActionBar = 2131230923;

        public static int ThemeOverlay_AppCompat_Dark = 2131230922;

        public static int ThemeOverlay_AppCompat_Dark_ActionBar = 2131230924;

        public static int ThemeOverlay_AppCompat_Light = 2131230921;

        public static int Widget_AppCompat_ActionBar = 2131230724;

        public static int Widget_AppCompat_ActionBar_Solid = 2131230726;

        public static int Widget_AppCompat_ActionBar_TabBar = 2131230737;

        public static int Widget_AppCompat_ActionBar_TabText = 2131230741;

        public static int Widget_AppCompat_ActionBar_TabView = 2131230739;

        public static int Widget_AppCompat_ActionButton = 2131230734;

        public static int Widget_AppCompat_ActionButton_CloseMode = 2131230735;

        public static int Widget_AppCompat_ActionButton_Overflow = 2131230736;

        public static int Widget_AppCompat_ActionMode = 2131230746;

        public static int Widget_AppCompat_ActivityChooserView = 2131230771;

        public static int Widget_AppCompat_AutoCompleteTextView = 2131230769;

        public static int Widget_AppCompat_CompoundButton_Switch = 2131230775;

        public static int Widget_AppCompat_DrawerArrowToggle = 2131230742;

        public static int Widget_AppCompat_DropDownItem_Spinner = 2131230753;

        public static int Widget_AppCompat_EditText = 2131230774;

        public static int Widget_AppCompat_Light_ActionBar = 2131230725;

        public static int Widget_AppCompat_Light_ActionBar_Solid = 2131230727;

        public static int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131230803;

        public static int Widget_AppCompat_Light_ActionBar_TabBar = 2131230738;

        public static int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131230804;

        public static int Widget_AppCompat_Light_ActionBar_TabText = 2131230743;

        public static int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230744;

        public static int Widget_AppCompat_Light_ActionBar_TabView = 2131230740;

        public static int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131230805;

        public static int Widget_AppCompat_Light_ActionButton = 2131230813;

        public static int Widget_AppCompat_Light_ActionButton_CloseMode = 2131230815;

        public static int Widget_AppCompat_Light_ActionButton_Overflow = 2131230814;

        public static int Widget_AppCompat_Light_ActionMode_Inverse = 2131230808;

        public static int Widget_AppCompat_Light_ActivityChooserView = 2131230772;

        public static int Widget_AppCompat_Light_AutoCompleteTextView = 2131230770;

        public static int Widget_AppCompat_Light_DropDownItem_Spinner = 2131230811;

        public static int Widget_AppCompat_Light_ListPopupWindow = 2131230818;

        public static int Widget_AppCompat_Light_ListView_DropDown = 2131230817;

        public static int Widget_AppCompat_Light_PopupMenu = 2131230760;

        public static int Widget_AppCompat_Light_PopupMenu_Overflow = 2131230758;

        public static int Widget_AppCompat_Light_SearchView = 2131230812;

        public static int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131230816;

        public static int Widget_AppCompat_ListPopupWindow = 2131230756;

        public static int Widget_AppCompat_ListView_DropDown = 2131230754;

        public static int Widget_AppCompat_ListView_Menu = 2131230761;

        public static int Widget_AppCompat_PopupMenu = 2131230759;

        public static int Widget_AppCompat_PopupMenu_Overflow = 2131230757;

        public static int Widget_AppCompat_PopupWindow = 2131230762;

        public static int Widget_AppCompat_ProgressBar = 2131230733;

        public static int Widget_AppCompat_ProgressBar_Horizontal = 2131230732;

        public static int Widget_AppCompat_SearchView = 2131230773;

        public static int Widget_AppCompat_Spinner = 2131230750;

        public static int Widget_AppCompat_Spinner_DropDown = 2131230751;

        public static int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230752;

        public static int Widget_AppCompat_Toolbar = 2131230776;

        public static int Widget_AppCompat_Toolbar_Button_Navigation = 2131230777;

        public static int inline_comment_light = 2131230720;

        public style() {
        }
    }

    public static final class styleable {

        public static final int[] ActionBar = {2130771979, 2130771980, 2130772023, 2130772064, 2130772065,
                2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073,
                2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081,
                2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087};

        public static int ActionBar_background = 11;

        public static int ActionBar_backgroundSplit = 13;

        public static int ActionBar_backgroundStacked = 12;

        public static int ActionBar_contentInsetEnd = 22;

        public static int ActionBar_contentInsetLeft = 23;

        public static int ActionBar_contentInsetRight = 24;

        public static int ActionBar_contentInsetStart = 21;

        public static int ActionBar_customNavigationLayout = 14;

        public static int ActionBar_displayOptions = 4;

        public static int ActionBar_divider = 10;

        public static int ActionBar_elevation = 25;

        public static int ActionBar_height = 1;

        public static int ActionBar_hideOnContentScroll = 20;

        public static int ActionBar_homeAsUpIndicator = 2;

        public static int ActionBar_homeLayout = 15;

        public static int ActionBar_icon = 8;

        public static int ActionBar_indeterminateProgressStyle = 17;

        public static int ActionBar_itemPadding = 19;

        public static int ActionBar_logo = 9;

        public static int ActionBar_navigationMode = 3;

        public static int ActionBar_popupTheme = 26;

        public static int ActionBar_progressBarPadding = 18;

        public static int ActionBar_progressBarStyle = 16;

        public static int ActionBar_subtitle = 5;

        public static int ActionBar_subtitleTextStyle = 7;

        public static int ActionBar_title = 0;

        public static int ActionBar_titleTextStyle = 6;

        public static final int[] ActionBarLayout = {16842931};

        public static int ActionBarLayout_android_layout_gravity = 0;

        public static final int[] ActionMenuItemView = {16843071};

        public static int ActionMenuItemView_android_minWidth = 0;

        public static final int[] ActionMenuView = new int[0];

        public static final int[] ActionMode = {2130771980, 2130772067, 2130772068, 2130772072, 2130772074,
                2130772088};

        public static int ActionMode_background = 3;

        public static int ActionMode_backgroundSplit = 4;

        public static int ActionMode_closeItemLayout = 5;

        public static int ActionMode_height = 0;

        public static int ActionMode_subtitleTextStyle = 2;

        public static int ActionMode_titleTextStyle = 1;

        public static final int[] ActivityChooserView = {2130772111, 2130772112};

        public static int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;

        public static int ActivityChooserView_initialActivityCount = 0;

        public static final int[] CardView = {2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
                2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978};

        public static int CardView_cardBackgroundColor = 0;

        public static int CardView_cardCornerRadius = 1;

        public static int CardView_cardElevation = 2;

        public static int CardView_cardMaxElevation = 3;

        public static int CardView_cardPreventCornerOverlap = 5;

        public static int CardView_cardUseCompatPadding = 4;

        public static int CardView_contentPadding = 6;

        public static int CardView_contentPaddingBottom = 10;

        public static int CardView_contentPaddingLeft = 7;

        public static int CardView_contentPaddingRight = 8;

        public static int CardView_contentPaddingTop = 9;

        public static final int[] CompatTextView = {2130772113};

        public static int CompatTextView_textAllCaps = 0;

        public static final int[] DrawerArrowToggle = {2130772132, 2130772133, 2130772134, 2130772135, 2130772136,
                2130772137, 2130772138, 2130772139};

        public static int DrawerArrowToggle_barSize = 6;

        public static int DrawerArrowToggle_color = 0;

        public static int DrawerArrowToggle_drawableSize = 2;

        public static int DrawerArrowToggle_gapBetweenBars = 3;

        public static int DrawerArrowToggle_middleBarArrowSize = 5;

        public static int DrawerArrowToggle_spinBars = 1;

        public static int DrawerArrowToggle_thickness = 7;

        public static int DrawerArrowToggle_topBottomBarArrowSize = 4;

        public static final int[] LinearLayoutCompat = {16842927, 16842948, 16843046, 16843047, 16843048,
                2130772071, 2130772114, 2130772115, 2130772116};

        public static int LinearLayoutCompat_android_baselineAligned = 2;

        public static int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;

        public static int LinearLayoutCompat_android_gravity = 0;

        public static int LinearLayoutCompat_android_orientation = 1;

        public static int LinearLayoutCompat_android_weightSum = 4;

        public static int LinearLayoutCompat_divider = 5;

        public static int LinearLayoutCompat_dividerPadding = 8;

        public static int LinearLayoutCompat_measureWithLargestChild = 6;

        public static int LinearLayoutCompat_showDividers = 7;

        public static final int[] LinearLayoutCompat_Layout = {16842931, 16842996, 16842997, 16843137};

        public static int LinearLayoutCompat_Layout_android_layout_gravity = 0;

        public static int LinearLayoutCompat_Layout_android_layout_height = 2;

        public static int LinearLayoutCompat_Layout_android_layout_weight = 3;

        public static int LinearLayoutCompat_Layout_android_layout_width = 1;

        public static final int[] ListPopupWindow = {16843436, 16843437};

        public static int ListPopupWindow_android_dropDownHorizontalOffset = 0;

        public static int ListPopupWindow_android_dropDownVerticalOffset = 1;

        public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

        public static int MenuGroup_android_checkableBehavior = 5;

        public static int MenuGroup_android_enabled = 0;

        public static int MenuGroup_android_id = 1;

        public static int MenuGroup_android_menuCategory = 3;

        public static int MenuGroup_android_orderInCategory = 4;

        public static int MenuGroup_android_visible = 2;

        public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772092, 2130772093,
                2130772094, 2130772095};

        public static int MenuItem_actionLayout = 14;

        public static int MenuItem_actionProviderClass = 16;

        public static int MenuItem_actionViewClass = 15;

        public static int MenuItem_android_alphabeticShortcut = 9;

        public static int MenuItem_android_checkable = 11;

        public static int MenuItem_android_checked = 3;

        public static int MenuItem_android_enabled = 1;

        public static int MenuItem_android_icon = 0;

        public static int MenuItem_android_id = 2;

        public static int MenuItem_android_menuCategory = 5;

        public static int MenuItem_android_numericShortcut = 10;

        public static int MenuItem_android_onClick = 12;

        public static int MenuItem_android_orderInCategory = 6;

        public static int MenuItem_android_title = 7;

        public static int MenuItem_android_titleCondensed = 8;

        public static int MenuItem_android_visible = 4;

        public static int MenuItem_showAsAction = 13;

        public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
                16843057, 2130772091};

        public static int MenuView_android_headerBackground = 4;

        public static int MenuView_android_horizontalDivider = 2;

        public static int MenuView_android_itemBackground = 5;

        public static int MenuView_android_itemIconDisabledAlpha = 6;

        public static int MenuView_android_itemTextAppearance = 1;

        public static int MenuView_android_verticalDivider = 3;

        public static int MenuView_android_windowAnimationStyle = 0;

        public static int MenuView_preserveIconSpacing = 7;

        public static final int[] PopupWindow = {16843126, 2130772131};

        public static int PopupWindow_android_popupBackground = 0;

        public static int PopupWindow_overlapAnchor = 1;

        public static final int[] PopupWindowBackgroundState = {2130772130};

        public static int PopupWindowBackgroundState_state_above_anchor = 0;

        public static final int[] RecyclerView = {16842948, 16842993, 2130772148, 2130772149, 2130772150, 2130772151};

        public static int RecyclerView_android_descendantFocusability = 1;

        public static int RecyclerView_android_orientation = 0;

        public static int RecyclerView_layoutManager = 2;

        public static int RecyclerView_reverseLayout = 4;

        public static int RecyclerView_spanCount = 3;

        public static int RecyclerView_stackFromEnd = 5;

        public static final int[] SearchView = {16842970, 16843039, 16843296, 16843364, 2130772100, 2130772101,
                2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109,
                2130772110};

        public static int SearchView_android_focusable = 0;

        public static int SearchView_android_imeOptions = 3;

        public static int SearchView_android_inputType = 2;

        public static int SearchView_android_maxWidth = 1;

        public static int SearchView_closeIcon = 7;

        public static int SearchView_commitIcon = 11;

        public static int SearchView_goIcon = 8;

        public static int SearchView_iconifiedByDefault = 5;

        public static int SearchView_layout = 4;

        public static int SearchView_queryBackground = 13;

        public static int SearchView_queryHint = 6;

        public static int SearchView_searchIcon = 9;

        public static int SearchView_submitBackground = 14;

        public static int SearchView_suggestionRowLayout = 12;

        public static int SearchView_voiceIcon = 10;

        public static final int[] Spinner = {16842927, 16842964, 16843125, 16843126, 16843362, 16843436,
                16843437, 2130772096, 2130772097, 2130772098, 2130772099};

        public static int Spinner_android_background = 1;

        public static int Spinner_android_dropDownHorizontalOffset = 5;

        public static int Spinner_android_dropDownSelector = 2;

        public static int Spinner_android_dropDownVerticalOffset = 6;

        public static int Spinner_android_dropDownWidth = 4;

        public static int Spinner_android_gravity = 0;

        public static int Spinner_android_popupBackground = 3;

        public static int Spinner_disableChildrenWhenDisabled = 10;

        public static int Spinner_popupPromptView = 9;

        public static int Spinner_prompt = 7;

        public static int Spinner_spinnerMode = 8;

        public static final int[] SwitchCompat = {16843044, 16843045, 16843074, 2130772141, 2130772142,
                2130772143, 2130772144, 2130772145, 2130772146, 2130772147};

        public static int SwitchCompat_android_textOff = 1;

        public static int SwitchCompat_android_textOn = 0;

        public static int SwitchCompat_android_thumb = 2;

        public static int SwitchCompat_showText = 9;

        public static int SwitchCompat_splitTrack = 8;

        public static int SwitchCompat_switchMinWidth = 6;

        public static int SwitchCompat_switchPadding = 7;

        public static int SwitchCompat_switchTextAppearance = 5;

        public static int SwitchCompat_thumbTextPadding = 4;

        public static int SwitchCompat_track = 3;

        public static final int[] Theme = {16842839, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986,
                2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994,
                2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002,
                2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010,
                2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018,
                2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026,
                2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034,
                2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042,
                2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050,
                2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058,
                2130772059, 2130772060, 2130772061, 2130772062, 2130772063};

        public static int Theme_actionBarDivider = 19;

        public static int Theme_actionBarItemBackground = 20;

        public static int Theme_actionBarPopupTheme = 13;

        public static int Theme_actionBarSize = 18;

        public static int Theme_actionBarSplitStyle = 15;

        public static int Theme_actionBarStyle = 14;

        public static int Theme_actionBarTabBarStyle = 9;

        public static int Theme_actionBarTabStyle = 8;

        public static int Theme_actionBarTabTextStyle = 10;

        public static int Theme_actionBarTheme = 16;

        public static int Theme_actionBarWidgetTheme = 17;

        public static int Theme_actionButtonStyle = 43;

        public static int Theme_actionDropDownStyle = 38;

        public static int Theme_actionMenuTextAppearance = 21;

        public static int Theme_actionMenuTextColor = 22;

        public static int Theme_actionModeBackground = 25;

        public static int Theme_actionModeCloseButtonStyle = 24;

        public static int Theme_actionModeCloseDrawable = 27;

        public static int Theme_actionModeCopyDrawable = 29;

        public static int Theme_actionModeCutDrawable = 28;

        public static int Theme_actionModeFindDrawable = 33;

        public static int Theme_actionModePasteDrawable = 30;

        public static int Theme_actionModePopupWindowStyle = 35;

        public static int Theme_actionModeSelectAllDrawable = 31;

        public static int Theme_actionModeShareDrawable = 32;

        public static int Theme_actionModeSplitBackground = 26;

        public static int Theme_actionModeStyle = 23;

        public static int Theme_actionModeWebSearchDrawable = 34;

        public static int Theme_actionOverflowButtonStyle = 11;

        public static int Theme_actionOverflowMenuStyle = 12;

        public static int Theme_activityChooserViewStyle = 50;

        public static int Theme_android_windowIsFloating = 0;

        public static int Theme_buttonBarButtonStyle = 45;

        public static int Theme_buttonBarStyle = 44;

        public static int Theme_colorAccent = 77;

        public static int Theme_colorButtonNormal = 81;

        public static int Theme_colorControlActivated = 79;

        public static int Theme_colorControlHighlight = 80;

        public static int Theme_colorControlNormal = 78;

        public static int Theme_colorPrimary = 75;

        public static int Theme_colorPrimaryDark = 76;

        public static int Theme_colorSwitchThumbNormal = 82;

        public static int Theme_dividerHorizontal = 49;

        public static int Theme_dividerVertical = 48;

        public static int Theme_dropDownListViewStyle = 67;

        public static int Theme_dropdownListPreferredItemHeight = 39;

        public static int Theme_editTextBackground = 56;

        public static int Theme_editTextColor = 55;

        public static int Theme_homeAsUpIndicator = 42;

        public static int Theme_listChoiceBackgroundIndicator = 74;

        public static int Theme_listPopupWindowStyle = 68;

        public static int Theme_listPreferredItemHeight = 62;

        public static int Theme_listPreferredItemHeightLarge = 64;

        public static int Theme_listPreferredItemHeightSmall = 63;

        public static int Theme_listPreferredItemPaddingLeft = 65;

        public static int Theme_listPreferredItemPaddingRight = 66;

        public static int Theme_panelBackground = 71;

        public static int Theme_panelMenuListTheme = 73;

        public static int Theme_panelMenuListWidth = 72;

        public static int Theme_popupMenuStyle = 53;

        public static int Theme_popupWindowStyle = 54;

        public static int Theme_searchViewStyle = 61;

        public static int Theme_selectableItemBackground = 46;

        public static int Theme_selectableItemBackgroundBorderless = 47;

        public static int Theme_spinnerDropDownItemStyle = 41;

        public static int Theme_spinnerStyle = 40;

        public static int Theme_switchStyle = 57;

        public static int Theme_textAppearanceLargePopupMenu = 36;

        public static int Theme_textAppearanceListItem = 69;

        public static int Theme_textAppearanceListItemSmall = 70;

        public static int Theme_textAppearanceSearchResultSubtitle = 59;

        public static int Theme_textAppearanceSearchResultTitle = 58;

        public static int Theme_textAppearanceSmallPopupMenu = 37;

        public static int Theme_textColorSearchUrl = 60;

        public static int Theme_toolbarNavigationButtonStyle = 52;

        public static int Theme_toolbarStyle = 51;

        public static int Theme_windowActionBar = 1;

        public static int Theme_windowActionBarOverlay = 2;

        public static int Theme_windowActionModeOverlay = 3;

        public static int Theme_windowFixedHeightMajor = 7;

        public static int Theme_windowFixedHeightMinor = 5;

        public static int Theme_windowFixedWidthMajor = 4;

        public static int Theme_windowFixedWidthMinor = 6;

        public static final int[] Toolbar = {16842927, 16843072, 2130771979, 2130772066, 2130772082, 2130772083,
                2130772084, 2130772085, 2130772087, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121,
                2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129};

        public static int Toolbar_android_gravity = 0;

        public static int Toolbar_android_minHeight = 1;

        public static int Toolbar_collapseContentDescription = 19;

        public static int Toolbar_collapseIcon = 18;

        public static int Toolbar_contentInsetEnd = 5;

        public static int Toolbar_contentInsetLeft = 6;

        public static int Toolbar_contentInsetRight = 7;

        public static int Toolbar_contentInsetStart = 4;

        public static int Toolbar_maxButtonHeight = 16;

        public static int Toolbar_navigationContentDescription = 21;

        public static int Toolbar_navigationIcon = 20;

        public static int Toolbar_popupTheme = 8;

        public static int Toolbar_subtitle = 3;

        public static int Toolbar_subtitleTextAppearance = 10;

        public static int Toolbar_theme = 17;

        public static int Toolbar_title = 2;

        public static int Toolbar_titleMarginBottom = 15;

        public static int Toolbar_titleMarginEnd = 13;

        public static int Toolbar_titleMarginStart = 12;

        public static int Toolbar_titleMarginTop = 14;

        public static int Toolbar_titleMargins = 11;

        public static int Toolbar_titleTextAppearance = 9;

        public static final int[] View = {16842970, 2130772089, 2130772090};

        public static int View_android_focusable = 0;

        public static int View_paddingEnd = 2;

        public static int View_paddingStart = 1;

        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};

        public static int ViewStubCompat_android_id = 0;

        public static int ViewStubCompat_android_inflatedId = 2;

        public static int ViewStubCompat_android_layout = 1;

        public styleable() {
        }
    }

    public static final class xml {

        public static int settings = 2131034112;

        public xml() {
        }
    }

    public R() {
    }
}
