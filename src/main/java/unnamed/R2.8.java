package unnamed;

// Resource ID constants: nested attribute, array and animation ID holders.
public final class R2
{
    /**
     * Values are consecutive and follow the names in code-point order, from 1 for abc_fade_in to
     * 73 for umeng_socialize_slide_out_from_top, so 73 names use exactly 73 values. If a name is
     * added in the middle, the numbers would only stay in this pattern if every later constant
     * moved up by one.
     */
    public static final class anim
    {
        /**
         * The numbering starts at 1, so no anim constant here uses 0.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * "ac_exit" comes after every "abc_" name because 'c' sorts after 'b' in the third
         * character. That is why it gets 13, right after abc_tooltip_exit at 12.
         */
        public static final int ac_exit = 13;
        public static final int ac_open = 14;
        public static final int actionsheet_dialog_in = 15;
        public static final int actionsheet_dialog_out = 16;
        /**
         * The btn_ block runs from 17 to 28. The checkbox names come before the radio names
         * because 'c' sorts before 'r'.
         */
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 17;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 18;
        public static final int btn_checkbox_to_checked_icon_null_animation = 19;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 20;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 21;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 22;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 23;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 24;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 25;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 26;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 27;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 28;
        public static final int custom_cycle = 29;
        public static final int design_bottom_sheet_slide_in = 30;
        public static final int design_bottom_sheet_slide_out = 31;
        public static final int design_snackbar_in = 32;
        public static final int design_snackbar_out = 33;
        public static final int fade = 34;
        public static final int fragment_fast_out_extra_slow_in = 35;
        public static final int hold = 36;
        public static final int in_from_left = 37;
        public static final int in_from_right = 38;
        public static final int loading = 39;
        public static final int mtrl_bottom_sheet_slide_in = 40;
        public static final int mtrl_bottom_sheet_slide_out = 41;
        public static final int mtrl_card_lowers_interpolator = 42;
        public static final int out_to_left = 43;
        public static final int out_to_right = 44;
        public static final int pickerview_dialog_scale_in = 45;
        public static final int pickerview_dialog_scale_out = 46;
        public static final int pickerview_slide_in_bottom = 47;
        public static final int pickerview_slide_out_bottom = 48;
        public static final int ptr_slide_in_from_bottom = 49;
        public static final int ptr_slide_in_from_top = 50;
        public static final int ptr_slide_out_to_bottom = 51;
        public static final int ptr_slide_out_to_top = 52;
        public static final int push_bottom_in = 53;
        public static final int push_bottom_out = 54;
        public static final int shake = 55;
        public static final int slide_down = 56;
        /**
         * slide_up takes 65, after slide_top_out at 64, because 'u' sorts after 't'. The order
         * compares characters one by one and ignores how long the words are.
         */
        public static final int slide_in_from_bottom = 57;
        public static final int slide_in_from_top = 58;
        public static final int slide_in_right = 59;
        public static final int slide_out_right = 60;
        public static final int slide_out_to_bottom = 61;
        public static final int slide_out_to_top = 62;
        public static final int slide_top_in = 63;
        public static final int slide_top_out = 64;
        public static final int slide_up = 65;
        public static final int umeng_socialize_fade_in = 66;
        public static final int umeng_socialize_fade_out = 67;
        public static final int umeng_socialize_shareboard_animation_in = 68;
        public static final int umeng_socialize_shareboard_animation_out = 69;
        public static final int umeng_socialize_slide_in_from_bottom = 70;
        public static final int umeng_socialize_slide_in_from_top = 71;
        public static final int umeng_socialize_slide_out_from_bottom = 72;
        public static final int umeng_socialize_slide_out_from_top = 73;
    }
    
