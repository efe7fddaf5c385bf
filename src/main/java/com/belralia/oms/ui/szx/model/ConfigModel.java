/*
 * Static getters and setters for app settings kept in the default shared preferences through
 * SPManager. Each setter calls commit(), so the write finishes before the call returns. The
 * Jolimark entry is keyed by the current user; the other keys are the same for all users on the
 * device. Object settings are stored as JSON through GsonUtils. They are read back with a "{}"
 * default, so an unset value parses to an object with default fields rather than null.
 */
package com.belralia.oms.ui.szx.model;

import com.belralia.oms.bean.SearchReceiverBalanceBean;
import com.belralia.oms.ui.szx.module.report.stock.StockVo;
import com.belralia.oms.ui.szx.utils.GsonUtils;
import com.belralia.oms.ui.szx.utils.SPManager;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 系统配置
 */
public class ConfigModel {
    /**
     * The key joins the user's ydhid and result. For example, ydhid "12" and result "ab" give
     * "12_ab_JolimarkVo.info", so each login keeps its own value.
     */
    public static String getJolimarkInfo() {
        return SPManager.getDefaultPre().getString(UserModel.getUser().getYdhid() + "_" + UserModel.getUser().getResult() + "_JolimarkVo.info", "{}");
    }

    /**
     * This must build the same key as getJolimarkInfo, or the stored value will not be read back.
     */
    public static void setJolimarkInfo(String jolimarkInfo) {
        SPManager.getDefaultPreEditor().putString(UserModel.getUser().getYdhid() + "_" + UserModel.getUser().getResult() + "_JolimarkVo.info", jolimarkInfo).commit();
    }

    /**
     * This defaults to true when unset, unlike the other boolean settings here, which default to
     * false.
     */
    public static boolean isCountAdd() {
        return SPManager.getDefaultPre().getBoolean("WmsGoodsStockSetQtyAct_isCountAdd", true);
    }

    public static void setCountAdd(boolean countAdd) {
        SPManager.getDefaultPreEditor().putBoolean("WmsGoodsStockSetQtyAct_isCountAdd", countAdd).commit();
    }

    public static boolean isOrderScanGallery() {
        return SPManager.getDefaultPre().getBoolean("isOrderScanGallery", false);
    }

    public static void setOrderScanGallery(boolean isOrderScanGallery) {
        SPManager.getDefaultPreEditor().putBoolean("isOrderScanGallery", isOrderScanGallery).commit();
    }

    public static boolean isOrderScanHead() {
        return SPManager.getDefaultPre().getBoolean("isOrderScanHead", false);
    }

    public static void setOrderScanHead(boolean isOrderScanHead) {
        SPManager.getDefaultPreEditor().putBoolean("isOrderScanHead", isOrderScanHead).commit();
    }

    public static boolean isNotificationWms() {
        return SPManager.getDefaultPre().getBoolean("isNotificationWms", false);
    }

    public static void setNotificationWms(boolean isNotificationWms) {
        SPManager.getDefaultPreEditor().putBoolean("isNotificationWms", isNotificationWms).commit();
    }

    public static boolean isSaveImageLocal() {
        return SPManager.getDefaultPre().getBoolean("isSaveImageLocal", false);
    }

    public static void setSaveImageLocal(boolean isSaveImageLocal) {
        SPManager.getDefaultPreEditor().putBoolean("isSaveImageLocal", isSaveImageLocal).commit();
    }

    /**
     * The whole set replaces the stored one under "JPushInfo".
     */
    public static void setJPushInfo(Set<String> info) {
        SPManager.getDefaultPreEditor().putStringSet("JPushInfo", info).commit();
    }

    /**
     * Do not change the returned set in place. SharedPreferences does not guarantee consistent
     * data if you do, so copy it, edit the copy and pass it to setJPushInfo.
     */
    public static Set<String> getJPushInfo() {
        return SPManager.getDefaultPre().getStringSet("JPushInfo", new LinkedHashSet<>());
    }



    public static boolean isScanContinueForWms(){
        return SPManager.getDefaultPre().getBoolean("ScanContinueForWms",false);
    }

    public static void setScanContinueForWms(boolean isScanContinueForWms) {
        SPManager.getDefaultPreEditor().putBoolean("ScanContinueForWms", isScanContinueForWms).commit();
    }

