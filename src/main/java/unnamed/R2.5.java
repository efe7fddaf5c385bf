package unnamed;

/**
 * Nested style and string resource-ID holders, mapping resource names to their numeric IDs.
 */
public final class R2 {
  /**
   * Holds 193 style IDs, from 10095 through 10287 (10287 − 10095 + 1 = 193). Each is one greater
   * than the entry above it, with no gaps and no repeats. Every field is a static final int set
   * from a literal, which makes it a compile-time constant. Java copies the number into each class
   * that reads it, so a changed value reaches other classes only after they are recompiled as
   * well.
   */
  public static final class style {
    /**
     * First style value. An entry's zero-based position in this block is its value minus 10095.
     * For example, Widget_MaterialComponents_Button = 10156 sits at offset 61, the 62nd entry.
     * Inserting a name mid-block means renumbering every later entry by one. Otherwise two names
     * would share a value.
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
    /**
     * Material3 and MaterialComponents entries with the same suffix get different IDs. For
     * example, Widget_Material3_Slider = 10112 and Widget_MaterialComponents_Slider = 10225 are
     * 113 apart. A lookup keyed on the suffix alone cannot pick between them.
     */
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
    /**
     * The MaterialComponents run starts here, at 10135, right after Widget_Material3_Tooltip =
     * 10134 with no number skipped. It runs through 10259, which makes 125 entries (10259 − 10135
     * + 1).
     */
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
     * From here on, names no longer start with Widget_, but the numbering carries on from 10260
     * without a break. These entries are part of the same consecutive run, not a separate range.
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
     * Highest style value in this file. The next unused number after it is 10288. Appending there
     * leaves every existing value unchanged, while inserting anywhere above shifts all later
     * entries.
     */
    public static final int weibo_icon_style=10287;
  }
  /**
   * Holds 145 string IDs, from 7924 through 8068 (8068 − 7924 + 1 = 145), consecutive like the
   * style block. This whole range lies below the style range, so no string ID in this file equals
   * a style ID. Both kinds are plain int, though, so passing a style constant where a string ID is
   * expected still compiles. Only the number itself tells them apart.
   */
  public static final class string {
    /**
     * First string value. The two names that begin with a capital letter, App_update_type = 7924
     * and Read_flash_error = 7925, come before all the lowercase names. Positions in this block
     * are the value minus 7924.
     */
    public static final int App_update_type=7924;
    public static final int Read_flash_error=7925;
    /**
     * The abc_ entries run from 7926 through 7952, 27 consecutive values (7952 − 7926 + 1).
     * Renumbering any one of them moves every later string ID in this block.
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
    /**
     * The bussiness_ entries occupy 8021 through 8057, 37 values. They are referenced by these
     * exact spellings, so renaming one changes the field name every caller must use, even if its
     * number stays the same.
     */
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
     * Last string value, 8068. No value from 8069 through 10094 appears in this file, a stretch of
     * 2026 numbers between the end of this block and the first style ID.
     */
    public static final int cancal_task=8068;
  }
}
