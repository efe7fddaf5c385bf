/*
 * Groups a large set of named int constants into nested final classes (anim, array, attr, bool,
 * color, layout, menu, plurals, string, style and styleable), each read as R2.<class>.<name>.
 * Nothing here runs: there are no methods, instance fields or mutable state, so no call order or
 * shared state is involved, and readers only copy numbers. Within the listing, the numbers rise in
 * the same order as the nested class names sort: anim from 1, array from 74, attr from 87, bool at
 * 1562, and on up to styleable from 10288. Fields within a class are listed largely by name, which
 * often differs from numeric order, so code should go by each field's value and never by its place
 * in the source.
 */
package unnamed;

/**
 * Holds only int constants and no methods. It is final, so it cannot be subclassed to add or
 * shadow names. Every field is static final with a constant initializer, so javac copies the value
 * into each class that reads it. That also lets these names appear in annotation arguments and
 * switch case labels. A changed value therefore reaches only code recompiled against the new
 * class; already-compiled callers keep the old number.
 */
// Holds a nested class of style resource identifiers, which are integer constants
// used to look up theme and widget styles.
/**
 * Nested style and string resource-ID holders, mapping resource names to their numeric IDs.
 */
/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads it gets the number copied in when it is compiled, so changing a value
 * here only reaches that code once it is recompiled too. Because they are constants, these fields
 * can also be used as switch case labels.
 */
// Resource ID constants: nested attribute, array and animation ID holders.
public final class R2 {

    /**
     * Holds the largest group, written in two notations: decimal from 10288 through 10605 for the
     * entries up to BottomSheetBehavior, then hex from ConstraintSet onward. Both give plain ints,
     * so convert before comparing. For example, 0x00002A88 is 2*4096 + 10*256 + 8*16 + 8 = 10888.
     * The leading zeros in the hex literals change nothing. Like the other nested classes, it
     * declares no constructor, so Java supplies an implicit public no-argument one. An instance
     * would carry no data, because every member is static.
     */
    public static final class styleable {
        /**
         * The ActionBar names take 10288 through 10316 one by one, in the order they are listed.
         * If one number here were edited to equal another field's number, any comparison or switch
         * built on these constants could no longer tell the two apart.
         */
        public static final int ActionBar_background = 10288;
        public static final int ActionBar_backgroundSplit = 10289;
        public static final int ActionBar_backgroundStacked = 10290;
        public static final int ActionBar_contentInsetEnd = 10291;
        public static final int ActionBar_contentInsetEndWithActions = 10292;
        public static final int ActionBar_contentInsetLeft = 10293;
        public static final int ActionBar_contentInsetRight = 10294;
        public static final int ActionBar_contentInsetStart = 10295;
        public static final int ActionBar_contentInsetStartWithNavigation = 10296;
        public static final int ActionBar_customNavigationLayout = 10297;
        public static final int ActionBar_displayOptions = 10298;
        public static final int ActionBar_divider = 10299;
        public static final int ActionBar_elevation = 10300;
        public static final int ActionBar_height = 10301;
        public static final int ActionBar_hideOnContentScroll = 10302;
        public static final int ActionBar_homeAsUpIndicator = 10303;
        public static final int ActionBar_homeLayout = 10304;
        public static final int ActionBar_icon = 10305;
        public static final int ActionBar_indeterminateProgressStyle = 10306;
        public static final int ActionBar_itemPadding = 10307;
        public static final int ActionBar_logo = 10308;
        public static final int ActionBar_navigationMode = 10309;
        public static final int ActionBar_popupTheme = 10310;
        public static final int ActionBar_progressBarPadding = 10311;
        public static final int ActionBar_progressBarStyle = 10312;
        public static final int ActionBar_subtitle = 10313;
        public static final int ActionBar_subtitleTextStyle = 10314;
        public static final int ActionBar_title = 10315;
        public static final int ActionBar_titleTextStyle = 10316;
        /**
         * ActionBarLayout and ActionMenuItemView have one entry each, 10317 and 10318, and they
         * continue the ActionBar run without a break. A prefix with a single field still gets a
         * number of its own rather than sharing a neighbour's.
         */
        public static final int ActionBarLayout_android_layout_gravity = 10317;
        public static final int ActionMenuItemView_android_minWidth = 10318;
        /**
         * The ActionMode entries repeat several ActionBar suffixes (background, height,
         * titleTextStyle) but hold different numbers, 10319 to 10324. For example,
         * ActionBar_height is 10301 while ActionMode_height is 10322, so the prefix has to match
         * as well as the suffix.
         */
        public static final int ActionMode_background = 10319;
        public static final int ActionMode_backgroundSplit = 10320;
        public static final int ActionMode_closeItemLayout = 10321;
        public static final int ActionMode_height = 10322;
        public static final int ActionMode_subtitleTextStyle = 10323;
        public static final int ActionMode_titleTextStyle = 10324;
        /**
         * The ActionSheet entries run from 10325 to 10336. The attr class has fields with the same
         * suffixes, such as attr.actionSheetBackground = 160. That field is a different constant
         * from ActionSheet_actionSheetBackground (10325), and the two are not interchangeable.
         */
        public static final int ActionSheet_actionSheetBackground = 10325;
        public static final int ActionSheet_actionSheetPadding = 10326;
        public static final int ActionSheet_actionSheetTextSize = 10327;
        public static final int ActionSheet_cancelButtonBackground = 10328;
        public static final int ActionSheet_cancelButtonMarginTop = 10329;
        public static final int ActionSheet_cancelButtonTextColor = 10330;
        public static final int ActionSheet_otherButtonBottomBackground = 10331;
        public static final int ActionSheet_otherButtonMiddleBackground = 10332;
        public static final int ActionSheet_otherButtonSingleBackground = 10333;
        public static final int ActionSheet_otherButtonSpacing = 10334;
        public static final int ActionSheet_otherButtonTextColor = 10335;
        public static final int ActionSheet_otherButtonTopBackground = 10336;
        /**
         * ActionSheets_actionSheetStyle differs from the ActionSheet prefix above it by one
         * letter, yet it is a separate field with its own value, 10337. The similar spelling makes
         * it easy to pick the wrong one while editing.
         */
        public static final int ActionSheets_actionSheetStyle = 10337;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10338;
        public static final int ActivityChooserView_initialActivityCount = 10339;
        /**
         * These fourteen entries run from 10340 to 10353 in listing order. The attr class lists
         * the matching apTab names from 181 to 194 in the same order. Each pair happens to differ
         * by 10159 (10340 - 181 and 10353 - 194), but nothing in the code ties them, so neither
         * value should be worked out from the other.
         */
        public static final int AdvancedPagerSlidingTabStrip_apTabBackground = 10340;
        public static final int AdvancedPagerSlidingTabStrip_apTabDividerColor = 10341;
        public static final int AdvancedPagerSlidingTabStrip_apTabDividerPadding = 10342;
        public static final int AdvancedPagerSlidingTabStrip_apTabDrawMode = 10343;
        public static final int AdvancedPagerSlidingTabStrip_apTabIndicatorColor = 10344;
        public static final int AdvancedPagerSlidingTabStrip_apTabIndicatorHeight = 10345;
        public static final int AdvancedPagerSlidingTabStrip_apTabPaddingLeftRight = 10346;
        public static final int AdvancedPagerSlidingTabStrip_apTabPaddingTopBottom = 10347;
        public static final int AdvancedPagerSlidingTabStrip_apTabScrollOffset = 10348;
        public static final int AdvancedPagerSlidingTabStrip_apTabShouldExpand = 10349;
        public static final int AdvancedPagerSlidingTabStrip_apTabTextAllCaps = 10350;
        public static final int AdvancedPagerSlidingTabStrip_apTabTextSelectColor = 10351;
        public static final int AdvancedPagerSlidingTabStrip_apTabUnderlineColor = 10352;
        public static final int AdvancedPagerSlidingTabStrip_apTabUnderlineHeight = 10353;
        /**
         * The AlertDialog entries take 10354 to 10361. Here android_layout comes first both by
         * name and by number.
         */
        public static final int AlertDialog_android_layout = 10354;
        public static final int AlertDialog_buttonIconDimen = 10355;
        public static final int AlertDialog_buttonPanelSideLayout = 10356;
        public static final int AlertDialog_listItemLayout = 10357;
        public static final int AlertDialog_listLayout = 10358;
        public static final int AlertDialog_multiChoiceItemLayout = 10359;
        public static final int AlertDialog_showTitle = 10360;
        public static final int AlertDialog_singleChoiceItemLayout = 10361;
        /**
         * The names here are in alphabetical order, but the numbers are not. dither is 10362,
         * visible is 10363, variablePadding is 10364, constantSize is 10365, and the two fade
         * durations are 10366 and 10367. So constantSize, which is listed first, is not the lowest
         * value.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10365;
        public static final int AnimatedStateListDrawableCompat_android_dither = 10362;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10366;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10367;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10364;
        public static final int AnimatedStateListDrawableCompat_android_visible = 10363;
        /**
         * drawable (10369) is listed before id (10368), so the lower number sits on the second
         * line.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 10369;
        public static final int AnimatedStateListDrawableItem_android_id = 10368;
        /**
         * drawable is 10370, toId is 10371, fromId is 10372 and reversible is 10373. toId outranks
         * fromId numerically even though fromId is listed first.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 10370;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10372;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10373;
        public static final int AnimatedStateListDrawableTransition_android_toId = 10371;
        /**
         * background is 10374, touchscreenBlocksFocus is 10375 and keyboardNavigationCluster is
         * 10376. The listing puts the last two in the opposite order. The plain entries that
         * follow run in order from 10377 to 10381.
         */
        public static final int AppBarLayout_android_background = 10374;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 10376;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 10375;
        public static final int AppBarLayout_elevation = 10377;
        public static final int AppBarLayout_expanded = 10378;
        public static final int AppBarLayout_liftOnScroll = 10379;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 10380;
        public static final int AppBarLayout_statusBarForeground = 10381;
        /**
         * The three AppBarLayout_Layout entries (10386 to 10388) are listed before the
         * AppBarLayoutStates entries, but their numbers are higher than the states' numbers, 10382
         * to 10385. Position in the source does not follow numeric order across these neighbouring
         * prefixes.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 10386;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 10387;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10388;
        public static final int AppBarLayoutStates_state_collapsed = 10382;
        public static final int AppBarLayoutStates_state_collapsible = 10383;
        public static final int AppBarLayoutStates_state_liftable = 10384;
        public static final int AppBarLayoutStates_state_lifted = 10385;
        /**
         * The AppCompatImageView entries run from 10389 to 10392 in listing order. The
         * AppCompatSeekBar entries that follow continue at 10393, with android_thumb first.
         */
        public static final int AppCompatImageView_android_src = 10389;
        public static final int AppCompatImageView_srcCompat = 10390;
        public static final int AppCompatImageView_tint = 10391;
        public static final int AppCompatImageView_tintMode = 10392;
        public static final int AppCompatSeekBar_android_thumb = 10393;
        public static final int AppCompatSeekBar_tickMark = 10394;
        public static final int AppCompatSeekBar_tickMarkTint = 10395;
        public static final int AppCompatSeekBar_tickMarkTintMode = 10396;
        /**
         * textAppearance is the lowest of these at 10397 but is listed last. drawableTop is 10398
         * and drawableBottom is 10399, then Left, Right, Start and End follow at 10400 to 10403.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 10399;
        public static final int AppCompatTextHelper_android_drawableEnd = 10403;
        public static final int AppCompatTextHelper_android_drawableLeft = 10400;
        public static final int AppCompatTextHelper_android_drawableRight = 10401;
        public static final int AppCompatTextHelper_android_drawableStart = 10402;
        public static final int AppCompatTextHelper_android_drawableTop = 10398;
        public static final int AppCompatTextHelper_android_textAppearance = 10397;
        /**
         * The AppCompatTextView entries start at 10404, one past the helper's highest value,
         * 10403. They run in listing order up to textLocale at 10425.
         */
        public static final int AppCompatTextView_android_textAppearance = 10404;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 10405;
        public static final int AppCompatTextView_autoSizeMinTextSize = 10406;
        public static final int AppCompatTextView_autoSizePresetSizes = 10407;
        public static final int AppCompatTextView_autoSizeStepGranularity = 10408;
        public static final int AppCompatTextView_autoSizeTextType = 10409;
        public static final int AppCompatTextView_drawableBottomCompat = 10410;
        public static final int AppCompatTextView_drawableEndCompat = 10411;
        public static final int AppCompatTextView_drawableLeftCompat = 10412;
        public static final int AppCompatTextView_drawableRightCompat = 10413;
        public static final int AppCompatTextView_drawableStartCompat = 10414;
        public static final int AppCompatTextView_drawableTint = 10415;
        public static final int AppCompatTextView_drawableTintMode = 10416;
        public static final int AppCompatTextView_drawableTopCompat = 10417;
        public static final int AppCompatTextView_emojiCompatEnabled = 10418;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 10419;
        public static final int AppCompatTextView_fontFamily = 10420;
        public static final int AppCompatTextView_fontVariationSettings = 10421;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 10422;
        public static final int AppCompatTextView_lineHeight = 10423;
        public static final int AppCompatTextView_textAllCaps = 10424;
        public static final int AppCompatTextView_textLocale = 10425;
        /**
         * The AppCompatTheme entries from actionBarDivider (10428) to windowNoTitle (10552) step
         * by one in listing order. The two android_ entries in the middle of the listing are the
         * exceptions. The attr class has its own actionBarDivider = 126, which is a separate
         * number from this 10428.
         */
        public static final int AppCompatTheme_actionBarDivider = 10428;
        public static final int AppCompatTheme_actionBarItemBackground = 10429;
        public static final int AppCompatTheme_actionBarPopupTheme = 10430;
        public static final int AppCompatTheme_actionBarSize = 10431;
        public static final int AppCompatTheme_actionBarSplitStyle = 10432;
        public static final int AppCompatTheme_actionBarStyle = 10433;
        public static final int AppCompatTheme_actionBarTabBarStyle = 10434;
        public static final int AppCompatTheme_actionBarTabStyle = 10435;
        public static final int AppCompatTheme_actionBarTabTextStyle = 10436;
        public static final int AppCompatTheme_actionBarTheme = 10437;
        public static final int AppCompatTheme_actionBarWidgetTheme = 10438;
        public static final int AppCompatTheme_actionButtonStyle = 10439;
        public static final int AppCompatTheme_actionDropDownStyle = 10440;
        public static final int AppCompatTheme_actionMenuTextAppearance = 10441;
        public static final int AppCompatTheme_actionMenuTextColor = 10442;
        public static final int AppCompatTheme_actionModeBackground = 10443;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 10444;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 10445;
        public static final int AppCompatTheme_actionModeCloseDrawable = 10446;
        public static final int AppCompatTheme_actionModeCopyDrawable = 10447;
        public static final int AppCompatTheme_actionModeCutDrawable = 10448;
        public static final int AppCompatTheme_actionModeFindDrawable = 10449;
        public static final int AppCompatTheme_actionModePasteDrawable = 10450;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 10451;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 10452;
        public static final int AppCompatTheme_actionModeShareDrawable = 10453;
        public static final int AppCompatTheme_actionModeSplitBackground = 10454;
        public static final int AppCompatTheme_actionModeStyle = 10455;
        public static final int AppCompatTheme_actionModeTheme = 10456;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 10457;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 10458;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 10459;
        public static final int AppCompatTheme_activityChooserViewStyle = 10460;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 10461;
        public static final int AppCompatTheme_alertDialogCenterButtons = 10462;
        public static final int AppCompatTheme_alertDialogStyle = 10463;
        public static final int AppCompatTheme_alertDialogTheme = 10464;
        /**
         * These two android_ entries sit in the middle of the listing by name, but they hold the
         * lowest AppCompatTheme numbers: windowIsFloating is 10426 and windowAnimationStyle is
         * 10427. Both are below actionBarDivider at 10428.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 10427;
        public static final int AppCompatTheme_android_windowIsFloating = 10426;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 10465;
        public static final int AppCompatTheme_borderlessButtonStyle = 10466;
        public static final int AppCompatTheme_buttonBarButtonStyle = 10467;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 10468;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 10469;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 10470;
        public static final int AppCompatTheme_buttonBarStyle = 10471;
        public static final int AppCompatTheme_buttonStyle = 10472;
        public static final int AppCompatTheme_buttonStyleSmall = 10473;
        public static final int AppCompatTheme_checkboxStyle = 10474;
        public static final int AppCompatTheme_checkedTextViewStyle = 10475;
        public static final int AppCompatTheme_colorAccent = 10476;
        public static final int AppCompatTheme_colorBackgroundFloating = 10477;
        public static final int AppCompatTheme_colorButtonNormal = 10478;
        public static final int AppCompatTheme_colorControlActivated = 10479;
        public static final int AppCompatTheme_colorControlHighlight = 10480;
        public static final int AppCompatTheme_colorControlNormal = 10481;
        public static final int AppCompatTheme_colorError = 10482;
        public static final int AppCompatTheme_colorPrimary = 10483;
        public static final int AppCompatTheme_colorPrimaryDark = 10484;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 10485;
        public static final int AppCompatTheme_controlBackground = 10486;
        public static final int AppCompatTheme_dialogCornerRadius = 10487;
        public static final int AppCompatTheme_dialogPreferredPadding = 10488;
        public static final int AppCompatTheme_dialogTheme = 10489;
        public static final int AppCompatTheme_dividerHorizontal = 10490;
        public static final int AppCompatTheme_dividerVertical = 10491;
        public static final int AppCompatTheme_dropDownListViewStyle = 10492;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 10493;
        public static final int AppCompatTheme_editTextBackground = 10494;
        public static final int AppCompatTheme_editTextColor = 10495;
        public static final int AppCompatTheme_editTextStyle = 10496;
        public static final int AppCompatTheme_homeAsUpIndicator = 10497;
        public static final int AppCompatTheme_imageButtonStyle = 10498;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 10499;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10500;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10501;
        public static final int AppCompatTheme_listDividerAlertDialog = 10502;
        public static final int AppCompatTheme_listMenuViewStyle = 10503;
        public static final int AppCompatTheme_listPopupWindowStyle = 10504;
        public static final int AppCompatTheme_listPreferredItemHeight = 10505;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 10506;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 10507;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 10508;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 10509;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 10510;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 10511;
        public static final int AppCompatTheme_panelBackground = 10512;
        public static final int AppCompatTheme_panelMenuListTheme = 10513;
        public static final int AppCompatTheme_panelMenuListWidth = 10514;
        public static final int AppCompatTheme_popupMenuStyle = 10515;
        public static final int AppCompatTheme_popupWindowStyle = 10516;
        public static final int AppCompatTheme_radioButtonStyle = 10517;
        public static final int AppCompatTheme_ratingBarStyle = 10518;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 10519;
        public static final int AppCompatTheme_ratingBarStyleSmall = 10520;
        public static final int AppCompatTheme_searchViewStyle = 10521;
        public static final int AppCompatTheme_seekBarStyle = 10522;
        public static final int AppCompatTheme_selectableItemBackground = 10523;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10524;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 10525;
        public static final int AppCompatTheme_spinnerStyle = 10526;
        public static final int AppCompatTheme_switchStyle = 10527;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 10528;
        public static final int AppCompatTheme_textAppearanceListItem = 10529;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 10530;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 10531;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 10532;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 10533;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 10534;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 10535;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 10536;
        public static final int AppCompatTheme_textColorSearchUrl = 10537;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 10538;
        public static final int AppCompatTheme_toolbarStyle = 10539;
        public static final int AppCompatTheme_tooltipForegroundColor = 10540;
        public static final int AppCompatTheme_tooltipFrameBackground = 10541;
        public static final int AppCompatTheme_viewInflaterClass = 10542;
        public static final int AppCompatTheme_windowActionBar = 10543;
        public static final int AppCompatTheme_windowActionBarOverlay = 10544;
        public static final int AppCompatTheme_windowActionModeOverlay = 10545;
        public static final int AppCompatTheme_windowFixedHeightMajor = 10546;
        public static final int AppCompatTheme_windowFixedHeightMinor = 10547;
        public static final int AppCompatTheme_windowFixedWidthMajor = 10548;
        public static final int AppCompatTheme_windowFixedWidthMinor = 10549;
        public static final int AppCompatTheme_windowMinWidthMajor = 10550;
        public static final int AppCompatTheme_windowMinWidthMinor = 10551;
        public static final int AppCompatTheme_windowNoTitle = 10552;
        /**
         * The AppPanel entries, 10553 and 10554, follow AppCompatTheme_windowNoTitle (10552)
         * directly.
         */
        public static final int AppPanel_dot_count = 10553;
        public static final int AppPanel_dot_selected = 10554;
        /**
         * The twelve Badge entries run from 10555 to 10566. The suffixes verticalOffset and
         * verticalOffsetWithText also appear in attr as 1496 and 1497, which are different values.
         */
        public static final int Badge_backgroundColor = 10555;
        public static final int Badge_badgeGravity = 10556;
        public static final int Badge_badgeRadius = 10557;
        public static final int Badge_badgeTextColor = 10558;
        public static final int Badge_badgeWidePadding = 10559;
        public static final int Badge_badgeWithTextRadius = 10560;
        public static final int Badge_horizontalOffset = 10561;
        public static final int Badge_horizontalOffsetWithText = 10562;
        public static final int Badge_maxCharacterCount = 10563;
        public static final int Badge_number = 10564;
        public static final int Badge_verticalOffset = 10565;
        public static final int Badge_verticalOffsetWithText = 10566;
        /**
         * The srl suffixes on BallPulseFooter (10567 to 10569) match attr names such as
         * attr.srlAnimatingColor = 1196. The styleable and attr numbers are unrelated, so mixing
         * them up would compare 10567 against 1196 and fail.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 10567;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 10568;
        public static final int BallPulseFooter_srlNormalColor = 10569;
        /**
         * The BaseProgressIndicator entries run from 10570 to 10578, with android_indeterminate
         * first.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 10570;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 10571;
        public static final int BaseProgressIndicator_indicatorColor = 10572;
        public static final int BaseProgressIndicator_minHideDelay = 10573;
        public static final int BaseProgressIndicator_showAnimationBehavior = 10574;
        public static final int BaseProgressIndicator_showDelay = 10575;
        public static final int BaseProgressIndicator_trackColor = 10576;
        public static final int BaseProgressIndicator_trackCornerRadius = 10577;
        public static final int BaseProgressIndicator_trackThickness = 10578;
        /**
         * BezierRadarHeader_srlAccentColor is 10579, while attr.srlAccentColor is 1195. The shared
         * suffix does not mean a shared value.
         */
        public static final int BezierRadarHeader_srlAccentColor = 10579;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 10580;
        public static final int BezierRadarHeader_srlPrimaryColor = 10581;
        /**
         * The BottomAppBar entries run from 10582 to 10593 in listing order.
         * BottomAppBar_elevation is 10583, distinct from ActionBar_elevation (10300) and
         * AppBarLayout_elevation (10377).
         */
        public static final int BottomAppBar_backgroundTint = 10582;
        public static final int BottomAppBar_elevation = 10583;
        public static final int BottomAppBar_fabAlignmentMode = 10584;
        public static final int BottomAppBar_fabAnimationMode = 10585;
        public static final int BottomAppBar_fabCradleMargin = 10586;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10587;
        public static final int BottomAppBar_fabCradleVerticalOffset = 10588;
        public static final int BottomAppBar_hideOnScroll = 10589;
        public static final int BottomAppBar_navigationIconTint = 10590;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10591;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10592;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10593;
        /**
         * BottomNavigationView has two entries, 10594 and 10595.
         */
        public static final int BottomNavigationView_android_minHeight = 10594;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10595;
        /**
         * The first three BottomSheetBehavior_Layout entries are numbered in reverse of their
         * listing: elevation is 10598, maxHeight is 10597 and maxWidth is 10596.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10598;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 10597;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 10596;
        /**
         * From backgroundTint (10599) to behavior_peekHeight (10605), the numbers step by one in
         * listing order.
         */
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10599;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10600;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10601;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10602;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10603;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10604;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10605;
  
