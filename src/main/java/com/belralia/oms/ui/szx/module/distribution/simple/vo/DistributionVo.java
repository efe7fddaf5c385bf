/*
 * Groups the view objects of the distribution screens as static nested classes: page wrappers that
 * pair a total or flag with a row list, a menu tree, order, history and report rows, submit
 * records and goods lines. Config holds two key/value lists and a per-stock-area bill list; its
 * getters scan these in order, return the first matching entry and fall back to 0 or an empty
 * string. Submit carries a hand-written equals/hashCode and two setters with side effects:
 * setFPackages marks the record edited and setPlace copies into FPlace. Several rows extend
 * SelectVo or the WMS goods, order and stock-area types, so part of their state comes from those
 * classes.
 */
package com.belralia.oms.ui.szx.module.distribution.simple.vo;

import com.belralia.oms.ui.szx.adapter.SelectVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsStockVo;
import com.belralia.oms.ui.szx.module.wms.vo.WmsVo;
import com.belralia.oms.ui.szx.utils.BigDecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Holds no state of its own; it only namespaces the nested types below.
 */
public class DistributionVo {

    /**
     * Pairs the menu tree with its detail rows; both lists stay null until a setter or a
     * deserializer fills them.
     */
    @Getter
    @Setter
    public static class MenuPageData {
        private List<Menu> menulist;
        private List<MenuDetails> detail;
    }



    @Getter
    @Setter
    public static class Menu {
        private String FName;//名称
        private String FCount;//关键数值
        private String FKey;//关键标识
        /**
         * Menu nests inside Menu, so the menu is a tree of any depth, and a leaf may hold a null
         * or empty list here.
         */
        private List<Menu> FsubMenu;//子Menu
        private int FTranType;//单据类型
        private String FQtyType;//数量显示类型
        private int FType;
    }

    @Getter
    @Setter
    public static class MenuDetails {
        private String FStockArea;//仓库名称
        private String FTrantype;//单据类型
        private String Fdoing;//已关闭
        private String Fundo;//未关闭
        private String FKey;
        private int FstockAreaId;
        private int FStatusValue;
        private int Ftotal;
        private int FType;


    }

    @Getter
    @Setter
    public static class OrderDetailsPageData {
        private String remove;
        private List<OrderDetails> data;
    }

    /**
     * callSuper = true puts the SelectVo part into equals and hashCode too, so two rows with
     * identical bill fields still compare unequal when their SelectVo state differs.
     */
    @EqualsAndHashCode(callSuper = true)
    @Data
    public static class OrderDetails extends SelectVo {
        private String FDate;//日期：表头FDate
        private String FyhStorePlace;//分拣货位：表头FyhStorePlace
        private int FInterId;//单据内码：表头FInterId
        private String FBillNo;//单据编号：表头FBillNo
        private String FPackages;//扫包数量：表头FPackages
        private String FStatus;//关闭状态：表头FCloseStatus
        private int FTrantype;//单据类型：表头FTrantype
    }

    @Getter
    @Setter
    public static class HistoryPageData {
        private String total;
        private List<HistoryItem> datalist;
    }

    @Getter
    @Setter
    public static class ReportPageData {
        private String total;
        private List<ReportItem> datalist;
    }

    @Data
    public static class HistoryItem {
        private int FInterId;
        private int FstockAreaId;
        private int Ftype;
        private int FTrantype;
        private String Fbilltype;//拣货类型
        private String FBillNo;//单据编号
        private String FOrgaName;//客户名称
        private String FStockArea;//仓库名称
        private String FCount;//商品条数（品类数）
        private String FQty;//商品数量
        private String FWeight;//商品重量
        private String FSalary;//工资
        private String Ftime;//操作时间
        private String FWorker;//操作人
    }

    /**
     * Each lookup walks a list front to back and stops at the first entry whose key matches
     * exactly (case-sensitive), so with duplicate keys the earlier entry wins. A null key throws
     * NullPointerException, since the code calls key.equals.
     */
    public static class Config implements Serializable {
        /**
         * Both lists start empty rather than null, so a fresh Config answers every lookup with its
         * default (0 or "") instead of failing.
         */
        private List<ConfigModel> config = new ArrayList<>();
        private List<ConfigModel> grant = new ArrayList<>();

