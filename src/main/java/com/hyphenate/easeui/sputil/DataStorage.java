/*
 * Static helpers over SharedPreferencesUtils: setData and getData store and read strings by key,
 * with getData falling back to an empty string. getHXChatNames rebuilds UserInfo pairs from a JSON
 * array saved under USERBEAN_LIST.
 */
package com.hyphenate.easeui.sputil;

import android.content.Context;

import com.hyphenate.easeui.bean.SPUserBeanList;
import com.hyphenate.easeui.bean.UserInfo;
import com.smart.library.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SharedPreference數據存儲工具類
 */
public class DataStorage {
    private static SPUserBeanList spbean;
    public static final String USERBEAN_LIST = "userbean_list";

    public static void setData(Context context, String key ,String value) {
        SharedPreferencesUtils.setParam(context,key,value);
    }
    public static String getData(Context context,String key) {
        return (String)SharedPreferencesUtils.getParam(context,key,"");
    }
    public static List<UserInfo> getHXChatNames(Context context){
        ArrayList<UserInfo> list = new ArrayList<>();
        String userlist = (String)SharedPreferencesUtils.getParam(context,USERBEAN_LIST,"");
        try {
            // No stored list returns null, not an empty list. Each object needs both FKey and
            // FValue, and objects with an empty FKey are skipped, so
            // [{"FKey":"a","FValue":"b"},{"FKey":"","FValue":"c"}] yields one entry. A
            // JSONException stops parsing and returns the entries read so far, none if the text is
            // not a JSON array.
            if (userlist!=null&&!"".equals(userlist)) {
                JSONArray jsonArray = new JSONArray(userlist);
                for (int i=0;i<jsonArray.length();i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String fkey = jsonObject.getString("FKey");
                    String fvalue = jsonObject.getString("FValue");
                    if (!"".equals(fkey)){
                        list.add(new UserInfo(fkey,fvalue));
                    }
                }
            } else {
                list = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

}
