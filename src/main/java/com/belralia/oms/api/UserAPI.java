/*
 * Holds the two fixed supplier hosts and a settable base URL, and builds the request strings for
 * login and account handling. The two supplier lookups return absolute URLs on URL1 or URL2, while
 * the other methods return relative paths. baseUrl is a single static value shared across the
 * process and stays null until setBaseUrl is called.
 */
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
        // The _type value comes from a string resource, so the application instance must exist
        // before this is called.
        return URL1 + "ywqloginpage/accoutinglist?" + "_machineid=" + machineid + "&_type=" +
                XiubaApplication.getInstance().getString(R.string.App_update_type);
    }

    public static String getSupplierTwo(String machineid) {
        return URL2 + "appserial/accoutingList?" + "_machineid=" + machineid + "&_type=" +
                XiubaApplication.getInstance().getString(R.string.App_update_type);
    }

    public static String changePass(String _username, String _newpwd, String _ydhid) {
        // Only the new password goes through DataAPI.encode; the username and account id are
        // appended as given.
        return "/ywqloginpage/setuserpwd?_username=" + _username + "&_newpwd=" + DataAPI.encode(_newpwd) + "&_ydhid=" + _ydhid;
    }

    public static String login(String _machineid, String _username, String _ydhid, String _pwd, String _httpurl, String _jpushid, String _appver) {
        return "/ywqloginpage/DoLogin" +
                "?_machineid=" + _machineid + "&_username=" + _username + "&_ydhid=" + _ydhid + "&_pwd=" + _pwd + "&_httpurl=" + _httpurl + "&_jpushid=" + _jpushid + "&_appver=" + _appver;
    }

    //访客登录，不确定账套参数
    public static String getVisitorLogin(String _ydhid) {
        return "/loginpage/getvisitorlogin?_ydhid=" + _ydhid;
    }

    /**
     * 切换用户，获取该公司下所有员工的账号
     */
    public static String getChangeAccount(String username, String ydhid) {
        return "/ywqloginpage/getuserphone?_username=" + username + "&_ydhid=" + ydhid;
    }
}