        /**
         * Per-area bill settings, matched by stock-area id in getFBillCount and getFgetOrderBy.
         */
        private List<ConfigBill> getbill = new ArrayList<>();

        /**
         * Reads from grant, not config; the value goes through BigDecimalUtils.string2BigDecimal0
         * and intValue, which drops any fraction of the resulting BigDecimal.
         */
        public int getGrant(String key) {
            for (ConfigModel item : grant) {
                if (key.equals(item.getFKey())) {
                    return BigDecimalUtils.string2BigDecimal0(item.getFValue()).intValue();
                }
            }
            return 0;
        }

        /**
         * Returns the raw string, so a missing key and a key stored with an empty value look the
         * same to the caller.
         */
        public String getConfigStr(String key) {
            for (ConfigModel item : config) {
                if (key.equals(item.getFKey())) {
                    return item.getFValue();
                }
            }
            return "";
        }

        /**
         * Numeric form of getConfigStr over the same list; a missing key gives 0, so callers
         * cannot tell 0 from absent.
         */
        public int getConfig(String key) {
            for (ConfigModel item : config) {
                if (key.equals(item.getFKey())) {
                    return BigDecimalUtils.string2BigDecimal0(item.getFValue()).intValue();
                }
            }
            return 0;
        }

        /**
         * Same as getConfig("wqPlaceQtyManager").
         */
        public int getWqPlaceQtyManager() {
            for (ConfigModel item : config) {
                if ("wqPlaceQtyManager".equals(item.getFKey())) {
                    return BigDecimalUtils.string2BigDecimal0(item.getFValue()).intValue();
                }
            }
            return 0;
        }

        /**
         * The key starts with a capital W, unlike the one above; since matching is case-sensitive
         * the spelling must stay as written.
         */
        public int getWqDeliveryPlaceManager() {
            for (ConfigModel item : config) {
                if ("WqDeliveryPlaceManager".equals(item.getFKey())) {
                    return BigDecimalUtils.string2BigDecimal0(item.getFValue()).intValue();
                }
            }
            return 0;
        }

        /**
         * Only trantype 2 picks the yh key; every other value, 1, 0 or negative, falls to the bh
         * key.
         */
        public String getScanAndSetQty(int trantype) {
            String key = trantype == 2 ? "wqyhScanAndSetQty" : "wqbhScanAndSetQty";
            for (ConfigModel item : config) {
                if (key.equals(item.getFKey())) {
                    return item.getFValue();
                }
            }
            return "";
        }

        /**
         * Same key choice as getScanAndSetQty: 2 picks WqyhDisStockArea and anything else
         * WqBhDisStockArea.
         */
        public int getDisarea(int trantype) {
            String key = trantype == 2 ? "WqyhDisStockArea" : "WqBhDisStockArea";
            for (ConfigModel item : config) {
                if (key.equals(item.getFKey())) {
                    return BigDecimalUtils.string2BigDecimal0(item.getFValue()).intValue();
                }
            }
            return 0;
        }

        /**
         * Null area gives 0. Otherwise the first ConfigBill whose FStockAreaId equals the area id
         * wins. Example: a bill with id 5, FYhBillCount 3 and FBhBillCount 4 gives 3 for area 5
         * with trantype 2, 4 for trantype 1, and 0 for any area other than 5.
         */
        public int getFBillCount(WmsStockVo.StockArea area, int trantype) {
            if (area == null) {
                return 0;
            }
            for (ConfigBill bill : getbill) {
                if (area.getFAreaID() == bill.getFStockAreaId()) {
                    return trantype == 2 ? bill.getFYhBillCount() : bill.getFBhBillCount();
                }
            }
            return 0;
        }

        /**
         * Same matching as getFBillCount, but it returns FYhGetOrder for trantype 2 and
         * FBhGetOrder otherwise.
         */
        public int getFgetOrderBy(WmsStockVo.StockArea area, int trantype) {
            if (area == null) {
                return 0;
            }
            for (ConfigBill bill : getbill) {
                if (area.getFAreaID() == bill.getFStockAreaId()) {
                    return trantype == 2 ? bill.getFYhGetOrder() : bill.getFBhGetOrder();
                }
            }
            return 0;
        }


