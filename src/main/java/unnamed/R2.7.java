package unnamed;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads it gets the number copied in when it is compiled, so changing a value
 * here only reaches that code once it is recompiled too. Because they are constants, these fields
 * can also be used as switch case labels.
 */
public final class R2 {
  /**
   * Ids in this class run without gaps from 87 to 205, one per name, which is 119 entries. They
   * stay below the bool block, which starts at 1562, so an id from this class never equals one
   * from another class in this file.
   */
  public static final class attr {
    /**
     * Names here are ordered by character code, not by case-insensitive spelling. All names that
     * start with an uppercase letter therefore come before any that start with lowercase. The ids
     * rise by one along that order.
     */
    public static final int AnimationDuration = 87;

    public static final int CCPactionMenuTextAppearance = 88;

    public static final int CCPactionMenuTextColor = 89;

    public static final int CanMainScroll = 90;

    public static final int ColumnCount = 91;

    public static final int ColumnGap = 92;

    public static final int DragInMergeScaleX = 93;

    public static final int DragInMergeScaleY = 94;

    public static final int DragScalePivotGravity = 95;

    public static final int DragScaleX = 96;

    public static final int DragScaleY = 97;

    public static final int EdgeWidth = 98;

    public static final int InnerPadding = 99;

    public static final int MainClipToPadding = 100;

    public static final int MainPadding = 101;

    public static final int MainPaddingBottom = 102;

    public static final int MainPaddingLeft = 103;

    public static final int MainPaddingRight = 104;

    public static final int MainPaddingTop = 105;

    public static final int MainSpanCount = 106;

    public static final int OutlineColor = 107;

    public static final int OutlinePadding = 108;

    public static final int OutlineWidth = 109;

    public static final int RowCount = 110;

    public static final int RowGap = 111;

    public static final int ShadowColor = 112;

    public static final int SharedValue = 113;

    public static final int SharedValueId = 114;

    /**
     * 'D' (68) sorts before 'i' (105), so Spinner_DropDownTitle takes 115 and Spinner_item takes
     * 116. A new name must be placed by the same character-code comparison to keep the ids rising
     * in name order.
     */
    public static final int Spinner_DropDownTitle = 115;

    public static final int Spinner_item = 116;

    public static final int SubClipToPadding = 117;

    public static final int SubPadding = 118;

    public static final int SubPaddingBottom = 119;

    public static final int SubPaddingLeft = 120;

    public static final int SubPaddingRight = 121;

    public static final int SubPaddingTop = 122;

    public static final int SubRatio = 123;

    public static final int SubSpanCount = 124;

    public static final int SwipeBackLayoutStyle = 125;

    /**
     * This is the first lowercase name, so it follows SwipeBackLayoutStyle (125) and takes 126.
     * Uppercase names such as SwipeBackLayoutStyle sort before every lowercase one.
     */
    public static final int actionBarDivider = 126;

    public static final int actionBarItemBackground = 127;

    public static final int actionBarPopupTheme = 128;

    public static final int actionBarSize = 129;

    public static final int actionBarSplitStyle = 130;

    public static final int actionBarStyle = 131;

    public static final int actionBarTabBarStyle = 132;

    public static final int actionBarTabStyle = 133;

    public static final int actionBarTabTextStyle = 134;

    public static final int actionBarTheme = 135;

    public static final int actionBarWidgetTheme = 136;

    public static final int actionButtonStyle = 137;

    public static final int actionDropDownStyle = 138;

    public static final int actionLayout = 139;

    public static final int actionMenuTextAppearance = 140;

    public static final int actionMenuTextColor = 141;

    public static final int actionModeBackground = 142;

    public static final int actionModeCloseButtonStyle = 143;

    public static final int actionModeCloseContentDescription = 144;

    public static final int actionModeCloseDrawable = 145;

    public static final int actionModeCopyDrawable = 146;

    public static final int actionModeCutDrawable = 147;

    public static final int actionModeFindDrawable = 148;

    public static final int actionModePasteDrawable = 149;

    public static final int actionModePopupWindowStyle = 150;

    public static final int actionModeSelectAllDrawable = 151;

    public static final int actionModeShareDrawable = 152;

    public static final int actionModeSplitBackground = 153;

    public static final int actionModeStyle = 154;

    public static final int actionModeTheme = 155;

    public static final int actionModeWebSearchDrawable = 156;

    public static final int actionOverflowButtonStyle = 157;

    public static final int actionOverflowMenuStyle = 158;