    /**
     * Though indented like a member of R2, this line and the ones after it still belong to
     * styleable, because braces and not indentation close a class. The hex block starts with
     * ConstraintSet entries worth 0x2C61 = 11361 and 0x2C62 = 11362. They are listed ahead of the
     * Constraint entries, whose numbers are lower, beginning at 0x2A88 = 10888.
     */
    public static final int ConstraintSet_transitionEasing = 0x00002C61;
    public static final int ConstraintSet_transitionPathRotate = 0x00002C62;
    /**
     * alpha is 0x2A95 = 10752 + 149 = 10901, yet it is the first Constraint entry listed. The
     * android_ entries here are sorted by name, not by value.
     */
    public static final int Constraint_android_alpha = 0x00002A95;
    public static final int Constraint_android_elevation = 0x00002AA2;
    /**
     * id is 0x2A89 = 10889, just one above orientation. That lower entry is listed much further
     * down.
     */
    public static final int Constraint_android_id = 0x00002A89;
    public static final int Constraint_android_layout_height = 0x00002A8C;
    public static final int Constraint_android_layout_marginBottom = 0x00002A90;
    public static final int Constraint_android_layout_marginEnd = 0x00002AA0;
    public static final int Constraint_android_layout_marginLeft = 0x00002A8D;
    public static final int Constraint_android_layout_marginRight = 0x00002A8F;
    public static final int Constraint_android_layout_marginStart = 0x00002A9F;
    public static final int Constraint_android_layout_marginTop = 0x00002A8E;
    public static final int Constraint_android_layout_width = 0x00002A8B;
    public static final int Constraint_android_maxHeight = 0x00002A92;
    public static final int Constraint_android_maxWidth = 0x00002A91;
    public static final int Constraint_android_minHeight = 0x00002A94;
    public static final int Constraint_android_minWidth = 0x00002A93;
    /**
     * orientation, at 0x2A88 = 10888, is the lowest Constraint value, even though it is listed
     * after a dozen higher ones.
     */
    public static final int Constraint_android_orientation = 0x00002A88;
    public static final int Constraint_android_rotation = 0x00002A9C;
    public static final int Constraint_android_rotationX = 0x00002A9D;
    public static final int Constraint_android_rotationY = 0x00002A9E;
    public static final int Constraint_android_scaleX = 0x00002A9A;
    public static final int Constraint_android_scaleY = 0x00002A9B;
    public static final int Constraint_android_transformPivotX = 0x00002A96;
    public static final int Constraint_android_transformPivotY = 0x00002A97;
    public static final int Constraint_android_translationX = 0x00002A98;
    public static final int Constraint_android_translationY = 0x00002A99;
    public static final int Constraint_android_translationZ = 0x00002AA1;
    /**
     * visibility is 0x2A8A = 10890. It is a different field from Constraint_visibilityMode further
     * down, which is 0x2B03 = 11011.
     */
    public static final int Constraint_android_visibility = 0x00002A8A;
    /**
     * From here to Constraint_visibilityMode, every listed entry takes the next hex value. The run
     * starts at 0x2AA3 = 10915 and ends at 0x2B03 = 11011, which is 97 fields for a span of 0x60 =
     * 96.
     */
    public static final int Constraint_animateCircleAngleTo = 0x00002AA3;
    public static final int Constraint_animateRelativeTo = 0x00002AA4;
    public static final int Constraint_barrierAllowsGoneWidgets = 0x00002AA5;
    public static final int Constraint_barrierDirection = 0x00002AA6;
    public static final int Constraint_barrierMargin = 0x00002AA7;
    public static final int Constraint_chainUseRtl = 0x00002AA8;
    public static final int Constraint_constraint_referenced_ids = 0x00002AA9;
    public static final int Constraint_constraint_referenced_tags = 0x00002AAA;
    public static final int Constraint_drawPath = 0x00002AAB;
    public static final int Constraint_flow_firstHorizontalBias = 0x00002AAC;
    public static final int Constraint_flow_firstHorizontalStyle = 0x00002AAD;
    public static final int Constraint_flow_firstVerticalBias = 0x00002AAE;
    public static final int Constraint_flow_firstVerticalStyle = 0x00002AAF;
    public static final int Constraint_flow_horizontalAlign = 0x00002AB0;
    public static final int Constraint_flow_horizontalBias = 0x00002AB1;
    public static final int Constraint_flow_horizontalGap = 0x00002AB2;
    public static final int Constraint_flow_horizontalStyle = 0x00002AB3;
    public static final int Constraint_flow_lastHorizontalBias = 0x00002AB4;
    public static final int Constraint_flow_lastHorizontalStyle = 0x00002AB5;
    public static final int Constraint_flow_lastVerticalBias = 0x00002AB6;
    public static final int Constraint_flow_lastVerticalStyle = 0x00002AB7;
    public static final int Constraint_flow_maxElementsWrap = 0x00002AB8;
    public static final int Constraint_flow_verticalAlign = 0x00002AB9;
    public static final int Constraint_flow_verticalBias = 0x00002ABA;
    public static final int Constraint_flow_verticalGap = 0x00002ABB;
    public static final int Constraint_flow_verticalStyle = 0x00002ABC;
    public static final int Constraint_flow_wrapMode = 0x00002ABD;
    public static final int Constraint_guidelineUseRtl = 0x00002ABE;
    public static final int Constraint_layout_constrainedHeight = 0x00002ABF;
    public static final int Constraint_layout_constrainedWidth = 0x00002AC0;
    public static final int Constraint_layout_constraintBaseline_creator = 0x00002AC1;
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x00002AC2;
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x00002AC3;
    public static final int Constraint_layout_constraintBaseline_toTopOf = 0x00002AC4;
    public static final int Constraint_layout_constraintBottom_creator = 0x00002AC5;
    public static final int Constraint_layout_constraintBottom_toBottomOf = 0x00002AC6;
    public static final int Constraint_layout_constraintBottom_toTopOf = 0x00002AC7;
    public static final int Constraint_layout_constraintCircle = 0x00002AC8;
    public static final int Constraint_layout_constraintCircleAngle = 0x00002AC9;
    public static final int Constraint_layout_constraintCircleRadius = 0x00002ACA;
    public static final int Constraint_layout_constraintDimensionRatio = 0x00002ACB;
    public static final int Constraint_layout_constraintEnd_toEndOf = 0x00002ACC;
    public static final int Constraint_layout_constraintEnd_toStartOf = 0x00002ACD;
    public static final int Constraint_layout_constraintGuide_begin = 0x00002ACE;
    public static final int Constraint_layout_constraintGuide_end = 0x00002ACF;
    public static final int Constraint_layout_constraintGuide_percent = 0x00002AD0;
    public static final int Constraint_layout_constraintHeight = 0x00002AD1;
    public static final int Constraint_layout_constraintHeight_default = 0x00002AD2;
    public static final int Constraint_layout_constraintHeight_max = 0x00002AD3;
    public static final int Constraint_layout_constraintHeight_min = 0x00002AD4;
    public static final int Constraint_layout_constraintHeight_percent = 0x00002AD5;
    public static final int Constraint_layout_constraintHorizontal_bias = 0x00002AD6;
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x00002AD7;
    public static final int Constraint_layout_constraintHorizontal_weight = 0x00002AD8;
    public static final int Constraint_layout_constraintLeft_creator = 0x00002AD9;
    public static final int Constraint_layout_constraintLeft_toLeftOf = 0x00002ADA;
    public static final int Constraint_layout_constraintLeft_toRightOf = 0x00002ADB;
    public static final int Constraint_layout_constraintRight_creator = 0x00002ADC;
    public static final int Constraint_layout_constraintRight_toLeftOf = 0x00002ADD;
    public static final int Constraint_layout_constraintRight_toRightOf = 0x00002ADE;
    public static final int Constraint_layout_constraintStart_toEndOf = 0x00002ADF;
    public static final int Constraint_layout_constraintStart_toStartOf = 0x00002AE0;
    public static final int Constraint_layout_constraintTag = 0x00002AE1;
    public static final int Constraint_layout_constraintTop_creator = 0x00002AE2;
    public static final int Constraint_layout_constraintTop_toBottomOf = 0x00002AE3;
    public static final int Constraint_layout_constraintTop_toTopOf = 0x00002AE4;
    public static final int Constraint_layout_constraintVertical_bias = 0x00002AE5;
    public static final int Constraint_layout_constraintVertical_chainStyle = 0x00002AE6;
    public static final int Constraint_layout_constraintVertical_weight = 0x00002AE7;
    public static final int Constraint_layout_constraintWidth = 0x00002AE8;
    public static final int Constraint_layout_constraintWidth_default = 0x00002AE9;
    public static final int Constraint_layout_constraintWidth_max = 0x00002AEA;
    public static final int Constraint_layout_constraintWidth_min = 0x00002AEB;
    public static final int Constraint_layout_constraintWidth_percent = 0x00002AEC;
    public static final int Constraint_layout_editor_absoluteX = 0x00002AED;
    public static final int Constraint_layout_editor_absoluteY = 0x00002AEE;
    public static final int Constraint_layout_goneMarginBaseline = 0x00002AEF;
    public static final int Constraint_layout_goneMarginBottom = 0x00002AF0;
    public static final int Constraint_layout_goneMarginEnd = 0x00002AF1;
    public static final int Constraint_layout_goneMarginLeft = 0x00002AF2;
    public static final int Constraint_layout_goneMarginRight = 0x00002AF3;
    public static final int Constraint_layout_goneMarginStart = 0x00002AF4;
    public static final int Constraint_layout_goneMarginTop = 0x00002AF5;
    public static final int Constraint_layout_marginBaseline = 0x00002AF6;
    public static final int Constraint_layout_wrapBehaviorInParent = 0x00002AF7;
    public static final int Constraint_motionProgress = 0x00002AF8;
    public static final int Constraint_motionStagger = 0x00002AF9;
    public static final int Constraint_pathMotionArc = 0x00002AFA;
    public static final int Constraint_pivotAnchor = 0x00002AFB;
    public static final int Constraint_polarRelativeTo = 0x00002AFC;
    public static final int Constraint_quantizeMotionInterpolator = 0x00002AFD;
    public static final int Constraint_quantizeMotionPhase = 0x00002AFE;
    public static final int Constraint_quantizeMotionSteps = 0x00002AFF;
    public static final int Constraint_transformPivotTarget = 0x00002B00;
    public static final int Constraint_transitionEasing = 0x00002B01;
    public static final int Constraint_transitionPathRotate = 0x00002B02;
    /**
     * visibilityMode, at 0x2B03 = 11011, closes the Constraint run. It sits 121 above
     * Constraint_android_visibility (10890), so the two similar names cannot stand in for each
     * other.
     */
    public static final int Constraint_visibilityMode = 0x00002B03;
    /**
     * The CoordinatorLayout_Layout entries are 0x2C65 to 0x2C6B, which is 11365 to 11371. They are
     * listed before keylines and statusBarBackground, which hold the lower values 11363 and 11364.
     * Those two in turn follow ConstraintSet's 11361 and 11362 directly.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00002C65;
    public static final int CoordinatorLayout_Layout_layout_anchor = 0x00002C66;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00002C67;
    public static final int CoordinatorLayout_Layout_layout_behavior = 0x00002C68;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00002C69;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00002C6A;
    public static final int CoordinatorLayout_Layout_layout_keyline = 0x00002C6B;
    /**
     * keylines is 0x2C63 = 11264 + 99 = 11363, the lowest CoordinatorLayout value, listed below
     * the Layout entries.
     */
    public static final int CoordinatorLayout_keylines = 0x00002C63;
    public static final int CoordinatorLayout_statusBarBackground = 0x00002C64;
    /**
     * The eleven CustomAttribute entries go from 0x2C6C = 11372 to 0x2C76 = 11382 in listing
     * order, picking up right after CoordinatorLayout_Layout_layout_keyline (11371).
     */
    public static final int CustomAttribute_attributeName = 0x00002C6C;
    public static final int CustomAttribute_customBoolean = 0x00002C6D;
    public static final int CustomAttribute_customColorDrawableValue = 0x00002C6E;
    public static final int CustomAttribute_customColorValue = 0x00002C6F;
    public static final int CustomAttribute_customDimension = 0x00002C70;
    public static final int CustomAttribute_customFloatValue = 0x00002C71;
    public static final int CustomAttribute_customIntegerValue = 0x00002C72;
    public static final int CustomAttribute_customPixelDimension = 0x00002C73;
    public static final int CustomAttribute_customReference = 0x00002C74;
    public static final int CustomAttribute_customStringValue = 0x00002C75;
    public static final int CustomAttribute_methodName = 0x00002C76;
    /**
     * CustomTheme_gifViewStyle is 0x2C77 = 11383. The GifView entries further down hold 0x2CD9 and
     * 0x2CDA, which are 11481 and 11482.
     */
    public static final int CustomTheme_gifViewStyle = 0x00002C77;
    /**
     * The DrawerArrowToggle entries are 0x2C78 to 0x2C7F, which is 11384 to 11391, in listing
     * order. attr.arrowHeadLength is 198, a different constant from
     * DrawerArrowToggle_arrowHeadLength (11384).
     */
    public static final int DrawerArrowToggle_arrowHeadLength = 0x00002C78;
    public static final int DrawerArrowToggle_arrowShaftLength = 0x00002C79;
    public static final int DrawerArrowToggle_barLength = 0x00002C7A;
    public static final int DrawerArrowToggle_color = 0x00002C7B;
    public static final int DrawerArrowToggle_drawableSize = 0x00002C7C;
    public static final int DrawerArrowToggle_gapBetweenBars = 0x00002C7D;
    public static final int DrawerArrowToggle_spinBars = 0x00002C7E;
    public static final int DrawerArrowToggle_thickness = 0x00002C7F;
    /**
     * DrawerLayout_elevation is 0x2C80 = 11392. Each prefix that ends in elevation holds its own
     * number here, for example BottomAppBar_elevation 10583 and FloatingActionButton_elevation
     * 0x2C91 = 11409.
     */
    public static final int DrawerLayout_elevation = 0x00002C80;
    /**
     * The Emojicon entries run from 0x2C81 to 0x2C84, which is 11393 to 11396.
     */
    public static final int Emojicon_emojiconSize = 0x00002C81;
    public static final int Emojicon_emojiconTextLength = 0x00002C82;
    public static final int Emojicon_emojiconTextStart = 0x00002C83;
    public static final int Emojicon_emojiconUseSystemDefault = 0x00002C84;
    /**
     * The two Behavior_Layout entries come first in the listing but hold 0x2C8B = 11403 and 0x2C8C
     * = 11404. These are above the other ExtendedFloatingActionButton entries, which run from
     * 0x2C85 = 11397 (collapsedSize) to 0x2C8A = 11402 (shrinkMotionSpec).
     */
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002C8B;
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x00002C8C;
    public static final int ExtendedFloatingActionButton_collapsedSize = 0x00002C85;
    public static final int ExtendedFloatingActionButton_elevation = 0x00002C86;
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x00002C87;
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x00002C88;
    public static final int ExtendedFloatingActionButton_showMotionSpec = 0x00002C89;
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x00002C8A;
    /**
     * Behavior_Layout_behavior_autoHide is listed first but holds the highest FloatingActionButton
     * value, 0x2C9E = 11422. The remaining entries run from android_enabled at 0x2C8D = 11405 to
     * useCompatPadding at 0x2C9D = 11421.
     */
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x00002C9E;
    public static final int FloatingActionButton_android_enabled = 0x00002C8D;
    public static final int FloatingActionButton_backgroundTint = 0x00002C8E;
    public static final int FloatingActionButton_backgroundTintMode = 0x00002C8F;
    public static final int FloatingActionButton_borderWidth = 0x00002C90;
    public static final int FloatingActionButton_elevation = 0x00002C91;
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x00002C92;
    public static final int FloatingActionButton_fabCustomSize = 0x00002C93;
    public static final int FloatingActionButton_fabSize = 0x00002C94;
    public static final int FloatingActionButton_hideMotionSpec = 0x00002C95;
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x00002C96;
    public static final int FloatingActionButton_maxImageSize = 0x00002C97;
    public static final int FloatingActionButton_pressedTranslationZ = 0x00002C98;
    public static final int FloatingActionButton_rippleColor = 0x00002C99;
    public static final int FloatingActionButton_shapeAppearance = 0x00002C9A;
    public static final int FloatingActionButton_shapeAppearanceOverlay = 0x00002C9B;
    public static final int FloatingActionButton_showMotionSpec = 0x00002C9C;
    public static final int FloatingActionButton_useCompatPadding = 0x00002C9D;
    /**
     * FlowLayout_Layout_android_layout_gravity is 0x2CA2 = 11426, above FlowLayout_android_gravity
     * at 0x2C9F = 11423. The two gravity fields differ by three, and the Layout one is listed
     * first.
     */
    public static final int FlowLayout_Layout_android_layout_gravity = 0x00002CA2;
    public static final int FlowLayout_android_gravity = 0x00002C9F;
    public static final int FlowLayout_itemSpacing = 0x00002CA0;
    public static final int FlowLayout_lineSpacing = 0x00002CA1;
    /**
     * The FontFamilyFont entries (0x2CAA to 0x2CB3, which is 11434 to 11443) are listed before the
     * FontFamily entries, which hold 11427 to 11433. Within the android_ group, font is 11434,
     * fontWeight is 11435, fontStyle is 11436, ttcIndex is 11437 and fontVariationSettings is
     * 11438. That numeric order differs from the alphabetical listing.
     */
    public static final int FontFamilyFont_android_font = 0x00002CAA;
    public static final int FontFamilyFont_android_fontStyle = 0x00002CAC;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00002CAE;
    public static final int FontFamilyFont_android_fontWeight = 0x00002CAB;
    public static final int FontFamilyFont_android_ttcIndex = 0x00002CAD;
    public static final int FontFamilyFont_font = 0x00002CAF;
    public static final int FontFamilyFont_fontStyle = 0x00002CB0;
    public static final int FontFamilyFont_fontVariationSettings = 0x00002CB1;
    public static final int FontFamilyFont_fontWeight = 0x00002CB2;
    public static final int FontFamilyFont_ttcIndex = 0x00002CB3;
    /**
     * The FontFamily entries run from 0x2CA3 = 11427 to 0x2CA9 = 11433 in listing order.
     */
    public static final int FontFamily_fontProviderAuthority = 0x00002CA3;
    public static final int FontFamily_fontProviderCerts = 0x00002CA4;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00002CA5;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00002CA6;
    public static final int FontFamily_fontProviderPackage = 0x00002CA7;
    public static final int FontFamily_fontProviderQuery = 0x00002CA8;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x00002CA9;
    /**
     * The three ForegroundLinearLayout entries are 0x2CB4 to 0x2CB6, which is 11444 to 11446.
     */
    public static final int ForegroundLinearLayout_android_foreground = 0x00002CB4;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 0x00002CB5;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x00002CB6;
    /**
     * The FragmentContainerView entries, 0x2CBA = 11450 and 0x2CBB = 11451, are listed before the
     * Fragment entries but are higher than all of them.
     */
    public static final int FragmentContainerView_android_name = 0x00002CBA;
    public static final int FragmentContainerView_android_tag = 0x00002CBB;
    /**
     * The Fragment entries are not in listing order: name is 0x2CB7 = 11447, id is 0x2CB8 = 11448
     * and tag is 0x2CB9 = 11449.
     */
    public static final int Fragment_android_id = 0x00002CB8;
    public static final int Fragment_android_name = 0x00002CB7;
    public static final int Fragment_android_tag = 0x00002CB9;
    /**
     * The 29 GenericDraweeHierarchy entries step by one in listing order, from 0x2CBC = 11452 to
     * viewAspectRatio at 0x2CD8 = 11480. The span is 0x1C = 28.
     */
    public static final int GenericDraweeHierarchy_actualImageScaleType = 0x00002CBC;
    public static final int GenericDraweeHierarchy_backgroundImage = 0x00002CBD;
    public static final int GenericDraweeHierarchy_fadeDuration = 0x00002CBE;
    public static final int GenericDraweeHierarchy_failureImage = 0x00002CBF;
    public static final int GenericDraweeHierarchy_failureImageScaleType = 0x00002CC0;
    public static final int GenericDraweeHierarchy_overlayImage = 0x00002CC1;
    public static final int GenericDraweeHierarchy_placeholderImage = 0x00002CC2;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = 0x00002CC3;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 0x00002CC4;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 0x00002CC5;
    public static final int GenericDraweeHierarchy_progressBarImage = 0x00002CC6;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = 0x00002CC7;
    public static final int GenericDraweeHierarchy_retryImage = 0x00002CC8;
    public static final int GenericDraweeHierarchy_retryImageScaleType = 0x00002CC9;
    public static final int GenericDraweeHierarchy_roundAsCircle = 0x00002CCA;
    public static final int GenericDraweeHierarchy_roundBottomEnd = 0x00002CCB;
    public static final int GenericDraweeHierarchy_roundBottomLeft = 0x00002CCC;
    public static final int GenericDraweeHierarchy_roundBottomRight = 0x00002CCD;
    public static final int GenericDraweeHierarchy_roundBottomStart = 0x00002CCE;
    public static final int GenericDraweeHierarchy_roundTopEnd = 0x00002CCF;
    public static final int GenericDraweeHierarchy_roundTopLeft = 0x00002CD0;
    public static final int GenericDraweeHierarchy_roundTopRight = 0x00002CD1;
    public static final int GenericDraweeHierarchy_roundTopStart = 0x00002CD2;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = 0x00002CD3;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 0x00002CD4;
    public static final int GenericDraweeHierarchy_roundingBorderColor = 0x00002CD5;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = 0x00002CD6;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = 0x00002CD7;
    public static final int GenericDraweeHierarchy_viewAspectRatio = 0x00002CD8;
    /**
     * The two GifView entries are 0x2CD9 = 11481 and 0x2CDA = 11482. They are separate from
     * CustomTheme_gifViewStyle at 11383.
     */
    public static final int GifView_gif = 0x00002CD9;
    public static final int GifView_paused = 0x00002CDA;
    /**
     * The GradientColorItem entries, color at 0x2CE7 = 11495 and offset at 0x2CE8 = 11496, are
     * listed before GradientColor but hold higher values.
     */
    public static final int GradientColorItem_android_color = 0x00002CE7;
    public static final int GradientColorItem_android_offset = 0x00002CE8;
    /**
     * The GradientColor numbers do not follow the alphabetical listing. startColor is the lowest
     * at 0x2CDB = 11483, then endColor is 11484, type is 11485, centerX is 11486 and centerY is
     * 11487. After those come gradientRadius, tileMode and centerColor, and the start and end
     * coordinates reach 0x2CE6 = 11494.
     */
    public static final int GradientColor_android_centerColor = 0x00002CE2;
    public static final int GradientColor_android_centerX = 0x00002CDE;
    public static final int GradientColor_android_centerY = 0x00002CDF;
    public static final int GradientColor_android_endColor = 0x00002CDC;
    public static final int GradientColor_android_endX = 0x00002CE5;
    public static final int GradientColor_android_endY = 0x00002CE6;
    public static final int GradientColor_android_gradientRadius = 0x00002CE0;
    public static final int GradientColor_android_startColor = 0x00002CDB;
    public static final int GradientColor_android_startX = 0x00002CE3;
    public static final int GradientColor_android_startY = 0x00002CE4;
    public static final int GradientColor_android_tileMode = 0x00002CE1;
    public static final int GradientColor_android_type = 0x00002CDD;
    /**
     * The fourteen ImageFilterView entries run from 0x2CE9 = 11497 to 0x2CF6 = 11510 in listing
     * order.
     */
    public static final int ImageFilterView_altSrc = 0x00002CE9;
    public static final int ImageFilterView_blendSrc = 0x00002CEA;
    public static final int ImageFilterView_brightness = 0x00002CEB;
    public static final int ImageFilterView_contrast = 0x00002CEC;
    public static final int ImageFilterView_crossfade = 0x00002CED;
    public static final int ImageFilterView_imagePanX = 0x00002CEE;
    public static final int ImageFilterView_imagePanY = 0x00002CEF;
    public static final int ImageFilterView_imageRotate = 0x00002CF0;
    public static final int ImageFilterView_imageZoom = 0x00002CF1;
    public static final int ImageFilterView_overlay = 0x00002CF2;
    public static final int ImageFilterView_round = 0x00002CF3;
    public static final int ImageFilterView_roundPercent = 0x00002CF4;
    public static final int ImageFilterView_saturation = 0x00002CF5;
    public static final int ImageFilterView_warmth = 0x00002CF6;
    /**
     * These suffixes repeat names from attr, but the numbers are separate. attr.ColumnCount is 91,
     * while this field is 0x2CF7 = 11264 + 247 = 11511. The InsertAbleGridView run continues to
     * RowGap at 0x2CFE = 11518.
     */
    public static final int InsertAbleGridView_ColumnCount = 0x00002CF7;
    public static final int InsertAbleGridView_ColumnGap = 0x00002CF8;
    public static final int InsertAbleGridView_InnerPadding = 0x00002CF9;
    public static final int InsertAbleGridView_OutlineColor = 0x00002CFA;
    public static final int InsertAbleGridView_OutlinePadding = 0x00002CFB;
    public static final int InsertAbleGridView_OutlineWidth = 0x00002CFC;
    public static final int InsertAbleGridView_RowCount = 0x00002CFD;
    public static final int InsertAbleGridView_RowGap = 0x00002CFE;
    /**
     * The Insets entries run from 0x2CFF = 11519 to 0x2D05 = 11525.
     * Insets_paddingBottomSystemWindowInsets is 0x2D02 = 11522, while
     * BottomAppBar_paddingBottomSystemWindowInsets is 10591. Only the prefix tells them apart.
     */
    public static final int Insets_marginLeftSystemWindowInsets = 0x00002CFF;
    public static final int Insets_marginRightSystemWindowInsets = 0x00002D00;
    public static final int Insets_marginTopSystemWindowInsets = 0x00002D01;
    public static final int Insets_paddingBottomSystemWindowInsets = 0x00002D02;
    public static final int Insets_paddingLeftSystemWindowInsets = 0x00002D03;
    public static final int Insets_paddingRightSystemWindowInsets = 0x00002D04;
    public static final int Insets_paddingTopSystemWindowInsets = 0x00002D05;
    /**
     * alpha is the lowest KeyAttribute value, 0x2D06 = 11526. The transformPivot and translation
     * entries follow at 11527 to 11530, then scale at 11531 and 11532, rotation at 11533 to 11535,
     * translationZ at 11536 and elevation at 11537. This order differs from the alphabetical
     * listing.
     */
    public static final int KeyAttribute_android_alpha = 0x00002D06;
    public static final int KeyAttribute_android_elevation = 0x00002D11;
    public static final int KeyAttribute_android_rotation = 0x00002D0D;
    public static final int KeyAttribute_android_rotationX = 0x00002D0E;
    public static final int KeyAttribute_android_rotationY = 0x00002D0F;
    public static final int KeyAttribute_android_scaleX = 0x00002D0B;
    public static final int KeyAttribute_android_scaleY = 0x00002D0C;
    public static final int KeyAttribute_android_transformPivotX = 0x00002D07;
    public static final int KeyAttribute_android_transformPivotY = 0x00002D08;
    public static final int KeyAttribute_android_translationX = 0x00002D09;
    public static final int KeyAttribute_android_translationY = 0x00002D0A;
    public static final int KeyAttribute_android_translationZ = 0x00002D10;
    /**
     * From curveFit (0x2D12 = 11538) to transitionPathRotate (0x2D18 = 11544), the KeyAttribute
     * numbers step by one in listing order.
     */
    public static final int KeyAttribute_curveFit = 0x00002D12;
    public static final int KeyAttribute_framePosition = 0x00002D13;
    public static final int KeyAttribute_motionProgress = 0x00002D14;
    public static final int KeyAttribute_motionTarget = 0x00002D15;
    public static final int KeyAttribute_transformPivotTarget = 0x00002D16;
    public static final int KeyAttribute_transitionEasing = 0x00002D17;
    public static final int KeyAttribute_transitionPathRotate = 0x00002D18;
    /**
     * The KeyCycle entries start at 0x2D19 = 11545. As in KeyAttribute, the android_ values follow
     * a fixed property order rather than the alphabetical listing: translationX at 11546 is listed
     * after rotation and scale, which are higher.
     */
    public static final int KeyCycle_android_alpha = 0x00002D19;
    public static final int KeyCycle_android_elevation = 0x00002D22;
    public static final int KeyCycle_android_rotation = 0x00002D1E;
    public static final int KeyCycle_android_rotationX = 0x00002D1F;
    public static final int KeyCycle_android_rotationY = 0x00002D20;
    public static final int KeyCycle_android_scaleX = 0x00002D1C;
    public static final int KeyCycle_android_scaleY = 0x00002D1D;
    public static final int KeyCycle_android_translationX = 0x00002D1A;
    public static final int KeyCycle_android_translationY = 0x00002D1B;
    public static final int KeyCycle_android_translationZ = 0x00002D21;
    /**
     * From curveFit (0x2D23 = 11555) to waveVariesBy (0x2D2D = 11565), the KeyCycle numbers step
     * by one in listing order.
     */
    public static final int KeyCycle_curveFit = 0x00002D23;
    public static final int KeyCycle_framePosition = 0x00002D24;
    public static final int KeyCycle_motionProgress = 0x00002D25;
    public static final int KeyCycle_motionTarget = 0x00002D26;
    public static final int KeyCycle_transitionEasing = 0x00002D27;
    public static final int KeyCycle_transitionPathRotate = 0x00002D28;
    public static final int KeyCycle_waveOffset = 0x00002D29;
    public static final int KeyCycle_wavePeriod = 0x00002D2A;
    public static final int KeyCycle_wavePhase = 0x00002D2B;
    public static final int KeyCycle_waveShape = 0x00002D2C;
    public static final int KeyCycle_waveVariesBy = 0x00002D2D;
    /**
     * The twelve KeyPosition entries go from 0x2D2E = 11566 to 0x2D39 = 11577 in listing order.
     */
    public static final int KeyPosition_curveFit = 0x00002D2E;
    public static final int KeyPosition_drawPath = 0x00002D2F;
    public static final int KeyPosition_framePosition = 0x00002D30;
    public static final int KeyPosition_keyPositionType = 0x00002D31;
    public static final int KeyPosition_motionTarget = 0x00002D32;
    public static final int KeyPosition_pathMotionArc = 0x00002D33;
    public static final int KeyPosition_percentHeight = 0x00002D34;
    public static final int KeyPosition_percentWidth = 0x00002D35;
    public static final int KeyPosition_percentX = 0x00002D36;
    public static final int KeyPosition_percentY = 0x00002D37;
    public static final int KeyPosition_sizePercent = 0x00002D38;
    public static final int KeyPosition_transitionEasing = 0x00002D39;
    /**
     * The KeyTimeCycle entries begin at alpha, 0x2D3A = 11578. The translation entries at 11579
     * and 11580 are listed last but come right after alpha numerically. elevation, at 0x2D43 =
     * 11587, is listed second.
     */
    public static final int KeyTimeCycle_android_alpha = 0x00002D3A;
    public static final int KeyTimeCycle_android_elevation = 0x00002D43;
    public static final int KeyTimeCycle_android_rotation = 0x00002D3F;
    public static final int KeyTimeCycle_android_rotationX = 0x00002D40;
    public static final int KeyTimeCycle_android_rotationY = 0x00002D41;
    public static final int KeyTimeCycle_android_scaleX = 0x00002D3D;
    public static final int KeyTimeCycle_android_scaleY = 0x00002D3E;
    public static final int KeyTimeCycle_android_translationX = 0x00002D3B;
    public static final int KeyTimeCycle_android_translationY = 0x00002D3C;
  
    }

