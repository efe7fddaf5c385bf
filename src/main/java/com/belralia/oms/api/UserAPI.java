package com.belralia.oms.api;

import com.belralia.oms.R;
import com.belralia.oms.base.XiubaApplication;

public class UserAPI {

    public static final String URL1 = "http://www.vendor-one.example:8821/";
    public static final String URL2 = "http://www.vendor-two.example/";

    private static String baseUrl = null;


    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        UserAPI.baseUrl = baseUrl;
    }

    /**
     * 根据手机ID取得公司列表
     */
    public static String getSupplierOne(String machineid) {
        String arg1 = URL1 + "ywqloginpage/accoutinglist?" + "_machineid=" + machineid + "&_type=" +
                XiubaApplication.getInstance().getString(R.string.App_update_type);
        return arg1;
    }

    public static String getSupplierTwo(String machineid) {
        String arg1 = URL2 + "appserial/accoutingList?" + "_machineid=" + machineid + "&_type=" +
                XiubaApplication.getInstance().getString(R.string.App_update_type);
        return arg1;
    }

    public static String changePass(String _username, String _newpwd, String _ydhid) {
        String arg1 = "/ywqloginpage/setuserpwd?_username=" + _username + "&_newpwd=" + DataAPI.encode(_newpwd) + "&_ydhid=" + _ydhid;
        return arg1;
    }

    public static String login(String _machineid, String _username, String _ydhid, String _pwd, String _httpurl, String _jpushid, String _appver) {
        String arg1 = "/ywqloginpage/DoLogin" +
                "?_machineid=" + _machineid + "&_username=" + _username + "&_ydhid=" + _ydhid + "&_pwd=" + _pwd + "&_httpurl=" + _httpurl + "&_jpushid=" + _jpushid + "&_appver=" + _appver;
        return arg1;
    }

    //访客登录，不确定账套参数
    public static String getVisitorLogin(String _ydhid) {
        String arg1 = "/loginpage/getvisitorlogin?_ydhid=" + _ydhid;
        return arg1;
    }

    /**
     * 切换用户，获取该公司下所有员工的账号
     */
    public static String getChangeAccount(String username, String ydhid) {
        String arg1 = "/ywqloginpage/getuserphone?_username=" + username + "&_ydhid=" + ydhid;
        return arg1;
    }
}