    public static final int actionProviderClass = 159;

    public static final int actionSheetBackground = 160;

    public static final int actionSheetPadding = 161;

    public static final int actionSheetStyle = 162;

    public static final int actionSheetTextSize = 163;

    public static final int actionTextColorAlpha = 164;

    public static final int actionViewClass = 165;

    public static final int activityChooserViewStyle = 166;

    public static final int actualImageResource = 167;

    public static final int actualImageScaleType = 168;

    public static final int actualImageUri = 169;

    public static final int alertDialogButtonGroupStyle = 170;

    public static final int alertDialogCenterButtons = 171;

    public static final int alertDialogStyle = 172;

    public static final int alertDialogTheme = 173;

    public static final int allowStacking = 174;

    /**
     * A short name like alpha sits between allowStacking and alphabeticModifiers. It is a prefix
     * of the next name, and a shorter prefix sorts first.
     */
    public static final int alpha = 175;

    public static final int alphabeticModifiers = 176;

    public static final int altSrc = 177;

    public static final int animateCircleAngleTo = 178;

    public static final int animateRelativeTo = 179;

    public static final int animationMode = 180;

    public static final int apTabBackground = 181;

    public static final int apTabDividerColor = 182;

    public static final int apTabDividerPadding = 183;

    public static final int apTabDrawMode = 184;

    public static final int apTabIndicatorColor = 185;

    public static final int apTabIndicatorHeight = 186;

    public static final int apTabPaddingLeftRight = 187;

    public static final int apTabPaddingTopBottom = 188;

    public static final int apTabScrollOffset = 189;

    public static final int apTabShouldExpand = 190;

    public static final int apTabTextAllCaps = 191;

    public static final int apTabTextSelectColor = 192;

    public static final int apTabUnderlineColor = 193;

    public static final int apTabUnderlineHeight = 194;

    public static final int appBarLayoutStyle = 195;

    public static final int applyMotionScene = 196;

    public static final int arcMode = 197;

    public static final int arrowHeadLength = 198;

    public static final int arrowShaftLength = 199;

    public static final int attrBgSelectedLetter = 200;

    public static final int attrIconCall = 201;

    public static final int attributeName = 202;

    public static final int autoCompleteMode = 203;

    public static final int autoCompleteTextViewStyle = 204;

    /**
     * This is the highest attr id, 205. Appending past it keeps the block free of gaps, while
     * inserting a name anywhere earlier means moving every later id up by one.
     */
    public static final int autoSizeMaxTextSize = 205;
  }
  /**
   * Only three ids, 1562 to 1564, are in use here. The values sit between the attr block (up to
   * 205) and the color block (from 2032), so no two classes here share a number.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1562;

    public static final int abc_config_actionMenuItemAllCaps = 1563;

    public static final int mtrl_btn_textappearance_all_caps = 1564;
  }
  /**
   * Ids in this class run without gaps from 2032 to 2339, which is 2339 - 2032 + 1 = 308 entries.
   * No value repeats inside it or matches one in the attr or bool classes. Any new entry must take
   * an unused number, or two names would resolve to the same id.
   */
  public static final class color {
    /**
     * The order here is again by character code. For example, m3_... sorts before mancut_grey
     * because '3' (51) comes before 'a' (97), and mancut_grey sorts before material_... because
     * 'n' comes before 't'.
     */
    public static final int m3_sys_color_light_error = 2032;

    public static final int m3_sys_color_light_error_container = 2033;

    public static final int m3_sys_color_light_inverse_on_surface = 2034;

    public static final int m3_sys_color_light_inverse_primary = 2035;

    public static final int m3_sys_color_light_inverse_surface = 2036;

    public static final int m3_sys_color_light_on_background = 2037;

    public static final int m3_sys_color_light_on_error = 2038;

    public static final int m3_sys_color_light_on_error_container = 2039;

    public static final int m3_sys_color_light_on_primary = 2040;

    public static final int m3_sys_color_light_on_primary_container = 2041;

    public static final int m3_sys_color_light_on_secondary = 2042;

    public static final int m3_sys_color_light_on_secondary_container = 2043;

    public static final int m3_sys_color_light_on_surface = 2044;

    public static final int m3_sys_color_light_on_surface_variant = 2045;

    public static final int m3_sys_color_light_on_tertiary = 2046;

    public static final int m3_sys_color_light_on_tertiary_container = 2047;

    public static final int m3_sys_color_light_outline = 2048;

    public static final int m3_sys_color_light_primary = 2049;

