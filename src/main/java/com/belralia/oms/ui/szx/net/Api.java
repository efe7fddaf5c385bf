/*
 * Builds the addresses, and for some calls the form bodies, that the app sends to the server's
 * ywqapp actions. Each public method except listTestAccount names one action and hands its
 * arguments to a private builder as alternating key and value varargs. get and the one-argument
 * url read the logged-in user's host, _ydhid and _userid from UserModel on every call. body gives
 * the same leading pairs without host or action, and the four-argument url takes host and _ydhid
 * from the caller and adds no user. Every value passes through encode, and no state is kept
 * between calls, so a new login shows in the next string built.
 */
package com.belralia.oms.ui.szx.net;

import com.belralia.oms.api.UserAPI;
import com.belralia.oms.bean.UserBean;
import com.belralia.oms.ui.szx.model.UserModel;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Addresses of the new-style ({@code code/msg/data}) server calls, on the logged-in user's server.
 * Rule: {@code x()} = {@code httpUrl + "/ywqapp/x?_ydhid=..&_userid=.."}; {@code x(args)} = that URL
 * plus {@code &_<param name in lower case>=<value>} for a GET, or, where it is the body of
 * {@link OkHttpHelper#requestPost}, the same pairs (with _ydhid and _userid first) as a form body.
 */
public class Api {

    /**
     * Joined straight after the host and before the action with no slash handling, so every action
     * URL has the form host + "/ywqapp/" + action, and a host that already ends in "/" gives
     * "//ywqapp/".
     */
    private static final String PATH = "/ywqapp/";

    /**
     * Gives one parameter value as URL-encoded text. null becomes an empty value, so the key is
     * still sent, as "_search=", rather than left out. Example: encode("a b&c") gives "a+b%26c",
     * encode(7) gives "7" and encode(true) gives "true".
     */
    private static String encode(Object value) {
        String text;
        if (value == null) {
            text = "";
        } else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character) {
            // Boxed numbers keep Java's own string form, so a double 30 goes out as "30.0" and
            // 0.00001 as "1.0E-5". The server sees these strings, not the caller's spelling of the
            // number.
            text = String.valueOf(value);
        } else {
            // Objects and lists go to the server as JSON
            text = new Gson().toJson(value);
        }
        // A String never reaches Gson, because CharSequence is checked first, so it is not wrapped
        // in JSON quotes. A List holding 1 and 2 becomes "[1,2]" through Gson, which the next step
        // turns into "%5B1%2C2%5D".
        try {
            // Form encoding as defined by URLEncoder: a space becomes "+", letters, digits and
            // ".-*_" stay, and every other character becomes one "%XX" per UTF-8 byte. A Chinese
            // character takes three bytes, so it turns into three such groups.
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw text if the charset name is refused. UTF-8 is one of the
            // charsets every Java runtime has to support.
            return text;
        }
    }

    /**
     * Returns "key=value&key=value..." that starts with _ydhid and, when userId is not null,
     * _userid. Only values pass through encode; keys are appended as written, so a key must stay
     * plain text with no "&", "=" or space.
     */
    private static String pairs(String ydhid, String userId, Object... keyValues) {
        StringBuilder builder = new StringBuilder();
        builder.append("_ydhid=").append(encode(ydhid));
        // A null userId is how the pre-login url leaves _userid out entirely. An empty string is
        // not null and would still add "_userid=".
        if (userId != null) {
            builder.append("&_userid=").append(encode(userId));
        }
        // Reads keyValues two at a time, and i + 1 < length stops before an unpaired last key. So
        // ("_a", 1, "_b") sends only _a=1 and drops _b with no error. A value left out in the
        // middle shifts every later pair: ("_a", "_b", 2) sends _a=_b and drops the 2.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.append('&').append(keyValues[i]).append('=').append(encode(keyValues[i + 1]));
        }
        return builder.toString();
    }

    /**
     * URL of an action on the logged-in user's server, with the user's _ydhid and _userid.
     */
    private static String url(String action) {
        // The user is read again on each call, so the first URL built after a login switch already
        // uses the new host and ids. Whatever the user's getResult returns is what goes out as
        // _userid.
        UserBean user = UserModel.getUser();
        return user.getHttpUrl() + PATH + action + "?" + pairs(user.getYdhid(), user.getResult());
    }

    /**
     * GET URL of an action with its query parameters.
     */
    private static String get(String action, Object... keyValues) {
        // url(action) already ends in the _ydhid and _userid pairs after "?", so every further
        // parameter is joined with "&".
        StringBuilder builder = new StringBuilder(url(action));
        // Same pairing rule as in pairs: an odd trailing key is dropped. Example:
        // get("ReceiverDel", "_id", 7) gives host/ywqapp/ReceiverDel?_ydhid=..&_userid=..&_id=7.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            builder.append('&').append(keyValues[i]).append('=').append(encode(keyValues[i + 1]));
        }
        return builder.toString();
    }

    /**
     * Form body of a POST: the user's _ydhid and _userid, then the parameters.
     */
    private static String body(Object... keyValues) {
        // Returns no host and no action. The server learns the action only from the URL this body
        // is posted to, such as the no-argument overload with the same name.
        UserBean user = UserModel.getUser();
        // Example: body("_type", 2, "_data", "x y") gives
        // "_ydhid=..&_userid=..&_type=2&_data=x+y". Since the URL from url() carries the same two
        // pairs, a POST sends _ydhid and _userid twice, once in the query and once in the form.
        return pairs(user.getYdhid(), user.getResult(), keyValues);
    }

    /**
     * GET URL on a server chosen before login (account set's FHttpUrl and FYdhID, no user yet).
     */
    private static String url(String httpUrl, String ydhid, String action, Object... keyValues) {
        return httpUrl + PATH + action + "?" + pairs(ydhid, null, keyValues);
    }

    /**
     * Action "ConfigData" with only the user pairs. configData further down builds "configData", a
     * path that differs only in the case of its first letter.
     */
    public static String ConfigData() {
        return url("ConfigData");
    }

    /**
     * Latitude, longitude and address are strings and go out exactly as passed, after encoding;
     * nothing here rounds or checks them. A Chinese address is percent-encoded byte by byte.
     */
    public static String gpsTrace(String latitude, String longitude, String address) {
        return get("gpsTrace", "_latitude", latitude, "_longitude", longitude, "_address", address);
    }

    /**
     * orgaList is typed Object: a String is sent as it is, a list or bean becomes Gson JSON, and
     * null gives an empty _orgalist. first and taskId are ints, so 0 is sent as "0" and not
     * omitted.
     */
    public static String DeliveryGpsOrder(int first, int taskId, String latitude, String longitude, Object orgaList) {
        return get("DeliveryGpsOrder", "_first", first, "_taskid", taskId, "_latitude", latitude, "_longitude", longitude, "_orgalist", orgaList);
    }

    /**
     * billIdList as Object: a List holding 3 and 5 goes as _billidlist=%5B3%2C5%5D, while the
     * String "3,5" goes as 3%2C5. Which form the caller picks changes what the server receives.
     */
    public static String DeliverySaveOrder(int taskId, Object billIdList) {
        return get("DeliverySaveOrder", "_taskid", taskId, "_billidlist", billIdList);
    }

    /**
     * An id of 0 is still sent as _id=0, and a null ocrGoodsName as an empty _ocrgoodsname.
     */
    public static String GetGoodsInfo(int id, String ocrGoodsName) {
        return get("GetGoodsInfo", "_id", id, "_ocrgoodsname", ocrGoodsName);
    }

    /**
     * URL half of the GetOrderDetail POST: it carries only the user pairs, and the parameters
     * travel in the body from the overload below.
     */
    public static String GetOrderDetail() {
        return url("GetOrderDetail");
    }

    /**
     * Body half of GetOrderDetail. importFieldMatchList is Object, so a list of matches goes as
     * Gson JSON inside the form body; the five other values are plain text or ints.
     */
    public static String GetOrderDetail(Object importFieldMatchList, int orgaId, String typeBill, String type, int billType, int tableId) {
        return body("_importfieldmatchlist", importFieldMatchList, "_orgaid", orgaId, "_typebill", typeBill, "_type", type, "_billtype", billType, "_tableid", tableId);
    }

    /**
     * content is free text, and encoding keeps any "&" or "=" in it from splitting into extra
     * parameters.
     */
    public static String GoodsAreaPlace(int stockId, int itemId, String content) {
        return get("GoodsAreaPlace", "_stockid", stockId, "_itemid", itemId, "_content", content);
    }

    /**
     * itemIdList is one String value: "4,9" is sent as 4%2C9, one parameter and not a list. The
     * four area and place ids follow as ints.
     */
    public static String GoodsAreaPlaceSet(int stockId, String itemIdList, int slaveAreaId, int slavePlaceId, int auxAreaId, int auxPlaceId) {
        return get("GoodsAreaPlaceSet", "_stockid", stockId, "_itemidlist", itemIdList, "_slaveareaid", slaveAreaId, "_slaveplaceid", slavePlaceId, "_auxareaid", auxAreaId, "_auxplaceid", auxPlaceId);
    }

    /**
     * A null searchKey still sends "_searchkey=", and itemId and pageNo go as plain ints.
     */
    public static String GoodsItemList(String searchKey, int itemId, int pageNo) {
        return get("GoodsItemList", "_searchkey", searchKey, "_itemid", itemId, "_pageno", pageNo);
    }

    /**
     * produceDate is Object: a String is sent unquoted, and any other type goes through Gson
     * first, so the caller's choice of type changes the form on the wire. maxQty is a String and
     * is sent as typed.
     */
    public static String GoodsMovePlace(String itemIds, Object produceDate, String maxQty, int areaId, int placeId, int toAreaId, int toPlaceId) {
        return get("GoodsMovePlace", "_itemids", itemIds, "_producedate", produceDate, "_maxqty", maxQty, "_areaid", areaId, "_placeid", placeId, "_toareaid", toAreaId, "_toplaceid", toPlaceId);
    }

    /**
     * date1 and date2 are sent as the caller formatted them; no date handling happens here.
     */
    public static String GoodsStockMxz(int stockId, int stockAreaId, int stockAreaPlaceId, int itemId, String date1, String date2) {
        return get("GoodsStockMxz", "_stockid", stockId, "_stockareaid", stockAreaId, "_stockareaplaceid", stockAreaPlaceId, "_itemid", itemId, "_date1", date1, "_date2", date2);
    }

    public static String GoodsStockQtyDetail(int itemId, int stockId, int onlyrk) {
        return get("GoodsStockQtyDetail", "_itemid", itemId, "_stockid", stockId, "_onlyrk", onlyrk);
    }

    /**
     * pageNo is Object; an Integer 2 and the String "2" both produce "_pageno=2".
     */
    public static String GoodsStockQuery(int stockId, int stockAreaId, int range, String searchKey, Object pageNo) {
        return get("GoodsStockQuery", "_stockid", stockId, "_stockareaid", stockAreaId, "_range", range, "_searchkey", searchKey, "_pageno", pageNo);
    }

    /**
     * x and y are doubles, so whole values gain ".0" (30 becomes "30.0") and 113.25 stays
     * "113.25". billIdList is Object and follows the JSON or plain-text rule of encode.
     */
    public static String LoadDeliveryAddressSave(double x, double y, String address, Object billIdList) {
        return get("LoadDeliveryAddressSave", "_x", x, "_y", y, "_address", address, "_billidlist", billIdList);
    }

    /**
     * A scanned value holding "&", "#" or a space is percent-encoded, so it reaches the server as
     * one _value.
     */
    public static String LoadListOrderAddPackage(int taskId, String value) {
        return get("LoadListOrderAddPackage", "_taskid", taskId, "_value", value);
    }

    /**
     * Same encoding protects a raw barcode in _code. taskId is sent even when it is 0.
     */
    public static String LoadScanPackages(int taskId, String code) {
        return get("LoadScanPackages", "_taskid", taskId, "_code", code);
    }

    public static String LoadScanPackagesList(int taskId) {
        return get("LoadScanPackagesList", "_taskid", taskId);
    }

    /**
     * orgaName may hold Chinese text and is sent percent-encoded; billType and tableId follow as
     * ints.
     */
    public static String MatchOrga(String orgaName, int billType, int tableId) {
        return get("MatchOrga", "_organame", orgaName, "_billtype", billType, "_tableid", tableId);
    }

    /**
     * currentCode is the one free-text value here and is encoded; the four ids go as ints.
     */
    public static String MoveGoodsList(String currentCode, int itemId, int stockId, int areaId, int placeId) {
        return get("MoveGoodsList", "_currentcode", currentCode, "_itemid", itemId, "_stockid", stockId, "_areaid", areaId, "_placeid", placeId);
    }

    /**
     * search is Object, so a String goes as text and a condition bean as JSON. The eight pairs go
     * in the order listed, with _pageno last.
     */
    public static String MoveHistory(String date1, String date2, int stockId, int stockAreaId, int workId, int range, Object search, int pageNo) {
        return get("MoveHistory", "_date1", date1, "_date2", date2, "_stockid", stockId, "_stockareaid", stockAreaId, "_workid", workId, "_range", range, "_search", search, "_pageno", pageNo);
    }

    /**
     * configHead is a boolean, so the query carries "_confighead=true" or "_confighead=false", not
     * 1 or 0.
     */
    public static String OrderImgOcr(int billType, boolean configHead) {
        return get("OrderImgOcr", "_billtype", billType, "_confighead", configHead);
    }

    /**
     * open and merge are Strings, sent as the caller spells them. deptId and currId are ints, and
     * nine pairs follow the user pairs.
     */
    public static String OrgaDzd(String searchUnitBy, String whichIn, String fromDate, String toDate, String open, int deptId, int currId, String merge, int pageNo) {
        return get("OrgaDzd", "_searchunitby", searchUnitBy, "_whichin", whichIn, "_fromdate", fromDate, "_todate", toDate, "_open", open, "_deptid", deptId, "_currid", currId, "_merge", merge, "_pageno", pageNo);
    }

    public static String PdClear(int stockId, int areaId, int placeId) {
        return get("PdClear", "_stockid", stockId, "_areaid", areaId, "_placeid", placeId);
    }

    /**
     * URL half of the PdClose POST, with the user pairs only.
     */
    public static String PdClose() {
        return url("PdClose");
    }

    /**
     * Body half of PdClose. wmsPdOnlyWmsStock is an int flag sent as its number; pdKey and rowKey
     * are strings, and null gives empty values.
     */
    public static String PdClose(int stockId, int areaId, int placeId, String pdKey, String rowKey, int wmsPdOnlyWmsStock) {
        return body("_stockid", stockId, "_areaid", areaId, "_placeid", placeId, "_pdkey", pdKey, "_rowkey", rowKey, "_wmspdonlywmsstock", wmsPdOnlyWmsStock);
    }

    /**
     * searchKey is Object while rowKey is a String, so only searchKey can arrive as JSON. show is
     * an int sent as-is.
     */
    public static String PdGoodsList(String currentCode, int itemId, int stockId, int areaId, int placeId, int show, String rowKey, Object searchKey) {
        return get("PdGoodsList", "_currentcode", currentCode, "_itemid", itemId, "_stockid", stockId, "_areaid", areaId, "_placeid", placeId, "_show", show, "_rowkey", rowKey, "_searchkey", searchKey);
    }

    public static String PdGoodsListOthers(String rowKey, int itemId, int stockId) {
        return get("PdGoodsListOthers", "_rowkey", rowKey, "_itemid", itemId, "_stockid", stockId);
    }

    /**
     * Same eight parameters in the same order as MoveHistory, sent to a different action.
     */
    public static String PdHistory(String date1, String date2, int stockId, int stockAreaId, int workId, int range, Object search, int pageNo) {
        return get("PdHistory", "_date1", date1, "_date2", date2, "_stockid", stockId, "_stockareaid", stockAreaId, "_workid", workId, "_range", range, "_search", search, "_pageno", pageNo);
    }

    /**
     * URL half of the PdSet POST.
     */
    public static String PdSet() {
        return url("PdSet");
    }

    /**
     * Body half of PdSet. produceDate is Object and follows the same String-or-JSON rule as in
     * GoodsMovePlace; beginQty and sumReal are strings and keep the caller's decimal form.
     */
    public static String PdSet(int stockId, int areaId, int placeId, int itemId, Object produceDate, String beginQty, String sumReal, String rowKey, int type) {
        return body("_stockid", stockId, "_areaid", areaId, "_placeid", placeId, "_itemid", itemId, "_producedate", produceDate, "_beginqty", beginQty, "_sumreal", sumReal, "_rowkey", rowKey, "_type", type);
    }

    /**
     * text is a scanned or typed place code, sent percent-encoded as _text.
     */
    public static String PlaceBarCode(String text) {
        return get("PlaceBarCode", "_text", text);
    }

    public static String PlaceBarCodeName(String value) {
        return get("PlaceBarCodeName", "_value", value);
    }

    /**
     * Only the user pairs and _id; an id of 0 is sent as "0".
     */
    public static String ReceiverDel(int id) {
        return get("ReceiverDel", "_id", id);
    }

    /**
     * name, address and tel are Object. A null one is sent as an empty value, not omitted, so the
     * server gets that key with no text.
     */
    public static String ReceiverEdit(int orgaId, int id, Object name, Object address, Object tel) {
        return get("ReceiverEdit", "_orgaid", orgaId, "_id", id, "_name", name, "_address", address, "_tel", tel);
    }

    public static String ReceiverList(int orgaId, int id) {
        return get("ReceiverList", "_orgaid", orgaId, "_id", id);
    }

    /**
     * URL half of the SaveOrder POST.
     */
    public static String SaveOrder() {
        return url("SaveOrder");
    }

    /**
     * json is already a String, so encode takes the text branch and only percent-encodes it; it is
     * not passed through Gson a second time or wrapped in quotes.
     */
    public static String SaveOrder(String json, int orgaId, int stockId, int billType, int tableId) {
        return body("_json", json, "_orgaid", orgaId, "_stockid", stockId, "_billtype", billType, "_tableid", tableId);
    }

    /**
     * code is sent encoded and stockId as an int; nothing here checks that the code is not empty.
     */
    public static String ScanBarCodeGoodsList(int stockId, String code) {
        return get("ScanBarCodeGoodsList", "_stockid", stockId, "_code", code);
    }

    /**
     * days is a String and goes as typed, and index is an int.
     */
    public static String SetOrgaLostDays(int index, String days) {
        return get("SetOrgaLostDays", "_index", index, "_days", days);
    }

    /**
     * placeId is a String here, while stockAreaId and handle are ints.
     */
    public static String StorePlaceGet(String placeId, int stockAreaId, int handle) {
        return get("StorePlaceGet", "_placeid", placeId, "_stockareaid", stockAreaId, "_handle", handle);
    }

    public static String TaskGetOrder(int taskId) {
        return get("TaskGetOrder", "_taskid", taskId);
    }

    /**
     * Both values are ints, so the URL ends in "&_type=..&_pageno=..".
     */
    public static String actionAskCheck(int type, int pageNo) {
        return get("actionAskCheck", "_type", type, "_pageno", pageNo);
    }

    /**
     * search is Object; a null search sends "_search=".
     */
    public static String actionJonOrga(Object search, int pageNo) {
        return get("actionJonOrga", "_search", search, "_pageno", pageNo);
    }

    public static String actionList() {
        return url("actionList");
    }

    /**
     * Same shape as actionJonOrga, with the action actionOrderBill.
     */
    public static String actionOrderBill(Object search, int pageNo) {
        return get("actionOrderBill", "_search", search, "_pageno", pageNo);
    }

    public static String actionSh(Object search, int pageNo) {
        return get("actionSh", "_search", search, "_pageno", pageNo);
    }

    public static String actionSk(Object search, int pageNo) {
        return get("actionSk", "_search", search, "_pageno", pageNo);
    }

    /**
     * remarks is Object, so a String is sent as text and null as an empty _remarks.
     */
    public static String addInventoryOrder(int inventoryId, Object remarks) {
        return get("addInventoryOrder", "_inventoryid", inventoryId, "_remarks", remarks);
    }

    public static String addItemFiles(int filesTypeId, int itemId, String fileUrl, String fileSize, String fileName) {
        return get("addItemFiles", "_filestypeid", filesTypeId, "_itemid", itemId, "_fileurl", fileUrl, "_filesize", fileSize, "_filename", fileName);
    }

    /**
     * This overload of addSerial sends _value1 and _code. The other one reaches the same action
     * with _billid, _itemid and _finalamount instead, so the URLs differ only in the keys they
     * carry.
     */
    public static String addSerial(int orderType, String orgaId, String value1, String code) {
        return get("addSerial", "_ordertype", orderType, "_orgaid", orgaId, "_value1", value1, "_code", code);
    }

    /**
     * Six pairs; finalAmount is a String and keeps the caller's decimal form.
     */
    public static String addSerial(int orderType, String orgaId, String billId, String code, int itemId, String finalAmount) {
        return get("addSerial", "_ordertype", orderType, "_orgaid", orgaId, "_billid", billId, "_code", code, "_itemid", itemId, "_finalamount", finalAmount);
    }

    /**
     * ids is one String value; a comma list is sent as a single encoded parameter.
     */
    public static String addWorker(int interId, int stockId, int type, String ids) {
        return get("addWorker", "_interid", interId, "_stockid", stockId, "_type", type, "_ids", ids);
    }

    /**
     * range is a String while remark is an int; both go out in the order listed.
     */
    public static String approvalList(int whichType, String search, String range, int remark, int pageNo) {
        return get("approvalList", "_whichtype", whichType, "_search", search, "_range", range, "_remark", remark, "_pageno", pageNo);
    }

    /**
     * URL half of the bhOrderSubmit POST.
     */
    public static String bhOrderSubmit() {
        return url("bhOrderSubmit");
    }

    /**
     * list is Object, so a List of rows is turned into Gson JSON and sent as one _list field in
     * the form body.
     */
    public static String bhOrderSubmit(Object list) {
        return body("_list", list);
    }

    public static String bhScanBill(String bill) {
        return get("bhScanBill", "_bill", bill);
    }

    /**
     * billIds and fileUrlList are single Strings; every comma, colon and slash in them is
     * percent-encoded.
     */
    public static String bhShConfirm(String billIds, String fileUrlList) {
        return get("bhShConfirm", "_billids", billIds, "_fileurllist", fileUrlList);
    }

    public static String bhYhScanBarCode(int billId, String code, int pageType) {
        return get("bhYhScanBarCode", "_billid", billId, "_code", code, "_pagetype", pageType);
    }

    /**
     * Seven pairs. route and key are Strings, and isDoing is an int sent as its number.
     */
    public static String bhyhBillList(String bhKey, int billType, int type, int stockId, String route, int isDoing, String key) {
        return get("bhyhBillList", "_bhkey", bhKey, "_billtype", billType, "_type", type, "_stockid", stockId, "_route", route, "_isdoing", isDoing, "_key", key);
    }

    /**
     * Eight pairs, with position and memo as free text; memo keeps line breaks as %0A after
     * encoding.
     */
    public static String bhyhClose(int type, String bhKey, int trantype, int stockAreaIdOrStockId, int packages, String position, String memo, int countLabel) {
        return get("bhyhClose", "_type", type, "_bhkey", bhKey, "_trantype", trantype, "_stockareaidorstockid", stockAreaIdOrStockId, "_packages", packages, "_position", position, "_memo", memo, "_countlabel", countLabel);
    }

    public static String bhyhCloseReadPlaceSet(int type, int stockId, String key) {
        return get("bhyhCloseReadPlaceSet", "_type", type, "_stockid", stockId, "_key", key);
    }

    public static String bhyhCloseReadPlaceUse(String deliveryPlace) {
        return get("bhyhCloseReadPlaceUse", "_deliveryplace", deliveryPlace);
    }

    /**
     * rowKey is the only String value; the four other values are ints.
     */
    public static String bhyhDelRow(int interId, int trantype, int type, int itemId, String rowKey) {
        return get("bhyhDelRow", "_interid", interId, "_trantype", trantype, "_type", type, "_itemid", itemId, "_rowkey", rowKey);
    }

    /**
     * Twelve pairs. isTh is a boolean and goes as "true" or "false"; produceDateMan is an int
     * while produceDate is a String.
     */
    public static String bhyhDetail(boolean isTh, String bhKey, String billIds, int trantype, int type, int itemId, int stockAreaIdOrStockId, String lastPagePlaceId, int produceDateMan, String produceDate, String rowKey, int flag) {
        return get("bhyhDetail", "_isth", isTh, "_bhkey", bhKey, "_billids", billIds, "_trantype", trantype, "_type", type, "_itemid", itemId, "_stockareaidorstockid", stockAreaIdOrStockId, "_lastpageplaceid", lastPagePlaceId, "_producedateman", produceDateMan, "_producedate", produceDate, "_rowkey", rowKey, "_flag", flag);
    }

    /**
     * bhyhKey goes under the key "_bhyhkey", unlike the "_bhkey" used by bhyhDetail and bhyhClose.
     */
    public static String bhyhDetailTotal(String bhyhKey, int type, int billType, String billIds, int stockId) {
        return get("bhyhDetailTotal", "_bhyhkey", bhyhKey, "_type", type, "_billtype", billType, "_billids", billIds, "_stockid", stockId);
    }

    /**
     * Same five pairs as bhyhDetailTotal plus _itemid and _select, in that order.
     */
    public static String bhyhDetailTotalMark(String bhyhKey, int type, int billType, String billIds, int stockId, int itemId, int select) {
        return get("bhyhDetailTotalMark", "_bhyhkey", bhyhKey, "_type", type, "_billtype", billType, "_billids", billIds, "_stockid", stockId, "_itemid", itemId, "_select", select);
    }

    /**
     * qtyType and searchKey are Strings, and pageNo is an int here.
     */
    public static String bhyhPlaceSelect(int itemId, int stockAreaIdOrStockId, int trantype, int pageNo, String searchKey, String qtyType) {
        return get("bhyhPlaceSelect", "_itemid", itemId, "_stockareaidorstockid", stockAreaIdOrStockId, "_trantype", trantype, "_pageno", pageNo, "_searchkey", searchKey, "_qtytype", qtyType);
    }

    /**
     * ids is one String; trantype and type are separate int pairs.
     */
    public static String bhyhStart(int type, int interId, int trantype, String ids) {
        return get("bhyhStart", "_type", type, "_interid", interId, "_trantype", trantype, "_ids", ids);
    }

    public static String bhyhmemoGet(int type, String bhKey) {
        return get("bhyhmemoGet", "_type", type, "_bhkey", bhKey);
    }

    /**
     * Two int pairs; the file list itself is written by billDetailFilesSet.
     */
    public static String billDetailFilesGet(int billType, int billId) {
        return get("billDetailFilesGet", "_billtype", billType, "_billid", billId);
    }

    /**
     * fileUrlList is sent in the query string of a GET, so the whole list becomes part of the URL.
     */
    public static String billDetailFilesSet(int billType, int billId, String fileUrlList) {
        return get("billDetailFilesSet", "_billtype", billType, "_billid", billId, "_fileurllist", fileUrlList);
    }

    public static String billHzbCondition(int billType) {
        return get("billHzbCondition", "_billtype", billType);
    }

    public static String billMenuGrant(int billId) {
        return get("billMenuGrant", "_billid", billId);
    }

    /**
     * Three int pairs, and any of them may be 0 and is still sent.
     */
    public static String cacuOrderPrice(int customerId, int customerBranchId, int billType) {
        return get("cacuOrderPrice", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType);
    }

    public static String cacuStockQty(int customerId, int type, int billType, int customerSubId) {
        return get("cacuStockQty", "_customerid", customerId, "_type", type, "_billtype", billType, "_customersubid", customerSubId);
    }

    /**
     * URL for both cacuformula body overloads below.
     */
    public static String cacuformula() {
        return url("cacuformula");
    }

    /**
     * data is a String, sent as typed; formula is Object, so a bean becomes JSON.
     */
    public static String cacuformula(String data, Object formula) {
        return body("_data", data, "_formula", formula);
    }

    /**
     * Second body shape for the same action; its three values all go as text, under the keys
     * "_kptype", "_submit" and "_formual".
     */
    public static String cacuformula(String kpType, String submit, String formual) {
        return body("_kptype", kpType, "_submit", submit, "_formual", formual);
    }

    /**
     * goodsVo is Object and goes through Gson, so the fields of the bean are sent as one JSON
     * value in the query string.
     */
    public static String changeUnit(int customerId, int customerBranchId, int billId, int billType, int unitEntryId, Object goodsVo) {
        return get("changeUnit", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billid", billId, "_billtype", billType, "_unitentryid", unitEntryId, "_goodsvo", goodsVo);
    }

    /**
     * Built before login: no _userid, and code is Object, so an Integer code is sent as its digits
     * and a String as typed.
     */
    public static String checkCode(String httpUrl, String ydhid, String phoneNumber, Object code) {
        return url(httpUrl, ydhid, "checkCode", "_phonenumber", phoneNumber, "_code", code);
    }

    public static String checkSerialId() {
        return url("checkSerialId");
    }

    /**
     * Nine pairs; stockIds is one String and classType, groupId and pageNo are ints.
     */
    public static String ckStockBal(String date, String range, String priceType, String containOrder, String stockIds, String search, int classType, int groupId, int pageNo) {
        return get("ckStockBal", "_date", date, "_range", range, "_pricetype", priceType, "_containorder", containOrder, "_stockids", stockIds, "_search", search, "_classtype", classType, "_groupid", groupId, "_pageno", pageNo);
    }

    public static String ckStockBalCondition() {
        return url("ckStockBalCondition");
    }

    /**
     * Four int pairs, and zeros are sent as "0".
     */
    public static String clearOrderGoods(int customerId, int customerBranchId, int billId, int billType) {
        return get("clearOrderGoods", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billid", billId, "_billtype", billType);
    }

    public static String clearSearchKeyWords() {
        return url("clearSearchKeyWords");
    }

    /**
     * billType comes before billId in the URL, the reverse of getBillId's first pairs.
     */
    public static String cnBillEditStatus(int billType, int billId) {
        return get("cnBillEditStatus", "_billtype", billType, "_billid", billId);
    }

    public static String commonFunGet() {
        return url("commonFunGet");
    }

    /**
     * builder is one String value that is sent encoded in the query string.
     */
    public static String commonFunSet(String builder) {
        return get("commonFunSet", "_builder", builder);
    }

    /**
     * Action "configData"; see ConfigData above for the case-only difference in path.
     */
    public static String configData() {
        return url("configData");
    }

    public static String dailyDel(int interId) {
        return get("dailyDel", "_interid", interId);
    }

    public static String dailyDetails(int interId) {
        return get("dailyDetails", "_interid", interId);
    }

    /**
     * Three int pairs; dateType is a number code passed through unchanged.
     */
    public static String dailyListForEmp(int empId, int dateType, int pageNo) {
        return get("dailyListForEmp", "_empid", empId, "_datetype", dateType, "_pageno", pageNo);
    }

    public static String dailyReportGet(int interId) {
        return get("dailyReportGet", "_interid", interId);
    }

    /**
     * URL half of the dailyReportSet POST.
     */
    public static String dailyReportSet() {
        return url("dailyReportSet");
    }

    /**
     * Body half. content, latitude and longitude are Object, so Strings go as text and null as
     * empty values in the form.
     */
    public static String dailyReportSet(int interId, Object content, Object latitude, Object longitude) {
        return body("_interid", interId, "_content", content, "_latitude", latitude, "_longitude", longitude);
    }

    /**
     * content is free text, and encoding keeps its "&" and "=" inside _content.
     */
    public static String dailyResponse(int interId, String content) {
        return get("dailyResponse", "_interid", interId, "_content", content);
    }

    public static String dailyTotal() {
        return url("dailyTotal");
    }

    /**
     * bhKey is a String; areaId, type and isDoing are ints.
     */
    public static String dbBillList(int areaId, String bhKey, int type, int isDoing) {
        return get("dbBillList", "_areaid", areaId, "_bhkey", bhKey, "_type", type, "_isdoing", isDoing);
    }

    /**
     * msg is free text and is percent-encoded; the three others go as ints and a string key.
     */
    public static String dbClose(int stockAreaIdOrStockId, int type, String bhKey, String msg) {
        return get("dbClose", "_stockareaidorstockid", stockAreaIdOrStockId, "_type", type, "_bhkey", bhKey, "_msg", msg);
    }

    /**
     * billKey is Object and billId a String, so a billKey bean would be sent as JSON.
     */
    public static String dbDetail(Object billKey, String billId, int type, int itemId) {
        return get("dbDetail", "_billkey", billKey, "_billid", billId, "_type", type, "_itemid", itemId);
    }

    public static String dbStart(int type, String ids) {
        return get("dbStart", "_type", type, "_ids", ids);
    }

    public static String dbabNormalHandle(int interId, int itemId) {
        return get("dbabNormalHandle", "_interid", interId, "_itemid", itemId);
    }

    public static String dbabNormalList() {
        return url("dbabNormalList");
    }

    /**
     * fileId is a String here, unlike the int itemId of delFiles.
     */
    public static String delData(int filesTypeId, String fileId) {
        return get("delData", "_filestypeid", filesTypeId, "_fileid", fileId);
    }

    public static String delDocCategory(String value1, int itemId) {
        return get("delDocCategory", "_value1", value1, "_itemid", itemId);
    }

    public static String delFiles(int filesTypeId, int itemId) {
        return get("delFiles", "_filestypeid", filesTypeId, "_itemid", itemId);
    }

    public static String delInventoryOrder(int pdInterId, int pdBillId) {
        return get("delInventoryOrder", "_pdinterid", pdInterId, "_pdbillid", pdBillId);
    }

    /**
     * All four ids are Strings in this method, so an empty string sends an empty value and not
     * "0".
     */
    public static String delInventoryScanRecord(String pdInterId, String pdBillId, String entryId, String itemId) {
        return get("delInventoryScanRecord", "_pdinterid", pdInterId, "_pdbillid", pdBillId, "_entryid", entryId, "_itemid", itemId);
    }

    /**
     * rowKey picks the row; the three ints give the customer, branch and bill type.
     */
    public static String delOrderGoods(int customerId, int customerBranchId, int billType, String rowKey) {
        return get("delOrderGoods", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType, "_rowkey", rowKey);
    }

    public static String delPrinter(int trantype, String tdBillName) {
        return get("delPrinter", "_trantype", trantype, "_tdbillname", tdBillName);
    }

    /**
     * value is Object and follows the String-or-JSON rule of encode.
     */
    public static String delSerial(int orderType, String billId, Object value) {
        return get("delSerial", "_ordertype", orderType, "_billid", billId, "_value", value);
    }

    /**
     * Same three int pairs as deliveryDel, sent to a different action.
     */
    public static String deliveryCancel(int taskId, int orgaId, int orgaBranchId) {
        return get("deliveryCancel", "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId);
    }

    public static String deliveryDel(int taskId, int orgaId, int orgaBranchId) {
        return get("deliveryDel", "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId);
    }

    public static String deliveryOrder(int taskId, String latitude, String longitude) {
        return get("deliveryOrder", "_taskid", taskId, "_latitude", latitude, "_longitude", longitude);
    }

    /**
     * Six pairs; address, latitude and longitude are Strings sent as passed.
     */
    public static String deliveryStart(int taskId, int orgaId, int orgaBranchId, String address, String latitude, String longitude) {
        return get("deliveryStart", "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_address", address, "_latitude", latitude, "_longitude", longitude);
    }

    public static String detailGet(int billType, String rowId) {
        return get("detailGet", "_billtype", billType, "_rowid", rowId);
    }

    /**
     * Eight pairs; amount is a String, so "12.50" stays "12.50" and is not reformatted.
     */
    public static String detailSet(int billType, int incomeItemId, int countItemId, String remarks, String amount, String rowId, int customerId, int customerBranchId) {
        return get("detailSet", "_billtype", billType, "_incomeitemid", incomeItemId, "_countitemid", countItemId, "_remarks", remarks, "_amount", amount, "_rowid", rowId, "_customerid", customerId, "_customerbranchid", customerBranchId);
    }

    /**
     * orgaIds is Object; a List of ids becomes JSON such as "[1,2]" before encoding.
     */
    public static String empList(int type, Object orgaIds) {
        return get("empList", "_type", type, "_orgaids", orgaIds);
    }

    public static String functionList(int type) {
        return get("functionList", "_type", type);
    }

    /**
     * URL half of the functionListSet POST.
     */
    public static String functionListSet() {
        return url("functionListSet");
    }

    /**
     * Body half; data is a String and is sent percent-encoded in the form.
     */
    public static String functionListSet(int type, String data) {
        return body("_type", type, "_data", data);
    }

    /**
     * isCopy is an int flag; all four values are ints.
     */
    public static String getBill(int customerId, int billId, int billType, int isCopy) {
        return get("getBill", "_customerid", customerId, "_billid", billId, "_billtype", billType, "_iscopy", isCopy);
    }

    public static String getBillId(int type, int billId, int billType) {
        return get("getBillId", "_type", type, "_billid", billId, "_billtype", billType);
    }

    public static String getBillSearchHead(int showDetailsType, String value1) {
        return get("getBillSearchHead", "_showdetailstype", showDetailsType, "_value1", value1);
    }

    public static String getBillSearchType(int pageType) {
        return get("getBillSearchType", "_pagetype", pageType);
    }

    public static String getCnDbd(int billType, int billId) {
        return get("getCnDbd", "_billtype", billType, "_billid", billId);
    }

    public static String getCreditBal(int customerId) {
        return get("getCreditBal", "_customerid", customerId);
    }

    public static String getDeliveryBillEntry(int billId, int pageType) {
        return get("getDeliveryBillEntry", "_billid", billId, "_pagetype", pageType);
    }

    public static String getFile(int typeId, int itemId) {
        return get("getFile", "_typeid", typeId, "_itemid", itemId);
    }

    public static String getFilesMenu(int filesTypeId, int billType) {
        return get("getFilesMenu", "_filestypeid", filesTypeId, "_billtype", billType);
    }

    public static String getFilesPageType(int filesTypeId) {
        return get("getFilesPageType", "_filestypeid", filesTypeId);
    }

    /**
     * Seven pairs, rowKey last and the only String.
     */
    public static String getGoods(int customerId, int customerBranchId, int orderId, int billType, int stockId, int itemId, String rowKey) {
        return get("getGoods", "_customerid", customerId, "_customerbranchid", customerBranchId, "_orderid", orderId, "_billtype", billType, "_stockid", stockId, "_itemid", itemId, "_rowkey", rowKey);
    }

    public static String getGoodsDetailsPriceShow(int billType) {
        return get("getGoodsDetailsPriceShow", "_billtype", billType);
    }

    /**
     * qrCode is the scanned text; any "/" or "?" in it is encoded, so it stays a single value.
     */
    public static String getGoodsForQrCode(String qrCode) {
        return get("getGoodsForQrCode", "_qrcode", qrCode);
    }

    public static String getGoodsGroup(int customerId, int pageType, String value1) {
        return get("getGoodsGroup", "_customerid", customerId, "_pagetype", pageType, "_value1", value1);
    }

    public static String getGoodsInfo(int itemId) {
        return get("getGoodsInfo", "_itemid", itemId);
    }

    /**
     * Fourteen pairs in the order listed; attr1 and attr2 are Object while attrKey1 and attrKey2
     * are Strings, so only the first two can arrive as JSON.
     */
    public static String getGoodsInfo(int itemId, int customerId, int customerBranchId, Object attr1, Object attr2, String attrKey1, String attrKey2, int unitEntryId, int first, int position, String rowKey, int stockId, int billType, int billId) {
        return get("getGoodsInfo", "_itemid", itemId, "_customerid", customerId, "_customerbranchid", customerBranchId, "_attr1", attr1, "_attr2", attr2, "_attrkey1", attrKey1, "_attrkey2", attrKey2, "_unitentryid", unitEntryId, "_first", first, "_position", position, "_rowkey", rowKey, "_stockid", stockId, "_billtype", billType, "_billid", billId);
    }

    /**
     * One-pair overload; the one below adds _currentunit to the same action.
     */
    public static String getGoodsPrice(int itemId) {
        return get("getGoodsPrice", "_itemid", itemId);
    }

    public static String getGoodsPrice(int itemId, String currentUnit) {
        return get("getGoodsPrice", "_itemid", itemId, "_currentunit", currentUnit);
    }

    /**
     * Only the user pairs; this method takes no arguments and no matching body overload is defined
     * in this class.
     */
    public static String getGoodsPriceSave() {
        return url("getGoodsPriceSave");
    }

    /**
     * barCode is the last pair and is encoded; the four ids before it are ints.
     */
    public static String getGoodsScanBarCode(int billType, int customerId, int customerBranchId, int stockId, String barCode) {
        return get("getGoodsScanBarCode", "_billtype", billType, "_customerid", customerId, "_customerbranchid", customerBranchId, "_stockid", stockId, "_barcode", barCode);
    }

    public static String getGps(int itemId, int filesTypeId) {
        return get("getGps", "_itemid", itemId, "_filestypeid", filesTypeId);
    }

    public static String getHzFieldName(String value, int trantype) {
        return get("getHzFieldName", "_value", value, "_trantype", trantype);
    }

    public static String getInventoryGoodsInfo(int inventoryId, int orderId, int itemId, int unitEntryId) {
        return get("getInventoryGoodsInfo", "_inventoryid", inventoryId, "_orderid", orderId, "_itemid", itemId, "_unitentryid", unitEntryId);
    }

    public static String getMyInfoClosePage() {
        return url("getMyInfoClosePage");
    }

    /**
     * Seven int pairs; allowEdit and fromRefSale are number flags.
     */
    public static String getOrderData(int customerId, int customerBranchId, int billType, int billId, int stockId, int allowEdit, int fromRefSale) {
        return get("getOrderData", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType, "_billid", billId, "_stockid", stockId, "_allowedit", allowEdit, "_fromrefsale", fromRefSale);
    }

    /**
     * barCode and rowId are Strings, and the four ids are ints.
     */
    public static String getOrderGoodsDetails(String barCode, String rowId, int billType, int stockId, int orderId, int itemId) {
        return get("getOrderGoodsDetails", "_barcode", barCode, "_rowid", rowId, "_billtype", billType, "_stockid", stockId, "_orderid", orderId, "_itemid", itemId);
    }

    public static String getOrderInOut(int billType, String text) {
        return get("getOrderInOut", "_billtype", billType, "_text", text);
    }

    public static String getOrderInOutData(int billId, int billType) {
        return get("getOrderInOutData", "_billid", billId, "_billtype", billType);
    }

    public static String getOrderPageData(int billType) {
        return get("getOrderPageData", "_billtype", billType);
    }

    /**
     * Looks up by name with _customername; the overload below uses the action "getOrgaInfo" with
     * ids instead.
     */
    public static String getOrgaInfo(String customerName) {
        return get("getOrgaInfo", "_customername", customerName);
    }

    /**
     * Same action with _customerid and _billtype. The URL is the only thing that tells the two
     * overloads apart.
     */
    public static String getOrgaInfo(int customerId, int billType) {
        return get("getOrgaInfo", "_customerid", customerId, "_billtype", billType);
    }

    public static String getOrgaVisitGrant() {
        return url("getOrgaVisitGrant");
    }

    /**
     * Returns only a form body (the user pairs, _conditionstr and _pageno), with no host or
     * action.
     */
    public static String getPostBaseCondition(String conditionStr, int pageNo) {
        return body("_conditionstr", conditionStr, "_pageno", pageNo);
    }

    public static String getPriceList(int itemId, int unitEntryId, int billType) {
        return get("getPriceList", "_itemid", itemId, "_unitentryid", unitEntryId, "_billtype", billType);
    }

    public static String getPriceRange(int customerId, int customerBranchId, int billType, int itemId, int stockId) {
        return get("getPriceRange", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType, "_itemid", itemId, "_stockid", stockId);
    }

    public static String getPrintBillData(int billId, int billType) {
        return get("getPrintBillData", "_billid", billId, "_billtype", billType);
    }

    public static String getQueryBillDetailVisible(String trantype) {
        return get("getQueryBillDetailVisible", "_trantype", trantype);
    }

    public static String getQueryCondition(int showDetailsType, int billType) {
        return get("getQueryCondition", "_showdetailstype", showDetailsType, "_billtype", billType);
    }

    public static String getRefObjectClassID(int billType, int incomeItemId) {
        return get("getRefObjectClassID", "_billtype", billType, "_incomeitemid", incomeItemId);
    }

    public static String getSearchKeys() {
        return url("getSearchKeys");
    }

    public static String getShoppingCartAmount(int customerId, int customerBranchId, int billType, int billId) {
        return get("getShoppingCartAmount", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType, "_billid", billId);
    }

    /**
     * bills is one String, passed on as a single encoded value.
     */
    public static String getSkBillList(int customerId, String bills) {
        return get("getSkBillList", "_customerid", customerId, "_bills", bills);
    }

    /**
     * Payment QR code for a scan-to-collect (type 1, the bills) or a deposit (type 2, bills "0").
     */
    public static String getSkQrCode(int customerId, String bills, String money, String remnant, int type) {
        // QrCodeAct calls this with the extras its screen was started with. money and remnant go
        // out as typed ("12.50" stays "12.50"), and type as "1" or "2".
        return get("getSkQrCode", "_customerid", customerId, "_bills", bills, "_money", money, "_remnant", remnant, "_type", type);
    }

    /**
     * Whether the payment of a QR code from getSkQrCode has arrived (data 1) or not yet (0).
     */
    public static String getSkQrCodeStatus(String orderNo) {
        // QrCodeAct asks again about 3 seconds after each answer while its screen is resumed, so
        // each poll builds a new URL with the current login.
        return get("getSkQrCodeStatus", "_orderno", orderNo);
    }

    public static String getStockInfo(int itemId) {
        return get("getStockInfo", "_itemid", itemId);
    }

    /**
     * Ten pairs; produceDate and validityDate are Object, so the caller decides between plain text
     * and JSON.
     */
    public static String getStockQty(Object produceDate, Object validityDate, String rowKey, int itemId, int billId, int billType, int customerId, int customerBranchId, int unitEntryId, int stockId) {
        return get("getStockQty", "_producedate", produceDate, "_validitydate", validityDate, "_rowkey", rowKey, "_itemid", itemId, "_billid", billId, "_billtype", billType, "_customerid", customerId, "_customerbranchid", customerBranchId, "_unitentryid", unitEntryId, "_stockid", stockId);
    }

    public static String getUserBillFormat(int billType, int showDetailsType) {
        return get("getUserBillFormat", "_billtype", billType, "_showdetailstype", showDetailsType);
    }

    /**
     * sumAmountV and sumBzkAmountV are Strings and keep the caller's number format.
     */
    public static String getcxbillzp(int customerId, int groupId, int type, String sumAmountV, String sumBzkAmountV, String zpRowKey) {
        return get("getcxbillzp", "_customerid", customerId, "_groupid", groupId, "_type", type, "_sumamountv", sumAmountV, "_sumbzkamountv", sumBzkAmountV, "_zprowkey", zpRowKey);
    }

    public static String getiteminfo(int itemId, int type) {
        return get("getiteminfo", "_itemid", itemId, "_type", type);
    }

    public static String getmyStock() {
        return url("getmyStock");
    }

    /**
     * Action "getorgainfo" in lower case, with pid as Object. It is a different path from
     * getOrgaInfo above.
     */
    public static String getorgainfo(Object pid) {
        return get("getorgainfo", "_pid", pid);
    }

    public static String getorgatotalV2(int depIdCustomer) {
        return get("getorgatotalV2", "_depidcustomer", depIdCustomer);
    }

    public static String getproducedate(String rowKey, int customerId, int customerBranchId, int stockId, int billType, int billId, int itemId, int stockXs) {
        return get("getproducedate", "_rowkey", rowKey, "_customerid", customerId, "_customerbranchid", customerBranchId, "_stockid", stockId, "_billtype", billType, "_billid", billId, "_itemid", itemId, "_stockxs", stockXs);
    }

    public static String goodsLabelPrintData(String itemId) {
        return get("goodsLabelPrintData", "_itemid", itemId);
    }

    /**
     * itemIds is Object, so a List becomes a JSON array. The String overload above sends a single
     * _itemid instead.
     */
    public static String goodsLabelPrintData(Object itemIds, int stockItemId) {
        return get("goodsLabelPrintData", "_itemids", itemIds, "_stockitemid", stockItemId);
    }

    public static String goodsSaleFx(int itemId) {
        return get("goodsSaleFx", "_itemid", itemId);
    }

    /**
     * searchKey is a String; null gives an empty _searchkey.
     */
    public static String goodsSaleMx(int itemId, String searchKey, int pageNo) {
        return get("goodsSaleMx", "_itemid", itemId, "_searchkey", searchKey, "_pageno", pageNo);
    }

    public static String handleBill(int billId, int billType, int type) {
        return get("handleBill", "_billid", billId, "_billtype", billType, "_type", type);
    }

    public static String handleDeliveryBillEntry(int interId, int pageType, int itemId, int handleType) {
        return get("handleDeliveryBillEntry", "_interid", interId, "_pagetype", pageType, "_itemid", itemId, "_handletype", handleType);
    }

    /**
     * Ten pairs for the same action as the four-argument overload above. produceDate is Object,
     * and sum is a String sent as typed.
     */
    public static String handleDeliveryBillEntry(int interId, int trantype, int type, int itemId, String sum, int stockAreaIdOrStockId, String bhKey, String lastPagePlaceId, Object produceDate, String rowKey) {
        return get("handleDeliveryBillEntry", "_interid", interId, "_trantype", trantype, "_type", type, "_itemid", itemId, "_sum", sum, "_stockareaidorstockid", stockAreaIdOrStockId, "_bhkey", bhKey, "_lastpageplaceid", lastPagePlaceId, "_producedate", produceDate, "_rowkey", rowKey);
    }

    public static String handleOrder(int billId, int type) {
        return get("handleOrder", "_billid", billId, "_type", type);
    }

    /**
     * Only _taskid; the overload below reaches the same action with bill and condition pairs.
     */
    public static String handleOrderToCk(int taskId) {
        return get("handleOrderToCk", "_taskid", taskId);
    }

    /**
     * conditionJson is already a String of JSON, so it is percent-encoded and not serialised
     * again.
     */
    public static String handleOrderToCk(int billId, int billType, String conditionJson, int fromScan) {
        return get("handleOrderToCk", "_billid", billId, "_billtype", billType, "_conditionjson", conditionJson, "_fromscan", fromScan);
    }

    /**
     * Same four pairs as handleOrderToCk, sent to the action handleOrderToRk.
     */
    public static String handleOrderToRk(int billId, int billType, String conditionJson, int fromScan) {
        return get("handleOrderToRk", "_billid", billId, "_billtype", billType, "_conditionjson", conditionJson, "_fromscan", fromScan);
    }

    public static String historybill(String date, String tabName, int empId) {
        return get("historybill", "_date", date, "_tabname", tabName, "_empid", empId);
    }

    public static String homePageMsgCount() {
        return url("homePageMsgCount");
    }

    public static String initStorePlace(String placeId, int stockAreaId, int handle) {
        return get("initStorePlace", "_placeid", placeId, "_stockareaid", stockAreaId, "_handle", handle);
    }

    public static String jhBillList(int billType, String billKey, int areaId) {
        return get("jhBillList", "_billtype", billType, "_billkey", billKey, "_areaid", areaId);
    }

    public static String jhBillListSearch(int billType, String billKey, int areaId, String key) {
        return get("jhBillListSearch", "_billtype", billType, "_billkey", billKey, "_areaid", areaId, "_key", key);
    }

    /**
     * URL half of the jxcHzbData POST.
     */
    public static String jxcHzbData() {
        return url("jxcHzbData");
    }

    /**
     * Body half. Both condition strings are JSON text sent as form values, so long conditions stay
     * out of the URL.
     */
    public static String jxcHzbData(String baseConditionJson, String highConditionJson, int trantype, int pageNo) {
        return body("_baseconditionjson", baseConditionJson, "_highconditionjson", highConditionJson, "_trantype", trantype, "_pageno", pageNo);
    }

    public static String jxcHzbHeaderStruct() {
        return url("jxcHzbHeaderStruct");
    }

    /**
     * Body half of jxcHzbHeaderStruct; trantype comes first.
     */
    public static String jxcHzbHeaderStruct(int trantype, String baseConditionJson) {
        return body("_trantype", trantype, "_baseconditionjson", baseConditionJson);
    }

    /**
     * groupId is a String here while customerSubId is an int; search is Object.
     */
    public static String kcOrderGoodsList(int customerId, int pageType, String groupId, int billType, int customerSubId, Object search, int pageNo) {
        return get("kcOrderGoodsList", "_customerid", customerId, "_pagetype", pageType, "_groupid", groupId, "_billtype", billType, "_customersubid", customerSubId, "_search", search, "_pageno", pageNo);
    }

    /**
     * json and sum travel in the query of a GET, so the whole JSON text becomes part of the URL.
     */
    public static String kcOrderSaveBill(int customerId, int type, int billType, int customerBranchId, String json, String sum, int billId) {
        return get("kcOrderSaveBill", "_customerid", customerId, "_type", type, "_billtype", billType, "_customerbranchid", customerBranchId, "_json", json, "_sum", sum, "_billid", billId);
    }

    /**
     * submit is Object and is sent as JSON when it is not a String.
     */
    public static String kcOrderSaveQty(int customerId, int pageType, int billType, int customerSubId, Object submit) {
        return get("kcOrderSaveQty", "_customerid", customerId, "_pagetype", pageType, "_billtype", billType, "_customersubid", customerSubId, "_submit", submit);
    }

    public static String listBill() {
        return url("listBill");
    }

    /**
     * Seven body pairs; condition and both JSON strings are sent percent-encoded in the form.
     */
    public static String listBill(String trantype, String date, String baseConditionJson, String highConditionJson, String condition, int showDetailsType, int pageNo) {
        return body("_trantype", trantype, "_date", date, "_baseconditionjson", baseConditionJson, "_highconditionjson", highConditionJson, "_condition", condition, "_showdetailstype", showDetailsType, "_pageno", pageNo);
    }

    public static String listCompany(String date, int orderType) {
        return get("listCompany", "_date", date, "_ordertype", orderType);
    }

    /**
     * oddment is a String and keyword the last pair; a null keyword gives an empty value.
     */
    public static String listCondition(int customerId, int customerBranchId, int billType, String oddment, int billId, String keyword) {
        return get("listCondition", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType, "_oddment", oddment, "_billid", billId, "_keyword", keyword);
    }

    /**
     * The key "_userid" is added after the one url() already put in, so this URL carries _userid
     * twice: first the logged-in user's value, then this userId.
     */
    public static String listCustomerBranch(int userId, String searchKey) {
        return get("listCustomerBranch", "_userid", userId, "_searchkey", searchKey);
    }

    public static String listData(int filesTypeId, int itemId) {
        return get("listData", "_filestypeid", filesTypeId, "_itemid", itemId);
    }

    public static String listDoc(String value1, int itemId) {
        return get("listDoc", "_value1", value1, "_itemid", itemId);
    }

    public static String listDocCategory(String except) {
        return get("listDocCategory", "_except", except);
    }

    /**
     * Seven pairs; addSql is a String passed on encoded like any other value.
     */
    public static String listFiles(int filesTypeId, int currentClassId, String searchKey, String excludeField, String type, String addSql, int pageNo) {
        return get("listFiles", "_filestypeid", filesTypeId, "_currentclassid", currentClassId, "_searchkey", searchKey, "_excludefield", excludeField, "_type", type, "_addsql", addSql, "_pageno", pageNo);
    }

    /**
     * This overload sends _ordertype, _billid and _code. The two below reach the same action with
     * other key sets.
     */
    public static String listGoods(int orderType, String billId, String code) {
        return get("listGoods", "_ordertype", orderType, "_billid", billId, "_code", code);
    }

    /**
     * Six int pairs for the same action, each sent even when 0.
     */
    public static String listGoods(int itemId, int customerId, int customerBranchId, int stockId, int billType, int orderId) {
        return get("listGoods", "_itemid", itemId, "_customerid", customerId, "_customerbranchid", customerBranchId, "_stockid", stockId, "_billtype", billType, "_orderid", orderId);
    }

    /**
     * Eleven pairs; pageNo is Object and searchKey a String, and _type comes last.
     */
    public static String listGoods(int billType, int stockId, int customerId, int customerBranchId, int orderId, int hideMuliAttrib, int currentClassId, String searchKey, int unitEntryId, Object pageNo, int type) {
        return get("listGoods", "_billtype", billType, "_stockid", stockId, "_customerid", customerId, "_customerbranchid", customerBranchId, "_orderid", orderId, "_hidemuliattrib", hideMuliAttrib, "_currentclassid", currentClassId, "_searchkey", searchKey, "_unitentryid", unitEntryId, "_pageno", pageNo, "_type", type);
    }

    public static String listGoodsDetailsPrice(int customerId, int customerBranchId, int billType, int itemId, int priceType) {
        return get("listGoodsDetailsPrice", "_customerid", customerId, "_customerbranchid", customerBranchId, "_billtype", billType, "_itemid", itemId, "_pricetype", priceType);
    }

    public static String listGoodsUnit(int itemId) {
        return get("listGoodsUnit", "_itemid", itemId);
    }

    public static String listInventory(String stockName, String billName, String biller) {
        return get("listInventory", "_stockname", stockName, "_billname", billName, "_biller", biller);
    }

    /**
     * pageNo is Object, so an Integer and a numeric String give the same query text.
     */
    public static String listInventoryDetails(int inventoryId, int orderId, String searchKey, int filterRange, Object pageNo) {
        return get("listInventoryDetails", "_inventoryid", inventoryId, "_orderid", orderId, "_searchkey", searchKey, "_filterrange", filterRange, "_pageno", pageNo);
    }

    /**
     * itemId is Object; an Integer sends its digits, a List becomes JSON.
     */
    public static String listInventoryGoods(Object itemId) {
        return get("listInventoryGoods", "_itemid", itemId);
    }

    public static String listInventoryScanRecord(int inventoryId, int orderId, int itemId) {
        return get("listInventoryScanRecord", "_inventoryid", inventoryId, "_orderid", orderId, "_itemid", itemId);
    }

    public static String listLeftClass(int filesTypeId) {
        return get("listLeftClass", "_filestypeid", filesTypeId);
    }

    public static String listOrder(String date, int orderType) {
        return get("listOrder", "_date", date, "_ordertype", orderType);
    }

    /**
     * Adds _value1 to the two pairs of the overload above, for the same action.
     */
    public static String listOrder(String date, int orderType, String value1) {
        return get("listOrder", "_date", date, "_ordertype", orderType, "_value1", value1);
    }

    public static String listSerial(int orderType, String value1) {
        return get("listSerial", "_ordertype", orderType, "_value1", value1);
    }

    /**
     * Other key set for listSerial: _billid and _itemid in place of _value1.
     */
    public static String listSerial(int orderType, String billId, int itemId) {
        return get("listSerial", "_ordertype", orderType, "_billid", billId, "_itemid", itemId);
    }

    public static String listSerialBill(int orderType, String value1) {
        return get("listSerialBill", "_ordertype", orderType, "_value1", value1);
    }

    /**
     * Asked from the login screen, before any user's server is known: the demo account sets come
     * from the vendor's directory server, the one that lists the device's account sets.
     */
    public static String listTestAccount() {
        // Reads no user and adds no pairs, so it works before login. The path is appended to
        // UserAPI.URL1 without a leading slash.
        return UserAPI.URL1 + "ywqapp/listTestAccount";
    }

    public static String listTopClass(int filesTypeId, String id) {
        return get("listTopClass", "_filestypeid", filesTypeId, "_id", id);
    }

    public static String loadDeliveryList(int type, int taskId) {
        return get("loadDeliveryList", "_type", type, "_taskid", taskId);
    }

    public static String loadListOrder(int taskId, String latitude, String longitude) {
        return get("loadListOrder", "_taskid", taskId, "_latitude", latitude, "_longitude", longitude);
    }

    public static String loadListOrderAddBill(int taskId, String ids) {
        return get("loadListOrderAddBill", "_taskid", taskId, "_ids", ids);
    }

    /**
     * interId is a String while the other four values are ints.
     */
    public static String loadWorkHandle(int taskId, int orgaId, int orgaBranchId, int type, String interId) {
        return get("loadWorkHandle", "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_type", type, "_interid", interId);
    }

    public static String madeOrderDetailGet(int itemId, int billId, int billType, int fromType, String rowId, String kpType) {
        return get("madeOrderDetailGet", "_itemid", itemId, "_billid", billId, "_billtype", billType, "_fromtype", fromType, "_rowid", rowId, "_kptype", kpType);
    }

    /**
     * URL half of the madeOrderDetailSet POST.
     */
    public static String madeOrderDetailSet() {
        return url("madeOrderDetailSet");
    }

    /**
     * Body half with nine pairs; fileUrlList and submit are Strings, so they are encoded and not
     * passed through Gson.
     */
    public static String madeOrderDetailSet(int stockId, int itemId, int customerId, int billType, int customerSubId, String fileUrlList, String rowId, String submit, String kpType) {
        return body("_stockid", stockId, "_itemid", itemId, "_customerid", customerId, "_billtype", billType, "_customersubid", customerSubId, "_fileurllist", fileUrlList, "_rowid", rowId, "_submit", submit, "_kptype", kpType);
    }

    public static String madeOrderShoppingGet(int customerId, int billType, int customerSubId) {
        return get("madeOrderShoppingGet", "_customerid", customerId, "_billtype", billType, "_customersubid", customerSubId);
    }

    public static String messageList() {
        return url("messageList");
    }

    /**
     * checkPrice is an int flag and text the free-text value, last in the URL.
     */
    public static String modifyPrice(String rowId, int customerId, int customerSubId, int billType, int type, int checkPrice, String text) {
        return get("modifyPrice", "_rowid", rowId, "_customerid", customerId, "_customersubid", customerSubId, "_billtype", billType, "_type", type, "_checkprice", checkPrice, "_text", text);
    }

    public static String modifyPriceGet(int billId, String rowId) {
        return get("modifyPriceGet", "_billid", billId, "_rowid", rowId);
    }

    public static String modifyPriceSet() {
        return url("modifyPriceSet");
    }

    /**
     * Body half of modifyPriceSet: rowId, then submit.
     */
    public static String modifyPriceSet(String rowId, String submit) {
        return body("_rowid", rowId, "_submit", submit);
    }

    /**
     * itemId is Object here, unlike the int itemId used by most other methods.
     */
    public static String moveAreaSave(String inCode, String radioButton, Object itemId) {
        return get("moveAreaSave", "_incode", inCode, "_radiobutton", radioButton, "_itemid", itemId);
    }

    public static String movefromAreaGet(String barCode, String radioButton) {
        return get("movefromAreaGet", "_barcode", barCode, "_radiobutton", radioButton);
    }

    public static String movetoAreaGet(String barCode) {
        return get("movetoAreaGet", "_barcode", barCode);
    }

    public static String msgSetReadStatus(int trantype) {
        return get("msgSetReadStatus", "_trantype", trantype);
    }

    public static String mySalary(int dateType, String tabName) {
        return get("mySalary", "_datetype", dateType, "_tabname", tabName);
    }

    public static String orderConfirm(int customerId, int type, int billType, int customerSubId) {
        return get("orderConfirm", "_customerid", customerId, "_type", type, "_billtype", billType, "_customersubid", customerSubId);
    }

    public static String orderTrace(int customerId, int type, int pageNo) {
        return get("orderTrace", "_customerid", customerId, "_type", type, "_pageno", pageNo);
    }

    public static String orgaBuyBill(int customerId, int pageNo) {
        return get("orgaBuyBill", "_customerid", customerId, "_pageno", pageNo);
    }

    public static String orgaBuyMx(int customerId, String searchKey, int pageNo) {
        return get("orgaBuyMx", "_customerid", customerId, "_searchkey", searchKey, "_pageno", pageNo);
    }

    public static String orgaInfo(int customerId) {
        return get("orgaInfo", "_customerid", customerId);
    }

    public static String orgaLost() {
        return url("orgaLost");
    }

    /**
     * Body half of orgaLost; baseConditionJson is sent as one form value.
     */
    public static String orgaLost(int trantype, String baseConditionJson, int pageNo) {
        return body("_trantype", trantype, "_baseconditionjson", baseConditionJson, "_pageno", pageNo);
    }

    public static String orgaRegion(int type) {
        return get("orgaRegion", "_type", type);
    }

    public static String orgaSaleFx(int itemId) {
        return get("orgaSaleFx", "_itemid", itemId);
    }

    public static String orgaVisitHistory(int customerId) {
        return get("orgaVisitHistory", "_customerid", customerId);
    }

    public static String othersGrant() {
        return url("othersGrant");
    }

    public static String pdBackupBillFilter() {
        return url("pdBackupBillFilter");
    }

    /**
     * qtyList is Object, so a List of quantities is sent as a JSON array in the query.
     */
    public static String pdEditQty(int inventoryId, int orderId, int itemId, Object qtyList, int frompdbillPage, int type) {
        return get("pdEditQty", "_inventoryid", inventoryId, "_orderid", orderId, "_itemid", itemId, "_qtylist", qtyList, "_frompdbillpage", frompdbillPage, "_type", type);
    }

    public static String pdgetEditQty(int inventoryId, int orderId, int itemId) {
        return get("pdgetEditQty", "_inventoryid", inventoryId, "_orderid", orderId, "_itemid", itemId);
    }

    /**
     * pageNo is Object, and categoryId an int.
     */
    public static String pdgoodsList(int inventoryId, int orderId, String searchKey, int categoryId, Object pageNo) {
        return get("pdgoodsList", "_inventoryid", inventoryId, "_orderid", orderId, "_searchkey", searchKey, "_categoryid", categoryId, "_pageno", pageNo);
    }

    public static String photoRecord() {
        return url("photoRecord");
    }

    /**
     * Body half of photoRecord. addressDetails, latitude and longitude are Object, and null ones
     * give empty values.
     */
    public static String photoRecord(String remark, String fileUrlList, Object addressDetails, Object latitude, Object longitude) {
        return body("_remark", remark, "_fileurllist", fileUrlList, "_addressdetails", addressDetails, "_latitude", latitude, "_longitude", longitude);
    }

    public static String printBillToPC(int billType, int billId, String printType) {
        return get("printBillToPC", "_billtype", billType, "_billid", billId, "_printtype", printType);
    }

    public static String printFmtList(int billType, int billId) {
        return get("printFmtList", "_billtype", billType, "_billid", billId);
    }

    /**
     * data is sent in the query of a GET, so its full text becomes part of the URL.
     */
    public static String printJolimark(int billType, String tdBillName, String data) {
        return get("printJolimark", "_billtype", billType, "_tdbillname", tdBillName, "_data", data);
    }

    public static String printerList(int billType, int billId) {
        return get("printerList", "_billtype", billType, "_billid", billId);
    }

    public static String querySerialno(Object search) {
        return get("querySerialno", "_search", search);
    }

    /**
     * search is Object; status and days are ints sent even when 0.
     */
    public static String queryStatus(Object search, int status, int days, int pageNo) {
        return get("queryStatus", "_search", search, "_status", status, "_days", days, "_pageno", pageNo);
    }

    public static String readQtCaption() {
        return url("readQtCaption");
    }

    public static String receiveAbnormalGet(int billId, int itemId) {
        return get("receiveAbnormalGet", "_billid", billId, "_itemid", itemId);
    }

    /**
     * amount1 and amount2 are Strings; reason is Object.
     */
    public static String receiveAbnormalSet(int billId, int itemId, String amount1, String amount2, Object reason) {
        return get("receiveAbnormalSet", "_billid", billId, "_itemid", itemId, "_amount1", amount1, "_amount2", amount2, "_reason", reason);
    }

    public static String receiveBillDetail(int orgaId, int orgaBranchId, int taskId, String packageIds, String billIds) {
        return get("receiveBillDetail", "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_taskid", taskId, "_packageids", packageIds, "_billids", billIds);
    }

    /**
     * Nine pairs; remarks, latitude and longitude are Object, the id lists and fileUrlList
     * Strings.
     */
    public static String receiveConfirm(int taskId, int orgaId, int orgaBranchId, String packageIds, String billIds, Object remarks, String fileUrlList, Object latitude, Object longitude) {
        return get("receiveConfirm", "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_packageids", packageIds, "_billids", billIds, "_remarks", remarks, "_fileurllist", fileUrlList, "_latitude", latitude, "_longitude", longitude);
    }

    /**
     * packageId and interId are Strings while entryId and receiveOk are ints.
     */
    public static String receiveSet(String packageId, String interId, int entryId, int receiveOk) {
        return get("receiveSet", "_packageid", packageId, "_interid", interId, "_entryid", entryId, "_receiveok", receiveOk);
    }

    public static String reportConditionList(int billType) {
        return get("reportConditionList", "_billtype", billType);
    }

    public static String reportData() {
        return url("reportData");
    }

    /**
     * Body half of reportData, with four pairs and _pageno last.
     */
    public static String reportData(int trantype, String baseConditionJson, String condition, int pageNo) {
        return body("_trantype", trantype, "_baseconditionjson", baseConditionJson, "_condition", condition, "_pageno", pageNo);
    }

    public static String reportDataCashMxb() {
        return url("reportDataCashMxb");
    }

    public static String reportDataCashMxb(int trantype, String baseConditionJson) {
        return body("_trantype", trantype, "_baseconditionjson", baseConditionJson);
    }

    public static String reportmultidata(String fieldName) {
        return get("reportmultidata", "_fieldname", fieldName);
    }

    /**
     * stockId, interId and itemId are Object here, so a null one gives an empty value instead of
     * 0.
     */
    public static String rksendmsg(int type, Object stockId, Object interId, Object itemId) {
        return get("rksendmsg", "_type", type, "_stockid", stockId, "_interid", interId, "_itemid", itemId);
    }

    public static String salerOrgaYskbal() {
        return url("salerOrgaYskbal");
    }

    /**
     * Body half of salerOrgaYskbal with the single _baseconditionjson pair; the same shape is
     * repeated for salerQkBillList and salerYskbal.
     */
    public static String salerOrgaYskbal(String baseConditionJson) {
        return body("_baseconditionjson", baseConditionJson);
    }

    public static String salerQkBillList() {
        return url("salerQkBillList");
    }

    public static String salerQkBillList(String baseConditionJson) {
        return body("_baseconditionjson", baseConditionJson);
    }

    public static String salerYskbal() {
        return url("salerYskbal");
    }

    public static String salerYskbal(String baseConditionJson) {
        return body("_baseconditionjson", baseConditionJson);
    }

    public static String saveBillCheck(int customerId, int customerSubId, int billType, int billId) {
        return get("saveBillCheck", "_customerid", customerId, "_customersubid", customerSubId, "_billtype", billType, "_billid", billId);
    }

    public static String saveBillToExcel(int billType, int billId, String printType) {
        return get("saveBillToExcel", "_billtype", billType, "_billid", billId, "_printtype", printType);
    }

    public static String saveBillToPdf(int billType, int billId, String tdBillName) {
        return get("saveBillToPdf", "_billtype", billType, "_billid", billId, "_tdbillname", tdBillName);
    }

    /**
     * Eleven pairs; amountOut and fee are Object while amountIn is a String, so only the first two
     * can be sent as JSON.
     */
    public static String saveCnDbd(String date, int accountOutId, int accountInId, Object amountOut, String amountIn, Object fee, int departmentId, int agentId, Object remarks, int billId, String fileUrlList) {
        return get("saveCnDbd", "_date", date, "_accountoutid", accountOutId, "_accountinid", accountInId, "_amountout", amountOut, "_amountin", amountIn, "_fee", fee, "_departmentid", departmentId, "_agentid", agentId, "_remarks", remarks, "_billid", billId, "_fileurllist", fileUrlList);
    }

    public static String saveDocCategory(String value1, int itemId, int id, String name) {
        return get("saveDocCategory", "_value1", value1, "_itemid", itemId, "_id", id, "_name", name);
    }

    public static String saveFiles() {
        return url("saveFiles");
    }

    /**
     * data is Object, so a bean or map in the form body becomes one JSON value under _data.
     */
    public static String saveFiles(String itemId, String type, Object data, String copyId) {
        return body("_itemid", itemId, "_type", type, "_data", data, "_copyid", copyId);
    }

    /**
     * Each of the 28 arguments goes out as one pair in the order listed. Adding or moving a
     * parameter means keeping the key and value sequence in the call below in step.
     */
    public static String saveGoodsFromDetails(int customerId, int customerBranchId, int itemId, int goodsItemId, int billType, String rowKey, Object attr1, Object attr2, int unitEntryId, String exchange, int stockId, int negative, Object amount, Object priceBefore, Object priceRate, Object price, Object money, int isGift, String gift, int sdyhBillId, Object remarks, int useHisprice, int useAuxPriceCacu, int billId, int editPrice, String priceMemo, Object produceDate, Object validityDate) {
        return get("saveGoodsFromDetails", "_customerid", customerId, "_customerbranchid", customerBranchId, "_itemid", itemId, "_goodsitemid", goodsItemId, "_billtype", billType, "_rowkey", rowKey, "_attr1", attr1, "_attr2", attr2, "_unitentryid", unitEntryId, "_exchange", exchange, "_stockid", stockId, "_negative", negative, "_amount", amount, "_pricebefore", priceBefore, "_pricerate", priceRate, "_price", price, "_money", money, "_isgift", isGift, "_gift", gift, "_sdyhbillid", sdyhBillId, "_remarks", remarks, "_usehisprice", useHisprice, "_useauxpricecacu", useAuxPriceCacu, "_billid", billId, "_editprice", editPrice, "_pricememo", priceMemo, "_producedate", produceDate, "_validitydate", validityDate);
    }

    public static String saveGoodsFromList(int customerId, int customerBranchId, int itemId, int billId, int billType, String value, Object item) {
        return get("saveGoodsFromList", "_customerid", customerId, "_customerbranchid", customerBranchId, "_itemid", itemId, "_billid", billId, "_billtype", billType, "_value", value, "_item", item);
    }

    public static String saveGoodsPrice() {
        return url("saveGoodsPrice");
    }

    /**
     * Body half of saveGoodsPrice; data is Object and becomes JSON unless it is text.
     */
    public static String saveGoodsPrice(int itemId, Object data) {
        return body("_itemid", itemId, "_data", data);
    }

    /**
     * qty is an int, so fractions cannot be passed through this method.
     */
    public static String saveInventoryGoods(int inventoryId, int orderId, int itemId, int unitEntryId, int qty) {
        return get("saveInventoryGoods", "_inventoryid", inventoryId, "_orderid", orderId, "_itemid", itemId, "_unitentryid", unitEntryId, "_qty", qty);
    }

    /**
     * currentSumCount is a double: 2 goes out as "2.0" and 1.5 as "1.5".
     */
    public static String saveOrderGoods(int itemId, int billType, int stockId, String rowId, double currentSumCount) {
        return get("saveOrderGoods", "_itemid", itemId, "_billtype", billType, "_stockid", stockId, "_rowid", rowId, "_currentsumcount", currentSumCount);
    }

    /**
     * count is a double as well, so 3 is sent as "3.0".
     */
    public static String saveOrderGoodsInOut(int itemId, double count, int orderId, int billType, String date) {
        return get("saveOrderGoodsInOut", "_itemid", itemId, "_count", count, "_orderid", orderId, "_billtype", billType, "_date", date);
    }

    /**
     * Twelve pairs; the paper sizes and offsets are Strings sent as typed, and direction is an
     * int.
     */
    public static String savePrinter(int billType, String printType, String paperSize, String paperHeight, String paperWidth, int direction, String printer, String paperOffsetUp, String paperOffsetLeft, String paperMarginBottom, String printerInfo, String paperRowCount) {
        return get("savePrinter", "_billtype", billType, "_printtype", printType, "_papersize", paperSize, "_paperheight", paperHeight, "_paperwidth", paperWidth, "_direction", direction, "_printer", printer, "_paperoffsetup", paperOffsetUp, "_paperoffsetleft", paperOffsetLeft, "_papermarginbottom", paperMarginBottom, "_printerinfo", printerInfo, "_paperrowcount", paperRowCount);
    }

    /**
     * This overload sends the bill contents as _savedata and _sum. The one below uses the same
     * action with money, remnant and account pairs instead.
     */
    public static String savebill(int customerId, int billType, int customerBranchId, String saveData, String sum, int billId, String fileUrlList, int type) {
        return get("savebill", "_customerid", customerId, "_billtype", billType, "_customerbranchid", customerBranchId, "_savedata", saveData, "_sum", sum, "_billid", billId, "_fileurllist", fileUrlList, "_type", type);
    }

    /**
     * money, remnant, amount and remarks are Object, so Strings go as text and null as empty
     * values.
     */
    public static String savebill(int customerId, int billId, String discount, String date, Object money, Object remnant, Object amount, int accountId, Object remarks) {
        return get("savebill", "_customerid", customerId, "_billid", billId, "_discount", discount, "_date", date, "_money", money, "_remnant", remnant, "_amount", amount, "_accountid", accountId, "_remarks", remarks);
    }

    public static String savebilltoimage(int billType, int billId, String printType) {
        return get("savebilltoimage", "_billtype", billType, "_billid", billId, "_printtype", printType);
    }

    /**
     * rawResult is a whole scan result, encoded so that it stays one _rawresult value.
     */
    public static String scan(String rawResult) {
        return get("scan", "_rawresult", rawResult);
    }

    /**
     * search is Object; bills is a String list.
     */
    public static String scanBillInfo(int scanCustomerId, int currId, Object search, String bills) {
        return get("scanBillInfo", "_scancustomerid", scanCustomerId, "_currid", currId, "_search", search, "_bills", bills);
    }

    public static String scanGoodsList(Object search, int itemId, Object pageNo) {
        return get("scanGoodsList", "_search", search, "_itemid", itemId, "_pageno", pageNo);
    }

    public static String scanstoreplacebarcode(String code) {
        return get("scanstoreplacebarcode", "_code", code);
    }

    public static String searchObject(String value) {
        return get("searchObject", "_value", value);
    }

    /**
     * Built before login: only _ydhid and _phonenumber follow "?".
     */
    public static String sendCode(String httpUrl, String ydhid, String phoneNumber) {
        return url(httpUrl, ydhid, "sendCode", "_phonenumber", phoneNumber);
    }

    /**
     * fx and fy are doubles and keep Java's double form, so 116.0 is sent as "116.0".
     */
    public static String setGps(int itemId, double fx, double fy, String address, int filesTypeId) {
        return get("setGps", "_itemid", itemId, "_fx", fx, "_fy", fy, "_address", address, "_filestypeid", filesTypeId);
    }

    public static String setMyInfoClosePage(int checked) {
        return get("setMyInfoClosePage", "_checked", checked);
    }

    /** The new password itself goes in the POST body (_psw), not in this URL. */
    public static String setNewPsw(String httpUrl, String ydhid, String uid) {
        // uid goes in the query without a _userid, because no user exists at this point.
        return url(httpUrl, ydhid, "setNewPsw", "_uid", uid);
    }

    public static String setUserBillFormat() {
        return url("setUserBillFormat");
    }

    /**
     * Body half of setUserBillFormat; data is Object and becomes JSON.
     */
    public static String setUserBillFormat(int billType, int showDetailsType, Object data) {
        return body("_billtype", billType, "_showdetailstype", showDetailsType, "_data", data);
    }

    public static String shHandle(int interId, int handleType) {
        return get("shHandle", "_interid", interId, "_handletype", handleType);
    }

    public static String sharedFiles(int parentId, Object search) {
        return get("sharedFiles", "_parentid", parentId, "_search", search);
    }

    public static String shoppingCarDel(int billType, String rowId) {
        return get("shoppingCarDel", "_billtype", billType, "_rowid", rowId);
    }

    /**
     * Action "shoppingCardGet", next to shoppingCarDel above; each builds its own path.
     */
    public static String shoppingCardGet(int billType, int customerId, int customerSubId) {
        return get("shoppingCardGet", "_billtype", billType, "_customerid", customerId, "_customersubid", customerSubId);
    }

    public static String showbelowSk() {
        return url("showbelowSk");
    }

    public static String snScanList(int billId, int itemId, String rowId) {
        return get("snScanList", "_billid", billId, "_itemid", itemId, "_rowid", rowId);
    }

    /**
     * amount and exchange are Strings, so their decimals are kept as typed.
     */
    public static String snScanSave(int billId, int itemId, String code, String amount, String exchange, String rowId) {
        return get("snScanSave", "_billid", billId, "_itemid", itemId, "_code", code, "_amount", amount, "_exchange", exchange, "_rowid", rowId);
    }

    public static String sngoodslist(int interId) {
        return get("sngoodslist", "_interid", interId);
    }

    public static String snscanbilllist() {
        return url("snscanbilllist");
    }

    public static String snscanhandle(int interId, int handleType) {
        return get("snscanhandle", "_interid", interId, "_handletype", handleType);
    }

    public static String steelBillDetail(int billId, int billType) {
        return get("steelBillDetail", "_billid", billId, "_billtype", billType);
    }

    public static String steelOrderDelRow(int customerId, int type, int billType, int customerSubId, String rowId) {
        return get("steelOrderDelRow", "_customerid", customerId, "_type", type, "_billtype", billType, "_customersubid", customerSubId, "_rowid", rowId);
    }

    /**
     * Three pairs; the overload below adds _fromtms and _stockid to the same action.
     */
    public static String stockArealist(int billType, int type, String currentRoute) {
        return get("stockArealist", "_billtype", billType, "_type", type, "_currentroute", currentRoute);
    }

    public static String stockArealist(int billType, int type, String currentRoute, int fromTms, int stockId) {
        return get("stockArealist", "_billtype", billType, "_type", type, "_currentroute", currentRoute, "_fromtms", fromTms, "_stockid", stockId);
    }

    public static String stocklist() {
        return url("stocklist");
    }

    public static String storePlaceGoodsList(String placeId) {
        return get("storePlaceGoodsList", "_placeid", placeId);
    }

    /**
     * storePlaceId goes under the key "_storeplaceid"; the overload below sends "_id" along with
     * _cube and _weight.
     */
    public static String storePlaceHandle(int areaId, String storePlaceId, String number, String name, int handle) {
        return get("storePlaceHandle", "_areaid", areaId, "_storeplaceid", storePlaceId, "_number", number, "_name", name, "_handle", handle);
    }

    public static String storePlaceHandle(int areaId, String id, String number, String name, String cube, String weight, int handle) {
        return get("storePlaceHandle", "_areaid", areaId, "_id", id, "_number", number, "_name", name, "_cube", cube, "_weight", weight, "_handle", handle);
    }

    public static String storePlacePrintData() {
        return url("storePlacePrintData");
    }

    /**
     * Body half of storePlacePrintData; data is Object and becomes JSON.
     */
    public static String storePlacePrintData(Object data) {
        return body("_data", data);
    }

    /**
     * Both values are Object here, so the overload is chosen by argument count and type at compile
     * time.
     */
    public static String storeplaceList(Object areaId, Object areaName) {
        return get("storeplaceList", "_areaid", areaId, "_areaname", areaName);
    }

    public static String storeplaceList(int areaId, String areaName, Object search, Object pageNo) {
        return get("storeplaceList", "_areaid", areaId, "_areaname", areaName, "_search", search, "_pageno", pageNo);
    }

    public static String submitOrder() {
        return url("submitOrder");
    }

    /**
     * Body half of submitOrder with eleven pairs. promotion, coupon and oddment are Strings and
     * are sent as given.
     */
    public static String submitOrder(int customerId, int billType, int billId, int stockFileId, int customerBranchId, String sum, String parmasStr, String promotion, String coupon, String oddment, String fileUrlList) {
        return body("_customerid", customerId, "_billtype", billType, "_billid", billId, "_stockfileid", stockFileId, "_customerbranchid", customerBranchId, "_sum", sum, "_parmasstr", parmasStr, "_promotion", promotion, "_coupon", coupon, "_oddment", oddment, "_fileurllist", fileUrlList);
    }

    public static String tableStruct(int trantype, String groupByName) {
        return get("tableStruct", "_trantype", trantype, "_groupbyname", groupByName);
    }

    public static String taskDel(int taskId) {
        return get("taskDel", "_taskid", taskId);
    }

    public static String taskGet(int taskId, int type) {
        return get("taskGet", "_taskid", taskId, "_type", type);
    }

    /**
     * billIdList and packageIdList are each one String value.
     */
    public static String taskGetTotal(int orgaId, int orgaBranchId, String billIdList, String packageIdList) {
        return get("taskGetTotal", "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_billidlist", billIdList, "_packageidlist", packageIdList);
    }

    public static String taskGetbill(int taskId, String currentDay, String route, String selectIds) {
        return get("taskGetbill", "_taskid", taskId, "_currentday", currentDay, "_route", route, "_selectids", selectIds);
    }

    public static String taskGoodsList(int taskId, int billId, int orgaId, int orgaBranchId, int type) {
        return get("taskGoodsList", "_taskid", taskId, "_billid", billId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_type", type);
    }

    public static String taskGoodsSet(int taskId, int orgaId, int orgaBranchId, int itemId, int select, int type) {
        return get("taskGoodsSet", "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_itemid", itemId, "_select", select, "_type", type);
    }

    public static String taskGoodsTotal(int orgaId, int orgaBranchId, int taskId) {
        return get("taskGoodsTotal", "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_taskid", taskId);
    }

    public static String taskList(String currentDay) {
        return get("taskList", "_currentday", currentDay);
    }

    public static String taskScanAddBill() {
        return url("taskScanAddBill");
    }

    /**
     * Body half of taskScanAddBill; rawResult is encoded in the form like any value.
     */
    public static String taskScanAddBill(String rawResult, String billIdList) {
        return body("_rawresult", rawResult, "_billidlist", billIdList);
    }

    public static String taskSet() {
        return url("taskSet");
    }

    /**
     * Eleven body pairs; loadingIds and deliveryIds are Object, so Lists are sent as JSON arrays
     * while billIdList stays text.
     */
    public static String taskSet(String date, int taskId, String route, String car, String loading, String delivery, Object loadingIds, Object deliveryIds, String billIdList, String packageIdList, String names) {
        return body("_date", date, "_taskid", taskId, "_route", route, "_car", car, "_loading", loading, "_delivery", delivery, "_loadingids", loadingIds, "_deliveryids", deliveryIds, "_billidlist", billIdList, "_packageidlist", packageIdList, "_names", names);
    }

    public static String taskSpecialEmp(int taskId, String staff, String tag, int type) {
        return get("taskSpecialEmp", "_taskid", taskId, "_staff", staff, "_tag", tag, "_type", type);
    }

    public static String taskStart(int taskId, int type) {
        return get("taskStart", "_taskid", taskId, "_type", type);
    }

    public static String thSaleDetail(int orderId, int orderBranchId, String selectOrderList, String search, int itemId) {
        return get("thSaleDetail", "_orderid", orderId, "_orderbranchid", orderBranchId, "_selectorderlist", selectOrderList, "_search", search, "_itemid", itemId);
    }

    public static String thSalebillNo(int orderId, int orderBranchId, Object search) {
        return get("thSalebillNo", "_orderid", orderId, "_orderbranchid", orderBranchId, "_search", search);
    }

    /**
     * Ten pairs; exchange, sum and priceV are Strings, and useAuxPrice and preSend are int flags.
     */
    public static String thSaveQty(int orderId, int orderBranchId, String rowId, int itemId, int unitEntryId, String exchange, String sum, String priceV, int useAuxPrice, int preSend) {
        return get("thSaveQty", "_orderid", orderId, "_orderbranchid", orderBranchId, "_rowid", rowId, "_itemid", itemId, "_unitentryid", unitEntryId, "_exchange", exchange, "_sum", sum, "_pricev", priceV, "_useauxprice", useAuxPrice, "_presend", preSend);
    }

    /**
     * interId, itemId, frkQtyV and rowId are Object, so a null one gives an empty value.
     */
    public static String theditQty(int areaId, int billType, Object interId, Object itemId, Object frkQtyV, Object rowId) {
        return get("theditQty", "_areaid", areaId, "_billtype", billType, "_interid", interId, "_itemid", itemId, "_frkqtyv", frkQtyV, "_rowid", rowId);
    }

    public static String thgoodsList(int areaId, int billType) {
        return get("thgoodsList", "_areaid", areaId, "_billtype", billType);
    }

    public static String thsubmit() {
        return url("thsubmit");
    }

    /**
     * Body half of thsubmit; rowList is a String and is sent encoded in the form.
     */
    public static String thsubmit(int areaId, int billType, String rowList) {
        return body("_areaid", areaId, "_billtype", billType, "_rowlist", rowList);
    }

    public static String top10Data(int reportId, String period, String dataType, int merge, int deptId) {
        return get("top10Data", "_reportid", reportId, "_period", period, "_datatype", dataType, "_merge", merge, "_deptid", deptId);
    }

    public static String top10ReportList(int deptId) {
        return get("top10ReportList", "_deptid", deptId);
    }

    public static String top10ReportListGet() {
        return url("top10ReportListGet");
    }

    /**
     * data is Object and goes through Gson into the query of a GET, so the URL grows with the size
     * of the list.
     */
    public static String top10ReportListSet(Object data) {
        return get("top10ReportListSet", "_data", data);
    }

    public static String top10ReportSetMerge(int reportId, int merge) {
        return get("top10ReportSetMerge", "_reportid", reportId, "_merge", merge);
    }

    /**
     * Six pairs; the month variant below sends the same pairs to top10SaleFxMonth.
     */
    public static String top10SaleFx(int reportId, String startDate, String endDate, int merge, int deptId, String name) {
        return get("top10SaleFx", "_reportid", reportId, "_startdate", startDate, "_enddate", endDate, "_merge", merge, "_deptid", deptId, "_name", name);
    }

    public static String top10SaleFxMonth(int reportId, String startDate, String endDate, int merge, int deptId, String name) {
        return get("top10SaleFxMonth", "_reportid", reportId, "_startdate", startDate, "_enddate", endDate, "_merge", merge, "_deptid", deptId, "_name", name);
    }

    public static String top10SaleFxObject(int reportId) {
        return get("top10SaleFxObject", "_reportid", reportId);
    }

    public static String updatePrintTimes(int billType, int billId) {
        return get("updatePrintTimes", "_billtype", billType, "_billid", billId);
    }

    public static String uploadFile() {
        return url("uploadFile");
    }

    public static String uploadGoodImage() {
        return url("uploadGoodImage");
    }

    public static String uploadImg() {
        return url("uploadImg");
    }

    /**
     * search and pageNo are Object; filterCustomerIds and selectCustomers are Strings.
     */
    public static String visitAddOrgaGet(String filterCustomerIds, String selectCustomers, Object search, int pageNo) {
        return get("visitAddOrgaGet", "_filtercustomerids", filterCustomerIds, "_selectcustomers", selectCustomers, "_search", search, "_pageno", pageNo);
    }

    public static String visitAddTmpOrga(String ids, String date) {
        return get("visitAddTmpOrga", "_ids", ids, "_date", date);
    }

    public static String visitClose(String id, Object latitude, Object longitude) {
        return get("visitClose", "_id", id, "_latitude", latitude, "_longitude", longitude);
    }

    /**
     * Eight pairs with mixed types; address is a String while shop, name and tel are Object.
     */
    public static String visitClosemsbh(String planId, Object latitude, Object longitude, Object addressDetails, Object shop, String address, Object name, Object tel) {
        return get("visitClosemsbh", "_planid", planId, "_latitude", latitude, "_longitude", longitude, "_addressdetails", addressDetails, "_shop", shop, "_address", address, "_name", name, "_tel", tel);
    }

    public static String visitDelPlan(String planId) {
        return get("visitDelPlan", "_planid", planId);
    }

    public static String visitDoing() {
        return url("visitDoing");
    }

    /**
     * Body half of visitDoing with nine pairs; msbh is an int, sent last.
     */
    public static String visitDoing(String id, String visitentryid, String fileUrlList, String remark, String pinPai, String jingPin, String saleType, String isGood, int msbh) {
        return body("_id", id, "_visitentryid", visitentryid, "_fileurllist", fileUrlList, "_remark", remark, "_pinpai", pinPai, "_jingpin", jingPin, "_saletype", saleType, "_isgood", isGood, "_msbh", msbh);
    }

    public static String visitDoingDelRow(int orgaId, int orgaBranchId) {
        return get("visitDoingDelRow", "_orgaid", orgaId, "_orgabranchid", orgaBranchId);
    }

    public static String visitDoingGet(String id, String visitentryid) {
        return get("visitDoingGet", "_id", id, "_visitentryid", visitentryid);
    }

    public static String visitDoingList(String latitude, String longitude, String date) {
        return get("visitDoingList", "_latitude", latitude, "_longitude", longitude, "_date", date);
    }

    public static String visitGet(int id, int type) {
        return get("visitGet", "_id", id, "_type", type);
    }

    public static String visitMissing() {
        return url("visitMissing");
    }

    public static String visitMsbhList() {
        return url("visitMsbhList");
    }

    public static String visitOverTime() {
        return url("visitOverTime");
    }

    public static String visitPlanChangeGet(int planId) {
        return get("visitPlanChangeGet", "_planid", planId);
    }

    public static String visitPlanChangeSet(int planId, String dateNew, int type) {
        return get("visitPlanChangeSet", "_planid", planId, "_datenew", dateNew, "_type", type);
    }

    public static String visitPlanExists(Object date1, Object date2) {
        return get("visitPlanExists", "_date1", date1, "_date2", date2);
    }

    public static String visitPlanGet(int planId) {
        return get("visitPlanGet", "_planid", planId);
    }

    public static String visitPlanList(String currentDate) {
        return get("visitPlanList", "_currentdate", currentDate);
    }

    public static String visitPlanListOrderbyEmp(String year, String month, String name) {
        return get("visitPlanListOrderbyEmp", "_year", year, "_month", month, "_name", name);
    }

    /**
     * des is Object, and customerIds and route Strings; eight pairs in all.
     */
    public static String visitPlanSet(int planId, String date, int salemanId, Object des, int amount, int routeType, String customerIds, String route) {
        return get("visitPlanSet", "_planid", planId, "_date", date, "_salemanid", salemanId, "_des", des, "_amount", amount, "_routetype", routeType, "_customerids", customerIds, "_route", route);
    }

    public static String visitRoute(String currentDay, String customer) {
        return get("visitRoute", "_currentday", currentDay, "_customer", customer);
    }

    /**
     * Six pairs; the three location strings are sent as passed, then the three ints.
     */
    public static String visitStarting(String latitude, String longitude, String currentAddress, int orgaId, int orgaBranchId, int type) {
        return get("visitStarting", "_latitude", latitude, "_longitude", longitude, "_currentaddress", currentAddress, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_type", type);
    }

    public static String visitTotal() {
        return url("visitTotal");
    }

    /**
     * Body half of visitTotal; conditionStr is sent as one form value.
     */
    public static String visitTotal(String currentDay, String conditionStr) {
        return body("_currentday", currentDay, "_conditionstr", conditionStr);
    }

    public static String visitTotalOrga() {
        return url("visitTotalOrga");
    }

    /**
     * Body half of visitTotalOrga; pageNo and type follow the condition string.
     */
    public static String visitTotalOrga(String conditionStr, int pageNo, int type) {
        return body("_conditionstr", conditionStr, "_pageno", pageNo, "_type", type);
    }

    public static String visitTotalSaler() {
        return url("visitTotalSaler");
    }

    public static String visitbsbhOrgaList(String key) {
        return get("visitbsbhOrgaList", "_key", key);
    }

    /**
     * pageNo is Object while search is a String.
     */
    public static String wmsAreaStock(int stockId, int stockAreaId, int range, String search, Object pageNo) {
        return get("wmsAreaStock", "_stockid", stockId, "_stockareaid", stockAreaId, "_range", range, "_search", search, "_pageno", pageNo);
    }

    public static String wmsAreaStockDetail(int itemId, int stockId) {
        return get("wmsAreaStockDetail", "_itemid", itemId, "_stockid", stockId);
    }

    public static String wmsJmsPackageCkScan(String result) {
        return get("wmsJmsPackageCkScan", "_result", result);
    }

    /**
     * rawResult is the last of six pairs and the only free-text one.
     */
    public static String wmsJmsPackageScan(int handle, int type, int taskId, int orgaId, int orgaBranchId, String rawResult) {
        return get("wmsJmsPackageScan", "_handle", handle, "_type", type, "_taskid", taskId, "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_rawresult", rawResult);
    }

    public static String wmsLoadCarGoodsDetail(String billIdList, int stockId) {
        return get("wmsLoadCarGoodsDetail", "_billidlist", billIdList, "_stockid", stockId);
    }

    public static String wmsMenu() {
        return url("wmsMenu");
    }

    public static String wmsTaskGetBillList(int orgaId, int orgaBranchId, int taskId) {
        return get("wmsTaskGetBillList", "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_taskid", taskId);
    }

    public static String wmsTaskGetPackageList(int orgaId, int orgaBranchId, int status, String idList) {
        return get("wmsTaskGetPackageList", "_orgaid", orgaId, "_orgabranchid", orgaBranchId, "_status", status, "_idlist", idList);
    }

    public static String wmsUnCkPakagesList(String idList, String region) {
        return get("wmsUnCkPakagesList", "_idlist", idList, "_region", region);
    }

    public static String wmsUnCkPakagesTotal(String packageIdList) {
        return get("wmsUnCkPakagesTotal", "_packageidlist", packageIdList);
    }

    public static String wmsarealist() {
        return url("wmsarealist");
    }

    public static String wmsareastockmxz(int stockAreaId, int itemId) {
        return get("wmsareastockmxz", "_stockareaid", stockAreaId, "_itemid", itemId);
    }

    public static String wsmAreastorePlacegoods(String barCode) {
        return get("wsmAreastorePlacegoods", "_barcode", barCode);
    }

    public static String yhScanBarCodeGetBill(int areaId, String barCode) {
        return get("yhScanBarCodeGetBill", "_areaid", areaId, "_barcode", barCode);
    }

    /**
     * Thirteen pairs; merge and mergeCurr are Strings while orderBy and orgaType are ints.
     */
    public static String yskbal(String itemClassId, String endDate, String range, String groupid, String orgaName, String saler, int deptId, int currId, String merge, String mergeCurr, int orderBy, int orgaType, int pageNo) {
        return get("yskbal", "_itemclassid", itemClassId, "_enddate", endDate, "_range", range, "_groupid", groupid, "_organame", orgaName, "_saler", saler, "_deptid", deptId, "_currid", currId, "_merge", merge, "_mergecurr", mergeCurr, "_orderby", orderBy, "_orgatype", orgaType, "_pageno", pageNo);
    }

    public static String ywqOrgaVisitJxcBillType() {
        return url("ywqOrgaVisitJxcBillType");
    }

    public static String zcxScanHandle(int interId, int status) {
        return get("zcxScanHandle", "_interid", interId, "_status", status);
    }

    public static String zcxbarcodeList(int interId) {
        return get("zcxbarcodeList", "_interid", interId);
    }

    /**
     * epc is the tag code read from RFID and is sent as one encoded value.
     */
    public static String zcxsaveBarcode(int interId, int trantype, String epc) {
        return get("zcxsaveBarcode", "_interid", interId, "_trantype", trantype, "_epc", epc);
    }

    public static String zcxscanBillList(int itemId, int interId) {
        return get("zcxscanBillList", "_itemid", itemId, "_interid", interId);
    }

    public static String zhaZhang(int itemId) {
        return get("zhaZhang", "_itemid", itemId);
    }

    public static String zxdList(int stockAreaId, int type) {
        return get("zxdList", "_stockareaid", stockAreaId, "_type", type);
    }

    public static String zxdMemo(String zxdId, String remarks, int stockAreaId) {
        return get("zxdMemo", "_zxdid", zxdId, "_remarks", remarks, "_stockareaid", stockAreaId);
    }

    public static String zxdPrintData(String id, int type) {
        return get("zxdPrintData", "_id", id, "_type", type);
    }

    /**
     * stockId and bhKey, the last two pairs in the URL.
     */
    public static String zxdPrintDataUnClose(int stockId, String bhKey) {
        return get("zxdPrintDataUnClose", "_stockid", stockId, "_bhkey", bhKey);
    }
}