    /**
     * Holds decimal constants from 9249 to 10287. The last of them, weibo_icon_style = 10287, sits
     * one below the first styleable value, 10288. Because these are constant variables, reading
     * one compiles to the literal number, so it does not trigger initialization of this nested
     * class.
     */
    public static final class style {
        /**
         * The Base_ entries step by one in listing order, from 9249 here to
         * Base_Widget_MaterialComponents_TextView at 9455.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 9249;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 9250;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 9251;
        public static final int Base_TextAppearance_MaterialComponents_Button = 9252;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 9253;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 9254;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 9255;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 9256;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 9257;
        /**
         * Base_Theme_AppCompat is 9258. Its Dialog and Light variants follow it one by one, so a
         * variant's number is never the base number plus a fixed offset that code could rely on.
         */
        public static final int Base_Theme_AppCompat = 9258;
        public static final int Base_Theme_AppCompat_CompactMenu = 9259;
        public static final int Base_Theme_AppCompat_Dialog = 9260;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 9261;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9262;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9263;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 9264;
        public static final int Base_Theme_AppCompat_Light = 9265;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 9266;
        public static final int Base_Theme_AppCompat_Light_Dialog = 9267;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 9268;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 9269;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 9270;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 9271;
        public static final int Base_Theme_Material3_Dark = 9272;
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 9273;
        public static final int Base_Theme_Material3_Dark_Dialog = 9274;
        public static final int Base_Theme_Material3_Light = 9275;
        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 9276;
        public static final int Base_Theme_Material3_Light_Dialog = 9277;
        public static final int Base_Theme_MaterialComponents = 9278;
        public static final int Base_Theme_MaterialComponents_Bridge = 9279;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 9280;
        public static final int Base_Theme_MaterialComponents_Dialog = 9281;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 9282;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 9283;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 9284;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 9285;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 9286;
        public static final int Base_Theme_MaterialComponents_Light = 9287;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 9288;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 9289;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9290;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 9291;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 9292;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 9293;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 9294;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 9295;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 9296;
        public static final int Base_ThemeOverlay_AppCompat = 9297;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 9298;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 9299;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 9300;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 9301;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 9302;
        public static final int Base_ThemeOverlay_AppCompat_Light = 9303;
        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 9304;
        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 9305;
        public static final int Base_ThemeOverlay_Material3_Dialog = 9306;
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 9307;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 9308;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 9309;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 9310;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 9311;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9312;
        /**
         * The digits after V in these names are part of the identifiers only. The values keep
         * counting by one whatever the digit: Base_V14_Theme_Material3_Dark is 9313, and
         * Base_V21_Theme_AppCompat is 9333.
         */
        public static final int Base_V14_Theme_Material3_Dark = 9313;
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 9314;
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 9315;
        public static final int Base_V14_Theme_Material3_Light = 9316;
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 9317;
        public static final int Base_V14_Theme_Material3_Light_Dialog = 9318;
        public static final int Base_V14_Theme_MaterialComponents = 9319;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 9320;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 9321;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 9322;
        public static final int Base_V14_Theme_MaterialComponents_Light = 9323;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 9324;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9325;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 9326;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 9327;
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 9328;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9329;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 9330;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 9331;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 9332;
        public static final int Base_V21_Theme_AppCompat = 9333;
        public static final int Base_V21_Theme_AppCompat_Dialog = 9334;
        public static final int Base_V21_Theme_AppCompat_Light = 9335;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 9336;
        public static final int Base_V21_Theme_MaterialComponents = 9337;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 9338;
        public static final int Base_V21_Theme_MaterialComponents_Light = 9339;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 9340;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 9341;
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 9342;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 9343;
        public static final int Base_V22_Theme_AppCompat = 9344;
        public static final int Base_V22_Theme_AppCompat_Light = 9345;
        public static final int Base_V23_Theme_AppCompat = 9346;
        public static final int Base_V23_Theme_AppCompat_Light = 9347;
        public static final int Base_V24_Theme_Material3_Dark = 9348;
        public static final int Base_V24_Theme_Material3_Dark_Dialog = 9349;
        public static final int Base_V24_Theme_Material3_Light = 9350;
        public static final int Base_V24_Theme_Material3_Light_Dialog = 9351;
        public static final int Base_V26_Theme_AppCompat = 9352;
        public static final int Base_V26_Theme_AppCompat_Light = 9353;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 9354;
        public static final int Base_V28_Theme_AppCompat = 9355;
        public static final int Base_V28_Theme_AppCompat_Light = 9356;
        public static final int Base_V7_Theme_AppCompat = 9357;
        public static final int Base_V7_Theme_AppCompat_Dialog = 9358;
        public static final int Base_V7_Theme_AppCompat_Light = 9359;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 9360;
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 9361;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 9362;
        public static final int Base_V7_Widget_AppCompat_EditText = 9363;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 9364;
        public static final int Base_Widget_AppCompat_ActionBar = 9365;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 9366;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 9367;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 9368;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 9369;
        public static final int Base_Widget_AppCompat_ActionButton = 9370;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 9371;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 9372;
        public static final int Base_Widget_AppCompat_ActionMode = 9373;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 9374;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 9375;
        public static final int Base_Widget_AppCompat_Button = 9376;
        public static final int Base_Widget_AppCompat_Button_Borderless = 9377;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 9378;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 9379;
        public static final int Base_Widget_AppCompat_Button_Colored = 9380;
        public static final int Base_Widget_AppCompat_Button_Small = 9381;
        public static final int Base_Widget_AppCompat_ButtonBar = 9382;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 9383;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 9384;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 9385;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 9386;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 9387;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 9388;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 9389;
        public static final int Base_Widget_AppCompat_EditText = 9390;
        public static final int Base_Widget_AppCompat_ImageButton = 9391;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 9392;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 9393;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 9394;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 9395;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9396;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 9397;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 9398;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 9399;
        public static final int Base_Widget_AppCompat_ListMenuView = 9400;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 9401;
        public static final int Base_Widget_AppCompat_ListView = 9402;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 9403;
        public static final int Base_Widget_AppCompat_ListView_Menu = 9404;
        public static final int Base_Widget_AppCompat_PopupMenu = 9405;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 9406;
        public static final int Base_Widget_AppCompat_PopupWindow = 9407;
        public static final int Base_Widget_AppCompat_ProgressBar = 9408;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 9409;
        public static final int Base_Widget_AppCompat_RatingBar = 9410;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 9411;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 9412;
        public static final int Base_Widget_AppCompat_SearchView = 9413;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 9414;
        public static final int Base_Widget_AppCompat_SeekBar = 9415;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 9416;
        public static final int Base_Widget_AppCompat_Spinner = 9417;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 9418;
        public static final int Base_Widget_AppCompat_TextView = 9419;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 9420;
        public static final int Base_Widget_AppCompat_Toolbar = 9421;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 9422;
        public static final int Base_Widget_Design_TabLayout = 9423;
        public static final int Base_Widget_Material3_ActionBar_Solid = 9424;
        public static final int Base_Widget_Material3_ActionMode = 9425;
        public static final int Base_Widget_Material3_CardView = 9426;
        public static final int Base_Widget_Material3_Chip = 9427;
        public static final int Base_Widget_Material3_CollapsingToolbar = 9428;
        public static final int Base_Widget_Material3_CompoundButton_CheckBox = 9429;
        public static final int Base_Widget_Material3_CompoundButton_RadioButton = 9430;
        public static final int Base_Widget_Material3_CompoundButton_Switch = 9431;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 9432;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 9433;
        public static final int Base_Widget_Material3_FloatingActionButton = 9434;
        public static final int Base_Widget_Material3_FloatingActionButton_Large = 9435;
        public static final int Base_Widget_Material3_Light_ActionBar_Solid = 9436;
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 9437;
        public static final int Base_Widget_Material3_Snackbar = 9438;
        public static final int Base_Widget_Material3_TabLayout = 9439;
        public static final int Base_Widget_Material3_TabLayout_OnSurface = 9440;
        public static final int Base_Widget_Material3_TabLayout_Secondary = 9441;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 9442;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 9443;
        public static final int Base_Widget_MaterialComponents_Chip = 9444;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 9445;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 9446;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 9447;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 9448;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 9449;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 9450;
        public static final int Base_Widget_MaterialComponents_Slider = 9451;
        public static final int Base_Widget_MaterialComponents_Snackbar = 9452;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 9453;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 9454;
        public static final int Base_Widget_MaterialComponents_TextView = 9455;
        /**
         * The names from CardView onward are not prefixed with Base_, and the numbers resume at
         * 9457. The three CardView entries hold 9457, 9458 and 9459.
         */
        public static final int CardView = 9457;
        public static final int CardView_Dark = 9458;
        public static final int CardView_Light = 9459;
        public static final int ClassifyViewTheme = 9460;
        public static final int CustomTabPageIndicator_Text = 9461;
        public static final int DefaultAnimation = 9462;
        public static final int DefaultStyle = 9463;
        public static final int Dialog = 9464;
        public static final int Dialog_AlertDialog = 9465;
        public static final int EmptyTheme = 9466;
        public static final int InsertAbleGridViewDefaultStyle = 9467;
        public static final int JPushTheme = 9468;
        public static final int MaterialAlertDialog_Material3 = 9469;
        public static final int MaterialAlertDialog_Material3_Body_Text = 9470;
        public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 9471;
        public static final int MaterialAlertDialog_Material3_Title_Icon = 9472;
        public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 9473;
        public static final int MaterialAlertDialog_Material3_Title_Panel = 9474;
        public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 9475;
        public static final int MaterialAlertDialog_Material3_Title_Text = 9476;
        public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 9477;
        public static final int MaterialAlertDialog_MaterialComponents = 9478;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 9479;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 9480;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 9481;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 9482;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 9483;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 9484;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 9485;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 9486;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 9487;
        public static final int MyCheckBox = 9488;
        public static final int MyDialogStyle = 9489;
        public static final int OnePixelActivity = 9490;
        /**
         * The Platform_ entries run from 9491 to 9504 in listing order.
         */
        public static final int Platform_AppCompat = 9491;
        public static final int Platform_AppCompat_Light = 9492;
        public static final int Platform_MaterialComponents = 9493;
        public static final int Platform_MaterialComponents_Dialog = 9494;
        public static final int Platform_MaterialComponents_Light = 9495;
        public static final int Platform_MaterialComponents_Light_Dialog = 9496;
        public static final int Platform_ThemeOverlay_AppCompat = 9497;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 9498;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 9499;
        public static final int Platform_V21_AppCompat = 9500;
        public static final int Platform_V21_AppCompat_Light = 9501;
        public static final int Platform_V25_AppCompat = 9502;
        public static final int Platform_V25_AppCompat_Light = 9503;
        public static final int Platform_Widget_AppCompat_Spinner = 9504;
        public static final int RightInRightOutAnim = 9505;
        /**
         * The RtlOverlay entries run from 9506 to 9520, and the two RtlUnderlay entries that
         * follow take 9521 and 9522.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 9506;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 9507;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 9508;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 9509;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 9510;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 9511;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 9512;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 9513;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 9514;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 9515;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 9516;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 9517;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 9518;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 9519;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9520;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9521;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9522;
        /**
         * The ShapeAppearanceOverlay entries are 9552 to 9559, in listing order.
         */
        public static final int ShapeAppearanceOverlay = 9552;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9553;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9554;
        public static final int ShapeAppearanceOverlay_Cut = 9555;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9556;
        public static final int ShapeAppearanceOverlay_Material3_Button = 9557;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 9558;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 9559;
    // Style resource ids.
    
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 9903;
        /**
         * These ThemeOverlay entries, 9903 to 9910, are listed above the Theme_ entries. In
         * character order, O (0x4F) sorts before _ (0x5F). Their numbers are nonetheless higher
         * than every Theme_ value from 9709 to 9811 below.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9904;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 9905;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 9906;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 9907;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 9908;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 9909;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 9910;
        /**
         * The Theme_ entries from Theme_AppCompat (9709) to Theme_Transparent_close_yes (9811)
         * each take the next integer: 103 fields across a span of 102.
         */
        public static final int Theme_AppCompat = 9709;
        public static final int Theme_AppCompat_CompactMenu = 9710;
        public static final int Theme_AppCompat_DayNight = 9711;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 9712;
        public static final int Theme_AppCompat_DayNight_Dialog = 9713;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 9714;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 9715;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 9716;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 9717;
        public static final int Theme_AppCompat_Dialog = 9718;
        public static final int Theme_AppCompat_Dialog_Alert = 9719;
        public static final int Theme_AppCompat_Dialog_MinWidth = 9720;
        public static final int Theme_AppCompat_DialogWhenLarge = 9721;
        public static final int Theme_AppCompat_Empty = 9722;
        public static final int Theme_AppCompat_Light = 9723;
        public static final int Theme_AppCompat_Light_DarkActionBar = 9724;
        public static final int Theme_AppCompat_Light_Dialog = 9725;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 9726;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 9727;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 9728;
        public static final int Theme_AppCompat_Light_NoActionBar = 9729;
        public static final int Theme_AppCompat_NoActionBar = 9730;
        public static final int Theme_BackgroundTranslucent = 9731;
        public static final int Theme_Design = 9732;
        public static final int Theme_Design_BottomSheetDialog = 9733;
        public static final int Theme_Design_Light = 9734;
        public static final int Theme_Design_Light_BottomSheetDialog = 9735;
        public static final int Theme_Design_Light_NoActionBar = 9736;
        public static final int Theme_Design_NoActionBar = 9737;
        public static final int Theme_Material3_Dark = 9738;
        public static final int Theme_Material3_Dark_BottomSheetDialog = 9739;
        public static final int Theme_Material3_Dark_Dialog = 9740;
        public static final int Theme_Material3_Dark_Dialog_Alert = 9741;
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 9742;
        public static final int Theme_Material3_Dark_DialogWhenLarge = 9743;
        public static final int Theme_Material3_Dark_NoActionBar = 9744;
        public static final int Theme_Material3_DayNight = 9745;
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 9746;
        public static final int Theme_Material3_DayNight_Dialog = 9747;
        public static final int Theme_Material3_DayNight_Dialog_Alert = 9748;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 9749;
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 9750;
        public static final int Theme_Material3_DayNight_NoActionBar = 9751;
        public static final int Theme_Material3_DynamicColors_Dark = 9752;
        public static final int Theme_Material3_DynamicColors_DayNight = 9753;
        public static final int Theme_Material3_DynamicColors_Light = 9754;
        public static final int Theme_Material3_Light = 9755;
        public static final int Theme_Material3_Light_BottomSheetDialog = 9756;
        public static final int Theme_Material3_Light_Dialog = 9757;
        public static final int Theme_Material3_Light_Dialog_Alert = 9758;
        public static final int Theme_Material3_Light_Dialog_MinWidth = 9759;
        public static final int Theme_Material3_Light_DialogWhenLarge = 9760;
        public static final int Theme_Material3_Light_NoActionBar = 9761;
        public static final int Theme_MaterialComponents = 9762;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 9763;
        public static final int Theme_MaterialComponents_Bridge = 9764;
        public static final int Theme_MaterialComponents_CompactMenu = 9765;
        public static final int Theme_MaterialComponents_DayNight = 9766;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 9767;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 9768;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 9769;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 9770;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 9771;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 9772;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 9773;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 9774;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 9775;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 9776;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 9777;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 9778;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 9779;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 9780;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 9781;
        public static final int Theme_MaterialComponents_Dialog = 9782;
        public static final int Theme_MaterialComponents_Dialog_Alert = 9783;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 9784;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 9785;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 9786;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 9787;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 9788;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 9789;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 9790;
        public static final int Theme_MaterialComponents_Light = 9791;
        public static final int Theme_MaterialComponents_Light_BarSize = 9792;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 9793;
        public static final int Theme_MaterialComponents_Light_Bridge = 9794;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 9795;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 9796;
        public static final int Theme_MaterialComponents_Light_Dialog = 9797;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 9798;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 9799;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 9800;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 9801;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 9802;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 9803;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 9804;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 9805;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 9806;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 9807;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 9808;
        public static final int Theme_MaterialComponents_NoActionBar = 9809;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 9810;
        public static final int Theme_Transparent_close_yes = 9811;
        /**
         * Theme_audioDialog sorts after the capitalised Theme_ names, because lowercase a follows
         * uppercase letters in character order. Its value, 9912, is higher than the ThemeOverlay
         * entries listed above it.
         */
        public static final int Theme_audioDialog = 9912;
        /**
         * From Widget_AppCompat_ActionBar at 9913 to weibo_icon_style at 10287, every listed style
         * entry takes the next integer in listing order. That includes the fields after the change
         * of formatting further down.
         */
        public static final int Widget_AppCompat_ActionBar = 9913;
        public static final int Widget_AppCompat_ActionBar_Solid = 9914;
        public static final int Widget_AppCompat_ActionBar_TabBar = 9915;
        public static final int Widget_AppCompat_ActionBar_TabText = 9916;
        public static final int Widget_AppCompat_ActionBar_TabView = 9917;
        public static final int Widget_AppCompat_ActionButton = 9918;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 9919;
        public static final int Widget_AppCompat_ActionButton_Overflow = 9920;
        public static final int Widget_AppCompat_ActionMode = 9921;
        public static final int Widget_AppCompat_ActivityChooserView = 9922;
        public static final int Widget_AppCompat_AutoCompleteTextView = 9923;
        public static final int Widget_AppCompat_Button = 9924;
        public static final int Widget_AppCompat_Button_Borderless = 9925;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 9926;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 9927;
        public static final int Widget_AppCompat_Button_Colored = 9928;
        public static final int Widget_AppCompat_Button_Small = 9929;
        public static final int Widget_AppCompat_ButtonBar = 9930;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 9931;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 9932;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 9933;
        public static final int Widget_AppCompat_CompoundButton_Switch = 9934;
        public static final int Widget_AppCompat_DrawerArrowToggle = 9935;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 9936;
        public static final int Widget_AppCompat_EditText = 9937;
        public static final int Widget_AppCompat_ImageButton = 9938;
        public static final int Widget_AppCompat_Light_ActionBar = 9939;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 9940;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 9941;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 9942;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 9943;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 9944;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 9945;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 9946;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 9947;
        public static final int Widget_AppCompat_Light_ActionButton = 9948;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 9949;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 9950;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 9951;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 9952;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 9953;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 9954;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 9955;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 9956;
        public static final int Widget_AppCompat_Light_PopupMenu = 9957;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 9958;
        public static final int Widget_AppCompat_Light_SearchView = 9959;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 9960;
        public static final int Widget_AppCompat_ListMenuView = 9961;
        public static final int Widget_AppCompat_ListPopupWindow = 9962;
        public static final int Widget_AppCompat_ListView = 9963;
        public static final int Widget_AppCompat_ListView_DropDown = 9964;
        public static final int Widget_AppCompat_ListView_Menu = 9965;
        public static final int Widget_AppCompat_PopupMenu = 9966;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 9967;
        public static final int Widget_AppCompat_PopupWindow = 9968;
        public static final int Widget_AppCompat_ProgressBar = 9969;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 9970;
        public static final int Widget_AppCompat_RatingBar = 9971;
        public static final int Widget_AppCompat_RatingBar_Indicator = 9972;
        public static final int Widget_AppCompat_RatingBar_Small = 9973;
        public static final int Widget_AppCompat_SearchView = 9974;
        public static final int Widget_AppCompat_SearchView_ActionBar = 9975;
        public static final int Widget_AppCompat_SeekBar = 9976;
        public static final int Widget_AppCompat_SeekBar_Discrete = 9977;
        public static final int Widget_AppCompat_Spinner = 9978;
        public static final int Widget_AppCompat_Spinner_DropDown = 9979;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 9980;
        public static final int Widget_AppCompat_Spinner_Underlined = 9981;
        public static final int Widget_AppCompat_TextView = 9982;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 9983;
        public static final int Widget_AppCompat_Toolbar = 9984;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 9985;
        public static final int Widget_Compat_NotificationActionContainer = 9986;
        public static final int Widget_Compat_NotificationActionText = 9987;
        public static final int Widget_Design_AppBarLayout = 9988;
        public static final int Widget_Design_BottomNavigationView = 9989;
        public static final int Widget_Design_BottomSheet_Modal = 9990;
        public static final int Widget_Design_CollapsingToolbar = 9991;
        public static final int Widget_Design_FloatingActionButton = 9992;
        public static final int Widget_Design_NavigationView = 9993;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 9994;
        public static final int Widget_Design_Snackbar = 9995;
        public static final int Widget_Design_TabLayout = 9996;
        public static final int Widget_Design_TextInputEditText = 9997;
        public static final int Widget_Design_TextInputLayout = 9998;
        public static final int Widget_Material3_ActionBar_Solid = 9999;
        public static final int Widget_Material3_ActionMode = 10000;
        public static final int Widget_Material3_AppBarLayout = 10001;
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 10002;
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 10003;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 10004;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 10005;
        public static final int Widget_Material3_Badge = 10006;
        public static final int Widget_Material3_BottomAppBar = 10007;
        public static final int Widget_Material3_BottomNavigationView = 10008;
        public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 10009;
        public static final int Widget_Material3_BottomSheet = 10010;
        public static final int Widget_Material3_BottomSheet_Modal = 10011;
        public static final int Widget_Material3_Button = 10012;
        public static final int Widget_Material3_Button_ElevatedButton = 10013;
        public static final int Widget_Material3_Button_ElevatedButton_Icon = 10014;
        public static final int Widget_Material3_Button_Icon = 10015;
        public static final int Widget_Material3_Button_IconButton = 10016;
        public static final int Widget_Material3_Button_OutlinedButton = 10017;
        public static final int Widget_Material3_Button_OutlinedButton_Icon = 10018;
        public static final int Widget_Material3_Button_TextButton = 10019;
        public static final int Widget_Material3_Button_TextButton_Dialog = 10020;
        public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 10021;
        public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 10022;
        public static final int Widget_Material3_Button_TextButton_Icon = 10023;
        public static final int Widget_Material3_Button_TextButton_Snackbar = 10024;
        public static final int Widget_Material3_Button_TonalButton = 10025;
        public static final int Widget_Material3_Button_TonalButton_Icon = 10026;
        public static final int Widget_Material3_Button_UnelevatedButton = 10027;
        public static final int Widget_Material3_CardView_Elevated = 10028;
        public static final int Widget_Material3_CardView_Filled = 10029;
        public static final int Widget_Material3_CardView_Outlined = 10030;
        public static final int Widget_Material3_CheckedTextView = 10031;
        public static final int Widget_Material3_Chip_Assist = 10032;
        public static final int Widget_Material3_Chip_Assist_Elevated = 10033;
        public static final int Widget_Material3_Chip_Filter = 10034;
        public static final int Widget_Material3_Chip_Filter_Elevated = 10035;
        public static final int Widget_Material3_Chip_Input = 10036;
        public static final int Widget_Material3_Chip_Input_Elevated = 10037;
        public static final int Widget_Material3_Chip_Input_Icon = 10038;
        public static final int Widget_Material3_Chip_Input_Icon_Elevated = 10039;
        public static final int Widget_Material3_Chip_Suggestion = 10040;
        public static final int Widget_Material3_Chip_Suggestion_Elevated = 10041;
        public static final int Widget_Material3_ChipGroup = 10042;
        public static final int Widget_Material3_CircularProgressIndicator = 10043;
        public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 10044;
        public static final int Widget_Material3_CircularProgressIndicator_Medium = 10045;
        public static final int Widget_Material3_CircularProgressIndicator_Small = 10046;
        public static final int Widget_Material3_CollapsingToolbar = 10047;
        public static final int Widget_Material3_CollapsingToolbar_Large = 10048;
        public static final int Widget_Material3_CollapsingToolbar_Medium = 10049;
        public static final int Widget_Material3_CompoundButton_CheckBox = 10050;
        public static final int Widget_Material3_CompoundButton_RadioButton = 10051;
        public static final int Widget_Material3_CompoundButton_Switch = 10052;
        public static final int Widget_Material3_DrawerLayout = 10053;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 10054;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 10055;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 10056;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 10057;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 10058;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 10059;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 10060;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 10061;
        public static final int Widget_Material3_FloatingActionButton_Large_Primary = 10062;
        public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 10063;
        public static final int Widget_Material3_FloatingActionButton_Large_Surface = 10064;
        public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 10065;
        public static final int Widget_Material3_FloatingActionButton_Primary = 10066;
        public static final int Widget_Material3_FloatingActionButton_Secondary = 10067;
        public static final int Widget_Material3_FloatingActionButton_Surface = 10068;
        public static final int Widget_Material3_FloatingActionButton_Tertiary = 10069;
        public static final int Widget_Material3_Light_ActionBar_Solid = 10070;
        public static final int Widget_Material3_LinearProgressIndicator = 10071;
        public static final int Widget_Material3_MaterialCalendar = 10072;
        public static final int Widget_Material3_MaterialCalendar_Day = 10073;
        public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 10074;
        public static final int Widget_Material3_MaterialCalendar_Day_Selected = 10075;
        public static final int Widget_Material3_MaterialCalendar_Day_Today = 10076;
        public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 10077;
        public static final int Widget_Material3_MaterialCalendar_DayTextView = 10078;
        public static final int Widget_Material3_MaterialCalendar_Fullscreen = 10079;
        public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 10080;
        public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 10081;
        public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 10082;
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 10083;
        public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 10084;
        public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 10085;
        public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 10086;
        public static final int Widget_Material3_MaterialCalendar_Item = 10087;
        public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 10088;
        public static final int Widget_Material3_MaterialCalendar_MonthTextView = 10089;
        public static final int Widget_Material3_MaterialCalendar_Year = 10090;
        public static final int Widget_Material3_MaterialCalendar_Year_Selected = 10091;
        public static final int Widget_Material3_MaterialCalendar_Year_Today = 10092;
        public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 10093;
        public static final int Widget_Material3_MaterialDivider = 10094;
  