    public static final int m3_sys_color_light_primary_container = 2050;

    public static final int m3_sys_color_light_secondary = 2051;

    public static final int m3_sys_color_light_secondary_container = 2052;

    public static final int m3_sys_color_light_surface = 2053;

    public static final int m3_sys_color_light_surface_variant = 2054;

    public static final int m3_sys_color_light_tertiary = 2055;

    public static final int m3_sys_color_light_tertiary_container = 2056;

    public static final int m3_tabs_icon_color = 2057;

    public static final int m3_tabs_ripple_color = 2058;

    public static final int m3_text_button_background_color_selector = 2059;

    public static final int m3_text_button_foreground_color_selector = 2060;

    public static final int m3_text_button_ripple_color_selector = 2061;

    public static final int m3_textfield_filled_background_color = 2062;

    public static final int m3_textfield_indicator_text_color = 2063;

    public static final int m3_textfield_input_text_color = 2064;

    public static final int m3_textfield_label_color = 2065;

    public static final int m3_textfield_stroke_color = 2066;

    public static final int m3_timepicker_button_background_color = 2067;

    public static final int m3_timepicker_button_ripple_color = 2068;

    public static final int m3_timepicker_button_text_color = 2069;

    public static final int m3_timepicker_clock_text_color = 2070;

    public static final int m3_timepicker_display_background_color = 2071;

    public static final int m3_timepicker_display_ripple_color = 2072;

    public static final int m3_timepicker_display_stroke_color = 2073;

    public static final int m3_timepicker_display_text_color = 2074;

    public static final int m3_timepicker_secondary_text_button_ripple_color = 2075;

    public static final int m3_timepicker_secondary_text_button_text_color = 2076;

    public static final int m3_tonal_button_ripple_color_selector = 2077;

    public static final int mancut_grey = 2078;

    public static final int material_blue_grey_800 = 2079;

    public static final int material_blue_grey_900 = 2080;

    public static final int material_blue_grey_950 = 2081;

    public static final int material_cursor_color = 2082;

    public static final int material_deep_teal_200 = 2083;

    public static final int material_deep_teal_500 = 2084;

    public static final int material_divider_color = 2085;

    /**
     * Numeric suffixes sort as text, not as numbers. neutral0, neutral10 and neutral100 take 2086,
     * 2087 and 2088, and neutral20 only follows at 2089. The same holds for every tonal series
     * below.
     */
    public static final int material_dynamic_neutral0 = 2086;

    public static final int material_dynamic_neutral10 = 2087;

    public static final int material_dynamic_neutral100 = 2088;

    public static final int material_dynamic_neutral20 = 2089;

    public static final int material_dynamic_neutral30 = 2090;

    public static final int material_dynamic_neutral40 = 2091;

    public static final int material_dynamic_neutral50 = 2092;

    public static final int material_dynamic_neutral60 = 2093;

    public static final int material_dynamic_neutral70 = 2094;

    public static final int material_dynamic_neutral80 = 2095;

    public static final int material_dynamic_neutral90 = 2096;

    public static final int material_dynamic_neutral95 = 2097;

    /**
     * After neutral99 (2098) comes the _variant series at 2099, because '_' (95) sorts after every
     * digit (48 to 57). A name with a longer word after a shared prefix can therefore land after
     * all the numbered names.
     */
    public static final int material_dynamic_neutral99 = 2098;

    public static final int material_dynamic_neutral_variant0 = 2099;

    public static final int material_dynamic_neutral_variant10 = 2100;

    public static final int material_dynamic_neutral_variant100 = 2101;

    public static final int material_dynamic_neutral_variant20 = 2102;

    public static final int material_dynamic_neutral_variant30 = 2103;

    public static final int material_dynamic_neutral_variant40 = 2104;

    public static final int material_dynamic_neutral_variant50 = 2105;

    public static final int material_dynamic_neutral_variant60 = 2106;

    public static final int material_dynamic_neutral_variant70 = 2107;

    public static final int material_dynamic_neutral_variant80 = 2108;

    public static final int material_dynamic_neutral_variant90 = 2109;

    public static final int material_dynamic_neutral_variant95 = 2110;

    public static final int material_dynamic_neutral_variant99 = 2111;

    public static final int material_dynamic_primary0 = 2112;

    public static final int material_dynamic_primary10 = 2113;

    public static final int material_dynamic_primary100 = 2114;

    public static final int material_dynamic_primary20 = 2115;

    public static final int material_dynamic_primary30 = 2116;

