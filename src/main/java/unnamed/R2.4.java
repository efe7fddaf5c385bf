package unnamed;

/**
 * Holds int constants keyed by style name, nested as R2.style.NAME. Every field is a static final
 * int set from a literal, so each is a compile-time constant that javac copies into any class that
 * reads it. Changing a number here does not reach a compiled caller until that caller is rebuilt
 * too.
 */
public final class R2 {
    // Style resource ids.
    public static final class style {
        /**
         * Entries are listed by name in plain character order, and "ThemeOverlay" sorts before
         * "Theme_" because 'O' comes before '_'. The numbers do not follow that listing order.
         * These eight run 9903 to 9910, while the Theme_ block below starts lower at 9709. Code
         * must not assume that a later field has a larger value.
         */
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 9903;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 9904;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 9905;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 9906;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 9907;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 9908;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 9909;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 9910;
        /**
         * The Theme_ block is one unbroken run. It goes from 9709 here to 9811 at
         * Theme_Transparent_close_yes, which is 103 entries: 9709 + 102 = 9811. Adding or removing
         * a name inside the run means renumbering everything after it, or breaking the run.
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
        /**
         * This is the last entry of the 9709-based run. The next field jumps to 9912, so the
         * Theme_ names are not contiguous with the Widget_ names that follow.
         */
        public static final int Theme_Transparent_close_yes = 9811;
        /**
         * Lowercase 'a' sorts after uppercase letters in character order, so Theme_audioDialog
         * comes after Theme_Transparent_close_yes. From 9912 here the numbers climb by one per
         * line through Widget_Material3_MaterialDivider at 10094. That is 183 consecutive values:
         * 9912 + 182 = 10094.
         */
        public static final int Theme_audioDialog = 9912;
        /**
         * The Widget_AppCompat_ run starts here at 9913, one past Theme_audioDialog. Light
         * variants are grouped under Widget_AppCompat_Light_ by name, so they sit between the
         * ImageButton and ListMenuView entries rather than beside their non-Light counterparts.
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
        /**
         * The numbering crosses from four digits to five between this entry (9999) and the next
         * (10000). Nothing here depends on digit count, and all values stay far inside int range.
         */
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
        /**
         * Icon variants sort before the plain variants because "Icon_" is compared against
         * "Primary" and 'I' comes before 'P'. Each group of four keeps the same Primary,
         * Secondary, Surface, Tertiary order, so the numbers step by one across 10054 to 10061.
         */
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 10054;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 10055;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 10056;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 10057;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 10058;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 10059;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 10060;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 10061;
        /**
         * Large variants come first under the same rule, spanning 10062 to 10065. The regular-size
         * set follows at 10066 to 10069. That is eight FloatingActionButton entries in all.
         */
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
        /**
         * The MaterialCalendar entries run consecutively from 10072 to 10093, which is 22 entries.
         * A name that shares a prefix, such as Day_Invalid after Day, always follows the shorter
         * name directly because the shorter name sorts first.
         */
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
        /**
         * This is the highest value shown in this class, at 10094.
         */
        public static final int Widget_Material3_MaterialDivider = 10094;
    }
}