    /**
     * Key strings are stored data. Respelling "ScanConinue" would orphan values already saved on
     * devices.
     */
    public static boolean isScanConinue(){
        return SPManager.getDefaultPre().getBoolean("ScanConinue",false);
    }

    public static void setScanConinue(boolean isScanConinue){
        SPManager.getDefaultPreEditor().putBoolean("ScanConinue", isScanConinue).commit();
    }

    /**
     * This is a separate key from "ScanConinue", so the two flags are independent.
     */
    public static boolean isScanConinueUnit(){
        return SPManager.getDefaultPre().getBoolean("ScanConinueUnit",false);
    }

    public static void setScanConinueUnit(boolean isScanConinue){
        SPManager.getDefaultPreEditor().putBoolean("ScanConinueUnit", isScanConinue).commit();
    }

    /**
     * This writes the same "ScanOrderType" key that getDefaultScanOrderType reads, despite the
     * different method names.
     */
    public static void setDefaultOrderType(int status) {
        SPManager.getDefaultPreEditor().putInt("ScanOrderType", status).commit();
    }

    /**
     * The default 2221 is one of the codes that getOrderTypeText has a label for.
     */
    public static int getDefaultScanOrderType() {
        return SPManager.getDefaultPre().getInt("ScanOrderType",2221);
    }

    public static void setWmsPdOnlyWmsStock(int wmsPdOnlyWmsStock) {
        SPManager.getDefaultPreEditor().putInt("wmsPdOnlyWmsStock", wmsPdOnlyWmsStock).commit();
    }

    public static int getWmsPdOnlyWmsStock() {
        return SPManager.getDefaultPre().getInt("wmsPdOnlyWmsStock", 0);
    }

    /**
     * When unset, "{}" parses to a Condition whose fields all hold their defaults.
     */
    public static StockVo.Condition getReportStockCondition() {
        return GsonUtils.getInstance().fromJson(SPManager.getDefaultPre().getString("StockVo.Condition", "{}"), StockVo.Condition.class);
    }

    public static void setReportStockCondition(StockVo.Condition condition){
        SPManager.getDefaultPreEditor().putString("StockVo.Condition", GsonUtils.getInstance().toJson(condition)).commit();
    }

    /**
     * An empty string means no default printer has been stored.
     */
    public static String getDefaultPrinter() {
        return SPManager.getDefaultPre().getString("DefaultPrinter", "");
    }

    public static void setDefaultPrinter(String printId){
        SPManager.getDefaultPreEditor().putString("DefaultPrinter", printId).commit();
    }


    /**
     * The receivable and pay balances share the bean type but use separate keys, so one does not
     * overwrite the other.
     */
    public static void setBalanceReceivable(SearchReceiverBalanceBean bean) {
        SPManager.getDefaultPreEditor().putString("SearchReceiverBalanceBean", GsonUtils.getInstance().toJson(bean)).commit();
    }

    public static SearchReceiverBalanceBean getBalanceReceivable() {
        return GsonUtils.getInstance().fromJson(SPManager.getDefaultPre().getString("SearchReceiverBalanceBean", "{}"), SearchReceiverBalanceBean.class);
    }

    public static void setBalancePay(SearchReceiverBalanceBean bean) {
        SPManager.getDefaultPreEditor().putString("SearchPayBalanceBean", GsonUtils.getInstance().toJson(bean)).commit();
    }

    public static SearchReceiverBalanceBean getBalancePay() {
        return GsonUtils.getInstance().fromJson(SPManager.getDefaultPre().getString("SearchPayBalanceBean", "{}"), SearchReceiverBalanceBean.class);
    }



    public static void setWmsStockAreaGoodsCheckActShow(boolean b) {
        SPManager.getDefaultPreEditor().putBoolean("WmsStockAreaGoodsCheckActShow", b).commit();
    }

    public static boolean getWmsStockAreaGoodsCheckActShow() {
        return SPManager.getDefaultPre().getBoolean("WmsStockAreaGoodsCheckActShow", false);
    }

    /**
     * This maps the order-type codes used by the scan-order setting to display labels. Any other
     * code returns an empty string.
     */
    public static String getOrderTypeText(int orderType) {
        switch (orderType) {
            case 1212:
                return "采购入库";
            case 1214:
                return "采购退货";
            case 2221:
                return "销售订单";
            case 2222:
                return "销售单";
            case 2224:
                return "退货单";
            default:
                return "";
        }
    }
}