    public static final int material_dynamic_primary40 = 2117;

    public static final int material_dynamic_primary50 = 2118;

    public static final int material_dynamic_primary60 = 2119;

    public static final int material_dynamic_primary70 = 2120;

    public static final int material_dynamic_primary80 = 2121;

    public static final int material_dynamic_primary90 = 2122;

    public static final int material_dynamic_primary95 = 2123;

    public static final int material_dynamic_primary99 = 2124;

    public static final int material_dynamic_secondary0 = 2125;

    public static final int material_dynamic_secondary10 = 2126;

    public static final int material_dynamic_secondary100 = 2127;

    public static final int material_dynamic_secondary20 = 2128;

    public static final int material_dynamic_secondary30 = 2129;

    public static final int material_dynamic_secondary40 = 2130;

    public static final int material_dynamic_secondary50 = 2131;

    public static final int material_dynamic_secondary60 = 2132;

    public static final int material_dynamic_secondary70 = 2133;

    public static final int material_dynamic_secondary80 = 2134;

    public static final int material_dynamic_secondary90 = 2135;

    public static final int material_dynamic_secondary95 = 2136;

    public static final int material_dynamic_secondary99 = 2137;

    public static final int material_dynamic_tertiary0 = 2138;

    public static final int material_dynamic_tertiary10 = 2139;

    public static final int material_dynamic_tertiary100 = 2140;

    public static final int material_dynamic_tertiary20 = 2141;

    public static final int material_dynamic_tertiary30 = 2142;

    public static final int material_dynamic_tertiary40 = 2143;

    public static final int material_dynamic_tertiary50 = 2144;

    public static final int material_dynamic_tertiary60 = 2145;

    public static final int material_dynamic_tertiary70 = 2146;

    public static final int material_dynamic_tertiary80 = 2147;

    public static final int material_dynamic_tertiary90 = 2148;

    public static final int material_dynamic_tertiary95 = 2149;

    public static final int material_dynamic_tertiary99 = 2150;

    /**
     * The text ordering puts grey_100 (2151) and grey_300 (2152) ahead of grey_50 (2153). A
     * value's place in the list gives no hint of its numeric suffix.
     */
    public static final int material_grey_100 = 2151;

    public static final int material_grey_300 = 2152;

    public static final int material_grey_50 = 2153;

    public static final int material_grey_600 = 2154;

    public static final int material_grey_800 = 2155;

    public static final int material_grey_850 = 2156;

    public static final int material_grey_900 = 2157;

    /**
     * The harmonized_... names fall between grey_900 and on_background_... because 'h' sorts
     * between 'g' and 'o'. Keep this in mind when looking for where a new material_ name belongs.
     */
    public static final int material_harmonized_color_error = 2158;

    public static final int material_harmonized_color_error_container = 2159;

    public static final int material_harmonized_color_on_error = 2160;

    public static final int material_harmonized_color_on_error_container = 2161;

    public static final int material_on_background_disabled = 2162;

    public static final int material_on_background_emphasis_high_type = 2163;

    public static final int material_on_background_emphasis_medium = 2164;

    public static final int material_on_primary_disabled = 2165;

    public static final int material_on_primary_emphasis_high_type = 2166;

    public static final int material_on_primary_emphasis_medium = 2167;

    public static final int material_on_surface_disabled = 2168;

    public static final int material_on_surface_emphasis_high_type = 2169;

    public static final int material_on_surface_emphasis_medium = 2170;

    public static final int material_on_surface_stroke = 2171;

    public static final int material_slider_active_tick_marks_color = 2172;

    public static final int material_slider_active_track_color = 2173;

    public static final int material_slider_halo_color = 2174;

    public static final int material_slider_inactive_tick_marks_color = 2175;

    public static final int material_slider_inactive_track_color = 2176;

    public static final int material_slider_thumb_color = 2177;

    public static final int material_timepicker_button_background = 2178;

    public static final int material_timepicker_button_stroke = 2179;

    public static final int material_timepicker_clock_text_color = 2180;

    public static final int material_timepicker_clockface = 2181;

    public static final int material_timepicker_modebutton_tint = 2182;

    /**
     * The mtrl_ names follow all material_ names because 'r' (114) sorts after 'a' (97) at the
     * second letter. That puts the first of them at 2183.
     */
    public static final int mtrl_btn_bg_color_selector = 2183;

    public static final int mtrl_btn_ripple_color = 2184;

    public static final int mtrl_btn_stroke_color_selector = 2185;