        /**
         * Unlike getScanAndSetQty, only 1 and 2 choose a key here; any other trantype returns 0 at
         * once without scanning.
         */
        public int getFshowPrint(int trantype) {
            String key = "";
            switch (trantype) {
                case 1:
                    key = "wqPrintbhLabel";
                    break;
                case 2:
                    key = "wqPrintyhLabel";
                    break;
                default:
                    return 0;
            }

            for (ConfigModel item : config) {
                if (key.equals(item.getFKey())) {
                    return BigDecimalUtils.string2BigDecimal0(item.getFValue()).intValue();
                }
            }
            return 0;

        }

    }

    /**
     * One row per stock area holding the bill count and get-order values for both the bh and yh
     * kinds.
     */
    @Getter
    @Setter
    public static class ConfigBill implements Serializable {
        private String FStockArea;
        private int FStockAreaId;
        private int FBhBillCount;
        private int FBhGetOrder;
        private int FYhBillCount;
        private int FYhGetOrder;
    }


    @Getter
    @Setter
    public static class ConfigModel implements Serializable {
        private String FKey;
        private String FValue;
        private String FMemo;
    }


    @Getter
    @Setter
    public static class Start {
        private List<Integer> getokbill;//需要取消取单的单号
        private String geterrtxt;//处理异常文本
        private Map<Integer, String> organo;//客户自动对应工号 key:FInterid value:FNumber
        private String bhkey;//拣货标记

        /**
         * Only bhkey is set; the list, text and map stay null until their setters run.
         */
        public Start(String bhkey) {
            this.bhkey = bhkey;
        }

    }

    /**
     * place and count have accessors, but submitList is reachable only through the constructor.
     */
    public static class SubmitPlace extends SelectVo {
        @Getter
        @Setter
        private String place;
        @Getter
        @Setter
        private int count;
        private List<Submit> submitList;

        public SubmitPlace(String place, int count, List<Submit> submitList) {
            this.place = place;
            this.count = count;
            // Keeps the caller's list reference, so later changes to that list show through here.
            this.submitList = submitList;
        }
    }

    /**
     * Lombok skips equals, hashCode and accessors already written below, so the hand-written ones
     * are the ones in effect; toString is still generated.
     */
    @Data
    @ToString
    public static class Submit {


        private String FBhNo;
        private int FOrgaId;
        private String FOrgaName;
        private List<String> FBillNo;
        private List<Integer> FBillIdList;
        private String FDeliveryPlace;
        /**
         * 货位
         */
        private String FPlace;
        private int FPackages;
        private String place;
        private boolean isEdited;