    /**
     * The spacing around = and the indentation change here, but the fields still belong to style
     * until its closing brace. The numbering also carries on: 10095 follows
     * Widget_Material3_MaterialDivider at 10094.
     */
    public static final int Widget_Material3_MaterialDivider_Heavy=10095;
    public static final int Widget_Material3_MaterialTimePicker=10096;
    public static final int Widget_Material3_MaterialTimePicker_Button=10097;
    public static final int Widget_Material3_MaterialTimePicker_Clock=10098;
    public static final int Widget_Material3_MaterialTimePicker_Display=10099;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider=10100;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText=10101;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText=10102;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout=10103;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton=10104;
    public static final int Widget_Material3_NavigationRailView=10105;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator=10106;
    public static final int Widget_Material3_NavigationView=10107;
    public static final int Widget_Material3_PopupMenu=10108;
    public static final int Widget_Material3_PopupMenu_ContextMenu=10109;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow=10110;
    public static final int Widget_Material3_PopupMenu_Overflow=10111;
    public static final int Widget_Material3_Slider=10112;
    public static final int Widget_Material3_Snackbar=10113;
    public static final int Widget_Material3_Snackbar_FullWidth=10114;
    public static final int Widget_Material3_Snackbar_TextView=10115;
    public static final int Widget_Material3_TabLayout=10116;
    public static final int Widget_Material3_TabLayout_OnSurface=10117;
    public static final int Widget_Material3_TabLayout_Secondary=10118;
    public static final int Widget_Material3_TextInputEditText_FilledBox=10119;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense=10120;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox=10121;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense=10122;
    public static final int Widget_Material3_TextInputLayout_FilledBox=10123;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense=10124;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=10125;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu=10126;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox=10127;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense=10128;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=10129;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu=10130;
    public static final int Widget_Material3_Toolbar=10131;
    public static final int Widget_Material3_Toolbar_OnSurface=10132;
    public static final int Widget_Material3_Toolbar_Surface=10133;
    public static final int Widget_Material3_Tooltip=10134;
    public static final int Widget_MaterialComponents_ActionBar_Primary=10135;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=10136;
    public static final int Widget_MaterialComponents_ActionBar_Solid=10137;
    public static final int Widget_MaterialComponents_ActionBar_Surface=10138;
    public static final int Widget_MaterialComponents_ActionMode=10139;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary=10140;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=10141;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface=10142;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=10143;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=10144;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=10145;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=10146;
    public static final int Widget_MaterialComponents_Badge=10147;
    public static final int Widget_MaterialComponents_BottomAppBar=10148;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=10149;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=10150;
    public static final int Widget_MaterialComponents_BottomNavigationView=10151;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=10152;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=10153;
    public static final int Widget_MaterialComponents_BottomSheet=10154;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=10155;
    public static final int Widget_MaterialComponents_Button=10156;
    public static final int Widget_MaterialComponents_Button_Icon=10157;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=10158;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=10159;
    public static final int Widget_MaterialComponents_Button_TextButton=10160;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=10161;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=10162;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=10163;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=10164;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=10165;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=10166;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=10167;
    public static final int Widget_MaterialComponents_CardView=10168;
    public static final int Widget_MaterialComponents_CheckedTextView=10169;
    public static final int Widget_MaterialComponents_Chip_Action=10170;
    public static final int Widget_MaterialComponents_Chip_Choice=10171;
    public static final int Widget_MaterialComponents_Chip_Entry=10172;
    public static final int Widget_MaterialComponents_Chip_Filter=10173;
    public static final int Widget_MaterialComponents_ChipGroup=10174;
    public static final int Widget_MaterialComponents_CircularProgressIndicator=10175;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=10176;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=10177;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=10178;
    public static final int Widget_MaterialComponents_CollapsingToolbar=10179;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=10180;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=10181;
    public static final int Widget_MaterialComponents_CompoundButton_Switch=10182;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=10183;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=10184;
    public static final int Widget_MaterialComponents_FloatingActionButton=10185;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=10186;
    public static final int Widget_MaterialComponents_LinearProgressIndicator=10187;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=10188;
    public static final int Widget_MaterialComponents_MaterialCalendar=10189;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=10190;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=10191;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=10192;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=10193;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=10194;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=10195;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=10196;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=10197;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=10198;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=10199;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=10200;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=10201;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=10202;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=10203;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=10204;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=10205;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=10206;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=10207;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=10208;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=10209;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=10210;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=10211;
    public static final int Widget_MaterialComponents_MaterialDivider=10212;
    public static final int Widget_MaterialComponents_NavigationRailView=10213;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored=10214;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=10215;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact=10216;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=10217;
    public static final int Widget_MaterialComponents_NavigationView=10218;
    public static final int Widget_MaterialComponents_PopupMenu=10219;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=10220;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=10221;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow=10222;
    public static final int Widget_MaterialComponents_ProgressIndicator=10223;
    public static final int Widget_MaterialComponents_ShapeableImageView=10224;
    public static final int Widget_MaterialComponents_Slider=10225;
    public static final int Widget_MaterialComponents_Snackbar=10226;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=10227;
    public static final int Widget_MaterialComponents_Snackbar_TextView=10228;
    public static final int Widget_MaterialComponents_TabLayout=10229;
    public static final int Widget_MaterialComponents_TabLayout_Colored=10230;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=10231;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=10232;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=10233;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=10234;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=10235;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=10236;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=10237;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=10238;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=10239;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=10240;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=10241;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=10242;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=10243;
    public static final int Widget_MaterialComponents_TextView=10244;
    public static final int Widget_MaterialComponents_TimePicker=10245;
    public static final int Widget_MaterialComponents_TimePicker_Button=10246;
    public static final int Widget_MaterialComponents_TimePicker_Clock=10247;
    public static final int Widget_MaterialComponents_TimePicker_Display=10248;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider=10249;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=10250;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=10251;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=10252;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton=10253;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=10254;
    public static final int Widget_MaterialComponents_Toolbar=10255;
    public static final int Widget_MaterialComponents_Toolbar_Primary=10256;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=10257;
    public static final int Widget_MaterialComponents_Toolbar_Surface=10258;
    public static final int Widget_MaterialComponents_Tooltip=10259;
    public static final int Widget_Support_CoordinatorLayout=10260;
    /**
     * The lowercase names come after every name that starts with an uppercase letter, matching
     * character order. They continue the count, from 10261 to 10287.
     */
    public static final int bootomInRightOutAnim=10261;
    public static final int custom_dialog2=10262;
    public static final int dialogstyle=10263;
    public static final int horizontal_line=10264;
    public static final int linearLayout_style=10265;
    public static final int loading=10266;
    public static final int pagertab_icon_style=10267;
    public static final int pagertab_style=10268;
    public static final int pickerview_dialogAnim=10269;
    public static final int popwin_anim_style=10270;
    public static final int popwin_anim_top_style=10271;
    public static final int relativeLayout_left_textview=10272;
    public static final int relativeLayout_right_edittext=10273;
    public static final int relativeLayout_right_edittext_match=10274;
    public static final int relativeLayout_right_textview=10275;
    public static final int relativeLayout_right_textview_match=10276;
    public static final int relativeLayout_style=10277;
    public static final int sendcheck_et=10278;
    public static final int sendcheck_linerlayout=10279;
    public static final int sendcheck_relativeLayout=10280;
    public static final int sendcheck_tv=10281;
    public static final int test_style=10282;
    public static final int versionCheckLibvtransparentTheme=10283;
    public static final int versioncheckLibAppTheme=10284;
    public static final int vertical_line=10285;
    public static final int weekName=10286;
    /**
     * At 10287, this is the highest style value listed, and styleable's first value, 10288,
     * follows it directly.
     */
    public static final int weibo_icon_style=10287;
  
    }
  /**
   * Holds int constants, not text. They run from 7924 to 8068, and then from srl_footer_finish at
   * 8970 to write_tag_c at 9179, each step of one following the listing order.
   */
  public static final class string {
    /**
     * The two names that start with uppercase letters, App_update_type (7924) and Read_flash_error
     * (7925), come before every lowercase name, both in the listing and numerically.
     */
    public static final int App_update_type=7924;
    public static final int Read_flash_error=7925;
    /**
     * The abc_ entries run from 7926 to 7952 in listing order. The app's own names follow at 7953.
     */
    public static final int abc_action_bar_home_description=7926;
    public static final int abc_action_bar_up_description=7927;
    public static final int abc_action_menu_overflow_description=7928;
    public static final int abc_action_mode_done=7929;
    public static final int abc_activity_chooser_view_see_all=7930;
    public static final int abc_activitychooserview_choose_application=7931;
    public static final int abc_capital_off=7932;
    public static final int abc_capital_on=7933;
    public static final int abc_menu_alt_shortcut_label=7934;
    public static final int abc_menu_ctrl_shortcut_label=7935;
    public static final int abc_menu_delete_shortcut_label=7936;
    public static final int abc_menu_enter_shortcut_label=7937;
    public static final int abc_menu_function_shortcut_label=7938;
    public static final int abc_menu_meta_shortcut_label=7939;
    public static final int abc_menu_shift_shortcut_label=7940;
    public static final int abc_menu_space_shortcut_label=7941;
    public static final int abc_menu_sym_shortcut_label=7942;
    public static final int abc_prepend_shortcut_label=7943;
    public static final int abc_search_hint=7944;
    public static final int abc_searchview_description_clear=7945;
    public static final int abc_searchview_description_query=7946;
    public static final int abc_searchview_description_search=7947;
    public static final int abc_searchview_description_submit=7948;
    public static final int abc_searchview_description_voice=7949;
    public static final int abc_shareactionprovider_share_with=7950;
    public static final int abc_shareactionprovider_share_with_application=7951;
    public static final int abc_toolbar_collapse_description=7952;
    public static final int access_ro_password_error=7953;
    public static final int action_settings=7954;
    public static final int add_content_no_empty=7955;
    public static final int add_sale_report_term=7956;
    public static final int add_sale_report_xiaoyu=7957;
    public static final int add_task_add_who=7958;
    public static final int add_task_add_who_first=7959;
    public static final int add_task_content=7960;
    public static final int add_task_content_hint=7961;
    public static final int add_task_fk_hint=7962;
    public static final int add_task_name=7963;
    public static final int add_task_time=7964;
    public static final int add_task_title=7965;
    public static final int add_task_who=7966;
    public static final int add_work_report_content=7967;
    public static final int add_work_report_content_hint=7968;
    public static final int add_work_report_title=7969;
    public static final int allot_apply=7970;
    public static final int allot_send_goods=7971;
    public static final int allot_title=7972;
    public static final int amap_appkey=7973;
    public static final int androidx_startup=7974;
    public static final int antenna_miss_error=7975;
    public static final int app_id_wechat=7976;
    public static final int app_key_wechat=7977;
    public static final int app_name=7978;
    public static final int appbar_scrolling_view_behavior=7979;
    public static final int at_your_in_group=7980;
    public static final int attendance_afternoon=7981;
    public static final int attendance_dao=7982;
    public static final int attendance_detail=7983;
    public static final int attendance_fourth=7984;
    public static final int attendance_minute=7985;
    public static final int attendance_month=7986;
    public static final int attendance_morning=7987;
    public static final int attendance_one=7988;
    public static final int attendance_recoder=7989;
    public static final int attendance_report_title=7990;
    public static final int attendance_set=7991;
    public static final int attendance_set_afternoon=7992;
    public static final int attendance_set_minute=7993;
    public static final int attendance_set_minute_unit=7994;
    public static final int attendance_set_morning=7995;
    public static final int attendance_set_morning_time=7996;
    public static final int attendance_set_tip=7997;
    public static final int attendance_set_tip_desc=7998;
    public static final int attendance_set_title=7999;
    public static final int attendance_three=8000;
    public static final int attendance_tip=8001;
    public static final int attendance_title=8002;
    public static final int attendance_total=8003;
    public static final int attendance_total_cd=8004;
    public static final int attendance_total_depart=8005;
    public static final int attendance_total_name=8006;
    public static final int attendance_total_sbwdk=8007;
    public static final int attendance_total_xbwdk=8008;
    public static final int attendance_two=8009;
    public static final int attendance_yc=8010;
    public static final int attendance_yichang=8011;
    public static final int audit_my_apply=8012;
    public static final int audit_my_audit=8013;
    public static final int audit_my_receiver=8014;
    public static final int audit_term_man=8015;
    public static final int audit_term_type=8016;
    public static final int audit_title=8017;
    public static final int bottom_sheet_behavior=8018;
    public static final int bottomsheet_action_expand_halfway=8019;
    public static final int buffer_is_empty_error=8020;
    public static final int bussiness_apply_address=8021;
    public static final int bussiness_apply_address_detail=8022;
    public static final int bussiness_apply_begin=8023;
    public static final int bussiness_apply_days=8024;
    public static final int bussiness_apply_days_tip=8025;
    public static final int bussiness_apply_detail_title=8026;
    public static final int bussiness_apply_end=8027;
    public static final int bussiness_apply_start_address=8028;
    public static final int bussiness_apply_task_tip=8029;
    public static final int bussiness_apply_time_am=8030;
    public static final int bussiness_apply_time_pm=8031;
    public static final int bussiness_apply_title=8032;
    public static final int bussiness_detail_car_money=8033;
    public static final int bussiness_detail_city_car_money=8034;
    public static final int bussiness_detail_customer=8035;
    public static final int bussiness_detail_house_money=8036;
    public static final int bussiness_detail_money=8037;
    public static final int bussiness_detail_money_yuan=8038;
    public static final int bussiness_detail_piaoju=8039;
    public static final int bussiness_detail_task=8040;
    public static final int bussiness_detail_task_result=8041;
    public static final int bussiness_detail_time=8042;
    public static final int bussiness_detail_title=8043;
    public static final int bussiness_list_from_where=8044;
    public static final int bussiness_list_money=8045;
    public static final int bussiness_list_name=8046;
    public static final int bussiness_list_name_no_chinese=8047;
    public static final int bussiness_list_title=8048;
    public static final int bussiness_list_to_where=8049;
    public static final int bussiness_search_list_address=8050;
    public static final int bussiness_search_list_cost=8051;
    public static final int bussiness_search_list_customer=8052;
    public static final int bussiness_search_list_result=8053;
    public static final int bussiness_search_list_task=8054;
    public static final int bussiness_time=8055;
    public static final int bussiness_time_two=8056;
    public static final int bussiness_time_two_tip=8057;
    public static final int buy_bill_close=8058;
    public static final int buy_bill_open=8059;
    public static final int buy_bill_title=8060;
    public static final int buy_bill_title_term=8061;
    public static final int camera_list_remark=8062;
    public static final int camera_permission_required=8063;
    public static final int camera_remind_delete=8064;
    public static final int camera_remind_remark=8065;
    public static final int camera_remind_remark_hint=8066;
    public static final int camera_remind_title=8067;
    /**
     * At 8068, cancal_task ends the first consecutive stretch of string values.
     */
    public static final int cancal_task=8068;
    