    public static final int mtrl_btn_text_btn_bg_color_selector = 2186;

    public static final int mtrl_btn_text_btn_ripple_color = 2187;

    public static final int mtrl_btn_text_color_disabled = 2188;

    public static final int mtrl_btn_text_color_selector = 2189;

    public static final int mtrl_btn_transparent_bg_color = 2190;

    public static final int mtrl_calendar_item_stroke_color = 2191;

    public static final int mtrl_calendar_selected_range = 2192;

    public static final int mtrl_card_view_foreground = 2193;

    public static final int mtrl_card_view_ripple = 2194;

    public static final int mtrl_chip_background_color = 2195;

    public static final int mtrl_chip_close_icon_tint = 2196;

    public static final int mtrl_chip_surface_color = 2197;

    public static final int mtrl_chip_text_color = 2198;

    public static final int mtrl_choice_chip_background_color = 2199;

    public static final int mtrl_choice_chip_ripple_color = 2200;

    public static final int mtrl_choice_chip_text_color = 2201;

    public static final int mtrl_error = 2202;

    public static final int mtrl_fab_bg_color_selector = 2203;

    public static final int mtrl_fab_icon_text_color_selector = 2204;

    public static final int mtrl_fab_ripple_color = 2205;

    public static final int mtrl_filled_background_color = 2206;

    public static final int mtrl_filled_icon_tint = 2207;

    public static final int mtrl_filled_stroke_color = 2208;

    public static final int mtrl_indicator_text_color = 2209;

    public static final int mtrl_navigation_bar_colored_item_tint = 2210;

    public static final int mtrl_navigation_bar_colored_ripple_color = 2211;

    public static final int mtrl_navigation_bar_item_tint = 2212;

    public static final int mtrl_navigation_bar_ripple_color = 2213;

    public static final int mtrl_navigation_item_background_color = 2214;

    public static final int mtrl_navigation_item_icon_tint = 2215;

    public static final int mtrl_navigation_item_text_color = 2216;

    public static final int mtrl_on_primary_text_btn_text_color_selector = 2217;

    public static final int mtrl_on_surface_ripple_color = 2218;

    public static final int mtrl_outlined_icon_tint = 2219;

    public static final int mtrl_outlined_stroke_color = 2220;

    public static final int mtrl_popupmenu_overlay_color = 2221;

    public static final int mtrl_scrim_color = 2222;

    public static final int mtrl_tabs_colored_ripple_color = 2223;

    public static final int mtrl_tabs_icon_color_selector = 2224;

    public static final int mtrl_tabs_icon_color_selector_colored = 2225;

    public static final int mtrl_tabs_legacy_text_color_selector = 2226;

    public static final int mtrl_tabs_ripple_color = 2227;

    public static final int mtrl_text_btn_text_color_selector = 2228;

    public static final int mtrl_textinput_default_box_stroke_color = 2229;

    public static final int mtrl_textinput_disabled_color = 2230;

    public static final int mtrl_textinput_filled_box_default_background_color = 2231;

    public static final int mtrl_textinput_focused_box_stroke_color = 2232;

    public static final int mtrl_textinput_hovered_box_stroke_color = 2233;

    public static final int navpage = 2234;

    public static final int none_banlance_yellow = 2235;

    public static final int notification_action_color_filter = 2236;

    public static final int notification_icon_bg_color = 2237;

    public static final int notification_material_background_media_default_color = 2238;

    public static final int orange = 2239;

    public static final int orange_bg = 2240;

    public static final int orange_light = 2241;

    public static final int orange_light_1 = 2242;

    public static final int orange_light_2 = 2243;

    public static final int orange_normal = 2244;

    public static final int orange_pressed = 2245;

    public static final int pickerview_bgColor_default = 2246;

    public static final int pickerview_bgColor_overlay = 2247;

    public static final int pickerview_bg_topbar = 2248;

    public static final int pickerview_timebtn_nor = 2249;

    public static final int pickerview_timebtn_pre = 2250;

    public static final int pickerview_topbar_title = 2251;

    public static final int pickerview_wheelview_textcolor_center = 2252;

    public static final int pickerview_wheelview_textcolor_divider = 2253;

    public static final int pickerview_wheelview_textcolor_out = 2254;

    public static final int possible_result_points = 2255;

    public static final int primary_dark_material_dark = 2256;

    public static final int primary_dark_material_light = 2257;

    public static final int primary_material_dark = 2258;

    public static final int primary_material_light = 2259;

    public static final int primary_text_default_material_dark = 2260;

