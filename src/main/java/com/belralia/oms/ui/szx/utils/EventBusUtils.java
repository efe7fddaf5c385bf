/*
 * Posts app-wide refresh events through EventBusManager, each tagged with one of three integer
 * codes. File refreshes carry a map of strings describing the change.
 */
package com.belralia.oms.ui.szx.utils;

import com.belralia.oms.utils.yzfutils.eventbus.EventBase;
import com.belralia.oms.utils.yzfutils.eventbus.EventBusManager;

import java.util.HashMap;
import java.util.Map;

public class EventBusUtils {

    /**
     * Receivers tell the events apart by these codes.
     */
    public static final int BUS_REFRESH = 1000;
    public static final int BUS_FILES_REFRESH = 1001;
    public static final int BUS_ORDER_REFRESH = 1002;


    public static void sendFilesRefresh(String action,int position,String itemId,String filesTypeId){
        Map map=new HashMap();
        map.put("action",action);
        // Position is stored as a string, so every value in the map is a String and receivers must
        // parse it back.
        map.put("position",""+position);
        map.put("itemId",itemId);
        map.put("filesTypeId",filesTypeId);
        EventBusManager.sendEvent(new EventBase<Map>(BUS_FILES_REFRESH,map));
    }

    public static void sendFilesRefresh(String action,int position,String itemId,String rowKey,String filesTypeId){
        Map map=new HashMap();
        map.put("action",action);
        map.put("position",""+position);
        map.put("itemId",itemId);
        map.put("filesTypeId",filesTypeId);
        // Same as the four-argument overload, plus a rowKey entry.
        map.put("rowKey",rowKey);
        EventBusManager.sendEvent(new EventBase<Map>(BUS_FILES_REFRESH,map));
    }

    public static void sendOrderRefresh(){
        // Order and general refresh events carry only their code and no payload.
        EventBusManager.sendEvent(new EventBase(BUS_ORDER_REFRESH));
    }

    public static void sendRefresh(){
        EventBusManager.sendEvent(new EventBase(BUS_REFRESH));
    }
}