        /**
         * Primitive fields are compared first, then each object field is null-safe compared, so
         * two Submits match only when all ten fields agree.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Submit)) return false;
            final Submit other = (Submit) o;
            // Lets a subclass that overrides canEqual refuse equality with a plain Submit, keeping
            // equals symmetric.
            if (!other.canEqual((Object) this)) return false;
            if (this.getFOrgaId() != other.getFOrgaId()) return false;
            if (this.getFPackages() != other.getFPackages()) return false;
            if (this.isEdited() != other.isEdited()) return false;
            final Object this$FBhNo = this.getFBhNo();
            final Object other$FBhNo = other.getFBhNo();
            if (this$FBhNo == null ? other$FBhNo != null : !this$FBhNo.equals(other$FBhNo)) return false;
            final Object this$FOrgaName = this.getFOrgaName();
            final Object other$FOrgaName = other.getFOrgaName();
            if (this$FOrgaName == null ? other$FOrgaName != null : !this$FOrgaName.equals(other$FOrgaName))
                return false;
            final Object this$FBillNo = this.getFBillNo();
            final Object other$FBillNo = other.getFBillNo();
            if (this$FBillNo == null ? other$FBillNo != null : !this$FBillNo.equals(other$FBillNo)) return false;
            final Object this$FBillIdList = this.getFBillIdList();
            final Object other$FBillIdList = other.getFBillIdList();
            if (this$FBillIdList == null ? other$FBillIdList != null : !this$FBillIdList.equals(other$FBillIdList))
                return false;
            final Object this$FDeliveryPlace = this.getFDeliveryPlace();
            final Object other$FDeliveryPlace = other.getFDeliveryPlace();
            if (this$FDeliveryPlace == null ? other$FDeliveryPlace != null : !this$FDeliveryPlace.equals(other$FDeliveryPlace))
                return false;
            final Object this$FPlace = this.getFPlace();
            final Object other$FPlace = other.getFPlace();
            if (this$FPlace == null ? other$FPlace != null : !this$FPlace.equals(other$FPlace)) return false;
            final Object this$place = this.getPlace();
            final Object other$place = other.getPlace();
            if (this$place == null ? other$place != null : !this$place.equals(other$place)) return false;
            return true;
        }

        protected boolean canEqual(final Object other) {
            return other instanceof Submit;
        }

        @Override
        public int hashCode() {
            // Folds the same ten fields that equals compares. For an all-default record:
            // 1*59+0=59, 59*59+0=3481, then 3481*59+97=205476 for isEdited false, and each null
            // object field adds 43 after the next multiply.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getFOrgaId();
            result = result * PRIME + this.getFPackages();
            // A boolean feeds 79 for true and 97 for false rather than 1 or 0.
            result = result * PRIME + (this.isEdited() ? 79 : 97);
            final Object $FBhNo = this.getFBhNo();
            result = result * PRIME + ($FBhNo == null ? 43 : $FBhNo.hashCode());
            final Object $FOrgaName = this.getFOrgaName();
            result = result * PRIME + ($FOrgaName == null ? 43 : $FOrgaName.hashCode());
            final Object $FBillNo = this.getFBillNo();
            result = result * PRIME + ($FBillNo == null ? 43 : $FBillNo.hashCode());
            final Object $FBillIdList = this.getFBillIdList();
            result = result * PRIME + ($FBillIdList == null ? 43 : $FBillIdList.hashCode());
            final Object $FDeliveryPlace = this.getFDeliveryPlace();
            result = result * PRIME + ($FDeliveryPlace == null ? 43 : $FDeliveryPlace.hashCode());
            final Object $FPlace = this.getFPlace();
            result = result * PRIME + ($FPlace == null ? 43 : $FPlace.hashCode());
            final Object $place = this.getPlace();
            result = result * PRIME + ($place == null ? 43 : $place.hashCode());
            return result;
        }

        public String getFBhNo() {
            return this.FBhNo;
        }

        public void setFBhNo(final String FBhNo) {
            this.FBhNo = FBhNo;
        }

        public int getFOrgaId() {
            return this.FOrgaId;
        }

        public void setFOrgaId(final int FOrgaId) {
            this.FOrgaId = FOrgaId;
        }

        public String getFOrgaName() {
            return this.FOrgaName;
        }

        public void setFOrgaName(final String FOrgaName) {
            this.FOrgaName = FOrgaName;
        }

        public List<String> getFBillNo() {
            return this.FBillNo;
        }

        public void setFBillNo(final List<String> FBillNo) {
            this.FBillNo = FBillNo;
        }

        public List<Integer> getFBillIdList() {
            return this.FBillIdList;
        }

        public void setFBillIdList(final List<Integer> FBillIdList) {
            this.FBillIdList = FBillIdList;
        }

        public String getFDeliveryPlace() {
            return this.FDeliveryPlace;
        }

        public void setFDeliveryPlace(final String FDeliveryPlace) {
            this.FDeliveryPlace = FDeliveryPlace;
        }

        public String getFPlace() {
            return this.FPlace;
        }

        public void setFPlace(final String FPlace) {
            this.FPlace = FPlace;
        }

        public int getFPackages() {
            return this.FPackages;
        }

        /**
         * Any call marks the record edited, even when the new count equals the old one.
         */
        public void setFPackages(final int FPackages) {
            this.FPackages = FPackages;
            // isEdited is part of equals and hashCode, so this call changes the hash; a Submit
            // held in a hash set or as a map key must be removed before this call and re-added
            // after it.
            this.isEdited = true;
        }