    public static final int primary_text_default_material_light = 2261;

    public static final int primary_text_disabled_material_dark = 2262;

    public static final int primary_text_disabled_material_light = 2263;

    public static final int qian_blue_text_color = 2264;

    public static final int qian_orange = 2265;

    public static final int radiobutton_themeable_attribute_color = 2266;

    public static final int rect = 2267;

    public static final int red = 2268;

    public static final int red_text_color = 2269;

    public static final int result_view = 2270;

    public static final int ripple_material_dark = 2271;

    public static final int ripple_material_light = 2272;

    public static final int schedule_week = 2273;

    public static final int secondary_text_default_material_dark = 2274;

    public static final int secondary_text_default_material_light = 2275;

    public static final int secondary_text_disabled_material_dark = 2276;

    public static final int secondary_text_disabled_material_light = 2277;

    public static final int select_blue = 2278;

    public static final int select_gray = 2279;

    /**
     * The select_text series runs 1, 2, 22, 3, giving 2280, 2281, 2282, 2283. This is text order
     * again, so select_text_22 comes right after select_text_2.
     */
    public static final int select_text_1 = 2280;

    public static final int select_text_2 = 2281;

    public static final int select_text_22 = 2282;

    public static final int select_text_3 = 2283;

    public static final int select_text_4 = 2284;

    public static final int select_text_5 = 2285;

    public static final int select_text_6 = 2286;

    /**
     * select_text_gray_yellow follows select_text_6 because 'g' (103) sorts after every digit. It
     * therefore takes 2287, the next id after 2286.
     */
    public static final int select_text_gray_yellow = 2287;

    public static final int send_summary = 2288;

    public static final int send_summary_tilte = 2289;

    public static final int shadow = 2290;

    public static final int shallow_gray = 2291;

    public static final int switch_thumb_disabled_material_dark = 2292;

    public static final int switch_thumb_disabled_material_light = 2293;

    public static final int switch_thumb_material_dark = 2294;

    public static final int switch_thumb_material_light = 2295;

    public static final int switch_thumb_normal_material_dark = 2296;

    public static final int switch_thumb_normal_material_light = 2297;

    public static final int tab_bg = 2298;

    public static final int test_color = 2299;

    public static final int test_mtrl_calendar_day = 2300;

    public static final int test_mtrl_calendar_day_selected = 2301;

    public static final int text = 2302;

    public static final int textnormal = 2303;

    public static final int three_black = 2304;

    public static final int tooltip_background_dark = 2305;

    public static final int tooltip_background_light = 2306;

    public static final int top_ten_text = 2307;

    public static final int tra_orange = 2308;

    public static final int transparent = 2309;

    public static final int trend_view_blue_color = 2310;

    public static final int trend_view_default_color = 2311;

    public static final int trend_view_orage_color = 2312;

    public static final int trend_view_text_color = 2313;

    public static final int trend_view_text_color_backup = 2314;

    public static final int trend_view_weather_text_color = 2315;

    public static final int trend_view_yellow_color = 2316;

    public static final int triangle = 2317;

    /**
     * The tv_gray and tv_red names carry digit and hex-like suffixes, but these are only part of
     * the name. They are ordered as text, with tv_gray444444 (2318) before tv_gray555555 (2319),
     * and tv_orange (2321) between the gray and red groups.
     */
    public static final int tv_gray444444 = 2318;

    public static final int tv_gray555555 = 2319;

    public static final int tv_gray999999 = 2320;

    public static final int tv_orange = 2321;

    public static final int tv_red757575 = 2322;

    public static final int tv_redc4c4c4 = 2323;

    public static final int tv_redf24b4b = 2324;

    public static final int two_white = 2325;

    public static final int untransparent = 2326;

    public static final int uvv_gray = 2327;

    public static final int uvv_green = 2328;

    public static final int uvv_light_gray = 2329;

    public static final int uvv_titlebar_bg = 2330;

    public static final int versionchecklib_theme_color = 2331;

    public static final int view_bg = 2332;

    public static final int viewfinder_mask = 2333;

    public static final int white = 2334;

    public static final int white_grey = 2335;

    public static final int white_orange = 2336;

    public static final int window_bg = 2337;

    public static final int yellow = 2338;

    /**
     * This is the highest color id, 2339. Adding an entry after zi uses 2340, while inserting one
     * earlier means moving every later id up by one. Code compiled against the old numbers keeps
     * them until it is rebuilt.
     */
    public static final int zi = 2339;
  }
}
