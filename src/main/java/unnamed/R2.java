package unnamed;

/**
 * Holds only int constants and no behaviour. Every field is a compile-time constant, so the
 * compiler copies its number into each class that reads it. Changing a value here does not reach
 * readers already compiled until they are rebuilt too.
 */
public final class R2 {

    /**
     * Every value in this class is distinct, and together they fill the range 10288 to 10605 with
     * no gaps: 318 fields, 318 numbers. Because these are constant expressions they can serve as
     * switch case labels and annotation arguments. A repeated value would make a switch listing
     * both fields fail to compile with a duplicate case label. Keep new values unique and keep the
     * range unbroken.
     */
    public static final class styleable {
        /**
         * Fields sharing a name prefix take one contiguous block of numbers. ActionBar_ runs from
         * 10288 to 10316, which is 29 values for 29 fields. The next prefix starts at the
         * following number, 10317.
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
         * Prefixes with a single field still take their own number. ActionBarLayout_ gets 10317
         * and ActionMenuItemView_ gets 10318.
         */
        public static final int ActionBarLayout_android_layout_gravity = 10317;
        public static final int ActionMenuItemView_android_minWidth = 10318;
        public static final int ActionMode_background = 10319;
        public static final int ActionMode_backgroundSplit = 10320;
        public static final int ActionMode_closeItemLayout = 10321;
        public static final int ActionMode_height = 10322;
        public static final int ActionMode_subtitleTextStyle = 10323;
        public static final int ActionMode_titleTextStyle = 10324;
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
         * ActionSheets_ is a separate prefix from ActionSheet_ above, so it gets its own number,
         * 10337, after the 12-value ActionSheet_ block ends at 10336.
         */
        public static final int ActionSheets_actionSheetStyle = 10337;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 10338;
        public static final int ActivityChooserView_initialActivityCount = 10339;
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
        public static final int AlertDialog_android_layout = 10354;
        public static final int AlertDialog_buttonIconDimen = 10355;
        public static final int AlertDialog_buttonPanelSideLayout = 10356;
        public static final int AlertDialog_listItemLayout = 10357;
        public static final int AlertDialog_listLayout = 10358;
        public static final int AlertDialog_multiChoiceItemLayout = 10359;
        public static final int AlertDialog_showTitle = 10360;
        public static final int AlertDialog_singleChoiceItemLayout = 10361;
        /**
         * Declaration order and numeric order differ inside this block. Sorted by value the fields
         * run dither 10362, visible 10363, variablePadding 10364, constantSize 10365,
         * enterFadeDuration 10366, exitFadeDuration 10367. Do not renumber by position in the
         * file.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 10365;
        public static final int AnimatedStateListDrawableCompat_android_dither = 10362;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 10366;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 10367;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 10364;
        public static final int AnimatedStateListDrawableCompat_android_visible = 10363;
        /**
         * Here too the id field, 10368, comes before drawable, 10369, even though it is declared
         * second.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 10369;
        public static final int AnimatedStateListDrawableItem_android_id = 10368;
        /**
         * Transition numbers run drawable 10370, toId 10371, fromId 10372, reversible 10373, not
         * in the order shown.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 10370;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 10372;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 10373;
        public static final int AnimatedStateListDrawableTransition_android_toId = 10371;
        /**
         * The android_ fields take the lowest numbers of the block: background 10374,
         * touchscreenBlocksFocus 10375, keyboardNavigationCluster 10376. The remaining fields
         * continue from 10377 to 10381.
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
         * These three are declared before the AppBarLayoutStates_ fields but numbered after them.
         * States use 10382 to 10385 and these use 10386 to 10388. Reordering the declarations
         * changes nothing, since each number is fixed by its initializer.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 10386;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 10387;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 10388;
        public static final int AppBarLayoutStates_state_collapsed = 10382;
        public static final int AppBarLayoutStates_state_collapsible = 10383;
        public static final int AppBarLayoutStates_state_liftable = 10384;
        public static final int AppBarLayoutStates_state_lifted = 10385;
        public static final int AppCompatImageView_android_src = 10389;
        public static final int AppCompatImageView_srcCompat = 10390;
        public static final int AppCompatImageView_tint = 10391;
        public static final int AppCompatImageView_tintMode = 10392;
        public static final int AppCompatSeekBar_android_thumb = 10393;
        public static final int AppCompatSeekBar_tickMark = 10394;
        public static final int AppCompatSeekBar_tickMarkTint = 10395;
        public static final int AppCompatSeekBar_tickMarkTintMode = 10396;
        /**
         * Within this block the android_ values run textAppearance 10397, drawableTop 10398,
         * drawableBottom 10399, drawableLeft 10400, drawableRight 10401, drawableStart 10402,
         * drawableEnd 10403.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 10399;
        public static final int AppCompatTextHelper_android_drawableEnd = 10403;
        public static final int AppCompatTextHelper_android_drawableLeft = 10400;
        public static final int AppCompatTextHelper_android_drawableRight = 10401;
        public static final int AppCompatTextHelper_android_drawableStart = 10402;
        public static final int AppCompatTextHelper_android_drawableTop = 10398;
        public static final int AppCompatTextHelper_android_textAppearance = 10397;
        /**
         * AppCompatTextView_ spans 10404 to 10425. The android_textAppearance field takes the
         * first number, as in the helper block above.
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
         * The AppCompatTheme_ block spans 10426 to 10552, which is 127 values. Its two android_
         * fields, declared further down, hold the first two numbers: windowIsFloating 10426 and
         * windowAnimationStyle 10427. The rest start at 10428.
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
         * Declared among the a-names, but numbered below every other field of this block.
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
         * Numbering continues without a gap from the end of the AppCompatTheme_ block, 10552, to
         * 10553.
         */
        public static final int AppPanel_dot_count = 10553;
        public static final int AppPanel_dot_selected = 10554;
        /**
         * Badge_ takes 12 values, 10555 to 10566.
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
        public static final int BallPulseFooter_srlAnimatingColor = 10567;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 10568;
        public static final int BallPulseFooter_srlNormalColor = 10569;
        /**
         * BaseProgressIndicator_ spans 10570 to 10578. The android_ field again takes the first
         * number.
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
        public static final int BezierRadarHeader_srlAccentColor = 10579;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 10580;
        public static final int BezierRadarHeader_srlPrimaryColor = 10581;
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
         * BottomNavigationView_ takes 10594 and 10595.
         */
        public static final int BottomNavigationView_android_minHeight = 10594;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10595;
        /**
         * The three android_ fields fill 10596 to 10598 in reverse of their declared order:
         * maxWidth 10596, maxHeight 10597, elevation 10598.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10598;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 10597;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 10596;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10599;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10600;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10601;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10602;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10603;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10604;
        /**
         * This is the highest value in the class, 10605. A field added after it that keeps the
         * range unbroken would take 10606.
         */
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10605;
    };

}
