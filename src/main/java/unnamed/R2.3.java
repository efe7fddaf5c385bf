package unnamed;

// Holds a nested class of style resource identifiers, which are integer constants
// used to look up theme and widget styles.
public final class R2 {

    /**
     * Every constant here is a public static final int set from a literal, so each is a
     * compile-time constant. Java copies the number into every class that reads it, and a changed
     * value only reaches a reader once that reader is recompiled. These constants can also serve
     * as switch case labels. Two labels with the same value in one switch will not compile, so
     * every value in this class is distinct, and an added entry must not reuse one. Values rise by
     * exactly one per entry, following name order, apart from the two jumps noted below. The whole
     * range is 9249 to 9559 across 281 constants.
     */
    public static final class style {
        /**
         * The sequence starts at 9249. Up to 9455, each value equals 9249 plus the entry's
         * zero-based position. So the 207 entries from here through
         * Base_Widget_MaterialComponents_TextView fill 9249 through 9455 with no gaps.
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
         * Worked example of the position rule: this is the entry at position 9, so its value is
         * 9249 + 9 = 9258.
         */
        public static final int Base_Theme_AppCompat = 9258;
        public static final int Base_Theme_AppCompat_CompactMenu = 9259;
        public static final int Base_Theme_AppCompat_Dialog = 9260;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 9261;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 9262;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 9263;
        /**
         * Name order compares whole underscore-separated parts, not raw characters. That is why
         * Dialog_MinWidth (9263) comes before DialogWhenLarge (9264), even though '_' sorts after
         * 'W' in ASCII. The same rule puts every Base_Theme_ entry ahead of the first
         * Base_ThemeOverlay_ one (9296, then 9297).
         */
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
        /**
         * Version parts compare as text, not as numbers. So Base_V7_ (9357 onward) follows
         * Base_V28_ (9355, 9356) rather than coming before Base_V14_ (9313 onward).
         */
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
        /**
         * Button_Small (9381) sorts before ButtonBar (9382) by the same part-wise ordering,
         * because the part Button sorts ahead of ButtonBar. Any further Button_ variant placed in
         * name order sits before ButtonBar.
         */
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
         * The value 9456 is skipped between the last Base_ entry (9455) and CardView (9457). This
         * is the only single-number gap in the list.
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
        /**
         * Material3 entries (9469 to 9477) come before MaterialComponents entries (9478 to 9487)
         * because '3' sorts before 'C'.
         */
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
        /**
         * Platform_Widget_AppCompat_Spinner (9504) follows the Platform_V21_ and Platform_V25_
         * entries because 'V' sorts before 'W'.
         */
        public static final int Platform_Widget_AppCompat_Spinner = 9504;
        public static final int RightInRightOutAnim = 9505;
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
        /**
         * SearchView_MagIcon (9520) follows every Search_DropDown entry because the part Search
         * sorts before SearchView.
         */
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9520;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9521;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9522;
        /**
         * The values jump here from 9522 to 9552, so the twenty-nine numbers 9523 through 9551 are
         * not held by any constant in this class. Name order and value order still agree across
         * the jump.
         */
        public static final int ShapeAppearanceOverlay = 9552;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9553;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9554;
        public static final int ShapeAppearanceOverlay_Cut = 9555;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9556;
        public static final int ShapeAppearanceOverlay_Material3_Button = 9557;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 9558;
        /**
         * This is the highest value in the class, 9559. The eight ShapeAppearanceOverlay entries
         * from 9552 run in unbroken steps of one up to it.
         */
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 9559;
    }
}
