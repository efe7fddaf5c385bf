/*
 * Keeps two per-user maps of saved filter conditions, a base map and an advanced one, in static
 * fields. It mirrors each map as JSON in the default shared preferences, under a key that ends
 * with the current user name. initCondition must run before setCondition, because setCondition
 * writes into the maps without creating them and a null map would throw.
 */
package com.belralia.oms.ui.szx.module.search;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.belralia.oms.ui.szx.model.UserModel;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;

import java.util.HashMap;
import java.util.Map;

public class ConditionModel {

    /**
     * 保存筛选条件
     */
    public static void setCondition(String baseKey, String baseJson,String highKey,String highJson) {
        // An entry under the same key replaces the earlier one. The whole map is then serialized
        // again and committed synchronously, so the stored JSON matches the in-memory map after
        // the call.
        mapBaseCondition.put(baseKey, baseJson);
        mapHighConditionCust.put(highKey,highJson);
        SPManager.getDefaultPreEditor().putString("conditionBase" + UserModel.getUser().getUserName(),GsonUtils.getInstance().toJson(mapBaseCondition)).commit();
        SPManager.getDefaultPreEditor().putString("conditionHighCust" + UserModel.getUser().getUserName(),GsonUtils.getInstance().toJson(mapHighConditionCust)).commit();
    }

    public static Map<String, String> mapBaseCondition, mapHighConditionCust;

    /**
     * 初始化筛选条件，如果上次使用了筛选条件，则加载上次的筛选条件
     */
    public static void initCondition() {
        // A map is loaded only while it is null. A missing or empty preference gives a new empty
        // map instead of being parsed.
        if (mapBaseCondition == null) {
            String str= SPManager.getDefaultPre().getString("conditionBase" + UserModel.getUser().getUserName(), ""); ;
            if(TextUtils.isEmpty(str)){
                mapBaseCondition = new HashMap<>();
            }else {
                // The anonymous TypeToken subclass captures Map<String,String>, so Gson keeps the
                // generic type when it parses.
                java.lang.reflect.Type type = new TypeToken<Map<String,String >>(){}.getType();
                mapBaseCondition=GsonUtils.getInstance().fromJson(str,type);
            }
        }
        if (mapHighConditionCust == null) {

            String str= SPManager.getDefaultPre().getString("conditionHighCust" + UserModel.getUser().getUserName(), ""); ;
            if(TextUtils.isEmpty(str)){
                mapHighConditionCust = new HashMap<>();
            }else {
                java.lang.reflect.Type type = new TypeToken<Map<String,String >>(){}.getType();
                mapHighConditionCust=GsonUtils.getInstance().fromJson(str,type);
            }
        }
    }
}