    /**
     * Attribute constants run from 1184 to 1561 with no holes. That is 1561 - 1184 + 1 = 378
     * values, one for each name below. These numbers do not overlap the anim range (1 to 73) or
     * the array range (74 to 86), so no number is shared with another nested class shown here.
     */
    public static final class attr
    {
        /**
         * The order is by raw character code, not by dictionary order. Uppercase letters (65 to
         * 90) come before '_' (95), and '_' comes before lowercase letters (97 to 122). The
         * assigned numbers follow that same order.
         */
        public static final int spanCount = 1184;
        public static final int spinBars = 1185;
        public static final int spinnerDropDownItemStyle = 1186;
        public static final int spinnerStyle = 1187;
        public static final int splitTrack = 1188;
        public static final int springBoundary = 1189;
        public static final int springDamping = 1190;
        public static final int springMass = 1191;
        public static final int springStiffness = 1192;
        public static final int springStopThreshold = 1193;
        public static final int srcCompat = 1194;
        /**
         * Every "srl" name from srlAccentColor at 1195 to srlTextTimeMarginTop at 1247 forms one
         * run of 53 values. It sits between srcCompat and stackFromEnd because 'l' sorts between
         * 'c' and 't'.
         */
        public static final int srlAccentColor = 1195;
        public static final int srlAnimatingColor = 1196;
        public static final int srlClassicsSpinnerStyle = 1197;
        public static final int srlDisableContentWhenLoading = 1198;
        public static final int srlDisableContentWhenRefresh = 1199;
        public static final int srlDragRate = 1200;
        public static final int srlDrawableArrow = 1201;
        public static final int srlDrawableArrowSize = 1202;
        public static final int srlDrawableMarginRight = 1203;
        public static final int srlDrawableProgress = 1204;
        public static final int srlDrawableProgressSize = 1205;
        public static final int srlDrawableSize = 1206;
        public static final int srlEnableAutoLoadMore = 1207;
        public static final int srlEnableClipFooterWhenFixedBehind = 1208;
        public static final int srlEnableClipHeaderWhenFixedBehind = 1209;
        public static final int srlEnableFooterFollowWhenLoadFinished = 1210;
        public static final int srlEnableFooterTranslationContent = 1211;
        public static final int srlEnableHeaderTranslationContent = 1212;
        public static final int srlEnableHorizontalDrag = 1213;
        public static final int srlEnableLastTime = 1214;
        public static final int srlEnableLoadMore = 1215;
        public static final int srlEnableLoadMoreWhenContentNotFull = 1216;
        public static final int srlEnableNestedScrolling = 1217;
        public static final int srlEnableOverScrollBounce = 1218;
        public static final int srlEnableOverScrollDrag = 1219;
        public static final int srlEnablePreviewInEditMode = 1220;
        public static final int srlEnablePullToCloseTwoLevel = 1221;
        public static final int srlEnablePureScrollMode = 1222;
        public static final int srlEnableRefresh = 1223;
        public static final int srlEnableScrollContentWhenLoaded = 1224;
        public static final int srlEnableScrollContentWhenRefreshed = 1225;
        public static final int srlEnableTwoLevel = 1226;
        public static final int srlFinishDuration = 1227;
        public static final int srlFixedFooterViewId = 1228;
        public static final int srlFixedHeaderViewId = 1229;
        public static final int srlFloorDuration = 1230;
        public static final int srlFloorRage = 1231;
        public static final int srlFooterHeight = 1232;
        public static final int srlFooterInsetStart = 1233;
        public static final int srlFooterMaxDragRate = 1234;
        public static final int srlFooterTriggerRate = 1235;
        public static final int srlHeaderHeight = 1236;
        public static final int srlHeaderInsetStart = 1237;
        public static final int srlHeaderMaxDragRate = 1238;
        public static final int srlHeaderTriggerRate = 1239;
        public static final int srlMaxRage = 1240;
        public static final int srlNormalColor = 1241;
        public static final int srlPrimaryColor = 1242;
        public static final int srlReboundDuration = 1243;
        public static final int srlRefreshRage = 1244;
        public static final int srlTextSizeTime = 1245;
        public static final int srlTextSizeTitle = 1246;
        public static final int srlTextTimeMarginTop = 1247;
        public static final int stackFromEnd = 1248;
        public static final int staggered = 1249;
        public static final int starCount = 1250;
        public static final int startIconCheckable = 1251;
        public static final int startIconContentDescription = 1252;
        public static final int startIconDrawable = 1253;
        public static final int startIconTint = 1254;
        public static final int startIconTintMode = 1255;
        /**
         * stateResId gets 1256, which is before state_above_anchor at 1257. 'R' (82) sorts before
         * '_' (95), even though a case-insensitive sort would put it elsewhere.
         */
        public static final int stateResId = 1256;
        public static final int state_above_anchor = 1257;
        public static final int state_collapsed = 1258;
        public static final int state_collapsible = 1259;
        public static final int state_dragged = 1260;
        public static final int state_liftable = 1261;
        public static final int state_lifted = 1262;
        public static final int statusBarBackground = 1263;
        public static final int statusBarForeground = 1264;
        public static final int statusBarScrim = 1265;
        public static final int strokeColor = 1266;
        public static final int strokeWidth = 1267;
        public static final int subMenuArrow = 1268;
        public static final int subheaderColor = 1269;
        public static final int subheaderInsetEnd = 1270;
        public static final int subheaderInsetStart = 1271;
        public static final int subheaderTextAppearance = 1272;
        public static final int submitBackground = 1273;
        public static final int subtitle = 1274;
        public static final int subtitleCentered = 1275;
        public static final int subtitleTextAppearance = 1276;
        public static final int subtitleTextColor = 1277;
        public static final int subtitleTextStyle = 1278;
        public static final int suffixText = 1279;
        public static final int suffixTextAppearance = 1280;
        public static final int suffixTextColor = 1281;
        public static final int suggestionRowLayout = 1282;
        public static final int swipeEnable = 1283;
        public static final int switchMinWidth = 1284;
        public static final int switchPadding = 1285;
        public static final int switchStyle = 1286;
        public static final int switchTextAppearance = 1287;
        public static final int tabBackground = 1288;
        public static final int tabContentStart = 1289;
        public static final int tabGravity = 1290;
        public static final int tabIconTint = 1291;
        public static final int tabIconTintMode = 1292;
        public static final int tabIndicator = 1293;
        public static final int tabIndicatorAnimationDuration = 1294;
        public static final int tabIndicatorAnimationMode = 1295;
        public static final int tabIndicatorColor = 1296;
        public static final int tabIndicatorFullWidth = 1297;
        public static final int tabIndicatorGravity = 1298;
        public static final int tabIndicatorHeight = 1299;
        public static final int tabInlineLabel = 1300;
        public static final int tabMaxWidth = 1301;
        public static final int tabMinWidth = 1302;
        public static final int tabMode = 1303;
        public static final int tabPadding = 1304;
        public static final int tabPaddingBottom = 1305;
        public static final int tabPaddingEnd = 1306;
        public static final int tabPaddingStart = 1307;
        public static final int tabPaddingTop = 1308;
        public static final int tabRippleColor = 1309;
        public static final int tabSecondaryStyle = 1310;
        public static final int tabSelectedTextColor = 1311;
        public static final int tabStyle = 1312;
        public static final int tabTextAppearance = 1313;
        public static final int tabTextColor = 1314;
        public static final int tabUnboundedRipple = 1315;
        public static final int targetId = 1316;
        public static final int telltales_tailColor = 1317;
        public static final int telltales_tailScale = 1318;
        public static final int telltales_velocityMode = 1319;
        public static final int text = 1320;
        public static final int textAllCaps = 1321;
        public static final int textAppearanceBody1 = 1322;
        public static final int textAppearanceBody2 = 1323;
        public static final int textAppearanceBodyLarge = 1324;
        public static final int textAppearanceBodyMedium = 1325;
        public static final int textAppearanceBodySmall = 1326;
        public static final int textAppearanceButton = 1327;
        public static final int textAppearanceCaption = 1328;
        public static final int textAppearanceDisplayLarge = 1329;
        public static final int textAppearanceDisplayMedium = 1330;
        public static final int textAppearanceDisplaySmall = 1331;
        public static final int textAppearanceHeadline1 = 1332;
        public static final int textAppearanceHeadline2 = 1333;
        public static final int textAppearanceHeadline3 = 1334;
        public static final int textAppearanceHeadline4 = 1335;
        public static final int textAppearanceHeadline5 = 1336;
        public static final int textAppearanceHeadline6 = 1337;
        public static final int textAppearanceHeadlineLarge = 1338;
        public static final int textAppearanceHeadlineMedium = 1339;
        public static final int textAppearanceHeadlineSmall = 1340;
        public static final int textAppearanceLabelLarge = 1341;
        public static final int textAppearanceLabelMedium = 1342;
        public static final int textAppearanceLabelSmall = 1343;
        public static final int textAppearanceLargePopupMenu = 1344;
        public static final int textAppearanceLineHeightEnabled = 1345;
        public static final int textAppearanceListItem = 1346;
        public static final int textAppearanceListItemSecondary = 1347;
        public static final int textAppearanceListItemSmall = 1348;
        public static final int textAppearanceOverline = 1349;
        public static final int textAppearancePopupMenuHeader = 1350;
        public static final int textAppearanceSearchResultSubtitle = 1351;
        public static final int textAppearanceSearchResultTitle = 1352;
        public static final int textAppearanceSmallPopupMenu = 1353;
        public static final int textAppearanceSubtitle1 = 1354;
        public static final int textAppearanceSubtitle2 = 1355;
        public static final int textAppearanceTitleLarge = 1356;
        public static final int textAppearanceTitleMedium = 1357;
        public static final int textAppearanceTitleSmall = 1358;
        public static final int textBackground = 1359;
        public static final int textBackgroundPanX = 1360;
        public static final int textBackgroundPanY = 1361;
        public static final int textBackgroundRotate = 1362;
        public static final int textBackgroundZoom = 1363;
        public static final int textColor = 1364;
        public static final int textColorAlertDialogListItem = 1365;
        /**
         * textColorN, textColorP and textColorSearchUrl are numbered 1366, 1367 and 1368 because
         * N, P and S sort in that order. These numbers come from how the names sort.
         */
        public static final int textColorN = 1366;
        public static final int textColorP = 1367;
        public static final int textColorSearchUrl = 1368;
        public static final int textEndPadding = 1369;
        public static final int textFillColor = 1370;
        public static final int textInputFilledDenseStyle = 1371;
        public static final int textInputFilledExposedDropdownMenuStyle = 1372;
        public static final int textInputFilledStyle = 1373;
        public static final int textInputLayoutFocusedRectEnabled = 1374;
        public static final int textInputOutlinedDenseStyle = 1375;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1376;
        public static final int textInputOutlinedStyle = 1377;
        public static final int textInputStyle = 1378;
        public static final int textLocale = 1379;
        public static final int textOutlineColor = 1380;
        public static final int textOutlineThickness = 1381;
        public static final int textPanX = 1382;
        public static final int textPanY = 1383;
        public static final int textSize = 1384;
        public static final int textStartPadding = 1385;
        /**
         * texthintColor comes after textStartPadding and textSize because lowercase 'h' sorts
         * after uppercase 'S'. It then comes before textureBlurFactor because 'h' sorts before
         * 'u'.
         */
        public static final int texthintColor = 1386;
        public static final int textureBlurFactor = 1387;
        public static final int textureEffect = 1388;
        public static final int textureHeight = 1389;
        public static final int textureWidth = 1390;
        public static final int theme = 1391;
        public static final int themeLineHeight = 1392;
        public static final int thickness = 1393;
        public static final int thumbColor = 1394;
        public static final int thumbElevation = 1395;
        public static final int thumbRadius = 1396;
        public static final int thumbStrokeColor = 1397;
        public static final int thumbStrokeWidth = 1398;
        public static final int thumbTextPadding = 1399;
        public static final int thumbTint = 1400;
        public static final int thumbTintMode = 1401;
        public static final int tickColor = 1402;
        public static final int tickColorActive = 1403;
        public static final int tickColorInactive = 1404;
        public static final int tickMark = 1405;
        public static final int tickMarkTint = 1406;
        public static final int tickMarkTintMode = 1407;
        public static final int tickVisible = 1408;
        public static final int tint = 1409;
        public static final int tintMode = 1410;
        public static final int title = 1411;
        public static final int titleCentered = 1412;
        public static final int titleCollapseMode = 1413;
        public static final int titleEnabled = 1414;
        public static final int titleMargin = 1415;
        public static final int titleMarginBottom = 1416;
        public static final int titleMarginEnd = 1417;
        public static final int titleMarginStart = 1418;
        public static final int titleMarginTop = 1419;
        public static final int titleMargins = 1420;
        public static final int titlePositionInterpolator = 1421;
        public static final int titleTextAppearance = 1422;
        public static final int titleTextColor = 1423;
        public static final int titleTextStyle = 1424;
        /**
         * The "tl_" names run from 1425 to 1460, which is 36 values. They follow the "title" names
         * because "tl" sorts after "ti".
         */
        public static final int tl_bar_color = 1425;
        public static final int tl_bar_stroke_color = 1426;
        public static final int tl_bar_stroke_width = 1427;
        public static final int tl_divider_color = 1428;
        public static final int tl_divider_padding = 1429;
        public static final int tl_divider_width = 1430;
        public static final int tl_iconGravity = 1431;
        public static final int tl_iconHeight = 1432;
        public static final int tl_iconMargin = 1433;
        public static final int tl_iconVisible = 1434;
        public static final int tl_iconWidth = 1435;
        public static final int tl_indicator_anim_duration = 1436;
        public static final int tl_indicator_anim_enable = 1437;
        public static final int tl_indicator_bounce_enable = 1438;
        public static final int tl_indicator_color = 1439;
        public static final int tl_indicator_corner_radius = 1440;
        public static final int tl_indicator_gravity = 1441;
        public static final int tl_indicator_height = 1442;
        public static final int tl_indicator_margin_bottom = 1443;
        public static final int tl_indicator_margin_left = 1444;
        public static final int tl_indicator_margin_right = 1445;
        public static final int tl_indicator_margin_top = 1446;
        public static final int tl_indicator_style = 1447;
        public static final int tl_indicator_width = 1448;
        public static final int tl_indicator_width_equal_title = 1449;
        public static final int tl_tab_padding = 1450;
        public static final int tl_tab_space_equal = 1451;
        public static final int tl_tab_width = 1452;
        /**
         * tl_textsize (1457) comes after tl_textUnselectColor (1456). Lowercase 's' sorts after
         * every uppercase letter, so its place comes from the character codes and not from what
         * the names mean.
         */
        public static final int tl_textAllCaps = 1453;
        public static final int tl_textBold = 1454;
        public static final int tl_textSelectColor = 1455;
        public static final int tl_textUnselectColor = 1456;
        public static final int tl_textsize = 1457;
        public static final int tl_underline_color = 1458;
        public static final int tl_underline_gravity = 1459;
        public static final int tl_underline_height = 1460;
        public static final int toolbarId = 1461;
        public static final int toolbarNavigationButtonStyle = 1462;
        public static final int toolbarStyle = 1463;
        public static final int toolbarSurfaceStyle = 1464;
        public static final int tooltipForegroundColor = 1465;
        public static final int tooltipFrameBackground = 1466;
        public static final int tooltipStyle = 1467;
        public static final int tooltipText = 1468;
        public static final int topInsetScrimEnabled = 1469;
        public static final int touchAnchorId = 1470;
        public static final int touchAnchorSide = 1471;
        public static final int touchRegionId = 1472;
        public static final int track = 1473;
        public static final int trackColor = 1474;
        public static final int trackColorActive = 1475;
        public static final int trackColorInactive = 1476;
        public static final int trackCornerRadius = 1477;
        public static final int trackHeight = 1478;
        public static final int trackThickness = 1479;
        public static final int trackTint = 1480;
        public static final int trackTintMode = 1481;
        public static final int transformPivotTarget = 1482;
        public static final int transitionDisable = 1483;
        public static final int transitionEasing = 1484;
        public static final int transitionFlags = 1485;
        public static final int transitionPathRotate = 1486;
        public static final int transitionShapeAppearance = 1487;
        public static final int triggerId = 1488;
        public static final int triggerReceiver = 1489;
        public static final int triggerSlack = 1490;
        public static final int ttcIndex = 1491;
        public static final int upDuration = 1492;
        public static final int useCompatPadding = 1493;
        public static final int useMaterialThemeColors = 1494;
        public static final int values = 1495;
        public static final int verticalOffset = 1496;
        public static final int verticalOffsetWithText = 1497;
        public static final int viewAspectRatio = 1498;
        public static final int viewInflaterClass = 1499;
        public static final int viewTransitionMode = 1500;
        public static final int viewTransitionOnCross = 1501;
        public static final int viewTransitionOnNegativeCross = 1502;
        public static final int viewTransitionOnPositiveCross = 1503;
        public static final int visibilityMode = 1504;
        public static final int voiceIcon = 1505;
        public static final int warmth = 1506;
        public static final int waveDecay = 1507;
        public static final int waveOffset = 1508;
        public static final int wavePeriod = 1509;
        public static final int wavePhase = 1510;
        public static final int waveShape = 1511;
        public static final int waveVariesBy = 1512;
        public static final int week_background = 1513;
        public static final int week_bar_height = 1514;
        public static final int week_bar_view = 1515;
        public static final int week_line_background = 1516;
        public static final int week_line_margin = 1517;
        public static final int week_start_with = 1518;
        public static final int week_text_color = 1519;
        public static final int week_text_size = 1520;
        public static final int week_view = 1521;
        public static final int week_view_scrollable = 1522;
        public static final int widthAndHeight = 1523;
        public static final int windowActionBar = 1524;
        public static final int windowActionBarOverlay = 1525;
        public static final int windowActionModeOverlay = 1526;
        public static final int windowFixedHeightMajor = 1527;
        public static final int windowFixedHeightMinor = 1528;
        public static final int windowFixedWidthMajor = 1529;
        public static final int windowFixedWidthMinor = 1530;
        public static final int windowMinWidthMajor = 1531;
        public static final int windowMinWidthMinor = 1532;
        public static final int windowNoTitle = 1533;
        /**
         * Names starting with "x_" (1534 to 1541) sit between the "window" names and the "year"
         * names. 'x' sorts between 'w' and 'y'.
         */
        public static final int x_clearDrawable = 1534;
        public static final int x_disableClear = 1535;
        public static final int x_disableEmoji = 1536;
        public static final int x_disableTogglePwdDrawable = 1537;
        public static final int x_hidePwdDrawable = 1538;
        public static final int x_imeActionLabel = 1539;
        public static final int x_separator = 1540;
        public static final int x_showPwdDrawable = 1541;
        /**
         * yearSelectedStyle, yearStyle and yearTodayStyle (1542 to 1544) come before year_view
         * (1545). Uppercase letters sort before '_' in this order.
         */
        public static final int yearSelectedStyle = 1542;
        public static final int yearStyle = 1543;
        public static final int yearTodayStyle = 1544;
        public static final int year_view = 1545;
        public static final int year_view_background = 1546;
        public static final int year_view_current_day_text_color = 1547;
        public static final int year_view_day_text_color = 1548;
        public static final int year_view_day_text_size = 1549;
        public static final int year_view_month_height = 1550;
        public static final int year_view_month_margin_bottom = 1551;
        public static final int year_view_month_margin_top = 1552;
        public static final int year_view_month_text_color = 1553;
        public static final int year_view_month_text_size = 1554;
        public static final int year_view_padding = 1555;
        public static final int year_view_scheme_color = 1556;
        public static final int year_view_scrollable = 1557;
        public static final int year_view_select_text_color = 1558;
        public static final int year_view_week_height = 1559;
        public static final int year_view_week_text_color = 1560;
        /**
         * This is the highest value in the file. A maintainer who adds an attr name after this one
         * in sort order would continue the run at 1562.
         */
        public static final int year_view_week_text_size = 1561;
    }
    