        /**
         * Though indented more deeply, these lines are still members of string, because braces
         * decide membership. The second stretch starts here at 8970 and climbs by one per field.
         */
        public static final int srl_footer_finish = 8970;
        public static final int srl_footer_loading = 8971;
        public static final int srl_footer_nothing = 8972;
        public static final int srl_footer_pulling = 8973;
        public static final int srl_footer_refreshing = 8974;
        public static final int srl_footer_release = 8975;
        public static final int srl_header_failed = 8976;
        public static final int srl_header_finish = 8977;
        public static final int srl_header_loading = 8978;
        public static final int srl_header_pulling = 8979;
        public static final int srl_header_refreshing = 8980;
        public static final int srl_header_release = 8981;
        public static final int srl_header_secondary = 8982;
        public static final int srl_header_update = 8983;
        public static final int status_bar_notification_info_overflow = 8984;
        public static final int stock_detail_classification = 8985;
        public static final int stock_detail_fenbu = 8986;
        public static final int stock_detail_goods_classification = 8987;
        public static final int stock_detail_goods_search = 8988;
        public static final int stock_detail_mor_two = 8989;
        public static final int stock_detail_more_one = 8990;
        public static final int stock_detail_name = 8991;
        public static final int stock_detail_out_and_in = 8992;
        public static final int stock_detail_search = 8993;
        public static final int stock_detail_search_clear_all = 8994;
        public static final int stock_detail_search_hint = 8995;
        public static final int stock_detail_search_select_all = 8996;
        public static final int stock_detail_select = 8997;
        public static final int stock_detail_time = 8998;
        public static final int stock_detail_title = 8999;
        public static final int stock_detail_xlaissifiacation_title = 9000;
        public static final int stockey_all = 9001;
        public static final int stockey_can_use = 9002;
        public static final int stockey_in_fact = 9003;
        public static final int stockey_title = 9004;
        public static final int stockey_where = 9005;
        public static final int sub_container = 9006;
        public static final int suggest_edit_hint = 9007;
        public static final int suggest_tip = 9008;
        public static final int sun = 9009;
        public static final int tag_inventory_error = 9010;
        public static final int tag_kill_error = 9011;
        public static final int tag_lock_error = 9012;
        public static final int tag_read_error = 9013;
        public static final int tag_write_error = 9014;
        public static final int task_has_hb = 9015;
        public static final int task_huibao = 9016;
        public static final int task_new = 9017;
        public static final int task_no_hb = 9018;
        public static final int task_read = 9019;
        public static final int task_receiver = 9020;
        public static final int task_send = 9021;
        public static final int task_title = 9022;
        public static final int thu = 9023;
        /**
         * The toast_ entries take 9024 to 9147 in listing order. Names that share a stem, such as
         * toast_delete (9043) and toast_delect (9042), are separate fields one apart in value.
         */
        public static final int toast_add_account = 9024;
        public static final int toast_add_work_report_not_null = 9025;
        public static final int toast_address_no_success = 9026;
        public static final int toast_agree_apply = 9027;
        public static final int toast_agree_success = 9028;
        public static final int toast_alarm_attendence = 9029;
        public static final int toast_alarm_attendence_go = 9030;
        public static final int toast_camera_before = 9031;
        public static final int toast_cancal_apply = 9032;
        public static final int toast_cancal_success = 9033;
        public static final int toast_cancal_task = 9034;
        public static final int toast_clear = 9035;
        public static final int toast_clear_all = 9036;
        public static final int toast_complete_result = 9037;
        public static final int toast_connect_device = 9038;
        public static final int toast_connecting = 9039;
        public static final int toast_connecting_to = 9040;
        public static final int toast_content_is_null = 9041;
        public static final int toast_delect = 9042;
        public static final int toast_delete = 9043;
        public static final int toast_delete_all = 9044;
        public static final int toast_delete_some = 9045;
        public static final int toast_delete_some_customer = 9046;
        public static final int toast_delete_yes = 9047;
        public static final int toast_device_has_duan = 9048;
        public static final int toast_device_no_connect = 9049;
        public static final int toast_end_business = 9050;
        public static final int toast_end_vist = 9051;
        public static final int toast_exit = 9052;
        public static final int toast_exit_all = 9053;
        public static final int toast_get_account = 9054;
        public static final int toast_get_addree = 9055;
        public static final int toast_go_business = 9056;
        public static final int toast_gps_not_good = 9057;
        public static final int toast_has_no_save = 9058;
        public static final int toast_has_no_select_zp = 9059;
        public static final int toast_has_select_good = 9060;
        public static final int toast_input_login_name = 9061;
        public static final int toast_input_login_pass = 9062;
        public static final int toast_input_login_quan = 9063;
        public static final int toast_net_error = 9064;
        public static final int toast_new = 9065;
        public static final int toast_new_now = 9066;
        public static final int toast_new_success = 9067;
        public static final int toast_no_address = 9068;
        public static final int toast_no_connect_device = 9069;
        public static final int toast_no_delete = 9070;
        public static final int toast_no_location = 9071;
        public static final int toast_no_map = 9072;
        public static final int toast_no_more_data = 9073;
        public static final int toast_no_quanxian = 9074;
        public static final int toast_no_save = 9075;
        public static final int toast_no_search_document = 9076;
        public static final int toast_no_submit_address = 9077;
        public static final int toast_no_work_map = 9078;
        public static final int toast_not_more_data = 9079;
        public static final int toast_not_sale = 9080;
        public static final int toast_now = 9081;
        public static final int toast_now_add_now = 9082;
        public static final int toast_now_add_success = 9083;
        public static final int toast_now_change_success = 9084;
        public static final int toast_now_copy = 9085;
        public static final int toast_now_correct_phone = 9086;
        public static final int toast_now_delete = 9087;
        public static final int toast_now_delete_success = 9088;
        public static final int toast_now_dolown = 9089;
        public static final int toast_now_input_confirm_pass = 9090;
        public static final int toast_now_input_new_pass = 9091;
        public static final int toast_now_input_not_the_same = 9092;
        public static final int toast_now_input_old_pass = 9093;
        public static final int toast_now_input_valid = 9094;
        public static final int toast_now_save = 9095;
        public static final int toast_now_send_goods_success = 9096;
        public static final int toast_now_set = 9097;
        public static final int toast_now_set_success = 9098;
        public static final int toast_now_submit = 9099;
        public static final int toast_now_valid = 9100;
        public static final int toast_now_wait = 9101;
        public static final int toast_open_device = 9102;
        public static final int toast_open_device_lose = 9103;
        public static final int toast_phone_support = 9104;
        public static final int toast_post_image = 9105;
        public static final int toast_post_image_Success = 9106;
        public static final int toast_price_low = 9107;
        public static final int toast_price_not_null = 9108;
        public static final int toast_price_not_null_tip = 9109;
        public static final int toast_price_under_low_price = 9110;
        public static final int toast_price_under_low_sale_price = 9111;
        public static final int toast_refuse_apply = 9112;
        public static final int toast_refuse_success = 9113;
        public static final int toast_remove_common_one = 9114;
        public static final int toast_remove_common_success = 9115;
        public static final int toast_remove_common_tip = 9116;
        public static final int toast_remove_common_two = 9117;
        public static final int toast_save_success = 9118;
        public static final int toast_search_content_no_empty = 9119;
        public static final int toast_search_result_is_null = 9120;
        public static final int toast_select_customer = 9121;
        public static final int toast_select_num = 9122;
        public static final int toast_select_shuxing = 9123;
        public static final int toast_select_zp_first = 9124;
        public static final int toast_send_goods = 9125;
        public static final int toast_set_common_one = 9126;
        public static final int toast_set_common_two = 9127;
        public static final int toast_stockey_not_much = 9128;
        public static final int toast_submit = 9129;
        public static final int toast_submit_camera_before = 9130;
        public static final int toast_submit_current_address = 9131;
        public static final int toast_submit_get_money_success = 9132;
        public static final int toast_submit_success = 9133;
        public static final int toast_submit_success_to_print = 9134;
        public static final int toast_submit_success_to_print_two = 9135;
        public static final int toast_submit_to_print = 9136;
        public static final int toast_submit_to_print_two = 9137;
        public static final int toast_success = 9138;
        public static final int toast_term_no_empty = 9139;
        public static final int toast_term_select_compare = 9140;
        public static final int toast_term_select_first = 9141;
        public static final int toast_term_select_goods = 9142;
        public static final int toast_term_select_ledger = 9143;
        public static final int toast_term_select_logic = 9144;
        public static final int toast_term_select_relate = 9145;
        public static final int toast_vist_success = 9146;
        public static final int toast_zp_much = 9147;
        public static final int tue = 9148;
        public static final int un_connect_device = 9149;
        public static final int unknown_error = 9150;
        public static final int unknown_operate = 9151;
        /**
         * The versionchecklib entries are consecutive, from 9152 to 9163.
         */
        public static final int versionchecklib_cancel = 9152;
        public static final int versionchecklib_check_new_version = 9153;
        public static final int versionchecklib_confirm = 9154;
        public static final int versionchecklib_download_apkname = 9155;
        public static final int versionchecklib_download_fail = 9156;
        public static final int versionchecklib_download_fail_retry = 9157;
        public static final int versionchecklib_download_finish = 9158;
        public static final int versionchecklib_download_progress = 9159;
        public static final int versionchecklib_downloading = 9160;
        public static final int versionchecklib_progress = 9161;
        public static final int versionchecklib_retry = 9162;
        public static final int versionchecklib_write_permission_deny = 9163;
        public static final int vist_list_money = 9164;
        public static final int vist_list_more_all = 9165;
        public static final int vist_list_remark = 9166;
        public static final int vist_list_title = 9167;
        public static final int warm_prompt = 9168;
        public static final int wed = 9169;
        public static final int wenxin_look = 9170;
        public static final int wenxin_no_look = 9171;
        public static final int wenxin_tip = 9172;
        public static final int work_report_detail_content = 9173;
        public static final int work_report_my = 9174;
        public static final int work_report_title = 9175;
        public static final int work_report_xiashu = 9176;
        public static final int write_flash_error = 9177;
        public static final int write_gpio_value = 9178;
        /**
         * At 9179, write_tag_c is the highest string value listed.
         */
        public static final int write_tag_c = 9179;
    
    }