        public String getPlace() {
            return this.place;
        }

        /**
         * Writes both place and FPlace; setFPlace updates only FPlace, so the two fields differ
         * once FPlace is set on its own.
         */
        public void setPlace(final String place) {
            this.place = place;
            this.FPlace = place;
        }

        public boolean isEdited() {
            return this.isEdited;
        }

        /**
         * The only way to clear the flag that setFPackages raises.
         */
        public void setEdited(final boolean isEdited) {
            this.isEdited = isEdited;
        }
    }


    /**
     * Quantities and packages are strings, so any comparison or arithmetic on them needs parsing
     * first.
     */
    @Getter
    @Setter
    public static class ItemError {

        private int FInterId;
        private int FItemID;
        private int FStockAreaID;
        private String FName;
        private String FPackages;
        private String FBarCode;
        private String FImageUrl;
        private String FdiffQty;
        private String FbhQty;
        private String Fbher;
        private String FyhQty;
        private String Fyher;
        private String FshQty;
        private String Fsher;

        /**
         * Lombok names this boolean's accessors isSelect() and setSelect(), dropping the is prefix
         * for the setter.
         */
        private boolean isSelect;


    }

    @Getter
    @Setter
    public static class EntrySimplePageData {
        private String total;
        private String storeplace;
        private List<EntrySimple> data;
    }


    @Getter
    @Setter
    public static class EntrySimple extends SelectVo {
        private int FSel;//0未选，1选中
        private int FItemId;
        private String FImageUrl;
        private String FName;
        private String FBarCode;
        private String FQty;//单位量（小数点2位）+ 单位

    }


    /**
     * A summed goods line of a bill, carrying its picked quantity, ordered quantity and sorting
     * location as strings.
     */
    @Getter
    @Setter
    public static class EntrySum extends SelectVo {
        private int FInterId;
        private int FSel;//0未选，1选中
        private int FItemID;
        private String FImageUrl;
        private String FBarCode;
        private String FName;

        private String FQuickNum;//=拣货件数量
        private String FOrderQty;//订货量
        private String FStorePlace;//分拣货位

    }


    /**
     * All six values are held as strings, so totals across rows need parsing first.
     */
    @Getter
    @Setter
    public static class ReportItem {

        private String FDate;
        private String FBillCount;
        private String FQty;
        private String FAuxQty;
        private String FWeight;
        private String FSalary;

    }

    @Getter
    @Setter
    public static class Memo {
        /**
         * The only constructor; a Memo always needs its text, and no no-arg constructor exists.
         */
        public Memo(String memo) {
            this.FMemo = memo;
        }

        private String FMemo;
    }

    /**
     * A bill of the stock-in/picking lists: the warehouse order row of WmsVo.
     */
    public static class Item extends WmsVo.Order {
    }

    /**
     * A goods line of a bill: the warehouse goods row plus its quantity and time.
     */
    @Getter
    @Setter
    public static class Entry extends WmsVo.Goods {
        private String FQty;
        private String FTime;

        /**
         * The JSON key may be FItemId or FItemID; both land in the goods' FItemId.
         */
        public int getFItemID() {
            return getFItemId();
        }
    }

    /**
     * A goods line of a return bill: the warehouse goods row plus the returned and stocked-in
     * quantities. FSel 1 marks the line as ticked; FRowId names the line on the server.
     */
    @Getter
    @Setter
    public static class EntryTh extends WmsVo.Goods {
        private String FRowId;
        private int FSel;
        private String FthQtyV;
        private String FrkQty;
        private String FrkQtyV;
        private String Fstockqty;

        /**
         * Mirrors Entry.getFItemID so both spellings of the key read the goods' FItemId.
         */
        public int getFItemID() {
            return getFItemId();
        }
    }

    /**
     * A stock area, as WmsStockVo.StockArea.
     */
    public static class StockArea extends WmsStockVo.StockArea {
        /**
         * Passes the id and name unchanged to WmsStockVo.StockArea.
         */
        public StockArea(int FAreaID, String FAreaName) {
            super(FAreaID, FAreaName);
        }
    }
}