    /**
     * Array numbering continues straight on from anim. anim ends at 73, and this class starts at
     * 74 and ends at 86, which is 13 values for 13 names. The two nested classes share one
     * counter, so an added anim name would move every array value up by one.
     */
    public static final class array
    {
        /**
         * branch_integer_array comes before branch_string_array because 'i' sorts before 's'. The
         * trunk_ pair below (83 and 84) follows the same rule.
         */
        public static final int branch_integer_array = 74;
        public static final int branch_string_array = 75;
        /**
         * lunar_first_of_month (76) comes before lunar_str (77). 'f' sorts before 's' after the
         * common "lunar_" prefix.
         */
        public static final int lunar_first_of_month = 76;
        public static final int lunar_str = 77;
        public static final int month_string_array = 78;
        /**
         * solar_festival (79) and solar_term (80) come before special_festivals (81). "so" sorts
         * before "sp".
         */
        public static final int solar_festival = 79;
        public static final int solar_term = 80;
        public static final int special_festivals = 81;
        public static final int tradition_festival = 82;
        public static final int trunk_integer_array = 83;
        public static final int trunk_string_array = 84;
        public static final int week_string_array = 85;
        /**
         * year_view_week_string_array is last, at 86, because 'y' sorts after 'w'.
         */
        public static final int year_view_week_string_array = 86;
    }
}