    /**
     * Holds constants from 7067 to 7331. Every field takes the next integer in listing order: 265
     * fields across a span of 264.
     */
    public static final class layout {
        /**
         * The abc_ names come first, from 7067 to 7094. Then the ac_ names follow from 7095, and
         * the act_ names from 7188, because _ (0x5F) sorts before t (0x74).
         */
        public static final int abc_action_bar_title_item = 7067;
        public static final int abc_action_bar_up_container = 7068;
        public static final int abc_action_menu_item_layout = 7069;
        public static final int abc_action_menu_layout = 7070;
        public static final int abc_action_mode_bar = 7071;
        public static final int abc_action_mode_close_item_material = 7072;
        public static final int abc_activity_chooser_view = 7073;
        public static final int abc_activity_chooser_view_list_item = 7074;
        public static final int abc_alert_dialog_button_bar_material = 7075;
        public static final int abc_alert_dialog_material = 7076;
        public static final int abc_alert_dialog_title_material = 7077;
        public static final int abc_cascading_menu_item_layout = 7078;
        public static final int abc_dialog_title_material = 7079;
        public static final int abc_expanded_menu_layout = 7080;
        public static final int abc_list_menu_item_checkbox = 7081;
        public static final int abc_list_menu_item_icon = 7082;
        public static final int abc_list_menu_item_layout = 7083;
        public static final int abc_list_menu_item_radio = 7084;
        public static final int abc_popup_menu_header_item_layout = 7085;
        public static final int abc_popup_menu_item_layout = 7086;
        public static final int abc_screen_content_include = 7087;
        public static final int abc_screen_simple = 7088;
        public static final int abc_screen_simple_overlay_action_mode = 7089;
        public static final int abc_screen_toolbar = 7090;
        public static final int abc_search_dropdown_item_icons_2line = 7091;
        public static final int abc_search_view = 7092;
        public static final int abc_select_dialog_material = 7093;
        public static final int abc_tooltip = 7094;
        public static final int ac_accendance = 7095;
        public static final int ac_accendance_submit = 7096;
        public static final int ac_add_customer_list = 7097;
        public static final int ac_add_task = 7098;
        public static final int ac_apply_business = 7099;
        public static final int ac_apply_cost = 7100;
        public static final int ac_apply_leanve = 7101;
        public static final int ac_apply_other = 7102;
        public static final int ac_attendance_detail = 7103;
        public static final int ac_attendance_recode = 7104;
        public static final int ac_attendance_report = 7105;
        public static final int ac_attendance_total = 7106;
        public static final int ac_audit_list = 7107;
        public static final int ac_business_apply_detail = 7108;
        public static final int ac_bussiness_detail = 7109;
        public static final int ac_bussiness_list = 7110;
        public static final int ac_bussiness_list_term = 7111;
        public static final int ac_camera_list = 7112;
        public static final int ac_camera_remind = 7113;
        public static final int ac_change_password_submit = 7114;
        public static final int ac_change_price = 7115;
        public static final int ac_column_chart = 7116;
        public static final int ac_cost_apply_detail = 7117;
        public static final int ac_cost_detail = 7118;
        public static final int ac_cost_list = 7119;
        public static final int ac_cost_list_term = 7120;
        public static final int ac_cost_quty_toast = 7121;
        public static final int ac_customer_ask_join = 7122;
        public static final int ac_customer_bill = 7123;
        public static final int ac_customer_distribution_map = 7124;
        public static final int ac_customer_report_detail = 7125;
        public static final int ac_customer_vist_camera = 7126;
        public static final int ac_dialog = 7127;
        public static final int ac_document_search = 7128;
        public static final int ac_edit_remark = 7129;
        public static final int ac_end_bussiness = 7130;
        public static final int ac_get_valid = 7131;
        public static final int ac_go_bussiness_list = 7132;
        public static final int ac_has_buy = 7133;
        public static final int ac_has_buy_detail = 7134;
        public static final int ac_has_buy_toast_term = 7135;
        public static final int ac_has_buygoods = 7136;
        public static final int ac_has_buygoods_toast_term = 7137;
        public static final int ac_history_success = 7138;
        public static final int ac_image_pager = 7139;
        public static final int ac_input_search_goods = 7140;
        public static final int ac_inventory_ledger = 7141;
        public static final int ac_invoicing_analysis = 7142;
        public static final int ac_invoicing_analysis_toast_term = 7143;
        public static final int ac_leave_apply_detail = 7144;
        public static final int ac_leave_list = 7145;
        public static final int ac_leave_list_term = 7146;
        public static final int ac_login = 7147;
        public static final int ac_main = 7148;
        public static final int ac_open_goods = 7149;
        public static final int ac_orbit_select_people = 7150;
        public static final int ac_other_apply_detail = 7151;
        public static final int ac_other_apply_list = 7152;
        public static final int ac_other_apply_list_term = 7153;
        public static final int ac_pay_balance = 7154;
        public static final int ac_print = 7155;
        public static final int ac_product_image = 7156;
        public static final int ac_receivable_balance = 7157;
        public static final int ac_receiver_task_detail = 7158;
        public static final int ac_register = 7159;
        public static final int ac_select_banlance = 7160;
        public static final int ac_select_classification = 7161;
        public static final int ac_send_task_detail = 7162;
        public static final int ac_set = 7163;
        public static final int ac_set_change_message = 7164;
        public static final int ac_set_change_password = 7165;
        public static final int ac_set_my_message = 7166;
        public static final int ac_start_customer_vist = 7167;
        public static final int ac_stock_detail = 7168;
        public static final int ac_stockey = 7169;
        public static final int ac_stockey_detail_term = 7170;
        public static final int ac_stockey_detail_term_backup = 7171;
        public static final int ac_suggest_image_pager = 7172;
        public static final int ac_task = 7173;
        public static final int ac_titleview = 7174;
        public static final int ac_toast_agree_or_refuse = 7175;
        public static final int ac_toast_attendence_remark = 7176;
        public static final int ac_toast_change_price = 7177;
        public static final int ac_toast_dialog = 7178;
        public static final int ac_toast_menu = 7179;
        public static final int ac_toast_menu_del = 7180;
        public static final int ac_toast_send_goods_menu = 7181;
        public static final int ac_toast_title = 7182;
        public static final int ac_toast_value = 7183;
        public static final int ac_vist_add_customer = 7184;
        public static final int ac_vist_list = 7185;
        public static final int ac_vist_list_by_customer = 7186;
        public static final int ac_welcome = 7187;
        public static final int act_address = 7188;
        public static final int act_address_edit = 7189;
        public static final int act_api_record = 7190;
        public static final int act_bill_search = 7191;
        public static final int act_bill_search_condition = 7192;
        public static final int act_bill_setting = 7193;
        public static final int act_content = 7194;
        public static final int act_content_text = 7195;
        public static final int act_customer_map_by_bill = 7196;
        public static final int act_daily_details = 7197;
        public static final int act_daily_details_reply = 7198;
        public static final int act_data = 7199;
        public static final int act_distribition = 7200;
        public static final int act_distribition_sort = 7201;
        public static final int act_distribution_bill_entry = 7202;
        public static final int act_distribution_bill_entry_1 = 7203;
        public static final int act_distribution_bill_entry_2 = 7204;
        public static final int act_distribution_bill_entry_edit = 7205;
        public static final int act_distribution_bill_entry_simple = 7206;
        public static final int act_distribution_delivery = 7207;
        public static final int act_distribution_delivery_confirm = 7208;
        public static final int act_distribution_delivery_error = 7209;
        public static final int act_distribution_details_order = 7210;
        public static final int act_distribution_history = 7211;
        public static final int act_distribution_loading = 7212;
        public static final int act_distribution_loading_scan = 7213;
        public static final int act_distribution_order = 7214;
        public static final int act_distribution_order_add = 7215;
        public static final int act_distribution_order_add_package = 7216;
        public static final int act_distribution_query = 7217;
        public static final int act_distribution_report = 7218;
        public static final int act_distribution_start = 7219;
        public static final int act_distribution_submit = 7220;
        public static final int act_distribution_task_add = 7221;
        public static final int act_doc = 7222;
        public static final int act_download = 7223;
        public static final int act_experience = 7224;
        public static final int act_files = 7225;
        public static final int act_files_backup = 7226;
        public static final int act_files_mulit = 7227;
        public static final int act_files_multiple = 7228;
        public static final int act_files_search = 7229;
        public static final int act_goods_details = 7230;
        public static final int act_goods_details_backup = 7231;
        public static final int act_goods_details_price = 7232;
        public static final int act_goods_price = 7233;
        public static final int act_input_psw = 7234;
        public static final int act_inventory_add = 7235;
        public static final int act_inventory_details = 7236;
        public static final int act_inventory_details_goods = 7237;
        public static final int act_inventory_details_goods_edit = 7238;
        public static final int act_inventory_filter = 7239;
        public static final int act_inventory_goods_add = 7240;
        public static final int act_inventory_goods_list = 7241;
        public static final int act_inventory_scan_record = 7242;
        public static final int act_list = 7243;
        public static final int act_list_empty = 7244;
        public static final int act_list_head = 7245;
        public static final int act_list_refresh = 7246;
        public static final int act_list_refresh_time = 7247;
        public static final int act_list_search = 7248;
        public static final int act_list_search_1 = 7249;
        public static final int act_list_search_2 = 7250;
        public static final int act_list_search_3 = 7251;
        public static final int act_location = 7252;
        public static final int act_map = 7253;
        public static final int act_map_navi = 7254;
        public static final int act_map_route = 7255;
        public static final int act_msg_order = 7256;
        public static final int act_order = 7257;
        public static final int act_order_camera = 7258;
        public static final int act_order_goods_details = 7259;
        public static final int act_order_in_out_get = 7260;
        public static final int act_order_money = 7261;
        public static final int act_order_other = 7262;
        public static final int act_order_other_add = 7263;
        public static final int act_order_scan = 7264;
        public static final int act_order_scan_match = 7265;
        public static final int act_order_scan_match_details = 7266;
        public static final int act_order_th = 7267;
        public static final int act_order_th_goods_edit = 7268;
        public static final int act_pay_success = 7269;
        public static final int act_permission = 7270;
        public static final int act_print = 7271;
        public static final int act_print_1 = 7272;
        public static final int act_print_bluetooth = 7273;
        public static final int act_print_setting = 7274;
        public static final int act_print_setting_bluetooth = 7275;
        public static final int act_print_share = 7276;
        public static final int act_printer = 7277;
        public static final int act_printer_paper = 7278;
        public static final int act_rank = 7279;
        public static final int act_rank_chart = 7280;
        public static final int act_rank_table_setting = 7281;
        public static final int act_receivables = 7282;
        public static final int act_receivables_manual = 7283;
        public static final int act_receivables_qrcode = 7284;
        public static final int act_receivables_recharge = 7285;
        public static final int act_report_account_bill = 7286;
        public static final int act_report_balance = 7287;
        public static final int act_report_stock_class = 7288;
        public static final int act_reset_psw = 7289;
        public static final int act_rfid_code = 7290;
        public static final int act_rfid_delivery = 7291;
        public static final int act_scan_view = 7292;
        public static final int act_search_customer = 7293;
        public static final int act_search_goods = 7294;
        public static final int act_serial = 7295;
        public static final int act_serial_list = 7296;
        public static final int act_serial_query = 7297;
        public static final int act_stock_order = 7298;
        public static final int act_stock_order_add_goods = 7299;
        public static final int act_stock_order_confirm = 7300;
        public static final int act_stock_order_customer = 7301;
        public static final int act_stock_order_details = 7302;
        public static final int act_stock_sn = 7303;
        public static final int act_stock_sn_goods_add = 7304;
        public static final int act_storage = 7305;
        public static final int act_submit_order = 7306;
        public static final int act_supplier_add = 7307;
        public static final int act_tab_viewpage = 7308;
        public static final int act_tab_viewpage_1 = 7309;
        public static final int act_tab_viewpage_2 = 7310;
        public static final int act_visit = 7311;
        public static final int act_visit_add = 7312;
        public static final int act_visit_add_plan_customer = 7313;
        public static final int act_visit_add_strange = 7314;
        public static final int act_visit_plan = 7315;
        public static final int act_visit_plan_change = 7316;
        public static final int act_visit_plan_search = 7317;
        public static final int act_visit_report_daily = 7318;
        public static final int act_visit_report_daily_details = 7319;
        public static final int act_visit_report_un_complete = 7320;
        public static final int act_web = 7321;
        public static final int act_wms_goods_stock = 7322;
        public static final int act_wms_goods_stock_area_place = 7323;
        public static final int act_wms_goods_stock_details = 7324;
        public static final int act_wms_goods_stock_set = 7325;
        public static final int act_wms_goods_stock_set_qty = 7326;
        public static final int act_wms_menu = 7327;
        public static final int act_wms_query = 7328;
        public static final int act_wms_query_goods_check = 7329;
        public static final int act_wms_stock_area = 7330;
        /**
         * At 7331, act_wms_stock_area_add is the highest layout value listed.
         */
        public static final int act_wms_stock_area_add = 7331;
    }

