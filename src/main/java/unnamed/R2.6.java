package unnamed;

/**
 * Holds int constants grouped into nested classes by kind: layout, menu, string and plurals. Every
 * field is public static final and set from a literal, so each is a compile-time constant. The
 * compiler copies the number into any class that reads it. After a value changes here, every class
 * that uses it must be recompiled, or it keeps the old number.
 */
public final class R2 {

    /**
     * Layout values run one step apart in the same order as the names, from 7067 up to 7331. That
     * is 7331 - 7067 + 1 = 265 entries, one per field. Adding a name in the middle without
     * renumbering everything after it would give two fields the same value.
     */
    public static final class layout {
        /**
         * The first layout entry sets the base of the run. Each later field is this value plus its
         * position: the field on the next line is 7068, the one after it 7069, and so on.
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
        /**
         * Names with the "ac_" prefix continue the same sequence straight after the "abc_" names.
         * The numbering is one run across the whole class, not one run per prefix.
         */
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
        /**
         * The "act_" names follow "ac_" in the same sequence, starting at 7188, one more than the
         * last "ac_" value of 7187.
         */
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
         * The last layout value is 7331. The next value in this file, the menu entry at 7922,
         * leaves the numbers between them unused. A new layout field given a value in that range
         * cannot collide with any other field here.
         */
        public static final int act_wms_stock_area_add = 7331;
    }

    /**
     * The menu class has a single entry. Its value is 7922, one less than the plurals entry at
     * 7923. The two sit next to each other even though they are declared in different nested
     * classes.
     */
    public static final class menu {
        /**
         * A new menu field given 7923 would clash with the plurals entry below.
         */
        public static final int main = 7922;
    }

    /**
     * String values run one step apart, in name order, from 8970 up to 9179. That is 9179 - 8970 +
     * 1 = 210 entries. As with layout, adding a name inside the run means renumbering every later
     * field to keep the values distinct.
     */
    public static final class string {
        /**
         * This is the base of the string run. The field at position n, counting from zero, holds
         * 8970 + n. For example, the sixth field, srl_footer_release, is 8970 + 5 = 8975.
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
        /**
         * Names here follow plain sort order, so a name starting "status_" comes after all the
         * "srl_" names. Fields are not grouped by prefix or by meaning.
         */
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
        /**
         * This field holds 9000 only because of its place in the sequence. The number has no
         * meaning of its own, and code should not compare against it by value.
         */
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
         * The "versionchecklib_" names sit in the same run as the other strings, from 9152 to
         * 9162. Nothing sets them apart by number from the fields around them.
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
         * The last string value is 9179. A field added after it would take 9180 to keep the run
         * unbroken.
         */
        public static final int write_tag_c = 9179;
    }

    /**
     * The plurals class has a single entry. Its value of 7923 falls between the layout and string
     * ranges, right after the menu value.
     */
    public static final class plurals {
        /**
         * This value is the number that follows the menu entry at 7922. A change to either one
         * must keep the two distinct from each other and from every layout and string value.
         */
        public static final int mtrl_badge_content_description = 7923;
    }
}