    /**
     * Has a single field. Its value, 7922, sits between layout's values and plurals' 7923.
     */
    public static final class menu {
        public static final int main = 7922;
    }

    /**
     * Has a single int field, 7923. It lies right between menu's 7922 and string's first value,
     * 7924.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 7923;
    }
  /**
   * Holds constants starting at 87, one above the last array value, 86. Uppercase names come first
   * (87 to 125), and the lowercase names begin at 126.
   */
  public static final class attr {
    public static final int AnimationDuration = 87;

    /**
     * CCPactionMenuTextAppearance (88) is a different field from actionMenuTextAppearance (140).
     * The prefix changes the name and the number.
     */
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
     * actionBarDivider, at 126, is the first lowercase attr name. It is not the same constant as
     * styleable.AppCompatTheme_actionBarDivider, which is 10428.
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

    public static final int alpha = 175;

    public static final int alphabeticModifiers = 176;

    public static final int altSrc = 177;

    public static final int animateCircleAngleTo = 178;

    public static final int animateRelativeTo = 179;

    public static final int animationMode = 180;

    /**
     * The apTab entries run from 181 to 194 in listing order.
     */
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

    public static final int autoSizeMaxTextSize = 205;
    
    
        /**
         * The deeper indentation does not close attr; these lines are still its members. The count
         * resumes at 1184 and then rises by one per field to 1561.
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
         * The srl entries take 1195 to 1247 in listing order. These are the attr numbers, which
         * differ from the srl-suffixed styleable fields, such as BezierRadarHeader_srlAccentColor
         * at 10579.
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
         * The tl_ entries run from 1425 to 1460.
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
        /**
         * The week_ entries are consecutive, from 1513 to 1522.
         */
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
        public static final int x_clearDrawable = 1534;
        public static final int x_disableClear = 1535;
        public static final int x_disableEmoji = 1536;
        public static final int x_disableTogglePwdDrawable = 1537;
        public static final int x_hidePwdDrawable = 1538;
        public static final int x_imeActionLabel = 1539;
        public static final int x_separator = 1540;
        public static final int x_showPwdDrawable = 1541;
        public static final int yearSelectedStyle = 1542;
        public static final int yearStyle = 1543;
        public static final int yearTodayStyle = 1544;
        /**
         * The year_view entries, together with yearSelectedStyle, yearStyle and yearTodayStyle
         * just above, end the attr listing. They run up to year_view_week_text_size at 1561.
         */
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
         * At 1561, this is the highest attr value listed, and bool resumes the count at 1562.
         */
        public static final int year_view_week_text_size = 1561;
    
    }
  /**
   * Despite the class name, these are int fields, not boolean values. 1562, 1563 and 1564 are
   * numbers, not true or false.
   */
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 1562;

    public static final int abc_config_actionMenuItemAllCaps = 1563;

    public static final int mtrl_btn_textappearance_all_caps = 1564;
  }
  /**
   * Holds ints from 2032 to 2339, one per field in listing order. These are counters, not packed
   * color values; for each of them, the top byte of the 32-bit int is zero.
   */
  public static final class color {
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
     * Digits in these names sort as text, not as numbers. material_dynamic_neutral100 is 2088,
     * between neutral10 (2087) and neutral20 (2089), and neutral95 and neutral99 come last at 2097
     * and 2098.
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

    public static final int material_grey_100 = 2151;

    public static final int material_grey_300 = 2152;

    public static final int material_grey_50 = 2153;

    public static final int material_grey_600 = 2154;

    public static final int material_grey_800 = 2155;

    public static final int material_grey_850 = 2156;

    public static final int material_grey_900 = 2157;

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

    public static final int select_text_1 = 2280;

    public static final int select_text_2 = 2281;

    public static final int select_text_22 = 2282;

    public static final int select_text_3 = 2283;

    public static final int select_text_4 = 2284;

    public static final int select_text_5 = 2285;

    public static final int select_text_6 = 2286;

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
     * The digits inside names such as tv_gray444444 belong to the identifier. The field's value is
     * 2318, and nothing in it is derived from those digits.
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
     * At 2339, zi is the highest color value listed.
     */
    public static final int zi = 2339;
  }
    /**
     * Holds the lowest constants in the listing, starting at 1. No field here or in any other
     * nested class is 0, so an int variable left at its default of 0 never equals any of these
     * constants.
     */
    public static final class anim {
        /**
         * abc_fade_in is 1. The anim entries then rise by one in listing order up to
         * umeng_socialize_slide_out_from_top at 73.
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
        public static final int ac_exit = 13;
        public static final int ac_open = 14;
        public static final int actionsheet_dialog_in = 15;
        public static final int actionsheet_dialog_out = 16;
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
     * Despite the class name, each member is a single int, not an array. The values run from 74,
     * one past the last anim value, to 86, one below attr's first value.
     */
    public static final class array {
        public static final int branch_integer_array = 74;
        public static final int branch_string_array = 75;
        public static final int lunar_first_of_month = 76;
        public static final int lunar_str = 77;
        public static final int month_string_array = 78;
        public static final int solar_festival = 79;
        public static final int solar_term = 80;
        public static final int special_festivals = 81;
        public static final int tradition_festival = 82;
        public static final int trunk_integer_array = 83;
        public static final int trunk_string_array = 84;
        public static final int week_string_array = 85;
        /**
         * At 86, this is the highest array value. attr continues the count at 87.
         */
        public static final int year_view_week_string_array = 86;
    };

}
